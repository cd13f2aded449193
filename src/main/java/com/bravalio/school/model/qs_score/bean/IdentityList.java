/*
 * A two-level tree: a list of top entries, each with an id, a name and its own list of classes.
 */
package com.bravalio.school.model.qs_score.bean;

import java.util.List;

public class IdentityList {

    /**
     * Null until setClazzList is called; callers walking the tree should handle null at both
     * levels.
     */
    private List<ClazzListBean> clazzList;

    public List<ClazzListBean> getClazzList() {
        return clazzList;
    }

    public void setClazzList(List<ClazzListBean> clazzList) {
        this.clazzList = clazzList;
    }

    /**
     * One top-level entry; its clazzes list may be null or empty, and the entries under it are of
     * the nested ClazzesBean type.
     */
    public static class ClazzListBean {

        private String id;
        private String name;
        private List<ClazzesBean> clazzes;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ClazzesBean> getClazzes() {
            return clazzes;
        }

        public void setClazzes(List<ClazzesBean> clazzes) {
            this.clazzes = clazzes;
        }

        /**
         * Nested inside ClazzListBean, so outside code refers to it as
         * IdentityList.ClazzListBean.ClazzesBean; it holds only an id and a name.
         */
        public static class ClazzesBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }
    }
}
