package com.welsavel.android.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads preview audio once into the app cache (cache/audio_cache/&lt;md5 of url&gt;.&lt;ext&gt;) and
 * serves the cached file afterwards. Local paths are passed through. Callbacks run on the main
 * thread.
 */
public class AudioFileCache {

    public interface Callback {
        void onReady(File localFile);

        void onFail(String msg);
    }

    /**
     * One thread runs downloads one at a time, so the lazily built client is only touched there.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    public static void fetch(Context context, String url, Callback callback) {
        if (url == null || url.trim().isEmpty()) {
            mainHandler.post(() -> callback.onFail("empty url"));
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            File local = new File(url.startsWith("file://") ? url.substring(7) : url);
            mainHandler.post(() -> {
                if (local.isFile()) callback.onReady(local);
                else callback.onFail("file not found: " + url);
            });
            return;
        }
        File dir = new File(context.getApplicationContext().getCacheDir(), "audio_cache");
        File target = new File(dir, md5(url) + extension(url));
        // A zero-length file does not count as cached, so it gets downloaded again.
        if (target.isFile() && target.length() > 0) {
            mainHandler.post(() -> callback.onReady(target));
            return;
        }
        executor.execute(() -> {
            try {
                download(url, dir, target);
                mainHandler.post(() -> callback.onReady(target));
            } catch (IOException e) {
                mainHandler.post(() -> callback.onFail(e.getMessage() == null ? e.toString() : e.getMessage()));
            }
        });
    }

    private static void download(String url, File dir, File target) throws IOException {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        dir.mkdirs();
        // Bytes go to a ".part" file and are renamed only after the full copy, so target never
        // exists half-written and the cache check above cannot pick up a partial download.
        File part = new File(dir, target.getName() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx code becomes an IOException, which fetch reports through onFail.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
        }
        if (!part.renameTo(target)) {
            part.delete();
            throw new IOException("cannot store " + target);
        }
    }

    private static String extension(String url) {
        String path = url.split("[?#]")[0];
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot > slash && path.length() - dot <= 5) {
            return path.substring(dot);
        }
        return ".mp3";
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            // %032x pads with zeros so every name is 32 hex digits; the hashCode fallback is
            // shorter and collides more easily.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return Integer.toHexString(s.hashCode());
        }
    }
}
