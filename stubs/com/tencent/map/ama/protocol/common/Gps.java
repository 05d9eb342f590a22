// Stand-in for the Tencent navigation SDK's protocol Gps (a JCE struct): one GPS fix sent with a route request.
// The app only carries it inside the route search structs; it has no fields of its own here.
package com.tencent.map.ama.protocol.common;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Gps extends JceStruct {

    @Override
    public void writeTo(JceOutputStream os) {
    }

    @Override
    public void readFrom(JceInputStream is) {
    }
}
