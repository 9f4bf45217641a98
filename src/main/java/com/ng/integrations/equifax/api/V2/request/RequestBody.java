/*
 * Holds the person and inquiry fields that Jackson's XML mapper reads from or writes to a
 * RequestBody element, with each field bound to a fixed element name such as InquiryPurpose or
 * PANId. Every field starts null after the no-argument constructor and is filled through the
 * setters, which Jackson also uses when reading XML; FamilyDetails and InquiryCommonAccountDetails
 * hang beneath it as nested objects. equals, hashCode and toString all walk the same fifteen
 * fields in the same order, so a field added here must be added to all three to keep them
 * consistent. Root wraps one instance of this class next to the account details.
 */
package com.ng.integrations.equifax.api.V2.request;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

public class RequestBody {
    // fields in equifax request XML
    @JacksonXmlProperty(localName = "InquiryPurpose")
    private String inquiryPurpose;
    @JacksonXmlProperty(localName = "FullName")
    private String fullName;
    @JacksonXmlProperty(localName = "FirstName")
    private String firstName;
    @JacksonXmlProperty(localName = "MiddleName")
    private String middleName;
    @JacksonXmlProperty(localName = "LastName")
    private String lastName;
    @JacksonXmlProperty(localName = "FamilyDetails")
    private FamilyDetails familyDetails;
    @JacksonXmlProperty(localName = "AddrLine1")
    private String addrLine1;
    @JacksonXmlProperty(localName = "State")
    private String state;
    @JacksonXmlProperty(localName = "Postal")
    private String postal;
    @JacksonXmlProperty(localName = "DOB")
    private String dob;
    @JacksonXmlProperty(localName = "Gender")
    private String gender;
    @JacksonXmlProperty(localName = "NationalIdCard")
    private String nationalIdCard;
    @JacksonXmlProperty(localName = "PANId")
    private String panId;
    @JacksonXmlProperty(localName = "MobilePhone")
    private String mobilePhone;
    @JacksonXmlProperty(localName = "InquiryCommonAccountDetails")
    private InquiryCommonAccountDetails inquiryCommonAccountDetails;
    
 // constructor
 			public RequestBody() {
 				// default
 			}

 			public String getInquiryPurpose() {
 				return this.inquiryPurpose;
 			}

 			public String getFullName() {
 				return this.fullName;
 			}

 			public String getFirstName() {
 				return this.firstName;
 			}

 			public String getMiddleName() {
 				return this.middleName;
 			}

 			public String getLastName() {
 				return this.lastName;
 			}

 			public FamilyDetails getFamilyDetails() {
 				return this.familyDetails;
 			}

 			public String getAddrLine1() {
 				return this.addrLine1;
 			}

 			public String getState() {
 				return this.state;
 			}

 			public String getPostal() {
 				return this.postal;
 			}

 			public String getDob() {
 				return this.dob;
 			}

 			public String getGender() {
 				return this.gender;
 			}

 			public String getNationalIdCard() {
 				return this.nationalIdCard;
 			}

 			public String getPanId() {
 				return this.panId;
 			}

 			public String getMobilePhone() {
 				return this.mobilePhone;
 			}

 			public InquiryCommonAccountDetails getInquiryCommonAccountDetails() {
 				return this.inquiryCommonAccountDetails;
 			}

 			/**
 			 * Each setter repeats its field's localName so that reading and writing use one
 			 * element name; if the field and setter annotations were edited apart, the two sides
 			 * could disagree on the name.
 			 */
 			@JacksonXmlProperty(localName = "InquiryPurpose")
 			public void setInquiryPurpose(final String inquiryPurpose) {
 				this.inquiryPurpose = inquiryPurpose;
 			}

 			@JacksonXmlProperty(localName = "FullName")
 			public void setFullName(final String fullName) {
 				this.fullName = fullName;
 			}

 			@JacksonXmlProperty(localName = "FirstName")
 			public void setFirstName(final String firstName) {
 				this.firstName = firstName;
 			}

 			@JacksonXmlProperty(localName = "MiddleName")
 			public void setMiddleName(final String middleName) {
 				this.middleName = middleName;
 			}

 			@JacksonXmlProperty(localName = "LastName")
 			public void setLastName(final String lastName) {
 				this.lastName = lastName;
 			}

 			@JacksonXmlProperty(localName = "FamilyDetails")
 			public void setFamilyDetails(final FamilyDetails familyDetails) {
 				this.familyDetails = familyDetails;
 			}

 			@JacksonXmlProperty(localName = "AddrLine1")
 			public void setAddrLine1(final String addrLine1) {
 				this.addrLine1 = addrLine1;
 			}

 			@JacksonXmlProperty(localName = "State")
 			public void setState(final String state) {
 				this.state = state;
 			}

 			@JacksonXmlProperty(localName = "Postal")
 			public void setPostal(final String postal) {
 				this.postal = postal;
 			}

 			@JacksonXmlProperty(localName = "DOB")
 			public void setDob(final String dob) {
 				this.dob = dob;
 			}

 			@JacksonXmlProperty(localName = "Gender")
 			public void setGender(final String gender) {
 				this.gender = gender;
 			}

 			@JacksonXmlProperty(localName = "NationalIdCard")
 			public void setNationalIdCard(final String nationalIdCard) {
 				this.nationalIdCard = nationalIdCard;
 			}

 			@JacksonXmlProperty(localName = "PANId")
 			public void setPanId(final String panId) {
 				this.panId = panId;
 			}

 			@JacksonXmlProperty(localName = "MobilePhone")
 			public void setMobilePhone(final String mobilePhone) {
 				this.mobilePhone = mobilePhone;
 			}

 			@JacksonXmlProperty(localName = "InquiryCommonAccountDetails")
 			public void setInquiryCommonAccountDetails(final InquiryCommonAccountDetails inquiryCommonAccountDetails) {
 				this.inquiryCommonAccountDetails = inquiryCommonAccountDetails;
 			}

 			/**
 			 * Two RequestBody objects are equal only when all fifteen fields match, compared
 			 * null-safely: two nulls count as equal, a null against a value does not, and non-null
 			 * values use their own equals. The nested objects are compared through their own
 			 * equals, so their classes decide whether structurally identical children count as
 			 * equal.
 			 */
 			@Override
 			public boolean equals(final Object o) {
 				// The same reference returns true at once, before any field is read.
 				if (o == this) return true;
 				// This also rejects null, since instanceof is false for a null argument.
 				if (!(o instanceof RequestBody)) return false;
 				final RequestBody other = (RequestBody) o;
 				// Asking the other object's canEqual lets a subclass that overrides canEqual
 				// refuse equality with a plain RequestBody, so a.equals(b) and b.equals(a) stay in
 				// agreement.
 				if (!other.canEqual(this)) return false;
 				final Object this$inquiryPurpose = this.getInquiryPurpose();
 				final Object other$inquiryPurpose = other.getInquiryPurpose();
 				// This pattern repeats for every field below: a null on this side requires a null
 				// on the other side, otherwise equals decides; the first mismatch returns false
 				// without checking later fields.
 				if (this$inquiryPurpose == null ? other$inquiryPurpose != null : !this$inquiryPurpose.equals(other$inquiryPurpose)) return false;
 				final Object this$fullName = this.getFullName();
 				final Object other$fullName = other.getFullName();
 				if (this$fullName == null ? other$fullName != null : !this$fullName.equals(other$fullName)) return false;
 				final Object this$firstName = this.getFirstName();
 				final Object other$firstName = other.getFirstName();
 				if (this$firstName == null ? other$firstName != null : !this$firstName.equals(other$firstName)) return false;
 				final Object this$middleName = this.getMiddleName();
 				final Object other$middleName = other.getMiddleName();
 				if (this$middleName == null ? other$middleName != null : !this$middleName.equals(other$middleName)) return false;
 				final Object this$lastName = this.getLastName();
 				final Object other$lastName = other.getLastName();
 				if (this$lastName == null ? other$lastName != null : !this$lastName.equals(other$lastName)) return false;
 				final Object this$familyDetails = this.getFamilyDetails();
 				final Object other$familyDetails = other.getFamilyDetails();
 				if (this$familyDetails == null ? other$familyDetails != null : !this$familyDetails.equals(other$familyDetails)) return false;
 				final Object this$addrLine1 = this.getAddrLine1();
 				final Object other$addrLine1 = other.getAddrLine1();
 				if (this$addrLine1 == null ? other$addrLine1 != null : !this$addrLine1.equals(other$addrLine1)) return false;
 				final Object this$state = this.getState();
 				final Object other$state = other.getState();
 				if (this$state == null ? other$state != null : !this$state.equals(other$state)) return false;
 				final Object this$postal = this.getPostal();
 				final Object other$postal = other.getPostal();
 				if (this$postal == null ? other$postal != null : !this$postal.equals(other$postal)) return false;
 				final Object this$dob = this.getDob();
 				final Object other$dob = other.getDob();
 				if (this$dob == null ? other$dob != null : !this$dob.equals(other$dob)) return false;
 				final Object this$gender = this.getGender();
 				final Object other$gender = other.getGender();
 				if (this$gender == null ? other$gender != null : !this$gender.equals(other$gender)) return false;
 				final Object this$nationalIdCard = this.getNationalIdCard();
 				final Object other$nationalIdCard = other.getNationalIdCard();
 				if (this$nationalIdCard == null ? other$nationalIdCard != null : !this$nationalIdCard.equals(other$nationalIdCard)) return false;
 				final Object this$panId = this.getPanId();
 				final Object other$panId = other.getPanId();
 				if (this$panId == null ? other$panId != null : !this$panId.equals(other$panId)) return false;
 				final Object this$mobilePhone = this.getMobilePhone();
 				final Object other$mobilePhone = other.getMobilePhone();
 				if (this$mobilePhone == null ? other$mobilePhone != null : !this$mobilePhone.equals(other$mobilePhone)) return false;
 				final Object this$inquiryCommonAccountDetails = this.getInquiryCommonAccountDetails();
 				final Object other$inquiryCommonAccountDetails = other.getInquiryCommonAccountDetails();
 				if (this$inquiryCommonAccountDetails == null ? other$inquiryCommonAccountDetails != null : !this$inquiryCommonAccountDetails.equals(other$inquiryCommonAccountDetails)) return false;
 				return true;
 			}

 			/**
 			 * Returns true for RequestBody and any subclass; a subclass that adds fields would
 			 * override this to accept only its own type, which makes the check in equals fail
 			 * across the two types.
 			 */
 			protected boolean canEqual(final Object other) {
 				return other instanceof RequestBody;
 			}

 			/**
 			 * Hashes the same fields that equals compares, so equal objects get equal hashes. It
 			 * starts at 1 and, for each field in declaration order, multiplies by 59 and adds that
 			 * field's hash, or 43 for null, letting int overflow wrap silently. Example: with
 			 * inquiryPurpose "A" (hash 65) and fullName null, 1*59+65=124, then 124*59+43=7359,
 			 * and so on for the remaining fields. Because each position is weighted differently,
 			 * swapping values between two fields generally changes the result.
 			 */
 			@Override
 			public int hashCode() {
 				final int PRIME = 59;
 				int result = 1;
 				final Object $inquiryPurpose = this.getInquiryPurpose();
 				result = result * PRIME + ($inquiryPurpose == null ? 43 : $inquiryPurpose.hashCode());
 				final Object $fullName = this.getFullName();
 				result = result * PRIME + ($fullName == null ? 43 : $fullName.hashCode());
 				final Object $firstName = this.getFirstName();
 				result = result * PRIME + ($firstName == null ? 43 : $firstName.hashCode());
 				final Object $middleName = this.getMiddleName();
 				result = result * PRIME + ($middleName == null ? 43 : $middleName.hashCode());
 				final Object $lastName = this.getLastName();
 				result = result * PRIME + ($lastName == null ? 43 : $lastName.hashCode());
 				final Object $familyDetails = this.getFamilyDetails();
 				result = result * PRIME + ($familyDetails == null ? 43 : $familyDetails.hashCode());
 				final Object $addrLine1 = this.getAddrLine1();
 				result = result * PRIME + ($addrLine1 == null ? 43 : $addrLine1.hashCode());
 				final Object $state = this.getState();
 				result = result * PRIME + ($state == null ? 43 : $state.hashCode());
 				final Object $postal = this.getPostal();
 				result = result * PRIME + ($postal == null ? 43 : $postal.hashCode());
 				final Object $dob = this.getDob();
 				result = result * PRIME + ($dob == null ? 43 : $dob.hashCode());
 				final Object $gender = this.getGender();
 				result = result * PRIME + ($gender == null ? 43 : $gender.hashCode());
 				final Object $nationalIdCard = this.getNationalIdCard();
 				result = result * PRIME + ($nationalIdCard == null ? 43 : $nationalIdCard.hashCode());
 				final Object $panId = this.getPanId();
 				result = result * PRIME + ($panId == null ? 43 : $panId.hashCode());
 				final Object $mobilePhone = this.getMobilePhone();
 				result = result * PRIME + ($mobilePhone == null ? 43 : $mobilePhone.hashCode());
 				final Object $inquiryCommonAccountDetails = this.getInquiryCommonAccountDetails();
 				result = result * PRIME + ($inquiryCommonAccountDetails == null ? 43 : $inquiryCommonAccountDetails.hashCode());
 				return result;
 			}

 			/**
 			 * Builds the text from the getters in declaration order, printing "null" for unset
 			 * fields and each nested object through its own toString; every value, including DOB,
 			 * PANId, NationalIdCard and MobilePhone, appears in full.
 			 */
 			@Override
 			public String toString() {
 				return "RequestBody(inquiryPurpose=" + this.getInquiryPurpose() + ", fullName=" + this.getFullName() + ", firstName=" + this.getFirstName() + ", middleName=" + this.getMiddleName() + ", lastName=" + this.getLastName()
 						+ ", familyDetails=" + this.getFamilyDetails() + ", addrLine1=" + this.getAddrLine1() + ", state=" + this.getState() + ", postal=" + this.getPostal() + ", dob=" + this.getDob() + ", gender=" + this.getGender()
 						+ ", nationalIdCard=" + this.getNationalIdCard() + ", panId=" + this.getPanId() + ", mobilePhone=" + this.getMobilePhone() + ", inquiryCommonAccountDetails=" + this.getInquiryCommonAccountDetails() + ")";
 			}
}
