package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * An attachment: the server gives its name and paths; a file the user adds is sent as fileName
 * plus its content in Base64 (streamByte).
 */
public class OfficeFileInfo implements Serializable {
    private String fileName;
    //下载地址
    private String filePath;
    //预览地址
    private String filePreviewPath;
    private String streamByte;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFilePreviewPath() {
        return filePreviewPath;
    }

    public String getStreamByte() {
        return streamByte;
    }

    public void setStreamByte(String streamByte) {
        this.streamByte = streamByte;
    }
}
