/*
 * Carries one module key string, supplied at construction and readable or replaceable through its
 * getter and setter pair.
 */
package com.galvavia.school.event;

public class HomeModuleClickEvent {

    private String moduleKey;

    public HomeModuleClickEvent(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public String getModuleKey() {
        return moduleKey;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }
}
