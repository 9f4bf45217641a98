/*
 * Builds RestTemplates from the shared builder, each with an error handler that turns every error
 * answer into an exception carrying the answer's body as its message. A 401 becomes an
 * unauthorized exception; any other error status becomes a remote exception with that status. The
 * settings argument is accepted but not stored.
 */
package com.ng.integrations.commons.rest;

import com.ng.integrations.commons.exception.RestTemplateRemoteException;
import com.ng.integrations.commons.exception.RestTemplateUnauthorizedException;
import com.ng.integrations.commons.utilities.FintechConfigurationProperties;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.http.HttpStatus;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.client.DefaultResponseErrorHandler;
import org.springframework.web.client.RestTemplate;

public class RestTemplateFactory {

  private static final Logger log = LoggerFactory.getLogger(RestTemplateFactory.class);

  private final RestTemplateBuilder builder;

  // The provider's settings come with the factory; no setting shapes the templates yet.
  public RestTemplateFactory(RestTemplateBuilder builder, FintechConfigurationProperties properties) {
    this.builder = builder;
  }

  /** A RestTemplate whose error answers raise the exceptions that the clients catch. */
  public RestTemplate createRestTemplate(String name) {
    log.debug("Creating RestTemplate for " + name);
    // RestTemplateBuilder is immutable, so errorHandler returns a new builder and the shared one
    // stays unchanged for the next call.
    return builder.errorHandler(new DefaultResponseErrorHandler() {
      @Override
      public void handleError(ClientHttpResponse response) throws IOException {
        String body = new String(getResponseBody(response), StandardCharsets.UTF_8);
        if (response.getRawStatusCode() == HttpStatus.UNAUTHORIZED.value()) {
          throw new RestTemplateUnauthorizedException(HttpStatus.UNAUTHORIZED, body);
        }
        // resolve gives null for a code HttpStatus does not list, for example 599; such answers
        // are reported as 502 Bad Gateway.
        HttpStatus status = HttpStatus.resolve(response.getRawStatusCode());
        throw new RestTemplateRemoteException(status != null ? status : HttpStatus.BAD_GATEWAY, body);
      }
    }).build();
  }
}
