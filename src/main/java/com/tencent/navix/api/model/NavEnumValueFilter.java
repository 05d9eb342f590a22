package com.tencent.navix.api.model;

import com.tencent.gaya.framework.tools.Streams;

/**
 * Matches a {@link NavEnum} whose value equals the given one.
 */
public class NavEnumValueFilter
    extends Streams.FindFilter {

    public final Object value;

    public NavEnumValueFilter(Object value) {
        this.value = value;
    }

    @Override
    public boolean find(Object element) {
        // A non-NavEnum element throws ClassCastException. Matching uses equals, so Integer 1
        // never matches Long 1.
        NavEnum<?> o = (NavEnum<?>) element;
        return o.asValue().equals(value);
    }
}
