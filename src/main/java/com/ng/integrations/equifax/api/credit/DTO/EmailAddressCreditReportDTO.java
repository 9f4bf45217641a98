/*
 * Holds one email entry, with its sequence value, address and type kept as plain strings.
 */
package com.ng.integrations.equifax.api.credit.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
class EmailAddressCreditReportDTO {
    /**
     * The key is lowercase "seq"; Jackson matches keys case-sensitively by default, so it is
     * distinct from the "Seq" used on phone entries.
     */
    @JsonProperty("seq")
    private String seq;
    @JsonProperty("Email")
    private String email;
    @JsonProperty("EmailType")
    private String emailType;

    @JsonProperty("seq")
    public void setSeq(String seq) {
        this.seq = seq;
    }

    @JsonProperty("Email")
    public void setEmail(String email) {
        this.email = email;
    }

    @JsonProperty("EmailType")
    public void setEmailType(String emailType) {
        this.emailType = emailType;
    }
}
