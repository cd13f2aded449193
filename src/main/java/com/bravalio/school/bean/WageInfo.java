/*
 * Serializable pay statement entry: a title, an HTML body as text, and a creation time string.
 */
package com.bravalio.school.bean;

import java.io.Serializable;

public class WageInfo implements Serializable {

    /**
     * title : 2018.03月工资表
     * content : <html><head></head><body><div><table><tr><td>1</td></tr></table></div></body></html>
     * createTime : 2018-04-12 10:40:10
     */

    public String title;
    public String content;
    public String createTime;
}
