/*
 * Holds a JSON payload whose RequestHeader, RequestBody and Score keys Jackson binds to these
 * fields, with accessors generated by Lombok's @Data.
 */
package com.ng.integrations.equifax.api.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.ArrayList;

@Data
public class SoftPullDTO {
    @JsonProperty("RequestHeader")
    public RequestHeaderDTO requestHeader;

    @JsonProperty("RequestBody")
    public RequestBody_SP requestBody;

    /**
     * Score is read as a JSON array, and the field stays null when the key is absent.
     */
    @JsonProperty("Score")
    public ArrayList<Score> score;
}
