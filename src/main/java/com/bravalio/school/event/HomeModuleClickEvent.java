/*
 * Wraps one module key string, set at construction and open to replacement through the setter.
 */
package com.bravalio.school.event;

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
