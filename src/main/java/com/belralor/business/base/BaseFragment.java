/*
 * Base fragment that keeps the host context and activity between attach and detach. It tracks
 * view-created and paused flags and manages two loading dialogs, which are closed when the view is
 * destroyed or the fragment is hidden. onResume and onPause send enter-page and leave-page events
 * named after the concrete subclass, but only when PrivacyUtils reports that the privacy prompt
 * need not be shown.
 */
package com.belralor.business.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belralor.business.R;

import app.util2.PrivacyUtils;
import com.belralor.business.widget.dialog.DialogItemHolder;
import com.belralor.business.widget.dialog.LoadingDialog;

public class BaseFragment extends Fragment {

    public Context context;
    public Activity activity;
    public LoadingDialog progressDialog;
    /**
     * False from onCreate until onViewCreated and again after onDestroyView. LazyLoadFragment
     * reads it to decide whether loading can start.
     */
    public boolean viewCreated;
    public boolean paused;
    public DialogItemHolder loadingDialog;

    public void startWithAnimation(Intent intent) {
        if (getActivity() != null) {
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    public boolean isViewAlive() {
        return isAdded() && !isDetached();
    }

    /**
     * Replaces the cached holder whenever it is missing or not showing, so callers get either the
     * visible instance or a fresh one. It is built from context, which is null outside the
     * onAttach to onDetach window.
     */
    public DialogItemHolder getLoadingDialog() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new DialogItemHolder(context);
        }
        return loadingDialog;
    }

    public void dismissDialogs() {
        dismissProgressDialog();
        dismissLoadingDialog();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissProgressDialog() {
        if (getActivity() != null && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    /** Shows the fragment's loading dialog; the message is not shown by LoadingDialog. */
    public void showLoading(String message) {
        showProgressDialog();
    }

    public void dismissLoading() {
        dismissProgressDialog();
    }

    public void showProgressDialog() {
        // Does nothing unless the fragment is added and not detached. The LoadingDialog is created
        // on the first call and reused after that.
        if (isViewAlive()) {
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(context);
            }
            progressDialog.show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewCreated = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Closes both dialogs with the view so neither stays on screen over a fragment whose view
        // is gone.
        dismissDialogs();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so later calls such as getLoadingDialog or showProgressDialog see a
        // null context.
        context = null;
        activity = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dismissDialogs();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Tracking is skipped while the privacy prompt still applies. The event carries the
        // subclass's simple name, so each screen reports separately.
        if (!PrivacyUtils.shouldShowPrivacy(getContext())) {
            BaseActivity.trackPageEvent(getActivity(), "sjd_basic_app_leave_page", this.getClass().getSimpleName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        if (!PrivacyUtils.shouldShowPrivacy(getContext())) {
            BaseActivity.trackPageEvent(getActivity(), "sjd_basic_app_enter_page", this.getClass().getSimpleName());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }
}
