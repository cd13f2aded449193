/*
 * Compresses a list of image files one by one on a new background thread. Each file is decoded at
 * a reduced sample size, scaled so its longest side fits maxPixel and encoded in the configured
 * format. For TYPE_PIXEL_AND_SIZE it is then re-encoded at lower quality, and then at smaller
 * sizes, to approach targetSize. Set paths, config and listener before compress(). onStart and
 * then either onSuccess or onFail are posted to the main looper, with one ImageInstance per path
 * in order.
 */
package com.zennolia.imagecompressor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zennolia.imagecompressor.bean.ImageInstance;
import com.zennolia.imagecompressor.config.CompressConfig;
import com.zennolia.imagecompressor.exception.CompressException;
import com.zennolia.imagecompressor.listener.ImageCompressListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses image files on a background thread as the CompressConfig says and reports to the
 * listener on the main thread.
 */
public class ImageCompressManager {
    /** Smallest longest side that size reduction scales an image down to. */
    private static final int MIN_SIDE = 100;

    private List<String> paths = new ArrayList<>();
    private CompressConfig config = CompressConfig.builder().build();
    private ImageCompressListener listener;

    public static ImageCompressManager builder() {
        return new ImageCompressManager();
    }

    public ImageCompressManager paths(List<String> paths) {
        // Copies the list, so the caller can change its own list afterwards.
        this.paths = new ArrayList<>(paths);
        return this;
    }

    public ImageCompressManager config(CompressConfig config) {
        this.config = config;
        return this;
    }

    public ImageCompressManager listener(ImageCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void compress() {
        Handler main = new Handler(Looper.getMainLooper());
        // Posted before the thread starts, so onStart reaches the listener ahead of the result.
        if (listener != null) main.post(listener::onStart);
        new Thread(() -> {
            List<ImageInstance> images = new ArrayList<>();
            CompressException failure = null;
            int failed = 0;
            for (String path : paths) {
                ImageInstance image = new ImageInstance(path);
                images.add(image);
                try {
                    image.setOutPutPath(compressOne(path));
                } catch (CompressException e) {
                    // A failed image stays in the list with a null output path; only the first
                    // exception is kept for onFail.
                    failed++;
                    if (failure == null) failure = e;
                }
            }
            // With no paths, failed and size are both 0, so isAll is true and onFail gets an empty
            // list.
            if (images.isEmpty()) failure = new CompressException("没有需要压缩的图片");
            final CompressException error = failure;
            final boolean isAll = failed == images.size();
            main.post(() -> {
                if (listener == null) return;
                if (error == null) listener.onSuccess(images);
                else listener.onFail(isAll, images, error);
            });
        }, "ImageCompressManager").start();
    }

    private String compressOne(String path) throws CompressException {
        File source = path == null ? null : new File(path);
        if (source == null || !source.isFile()) throw new CompressException("图片不存在: " + path);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new CompressException("无法读取图片: " + path);

        int maxPixel = config.getMaxPixel();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config.getBitmapConfig();
        // inSampleSize doubles while the longest side divided by the next value still reaches
        // maxPixel, so decoding never drops below maxPixel. A 4000 px side gives 2, since 4000/4 =
        // 1000 < 1280, and decodes at about 2000 px.
        options.inSampleSize = 1;
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        while (maxPixel > 0 && longest / (options.inSampleSize * 2) >= maxPixel) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new CompressException("无法读取图片: " + path);
        // Then scales exactly to maxPixel: 1280/2000 = 0.64 gives 1280 px. A maxPixel of 0 or less
        // skips both steps.
        bitmap = scale(bitmap, maxPixel > 0 ? (float) maxPixel / Math.max(bitmap.getWidth(), bitmap.getHeight()) : 1f);

        Bitmap.CompressFormat format = config.getFormat();
        int quality = 90;
        byte[] bytes = encode(bitmap, format, quality);
        // Runs only with a positive targetSize. Quality drops from 90 in steps of 10 to no lower
        // than 10; PNG skips this step, since it is lossless.
        if (config.getCompressType() == CompressConfig.TYPE_PIXEL_AND_SIZE && config.getTargetSize() > 0) {
            boolean lossy = format != Bitmap.CompressFormat.PNG;
            while (bytes.length > config.getTargetSize() && lossy && quality > 10) {
                quality -= 10;
                bytes = encode(bitmap, format, quality);
            }
            // Then shrinks by 0.8 at the last quality while the longest side stays at least
            // MIN_SIDE, so a file can still end above targetSize.
            while (bytes.length > config.getTargetSize()
                    && Math.max(bitmap.getWidth(), bitmap.getHeight()) * 0.8f >= MIN_SIDE) {
                bitmap = scale(bitmap, 0.8f);
                bytes = encode(bitmap, format, quality);
            }
        }
        // Only the final bitmap is left to recycle; scale() has recycled each intermediate one.
        bitmap.recycle();

        // Without an outputDir the copy goes next to the source. A directory that neither exists
        // nor can be made fails only this image.
        File dir = config.getOutputDir() != null ? new File(config.getOutputDir()) : source.getParentFile();
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            throw new CompressException("无法创建目录: " + dir);
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name like ".x" whole. A name such as photo.png encoded as JPEG becomes
        // photo_<millis>.jpg, so repeat runs write new files.
        String base = dot > 0 ? name.substring(0, dot) : name;
        File out = new File(dir, base + "_" + System.currentTimeMillis() + extension(format));
        try (OutputStream stream = new FileOutputStream(out)) {
            stream.write(bytes);
        } catch (IOException e) {
            throw new CompressException("无法写入图片: " + out, e);
        }
        // Deletes the source only after the copy is written, and only when keepSource is false.
        if (!config.isKeepSource()) source.delete();
        return out.getAbsolutePath();
    }

    private static Bitmap scale(Bitmap bitmap, float ratio) {
        // Ratios of 1 or more return the same bitmap, so images are never enlarged.
        if (ratio >= 1f) return bitmap;
        // Each side stays at least 1 px even for tiny ratios.
        int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // The input is recycled only when a new bitmap was made, so callers must use the returned
        // one.
        if (scaled != bitmap) bitmap.recycle();
        return scaled;
    }

    private static byte[] encode(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(format, quality, stream);
        return stream.toByteArray();
    }

    /**
     * Any format other than PNG or JPEG gets the WebP extension.
     */
    private static String extension(Bitmap.CompressFormat format) {
        switch (format) {
            case PNG: return ".png";
            case JPEG: return ".jpg";
            default: return ".webp";
        }
    }
}
