/*
 * Shows toasts with a custom inflated layout near the top of the screen, taking text directly or
 * from string resources via the application context. Every show method goes through showToast,
 * which ignores null or empty text. On API 25 only, the static block caches reflective handles to
 * Toast's internal TN object and its Handler. Each toast shown there then has that Handler
 * replaced by SafeToastHandler, which swallows exceptions thrown while its messages are
 * dispatched.
 */
package app.util3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.belralor.library.R;
import com.belralor.library.base.android.LiteApplication;

import java.lang.reflect.Field;

/**
 * TOAST工具类
 */
public class ToastUtils {
    /**
     * Both fields stay null on other API levels or when the lookup fails. hookToastHandler then
     * fails inside its try, and the toast is shown unwrapped.
     */
    public static Field sField_TN;
    public static Field sField_TN_Handler;

    static {
        if (isNougatMr1()) {
            try {
                sField_TN = Toast.class.getDeclaredField("mTN");
                sField_TN.setAccessible(true);
                sField_TN_Handler = sField_TN.getType().getDeclaredField("mHandler");
                sField_TN_Handler.setAccessible(true);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * @param message  长toast
     */
    public static void showLongToast(@Nullable String message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    /**
     * @param message  长toast
     */
    public static void showLongToastRes(@StringRes int message) {
        showToast(getStringRes(message), Toast.LENGTH_LONG);
    }

    /**
     * @param message  短toast
     */
    public static void showShortToastRes(@StringRes int message) {
        showToast(getStringRes(message), Toast.LENGTH_SHORT);
    }

    /**
     * 获取字符串资源
     */
    public static String getStringRes(@StringRes int message) {
        // Returns null when no application context is available; showToast then treats the text as
        // nothing to show.
        String text = null;
        Context context = LiteApplication.getContext();
        if (context != null) {
            text = context.getString(message);
        }
        return text;
    }


    /**
     * @param message  短toast
     */
    public static void showShortToast(@Nullable String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * @param message  toast소식
     */
    @SuppressLint({"ShowToast", "InflateParams"})
    public static void showToast(@Nullable String message, int duration) {
        if (message == null || message.isEmpty()) {
            return;
        }
        Context context = LiteApplication.getContext();
        // Empty text is passed because the visible text comes from the custom view set on the next
        // line.
        Toast toast = Toast.makeText(context, "", duration);
        toast.setView(createToastView(context, message));
        // The y offset is a quarter of the screen height, measured down from the top edge.
        toast.setGravity(Gravity.TOP, 0, ScreenUtils.getScreenHeight(context) / 4);
        if (isNougatMr1()) {
            hookToastHandler(toast); //만약 nougat mr1 이라면 hook 으로 handler를 예외처리
        }
        toast.show();
    }

    public static View createToastView(Context context, String content) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        ((TextView) view.findViewById(R.id.tv_text)).setText(content);
        return view;
    }

    public static boolean isNougatMr1() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1;
    }

    public static void hookToastHandler(Toast toast) {
        try {
            // Needs the static block to have succeeded on this API level; otherwise the null
            // fields throw here and the catch leaves the toast as it was.
            Object tn = sField_TN.get(toast);
            Handler preHandler = (Handler) sField_TN_Handler.get(tn);
            // The wrapper forwards handleMessage to the original handler, so the toast's messages
            // are handled the same way and only thrown exceptions change.
            sField_TN_Handler.set(tn, new SafeToastHandler(preHandler));
        } catch (Exception ignored) {
        }
    }

    public static class SafeToastHandler extends Handler {
        public final Handler wrappedHandler;

        /**
         * The no-argument Handler super constructor binds this wrapper to the calling thread's
         * Looper.
         */
        public SafeToastHandler(Handler handler) {
            this.wrappedHandler = handler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // super.dispatchMessage ends in handleMessage below, so any exception from the
                // wrapped handler is caught and dropped here.
                super.dispatchMessage(msg);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Calls the wrapped handler's handleMessage directly rather than posting to it, so the
            // work runs on this wrapper's thread.
            wrappedHandler.handleMessage(msg);
        }
    }
}
