package com.bravalio.school.util;

/**
 * 索引字母匹配
 */
public class StringMatcher {

    /** true when value starts with keyword */
    public static boolean match(String value, String keyword) {
        if (value == null || keyword == null) {
            return false;
        }
        return value.startsWith(keyword);
    }
}
