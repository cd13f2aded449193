/*
 * Serializable group record with ids, a name, count text, a member list and a selection flag that
 * starts unchecked.
 */
package com.bravalio.school.bean;

import java.io.Serializable;
import java.util.List;

public class QunGroupInfo implements Serializable {

    public String id;
    public String name;
    public String groupId;
    public String count;
    public List<QunMemberInfo> listPerson;

    public boolean isChecked=false;

}
