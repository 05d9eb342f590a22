// Stand-in for the Tencent SDK framework's IBuilder.
package com.tencent.gaya.framework.interfaces;

public interface IBuilder<T> {

    T build();
}
