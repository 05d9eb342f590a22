package com.evterix.dordetec.entity;

/** Where a log line of the map layer comes from: location, map, or SCTX (ride route sharing). */
public enum LogSource {
    LOC,
    MAP,
    SCTX
}
