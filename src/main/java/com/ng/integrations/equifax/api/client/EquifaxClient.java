/*
 * Sends requests to a remote HTTP service and wraps each reply in a ResponseDetails holding the
 * body and status code. The two JSON calls serialize their DTO with Jackson, POST it to a URL
 * built from two configuration entries, and record that URL. softPullV2 instead builds a SOAP
 * envelope from the request and credential settings, POSTs it as text/xml to a URL the caller
 * gives, and turns the reply's SOAP body into JSON. Each public call reads the injected properties
 * map and gets a new RestTemplate from the factory. Failures are rethrown as
 * RestTemplateRemoteException or RestTemplateUnauthorizedException carrying a chosen HTTP status.
 */
package com.ng.integrations.equifax.api.client;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.ng.integrations.commons.dto.ResponseDetails;
import com.ng.integrations.commons.exception.RestTemplateRemoteException;
import com.ng.integrations.commons.exception.RestTemplateUnauthorizedException;
import com.ng.integrations.commons.rest.RestTemplateFactory;
import com.ng.integrations.commons.utilities.FintechConfigurationProperties;
import com.ng.integrations.equifax.api.DTO.EquifaxRequestDTO;
import com.ng.integrations.equifax.api.DTO.SoftPullDTO;
import com.ng.integrations.equifax.api.V2.request.HeadersDTO;
import com.ng.integrations.equifax.api.V2.request.Root;
import com.ng.integrations.equifax.api.util.CreateSoapRequestEquifax;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URI;
import java.util.Map;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.json.JSONObject;
import org.json.XML;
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
public class EquifaxClient {

	private static final Logger log = LoggerFactory.getLogger(EquifaxClient.class);
	
	/**
	 * String settings looked up by key, such as equifax.base.url. They are read again on every
	 * call rather than cached in this class.
	 */
	@Autowired
	@Qualifier("FintechEquifaxConfigurationProperties")
	private FintechConfigurationProperties properties;
	
	/**
	 * Asked for a RestTemplate by name once per request method, so no template instance is kept
	 * between calls.
	 */
	@Autowired
	@Qualifier("RestTemplateFactoryEquifax")
	private RestTemplateFactory restTemplateFactory;
	
	public ResponseDetails equifax(EquifaxRequestDTO body, Map<String, String> headerMap) throws IOException {
		log.info("In EquifaxClient : equifax method.");
		try {
			ObjectMapper objMapper = new ObjectMapper()
					.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			Map<String, String> map = properties.getMap();
			ResponseDetails response = new ResponseDetails();
			String base_url = map.get("equifax.base.url");
			String api_url = map.get("equifax.api.url");
			// The two entries are joined with no separator, so one of them must supply the slash
			// between host and path. A missing key adds the text null to the URL.
			String url = base_url + api_url;
			RestTemplate restTemplate = restTemplateFactory.createRestTemplate("equifax");
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_JSON);
			HttpEntity<String> requestEntity = new HttpEntity<String>(objMapper.writeValueAsString(body), headers);
			ResponseEntity<String> r = restTemplate.exchange(new URI(url), HttpMethod.POST, requestEntity, String.class);
			response.setBody(r.getBody());
			response.setResponseCode(r.getStatusCodeValue());
			response.setUrl(url);
			log.debug("Exiting EquifaxClient : equifax");
			return response;
			
		} catch (Exception e) {
			// A RestTemplateRemoteException keeps its own status. Anything else becomes 400
			// BAD_REQUEST, including a JSON serialization error or a URISyntaxException from new
			// URI.
			if (e instanceof RestTemplateRemoteException) {

				throw new RestTemplateRemoteException(((RestTemplateRemoteException) e).getStatusCode(), e.getMessage());

			} else {

				throw new RestTemplateRemoteException(HttpStatus.BAD_REQUEST, e.getMessage());
			}
		}
	}
	
	/**
	 * Follows the same steps as equifax, except that the path comes from equifax.softPull.url.
	 */
	public ResponseDetails softPull(SoftPullDTO body, Map<String, String> headerMap) throws IOException {
		log.debug("Entering EquifaxClient : softPull");
		try {
			ObjectMapper objMapper = new ObjectMapper()
					.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			Map<String, String> map = properties.getMap();
			ResponseDetails response = new ResponseDetails();
			String base_url = map.get("equifax.base.url");
			String api_url = map.get("equifax.softPull.url");
			String url = base_url + api_url;
			RestTemplate restTemplate = restTemplateFactory.createRestTemplate("equifax");
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_JSON);
			HttpEntity<String> requestEntity = new HttpEntity<String>(objMapper.writeValueAsString(body), headers);
			ResponseEntity<String> r = restTemplate.exchange(new URI(url), HttpMethod.POST, requestEntity, String.class);
			response.setBody(r.getBody());
			response.setResponseCode(r.getStatusCodeValue());
			response.setUrl(url);
			log.debug("Exiting EquifaxClient : softPull");
			return response;
			
		} catch (Exception e) {
			if (e instanceof RestTemplateRemoteException) {

				throw new RestTemplateRemoteException(((RestTemplateRemoteException) e).getStatusCode(), e.getMessage());

			} else {
				throw new RestTemplateRemoteException(HttpStatus.BAD_REQUEST, e.getMessage());
			}
		}
	}
	
	/**
	 * The target URL comes from the caller, and the returned ResponseDetails has no URL set.
	 */
	public ResponseDetails softPullV2(Root body, Map<String, String> headers, String url) {
		log.debug("Enetring EquifaxClient : softPullV2");
		ResponseDetails rd = new ResponseDetails();
		ResponseEntity<String> response = null;
		try {
			MessageFactory messageFactory = MessageFactory.newInstance();
			SOAPMessage soapMessage = messageFactory.createMessage();
			// The credentials are rebuilt from configuration on every request.
			HeadersDTO headersDto = populateHeaders();
			// Fills soapMessage from the request body and the credential block, and returns the
			// XML text that is posted below.
			String requestXml = CreateSoapRequestEquifax.createSoapEnvelope(soapMessage,body,headersDto);
			// The envelope carries the account credentials, so only its size is logged
			log.info("SoapRequest created, length : "+requestXml.length());
			RestTemplate restTemplate = restTemplateFactory.createRestTemplate("equifax");
			HttpHeaders httpHeader = new HttpHeaders();
			httpHeader.setContentType(MediaType.TEXT_XML);
			HttpEntity<String> requestEntity = new HttpEntity<String>(requestXml, httpHeader);
			 // This String overload treats url as a URI template, unlike the URI overload used by
			 // the JSON calls.
			 ResponseEntity<String> r = restTemplate.exchange(url, HttpMethod.POST, requestEntity, String.class);
			rd.setResponseCode(r.getStatusCodeValue());
			log.info("Incoming XML Response::"+r.getBody());
			// A reply with no body throws NullPointerException here, which the handler below maps
			// to 400.
			String json = SoapXmlToJson(r.getBody().toString());
			log.info("Converted JSON Response::"+json);
			rd.setBody(json);
			rd.setResponseCode(r.getStatusCodeValue());
		} catch (Exception e) {
			e.printStackTrace();
			// Example: a conversion failure in SoapXmlToJson arrives as a 502
			// RestTemplateRemoteException and is rethrown as 502. An IllegalArgumentException
			// becomes 417 EXPECTATION_FAILED, and any other exception becomes 400.
			if (e instanceof RestTemplateRemoteException) {
				log.debug("error:  " + e.getMessage());
				throw new RestTemplateRemoteException(((RestTemplateRemoteException) e).getStatusCode(), e.getMessage());

			}
			else if (e instanceof RestTemplateUnauthorizedException) {
				log.debug("Unauthorized Exception:  " + e.getMessage());

				throw new RestTemplateUnauthorizedException(((RestTemplateUnauthorizedException) e).getStatusCode(),
						e.getMessage());
			}else if (e instanceof IllegalArgumentException)  {
				throw new RestTemplateRemoteException(HttpStatus.EXPECTATION_FAILED, e.getMessage());
			}
			else {

				throw new RestTemplateRemoteException(HttpStatus.BAD_REQUEST, e.getMessage());
			}
		}
		log.debug("Entering EquifaxClient : softPullV2");
		return rd;
	}
	
	/**
	 * Six of the fields come from configuration keys, and the product version and report format
	 * are fixed literals.
	 */
	private HeadersDTO populateHeaders() {
		HeadersDTO dto = new HeadersDTO();
		dto.setCustomerId(properties.getMap().get("equifax.customer_id_V2"));
		dto.setMemberNumber(properties.getMap().get("equifax.member_number_V2"));
		dto.setPassword(properties.getMap().get("equifax.password_V2"));
		dto.setProductCode(properties.getMap().get("equifax.soft.product_codeV2"));
		dto.setProductVersion("4.6");
		dto.setReportFormat("XML");
		dto.setSecurityCode(properties.getMap().get("equifax.security_code_V2"));
		dto.setUserId(properties.getMap().get("equifax.user_id_V2"));
		return dto;
	}
	
	/**
	 * Parses the full envelope with SAAJ, serializes only the Body node with a Transformer, and
	 * converts it with org.json. Tag prefixes are kept in the output, which is indented by four
	 * spaces.
	 */
	public static String convertSoapToJson(String soapXml) throws Exception {
        SOAPMessage soapMessage = parseSOAPMessage(soapXml);
        SOAPBody soapBody = soapMessage.getSOAPBody();
        StringWriter stringWriter = new StringWriter();
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.transform(new DOMSource(soapBody), new StreamResult(stringWriter));
        String soapBodyString = stringWriter.toString();
        JSONObject json = XML.toJSONObject(soapBodyString);
        return json.toString(4);
    }
	
	/**
	 * The text is turned into bytes with the platform default charset before SAAJ parses it.
	 */
	public static SOAPMessage parseSOAPMessage(String soapXml) throws Exception {
        MessageFactory factory = MessageFactory.newInstance();
        InputStream is = new ByteArrayInputStream(soapXml.getBytes());
        return factory.createMessage(null, is);
    }
	
	/**
	 * Cuts the body out by plain string search rather than by parsing, so the reply must use the
	 * literal soapenv prefix. Any failure is reported as 502 BAD_GATEWAY.
	 */
	public static String SoapXmlToJson(String soapResponse) {
		
		String json = "";
		
		try {
			// Find the body section within the SOAP response
			int start = soapResponse.indexOf("<soapenv:Body>");
			int end = soapResponse.indexOf("</soapenv:Body>");
			// The end index is exclusive, so the closing tag is left out. The opening tag stays in
			// and is stripped on the next line.
			String bodyXml = soapResponse.substring(start, end);
	
			// Remove the body tag and the schema namespace prefix
			bodyXml = bodyXml.replace("<soapenv:Body>", "");
			bodyXml = bodyXml.replace("xmlns:sch=\"http://services.equifax.com/eport/ws/schemas/1.0\"", "");
	        // Removes every occurrence of the prefix, including any inside text values, so <sch:A>
	        // becomes <A> and Jackson sees plain names.
	        bodyXml = bodyXml.replace("sch:", "");
			
			
			// Convert the body XML to JSON using Jackson
	        ObjectMapper xmlMapper = new XmlMapper();
	        // Reads the stripped body as an XML tree, then writes it back out as compact JSON.
	        JsonNode jsonNode = xmlMapper.readTree(bodyXml.getBytes());
	        ObjectMapper jsonMapper = new ObjectMapper();
	         json = jsonMapper.writeValueAsString(jsonNode);
		}catch(Exception e) {
			// The original message is kept after a fixed prefix so the cause shows in the
			// exception.
			throw new RestTemplateRemoteException(HttpStatus.BAD_GATEWAY, "Unreadable SOAP response: " + e.getMessage());
		}


		// Returned only after a successful conversion; any failure throws before reaching this
		// line.
		return json;
	}
	
	
}
