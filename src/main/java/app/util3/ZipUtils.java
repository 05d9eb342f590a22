package app.util3;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    public static void compressToZip(String srcPathName, String zipPathName)
    {
        File file = new File(zipPathName);
        File srcFile = new File(srcPathName);
        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new FileOutputStream(file));
            if(srcFile.isFile()){
                addToZip(out, srcFile, "");
            }else {
                File[] children = srcFile.listFiles();
                if (children == null) {
                    throw new IOException("Cannot list " + srcPathName);
                }
                for (int i = 0; i < children.length; i++) {
                    addToZip(out, children[i], "");
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void addToZip(ZipOutputStream out, File file, String dir) {
        FileInputStream inputStream = null;
        try {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    addToZip(out, files[i], dir + file.getName()+"/");
                }
            }else {
                byte[] buffer = new byte[4 * 1024];
                int length = -1;

                inputStream = new FileInputStream(file);
                ZipEntry zipEntry = new ZipEntry(dir + file.getName());
                out.putNextEntry(zipEntry);
                while ((length = inputStream.read(buffer)) != -1){
                    out.write(buffer, 0, length);
                }
                out.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            try {
                if (inputStream!=null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
