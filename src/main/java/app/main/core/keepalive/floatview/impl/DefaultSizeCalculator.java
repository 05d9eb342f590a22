package app.main.core.keepalive.floatview.impl;

import android.content.Context;

import app.main.core.keepalive.floatview.listener.ContextSizeCalculator;

/**
 * The float view's default size: the width of the screen, in pixels.
 */
public class DefaultSizeCalculator implements ContextSizeCalculator {
    @Override
    public int calculateSize(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
