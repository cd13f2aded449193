/*
 * integral is a boxed Integer, so it may be null, and unboxing null throws.
 */
package com.bravalio.school.bean;

import java.io.Serializable;

public class IntegralGoods implements Serializable{
    public Integer integral;
    public String id;
    public String img;
    public String name;
}
