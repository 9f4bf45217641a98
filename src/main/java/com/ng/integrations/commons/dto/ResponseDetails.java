/*
 * Carries a remote call's body, HTTP status code and target URL.
 */
package com.ng.integrations.commons.dto;

import lombok.Data;

@Data
public class ResponseDetails {
  private Object body;
  private int responseCode;
  private String url;
}
