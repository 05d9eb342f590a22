/*
 * A dialog that shows the user agreement as HTML and reports whether the user accepted. The text
 * comes from the stored common config, with a local string resource as fallback; links are
 * restyled in bold, a highlight colour and without underline. Top and bottom shadow views show
 * whether more text lies above or below: they are set once both heights are measured, then on
 * every scroll. Either button sends the result to the listener and dismisses the dialog.
 */
package com.belralor.taxidriver.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.MaxHeightNestedScrollView;

import app.common2.UserSession;

@SuppressLint("NonConstantResourceId")
public class UserAgreeDialog extends Dialog {

    public Context context;

    public UserAgreeDialog(@NonNull Context context) {
        // Uses the grey custom dialog theme and keeps the context in the field that styleLinks
        // reads for the link colour.
        this(context, R.style.custom_dialog_grey);
        this.context = context;
    }

    public UserAgreeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @BindView(R.id.tv_user_agree_update_content)
    public TextView tv_user_agree_update_content;

    @BindView(R.id.sv_user_agree_update_content)
    public MaxHeightNestedScrollView sv_user_agree_update_content;

    @BindView(R.id.shadow_top)
    public View shadow_top;

    @BindView(R.id.shadow_bottom)
    public View shadow_bottom;

    public OnAgreeListener agreeListener;

    /**
     * 0 means not yet measured; both heights are filled in by one-shot layout listeners.
     */
    public int textViewHeight = 0;

    public int scrollViewHeight = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agree_dialog);
        // Binding must happen before initContent, which uses the bound views.
        ButterKnife.bind(this);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.color_00000099);
            window.setWindowAnimations(R.style.fade_dialog_animation);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The window wraps its content in both directions, over a tinted background and with
            // fade animations.
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }

        initContent();
    }

    private void updateShadows() {
        // Text taller than the scroll viewport means more lies below. At first show the scroll
        // sits at the top, so only the bottom shadow appears; for example, viewport 400 and text
        // 900. Any unknown height hides both.
        if (scrollViewHeight > 0 && textViewHeight > 0 && scrollViewHeight < textViewHeight) {
            shadow_top.setVisibility(View.GONE);
            shadow_bottom.setVisibility(View.VISIBLE);
        } else {
            shadow_top.setVisibility(View.GONE);
            shadow_bottom.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_user_agree_update_cancel, R.id.btn_user_agree_update_confirm})
    public void onClick(View v) {
        int id = v.getId();
        // The confirm button gives true; any other bound id, meaning cancel, gives false. The
        // listener runs before dismiss, and without a listener the dialog just closes.
        boolean result = false;
        if (id == R.id.btn_user_agree_update_confirm) {
           result = true;
        }

        if (agreeListener != null) {
            agreeListener.onResult(result);
        }
        dismiss();
    }

    public void setAgreeListener(OnAgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    public interface OnAgreeListener {
        void onResult(boolean agree);
    }

    private void initContent() {
        // Each of the two listeners waits for its view to have a non-zero height, updates shadows,
        // then removes itself. Whichever fires second sees both heights.
        tv_user_agree_update_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                textViewHeight = tv_user_agree_update_content.getHeight();
                if (textViewHeight > 0) {
                    updateShadows();
                    tv_user_agree_update_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        sv_user_agree_update_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollViewHeight = sv_user_agree_update_content.getHeight();
                if (scrollViewHeight > 0) {
                    updateShadows();
                    sv_user_agree_update_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // The largest scroll offset is textViewHeight - scrollViewHeight. With text 900 and
        // viewport 400 that is 500: scrollY 0 shows only the bottom shadow, 1 to 499 shows both,
        // and 500 shows only the top.
        sv_user_agree_update_content.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollViewHeight > 0 && textViewHeight > 0 && scrollViewHeight < textViewHeight) {
                if (scrollY <= 0) {
                    shadow_top.setVisibility(View.GONE);
                    shadow_bottom.setVisibility(View.VISIBLE);
                } else if (scrollY < textViewHeight - scrollViewHeight) {
                    shadow_top.setVisibility(View.VISIBLE);
                    shadow_bottom.setVisibility(View.VISIBLE);
                } else {
                    shadow_top.setVisibility(View.VISIBLE);
                    shadow_bottom.setVisibility(View.GONE);
                }
            } else {
                shadow_top.setVisibility(View.GONE);
                shadow_bottom.setVisibility(View.GONE);
            }
        });


        // If the config exists but its HTML is empty, the local resource is used. If the config is
        // null the HTML stays null, and the fallback on the fromHtml line covers it.
        CommonConfigEntity config = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);
        String userAgreeHtml = null;
        if (config != null) {
            userAgreeHtml = config.user_agree_html;
            if (TextUtils.isEmpty(userAgreeHtml)) {
                userAgreeHtml = getContext().getString(R.string.default_local_user_agree_html);
            }
        }

        Spanned htmlResult = Html.fromHtml(TextUtils.isEmpty(userAgreeHtml) ? getContext().getString(R.string.default_local_user_agree_html) : userAgreeHtml);

        tv_user_agree_update_content.setText(styleLinks(htmlResult));

        // LinkMovementMethod makes the URLSpans clickable and lets the text scroll by link.
        tv_user_agree_update_content.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private SpannableStringBuilder styleLinks(CharSequence text) {
        // 删除末尾的空行
        int newLineIndex = text.length() - 2;
        if (text.subSequence(newLineIndex, text.length()).toString().equals("\n\n")) {
            text = text.subSequence(0, newLineIndex);
        }
        SpannableStringBuilder style = new SpannableStringBuilder(text);

        // The loop walks every link span produced by the HTML and layers extra styling over its
        // exact range.
        URLSpan[] spans = style.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = style.getSpanStart(span);
            int end = style.getSpanEnd(span);
            int flags = style.getSpanFlags(span);

            // An underline span that switches underlining off, laid over each link's range.
            UnderlineSpan underlineSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint tp) {
                    tp.setUnderlineText(false);
                }
            };
            style.setSpan(span, start, end, flags);
            style.setSpan(underlineSpan, start, end, flags);
            // The colour is read from the context field, and the link's own flags are reused for
            // it.
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_F3A006)), start, end, flags);
            // The bold span uses fixed exclusive flags instead of the link's flags.
            style.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }
}
