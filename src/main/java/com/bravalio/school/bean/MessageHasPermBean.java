/*
 * Two permission flags that both start false, so a bean whose setters are never called reports
 * neither role.
 */
package com.bravalio.school.bean;

import java.io.Serializable;

public class MessageHasPermBean implements Serializable{
    private boolean isGradeLeader = false;
    private boolean isClassDirector = false;

    /**
     * The "is" prefix over a name already starting with "is" yields the bean property name
     * isGradeLeader.
     */
    public boolean isIsGradeLeader() {
        return isGradeLeader;
    }

    public void setIsGradeLeader(boolean isGradeLeader) {
        this.isGradeLeader = isGradeLeader;
    }

    public boolean isIsClassDirector() {
        return isClassDirector;
    }

    public void setIsClassDirector(boolean isClassDirector) {
        this.isClassDirector = isClassDirector;
    }
}
