/*
 * Relative paths for user account features: login, permissions, profile, password and phone
 * updates, adverts, app update info, grade lists, unread and pending counts, and wages. Most are
 * getters that return fixed literals. studentUpdate is final, while SCHool_appserver_url and
 * QUERY_LOGIN are public fields that can be reassigned. SCHool_appserver_url is prefixed with
 * getCloudServerUrl only once, at class initialization.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

/**
 * 用户模块涉及的接口定义
 */

public class UserAppServerUrl extends BaseAppServerUrl {

    /**
     * Differs from updateStudent's "student/updateStudent"; the two are separate paths.
     */
    public static final String studentUpdate = "informate/student/update";

    /**
     * 更新学生信息
     */
    public static String updateStudent(){return "student/updateStudent";}

    /**
     * 校讯通，获取地区的服务器地址
     */
    public static String SCHool_appserver_url = getCloudServerUrl()+"user/geturl";

    /**
     * 登录接口
     */
    public static String getLOGIN() {
        return "user/login";
    }

    /**
     * 获取广告列表数据
     */
    public static String getAdvertsUrl() {
        return "xadApp/xAdvert/getAdverts";
    }


    /**
     * 重置密码
     */
   public static String resetPwd(){return "system/sysuser/updatePhonePassword";}




    /**
     * App 获取登录者权限接口
     */
    public static String getGET_USER_PERMISSION() {
        return "user/permission";
    }
    /**
     * App 修改用户信息接口
     */
    public static String getMODIFYDATA() {
        // getMODIFYDATA, getMODIFYPWD, getMODIFYEMAIL and getUPDATE_DEVICE_ID all return this same
        // "system/sysuser/update" path, so editing one literal leaves the others unchanged.
        return "system/sysuser/update";
    }
    /**
     * App 修改用户Pwd接口
     */
    public static String getMODIFYPWD() {
        return "system/sysuser/update";
    }
   /**
     * App 修改用户Email接口
     */
    public static String getMODIFYEMAIL() {
        return "system/sysuser/update";
    }
   /**
     * App 版本升级接口
     */
    public static String getAPP_UPDATE_INFO() {
        return "appUpdate/getInfo";
    }


    /**
     * App 查询学校年级列表接口
     */
    public static String getAllGradeList() {
        return "school/allGradeList";
    }

    /**
     * A plain, reassignable field, unlike the getters around it.
     */
    public static String QUERY_LOGIN= "system/sysuser/findById";

    public static String getVerCode(){return "system/sysuser/queryParentPhoneVerCode";}



    public static String getUpdateParentPhone(){return "children/updateParentPhone";}

    public static String getQUERY_UNPROCESS_NUM(){return "user/getUnProcessNum";}

    public static String getUPDATE_DEVICE_ID(){return "system/sysuser/update";}

    public static String getQUERY_UNREAD(){return "pushMessage/queryMyMessge";}

    public static String getMyWage(){return "wage/queryMyWage";}



}
