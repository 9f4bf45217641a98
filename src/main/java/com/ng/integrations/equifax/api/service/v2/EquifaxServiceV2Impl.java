/*
 * Builds a credit-report request from the caller's DTO and configured credentials, and either
 * sends it through the client or returns a canned mock response, depending on a configured flag.
 * Around that call it keeps a single event record, which it saves once before the work and again
 * with the outcome, and passes the request and response to the request/response logger. Any
 * failure is written to the same event and rethrown as a RestTemplateRemoteException. A separate
 * static helper turns the "Request" child of a JSON string into XML.
 */
package com.ng.integrations.equifax.api.service.v2;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.ng.integrations.commons.dto.ResponseDetails;
import com.ng.integrations.commons.exception.RestTemplateRemoteException;
import com.ng.integrations.commons.utilities.CommonUtility;
import com.ng.integrations.commons.utilities.FintechConfigurationProperties;
import com.ng.integrations.constants.EquifaxConstants;
import com.ng.integrations.equifax.api.client.v2.EquifaxClientV2;
import com.ng.integrations.equifax.api.credit.DTO.CombinedCreditReportDTO;
import com.ng.integrations.equifax.api.credit.DTO.RequestBodyCreditReportDTO;
import com.ng.integrations.equifax.api.credit.DTO.RequestHeaderCreditReportDTO;
import com.ng.integrations.equifax.api.mock.EquifaxMock;
import com.ng.integrations.event.model.Events;
import com.ng.integrations.event.repo.EventRepository;
import com.ng.integrations.event.utility.EventEntityPopulator;
import com.ng.integrations.event.utility.ReqResLogUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;

@Service
public class EquifaxServiceV2Impl implements EquifaxServiceV2 {
	
	private static final Logger log = LoggerFactory.getLogger(EquifaxServiceV2Impl.class);

	@Autowired
	private EventRepository events_dao;
	
	@Autowired
	private EquifaxClientV2 equifaxClient;

	@Autowired
	private ReqResLogUtility reqResLog;
	
	/**
	 * The qualified bean's map supplies the base URL, mock flag, credentials, product code and log
	 * flag that are read below.
	 */
	@Qualifier("FintechEquifaxConfigurationProperties")
	@Autowired
	private FintechConfigurationProperties properties;

	@Override
	public ResponseDetails combinedCreditReport(RequestBodyCreditReportDTO body, Map<String, String> headersMap)
			throws JsonProcessingException {
		log.info("Entering equifaxServiceImpl : combinedCreditReport");
		Events event_obj = EventEntityPopulator.createEntityRecord("equifax", properties.getMap().get("equifax.base.url"),
				headersMap.get("workitemid"), "Equifax_provider", headersMap.get("tenantId"));

		// The event is saved before any request building so that a record exists even if building
		// fails; the returned entity is the one that both the success path and the catch block
		// update and save again.
		Events response_events = events_dao.save(event_obj);
		String mockFlag = properties.getMap().get(EquifaxConstants.EQUIFAX_MOCK_FLAG);
		ResponseDetails response = new ResponseDetails();
		try {
			ObjectMapper objMapper = new ObjectMapper();

			// create header body
			CombinedCreditReportDTO equifaxRequestDTO = createEquifaxBody(body);
			// Only the exact string "false" makes a real call; any other value takes the mock
			// branch.
			if (mockFlag.equals("false")) {
				response = equifaxClient.combinedCreditReport(objMapper.writeValueAsString(equifaxRequestDTO));
			} else {
				// The mock always reports 200, so mock runs follow the success path below.
				String resBody = new EquifaxMock().getMockTextResponse("EquifaxCreditReport");
				response.setBody(resBody);
				response.setResponseCode(HttpStatus.OK.value());
			}

			if (response.getResponseCode() == HttpStatus.OK.value()) {
				response_events.setRequest_type("sync");
				response_events.setTransactionStatus("completed");
				response_events.setStatus("success");
			} else {
				response_events.setStatus("error");
				response_events.setErrorMessage(response.getBody().toString());
			}

			CommonUtility.setResponseEvent(response_events, response, "sync");
			events_dao.save(response_events);

			// Both bodies are serialized to JSON, and the configured log flag is handed to the
			// logger along with them.
			reqResLog.saveReqRes(response_events, new ObjectMapper().writeValueAsString(body),
					new ObjectMapper().writeValueAsString(response.getBody()),
					properties.getMap().get("equifax.req.res.log.flag"));
			log.info("Exiting equifaxServiceImpl : combinedCreditReport");
			return response;
		} catch (Exception e) {
			e.printStackTrace();
			CommonUtility.setErrorResponseEvent(response_events, e, "sync");
			events_dao.save(response_events);
			reqResLog.saveReqRes(response_events, new ObjectMapper().writeValueAsString(body), e.getMessage(),
					properties.getMap().get("equifax.req.res.log.flag"));
			// A remote exception keeps its original status code; every other failure, such as a
			// serialization error, becomes a 400 BAD_REQUEST with the same message.
			if (e instanceof RestTemplateRemoteException) {
				throw new RestTemplateRemoteException(((RestTemplateRemoteException) e).getStatusCode(),
						e.getMessage());
			}
			throw new RestTemplateRemoteException(HttpStatus.BAD_REQUEST, e.getMessage());
		}
	}

	/**
	 * Wraps the caller's body with a header whose user id, password and single-entry product code
	 * list come from properties. CustRefField gets a new random UUID on each call, so no two
	 * requests share a reference, and the product version is fixed at "4.6".
	 */
	private CombinedCreditReportDTO createEquifaxBody(RequestBodyCreditReportDTO body) {
		CombinedCreditReportDTO request = new CombinedCreditReportDTO();
		RequestHeaderCreditReportDTO requestHeader = new RequestHeaderCreditReportDTO();
		requestHeader.setUserId(properties.getMap().get("equifax.user_id"));
		requestHeader.setCustRefField(UUID.randomUUID().toString());
		requestHeader.setPassword(properties.getMap().get("equifax.password"));
		List<String> productCode = new ArrayList<>();
		productCode.add(properties.getMap().get("equifax.credit.report.product_code"));
		requestHeader.setProductCode(productCode);
		requestHeader.setProductVersion("4.6");
		request.setRequestHeader(requestHeader);
		request.setRequestBody(body);
		return request;
	}
	
	/**
	 * Parses the JSON, serializes only its "Request" child with XmlMapper, and then renames the
	 * root element. For example, {"Request":{"A":"1"}} yields <ObjectNode><A>1</A></ObjectNode>,
	 * which becomes <Request><A>1</A></Request>. Because replace is a plain text substitution, it
	 * changes every occurrence of "ObjectNode" in the output, not just the root tags.
	 */
	public static String convertJsonToXml(String jsonString) throws Exception {
        ObjectMapper objectMapper = new ObjectMapper();
        XmlMapper xmlMapper = new XmlMapper();

        // Convert JSON string to JsonNode
        JsonNode jsonNode = objectMapper.readTree(jsonString);

        log.info("Json Node : " + jsonNode);
        // Retrieve the child node you want to convert
        JsonNode childNode = jsonNode.get("Request");

        // Convert JsonNode back to XML
        return xmlMapper.writeValueAsString(childNode).replace("ObjectNode", "Request");
    }

}
