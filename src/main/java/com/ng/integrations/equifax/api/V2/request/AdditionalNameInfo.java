/*
 * Jackson XML bean carrying a name string and its type as AdditionalName and AdditionalNameType
 * elements, with Lombok-generated accessors.
 */
package com.ng.integrations.equifax.api.V2.request;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import lombok.Data;

@Data
public class AdditionalNameInfo {

    @JacksonXmlProperty(localName = "AdditionalName")
    private String additionalName;

    @JacksonXmlProperty(localName = "AdditionalNameType")
    private String additionalNameType;
}
