/*
 * Stores lists of TraceEntity as JSON-array text files in an order_trace folder under the app
 * cache directory, and reads them back. loadTrace reads on the caller's thread by calling
 * TraceReadTask directly, while saveTrace runs TraceWriteTask on a new named thread and returns at
 * once. Both methods share the static traceDir and create it on first use or after it disappears.
 * The write task looks the folder up again through getTraceDir, so saveTrace must set it before
 * the thread starts.
 */
package com.evterix.dordetec.sctx.trace;

import android.content.Context;
import android.text.TextUtils;

import com.evterix.dordetec.sctx.entity.TraceEntity;

import app.common.LocationSdk;
import app.nav.walk.Logger2;
import app.booster.NamedThread;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class TraceCache {
    /**
     * Set lazily by loadTrace or saveTrace; getTraceDir returns null before either has run.
     */
    public static File traceDir;

    public static class CachePoint implements Serializable {
        public final double lat;
        public final double lng;

        public CachePoint(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }

    public static File getTraceDir() {
        return traceDir;
    }

    /**
     * Returns null rather than throwing when the folder cannot be listed, when no non-empty file
     * has this exact name, or when reading or parsing fails; failures are only printed.
     */
    public static List<TraceEntity> loadTrace(String fileName) {

        // Also rebuilds the folder when it was set but has since been removed, for example after
        // the cache directory was cleared.
        if (traceDir == null || !traceDir.exists()) {
            Context context = LocationSdk.getInstance().appContext;
            traceDir = new File(context.getCacheDir(), "order_trace");
            if (!traceDir.exists()) {
                traceDir.mkdirs();
            }
        }
        File[] files = traceDir.listFiles();
        if (files == null)
            return null;
        for (File f : files) {
            if (!fileName.equals(f.getName())) {
                continue;
            }
            // A zero-length file counts as absent, so it yields null rather than an empty list.
            if (f.length() == 0) {
                continue;
            }

            TraceReadTask task = new TraceReadTask(f.getAbsolutePath());
            try {
                // call() runs here directly, not through a thread, so the caller blocks for the
                // whole read and JSON parse.
                return task.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns before the file is written; the Boolean result and any exception stay inside the
     * FutureTask, which is not kept.
     */
    public static void saveTrace(String fileName, List<TraceEntity> list) {
        if (traceDir == null || !traceDir.exists()) {
            Context context = LocationSdk.getInstance().appContext;
            traceDir = new File(context.getCacheDir(), "order_trace");
            if (!traceDir.exists()) {
                traceDir.mkdirs();
            }
        }
        TraceWriteTask task = new TraceWriteTask(fileName, list);
        FutureTask futureTask = new FutureTask(task);
        NamedThread thread = new NamedThread(futureTask, "cache-write",
                "\u200Bcom.evterix.dordetec.sctx.trace.TraceCache");
        NamedThread.named(thread, "\u200Bcom.evterix.dordetec.sctx.trace.TraceCache").start();
    }

    public static class TraceReadTask implements Callable<List<TraceEntity>> {

        public String filePath;

        public TraceReadTask(String path) {
            filePath = path;
        }

        @Override
        public List<TraceEntity> call() throws Exception {
            long t = System.currentTimeMillis();
            File file = new File(filePath);
            FileInputStream in = new FileInputStream(file);
            String convert;
            try {
                // The buffer is sized by available(), which for a local file is its remaining byte
                // count. It is then filled in one channel read and decoded as UTF-8.
                ByteBuffer byteBuffer = ByteBuffer.allocate(in.available());
                in.getChannel().read(byteBuffer);
                convert = new String(byteBuffer.array(), "UTF-8");
            } finally {
                in.close();
            }
            if (TextUtils.isEmpty(convert)) {
                return null;
            }
            // Expects a top-level array of objects, the shape TraceWriteTask writes; each object
            // goes to the TraceEntity constructor in file order.
            JSONArray jsonArray = new JSONArray(convert);
            List<TraceEntity> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                TraceEntity entity = new TraceEntity(jsonObject);
                list.add(entity);
            }
            Logger2.error("time cost = " + (System.currentTimeMillis() - t) + " ms ");
            return list;
        }
    }

    public static class TraceWriteTask implements Callable<Boolean> {

        public List<TraceEntity> entities;

        public String fileName;

        public TraceWriteTask(String fileName, List<TraceEntity> list) {
            this.fileName = fileName;
            this.entities = list;
        }


        @Override
        public Boolean call() throws Exception {

            long t = System.currentTimeMillis();
            // FileWriter truncates an existing file, so each save replaces the previous trace of
            // that name rather than appending to it.
            File file = new File(getTraceDir(), fileName);
            JSONArray jsonArray = new JSONArray();
            for (TraceEntity entity : entities) {
                jsonArray.put(entity.convert());
            }
            String convert = jsonArray.toString();
            FileWriter writer = new FileWriter(file);
            try {
                writer.write(convert);
                writer.flush();
            } finally {
                writer.close();
            }
            Logger2.error("time cost = " + (System.currentTimeMillis() - t) + " ms ");
            return true;
        }

    }

}
