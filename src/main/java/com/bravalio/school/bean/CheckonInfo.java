/*
 * Holds one points record for a student: six rule event counts with six matching begin fields, a
 * sum, note, image and date, plus the student, class, grade and template it belongs to. Counts and
 * sum are kept as strings, so any arithmetic needs parsing first.
 */
package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * 积分
 */
public class CheckonInfo implements Serializable {
    //备註
    public String content;
    //规则事件
    public String count1;
    public String count2;
    public String count3;
    public String count4;
    public String count5;
    public String count6;
    //时间
    public String date;
    //图片
    public String image;
    public String sum;
    //id
    public String id;
    //学生名字
    public String name;
    //积分标识
    public String tempId;

    //班级对象
    public Clazz clazz;
    /**
     * Class and grade appear both as objects and as plain ids, set independently.
     */
    public String clazzId;
    //年级对象
    public Grade grade;
    public String gradeId;
    //分为两种 1：友豆赠送，2：班级赠送
    public String checkType;
    //拓展积分
    public String theoryCount;
    //积分难点赋初值
    public String begin1;
    public String begin2;
    public String begin3;
    public String begin4;
    public String begin5;
    public String begin6;
    //我的积分
    public String checkUid;
    public Student student;
    //模板类型
    public CheckTemplate checkTemplate;
    public String uid;

}
