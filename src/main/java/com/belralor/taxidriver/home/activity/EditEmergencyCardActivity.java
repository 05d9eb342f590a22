/*
 * Edits an emergency card: blood type, height, weight, allergy history and medical records.
 * onCreate reads an optional card from the intent, copies its non-empty values into string fields,
 * builds the picker lists and shows the values, and only then binds listeners. Each wheel
 * selection stores both the value and its list index. refreshDisplay rewrites the text views and
 * recomputes the indices from the values, and updateSaveButton enables Save only when some field
 * has content. The edited flag decides whether leaving shows the discard dialog, and saveCard
 * sends all five values to the emergency card endpoint and finishes on success.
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

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.EmergencyCardEntity;
import com.belralor.taxidriver.widget.EditInputLayout;
import com.belralor.taxidriver.widget.SingleWheelDialog;

import app.ad.util.IntentFlags;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.util3.DensityUtils;
import app.util3.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EditEmergencyCardActivity extends DidaBaseActivity {
    /**
     * The same key is written by start and read in onCreate, so the card entity crosses to this
     * activity through it.
     */
    public static final String EXTRA_CARD_ENTITY = "EM_CARD_ENTY";
    public EmergencyCardEntity emergencyCard;
    /**
     * Filled by buildPickerLists. Height and weight entries start at 0, so the entry at index i
     * reads "i" plus its unit, and a numeric value doubles as its own index.
     */
    public ArrayList<String> bloodTypes, heights, weights;
    public String allergicHistory;
    public String medicalStatusRecords;
    public String bloodType;
    public String height;
    public String weight;
    /**
     * -1 means no selection. showWheelDialog replaces any out-of-range index with a default before
     * opening the picker.
     */
    public int bloodTypeIndex = -1;
    public int heightIndex = -1;
    public int weightIndex = -1;
    public static final int DEFAULT_INDEX = 0;
    /**
     * This is an index into heights, and because the list starts at 0cm, index 175 shows "175cm".
     * In the same way, DEFAULT_WEIGHT_KG 75 shows "75kg".
     */
    public static final int DEFAULT_HEIGHT_CM = 175;
    public static final int DEFAULT_WEIGHT_KG = 75;
    public static final String UNIT_CM = "cm";
    public static final String UNIT_KG = "kg";
    /**
     * Appended after "200kg", so it sits at index 201 of weights. It is stored as the weight
     * verbatim, unit text included.
     */
    public static final String MAX_WEIGHT_LABEL = "200kg以上";
    /**
     * Set by any text-length change or wheel pick after bindListeners has run, and never cleared
     * in this class.
     */
    public boolean edited;

    @BindView(R.id.et_allergic_history)
    public EditInputLayout etAllergicHistory;
    @BindView(R.id.et_medical_status_records)
    public EditInputLayout etMedicalStatusRecords;
    @BindView(R.id.edit_card_titleBar)
    public CommonToolBar editCardTitleBar;
    @BindView(R.id.tv_blood_type)
    public TextView tvBloodType;
    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_weight)
    public TextView tvWeight;
    @BindView(R.id.tv_save)
    public TextView tvSave;

    /**
     * Also refreshes allergicHistory and medicalStatusRecords from the inputs as a side effect. It
     * returns true if any one of the five values is non-empty.
     */
    private boolean hasContent() {
        allergicHistory = etAllergicHistory.getText().toString();
        medicalStatusRecords = etMedicalStatusRecords.getText().toString();
        return !TextUtils.isEmpty(bloodType) || !TextUtils.isEmpty(weight) || !TextUtils.isEmpty(height) || !TextUtils.isEmpty(allergicHistory)
                || !TextUtils.isEmpty(medicalStatusRecords);
    }

    /**
     * Besides styling, this toggles clickability, so Save cannot fire while every field is empty.
     */
    private void updateSaveButton() {
        if (hasContent()) {
            tvSave.setClickable(true);
            tvSave.setTextColor(getResources().getColor(R.color.color_292d39));
            tvSave.setBackground(getResources().getDrawable(R.drawable.bg_ffcf1b_corner_200));
        } else {
            tvSave.setClickable(false);
            tvSave.setTextColor(getResources().getColor(R.color.color_ffffff));
            tvSave.setBackground(getResources().getDrawable(R.drawable.bg_80e0e3ea_corner_200));
        }
    }

    private void showDiscardDialog() {
        // The positive click only dismisses the dialog and the negative click finishes the
        // activity, so neither path saves anything.
        getProgressDialog().setContent(
                "确定退出吗？",
                "如果直接退出，刚才修改的内容将不会被保存", "仍要退出", "继续编辑")
                .setOnPositiveClick(this::dismissProgressDialog)
                .setOnNegativeClick(this::finish)
                .show();
    }

    public static void start(Context context, EmergencyCardEntity emergencyCardEntity) {
        Intent intent = new Intent(context, EditEmergencyCardActivity.class);
        intent.putExtra(EXTRA_CARD_ENTITY, emergencyCardEntity);
        // Leaves it to IntentFlags to decide from the given context whether the new-task flag is
        // added.
        IntentFlags.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * Gives 8 blood types, 251 heights (0cm to 250cm) and 202 weights (0kg to 200kg plus the max
     * label at index 201).
     */
    private void buildPickerLists() {
        bloodTypes = new ArrayList<>();
        heights = new ArrayList<>();
        weights = new ArrayList<>();
        bloodTypes.add("A+");
        bloodTypes.add("A-");
        bloodTypes.add("B+");
        bloodTypes.add("B-");
        bloodTypes.add("AB+");
        bloodTypes.add("AB-");
        bloodTypes.add("O+");
        bloodTypes.add("O-");
        for (int i = 0; i <= 250; i++) {
            heights.add(i + UNIT_CM);
        }
        for (int i = 0; i <= 200; i++) {
            weights.add(i + UNIT_KG);
        }
        weights.add(MAX_WEIGHT_LABEL);
    }
    private void initContent() {
        // Both inputs are capped at 100 characters, with a toast in place of silent truncation.
        etAllergicHistory.setMaxStringSize(100);
        etAllergicHistory.setMode(EditInputLayout.MODE.MODE_LENGTH_TOAST);
        etAllergicHistory.setMaxInputLimit();
        etMedicalStatusRecords.setMaxStringSize(100);
        etMedicalStatusRecords.setMode(EditInputLayout.MODE.MODE_LENGTH_TOAST);
        etMedicalStatusRecords.setMaxInputLimit();
        // Only non-empty card values are copied, so a missing card or empty values leave the
        // fields null, and the pickers later open at their defaults.
        if (emergencyCard != null) {
            if (!TextUtils.isEmpty(emergencyCard.allergic_history)) {
                allergicHistory = emergencyCard.allergic_history;
                etAllergicHistory.setHint("");
                etAllergicHistory.setText(emergencyCard.allergic_history);
            } else {
                etAllergicHistory.setHint("请填写");
            }
            if (!TextUtils.isEmpty(emergencyCard.medical_status_records)) {
                medicalStatusRecords = emergencyCard.medical_status_records;
                etMedicalStatusRecords.setHint("");
                etMedicalStatusRecords.setText(emergencyCard.medical_status_records);
            } else {
                etMedicalStatusRecords.setHint("请填写");
            }

            if (!TextUtils.isEmpty(emergencyCard.blood_type)) {
                bloodType = emergencyCard.blood_type;
            }
            if (!TextUtils.isEmpty(emergencyCard.height)) {
                height = emergencyCard.height;
            }
            if (!TextUtils.isEmpty(emergencyCard.weight)) {
                weight = emergencyCard.weight;
            }
        }
        // Must run before refreshDisplay, because restoreSelection looks values up in these lists
        // and leaves the indices untouched while the lists are null.
        buildPickerLists();
        refreshDisplay();
    }


    /**
     * Each picker value that is present is shown and its index resynced through restoreSelection.
     * An empty value shows the "- -" hint and drops its index to -1.
     */
    private void refreshDisplay() {
        if (!TextUtils.isEmpty(bloodType)) {
            tvBloodType.setHint("");
            tvBloodType.setText(bloodType);
            restoreSelection(1, bloodType);
        } else {
            tvBloodType.setHint("- -");
            bloodTypeIndex = -1;
        }

        if (!TextUtils.isEmpty(height)) {
            restoreSelection(2, height);
            tvHeight.setHint("");
            tvHeight.setText(height);
        } else {
            tvHeight.setHint("- -");
            heightIndex = -1;
        }

        if (!TextUtils.isEmpty(weight)) {
            restoreSelection(3, weight);
            tvWeight.setHint("");
            tvWeight.setText(weight);
        } else {
            tvWeight.setHint("- -");
            weightIndex = -1;
        }
    }


    private void saveCard() {
        // The inputs are read again here so the request carries the text exactly as typed at the
        // moment of saving.
        allergicHistory = etAllergicHistory.getText().toString();
        medicalStatusRecords = etMedicalStatusRecords.getText().toString();
        Map<String, String> params = new HashMap<>();
        // Picker values that were never chosen go into the map as null.
        params.put("blood_type", bloodType);
        params.put("allergic_history", allergicHistory);
        params.put("medical_status_records", medicalStatusRecords);
        params.put("height", height);
        params.put("weight", weight);

        ApiRequest.create("user/profile/emergency/card")
                .addParams(params)
                .delete(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp resp) {
                        // Only onSuccess is overridden; on success the user sees a short toast and
                        // the screen closes.
                        ToastUtils.showShortToast("已保存");
                        finish();
                    }
                });
    }

    /**
     * Runs after the prefill in initContent, so the setText calls there are not seen and
     * do not set edited.
     */
    private void bindListeners() {
        // The title bar's back button follows the same rule as onBackPressed: confirm only when
        // something was edited.
        editCardTitleBar.setOnLeftClicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edited) {
                    showDiscardDialog();
                } else {
                    finish();
                }
            }
        });
        tvBloodType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWheelDialog(1);
            }
        });
        tvHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWheelDialog(2);
            }
        });
        tvWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWheelDialog(3);
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCard();
            }
        });
        // Any length change marks the card edited, restores the hint once the input is emptied,
        // and re-evaluates Save.
        etAllergicHistory.setListener(new EditInputLayout.TextLengthListener() {
            @Override
            public void onTextLengthChanged(int count, CharSequence text) {
                edited = true;
                if (TextUtils.isEmpty(etAllergicHistory.getText().toString())) {
                    etAllergicHistory.setHint("请填写");
                }
                updateSaveButton();
            }
        });
        etMedicalStatusRecords.setListener(new EditInputLayout.TextLengthListener() {
            @Override
            public void onTextLengthChanged(int count, CharSequence text) {
                edited = true;
                if (TextUtils.isEmpty(etMedicalStatusRecords.getText().toString())) {
                    etMedicalStatusRecords.setHint("请填写");
                }
                updateSaveButton();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Without edits the screen closes directly. With edits the discard dialog decides.
        if (edited) {
            showDiscardDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_emergency_card);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            emergencyCard = intent.getParcelableExtra(EXTRA_CARD_ENTITY);
        }
        initContent();
        bindListeners();
    }

    /**
     * type 1 is blood type, 2 is height and 3 is weight. The same numbers are passed to
     * restoreSelection.
     */
    private void showWheelDialog(int type) {
        SingleWheelDialog wheelDialog = new SingleWheelDialog(this);
        switch (type) {
            case 1:
                if (bloodTypes != null && bloodTypes.size() > 0) {
                    wheelDialog.setItems(bloodTypes);
                    wheelDialog.setTitle("你选血型是…");
                    // An unset or stale index falls back to the first entry, "A+".
                    if (bloodTypeIndex < 0 || bloodTypeIndex >= bloodTypes.size()) {
                        bloodTypeIndex = DEFAULT_INDEX;
                    }
                    wheelDialog.setSelectedIndex(bloodTypeIndex);
                    wheelDialog.setIndex(DensityUtils.dp2px(this, 126));
                    wheelDialog.setListener(new SingleWheelDialog.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int index, String text) {
                            edited = true;
                            bloodType = text;
                            bloodTypeIndex = index;
                            refreshDisplay();
                            updateSaveButton();
                        }
                    });
                }
                break;
            case 2:
                if (heights != null && heights.size() > 0) {
                    wheelDialog.setItems(heights);
                    wheelDialog.setTitle("你身高是…");
                    // Example: with no height, heightIndex is -1 and becomes 175, so the wheel
                    // opens on "175cm".
                    if (heightIndex < 0 || heightIndex >= heights.size()) {
                        heightIndex = DEFAULT_HEIGHT_CM;
                    }
                    wheelDialog.setSelectedIndex(heightIndex);
                    wheelDialog.setIndex(DensityUtils.dp2px(this, 188));
                    wheelDialog.setListener(new SingleWheelDialog.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int index, String text) {
                            edited = true;
                            // Strips the unit so the stored height is the bare number. For
                            // example, "180cm" has indexOf("cm") = 3, which gives "180".
                            height = text.substring(0, text.indexOf(UNIT_CM));
                            heightIndex = index;
                            // refreshDisplay runs restoreSelection, which recomputes heightIndex
                            // from the stored value. For picked entries this gives the same index
                            // back.
                            refreshDisplay();
                            updateSaveButton();
                        }
                    });
                }
                break;
            case 3:
                if (weights != null && weights.size() > 0) {
                    wheelDialog.setItems(weights);
                    wheelDialog.setTitle("你的体重是…");

                    // An unset weight opens on index 75, "75kg".
                    if (weightIndex < 0 || weightIndex >= weights.size()) {
                        weightIndex = DEFAULT_WEIGHT_KG;
                    }
                    wheelDialog.setSelectedIndex(weightIndex);
                    wheelDialog.setIndex(DensityUtils.dp2px(this, 163));
                    wheelDialog.setListener(new SingleWheelDialog.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int index, String text) {
                            edited = true;
                            // The max label has no plain "kg" suffix to cut, so it is kept whole.
                            // "75kg" becomes "75".
                            weight = TextUtils.equals(text, MAX_WEIGHT_LABEL) ? text : text.substring(0, text.indexOf(UNIT_KG));
                            weightIndex = index;
                            refreshDisplay();
                            updateSaveButton();
                        }
                    });
                }
                break;
        }
        wheelDialog.show();
    }

    /**
     * Maps a stored value back to its wheel index. Values that cannot be mapped give -1, so the
     * picker later opens at its default.
     */
    private void restoreSelection(int type, String currentText) {
        switch (type) {
            case 1:
                if (bloodTypes != null) {
                    // Blood types are matched by exact text. For example, "AB+" gives index 4.
                    for (int i = 0; i < bloodTypes.size(); i++) {
                        if (TextUtils.equals(bloodTypes.get(i), currentText)) {
                            bloodTypeIndex = i;
                            return;
                        }
                    }
                    // 非法数据回到未选择状态
                    bloodTypeIndex = -1;
                }
                break;
            case 2:
                if (heights != null && heights.size() > 0) {
                    try {
                        int num = Integer.parseInt(currentText);
                        // heights has 251 entries, so 0 to 250 map to themselves. For example,
                        // "180" gives 180, while "300" gives -1.
                        if (num >= 0 && num < heights.size()) {
                            heightIndex = num;
                        } else {
                            heightIndex = -1;
                        }
                    } catch (Exception ex) {
                        // 数字格式非法，回未选状态
                        heightIndex = -1;
                    }
                }
                break;
            case 3:
                if (weights != null && weights.size() > 0) {
                    // The max label maps to the last index, 201. It has to be checked first
                    // because it would fail Integer.parseInt.
                    if (TextUtils.equals(currentText, MAX_WEIGHT_LABEL)) {
                        weightIndex = weights.size() - 1;
                    } else {
                        try {
                            int num = Integer.parseInt(currentText);
                            // 0 to 200 map to themselves. For example, "75" gives 75, while "201"
                            // or "-1" gives -1.
                            if (num >= 0 && num <= 200) {
                                weightIndex = num;
                            } else {
                                weightIndex = -1;
                            }
                        } catch (Exception ex) {
                            // 数字格式非法，回未选状态
                            weightIndex = -1;
                        }
                    }
                }
                break;
        }
    }
}
