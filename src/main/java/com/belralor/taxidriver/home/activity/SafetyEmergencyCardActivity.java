/*
 * Shows the driver's emergency card (blood type, allergy history, height, weight, medical
 * records), read from "user/profile/emergency/card", with an edit action in the title bar.
 * onCreate binds the views, turns the title bar's right text into that edit action, and gives the
 * three short values a demi-bold typeface. onResume refetches the card every time the screen
 * returns. The response handler stores the card in the card field, which the edit action passes to
 * EditEmergencyCardActivity, and writes each value into its text view.
 */
package com.belralor.taxidriver.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.EmergencyCardEntity;
import com.belralor.taxidriver.entity.GetEmergencyCardResp;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.util3.StatusBarUtil;
import app.ad.util.FontUtils;
import app.ad.util.IntentFlags;

/**
 * 紧急呼叫卡片
 */
@Deprecated
public class SafetyEmergencyCardActivity extends DidaBaseActivity {

    @BindView(R.id.card_titleBar)
    public CommonToolBar cardTitleBar;

    @BindView(R.id.tv_blood_type)
    public TextView tvBloodType;

    @BindView(R.id.tv_allergic_history)
    public TextView tvAllergicHistory;

    @BindView(R.id.tv_height)
    public TextView tvHeight;

    @BindView(R.id.tv_weight)
    public TextView tvWeight;

    @BindView(R.id.tv_medical_status_records)
    public TextView tvMedicalStatus;

    /**
     * Card from the latest response. It is null until one arrives, and the edit action passes
     * whatever it holds at click time, so the editor can receive null.
     */
    public EmergencyCardEntity card;

    public static void start(Context context) {
        Intent starter = new Intent(context, SafetyEmergencyCardActivity.class);
        IntentFlags.addNewTaskFlag(starter, context);
        context.startActivity(starter);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    private void requestEmergencyCard() {
        ApiRequest.create("user/profile/emergency/card")
                .get(new ApiClient.ApiCallback<GetEmergencyCardResp>() {
                    @Override
                    public void onSuccess(GetEmergencyCardResp resp) {
                        // The request can finish after the activity is gone; returning early keeps
                        // the handler away from its views.
                        if (SafetyEmergencyCardActivity.this.isDestroyed()) {
                            return;
                        }
                        if (resp == null) {
                            return;
                        }
                        // A response without a card leaves every view as it was.
                        card = resp.emergency_card_entity;
                        if (card != null) {
                            // Blood type, height and weight are written only when non-empty. An
                            // empty value therefore keeps what the view already showed, either the
                            // layout default or an earlier response.
                            if (tvBloodType != null && !TextUtils.isEmpty(card.blood_type)) {
                                tvBloodType.setText(card.blood_type);
                            }
                            if (tvAllergicHistory != null) {
                                // Allergy history and medical records always reset instead. A
                                // value clears the hint; an empty value clears the text and shows
                                // the 未填写 hint.
                                if (!TextUtils.isEmpty(card.allergic_history)) {
                                    tvAllergicHistory.setText(card.allergic_history);
                                    tvAllergicHistory.setHint("");
                                } else {
                                    tvAllergicHistory.setText("");
                                    tvAllergicHistory.setHint("未填写");
                                }
                            }
                            if (tvHeight != null && !TextUtils.isEmpty(card.height)) {
                                tvHeight.setText(card.height);
                            }
                            if (tvWeight != null && !TextUtils.isEmpty(card.weight)) {
                                tvWeight.setText(card.weight);
                            }
                            if (tvMedicalStatus != null) {
                                if (!TextUtils.isEmpty(card.medical_status_records)) {
                                    tvMedicalStatus.setText(card.medical_status_records);
                                    tvMedicalStatus.setHint("");
                                } else {
                                    tvMedicalStatus.setText("");
                                    tvMedicalStatus.setHint("未填写");
                                }
                            }
                        }
                    }

                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_emergency_card);
        ButterKnife.bind(this);
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.safety_center_status_bar), false, 0);
        // The right text of the title bar becomes the edit action: white, text size 16 (sp by
        // default), and it opens the editor with the current card.
        cardTitleBar.getRightText().setText("编辑");
        TextView rightText = cardTitleBar.getRightText();
        rightText.setTextColor(getResources().getColor(R.color.color_ffffff));
        rightText.setTextSize(16);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditEmergencyCardActivity.start(SafetyEmergencyCardActivity.this, card);
            }
        });
        // Only the three short values get the demi-bold face; the two longer text fields keep the
        // layout font.
        tvBloodType.setTypeface(FontUtils.getDemiBoldTypeface());
        tvHeight.setTypeface(FontUtils.getDemiBoldTypeface());
        tvWeight.setTypeface(FontUtils.getDemiBoldTypeface());
    }

    @Override
    public void onResume() {
        // Refetches after super.onResume, so changes made in the editor show when the user comes
        // back.
        super.onResume();
        requestEmergencyCard();
    }
}
