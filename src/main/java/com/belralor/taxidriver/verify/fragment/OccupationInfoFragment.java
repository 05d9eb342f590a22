/*
 * Collects a taxi driver's employment details during verification: vehicle city, taxi company,
 * permit number, permit expiry date and two photos. Arguments supply a TaxiCertifyInfoEntity and a
 * lock flag. bindEntity fills the views from that entity, and user edits are written back into the
 * same object. City and company are chosen in other activities and come back through
 * onActivityResult. Photos are taken in DriverPhotoActivity, uploaded, then saved by image id
 * before a local preview is shown. After each change, updateSubmitState reports form validity to
 * the host through the UploadCallback captured in onAttach.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tortelix.library.QoE;
import com.belralor.business.base.BaseFragment;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.FragmentOccupationBinding;
import com.belralor.taxidriver.entity.CommonUploadResp;
import com.belralor.taxidriver.entity.TaxiCertifyInfoEntity;
import com.belralor.taxidriver.entity.TaxiCityEntity;
import com.belralor.taxidriver.photo.camera.CameraActivity;
import com.belralor.taxidriver.verify.activity.CityDistrictListActivity;
import com.belralor.taxidriver.verify.activity.DriverPhotoActivity;
import com.belralor.taxidriver.verify.activity.TaxiCompanyListActivity;

import app.image.ImageLoadBuilder;
import app.util2.KeyboardUtils;
import app.ui.seekbar.TextWatcherAdapter;
import app.util3.DensityUtils;
import app.ad.util.TrackEventUtils;
import app.core.biz.verify.api.VerifyApi;
import app.verify.callback.UploadCallback;
import app.verify.adapter.OccupationDateListenerAdapter;
import app.ui.widget.DatePickerDialog;
import app.common2.UserSession;
import app.net.http.ApiClient;
import app.net.http.HttpClient;
import app.util3.FileUtils2;
import app.util3.NoWhitespaceInputFilter;
import app.util3.ToastUtils;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public final class OccupationInfoFragment extends BaseFragment {
    /**
     * Request codes for the two picker activities; they must differ from the photo request codes
     * 0x3 and 0x4 handled in onActivityResult.
     */
    public static final int CITY_DISTRICT_REQUEST_CODE = 0x2c3;
    public static final int COMPANY_REQUEST_CODE = 0x275;
    /**
     * Extra keys shared with the picker activities; each activity must read and write the same key
     * strings.
     */
    public static final String CITY_ID_EXTRA = "CITY_ID";
    public static final String COMPANY_ID_EXTRA = "COMPANY_ID";
    public static final String COMPANY_NAME_EXTRA = "COMPANY_NAME";
    public static final String CITY_ENTITY_EXTRA = "CITY_ENTITY";
    /**
     * Evaluated once, when the class loads; uses the app cache dir only when the external cache
     * path is null. File names are appended directly to this value, with no separator added here.
     */
    public static final String IMAGE_BASE_DIR = FileUtils2.getExternalCachePath() == null
            ? FileUtils2.getAppCacheDir() : FileUtils2.getExternalCachePath();
    private FragmentOccupationBinding binding;
    /**
     * Shared mutable entity from the arguments; it may be null, so every write-back below is
     * guarded.
     */
    private TaxiCertifyInfoEntity certifyInfo;
    private DatePickerDialog datePicker;
    /**
     * When true, the stored city is shown regardless of is_taxi_open.
     */
    private boolean isLockData;
    /**
     * Set to true only once both uploaded image URLs are non-empty; nothing in this class sets it
     * back to false.
     */
    private boolean imagesUploaded = false;
    private String driverPermitNo = "";
    private UploadCallback callback;
    /**
     * "Province City" label, joined with a single space.
     */
    private String carCityText;
    /**
     * 0 means no city chosen yet; the company picker is blocked until this is non-zero.
     */
    private int cityId;
    /**
     * Remote URLs of the car photo and the permit image; isFormValid depends on both being
     * non-empty.
     */
    private String carPhotoUrl;
    private String driverPermitImg;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // updateSubmitState calls the callback with no null check, so the host activity must
        // implement UploadCallback.
        if (context instanceof UploadCallback) {
            this.callback = (UploadCallback) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // These keys must match the ones written in newInstance.
            certifyInfo = (TaxiCertifyInfoEntity) args.getSerializable("TaxiCertifyInfoEntity");
            isLockData = args.getBoolean("is_lock_data", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_occupation, container, false);
        // Order matters: bindEntity sets the permit number before bindListeners attaches the text
        // watcher, so the initial fill does not fire it. updateSubmitState then reports the
        // initial validity once.
        bindEntity();
        bindListeners();
        updateSubmitState();
        QoE.sendNode("unit_driver_authentication", "node_employment_information");
        return binding.getRoot();
    }

    // OnEditorActionListener
    private final TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        // The Done key hides the keyboard and consumes the action; other actions return false so
        // the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(getActivity(), v);
            return true;
        }
        return false;
    };

    private final TextWatcherAdapter permitNoWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Trimmed text decides the state: non-empty clears the hint and stores the value.
            // Empty restores the hint from the view tag set in bindListeners and stores "".
            if (!TextUtils.isEmpty(binding.etDriverPermitNo.getText().toString().trim())) {
                binding.etDriverPermitNo.setHint("");
                if (certifyInfo != null) {
                    certifyInfo.driver_permit_no = binding.etDriverPermitNo.getText().toString().trim();
                }
            } else {
                binding.etDriverPermitNo.setHint(binding.etDriverPermitNo.getTag().toString());
                if (certifyInfo != null) {
                    certifyInfo.driver_permit_no = "";
                }
            }
            updateSubmitState();
        }
    };

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> {
        switch (v.getId()) {
            case R.id.llRoot:
                KeyboardUtils.hideKeyboard(getActivity(), v);
                break;
            case R.id.tvCarDistrict:
                startActivityForResult(
                        new Intent(activity, CityDistrictListActivity.class),
                        CITY_DISTRICT_REQUEST_CODE
                );
                // Runs as the picker opens, before any result exists; the city actually takes
                // effect later in onActivityResult.
                updateSubmitState();
                break;
            case R.id.tvCarCompany:
                // With cityId still 0, a toast asks for the vehicle location first. Otherwise the
                // chosen city id goes to the company list as CITY_ID_EXTRA.
                if (cityId != 0) {
                    Intent intent = new Intent(activity, TaxiCompanyListActivity.class);
                    intent.putExtra(CITY_ID_EXTRA, cityId);
                    startActivityForResult(intent, COMPANY_REQUEST_CODE);
                    updateSubmitState();
                } else {
                    ToastUtils.showShortToast("请先选择车辆所属地");
                }
                break;
            case R.id.ivUploadQualificationCertificate:
                // Request codes 0x03 and 0x04 return to the matching cases in onActivityResult,
                // which start the upload for this ImageView.
                DriverPhotoActivity.startForResult(this, 3, 0x03, R.drawable.certification_car_and_photo, getString(R.string.pexp_dex));
                break;
            case R.id.ivUploadSupervisionCard:
                DriverPhotoActivity.startForResult(this, 4, 0x04, R.drawable.supervision_card, getString(R.string.exp_dex));
                break;
            case R.id.tvSupervisionCardDate:
                // The dialog is built once and reused. Its range runs from today to December 31
                // ten years ahead, and its cancel button is labelled with the same text bindEntity
                // shows for the 2999-12-31 date.
                if (datePicker == null) {
                    datePicker = new DatePickerDialog(context)
                            .setMode(1)
                            .setTitle("监督卡有效期至")
                            .setShowDateInConfirm(true)
                            .setCancelText("无限期")
                            .setMinDate(Calendar.getInstance())
                            .setMaxDate(createDefaultExpiryDate())
                            .setSelectedDate(Calendar.getInstance())
                            .setOnDateSelectedListener(new OccupationDateListenerAdapter(this));
                }
                datePicker.show();
                break;
        }
    };

    private void updateSubmitState() {
        // The guard skips the report after detachment. isFormValid reads the binding, so this must
        // not run before onCreateView has inflated it.
        if (isAdded() && !isDetached()) callback.onUploaded(isFormValid(), null);
    }

    private Calendar createDefaultExpiryDate() {
        // Keeps today's time of day, adds ten years, then pins the date to December 31. For
        // example, a current year of Y gives December 31 of Y+10.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 10);
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        return calendar;
    }

    private void bindEntity() {
        // A null entity leaves every field blank, with no images, so the form starts invalid.
        if (certifyInfo != null) {
            carPhotoUrl = certifyInfo.car_photo;
            driverPermitImg = certifyInfo.driver_permit_img;
            cityId = certifyInfo.city_id;
            if (!TextUtils.isEmpty(certifyInfo.driver_permit_expiry_date)) {
                binding.tvSupervisionCardDate.setText(certifyInfo.driver_permit_expiry_date);
            }
            if (!TextUtils.isEmpty(certifyInfo.car_city_name)) {
                // A locked record always shows its stored city. An unlocked one shows it only when
                // is_taxi_open is 1. Otherwise the district text stays empty and the form is
                // invalid until a city is picked, although cityId is still taken from the entity.
                if (isLockData) {
                    carCityText = certifyInfo.car_province_name + " " + certifyInfo.car_city_name;
                    binding.tvCarDistrict.setText(carCityText);
                } else if (certifyInfo.is_taxi_open == 1) {
                    carCityText = certifyInfo.car_province_name + " " + certifyInfo.car_city_name;
                    binding.tvCarDistrict.setText(carCityText);
                }
            }
            if (!TextUtils.isEmpty(certifyInfo.company_name)) {
                binding.tvCarCompany.setText(certifyInfo.company_name);
            }
            if (!TextUtils.isEmpty(certifyInfo.driver_permit_expiry_date)) {
                // The stored date 2999-12-31 is displayed with the same label as the picker's
                // cancel text; any other date is shown as stored.
                if ("2999-12-31".equals(certifyInfo.driver_permit_expiry_date)) {
                    binding.tvSupervisionCardDate.setText("无限期");
                } else {
                    binding.tvSupervisionCardDate.setText(certifyInfo.driver_permit_expiry_date);
                }
            }
            if (!TextUtils.isEmpty(certifyInfo.driver_permit_no)) {
                binding.etDriverPermitNo.setText(certifyInfo.driver_permit_no);
            }
            // Local previews use the per-user names that handleUploaded renames the camera output
            // to. A local file wins over the remote URL and is drawn as a circle, skipping the
            // cache because the same file name is reused across uploads.
            File sFile = new File(IMAGE_BASE_DIR + UserSession.getInstance().getCid() + "driverPermitImg.jpg");
            File cFile = new File(IMAGE_BASE_DIR + UserSession.getInstance().getCid() + "carPeopleImg.jpg");
            if (sFile.exists()) {
                binding.supervisionCardUploadedMark.setVisibility(View.VISIBLE);
                ImageLoadBuilder.fromFile(sFile)
                        .setImageView(binding.ivUploadSupervisionCard)
                        .placeholder(R.drawable.img_verfity_loading_small)
                        .error(R.drawable.img_verfity_loading_small)
                        .circle()
                        .skipCache()
                        .loadAt(requireActivity(), DensityUtils.dp2px(requireActivity(), 32));
            } else if (!TextUtils.isEmpty(driverPermitImg)) {
                ImageLoadBuilder.fromUrl(driverPermitImg)
                        .setImageView(binding.ivUploadSupervisionCard)
                        .placeholder(R.drawable.img_verfity_loading_small)
                        .error(R.drawable.img_verfity_loading_small)
                        .loadAt(requireActivity(), DensityUtils.dp2px(requireActivity(), 32));
                binding.supervisionCardUploadedMark.setVisibility(View.VISIBLE);
            }
            if (cFile.exists()) {
                ImageLoadBuilder.fromFile(cFile)
                        .setImageView(binding.ivUploadQualificationCertificate)
                        .placeholder(R.drawable.img_verfity_loading_small)
                        .error(R.drawable.img_verfity_loading_small)
                        .circle()
                        .skipCache()
                        .loadAt(requireActivity(), DensityUtils.dp2px(requireActivity(), 32));
                binding.qualificationCertificateUploadedMark.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(carPhotoUrl)) {
                ImageLoadBuilder.fromUrl(carPhotoUrl)
                        .setImageView(binding.ivUploadQualificationCertificate)
                        .placeholder(R.drawable.img_verfity_loading_small)
                        .error(R.drawable.img_verfity_loading_small)
                        .loadAt(requireActivity(), DensityUtils.dp2px(requireActivity(), 32));
                binding.qualificationCertificateUploadedMark.setVisibility(View.VISIBLE);
            }
            // Only the remote URLs count as uploaded; a local preview file alone does not set the
            // flag.
            if (!TextUtils.isEmpty(driverPermitImg) && !TextUtils.isEmpty(carPhotoUrl)) {
                imagesUploaded = true;
            }
        }
    }

    /**
     * Valid only when all four trimmed texts are non-empty and both images are uploaded. The
     * expiry field counts its label text, so the indefinite label counts as filled.
     */
    private boolean isFormValid() {
        return !TextUtils.isEmpty(binding.tvCarDistrict.getText().toString().trim())
                && !TextUtils.isEmpty(binding.tvCarCompany.getText().toString().trim())
                && !TextUtils.isEmpty(binding.etDriverPermitNo.getText().toString().trim())
                && !TextUtils.isEmpty(binding.tvSupervisionCardDate.getText().toString().trim())
                && imagesUploaded;
    }

    private void bindListeners() {
        binding.getRoot().setOnClickListener(clickListener);
        binding.tvCarDistrict.setOnClickListener(clickListener);
        binding.tvCarCompany.setOnClickListener(clickListener);
        // The tag holds the hint text that the watcher restores whenever the field is emptied.
        binding.etDriverPermitNo.setTag("请填写准驾证号");
        binding.etDriverPermitNo.setOnEditorActionListener(editorActionListener);
        // Rejects whitespace and caps input at 32 characters; filters apply before the watcher
        // sees the text.
        binding.etDriverPermitNo.setFilters(new InputFilter[]{new NoWhitespaceInputFilter(2), new InputFilter.LengthFilter(32)});
        binding.etDriverPermitNo.addTextChangedListener(permitNoWatcher);
        binding.tvSupervisionCardDate.setOnClickListener(clickListener);
        binding.ivUploadSupervisionCard.setOnClickListener(clickListener);
        binding.ivUploadQualificationCertificate.setOnClickListener(clickListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed results are ignored, so backing out of a picker leaves the current
        // state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0x3:
                    uploadDriverPhoto(binding.ivUploadQualificationCertificate, 3);
                    break;
                case 0x4:
                    uploadDriverPhoto(binding.ivUploadSupervisionCard, 4);
                    break;
                case COMPANY_REQUEST_CODE:
                    if (certifyInfo != null) {
                        // A missing company id falls back to 0. The displayed name is set even
                        // when the entity is null.
                        certifyInfo.company_id = intent.getIntExtra(COMPANY_ID_EXTRA, 0);
                        certifyInfo.company_name = intent.getStringExtra(COMPANY_NAME_EXTRA);
                    }
                    binding.tvCarCompany.setText(intent.getStringExtra(COMPANY_NAME_EXTRA));
                    updateSubmitState();
                    break;
                case CITY_DISTRICT_REQUEST_CODE:
                    // A null entity from the picker changes nothing, though validity is still
                    // re-reported below.
                    TaxiCityEntity entity = (TaxiCityEntity) intent.getSerializableExtra(CITY_ENTITY_EXTRA);
                    if (entity != null) {
                        carCityText = entity.province_name + " " + entity.city_name;
                        binding.tvCarDistrict.setText(carCityText);
                        if (certifyInfo != null) {
                            certifyInfo.car_city_name = entity.city_name;
                            certifyInfo.car_province_name = entity.province_name;
                            certifyInfo.city_id = entity.city_id;
                        }
                        cityId = entity.city_id;
                        // A new city clears the displayed company, because the company was chosen
                        // for the previous city; the form stays invalid until a company is picked
                        // again.
                        binding.tvCarCompany.setText("");
                    }
                    updateSubmitState();
                    break;
            }
        }
    }

    /**
     * Writes the keys that onCreate reads back; the entity must be Serializable to travel in the
     * Bundle.
     */
    public static OccupationInfoFragment newInstance(TaxiCertifyInfoEntity entity, boolean isLockData) {
        Bundle args = new Bundle();
        args.putSerializable("TaxiCertifyInfoEntity", entity);
        args.putBoolean("is_lock_data", isLockData);
        OccupationInfoFragment fragment = new OccupationInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 上传验证图片
     *
     * @param listener     验证图片框
     * @param imageFlag 0x03:车辆验证图片，0x04:司机验证图片
     */
    private void uploadDriverPhoto(final ImageView listener, final int imageFlag) {
        // The progress dialog closes on every path: the failure branches close it here, and on
        // success it stays open until saveAndShowPhoto's call finishes.
        showProgressDialog();
        boolean isCarPhoto = imageFlag == 0x03;
        // The tracked type is the opposite code: flag 0x03 is logged as type 4 and flag 0x04 as
        // type 3.
        final int type = isCarPhoto ? 0x04 : 0x03;
        trackUploadResult(1, "开始请求图片上传接口 upload/photo", type);
        final int resultType = type;
        // The boolean is false for flag 0x03 and true for flag 0x04.
        VerifyApi.uploadPhoto(!isCarPhoto, new HttpClient.HttpCallback<CommonUploadResp>() {
            @Override
            public void onSuccess(CommonUploadResp result) {
                // A null info shows the server message. Info with an empty thumb_url shows a
                // generic upload-failure toast and skips the save step.
                if (result.info != null) {
                    if (!TextUtils.isEmpty(result.info.thumb_url)) {
                        trackUploadResult(result.code, "图片上传成功", resultType);
                        // Flag 3 stores the car photo URL; any other flag stores the permit image
                        // URL. Both are mirrored into the entity when present.
                        if (imageFlag == 3) {
                            carPhotoUrl = result.info.thumb_url;
                            if (certifyInfo != null) certifyInfo.car_photo = carPhotoUrl;
                        } else {
                            driverPermitImg = result.info.thumb_url;
                            if (certifyInfo != null) certifyInfo.driver_permit_img = result.info.thumb_url;
                        }
                        // Second step: the server-side image_id is saved under the same flag
                        // before the preview appears.
                        saveAndShowPhoto(result.info.image_id, imageFlag, listener);
                    } else {
                        dismissProgressDialog();
                        ToastUtils.showShortToastRes(R.string.uplodfail);
                    }
                } else {
                    dismissProgressDialog();
                    ToastUtils.showShortToast(result.message);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                trackUploadResult(1, "请求图片上传接口 upload/photo  onNetError=" + e.getMessage(), resultType);
                dismissProgressDialog();
            }

            @Override
            public void onBizError(BaseHttpResp error) {
                super.onBizError(error);
                trackUploadResult(error.code, "请求图片上传接口 upload/photo  onFail=" + error.message, resultType);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Records the uploaded image id for the given flag. On success it marks the slot uploaded,
     * moves the camera output to its cached name and refreshes validity.
     */
    private void saveAndShowPhoto(String imageId, final int flag, final ImageView imageList) {
        //保存图片url,
        VerifyApi.savePhoto(imageId, flag, new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                // Assumes the success payload is a BaseHttpResp.
                handleUploaded((BaseHttpResp) o);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                dismissProgressDialog();
            }

            @Override
            public void onApiResponse(BaseHttpResp baseResult) {
                super.onApiResponse(baseResult);
                // Closes the dialog on any API-level response, in addition to the close inside
                // handleUploaded.
                dismissProgressDialog();
            }

            public void handleUploaded(BaseHttpResp data) {
                // Skipped once the view is gone, since everything below touches the binding and
                // the activity.
                if (isViewAlive()) {
                    dismissProgressDialog();
                    // The camera output at CameraActivity.CROP_IMAGE_PATH is renamed to a per-user
                    // cache name. bindEntity looks for these same names to show a local preview,
                    // so the names must stay identical in both places. If the rename fails, the
                    // preview falls back to the original camera file.
                    File sFile = new File(CameraActivity.CROP_IMAGE_PATH);
                    // Flag 4 is the supervision card, saved as driverPermitImg.jpg. Every other
                    // flag is the qualification image, saved as carPeopleImg.jpg. These are the
                    // names bindEntity checks.
                    if (flag == 4) {
                        binding.supervisionCardUploadedMark.setVisibility(View.VISIBLE);
                        File mFile = new File(IMAGE_BASE_DIR + UserSession.getInstance().getCid() + "driverPermitImg.jpg");
                        if (sFile.renameTo(mFile)) {
                            sFile = mFile;
                        }
                    } else {
                        binding.qualificationCertificateUploadedMark.setVisibility(View.VISIBLE);
                        File cFile = new File(IMAGE_BASE_DIR + UserSession.getInstance().getCid() + "carPeopleImg.jpg");
                        if (sFile.renameTo(cFile)) {
                            sFile = cFile;
                        }
                    }
                    // No preview is drawn when the camera file is missing under both the renamed
                    // and the original path.
                    if (sFile.exists()) {
                        ImageLoadBuilder.fromFile(sFile)
                                .setImageView(imageList)
                                .placeholder(R.drawable.img_verfity_loading_small)
                                .error(R.drawable.img_verfity_loading_small)
                                .circle()
                                .skipCache()
                                .loadAt(getActivity(), DensityUtils.dp2px(getActivity(), 32));
                    }
                    // Both remote URLs must be set, so the form only becomes valid after the
                    // second image's save succeeds.
                    if (!TextUtils.isEmpty(driverPermitImg) && !TextUtils.isEmpty(carPhotoUrl)) {
                        imagesUploaded = true;
                    }
                    updateSubmitState();
                }
            }
        });
    }

    /**
     * Sends one analytics event carrying code, message and type. Any exception is caught and
     * printed, so tracking can never interrupt an upload.
     */
    private void trackUploadResult(int resultCode, String resultMessage, int type) {
        try {
            Map<String, Object> eventParams = new HashMap<>();
            eventParams.put("code", resultCode);
            eventParams.put("msg", resultMessage);
            eventParams.put("type", type);
            TrackEventUtils.onEvent(context, "sjd_upload_picture_result", eventParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Static helpers give outside code access to private state; each call needs a non-null
     * fragment.
     */
    public static void setDriverPermitNo(OccupationInfoFragment fragment, String value) {
        fragment.driverPermitNo = value;
    }

    public static String getDriverPermitNo(OccupationInfoFragment fragment) {
        return fragment.driverPermitNo;
    }

    public static FragmentOccupationBinding getBinding(OccupationInfoFragment fragment) {
        return fragment.binding;
    }

    public static TaxiCertifyInfoEntity getCertifyInfo(OccupationInfoFragment fragment) {
        return fragment.certifyInfo;
    }

    /**
     * Subject to the same attachment guard as updateSubmitState, so it only reports while the
     * fragment is added.
     */
    public static void refreshSubmitState(OccupationInfoFragment fragment) {
        fragment.updateSubmitState();
    }
}
