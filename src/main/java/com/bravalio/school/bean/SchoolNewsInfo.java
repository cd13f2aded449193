/*
 * Serializable news item with id, name, uid, date, read count as text, cover image, page URL and a
 * charge state. It also carries title, content, an image list and share text.
 */
package com.bravalio.school.bean;

import java.io.Serializable;
import java.util.List;

public class SchoolNewsInfo implements Serializable {

    /**
     * id :
     * name : 栖霞楼发生亲子“零接触”，您家孩子中招了吗？
     * uid : xyd_zxb
     * createDate : 2017-12-28
     * readCount : 1234
     * isopen : 0 : 不收费  1：收费   2 已成功
     */

    public String id;
    public String name;
    public String uid;
    public String createDate;
    public String readCount;
    public String image;
    public String htmlUrl;
    public String isopen;

    public String title;
    public String content;
    public List<String> img;
    public String shareContent;
}
