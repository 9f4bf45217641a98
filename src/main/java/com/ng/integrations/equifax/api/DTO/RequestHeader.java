package com.ng.integrations.equifax.api.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class RequestHeader {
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

    @JsonProperty("ProductVersion")
    public int productVersion;

    @JsonProperty("ReportFormat")
    public String reportFormat;

    @JsonProperty("ProductCode")
    public String productCode;

    @JsonProperty("CustRefField")
    public int custRefField;
}
