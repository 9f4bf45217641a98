/*
 * Public-field phone entry shaped like InquiryPhoneDTO; the unannotated seq maps under its own
 * field name.
 */
package com.ng.integrations.equifax.api.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.ArrayList;

@Data
public class InquiryPhone_SP {
    public String seq;
    @JsonProperty("Number")
    public String number;
    @JsonProperty("PhoneType")
    public ArrayList<String> phoneType;
}
