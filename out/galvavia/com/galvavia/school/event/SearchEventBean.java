/*
 * Mutable holder for one public search string, null until assigned.
 */
package com.galvavia.school.event;

public class SearchEventBean {
    public String searchStr;
}
