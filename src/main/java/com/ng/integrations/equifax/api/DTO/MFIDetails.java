package com.ng.integrations.equifax.api.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.ArrayList;

@Data
public class MFIDetails {
    @JsonProperty("FamilyDetails")
    public ArrayList<FamilyDetail> familyDetails;
}
