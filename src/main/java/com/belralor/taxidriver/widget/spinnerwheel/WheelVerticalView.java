/*
 * Vertical wheel view; each constructor passes its arguments unchanged to AbstractWheel and adds
 * no behaviour.
 */
package com.belralor.taxidriver.widget.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;

/** The vertical wheel. */
public class WheelVerticalView extends AbstractWheel {

    public WheelVerticalView(Context context) {
        super(context);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelVerticalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
