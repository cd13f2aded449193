package com.bravalio.school.bean;

/**
 * Group entry; state holds the current member's role as a string code.
 */
public class QunInfo {

    /**
     * id : 669478736ecb4adea98acf043e4d1c87
     * name : 高二（2）班
     * state ：1  已选择
     * 0 群主  1 群管理员 2. 普通成员
     */

    public String id;
    public String name;
    public String groupNumber;
    //进度条显示
    public String isLook;
    public Integer recieveMsg;//0是铃声关闭
    public Integer recieveShortMsg;//0是状态栏通知关闭

    //签到
    public String state;  //0.群主   1.  群管理员  2.  普通成员
    public boolean isChecked = false; //选择

    //情景方案
    public String user;
    public String classId;
    public String remark;
    public String count;
    public String userId;
    public boolean isSelected;

    public String head;
    /**
     * Role checks compare strings, so a null or unknown state makes all three return false.
     */
    public boolean isManager() {
        return "1".equals(state);
    }
    public boolean isMaster() {
        return "0".equals(state);
    }
    public boolean isNormal() {
        return "2".equals(state);
    }
}
