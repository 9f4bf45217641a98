/*
 * Jackson binding for a soft-pull inquiry request: each field maps to the capitalized JSON key in
 * its annotation, and Lombok's @Data generates accessors, equals, hashCode and toString.
 */
package com.ng.integrations.equifax.api.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.ArrayList;

@Data
public class RequestBody_SP {
    @JsonProperty("InquiryPurpose")
    public String inquiryPurpose;

    @JsonProperty("FirstName")
    public String firstName;

    @JsonProperty("MiddleName")
    public String middleName;

    @JsonProperty("LastName")
    public String lastName;

    /**
     * The date of birth stays an unparsed string, so no date format is checked or enforced here.
     */
    @JsonProperty("DOB")
    public String dOB;

    @JsonProperty("InquiryAddresses")
    public ArrayList<InquiryAddress> inquiryAddresses;

    @JsonProperty("InquiryPhones")
    public ArrayList<InquiryPhone_SP> inquiryPhones;

    @JsonProperty("IDDetails")
    public ArrayList<IDDetail> iDDetails;

    @JsonProperty("MFIDetails")
    public MFIDetails mFIDetails;
}
