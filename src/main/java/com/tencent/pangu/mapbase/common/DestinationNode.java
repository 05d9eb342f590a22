/*
 * Adds a region code, address, category and sub-POI type to a RouteNode, and compares by the
 * parent's fields plus these four. The exact-class check in equals means a subclass instance never
 * equals a DestinationNode.
 */
package com.tencent.pangu.mapbase.common;

public class DestinationNode extends RouteNode {
    public int adCode;
    public String address;
    public int categoryId;
    public short subPoiType;

    public short getSubPoiType() {
        return this.subPoiType;
    }

    public void setSubPoiType(short subPoiType) {
        this.subPoiType = subPoiType;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAdCode() {
        return this.adCode;
    }

    public void setAdCode(int adCode) {
        this.adCode = adCode;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj != null && obj.getClass() == DestinationNode.class) {
            if (!super.equals(obj)) {
                return false;
            }
            DestinationNode destinationNode = (DestinationNode) obj;
            if (this.subPoiType != destinationNode.subPoiType) {
                return false;
            }
            if (this.categoryId != destinationNode.categoryId) {
                return false;
            }
            if (this.adCode != destinationNode.adCode) {
                return false;
            }
            // Two null addresses count as equal, while null against a non-null address is unequal.
            String address = this.address;
            String otherAddress = destinationNode.address;
            if (address != null) {
                result = address.equals(otherAddress);
            } else if (otherAddress != null) {
                result = false;
            }
            return result;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int adCodeHash = 0;
        // Example: with a parent hash of 0, subPoiType 1, categoryId 2 and a null address, the
        // chain gives ((0*31+1)*31+2)*31+0 = 1023, then 31*1023 = 31713.
        int hashCode = 31 * ((((((super.hashCode() * 31) + this.subPoiType) * 31) + this.categoryId) * 31) + (this.address != null ? this.address.hashCode() : 0));
        // An adCode of 0 adds nothing, so with adCode 5 the example above returns 31718.
        if (this.adCode != 0) {
            adCodeHash = this.adCode;
        }
        return hashCode + adCodeHash;
    }

    @Override
    public String toString() {
        // The cast prints subPoiType as a number; the parent's fields are not part of this text.
        return "DestinationNode{subPoiType=" + ((int) this.subPoiType) + ", categoryId=" + this.categoryId + ", address='" + this.address + "', adCode=" + this.adCode + '}';
    }
}
