/*
 * Wraps a single AdditionalNameInfo so that Jackson XML writes it as an AdditionalNameInfo child
 * element.
 */
package com.ng.integrations.equifax.api.V2.request;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import lombok.Data;

@Data
public class FamilyDetails {

    /**
     * The field is a single object, not a collection, so there is no list wrapper to remove here.
     */
    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "AdditionalNameInfo")
    private AdditionalNameInfo additionalNameInfo;

}
