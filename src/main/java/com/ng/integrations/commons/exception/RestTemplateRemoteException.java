package com.ng.integrations.commons.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

/** An error answer from a remote service; its status reaches the endpoint's caller as the HTTP status. */
public class RestTemplateRemoteException extends ResponseStatusException {

  public RestTemplateRemoteException(HttpStatus status, String message) {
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
