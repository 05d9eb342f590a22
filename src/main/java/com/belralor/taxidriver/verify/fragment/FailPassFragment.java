/*
 * Shows why a certification was rejected; the reason arrives as a string argument through
 * newInstance. When the reason contains the marker "驳回理由：", only the text after its first
 * occurrence is shown, and otherwise the whole string is shown.
 */
package com.belralor.taxidriver.verify.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belralor.business.base.BaseFragment;
import com.belralor.taxidriver.R;

public class FailPassFragment extends BaseFragment {

    public static final String EXTRA_UN_CERTIFY_REASON = "UnCertifyReason";

    private TextView reasonView;
    private String reason;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_failpass, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            reason = bundle.getString(EXTRA_UN_CERTIFY_REASON);
        }
        reasonView = (TextView) view.findViewById(R.id.failReason);
        // An empty or missing reason leaves the layout's own text in the view.
        if (!TextUtils.isEmpty(reason)) {
            if (reason.contains("驳回理由：")) {
                int startIndex = reason.indexOf("驳回理由：");
                // For example, "X驳回理由：Y" shows only "Y". The start index is the first match plus
                // the marker's length.
                String result = reason.substring(startIndex + "驳回理由：".length());
                reasonView.setText(result);
            } else {
                reasonView.setText(reason);
            }
        }
        return view;
    }

    public static FailPassFragment newInstance(String reason) {
        FailPassFragment fragment = new FailPassFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_UN_CERTIFY_REASON, reason);
        fragment.setArguments(bundle);
        return fragment;
    }
}
