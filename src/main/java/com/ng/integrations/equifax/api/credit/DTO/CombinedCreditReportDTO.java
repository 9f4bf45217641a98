/*
 * Pairs a request header with a request body, which Jackson reads and writes under the keys
 * "RequestHeader" and "RequestBody".
 */
package com.ng.integrations.equifax.api.credit.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class CombinedCreditReportDTO {
    @JsonProperty("RequestHeader")
    private RequestHeaderCreditReportDTO requestHeader;
    @JsonProperty("RequestBody")
    private RequestBodyCreditReportDTO requestBody;

    /**
     * A hand-written setter stops Lombok from generating its own, so this annotation keeps the
     * JSON key bound during deserialization.
     */
    @JsonProperty("RequestHeader")
    public void setRequestHeader(RequestHeaderCreditReportDTO requestHeader) {
        this.requestHeader = requestHeader;
    }

    @JsonProperty("RequestBody")
    public void setRequestBody(RequestBodyCreditReportDTO requestBody) {
        this.requestBody = requestBody;
    }
}
