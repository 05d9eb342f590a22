/*
 * Strategy that derives one integer size from a given Context.
 */
package app.main.core.keepalive.floatview.listener;

import android.content.Context;

/**
 * 上下文视图宽高计算器
 */
public interface ContextSizeCalculator {
    int calculateSize(Context context);
}
