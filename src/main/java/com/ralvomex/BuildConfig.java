package com.ralvomex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralvomex";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 219082006;
  public static final String VERSION_NAME = "2021.04.15.01";
}
