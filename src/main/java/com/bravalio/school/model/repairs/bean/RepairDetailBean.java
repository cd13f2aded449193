/*
 * Only getters are declared here and in both nested types, so nothing in these classes changes the
 * data; the handling steps are a list, while the appraisal is a single object.
 */
package com.bravalio.school.model.repairs.bean;

import java.util.List;

/**
 * One repair's details (repairs/queryRepairsDetail): the report, the handling steps (listDuty)
 * and the reporter's appraisal. Dates as "yyyy-MM-dd HH:mm:ss"; images comma-separated.
 */
public class RepairDetailBean {
    /**
     * The repair's own id; each handling step in listDuty also has its own separate id.
     */
    private String id;
    private String createDate;
    private String userName;
    private String phone;
    private String className;
    private String addr;
    private String repairsType;
    private String remark;
    /**
     * One string holding all report images; callers split it themselves, and a null or empty value
     * means no images to split.
     */
    private String images;
    /**
     * Can be null or empty; callers walking the steps should check before iterating.
     */
    private List<ListDutyBean> listDuty;
    /**
     * A single object rather than a list, so at most one appraisal is held; it may be null.
     */
    private AppraiseBean appraise;

    public String getId() {
        return id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getClassName() {
        return className;
    }

    public String getAddr() {
        return addr;
    }

    public String getRepairsType() {
        return repairsType;
    }

    public String getRemark() {
        return remark;
    }

    public String getImages() {
        return images;
    }

    public List<ListDutyBean> getListDuty() {
        return listDuty;
    }

    public AppraiseBean getAppraise() {
        return appraise;
    }

    /** One handling step; state "2" is done. */
    public static class ListDutyBean {
        private String id;
        private String createDate;
        private String creName;
        /**
         * creName and manName are two separate names on one step, read separately from each other.
         */
        private String manName;
        private String phone;
        private String content;
        private String images;
        /**
         * Kept apart from images, so a step can hold pictures from when it was set and pictures
         * from when it was done.
         */
        private String doneImages;
        /**
         * A String, so check it with "2".equals(state) rather than ==, which compares references.
         */
        private String state;

        public String getId() {
            return id;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreName() {
            return creName;
        }

        public String getManName() {
            return manName;
        }

        public String getPhone() {
            return phone;
        }

        public String getContent() {
            return content;
        }

        public String getImages() {
            return images;
        }

        public String getDoneImages() {
            return doneImages;
        }

        public String getState() {
            return state;
        }
    }

    /** The reporter's appraisal; state is the number of stars. */
    public static class AppraiseBean {
        private String createDate;
        /**
         * Star count as a string; Integer.parseInt turns "4" into 4, but throws on null or
         * non-numeric text.
         */
        private String state;
        private String content;
        private String images;

        public String getCreateDate() {
            return createDate;
        }

        public String getState() {
            return state;
        }

        public String getContent() {
            return content;
        }

        public String getImages() {
            return images;
        }
    }
}
