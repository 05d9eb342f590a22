// Stand-in for LitePal (org.litepal, not served by Maven Central here): callback of an async call.
package org.litepal.crud.callback;

import java.util.List;

public interface FindMultiCallback {
    <T> void onFinish(List<T> list);
}
