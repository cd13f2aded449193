package com.bravalio.school.bean;

import java.util.List;

/**
 * Recommendation entry; isLooked and isHasFile are the strings "1" or "0", so compare them as
 * text.
 */
public class PrincipalRecomendInfo {
    public String id;// 主键id
    public String uid;// 主键uid
    public String creator;// 创建人
    public String name;// 创建人名字
    public String title;// 标题
    public String content;// 推荐语
    public String dateTime;// 创建时间
    public String isLooked;// 是否已经阅读1，是，0，否
    public String isHasFile;// 是否有附件1，有，0，没有

    public String btn;
    public String looked;// 已阅
    public String unlook;//未阅
    public String starttime;
    public String endtime;

    public List<NoticeFileInfo> fileList;
}
