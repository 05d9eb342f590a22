/*
 * Holds an explanation record for a walking route and converts it to and from the JCE tagged form.
 * writeTo writes its seven fields under tags 0 to 6, and readFrom reads them back under the same
 * tags. Samples built in the static block tell the reader the element types of the two lists and
 * the type of tips. equals compares all seven fields, clone gives a shallow copy, and the two
 * display methods print in tag order.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WalkRouteExplain extends JceStruct implements Cloneable {
    // Sample values that tell the reader the types to decode for each field.
    public static ArrayList<GlobalLink> globalLinkTemplates = new ArrayList<>();
    public static WalkExplainTips tipsTemplate;
    /**
     * Filled in the static block with one sample String, so the reader decodes detail_ids as a
     * list of strings.
     */
    public static ArrayList<String> detailIdTemplates;
    public long exp_routeid = 0;
    public ArrayList<GlobalLink> global_links = null;
    /**
     * A separate field: writeTo writes it as it stands under tag 3, and nothing shown here sets it
     * from the size of global_links.
     */
    public int global_links_length = 0;
    public WalkExplainTips tips = null;
    public ArrayList<String> detail_ids = null;
    public int type = 0;
    /**
     * A long in this struct, read and written under tag 0, unlike the String routeid in WalkRoute.
     */
    public long routeid = 0;

    public Object clone() {
        try {
            return (WalkRouteExplain) super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(this.routeid, "routeid");
        displayer.display(this.type, "type");
        displayer.display(this.global_links, "global_links");
        displayer.display(this.global_links_length, "global_links_length");
        displayer.display(this.tips, "tips");
        displayer.display(this.detail_ids, "detail_ids");
        displayer.display(this.exp_routeid, "exp_routeid");
    }

    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.displaySimple(this.routeid, true);
        displayer.displaySimple(this.type, true);
        displayer.displaySimple(this.global_links, true);
        displayer.displaySimple(this.global_links_length, true);
        displayer.displaySimple(this.tips, true);
        displayer.displaySimple(this.detail_ids, true);
        displayer.displaySimple(this.exp_routeid, false);
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        WalkRouteExplain walkRouteExplain = (WalkRouteExplain) obj;
        if (!JceUtil.equals(this.routeid, walkRouteExplain.routeid) || !JceUtil.equals(this.type, walkRouteExplain.type) || !JceUtil.equals(this.global_links, walkRouteExplain.global_links) || !JceUtil.equals(this.global_links_length, walkRouteExplain.global_links_length) || !JceUtil.equals(this.tips, walkRouteExplain.tips) || !JceUtil.equals(this.detail_ids, walkRouteExplain.detail_ids) || !JceUtil.equals(this.exp_routeid, walkRouteExplain.exp_routeid)) {
            return false;
        }
        return true;
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash value.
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
     * Every tag is optional. Numeric fields pass their current value as the fallback, so a stream
     * lacking tag 6 leaves exp_routeid at 0 on a new instance.
     */
    public void readFrom(JceInputStream input) {
        this.routeid = input.read(this.routeid, 0, false);
        this.type = input.read(this.type, 1, false);
        this.global_links = (ArrayList) input.read(globalLinkTemplates, 2, false);
        this.global_links_length = input.read(this.global_links_length, 3, false);
        this.tips = (WalkExplainTips) input.b(tipsTemplate, 4, false);
        this.detail_ids = (ArrayList) input.read(detailIdTemplates, 5, false);
        this.exp_routeid = input.read(this.exp_routeid, 6, false);
    }

    /**
     * Numbers are always written. global_links, tips and detail_ids are written only when they are
     * not null, so a null list drops tag 2 or tag 5 from the stream, while an empty list is still
     * written.
     */
    public void writeTo(JceOutputStream output) {
        output.write(this.routeid, 0);
        output.write(this.type, 1);
        ArrayList<GlobalLink> globalLinks = this.global_links;
        if (globalLinks != null) {
            output.write(globalLinks, 2);
        }
        output.write(this.global_links_length, 3);
        WalkExplainTips walkExplainTips = this.tips;
        if (walkExplainTips != null) {
            output.write(walkExplainTips, 4);
        }
        ArrayList<String> detailIds = this.detail_ids;
        if (detailIds != null) {
            output.write(detailIds, 5);
        }
        output.write(this.exp_routeid, 6);
    }

    static {
        globalLinkTemplates.add(new GlobalLink());
        tipsTemplate = new WalkExplainTips();
        detailIdTemplates = new ArrayList<>();
        detailIdTemplates.add("");
    }
}
