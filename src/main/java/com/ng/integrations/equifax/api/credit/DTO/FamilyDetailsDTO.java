/*
 * Carries one additional-name entry from JSON with capitalized keys as three strings, filled
 * through the setters below, while Lombok adds getters, equals, hashCode and toString.
 */
package com.ng.integrations.equifax.api.credit.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class FamilyDetailsDTO {
    @JsonProperty("Seq")
    private String seq;
    @JsonProperty("AdditionalName")
    private String additionalName;
    @JsonProperty("AdditionalNameType")
    private String additionalNameType;

    /**
     * Lombok skips setters already written, so these are the ones used, each repeating its field's
     * key.
     */
    @JsonProperty("Seq")
    public void setSeq(String seq) {
        this.seq = seq;
    }

    @JsonProperty("AdditionalName")
    public void setAdditionalName(String additionalName) {
        this.additionalName = additionalName;
    }

    @JsonProperty("AdditionalNameType")
    public void setAdditionalNameType(String additionalNameType) {
        this.additionalNameType = additionalNameType;
    }
}
