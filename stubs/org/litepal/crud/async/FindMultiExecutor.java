// Stand-in for LitePal (org.litepal, not served by Maven Central here).
package org.litepal.crud.async;

import org.litepal.crud.callback.FindMultiCallback;

import java.util.List;
import java.util.concurrent.Callable;

public class FindMultiExecutor extends AsyncExecutor<List<?>, FindMultiCallback> {
    public FindMultiExecutor(Callable<List<?>> work) {
        super(work);
    }

    @Override
    protected void deliver(FindMultiCallback callback, List<?> result) {
        callback.onFinish(result);
    }
}
