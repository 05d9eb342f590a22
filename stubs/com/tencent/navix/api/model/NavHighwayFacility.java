// Stand-in for the Tencent navigation SDK's NavHighwayFacility: a highway facility ahead (service area, toll gate) (from its guidance engine, not present here).
package com.tencent.navix.api.model;

public class NavHighwayFacility {
}
