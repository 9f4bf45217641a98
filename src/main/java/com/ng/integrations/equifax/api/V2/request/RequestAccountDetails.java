/*
 * Account entry written with seq as an XML attribute and BranchIDMFI as a child element.
 */
package com.ng.integrations.equifax.api.V2.request;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import lombok.Data;

@Data
public class RequestAccountDetails {

    /**
     * A primitive int can never be null, so an unset seq holds 0.
     */
    @JacksonXmlProperty(isAttribute = true)
    private int seq;

    @JacksonXmlProperty(localName = "BranchIDMFI")
    private String branchIDMFI;
}
