/*
 * Verification request record with id, name, avatar, group name, remark and option text. Its state
 * string is compared against the AGREE, REJECT and UNDISPOSE constants.
 */
package com.bravalio.school.bean;

public class VerifyMessageInfo {

    /**
     * id : c34788bc9afe4d9387e6791ca1ab559d
     * groupName : null
     * state : 0|
     * remark : 试试
     * option : 滚
     * *      0.拒绝
     * *      1.未处理
     * *      2.同意
     * */

    public String id;
    public String name;
    public String avatar;
    public String groupName;
    public String state;
    public String remark;
    public String option;


    /**
     * State values are strings, so compare with AGREE.equals(state), not with ==.
     */
    public static final String AGREE = "2";

    public static final String REJECT = "0";

    public static final String UNDISPOSE = "1";

    public String verifymessageTitle;
    public String verifymessageIntro;
}
