/*
 * Builds full addresses for information reporting by appending a segment to getAppServerUrl() on
 * each call. Most segments sit under /information/, and several methods return the same address. A
 * caller therefore reaches the same endpoint through different method names.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class ReportMessageAppServerUrl extends BaseAppServerUrl {
    //取消上报的历史信息列表
    public static String getReportMessageHistory() {
        // getReportMessageHistory and getReportMessageWeiTianXie both append
        // /information/queryNoWriteTablePush and return equal strings.
        String url = new StringBuffer().append(getAppServerUrl()).append("/information/queryNoWriteTablePush").toString();

        return url;
    }

    //取消上报的未填写的信息列表
    public static String getReportMessageWeiTianXie() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/information/queryNoWriteTablePush").toString();

        return url;
    }

    //取消上报的已填写的信息列表
    public static String getReportMessageHaveReceive() {
        // The received list uses queryAllowLookInformation rather than the table-push query the
        // history list uses.
        String url = new StringBuffer().append(getAppServerUrl()).append("/information/queryAllowLookInformation").toString();

        return url;
    }

    //添加新的上报信息
    public static String getReportMessageAdd() {
        // This add method returns queryJustOverdueTablePush, a query path, not an insert path.
        String url = new StringBuffer().append(getAppServerUrl()).append("/information/queryJustOverdueTablePush").toString();

        return url;
    }

    //修改上报信息
    public static String getReportMessageAmended() {
        // The only method here outside /information/; it appends /reportmessageAmended directly
        // after the base.
        String url = new StringBuffer().append(getAppServerUrl()).append("/reportmessageAmended").toString();

        return url;
    }

    //查询上报信息详细
    public static String getRepoetMessageHandedhave() {
        // getRepoetMessageHandedhave and getRepoetMessageHandedno both return the
        // queryTablePushListByInformationUuid address.
        String url = new StringBuffer().append(getAppServerUrl()).append("/information/queryTablePushListByInformationUuid").toString();

        return url;
    }

    //查询上报信息详细
    public static String getRepoetMessageHandedno() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/information/queryTablePushListByInformationUuid").toString();

        return url;
    }


}
