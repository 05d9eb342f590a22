/*
 * A destination as a main node, optional sub-nodes and an area outline of coordinates, with
 * equality and hashing over all three fields. Both lists compare element by element in order
 * through ArrayList.equals, so the same points in a different order make two instances unequal.
 */
package com.tencent.pangu.mapbase.common;

import android.os.Build;

import java.util.ArrayList;
import java.util.Objects;

public class DestinationInfo {
    public DestinationNode mainNode;
    public ArrayList<DestinationNode> subNodes;
    public ArrayList<GeoCoordinate> area;

    public DestinationNode getMainNode() {
        return this.mainNode;
    }

    public void setMainNode(DestinationNode mainNode) {
        this.mainNode = mainNode;
    }

    public ArrayList<DestinationNode> getSubNodes() {
        return this.subNodes;
    }

    public void setSubNodes(ArrayList<DestinationNode> subNodes) {
        this.subNodes = subNodes;
    }

    public ArrayList<GeoCoordinate> getArea() {
        return this.area;
    }

    public void setArea(ArrayList<GeoCoordinate> area) {
        this.area = area;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj != null && obj.getClass() == DestinationInfo.class) {
            // java.util.Objects exists only from API level 19, so older devices fall back to
            // Object's identity equality here.
            if (Build.VERSION.SDK_INT < 19) {
                return super.equals(obj);
            }
            DestinationInfo destinationInfo = (DestinationInfo) obj;
            if (!Objects.equals(this.mainNode, destinationInfo.mainNode) || !Objects.equals(this.subNodes, destinationInfo.subNodes) || !Objects.equals(this.area, destinationInfo.area)) {
                result = false;
            }
            return result;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This version check mirrors the one in equals, so objects that compare equal also hash
        // alike on every API level.
        if (Build.VERSION.SDK_INT < 19) {
            return super.hashCode();
        }
        return Objects.hash(this.mainNode, this.subNodes, this.area);
    }
}
