/*
 * Holds a walking route request as a JCE struct: the start and dest structs, a pass list, a gps
 * list, string and numeric fields, two flags and the trans_data_v2 map. writeTo emits its 21
 * fields under tags 0 to 20, and readFrom reads them under the same tags, so each field's tag must
 * match in both. The static samples tell the reader the struct types, the element types of the two
 * lists and the key and value types of the map. display, displaySimple and equals walk the fields
 * in tag order, and clone gives a shallow copy.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Gps;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class WalkRouteReq extends JceStruct implements Cloneable {
    // Sample values that tell the reader the types to decode for each field.
    public static SimplePOIRequestInfo startTemplate = new SimplePOIRequestInfo();
    public static SimplePOIRequestInfo destTemplate = new SimplePOIRequestInfo();
    public static ArrayList<SimplePOIRequestInfo> passTemplates = new ArrayList<>();
    public static ArrayList<Gps> gpsTemplates;
    /**
     * Filled in the static block with one entry, whose String key and byte[] value tell the reader
     * the key and value types of trans_data_v2.
     */
    public static Map<String, byte[]> transDataTemplate;
    public String angle = "";
    public String city = "";
    public String now_routeid = "";
    public String reason = "";
    public String routeid = "";
    public String third_party_name = "";
    public String status = "";
    public int cloud_ver = 0;
    public boolean bNeedUrl = false;
    public int maptype = 0;
    public int adsorb_len = 0;
    public int yawp = 0;
    /**
     * Starts at -1 rather than 0. Because readFrom passes the current value as the fallback, a
     * fresh request decoded from a stream without tag 11 keeps sref at -1, and writeTo always
     * writes it.
     */
    public int sref = -1;
    public int mt = 0;
    public SimplePOIRequestInfo start = null;
    public SimplePOIRequestInfo dest = null;
    public ArrayList<SimplePOIRequestInfo> pass = null;
    public ArrayList<Gps> gps = null;
    /**
     * Starts at -1.0f. Like sref, it survives a stream that lacks its tag (14) and is written even
     * when left at -1.0f.
     */
    public float phone_dir = -1.0f;
    public boolean from_third_party_jump = false;
    public Map<String, byte[]> trans_data_v2 = null;

    /**
     * Object.clone copies references, so the copy shares start, dest, pass, gps and trans_data_v2
     * with this request. Because the class implements Cloneable, the catch is not reached in
     * practice.
     */
    public Object clone() {
        try {
            return (WalkRouteReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(this.start, "start");
        displayer.display(this.dest, "dest");
        displayer.display(this.city, "city");
        displayer.display(this.maptype, "maptype");
        displayer.display(this.bNeedUrl, "bNeedUrl");
        displayer.display(this.angle, "angle");
        displayer.display(this.reason, "reason");
        displayer.display(this.adsorb_len, "adsorb_len");
        displayer.display(this.routeid, "routeid");
        displayer.display(this.now_routeid, "now_routeid");
        displayer.display(this.yawp, "yawp");
        displayer.display(this.sref, "sref");
        displayer.display(this.pass, "pass");
        displayer.display(this.gps, "gps");
        displayer.display(this.phone_dir, "phone_dir");
        displayer.display(this.from_third_party_jump, "from_third_party_jump");
        displayer.display(this.third_party_name, "third_party_name");
        displayer.display(this.status, "status");
        displayer.display(this.mt, "mt");
        displayer.display(this.cloud_ver, "cloud_ver");
        displayer.display(this.trans_data_v2, "trans_data_v2");
    }

    /**
     * Same order as display, without field names. Every call passes true except the last one, for
     * trans_data_v2, which passes false.
     */
    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.displaySimple(this.start, true);
        displayer.displaySimple(this.dest, true);
        displayer.displaySimple(this.city, true);
        displayer.displaySimple(this.maptype, true);
        displayer.displaySimple(this.bNeedUrl, true);
        displayer.displaySimple(this.angle, true);
        displayer.displaySimple(this.reason, true);
        displayer.displaySimple(this.adsorb_len, true);
        displayer.displaySimple(this.routeid, true);
        displayer.displaySimple(this.now_routeid, true);
        displayer.displaySimple(this.yawp, true);
        displayer.displaySimple(this.sref, true);
        displayer.displaySimple(this.pass, true);
        displayer.displaySimple(this.gps, true);
        displayer.displaySimple(this.phone_dir, true);
        displayer.displaySimple(this.from_third_party_jump, true);
        displayer.displaySimple(this.third_party_name, true);
        displayer.displaySimple(this.status, true);
        displayer.displaySimple(this.mt, true);
        displayer.displaySimple(this.cloud_ver, true);
        displayer.displaySimple(this.trans_data_v2, false);
    }

    /**
     * Compares all 21 fields with JceUtil.equals in tag order and returns false at the first
     * difference. A null argument returns false at once.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        WalkRouteReq walkRouteReq = (WalkRouteReq) obj;
        if (!JceUtil.equals(this.start, walkRouteReq.start) || !JceUtil.equals(this.dest, walkRouteReq.dest) || !JceUtil.equals(this.city, walkRouteReq.city) || !JceUtil.equals(this.maptype, walkRouteReq.maptype) || !JceUtil.equals(this.bNeedUrl, walkRouteReq.bNeedUrl) || !JceUtil.equals(this.angle, walkRouteReq.angle) || !JceUtil.equals(this.reason, walkRouteReq.reason) || !JceUtil.equals(this.adsorb_len, walkRouteReq.adsorb_len) || !JceUtil.equals(this.routeid, walkRouteReq.routeid) || !JceUtil.equals(this.now_routeid, walkRouteReq.now_routeid) || !JceUtil.equals(this.yawp, walkRouteReq.yawp) || !JceUtil.equals(this.sref, walkRouteReq.sref) || !JceUtil.equals(this.pass, walkRouteReq.pass) || !JceUtil.equals(this.gps, walkRouteReq.gps) || !JceUtil.equals(this.phone_dir, walkRouteReq.phone_dir) || !JceUtil.equals(this.from_third_party_jump, walkRouteReq.from_third_party_jump) || !JceUtil.equals(this.third_party_name, walkRouteReq.third_party_name) || !JceUtil.equals(this.status, walkRouteReq.status) || !JceUtil.equals(this.mt, walkRouteReq.mt) || !JceUtil.equals(this.cloud_ver, walkRouteReq.cloud_ver) || !JceUtil.equals(this.trans_data_v2, walkRouteReq.trans_data_v2)) {
            return false;
        }
        return true;
    }

    /**
     * Prints a stack trace on every call and returns 0 for every instance.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Reads tags 0 to 20 in order, each as optional. Strings come from readString. The ints, the
     * float phone_dir and the two booleans take the field's current value as the fallback, so a
     * stream without tag 4 leaves bNeedUrl false on a fresh request.
     */
    public void readFrom(JceInputStream input) {
        this.start = (SimplePOIRequestInfo) input.b(startTemplate, 0, false);
        this.dest = (SimplePOIRequestInfo) input.b(destTemplate, 1, false);
        this.city = input.readString(2, false);
        this.maptype = input.read(this.maptype, 3, false);
        this.bNeedUrl = input.read(this.bNeedUrl, 4, false);
        this.angle = input.readString(5, false);
        this.reason = input.readString(6, false);
        this.adsorb_len = input.read(this.adsorb_len, 7, false);
        this.routeid = input.readString(8, false);
        this.now_routeid = input.readString(9, false);
        this.yawp = input.read(this.yawp, 10, false);
        this.sref = input.read(this.sref, 11, false);
        this.pass = (ArrayList) input.read(passTemplates, 12, false);
        this.gps = (ArrayList) input.read(gpsTemplates, 13, false);
        this.phone_dir = input.read(this.phone_dir, 14, false);
        this.from_third_party_jump = input.read(this.from_third_party_jump, 15, false);
        this.third_party_name = input.readString(16, false);
        this.status = input.readString(17, false);
        this.mt = input.read(this.mt, 18, false);
        this.cloud_ver = input.read(this.cloud_ver, 19, false);
        // The single-entry sample map gives the reader String keys and byte[] values for tag 20.
        this.trans_data_v2 = (Map) input.read(transDataTemplate, 20, false);
    }

    /**
     * Writes tags 0 to 20 in ascending order to match readFrom. Reference fields are written only
     * when not null, so a missing start or dest simply omits tag 0 or 1. Primitives are always
     * written, including the -1 defaults of sref and phone_dir.
     */
    public void writeTo(JceOutputStream output) {
        SimplePOIRequestInfo start = this.start;
        if (start != null) {
            output.write(start, 0);
        }
        SimplePOIRequestInfo dest = this.dest;
        if (dest != null) {
            output.write(dest, 1);
        }
        String city = this.city;
        if (city != null) {
            output.write(city, 2);
        }
        output.write(this.maptype, 3);
        output.write(this.bNeedUrl, 4);
        String angle = this.angle;
        if (angle != null) {
            output.write(angle, 5);
        }
        String reason = this.reason;
        if (reason != null) {
            output.write(reason, 6);
        }
        output.write(this.adsorb_len, 7);
        String routeid = this.routeid;
        if (routeid != null) {
            output.write(routeid, 8);
        }
        String nowRouteid = this.now_routeid;
        if (nowRouteid != null) {
            output.write(nowRouteid, 9);
        }
        output.write(this.yawp, 10);
        output.write(this.sref, 11);
        ArrayList<SimplePOIRequestInfo> pass = this.pass;
        if (pass != null) {
            output.write(pass, 12);
        }
        ArrayList<Gps> gps = this.gps;
        if (gps != null) {
            output.write(gps, 13);
        }
        output.write(this.phone_dir, 14);
        output.write(this.from_third_party_jump, 15);
        String thirdPartyName = this.third_party_name;
        if (thirdPartyName != null) {
            output.write(thirdPartyName, 16);
        }
        String status = this.status;
        if (status != null) {
            output.write(status, 17);
        }
        output.write(this.mt, 18);
        output.write(this.cloud_ver, 19);
        // A null map leaves tag 20 out of the stream, while an empty map is still written.
        Map<String, byte[]> transData = this.trans_data_v2;
        if (transData != null) {
            output.write(transData, 20);
        }
    }

    static {
        // Runs once at class load. It adds one SimplePOIRequestInfo to passTemplates, creates
        // gpsTemplates with one Gps, and creates the one-entry map, so every list and map template
        // holds exactly one sample before readFrom can use it.
        passTemplates.add(new SimplePOIRequestInfo());
        gpsTemplates = new ArrayList<>();
        gpsTemplates.add(new Gps());
        transDataTemplate = new HashMap();
        transDataTemplate.put("", new byte[]{0});
    }
}
