/*
 * Inflates a layout holding one ImageView, sizes that image to a set width and height, and shows a
 * drawable as its background. When the view is inflated from XML, the size and drawable come from
 * the PJSip_SDK_InsideImageView attributes; otherwise the 30 dp defaults apply. Each constructor
 * calls initView last because initView reads those fields.
 */
package com.caltavex.pjsip.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.caltavex.pjsip.R;

import lib.sip.core.util.AppUtils;

public class InsideImageView extends RelativeLayout {

    /**
     * Field initializers run after the superclass constructor, so getContext() is already set
     * here. XML attributes, when present, override these 30 dp defaults.
     */
    public float width = AppUtils.dpToPx(getContext(),30);

    public float height = AppUtils.dpToPx(getContext(),30);

    /** 内部图标资源引用 */
    public int drawableRes;

    public ImageView imageView;

    public InsideImageView(Context context) {
        super(context);
        initView(context);
    }

    public InsideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PJSip_SDK_InsideImageView);
        width = typedArray.getDimension(R.styleable.PJSip_SDK_InsideImageView_insideWidth, width);
        height = typedArray.getDimension(R.styleable.PJSip_SDK_InsideImageView_insideHeight, height);
        // Without the attribute, the background falls back to phone_key_background_normal. The
        // one-argument constructor leaves drawableRes at 0, and setBackgroundResource(0) removes
        // the background.
        drawableRes = typedArray.getResourceId(R.styleable.PJSip_SDK_InsideImageView_insideDrawable, R.drawable.phone_key_background_normal);
        typedArray.recycle();
        initView(context);
    }


    private void initView(Context context){
        View view = View.inflate(context, R.layout.view_inside_imageview, this);
        imageView = view.findViewById(R.id.img_view_inside_imageview);
        RelativeLayout.LayoutParams lp = (LayoutParams) imageView.getLayoutParams();
        // The cast truncates: 30 dp at density 2.75 is 82.5 px and becomes 82.
        lp.width = (int) width;
        lp.height = (int) height;
        imageView.setLayoutParams(lp);
        imageView.setBackgroundResource(drawableRes);
    }

    /**
     * Changes only the background; the size set in initView stays as it is.
     */
    public void setInsideDrawable(int insideDrawable){
        imageView.setBackgroundResource(insideDrawable);
    }


}
