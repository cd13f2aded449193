package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * 积分
 */
public class CheckIntegralInfo implements Serializable {
    //创建时间
    public String createTime;
    //学生手机号码
    public String userId;
    //时间
    public String date;
    //倍乘积分
    public Integer extraIntegral;
    //已消费积分
    public Integer integral;
    //更新时间
    public String updatedTime;
}
