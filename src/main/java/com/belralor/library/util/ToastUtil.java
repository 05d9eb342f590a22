package com.belralor.library.util;

import app.util3.ToastUtils;

/** Short toasts under the names its callers use; see {@link ToastUtils}. */
public class ToastUtil extends ToastUtils {

    public static void show(String message) {
        showShortToast(message);
    }

    public static void toast(String message) {
        showShortToast(message);
    }
}
