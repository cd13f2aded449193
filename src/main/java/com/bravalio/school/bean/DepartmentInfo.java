/*
 * A department's id and name with the list of its colleagues.
 */
package com.bravalio.school.bean;

import java.util.List;

/**
 * 部门信息，包括部门ID，
 */

public class DepartmentInfo {

    public String id;
    public String name;
    public List<ColleagueInfo> list;
}
