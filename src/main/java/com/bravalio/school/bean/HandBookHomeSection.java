package com.bravalio.school.bean;

import java.util.List;

/**
 * One section of the class album home (growth/photoList): its title and icon, and the albums
 * ("album") and single photos ("pic") it holds.
 */
public class HandBookHomeSection {

    private String id;
    private String name;
    private String icon;
    private List<Pic> picList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<Pic> getPicList() {
        return picList;
    }

    public static class Pic {
        private String id;
        private String name;
        private String img;
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }
    }
}
