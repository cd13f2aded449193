/*
 * A score type with its list of score items; both levels implement Serializable, which lets the
 * whole structure be serialized, since every list element must be serializable too.
 */
package com.bravalio.school.model.qs_score.bean;

import java.io.Serializable;
import java.util.List;

public class TypeRateList implements Serializable {

    private String typeName;
    private List<ProjectsBean> projects;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<ProjectsBean> getProjects() {
        return projects;
    }

    public void setProjects(List<ProjectsBean> projects) {
        this.projects = projects;
    }

    /**
     * Must stay Serializable: if it were not, serializing a TypeRateList with a non-empty projects
     * list would throw NotSerializableException.
     */
    public static class ProjectsBean implements Serializable {

        private String id;
        private String name;
        /**
         * A double, unlike the string scores in the other score beans, so it can be summed
         * directly; it starts at 0.0.
         */
        private double score;
        /**
         * Primitive, so it starts false; accessors make the property name choose, while the field
         * is isChoose.
         */
        private boolean isChoose;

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

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean isChoose) {
            this.isChoose = isChoose;
        }

    }
}
