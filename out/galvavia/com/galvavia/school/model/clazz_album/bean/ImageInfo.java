/*
 * Plain holder for a picture picked while creating an album: two image strings, a picture name and
 * an upload flag, each set and read through its own accessor.
 */
package com.galvavia.school.model.clazz_album.bean;

/**班级相册创建时创建相册时的bean*/

public class ImageInfo {
    /**
     * All three strings stay null until their setters run.
     */
    private String CheckImgFileName;
    private String CheckLocalImg;
    private String picName;
    private boolean isUpload;

    /**
     * New entries start as not uploaded, and only setUpload changes the flag.
     */
    public ImageInfo() {
        this.isUpload=false;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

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
