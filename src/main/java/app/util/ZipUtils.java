/*
 * Writes a file, or the contents of a directory, into a zip archive at the given path.
 * compressPath opens one ZipOutputStream and addToZip recurses through directories, naming each
 * entry by its parent path plus file name. Directories get no entry of their own, and IOExceptions
 * are printed rather than thrown.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩文件
 */

public class ZipUtils {

  public static void compressPath(String sourceFilePath, String toZipPath) {
    ZipOutputStream zos = null;
    try {
      File toZip = new File(toZipPath);
      File source = new File(sourceFilePath);
      zos = new ZipOutputStream(new FileOutputStream(toZip));
      if (source.isFile()) {
        // For a directory source, its children become root entries, so dir/a/b.txt is stored as
        // a/b.txt.
        addToZip(zos, source, "");
      } else {
        File[] files = source.listFiles();
        // listFiles gives null for a missing or unreadable path, which leaves the archive empty.
        for (int i = 0; files != null && i < files.length; i++) {
          File f = files[i];
          addToZip(zos, f, "");
        }
      }
    } catch (IOException ioe) {
      ioe.printStackTrace();
    } finally {
      if (zos != null) {
        try {
          zos.close();
        } catch (IOException e) {
          e.printStackTrace();

        }
      }
    }
  }


  public static void addToZip(ZipOutputStream zos, File sourceFile, String parentDirPath) {
    FileInputStream fis = null;

    try {
      if (sourceFile.isDirectory()) {
        File[] files = sourceFile.listFiles();

        for (int i = 0; files != null && i < files.length; i++) {
          // The prefix grows by one directory name and slash per level.
          addToZip(zos, files[i], parentDirPath + sourceFile.getName() + "/");
        }
      } else {

        byte[] buf = new byte[4096];
        int readLen;
        fis = new FileInputStream(sourceFile);
        zos.putNextEntry(new ZipEntry(parentDirPath + sourceFile.getName()));
        while ((readLen = fis.read(buf)) != -1) {
          zos.write(buf, 0, readLen);
        }
        zos.closeEntry();
      }
    } catch (IOException ioe) {
      ioe.printStackTrace();
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }
}
