// Stand-in for the Tencent navigation SDK's INet: the HTTP transport its net manager uses.
package com.tencent.navi.surport.net;

import java.util.HashMap;

public interface INet {

    NetResult get(String url, HashMap<String, String> headers, int timeout, String contentType);

    NetResult post(String url, byte[] data, HashMap<String, String> headers, int timeout, String contentType);
}
