/*
 * Relative paths for the student growth handbook, all under "growth/": terms, student and class
 * lists, health and study evaluations, subject settings, albums and photos, teacher messages and
 * honours. Subfolders group them: "value/" for evaluations, "show/" for displays,
 * "setting/subject/" for subject lists and "message/tea/" for teacher-side messages.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class HandBookServerUrl extends BaseAppServerUrl {
    public static String getConfirmTerm() {
        return "growth/confirmTerm";
    }

    public static String getQueryTerm() {
        return "growth/queryTerm";
    }

    public static String getStuList() {
        return "growth/getStuList";
    }

    public static String getMyShow() {
        return "growth/show/getMyShow";
    }

    /**
     * Batch evaluation path; the per-student forms are valStudyByStu and valHealthByStu below.
     */
    public static String batValueHealthy() {
        return "growth/value/batValueHealthy";
    }

    public static String batValueStudy() {
        return "growth/value/batValueStudy";
    }

    public static String getGrowthRoadAvg() {
        return "growth/value/getGrowthRoadAvg";
    }

    public static String getMyClassList() {
        return "growth/getMyClassList";
    }

    public static String getStuListByStudy() {
        return "growth/value/getStuListByStudy";
    }

    public static String getStuListByHealthy() {
        return "growth/value/getStuListByHealthy";
    }

    public static String valStudyByStu() {
        return "growth/value/valStudyByStu";
    }

    public static String getStudyByStu() {
        return "growth/value/getStudyByStu";
    }

    /**
     * The path reads "Health" here but "Healthy" in batValueHealthy and getStuListByHealthy, so
     * match each literal exactly when adding routes.
     */
    public static String valHealthByStu() {
        return "growth/value/valHealthByStu";
    }

    public static String getHealthByStu() {
        return "growth/value/getHealthByStu";
    }

    public static String getHealthySubjectList() {
        return "growth/setting/subject/getHealthySubjectList";
    }

    public static String getStudySubjectList() {
        return "growth/setting/subject/getStudySubjectList";
    }

    public static String addAlbum() {
        return "growth/addAlbum";
    }

    public static String updateAlbum() {
        return "growth/updateAlbum";
    }

    public static String delAlbum() {
        return "growth/delAlbum";
    }

    /**
     * Album detail is fetched from the "getPhotoListByPid" path rather than from one named after
     * albums.
     */
    public static String getAlbumInfo() {
        return "growth/getPhotoListByPid";
    }

    /**
     * Adding photos maps to the batch save path "batchSavePhoto".
     */
    public static String addPhotos() {
        return "growth/batchSavePhoto";
    }

    public static String addPhotoShare() {
        return "growth/addPhotoShare";
    }

    /**
     * deletePhotos and deletePhoto both return "growth/deletePhoto", so both names resolve to one
     * path.
     */
    public static String deletePhotos() {
        return "growth/deletePhoto";
    }

    public static String deletePhoto() {
        return "growth/deletePhoto";
    }

    public static String valHealthMsgByStu() {
        return "growth/value/valHealthMsgByStu";
    }

    public static String getPhotoList() {
        return "growth/photoList";
    }

    public static String saveTeacherMsgByStu() {
        return "growth/message/tea/saveTeacherMsgByStu";
    }

    /**
     * Batch messages go to "batWriteMessage", while saveTeacherMsgByStu uses a per-student path.
     */
    public static String batchTeacherMsg() {
        return "growth/message/tea/batWriteMessage";
    }

    public static String getTeacherMsgByStu() {
        return "growth/message/tea/getTeacherMsgByStu";
    }

    public static String getParentMsgByStuId() {
        return "growth/message/tea/getParentMsgByStuId";
    }

    public static String getMyMsgByStuId() {
        return "growth/message/tea/getMyMsgByStuId";
    }

    /**
     * The path abbreviates to "getStuListByTeaMessage", which differs from the method name.
     */
    public static String getStuListByTeacherMsg() {
        return "growth/message/tea/getStuListByTeaMessage";
    }

    public static String getStuHonorByStu() {
        return "growth/show/getStuHonorByStu";
    }

    public static String getStudentMsgByStuId() {
        return "growth/message/tea/getStudentMsgByStuId";
    }
}
