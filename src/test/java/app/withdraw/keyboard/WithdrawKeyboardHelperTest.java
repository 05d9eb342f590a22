/*
 * Drives WithdrawKeyboardHelper through its key listener against a real EditText and
 * WithdrawKeyboardView inside a Robolectric activity. It checks typing, deletion at the cursor,
 * the keyboard swap done by setUnableMode and the confirm callback.
 */
package app.withdraw.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.widget.WithdrawKeyboardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

/** The withdraw amount keypad: keys type at the cursor, -5 deletes, -10 confirms; the mode swaps layouts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WithdrawKeyboardHelperTest {

    @Test
    public void keysEditAmountAndConfirm() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        EditText amount = new EditText(activity);
        WithdrawKeyboardView keyboardView = new WithdrawKeyboardView(activity, null);
        // The id is set and the content view is attached before the helper is built, because the
        // helper is given only the activity.
        keyboardView.setId(R.id.keyboard_view);
        root.addView(amount);
        root.addView(keyboardView);
        activity.setContentView(root);

        WithdrawKeyboardHelper helper = new WithdrawKeyboardHelper(activity);
        helper.bindInput(amount);
        AtomicBoolean confirmed = new AtomicBoolean();
        helper.setConfirmListener(() -> confirmed.set(true));

        for (char c : "12.5".toCharArray()) {
            // Characters are passed as their codes, so '1' goes in as 49; each key inserts at the
            // cursor, which stays at the end after each key.
            helper.keyListener.onKey(c, null);
        }
        // -5 removes the character before the cursor, so 12.5 becomes 12.
        helper.keyListener.onKey(-5, null);
        assertEquals("12.", amount.getText().toString());
        amount.setSelection(0);
        helper.keyListener.onKey(-5, null); // nothing before the cursor
        assertEquals("12.", amount.getText().toString());

        // Until setUnableMode(true) is called the view shows unableKeyboard; passing true switches
        // it to keyboard.
        assertSame(helper.unableKeyboard, keyboardView.getKeyboard());
        helper.setUnableMode(true);
        assertSame(helper.keyboard, keyboardView.getKeyboard());
        // -10 is the confirm code and runs the listener given to setConfirmListener; the
        // AtomicBoolean records the call because a lambda can capture only effectively final
        // locals.
        helper.keyListener.onKey(-10, null);
        assertTrue(confirmed.get());
    }
}
