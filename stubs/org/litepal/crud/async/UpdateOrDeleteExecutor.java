// Stand-in for LitePal (org.litepal, not served by Maven Central here).
package org.litepal.crud.async;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.concurrent.Callable;

public class UpdateOrDeleteExecutor extends AsyncExecutor<Integer, UpdateOrDeleteCallback> {
    public UpdateOrDeleteExecutor(Callable<Integer> work) {
        super(work);
    }

    @Override
    protected void deliver(UpdateOrDeleteCallback callback, Integer result) {
        callback.onFinish(result);
    }
}
