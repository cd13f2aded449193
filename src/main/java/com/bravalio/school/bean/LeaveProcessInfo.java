/*
 * Plain id and name pair, both Strings that stay null until set.
 */
package com.bravalio.school.bean;

public class LeaveProcessInfo {

//    id = 31
//    name =

    public String id;
    public String name;
}
