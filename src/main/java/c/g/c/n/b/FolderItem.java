package c.g.c.n.b;

import java.io.File;
import java.util.ArrayList;

/**
 * One folder of the device's pictures: its path, name and the images in it (the first is the cover).
 */
public class FolderItem {
    public final String path;
    public final String name;
    public final ArrayList<String> imagePaths = new ArrayList<>();

    public FolderItem(String path) {
        this.path = path;
        this.name = new File(path).getName();
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }

    public String getCover() {
        return imagePaths.isEmpty() ? null : imagePaths.get(0);
    }
}
