/*
 * Bean for one student's check-in record: date and time text, a still image and an optional
 * animated image, and the student, school, grade and class names. Each field has a plain getter
 * and setter.
 */
package com.bravalio.school.bean;

public class QueryStuCheckImageBean {

    /**
     * checkDate : 2018-02-05
     * checkTime : 16:50:00
     * schName :
     * clazzName :
     * GradeName:
     */

    private String checkDate;
    /**
     * Path of the still check-in picture; the animated one lives in the separate checkGifImage
     * field, so code choosing between them has to test each.
     */
    private String checkImage;
    //签到 图片 可能为gif
    private String checkGifImage;
    private String checkTime;
    private String gradeName;
    private String stuName;
    private String schName;
    private String clazzName;

    /**
     * Each accessor returns the stored reference as is; every field is null until set.
     */
    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getCheckGifImage() {
        return checkGifImage;
    }

    public void setCheckGifImage(String checkGifImage) {
        this.checkGifImage = checkGifImage;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    /**
     * The date stays in text form, such as 2018-02-05; nothing here parses or validates it.
     */
    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getCheckImage() {
        return checkImage;
    }

    public void setCheckImage(String checkImage) {
        this.checkImage = checkImage;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getSchName() {
        return schName;
    }

    public void setSchName(String schName) {
        this.schName = schName;
    }

    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }
}
