/*
 * Holds the header values sent with a request; Jackson reads and writes each field under the
 * capitalized JSON key in its annotation.
 */
package com.ng.integrations.equifax.api.V2.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString for all nine fields, which are also
 * public and settable directly.
 */
@Data
public class HeadersDTO {

    @JsonProperty("CustomerId")
    public String customerId;

    @JsonProperty("UserId")
    public String userId;

    @JsonProperty("Password")
    public String password;

    @JsonProperty("MemberNumber")
    public String memberNumber;

    @JsonProperty("SecurityCode")
    public String securityCode;

    @JsonProperty("ProductCode")
    public String productCode;

    @JsonProperty("ProductVersion")
    public String productVersion;

    @JsonProperty("ReportFormat")
    public String reportFormat;

    @JsonProperty("CustRefField")
    public String custRefField;
}
