/*
 * Holds the name of one group member.
 */
package com.bravalio.school.bean;

public class FlockMemberInfo {
    /*
     * 群名称  name
     * */
    public String name;

}
