package com.evterix.dordetec.collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.filter.Predicate;

/** An ArrayList that takes a null collection as empty. */
public class ArrayListCompat<E> extends ArrayList<E> {

    public ArrayListCompat() {
    }

    public ArrayListCompat(Collection<? extends E> c) {
        super(c == null ? new ArrayList<E>() : c);
    }

    /** Adds e unless an element matching it is there: by match when given, else by equals. */
    public boolean addIfAbsent(E e, Predicate<E> match) {
        for (E x : this) {
            if (match != null ? match.test(x) : (x == null ? e == null : x.equals(e))) {
                return false;
            }
        }
        return add(e);
    }

    /** Removes the elements matching filter; true when any was removed. */
    public boolean removeIf(Predicate<? super E> filter) {
        boolean removed = false;
        for (Iterator<E> it = iterator(); it.hasNext(); ) {
            if (filter.test(it.next())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }
}
