/*
 * Shows a full-width ad popup with an image that opens a deep link and a close control, as a
 * DialogFragment held under its class name as tag. The static helpers either show the dialog at
 * once or first load the image and show it only once the load succeeds. Each show first dismisses
 * any popup already under that tag, then adds a new one only while HomeActivity is the top
 * activity. The two URLs travel in the arguments Bundle; onCreate copies them into fields, and
 * onCreateView and the click listener then read those fields.
 */
package com.belralor.taxidriver.home.activity.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belralor.library.base.android.LiteApplication;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.DialogFragmentHomeAdBinding;
import com.belralor.taxidriver.home.activity.HomeActivity;

import app.build.router.DeepLinkRouter;
import app.image.ImageLoadBuilder;
import app.image2.ImageLoadCallback;

public final class HomeAdDialogFragment extends DialogFragment {

    /**
     * Bundle keys shared by newInstance, which writes the URLs, and onCreate, which reads them
     * back.
     */
    public static final String IMAGE_URL = "image_url";
    public static final String CLICK_URL = "click_url";

    /**
     * Filled only in onCreate from the arguments; they stay null if the fragment has no arguments.
     */
    public String imageUrl;
    public String clickUrl;

    public static void showAdDialog(FragmentActivity activity, String imageUrl, String clickUrl) {
        showAdDialogIfHome(activity, imageUrl, clickUrl);
    }

    /**
     * The old popup is dismissed even when the top activity is not HomeActivity, so a call from
     * another screen removes the popup without showing a new one.
     */
    public static void showAdDialogIfHome(FragmentActivity activity, String imageUrl, @Nullable String clickUrl) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        dismissExisting(fragmentManager);
        if (LiteApplication.getTopActivity() instanceof HomeActivity) {
            addAdDialog(fragmentManager, imageUrl, clickUrl);
        }
    }

    /**
     * The dialog is only added from onSuccess, after the image request for imageUrl calls back.
     * onError does nothing, so no dialog comes from a failed load.
     */
    public static void loadAndShowAd(FragmentActivity activity, String imageUrl, @Nullable String clickUrl) {
        ImageLoadBuilder.fromUrl(imageUrl)
                .setListener(new ImageLoadCallback() {
                    @Override
                    public void onSuccess() {
                        showAdDialog(activity, imageUrl, clickUrl);
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                })
                .into(activity);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading here rather than in onCreateView means both fields are set before the view is
        // built and before any click can arrive.
        Bundle args = getArguments();
        if (args != null) {
            imageUrl = args.getString(IMAGE_URL);
            clickUrl = args.getString(CLICK_URL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the layout is inflated because a Dialog only accepts requestWindowFeature
        // before its content is set, and DialogFragment sets the content after onCreateView
        // returns.
        configureWindow();
        DialogFragmentHomeAdBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_home_ad, container, false);
        binding.setLifecycleOwner(this);
        ImageLoadBuilder.fromUrl(imageUrl).setImageView(binding.adImage).into(getContext());
        binding.adImage.setOnClickListener(clickListener);
        binding.closeImage.setOnClickListener(clickListener);
        return binding.getRoot();
    }

    /**
     * A single listener serves both the image and the close view and tells them apart by view id;
     * any other id does nothing.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_close:
                    dismissAllowingStateLoss();
                    break;
                case R.id.iv_image:
                    // The dialog is dismissed before routing, so a tap with a null or empty
                    // clickUrl only closes the popup.
                    dismissAllowingStateLoss();
                    if (!TextUtils.isEmpty(clickUrl)) {
                        DeepLinkRouter.getInstance().route(clickUrl, null, null);
                    }
                    break;
            }
        }
    };

    private void configureWindow() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the inflated layout visible and not
                // the default dialog frame.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Width and height are set in onStart because the dialog window has its final
            // attributes only once it is shown; the popup spans the screen width and is only as
            // tall as its content.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // 设置dialog背景的变暗程度
            window.setDimAmount(0.6f);
            //设置dialog的进入退出动画
            window.setWindowAnimations(R.style.fade_dialog_animation);
        }
    }

    public static String getClickUrl(HomeAdDialogFragment fragment) {
        return fragment.clickUrl;
    }

    public static void dismissExisting(FragmentManager fragmentManager) {
        // The lookup works because addAdDialog tags with dialog.getClass().getName(), which equals
        // this class name since the class is final.
        Fragment existingDialog = fragmentManager.findFragmentByTag(HomeAdDialogFragment.class.getName());
        if (existingDialog instanceof HomeAdDialogFragment) {
            ((HomeAdDialogFragment) existingDialog).dismissAllowingStateLoss();
        }
    }

    public static HomeAdDialogFragment newInstance(String imageUrl, @Nullable String clickUrl) {
        HomeAdDialogFragment fragment = new HomeAdDialogFragment();
        // Passing the URLs in arguments rather than fields lets the framework restore them when it
        // recreates the fragment.
        Bundle args = new Bundle();
        args.putString(IMAGE_URL, imageUrl);
        args.putString(CLICK_URL, clickUrl);
        fragment.setArguments(args);
        return fragment;
    }

    public static void addAdDialog(FragmentManager fragmentManager, String imageUrl, @Nullable String clickUrl) {
        HomeAdDialogFragment dialog = newInstance(imageUrl, clickUrl);
        // commitAllowingStateLoss lets the popup be added even after the activity has saved its
        // state, at the cost of the transaction being lost on restore.
        fragmentManager.beginTransaction()
                .add(dialog, dialog.getClass().getName())
                .commitAllowingStateLoss();
    }
}
