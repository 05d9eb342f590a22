/*
 * Collects a driver's surname, given name, ID number, gender, first-license date and license
 * photo, and mirrors them into a TaxiCertifyInfoEntity taken from the fragment arguments.
 * newInstance packs the entity and a lock flag, onCreate reads them back, and onCreateView fills
 * the form, applies the lock, binds listeners and reports whether the form is complete. Every
 * field change goes through refreshSubmitButton, which copies the name fields into the entity and
 * passes isFormComplete() to the SubmitCallback host set in onAttach. A photo result starts a
 * chain: uploadLicensePhoto, then OCR via recognizeIdCardImage and recognizeDrivingLicense when
 * unlocked, ending in recognizeLicenseImage. Shared state across the chain is retryCount and
 * hasLicenseImage, and one progress dialog stays open until a terminal callback dismisses it.
 */
package com.belralor.taxidriver.verify.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tortelix.library.QoE;
import com.belralor.business.base.BaseFragment;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.FragmentPersonInfoBinding;
import com.belralor.taxidriver.entity.CommonUploadResp;
import com.belralor.taxidriver.entity.DrivingLicOcrResultResp;
import com.belralor.taxidriver.entity.TaxiCertifyInfoEntity;
import com.belralor.taxidriver.photo.camera.CameraActivity;
import com.belralor.taxidriver.verify.activity.DriverPhotoActivity;

import app.util2.KeyboardUtils;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.net.http.HttpClient;
import app.util3.FileUtils2;
import app.util3.NoWhitespaceInputFilter;
import app.util3.ToastUtils;
import app.util3.DensityUtils;
import app.ad.util.NumberFormatUtils;
import app.ad.util.TrackEventUtils;
import app.verify.callback.SubmitCallback;
import app.core.biz.verify.api.VerifyApi;
import app.verify.adapter.PersonInfoDateListenerAdapter;
import app.verify.adapter.PersonInfoCancelListenerAdapter;
import app.ui.widget.DatePickerDialog;
import ui.dialog.GenderPicker;
import app.image.ImageLoadBuilder;
import app.support.MainThreadUtils;
import app.common2.UserSession;
import app.ui.seekbar.TextWatcherAdapter;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public final class PersonInfoFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read by onCreate, so both sides must use the same
     * constants.
     */
    private static final String ARG_CERTIFY_INFO  = "TaxiCertifyInfoEntity";
    private static final String ARG_IS_LOCK_DATA   = "is_lock_data";
    /**
     * Extra OCR polls allowed after the first one. With 2, recognizeDrivingLicense can run three
     * times, 2000 ms apart, before the manual-entry fallback.
     */
    private static final int    DEFAULT_RETRY     = 2;
    public static final int    THUMBNAIL_SIZE_DP  = 32;
    /**
     * Appended to photoDir plus the session cid to name the per-user cached license file.
     * recognizeLicenseImage writes this path and fillFormFromEntity reads it.
     */
    private static final String LICENSE_IMAGE_SUFFIX = "licenseImg.jpg";
    /**
     * Request code for DriverPhotoActivity. onActivityResult starts an upload only for this code.
     */
    private static final int   REQ_TAKE_PHOTO = 2;
    /**
     * Local gender index. The entity stores index + 1, so 0 in the entity means unset. For
     * example, local 1 is stored as 2 by onGenderPicked, and fillFormFromEntity reads 2 back as 1.
     */
    private static final int DEFAULT_GENDER = 0;
    private static final String REASON_HAND_FILL = "* 自动获取失败，需要您手动填写";


    /**
     * Evaluated once when the class loads, falling back to the app cache dir when the external
     * cache path is null.
     */
    public static final String photoDir =
            FileUtils2.getExternalCachePath() == null ? FileUtils2.getAppCacheDir() :
                    FileUtils2.getExternalCachePath();

    public FragmentPersonInfoBinding binding;
    public SubmitCallback listener;
    public TaxiCertifyInfoEntity certifyInfo;
    /**
     * When true, fields are disabled, the ID is masked, watchers do not write the ID back, and
     * uploads skip OCR.
     */
    public boolean locked;
    /**
     * Remaining OCR polls. It is reset to DEFAULT_RETRY on an OCR result, on fallback, and when
     * the view is gone.
     */
    public int retryCount = DEFAULT_RETRY;
    public int gender = DEFAULT_GENDER;
    public String licenseDate;
    /**
     * Set once a license image is shown or saved. It is the last condition isFormComplete checks.
     */
    public boolean hasLicenseImage;

    /**
     * One handler for the root, upload image, gender and date views. It is also wrapped by the
     * picker adapters, which are handed this instance.
     */
    public final View.OnClickListener clickListener = new PickerHandler() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.llRoot:
                    // Tapping outside the inputs dismisses the soft keyboard.
                    KeyboardUtils.hideKeyboard(getActivity(), v);
                    break;
                case R.id.ivUpload:
                    // Opens the photo activity for a result under REQ_TAKE_PHOTO. The captured
                    // image comes back through onActivityResult.
                    DriverPhotoActivity.startForResult(PersonInfoFragment.this,
                            REQ_TAKE_PHOTO,
                            2,
                            R.drawable.certification_driver_license,
                            getString(R.string.exp_dex));
                    break;
                case R.id.tvGender: {
                    Context context = getContext();
                    // getContext() is null once the fragment is detached, so the picker is not
                    // built then.
                    if (context == null) {
                        return;
                    }
                    String currentGender = gender == DEFAULT_GENDER
                            ? ""
                            : "";
                    new GenderPicker(context)
                            .withSelectedGender(currentGender)
                            .withCallback(new PersonInfoCancelListenerAdapter(this))
                            .show();
                    break;
                }
                case R.id.tvDate:
                    // The date range runs from 1970-01-01 (createMinDateCalendar) to now, with
                    // today preselected.
                    new DatePickerDialog(PersonInfoFragment.this.context)
                            .setMode(1)
                            .setTitle("初次领证日期")
                            .setMinDate(createMinDateCalendar())
                            .setMaxDate(Calendar.getInstance())
                            .setSelectedDate(Calendar.getInstance())
                            .setOnDateSelectedListener(new PersonInfoDateListenerAdapter(this))
                            .show();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onGenderPicked(String sGender) {
            binding.genderText.setHint("");
            binding.genderText.setText(sGender);
            int iGender = TextUtils.equals("", sGender) ? DEFAULT_GENDER : 1;
            gender = iGender;
            if (certifyInfo != null) {
                int ent = gender;
                // The +1 keeps 0 free to mean "unset" in the entity, matching the -1 in
                // fillFormFromEntity.
                certifyInfo.gender = ent + 1;
            }
            refreshSubmitButton();
        }

        @Override
        public void onDatePicked(int year, int month, int day) {
            // Both the field licenseDate and the entity get the same formatted string shown in
            // dateText.
            String sLicenseDate = formatDate(year, month, day);
            licenseDate = sLicenseDate;
            binding.dateText.setText(licenseDate);
            if (certifyInfo != null) {
                certifyInfo.get_license_date = licenseDate;
            }
            refreshSubmitButton();
        }
    };

    /**
     * Only re-evaluates the form. refreshSubmitButton itself copies both name fields into the
     * entity.
     */
    public final TextWatcherAdapter nameWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            refreshSubmitButton();
        }
    };

    /**
     * Mirrors the typed ID into the entity only when unlocked. A locked field shows the masked
     * number, and copying it would overwrite the stored one.
     */
    public final TextWatcherAdapter idCardWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!locked && certifyInfo != null) {
                if (!TextUtils.isEmpty(binding.idCardEdit.getText().toString())) {
                    certifyInfo.id_card_no = binding.idCardEdit.getText().toString();
                } else {
                    certifyInfo.id_card_no = "";
                }
            }
            refreshSubmitButton();
        }
    };

    /**
     * Done hides the keyboard and consumes the event. Other actions return false so the default
     * IME handling still runs.
     */
    public final TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(getActivity(), v);
            return true;
        }
        return false;
    };

    private void refreshSubmitButton() {
        // Watchers can fire while the fragment is not attached, and binding or listener may not be
        // usable then.
        if (!isAdded() || isDetached()) {
            return;
        }
        if (certifyInfo != null) {
            // first_name comes from firstNameEdit and last_name from nameEdit. The copy runs even
            // when locked, because those fields are filled from the entity anyway.
            certifyInfo.first_name = binding.firstNameEdit.getText().toString();
            certifyInfo.last_name = binding.nameEdit.getText().toString();
        }
        // listener is only set in onAttach when the host implements SubmitCallback, and this call
        // expects it to be set.
        listener.onSubmitted(isFormComplete(), null);
    }

    /**
     * All five fields must be non-blank and an image must be present. Text fields are trimmed, so
     * a surname of "  " counts as empty. The date is not trimmed.
     */
    private boolean isFormComplete() {
        if (TextUtils.isEmpty(binding.firstNameEdit.getText().toString().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.nameEdit.getText().toString().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.idCardEdit.getText().toString().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.genderText.getText().toString().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.dateText.getText().toString())) {
            return false;
        }
        return hasLicenseImage;
    }

    private void bindListeners() {
        binding.rootLayout.setOnClickListener(clickListener);
        binding.uploadImage.setOnClickListener(clickListener);
        // One filter array is shared by both name fields: the whitespace filter first, then a
        // 10-character cap. Filters run in array order.
        InputFilter[] nameFilters = new InputFilter[]{
                new NoWhitespaceInputFilter(2),
                new InputFilter.LengthFilter(10)
        };
        binding.firstNameEdit.setOnEditorActionListener(editorActionListener);
        binding.firstNameEdit.setFilters(nameFilters);
        binding.firstNameEdit.addTextChangedListener(nameWatcher);
        binding.nameEdit.setOnEditorActionListener(editorActionListener);
        binding.nameEdit.setFilters(nameFilters);
        binding.nameEdit.addTextChangedListener(nameWatcher);
        binding.genderText.setOnClickListener(clickListener);
        // ID filters are not set here; setFieldsLocked installs them when unlocked.
        binding.idCardEdit.setOnEditorActionListener(editorActionListener);
        binding.idCardEdit.addTextChangedListener(idCardWatcher);
        binding.dateText.setOnClickListener(clickListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or unrelated results are ignored, so no upload starts without a captured
        // photo.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_TAKE_PHOTO) {
            uploadLicensePhoto();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement SubmitCallback, listener stays null.
        if (context instanceof SubmitCallback) {
            listener = (SubmitCallback) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Every later use of certifyInfo checks for null, so missing arguments leave an empty,
            // unsynced form.
            certifyInfo = (TaxiCertifyInfoEntity) bundle.getSerializable(ARG_CERTIFY_INFO);
            locked = bundle.getBoolean(ARG_IS_LOCK_DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_person_info, container, false);
        // The form is filled before bindListeners, so these setText calls fire no watchers. The
        // single refreshSubmitButton below then reports the initial state.
        fillFormFromEntity();
        setFieldsLocked(locked);
        bindListeners();
        refreshSubmitButton();
        QoE.sendNode("unit_driver_authentication", "node_driver_license_identify");
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Copies the visible names and date back into the entity when unlocked. A date filled by
        // OCR is kept too, since it is read from the view.
        if (!locked && certifyInfo != null) {
            certifyInfo.first_name = binding.firstNameEdit.getText().toString();
            certifyInfo.last_name = binding.nameEdit.getText().toString();
            certifyInfo.get_license_date = binding.dateText.getText().toString();
        }
    }

    public static Calendar createMinDateCalendar() {
        // Only the date fields are set, so the time of day stays at the current time.
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.set(1970, Calendar.JANUARY, 1);
        return minCalendar;
    }

    public static String formatDate(int year, int month, int day) {
        return year + "-" + NumberFormatUtils.padTwoDigits(month) + "-"
                + NumberFormatUtils.padTwoDigits(day);
    }

    private void setFieldsLocked(boolean lockedState) {
        // Disabled views take no clicks, so the gender and date pickers cannot open while locked.
        // All five views are greyed the same way.
        if (lockedState) {
            binding.firstNameEdit.setEnabled(false);
            binding.firstNameEdit.setFocusable(false);
            binding.firstNameEdit.setTextColor(getResources().getColor(R.color.color_848484));
            binding.nameEdit.setEnabled(false);
            binding.nameEdit.setFocusable(false);
            binding.nameEdit.setTextColor(getResources().getColor(R.color.color_848484));
            binding.idCardEdit.setEnabled(false);
            binding.idCardEdit.setFocusable(false);
            binding.idCardEdit.setTextColor(getResources().getColor(R.color.color_848484));
            binding.genderText.setEnabled(false);
            binding.genderText.setTextColor(getResources().getColor(R.color.color_848484));
            binding.dateText.setEnabled(false);
            binding.dateText.setTextColor(getResources().getColor(R.color.color_848484));
        } else {
            // When unlocked, the ID input is forced to upper case, filtered for whitespace and
            // capped at 18 characters, applied in that order.
            InputFilter.LengthFilter idLengthFilter =
                    new InputFilter.LengthFilter(18);
            InputFilter allCapsFilter = new InputFilter.AllCaps();
            binding.idCardEdit.setFilters(new InputFilter[]{
                    allCapsFilter,
                    new NoWhitespaceInputFilter(2),
                    idLengthFilter
            });
        }
    }

    private void uploadLicensePhoto() {
        // Tracks the start, then shows the progress dialog that stays up through the whole upload
        // and recognition chain.
        trackUploadResult(1, "开始请求图片上传接口 upload/photo");
        showProgressDialog();
        VerifyApi.uploadPhoto(true, new HttpClient.HttpCallback<CommonUploadResp>() {
            @Override
            public void onSuccess(CommonUploadResp response) {
                // A null info yields a toast with the server message. An empty thumb_url yields
                // the upload-failure toast. Both dismiss the dialog and end the chain.
                if (response.info != null) {
                    if (TextUtils.isEmpty(response.info.thumb_url)) {
                        dismissProgressDialog();
                        ToastUtils.showShortToastRes(R.string.uplodfail);
                    } else {
                        // Locked data skips OCR and saves the image directly. Unlocked data runs
                        // OCR first, which itself ends in recognizeLicenseImage.
                        if (locked) {
                            recognizeLicenseImage(response.info.image_id);
                        } else {
                            recognizeIdCardImage(response.info.url, response.info.image_id);
                        }
                        trackUploadResult(response.code, "图片上传成功");
                    }
                } else {
                    dismissProgressDialog();
                    ToastUtils.showShortToast(response.message);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                dismissProgressDialog();
                trackUploadResult(1,
                        "请求图片上传接口 upload/photo  onNetError=" + e.getMessage());
            }

            @Override
            public void onBizError(BaseHttpResp response) {
                super.onBizError(response);
                dismissProgressDialog();
                trackUploadResult(response.code,
                        "请求图片上传接口 upload/photo  onFail=" + response.message);
            }
        });
    }

    /**
     * Saves the uploaded image id. On success it moves the cropped photo to the per-user cached
     * path and shows it as a circular thumbnail.
     */
    private void recognizeLicenseImage(final String imageId) {
        VerifyApi.savePhoto(imageId, 1, new ApiClient.ApiCallback<BaseHttpResp>() {
            @Override
            public void onSuccess(BaseHttpResp response) {
                // The callback can arrive after the view is destroyed, and touching binding then
                // is not allowed.
                if (!isViewAlive()) {
                    return;
                }
                dismissProgressDialog();
                File file = new File(CameraActivity.CROP_IMAGE_PATH);
                File licenseFile = new File(photoDir + UserSession.getInstance().getCid()
                        + LICENSE_IMAGE_SUFFIX);
                // If the rename fails, the crop file at its original path is used instead.
                File resultFile = file.renameTo(licenseFile) ? licenseFile : file;
                if (resultFile.exists()) {
                    // skipCache makes a new photo saved under the same path load instead of an
                    // earlier cached one.
                    ImageLoadBuilder.fromFile(resultFile)
                            .setImageView(binding.uploadImage)
                            .placeholder(R.drawable.img_verfity_loading_big)
                            .error(R.drawable.img_verfity_loading_big)
                            .circle()
                            .skipCache()
                            .loadAt(getActivity(),
                                    DensityUtils.dp2px(getContext(), THUMBNAIL_SIZE_DP));
                    binding.modifyText.setVisibility(View.VISIBLE);
                }
                // Set even when no file exists to show, because the server-side save already
                // succeeded.
                hasLicenseImage = true;
                refreshSubmitButton();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                dismissProgressDialog();
            }

            @Override
            public void onApiResponse(BaseHttpResp response) {
                super.onApiResponse(response);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Polls the OCR result. A processing value of 2 is the only one treated as ready. Any other
     * value, an error, or an API response goes to retryOcrOrFallback.
     */
    private void recognizeDrivingLicense(final String imageId) {
        ApiRequest.create("recognition/ocr/drivingLic")
                .get(new ApiClient.ApiCallback<DrivingLicOcrResultResp>() {
                    @Override
                    public void onSuccess(DrivingLicOcrResultResp response) {
                        if (!isViewAlive() || response == null) {
                            return;
                        }
                        if (response.processing == 2) {
                            dismissProgressDialog();
                            // A finished recognition restores the full retry budget for the next
                            // upload.
                            retryCount = DEFAULT_RETRY;
                            binding.inputContainer.setVisibility(View.VISIBLE);
                            binding.identificationResultText.setVisibility(View.VISIBLE);
                            binding.identificationResultText.setText("* 请核对以下信息，再进行操作");
                            binding.identificationResultText
                                    .setTextColor(getResources().getColor(R.color.color_e79c1e));
                            // The watchers are bound by now, so these setText calls fire
                            // idCardWatcher and nameWatcher, which re-evaluate completeness and
                            // copy fields into the entity.
                            binding.dateText.setText(response.licence_issue_date);
                            binding.idCardEdit.setText(response.licence_id_no);
                            if (response.sex == 0) {
                                binding.genderText.setText("");
                            } else {
                                binding.genderText.setText(
                                        response.sex == 1 ? "" : "");
                            }
                            binding.firstNameEdit.setText(response.surname);
                            binding.nameEdit.setText(response.name);
                            if (certifyInfo != null) {
                                // response.sex is stored unchanged, while fillFormFromEntity later
                                // reads nonzero values minus one.
                                certifyInfo.gender = response.sex;
                                certifyInfo.id_card_no = response.licence_id_no;
                                certifyInfo.get_license_date = response.licence_issue_date;
                            }
                            // The progress dialog stays open until the save finishes.
                            recognizeLicenseImage(imageId);
                        } else {
                            retryOcrOrFallback(imageId, response.message);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        retryOcrOrFallback(imageId, e.getMessage());
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        retryOcrOrFallback(imageId, response.message);
                    }
                });
    }

    // Polls the OCR result again after a delay; once retries run out the user fills in the form by hand.
    private void retryOcrOrFallback(final String imageId, String message) {
        // When the view is gone, retries are reset and no further poll is scheduled, so a later
        // upload starts with the full count.
        if (!isViewAlive()) {
            retryCount = DEFAULT_RETRY;
            return;
        }
        // Trace with retryCount 2: poll 1 fails, 2 becomes 1; poll 2 fails, 1 becomes 0; poll 3
        // fails and the fallback branch runs.
        if (retryCount > 0) {
            MainThreadUtils.runOnMainThreadDelayed(() -> {
                // The decrement happens inside the delayed task, so the count drops only when the
                // retry actually starts.
                retryCount--;
                recognizeDrivingLicense(imageId);
            }, 2000L);
        } else {
            // After the last failure, the last error message is toasted, a red hint is shown and
            // inputs are revealed for manual entry. The image is still saved, so hasLicenseImage
            // can become true.
            retryCount = DEFAULT_RETRY;
            dismissProgressDialog();
            ToastUtils.showShortToast(message);
            binding.identificationResultText.setVisibility(View.VISIBLE);
            binding.identificationResultText.setText(REASON_HAND_FILL);
            binding.identificationResultText
                    .setTextColor(getResources().getColor(R.color.color_ff373f));
            binding.inputContainer.setVisibility(View.VISIBLE);
            recognizeLicenseImage(imageId);
        }
    }

    /**
     * Posts the image URL with image_type 2. Any non-null success starts polling
     * recognizeDrivingLicense, while errors dismiss the dialog and end the chain.
     */
    private void recognizeIdCardImage(String imageUrl, final String imageId) {
        ApiRequest.create("recognition/ocr")
                .addParam("image_url", imageUrl)
                .addParam("image_type", String.valueOf(2))
                .post(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp response) {
                        if (response != null) {
                            recognizeDrivingLicense(imageId);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp response) {
                        super.onApiResponse(response);
                        dismissProgressDialog();
                    }
                });
    }

    public static PersonInfoFragment newInstance(TaxiCertifyInfoEntity certifyInfo,
            boolean isLockData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_CERTIFY_INFO, certifyInfo);
        bundle.putBoolean(ARG_IS_LOCK_DATA, isLockData);
        PersonInfoFragment personInfoFragment = new PersonInfoFragment();
        personInfoFragment.setArguments(bundle);
        return personInfoFragment;
    }

    private void fillFormFromEntity() {
        // With no entity, the form stays empty and no image is loaded.
        if (certifyInfo != null) {
            if (!TextUtils.isEmpty(certifyInfo.first_name)) {
                binding.firstNameEdit.setText(certifyInfo.first_name);
                // Places the cursor after the existing surname.
                binding.firstNameEdit.setSelection(certifyInfo.first_name.length());
            }
            if (!TextUtils.isEmpty(certifyInfo.last_name)) {
                binding.nameEdit.setText(certifyInfo.last_name);
            }
            if (!TextUtils.isEmpty(certifyInfo.id_card_no)) {
                if (locked) {
                    // Mask the middle of the ID number when the data is locked
                    StringBuilder builder = new StringBuilder(certifyInfo.id_card_no);
                    // Replaces indices 3 to 14 with 12 asterisks. An 18-character ID keeps its
                    // first three and last three characters. A shorter one has the end index
                    // clamped to its length, so a 10-character ID becomes its first three
                    // characters plus 12 asterisks.
                    builder.replace(3, 15,
                            "************");
                    binding.idCardEdit.setText(builder.toString());
                } else {
                    binding.idCardEdit.setText(certifyInfo.id_card_no);
                }
            }
            if (certifyInfo.gender != 0) {
                // Turns the entity's 1-based gender back into the local index.
                gender = certifyInfo.gender - 1;
                binding.genderText.setText(
                        gender == DEFAULT_GENDER ? "" : "");
            }
            // Set without an empty check, so whatever the entity's getter returns is shown.
            binding.dateText.setText(certifyInfo.getGet_format_license_date());
            File imageFile = new File(photoDir + UserSession.getInstance().getCid()
                    + LICENSE_IMAGE_SUFFIX);
            // A locally cached photo takes priority over the remote license_img. Either source
            // marks the image present and reveals the inputs, but only the local load is circular
            // and skips the cache.
            if (imageFile.exists()) {
                ImageLoadBuilder.fromFile(imageFile)
                        .setImageView(binding.uploadImage)
                        .placeholder(R.drawable.img_verfity_loading_big)
                        .error(R.drawable.img_verfity_loading_big)
                        .circle()
                        .skipCache()
                        .loadAt(requireActivity(),
                                DensityUtils.dp2px(requireContext(), THUMBNAIL_SIZE_DP));
                hasLicenseImage = true;
                binding.inputContainer.setVisibility(View.VISIBLE);
                binding.modifyText.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(certifyInfo.license_img)) {
                ImageLoadBuilder.fromUrl(certifyInfo.license_img)
                        .setImageView(binding.uploadImage)
                        .placeholder(R.drawable.img_verfity_loading_big)
                        .error(R.drawable.img_verfity_loading_big)
                        .loadAt(requireActivity(),
                                DensityUtils.dp2px(requireContext(), THUMBNAIL_SIZE_DP));
                hasLicenseImage = true;
                binding.inputContainer.setVisibility(View.VISIBLE);
                binding.modifyText.setVisibility(View.VISIBLE);
            }
        }
    }

    private void trackUploadResult(int code, String msg) {
        // Tracking failures are caught and printed so they never interrupt the upload flow. Every
        // event is tagged with type 1.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("code", code);
            map.put("msg", msg);
            map.put("type", 1);
            TrackEventUtils.onEvent(context, "sjd_upload_picture_result", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The click listener of the form, which also takes the gender and date pickers' results
     * (through app.verify.adapter's PersonInfoCancelListenerAdapter and PersonInfoDateListenerAdapter).
     */
    public abstract static class PickerHandler implements View.OnClickListener {
        /**
         * Receives the picked gender label. In clickListener, it is mapped to the local index and
         * saved.
         */
        public abstract void onGenderPicked(String gender);

        /**
         * Receives the picked date parts. In clickListener, they are formatted and shown in
         * dateText.
         */
        public abstract void onDatePicked(int year, int month, int day);
    }
}
