package com.bravalio.school.model.growth_record.bean;

/**
 * One honour of a pupil (growth/show/getStuHonorByStu): the picture's address (content), its
 * caption (remarks) and id.
 */
public class StudentHonor {
    private String id;
    private String content;
    private String remarks;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getRemarks() {
        return remarks;
    }

}
