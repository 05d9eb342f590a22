/*
 * Checks that MobilePhoneEditText inserts spaces into an 11-digit number set through setText,
 * grouping it as 3, 4 and 4 digits, and that getMobilePhoneNoWithoutSpace returns the bare digits.
 */
package com.belralor.taxidriver.account.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MobilePhoneEditTextTest {

    @Test
    public void typedNumberIsGroupedThreeFourFour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MobilePhoneEditText editText = new MobilePhoneEditText(activity);
        activity.setContentView(editText);

        // setText alone triggers the grouping: 13812345678 becomes 138 1234 5678.
        editText.setText("13812345678");

        assertEquals("138 1234 5678", editText.getText().toString());
        assertEquals("13812345678", editText.getMobilePhoneNoWithoutSpace());
    }
}
