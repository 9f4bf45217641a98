package com.ng.integrations.event.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;

import lombok.Data;

/** One call to a provider: who asked, how it ended and, when logging is on, what was sent and answered. */
@Data
@Entity
public class Events {
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private Long id;
  private String name;
  private String url;
  private String workitemId;
  private String provider;
  private String tenantId;
  private String request_type;
  private String status;
  private String transactionStatus;
  @Lob
  private String errorMessage;
  private Integer responseCode;
  @Lob
  private String request;
  @Lob
  private String response;
}
