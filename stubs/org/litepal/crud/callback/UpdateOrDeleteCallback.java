// Stand-in for LitePal (org.litepal, not served by Maven Central here): callback of an async call.
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
