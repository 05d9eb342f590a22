package c.g.c.n.b;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ImageLoadBuilder;
import app.util3.DensityUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of folders: the cover image and "name (count)" under it.
 */
public class FolderAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<FolderItem> folders;
    public final GridView gridView;

    public FolderAdapter(Context context, ArrayList<FolderItem> folders, GridView gridView) {
        this.context = context;
        this.folders = folders;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public FolderItem getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int size = DensityUtils.dp2px(context, 100);
        LinearLayout cell = (LinearLayout) convertView;
        if (cell == null) {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(cover, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(context);
            name.setSingleLine(true);
            cell.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        FolderItem folder = folders.get(position);
        ImageView cover = (ImageView) cell.getChildAt(0);
        if (folder.getCover() != null) {
            ImageLoadBuilder.fromFile(new File(folder.getCover())).setImageView(cover).loadAt(context, 0);
        }
        ((TextView) cell.getChildAt(1)).setText(folder.getName() + " (" + folder.getImagePaths().size() + ")");
        return cell;
    }
}
