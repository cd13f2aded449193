/*
 * Relative paths for visitor records under "guest/": the user's own guests, the detail of one
 * visit, visitor history and updating a visit's detail.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class GuestAppServerUrl extends BaseAppServerUrl {
    public static String getMyGuest() {
        return "guest/getMyGuest";
    }

    public static String getDetail() {
        return "guest/getDetail";
    }

    public static String getHistory() {
        return "guest/visitorHistory";
    }

    public static String updateDetail() {
        return "guest/updateDetail";
    }
}
