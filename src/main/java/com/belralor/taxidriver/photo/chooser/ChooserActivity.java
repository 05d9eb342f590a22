/*
 * Lets the user pick a photo folder: onCreate binds the title bar and grid, then loadFolders
 * starts a FolderLoadTask on external storage. A loaded folder list reaches showFolders through
 * the static applyImages. Tapping a folder opens ImageListActivity with that folder's image paths,
 * the multi-choice flag and the paths already chosen. An OK result from it is passed straight back
 * to this activity's caller.
 */
package com.belralor.taxidriver.photo.chooser;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.util3.PhoneUtils;
import com.belralor.library.util.ToastUtil;
import c.g.c.n.b.ChooserBackClickListener;
import c.g.c.n.b.FolderAdapter;
import c.g.c.n.b.FolderItem;
import c.g.c.n.b.FolderLoadCallback;
import c.g.c.n.b.FolderLoadTask;
import c.g.c.n.b.TaskUtils;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityPhotoChooserBinding;
import com.belralor.taxidriver.widget.TitleBarBinding;

import java.util.ArrayList;

public class ChooserActivity extends DidaBaseActivity implements AdapterView.OnItemClickListener {

    public static final String EXTRA_MULTI_CHOICE = "multi_chice";
    public static final String EXTRA_IMAGE_PATH_LIST = "image_path_list";

    /**
     * Kept so that loadFolders can tell whether an earlier load is still running.
     */
    public FolderLoadTask folderLoader;
    public GridView gridView;
    public FolderAdapter adapter;
    public TextView titleText;
    public ImageView backButton;

    //是否多选
    public boolean multiChoice = false;
    //已选择图片
    public ArrayList<String> imagePathList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityPhotoChooserBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_photo_chooser);
        gridView = binding.gridView;

        TitleBarBinding titleBarBinding = binding.titleBar;
        titleText = titleBarBinding.titleName;
        backButton = titleBarBinding.titleBack;
        titleText.setText(getResources().getString(R.string.photo_chooser_title));

        backButton.setOnClickListener(new ChooserBackClickListener(this));

        // Runs after the grid is bound, because showFolders later attaches the adapter to
        // gridView.
        loadFolders();
    }

    @Override
    public void onBackPressed() {
        // Result 0 is RESULT_CANCELED, and it is set before the default back handling finishes the
        // activity.
        ChooserActivity.this.setResult(0);
        super.onBackPressed();
    }

    public void loadFolders() {

        // The extras are read on every call, even when a running load makes the call return early,
        // so they are in place before any folder is tapped.
        multiChoice = getIntent().getBooleanExtra(EXTRA_MULTI_CHOICE, false);
        imagePathList = getIntent().getStringArrayListExtra(EXTRA_IMAGE_PATH_LIST);

        if (PhoneUtils.isExternalStorageMounted()) {
            // A call made while a load is still RUNNING returns early, so only one task fills the
            // grid at a time; a finished task is replaced by a new one.
            if (folderLoader != null && folderLoader.getStatus() == AsyncTask.Status.RUNNING) {
                return;
            }

            folderLoader = new FolderLoadTask(this, new FolderLoadCallback(this));
            TaskUtils.execute(folderLoader);
        } else {
            ToastUtil.show(getString(R.string.no_sd_card));
        }

    }

    //文件夹加载完成后回调
    public static void applyImages(ChooserActivity activity, ArrayList folderList) {
        activity.showFolders(folderList);
    }

    private void showFolders(ArrayList<FolderItem> folderList) {
        // On a null or empty list the grid gets no adapter or item listener, so onItemClick cannot
        // fire.
        if (folderList != null && folderList.size() > 0) {
            adapter = new FolderAdapter(this, folderList, gridView);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        FolderItem item = adapter.getItem(i);
        if (item != null) {
            ArrayList<String> imgs = item.getImagePaths();
            Intent intent = new Intent(this, ImageListActivity.class);
            intent.putStringArrayListExtra(ImageListActivity.EXTRA_IMAGES, imgs);
            intent.putExtra(EXTRA_MULTI_CHOICE, multiChoice);
            intent.putStringArrayListExtra(EXTRA_IMAGE_PATH_LIST, imagePathList);
            // Request code 10001 is not checked in onActivityResult, so any OK result from the
            // child is treated as a finished pick.
            startActivityForResult(intent , 10001);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK: the picked data is forwarded unchanged and this activity closes too,
        // while a cancel keeps the folder grid open for another choice.
        if (-1 == resultCode) {
            setResult(-1, data);
            finish();
        }

    }



}
