/*
 * Declares one contract that takes a request body and a map of header names to values, and returns
 * a ResponseDetails.
 */
package com.ng.integrations.equifax.api.service;

import com.ng.integrations.commons.dto.ResponseDetails;
import com.ng.integrations.equifax.api.DTO.CbCheckEquifaxDTO;

import java.io.IOException;
import java.net.URISyntaxException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import org.springframework.web.client.RestClientException;

public interface CbCheckEquifaxService {

	/**
	 * Callers must catch or pass on the three checked exceptions; RestClientException is
	 * unchecked.
	 */
	ResponseDetails cbCheckEquifax(CbCheckEquifaxDTO body, Map<String, String> headerMap)
			throws NoSuchAlgorithmException, RestClientException, URISyntaxException, IOException;

}
