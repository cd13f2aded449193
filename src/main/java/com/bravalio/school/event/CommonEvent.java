/*
 * Holds one module key string, set by the constructor and replaceable through the setter.
 */
package com.bravalio.school.event;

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
