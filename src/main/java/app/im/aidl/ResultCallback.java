/*
 * Callback interface reporting progress per URL, and errors with a type code, message and
 * IMException.
 */
package app.im.aidl;

import com.evterix.imlib.impl.IMException;

/**
 * Callback for progress and errors.
 */
public interface ResultCallback {

    public void onProgress(String url, long goalSize, long progress);

    public void onError(int type, String message, IMException conn);

}
