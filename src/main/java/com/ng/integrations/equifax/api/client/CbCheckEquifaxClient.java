/*
 * Sends a CB check request to Equifax as a JSON POST, or returns a canned mock body instead,
 * depending on a configuration flag. Either way, the body and HTTP status are wrapped in a
 * ResponseDetails. Configuration values come from the map of the Equifax-qualified properties
 * bean, and the RestTemplate comes from the Equifax-qualified factory. Any failure is rethrown as
 * RestTemplateRemoteException.
 */
package com.ng.integrations.equifax.api.client;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ng.integrations.commons.dto.ResponseDetails;
import com.ng.integrations.commons.exception.RestTemplateRemoteException;
import com.ng.integrations.commons.rest.RestTemplateFactory;
import com.ng.integrations.commons.utilities.FintechConfigurationProperties;
import com.ng.integrations.equifax.api.DTO.CbCheckEquifaxDTO;
import com.ng.integrations.equifax.api.mock.EquifaxMock;

import java.io.IOException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class CbCheckEquifaxClient {
	
	private static final Logger log = LoggerFactory.getLogger(CbCheckEquifaxClient.class);
	
	@Autowired
	@Qualifier("FintechEquifaxConfigurationProperties")
	private FintechConfigurationProperties properties;
	
	@Autowired
	@Qualifier("RestTemplateFactoryEquifax")
	private RestTemplateFactory restTemplateFactory;
	
	public ResponseDetails cbCheckEquifax(CbCheckEquifaxDTO body, Map<String, String> headerMap) throws IOException {
		
		log.info("Entering CbCheckEquifaxClient :cbCheckEquifax");
		ResponseDetails rd = new ResponseDetails();
		try {
			Map<String, String> map = properties.getMap();
			String mockFlag = map.get("equifax.cbcheck.mock.flag");
			log.info("MockFlag::"+mockFlag);
			// Only the exact string "false" triggers a real call, so any other value such as
			// "FALSE" selects the mock. A missing key makes mockFlag null, and the resulting
			// exception surfaces as BAD_REQUEST.
			if(mockFlag.equals("false")) {
				String base_url = map.get("equifax.cbcheck.base_url");
				String api_url = map.get("equifax.cbcheck.api.url");
				// The two values are joined with no separator, so any slash between host and path
				// must already be in one of them.
				String finalUrl = base_url + api_url;
				log.info("finalUrl :"+finalUrl);
				RestTemplate restTemplate = restTemplateFactory.createRestTemplate("equifax");
				HttpHeaders httpHeader = new HttpHeaders();
				httpHeader.setContentType(MediaType.APPLICATION_JSON);
				ObjectMapper mapper = new ObjectMapper();
				// The DTO is serialized with a default ObjectMapper and sent as a string body.
				HttpEntity<String> requestEntity = new HttpEntity<String>(mapper.writeValueAsString(body), httpHeader);
				ResponseEntity<String> r = restTemplate.exchange(finalUrl, HttpMethod.POST, requestEntity,
						String.class);
				rd.setBody(r.getBody());
				rd.setResponseCode(r.getStatusCodeValue());
			}else {
				// The mock response is looked up under "CbCheckEquifax", and its status is always
				// reported as 200.
				rd.setBody(new EquifaxMock().getMockTextResponse("CbCheckEquifax"));
				rd.setResponseCode(HttpStatus.OK.value());
			}
			log.info("Exiting CbCheckEquifaxClient :cbCheckEquifax");
			return rd;
		} catch (Exception e) {
			e.printStackTrace();
			// A RemoteException keeps its original status code, while every other failure,
			// including serialization errors, becomes 400 with the original message.
			if (e instanceof RestTemplateRemoteException) {

				throw new RestTemplateRemoteException(((RestTemplateRemoteException) e).getStatusCode(), e.getMessage());

			} else {

				throw new RestTemplateRemoteException(HttpStatus.BAD_REQUEST, e.getMessage());
			}
		}
	}
	
}
