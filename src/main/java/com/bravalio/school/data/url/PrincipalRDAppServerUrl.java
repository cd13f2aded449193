/*
 * Builds full addresses for principal recommendations under /recommen/, for the list, publishing,
 * detail and the people lookup. Each is appended to getAppServerUrl() on every call.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class PrincipalRDAppServerUrl extends BaseAppServerUrl {

    public static String getPrincipalRecommendation() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/recommen/queryRecoList").toString();

        return url;
    }

    public static String getPrincipalRecommendationPublish() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/recommen/insertRec").toString();

        return url;
    }

    public static String getPrincipalRecommendationDetails() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/recommen/queryRecDetail").toString();

        return url;
    }



    public static String getPrincipalRecommendationPerson() {
        // Unlike the other three methods, this uses the queryLookPerson endpoint rather than a
        // list, insert or detail query.
        String url = new StringBuffer().append(getAppServerUrl()).append("/recommen/queryLookPerson").toString();

        return url;
    }
}
