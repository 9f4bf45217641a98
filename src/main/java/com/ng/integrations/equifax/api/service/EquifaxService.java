/*
 * Declares three operations, each taking its own body type plus a string-to-string header map and
 * returning ResponseDetails; the interface sets no call order or shared state.
 */
package com.ng.integrations.equifax.api.service;

import com.ng.integrations.commons.dto.ResponseDetails;
import com.ng.integrations.equifax.api.DTO.EquifaxRequestDTO;
import com.ng.integrations.equifax.api.DTO.SoftPull;
import com.ng.integrations.equifax.api.V2.request.Root;

import java.io.IOException;
import java.net.URISyntaxException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import org.springframework.web.client.RestClientException;

public interface EquifaxService {

	ResponseDetails equifax(EquifaxRequestDTO body, Map<String, String> headerMap)
			throws IOException, RestClientException, URISyntaxException, NoSuchAlgorithmException;

	ResponseDetails softPull(SoftPull body, Map<String, String> headerMap)
			throws IOException, RestClientException, URISyntaxException, NoSuchAlgorithmException;

    /**
     * Same signature as softPull, but takes the Root type from the V2 request package instead of
     * SoftPull.
     */
    ResponseDetails softPullV2(Root body, Map<String, String> headerMap) throws IOException, RestClientException, URISyntaxException, NoSuchAlgorithmException;

}
