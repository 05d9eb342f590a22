/*
 * Pairs a start and an end route position as one range, set by the constructor or by setters. From
 * API level 19, equality and hashing compare both ends by value; below it they fall back to
 * identity, because java.util.Objects is missing. Either end may be null, and two nulls match.
 */
package com.tencent.pangu.mapbase.common;

import android.os.Build;

import java.util.Objects;

public class LimitRange {
    public RoutePos end;
    public RoutePos start;

    public LimitRange() {
    }

    public LimitRange(RoutePos start, RoutePos end) {
        this.start = start;
        this.end = end;
    }

    public RoutePos getStart() {
        return this.start;
    }

    public RoutePos getEnd() {
        return this.end;
    }

    public void setStart(RoutePos start) {
        this.start = start;
    }

    public void setEnd(RoutePos end) {
        this.end = end;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != LimitRange.class) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 19) {
            return super.equals(o);
        }
        LimitRange limitRange = (LimitRange) o;
        if (!Objects.equals(this.start, limitRange.start) || !Objects.equals(this.end, limitRange.end)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        if (Build.VERSION.SDK_INT < 19) {
            return super.hashCode();
        }
        return Objects.hash(this.start, this.end);
    }
}
