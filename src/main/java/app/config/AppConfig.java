/*
 * Holds build constants; as static final primitives and strings they are inlined into the code
 * that reads them at compile time.
 */
package app.config;

public final class AppConfig {

    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.example.business";

    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.example.business";

    public static final String BUILD_TYPE = "release";

    public static final String VERSION_NAME = "";

    public static final int VERSION_CODE = -1;

    public static final String CHANNEL = "";

}
