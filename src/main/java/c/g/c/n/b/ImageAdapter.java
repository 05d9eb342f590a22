package c.g.c.n.b;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import app.image.ImageLoadBuilder;
import app.util3.DensityUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of one folder's images; in multi choice the selected ones are dimmed. The selection starts
 * from the paths picked before (may be null).
 */
public class ImageAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<String> images;
    public final ArrayList<String> selected = new ArrayList<>();
    public final GridView gridView;

    public ImageAdapter(Context context, ArrayList<String> images, ArrayList<String> selected, GridView gridView) {
        this.context = context;
        this.images = images;
        if (selected != null) {
            this.selected.addAll(selected);
        }
        this.gridView = gridView;
    }

    public void toggleSelection(int position) {
        String path = images.get(position);
        if (!selected.remove(path)) {
            selected.add(path);
        }
        notifyDataSetChanged();
    }

    public ArrayList<String> getSelected() {
        return selected;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public String getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int size = DensityUtils.dp2px(context, 100);
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        String path = images.get(position);
        ImageLoadBuilder.fromFile(new File(path)).setImageView(imageView).loadAt(context, 0);
        if (selected.contains(path)) {
            imageView.setColorFilter(Color.argb(120, 0, 0, 0));
        } else {
            imageView.clearColorFilter();
        }
        return imageView;
    }
}
