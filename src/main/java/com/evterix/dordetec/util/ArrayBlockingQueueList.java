/*
 * ArrayList paired with a lock and condition so that a consumer thread can block in take until
 * offer, clear or signalWaiter wakes it. offer inserts at index 0 and take removes the last
 * element, which yields first-in-first-out order.
 */
package com.evterix.dordetec.util;

import java.util.ArrayList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ArrayBlockingQueueList<E> extends ArrayList<E> {

	public Lock lock = new ReentrantLock();
	public Condition notEmpty = lock.newCondition();

	public void signalWaiter() {
		lock.lock();
		try {
			// Wakes a blocked take without adding anything, so that take returns null.
			notEmpty.signal();
		} finally {
			lock.unlock();
		}
	}

	// Waits once; returns null if woken while the list is still empty.
	public E take() throws InterruptedException {
		lock.lockInterruptibly();
		try {
			if (isEmpty())
				notEmpty.await();
			return isEmpty() ? null : remove(size() - 1);
		} finally {
			lock.unlock();
		}
	}
	

    @Override public void clear() {
    	lock.lock();
    	try {
    		super.clear();	
    		notEmpty.signal();
		} finally {
			lock.unlock();
		}
    }
    
	public void offer(E obj) {
		lock.lock();
		try {
			// Among this class's methods, offer, clear and take hold the lock. Inherited ArrayList
			// methods such as add do not lock and do not signal.
			add(0, obj);
			notEmpty.signal();
		} finally {
			lock.unlock();
		}
	}
}
