/*
 * Presents a cancelable, title-less dialog for sharing to WeChat friends, the WeChat timeline or
 * Weibo through the Umeng social SDK. newInstance stores the share info as a Parcelable argument,
 * and onCreate restores it along with the UMShareAPI handle. onCreateView then uses that handle to
 * disable buttons whose apps are not installed. Clicks route through onClick to shareToWeChat or
 * shareToWeibo, which build the media and start a ShareAction, and shareListener reports the
 * outcome with a toast and closes the dialog.
 */
package com.belralor.taxidriver.share;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.belralor.taxidriver.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.util3.DebugLog;
import app.util3.ToastUtils;

/**
 * 分享弹窗
 */
public class ShareActionFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Passed to shareToWeChat to choose the WEIXIN or WEIXIN_CIRCLE platform.
     */
    public static final int TYPE_FRIENDS = 0;
    public static final int TYPE_TIMELINE = 1;

    public UMShareAPI shareApi;
    public static final String ARG_SHARE_INFO = "shareInfo";
    public ShareInfoBean shareInfo;

    /**
     * 创建分享弹窗
     *
     * @param shareInfo 分享信息
     */
    public static ShareActionFragment newInstance(ShareInfoBean shareInfo) {
        ShareActionFragment fragment = new ShareActionFragment();
        Bundle args = new Bundle();
        // Kept in the arguments so the info comes back when the system recreates the fragment.
        args.putParcelable(ARG_SHARE_INFO, shareInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shareInfo = getArguments().getParcelable(ARG_SHARE_INFO);
        }

        // Obtained here because onCreateView, which runs after onCreate, queries it for installed
        // apps.
        shareApi = UMShareAPI.get(getActivity());
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // Removes the title bar; requestFeature must be called before the dialog window
            // receives its content.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setCancelable(true);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_action, container, false);
        view.findViewById(R.id.cancelButton).setOnClickListener(this);

        View btnFriends = view.findViewById(R.id.share_friends);
        btnFriends.setOnClickListener(this);
        View btnTimeLine = view.findViewById(R.id.share_timeline);
        btnTimeLine.setOnClickListener(this);

        // Both WeChat targets rely on the same app, so one install check disables both buttons.
        if (!shareApi.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            btnFriends.setEnabled(false);
            btnTimeLine.setEnabled(false);
        }

        View btnWeiBo = view.findViewById(R.id.share_weibo);
        btnWeiBo.setOnClickListener(this);
        if (!shareApi.isInstall(getActivity(), SHARE_MEDIA.SINA)) {
            btnWeiBo.setEnabled(false);
        }

        return view;
    }

    public void show(FragmentActivity activity) {
        androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // An instance that is already added is only shown again, because FragmentManager refuses
        // to add the same fragment twice.
        if (isAdded()) {
            // commitAllowingStateLoss lets the commit run after the activity saved its state,
            // though the transaction can then be lost on restore.
            transaction.show(this).commitAllowingStateLoss();
        } else {
            transaction.add(android.R.id.content, this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.share_friends:
                shareToWeChat(TYPE_FRIENDS);
                break;
            case R.id.share_timeline:
                shareToWeChat(TYPE_TIMELINE);
                break;
            case R.id.share_weibo:
                shareToWeibo();
                break;
            case R.id.cancelButton:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    private void shareToWeChat(int type) {
        // A non-empty link takes priority and is shared as a web page, with the image, if any, as
        // its thumbnail. Without a link, image data is shared as an image; with neither, nothing
        // is sent and the dialog stays open.
        if (!TextUtils.isEmpty(shareInfo.getLink())) {
            UMWeb umWeb = new UMWeb(shareInfo.getLink());
            if (shareInfo.getImageData() != null) {
                umWeb.setThumb(new UMImage(getActivity(), shareInfo.getImageData()));
            }
            umWeb.setTitle(shareInfo.getTitle());
            umWeb.setDescription(shareInfo.getContent());

            switch (type) {
                case TYPE_FRIENDS:
                    new ShareAction(getActivity()).withMedia(umWeb)
                            .setCallback(shareListener).setPlatform(SHARE_MEDIA.WEIXIN).share();
                    break;
                case TYPE_TIMELINE:
                    new ShareAction(getActivity()).withMedia(umWeb)
                            .setCallback(shareListener).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                    break;
                default:
                    break;
            }
        } else if (shareInfo.getImageData() != null) {
            UMImage image = new UMImage(getActivity(), shareInfo.getImageData());
            // The same image data serves as both the shared image and its thumbnail.
            image.setThumb(new UMImage(getActivity(), shareInfo.getImageData()));
            // Title and description are set only when non-empty, unlike the web branch, which sets
            // them unconditionally.
            if (!TextUtils.isEmpty(shareInfo.getTitle())) {
                image.setTitle(shareInfo.getTitle());
            }
            if (!TextUtils.isEmpty(shareInfo.getContent())) {
                image.setDescription(shareInfo.getContent());
            }

            switch (type) {
                case TYPE_FRIENDS:
                    new ShareAction(getActivity()).withMedia(image)
                            .setCallback(shareListener).setPlatform(SHARE_MEDIA.WEIXIN).share();
                    break;
                case TYPE_TIMELINE:
                    new ShareAction(getActivity()).withMedia(image)
                            .setCallback(shareListener).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                    break;
                default:
                    break;
            }
        }
    }

    private void shareToWeibo() {
        // Weibo sharing happens only when a link exists; otherwise the click does nothing. The
        // post text is the content followed directly by the link with no separator, so content "A"
        // and link "B" give "AB".
        if (!TextUtils.isEmpty(shareInfo.getLink())) {
            if (shareInfo.getImageData() != null) {
                UMImage image = new UMImage(getActivity(), shareInfo.getImageData());
                image.setDescription(shareInfo.getContent() + shareInfo.getLink());
                image.setTitle(shareInfo.getTitle());
                new ShareAction(getActivity()).withMedia(image).withText(shareInfo.getContent() + shareInfo.getLink())
                        .setCallback(shareListener).setPlatform(SHARE_MEDIA.SINA).share();
            } else {
                new ShareAction(getActivity()).withText(shareInfo.getContent() + shareInfo.getLink()).setCallback(shareListener)
                        .setPlatform(SHARE_MEDIA.SINA).share();
            }
        }
    }

    /**
     * One listener instance serves every ShareAction started here; onStart does nothing.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showShortToastRes(R.string.share_success_message);
            // The result can arrive after the fragment was removed, so dismissal is attempted only
            // while it is still added and attached.
            if (isAdded() && !isDetached()) {
                dismissAllowingStateLoss();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showShortToastRes(R.string.share_failed_message);
            DebugLog.logCallerError(throwable.toString());
            if (isAdded() && !isDetached()) {
                dismissAllowingStateLoss();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // A cancelled share shows the same failure message as an error.
            ToastUtils.showShortToastRes(R.string.share_failed_message);
            if (isAdded() && !isDetached()) {
                dismissAllowingStateLoss();
            }
        }
    };
}
