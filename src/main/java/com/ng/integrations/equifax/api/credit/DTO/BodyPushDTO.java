/*
 * Wraps one combined credit report under the JSON key "Request"; Lombok supplies the getter,
 * equals, hashCode and toString.
 */
package com.ng.integrations.equifax.api.credit.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class BodyPushDTO {
    @JsonProperty("Request")
    private CombinedCreditReportDTO reqBody;

    @JsonProperty("Request")
    public void setReqBody(CombinedCreditReportDTO reqBody) {
        this.reqBody = reqBody;
    }
}
