package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * Repair request summary; state tracks progress, while viewState tracks this user's view of it.
 */
public class RepairsInfo implements Serializable {
    public String id;
    public String schId;
    public String repairsType;//":故障类型
    public String creator;//":报修人
    public String addr;//":报修地址
    public String remark;//":故障描述
    public String createDate;//":"2017-07-16 13:20"
    public String state;//":null,          //0.待运维     1.进行中     2.已完成
    public String viewState;//":null //当前用户当前项目报修单状态（1、就绪：储藏室报修员没有正式接单（新建运维单/尚未点评），2、待运维：刚有变化，尚未查看3、进行中：正式运维4、待评价：运维完成，未点评）
    public String classId;//":”班级id”
    public String uid;
}
