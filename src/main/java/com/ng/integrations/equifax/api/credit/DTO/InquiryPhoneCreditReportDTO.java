/*
 * Holds one inquiry phone entry, with its sequence, number and phone type as strings bound to
 * capitalized JSON keys.
 */
package com.ng.integrations.equifax.api.credit.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
class InquiryPhoneCreditReportDTO {
    @JsonProperty("Seq")
    private String seq;
    /**
     * Kept as a string, so the number is written out exactly as set, including any leading zeros
     * or separators.
     */
    @JsonProperty("Number")
    private String number;
    @JsonProperty("PhoneType")
    private String phoneType;

    @JsonProperty("Seq")
    public void setSeq(String seq) {
        this.seq = seq;
    }

    @JsonProperty("Number")
    public void setNumber(String number) {
        this.number = number;
    }

    @JsonProperty("PhoneType")
    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }
}
