package app.build;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belralor.taxidriver";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 471;
  public static final String VERSION_NAME = "4.19.0";
  public static final long BUILD_TIME = 1772766268774L;
}
