// Stand-in for the Tencent navigation SDK's NavEnlargedMapInfo: the enlarged junction picture of the next turn (from its guidance engine, not present here).
package com.tencent.navix.api.model;

public class NavEnlargedMapInfo {
}
