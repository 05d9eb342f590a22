// Stand-in for the Tencent navigation SDK's protocol Point (a JCE struct): a point in 1e-6 degrees.
package com.tencent.map.ama.protocol.common;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Point extends JceStruct {

    public int latitude;
    public int longitude;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(latitude, 0);
        os.write(longitude, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        latitude = is.read(latitude, 0, false);
        longitude = is.read(longitude, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(latitude, "latitude").display(longitude, "longitude");
    }
}
