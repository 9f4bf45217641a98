/*
 * Sends a caller-built JSON body to the Equifax combined credit report endpoint and wraps the
 * reply in ResponseDetails. The URL is made by joining two entries from the injected Equifax
 * properties map, and the POST goes through a RestTemplate that the factory builds for "equifax".
 * The remote body is kept as an unparsed String, along with the status code and the URL that was
 * called. Any failure comes back as a RestTemplateRemoteException.
 */
package com.ng.integrations.equifax.api.client.v2;

import com.ng.integrations.commons.dto.ResponseDetails;
import com.ng.integrations.commons.exception.RestTemplateRemoteException;
import com.ng.integrations.commons.rest.RestTemplateFactory;
import com.ng.integrations.commons.utilities.FintechConfigurationProperties;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class EquifaxClientV2 {

  private static final Logger log = LoggerFactory.getLogger(EquifaxClientV2.class);

  @Qualifier("FintechEquifaxConfigurationProperties")
  @Autowired
  private FintechConfigurationProperties properties;
  @Qualifier("RestTemplateFactoryEquifax")
  @Autowired
  private RestTemplateFactory restTemplateFactory;

  public ResponseDetails combinedCreditReport(String body) throws IOException {

    log.info("Entering EquifaxClient :combinedCreditReport");
    try {
      Map<String, String> map = properties.getMap();
      ResponseDetails response = new ResponseDetails();

      String base_url = map.get("equifax.base.url");
      String api_url = map.get("equifax.combined.credit.report.url");

      // Plain string concatenation, so if either key is absent from the map the text "null" ends
      // up in the URL.
      String url = base_url + api_url;
      // The body carries the account credentials, so only its size is logged
      log.info("Client reqBody length : " + body.length());

      RestTemplate restTemplate = restTemplateFactory.createRestTemplate("equifax");
      HttpEntity<String> requestEntity = new HttpEntity<String>(body);

      // The body is read as a raw String; the controller decides later whether to parse it as
      // JSON.
      ResponseEntity<String> r = restTemplate
          .exchange(new URI(url), HttpMethod.POST, requestEntity,
              String.class);

      response.setBody(r.getBody());
      response.setResponseCode(r.getStatusCodeValue());
      response.setUrl(url);

      log.info("Exiting EquifaxClient : combinedCreditReport");
      return response;
    } catch (Exception e) {
      // A RestTemplateRemoteException is rebuilt with its own status code so the remote status
      // reaches the caller. Anything else falls through to 400 BAD_REQUEST with the original
      // message, including a bad URI or a null body failing at body.length().
      if (e instanceof RestTemplateRemoteException) {
        throw new RestTemplateRemoteException(((RestTemplateRemoteException) e).getStatusCode(),
            e.getMessage());
      }

      throw new RestTemplateRemoteException(HttpStatus.BAD_REQUEST, e.getMessage());
    }

  }


}
