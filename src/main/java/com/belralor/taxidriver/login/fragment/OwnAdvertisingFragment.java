/*
 * Shows a startup advertisement image and reports its impressions and clicks. newInstance stores
 * the ad record in the fragment arguments, and onCreateView reads it back into fields before
 * calling bindAdActions. bindAdActions loads the image, reporting a presentation once loading
 * succeeds, and wires the image click. A click notifies the host activity's OnCompleteListener,
 * runs the startup-page macro replacement against the root layout and image view, and then reports
 * the click. The image loader is released in onDestroyView.
 */
package com.belralor.taxidriver.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.belralor.business.base.BaseFragment;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.FragmentStartBinding;
import com.belralor.taxidriver.entity.StartupPageEntity;
import com.belralor.taxidriver.login.AdMonitorTouchRelativeLayout;

import app.image.ImageLoadBuilder;
import app.image2.ImageLoadCallback;
import app.callback2.OnCompleteListener;
import app.ad.util.AdMonitorMacroReplacer;
import app.ad.util.AdStatisticsUtils;

import java.util.List;

/**
 * 说明：广告启动页
 */
public class OwnAdvertisingFragment extends BaseFragment {

    public FragmentStartBinding binding;
    public static final String ENTITY_KEY = "AD_ENTITY";
    public String pageUrl; // 页面内容地址
    public List<String> presentUrls;
    public List<String> clickUrls;
    public StartupPageEntity entity;

    /**
     * @return 新的广告页实例
     */
    public static OwnAdvertisingFragment newInstance(StartupPageEntity entity) {
        Bundle args = new Bundle();
        // A null entity leaves the arguments empty, so onCreateView finds nothing and pageUrl and
        // both URL lists stay null.
        if (entity != null) {
            args.putSerializable(ENTITY_KEY, entity);
        }
        OwnAdvertisingFragment fragment = new OwnAdvertisingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public OnCompleteListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // listener is set only when the host Activity implements OnCompleteListener; otherwise it
        // stays null.
        if (context instanceof OnCompleteListener) {
            listener = (OnCompleteListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_start, container, false);
        //解析数据
        Bundle bundle = getArguments();
        // The condition assigns the entity field as a side effect, so the fields below are filled
        // only when the arguments hold a record.
        if (bundle != null && (entity = (StartupPageEntity) bundle.getSerializable(ENTITY_KEY)) != null) {
            StartupPageEntity entity = (StartupPageEntity) bundle.getSerializable(ENTITY_KEY);
            this.entity = entity;
            pageUrl = entity.page_url;
            presentUrls = entity.present_url;
            clickUrls = entity.click_url;
        }
        // Runs even without a record, so the click listener is attached even when no image is
        // loaded.
        bindAdActions();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        ImageLoadBuilder.newBuilder().release();
        super.onDestroyView();
    }

    private void bindAdActions() {
        // Image loading is skipped when the view is gone or pageUrl is null or empty, because
        // TextUtils.isEmpty covers both cases.
        if (isViewAlive() && !TextUtils.isEmpty(pageUrl)) {
            ImageLoadBuilder.fromUrl(pageUrl)
                    .setImageView(binding.imageView)
                    .setListener(new ImageLoadCallback() {
                        @Override
                        public void onSuccess() {
                            // Loading is asynchronous, so the fragment may be detached by the time
                            // it succeeds; in that case no presentation is reported.
                            if (getActivity() == null) {
                                return;
                            }
                            AdStatisticsUtils.reportStartupPagePresent(getContext(), entity, entity.present_url);
                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    }).into(this);
        }
        binding.imageView.setOnClickListener(v -> {
            listener.onComplete();
            // The root view is cast to AdMonitorTouchRelativeLayout, so the fragment_start layout
            // must use that type as its root.
            AdMonitorMacroReplacer.replaceStartupPageMacros(entity, (AdMonitorTouchRelativeLayout) binding.getRoot(), binding.imageView);
            AdStatisticsUtils.reportStartupPageClick(getContext(), entity, entity.click_url);
        });
    }

}
