/*
 * Wraps one credit-bureau check call with event bookkeeping. An event record is saved before the
 * client call, then marked completed or as an error and saved again. The request and the response,
 * or the exception message, go to the request/response logger together with the configured log
 * flag. Any failure is rethrown as RestTemplateRemoteException, keeping the remote status code
 * when the cause already carries one and otherwise using 400.
 */
package com.ng.integrations.equifax.api.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ng.integrations.commons.dto.ResponseDetails;
import com.ng.integrations.commons.exception.RestTemplateRemoteException;
import com.ng.integrations.commons.utilities.CommonUtility;
import com.ng.integrations.commons.utilities.FintechConfigurationProperties;
import com.ng.integrations.equifax.api.DTO.CbCheckEquifaxDTO;
import com.ng.integrations.equifax.api.client.CbCheckEquifaxClient;
import com.ng.integrations.equifax.api.service.CbCheckEquifaxService;
import com.ng.integrations.event.model.Events;
import com.ng.integrations.event.repo.EventRepository;
import com.ng.integrations.event.utility.EventEntityPopulator;
import com.ng.integrations.event.utility.ReqResLogUtility;

import java.io.IOException;
import java.net.URISyntaxException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestClientException;

@Service
public class CbCheckEquifaxServiceImpl implements CbCheckEquifaxService {

	private static final Logger log = LoggerFactory.getLogger(CbCheckEquifaxServiceImpl.class);

	@Autowired
	private CbCheckEquifaxClient equifaxClient;

	@Autowired
	private EventRepository events_dao;

	@Autowired
	private ReqResLogUtility reqResLog;

	@Qualifier(value = "FintechEquifaxConfigurationProperties")
	@Autowired
	private FintechConfigurationProperties properties;

	@Override
	public ResponseDetails cbCheckEquifax(CbCheckEquifaxDTO body, Map<String, String> headerMap)
			throws NoSuchAlgorithmException, RestClientException, URISyntaxException, IOException {
		log.debug("Entering CbCheckEquifaxServiceImpl : cbCheckEquifax");
		Events event_obj = EventEntityPopulator.createEntityRecord("CbCheckEquifax", null, headerMap.get("workitemid"),
				"Equifax_provider", headerMap.get("tenantId"));

		ResponseDetails rd = new ResponseDetails();
		// The event is saved before the remote call so a record exists even if the call throws;
		// the instance returned by the repository is the one updated from here on.
		Events response_events = events_dao.save(event_obj);

		try {
			rd = equifaxClient.cbCheckEquifax(body, headerMap);
			CommonUtility.setResponseEvent(response_events, rd, "sync");
			// Transaction status becomes completed whatever response code rd holds; no success or
			// failure branch is taken on the code here.
			response_events.setTransactionStatus("completed");
			events_dao.save(response_events);

			// A serialization failure here lands in the catch block after the event was already
			// saved as completed, so the event is then rewritten as an error and saved a second
			// time.
			reqResLog.saveReqRes(response_events, new ObjectMapper().writeValueAsString(body),
					new ObjectMapper().writeValueAsString(rd),
					properties.getMap().get("equifax.req.res.log.flag"));

			log.debug("Exiting CbCheckEquifaxServiceImpl : cbCheckEquifax");
			return rd;

		} catch (Exception e) {
			e.printStackTrace();
			CommonUtility.setErrorResponseEvent(response_events, e, "sync");
			events_dao.save(response_events);

			reqResLog.saveReqRes(response_events, new ObjectMapper().writeValueAsString(body), e.getMessage(),
					properties.getMap().get("equifax.req.res.log.flag"));

			// Rebuilding the exception keeps the upstream status code and message, but the
			// original exception is not attached as the cause.
			if (e instanceof RestTemplateRemoteException) {
				log.debug("error:  " + e.getMessage());
				throw new RestTemplateRemoteException(((RestTemplateRemoteException) e).getStatusCode(),
						e.getMessage());
			}
			// Every other failure, including NullPointerException or a JSON serialization error,
			// is reported as 400.
			throw new RestTemplateRemoteException(HttpStatus.BAD_REQUEST, e.getMessage());
		}
	}

}
