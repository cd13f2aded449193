/*
 * Holds one module key string, given to the constructor and readable or replaceable through its
 * getter and setter.
 */
package com.galvavia.school.event;

public class CommonEvent {

    private String moduleKey;

    public CommonEvent(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public String getModuleKey() {
        return moduleKey;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }
}
