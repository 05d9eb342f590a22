// Stand-in for ZXingLite's decode-format sets, under the shrunk name the app imports (h.m.a.n):
// e is the QR-code-only set.
package h.m.a;

import java.util.Collections;
import java.util.Set;

public final class n_2 {
    public static final Set<String> e = Collections.singleton("QR_CODE");

    private n_2() {
    }
}
