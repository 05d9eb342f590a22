/*
 * Wraps an inflated EditText and a counter TextView into one input widget that shows the current
 * text length against a maximum. Each text change runs the watcher, which passes the full text to
 * an optional listener and redraws the counter through setCurrentTextNum. The maximum is held in
 * maxLength, which starts at 0. So setMaxStringSize should run before setMode or setMaxInputLimit,
 * because the length filter copies maxLength only when it is built. In toast mode no filter is
 * added, and callers check the length with checkAndToastOverLimit instead.
 */
package com.belralor.taxidriver.order.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralor.library.util.ToastUtil;
import com.belralor.taxidriver.R;
import app.util3.NoWhitespaceInputFilter;

/**
 * 公用多行输入框，只有输入限制一种模式
 */
public class EditInputLayout extends RelativeLayout {

    private EditText common_edit_text;
    private TextView common_edit_num;

    /**
     * Starts at 0 until setMaxStringSize runs; the counter, the toast text, the over-length check
     * and the length filter all read it.
     */
    int maxLength;

    public enum MODE {
        MODE_LENGTH_LIMIT, MODE_LENGTH_TOAST,
    }

    public interface OnTextChangedListener {
        void onTextChanged(int length, CharSequence lengthStr);
    }

    OnTextChangedListener listener = null;

    public EditInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_complain_edittext, this, true);
        common_edit_text = (EditText) findViewById(R.id.common_edit_text);
        common_edit_num = (TextView) findViewById(R.id.common_edit_num);

        // maxLength is still 0 here, so the counter first shows 0 against 0 using the no-colour
        // format.
        setCurrentTextNum(0, maxLength);
        addTextWatcher();
    }

    /**
     * Only redraws the counter with 0; filters already installed keep their old limit until
     * setMaxInputLimit runs again.
     */
    public void setMaxStringSize(int maxStringLength) {
        maxLength = maxStringLength;
        setCurrentTextNum(0, maxLength);
    }


    public Editable getText() {
        return common_edit_text.getText();
    }


    public EditText getEditText() {
        return common_edit_text;
    }


    /**
     * text must not be null, since trim is called on it; the counter uses the trimmed length, and
     * setText also fires the watcher, which redraws it again.
     */
    public void setText(String text) {
        common_edit_text.setText(text.trim());
        common_edit_text.requestFocus();
        setCurrentTextNum(text.trim().length(), maxLength);
    }


    public void setHint(String hint) {
        common_edit_text.setHint(hint);
    }


    public void setHint(int resid) {
        common_edit_text.setHint(resid);
    }

    public void setMaxInputLimit() {
        // Replaces any filters the EditText had with a whitespace filter and a length cap fixed at
        // the current maxLength.
        common_edit_text.setFilters(new InputFilter[]{new NoWhitespaceInputFilter(NoWhitespaceInputFilter.MODE_NO_WHITESPACE),
                new InputFilter.LengthFilter(maxLength)});
    }


    private void showMaxLengthToast() {
        ToastUtil.show(String.format(getResources().getString(R.string.common_edit_text_toast), maxLength));
    }


    public boolean isOverMaxLength() {
        return common_edit_text.getText().length() > maxLength;
    }


    public boolean checkAndToastOverLimit() {
        boolean toastShowed = false;
        if (isOverMaxLength()) {
            showMaxLengthToast();
            toastShowed = true;
        }
        return toastShowed;
    }


    public void setBackGround(int id) {
        common_edit_text.setBackgroundResource(id);
    }


    public void requestInputFocus() {
        common_edit_text.requestFocus();
    }

    public void setMode(MODE mode) {
        // MODE_LENGTH_TOAST installs nothing, so typing past the maximum stays possible and is
        // reported only through checkAndToastOverLimit.
        if (mode == MODE.MODE_LENGTH_LIMIT) {
            setMaxInputLimit();
        }
    }


    private void addTextWatcher() {
        common_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    // The listener gets the length of the whole current text s, not the count
                    // of characters this change inserted.
                    listener.onTextChanged(s.length(), s);
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                setCurrentTextNum(common_edit_text.getText().toString().length(), maxLength);
            }
        });
    }


    public void setListener(OnTextChangedListener listener) {
        this.listener = listener;
    }


    /**
     * With maxNum 100, 0 uses the no-colour format, 50 the normal one and 120 the over-limit one;
     * each format takes the current count, then the maximum, and is parsed as HTML.
     */
    public void setCurrentTextNum(int currentNum, int maxNum) {
        String numText;
        if (currentNum > 0 && currentNum <= maxNum)
            numText = String.format(getResources().getString(R.string.common_edit_text_num), currentNum, maxNum);
        else if (currentNum > maxNum)
            numText = String.format(getResources().getString(R.string.common_edit_text_num_more), currentNum, maxNum);
        else
            numText = String.format(getResources().getString(R.string.common_edit_text_num_no_color), currentNum, maxNum);
        // The view can be replaced, or set to null, through setCommon_edit_num.
        if (common_edit_num != null)
            common_edit_num.setText(Html.fromHtml(numText));
    }


    public EditText getCommon_edit_text() {
        return common_edit_text;
    }


    /**
     * Swapping the EditText does not move the watcher or filters, which stay on the one inflated
     * in the constructor.
     */
    public void setCommon_edit_text(EditText common_edit_text) {
        this.common_edit_text = common_edit_text;
    }


    public TextView getCommon_edit_num() {
        return common_edit_num;
    }


    public void setCommon_edit_num(TextView common_edit_num) {
        this.common_edit_num = common_edit_num;
    }

}
