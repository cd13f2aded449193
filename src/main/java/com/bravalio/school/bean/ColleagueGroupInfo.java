/*
 * Holds one department's id, name and colleague list as the server sends it. The list can be
 * swapped after loading, and the selection flag changes only through setSelected, from the screen
 * that shows the groups.
 */
package com.bravalio.school.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 同事分组: one department of person/queryList with its colleagues. isSelected is view state only.
 */
public class ColleagueGroupInfo implements Serializable {
    private String groupId;
    private String groupName;
    private List<ColleagueInfo> colleagues;
    /**
     * Starts false and is not part of the server data.
     */
    private boolean isSelected;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<ColleagueInfo> getColleagues() {
        return colleagues;
    }

    public void setColleagues(List<ColleagueInfo> colleagues) {
        this.colleagues = colleagues;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
