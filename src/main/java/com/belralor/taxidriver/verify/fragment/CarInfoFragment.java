/*
 * Collects the vehicle part of a driver verification form (plate number, owner, registration date
 * and a vehicle license photo) and, after each change, tells the host activity through
 * VerifyCallback whether the form is complete. Starting values come from a TaxiCertifyInfoEntity
 * in the arguments, and the form writes back into that same entity as fields change and in onStop.
 * A new photo passes through a chain of calls: the photo screen's result starts uploadPhoto, its
 * success calls recognizeOcr, and recognizeVehicleLic then asks for the recognized fields with up
 * to two delayed retries. uploadLicense ends the chain by saving the image and caching it locally
 * under a per-user file name. uploadPhoto opens a progress dialog that stays up across this chain
 * and is closed at its end or on a failure.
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
import com.belralor.taxidriver.databinding.FragmentCarInfoBinding;
import com.belralor.taxidriver.entity.CommonUploadResp;
import com.belralor.taxidriver.entity.GetPlateInitResp;
import com.belralor.taxidriver.entity.TaxiCertifyInfoEntity;
import com.belralor.taxidriver.entity.VehicleLicOcrResultResp;
import com.belralor.taxidriver.photo.camera.CameraActivity;
import com.belralor.taxidriver.verify.activity.DriverPhotoActivity;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.net.http.HttpClient;
import app.support.MainThreadUtils;
import app.common2.UserSession;
import app.util3.FileUtils2;
import app.util3.NoWhitespaceInputFilter;
import app.util3.ToastUtils;
import app.util3.DensityUtils;
import app.ad.util.TrackEventUtils;
import app.core.biz.verify.api.VerifyApi;
import app.verify.callback.VerifyCallback;
import app.ui.seekbar.TextWatcherAdapter;
import app.ui.widget.DatePickerDialog;
import app.verify.adapter.CarInfoCancelListenerAdapter;
import app.verify.adapter.CarInfoDateListenerAdapter;
import ui.dialog.CarLicensePicker;
import app.image.ImageLoadBuilder;
import app.util2.KeyboardUtils;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 车辆信息
 */
public final class CarInfoFragment extends BaseFragment
{
    /**
     * Inflated in onCreateView; network callbacks that touch views check isViewAlive before using
     * it.
     */
    private FragmentCarInfoBinding binding;
    /**
     * Shared form entity from the arguments; when it is null, the fields start from defaults and
     * nothing is written back.
     */
    private TaxiCertifyInfoEntity certifyInfo;

    /**
     * Taken from the is_lock_data argument; when true, the server plate defaults are not fetched.
     */
    private boolean locked;

    /**
     * Set in onAttach only when the host activity implements VerifyCallback, and notified of form
     * completeness on every change.
     */
    private VerifyCallback listener;
    /**
     * The last picked date, kept in step with the date text field.
     */
    private String carRegDate;
    /**
     * Plate prefix parts: shown in front of the number edit and used as the picker's starting
     * selection, and replaced by non-empty server defaults from loadPlateInit.
     */
    private String province = "京";
    private String cityLetter = "A";
    /**
     * Set when a license image is known, either cached locally, given as a URL in the entity, or
     * saved by uploadLicense; isFormValid requires it.
     */
    private boolean hasLicenseImage = false;
    /**
     * Chosen once at class load: the external cache path when it is not null, otherwise the app
     * cache dir; the cached license file name is built from it and the session cid.
     */
    private static final String imageDir = FileUtils2.getExternalCachePath() == null ? FileUtils2.getAppCacheDir() : FileUtils2.getExternalCachePath();
    /**
     * 获取识别结果的剩余重试次数
     */
    private int retryCount = 2;

    /**
     * The directory that uploadLicense and fillFromCertifyInfo use for the cached license image.
     */
    public static String getImageDir()
    {
        return imageDir;
    }

    /**
     * Complete only when the number part (not the province and city prefix), the date and the
     * owner are non-blank after trimming and an image is present; an owner field with only spaces
     * keeps the form incomplete.
     */
    private boolean isFormValid()
    {
        return !TextUtils.isEmpty(binding.carNumEdit.getText().toString().trim())
                && !TextUtils.isEmpty(binding.carRegisterDateText.getText().toString().trim())
                && !TextUtils.isEmpty(binding.carOwnerEdit.getText().toString().trim())
                && hasLicenseImage;
    }

    /**
     * On the Done action, hides the keyboard and consumes the event; other actions return false so
     * default handling still runs.
     */
    private final TextView.OnEditorActionListener editorActionListener = (v, actionId, event) ->
    {
        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            KeyboardUtils.hideKeyboard(getActivity(), v);
            return true;
        }
        return false;
    };

    /**
     * Re-checks the form after every edit of the number or owner field.
     */
    private final TextWatcherAdapter textWatcher = new TextWatcherAdapter()
    {
        @Override
        public void afterTextChanged(Editable s)
        {
            super.afterTextChanged(s);
            notifyCarInfoChanged();
        }
    };

    private void bindListeners()
    {
        binding.getRoot().setOnClickListener(clickListener);
        binding.uploadIcon.setOnClickListener(clickListener);
        binding.carNumText.setOnClickListener(clickListener);
        binding.carNumEdit.setOnEditorActionListener(editorActionListener);

        // The plate number is upper-cased, passed through NoWhitespaceInputFilter and capped at 8
        // characters; the filters apply in array order.
        InputFilter inputFilter1 = new InputFilter.AllCaps();
        InputFilter inputFilter2 = new NoWhitespaceInputFilter(2);
        InputFilter inputFilter3 = new InputFilter.LengthFilter(8);
        binding.carNumEdit.setFilters(new InputFilter[]{inputFilter1, inputFilter2, inputFilter3});
        // The watcher is added only after fillFromCertifyInfo has set the saved text, so
        // prefilling does not fire it; onCreateView notifies once explicitly instead.
        binding.carNumEdit.addTextChangedListener(textWatcher);
        binding.carRegisterDateText.setOnClickListener(clickListener);
        binding.carOwnerEdit.setOnEditorActionListener(editorActionListener);
        binding.carOwnerEdit.setFilters(new InputFilter[]{new NoWhitespaceInputFilter(2)});
        binding.carOwnerEdit.addTextChangedListener(textWatcher);
    }

    /**
     * 请求图片上传接口
     */
    private void uploadPhoto()
    {
        // The dialog stays open on success; recognition or saving closes it later, and each
        // failure branch here closes it at once.
        showProgressDialog();
        trackUploadResult(1, "开始请求图片上传接口 upload/photo");
        VerifyApi.uploadPhoto(true, new HttpClient.HttpCallback<CommonUploadResp>()
        {
            @Override
            public void onSuccess(CommonUploadResp commonUploadResp)
            {
                // A response without info shows the server message and ends the chain.
                if (commonUploadResp.info == null)
                {
                    dismissProgressDialog();
                    ToastUtils.showShortToast(commonUploadResp.message);
                    return;
                }

                // thumb_url only decides success; the full url and image_id are what recognition
                // uses.
                if (!TextUtils.isEmpty(commonUploadResp.info.thumb_url))
                {
                    trackUploadResult(commonUploadResp.code, "图片上传成功");
                    recognizeOcr(commonUploadResp.info.url, commonUploadResp.info.image_id);
                } else
                {
                    dismissProgressDialog();
                    ToastUtils.showShortToastRes(R.string.uplodfail);
                }
            }

            @Override
            public void onError(Exception exception)
            {
                super.onError(exception);
                trackUploadResult(1, "请求图片上传接口 upload/photo  onNetError=" + exception.getMessage());
                dismissProgressDialog();
            }

            @Override
            public void onBizError(BaseHttpResp baseHttpResp)
            {
                super.onBizError(baseHttpResp);
                trackUploadResult(baseHttpResp.code, "请求图片上传接口 upload/photo  onFail=" + baseHttpResp.message);
                dismissProgressDialog();
            }
        });
    }

    /**
     * One handler serves both view clicks and picker results: the two adapters get this handler
     * and pass picks on to onLicensePicked and onDatePicked.
     */
    private final View.OnClickListener clickListener = new PickerHandler()
    {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.ivUpload:
                    // Opens the photo screen for a result; onActivityResult starts the upload only
                    // when that screen returns RESULT_OK.
                    DriverPhotoActivity.startForResult(CarInfoFragment.this, 1, 1, R.drawable.certification_driving_license, getString(R.string.exp_dex));
                    break;
                case R.id.tvCarNum:
                {
                    // No picker is opened when the fragment has no context.
                    Context context = getContext();
                    if (context == null)
                    {
                        return;
                    }
                    // The picker opens on the current prefix: the default, the server default or
                    // the last pick.
                    new CarLicensePicker(context)
                            .withProvinceName(province)
                            .withCityCode(cityLetter)
                            .withListener(new CarInfoCancelListenerAdapter(this))
                            .show();
                    break;
                }
                case R.id.tvCarRegisterDate:
                    // Selectable dates run from PersonInfoFragment's minimum up to today, and
                    // today is the starting selection.
                    new DatePickerDialog(context)
                            .setMode(1)
                            .setTitle("注册日期")
                            .setMinDate(PersonInfoFragment.createMinDateCalendar())
                            .setMaxDate(Calendar.getInstance())
                            .setSelectedDate(Calendar.getInstance())
                            .setOnDateSelectedListener(new CarInfoDateListenerAdapter(this))
                            .show();
                    break;
                case R.id.llRoot:
                    // Tapping the background hides the keyboard.
                    KeyboardUtils.hideKeyboard(getActivity(), v);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onDatePicked(int year, int month, int day)
        {
            // The entity gets the date at once; the same string is kept in carRegDate and shown in
            // the field.
            if (certifyInfo != null)
            {
                certifyInfo.car_reg_date = PersonInfoFragment.formatDate(year, month, day);
            }
            carRegDate = PersonInfoFragment.formatDate(year, month, day);
            binding.carRegisterDateText.setText(carRegDate);
            notifyCarInfoChanged();
        }

        @Override
        public void onLicensePicked(String provinceStr, String cityStr)
        {
            // Keeps the pick so the next picker starts from it, and shows both parts joined as the
            // prefix, e.g. 京 and A give 京A.
            province = provinceStr;
            cityLetter = cityStr;
            String plates = provinceStr + cityStr;
            binding.carNumText.setText(plates);
            notifyCarInfoChanged();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled results are ignored for every request.
        if (resultCode != Activity.RESULT_OK)
        {
            return;
        }

        switch (requestCode)
        {
            // Request code 1 is the value the upload tap passes to DriverPhotoActivity; the Intent
            // data is not read.
            case 1:
                uploadPhoto();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // Without a VerifyCallback host, listener stays null.
        if (context instanceof VerifyCallback)
        {
            listener = (VerifyCallback) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
        {
            // The keys match those newInstance writes; locked defaults to false.
            certifyInfo = (TaxiCertifyInfoEntity) getArguments().getSerializable("TaxiCertifyInfoEntity");
            locked = getArguments().getBoolean("is_lock_data", false);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_info, container, false);
        // Server plate defaults are fetched only for an unlocked form.
        if (!locked)
        {
            loadPlateInit();
        }
        // Prefill runs before the listeners are bound so it fires no text watcher; the notify call
        // after binding reports the starting state once.
        fillFromCertifyInfo();
        bindListeners();

        notifyCarInfoChanged();
        // Reports to QoE that the vehicle license step was reached, each time the view is created.
        QoE.sendNode("unit_driver_authentication", "node_vehicle_license_identify");
        return binding.getRoot();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Copies the on-screen values into the entity; car_no joins prefix and number, e.g. 京A and
        // 12345 give 京A12345.
        if (certifyInfo != null)
        {
            certifyInfo.car_no = binding.carNumText.getText().toString() + binding.carNumEdit.getText().toString();
            certifyInfo.car_owner = binding.carOwnerEdit.getText().toString();
            certifyInfo.car_reg_date = binding.carRegisterDateText.getText().toString();
        }
    }

    private void notifyCarInfoChanged()
    {
        // car_no is rebuilt only while the fragment is added and not detached, but the
        // completeness flag is sent with an empty message in every case.
        if (isAdded() && !isDetached())
        {
            if (certifyInfo != null)
            {
                certifyInfo.car_no = binding.carNumText.getText().toString() + binding.carNumEdit.getText().toString();
            }
        }
        listener.onResult(isFormValid(), "");
    }

    /**
     * Updates only the prefix fields and the entity's location fields, not carNumText, so a new
     * server prefix shows up as the picker's starting selection.
     */
    private void loadPlateInit()
    {
        ApiRequest
                .create("user/support/plate")
                .get(new ApiClient.ApiCallback<GetPlateInitResp>()
                {
                    @Override
                    public void onSuccess(GetPlateInitResp getPlateInitResp)
                    {
                        if (isViewAlive())
                        {
                            // Empty server values keep the current default.
                            if (!TextUtils.isEmpty(getPlateInitResp.province_first_str))
                            {
                                province = getPlateInitResp.province_first_str;
                            }
                            if (!TextUtils.isEmpty(getPlateInitResp.city_first_str))
                            {
                                cityLetter = getPlateInitResp.city_first_str;
                            }
                            if (certifyInfo != null)
                            {
                                certifyInfo.car_province_name = getPlateInitResp.province_name;
                                certifyInfo.car_city_name = getPlateInitResp.city_name;
                                certifyInfo.city_id = getPlateInitResp.city_id;
                                certifyInfo.is_taxi_open = getPlateInitResp.is_taxi_open;
                            }
                        }
                    }
                });
    }

    private void fillFromCertifyInfo()
    {
        if (certifyInfo == null)
        {
            return;
        }

        String ownerName = certifyInfo.car_owner;
        String carLicenseImg = certifyInfo.car_license_img;
        String carNo = certifyInfo.car_no;

        // A saved number longer than two characters is split into a two-character prefix and the
        // rest, e.g. 京A12345 gives 京A and 12345; a shorter or empty one shows only the default
        // prefix.
        if (!TextUtils.isEmpty(carNo) && carNo.length() > 2)
        {
            binding.carNumEdit.setText(carNo.substring(2));
            binding.carNumText.setText(carNo.substring(0, 2));
        } else
        {
            binding.carNumText.setText(province + cityLetter);
        }

        if (!TextUtils.isEmpty(ownerName))
        {
            binding.carOwnerEdit.setText(ownerName);
        }

        binding.carRegisterDateText.setText(certifyInfo.getCar_format_reg_date());
        // A cached local file, written by uploadLicense, is used before the entity's remote URL;
        // either one counts as an image and reveals the input fields and the modify hint.
        File cacheFile = new File(imageDir + UserSession.getInstance().getCid() + "drivingLicenseImg.jpg");
        if (cacheFile.exists())
        {
            ImageLoadBuilder.fromFile(cacheFile)
                    .setImageView(binding.uploadIcon)
                    .placeholder(R.drawable.img_verfity_loading_big)
                    .error(R.drawable.img_verfity_loading_big)
                    .circle()
                    .skipCache()
                    .loadAt(requireActivity(), DensityUtils.dpToPx(requireContext(), 32));
            hasLicenseImage = true;
            binding.inputContainer.setVisibility(View.VISIBLE);
            binding.modifyText.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(carLicenseImg))
        {
            ImageLoadBuilder.fromUrl(carLicenseImg)
                    .setImageView(binding.uploadIcon)
                    .placeholder(R.drawable.img_verfity_loading_small)
                    .error(R.drawable.img_verfity_loading_small)
                    .loadAt(requireActivity(), DensityUtils.dpToPx(requireContext(), 32));
            hasLicenseImage = true;
            binding.inputContainer.setVisibility(View.VISIBLE);
            binding.modifyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 识别图片
     */
    private void recognizeOcr(String imageUrl, final String imageId)
    {
        // Sends the uploaded URL for recognition; only a non-null success goes on to fetch the
        // vehicle license result with the image id, while the other callbacks close the dialog.
        ApiRequest.create("recognition/ocr")
                .addParam("image_url", imageUrl)
                .addParam("image_type", String.valueOf(3))
                .post(new ApiClient.ApiCallback<BaseHttpResp>()
                {
                    @Override
                    public void onSuccess(BaseHttpResp baseHttpResp)
                    {
                        if (baseHttpResp != null)
                        {
                            recognizeVehicleLic(imageId);
                        }
                    }

                    @Override
                    public void onError(Exception exception)
                    {
                        super.onError(exception);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp resData)
                    {
                        super.onApiResponse(resData);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 上传驾驶证证件照
     */
    private void uploadLicense(String imageId)
    {
        // Saves the image id with type 2; on success the cropped camera file is moved to the
        // per-user cache path that fillFromCertifyInfo reads next time.
        VerifyApi.savePhoto(imageId, 2, new ApiClient.ApiCallback<BaseHttpResp>()
        {
            @Override
            public void onSuccess(BaseHttpResp baseHttpResp)
            {
                if (isViewAlive())
                {
                    dismissProgressDialog();
                    File file = new File(CameraActivity.CROP_IMAGE_PATH);
                    File targetFile = new File(getImageDir() + UserSession.getInstance().getCid() + "drivingLicenseImg.jpg");
                    // If the rename fails, the crop file stays where it is and is still shown if
                    // it exists.
                    if (file.renameTo(targetFile))
                    {
                        file = targetFile;
                    }
                    if (file.exists())
                    {
                        ImageLoadBuilder.fromFile(file)
                                .setImageView(binding.uploadIcon)
                                .placeholder(R.drawable.img_verfity_loading_big)
                                .error(R.drawable.img_verfity_loading_big)
                                .circle()
                                .skipCache()
                                .loadAt(getActivity(), DensityUtils.dpToPx(getActivity(), 32));
                        binding.modifyText.setVisibility(View.VISIBLE);
                    }
                    // A successful save marks the image as present even when no file was found to
                    // show.
                    hasLicenseImage = true;
                    notifyCarInfoChanged();
                }
            }

            @Override
            public void onError(Exception exception)
            {
                super.onError(exception);
                dismissProgressDialog();
            }

            @Override
            public void onApiResponse(BaseHttpResp resData)
            {
                super.onApiResponse(resData);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 获取行驶证识别结果
     */
    private void recognizeVehicleLic(final String imageId)
    {
        // A processing value of 2 fills the form from the result; any other value, an error or an
        // onApiResponse call goes to retryRecognize with the image id.
        ApiRequest.create("recognition/ocr/vehicleLic")
                .get(new ApiClient.ApiCallback<VehicleLicOcrResultResp>()
                {
                    @Override
                    public void onSuccess(VehicleLicOcrResultResp getVehicleLicOcrResultResp)
                    {
                        if (!isViewAlive() || getVehicleLicOcrResultResp == null)
                        {
                            return;
                        }
                        if (getVehicleLicOcrResultResp.processing == 2)
                        {
                            // Resets the retry budget for the next photo.
                            retryCount = 2;
                            dismissProgressDialog();
                            binding.inputContainer.setVisibility(View.VISIBLE);
                            String carNo = getVehicleLicOcrResultResp.car_no;
                            // Uses the same split as fillFromCertifyInfo; a short or missing
                            // number clears the edit and keeps the current prefix.
                            if (!TextUtils.isEmpty(carNo) && carNo.length() > 2)
                            {
                                binding.carNumEdit.setText(carNo.substring(2));
                                binding.carNumText.setText(carNo.substring(0, 2));
                            } else
                            {
                                binding.carNumEdit.setText("");
                            }
                            if (!TextUtils.isEmpty(getVehicleLicOcrResultResp.owner_name))
                            {
                                binding.carOwnerEdit.setText(getVehicleLicOcrResultResp.owner_name);
                            } else
                            {
                                binding.carOwnerEdit.setText("");
                            }
                            // Asks the user to check the recognized values before going on.
                            binding.identificationResultText.setText("* 请核对以下信息，再进行操作");
                            binding.identificationResultText.setTextColor(getResources().getColor(R.color.color_e79c1e));
                            binding.carRegisterDateText.setText(getVehicleLicOcrResultResp.car_register_date);
                            // The image is saved both after recognition succeeds and after the
                            // manual fallback in retryRecognize.
                            uploadLicense(imageId);
                        } else
                        {
                            retryRecognize(imageId, getVehicleLicOcrResultResp.message);
                        }
                    }

                    @Override
                    public void onError(Exception exception)
                    {
                        retryRecognize(imageId, exception.getMessage());
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp resData)
                    {
                        retryRecognize(imageId, resData.message);
                    }
                });
    }

    /**
     * 资质识别失败操作
     */
    private void retryRecognize(String imageId, String message)
    {
        // When the view is gone, the budget is reset, the dialog closed and the chain ended.
        if (!isViewAlive())
        {
            retryCount = 2;
            dismissProgressDialog();
            return;
        }
        // Starting at 2, failures are retried after 2 s while the count is 2 and then 1, so the
        // result is asked for up to three times before the manual fallback; the decrement happens
        // inside the delayed task.
        if (retryCount > 0)
        {
            MainThreadUtils.runOnMainThreadDelayed(() ->
            {
                retryCount--;
                recognizeVehicleLic(imageId);
            }, 2000L);
        } else
        {
            // After the last failure: reset the budget, show the message, reveal the fields with a
            // request to fill them in by hand, and still save the image.
            retryCount = 2;
            dismissProgressDialog();
            ToastUtils.showShortToast(message);
            binding.inputContainer.setVisibility(View.VISIBLE);
            binding.identificationResultText.setText("* 自动获取失败，需要您手动填写");
            binding.identificationResultText.setTextColor(getResources().getColor(R.color.color_ff373f));
            uploadLicense(imageId);
        }
    }

    /**
     * Stores the entity and lock flag under the keys onCreate reads.
     */
    public static CarInfoFragment newInstance(TaxiCertifyInfoEntity taxiCertifyInfoEntity, boolean is_lock_data)
    {
        Bundle args = new Bundle();
        args.putSerializable("TaxiCertifyInfoEntity", taxiCertifyInfoEntity);
        args.putBoolean("is_lock_data", is_lock_data);
        CarInfoFragment fragment = new CarInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends an upload-result event with code, message and type 2; exceptions are printed and
     * caught so tracking cannot stop the upload flow.
     */
    private void trackUploadResult(int code, String msg)
    {
        try
        {
            Map<String, Object> prop = new HashMap<>();
            prop.put("code", code);
            prop.put("msg", msg);
            prop.put("type", 2);
            TrackEventUtils.onEvent(context, "sjd_upload_picture_result", prop);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The click listener of the form, which also takes the plate and date pickers' results
     * (through app.verify.adapter's CarInfoCancelListenerAdapter and CarInfoDateListenerAdapter).
     */
    public abstract static class PickerHandler implements View.OnClickListener
    {
        public abstract void onLicensePicked(String province, String city);

        public abstract void onDatePicked(int year, int month, int day);
    }
}
