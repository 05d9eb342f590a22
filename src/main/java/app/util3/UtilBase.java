package app.util3;

/** Base of the static helper classes; holds only the shared log tag. */
public class UtilBase {
    public static final String TAG = "util";
}
