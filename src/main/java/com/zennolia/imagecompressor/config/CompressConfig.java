package com.zennolia.imagecompressor.config;

import android.graphics.Bitmap;

/** How ImageCompressManager compresses: built with {@link #builder()}. */
public class CompressConfig {
    /** Only scales the image down to maxPixel. */
    public static final int TYPE_PIXEL = 1;
    /** Scales down to maxPixel, then lowers quality and size until the file fits targetSize. */
    public static final int TYPE_PIXEL_AND_SIZE = 2;

    private boolean keepSource = true;
    private int compressType = TYPE_PIXEL_AND_SIZE;
    private int maxPixel = 1280;
    private int targetSize = 200 * 1024;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    private String outputDir;

    public static Builder builder() {
        return new Builder();
    }

    public boolean isKeepSource() {
        return keepSource;
    }

    public int getCompressType() {
        return compressType;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public int getTargetSize() {
        return targetSize;
    }

    public Bitmap.CompressFormat getFormat() {
        return format;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public String getOutputDir() {
        return outputDir;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        /** false deletes each source file once its compressed copy is written. */
        public Builder keepSource(boolean keepSource) {
            config.keepSource = keepSource;
            return this;
        }

        /** {@link #TYPE_PIXEL} or {@link #TYPE_PIXEL_AND_SIZE}. */
        public Builder comPressType(int type) {
            config.compressType = type;
            return this;
        }

        /** Longest side of the output in pixels. */
        public Builder maxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        /** Largest output file in bytes. */
        public Builder targetSize(int targetSize) {
            config.targetSize = targetSize;
            return this;
        }

        public Builder format(Bitmap.CompressFormat format, Bitmap.Config bitmapConfig) {
            config.format = format;
            config.bitmapConfig = bitmapConfig;
            return this;
        }

        public Builder outputDir(String outputDir) {
            config.outputDir = outputDir;
            return this;
        }

        public CompressConfig build() {
            return config;
        }
    }
}
