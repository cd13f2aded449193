// Part of the fengyongge imagepicker stand-in: decodes a local or http(s) image, scaled down to
// about the asked size, off the main thread.
package com.zzti.fengyongge.imagepicker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes images on three background threads; load() shows the result on the main thread only if
 * the view's tag still holds that path.
 */
final class ImageLoading {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageLoading() {
    }

    /** Shows path in view when it is decoded, unless the view was given another path since. */
    static void load(ImageView view, String path, int size) {
        view.setTag(path);
        view.setImageBitmap(null);
        POOL.execute(() -> {
            Bitmap bitmap = decode(path, size);
            MAIN.post(() -> {
                if (bitmap != null && path.equals(view.getTag())) view.setImageBitmap(bitmap);
            });
        });
    }

    static Bitmap decode(String path, int size) {
        try {
            byte[] bytes = read(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            options.inSampleSize = 1;
            // Doubles while the halved longer side stays at least size: 4000 px at size 2048 keeps
            // 1, as 2000 < 2048.
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= size) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static byte[] read(String path) throws IOException {
        InputStream in;
        HttpURLConnection connection = null;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            connection = (HttpURLConnection) new URL(path).openConnection();
            in = connection.getInputStream();
        } else {
            in = new FileInputStream(path.startsWith("file://") ? path.substring(7) : path);
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
