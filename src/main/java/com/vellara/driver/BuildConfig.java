package com.vellara.driver;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "cn.vellara.travel.driver.jiangnan";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "jiangnan";

  public static final int VERSION_CODE = 50;

  public static final String VERSION_NAME = "2.0.31";

  public static final Boolean IS_BDT = false;

  public static final String TENANTID = "1743651121415";

  public static final String TTS_APPID = "YOUR_TTS_APPID";
}
