/*
 * Shows system information text and a passphrase field. A passphrase whose digest matches a fixed
 * value opens DeveloperActivity and closes the dialog, while a wrong one shows a toast.
 * setSystemInfo must be called before the dialog is created, since the text is applied once in
 * onCreate.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.setting.activity.DeveloperActivity;

import app.ad.util.IntentFlags;
import app.deviceinfo.Md5Utils;
import app.util3.ToastUtils;

public class DeveloperPasswordDialog extends Dialog {
    public EditText passwordInput;
    public TextView infoText;
    public String systemInfo;
    public Context context;

    public DeveloperPasswordDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_develop);
        infoText = findViewById(R.id.txt_sys_info);
        passwordInput = findViewById(R.id.et_develop);
        // Back presses and outside touches do not close the dialog, so only the left button or a
        // correct entry closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        infoText.setText(systemInfo);
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = passwordInput.getText().toString().trim();
                // Blank or whitespace-only input is ignored without any feedback.
                if (TextUtils.isEmpty(input)) {
                    return;
                }
                // The trimmed input is lowercased before hashing, so the check does not depend on
                // case. The MD5 result is compared with a fixed hex digest.
                if ("c456a3cc1541a3b3963eb95b32c25ccb".equals(Md5Utils.md5String(input.toLowerCase()))) {
                    Intent intent = new Intent(context, DeveloperActivity.class);
                    // The Intent's flags are adjusted through IntentFlags for the stored context
                    // before the activity is started.
                    IntentFlags.addNewTaskFlag(intent, context);
                    context.startActivity(intent);
                    dismiss();
                } else {
                    ToastUtils.showShortToast("请输入正确密令后重试");
                }
            }
        });
    }

    public void setSystemInfo(String systemInfo) {
        this.systemInfo = systemInfo;
    }
}
