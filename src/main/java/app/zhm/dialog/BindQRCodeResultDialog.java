/*
 * Shows the outcome of binding a scanned QR code: a success or failure icon, title and button
 * style. It also shows a reason line chosen by the result type and, for a code already bound by
 * another driver, that driver's avatar, name and company. The result must be set with
 * setBindResult before the dialog is shown, because onCreate reads it once to fill the views and
 * to log a success event. Tapping the button dismisses the dialog and, on success, posts message
 * 2102 on the message bus.
 */
package app.zhm.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.CircleImageView;
import com.belralor.taxidriver.zhm.model.BindQRCodeResultModel;
import com.belralor.taxidriver.zhm.model.DriverInfoModel;

import app.ad.util.TrackEventUtils;
import app.image.ImageLoadBuilder;
import app.message.MessageBus;
import com.belralor.business.widget.dialog.BaseDialog;

public final class BindQRCodeResultDialog extends BaseDialog {

    @Nullable
    public BindQRCodeResultModel bindResult;

    public BindQRCodeResultDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns this for chaining. It does not change views already built, since they are filled
     * only in onCreate.
     */
    public BindQRCodeResultDialog setBindResult(@Nullable BindQRCodeResultModel bindResult) {
        this.bindResult = bindResult;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before refreshViews, because refreshViews looks up views in this
        // layout.
        setDialogMode(2);
        setContentView(R.layout.dialog_bind_qr_code_result);
        refreshViews();

        // The success event is logged each time onCreate runs with a succeeded result.
        if (bindResult != null && bindResult.isBindSucceed()) {
            trackBindSuccess(getContext());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog can be closed only through its button, and the window behind it is not
        // dimmed.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(0.0f);
        }
    }

    private void refreshViews() {
        // With no result, the layout keeps its defaults and the button gets no click listener.
        if (bindResult == null) {
            return;
        }

        ImageView ivNotifyIC = findViewById(R.id.iv_qr_code_unavailable_notify);
        ivNotifyIC.setBackground(
                ResourcesCompat.getDrawable(getContext().getResources(),
                        bindResult.isBindSucceed() ? R.drawable.icon_zhm_bind_succeed : R.drawable.icon_notify, null)
        );


        ((TextView) findViewById(R.id.tvTitle)).setText(bindResult.isBindSucceed() ? "绑定成功" : "绑定失败");
        TextView tvQRCodeUnavailableTitle = findViewById(R.id.tv_qr_code_unavailable_title);
        ConstraintLayout clDriverInfoParent = findViewById(R.id.cl_driver_info_parent);
        // Types 0 to 3 are handled; any other value leaves the reason line and driver panel as the
        // layout defines them. Only type 2 fills and shows the driver panel.
        switch (bindResult.getType()) {

            case 0:
                tvQRCodeUnavailableTitle.setVisibility(View.GONE);
                clDriverInfoParent.setVisibility(View.GONE);
                break;
            case 1:
                tvQRCodeUnavailableTitle.setText("此二维码不可用或已失效\n请扫描其他二维码");
                tvQRCodeUnavailableTitle.setVisibility(View.VISIBLE);
                clDriverInfoParent.setVisibility(View.GONE);
                break;
            case 2:
                tvQRCodeUnavailableTitle.setText("此二维码已被其他司机绑定\n请扫描其他二维码");
                bindDriverInfo(bindResult.getDriverInfo());
                tvQRCodeUnavailableTitle.setVisibility(View.VISIBLE);
                clDriverInfoParent.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvQRCodeUnavailableTitle.setText("此二维码不是智慧码\n请扫描智慧码");
                tvQRCodeUnavailableTitle.setVisibility(View.VISIBLE);
                clDriverInfoParent.setVisibility(View.GONE);
                break;
        }

        TextView tv_ok = findViewById(com.belralor.business.R.id.tv_ok);
        tv_ok.setText(bindResult.isBindSucceed() ? "完成" : "我知道了");
        tv_ok.setTextColor(ResourcesCompat.getColor(getContext().getResources(),
                bindResult.isBindSucceed() ? com.belralor.business.R.color.color_23292F : R.color.color_ffffff, null));
        tv_ok.setBackground(
                ResourcesCompat.getDrawable(getContext().getResources(),
                        bindResult.isBindSucceed() ? com.belralor.business.R.drawable.bg_ffcf1b_corner_20 : R.drawable.bg_solid_33ffffff_corner_20, null)
        );

        tv_ok.setOnClickListener(v -> {
            dismiss();
            if (bindResult.isBindSucceed()) {
                //绑定成功发送消息
                MessageBus.getInstance().postEmpty(2102);
            }
        });
    }

    private void bindDriverInfo(@Nullable DriverInfoModel driverInfo) {
        // A null driver gives a null URL, so the default avatar drawable is shown; the name and
        // company then fall back to fixed labels.
        String avatar = driverInfo == null ? null : driverInfo.getAvatar();
        CircleImageView civHeadIcon = findViewById(R.id.civ_head_icon);
        ImageLoadBuilder
                .fromUrl(avatar)
                .placeholder(R.drawable.icon_avatar_default)
                .error(R.drawable.icon_avatar_default)
                .setImageView(civHeadIcon)
                .into(getContext());


        String name = driverInfo == null ? "司机师傅" : driverInfo.getName();
        ((TextView)findViewById(R.id.tv_nickname)).setText(name);

        String company = (driverInfo == null ? "所属公司" : driverInfo.getCompanyName());
        ((TextView)findViewById(R.id.tv_company)).setText(company);
    }

    private void trackBindSuccess(@NonNull Context context) {
        TrackEventUtils.onEvent(context, "qsjd_wisdombind_success_view");
    }
}
