package com.bravalio.school.model.growth_record.bean;

/**
 * One editable subject row: the project text that the user types.
 */
public class AddSubject {
    private String project;

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

}
