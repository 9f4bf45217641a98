/*
 * Credit-report request header holding user credentials, a customer reference and the product
 * selection; ProductVersion is a String here, whereas RequestHeaderDTO uses an int.
 */
package com.ng.integrations.equifax.api.credit.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class RequestHeaderCreditReportDTO {
    @JsonProperty("UserId")
    private String userId;
    @JsonProperty("Password")
    private String password;
    @JsonProperty("CustRefField")
    private String custRefField;
    @JsonProperty("ProductCode")
    private List<String> productCode;
    @JsonProperty("ProductVersion")
    private String productVersion;
}
