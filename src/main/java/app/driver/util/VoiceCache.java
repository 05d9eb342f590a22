/*
 * Keeps one downloaded audio file per announcement type in a voice directory under the app cache,
 * and plays announcements with it. cacheVoice records in PrefStore whether a usable URL exists for
 * a type prefix, deletes older files of that type, and downloads the new file asynchronously only
 * when it is absent. playVoice later finds the file by the same prefix key and checks the stored
 * flag. When both are present it speaks the text followed by the file, otherwise the text alone.
 * Cached file names are the prefix followed by an encoded URL, which is what the key lookup
 * matches.
 */
package app.driver.util;

import android.text.TextUtils;
import android.util.Base64;

import com.belralor.taxidriver.voice.VoiceEntityWrapper;
import com.belralor.taxidriver.voice.entity.VoiceEntity;
import com.belralor.taxidriver.voice.entity.VoiceFileEntity;
import com.belralor.taxidriver.voice.entity.VoiceTextEntity;

import app.dispatch.DispatchManager;
import app.net.http.HttpClient;
import app.prefs.PrefStore;
import app.util3.FileUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public class VoiceCache {
    /** 出发播报语 */
    public static final String OUT_PREFIX = "OUT_";

    /**
     * 回空驶播报语
     */
    public static final String RETURN_PREFIX = "RETURN_";

    /** 到达播报语 */
    public static final String ARRIVE_PREFIX = "ARRIVE_";

    /** 取消提醒播报语 */
    public static final String CANCEL_PREFIX = "CANCLE_";

    /** 打开计价器播报语 */
    public static final String PICKUP_PREFIX = "PICKUP_";

    /** 支付成功播报语 */
    public static final String PAY_PREFIX = "PAY_";

    /**
     * The trailing separator lets file names be appended directly to this path.
     */
    public static final String VOICE_DIR = FileUtils2.getAppCacheDir() + File.separator + "voice" + File.separator;

    /**
     * 出发/回空驶/到达/取消提醒播报语文件缓存
     *
     * @param url 播报语url
     * @param prefix 播报语类型
     */
    public static void cacheVoice(String url, String prefix) {
        //判断url是否可用
        PrefStore.getInstance().putBoolean3(prefix, !TextUtils.isEmpty(url));
        File voiceDir = new File(VOICE_DIR);
        if (!voiceDir.exists()) {
            voiceDir.mkdirs();
        }
        /** 要生成的语音文件名称 */
        final String filename = prefix + (url == null ? "" : Base64.encodeToString(url.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE));
        /** 要生成的语音文件路径 */
        final String filePath = VOICE_DIR + filename;
        //删除过期文件
        File[] files = voiceDir.listFiles();
        // Deletes every file whose name contains this prefix except the expected one, so a changed
        // URL replaces the old audio. With a null or empty url the expected name is the bare
        // prefix, so existing audio of that type is removed.
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().contains(prefix) && !file.getName().equals(filename)) {
                    file.delete();
                }
            }
        }
        // The directory is listed again after deletion. A download starts only when url is
        // non-empty and the expected name (prefix plus the URL-safe, unwrapped Base64 of the URL
        // bytes) is not already present, so audio already cached for the same URL is not fetched
        // again.
        String[] list = voiceDir.list();
        boolean isEmpty = (list == null) || (list.length == 0);
        boolean oneNotExistInCache = list != null && list.length > 0 && !Arrays.asList(list).contains(filename);
        if (!TextUtils.isEmpty(url) && (isEmpty || oneNotExistInCache)) {
            // The download is asynchronous and failures are ignored. The flag then stays true with
            // no file on disk, and playVoice falls back to text only.
            HttpClient.getInstance().getBytes(url, new HttpClient.DownloadCallback() {
                @Override
                public void onSuccess(byte[] bytes) {

                    File file = new File(filePath);
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // All bytes are written, and the stream is closed in finally even if the write
                    // throws. IOExceptions are printed and not rethrown.
                    try {
                        OutputStream outputStream = new FileOutputStream(file);
                        try {
                            outputStream.write(bytes);
                        } finally {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String msg) {
                }
            });
        }
    }

    /**
     * 播放语音
     *
     * @param key 播报语类型
     * @param content 播报语内容
     * @param priority 播报语优先级
     */
    public static void playVoice(String key, String content, int priority) {
        //读取本地文件
        File voiceDir = new File(VOICE_DIR);
        File voiceFile = null;
        // When the directory is missing, only the text is spoken.
        if (voiceDir.exists() || voiceDir.isDirectory()) { // 目录存在
            File[] files = voiceDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Matches by substring. If several files match, the last one in listing order
                    // wins.
                    if (file.isFile() && file.getName().contains(key)) {
                        voiceFile = file;
                    }
                }
            }
            // Both the PrefStore flag stored by cacheVoice and a matching file are required before
            // the file is played.
            if (PrefStore.getInstance().getBoolean3(key, false)
                    && voiceFile != null
                    && voiceFile.exists()) { // 可用而且文件存在

                //播放语音：先播文本，再播按类型匹配到的文件
                VoiceFileEntity voiceFileEntity = new VoiceFileEntity(voiceFile);
                VoiceTextEntity voiceTextEntity = new VoiceTextEntity(content);
                // The text entity comes first in the array, so it is spoken before the cached
                // audio file.
                VoiceEntityWrapper wrapper = new VoiceEntityWrapper(priority, new VoiceEntity[]{voiceTextEntity, voiceFileEntity});
                DispatchManager.getInstance().speak(wrapper);
            } else {
                DispatchManager.getInstance().speak(new VoiceEntityWrapper(content, priority));
            }
        } else {
            DispatchManager.getInstance().speak(new VoiceEntityWrapper(content, priority));
        }
    }
}
