/*
 * Holds an InquiryAccount element typed as Object, so Jackson serializes whatever instance is
 * assigned according to its runtime class.
 */
package com.ng.integrations.equifax.api.V2.request;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import lombok.Data;

@Data
public class InquiryCommonAccountDetails {

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "InquiryAccount")
    private Object inquiryAccount;

}
