/*
 * Runs three Equifax-facing operations, equifax, softPull and softPullV2, each through the same
 * sequence. An event record carrying the target URL is created and saved. A ResponseDetails is
 * then obtained either from EquifaxClient or from a canned EquifaxMock body, chosen by the mock
 * flag property. The outcome is recorded on the event, the event is saved again, and the request
 * and response are passed to ReqResLogUtility. The first two operations rebuild the request header
 * from the Equifax-qualified configuration map through createEquifaxBody or populateBody, while
 * softPullV2 passes its Root body through unchanged and builds a full URL. Failures become
 * RestTemplateRemoteException with the remote status when available, else 400.
 */
package com.ng.integrations.equifax.api.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ng.integrations.commons.dto.ResponseDetails;
import com.ng.integrations.commons.exception.RestTemplateRemoteException;
import com.ng.integrations.commons.utilities.CommonUtility;
import com.ng.integrations.commons.utilities.FintechConfigurationProperties;
import com.ng.integrations.constants.EquifaxConstants;
import com.ng.integrations.equifax.api.DTO.EquifaxRequestDTO;
import com.ng.integrations.equifax.api.DTO.RequestHeaderDTO;
import com.ng.integrations.equifax.api.DTO.SoftPull;
import com.ng.integrations.equifax.api.DTO.SoftPullDTO;
import com.ng.integrations.equifax.api.V2.request.Root;
import com.ng.integrations.equifax.api.client.EquifaxClient;
import com.ng.integrations.equifax.api.mock.EquifaxMock;
import com.ng.integrations.equifax.api.service.EquifaxService;
import com.ng.integrations.event.model.Events;
import com.ng.integrations.event.repo.EventRepository;
import com.ng.integrations.event.utility.EventEntityPopulator;
import com.ng.integrations.event.utility.ReqResLogUtility;

import java.io.IOException;
import java.net.URISyntaxException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestClientException;

@Component
public class EquifaxServiceImpl implements EquifaxService {

	private static final Logger log = LoggerFactory.getLogger(EquifaxServiceImpl.class);

	
	@Autowired
	private EventRepository events_dao;

	@Autowired
	private EquifaxClient equifaxClient;

	@Autowired
	private ReqResLogUtility reqResLog;

	@Qualifier(value = "FintechEquifaxConfigurationProperties")
	@Autowired
	private FintechConfigurationProperties properties;

	@Override
	public ResponseDetails equifax(EquifaxRequestDTO body, Map<String, String> headersMap)
			throws IOException, RestClientException, URISyntaxException, NoSuchAlgorithmException {

		log.info("In equifaxServiceImpl Implementation");

		Events event_obj = EventEntityPopulator.createEntityRecord("equifax", null, headersMap.get("workitemid"),
				"Equifax_provider", headersMap.get("tenantId"));

		// Only the base URL is stored on the event here, while softPullV2 stores base plus path.
		String equifaxBaseUrl = properties.getMap().get("equifax.base.url");
		event_obj.setUrl(equifaxBaseUrl);

		Events response_events = events_dao.save(event_obj);
		try {
			// The header is built before the mock check, so configuration values are read even in
			// mock mode.
			EquifaxRequestDTO equifaxRequestDTO = createEquifaxBody(body);

			String mockFlag = properties.getMap().get(EquifaxConstants.EQUIFAX_MOCK_FLAG);

			ResponseDetails response = new ResponseDetails();
			// Only the exact string "false" reaches the real client; "FALSE" or "no" select the
			// mock. If the property is absent, equals throws NullPointerException, which the catch
			// block turns into a 400.
			if (mockFlag.equals("false")) {
				response = equifaxClient.equifax(equifaxRequestDTO, headersMap);
			} else {
				String resBody = new EquifaxMock().getMockTextResponse("equifax");
				response.setBody(resBody);
				response.setResponseCode(HttpStatus.OK.value());
			}
			// Only 200 counts as success, so a 201 takes the error branch and stores the body text
			// as the error message. Request type and transaction status are set only on the
			// success branch.
			if (response.getResponseCode() == HttpStatus.OK.value()) {
				response_events.setRequest_type("sync");
				response_events.setTransactionStatus("completed");
				response_events.setStatus("success");
			} else {
				response_events.setStatus("error");
				// A null body throws NullPointerException here and ends in the catch block as a
				// 400.
				response_events.setErrorMessage(response.getBody().toString());
			}

			CommonUtility.setResponseEvent(response_events, response, "sync");
			events_dao.save(response_events);

			// The logged request is the caller's original body, not the rebuilt one carrying
			// credentials from configuration.
			reqResLog.saveReqRes(response_events, new ObjectMapper().writeValueAsString(body),
					new ObjectMapper().writeValueAsString(response.getBody()),
					properties.getMap().get("equifax.req.res.log.flag"));

			return response;
		}

		catch (Exception e) {
			e.printStackTrace();
			CommonUtility.setErrorResponseEvent(response_events, e, "sync");
			events_dao.save(response_events);

			reqResLog.saveReqRes(response_events, new ObjectMapper().writeValueAsString(body), e.getMessage(),
					properties.getMap().get("equifax.req.res.log.flag"));

			if (e instanceof RestTemplateRemoteException) {
				throw new RestTemplateRemoteException(((RestTemplateRemoteException) e).getStatusCode(),
						e.getMessage());
			}
			throw new RestTemplateRemoteException(HttpStatus.BAD_REQUEST, e.getMessage());
		}
	}

	/**
	 * Only requestBody is copied from the caller; any header the caller sent is replaced by one
	 * built from configuration with the hard product code. custRefField is a new random UUID on
	 * each call, so two calls with the same body carry different reference values.
	 */
	private EquifaxRequestDTO createEquifaxBody(EquifaxRequestDTO body) {
		RequestHeaderDTO requestHeader = new RequestHeaderDTO();
		requestHeader.setCustomerId(properties.getMap().get("equifax.customer_id"));
		requestHeader.setCustRefField(UUID.randomUUID().toString());
		requestHeader.setMemberNumber(properties.getMap().get("equifax.member_number"));
		requestHeader.setPassword(properties.getMap().get("equifax.password"));
		List<String> productCode = new ArrayList<>();
		productCode.add(properties.getMap().get("equifax.hard.product_code"));
		requestHeader.setProductCode(productCode);
		requestHeader.setSecurityCode(properties.getMap().get("equifax.security_code"));
		requestHeader.setUserId(properties.getMap().get("equifax.user_id"));

		EquifaxRequestDTO equifaxRequestDTO = new EquifaxRequestDTO();
		equifaxRequestDTO.setRequestBody(body.getRequestBody());
		equifaxRequestDTO.setRequestHeader(requestHeader);
		return equifaxRequestDTO;
	}

	@Override
	public ResponseDetails softPull(SoftPull body, Map<String, String> headerMap)
			throws IOException, RestClientException, URISyntaxException, NoSuchAlgorithmException {

		log.info("In equifaxServiceImpl softPull");

		Events event_obj = EventEntityPopulator.createEntityRecord("EquifaxSoftPull", null,
				headerMap.get("workitemid"), "Equifax_provider", headerMap.get("tenantId"));

		String equifaxBaseUrl = properties.getMap().get("equifax.base.url");
		event_obj.setUrl(equifaxBaseUrl);

		Events response_events = events_dao.save(event_obj);
		ResponseDetails response = new ResponseDetails();
		try {
			// The polarity is the reverse of equifax: here only the exact string "true" selects
			// the mock. With the flag set to "yes", equifax would return the mock while softPull
			// calls the real client.
			if (properties.getMap().get(EquifaxConstants.EQUIFAX_MOCK_FLAG).equals("true")) {
				String resBody = new EquifaxMock().getMockTextResponse("EquifaxSoftPull");
				response.setBody(resBody);
				response.setResponseCode(HttpStatus.OK.value());
			} else {
                // populateBody runs only on the real-call path, so mock mode never reads the
                // credential properties.
                SoftPullDTO updatedBody = populateBody(body);
                log.debug("populated_body : " + updatedBody);
				response = equifaxClient.softPull(updatedBody, headerMap);
			}
			if (response.getResponseCode() == HttpStatus.OK.value()) {
				response_events.setRequest_type("sync");
				response_events.setTransactionStatus("completed");
				response_events.setStatus("success");
			} else {
				response_events.setStatus("error");
				// As in equifax, a null body on a non-200 response throws here and is reported as
				// a 400.
				response_events.setErrorMessage(response.getBody().toString());
			}

			CommonUtility.setResponseEvent(response_events, response, "sync");
			events_dao.save(response_events);

			// The incoming SoftPull is logged, not the populated SoftPullDTO with its credentials.
			reqResLog.saveReqRes(response_events, new ObjectMapper().writeValueAsString(body),
					new ObjectMapper().writeValueAsString(response.getBody()),
					properties.getMap().get("equifax.req.res.log.flag"));

			return response;
		}

		catch (Exception e) {
			e.printStackTrace();
			CommonUtility.setErrorResponseEvent(response_events, e, "sync");
			events_dao.save(response_events);

			reqResLog.saveReqRes(response_events, new ObjectMapper().writeValueAsString(body), e.getMessage(),
					properties.getMap().get("equifax.req.res.log.flag"));

			if (e instanceof RestTemplateRemoteException) {
				throw new RestTemplateRemoteException(((RestTemplateRemoteException) e).getStatusCode(),
						e.getMessage());
			}
			throw new RestTemplateRemoteException(HttpStatus.BAD_REQUEST, e.getMessage());
		}
	}

	/**
	 * Unlike createEquifaxBody, custRefField comes from the caller rather than a random UUID,
	 * score is copied across, and the single product code is read from the soft product code
	 * property.
	 */
	private SoftPullDTO populateBody(SoftPull body) {
		SoftPullDTO dto = new SoftPullDTO();
		dto.setScore(body.getScore());
		dto.setRequestBody(body.getRequestBody());
		RequestHeaderDTO header = new RequestHeaderDTO();
		header.setCustomerId(properties.getMap().get("equifax.customer_id"));
		header.setCustRefField(body.getCustRefField());
		header.setMemberNumber(properties.getMap().get("equifax.member_number"));
		header.setPassword(properties.getMap().get("equifax.password"));
		ArrayList<String> list = new ArrayList<String>();
		list.add(properties.getMap().get("equifax.soft.product_code"));
		header.setProductCode(list);
		header.setSecurityCode(properties.getMap().get("equifax.security_code"));
		header.setUserId(properties.getMap().get("equifax.user_id"));

		dto.setRequestHeader(header);
		return dto;

    }

    @Override
    public ResponseDetails softPullV2(Root body, Map<String, String> headerMap)
            throws IOException, RestClientException, URISyntaxException, NoSuchAlgorithmException {

        log.debug("Entering equifaxServiceImpl : softPullV2");
        // This event is reassigned below to the instance returned by save, so later updates act on
        // the saved record.
        Events response_events = EventEntityPopulator.createEntityRecord("EquifaxSoftPullV2", null,
                headerMap.get("workitemid"), "Equifax_provider", headerMap.get("tenantId"));

        String baseUrl = properties.getMap().get("equifax.base.url");
        String apiUrl = properties.getMap().get("equifax.softPullV2.url");

        // This is plain string concatenation: a missing base property gives "null" + "/v2" =
        // "null/v2", and a base ending in a slash joined to a path starting with one yields a
        // double slash.
        String url = baseUrl + apiUrl;
        response_events.setUrl(url);

        response_events = events_dao.save(response_events);
        ResponseDetails rd = new ResponseDetails();
        try {
            String mockFlag = properties.getMap().get(EquifaxConstants.EQUIFAX_MOCK_FLAG);
            // "true".equals is null-safe, so a missing mock flag leads to the real client call
            // instead of an exception.
            if ("true".equals(mockFlag)) {
                rd.setBody(new EquifaxMock().getMockTextResponse("EquifaxSoftPullV2"));
                rd.setResponseCode(HttpStatus.OK.value());
            } else {
                // Unlike the other two operations, no check on the response code follows; the
                // event is marked completed for any response the client returns.
                rd = equifaxClient.softPullV2(body, headerMap, url);
            }
            CommonUtility.setResponseEvent(response_events, rd, "sync");
            response_events.setTransactionStatus("completed");
            events_dao.save(response_events);
            reqResLog.saveReqRes(response_events, new ObjectMapper().writeValueAsString(body),
                    new ObjectMapper().writeValueAsString(rd.getBody()),
                    properties.getMap().get("equifax.req.res.log.flag"));

        } catch (Exception e) {
            // The exception is logged at debug level only, without the stack trace printed by the
            // other two catch blocks.
            log.debug(e.toString());
            CommonUtility.setErrorResponseEvent(response_events, e, "sync");
            events_dao.save(response_events);
            reqResLog.saveReqRes(response_events, new ObjectMapper().writeValueAsString(body), e.getMessage(),
                    properties.getMap().get("equifax.req.res.log.flag"));
            if (e instanceof RestTemplateRemoteException) {
                throw new RestTemplateRemoteException(((RestTemplateRemoteException) e).getStatusCode(), e.getMessage());
            }
            throw new RestTemplateRemoteException(HttpStatus.BAD_REQUEST, e.getMessage());
        }
        // The return sits after the try block and is reached only when no exception was thrown,
        // because the catch block always throws.
        log.debug("Exiting equifaxServiceImpl : softPullV2");
        return rd;
    }
}
