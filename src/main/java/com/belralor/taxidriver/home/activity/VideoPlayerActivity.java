/*
 * Plays one video from a URL in a VideoView with a seek bar, a remaining-time label, a play/pause
 * button, a close button and an orientation toggle. Playback position is kept per URL as whole
 * seconds in a JSON map in PrefStore: savePlayTime writes it on pause, close, back and completion,
 * and getSavedPlayTime reads it in onCreate so the prepared listener can seek there. A Handler
 * drives both the once-a-second progress refresh and the delayed hiding of the controls. Callers
 * that use startForResult get back the duration and whether playback reached the end.
 */
package com.belralor.taxidriver.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.google.gson.reflect.TypeToken;

import app.prefs.PrefStore;
import app.util3.GsonUtils;
import app.util3.NetworkUtils;
import app.util3.ToastUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class VideoPlayerActivity extends DidaBaseActivity {

    /**
     * Trim limit for the saved-time map; trimming starts only above this count, so the stored map
     * levels off at 501 entries.
     */
    public static final int MAX_SAVED_PLAY_TIMES = 500;
    @BindView(R.id.vv)
    public VideoView videoView;
    @BindView(R.id.sb_item_master_bottom_audio_progress)
    public AppCompatSeekBar mSbItemMasterBottomAudioProgress;
    @BindView(R.id.image_play)
    public ImageView imagePlay;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.img_change_orientation)
    public ImageView imgChangeOrientation;
    @BindView(R.id.tv_remaining_time)
    public TextView tvRemainingTime;
    @BindView(R.id.img_video_status)
    public ImageView imgVideoStatus;
    @BindView(R.id.layout_seek_bar)
    public ConstraintLayout layoutSeekBar;
    @BindView(R.id.view_top_bg)
    public View viewTopBg;

    /**
     * Shared by progressRunnable and hideControlsRunnable; both are removed in onDestroy so
     * neither keeps running after the activity is gone.
     */
    public Handler handler = new Handler();
    /**
     * Self-rescheduling tick, first posted from the prepared listener; it refreshes the UI only
     * while playing but keeps re-posting itself when paused or finished.
     */
    public Runnable progressRunnable = new Runnable() {
        public void run() {
            if(videoView.isPlaying())
            {
                int progress = videoView.getCurrentPosition();
                mSbItemMasterBottomAudioProgress.setProgress(progress);
                // Remaining time uses truncated seconds, e.g. duration 125 s at position 30500 ms
                // gives 125 - 30 = 95, shown as "01:35".
                remainingSec = durationSec - toSeconds(progress);
                tvRemainingTime.setText(formatTime(remainingSec));
            }
            // startPositionMs is only ever set to whole seconds times 1000, so the remainder is 0
            // and the delay works out to 1000 ms.
            handler.postDelayed(this, 1000 - startPositionMs % 1000);
        }
    };

    /**
     * Resume point in milliseconds, set in the prepared listener; it only feeds the tick delay
     * above.
     */
    public int startPositionMs;
    /**
     * Set by the completion listener; once true, close and back skip saving the current position
     * so the stored 0 from completion is kept.
     */
    public boolean finished;
    public String videoUrl;
    public int resumeTimeSec;
    /**
     * Zero until the prepared listener runs, which is why onCreate first shows "00:00".
     */
    public int durationSec;
    public int remainingSec;

    /**
     * The result is set by returnResult before the activity finishes, so the caller's
     * onActivityResult receives "total" and "finish".
     */
    public static void startForResult(Activity activity, String videoUrl, int resumeTimeSec , int requestCode) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("url", videoUrl);
        intent.putExtra("time", resumeTimeSec);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as startForResult, but no result is delivered to the caller.
     */
    public static void start(Activity activity, String url , int resumeTimeSec) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("time", resumeTimeSec);
        activity.startActivity(intent);
    }

    /**
     * Puts only the duration in seconds and the finished flag into the result intent.
     */
    private void returnResult(int progressSec)
    {
        Intent data = new Intent();
        data.putExtra("total", durationSec);
        data.putExtra("finish" , finished);
        setResult(Activity.RESULT_OK, data);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if(!finished)
        {
            int progress = videoView.getCurrentPosition();
            int progressSec = toSeconds(progress);
            // Saves position and sets the result before super.onBackPressed finishes the activity,
            // so the caller sees the result.
            finishWithProgress(progressSec, false);
        }
        super.onBackPressed();
    }

    /**
     * Posted 5 s after showControls(true); any later showControls call removes it first, so each
     * interaction restarts the countdown.
     */
    public Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            if (layoutSeekBar.getVisibility() == View.VISIBLE) {
                layoutSeekBar.setVisibility(View.GONE);
            }
            if (ivClose.getVisibility() == View.VISIBLE) {
                ivClose.setVisibility(View.GONE);
            }
            if (viewTopBg.getVisibility() == View.VISIBLE) {
                viewTopBg.setVisibility(View.GONE);
            }
        }
    };

    /**
     * With showVideo false (used on completion) the pending hide is cancelled and nothing new is
     * posted, so the controls stay visible.
     */
    private void showControls(boolean showVideo) {
        layoutSeekBar.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.VISIBLE);
        viewTopBg.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideControlsRunnable);
        if (showVideo) {
            handler.postDelayed(hideControlsRunnable, 5000);
        }
    }

    /**
     * Truncates toward zero, e.g. 1999 ms becomes 1 s.
     */
    private int toSeconds(int ms)
    {
        return (int)(ms / 1000);
    }

    private void finishWithProgress(int progressSec, boolean end) {
        // A completed video is stored as 0 so the next opening starts from the beginning instead
        // of at the end.
        savePlayTime(videoUrl, end ? 0 : progressSec);
        returnResult(progressSec);
    }

    private void setupListeners() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!finished) {
                    int progress = videoView.getCurrentPosition();
                    int progressSec = toSeconds(progress);
                    finishWithProgress(progressSec, false);
                }
                if (videoView.isPlaying()) {
                    videoView.stopPlayback();
                }
                finish();
            }
        });

        imgChangeOrientation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOrientation();
                showControls(true);
            }
        });

        imgVideoStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });

        // Each delivered touch event toggles playback; returning false leaves the event
        // unconsumed.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                togglePlayback();
                return false;
            }
        });

        // The bar is disabled, so it only displays progress; the seek in onStopTrackingTouch runs
        // only if the bar is enabled elsewhere.
        mSbItemMasterBottomAudioProgress.setEnabled(false);
        mSbItemMasterBottomAudioProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar's max is the duration in milliseconds, so its progress maps directly to
                // a seekTo position.
                videoView.seekTo(seekBar.getProgress());
            }
        });

        videoView.setOnPreparedListener(mp -> {
            // The loading dialog from onResume is dismissed here, after the seek to the resume
            // point completes; the toast appears only when a nonzero resume time was used.
            mp.setOnSeekCompleteListener(mediaPlayer -> {
                dismissLoadingDialog();
                if (resumeTimeSec > 0) {
                    ToastUtils.showShortToast("\u5df2\u4e3a\u60a8\u5b9a\u4f4d\u5230\u4e0a\u6b21\u64ad\u653e\u4f4d\u7f6e");
                }
            });
            // The seek bar runs in milliseconds while the label works in seconds, e.g. 125400 ms
            // gives max 125400 and durationSec 125.
            durationSec = toSeconds(mp.getDuration());
            mSbItemMasterBottomAudioProgress.setMax(mp.getDuration());
            remainingSec = durationSec - resumeTimeSec;
            tvRemainingTime.setText(formatTime(remainingSec));
            startPositionMs = resumeTimeSec * 1000;
            // From API 26 the MediaPlayer overload with SEEK_CLOSEST lands on the exact position
            // rather than a nearby sync frame; older versions go through VideoView.seekTo.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mp.seekTo(resumeTimeSec * 1000L, MediaPlayer.SEEK_CLOSEST);
            } else {
                videoView.seekTo(resumeTimeSec * 1000);
            }

            // Starts the tick right away; it keeps itself going from then on.
            handler.postDelayed(progressRunnable, 0);
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                dismissLoadingDialog();
                ToastUtils.showShortToast("\u89c6\u9891\u52a0\u8f7d\u5f02\u5e38\uff0c\u8bf7\u60a8\u9000\u51fa\u91cd\u65b0\u8fdb\u5165");
                if (videoView.isPlaying()) {
                    videoView.stopPlayback();
                }
                // Returning true marks the error as handled, so VideoView does not run its own
                // error handling or call the completion listener.
                return true;
            }
        });

        // Forces the bar to full and the label to zero, shows the play overlay and saves 0 for
        // this URL through finishWithProgress with end true.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finished = true;
                mSbItemMasterBottomAudioProgress.setProgress(mp.getDuration());
                tvRemainingTime.setText(formatTime(0));
                showControls(false);
                setPlayIcon(false);
                int progress = videoView.getCurrentPosition();
                int progressSec = toSeconds(progress);
                finishWithProgress(progressSec, true);
                imagePlay.setVisibility(View.VISIBLE);
            }
        });
    }

    private void togglePlayback() {
        if (videoView.isPlaying()) {
            imagePlay.setVisibility(View.VISIBLE);
            int progress = videoView.getCurrentPosition();
            int progressSec = toSeconds(progress);
            // Saving on every pause means the resume point survives even if the activity is later
            // killed without close or back.
            savePlayTime(videoUrl, progressSec);
            videoView.pause();
            setPlayIcon(false);
        }else {
            imagePlay.setVisibility(View.GONE);
            videoView.start();
            setPlayIcon(true);
        }
        showControls(true);
    }

    private void setPlayIcon(boolean isPlaying) {
        if (getResources() != null){
            if (isPlaying) {
                imgVideoStatus.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.img_suspend_video_novice_player, null));
            }else {
                imgVideoStatus.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.img_play_video_novice_player, null));
            }
        }
    }

    /**
     * Reads the current configuration, not the last requested one, so the first tap from the
     * initial portrait request switches to landscape.
     */
    private void toggleOrientation() {
        if (isLandscape()) {
            if (getResources() != null){
                imgChangeOrientation.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.img_suspend_video_novice_vertical_screen, null));
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (getResources() != null){
                imgChangeOrientation.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.img_suspend_video_novice_horizontal_screen, null));
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Runs only when the activity handles orientation changes itself; otherwise the activity is
     * recreated instead.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait: full width, height from content, constrained to all four parent edges so
            // it stays centred.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            videoView.setLayoutParams(layoutParams);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape: full height with width from content, also centred by the four parent
            // constraints.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            videoView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if(intent != null) {
            videoUrl = intent.getStringExtra("url");
            resumeTimeSec = intent.getIntExtra("time", 0);
        }
        // With no URL the view gets no path, and both preference helpers return early for an empty
        // URL.
        if(!TextUtils.isEmpty(videoUrl))
        {
            videoView.setVideoPath(videoUrl);
        }
        // The stored second for this URL replaces the "time" extra read above, so with no stored
        // entry playback starts at 0.
        resumeTimeSec = getSavedPlayTime(videoUrl);
        setupListeners();
        // Offline, the loading dialog is dismissed here, since no prepared or error callback may
        // arrive to dismiss it.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showShortToast("\u89c6\u9891\u52a0\u8f7d\u5f02\u5e38\uff0c\u8bf7\u60a8\u9000\u51fa\u91cd\u65b0\u8fdb\u5165");
            dismissLoadingDialog();
        }
        tvRemainingTime.setText(formatTime(durationSec));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Removing both callbacks stops the self-rescheduling tick and the pending hide from touching
     * views after destruction.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacks(hideControlsRunnable);
        super.onDestroy();
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * Keeps the current second in resumeTimeSec, so if the video is prepared again after resume,
     * the prepared listener seeks back there.
     */
    @Override
    public void onPause() {
        super.onPause();
        int progress = videoView.getCurrentPosition();
        int progressSec = toSeconds(progress);
        resumeTimeSec = progressSec;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with dismissLoadingDialog in the seek-complete and error listeners and in the
        // offline branch of onCreate.
        showLoadingDialog();
        videoView.resume();
        if (videoView.isPlaying()) {
            imagePlay.setVisibility(View.GONE);
        } else {
            imagePlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hours appear only when nonzero, e.g. 3725 s gives "01:02:05" and 125 s gives "02:05".
     */
    private String formatTime(int timeSec) {
        int hour = timeSec / 3600;
        int minute = (timeSec % 3600) / 60;
        int sec = timeSec % 60;
        if(hour <= 0)
        {
            return twoDigits(minute) + ":" + twoDigits(sec);
        }
        else{
            return twoDigits(hour) + ":" + twoDigits(minute) + ":" + twoDigits(sec);
        }
    }

    /**
     * Zero-pads single digits, e.g. 7 becomes "07" and 42 stays "42"; values below zero produce an
     * empty piece.
     */
    private String twoDigits(int val)
    {
        if(val < 0)
        {
            return "";
        }
        if(val < 10)
        {
            return "0" + val;
        }
        else {
            return String.valueOf(val);
        }
    }

    /**
     * Reads the whole JSON map, updates one entry and writes the whole map back under the same key
     * that getSavedPlayTime reads.
     */
    public static void savePlayTime(@Nullable String url, int playTimeSec) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, Integer> timeMap;
        String json = PrefStore.getInstance().getString("sp_video_play_time", "");
        timeMap = GsonUtils.getGson().fromJson(json, new TypeToken<Map<String, Integer>>(){}.getType());
        // A null parse result, such as from nothing stored yet, starts a fresh map; trimming
        // happens only above 500 entries, removing the first entry before the put.
        if (timeMap == null) {
            timeMap = new LinkedHashMap<>(1);
        } else if (timeMap.size() > MAX_SAVED_PLAY_TIMES) {
            // Drop the oldest saved entry once the store is full
            try {
                Set<Map.Entry<String, Integer>> entrySet = timeMap.entrySet();
                Iterator<Map.Entry<String, Integer>> iterator = entrySet.iterator();
                Map.Entry<String, Integer> firstEntry = iterator.next();
                timeMap.remove(firstEntry.getKey());
            } catch (Exception e) {}
        }
        // put on an existing URL replaces its value, so each URL holds at most one saved time.
        timeMap.put(url, playTimeSec);
        json = GsonUtils.toJson(timeMap);
        PrefStore.getInstance().putString("sp_video_play_time", json);
    }

    /**
     * Returns 0 for an empty URL, an empty or unparsable store, or a URL with no entry.
     */
    public static int getSavedPlayTime(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        Map<String, Integer> timeMap;
        String json = PrefStore.getInstance().getString("sp_video_play_time", "");
        timeMap = GsonUtils.getGson().fromJson(json, new TypeToken<Map<String, Integer>>(){}.getType());
        if (timeMap != null && timeMap.size() > 0) {
            // Linear scan by key equality; TextUtils.equals treats two nulls as equal, but an
            // empty URL has already returned 0 above.
            for (Map.Entry<String, Integer> entry : timeMap.entrySet()) {
                if (entry != null && TextUtils.equals(entry.getKey(), url)) {
                    return entry.getValue();
                }
            }
        }

        return 0;
    }
}
