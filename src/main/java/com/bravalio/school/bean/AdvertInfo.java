package com.bravalio.school.bean;

/**
 * One advert of an AdvertColumnInfo; the home banner shows its image.
 */
public class AdvertInfo {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
