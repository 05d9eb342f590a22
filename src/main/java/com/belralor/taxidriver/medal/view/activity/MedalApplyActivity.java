/*
 * Shows a medal application form as a list and collects the date and images the medal needs before
 * the form can be submitted. List rows post bus messages 2004 and 2005 carrying their adapter
 * position. That position is kept in selectedPosition and opens either a date picker or a photo
 * source dialog. Picked dates go through the view model's LiveData back to dateObserver, and
 * picked photos come back through onActivityResult. Both paths write into the medal entity,
 * refresh only the affected visible row and re-evaluate whether the save button is enabled. Saving
 * submits the entity through the view model and returns RESULT_OK to the caller on success.
 */
package com.belralor.taxidriver.medal.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityMedalApplyBinding;
import com.belralor.taxidriver.entity.medal.TaxiDriverMedalEntity;
import com.belralor.taxidriver.medal.view.adapter.MedalApplyAdapter;
import com.belralor.taxidriver.medal.view.viewholder.MedalApplyDateViewHolder;
import com.belralor.taxidriver.medal.view.viewholder.MedalApplyImageViewHolder;
import com.belralor.taxidriver.medal.viewmodel.MedalApplyViewModel;
import com.belralor.taxidriver.photo.camera.CameraActivity;

import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import app.net.http.ApiRequest;
import app.util3.ToastUtils;
import app.ui.widget.DatePickerDialog;
import app.ui.dialog.RadioItemListDialog;
import app.medal.apply.MedalApplyListener;
import app.support.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * 勋章申请页面
 */
public final class MedalApplyActivity extends DidaBaseActivity {
    public static final String EXTRA_MEDAL_INFO = "medal_info";
    /**
     * Request code for the camera screen; its result carries the photo as a Uri under
     * MediaStore.EXTRA_OUTPUT.
     */
    public static final int REQUEST_CROP = 10000;
    public static final int REQUEST_PICK = 10001;
    public static final String EXTRA_ASPECT_X = "aspectX";
    public static final String EXTRA_ASPECT_Y = "aspectY";
    /**
     * 当前操作的列表位置
     */
    public int selectedPosition;
    public DatePickerDialog datePicker;
    public ActivityMedalApplyBinding binding;
    public RadioItemListDialog photoDialog;
    public TaxiDriverMedalEntity medalEntity;
    public MedalApplyAdapter adapter;
    /**
     * Photo source labels from resources; photoChoiceListener treats index 0 as the gallery and
     * index 1 as the camera, so the array needs at least two entries.
     */
    public String[] channels;
    public MedalApplyViewModel viewModel;
    /**
     * Records the chosen source so onPermissionsChecked can open the matching screen once
     * permission is granted later.
     */
    public boolean useCamera;
    public final RadioItemListDialog.OnItemSelectListener photoChoiceListener = new RadioItemListDialog.OnItemSelectListener() {
        @Override
        public void onItemSelected(RadioItemListDialog dialog, String item) {
            // The picker opens straight away only when checkPermission returns false; otherwise
            // opening waits for onPermissionsChecked.
            if (channels[0].equals(item)) {
                useCamera = false;
                if (!checkPermission(PermissionUtils.PermissionFlags.STORAGE)) {
                    openGallery();
                }
            } else if (channels[1].equals(item)) {
                useCamera = true;
                if (!checkPermission(PermissionUtils.PermissionFlags.STORAGE_CAMERA)) {
                    openCamera();
                }
            }
        }
    };

    /**
     * Observes viewModel.result: it stores the date on the form and refreshes the row at
     * selectedPosition, which was set by the message that opened the picker.
     */
    public final Observer<String> dateObserver = new Observer<String>() {
        @Override
        public void onChanged(String date) {
            medalEntity.getFormDescription().setDate(date);
            onImageChanged(selectedPosition, date);
        }
    };

    /**
     * Registered in initData and unregistered in onDestroy; both message types carry the tapped
     * row position as an int payload.
     */
    @Subscribe(msgs = {2004, 2005})
    public MessageListener msgListener = new MessageListener() {
        @Override
        public void onMessage(Message2 message) {
            //  选取图片是使用position
            selectedPosition = (int) message.payload;
            if (message.type == 2004) {
                showDatePicker();
            } else if (message.type == 2005) {
                showPhotoDialog();
            }
        }
    };

    /**
     * The entity travels as the EXTRA_MEDAL_INFO extra, and the caller gets RESULT_OK under
     * requestCode only after a successful submit.
     */
    public static void start(BaseActivity activity, TaxiDriverMedalEntity entity, int requestCode) {
        Intent intent = new Intent(activity, MedalApplyActivity.class);
        intent.putExtra(EXTRA_MEDAL_INFO, entity);
        activity.startActivityForResultWithAnim(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initViews();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            medalEntity = intent.getParcelableExtra(EXTRA_MEDAL_INFO);
        }
        channels = getResources().getStringArray(R.array.photo_choose_channel);
        // The observer is bound to this activity's lifecycle, so dates are delivered only while it
        // is active.
        viewModel = ViewModelProviders.of(this).get(MedalApplyViewModel.class);
        viewModel.result.observe(this, dateObserver);
        MessageBus.getInstance().register(this);
    }

    private void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_medal_apply);
        CommonToolBar toolBar = binding.toolBar;
        if (null != medalEntity) {
            toolBar.setTitle(medalEntity.getMedalName());
        }
        // The adapter is built even when medalEntity is null, in which case the toolbar keeps its
        // default title.
        adapter = new MedalApplyAdapter(medalEntity);
        binding.recyclerView.setAdapter(adapter);
        binding.btnSave.setOnClickListener(v -> {
            if (v.getId() == R.id.btn_save) {
                submitApplication();
            }
        });
    }

    private void submitApplication() {
        showLoadingDialog();
        // The loading dialog stays up until the callback runs. On failure, pending requests tagged
        // with the entity are cancelled and its image info is cleared, and the page stays open for
        // a retry.
        viewModel.submit(medalEntity, result -> {
            dismissLoadingDialog();
            if (result) {
                ToastUtils.showShortToast("提交申请成功");
                setResult(RESULT_OK);
                finishWithAnimation();
            } else {
                ApiRequest.cancel(medalEntity);
                medalEntity.clearImageInfo();
                ToastUtils.showShortToast("数据提交失败,请稍后重试");
            }
        });
    }

    private void showDatePicker() {
        // The dialog is built once and reused, so its maximum and initially selected date are
        // fixed to the moment of first use.
        if (datePicker == null) {
            datePicker = new DatePickerDialog(this)
                    .setTitle("选择日期")
                    .setMode(1)
                    .setMaxDate(Calendar.getInstance())
                    .setSelectedDate(Calendar.getInstance())
                    .setOnDateSelectedListener(new MedalApplyListener(this));
        }
        datePicker.show();
    }

    private void showPhotoDialog() {
        // Built once as a single-choice list of the channels labels, with photoChoiceListener
        // handling the choice.
        if (photoDialog == null) {
            photoDialog = new RadioItemListDialog(this)
                    .setTitle("上传图片")
                    .setMultiSelect(false)
                    .setItems(new ArrayList<>(Arrays.asList(channels)))
                    .setCallback(photoChoiceListener);
        }
        photoDialog.show();
    }

    /**
     * 启动定制的相机页面
     */
    private void openCamera() {
        // 拍照
        Intent intent = new Intent(this, CameraActivity.class);
        // 将照片裁剪为4:3比例
        intent.putExtra(EXTRA_ASPECT_X, 4);
        intent.putExtra(EXTRA_ASPECT_Y, 3);
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 启动图片选择器
     */
    private void openGallery() {
        // Asks any app that handles ACTION_PICK for an image from external media; the chosen Uri
        // returns under REQUEST_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onPermissionsChecked(int requestCode, String[] permissions, boolean result) {
        super.onPermissionsChecked(requestCode, permissions, result);
        // 权限申请回调处理
        if (100 == requestCode && result) {
            if (useCamera) {
                openCamera();
            } else {
                openGallery();
            }
        }
    }

    /**
     * 判断提交申请的按钮是否能点击
     */
    private void updateSubmitState() {
        // A null entity keeps the save button disabled; otherwise the entity's own validity check
        // decides.
        boolean dataValid = medalEntity != null && medalEntity.isApplyDataValid();
        binding.btnSave.setEnabled(dataValid);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CROP) {
                // The camera result must include an output Uri; without one the photo is ignored.
                Uri output = data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (output == null) {
                    return;
                }
                String path = output.getPath();
                if (path != null) {
                    // The file is renamed with a timestamp so each shot gets its own name. For
                    // example "/x/crop.jpg" at time 123 becomes "/x/crop123.jpg", and the image is
                    // recorded only if the rename succeeds.
                    int index = path.lastIndexOf("crop.jpg");
                    String newPath = path.substring(0, index) + "crop" + System.currentTimeMillis() + ".jpg";
                    File crop = new File(path);
                    File after = new File(newPath);
                    if (crop.renameTo(after)) {
                        onImagePicked(newPath);
                    }
                }
            } else if (requestCode == REQUEST_PICK && data != null && data.getData() != null) {
                // Gallery picks are stored as the content Uri string, not as a file path.
                onImagePicked(data.getData().toString());
            }
        }
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public int getSkinBackgroundColor() {
        // One colour serves as both the skin and theme background, since getThemeBackgroundColor
        // returns this value.
        return ContextCompat.getColor(this, R.color.skin_ffffff_23252a);
    }

    /**
     * 提交申请结果回调
     */
    public interface ApplyCallback {
        void onResult(boolean success);
    }

    @Override
    public int getThemeBackgroundColor() {
        return getSkinBackgroundColor();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().unregister(this);
    }

    /**
     * Joins the year with the padded month and day strings using hyphens. It posts the value to
     * the LiveData instead of setting it, so dateObserver receives it on the main thread.
     */
    public void onDateSet(int year, int month, int dayOfMonth) {
        String monthString = DatePickerDialog.padTwoDigits(month);
        String dayOfMonthString = DatePickerDialog.padTwoDigits(dayOfMonth);
        String date = String.format(Locale.getDefault(), "%d-%s-%s", year, monthString, dayOfMonthString);
        viewModel.result.postValue(date);
    }

    /**
     * Shared by the date and image paths: refresh the visible row, then re-check whether saving is
     * allowed.
     */
    private void onImageChanged(int position, String value) {
        updateHolder(position, value);
        updateSubmitState();
    }

    /**
     * 图片选择结果
     */
    private void onImagePicked(String path) {
        // Converts the list position to an image slot. Slots outside the form's image array are
        // ignored, so no row refresh or submit-state update happens.
        int imageIndex = toImageIndex(selectedPosition);
        if (imageIndex >= 0 && imageIndex < medalEntity.getFormDescription().getImg().length) {
            medalEntity.getFormDescription().getImagePathArray()[imageIndex] = path;
            onImageChanged(selectedPosition, path);
        }
    }

    // 列表位置转换为图片下标
    private int toImageIndex(int position) {
        // Subtracts the adapter position of the first image row, so with the first image at
        // position 2, position 3 maps to slot 1; with no adapter the position is used unchanged.
        return position - (adapter == null ? 0 : adapter.indexOfFirstImage());
    }

    /**
     * 只刷新可见范围内对应位置的ViewHolder
     */
    private void updateHolder(int position, String value) {
        // Only rows currently on screen are touched; an off-screen position is not updated here.
        // The holder type decides whether the value is shown as a date or loaded as an image.
        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                if (i == position) {
                    RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(i);
                    if (holder instanceof MedalApplyDateViewHolder) {
                        ((MedalApplyDateViewHolder) holder).setDate(value);
                    } else if (holder instanceof MedalApplyImageViewHolder) {
                        ((MedalApplyImageViewHolder) holder).loadImage(value);
                    }
                }
            }
        }
    }

}
