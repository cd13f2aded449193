/*
 * Builds full addresses under /school/ for the grade, class and student lists, each appended to
 * getAppServerUrl() on every call.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class ScoreAppServerUrl extends BaseAppServerUrl {

    public static String getQUERY_GRADE_LIST() {
        // With base B this returns B followed by /school/queryGrade.
        String url = new StringBuffer().append(getAppServerUrl()).append("/school/queryGrade").toString();

        return url;
    }

    public static String getQUERY_CLASS_LIST() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/school/queryClazz").toString();

        return url;
    }

    public static String getQUERY_STUDENT_LIST() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/school/queryStudent").toString();

        return url;
    }

}
