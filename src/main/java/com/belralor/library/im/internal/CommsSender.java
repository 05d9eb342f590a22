/*
 * Queues outgoing commands, writes them to the socket from one send thread, and tracks those
 * awaiting a reply until a matching ack or a timeout arrives. Callers enqueue through invokeAsync
 * or invokeSync. run() encodes each queued command, records it in historyQueue under its opSeq and
 * writes it. The receiving side removes entries through getAndClear when an ack arrives, while a
 * Timer started in the constructor ages the rest every CHECK_TIME_INTERNAL milliseconds and fails
 * those that stay too long. Callbacks receive failures as IMException codes: -5 rejected by the
 * queue, -4 too large, -2 write failed, -1 timeout.
 */
package com.belralor.library.im.internal;

import android.util.SparseArray;

import com.belralor.library.im.callback.IMCallback;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class CommsSender implements Runnable {

    /**
     * Once an entry's check count has reached this value, the next timer tick fails the entry and
     * removes it.
     */
    private final int MAX_CHECK_TIMES = 3;

    /**
     * Delay in milliseconds before the first history check and between later checks; together with
     * MAX_CHECK_TIMES it sets how long an unanswered command is kept.
     */
    private final long CHECK_TIME_INTERNAL = 2000;

    /**
     * Capacity of 16, set in the constructor; write() waits at most 300 ms for room.
     */
    private BlockingQueue<CommandWrapper> sendQueue;

    /**
     * Holds commands already written and awaiting an ack, keyed by opSeq. Every access
     * synchronizes on this array because the send thread, the timer thread and the receive thread,
     * through getAndClear, all use it.
     */
    private SparseArray<CommandWrapper> historyQueue;

    private Socket socket;

    private Thread sendThread;

    private TimerTask checkHistoryTask = new TimerTask() {
        @Override
        public void run() {
            synchronized (historyQueue) {
                // Walks backwards so that removeAt(i) only shifts entries that have already been
                // visited.
                for (int i = historyQueue.size() - 1; i >= 0; i--) {
                    CommandWrapper cr = historyQueue.valueAt(i);
                    if (cr != null) {
                        if (cr.getCheckTimes() < MAX_CHECK_TIMES) {
                            cr.addCheckTime();
                        } else {
                            // Only wrappers with a callback hear of the timeout; the others are
                            // just dropped from the map.
                            if (cr.getCallback() != null) {
                                cr.getCallback().onFailed(IMCallback.CALLBACK_SEND,
                                        historyQueue.keyAt(i), new IMException(-1, "timeout"));
                            }
                            historyQueue.removeAt(i);
                        }
                    }
                }
            }
        }
    };

    private Timer checkHistoryTimer;

    public CommsSender(Socket socket) {
        this.socket = socket;
        this.sendQueue = new ArrayBlockingQueue<>(16);
        this.historyQueue = new SparseArray<>();
        this.sendThread = new Thread(this);
        this.checkHistoryTimer = new Timer();
        // The timer starts here, before start() is called, and keeps running until stop().
        checkHistoryTimer.schedule(checkHistoryTask, CHECK_TIME_INTERNAL, CHECK_TIME_INTERNAL);
    }

    public void start() {
        sendThread.start();
    }

    /**
     * Returns as soon as the command is queued or rejected, and the outcome arrives later through
     * the callback.
     */
    public void invokeAsync(IMCommand cmd, IMCallback callback) throws IMException {
        CommandWrapper wrapper = new CommandWrapper(cmd, callback);
        write(wrapper);
    }

    public void invokeAsync(IMCommand cmd) throws IMException {
        invokeAsync(cmd, null);
    }

    /**
     * The response is set by the handler that matches this command's opSeq, such as handleAuthAck
     * or handlePingAck, which sets it and then counts down the wrapper.
     */
    public String invokeSync(IMCommand cmd) throws IMException {
        CommandWrapper wrapper = new CommandWrapper(cmd);
        write(wrapper);
        return wrapper.getResponse();
    }

    /**
     * Lookup and removal happen under one lock, so an ack and a timeout tick can never both handle
     * the same entry. Returns null when the seq was never recorded or has already timed out.
     */
    public CommandWrapper getAndClear(int seq) {
        synchronized (historyQueue) {
            CommandWrapper wrapper = historyQueue.get(seq);
            historyQueue.remove(seq);
            return wrapper;
        }
    }

    private void write(CommandWrapper wrapper) {
        try {
            // A full queue, or an interrupt while waiting, fails the command with code -5 and seq
            // 0 instead of blocking the caller.
            if (!sendQueue.offer(wrapper, 300, TimeUnit.MILLISECONDS)) {
                if (wrapper != null && wrapper.getCallback() != null) {
                    doCallback(wrapper.getCallback(), -5,
                            "client occurs internal error.");
                }
            }
        } catch (Exception e) {
            if (wrapper != null && wrapper.getCallback() != null) {
                doCallback(wrapper.getCallback(), -5,
                        "client occurs internal error.");
            }
        }
    }

    private void doCallback(IMCallback callback, int exceptionType, String trace) {
        IMException exception = new IMException(exceptionType, trace);
        callback.onFailed(IMCallback.CALLBACK_SEND, 0, exception);
    }

    @Override
    public void run() {
        try {
            OutputStream os = socket.getOutputStream();
            while (socket.isConnected() && !socket.isClosed()) {
                // The size check followed by a non-blocking poll means this loop keeps spinning
                // while the queue is empty.
                if (sendQueue.size() > 0) {
                    CommandWrapper wrapper = sendQueue.poll();
                    if (wrapper != null) {
                        IMCallback callback = wrapper.getCallback();
                        IMCommand cmd = wrapper.getImCommand();
                        byte[] cmds = cmd.encode();
                        // Oversized packets are never written: a sync waiter is released with no
                        // response, and an async caller gets code -4.
                        if (cmds.length > IMCommand.MAX_PACKAGE_SIZE){
                            if (callback != null) {
                                doCallback(callback, -4, "package is too large");
                            } else {
                                wrapper.countDown();
                            }
                            continue;
                        }
                        try {
                            // The command is recorded before the write so that an ack arriving
                            // before flush returns still finds its wrapper.
                            if (wrapper.willInQueue()) {
                                synchronized (historyQueue){
                                    historyQueue.put(cmd.getOpSeq(), wrapper);
                                }
                            }
                            os.write(cmds);
                            os.flush();
                        } catch (IOException e) {
                            // A failed write removes the record so the timer will not later report
                            // a second failure for it as a timeout.
                            if (wrapper.willInQueue()) {
                                synchronized (historyQueue){
                                    historyQueue.remove(cmd.getOpSeq());
                                }
                            }
                            if (callback != null) {
                                doCallback(callback, -2, "send failed.");
                            } else {
                                wrapper.countDown();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Stops the history timer and closes the output stream, which closes the socket and ends
     * run()'s loop.
     */
    public void stop() {
        checkHistoryTask.cancel();
        if (checkHistoryTimer != null) {
            checkHistoryTimer.cancel();
            checkHistoryTimer = null;
        }
        try {
            if (socket != null && socket.isConnected() && socket.getOutputStream() != null){
                socket.getOutputStream().close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
