/*
 * Modal dialog that asks the driver how a fare is collected and reports the choice through an
 * optional callback. onCreate inflates a data-binding layout, caches its views, routes close,
 * online and offline taps to one shared listener and fills in the fee note. It then sets the
 * window to 80% of the screen width and turns off cancelling. setPrice writes into tvPrice, which
 * is assigned only in onCreate, so it must be called after the dialog has been created, for
 * example after show(). Any of the three taps notifies the callback, if one is set, and then
 * dismisses.
 */
package com.belralor.taxidriver.order.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import androidx.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.belralor.library.util.DisplayUtil;
import com.belralor.library.util.WindowUtil;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.order.CollectionDialogBinding;

public class CollectionDialog extends Dialog {

    ImageView ivClose;
    TextView tvPrice;
    TextView tvNote;
    TextView tvOnline;
    TextView tvOffline;

    /**
     * Optional; when null, taps still dismiss the dialog but no one is told the choice.
     */
    private CollectionTypeCallback callback;

    public CollectionDialog(Context context) {
        this(context, R.style.custom_dialog);
    }

    public CollectionDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // There is no parent view, so the root's own layout params are replaced by the window size
        // set below.
        CollectionDialogBinding collectionDialogBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.dialog_collection,
                null,
                false);
        setContentView(collectionDialogBinding.getRoot());

        ivClose = collectionDialogBinding.ivClose;
        tvPrice = collectionDialogBinding.tvPrice;
        tvNote = collectionDialogBinding.tvNote;
        tvOnline = collectionDialogBinding.tvCollectionOnline;
        tvOffline = collectionDialogBinding.tvCollectionOffline;

        ivClose.setOnClickListener(onClickListener);
        tvOnline.setOnClickListener(onClickListener);
        tvOffline.setOnClickListener(onClickListener);
        setContent();

        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.color_00000099);
        window.setWindowAnimations(R.style.fade_dialog_animation);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 80% of the window width, e.g. a 1080 px wide screen gives an 864 px dialog;
        // height wraps the content.
        lp.width = (int) (WindowUtil.getWindowWidth(getContext()) * 0.8f);
        window.setAttributes(lp);

        // With back and outside taps disabled, only the close, online and offline views can
        // dismiss the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    private void setContent() {
        SpannableString spannableString = new SpannableString("如行程中产生高速费、过桥费等费用，请提醒乘客算入支付总额中");
        // Colours characters 6 to 13 of the note, the part naming the fees; the end index 14 is
        // exclusive.
        spannableString.setSpan(
                new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_ff7a3f)),
                6, 14,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNote.setText(spannableString);
    }

    public void setPrice(String price, boolean isDoubleRide) {
        if(isDoubleRide){
            // For a double ride the text is the prefix, then ¥ and the price, then the unit.
            SpannableStringBuilder ssb = new SpannableStringBuilder("共");
            // start is 1, the length of the prefix, so the 24sp style covers only the currency
            // sign and the price: for price "35.5" the span runs from 1 to 6.
            int start = ssb.length();
            ssb.append("¥").append(price);
            ssb.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, DisplayUtil.sp2px(getContext(), 24f),
                            ColorStateList.valueOf(getContext().getResources().getColor(R.color.color_333333)), null),
                    start, ssb.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Because the span's end is exclusive, the unit appended at the end stays outside the
            // enlarged style.
            ssb.append("元");
            tvPrice.setText(ssb);
        }else{
            // Otherwise the price argument is ignored and a prompt to enter the meter amount is
            // shown in 20sp grey across its full length.
            SpannableString ss = new SpannableString("请让乘客输入计价器金额");
            ss.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, DisplayUtil.sp2px(getContext(), 20f),
                    ColorStateList.valueOf(getContext().getResources().getColor(R.color.color_757575)), null),
                    0, ss.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPrice.setText(ss);
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Any other view id falls through with no callback and no dismiss.
            switch (v.getId()) {
                case R.id.iv_close:
                    if(callback != null) {
                        callback.onCancel();
                    }
                    dismiss();
                    break;
                case R.id.tv_collection_online:
                    if(callback != null) {
                        callback.onCollection(COLLECTION_ONLINE);
                    }
                    dismiss();
                    break;
                case R.id.tv_collection_offline:
                    if(callback != null) {
                        callback.onCollection(COLLECTION_OFFLINE);
                    }
                    dismiss();
                    break;
            }
        }
    };

    /**
     * Values passed to onCollection: 1 for online payment and 2 for offline.
     */
    public static final int COLLECTION_ONLINE = 1;  // 线上支付
    public static final int COLLECTION_OFFLINE = 2; // 线下支付

    public void setCollectionTypeCallback(CollectionTypeCallback callback) {
        this.callback = callback;
    }

    public interface CollectionTypeCallback {
        void onCollection(int type);
        void onCancel();
    }
}
