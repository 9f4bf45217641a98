/*
 * Top-level Equifax request, which Jackson writes as RequestHeader and RequestBody JSON objects.
 */
package com.ng.integrations.equifax.api.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class EquifaxRequestDTO {
    @JsonProperty("RequestHeader")
    public RequestHeaderDTO requestHeader;
    @JsonProperty("RequestBody")
    public RequestBody requestBody;

}
