/*
 * Exception holding an HTTP status and reason; as a ResponseStatusException,
 * CommonUtility.setErrorResponseEvent records its raw status code, and getMessage yields only the
 * reason.
 */
package com.ng.integrations.commons.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

/** A remote service refused the credentials (401). */
public class RestTemplateUnauthorizedException extends ResponseStatusException {

  public RestTemplateUnauthorizedException(HttpStatus status, String message) {
    super(status, message);
  }

  public HttpStatus getStatusCode() {
    return getStatus();
  }

  @Override
  public String getMessage() {
    return getReason();
  }
}
