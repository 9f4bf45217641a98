/*
 * Exposes one JSON POST endpoint that passes the request body and the request headers, as a string
 * map, to the credit-bureau check service, then returns its result as the HTTP response. On
 * success, the service body arrives as text and is parsed into a generic JSON tree, so it is sent
 * as nested JSON instead of a quoted string. Any other status passes the body through unchanged,
 * and the service's response code becomes the HTTP status.
 */
package com.ng.integrations.equifax.api.controller;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ng.integrations.commons.dto.ResponseDetails;
import com.ng.integrations.commons.utilities.HeaderTransformer;
import com.ng.integrations.equifax.api.DTO.CbCheckEquifaxDTO;
import com.ng.integrations.equifax.api.service.CbCheckEquifaxService;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestClientException;

@RestController
public class CbCheckEquifaxController {

  private static final Logger log = LoggerFactory.getLogger(CbCheckEquifaxController.class);

  @Autowired
  private CbCheckEquifaxService equifaxService;

  @PostMapping(value = "/api/cbCheckEquifax", consumes = "application/json", produces = "application/json")
  public ResponseEntity<ResponseDetails> cbCheckEquifax(@RequestBody CbCheckEquifaxDTO body, @RequestHeader HttpHeaders httpHeaders, HttpServletRequest request)
      throws IOException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, InvalidKeyException, RestClientException,
      NoSuchAlgorithmException, URISyntaxException {

    log.debug("Entering CbCheckEquifaxController :cbCheckEquifax");
    // Headers reach the service as a plain string map, not as Spring's HttpHeaders.
    Map<String,String> headerMap = HeaderTransformer.transform(httpHeaders);

    ResponseDetails response= equifaxService.cbCheckEquifax(body,headerMap);

    if (response.getResponseCode() == HttpStatus.OK.value()) {
      // Parsing relies on the body's toString being valid JSON. Malformed text makes Jackson throw
      // an IOException out of this method.
      response.setBody(new ObjectMapper().readValue(response.getBody().toString(), Object.class));
    }
    log.debug("Exiting CbCheckEquifaxController :cbCheckEquifax");
    // HttpStatus.valueOf throws IllegalArgumentException for a code it does not know, so no
    // response entity is built in that case.
    return new ResponseEntity<>(response, HttpStatus.valueOf(response.getResponseCode()));
  }


}
