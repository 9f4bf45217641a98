/*
 * Inquiry request payload whose fields Jackson maps to the capitalized JSON keys named in each
 * annotation.
 */
package com.ng.integrations.equifax.api.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.ArrayList;

@Data
public class RequestBody {
    @JsonProperty("InquiryPurpose")
    public int inquiryPurpose;
    @JsonProperty("TransactionAmount")
    public int transactionAmount;
    @JsonProperty("AdditionalSearchField")
    public String additionalSearchField;
    @JsonProperty("FullName")
    public String fullName;
    @JsonProperty("FirstName")
    public String firstName;
    @JsonProperty("LastName")
    public String lastName;
    @JsonProperty("InquiryAddresses")
    public ArrayList<InquiryAddress> inquiryAddresses;
    @JsonProperty("InquiryPhones")
    public ArrayList<InquiryPhoneDTO> inquiryPhones;
    /**
     * Lombok derives accessor names from dOB, while the annotation keeps the JSON key as DOB.
     */
    @JsonProperty("DOB")
    public String dOB;
    @JsonProperty("Gender")
    public String gender;
    @JsonProperty("NationalIdCard")
    public long nationalIdCard;
    @JsonProperty("RationCard")
    public String rationCard;
    @JsonProperty("PANId")
    public String pANId;
    @JsonProperty("PassportId")
    public String passportId;
    @JsonProperty("VoterId")
    public String voterId;
    @JsonProperty("DriverLicense")
    public String driverLicense;
    @JsonProperty("InquiryFieldsDsv")
    public String inquiryFieldsDsv;

}
