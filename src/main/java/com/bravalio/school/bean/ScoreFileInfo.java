/*
 * Serializable record of one uploaded file: id, file name, relative storage path, grade id and
 * upload date as text.
 */
package com.bravalio.school.bean;

import java.io.Serializable;

public class ScoreFileInfo implements Serializable {

    /**
     * id : 01e131f5851f456f843e01afa356cee1
     * name : sample.jpeg
     * path : upload/fa7ca54727174f56ae4e3174f0a7f72c.jpeg
     * gradeid : 1
     * uploadTime : 2017/12/21
     */

    public String id;
    public String name;
    public String path;
    public String gradeid;
    public String uploadTime;
}
