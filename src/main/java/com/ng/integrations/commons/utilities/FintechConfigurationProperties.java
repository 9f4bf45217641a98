/*
 * Holds settings as name-to-value text; Lombok generates its accessors.
 */
package com.ng.integrations.commons.utilities;

import java.util.Map;

import lombok.Data;

@Data
public class FintechConfigurationProperties {
  private Map<String, String> map;
}
