/*
 * Checks the generated ItemDialogContentBinding. inflate must return the Impl class, and
 * DataBindingUtil.bind must find that same binding on its root. Setting the content variable only
 * marks bindings pending until the main looper runs, and then the text view shows the text.
 * setVariable by BR id is checked as well.
 */
package com.belralor.business.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.belralor.business.BR;
import com.belralor.business.widget.dialog.DialogContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A dialog content row, inflated through DataBindingUtil and the business mapper, shows its
 * content and shows the new one after the variable changes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemDialogContentRebindTest {
    @Test
    public void rebindsOnNextFrameAfterVariableChanges() {
        Application app = RuntimeEnvironment.getApplication();
        ItemDialogContentBinding binding = ItemDialogContentBinding.inflate(LayoutInflater.from(app));
        assertTrue(binding instanceof ItemDialogContentBindingImpl);
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));

        binding.setContent(new DialogContent().setContent("请先完成实名认证"));
        assertTrue(binding.hasPendingBindings());
        // setContent only schedules the rebind, so the view stays empty until the frame runs.
        assertEquals("", binding.contentView.getText().toString());

        // Idling the main looper runs the rebind that setContent scheduled.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
        assertEquals("请先完成实名认证", binding.contentView.getText().toString());

        assertTrue(binding.setVariable(BR.content, new DialogContent().setContent("订单已取消")));
        // setVariable returns true only for a variable this layout declares; BR.item is not one
        // here, so it returns false and changes nothing.
        assertFalse(binding.setVariable(BR.item, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("订单已取消", binding.contentView.getText().toString());

        binding.setContent(null);
        // executePendingBindings applies the change at once without waiting for the looper, and a
        // null content shows empty text.
        binding.executePendingBindings();
        assertEquals("", binding.contentView.getText().toString());
    }
}
