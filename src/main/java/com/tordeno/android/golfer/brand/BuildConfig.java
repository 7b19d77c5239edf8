package com.tordeno.android.golfer.brand;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.example.android.golfer.sampleclub";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 17388;

  public static final String VERSION_NAME = "26.05.28 (20260519.1717)";
}
