/*
 * Address entry for an Equifax request under the seq, AddressLine1, State and Postal keys.
 * AddressType is a list of strings, unlike the single string in InquiryAddressCreditReportDTO.
 */
package com.ng.integrations.equifax.api.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.ArrayList;

@Data
public class InquiryAddress {
    @JsonProperty("seq")
    public String seq;
    @JsonProperty("AddressLine1")
    public String addressLine1;
    @JsonProperty("State")
    public String state;
    @JsonProperty("Postal")
    public String postal;
    @JsonProperty("AddressType")
    public ArrayList<String> addressType;
}
