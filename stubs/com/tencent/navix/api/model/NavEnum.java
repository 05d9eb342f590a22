// Stand-in for the Tencent navigation SDK's NavEnum: an enum with the value the SDK sends for it.
package com.tencent.navix.api.model;

public interface NavEnum<T> {

    T asValue();
}
