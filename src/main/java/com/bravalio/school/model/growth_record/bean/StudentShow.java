/*
 * Models a pupil's show page as three lists: hobbies, specialties and pictures, each exposed only
 * through a getter. Hobby and specialty entries hold just their text in content. A picture entry
 * holds content plus a remarks caption.
 */
package com.bravalio.school.model.growth_record.bean;

import java.util.List;

/**
 * A pupil's show page for one term (growth/show/getMyShow): hobbies, specialties and pictures.
 */
public class StudentShow {
    private List<HobbyBean> hobby;
    private List<SpecialBean> special;
    private List<PicsBean> pics;

    public List<HobbyBean> getHobby() {
        return hobby;
    }

    public List<SpecialBean> getSpecial() {
        return special;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public static class HobbyBean {
        private String content;

        public String getContent() {
            return content;
        }

    }

    public static class SpecialBean {
        private String content;

        public String getContent() {
            return content;
        }

    }

    /**
     * Picture entries are the only ones with a second field, remarks.
     */
    public static class PicsBean {
        private String content;
        private String remarks;

        public String getContent() {
            return content;
        }

        public String getRemarks() {
            return remarks;
        }

    }

}
