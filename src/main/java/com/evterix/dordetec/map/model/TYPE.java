package com.evterix.dordetec.map.model;

/**
 * Coordinate system of a point: BAIDU is BD-09, GAODE and TENCENT are GCJ-02, GPS is WGS-84.
 */
public enum TYPE {
    BAIDU,
    GAODE,
    TENCENT,
    GPS
}
