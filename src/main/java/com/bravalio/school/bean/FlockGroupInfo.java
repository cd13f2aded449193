/*
 * A named group with its member list and a checked flag starting false.
 */
package com.bravalio.school.bean;

import java.util.List;

public class FlockGroupInfo {
    //	群成员
    public List<FlockMemberInfo> members;
/*
* 群名称 name
*/
    public String groupName;
    public boolean isChecked = false;
}
