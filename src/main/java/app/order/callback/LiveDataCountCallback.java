/*
 * Bridges a LitePal asynchronous count query to a LiveData by posting each finished count, so
 * observers receive it on the main thread.
 */
package app.order.callback;

import androidx.lifecycle.MutableLiveData;

import org.litepal.crud.callback.CountCallback;

public final class LiveDataCountCallback implements CountCallback {

    private final MutableLiveData liveData;

    public LiveDataCountCallback(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onFinish(int result) {
        liveData.postValue(result);
    }
}
