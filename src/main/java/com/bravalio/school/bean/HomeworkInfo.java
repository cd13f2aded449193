/*
 * Public-field holder for one homework item, its files and pictures, and its per-class tallies.
 * Serializing it also writes every ClassData in data, which is why that nested type is
 * Serializable too.
 */
package com.bravalio.school.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeworkInfo implements Serializable {

    //id = line1{
    //titleName = 阅读
    //titleId = 1
    //createDate = 2016-06-27 23:12
    //content = 7
    //data = [{"nodoNums":0,"doneNums":0,"className":"班级50-12","classId":"53b370a1-f8f8-4e7e-8396-6fa3468a9901"}]
    //senderId = 5
    //senderName =
    //hasPic = false
            //fileUrl =
            //pics =
            //}

    public String id;
    public String titleName;
    public String createDate;
    public String content;
    public ArrayList<ClassData> data;
    public String senderId;
    public String senderName;
    public boolean hasPic;
    public ArrayList<String> fileUrl;
    public ArrayList<String> pics;

    /**
     * One tally per class; nodoNums and doneNums are ints, so they are 0 when unset.
     */
    public static class ClassData implements Serializable{
        public int nodoNums;
        public int doneNums;
        public String className;
        public String classId;
    }
}
