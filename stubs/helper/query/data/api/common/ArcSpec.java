// Stand-in for the Tencent navigation SDK's enum lookup helper: the constant whose SDK value is the one given.
package helper.query.data.api.common;

import com.tencent.navix.api.model.NavEnum;

public final class ArcSpec {

    private ArcSpec() {
    }

    /** The constant of values whose asValue() equals value; null when none does. */
    public static <E extends NavEnum<?>> E fromValue(E[] values, Object value) {
        if (values == null) return null;
        for (E e : values) {
            if (e != null && e.asValue() != null && e.asValue().equals(value)) return e;
        }
        return null;
    }
}
