/*
 * Deletes a compression run's output files, using each ImageInstance's output path.
 */
package com.zennolia.imagecompressor.util;

import com.zennolia.imagecompressor.bean.ImageInstance;

import java.io.File;
import java.util.List;

public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes the compressed copies of images; the source files stay. */
    public static void clearImages(List<ImageInstance> images) {
        // A null list is ignored.
        if (images == null) return;
        for (ImageInstance image : images) {
            String out = image.getOutPutPath();
            // Skips failed images, which have no output, and any output that is the source file
            // itself.
            if (out != null && !out.equals(image.getInputPath())) {
                new File(out).delete();
            }
        }
    }
}
