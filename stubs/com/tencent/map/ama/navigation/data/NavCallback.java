// Stand-in for the Tencent navigation SDK's NavCallback: receives the walk, bus and bicycle guidance engines' events
// (session, type, extra text and payload); true when handled.
package com.tencent.map.ama.navigation.data;

public interface NavCallback {

    boolean onCallback(int sessionId, int type, String extData, byte[] data);
}
