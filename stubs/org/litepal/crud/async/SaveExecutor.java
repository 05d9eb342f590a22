// Stand-in for LitePal (org.litepal, not served by Maven Central here).
package org.litepal.crud.async;

import org.litepal.crud.callback.SaveCallback;

import java.util.concurrent.Callable;

public class SaveExecutor extends AsyncExecutor<Boolean, SaveCallback> {
    public SaveExecutor(Callable<Boolean> work) {
        super(work);
    }

    @Override
    protected void deliver(SaveCallback callback, Boolean result) {
        callback.onFinish(result);
    }
}
