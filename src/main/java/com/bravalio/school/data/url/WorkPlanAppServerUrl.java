/*
 * Builds full work-plan addresses under /job/ for received and sent task lists, creating a task,
 * viewing details and handling. Each is appended to getAppServerUrl() on every call.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class WorkPlanAppServerUrl extends BaseAppServerUrl {


    //已接收任务
    public static String getACCEPTED(){
        // The received and sent lists differ only in the last segment of /job/query/.
        String url = new StringBuffer().append(getAppServerUrl()).append("/job/query/receive").toString();

        return url;
    }

    //已发送任务
    public static String getSENT(){
        String url = new StringBuffer().append(getAppServerUrl()).append("/job/query/send").toString();

        return url;
    }

    //布置工作
    public static String getSET() {
        // Assigning work posts to /job/create.
        String url = new StringBuffer().append(getAppServerUrl()).append("/job/create").toString();

        return url;
    }

    //工作计划详情查询
    public static String getWORK_PLAN_DETAILS(){
        String url = new StringBuffer().append(getAppServerUrl()).append("/job/query/view").toString();

        return url;
    }

    //工作计划详处理查询
    public static String getWORK_PLAN_DETAILS_DISPOSE(){
        // Handling goes to /job/check, outside the /job/query/ group used by the detail view.
        String url = new StringBuffer().append(getAppServerUrl()).append("/job/check").toString();

        return url;
    }
}
