/*
 * Exposes three JSON POST endpoints: a full report request and two soft-pull variants that take
 * different request models. Each delegates to the matching service method, with the request
 * headers flattened to a string map. All three handle the response the same way. A 200 result has
 * its text body parsed into a generic JSON tree so it is returned as nested JSON, other results
 * keep their body, and the service's response code is used as the HTTP status. Only the full
 * report endpoint runs bean validation on its body.
 */
package com.ng.integrations.equifax.api.controller;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ng.integrations.commons.dto.ResponseDetails;
import com.ng.integrations.commons.utilities.HeaderTransformer;
import com.ng.integrations.equifax.api.DTO.EquifaxRequestDTO;
import com.ng.integrations.equifax.api.DTO.SoftPull;
import com.ng.integrations.equifax.api.V2.request.Root;
import com.ng.integrations.equifax.api.service.EquifaxService;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.json.JSONObject;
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
public class EquifaxController {

  private static final Logger log = LoggerFactory.getLogger(EquifaxController.class);

  @Autowired
  private EquifaxService equifaxService;


  @PostMapping(value = "/api/equifax", consumes = "application/json", produces = "application/json")
  public ResponseEntity<ResponseDetails> equifax(@Valid @RequestBody EquifaxRequestDTO body, @RequestHeader HttpHeaders httpHeaders, HttpServletRequest request)
      throws IOException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, RestClientException, URISyntaxException,
      NoSuchAlgorithmException {

    log.debug("Entering EquifaxController :equifaxService");
    // JSONObject builds its fields from the DTO's public getters, giving a readable form of the
    // request for the two log lines below.
    JSONObject jsonObj =  new JSONObject(body);
    System.out.println(jsonObj);
    log.info("RequestBody::" + jsonObj);
    Map<String,String> headerMap = HeaderTransformer.transform(httpHeaders);

    ResponseDetails response= equifaxService.equifax(body,headerMap);

    // Only a 200 is parsed. For example, a 400 from the service keeps its body as returned and is
    // sent with status 400.
    if (response.getResponseCode() == HttpStatus.OK.value()) {
      response.setBody(new ObjectMapper().readValue(response.getBody().toString(), Object.class));
    }
    log.debug("Exiting EquifaxController :equifaxService");
    // An unrecognized response code makes HttpStatus.valueOf throw instead of returning a
    // response.
    return new ResponseEntity<>(response, HttpStatus.valueOf(response.getResponseCode()));
  }


  /**
   * Same flow as the full report endpoint, but without validation or request logging, and with the
   * SoftPull request model.
   */
  @PostMapping(value = "/api/equifax/softPull", consumes = "application/json", produces = "application/json")
  public ResponseEntity<ResponseDetails> softPull(@RequestBody SoftPull body, @RequestHeader HttpHeaders httpHeaders, HttpServletRequest request)
      throws IOException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, RestClientException, URISyntaxException,
      NoSuchAlgorithmException {

    log.debug("Entering EquifaxController :softPull");
    Map<String,String> headerMap = HeaderTransformer.transform(httpHeaders);

    ResponseDetails response= equifaxService.softPull(body,headerMap);

    if (response.getResponseCode() == HttpStatus.OK.value()) {
      // A success body that is not valid JSON surfaces as an IOException from this method.
      response.setBody(new ObjectMapper().readValue(response.getBody().toString(), Object.class));
    }
    log.debug("Exiting EquifaxController :softPull");
    return new ResponseEntity<>(response, HttpStatus.valueOf(response.getResponseCode()));
  }


  /**
   * Version 2 soft pull takes the Root request model. It is the softPull route under a v2 prefix
   * and is otherwise handled like the first soft pull.
   */
  @PostMapping(value = "v2/api/equifax/softPull", consumes = "application/json", produces = "application/json")
  public ResponseEntity<ResponseDetails> softPullV2(@RequestBody Root body, @RequestHeader HttpHeaders httpHeaders, HttpServletRequest request)
      throws IOException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, RestClientException, URISyntaxException,
      NoSuchAlgorithmException {

    log.debug("Entering EquifaxController :softPullV2");
    Map<String,String> headerMap = HeaderTransformer.transform(httpHeaders);

    ResponseDetails response= equifaxService.softPullV2(body,headerMap);

    if (response.getResponseCode() == HttpStatus.OK.value()) {
      // The same rule applies here: only a 200 body is re-parsed, and it must be valid JSON text.
      response.setBody(new ObjectMapper().readValue(response.getBody().toString(), Object.class));
    }
    log.debug("Exiting EquifaxController :softPullV2");
    return new ResponseEntity<>(response, HttpStatus.valueOf(response.getResponseCode()));
  }


}
