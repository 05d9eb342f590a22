/*
 * Runs an in-app keyboard for a text field on a withdraw screen. bindInput suppresses the system
 * soft keyboard for the EditText and sets up the keyboard view; from then on each key press edits
 * the field at its cursor or fires the confirm, clear or cancel listener. Two layouts are loaded
 * from XML, and setUnableMode swaps between them while unableMode records which one is installed.
 * bindInput must run before any key press, because onKey reads inputField without a null check.
 */
package app.withdraw.keyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.widget.WithdrawKeyboardView;

import java.lang.reflect.Method;

public class WithdrawKeyboardHelper {

    public Activity activity;
    public EditText inputField;
    public Keyboard keyboard;
    /**
     * Layout installed while unableMode is false; keyboard is installed while it is true.
     */
    public Keyboard unableKeyboard;
    public WithdrawKeyboardView keyboardView;
    /**
     * Tracks which layout is installed, so setUnableMode can skip redundant setKeyboard calls.
     */
    public boolean unableMode = false;

    public ConfirmListener confirmListener;
    public ClearListener clearListener;
    public CancelListener cancelListener;

    /**
     * Both layouts are built eagerly and the view is looked up at once. If the activity's content
     * does not yet contain R.id.keyboard_view, keyboardView stays null until initKeyboard retries
     * the lookup.
     */
    public WithdrawKeyboardHelper(Activity activity) {
        this.activity = activity;
        unableKeyboard = new Keyboard(this.activity, R.xml.keyboard_withdraw_unable);
        keyboard = new Keyboard(this.activity, R.xml.keyboard_withdraw);
        keyboardView = activity.findViewById(R.id.keyboard_view);
    }

    /**
     * Only a VISIBLE keyboard is switched to GONE; an INVISIBLE one is left as it is.
     */
    public void hide() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.VISIBLE) {
            keyboardView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示自定义键盘的方法，跟控件展现类似，需要手动调用
     * 重复显示时自动判断是否需要显示
     */
    public void show() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call resets to the unable layout with unableMode false, enables the view, turns off key
     * previews, makes it visible and attaches keyListener. The null checks re-create a part only
     * if it is missing, since the constructor normally sets all three.
     */
    public void initKeyboard() {
        if (keyboard == null) {
            keyboard = new Keyboard(activity, R.xml.keyboard_withdraw);
        }

        if (unableKeyboard == null) {
            unableKeyboard = new Keyboard(activity, R.xml.keyboard_withdraw_unable);
        }

        if (keyboardView == null) {
            keyboardView = activity.findViewById(R.id.keyboard_view);
        }
        unableMode = false;
        // Installing unableKeyboard here keeps the view in step with unableMode being false.
        keyboardView.setKeyboard(unableKeyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setOnKeyboardActionListener(keyListener);
    }

    /**
     * Only onKey does anything; the other callbacks are required by the interface and left empty.
     */
    public KeyboardView.OnKeyboardActionListener keyListener = new KeyboardView.OnKeyboardActionListener() {

        @Override
        public void swipeUp() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = inputField.getText();
            // Insertion and deletion both use the selection start, so a selected range is not
            // replaced: a new character goes before it, and a delete removes the character just
            // left of it.
            int start = inputField.getSelectionStart();
            // -5 is Keyboard.KEYCODE_DELETE and -3 is KEYCODE_CANCEL. -4 is KEYCODE_DONE but here
            // runs the clear listener, and -10 is no framework constant and runs confirm. Each
            // action is skipped when its listener is unset.
            if (primaryCode == -5) {
                if (editable != null && editable.length() > 0) {//如果还有字符
                    // At position 0 there is nothing to the left of the cursor, so the delete does
                    // nothing.
                    if (start > 0) {//光标开始位置大于0时，才可以删除（光标在字符后面时,变为光标前面）
                        editable.delete(start - 1, start);//删除一个字符
                    }
                }
            } else if (primaryCode == -3) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            } else if (primaryCode == -4) {
                if (clearListener != null) {
                    clearListener.onClear();
                }
            } else if (primaryCode == -10) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            } else {//插入字符
                editable.insert(start, Character.toString(
                        (char) primaryCode));
            }
        }
    };

    /**
     * EditText设置自定义键盘
     * @param editText
     */
    public void bindInput(EditText editText) {
        // keyListener reads inputField on every key, so it has to be set here before any key
        // reaches the keyboard.
        this.inputField = editText;
        // The application context is used only to reach the input method service.
        disableSoftInput(activity.getApplicationContext(), inputField);
        initKeyboard();
    }

    /**
     * EditText禁用系统键盘。
     */
    public static void disableSoftInput(Context context, EditText editText) {
        // From Honeycomb on, setShowSoftInputOnFocus(false) is called by reflection, and any
        // failure is only logged, which leaves the soft keyboard allowed on focus. Older versions
        // instead set the input type to TYPE_NULL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus",boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            editText.setInputType(InputType.TYPE_NULL);
        }

        // Also hides a soft keyboard that may already be showing for the field's window.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void setClearListener(ClearListener listener) {
        this.clearListener = listener;
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface ClearListener {
        void onClear();
    }

    public interface CancelListener {
        void onCancel();
    }


    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }


    private boolean isDigit(String str){
        return "0123456789".contains(str);
    }


    /**
     * The layout changes only when the mode actually changes: true installs keyboard and false
     * installs unableKeyboard, so repeated calls with the same value do nothing. keyboardView must
     * already exist.
     */
    public void setUnableMode(boolean unableMode) {
        if (unableMode) {
            if (this.unableMode != unableMode) {
                this.unableMode = unableMode;
                keyboardView.setKeyboard(keyboard);
            }
        } else {
            if (this.unableMode != unableMode) {
                this.unableMode = unableMode;
                keyboardView.setKeyboard(unableKeyboard);
            }
        }
    }

    public WithdrawKeyboardView getKeyboardView() {
        return keyboardView;
    }
}
