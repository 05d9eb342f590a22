/*
 * Lets the user enter a company name and returns it to the calling screen as an activity result.
 * The field is prefilled with the name saved at the last commit and capped at 30 characters. The
 * toolbar's left button closes the screen without a result.
 */
package com.belralor.taxidriver.verify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.widget.EditInputLayout;

import app.prefs.PrefStore;

public class AddCompanyActivity extends DidaBaseActivity {

    @BindView(R.id.add_company_titlebar)
    public CommonToolBar commonToolBar;
    @BindView(R.id.commit)
    public Button commit;
    @BindView(R.id.edit_comapny)
    public EditInputLayout editInputLayout;
    public static final String LAST_ADD_KEY = "KEY_LAST_ADD";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcompany);
        ButterKnife.bind(this);
        // With the empty default, a first visit takes the else branch and shows the prompt hint.
        String content = PrefStore.getInstance().getString3(LAST_ADD_KEY, "");
        if (!TextUtils.isEmpty(content)) {
            // The hint is cleared so it does not show alongside the restored text.
            editInputLayout.setHint("");
            editInputLayout.setText(content);
        } else {
            editInputLayout.setHint("输入公司名称");
        }
        commonToolBar.setOnLeftClicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs after the prefill, so the counter starts from the restored text's length and uses
        // the same cap of 30 that is set below.
        editInputLayout.setCurrentTextNum(editInputLayout.getText().length(), 30);
        editInputLayout.setMaxStringSize(30);
        editInputLayout.setMode(EditInputLayout.MODE.MODE_LENGTH_TOAST);
        editInputLayout.setMaxInputLimit();

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click with empty or over-limit text does nothing: no result is set and the
                // screen stays open.
                if (!editInputLayout.isOverLimit() && !TextUtils.isEmpty(editInputLayout.getText().toString())) {
                    Intent i = new Intent();
                    i.putExtra("COMPANY_NAME", editInputLayout.getText().toString());
                    // Saved before finishing so the next visit prefills this name.
                    PrefStore.getInstance().putString3(LAST_ADD_KEY, editInputLayout.getText().toString());
                    setResult(RESULT_OK, i);
                    finish();
                }
            }
        });
    }
}
