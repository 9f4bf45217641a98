package com.ng.integrations.constants;

public class EquifaxConstants {

  /** Key of the setting that, when "true", makes the Equifax endpoints answer from the sample files. */
  public static final String EQUIFAX_MOCK_FLAG = "equifax.mock.flag";
}
