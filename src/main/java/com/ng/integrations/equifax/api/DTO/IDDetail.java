/*
 * ID entry for an Equifax request; Jackson maps its four string fields to the seq, IDType, IDValue
 * and Source keys.
 */
package com.ng.integrations.equifax.api.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class IDDetail {
    @JsonProperty("seq")
    public String seq;
    @JsonProperty("IDType")
    public String iDType;
    @JsonProperty("IDValue")
    public String iDValue;
    @JsonProperty("Source")
    public String source;
}
