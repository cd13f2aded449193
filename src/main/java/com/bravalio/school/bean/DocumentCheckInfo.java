/*
 * One review record: review time, opinion and the reviewing employee.
 */
package com.bravalio.school.bean;

public class DocumentCheckInfo {
    //审核时间
    public String checkDate;
    //审核意见
    public String opinion;
    //审核人
    public Employess check_emp;
}
