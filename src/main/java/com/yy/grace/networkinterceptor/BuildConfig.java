package com.yy.grace.networkinterceptor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.yy.grace.networkinterceptor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1178;
  public static final String VERSION_NAME = "1.1.41-no-cronet";

  public static final String SdkVersion = "1.1.41-no-cronet";
}
