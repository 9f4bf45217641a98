/*
 * Package-private ID entry for credit reports; it differs from IDDetail in its capitalized Seq key
 * and in private fields behind Lombok accessors.
 */
package com.ng.integrations.equifax.api.credit.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
class IDDetailCreditReportDTO {
    @JsonProperty("Seq")
    private String seq;
    @JsonProperty("IDType")
    private String iDType;
    @JsonProperty("IDValue")
    private String iDValue;
    @JsonProperty("Source")
    private String source;
}
