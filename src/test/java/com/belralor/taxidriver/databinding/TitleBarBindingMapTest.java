/*
 * Inflates the title bar layout and wraps it in TitleBarBindingImpl with a null component. It then
 * checks that the root and each view field with an id are the very views findViewById returns, and
 * that DataBindingUtil.getBinding returns the new binding from the root.
 */
package com.belralor.taxidriver.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.TitleBarBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The title bar binding finds its views in the inflated layout by root tag and ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TitleBarBindingMapTest {
    @Test
    public void mapsRootAndViewsWithIds() {
        Application app = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(app).inflate(R.layout.layout_base_titlebar, null, false);

        // The binding is built directly rather than through DataBindingUtil, so the last assert
        // shows that the constructor itself registers the binding on the root.
        TitleBarBindingImpl binding = new TitleBarBindingImpl(null, root);

        assertSame(root, binding.getRoot());
        assertSame(root, binding.titleBarLayout);
        assertNotNull(binding.titleBack);
        assertSame(root.findViewById(R.id.title_back), binding.titleBack);
        assertSame(root.findViewById(R.id.title_name), binding.titleName);
        assertSame(root.findViewById(R.id.title_action), binding.titleAction);
        assertSame(root.findViewById(R.id.tv_action), binding.tvAction);
        assertSame(binding, DataBindingUtil.getBinding(root));
    }
}
