package com.bravalio.school.model.growth_record.bean;

/**
 * One tag (a hobby or a specialty) shown on a pupil's show page.
 */
public class Special {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
