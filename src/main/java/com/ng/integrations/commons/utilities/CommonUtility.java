/*
 * Fills the outcome fields of an Events record, either from a finished remote call or from a
 * thrown exception. Both methods set the request type and status. They only change the record and
 * leave saving it to the caller.
 */
package com.ng.integrations.commons.utilities;

import com.ng.integrations.commons.dto.ResponseDetails;
import com.ng.integrations.event.model.Events;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class CommonUtility {

  public static void setResponseEvent(Events event, ResponseDetails response, String requestType) {
    event.setRequest_type(requestType);
    event.setResponseCode(response.getResponseCode());
    // HttpStatus.valueOf throws IllegalArgumentException for a code with no matching constant,
    // such as 0, the int default of an unset ResponseDetails. Any 2xx code, such as 200 or 204,
    // counts as success.
    if (HttpStatus.valueOf(response.getResponseCode()).is2xxSuccessful()) {
      event.setStatus("success");
    } else {
      event.setStatus("error");
      // String.valueOf turns the body into the error text, so a null body is stored as "null".
      event.setErrorMessage(String.valueOf(response.getBody()));
    }
  }

  public static void setErrorResponseEvent(Events event, Exception e, String requestType) {
    event.setRequest_type(requestType);
    event.setStatus("error");
    event.setErrorMessage(e.getMessage());
    // Other exceptions leave responseCode untouched, which is null on a fresh event.
    if (e instanceof ResponseStatusException) {
      event.setResponseCode(((ResponseStatusException) e).getRawStatusCode());
    }
  }
}
