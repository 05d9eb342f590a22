/*
 * Compile-time build constants: debug flag, package name, build type, flavor, version code and
 * version name.
 */
package app.common;

public final class SdkConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE = "com.evterix.dordetec";
  @Deprecated
  public static final String LEGACY_PACKAGE = "com.evterix.dordetec";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.2";
}
