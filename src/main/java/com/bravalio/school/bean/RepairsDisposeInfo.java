package com.bravalio.school.bean;

import java.util.List;

/**
 * One handling step on a repair duty order.
 */
public class RepairsDisposeInfo {
    public String id;
    public String name;//:"任务名称",        //运维项目名称
    public String creatorId;//":"创建人ID",  //主任的ID
    /**
     * Several ids are joined with |, for example a|b for two managers.
     */
    public String manager;//":"负责人ID多个使用|分开",
    public String content;//":"运维内容"，      //主任指派的时候要有个内容
    public String createDate;////":"回复或发送的时间"
    public String repairsDutyId;// ":运维单的ID",
    public List<ChooseReceiverInfo> acceptIds;// ":""接单人ID多个使用|分开",
    public String creName;// ":""创建人姓名",
    public String manName;// ":""主管名字多个使用|分开",

    public String state;// ":0",          //0.拒单     1.接单
    public String userName; //运维人员回复的时候传过来的
}
