/*
 * Header of an EquifaxRequestDTO, carrying account credentials, the report format and the product
 * selection under capitalized JSON keys.
 */
package com.ng.integrations.equifax.api.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class RequestHeaderDTO {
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

    /**
     * Being an int, an absent ProductVersion deserializes to 0; the credit-report header holds the
     * same key as a String.
     */
    @JsonProperty("ProductVersion")
    public int productVersion;

    @JsonProperty("ReportFormat")
    public String reportFormat;

    /**
     * A list, so one request can name several product codes.
     */
    @JsonProperty("ProductCode")
    public List<String> productCode;

    @JsonProperty("CustRefField")
    public String custRefField;
}
