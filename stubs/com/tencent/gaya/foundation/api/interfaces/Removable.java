// Stand-in for the Tencent SDK framework's Removable: an element the map holds that can be taken off it.
package com.tencent.gaya.foundation.api.interfaces;

public interface Removable {

    void remove();
}
