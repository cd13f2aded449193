package com.bravalio.school.bean;

/**
 * Title and intro text for one contact search result.
 */
public class SearchContactsInfo {
    //  "searchcontactsIntro" : 介绍
    //  "searchcontactsTitle": 标题

    public String searchcontactsIntro;
    public String searchcontactsTitle;
}
