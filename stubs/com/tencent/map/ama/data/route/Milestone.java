// Stand-in for the Tencent navigation SDK's Milestone (route data from its engine, not present here).
package com.tencent.map.ama.data.route;

public class Milestone {
}
