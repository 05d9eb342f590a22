package com.tencent.navix.ui.internal;

import com.tencent.navix.core.map.MapOperator;

/**
 * 地图 api 消费者，在地图 api 注入时被回调
 */
public interface MapApiConsumer {
    /**
     * Called with the injected MapOperator once the map API becomes available.
     */
    void onMapApiInjected(MapOperator mapOperator);
}
