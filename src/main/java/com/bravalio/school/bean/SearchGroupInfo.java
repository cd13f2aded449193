/*
 * Holds the title and intro text for one group search result.
 */
package com.bravalio.school.bean;

public class SearchGroupInfo {

    public String searchgroupTitle;
    public String searchgroupIntro;
}
