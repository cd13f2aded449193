/*
 * Builds full addresses for school and department news and their columns, appending a /message/
 * segment to getAppServerUrl() on every call. News items use /message/messageInfo/ while columns
 * use /message/column/. Listing, detail, the review list and the review action all follow that
 * split, and three column methods share one address.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class SchoolNewsAppServerUrl extends BaseAppServerUrl {
    //校园新闻
    public static String getSCHOOL_NEWS() {
        // Shares the /message/messageInfo/ prefix with querySub in the schedule class but ends in
        // query.
        String url = new StringBuffer().append(getAppServerUrl()).append("/message/messageInfo/query").toString();

        return url;
    }

    //系部新闻
    public static String getDEPARTMENT_NEWS() {
        // Department news is read from queryInternalList under /message/column/, not from
        // messageInfo.
        String url = new StringBuffer().append(getAppServerUrl()).append("/message/column/queryInternalList").toString();

        return url;
    }

    //校园新闻栏目
    public static String getSCHOOL_NEWS_COLUMN() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/message/column/queryList").toString();

        return url;
    }

    //系部新闻栏目
    public static String getDEPARTMENT_NEWS_COLUMN() {
        // getSCHOOL_NEWS_COLUMN, this method and getSCHOOL_NEWS_COLUMN_TWO all return
        // /message/column/queryList, so the three share one address.
        String url = new StringBuffer().append(getAppServerUrl()).append("/message/column/queryList").toString();

        return url;
    }

    //校园新闻栏目2
    public static String getSCHOOL_NEWS_COLUMN_TWO() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/message/column/queryList").toString();

        return url;
    }

    //校园新闻详细
    public static String getSCHOOL_NEWS_DETAILS() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/message/messageInfo/queryDetail").toString();

        return url;
    }

    //查看新闻(已审核、未审核)
    public static String getCHECK_SCHOOL_NEWS_LIST() {
        // The reviewed and unreviewed news both come from the one queryMesSub address.
        String url = new StringBuffer().append(getAppServerUrl()).append("/message/messageInfo/queryMesSub").toString();

        return url;

    }

    //审核新闻
    public static String getCHECK_SCHOOL_NEWS() {
        // Review is an update to updateSta, separate from the query addresses above.
        String url = new StringBuffer().append(getAppServerUrl()).append("/message/messageInfo/updateSta").toString();

        return url;
    }
}
