package com.bravalio.school.bean;

import org.litepal.crud.DataSupport;

/**
 * An opinion the user wrote when handling a document or a leave, kept with LitePal so it can be
 * picked again; time is when it was written, in milliseconds.
 */
public class CheckHistoryInfo extends DataSupport {
    private String content;
    private long time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
