/*
 * An EditText that reports delete actions to an OnDelClickedListener. One DelInputConnection
 * wrapper is created per view and is re-pointed at each new input connection the keyboard gets, so
 * the listener set once stays in effect. A delete is reported from two paths:
 * deleteSurroundingText with a zero or negative length, and a DEL key press; the delete itself is
 * always passed on.
 */
package com.belralor.taxidriver.login;

import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * 可监听删除事件的editText
 *
 */
public class MonitorDelEditText extends AppCompatEditText {

    public DelInputConnection delConnection = null;

    public MonitorDelEditText(Context context) {
        super(context);
        initDelConnection();
    }

    public MonitorDelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelConnection();
    }

    public MonitorDelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDelConnection();
    }

    private void initDelConnection() {
        // The wrapper starts with no target and is mutable, so setTarget can attach the real
        // connection later. Creating it in every constructor lets setOnDelClickedListener work
        // before any connection exists.
        delConnection = new DelInputConnection(null, true);
    }


    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection connection = super.onCreateInputConnection(editorInfo);
        // When the superclass offers no connection, null is returned and the wrapper is left
        // unchanged.
        if (connection != null) {
            // The same wrapper is reused and retargeted each time, so its listener survives new
            // connections.
            delConnection.setTarget(connection);
            return delConnection;
        } else {
            return null;
        }
    }

    /**
     * 设置删除事件的监听器
     */
    public void setOnDelClickedListener(OnDelClickedListener listener) {
        delConnection.setListener(listener);
    }

    public interface OnDelClickedListener {
        void onDelClicked();
    }

    public static class DelInputConnection extends InputConnectionWrapper {

        public OnDelClickedListener listener;

        public DelInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        public void setListener(OnDelClickedListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // The listener fires if either length is zero or below, for example (1,0), but not for
            // (1,1).
            if (beforeLength <= 0 || afterLength <= 0) {
                if (listener != null) {
                    listener.onDelClicked();
                }
            }
            // The deletion is forwarded whether or not the listener fired.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                // Only key-down counts, so one press and release of DEL reports once.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (listener != null) {
                        listener.onDelClicked();
                    }
                }
            }
            return super.sendKeyEvent(event);
        }

        @Nullable
        @Override
        public Handler getHandler() {
            return super.getHandler();
        }
    }
}
