/*
 * Shows a centered, undimmed loading dialog whose image steps through three drawables on the main
 * thread. onCreate inflates the layout and loads the frames and image view, onStart begins a
 * self-reposting task, and onStop removes it, so frames change only while the dialog is started.
 * The frame index is kept between runs.
 */
package h.g.c.loading;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.belralor.taxidriver.R;

import com.belralor.business.widget.dialog.BaseDialog;
import app.support.MainThreadUtils;

public final class LoadingDialog extends BaseDialog {
    /**
     * Selects the next drawable and cycles 0, 1, 2, 0; it is not reset on stop, so a restart
     * resumes mid-cycle.
     */
    public int frameIndex = 0;
    public Drawable frame0;
    public Drawable frame1;
    public Drawable frame2;
    public static final int FRAME_DELAY = 200;

    public ImageView loadingImage;


    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cruising_taxi_loading);
        setStyle(STYLE_CENTER);
        setDimAmount(0f);
        bindViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        startAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopAnimation();
    }

    private void startAnimation() {
        // Removing any pending task first keeps a repeated onStart from running two loops that
        // would advance frames twice as often.
        stopAnimation();
        MainThreadUtils.runOnMainThread(animationTask);
    }

    private void stopAnimation() {
        MainThreadUtils.getMainHandler().removeCallbacks(animationTask);
    }

    // Cycles through the three loading frames every FRAME_DELAY ms
    public final Runnable animationTask = new Runnable() {
        @Override
        public void run() {
            final Drawable drawable;
            if (frameIndex == 0) {
                drawable = frame0;
            } else if(frameIndex == 1) {
                drawable = frame1;
            } else {
                drawable = frame2;
            }
            // When the view is missing, the index still advances and the task still reposts.
            if (loadingImage != null) {
                loadingImage.setImageDrawable(drawable);
            }
            // Wraps after the last frame, for example 2 becomes 0 while 1 becomes 2.
            if (frameIndex == 2) {
                frameIndex = 0;
            } else {
                frameIndex++;
            }
            // Posting itself again keeps the loop going every 200 ms until stopAnimation removes
            // it.
            MainThreadUtils.getMainHandler().postDelayed(this, FRAME_DELAY);
        }
    };

    private void bindViews() {
        frame0 = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.icon_loading_0, null);
        frame1 = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.icon_loading_1, null);
        frame2 = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.icon_loading_2, null);
        // Runs from onCreate, before onStart, so the frames and view are in place before the first
        // frame is shown.
        loadingImage = findViewById(R.id.iv_loading);
    }
}
