// Stand-in for the Tencent navigation SDK's HotRestArea: the next rest area ahead and the one after it, with
// their distances (m).
package com.tencent.map.engine.miscellaneous;

public class HotRestArea {

    private final String foundName;
    private final int foundDistance;
    private final String behindName;
    private final int behindDistance;

    public HotRestArea(String foundName, int foundDistance, String behindName, int behindDistance) {
        this.foundName = foundName;
        this.foundDistance = foundDistance;
        this.behindName = behindName;
        this.behindDistance = behindDistance;
    }

    public String getFoundName() {
        return foundName;
    }

    public int getFoundDistance() {
        return foundDistance;
    }

    public String getBehindName() {
        return behindName;
    }

    public int getBehindDistance() {
        return behindDistance;
    }
}
