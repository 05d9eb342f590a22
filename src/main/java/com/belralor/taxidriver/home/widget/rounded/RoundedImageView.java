/*
 * An ImageView with rounded corners whose drawing is handled by a RoundedShaderImageView helper.
 * setRounded passes its flag to that helper's bottom-border setting.
 */
package com.belralor.taxidriver.home.widget.rounded;

import android.content.Context;
import android.util.AttributeSet;

import widget.shader.RoundedShaderImageView;
import widget.shader.ShaderImageBase;

/** This class creates an image with rounded corners
 */
public class RoundedImageView extends ShaderImageView {

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context) {
        super(context);
    }

    public void setRounded(boolean isRounded) {
        // createPathHelper here always returns a RoundedShaderImageView, so this check passes once
        // the helper exists.
        if (getPathHelper() instanceof RoundedShaderImageView) {
            ((RoundedShaderImageView) getPathHelper()).setHasBottomBorder(isRounded);
        }
    }

    /**
     * This runs from the superclass constructor, through getPathHelper, before any field of this
     * subclass is initialised.
     */
    @Override
    public ShaderImageBase createPathHelper() {
        return new RoundedShaderImageView();
    }
}
