// Stand-in for the Baidu map SDK's MKOfflineMap (offline map packages): no offline maps are held.
package com.baidu.mapapi.map.offline;

public class MKOfflineMap {
}
