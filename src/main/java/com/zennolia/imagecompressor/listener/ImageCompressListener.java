package com.zennolia.imagecompressor.listener;

import com.zennolia.imagecompressor.bean.ImageInstance;
import com.zennolia.imagecompressor.exception.CompressException;

import java.util.List;

/** Results of ImageCompressManager.compress(), delivered on the main thread. */
public interface ImageCompressListener {
    void onStart();

    /** Every image was compressed, in the order the paths were given. */
    void onSuccess(List<ImageInstance> images);

    /**
     * At least one image failed; isAll is true when none succeeded. images holds every image,
     * those that failed with no output path; e is the first failure.
     */
    void onFail(boolean isAll, List<ImageInstance> images, CompressException e);
}
