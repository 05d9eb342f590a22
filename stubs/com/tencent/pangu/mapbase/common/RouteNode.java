// Stand-in for the Tencent navigation SDK's RouteNode: a named point of a route.
package com.tencent.pangu.mapbase.common;

import java.util.Objects;

public class RouteNode {

    public GeoCoordinate coord;
    public String uid;
    public String name;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RouteNode n = (RouteNode) o;
        return Objects.equals(coord, n.coord) && Objects.equals(uid, n.uid) && Objects.equals(name, n.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(coord, uid, name);
    }
}
