package com.bravalio.school.event;

/**
 * Holds a single public search string, with no constructor arguments or methods.
 */
public class SearchEventBean {
    public String searchStr;

}
