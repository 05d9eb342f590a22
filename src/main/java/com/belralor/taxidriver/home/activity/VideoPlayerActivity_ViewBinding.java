/*
 * Binds the views of the video player layout to the matching VideoPlayerActivity fields by id, and
 * sets those fields back to null on unbind. Binding can search the whole window or a given root
 * view. unbind clears the target first, so a second call throws.
 */
package com.belralor.taxidriver.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;

import butterknife.internal.Utils;

public class VideoPlayerActivity_ViewBinding implements Unbinder {

  public VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // The decor view as root makes every lookup search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing under source or the view is not of the
    // requested class. The quoted text names the field in that error.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.vv, "field 'videoView'", VideoView.class);
    target.mSbItemMasterBottomAudioProgress = Utils.findRequiredViewAsType(source, R.id.sb_item_master_bottom_audio_progress, "field 'mSbItemMasterBottomAudioProgress'", AppCompatSeekBar.class);
    target.imagePlay = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'imagePlay'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.imgChangeOrientation = Utils.findRequiredViewAsType(source, R.id.img_change_orientation, "field 'imgChangeOrientation'", ImageView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.imgVideoStatus = Utils.findRequiredViewAsType(source, R.id.img_video_status, "field 'imgVideoStatus'", ImageView.class);
    target.layoutSeekBar = Utils.findRequiredViewAsType(source, R.id.layout_seek_bar, "field 'layoutSeekBar'", ConstraintLayout.class);
    // viewTopBg is a plain View, so the lookup only checks that it exists and does no type check.
    target.viewTopBg = Utils.findRequiredView(source, R.id.view_top_bg, "field 'viewTopBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // Calling unbind after the bindings are cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's references to the bound views.
    target.videoView = null;
    target.mSbItemMasterBottomAudioProgress = null;
    target.imagePlay = null;
    target.ivClose = null;
    target.imgChangeOrientation = null;
    target.tvRemainingTime = null;
    target.imgVideoStatus = null;
    target.layoutSeekBar = null;
    target.viewTopBg = null;
  }
}
