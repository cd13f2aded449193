package com.zennolia.imagecompressor.bean;

/**
 * One image of a compression run: where it was read from and where the compressed copy was
 * written (null when it could not be compressed).
 */
public class ImageInstance {
    private final String inputPath;
    private String outPutPath;

    public ImageInstance(String inputPath) {
        this.inputPath = inputPath;
    }

    public String getInputPath() {
        return inputPath;
    }

    public String getOutPutPath() {
        return outPutPath;
    }

    public void setOutPutPath(String outPutPath) {
        this.outPutPath = outPutPath;
    }
}
