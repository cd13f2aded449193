/*
 * Builds a fresh parameter map on every call and reads AppHelper at call time, so a change of user
 * shows up in the next request. The combined helpers start from one of the simpler maps and add
 * keys to it.
 */
package com.bravalio.school.data;

import com.bravalio.school.sys.AppHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The common request parameters: the stored user's uid and school id, and paging. Each call
 * returns a new map that the caller adds to.
 */
public class ParameterHelper {

    public static Map<String, Object> getUidMap() {
        Map<String, Object> map = new HashMap<>();
        // Read on each call and never cached, so the map reflects whoever is stored now.
        map.put("uid", AppHelper.getInstance().getUserId());
        return map;
    }

    public static Map<String, Object> getSchIdMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("schId", AppHelper.getInstance().getSchId());
        return map;
    }

    public static Map<String, Object> getUidAndSchIdMap() {
        // Reuses the new map from getUidMap and adds schId, so the result has exactly two keys.
        Map<String, Object> map = getUidMap();
        map.put("schId", AppHelper.getInstance().getSchId());
        return map;
    }

    /**
     * No range check: pageNo and pageSize go out as given, e.g. getPageMap(1, 20) yields
     * {pageNo=1, pageSize=20}.
     */
    public static Map<String, Object> getPageMap(int pageNo, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return map;
    }

    public static Map<String, Object> getUidAndPageMap(int pageNo, int pageSize) {
        // Starts from the page map, e.g. (2, 10) gives {pageNo=2, pageSize=10, uid=<current
        // user>}.
        Map<String, Object> map = getPageMap(pageNo, pageSize);
        map.put("uid", AppHelper.getInstance().getUserId());
        return map;
    }
}
