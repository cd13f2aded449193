/*
 * Treats null and zero-length text, collections, maps and arrays as empty; isNotEmpty is its
 * negation.
 */
package com.bravalio.school.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 对象判空
 */
public class ObjectHelper {

    /** null, an empty text, collection, map or array count as empty. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Array.getLength handles primitive and object arrays alike; any other non-null object
        // counts as not empty.
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
