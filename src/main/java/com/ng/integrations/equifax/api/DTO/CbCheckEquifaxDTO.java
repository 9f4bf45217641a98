/*
 * Holds one loan applicant's credit-check record as a flat JSON object. Each public String field
 * is bound to one exact JSON key by @JsonProperty, and Lombok's @Data adds accessors, equals,
 * hashCode and toString. Nothing is converted or checked here, so dates, ages, amounts and
 * identifiers stay as the text received, and a key missing from the JSON leaves its field null.
 */
package com.ng.integrations.equifax.api.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class CbCheckEquifaxDTO {

    /**
     * The JSON keys are case-sensitive and differ from the Java names, at least in their first
     * letter. The annotation, not the field name, decides which key is read and written, so a
     * field can be renamed only if its annotation is kept.
     */
    @JsonProperty("CB_Type")
    public String cB_Type;
    @JsonProperty("LoanProposalID")
    public String loanProposalID;
    @JsonProperty("LoanProposalCode")
    public String loanProposalCode;
    @JsonProperty("ProposalDate")
    public String proposalDate;
    @JsonProperty("ApplicationEntryDate")
    public String applicationEntryDate;
    @JsonProperty("ProductID")
    public String productID;
    @JsonProperty("ProductCode")
    public String productCode;
    @JsonProperty("State")
    public String state;
    @JsonProperty("StateCode")
    public String stateCode;
    @JsonProperty("BranchID")
    public String branchID;
    @JsonProperty("TargetID")
    public String targetID;
    @JsonProperty("TargetCode")
    public String targetCode;
    @JsonProperty("ClientID")
    public String clientID;
    @JsonProperty("ClientCode")
    public String clientCode;
    @JsonProperty("ClientName")
    public String clientName;
    /**
     * The co-applicant's name comes in three parts, while the main applicant has only the single
     * ClientName field.
     */
    @JsonProperty("CoApplicant_First_Name")
    public String coApplicant_First_Name;
    @JsonProperty("CoApplicant_Middle_Name")
    public String coApplicant_Middle_Name;
    @JsonProperty("CoApplicant_Last_Name")
    public String coApplicant_Last_Name;
    @JsonProperty("CoApplicant_DOB")
    public String coApplicant_DOB;
    @JsonProperty("Kendra")
    public String kendra;
    @JsonProperty("JoinDate")
    public String joinDate;
    @JsonProperty("TargettingDate")
    public String targettingDate;
    /**
     * The birth date and the age are separate strings, so nothing here keeps Age consistent with
     * DateOfBirth.
     */
    @JsonProperty("DateOfBirth")
    public String dateOfBirth;
    @JsonProperty("Age")
    public String age;
    @JsonProperty("HusbandName")
    public String husbandName;
    @JsonProperty("HNumber")
    public String hNumber;
    @JsonProperty("Street1")
    public String street1;
    @JsonProperty("Panchayat")
    public String panchayat;
    @JsonProperty("LandMark")
    public String landMark;
    @JsonProperty("Village")
    public String village;
    @JsonProperty("Town")
    public String town;
    @JsonProperty("Pincode")
    public String pincode;
    @JsonProperty("District")
    public String district;
    @JsonProperty("PhoneNumber")
    public String phoneNumber;
    @JsonProperty("MobileNumber")
    public String mobileNumber;
    @JsonProperty("Address")
    public String address;
    @JsonProperty("Member_Voter_ID")
    public String member_Voter_ID;
    @JsonProperty("Member_UID")
    public String member_UID;
    @JsonProperty("Member_Ration_Card")
    public String member_Ration_Card;
    @JsonProperty("Member_PAN_Card")
    public String member_PAN_Card;
    /**
     * Each ID type field is followed by its value field, and nothing here checks that one is set
     * when the other is.
     */
    @JsonProperty("ApplicantIDType1")
    public String applicantIDType1;
    @JsonProperty("ApplicantID1")
    public String applicantID1;
    @JsonProperty("ApplicantIDType2")
    public String applicantIDType2;
    @JsonProperty("ApplicantID2")
    public String applicantID2;
    @JsonProperty("PAR")
    public String pAR;
    @JsonProperty("RunDown")
    public String runDown;
    @JsonProperty("Final_Flag")
    public String final_Flag;
    @JsonProperty("ProcessStage")
    public String processStage;
    @JsonProperty("SequenceId")
    public String sequenceId;
    @JsonProperty("FatherName")
    public String fatherName;
    @JsonProperty("MotherName")
    public String motherName;
    @JsonProperty("ClientProductSequenceNo")
    public String clientProductSequenceNo;
    @JsonProperty("CenterID")
    public String centerID;
    /**
     * The requested amount is text, so parsing it into a number, and failing on a non-numeric
     * value, happens wherever this field is read.
     */
    @JsonProperty("LoanAmountRequested")
    public String loanAmountRequested;
    @JsonProperty("CoApplicant_Voter_ID")
    public String coApplicant_Voter_ID;
    @JsonProperty("CoApplicant_UID")
    public String coApplicant_UID;
    @JsonProperty("CoApplicant_Ration_Card")
    public String coApplicant_Ration_Card;
    @JsonProperty("CoApplicant_PAN_Card")
    public String coApplicant_PAN_Card;
    @JsonProperty("CoApplicant_Addition_Type_1")
    public String coApplicant_Addition_Type_1;
    /**
     * These keys use Aditional while the matching type keys use Addition. The annotation values
     * must stay exactly as written to match the JSON.
     */
    @JsonProperty("CoApplicant_Aditional_Number_1")
    public String coApplicant_Aditional_Number_1;
    @JsonProperty("CoApplicant_Addition_Type_2")
    public String coApplicant_Addition_Type_2;
    @JsonProperty("CoApplicant_Aditional_Number_2")
    public String coApplicant_Aditional_Number_2;
    @JsonProperty("CoApplicant_Address_Home")
    public String coApplicant_Address_Home;
    @JsonProperty("CoApplicant_Address_Work")
    public String coApplicant_Address_Work;
    @JsonProperty("CoApplicant_Phone_Number")
    public String coApplicant_Phone_Number;
    @JsonProperty("CoApplicant_Mobile_Number")
    public String coApplicant_Mobile_Number;
    @JsonProperty("CoApplicant_House_Number")
    public String coApplicant_House_Number;
    @JsonProperty("CoApplicant_City")
    public String coApplicant_City;
    @JsonProperty("CoApplicant_District")
    public String coApplicant_District;
    @JsonProperty("CoApplicant_Village")
    public String coApplicant_Village;
    @JsonProperty("CoApplicant_Panchayat")
    public String coApplicant_Panchayat;
    @JsonProperty("CoApplicant_State")
    public String coApplicant_State;
    @JsonProperty("CoApplicant_Pincode")
    public String coApplicant_Pincode;
    @JsonProperty("CoApplicant_Age")
    public String coApplicant_Age;
    @JsonProperty("RRNNo")
    public String rRNNo;
    @JsonProperty("Userid")
    public String userid;
    @JsonProperty("Gender")
    public String gender;
    /**
     * Like every field above, this one is public and also has a Lombok getter and setter, so
     * callers may set it either way.
     */
    @JsonProperty("CreatedBy")
    public String createdBy;
}
