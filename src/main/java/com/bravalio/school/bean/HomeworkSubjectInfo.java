/*
 * Subject id and name plus an isCheck flag, false by default.
 */
package com.bravalio.school.bean;

import java.io.Serializable;

public class HomeworkSubjectInfo implements Serializable{
    public String titleId;
    public String titleName;
    public boolean isCheck;
}
