/*
 * Jackson-mapped phone entry; Lombok @Data generates its accessors, and each JSON key is fixed by
 * its annotation.
 */
package com.ng.integrations.equifax.api.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class InquiryPhoneDTO{

    @JsonProperty("seq")
    private String seq;
    @JsonProperty("Number")
  private String number;
    @JsonProperty("PhoneType")
  private List<String> phoneType;
}
