// Stand-in for the Tencent navigation SDK's NavEnlargedMap (route detail from its engine, not present here).
package com.tencent.navix.api.model;

public class NavEnlargedMap {
}
