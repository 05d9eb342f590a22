/*
 * Prepares the on-disk data directory that the speech engine is initialized with, and provides
 * small file helpers. prepareDataDir wipes aifile under the app's files directory and recreates it
 * with four subdirectories. It then passes the asset folder aifile and that path to AssetsCopier,
 * so every call starts over. readConfig pulls three keyed values out of a text file.
 */
package com.tencent.navix.tts.internal;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class TtsFileUtils {

    public static final String TAG = "FileUtils";

    public static final String KEY_APP_KEY = "appkey";
    public static final String KEY_APP_SECRET = "appsecret";
    public static final String KEY_CUSTOM_DSN = "customdsn";

    /**
     * prepare初始化数据
     */
    public static String prepareDataDir(Context context) {
        String dataPath = context.getFilesDir().getAbsolutePath() + "/aifile";
        File dataDir = new File(dataPath);
        // Deleting first means the directory is rebuilt on every call rather than reused.
        deleteRecursively(dataDir);
        if (!dataDir.exists()) {
            dataDir.mkdirs();
        }
        File vadDir = new File(dataPath + "/vad");
        if (!vadDir.exists()) {
            vadDir.mkdirs();
        }
        File wakeupDir = new File(dataPath + "/wakeup");
        if (!wakeupDir.exists()) {
            wakeupDir.mkdirs();
        }
        File voiceDir = new File(dataPath + "/voice");
        if (!voiceDir.exists()) {
            voiceDir.mkdirs();
        }
        File semanticDir = new File(dataPath + "/semantic");
        if (!semanticDir.exists()) {
            semanticDir.mkdirs();
        }
        AssetsCopier.copyAssets(context, "aifile", dataPath);
        // The path is returned whether or not the directories could be created.
        return dataPath;
    }

    public static Map<String, String> readConfig(String path) {
        Map<String, String> config = new HashMap<>();
        BufferedReader reader = null;
        try {
            FileInputStream is = new FileInputStream(path);
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            // For the line appkey-abc, splitting on appkey- gives an empty piece and abc, and abc
            // is stored. A later line with the same key replaces the value.
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(KEY_APP_KEY)) {
                    String[] items = line.split(KEY_APP_KEY + "-");
                    config.put(KEY_APP_KEY, items[1]);
                }
                if (line.startsWith(KEY_APP_SECRET)) {
                    String[] items = line.split(KEY_APP_SECRET + "-");
                    config.put(KEY_APP_SECRET, items[1]);
                }
                if (line.startsWith(KEY_CUSTOM_DSN)) {
                    String[] items = line.split(KEY_CUSTOM_DSN + "-");
                    config.put(KEY_CUSTOM_DSN, items[1]);
                }
            }
        } catch (IOException e) {
            // A missing or unreadable file ends up here, and the method returns whatever was
            // parsed so far, which may be an empty map.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return config;
    }

    public static boolean fileExists(String path) {
        boolean ret = false;
        if (TextUtils.isEmpty(path)) {
            return ret;
        }
        File file = new File(path);
        ret = file.exists();
        return ret;
    }

    public static void deleteRecursively(File element) {
        // Deletion goes depth first, because a non-empty directory cannot be deleted, so children
        // go before their directory. A path that is neither a file nor a directory, such as a
        // missing one, is left alone.
        if (element.isFile()) {
            element.delete();
        } else if (element.isDirectory()) {
            File[] sub = element.listFiles();
            // listFiles returns null when the directory cannot be listed, and the delete is then
            // simply attempted.
            if (sub == null || sub.length == 0) {
                element.delete();
                return;
            }
            for (int i = 0; i < sub.length; i++) {
                deleteRecursively(sub[i]);
            }
            element.delete();
        }
    }
}
