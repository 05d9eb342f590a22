package app.qoe;

/**
 * The type Build info.
 */
public final class BuildInfo {
  /**
   * Debug's built or not.
   */
  public static final boolean DEBUG = false;
  /**
   * The constant APPLICATION_ID.
   */
  public static final String APPLICATION_ID = "com.tortelix.library";
  /**
   * A deprecated alias bound to APPLICATION_ID. The two always hold the same value, so change
   * APPLICATION_ID only.
   */
  @Deprecated
  public static final String APPLICATION_ID_LEGACY = APPLICATION_ID;
  /**
   * BUILD_TYPE is Release or Debug.
   */
  public static final String BUILD_TYPE = "release";
  /**
   * The constant FLAVOR.
   */
  public static final String FLAVOR = "";
  /**
   * The constant VERSION_CODE.
   */
  public static final int VERSION_CODE = -1;
  /**
   * The constant CHANNEL.
   */
  public static final String CHANNEL = "";
}
