/*
 * Keeps a duplicate-free list of listeners in a copy-on-write list that is created on the first
 * non-null add, so callers can iterate while others add or remove. Until that first add, queries
 * answer as if empty: get returns null, size returns 0 and iterator returns null.
 */
package com.tencent.pangu.mapbiz.internal.framework;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class MBBaseListeners<T> {
	
	/**
	 * Null until the first non-null add; every method checks for null before touching it.
	 */
	public CopyOnWriteArrayList<T> mListeners;
	
	public void add(T listener) {
		if(listener == null) {
			return;
		}
		
		synchronized (this) {
			if(mListeners == null) {
				mListeners = new CopyOnWriteArrayList<T>();
			}
		}
		
		if(mListeners.contains(listener)) {
			return;
		}
		
		mListeners.addIfAbsent(listener);
	}
	
	public void clear(){
		if(mListeners != null){
			mListeners.clear();
		}
	}

	public T get(int index) {
		synchronized (this) {
			if(mListeners == null) {
				return null;
			}
		}
		if(index >= 0 && index < mListeners.size()) {
			return mListeners.get(index);
		} 
		return null;
	}

	public boolean isEmpty() {
		return mListeners == null || mListeners.isEmpty();
	}

	public Iterator<T> iterator() {
		// Callers must null-check the result before any add has happened.
		if(mListeners == null) {
			return null;
		}
		return mListeners.iterator();
	}

	public void remove(T listener) {
		if(listener == null) {
			return;
		}
		
		synchronized (this) {
			if(mListeners == null) {
				return;
			}
		}
		mListeners.remove(listener);
	}

	public int size() {
		synchronized (this) {
			if(mListeners == null) {
				return 0;
			}
		}
		return mListeners.size();
	}
}
