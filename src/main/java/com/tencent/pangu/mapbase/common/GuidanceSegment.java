/*
 * Describes one guidance step: coordinate start and count, length, action length, traffic light
 * count, intersection, road class, road kinds, main road name, text, lane sections and roundabout.
 * The fields are public and read through getters only. Equality and hashing cover every field
 * except laneSections and roundabout, so two segments that differ only in those compare equal.
 */
package com.tencent.pangu.mapbase.common;

import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class GuidanceSegment {
    public int actionLength;
    public int coorNum;
    public int coorStart;
    public int intersection;
    public ArrayList<LaneSection> laneSections;
    public int length;
    public int lightCount;
    public String mainRoadName;
    public int roadClass;
    public int[] roadKind;
    public Roundabout roundabout;
    public String text;

    public int getLightCount() {
        return this.lightCount;
    }

    public int getCoorStart() {
        return this.coorStart;
    }

    public int getCoorNum() {
        return this.coorNum;
    }

    public int getIntersection() {
        return this.intersection;
    }

    public int getLength() {
        return this.length;
    }

    public int getRoadClass() {
        return this.roadClass;
    }

    public Roundabout getRoundabout() {
        return this.roundabout;
    }

    public ArrayList<LaneSection> getLaneSections() {
        return this.laneSections;
    }

    public int getActionLength() {
        return this.actionLength;
    }

    public String getMainRoadName() {
        return this.mainRoadName;
    }

    public String getText() {
        return this.text;
    }

    public int[] getRoadKind() {
        return this.roadKind;
    }

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != GuidanceSegment.class) {
            return false;
        }
        // Below API level 19, java.util.Objects is missing, so equality falls back to identity.
        // The same object has already returned true above, so distinct instances come out unequal.
        if (Build.VERSION.SDK_INT < 19) {
            return super.equals(o);
        }
        GuidanceSegment guidanceSegment = (GuidanceSegment) o;
        // roadKind is compared by content with Arrays.equals, where two null arrays are equal. The
        // road name and text use Objects.equals, which also accepts nulls.
        if (this.intersection != guidanceSegment.intersection || this.roadClass != guidanceSegment.roadClass || this.length != guidanceSegment.length || this.lightCount != guidanceSegment.lightCount || this.coorStart != guidanceSegment.coorStart || this.coorNum != guidanceSegment.coorNum || this.actionLength != guidanceSegment.actionLength || !Arrays.equals(this.roadKind, guidanceSegment.roadKind) || !Objects.equals(this.mainRoadName, guidanceSegment.mainRoadName) || !Objects.equals(this.text, guidanceSegment.text)) {
            result = false;
        }
        return result;
    }

    public int hashCode() {
        if (Build.VERSION.SDK_INT < 19) {
            return super.hashCode();
        }
        // Nine int and string fields go through Objects.hash. The roadKind content hash is added
        // after a further multiply by 31, matching what equals compares.
        return (Objects.hash(Integer.valueOf(this.intersection), Integer.valueOf(this.roadClass), Integer.valueOf(this.length), Integer.valueOf(this.lightCount), Integer.valueOf(this.coorStart), Integer.valueOf(this.coorNum), Integer.valueOf(this.actionLength), this.mainRoadName, this.text) * 31) + Arrays.hashCode(this.roadKind);
    }
}
