/*
 * Builds a row of numeric EditText cells, each holding one character, that together collect a
 * verification code. The cells are inflated once in the constructor, so codeLength read from XML
 * fixes how many cells the view has. One shared TextWatcher moves currentIndex and focus forward
 * as cells fill, and the delete callback from MonitorDelEditText moves them back. When focusAll is
 * false, only the cell at currentIndex can take focus. After every change the cells are joined
 * into code, and the finished listener fires when that string reaches codeLength characters.
 */
package com.belralor.taxidriver.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.belralor.taxidriver.R;

import app.ad.util.FontUtils;

import java.util.LinkedList;

/**
 * 验证码输入框
 */
public class VerifyCodeEditView extends FrameLayout implements MonitorDelEditText.OnDelClickedListener {

    /**
     * 验证码控件
     */
    public LinkedList<EditText> editTexts;
    /**
     * 当前索引
     */
    public int currentIndex;
    /**
     * 验证码长度
     */
    public int codeLength;
    /**
     * 每个验证码的背景资源
     */
    public int itemBackgroundRes;
    /**
     * 验证码之间的间隔大小
     */
    public int itemSpacing;
    /**
     * 验证码的宽度
     */
    public int itemWidth;
    /**
     * 当前验证文本
     */
    public String code;
    /**
     * 文字颜色
     */
    public int itemTextColor;

    /**
     * 文字大小
     */
    public int itemTextSize;

    public boolean autoFocus;

    /**
     * 是否所有编辑框都可获取焦点
     */

    public boolean focusAll;

    /**
     * 文本监听器
     */

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // All cells share this one watcher, so it acts on the cell at currentIndex rather than on
        // the cell whose text changed.
        @Override
        public void afterTextChanged(Editable s) {
            // Moves forward only while a later cell exists. Example: with codeLength 4, typing
            // into index 2 moves focus to index 3, but typing into index 3 leaves currentIndex at
            // 3.
            if (!TextUtils.isEmpty(s) && currentIndex < codeLength - 1) {
                editTexts.get(currentIndex).setSelected(true);
                // With focusAll false, the filled cell is locked out of focus, so only the next
                // cell can be tapped.
                if (!focusAll) {
                    editTexts.get(currentIndex).setFocusable(false);
                    editTexts.get(currentIndex).setFocusableInTouchMode(false);
                }
                currentIndex++;
                editTexts.get(currentIndex).setFocusable(true);
                editTexts.get(currentIndex).setFocusableInTouchMode(true);
                editTexts.get(currentIndex).requestFocus();
            } else {
                // Clears the selected state of the current cell; this branch runs when the text
                // was cleared and also when the last cell receives its character.
                editTexts.get(currentIndex).setSelected(false);
            }
            // Rebuilds code from every cell on each change; empty cells add nothing, so the length
            // equals the number of filled cells.
            StringBuilder sb = new StringBuilder();
            for (EditText editText : editTexts) {
                sb.append(editText.getText());
            }
            code = sb.toString();
            // Each cell's LengthFilter caps it at one character, so the length reaches codeLength
            // only when every cell is filled.
            if (code.length() == codeLength) {
                if (finishedListener != null) {
                    finishedListener.onCodeFinished(code);
                }
            }
        }
    };

    /**
     * 验证码输入完成监听
     */
    public OnCodeFinishedListener finishedListener;

    public VerifyCodeEditView(Context context) {
        this(context, null);
    }

    public VerifyCodeEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read by raw index into the VerifyCodeEditView styleable. initViews must run
     * after them because it uses codeLength, itemWidth and the text settings.
     */
    public VerifyCodeEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeEditView);
        // When the length attribute is missing, the value is 0 and no cells are built.
        codeLength = ta.getInt(7, 0);
        itemBackgroundRes = ta.getResourceId(2, 0);
        itemWidth = ta.getDimensionPixelSize(4, 0);
        itemSpacing = ta.getDimensionPixelSize(1, 0);
        itemTextSize = ta.getDimensionPixelSize(3, 0);
        itemTextColor = ta.getColor(0, -16777216);
        autoFocus = ta.getBoolean(5, true);
        focusAll = ta.getBoolean(6, true);
        initViews();
    }

    /**
     * Inflates codeLength cells into this layout. Each cell gets one-character numeric input, the
     * shared watcher and this view as its delete listener.
     */
    private void initViews() {

        Typeface typeface = FontUtils.getDemiBoldTypeface();
        editTexts = new LinkedList<>();
        LayoutInflater flater = LayoutInflater.from(getContext());
        for (int i = 0; i < codeLength; i++) {
            // The layout's root must be a MonitorDelEditText or this cast throws
            // ClassCastException. Passing attachToRoot false leaves attaching to the addView call
            // below.
            MonitorDelEditText editText = (MonitorDelEditText) flater.inflate(R.layout.login_verify_code_edit, this, false);
            editText.setMaxLines(1);
            editText.setGravity(Gravity.CENTER);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.setTextColor(itemTextColor);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
            editText.setTypeface(typeface);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // A resource id of 0 means no background attribute was given, so the inflated layout's
            // own background is kept.
            if (itemBackgroundRes > 0) {
                editText.setBackgroundResource(itemBackgroundRes);
            }
            editText.addTextChangedListener(textWatcher);
            // Width comes from itemWidth; the horizontal position is set later by onLayout.
            LayoutParams params = new LayoutParams(itemWidth, LayoutParams.MATCH_PARENT);
            editText.setOnDelClickedListener(this);
            editText.setLayoutParams(params);
            // With focusAll false, only the first cell starts out focusable.
            if (!focusAll) {
                if (i != 0) {
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                }
            }
            editTexts.add(editText);
            addView(editText);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces any XML spacing with the leftover width divided among the gaps between cells.
        // Example: width 400, padding 20 + 20, four cells of 80 px gives (400 - 320 - 40) / 3 = 13
        // px, with integer division dropping the remainder.
        itemSpacing = (getMeasuredWidth() - itemWidth * codeLength - getPaddingLeft() - getPaddingRight()) / (codeLength - 1);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int left = getPaddingLeft();
        int top = getPaddingTop();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            child.layout(left, top, left + itemWidth, top + height);
            left += width + itemSpacing;
        }
    }

    /**
     * 重置验证控件
     */
    public void reset() {
        // Each setText("") also fires the shared watcher, which only clears the selected state at
        // the current index.
        for (EditText editText : editTexts) {
            editText.setText("");
            editText.setSelected(false);
        }
        // Returns to the first cell. Unless focusAll is set, focusability is restored so that only
        // this first cell accepts focus.
        currentIndex = 0;
        editTexts.get(0).setFocusableInTouchMode(true);
        editTexts.get(0).setFocusable(true);
        if (!focusAll) {
            for (int i = 1; i < codeLength; i++) {
                editTexts.get(i).setFocusable(false);
                editTexts.get(i).setFocusableInTouchMode(false);
            }
        }
    }

    /**
     * Enables or disables every cell without touching currentIndex or focusability.
     */
    public void setEditable(boolean enable) {
        for (EditText editText : editTexts) {
            editText.setEnabled(enable);
        }
    }


    public void setFinishedListener(OnCodeFinishedListener finishedListener) {
        this.finishedListener = finishedListener;
    }

    /**
     * 获取当前输入控件
     */
    public EditText getCurrentEditText() {
        // Throws IndexOutOfBoundsException when the view has no cells (codeLength 0).
        return editTexts.get(currentIndex);
    }

    /**
     * Fills cells from the start, one character each. Characters beyond codeLength are ignored,
     * and cells past the end of code are left untouched. Each setText fires the shared watcher,
     * which advances currentIndex from wherever it currently is.
     */
    public void setString(String code) {

        for (int i = 0; i < codeLength; i++) {
            if (i < code.length()) {
                editTexts.get(i).setText(String.valueOf(code.charAt(i)));
                editTexts.get(i).setSelected(true);
            }

        }

    }

    /**
     * 设置字体
     */

    public void setTypeface(Typeface typeface) {
        for (EditText editText : editTexts) {
            editText.setTypeface(typeface);
        }
    }

    @Override
    public void onDelClicked() {
        // Steps back only when the current cell is already empty. Example: cells 0 and 1 filled
        // and currentIndex 2 empty; a delete moves to 1 and clears it. Because the index is
        // decremented before setText, the watcher's empty-text branch unselects that same cell.
        if (TextUtils.isEmpty(editTexts.get(currentIndex).getText())) {
            if (currentIndex > 0) {
                currentIndex--;
                editTexts.get(currentIndex).setText("");
                editTexts.get(currentIndex).setFocusableInTouchMode(true);
                editTexts.get(currentIndex).setFocusable(true);
                editTexts.get(currentIndex).requestFocus();
                if (!focusAll) {
                    // The cell just left is made unfocusable again, so focus cannot skip past the
                    // cleared cell.
                    editTexts.get(currentIndex + 1).setFocusable(false);
                    editTexts.get(currentIndex + 1).setFocusableInTouchMode(false);
                }

            }
        }
    }

    /**
     * 输入完成回调
     */
    public interface OnCodeFinishedListener {

        /**
         * Receives the joined code, which is exactly codeLength characters long.
         */
        void onCodeFinished(String code);

    }

}
