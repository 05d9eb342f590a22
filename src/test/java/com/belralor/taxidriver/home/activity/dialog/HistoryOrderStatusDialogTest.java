/*
 * Shows HistoryOrderStatusDialog in a Robolectric activity with a listener that records each
 * reported status code. It checks three ways out: tapping a row, checking a row's radio button,
 * and tapping outside the options.
 */
package com.belralor.taxidriver.home.activity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.belralor.taxidriver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryOrderStatusDialogTest {

    /**
     * JUnit creates a new test instance for each test, so this list starts empty every time even
     * though each test builds its own dialog.
     */
    private final List<Integer> reported = new ArrayList<>();

    private HistoryOrderStatusDialog showDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HistoryOrderStatusDialog dialog = new HistoryOrderStatusDialog(activity);
        dialog.setOnStatusSelectedListener(reported::add);
        dialog.show();
        return dialog;
    }

    @Test
    public void tappingAStatusReportsItChecksItsRadioAndCloses() {
        HistoryOrderStatusDialog dialog = showDialog();

        dialog.findViewById(R.id.item_offline_pay).performClick();

        // Tapping the offline pay row reports code 3 at once, before the dialog closes.
        assertEquals(List.of(3), reported);
        assertTrue(dialog.itemOfflinePay.getRb().isChecked());
        assertEquals("线下支付", dialog.itemOfflinePay.tvTitle.getText().toString());
        // Closing is posted with a delay, so the main looper is advanced by 100 ms before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void checkingAnotherRadioSelectsThatStatusAndUnchecksTheFirst() {
        HistoryOrderStatusDialog dialog = showDialog();
        dialog.findViewById(R.id.item_online_pay).performClick();

        // Clicking the radio itself also reports: online pay gives 2, the invalid row gives 4, and
        // the radio checked earlier is unchecked.
        dialog.iteminvalid.getRb().performClick();

        assertEquals(List.of(2, 4), reported);
        assertTrue(dialog.iteminvalid.getRb().isChecked());
        assertFalse(dialog.itemOnlinePay.getRb().isChecked());
    }

    @Test
    public void tappingOutsideClosesWithoutReporting() {
        HistoryOrderStatusDialog dialog = showDialog();

        // The outside area closes the dialog at once, with no looper idle, and reports nothing.
        dialog.findViewById(R.id.view_out_bound).performClick();

        assertTrue(reported.isEmpty());
        assertFalse(dialog.isShowing());
    }
}
