// Stand-in for the Tencent navigation SDK's protocol Fee (a JCE struct): one item of a taxi fare estimate.
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Fee extends JceStruct {

    public String name = "";
    public int fee;

    @Override
    public void writeTo(JceOutputStream os) {
        if (name != null) os.write(name, 0);
        os.write(fee, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        name = is.readString(0, false);
        fee = is.read(fee, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(name, "name").display(fee, "fee");
    }
}
