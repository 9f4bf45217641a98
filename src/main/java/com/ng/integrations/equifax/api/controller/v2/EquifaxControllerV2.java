/*
 * Exposes POST /api/equifax/combinedCreditReport, which validates the JSON request into a DTO,
 * turns the incoming headers into a map, and passes both to EquifaxServiceV2. The ResponseDetails
 * that comes back is the reply body, and its responseCode becomes the HTTP status. On a 200
 * result, the stored body string is first parsed into a generic object so it is written out as
 * nested JSON instead of a quoted string.
 */
package com.ng.integrations.equifax.api.controller.v2;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ng.integrations.commons.dto.ResponseDetails;
import com.ng.integrations.commons.utilities.HeaderTransformer;
import com.ng.integrations.equifax.api.credit.DTO.RequestBodyCreditReportDTO;
import com.ng.integrations.equifax.api.service.v2.EquifaxServiceV2;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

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

@RestController
public class EquifaxControllerV2 {

  private static final Logger log = LoggerFactory.getLogger(EquifaxControllerV2.class);

  @Autowired
  private EquifaxServiceV2 equifaxService;

  @PostMapping(value = "/api/equifax/combinedCreditReport", consumes = "application/json", produces = "application/json")
  public ResponseEntity<ResponseDetails> combinedCreditReport(@Valid @RequestBody RequestBodyCreditReportDTO body, @RequestHeader HttpHeaders httpHeaders,
      HttpServletRequest request)
      throws IOException {

    log.info("Entering EquifaxControllerV2 :combinedCreditReport");
    Map<String,String> headerMap = HeaderTransformer.transform(httpHeaders);

    ResponseDetails response = equifaxService.combinedCreditReport(body,headerMap);

    // Only a 200 body is parsed; other codes send the body as received. If a 200 body is not valid
    // JSON, readValue throws an IOException out of this method.
    if (response.getResponseCode() == HttpStatus.OK.value()) {
      response.setBody(new ObjectMapper().readValue(response.getBody().toString(), Object.class));
    }
    log.info("Exiting EquifaxControllerV2 :combinedCreditReport");
    // The status mirrors the stored code: a responseCode of 404 returns HTTP 404 with the
    // ResponseDetails as its body. HttpStatus.valueOf throws IllegalArgumentException for a code
    // it does not know.
    return new ResponseEntity<>(response, HttpStatus.valueOf(response.getResponseCode()));
  }

}
