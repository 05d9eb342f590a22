// Stand-in for the Tencent navigation SDK's RouteSearchOptions: the base of its route search option types (no
// options of its own are used by the app).
package com.tencent.map.search;

public class RouteSearchOptions {
}
