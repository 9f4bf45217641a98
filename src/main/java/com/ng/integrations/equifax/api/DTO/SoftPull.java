/*
 * Pairs a soft-pull request body with a list of scores under the JSON keys RequestBody and Score.
 */
package com.ng.integrations.equifax.api.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.ArrayList;

@Data
public class SoftPull {
    @JsonProperty("RequestBody")
    public RequestBody_SP requestBody;

    @JsonProperty("Score")
    public ArrayList<Score> score;

    /**
     * With no annotation, Jackson maps this under its own name, custRefField.
     */
    public String custRefField;
}
