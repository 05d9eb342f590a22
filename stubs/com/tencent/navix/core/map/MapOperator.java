// Stand-in for the Tencent navigation SDK's MapOperator: the map API a navigation UI is handed (see MapApiConsumer).
package com.tencent.navix.core.map;

public interface MapOperator {
}
