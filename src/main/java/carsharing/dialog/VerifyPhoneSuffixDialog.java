/*
 * Asks the user to complete an expected 4-character suffix across four single-character inputs.
 * All but the last two characters of the suffix are prefilled and disabled, and the rest are
 * typed. setSuffix must be called before the dialog is created. A shared TextWatcher on the
 * initially empty inputs moves focus to the first empty one after each change. Once no input is
 * empty, it reports to OnSuffixVerifyListener whether the joined text equals the suffix; a suffix
 * that is null or not 4 long is reported as verified at once in onCreate.
 */
package carsharing.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.belralor.taxidriver.R;

import com.belralor.business.widget.dialog.BaseDialog;
import app.ui.seekbar.TextWatcherAdapter;
import app.ad.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼车乘客号码后缀校验弹窗。
 */
public final class VerifyPhoneSuffixDialog extends BaseDialog {
    public interface OnSuffixVerifyListener {
        void onVerified(boolean ok);
    }

    public static final int SUFFIX_LENGTH = 4;
    public static final int EDITABLE_DIGITS = 2;
    public static final int DIALOG_GRAVITY = Gravity.CENTER_VERTICAL;

    /**
     * Ordered et1 to et4; this order drives prefilling, focus, joining and highlighting.
     */
    public final List<EditText> digitInputs = new ArrayList<>();
    public final OnSuffixVerifyListener listener;
    public String suffix;

    public VerifyPhoneSuffixDialog(@NonNull Context context, OnSuffixVerifyListener listener) {
        super(context);
        this.listener = listener;
    }

    public final TextWatcherAdapter digitWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Every change re-checks all four inputs, so editing any editable box can complete or
            // reopen the entry.
            EditText emptyInput = findEmptyInput();
            // Example: an expected suffix of 5678 prefills 5 and 6. Typing 7 moves focus to the
            // fourth box, and typing 8 leaves nothing empty, so joinDigits gives 5678 and
            // onVerified(true) is called; typing 9 instead gives 5679 and false.
            if (emptyInput == null) {
                if (listener != null) {
                    // 全部填完后比对完整后缀
                    listener.onVerified(TextUtils.equals(suffix, joinDigits()));
                }
            } else {
                emptyInput.requestFocus();
                // Backgrounds are repainted only while some input is empty; after the last
                // character the boxes keep their previous look.
                applyBackgrounds();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_BOTTOM);
        setGravity(DIALOG_GRAVITY);
        setContentView(R.layout.dialog_verify_phone_number_suffix);
        // An unusable suffix reports success at once, but the inputs are still bound and the
        // dialog stays open.
        if (suffix == null || suffix.length() != SUFFIX_LENGTH) {
            if (listener != null) {
                listener.onVerified(true);
            }
        }
        bindInputs();
    }

    public void bindInputs() {
        digitInputs.clear();
        digitInputs.add(findViewById(R.id.et1));
        digitInputs.add(findViewById(R.id.et2));
        digitInputs.add(findViewById(R.id.et3));
        digitInputs.add(findViewById(R.id.et4));

        fillDigits();
    }

    private void fillDigits() {
        // 除最后两位外的后缀字符预先填入并禁用
        for (int i = 0; suffix != null && i < suffix.length() - 2; i++) {
            // Positions beyond the fourth input are skipped; for a 4-character suffix, i runs over
            // 0 and 1 only.
            if (i > digitInputs.size() - 1) {
                continue;
            }
            if (digitInputs.get(i) != null) {
                digitInputs.get(i).setEnabled(false);
                digitInputs.get(i).setText(String.valueOf(suffix.charAt(i)));
            }
        }
        // Watchers are attached only to inputs still empty after prefilling; removing before
        // adding keeps a repeated bind from registering the same watcher twice.
        for (int i = digitInputs.size() - 1; i >= 0; i--) {
            if (digitInputs.get(i) != null && TextUtils.isEmpty(digitInputs.get(i).getText().toString())) {
                digitInputs.get(i).removeTextChangedListener(digitWatcher);
                digitInputs.get(i).addTextChangedListener(digitWatcher);
            }
        }
        applyBackgrounds();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dim amount is applied only when the dialog has a window.
        if (getWindow() != null) {
            setDimAmount(0.6f);
        }
        EditText emptyInput = findEmptyInput();
        // When the dialog starts, focus goes to the first empty box and the keyboard is requested;
        // onStop asks for it to be hidden again.
        if (emptyInput != null) {
            emptyInput.requestFocus();
            showKeyboard();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard();
    }

    private void showKeyboard() {
        Window window = getWindow();
        if (null != window) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
        }
    }

    private void hideKeyboard() {
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
        }
    }

    /**
     * Returns the first input, in list order, with empty text, or null when all are filled.
     */
    private EditText findEmptyInput() {
        for (EditText input : digitInputs) {
            if (TextUtils.isEmpty(input.getText().toString())) {
                return input;
            }
        }
        return null;
    }

    private String joinDigits() {
        StringBuilder sb = new StringBuilder();
        for (EditText input : digitInputs) {
            sb.append(input.getText().toString());
        }
        return sb.toString();
    }

    private void applyBackgrounds() {
        if (CollectionUtils.isEmpty(digitInputs)) {
            return;
        }
        // Only the first enabled, empty input gets the highlight border, marking where the next
        // character goes.
        boolean firstEmpty = true;
        for (EditText input : digitInputs) {
            if (input.isEnabled() && TextUtils.isEmpty(input.getText().toString())) {
                if (firstEmpty) {
                    firstEmpty = false;
                    input.setBackground(ResourcesCompat.getDrawable(input.getResources(), R.drawable.bg_rect_ef5101_corner_12dp, null));
                } else {
                    input.setBackground(ResourcesCompat.getDrawable(input.getResources(), R.drawable.bg_rect_a11c1f21_corner_12dp, null));
                }
            } else {
                // 已固定或已输入的位使用普通边框
                input.setBackground(ResourcesCompat.getDrawable(input.getResources(), R.drawable.bg_rect_a11c1f21_corner_12dp, null));
            }
        }
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * Clears only the typed inputs and keeps the prefilled ones; each cleared box fires the
     * watcher, which moves focus to the first empty box.
     */
    public void clearInputs() {
        if (CollectionUtils.isEmpty(digitInputs)) {
            return;
        }
        for (EditText input : digitInputs) {
            if (input.isEnabled()) {
                input.setText("");
            }
        }
        applyBackgrounds();
    }

}
