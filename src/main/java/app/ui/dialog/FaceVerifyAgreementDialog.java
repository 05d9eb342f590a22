/*
 * Asks the user to confirm a face-recognition agreement and stores acceptance per scene in
 * PrefStore, under a key that getPolicyKey picks from the scene number. The static
 * isPolicyAccepted and setPolicyAccepted share that key, so callers can check the flag without
 * creating the dialog. The dialog's context must be a ContextWrapper whose base context is the
 * host activity. If that activity is a BaseActivity, it supplies the linked agreement text; if it
 * is a FaceVerifyActivity, it receives onAgreementConfirmed when OK is tapped.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.activity.FaceVerifyActivity;

import com.belralor.business.widget.dialog.BaseDialog;
import app.prefs.PrefStore;

/**
 * 人脸识别协议确认对话框
 */
public final class FaceVerifyAgreementDialog extends BaseDialog {

    /**
     * Selects the preference key through getPolicyKey.
     */
    public int scene;

    public FaceVerifyAgreementDialog(@NonNull Context context, int scene) {
        super(context);
        this.scene = scene;
    }

    /**
     * 检查是否已同意协议
     *
     * @param scene 场景类型
     * @return true表示已同意
     */
    public static boolean isPolicyAccepted(int scene) {
        String key = getPolicyKey(scene);
        // Returns false until setPolicyAccepted has stored true for the same key.
        return PrefStore.getInstance().getBoolean3(key, false);
    }

    /**
     * 标记已同意协议
     *
     * @param scene 场景类型
     */
    public static void setPolicyAccepted(int scene) {
        String key = getPolicyKey(scene);
        PrefStore.getInstance().putBoolean3(key, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_face_verify_user_agreement_confirm);

        TextView tvProtocolContent = findViewById(R.id.tvSubTitle);
        // getContext() must be a ContextWrapper; otherwise this cast throws ClassCastException.
        ContextWrapper wrapper = (ContextWrapper) getContext();
        Context wrappedContext = wrapper.getBaseContext();
        if (wrappedContext instanceof BaseActivity) {
            // LinkMovementMethod makes the link spans in the agreement text respond to taps.
            tvProtocolContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvProtocolContent.setText(FaceVerifyActivity.buildAgreementText((BaseActivity) wrappedContext));
        }

        findViewById(R.id.tvOK).setOnClickListener(dialogClickListener);
        findViewById(R.id.tvCancel).setOnClickListener(dialogClickListener);
    }

    /**
     * 获取场景对应的存储key
     *
     * @param scene 场景类型
     * @return 存储key
     */
    public static String getPolicyKey(int scene) {
        // Scenes 1 to 5 each have their own key. Any other value, including 0, shares the default
        // key, so all such scenes accept together.
        switch (scene) {
            case 1:
                return "is_checked_face_detection_policy_for_driver_auth_scene";
            case 2:
                return "is_checked_face_detection_policy_for_login_scene";
            case 3:
                return "is_checked_face_detection_policy_for_on_duty_scene";
            case 4:
                return "is_checked_face_detection_policy_for_change_phone_scene";
            case 5:
                return "is_checked_face_detection_policy_for_export_user_info_scene";
            default:
                return "is_checked_face_detection_policy";
        }
    }

    @SuppressLint("NonConstantResourceId")
    public final View.OnClickListener dialogClickListener = v -> {
        int i = v.getId();
        if (i == R.id.tvOK) {
            ContextWrapper wrapper = (ContextWrapper) getContext();
            Context wrappedContext = wrapper.getBaseContext();
            // The flag is stored and the activity is notified only when the base context is a
            // FaceVerifyActivity; the dialog is dismissed either way.
            if (wrappedContext instanceof FaceVerifyActivity) {
                // 持久化存储用户同意状态
                setPolicyAccepted(scene);
                ((FaceVerifyActivity) wrappedContext).onAgreementConfirmed();
            }
            dismiss();
        } else {
            // Any other view, such as tvCancel, closes the dialog without storing acceptance.
            dismiss();
        }
    };
}
