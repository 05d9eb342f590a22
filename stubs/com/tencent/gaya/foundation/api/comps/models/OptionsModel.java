// Stand-in for the Tencent SDK framework's OptionsModel: options kept in a key/value bundle.
package com.tencent.gaya.foundation.api.comps.models;

import com.tencent.gaya.framework.tools.KVMap;

public class OptionsModel {

    private final KVMap.KeyValues bundle = new KVMap.KeyValues();

    public KVMap.KeyValues asBundle() {
        return bundle;
    }
}
