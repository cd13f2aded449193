/*
 * Serializable holder of a person's name, address and email text.
 */
package com.bravalio.school.bean;

import java.io.Serializable;

public class PersonInfo implements Serializable {
    public String name;//":姓名,
    public String address;// ":地址,
    public String email;
}
