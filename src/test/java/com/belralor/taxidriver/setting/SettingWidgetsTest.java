/*
 * Checks two widgets, each inside a freshly set-up Robolectric activity. LoadingButton must blank
 * its text and disable itself while loading, then restore the earlier text and enable itself
 * again. TextListView must add one child row per string, each showing its text in tv_content, and
 * must drop every row when given null.
 */
package com.belralor.taxidriver.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.setting.widget.LoadingButton;
import com.belralor.taxidriver.setting.widget.TextListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rules the sign-in and cancellation pages rest on: the loading button and the reason lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingWidgetsTest {

    @Test
    public void loadingButtonHidesItsWordWhileBusyAndGivesItBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built with a null AttributeSet and defStyle 0, so no XML attributes apply.
        LoadingButton button = new LoadingButton(activity, null, 0);
        button.setText("获取验证码");

        // The text is set before loading starts, because the test expects that same text back
        // after setLoading(false).
        button.setLoading(true);
        assertEquals("", button.getText().toString());
        assertFalse(button.isEnabled());

        button.setLoading(false);
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void reasonListShowsOneRowPerReasonAndReplacesOldRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextListView list = new TextListView(activity, null);
        // Two strings give two children; the second child (index 1) must show the second string.
        list.setItems(new String[]{"账户还有余额", "还有未完成的行程"});
        assertEquals(2, list.getChildCount());
        assertEquals("还有未完成的行程",
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());

        // Passing null must clear the earlier rows rather than throw.
        list.setItems(null);
        assertEquals(0, list.getChildCount());
    }
}
