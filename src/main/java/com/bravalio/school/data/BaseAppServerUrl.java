package com.bravalio.school.data;

import com.bravalio.school.http.UrlPath;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;

/**
 * The server's base URLs, and the superclass of every data/url/*ServerUrl. All of them come from
 * one setting, the Java system property "school.server" (e.g. "http://127.0.0.1:8080/"), read on
 * every call, so runs and tests point the whole app at one machine. Unset, it falls back to the
 * placeholder host UrlPath.baseUrl_app. Every base ends with "/", and paths are joined to it.
 * Beside it, "qiniu.upload" (e.g. "127.0.0.1:8081") names the host the photos are uploaded to
 * through the Qiniu SDK; unset, the SDK keeps its own upload hosts.
 */
public class BaseAppServerUrl {
    public static final String SERVER_PROPERTY = "school.server";
    public static final String UPLOAD_PROPERTY = "qiniu.upload";

    private static String server() {
        String url = System.getProperty(SERVER_PROPERTY, UrlPath.baseUrl_app);
        return url.endsWith("/") ? url : url + "/";
    }

    /** The Qiniu upload zone: the "qiniu.upload" host when set, else the given one (null: the SDK's). */
    public static Zone uploadZone(Zone zone) {
        String host = System.getProperty(UPLOAD_PROPERTY);
        return host == null ? zone : new FixedZone(new String[]{host});
    }

    public static String getAppServerUrl() {
        return server();
    }

    // dorm management
    public static String getSgUrl() {
        return server();
    }

    public static String getShopServerUrl() {
        return server();
    }

    public static String getCloudServerUrl() {
        return server();
    }

    public static String getRedAppUrl() {
        return server();
    }

    public static String getSprUrl() {
        return server();
    }

    public static String getRepairTypeAndClassUrl() {
        return "repairs/queryRepairsType";
    }

    public static String getRepairCreatUrl() {
        return "repairs/insertRepairs";
    }

    public static String getRepairCommentUrl() {
        return "repairs/insertAppraise";
    }

    public static String getRepairTurn() {
        return "repairs/repairsTransferred";
    }

    public static String getRepairComplete() {
        return "repairs/repairsComplete";
    }

    public static String validFace() {
        return "informate/visitors/validFace";
    }

    public static String queryXmCheckList2() {
        return "check-read/xmCheckStatistics/v3/queryXmCheckList";
    }

    public static String queryQsCheckList2() {
        return "check-read/qsCheckStatistics/v3/queryQsCheckList";
    }

    public static String getQueryDormPerm() {
        return "school/dorm/queryDormPerm";
    }
}
