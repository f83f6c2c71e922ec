package com.example.mariam.winner_v22;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "sampledev.dominos.calculator";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "5.3.3";
  public static final int VERSION_CODE = 36;
}
