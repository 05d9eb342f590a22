// Stand-in for LitePal (org.litepal, not served by Maven Central here).
package org.litepal.crud.async;

import org.litepal.crud.callback.CountCallback;

import java.util.concurrent.Callable;

public class CountExecutor extends AsyncExecutor<Integer, CountCallback> {
    public CountExecutor(Callable<Integer> work) {
        super(work);
    }

    @Override
    protected void deliver(CountCallback callback, Integer result) {
        callback.onFinish(result);
    }
}
