package com.ng.integrations.event.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/** A setting of the service, loaded at start-up. */
@Data
@Entity
@Table(name = "fintech_config")
public class FintechConfig {
  /**
   * The name is the key, so there is at most one stored value per setting name.
   */
  @Id
  private String name;
  private String value;
}
