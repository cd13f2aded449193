/*
 * Plain holder for one work-plan detail record, with public fields and no methods, so callers read
 * and write values directly; strings default to null, hasNext to false, and termination and state
 * to 0.
 */
package com.bravalio.school.bean;

/**
 * @Description : 工作计划详情pager2信息类
 */
public class WorkPlanDetailsInfo {
    public String id;
    public String unit;
    public String create;

    public String title;//标题
    public String text;//汇报内容
    public String documentIntro;


    public String uid;
    public String checkId;
    public String operating;
    public String documentTime;
    public String contributions;
    public String documentTitle;
    public boolean hasNext;
    public int termination;
    public int state;
    //以下2个属性主要为查看页面的文件查看
    public String accessory;
    public String pName;
    //评论意见
    public String opinion;
    //查看的状态
    public String viewState;
    public String createTime;

}
