/*
 * Detail view of one repair request: location, description, creator and class info, and a reply
 * state. It also holds the list of handling steps and a single appraisal entry, both typed as
 * RepairsDisposeInfo.
 */
package com.bravalio.school.bean;

import java.util.List;

public class RepairsDetailsInfo {
    public String id;
    public String schId;
    public String repairsType;//":故障类型
    public String creator;//":报修人
    public String addr;//":报修地址
    public String remark;//":故障描述
    public String createDate;//":"2017-07-16 13:20"
    public String userName;
    public String className;//":”班级名称”
    public String classId;//":”班级id”
    public String state;   // 回复状态 0，已回复，1，撤离回复

    public List<RepairsDisposeInfo> listDuty;
    public RepairsDisposeInfo appraise;
}
