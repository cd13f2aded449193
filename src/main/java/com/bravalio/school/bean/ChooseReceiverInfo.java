/*
 * Describes one node in a receiver picker tree: classify picks the top section (QUN 1, COLLEAGUE
 * 2, SGC 3) and type picks the level inside it. Type numbers repeat across sections, so type 2
 * means a group's sub-group under QUN but a member under COLLEAGUE; read type only together with
 * classify.
 */
package com.bravalio.school.bean;

import java.io.Serializable;

public class ChooseReceiverInfo implements Serializable {
    // key 用来标识分组和职工
    public String id;
    // key 用来标识群、同事、输管层
    public int classify;
    // key 用来标识群、群的分组或群的组员，同事或同事的分组，输管层或输管层的班级
    public int type;
    public String name;
    public String avatar;
    // 用来让群的组员知道他属于哪个群
    public int parentIndex;
    // 用来定位数据位置
    public int index;
    // 同事中的组员需要的参数，其它人没有。
    public String yid;
    // 输管层中的班级才有用，其它都为空字符。
    public String clazzId;

    public ChooseReceiverInfo() {
    }

    /**
     * Equality uses id alone, so entries that differ only in name, type or index count as the same
     * receiver in sets and list lookups; the argument is cast directly, so it must be a
     * ChooseReceiverInfo.
     */
    @Override
    public boolean equals(Object o) {
        ChooseReceiverInfo chooseReceiverInfo = (ChooseReceiverInfo) o;
        return id.equals(chooseReceiverInfo.id);
    }

    /**
     * Hashes id only, matching equals.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "ChooseReceiverInfo{" +
                "id='" + id + '\'' +
                ", classify=" + classify +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", parentIndex=" + parentIndex +
                ", index=" + index +
                ", yid='" + yid + '\'' +
                ", clazzId='" + clazzId + '\'' +
                '}';
    }

    //	群是 1
    public static final int QUN = 1;
    //	群的群名是1
    public static final int QUN_NAME = 1;
    //	群的分组是2
    public static final int QUN_GROUP_NAME = 2;
    //	群的组员是3
    public static final int QUN_CHILD_NAME = 3;

    //	同事是2
    public static final int COLLEAGUE = 2;
    //	同事的分组是1
    public static final int COLLEAGUE_GRUOP = 1;
    //	同事的组员是2
    public static final int COLLEAGUE_CHILD = 2;

    //	输管层是3
    public static final int SGC = 3;
    //	输管层的学校是1
    public static final int SGC_SCHOOL = 1;
    //	输管层的年级是2
    public static final int SGC_GRADE = 2;
    //	输管层的班级是3
    public static final int SGC_CLAZZ = 3;

}
