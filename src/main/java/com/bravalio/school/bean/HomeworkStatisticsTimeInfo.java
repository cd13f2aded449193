/*
 * Three-string time option; unlike most homework beans here, it is not Serializable.
 */
package com.bravalio.school.bean;

public class HomeworkStatisticsTimeInfo {

    //time = {"type":"6","title":"全部","value":"6"}

    public String type;
    public String title;
    public String value;
}
