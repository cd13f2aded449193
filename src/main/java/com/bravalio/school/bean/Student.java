package com.bravalio.school.bean;

/**
 * Minimal student reference holding a display name and an id.
 */
public class Student {
    /**
     * name : 小笼包
     * id : 6542871562ea4091b5d6090bb25f1842
     */

    public String name;
    public String id;
}
