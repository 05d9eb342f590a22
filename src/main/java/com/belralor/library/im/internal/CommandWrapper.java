/*
 * Pairs an outgoing command with how its reply is delivered: a one-shot latch for a caller that
 * blocks, or an asynchronous callback. It also holds a counter that the sender's timeout sweep
 * raises.
 */
package com.belralor.library.im.internal;

import com.belralor.library.im.callback.IMCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CommandWrapper {
    private CountDownLatch countDownLatch;
    private String response;
    private IMCommand imCommand;
    private IMCallback callback;
    private volatile byte checkTimes = 0;

    /**
     * Blocking form: the latch lets getResponse wait until a reply handler calls countDown.
     */
    public CommandWrapper(IMCommand imCommand) {
        this.imCommand = imCommand;
        this.countDownLatch = new CountDownLatch(1);
    }

    public CommandWrapper(IMCommand imCommand, IMCallback callback) {
        this.imCommand = imCommand;
        this.callback = callback;
    }

    /**
     * Waits at most five seconds and then returns whatever response was set, so a missing reply
     * yields null instead of an error; callback-only wrappers have no latch and return at once.
     */
    public String getResponse() throws IMException {
        try {
            if (countDownLatch != null) {
                countDownLatch.await(5, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            throw new IMException("interrupt exception.");
        }
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void countDown() {
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    public IMCallback getCallback() {
        return callback;
    }

    public void addCheckTime(){
        checkTimes ++;
    }

    public byte getCheckTimes(){
        return checkTimes;
    }

    public IMCommand getImCommand(){
        return imCommand;
    }

    /**
     * A wrapper with neither latch nor callback has nobody to notify, so the sender never stores
     * it for reply matching.
     */
    public boolean willInQueue() {
        return countDownLatch != null || callback != null;
    }
}
