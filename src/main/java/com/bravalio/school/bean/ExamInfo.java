/*
 * One exam with id, name, exam time and its ScoreFileInfo files.
 */
package com.bravalio.school.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 知书
 */

public class ExamInfo implements Serializable {
    public String id;
    public String name;
    public String examTime;
    public ArrayList<ScoreFileInfo> files;

}
