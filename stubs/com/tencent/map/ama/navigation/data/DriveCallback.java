// Stand-in for the Tencent navigation SDK's DriveCallback: receives the drive guidance engine's events (type and
// payload); true when handled.
package com.tencent.map.ama.navigation.data;

public interface DriveCallback {

    boolean onCallback(int type, byte[] data, int dataLen);
}
