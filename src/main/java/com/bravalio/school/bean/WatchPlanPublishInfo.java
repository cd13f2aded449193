/*
 * Payload for publishing a duty plan: one attachment, a receiver list, attachment text, start and
 * end dates, content, ids, title and the list of duty slots.
 */
package com.bravalio.school.bean;

import java.util.List;

public class WatchPlanPublishInfo {
    /**
     * startTime :
     * endTime :
     * content :
     * uid : 201805114ds5a8ls
     * id : a27fb2929b6b462886779e9e09e691d7
     * title :
     */
    public OfficeFileInfo accessory;
    public List<ChooseReceiverInfo> person;
    public String attachment;
    public String startTime;
    public String endTime;
    public String content;
    public String uid;
    public String id;
    public String title;
    public List<WatchInfo> dutyList;
}
