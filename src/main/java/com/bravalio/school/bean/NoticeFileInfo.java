/*
 * Serializable record of one file attachment: ids, stored and original names, size in kilobytes as
 * text, download and preview paths, and a one-letter type state.
 */
package com.bravalio.school.bean;

import java.io.Serializable;

public class NoticeFileInfo implements Serializable {
    public String id;  //附件ID（文件IDs）
    public String nowFile;  //":文件名称
    public String originalFile;//":"文件名称
    public String name;// ":文件名称
    public String streamByte; //":文件大小(KB)
    public String downLoadPath;//":文件下载路径
    public String previewPath;  //:预览文件
    public String contributions;
    public String url;

    public String fileId;
    public String fileName;
    public String state;// ：a是acc附件；p是photo照片；r是rar文件；所有类型统一为字符串

    // 不保存传入的值
    public void setFileId(String fileId) {
    }
}
