package com.tech.android;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.mytripcoordinator.tourcoordinator";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mtc";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.0.7mtc";
  public static final String AppName = "mtc";
  public static final String ApiUrl = "http://api.company.example";
  public static final String AppUserName = "APP_USERNAME";
  public static final String AppPassword = "APP_PASSWORD";
  public static final int APP_TYPE = 1;
}
