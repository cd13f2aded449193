/*
 * Holds one locally picked image waiting for upload: its local path, the file name it will be
 * stored under, a picture name, and an upload flag that starts false.
 */
package com.bravalio.school.model.clazz_album.bean;

public class ImageInfo {

    private String picName;
    private boolean isUpload = false;

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    /**
     * Local file path from the picker and the generated target file name, both filled when photos
     * are chosen.
     */
    private String CheckLocalImg;
    private String CheckImgFileName;

    public String getCheckLocalImg() {
        return CheckLocalImg;
    }

    public void setCheckLocalImg(String checkLocalImg) {
        CheckLocalImg = checkLocalImg;
    }

    public String getCheckImgFileName() {
        return CheckImgFileName;
    }

    public void setCheckImgFileName(String checkImgFileName) {
        CheckImgFileName = checkImgFileName;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }
}
