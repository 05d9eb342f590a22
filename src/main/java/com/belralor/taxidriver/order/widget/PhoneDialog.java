/*
 * Builds a CustomDialog that shows the phone number with cancel and call buttons. Confirming opens
 * a tel: URI for that number with ACTION_VIEW from the given context, so the system picks the app
 * that handles it.
 */
package com.belralor.taxidriver.order.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.dialog.CustomDialog;

public class PhoneDialog {

    public static void show(Context context, final String phone) {
        CustomDialog phoneDialog = new CustomDialog(context);
        phoneDialog.setData("拨打电话", phone, "取消", "呼叫");
        phoneDialog.setTitleSize(15);
        phoneDialog.setContentSize(20);
        phoneDialog.setContentColor(R.color.color_333333);
        phoneDialog.setResultCallback(new CustomDialog.ResultCallback() {
            @Override
            public void onResult() {
                // The number is put into the URI unchanged, so any spaces or symbols reach the
                // handling app as given.
                Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
                context.startActivity(callIntent);
            }
        });
        phoneDialog.show();
    }
}
