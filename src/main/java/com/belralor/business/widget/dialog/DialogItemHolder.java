package com.belralor.business.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's common alert: a title, a text (plain or styled), an optional list of lines, an
 * optional header image and a link, and one or two buttons. Built with the setters, then shown.
 * A button runs its action and, unless auto dismiss is off, closes the dialog; the result
 * listener hears on dismissal whether the positive button was the one chosen.
 */
public class DialogItemHolder extends BaseDialog {

    /** An action of a button or link. */
    public interface ConfirmListener {
        void onConfirm();
    }

    /** Told when the dialog is dismissed: true when the positive button closed it. */
    public interface ResultListener {
        void onResult(boolean positiveSelected);
    }

    public interface CancelCallback {
        void onCancel();
    }

    /** What the dialog shows; read by {@link CommonDialogBinding}. */
    public static class DialogItem {
        public String title;
        public String subtitle;
        public String content;
        public CharSequence richContent;
        public String extra;

        public boolean hasRichContent() {
            return richContent != null;
        }

        public boolean isContentVisible() {
            return hasRichContent() ? richContent.length() > 0 : !TextUtils.isEmpty(content);
        }
    }

    public final DialogItem item = new DialogItem();
    public final List<DialogContent> contents = new ArrayList<>();
    public CommonDialogBinding binding;
    public TextView negativeButton;
    public TextView positiveButton;
    public TextView linkView;
    public String negativeText;
    public String positiveText;
    public ConfirmListener positiveAction;
    public ConfirmListener negativeAction;
    public ConfirmListener linkAction;
    public ResultListener resultListener;
    public String linkText;
    public boolean showLink;
    public boolean singleButton;
    public boolean autoDismiss = true;
    public int headerImageRes;
    public boolean headerImageVisible;
    public boolean positiveSelected;
    public boolean messageLeftAligned;
    public boolean messageScrollable;
    /** Title size in sp; 0 keeps the layout's size. */
    public float titleTextSize;

    public DialogItemHolder(@NonNull Context context) {
        super(context);
        setOnDismissListener(dialog -> {
            if (resultListener != null) resultListener.onResult(positiveSelected);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CommonDialogBinding.inflate(getLayoutInflater(), null, false);
        View root = binding.getRoot();
        if (root instanceof LinearLayout) {
            LinearLayout rootLayout = (LinearLayout) root;
            linkView = makeText(R.color.color_FF7700);
            rootLayout.addView(linkView);
            rootLayout.addView(makeButtonBar());
        }
        setContentView(root);
        setStyle(STYLE_CENTER);
        bindViews();
    }

    @Override
    public void show() {
        positiveSelected = false;
        super.show();
        bindViews();
    }

    private TextView makeText(int colorRes) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getContext().getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private View makeButtonBar() {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = makeText(R.color.color_1c1f21);
        positiveButton = makeText(R.color.color_FF7700);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        bar.addView(negativeButton, lp);
        bar.addView(positiveButton, new LinearLayout.LayoutParams(lp));
        negativeButton.setOnClickListener(v -> onButton(false));
        positiveButton.setOnClickListener(v -> onButton(true));
        return bar;
    }

    /** Runs the button's action, then closes the dialog unless auto dismiss is off. */
    public void onButton(boolean positive) {
        positiveSelected = positive;
        ConfirmListener action = positive ? positiveAction : negativeAction;
        if (action != null) action.onConfirm();
        if (autoDismiss && isShowing()) dismiss();
    }

    private void bindViews() {
        if (binding == null) return;
        binding.setItem(item);
        binding.executePendingBindings();
        binding.imgTop.setVisibility(headerImageVisible && headerImageRes != 0 ? View.VISIBLE : View.GONE);
        if (headerImageRes != 0) binding.imgTop.setImageResource(headerImageRes);
        binding.imgTopClose.setVisibility(View.GONE);
        if (titleTextSize > 0) binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        if (messageLeftAligned) {
            binding.tvContent.setGravity(Gravity.START);
            binding.tvRichContent.setGravity(Gravity.START);
        }
        if (messageScrollable) {
            binding.tvContent.setMaxLines(12);
            binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            binding.tvRichContent.setMaxLines(12);
            binding.tvRichContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        binding.listLayoutCustom.setVisibility(contents.isEmpty() ? View.GONE : View.VISIBLE);
        if (!contents.isEmpty()) {
            binding.listLayoutCustom.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.listLayoutCustom.setAdapter(new ContentAdapter(contents));
        }
        if (linkView != null) {
            linkView.setVisibility(showLink && !TextUtils.isEmpty(linkText) ? View.VISIBLE : View.GONE);
            linkView.setText(linkText);
            linkView.setOnClickListener(v -> {
                if (linkAction != null) linkAction.onConfirm();
            });
        }
        if (negativeButton != null) {
            boolean noNegative = singleButton || TextUtils.isEmpty(negativeText);
            negativeButton.setVisibility(noNegative ? View.GONE : View.VISIBLE);
            negativeButton.setText(negativeText);
            positiveButton.setVisibility(TextUtils.isEmpty(positiveText) ? View.GONE : View.VISIBLE);
            positiveButton.setText(positiveText);
        }
    }

    /** Title, text (styled text is shown as is) and the two button labels; empty hides a part. */
    public DialogItemHolder setContent(CharSequence title, CharSequence content, String negative, String positive) {
        item.title = title == null ? null : title.toString();
        if (content instanceof Spanned) {
            item.richContent = content;
            item.content = null;
        } else {
            item.richContent = null;
            item.content = content == null ? null : content.toString();
        }
        negativeText = negative;
        positiveText = positive;
        bindViews();
        return this;
    }

    public DialogItemHolder setTexts(CharSequence title, CharSequence content, String negative, String positive) {
        return setContent(title, content, negative, positive);
    }

    public DialogItemHolder setText(CharSequence title, CharSequence content, String negative, String positive) {
        return setContent(title, content, negative, positive);
    }

    public DialogItemHolder configure(CharSequence title, CharSequence content, String negative, String positive) {
        return setContent(title, content, negative, positive);
    }

    public DialogItemHolder buildDialog(CharSequence title, CharSequence content, String negative, String positive) {
        return setContent(title, content, negative, positive);
    }

    public DialogItemHolder create(CharSequence title, CharSequence content, String negative, String positive) {
        return setContent(title, content, negative, positive);
    }

    public DialogItemHolder createDialog(CharSequence title, CharSequence content, String negative, String positive) {
        return setContent(title, content, negative, positive);
    }

    /** Message text starts at the left edge instead of being centred. */
    public DialogItemHolder setMessageLeftAligned(boolean leftAligned) {
        messageLeftAligned = leftAligned;
        return this;
    }

    /** A long message scrolls inside the dialog (at most 12 lines shown). */
    public DialogItemHolder setMessageScrollable(boolean scrollable) {
        messageScrollable = scrollable;
        return this;
    }

    public DialogItemHolder setSubtitle(String subtitle) {
        item.subtitle = subtitle;
        bindViews();
        return this;
    }

    public DialogItemHolder setExtra(String extra) {
        item.extra = extra;
        bindViews();
        return this;
    }

    /** Adds one line to the list under the text. */
    public DialogItemHolder addContent(DialogContent content) {
        contents.add(content);
        bindViews();
        return this;
    }

    public DialogItemHolder addItem(DialogContent content) {
        return addContent(content);
    }

    public DialogItemHolder setOnPositiveClick(ConfirmListener action) {
        positiveAction = action;
        return this;
    }

    public DialogItemHolder setOnPositiveClickListener(ConfirmListener action) {
        return setOnPositiveClick(action);
    }

    public DialogItemHolder setPositiveAction(ConfirmListener action) {
        return setOnPositiveClick(action);
    }

    public DialogItemHolder setOnConfirm(ConfirmListener action) {
        return setOnPositiveClick(action);
    }

    public DialogItemHolder setOnConfirmListener(ConfirmListener action) {
        return setOnPositiveClick(action);
    }

    public DialogItemHolder setOnConfirmAction(ConfirmListener action) {
        return setOnPositiveClick(action);
    }

    public DialogItemHolder setOnConfirmClick(ConfirmListener action) {
        return setOnPositiveClick(action);
    }

    public DialogItemHolder setOnNegativeClick(ConfirmListener action) {
        negativeAction = action;
        return this;
    }

    public DialogItemHolder setOnNegativeClickListener(ConfirmListener action) {
        return setOnNegativeClick(action);
    }

    public DialogItemHolder setOnCancelAction(ConfirmListener action) {
        return setOnNegativeClick(action);
    }

    public DialogItemHolder setOnCancelClick(ConfirmListener action) {
        return setOnNegativeClick(action);
    }

    public DialogItemHolder setOnResult(ResultListener listener) {
        resultListener = listener;
        return this;
    }

    public DialogItemHolder setDismissAction(ResultListener listener) {
        return setOnResult(listener);
    }

    public DialogItemHolder setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public DialogItemHolder setTouchOutside(boolean cancelable) {
        return setOutsideCancelable(cancelable);
    }

    public DialogItemHolder setDismissOnTouchOutside(boolean cancelable) {
        return setOutsideCancelable(cancelable);
    }

    public DialogItemHolder setBackCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public DialogItemHolder cancelable(boolean cancelable) {
        return setBackCancelable(cancelable);
    }

    /** Whether a button click closes the dialog (default true). */
    public DialogItemHolder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public DialogItemHolder autoDismiss(boolean autoDismiss) {
        return setAutoDismiss(autoDismiss);
    }

    public DialogItemHolder setDismissOnAction(boolean autoDismiss) {
        return setAutoDismiss(autoDismiss);
    }

    public DialogItemHolder setTextSize(float titleSp) {
        titleTextSize = titleSp;
        bindViews();
        return this;
    }

    public DialogItemHolder setSingleButton(boolean single) {
        singleButton = single;
        bindViews();
        return this;
    }

    public DialogItemHolder setLink(String text, ConfirmListener action) {
        linkText = text;
        linkAction = action;
        bindViews();
        return this;
    }

    public DialogItemHolder setShowLink(boolean show) {
        showLink = show;
        bindViews();
        return this;
    }

    public DialogItemHolder setHeaderImage(int resId) {
        headerImageRes = resId;
        bindViews();
        return this;
    }

    public DialogItemHolder setHeaderImageVisible(boolean visible) {
        headerImageVisible = visible;
        bindViews();
        return this;
    }

    /** Shows each {@link DialogContent} as one line. */
    public static class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<DialogContent> items;

        public ContentAdapter(List<DialogContent> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_1c1f21));
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(tv) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position).getContent());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
