/*
 * Builds a SOAP inquiry request in a caller-supplied SOAPMessage and returns it as serialized
 * text. The code declares an "ns" namespace on the envelope and adds an InquiryRequest body
 * element holding a RequestHeader filled from HeadersDTO. It then adds a RequestAccountDetails
 * element carrying a seq attribute and a RequestBody holding the applicant fields from Root.
 * Changes are saved before the message is written out. A private helper parses an XML string into
 * a namespace-aware DOM and returns null on any failure.
 */
package com.ng.integrations.equifax.api.util;

import com.ng.integrations.equifax.api.V2.request.HeadersDTO;
import com.ng.integrations.equifax.api.V2.request.Root;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPBodyElement;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class CreateSoapRequestEquifax {

	private static final Logger log = LoggerFactory.getLogger(CreateSoapRequestEquifax.class);

	/**
	 * The passed message is changed in place, and the elements are appended to its existing body.
	 * Calling this twice on the same message therefore produces two InquiryRequest elements.
	 */
	public static String createSoapEnvelope(SOAPMessage soapMessage, Root request, HeadersDTO headersDto)
			throws SOAPException, IOException {

		// SOAP Part
		SOAPPart soapPart = soapMessage.getSOAPPart();

		// Every child below is added with the literal prefix "ns", and that prefix only resolves
		// because of this declaration on the envelope. Changing myNamespace without changing those
		// literals would leave the prefixes undeclared.
		String myNamespace = "ns";
		String myNamespaceURI = "http://services.equifax.com/eport/ws/schemas/1.0";

		// SOAP Envelope
		SOAPEnvelope envelope = soapPart.getEnvelope();
		envelope.addNamespaceDeclaration(myNamespace, myNamespaceURI);

		SOAPBody soapBody = envelope.getBody();
		QName inquiryRequestQName = new QName(myNamespaceURI, "InquiryRequest");

		// Add InquiryRequest element to SOAP body
		SOAPBodyElement inquiryRequestElement = soapBody.addBodyElement(inquiryRequestQName);

		// Child elements appear in the output in the order they are added here, so the header
		// fields follow this fixed sequence.
		SOAPElement requestHeaderElement = inquiryRequestElement.addChildElement("RequestHeader", "ns");
		requestHeaderElement.addChildElement("CustomerId", "ns").addTextNode(headersDto.getCustomerId());
		requestHeaderElement.addChildElement("UserId", "ns").addTextNode(headersDto.getUserId());
		requestHeaderElement.addChildElement("Password", "ns").addTextNode(headersDto.getPassword());
		requestHeaderElement.addChildElement("MemberNumber", "ns").addTextNode(headersDto.getMemberNumber());
		requestHeaderElement.addChildElement("SecurityCode", "ns").addTextNode(headersDto.getSecurityCode());
		requestHeaderElement.addChildElement("ProductCode", "ns").addTextNode(headersDto.getProductCode());
		requestHeaderElement.addChildElement("ProductVersion", "ns").addTextNode(headersDto.getProductVersion());
		requestHeaderElement.addChildElement("ReportFormat", "ns").addTextNode(headersDto.getReportFormat());
		// CustRefField is added without a text node, so it is serialized as an empty element.
		requestHeaderElement.addChildElement("CustRefField", "ns");

		// AccountDetails (with seq attribute)
		SOAPElement requestAccountDetailsElement = inquiryRequestElement.addChildElement("RequestAccountDetails", "ns");
		// The attribute QName has only a local name, so seq carries no namespace; String.valueOf
		// turns a seq of 1 into "1".
		requestAccountDetailsElement.addAttribute(new QName("seq"),
				String.valueOf(request.getRequestAccountDetails().getSeq()));
		requestAccountDetailsElement.addChildElement("BranchIDMFI", "ns")
				.addTextNode(request.getRequestAccountDetails().getBranchIDMFI());

		// Request Body
		SOAPElement requestBodyElement = inquiryRequestElement.addChildElement("RequestBody", "ns");
		requestBodyElement.addChildElement("InquiryPurpose", "ns")
				.addTextNode(request.getRequestBody().getInquiryPurpose());
		requestBodyElement.addChildElement("FullName", "ns").addTextNode(request.getRequestBody().getFullName());
		requestBodyElement.addChildElement("FirstName", "ns").addTextNode(request.getRequestBody().getFirstName());
		requestBodyElement.addChildElement("MiddleName", "ns"); // Empty tag
		requestBodyElement.addChildElement("LastName", "ns").addTextNode(request.getRequestBody().getLastName());
		requestBodyElement.addChildElement("AddrLine1", "ns").addTextNode(request.getRequestBody().getAddrLine1());
		requestBodyElement.addChildElement("State", "ns").addTextNode(request.getRequestBody().getState());
		requestBodyElement.addChildElement("Postal", "ns").addTextNode(request.getRequestBody().getPostal());
		requestBodyElement.addChildElement("DOB", "ns").addTextNode(request.getRequestBody().getDob());
		requestBodyElement.addChildElement("Gender", "ns").addTextNode(request.getRequestBody().getGender());
		// NationalIdCard and PANId are written only when non-null; the other applicant fields are
		// always written.
		if (request.getRequestBody().getNationalIdCard() != null) {
			requestBodyElement.addChildElement("NationalIdCard", "ns")
					.addTextNode(request.getRequestBody().getNationalIdCard());
		}
		if (request.getRequestBody().getPanId() != null) {
			requestBodyElement.addChildElement("PANId", "ns").addTextNode(request.getRequestBody().getPanId());
		}
		requestBodyElement.addChildElement("MobilePhone", "ns").addTextNode(request.getRequestBody().getMobilePhone());

		// The request body must have non-null FamilyDetails and AdditionalNameInfo, because both
		// are dereferenced here without a check.
		SOAPElement familyDetailsElement = requestBodyElement.addChildElement("FamilyDetails", "ns");
		SOAPElement additionalNameInfoElement = familyDetailsElement.addChildElement("AdditionalNameInfo", "ns");
		additionalNameInfoElement.addChildElement("AdditionalName", "ns")
				.addTextNode(request.getRequestBody().getFamilyDetails().getAdditionalNameInfo().getAdditionalName());
		additionalNameInfoElement.addChildElement("AdditionalNameType", "ns").addTextNode(
				request.getRequestBody().getFamilyDetails().getAdditionalNameInfo().getAdditionalNameType());

		// This empty RequestAccountDetails sits inside RequestBody, separate from the seq-bearing
		// one directly under InquiryRequest. It is followed by InquiryCommonAccountDetails, which
		// holds an empty InquiryAccount.
		requestBodyElement.addChildElement("RequestAccountDetails", "ns");
		SOAPElement inquiryCommonAccountDetailsElement = requestBodyElement
				.addChildElement("InquiryCommonAccountDetails", "ns");
		inquiryCommonAccountDetailsElement.addChildElement("InquiryAccount", "ns");

		// Save changes to the SOAP message
		soapMessage.saveChanges();

		// writeTo serializes the whole envelope, and toString decodes the bytes with the platform
		// default charset.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		soapMessage.writeTo(out);

		return out.toString();
	}

	/**
	 * Namespace awareness lets prefixed names such as "ns:" resolve to their URIs. The feature
	 * setting sits inside the try, so a parser that rejects the feature also makes this return
	 * null, just like a parse error.
	 */
	private static Document convertStringToDocument(String xmlStr) {
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		documentBuilderFactory.setNamespaceAware(true);

		try {
			// Refuse DOCTYPE declarations to prevent external entity resolution
			documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			return documentBuilderFactory.newDocumentBuilder().parse(new InputSource(new StringReader(xmlStr)));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
