/*
 * Defines string names for events passed between screens, grouped by feature. Each value equals
 * its field name with one exception: refreshStudentSchoolRecordEditActivity holds
 * "refreshTeacherMsgActivity", so code that matches on the text must use that value. These are
 * compile-time String constants, so Java inlines them into the classes that use them, and changing
 * one requires every user to be recompiled.
 */
package com.bravalio.school.sys;

/**
 * 事件总线
 * 刷新
 * 传参
 */

public class Event {

    /***
     *-------------------------------发布公告、通知公告页面--------------------------------***
     */
    /** 刷新联系家长 */
    public static final String refreshContactParentFragment = "refreshContactParentFragment";
    /** 刷新发送信息网格 */
    public static final String refreshSendMsgGrid = "refreshSendMsgGrid";
    /** 刷新学生消费流水 */
    public static final String refreshStuSchoolRecordActivity = "refreshStuSchoolRecordActivity";
    /** 学生健康管理添加 */
    public static final String refreshStudentHealthyUpActivity = "refreshStudentHealthyUpActivity";
    /** 刷新语音发送界面 */
    public static final String refreshMsgCenter = "refreshMsgCenter";
    /** 刷新语音发送界面stuid集合*/
    public static final String refreshMsgCenterStuId = "refreshMsgCenterStuId";
    /** 跳转查看公告详情 */
    public static final String goLookNoticeDetail = "goLookNoticeDetail";
    /** 刷新消费生活费登记 */
    public static final String refreshStudentSchoolRecordEditActivity = "refreshTeacherMsgActivity";

    /***
     *-------------------------------请假相关--------------------------------***
     */
    /** 未审批请假刷新 */
    public static final String refreshVacateUnApproveActivity = "refreshVacateUnApproveActivity";

    /** 已审批请假刷新 */
    public static final String refreshVacateApproveActivity = "refreshVacateApproveActivity";


    /***
     * ---------------------------------公告详情跳转---------------------------------------*
     */
    /** 公告详情刷新 */
    public static final String refreshNoticeList = "refreshNoticeList";


    /***
     *------------------------------------------服务审核-------------------------------------------
     */
    /***刷新数据**/
    public static final String refreshProductOrderActivity = "refreshProductOrderActivity";
    /***产品编辑完成**/
    public static final String closeProductInfoActivity = "closeProductInfoActivity";
    /***产品编辑完成**/
    public static final String closeVirProductInfoActivity = "closeVirProductInfoActivity";
    /***删除相册成功***/
    public static final String deleteAlbum = "deleteAlbum";
    /***家长端--更新数据***/
    public static final String refreshAppointmentHome = "refreshAppointmentHome";
    /***家长端--首页对钩***/
    public static final String refreshAppointmentTj = "refreshAppointmentTj";

    /***添加相册添加图片***/
    public static final String addPhotosForAddAlbum = "addPhotosForAddAlbum";
    /***相册详情添加图片***/
    public static final String addPhotosForAlbumInfo = "addPhotosForAlbumInfo";
    /***家长端--首页添加相册***/
    public static final String addPhotosForHome = "addPhotosForHome";
    /***家长端--相册详情添加相片***/
    public static final String addPhoto = "addPhoto";
    /***家长端--相册详情删除相片***/
    public static final String deletePhoto = "deletePhoto";
    /***家长端--详情修改相册头像***/
    public static final String refreshAlbumInfoActivity = "refreshAlbumInfoActivity";
    /***家长端-客服电话刷新***/
    public static final String refreshKFTel = "refreshKFTel";
    /***家长日志页签返回Activity刷新***/
    public static final String refreshHandBookHomeActivity = "refreshHandBookHomeActivity";
    /***家长端--刷新车辆详情***/
    public static final String refreshCarDetailFgt = "refreshCarDetailFgt";
    /***家长端--安全卡对接刷新***/
    public static final String refreshTypeRateListPids = "refreshTypeRateListPids";
    /**
     * The names from here to the end of this group have no doc comment. Like the rest, each is a
     * distinct string, so a sender and a receiver must refer to the same field.
     */
    public static final String refreshActionShopActivity = "refreshActionShopActivity";
    /**
     * getTypeRateListPids and refreshTypeRateListPids differ only in their prefix and are separate
     * events.
     */
    public static final String getTypeRateListPids = "getTypeRateListPids";
    /**
     * refreshActionQsRateActivity and refreshActionShopActivity are separate names with different
     * values.
     */
    public static final String refreshActionQsRateActivity = "refreshActionQsRateActivity";
    public static final String qsScoreTypeRateList = "qsScoreTypeRateList";
    /**
     * faceInputPhoto is a separate name, unrelated in value to the photo events above.
     */
    public static final String faceInputPhoto = "faceInputPhoto";
    /**
     * closeAlbumInfoActivity pairs with refreshAlbumInfoActivity above by name, but the two are
     * separate events.
     */
    public static final String closeAlbumInfoActivity = "closeAlbumInfoActivity";
    /**
     * qsManagerAddRefresh is spelled with "Manager", while the names below use "Manage", so each
     * spelling must be copied exactly.
     */
    public static final String qsManagerAddRefresh = "qsManagerAddRefresh";

    /***
     *------------------------------------------卫生管理-------------------------------------------
     */
    /***卫生所选范围变化*/
    public static final String qsManageDialogChangeArea = "qsManageDialogChangeArea";
    /***卫生所选范围changeId*/
    public static final String qsManageDialogChangeRoom = "qsManageDialogChangeRoom";
    /***卫生所选范围confirm*/
    public static final String qsManageDialogChangeConfirm = "qsManageDialogChangeConfirm";
    /***卫生所选范围moveId*/
    public static final String qsManageDialogMoveConfirm = "qsManageDialogMoveConfirm";
    /***卫生所选范围changeId*/
    public static final String qsManageChangeRoom = "qsManageChangeRoom";
    /***卫生所选范围deleteId*/
    public static final String qsManageDeleteRoom = "qsManageDeleteRoom";

    /** 选择账户刷新 */
    public static final String userChooseAccount_RefreshData = "userChooseAccount_RefreshData";


    /***
     *------------------------------------------食谱管理-------------------------------------------
     */
    public static final String foodCardPhoto = "foodCardPhoto";
}
