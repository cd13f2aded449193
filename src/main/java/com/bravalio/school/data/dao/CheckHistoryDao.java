package com.bravalio.school.data.dao;

import android.content.Context;

import com.bravalio.school.bean.CheckHistoryInfo;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * The opinions written before (CheckHistoryInfo rows in LitePal's database), newest first.
 */
public class CheckHistoryDao {

    public CheckHistoryDao(Context context) {
    }

    /** Saves the opinion; an earlier copy of the same text is dropped so it moves to the top. */
    public void add(CheckHistoryInfo info) {
        DataSupport.deleteAll(CheckHistoryInfo.class, "content = ?", info.getContent());
        info.save();
    }

    /** The five latest opinions. */
    public List<CheckHistoryInfo> getRecentListFive() {
        List<CheckHistoryInfo> list = DataSupport.where().order("time desc").find(CheckHistoryInfo.class);
        return list.size() > 5 ? list.subList(0, 5) : list;
    }
}
