/*
 * Carries a single mutable module key string, given at construction and changeable later through
 * the setter.
 */
package com.bravalio.school.event;

public class CustomerAllEvent {
    private String moduleKey;

    public CustomerAllEvent(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public String getModuleKey() {
        return moduleKey;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }
}
