/*
 * Lets the user create or edit one emergency contact, a phone number plus a relation note, either
 * typed in or picked from the device contacts. onCreate reads edit mode and an optional prefill
 * entity from the launch intent, then setupContent fills the fields. The text watchers then keep
 * the confirm button's style in step with updateConfirmButton's rule. Picking a contact runs
 * through selectContact, the contacts permission on API 23 and later, openContactPicker,
 * onActivityResult, readContact and then fillContact. Save and delete each send a parameter map to
 * the same emergency path and finish the activity on success.
 */
package com.belralor.taxidriver.home.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.AddEmergencyContactResp;
import com.belralor.taxidriver.entity.EmergencyContactEntity;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.support.MainThreadUtils;
import app.support.PermissionUtils;
import app.util3.RegexUtils;
import app.util3.ToastUtils;
import app.ad.util.IntentFlags;
import app.util2.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Title: 添加安全联系人
 */
public class AddSafetyCintactsActivity extends DidaBaseActivity {

    /**
     * The two extra keys are written by launchEdit and read in onCreate. REQUEST_CODE_CONTACTS is
     * matched in onRequestPermissionsResult, and REQUEST_CODE_PICK_CONTACT is passed to
     * startActivityForResult.
     */
    public static final String EXTRA_TO_EDIT = "TO_EDIT";
    public static final String EXTRA_CONTACT_INFO = "CONTACT_INFO";
    public static final int REQUEST_CODE_CONTACTS = 158;
    public static final int REQUEST_CODE_PICK_CONTACT = 159;
    @BindView(R.id.add_contacts_titleBar)
    public CommonToolBar addContactsTitleBar;
    @BindView(R.id.et_contact_phone)
    public EditText etContactPhone;
    @BindView(R.id.et_contact_detail_desc)
    public EditText etContactDesc;
    @BindView(R.id.tv_select_contact)
    public TextView tvSelectContact;
    @BindView(R.id.tv_conform)
    public TextView tvConform;

    /**
     * isEdit switches the title, the delete action and the save request. contactEntity is the
     * optional prefill. contactId is sent as contact_id and is set only from contactEntity or from
     * a save response, so it stays null when no entity was passed.
     */
    public boolean isEdit;
    public EmergencyContactEntity contactEntity;
    public String contactId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_safety_cintacts);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            this.isEdit = intent.getBooleanExtra(EXTRA_TO_EDIT, false);
            this.contactEntity = intent.getParcelableExtra(EXTRA_CONTACT_INFO);
        }
        // setupContent runs before bindListeners attaches the text watchers, so prefilling the
        // fields fires no watcher. That is why setupContent styles the confirm button itself.
        setupContent();
        bindListeners();
    }

    private void setupContent() {
        TextView tvRight = addContactsTitleBar.getRightText();
        if (isEdit) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("删除");
            tvRight.setTextColor(getResources().getColor(R.color.color_292d39));
            addContactsTitleBar.setTitle("编辑安全联系人");
        } else {
            addContactsTitleBar.setTitle("添加安全联系人");
            tvRight.setVisibility(View.GONE);
        }
        // The listener is attached in both modes, but the text is visible only in edit mode;
        // deleteContact runs only from the dialog's confirm button.
        tvRight.setOnClickListener(v ->
                getProgressDialog().setContent("确认删除安全联系人吗？",
                        "如遇危险，将无法向安全联系人求助",
                        "取消", "确认")
                        .setOnConfirmListener(AddSafetyCintactsActivity.this::deleteContact)
                        .show()
        );
        if (this.contactEntity != null) {
            this.contactId = contactEntity.id;
            if (!TextUtils.isEmpty(this.contactEntity.contact_relation)) {
                etContactDesc.setText(contactEntity.contact_relation);
            }
            if (!TextUtils.isEmpty(this.contactEntity.contact_phone)) {
                etContactPhone.setText(contactEntity.contact_phone);
                // Moves the cursor to the end of the prefilled number so typing continues after
                // the last digit.
                etContactPhone.setSelection(etContactPhone.getText().length());
            }
            // The watchers are not attached yet, so this call sets the initial style; a prefill
            // with an 11-character phone and a non-empty note starts the button in its enabled
            // style.
            updateConfirmButton();
        }
        // Asks for the keyboard on the phone field 500 ms later on the main handler, after
        // onCreate has returned.
        MainThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(AddSafetyCintactsActivity.this, etContactPhone);
            }
        }, 500);
    }

    /**
     * Both watchers call updateConfirmButton after every change, including the setText calls in
     * fillContact, so the button style follows either field.
     */
    private void bindListeners() {
        tvSelectContact.setOnClickListener(v -> selectContact());
        tvConform.setOnClickListener(v -> saveContact());
        etContactPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }
        });
        etContactDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }
        });
    }

    /**
     * Below API 23 contacts permission is granted at install, so the picker opens directly.
     * Otherwise a missing permission is requested first, and the picker opens from
     * onRequestPermissionsResult once it is granted.
     */
    private void selectContact() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasPermissionFlags(this, PermissionUtils.PermissionFlags.CONTACTS)) {
                requestPermissions(PermissionUtils.flagsToPermissions(PermissionUtils.PermissionFlags.CONTACTS), REQUEST_CODE_CONTACTS);
            } else {
                openContactPicker();
            }
        } else {
            openContactPicker();
        }
    }

    /**
     * Sends only the current contactId; on success it hides the loading dialog, shows a toast and
     * finishes.
     */
    private void deleteContact() {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("contact_id", contactId);
        ApiRequest.create("user/profile/emergency")
                .addParams(params)
                .put(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp baseHttpResp) {
                        dismissLoadingDialog();
                        ToastUtils.showShortToast("安全联系人已删除");
                        finish();
                    }
                });
    }

    /**
     * The button looks enabled only when the trimmed phone has exactly 11 characters and the
     * trimmed note is non-empty. For example, a phone with surrounding spaces that trims to 11
     * characters passes, while a 10-character phone does not. Digits are not checked here.
     */
    private void updateConfirmButton() {
        String phone = etContactPhone.getText().toString().trim();
        String desc = etContactDesc.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            setConfirmButtonEnabled(false);
        } else {
            if (TextUtils.isEmpty(desc)) {
                setConfirmButtonEnabled(false);
            } else {
                setConfirmButtonEnabled(true);
            }
        }
    }

    /**
     * Changes only the background and text color; the view stays clickable, so saveContact still
     * runs and makes its own checks.
     */
    private void setConfirmButtonEnabled(boolean enabled) {
        if (enabled) {
            tvConform.setBackgroundResource(R.drawable.bg_ffcf1b_corner_200);
            tvConform.setTextColor(getResources().getColor(R.color.color_292d39));
        } else {
            tvConform.setBackgroundResource(R.drawable.bg_cdcfd8_corner_200);
            tvConform.setTextColor(getResources().getColor(R.color.color_ffffff));
        }
    }

    /**
     * Checks only that phone and note are non-empty, not the 11-character rule used for the button
     * style; an empty field shows a toast and sends nothing.
     */
    private void saveContact() {
        String desc = etContactDesc.getText().toString().trim();
        String phone = etContactPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return;
        } else if (TextUtils.isEmpty(desc)) {
            ToastUtils.showShortToast("请填写联系人备注");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // contact_id is sent only in edit mode; both modes send the trimmed note and phone.
        if (isEdit) {
            params.put("contact_id", contactId);
        }
        params.put("contact_relation", desc);
        params.put("contact_phone", phone);
        // Edit and add use different request methods on the same path; each success stores the
        // returned contact_id, shows a toast and finishes.
        if (isEdit) {
            ApiRequest.create("user/profile/emergency")
                    .addParams(params)
                    .delete(new ApiClient.ApiCallback<AddEmergencyContactResp>() {
                        @Override
                        public void onSuccess(AddEmergencyContactResp addEmergencyContactResp) {
                            ToastUtils.showShortToast("安全联系人已更新");
                            contactId = addEmergencyContactResp.contact_id;
                            finish();
                        }
                    });
        } else {
            ApiRequest.create("user/profile/emergency")
                    .addParams(params)
                    .post(new ApiClient.ApiCallback<AddEmergencyContactResp>() {
                        @Override
                        public void onSuccess(AddEmergencyContactResp addEmergencyContactResp) {
                            ToastUtils.showShortToast("安全联系人已添加");
                            contactId = addEmergencyContactResp.contact_id;
                            finish();
                        }
                    });
        }
    }

    private void openContactPicker() {
        // ACTION_PICK on the contacts table returns the chosen contact's URI as the result
        // intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_PICK_CONTACT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-null result data is read as a contact URI, whatever the request or result code.
        // The phone, element 1 of readContact's list, must be non-empty, or the failure toast is
        // shown.
        if (data != null) {
            Uri uri = data.getData();
            List<String> phoneDatas = readContact(uri);
            if (phoneDatas == null || phoneDatas.size() < 2 || TextUtils.isEmpty(phoneDatas.get(1))) {
                ToastUtils.showShortToast("选择联系人失败，请重新选择");
                return;
            }
            if (phoneDatas != null && phoneDatas.size() >= 2) {
                // Element 0 is the name and may be null, in which case fillContact leaves the note
                // as it was.
                fillContact(phoneDatas.get(0), phoneDatas.get(1));
            }
        } else {
            ToastUtils.showShortToast("选择联系人失败，请重新选择");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the contacts request is handled; the first grant result alone decides whether the
        // picker opens.
        if (requestCode == REQUEST_CODE_CONTACTS) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                openContactPicker();
            } else {
                ToastUtils.showShortToast("获取通讯录权限失败");
            }
        }
    }

    /**
     * 读取联系人
     */
    private List<String> readContact(Uri uri) {
        // Reads the picked contact's _ID, then scans that contact's phone rows. It stops at the
        // first number that passes RegexUtils.isPhoneNumber once whitespace is removed; if none
        // passes, the last row's number and name are kept.
        String phoneNumber = null;
        String contactName = null;
        // When the activity is finishing nothing is queried, phoneNumber stays null and the method
        // returns null.
        if (!isFinishing()) {
            ContentResolver cr = getContentResolver();
            Cursor cursor = cr.query(uri, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{id}, null);
                    if (phones != null && phones.moveToFirst()) {
                        do {
                            phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            contactName = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            // The pattern removes all whitespace, so a number stored as "123 456"
                            // is tested as "123456".
                            if (RegexUtils.isPhoneNumber(phoneNumber.replaceAll("\\s*", ""))) {
                                break;
                            }
                        } while (phones.moveToNext());
                    }
                    if (phones != null) {
                        phones.close();
                    }
                } else {
                    cursor.close();
                    return null;
                }
                cursor.close();
            } else {
                return null;
            }
        }
        // Still null when the contact has no phone rows.
        if (phoneNumber == null) {
            return null;
        }
        // Returns [name, phone] with whitespace stripped from both; the name may be null.
        String newContactName = contactName == null ? null : contactName.replaceAll("\\s*", "");
        String newPhoneNumber = phoneNumber.replaceAll("\\s*", "");
        List<String> res = new ArrayList<>();
        res.add(newContactName);
        res.add(newPhoneNumber);
        return res;
    }

    /**
     * 填充姓名手机号
     */
    public void fillContact(String name, String phone) {
        // An empty phone leaves both fields unchanged, and an empty name keeps the existing note.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (etContactDesc != null && !TextUtils.isEmpty(name)) {
            etContactDesc.setText(name);
        }
        if (etContactPhone != null && !TextUtils.isEmpty(phone)) {
            etContactPhone.setText(phone);
            etContactPhone.requestFocus();
            etContactPhone.setSelection(etContactPhone.getText().length());
        }
        // setText has already fired the watchers; this call applies the same rule once more after
        // both fields are set.
        updateConfirmButton();
    }

    /**
     * 添加安全联系人入口
     */
    public static void launchAdd(Context context) {
        // No extras are added, so the activity opens with isEdit false and empty fields.
        Intent intent = new Intent(context, AddSafetyCintactsActivity.class);
        IntentFlags.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * isEdit is passed separately from the entity, so a caller can prefill the fields without
     * turning on edit mode.
     */
    public static void launchEdit(Context context, boolean isEdit, EmergencyContactEntity entity) {
        Intent intent = new Intent(context, AddSafetyCintactsActivity.class);
        intent.putExtra(EXTRA_TO_EDIT, isEdit);
        intent.putExtra(EXTRA_CONTACT_INFO, entity);
        IntentFlags.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }
}
