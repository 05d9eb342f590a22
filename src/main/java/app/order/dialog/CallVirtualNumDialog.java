/*
 * Prompts the driver to call through a virtual number. The caller passes both numbers and the
 * activity through the chained setData before the dialog is created, because onCreate reads them
 * once. The dialog displays phoneNumber with a link to change it, and the call button dismisses
 * and dials virtualNumber.
 */
package app.order.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.databinding.DialogCallVirtualNumBinding;
import com.belralor.taxidriver.setting.activity.ChangePhoneActivity;

import com.belralor.business.widget.dialog.BaseDialog;
import app.util3.PhoneUtils;
import app.ad.util.FontUtils;
import app.ui.widget.ColorClickableSpan;

public class CallVirtualNumDialog extends BaseDialog {
    public TextView callButton;
    public TextView numberText;
    public TextView changePhoneText;
    public ImageView closeButton;
    public String virtualNumber;
    public String phoneNumber;
    public Context context;
    public Activity activity;

    public CallVirtualNumDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns this for chaining; values set after onCreate do not reach the views.
     */
    public CallVirtualNumDialog setData(String virtualNum, String phoneNumber, Activity activity) {
        this.phoneNumber = phoneNumber;
        this.activity = activity;
        this.virtualNumber = virtualNum;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DialogCallVirtualNumBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_call_virtual_num, null, false);
        setContentView(binding.getRoot());

        callButton = binding.okText;
        changePhoneText = binding.richContentText;
        closeButton = binding.topCloseImage;
        numberText = binding.virtualNumText;

        if (context != null) {

            // Gray lead-in text followed by a bold orange clickable part; the click opens the
            // change-phone screen only when an activity was supplied.
            SpannableStringBuilder spanned = new SpanUtils()
                    .append((CharSequence) "若不是本机号码，")
                    .setForegroundColor(ResourcesCompat.getColor(context.getResources(), com.belralor.business.R.color.skin_4D535A_AEB9C4, null))
                    .append((CharSequence) "请修改")
                    .setBold()
                    .setClickSpan(new ColorClickableSpan(ResourcesCompat.getColor(TaxiDriverApplication.getContext().getResources(), com.belralor.business.R.color.color_FF7700, null)) {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (activity != null) {

                                ChangePhoneActivity.launch(activity, 6);

                            }
                        }
                    })
                    .append((CharSequence) "")
                    .create();
            // Without a LinkMovementMethod the clickable span would not receive taps.
            changePhoneText.setMovementMethod(LinkMovementMethod.getInstance());
            changePhoneText.setText(spanned);
        }

        numberText.setTypeface(FontUtils.getDemiBoldTypeface());

        // An empty phone number leaves the layout's default text.
        if (!TextUtils.isEmpty(phoneNumber)) {
            numberText.setText(phoneNumber);
        }

        callButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Dismisses before dialing; nothing is dialed without an activity and a non-empty
            // virtual number.
            if (v == callButton) {
                dismiss();

                if (activity != null && !TextUtils.isEmpty(virtualNumber)) {
                    PhoneUtils.dialNumber(activity, virtualNumber);
                }
            } else if (v == closeButton) {

                dismiss();

            }
        }
    };


    /**
     * Per Dialog, enabling outside-touch cancel also turns cancelable back on, so both outside
     * taps and back close the dialog.
     */
    @Override
    public void onStart() {
        super.onStart();

        setCancelable(false);
        setCanceledOnTouchOutside(true);
    }

}
