/*
 * Draws its text twice to give it an outline. The first pass is a round-joined stroke 3 dp wide,
 * in a colour chosen by whether the UserSession has full access. The second pass fills the text
 * with the view's own colours on top.
 */
package com.belralor.taxidriver.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.common2.UserSession;
import com.belralor.library.util.DisplayUtils;

public final class StrokeTextView extends AppCompatTextView {
    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The original colours are saved first because setTextColor below replaces them for the
        // outline pass, and they must be restored for the fill pass.
        ColorStateList textColor = getTextColors();
        TextPaint paint = getPaint();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        setTextColor(Color.parseColor(UserSession.getInstance().hasFullAccess() ? "#BBBEC1" : "#ffffff"));
        paint.setStrokeWidth(DisplayUtils.dp2px(getContext(), 3));

        // The stroke is drawn first so the fill drawn after it covers the inner half of the
        // stroke, leaving only an outline around each glyph.
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        setTextColor(textColor);

        super.onDraw(canvas);
    }

}
