/*
 * Relative paths for official documents under "document/". Received documents are listed, viewed,
 * registered and saved. Issued documents are listed, viewed and proof-checked. Quick opinions,
 * recovery and process flow are shared by both.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

/**
 * 公文相关接口定义
 */

public class DocumentAppServerUrl extends BaseAppServerUrl {
    public static String getRECEIVE() {
        return "document/query/receive/list";
    }
    public static String getRECEIVEDETAIL() {
        return "document/query/receive/view";
    }
    public static String getSENDDETAIL(){
        //发文，校对详情
        return "document/query/issued/view";
    }

    public static String getSEND(){
        //发文，校对列表
        return "document/query/issued/list";
    }

    public static String getSENDSAVE(){
        //发文校对保存
        return "document/issued/check/save";
    }

    /**
     * A registration request goes to "document/receive/register", while getRECEIVE_REGISTER_QUERY
     * reads registrations from "document/receive/select".
     */
    public static String getRECEIVEREGISTER(){
        //收文办理，登记申请
        return "document/receive/register";
    }
    /**
     * Both save paths end in "check/save"; only the "receive" or "issued" segment tells them
     * apart.
     */
    public static String getRECEIVESAVE(){
        //收文办理，登记保存
        return "document/receive/check/save";
    }

    /**
     * 收文办理，对列表进行登记
     */
    public static String getRECEIVEDETAIL_CHECKLIST(){return "document/query/receive/check/list";}
    public static String getRECEIVE_REGISTER_QUERY() {
        return "document/receive/select";
    }
    public static String getQUICK_DISPOSE() {
        return "document/opinion/query";
    }
    public static String getDOCUMENT_RECOVER() {
        return "document/check/recover";
    }
    public static String getDISPOSE_FLOW() {
        return "document/process";
    }
}
