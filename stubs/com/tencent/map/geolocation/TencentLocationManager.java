// Stand-in for the Tencent location SDK's TencentLocationManager (the location service entry). The app only
// declares fields of this type; fixes reach it through the project's own location provider.
package com.tencent.map.geolocation;

public class TencentLocationManager {
}
