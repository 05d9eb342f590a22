// Stand-in for the Tencent navigation SDK's protocol WalkRouteSegment (a JCE struct): one segment of a walking route.
// The app only carries it inside the route search structs; it has no fields of its own here.
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WalkRouteSegment extends JceStruct {

    @Override
    public void writeTo(JceOutputStream os) {
    }

    @Override
    public void readFrom(JceInputStream is) {
    }
}
