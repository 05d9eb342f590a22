/*
 * Dialog that lets the user pick the camera or the album as the source of a photo or video upload,
 * and reports the pick through a listener when it closes. Tapping either option stores the choice
 * in selectedSource and then dismisses. The report happens in dismiss, so any way of closing
 * delivers a value, with NONE meaning no option was tapped.
 */
package app.photo.choose;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

import com.belralor.business.widget.dialog.BaseDialog;
import app.ui.click.ThrottledClickListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class MediaChooseDialog extends BaseDialog {

    /**
     * Stays NONE until an option is tapped; dismiss reports whatever it holds at that moment.
     */
    public int selectedSource = ChooseSource.NONE;

    @IntDef({ChooseSource.NONE, ChooseSource.CAMERA, ChooseSource.ALBUM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChooseSource {
        int NONE = 0;
        int CAMERA = 1;
        int ALBUM = 2;
    }

    @MediaKind
    public int mediaKind = MediaKind.PHOTO;

    @IntDef({MediaKind.PHOTO, MediaKind.VIDEO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaKind {
        int PHOTO = 0;
        int VIDEO = 1;
    }

    @Nullable
    public OnSourceChosenListener listener;

    public MediaChooseDialog(@NonNull Context context) {
        super(context);
    }

    public MediaChooseDialog setMediaKind(@MediaKind int mediaKind) {
        this.mediaKind = mediaKind;
        return this;
    }

    @Override
    public void dismiss() {
        // The listener runs after the dialog has closed, on every dismissal, so callers must
        // handle NONE as well as CAMERA and ALBUM.
        super.dismiss();
        if (listener != null) {
            listener.onSourceChosen(selectedSource);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowStyle(0);
        setContentView(R.layout.dialog_photo_choose_type);
        // Only onCreate calls updateTexts, so mediaKind has to be set before the content is
        // created for the video labels to show.
        updateTexts();
    }

    public MediaChooseDialog setListener(@Nullable OnSourceChosenListener listener) {
        this.listener = listener;
        return this;
    }

    private void updateTexts() {
        TextView tvCamera = findViewById(R.id.tvCamera);
        TextView tvAlbum = findViewById(R.id.tvAlbum);
        TextView tvTitle = findViewById(R.id.tvTitle);

        if (mediaKind == MediaKind.VIDEO) {
            tvTitle.setText("请选择视频上传方式");
            tvCamera.setText("录像");
        } else {
            tvTitle.setText("请选择图片上传方式");
            tvCamera.setText("拍照");
        }
        tvCamera.setOnClickListener(clickListener);
        tvAlbum.setOnClickListener(clickListener);
    }

    public interface OnSourceChosenListener {
        void onSourceChosen(@ChooseSource int source);
    }

    public final View.OnClickListener clickListener = new ThrottledClickListener() {
        @SuppressLint({"NonConstantResourceId"})
        @Override
        public void onThrottledClick(View v) {
            switch (v.getId()) {
                case R.id.tvCamera:
                    selectedSource = ChooseSource.CAMERA;
                    break;
                case R.id.tvAlbum:
                    selectedSource = ChooseSource.ALBUM;
                    break;
                // A click from any other view still dismisses and reports the current selection.
                default:
                    break;
            }
            dismiss();
        }
    };
}
