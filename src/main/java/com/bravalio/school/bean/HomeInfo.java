/*
 * Home page item with an int image, a String img, title, ids and a start flag.
 */
package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * 首页的信息
 */

public class HomeInfo implements Serializable {
    public int image;
    public String title;
    public boolean isStart;

    public String uid;
    public String id;
    public String img;

}
