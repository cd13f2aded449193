/*
 * Plain holder of uid and integrallistIntro text, both null until assigned.
 */
package com.bravalio.school.bean;

public class IntegralListInfo {

//    uid =
//    integralListname = 积分等级升级

    public String uid;
    public String integrallistIntro;
}
