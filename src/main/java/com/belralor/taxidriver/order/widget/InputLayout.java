/*
 * Wraps two amount fields (the amount to pay and an extra fee) and a fee label in one layout, and
 * reports both amounts to a listener as the user edits. The same TextWatcher instance is attached
 * to both fields, so afterTextChanged has to work out which field changed. It trims input down to
 * at most two decimals, switches between a large number font and a smaller default font, and
 * passes both parsed values to the PriceCallback.
 */
package com.belralor.taxidriver.order.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import core.shared.app.font.NumberFontHelper;
import com.belralor.library.util.DensityUtil;

import com.belralor.taxidriver.R;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputLayout extends LinearLayout implements TextWatcher {

    public EditText etToPay;
    public EditText etOtherFee;
    public TextView extraFeeTv;

    public EditText getToPayEdit() {
        return etToPay;
    }

    /**
     * Sets the typeface and size directly because afterTextChanged only restyles a field that has
     * focus. The selection puts the cursor at the end of the new text.
     */
    public void setOtherPrice(String price) {
        etOtherFee.setText(price);
        etOtherFee.setSelection(price.length());

        etOtherFee.setTypeface(NumberFontHelper.getTypeface());
        etOtherFee.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
    }

    public void setPrice(String price) {
        etToPay.setText(price);
        etToPay.setSelection(price.length());

        etToPay.setTypeface(NumberFontHelper.getTypeface());
        etToPay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
    }

    /**
     * Builds a three-part label: a grey plus sign, the formatted amount in a darker colour, and a
     * grey fixed suffix, all at 16sp converted to pixels because TextAppearanceSpan takes its size
     * in pixels. When feePrice is zero or negative, the label's visibility and text are left
     * unchanged.
     */
    public void setTvThank(float feePrice) {
        if (feePrice > 0) {
            extraFeeTv.setVisibility(VISIBLE);
            extraFeeTv.setText("+");
            SpannableStringBuilder builder = new SpannableStringBuilder("+");
            TextAppearanceSpan plusAppearance = new TextAppearanceSpan(null, Typeface.NORMAL,
                    DensityUtil.sp2px(getContext(), 16),
                    ColorStateList.valueOf(getContext().getResources().getColor(R.color.skin_6D728B_1)), null);
            builder.setSpan(plusAppearance, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // len1 and len2 mark where each appended piece starts, so each span covers only its
            // own piece.
            int len1 = builder.length();
            builder.append(formatPrice(feePrice));
            TextAppearanceSpan priceAppearance = new TextAppearanceSpan(null, Typeface.NORMAL,
                    DensityUtil.sp2px(getContext(), 16),
                    ColorStateList.valueOf(getContext().getResources().getColor(R.color.skin_292D39)), null);
            builder.setSpan(priceAppearance, len1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            int len2 = builder.length();
            builder.append("元调度费");
            TextAppearanceSpan subAppearance = new TextAppearanceSpan(null, Typeface.NORMAL,
                    DensityUtil.sp2px(getContext(), 16),
                    ColorStateList.valueOf(getContext().getResources().getColor(R.color.skin_6D728B_1)), null);
            builder.setSpan(subAppearance, len2, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            extraFeeTv.setText(builder);
        }
    }

    public interface PriceCallback {
        void onPriceChanged(float priceToPay, float otherFee);
    }

    /**
     * Whole numbers lose their decimals and other values keep exactly two: 3.0 formats as "3",
     * which parses as an int and comes back as "3", while 3.5 formats as "3.5", parseInt throws,
     * and the fallback gives "3.50".
     */
    private String formatPrice(float feePrice) {
        try {
            DecimalFormat formatter = new DecimalFormat("0.##");
            int priceInt = Integer.parseInt(formatter.format(feePrice));
            return String.valueOf(priceInt);
        } catch (NumberFormatException e) {
            DecimalFormat formatter = new DecimalFormat("0.00");
            return formatter.format(feePrice);
        }
    }

    /**
     * Returns 0 for text that cannot be parsed, including an empty field, so the callback gets 0
     * rather than an exception. A trailing dot such as "12." still parses as 12.
     */
    private float parsePrice(String numStr) {
        float num = 0f;
        try {
            num = Float.parseFloat(numStr);
        } catch (NumberFormatException ignored) {
        }
        return num;
    }

    public PriceCallback callback;

    public void setCallback(PriceCallback callback) {
        this.callback = callback;
    }

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.merge_cost_input, this, true);
        etToPay = findViewById(R.id.et_to_pay);
        etOtherFee = findViewById(R.id.et_other_fee);
        extraFeeTv = findViewById(R.id.extra_fee_tv);

        // Both fields share this watcher, so afterTextChanged runs for edits in either field.
        etToPay.addTextChangedListener(this);
        etOtherFee.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Accepts digits, an optional dot and up to two decimals, for example "12", "12." and
        // "12.34", but not ".5" or "12.345".
        Pattern pattern = Pattern.compile("^\\d+\\.?\\d{0,2}$");
        Matcher matcher = pattern.matcher(s);
        EditText editText = null;
        // Changes made while neither field has focus, such as setText from setPrice, stop at the
        // return below. They get no restyling and no callback. The field is picked by comparing s
        // with etToPay's Editable by identity.
        if (etToPay.hasFocus() || etOtherFee.hasFocus()) {
            editText = s == etToPay.getText() ? etToPay : etOtherFee;
        }
        if (editText == null) {
            return;
        } else if (!matcher.matches() && s.length() > 0) {
            // Removes the last typed character. setText runs this method again, so text that still
            // fails is cut one character at a time until it matches, for example "12.345" becomes
            // "12.34".
            CharSequence newEnd = s.subSequence(0, s.length() - 1);
            editText.setText(newEnd);
            editText.setSelection(editText.getText().length());
            return;
        }

        // An empty field uses the default font at 24sp, and a non-empty one uses the number font
        // at 48sp.
        if (TextUtils.isEmpty(s)) {
            editText.setTypeface(Typeface.DEFAULT);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        } else {
            editText.setTypeface(NumberFontHelper.getTypeface());
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
        }

        float currentAmount = parsePrice(s.toString());

        if (callback != null) {
            // The changed field's value comes from s, and the other field is re-read from its own
            // text.
            float priceToPay = editText == etToPay ?
                    currentAmount : parsePrice(etToPay.getText().toString());
            float otherFee = editText == etOtherFee ?
                    currentAmount : parsePrice(etOtherFee.getText().toString());
            callback.onPriceChanged(priceToPay, otherFee);
        }
    }
}
