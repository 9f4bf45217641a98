/*
 * Package-private credit-report address entry. Unlike InquiryAddress, it uses the Seq key and a
 * single AddressType string, and Lombok generates accessors for its private fields.
 */
package com.ng.integrations.equifax.api.credit.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
class InquiryAddressCreditReportDTO {
    @JsonProperty("Seq")
    private String seq;
    @JsonProperty("AddressLine1")
    private String addressLine1;
    @JsonProperty("State")
    private String state;
    @JsonProperty("Postal")
    private String postal;
    @JsonProperty("AddressType")
    private String addressType;
}
