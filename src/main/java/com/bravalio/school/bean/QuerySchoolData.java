/*
 * Serializable query payload for school data: a type, selected ids, flat grade-and-class rows, and
 * a nested list of entries that each hold their classes.
 */
package com.bravalio.school.bean;

import java.io.Serializable;
import java.util.List;

public class QuerySchoolData implements Serializable {

    public String type;
    public List<String> dataId;
    public List<DatasBean> datas;
    public List<ClazzListBean> clazzList;

    /**
     * Flat row pairing one grade with one class, both tagged with the school id.
     */
    public static class DatasBean implements Serializable{
        public String gradeId;
        public String gradeName;
        public String schId;
        public String clazzId;
        public String clazzName;
    }

    public static class ClazzListBean implements Serializable{
        //名称
        public String name;
        //id
        public String id;
        //学校id
        public String schId;

        public List<ClazzesBean> clazzes;

        /**
         * One class inside a ClazzListBean, carrying its grade id alongside the school id.
         */
        public static class ClazzesBean implements Serializable{
            //班级名
            public String name;
            //班级id
            public String id;
            //学校id
            public String schId;
            public String gradeId;
        }
    }
}
