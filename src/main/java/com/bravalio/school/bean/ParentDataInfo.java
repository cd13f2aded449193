/*
 * Bundles the members of groups together with the list of groups themselves.
 */
package com.bravalio.school.bean;

import java.util.List;

public class ParentDataInfo {
    //群成员
    public List<ContactMemberInfo> groupAllPerson;
    //群
    public List<QunInfo> groupList;
}
