/*
 * Holds a walking route as a JCE struct and converts it to and from the tagged binary form.
 * writeTo emits its 23 fields under tags 0 to 22, and readFrom reads them back under the same
 * tags, so the two methods must keep the same tag for each field. The static sample objects are
 * built once at class load and passed to the reader so it knows which element types to decode for
 * the list and struct fields. display and displaySimple print the fields in tag order for
 * debugging, equals compares all of them, and clone gives a shallow copy.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WalkRoute extends JceStruct implements Cloneable {
    // Sample values that tell the reader the types to decode for each field.
    public static ArrayList<WalkRouteSegment> segmentTemplates = new ArrayList<>();
    public static StartEndInfo startInfoTemplate;
    public static StartEndInfo endInfoTemplate;
    public static ArrayList<WalkMarker> markerTemplates;
    public static SubwayEntranceAndExit subwayTemplate;
    public static ArrayList<RouteLink> linkTemplates;
    /**
     * Instance fields start as empty strings, zeros and nulls. readFrom passes each numeric
     * field's current value as the fallback, so these starting values are what a fresh route keeps
     * for any numeric tag the stream lacks.
     */
    public int cross_num = 0;
    public String coors = "";
    public String route_distance_tip = "";
    public String routeid = "";
    public String special_seg = "";
    public String tag = "";
    public int time = 0;
    public int distance = 0;
    public ArrayList<WalkRouteSegment> vSegs = null;
    public StartEndInfo startInfo = null;
    public StartEndInfo endInfo = null;
    public int crosswalk_num = 0;
    public int light_num = 0;
    public int overpass_num = 0;
    public int underpass_num = 0;
    public int kcal = 0;
    public ArrayList<WalkMarker> vMarkers = null;
    public int step_num = 0;
    public SubwayEntranceAndExit subway_start = null;
    public ArrayList<RouteLink> explain_links = null;
    public int has_outer_road = 0;
    public int rope_num = 0;
    public int ferry_num = 0;

    public String getTag() {
        return this.tag;
    }

    /**
     * Object.clone copies field references, so the copy shares vSegs, vMarkers, explain_links,
     * startInfo, endInfo and subway_start with this route. Because the class implements Cloneable,
     * the catch branch is not taken in practice.
     */
    public Object clone() {
        try {
            return (WalkRoute) super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    /**
     * Prints each field with its name through one JceDisplayer, in tag order rather than
     * declaration order. The indent argument i is handed to the displayer unchanged.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(this.coors, "coors");
        displayer.display(this.distance, "distance");
        displayer.display(this.time, "time");
        displayer.display(this.vSegs, "vSegs");
        displayer.display(this.startInfo, "startInfo");
        displayer.display(this.endInfo, "endInfo");
        displayer.display(this.crosswalk_num, "crosswalk_num");
        displayer.display(this.light_num, "light_num");
        displayer.display(this.overpass_num, "overpass_num");
        displayer.display(this.underpass_num, "underpass_num");
        displayer.display(this.routeid, "routeid");
        displayer.display(this.kcal, "kcal");
        displayer.display(this.vMarkers, "vMarkers");
        displayer.display(this.route_distance_tip, "route_distance_tip");
        displayer.display(this.special_seg, "special_seg");
        displayer.display(this.step_num, "step_num");
        displayer.display(this.cross_num, "cross_num");
        displayer.display(this.tag, "tag");
        displayer.display(this.subway_start, "subway_start");
        displayer.display(this.explain_links, "explain_links");
        displayer.display(this.has_outer_road, "has_outer_road");
        displayer.display(this.rope_num, "rope_num");
        displayer.display(this.ferry_num, "ferry_num");
    }

    /**
     * Prints the same fields in the same order as display, but without names. Every call passes
     * true except the final one for ferry_num, which passes false.
     */
    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.displaySimple(this.coors, true);
        displayer.displaySimple(this.distance, true);
        displayer.displaySimple(this.time, true);
        displayer.displaySimple(this.vSegs, true);
        displayer.displaySimple(this.startInfo, true);
        displayer.displaySimple(this.endInfo, true);
        displayer.displaySimple(this.crosswalk_num, true);
        displayer.displaySimple(this.light_num, true);
        displayer.displaySimple(this.overpass_num, true);
        displayer.displaySimple(this.underpass_num, true);
        displayer.displaySimple(this.routeid, true);
        displayer.displaySimple(this.kcal, true);
        displayer.displaySimple(this.vMarkers, true);
        displayer.displaySimple(this.route_distance_tip, true);
        displayer.displaySimple(this.special_seg, true);
        displayer.displaySimple(this.step_num, true);
        displayer.displaySimple(this.cross_num, true);
        displayer.displaySimple(this.tag, true);
        displayer.displaySimple(this.subway_start, true);
        displayer.displaySimple(this.explain_links, true);
        displayer.displaySimple(this.has_outer_road, true);
        displayer.displaySimple(this.rope_num, true);
        displayer.displaySimple(this.ferry_num, false);
    }

    /**
     * Checks the fields in tag order with JceUtil.equals and returns false at the first pair that
     * differs. A null argument returns false before any field is read.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        WalkRoute walkRoute = (WalkRoute) obj;
        if (!JceUtil.equals(this.coors, walkRoute.coors) || !JceUtil.equals(this.distance, walkRoute.distance) || !JceUtil.equals(this.time, walkRoute.time) || !JceUtil.equals(this.vSegs, walkRoute.vSegs) || !JceUtil.equals(this.startInfo, walkRoute.startInfo) || !JceUtil.equals(this.endInfo, walkRoute.endInfo) || !JceUtil.equals(this.crosswalk_num, walkRoute.crosswalk_num) || !JceUtil.equals(this.light_num, walkRoute.light_num) || !JceUtil.equals(this.overpass_num, walkRoute.overpass_num) || !JceUtil.equals(this.underpass_num, walkRoute.underpass_num) || !JceUtil.equals(this.routeid, walkRoute.routeid) || !JceUtil.equals(this.kcal, walkRoute.kcal) || !JceUtil.equals(this.vMarkers, walkRoute.vMarkers) || !JceUtil.equals(this.route_distance_tip, walkRoute.route_distance_tip) || !JceUtil.equals(this.special_seg, walkRoute.special_seg) || !JceUtil.equals(this.step_num, walkRoute.step_num) || !JceUtil.equals(this.cross_num, walkRoute.cross_num) || !JceUtil.equals(this.tag, walkRoute.tag) || !JceUtil.equals(this.subway_start, walkRoute.subway_start) || !JceUtil.equals(this.explain_links, walkRoute.explain_links) || !JceUtil.equals(this.has_outer_road, walkRoute.has_outer_road) || !JceUtil.equals(this.rope_num, walkRoute.rope_num) || !JceUtil.equals(this.ferry_num, walkRoute.ferry_num)) {
            return false;
        }
        return true;
    }

    /**
     * Each call creates an exception, catches it, prints its stack trace and returns 0. As a
     * result every WalkRoute hashes to the same value, which stays consistent with equals but puts
     * all instances in one bucket.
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
     * Reads every field as optional (false), under the same tag writeTo uses, from tag 0 for coors
     * up to tag 22 for ferry_num. Numeric reads take the field's current value as the fallback, so
     * a stream with no tag 21 leaves rope_num at 0 on a fresh route. List and struct fields take
     * their types from the static templates, not from the instance fields.
     */
    public void readFrom(JceInputStream input) {
        this.coors = input.readString(0, false);
        this.distance = input.read(this.distance, 1, false);
        this.time = input.read(this.time, 2, false);
        this.vSegs = (ArrayList) input.read(segmentTemplates, 3, false);
        this.startInfo = (StartEndInfo) input.b(startInfoTemplate, 4, false);
        this.endInfo = (StartEndInfo) input.b(endInfoTemplate, 5, false);
        this.crosswalk_num = input.read(this.crosswalk_num, 6, false);
        this.light_num = input.read(this.light_num, 7, false);
        this.overpass_num = input.read(this.overpass_num, 8, false);
        this.underpass_num = input.read(this.underpass_num, 9, false);
        this.routeid = input.readString(10, false);
        this.kcal = input.read(this.kcal, 11, false);
        this.vMarkers = (ArrayList) input.read(markerTemplates, 12, false);
        this.route_distance_tip = input.readString(13, false);
        this.special_seg = input.readString(14, false);
        this.step_num = input.read(this.step_num, 15, false);
        this.cross_num = input.read(this.cross_num, 16, false);
        this.tag = input.readString(17, false);
        this.subway_start = (SubwayEntranceAndExit) input.b(subwayTemplate, 18, false);
        this.explain_links = (ArrayList) input.read(linkTemplates, 19, false);
        this.has_outer_road = input.read(this.has_outer_road, 20, false);
        this.rope_num = input.read(this.rope_num, 21, false);
        this.ferry_num = input.read(this.ferry_num, 22, false);
    }

    /**
     * Writes the fields in ascending tag order to match readFrom. Each reference field is copied
     * to a local and written only when it is not null, so a null string, list or struct leaves its
     * tag out of the stream. Primitive fields are always written, even when they are 0.
     */
    public void writeTo(JceOutputStream output) {
        String coors = this.coors;
        if (coors != null) {
            output.write(coors, 0);
        }
        output.write(this.distance, 1);
        output.write(this.time, 2);
        ArrayList<WalkRouteSegment> vSegs = this.vSegs;
        if (vSegs != null) {
            output.write(vSegs, 3);
        }
        StartEndInfo startInfo = this.startInfo;
        if (startInfo != null) {
            output.write(startInfo, 4);
        }
        StartEndInfo endInfo = this.endInfo;
        if (endInfo != null) {
            output.write(endInfo, 5);
        }
        output.write(this.crosswalk_num, 6);
        output.write(this.light_num, 7);
        output.write(this.overpass_num, 8);
        output.write(this.underpass_num, 9);
        String routeid = this.routeid;
        if (routeid != null) {
            output.write(routeid, 10);
        }
        output.write(this.kcal, 11);
        ArrayList<WalkMarker> vMarkers = this.vMarkers;
        if (vMarkers != null) {
            output.write(vMarkers, 12);
        }
        String routeDistanceTip = this.route_distance_tip;
        if (routeDistanceTip != null) {
            output.write(routeDistanceTip, 13);
        }
        String specialSeg = this.special_seg;
        if (specialSeg != null) {
            output.write(specialSeg, 14);
        }
        output.write(this.step_num, 15);
        output.write(this.cross_num, 16);
        String tag = this.tag;
        if (tag != null) {
            output.write(tag, 17);
        }
        SubwayEntranceAndExit subwayEntranceAndExit = this.subway_start;
        if (subwayEntranceAndExit != null) {
            output.write(subwayEntranceAndExit, 18);
        }
        ArrayList<RouteLink> explainLinks = this.explain_links;
        if (explainLinks != null) {
            output.write(explainLinks, 19);
        }
        output.write(this.has_outer_road, 20);
        output.write(this.rope_num, 21);
        output.write(this.ferry_num, 22);
    }

    static {
        // Runs once at class load. It puts one WalkRouteSegment into segmentTemplates, creates the
        // two StartEndInfo samples and the subway sample, and gives markerTemplates and
        // linkTemplates one element each. After this, every template used by readFrom is non-null.
        segmentTemplates.add(new WalkRouteSegment());
        startInfoTemplate = new StartEndInfo();
        endInfoTemplate = new StartEndInfo();
        markerTemplates = new ArrayList<>();
        markerTemplates.add(new WalkMarker());
        subwayTemplate = new SubwayEntranceAndExit();
        linkTemplates = new ArrayList<>();
        linkTemplates.add(new RouteLink());
    }
}
