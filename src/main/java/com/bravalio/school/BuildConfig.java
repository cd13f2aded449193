package com.bravalio.school;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bravalio.school";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 313;
  public static final String VERSION_NAME = "2.8.31";
}
