/*
 * Inflates a fixed layout that shows no data and has one back-to-home control, which closes the
 * hosting activity through finishWithAnimation when the host is a BaseActivity; with any other
 * host the click does nothing.
 */
package com.belralor.taxidriver.zhm.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belralor.business.base.BaseActivity;
import com.belralor.business.base.BaseFragment;
import com.belralor.taxidriver.R;

public final class ZHMUnBindableFragment extends BaseFragment {
    private void bindListeners(View rootView) {
        rootView.findViewById(R.id.tv_back_to_home).setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).finishWithAnimation();
            }
        });
    }

    /**
     * Takes no arguments because the screen has no state to configure.
     */
    public static ZHMUnBindableFragment newInstance() {
        return new ZHMUnBindableFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_unbindable, container, false);
        bindListeners(rootView);
        return rootView;
    }
}
