package com.evterix.dordetec.map.model;

/** Kind of route plan asked of the map. */
public enum PlanEnum {
    DRIVINGROUTE
}
