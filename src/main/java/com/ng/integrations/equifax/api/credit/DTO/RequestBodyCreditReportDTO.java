/*
 * Holds the JSON body of a credit report inquiry. Jackson binds each capitalized JSON key to the
 * field of the same name, and Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString. The @NotEmpty constraints take effect only when a Bean Validation validator checks the
 * object.
 */
package com.ng.integrations.equifax.api.credit.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ng.integrations.equifax.api.V2.request.InquiryCommonAccountDetails;

import java.util.List;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class RequestBodyCreditReportDTO {

    @JsonProperty(value = "InquiryPurpose")
    @NotEmpty(message = "InquiryPurpose can not be null")
    private String  InquiryPurpose;

    /**
     * Kept as a string, so no numeric check happens when the JSON is bound.
     */
    @JsonProperty(value = "TransactionAmount")
    private String  TransactionAmount;

    @JsonProperty(value = "FullName")
    private String  FullName;

    @JsonProperty(value = "FirstName")
    private String  FirstName;

    @JsonProperty(value = "MiddleName")
    private String  MiddleName;

    @JsonProperty(value = "LastName")
    private String  LastName;

    @JsonProperty(value = "InquiryAddresses")
    @NotEmpty(message = "InquiryAddresses cannot be empty")
    private List<InquiryAddressCreditReportDTO> InquiryAddresses;

    @JsonProperty(value = "InquiryPhones")
    private List<InquiryPhoneCreditReportDTO>   InquiryPhones;

    @JsonProperty(value = "EmailAddresses")
    private List<EmailAddressCreditReportDTO>   EmailAddresses;

    @JsonProperty(value = "IDDetails")
    private List<IDDetailCreditReportDTO>       IDDetails;

    /**
     * No date format is enforced here; the value only has to be present and non-empty.
     */
    @JsonProperty(value = "DOB")
    @NotEmpty(message = "DOB can not be empty")
    private String  DOB;

    @JsonProperty(value = "Gender")
    private String  Gender;

    @JsonProperty(value = "InquiryCommonAccountDetails")
    private InquiryCommonAccountDetails    InquiryCommonAccountDetails;

    @JsonProperty(value = "MFIDetails")
    private MfiDetailsDTO   MFIDetails;
}
