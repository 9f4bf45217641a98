/*
 * Wraps a list of FamilyDetailsDTO entries that Jackson reads from or writes to the FamilyDetails
 * JSON key.
 */
package com.ng.integrations.equifax.api.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ng.integrations.equifax.api.credit.DTO.FamilyDetailsDTO;
import lombok.Data;

import java.util.ArrayList;

@Data
public class MFIDetails {
    @JsonProperty("FamilyDetails")
    public ArrayList<FamilyDetailsDTO> familyDetails;
}
