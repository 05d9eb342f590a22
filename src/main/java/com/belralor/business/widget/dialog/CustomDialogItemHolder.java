/*
 * Shows a centred alert whose texts come from a data-bound layout, with a row of up to three
 * buttons built in code beneath it. Setters store values in the item and label fields and call
 * bindViews, which does nothing until onCreate has inflated the binding. onCreate then applies
 * everything stored so far. Each button runs its action and then closes the dialog if it is still
 * showing.
 */
package com.belralor.business.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.belralor.business.R;

/**
 * Alert with a title, a subtitle, a text (plain or styled), a hint and up to three buttons: the
 * negative one, the positive one and an extra one with its own click action. Built with the
 * setters, then shown; a button closes the dialog after its action.
 */
public class CustomDialogItemHolder extends BaseDialog {

    /** What dialog_custom shows; an empty part is hidden by the binding. */
    public static class CustomDialogItem {
        public String title;
        public String subtitle;
        public String content;
        public CharSequence richContent;
        public String extra;

        public boolean hasRichContent() {
            // Uses isEmpty, so an empty styled text counts as absent, just like null.
            return !TextUtils.isEmpty(richContent);
        }

        public boolean isContentVisible() {
            return hasRichContent() || !TextUtils.isEmpty(content);
        }
    }

    /**
     * Final and handed to the binding on each bindViews call, so setters change its fields and
     * then rebind rather than replacing it.
     */
    public final CustomDialogItem item = new CustomDialogItem();
    public CustomDialogBinding binding;
    public TextView negativeButton;
    public TextView positiveButton;
    public TextView extraButton;
    public String negativeText;
    public String positiveText;
    public String extraText;
    public DialogItemHolder.ConfirmListener positiveAction;
    public DialogItemHolder.ConfirmListener negativeAction;
    public View.OnClickListener extraAction;

    public CustomDialogItemHolder(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then wrapped in a vertical container, so the button row
        // can sit under the layout's own content.
        binding = CustomDialogBinding.inflate(getLayoutInflater(), null, false);
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(binding.getRoot(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        // Left to right the row reads negative, extra, positive; only the positive button gets the
        // accent colour.
        negativeButton = makeButton(R.color.color_1c1f21);
        extraButton = makeButton(R.color.color_1c1f21);
        positiveButton = makeButton(R.color.color_FF7700);
        // Zero width with weight 1 makes the visible buttons share the row equally; a GONE button
        // takes no space, so two visible buttons get half each.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        bar.addView(negativeButton, lp);
        // Each child gets its own copy of the params, so the views never share one params object.
        bar.addView(extraButton, new LinearLayout.LayoutParams(lp));
        bar.addView(positiveButton, new LinearLayout.LayoutParams(lp));
        container.addView(bar);
        negativeButton.setOnClickListener(v -> onButton(negativeAction));
        positiveButton.setOnClickListener(v -> onButton(positiveAction));
        // The extra action runs before the dismiss, so it can still read the dialog's state; the
        // isShowing check skips dismiss if the action already closed it.
        extraButton.setOnClickListener(v -> {
            if (extraAction != null) extraAction.onClick(v);
            if (isShowing()) dismiss();
        });
        setContentView(container);
        setStyle(STYLE_CENTER);
        // Applies values set before the dialog was created, since until now bindViews returned
        // early.
        bindViews();
    }

    private TextView makeButton(int colorRes) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        // 14 dp in pixels for this screen, for example 28 px at density 2; the cast truncates any
        // fraction.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getContext().getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /**
     * A null action only closes the dialog.
     */
    private void onButton(DialogItemHolder.ConfirmListener action) {
        if (action != null) action.onConfirm();
        if (isShowing()) dismiss();
    }

    private void bindViews() {
        // Before onCreate there are no views yet, so setters only store their values.
        if (binding == null) return;
        binding.setItem(item);
        // Pushes the item into the views now, so the button changes below land on a layout that is
        // already up to date.
        binding.executePendingBindings();
        bindButton(negativeButton, negativeText);
        bindButton(positiveButton, positiveText);
        bindButton(extraButton, extraText);
    }

    private static void bindButton(TextView button, String text) {
        // A null or empty label hides the button, so setting only a positive label gives a
        // one-button dialog.
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setText(text);
    }

    /** Title, text and the labels of the negative and positive buttons; empty hides a part. */
    public CustomDialogItemHolder setTexts(CharSequence title, CharSequence content, String negative, String positive) {
        // Content is stored as plain text; any styling on a Spanned argument is lost by toString.
        item.title = title == null ? null : title.toString();
        item.content = content == null ? null : content.toString();
        // Cleared so that text shown earlier in styled form does not take precedence over the new
        // plain text.
        item.richContent = null;
        negativeText = negative;
        positiveText = positive;
        bindViews();
        return this;
    }

    /** A third button with its own label and action. */
    public CustomDialogItemHolder setExtraButton(String text, View.OnClickListener action) {
        extraText = text;
        extraAction = action;
        bindViews();
        return this;
    }

    /**
     * No rebind is needed because the click listener reads this field when the click happens.
     */
    public CustomDialogItemHolder setOnPositiveClick(DialogItemHolder.ConfirmListener action) {
        positiveAction = action;
        return this;
    }
}
