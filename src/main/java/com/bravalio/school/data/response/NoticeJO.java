package com.bravalio.school.data.response;

import com.bravalio.school.bean.LookPersonInfo;

import java.util.ArrayList;

/** Results of the announcement calls. */
public class NoticeJO {

    /** Who has and who has not viewed an announcement. */
    public static class LookPersonResult {
        public ArrayList<LookPersonInfo> looked;
        public ArrayList<LookPersonInfo> unlooked;
    }
}
