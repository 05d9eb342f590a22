/*
 * Replaces bracketed tokens in a SpannableStringBuilder with inline images 1.3 times the text
 * size, then shows the result. A numeric token is read as a drawable resource id and drawn at
 * once. A token containing "http" is a URL: its bitmap is fetched in the background through Glide
 * while a placeholder span holds its place. Each fetch is an AsyncTask kept in a list, and all of
 * them are cancelled when the view leaves the window. When a fetch finishes, the placeholder takes
 * the bitmap as its inner drawable and the view lays out again, so the span gets its final width.
 */
package com.belralor.taxidriver.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import app.ui.widget.CenteredImageSpan;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RichTextView extends AppCompatTextView {

    /**
     * Holds only the loader made for the most recent URL token; the task of every loader is also
     * added to loadTasks.
     */
    public ImageLoader imageLoader;
    /**
     * Gets one entry per URL token across all setRichText calls; entries are dropped only when the
     * view is detached.
     */
    private final List<AsyncTask<TextView, Void, Bitmap>> loadTasks = new ArrayList<>();

    public RichTextView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing true lets a fetch blocked in the Glide call be interrupted, and a cancelled task
        // runs onCancelled instead of onPostExecute.
        for (AsyncTask<TextView, Void, Bitmap> task : loadTasks) {
            if (task != null) {
                task.cancel(true);
            }
        }
        loadTasks.clear();
    }

    public RichTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 富文本显示[emotion]
     */
    public void setRichText(SpannableStringBuilder builder) {
        // Images are a little taller than the glyphs: with a 40px text size, each image is 52px
        // tall.
        float size = getTextSize() * 1.3f;
        // Matches a run from "[" to the next "]", such as a bracketed number or a bracketed URL;
        // the span covers the whole match, brackets included.
        Pattern pattern = Pattern.compile("\\[[^\\]]+\\]");
        Matcher matcher = pattern.matcher(builder.toString());
        while (matcher.find()) {
            String group = matcher.group();
            if (group.contains("http")) {
                // The brackets are stripped before the URL is handed to the loader.
                group = group.substring(1, group.length() - 1);
                imageLoader = new ImageLoader(this, (int) size);
                // Returns an empty placeholder at once; the bitmap arrives later on the main
                // thread.
                Drawable drawable = imageLoader.load(group);
                loadTasks.add(imageLoader.getTask());
                CenteredImageSpan span = new CenteredImageSpan(drawable);
                builder.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int finalResourceId = -1;
                try {
                    // A token that is neither a URL nor a number fails to parse, keeps the id at
                    // -1 and stays as plain text.
                    finalResourceId = Integer.parseInt(group.substring(1, group.length() - 1));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (finalResourceId > -1) {
                    Drawable drawable;
                    try {
                        drawable = ResourcesCompat.getDrawable(getResources(), finalResourceId, null);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                        continue;
                    }
                    if (drawable == null) {
                        return;
                    }
                    // Keeps the aspect ratio: a 64x32 drawable gives ratio 2 and bounds of 104x52
                    // at a size of 52.
                    float ratio = 1f * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                    drawable.setBounds(0, 0, (int) (size * ratio), (int) size);
                    CenteredImageSpan span = new CenteredImageSpan(drawable);
                    builder.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        setText(builder);
    }

    /**
     * 占位图片，网络图下回后替换实际图片
     */
    public static class PlaceholderDrawable extends BitmapDrawable {
        public Drawable drawable;

        public PlaceholderDrawable(Resources res, Bitmap bitmap) {
            super(res, bitmap);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    /**
     * 图片加载器
     */
    @SuppressLint("StaticFieldLeak")
    public static class ImageLoader {

        public final TextView textView;
        public final int size;
        public AsyncTask<TextView, Void, Bitmap> task;

        public ImageLoader(TextView textView, int size) {
            this.textView = textView;
            this.size = size;
        }

        public Drawable load(String url) {
            PlaceholderDrawable placeholderDrawable = new PlaceholderDrawable(textView.getResources(), null);
            // The view is passed as the task parameter, and the task starts at once.
            task = new BitmapLoadTask(url, placeholderDrawable, size).execute(textView);
            return placeholderDrawable;
        }

        public AsyncTask<TextView, Void, Bitmap> getTask() {
            return task;
        }

        public static class BitmapLoadTask extends AsyncTask<TextView, Void, Bitmap> {

            public final String url;
            public final PlaceholderDrawable placeholder;
            public final int size;
            public WeakReference<TextView> viewRef;

            public BitmapLoadTask(String url, PlaceholderDrawable placeholder, int size) {
                this.url = url;
                this.placeholder = placeholder;
                this.size = size;
            }

            @Override
            public Bitmap doInBackground(TextView... textView) {
                // Only a weak reference is kept, so a running fetch does not hold the view.
                viewRef = new WeakReference<>(textView[0]);

                try {
                    // Blocks this background thread until Glide delivers the bitmap; a failed or
                    // interrupted load returns null.
                    return com.bumptech.glide.Glide.with(viewRef.get()).asBitmap().load(url).submit().get();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
                if (viewRef != null) {
                    viewRef.clear();
                    viewRef = null;
                }
            }

            @Override
            public void onPostExecute(Bitmap bitmap) {
                try {
                    // A null bitmap or a cleared reference throws here and lands in the catch,
                    // which leaves the placeholder blank. Sizing matches the resource case: a
                    // 200x100 bitmap at size 52 gets 104x52 bounds.
                    float ratio = 1f * bitmap.getWidth() / bitmap.getHeight();
                    BitmapDrawable drawable = new BitmapDrawable(viewRef.get().getResources(), bitmap);
                    drawable.setBounds(0, 0, (int) (size * ratio), size);
                    // The placeholder's own bounds set the space the span reserves, so they are
                    // resized too before the layout request.
                    placeholder.setBounds(0, 0, (int) (size * ratio), size);
                    placeholder.drawable = drawable;
                    placeholder.invalidateSelf();
                    viewRef.get().requestLayout();
                } catch (Exception e) {
                    //noop
                }
            }
        }

    }
}
