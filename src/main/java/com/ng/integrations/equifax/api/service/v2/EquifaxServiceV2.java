/*
 * Declares a one-method contract that turns a credit report request body and a map of header
 * values into a ResponseDetails result.
 */
package com.ng.integrations.equifax.api.service.v2;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.ng.integrations.commons.dto.ResponseDetails;
import com.ng.integrations.equifax.api.credit.DTO.RequestBodyCreditReportDTO;

import java.util.Map;

public interface EquifaxServiceV2 {
	/**
	 * Callers must handle JsonProcessingException, the Jackson error this method may throw while
	 * processing JSON.
	 */
	ResponseDetails combinedCreditReport(RequestBodyCreditReportDTO body, Map<String, String> headersMap)
			throws JsonProcessingException;
}
