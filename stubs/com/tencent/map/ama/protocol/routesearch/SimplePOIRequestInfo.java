// Stand-in for the Tencent navigation SDK's protocol SimplePOIRequestInfo (a JCE struct): a place (start, destination, way point) of a route request.
// The app only carries it inside the route search structs; it has no fields of its own here.
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SimplePOIRequestInfo extends JceStruct {

    @Override
    public void writeTo(JceOutputStream os) {
    }

    @Override
    public void readFrom(JceInputStream is) {
    }
}
