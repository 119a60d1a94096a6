package com.dormeria.bbfs;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dormeria.bbfs";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "wdj";
  public static final int VERSION_CODE = 20020;
  public static final String VERSION_NAME = "2.2.0";
}
