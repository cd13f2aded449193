package com.bravalio.school.data.response;

import com.bravalio.school.bean.ColleagueGroupInfo;

import java.util.List;

/** Results of the contacts calls. */
public class ContactJO {

    /** The colleague list: staff grouped by department. */
    public static class ColleagueResult {
        public List<ColleagueGroupInfo> data;
    }
}
