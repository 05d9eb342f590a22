/*
 * Shows one folder's image paths in a grid, newest file first, and lets the user pick from them.
 * onCreate reads the multi-choice flag and the paths already chosen, and shows a confirm action
 * only in multi-choice mode. It then calls loadImages, which sorts the EXTRA_IMAGES list and
 * builds an ImageAdapter over it. In single-choice mode a tap returns that path at once; in
 * multi-choice mode a tap only toggles selection in the adapter.
 */
package com.belralor.taxidriver.photo.chooser;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import c.g.c.n.b.ImageAdapter;
import c.g.c.n.b.ImageListBackClickListener;
import c.g.c.n.b.ImageListConfirmClickListener;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityPhotoChooserListBinding;
import com.belralor.taxidriver.widget.TitleBarBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ImageListActivity extends DidaBaseActivity implements AdapterView.OnItemClickListener {

    public static final String EXTRA_IMAGES = "extra_images";
    /**
     * These keys must keep the same values as ChooserActivity's constants, because that activity
     * puts the extras this one reads.
     */
    private static final String EXTRA_MULTI_CHOICE = "multi_chice";
    private static final String EXTRA_IMAGE_PATH_LIST = "image_path_list";
    public GridView gridView;
    public ImageAdapter adapter;
    public TextView titleText;
    public ImageView backButton;
    public TextView confirmText;
    public boolean multiChoice = false;
    //当前文件夹的图片
    public ArrayList<String> images = new ArrayList<>();
    //已经选择的图片
    public ArrayList<String> imagePathList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityPhotoChooserListBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_photo_chooser_list);
        gridView = binding.gridView;

        TitleBarBinding titleBarBinding = binding.titleBar;
        titleText = titleBarBinding.titleName;
        backButton = titleBarBinding.titleBack;
        confirmText = titleBarBinding.tvAction;
        multiChoice = getIntent().getBooleanExtra(EXTRA_MULTI_CHOICE, false);
        imagePathList = getIntent().getStringArrayListExtra(EXTRA_IMAGE_PATH_LIST);

        titleText.setText("选择图片");

        backButton.setOnClickListener(new ImageListBackClickListener(this));
        if (multiChoice) {
            confirmText.setText("确定");
            confirmText.setVisibility(View.VISIBLE);
            confirmText.setOnClickListener(new ImageListConfirmClickListener(this));
        }

        loadImages();
    }

    @Override
    public void onBackPressed() {
        ImageListActivity.this.setResult(0);
        super.onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        if (multiChoice) {
            adapter.toggleSelection(i);
        } else {
            // Position i maps straight into images because setupAdapter was given this same sorted
            // list; -1 is RESULT_OK, and the path travels under the key "path".
            setResult(-1, new Intent().putExtra("path", images.get(i)));
            finish();

        }

    }

    public void loadImages() {
        // Without the extra no adapter or item listener is set, so the grid stays empty and taps
        // do nothing.
        if (getIntent().hasExtra(EXTRA_IMAGES)) {
            images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
            //排序图片（同文件夹）
            Collections.sort(images, new FileModifiedComparator());

            setupAdapter(images, imagePathList);
        }
    }

    private void setupAdapter(ArrayList<String> list, ArrayList<String> pathList) {
        adapter = new ImageAdapter(this, list, pathList, gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

    }

    private class FileModifiedComparator implements Comparator<String> {
        @Override
        public int compare(String lhs, String rhs) {
            // Null or empty paths sort after all real paths, and two of them compare equal.
            if (TextUtils.isEmpty(lhs) && TextUtils.isEmpty(rhs)) {
                return 0;
            }
            if (TextUtils.isEmpty(lhs)) {
                return 1;
            }

            if (TextUtils.isEmpty(rhs)) {
                return -1;
            }

            if(lhs.equals(rhs)){
                return 0;
            }
            // File.lastModified gives 0 for a missing file, so such a path sorts as the oldest.
            long lm = (new File(lhs)).lastModified();
            long rm = (new File(rhs)).lastModified();
            // The order is newest first: with lhs at 200 and rhs at 100, lm > rm gives -1, so lhs
            // comes first.
            if (lm < rm) {
                return 1;
            } else if (lm == rm) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    /**
     * Returns null until loadImages has built an adapter.
     */
    public static ImageAdapter getAdapter(ImageListActivity activity){
        return activity.adapter;
    }

}
