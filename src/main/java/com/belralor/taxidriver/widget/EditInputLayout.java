/*
 * Wraps an inflated edit field and a counter label, keeping the label at current/max as the user
 * types and reporting the trimmed length to an optional listener. The limit lives in maxLength and
 * must be set through setMaxStringSize before setMode, because the length filter copies the value
 * when it is built. In MODE_LENGTH_LIMIT the filters stop input at the limit. In the other mode
 * text may run past the limit, and checkLength shows a toast instead.
 */
package com.belralor.taxidriver.widget;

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

import com.belralor.taxidriver.R;

import app.util3.NoWhitespaceInputFilter;
import app.util3.ToastUtils;

public class EditInputLayout extends RelativeLayout {

    // 编辑框
    public EditTextWithScrollView editText;

    // 文字数量
    public TextView numTextView;

    // 最多输入数量
    public int maxLength;

    // 监听器
    public TextLengthListener listener = null;

    // 模式
    public enum MODE {

        /**
         * 最多能输入maxLength
         */
        MODE_LENGTH_LIMIT,

        /**
         * 能任意输入，超出长度提示
         */
        MODE_LENGTH_TOAST,

    }

    public EditInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_filter_edittext, this, true);
        editText = findViewById(R.id.common_edit_text);
        numTextView = findViewById(R.id.common_edit_num);
        // maxLength is still 0 here, so the label starts as 0/0 until setMaxStringSize replaces
        // it.
        setCurrentTextNum(0, maxLength);
        initTextWatcher();

    }

    private void initTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 获得去除首尾空格的字符串
                String trimmed = s.toString().trim();
                // The listener gets a length capped at maxLength, while the label gets the
                // uncapped trimmed length. With a limit of 10 and 12 non-blank characters, the
                // listener sees 10 and the label shows 12/10 in the over-limit format.
                if (trimmed.length() > maxLength) {
                    trimmed = trimmed.substring(0, maxLength);
                }
                setCurrentTextNum(s.toString().trim().length(), maxLength);
                if (listener != null) {
                    listener.onTextLengthChanged(trimmed.length(), s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 文字长度变化监听
     */
    public interface TextLengthListener {

        void onTextLengthChanged(int curLength, CharSequence limit);

    }

    /**
     * 超出上限提示
     */
    private void showLengthToast() {
        ToastUtils.showShortToast(String.format(getResources().getString(R.string.common_edit_text_toast), maxLength));
    }

    /**
     * 是否超出最大输入
     */
    public boolean isOverLimit() {
        // Counts the raw text, leading and trailing whitespace included, unlike the label, which
        // counts the trimmed text.
        return editText.getText().length() > maxLength;
    }

    public TextView getCommon_edit_num() {
        return numTextView;
    }

    public EditText getCommon_edit_text() {
        return editText;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * 获得字符串
     */
    public Editable getText() {
        return editText.getText();
    }

    /**
     * 设置背景
     */
    public void setBackGround(int resId) {
        editText.setBackgroundResource(resId);
    }

    public void setCommon_edit_num(TextView common_edit_num) {
        this.numTextView = common_edit_num;
    }

    public void setCommon_edit_text(EditTextWithScrollView common_edit_text) {
        // Only swaps the reference; the text watcher stays attached to the field inflated in the
        // constructor.
        this.editText = common_edit_text;
    }

    /**
     * 设置 字数提示
     */
    public void setCurrentTextNum(int thisTimes, int totalTimes) {
        String hintText;
        // Three formats are chosen: 1 up to total, above total, and zero or less. Each result is
        // parsed as HTML before display.
        if (thisTimes > 0 && thisTimes <= totalTimes) {
            hintText = String.format(getResources().getString(R.string.common_edit_text_num), thisTimes, totalTimes);
        } else if (thisTimes > totalTimes) {
            hintText = String.format(getResources().getString(R.string.common_edit_text_num_more), thisTimes, totalTimes);
        } else {
            hintText = String.format(getResources().getString(R.string.common_edit_text_num_no_color), thisTimes, totalTimes);
        }
        // numTextView can be set to null through setCommon_edit_num, in which case the label
        // update is skipped.
        if (numTextView != null) {
            numTextView.setText(Html.fromHtml(hintText));
        }
    }

    public void setHint(String code) {
        editText.setHint(code);
    }

    public void  setHint(int resId) {
        editText.setHint(resId);
    }

    public void setListener(TextLengthListener listener) {
        this.listener = listener;
    }

    public void setMaxInputLimit() {
        InputFilter maxLengthFilter = new InputFilter.LengthFilter(maxLength);
        InputFilter noSpaceFilter = new NoWhitespaceInputFilter(2);
        // setFilters replaces any earlier filters; the whitespace filter runs first, then the
        // length filter drops characters past maxLength.
        editText.setFilters(new InputFilter[]{  noSpaceFilter, maxLengthFilter});
    }

    public void setMaxStringSize(int maxStringSize) {
        maxLength = maxStringSize;
        // Resets the label to zero whatever text the field already holds.
        setCurrentTextNum(0, maxStringSize);
    }

    public void setMode(MODE mode) {
        // MODE_LENGTH_TOAST installs nothing, leaving overlong input to be caught by checkLength.
        if (mode == MODE.MODE_LENGTH_LIMIT) {
            setMaxInputLimit();
        }

    }

    public void setText(String text) {
        // text must not be null. Setting the text already fires the watcher, which updates the
        // label, and the call below sets it again from the same trimmed length.
        editText.setText(text.trim());
        editText.requestFocus();
        setCurrentTextNum(text.trim().length(), maxLength);

    }

    public boolean checkLength() {
        if (isOverLimit()){
            showLengthToast();
            // true means the text is over the limit and the toast has been shown.
            return true;
        }else {
            return false;
        }

    }

    /**
     * 获取焦点输入
     */
    public void requestEditFocus() {
        editText.requestFocus();

    }

}
