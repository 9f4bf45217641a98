package com.ng.integrations.equifax.api.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class InquiryRequest {
    @JsonProperty("RequestHeader")
    public RequestHeader requestHeader;
    @JsonProperty("RequestBody")
    public RequestBody requestBody;

}
