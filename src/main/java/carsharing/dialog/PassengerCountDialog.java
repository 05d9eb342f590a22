/*
 * Lets the driver pick a passenger count of 1, 2 or 3 for a sub-ride and hands the choice to
 * OnPassengerNumListener on confirm. setSubRide is expected before showing: onCreate copies the
 * sub-ride's people count as the initial value, and bindViews builds the title from the sub-ride.
 * selectNum keeps the styling of the three option views and selectedNum in step. One shared click
 * listener routes every tap by view id.
 */
package carsharing.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;

import com.belralor.business.widget.dialog.BaseDialog;
import ride.util.RideUtils;

/**
 * 修改乘车人数弹窗。
 */
public final class PassengerCountDialog extends BaseDialog {
    public TextView titleText, tipText, num1Text, num2Text, num3Text, confirmButton;
    public ImageView closeImage;

    /** 0 表示尚未选择。 */
    public int selectedNum;
    /**
     * Copied from the sub-ride in onCreate; only a value from 1 to 3 preselects an option, and
     * anything else leaves selectedNum at 0.
     */
    public int initialPeopleNum;

    public interface OnPassengerNumListener {
        void onPassengerNumSelected(int num);
    }

    public PassengerCountDialog.OnPassengerNumListener listener;
    public TogetherRideDetailResp.TogetherSubRideEntity subRide;

    /**
     * Confirm reports selectedNum as it stands, so confirming with nothing chosen passes 0; close
     * dismisses without calling the listener.
     */
    public final View.OnClickListener clickListener = view -> {
        int id = view.getId();
        if (id == R.id.img_top_close) {
            dismiss();
        } else if (id == R.id.tv_confirm_passenger_num) {
            if (listener != null) {
                listener.onPassengerNumSelected(selectedNum);
            }
            dismiss();
        } else if (id == R.id.tv_person_num1) {
            selectNum(1);
        } else if (id == R.id.tv_person_num2) {
            selectNum(2);
        } else if (id == R.id.tv_person_num3) {
            selectNum(3);
        }
    };

    public PassengerCountDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_passenger_on_broad);
        // With no sub-ride, initialPeopleNum stays 0 and no option is preselected.
        if (subRide != null) {
            initialPeopleNum = subRide.getPeopleNum();
        }
        bindViews();
    }

    private void bindViews() {
        confirmButton = findViewById(R.id.tv_confirm_passenger_num);
        titleText = findViewById(R.id.tv_title_passenger_info);
        tipText = findViewById(R.id.tv_content_tip);
        num1Text = findViewById(R.id.tv_person_num1);
        num2Text = findViewById(R.id.tv_person_num2);
        num3Text = findViewById(R.id.tv_person_num3);
        closeImage = findViewById(R.id.img_top_close);

        titleText.setText("修改「" + RideUtils.maskSubRidePhoneSuffix(subRide) + "」乘车人数");
        tipText.setText("请如实选择正确乘车人数进行修改，避免影响本次行程收入。");

        // Only values 1 to 3 are applied. For example, a sub-ride with 2 people highlights option
        // 2 and sets selectedNum to 2.
        if (initialPeopleNum > 0 && initialPeopleNum < 4) {
            selectNum(initialPeopleNum);
        }

        num1Text.setOnClickListener(clickListener);
        num2Text.setOnClickListener(clickListener);
        num3Text.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        closeImage.setOnClickListener(clickListener);
    }

    public PassengerCountDialog setListener(PassengerCountDialog.OnPassengerNumListener listener) {
        this.listener = listener;
        return this;
    }

    public PassengerCountDialog setSubRide(@NonNull TogetherRideDetailResp.TogetherSubRideEntity subRide) {
        this.subRide = subRide;
        return this;
    }

    /**
     * Callers pass 1, 2 or 3: exactly one option is styled as selected and the other two as
     * unselected, and then the value is stored.
     */
    private void selectNum(int num) {
        boolean num1Selected = false, num2Selected = false, num3Selected = false;
        if (num == 1) {
            num1Selected = true;
        }
        if (num == 2) {
            num2Selected = true;
        }
        if (num == 3) {
            num3Selected = true;
        }
        styleOption(num1Selected, num1Text);
        styleOption(num2Selected, num2Text);
        styleOption(num3Selected, num3Text);
        selectedNum = num;
    }

    /**
     * Selected options use the highlight background at full alpha (255); unselected ones use the
     * other background at alpha 80. Each state has its matching text colour.
     */
    private void styleOption(boolean selected, TextView view) {
        if (selected) {
            view.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.bg_fff4d5_aeb9c4_corner_27, null));
            view.getBackground().setAlpha(255);
            view.setTextColor(getContext().getResources().getColor(R.color.skin_FF7700_1C1F21));
        } else {
            view.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.bg_ced5dc_corner_27, null));
            view.getBackground().setAlpha(80);
            view.setTextColor(getContext().getResources().getColor(R.color.skin_6c757e_ced5dc));
        }
    }
}
