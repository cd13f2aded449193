/*
 * Serializable holder for a student's name and string id, with public mutable fields.
 */
package com.bravalio.school.bean;

import java.io.Serializable;

public class Student implements Serializable {
    /**
     * name : 小笼包
     * id : 6542871562ea4091b5d6090bb25f1842
     */

    public String name;
    public String id;
}
