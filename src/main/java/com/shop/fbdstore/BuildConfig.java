package com.shop.fbdstore;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralvivik.fbdstore";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 240;
  public static final String VERSION_NAME = "2.4.0";
  public static final String API_URL = "https://admin.shop.example/v1/";
  public static final String BASE_URL = "https://admin.shop.example/";
}
