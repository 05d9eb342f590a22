// Stand-in for the Umeng push SDK (com.umeng.message, a remote push service not served by a registry): called members only.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean success, String message);
    }
}
