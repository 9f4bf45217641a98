/*
 * Pairs a score Type with its Version, both sent as JSON strings.
 */
package com.ng.integrations.equifax.api.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class Score {
    @JsonProperty("Type")
    public String type;
    @JsonProperty("Version")
    public String version;
}
