package com.bravalio.school.model.growth_record.bean;

/**
 * One item of a pupil's growth road (growth/value/getGrowthRoadAvg): its total stars and the
 * parent's, classmates' and pupil's own marks.
 */
public class GrowRoad {
    private String name;
    private int total;
    private int parent;
    private int student;
    private int self;

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    public int getParent() {
        return parent;
    }

    public int getStudent() {
        return student;
    }

    public int getSelf() {
        return self;
    }

}
