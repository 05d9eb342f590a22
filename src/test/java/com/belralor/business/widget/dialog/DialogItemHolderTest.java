package com.belralor.business.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belralor.business.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The common alert the pages show: a button runs its action, closes the dialog and reports which button closed it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogItemHolderTest {

    @Test
    public void positiveButtonRunsActionClosesAndReportsPositive() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> log = new ArrayList<>();
        DialogItemHolder dialog = new DialogItemHolder(a)
                .setContent("定位设置", "请打开GPS定位", "取消", "开启")
                .setOnPositiveClick(() -> log.add("positive"))
                .setOnNegativeClick(() -> log.add("negative"))
                .setOnResult(positive -> log.add("result:" + positive));
        dialog.show();
        assertEquals("定位设置", dialog.binding.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, dialog.negativeButton.getVisibility());

        dialog.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("[positive, result:true]", log.toString());
    }

    @Test
    public void singleButtonHidesNegativeAndNoAutoDismissKeepsOpen() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> log = new ArrayList<>();
        DialogItemHolder dialog = new DialogItemHolder(a)
                .setSingleButton(true)
                .setContent("提示", "内容", "取消", "我知道了")
                .setAutoDismiss(false)
                .setOnPositiveClick(() -> log.add("positive"));
        dialog.show();
        assertEquals(View.GONE, dialog.negativeButton.getVisibility());
        dialog.positiveButton.performClick();
        assertTrue(dialog.isShowing());
        assertEquals("[positive]", log.toString());
    }

    @Test
    public void cancelReportsNotPositive() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        DialogItemHolder dialog = new DialogItemHolder(a)
                .setContent("退出提示", "确定要退出吗？", "取消", "确定")
                .setOnResult(results::add);
        dialog.show();
        dialog.negativeButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[false]", results.toString());
    }

    public static class Page extends BaseActivity {
    }

    @Test
    public void closingThePageDismissesItsLoadingAndProgressDialogs() {
        ActivityController<Page> page = Robolectric.buildActivity(Page.class).setup();
        page.get().showLoadingDialog();
        DialogItemHolder progress = page.get().getProgressDialog();
        progress.show();
        page.pause().stop().destroy();
        assertFalse(page.get().loadingDialog.isShowing());
        assertFalse(progress.isShowing());
    }
}
