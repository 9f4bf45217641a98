/*
 * Carries MFI details: an additional search field, branch and Kendral IDs as strings, and a nested
 * family details object.
 */
package com.ng.integrations.equifax.api.credit.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Jackson creates the object through this no-argument constructor and then fills each property
 * through the annotated setters below.
 */
@NoArgsConstructor
@Data
class MfiDetailsDTO {
    @JsonProperty("AdditionalSearchField")
    private String additionalSearchField;
    @JsonProperty("BranchIDMFI")
    private String branchIDMFI;
    @JsonProperty("KendralIDMFI")
    private String kendralIDMFI;
    @JsonProperty("FamilyDetails")
    private FamilyDetailsDTO familyDetails;

    @JsonProperty("AdditionalSearchField")
    public void setAdditionalSearchField(String additionalSearchField) {
        this.additionalSearchField = additionalSearchField;
    }

    @JsonProperty("BranchIDMFI")
    public void setBranchIDMFI(String branchIDMFI) {
        this.branchIDMFI = branchIDMFI;
    }

    @JsonProperty("KendralIDMFI")
    public void setKendralIDMFI(String kendralIDMFI) {
        this.kendralIDMFI = kendralIDMFI;
    }

    /**
     * Stores the given reference as is, with no copy, so later changes to that object show up
     * here.
     */
    @JsonProperty("FamilyDetails")
    public void setFamilyDetails(FamilyDetailsDTO familyDetails) {
        this.familyDetails = familyDetails;
    }
}
