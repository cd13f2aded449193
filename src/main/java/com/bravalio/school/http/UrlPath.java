/*
 * Holds the server base addresses and the relative endpoint paths the app requests, as public
 * static final String constants grouped by feature under short headings. It has no methods or
 * state, and every value is a literal, so javac inlines it into each class that reads it; after
 * editing one, rebuild those callers. Two bases use https and two use plain http with a fixed host
 * and port. All four bases end in a slash and no path starts with one, so base plus path joins
 * with exactly one separator between them.
 */
package com.bravalio.school.http;

/**
 * @desc 接口地址存储类库
 */
public class UrlPath {

    /**
     * baseUrl_app and baseUrl_api differ only in their host. Which base a given path goes under is
     * decided by the caller and is not recorded here.
     */
    public static final String  baseUrl_app = "https://app.school-service.example/";
    public static final String  baseUrl_api = "https://api.school-service.example/";
    /**
     * Test base over plain http. Unlike the other bases it already ends in the check-read/
     * segment, and the check-read/ paths below carry that segment themselves.
     */
    public static final String  testBaseUrl = "http://192.168.2.167:3333/check-read/";
    /**
     * Same host and port as testBaseUrl, but it stops at the root, so the paths below append to it
     * unchanged, prefix included.
     */
    public static final String  testBaseUrl2 = "http://192.168.2.167:3333/";
    /**
     * Only the string value is sent, so a field can be renamed freely. The literal, though, must
     * match the server route character for character.
     */
    public static final String queryXmCheckUserDetailsList = "check-read/xmCheckUserStatistics/queryXmCheckUserDetailsList";
    public static final String queryXmCheckUserRecordList = "check-read/xmCheckUserStatistics/queryXmCheckUserRecordList";
    /**
     * These three share the check-read/xmCheckUserStatistics/ prefix. That prefix is distinct from
     * the check-read/xmCheckStatistics/ paths grouped further down, despite the similar names.
     */
    public static final String queryXmCheckUserStatisticsList = "check-read/xmCheckUserStatistics/queryXmCheckUserStatisticsList";
    //公告
    public static final String informateNoticeAddNoticeAnnouncements = "informate/notice/addNoticeAnnouncements";
    public static final String informateNoticeGetNoticeAnnouncement = "informate/notice/getNoticeAnnouncement";
    /**
     * The final segment queryPage also ends informate/message/queryPage, and the two differ only
     * in their middle segment. Copy the whole literal when reusing one.
     */
    public static final String informateNoticeQueryPage = "informate/notice/queryPage";
    //未处理的数量
    public static final String userGetUnProcessNum = "user/getUnProcessNum";
    //家校联系
    public static final String informateMessageHasPerm = "informate/message/hasPerm";
    public static final String informateMessageQueryPage = "informate/message/queryPage";
    public static final String informateMessageSendToStu = "informate/message/sendToStu";
    /**
     * From here to the next heading the paths switch to the informate/student/ prefix, although
     * they sit under the message heading.
     */
    public static final String informateStudentConfig = "informate/student/config";
    public static final String informateStudentGetByUid = "informate/student/getByUid";
    public static final String informateStudentUpdate = "informate/student/update";
    public static final String informateStudentSelect = "informate/student/select";
    //照片馆
    public static final String informateUserProductsQueryUserProductsList = "informate/userProducts/queryUserProductsList";
    public static final String informateUserProductsQueryUserProductsOrder = "informate/userProducts/queryUserProductsOrder";
    public static final String informateUserProductsQueryUserProductsStatistics = "informate/userProducts/queryUserProductsStatistics";
    /**
     * The literal keeps the capital G in upGradeClassList. Any change of case produces a different
     * path string.
     */
    public static final String informateUserProductsUpGradeClassList = "informate/userProducts/upGradeClassList";
    //校讯通
    public static final String informateGetMsgCode = "informate/getMsgCode";
    public static final String informateSchoolConfig = "informate/school/config";
    /**
     * informateGetMsgCode sits directly under informate/, one level shallower than the school/
     * config and SMS count paths beside it.
     */
    public static final String informateSchoolGetSmsCount = "informate/school/getSmsCount";
    //用户登录
    public static final String userLogin = "user/login";
    //积分管理
    public static final String integralQueryUserSumIntegral = "integral/queryUserSumIntegral";

    //房间管理
    public static final String roomQueryRoomListByUserId = "room/queryRoomListByUserId";
    /**
     * Room paths carry no informate/ or check-read/ prefix, so they go directly after whichever
     * base is chosen.
     */
    public static final String roomQueryRoomStudentList = "room/queryRoomStudentList";
    public static final String roomInsertStuProjectScore = "room/insertStuProjectScore";
    public static final String roomQueryStuentScoreListByUid = "room/queryStuentScoreListByUid";
    /**
     * The trailing 2 is part of the final route segment itself. It is not a version directory like
     * the v2, v3 and v4 segments other paths use.
     */
    public static final String roomQueryStuentScoreByRoomId2 = "room/queryStuentScoreByRoomId2";
    public static final String roomDeleteStuProjectScoreById = "room/deleteStuProjectScoreById";

    //卫生
    public static final String checkReadRoomQueryAreaListByUserId = "check-read/room/queryAreaListByUserId";
    public static final String checkReadRoomQueryQSHisLateListByAreaDate = "check-read/room/queryQSHisLateListByAreaDate";
    public static final String checkReadRoomQueryStuHisCheckByArea = "check-read/room/queryStuHisCheckByArea";
    /**
     * The final segment queryStuCheckImage appears under three parents: here, under qscheck/v2/
     * and under xmcheck/v2/. Each one is a separate route.
     */
    public static final String checkReadRoomQueryStuCheckImage = "check-read/room/queryStuCheckImage";

    public static final String checkReadQsRoomCheckQueryQsRoomCheckList = "check-read/qsRoomCheck/queryQsRoomCheckList";
    public static final String checkReadQsRoomCheckQsRoomCheckBack = "check-read/qsRoomCheck/qsRoomCheckBack";

    //班级检查统计
    public static final String checkReadQsCheckStatisticsQueryQsCheckStatisticsList = "check-read/qsCheckStatistics/queryQsCheckStatisticsList";
    public static final String checkReadQsCheckStatisticsQueryQsCheckSearch = "check-read/qsCheckStatistics/queryQsCheckSearch";

    //车管
    public static final String carCheckQueryByCarNumber = "car-check/carCheck/queryByCarNumber";
    //维修
    public static final String repairsQueryMyRepairs = "repairs/queryMyRepairs";
    public static final String repairsQueryRepairsDetail = "repairs/queryRepairsDetail";


    //系统升级
    public static final String appUpdateGetInfo = "appUpdate/getInfo";


    //保卫
    public static final String securityAppLogin = "security/app/login";
    /**
     * securityAppLogin and userLogin are separate login routes under different prefixes.
     */
    public static final String securityAppChangePassword = "security/app/changePassword";
    //物业
    public static final String pdOrderSaveUserAddr = "pd/order/saveUserAddr";
    public static final String pdOrderGetUserDefaultAddr = "pd/order/getUserDefaultAddr";
    public static final String pdOrderCreateOrder = "pd/order/createOrder";
    public static final String pdOrderGetJfByUser = "pd/order/getJfByUser";

    /**
     * Despite the app prefix in the field name, the path is room/querySchoolData, in the same
     * room/ namespace as the room group above.
     */
    public static final String appRoomQuerySchoolData = "room/querySchoolData";
    /**
     * Carries a v4 directory, and no other attend/ path is defined in this class.
     */
    public static final String attendV4QuerySchoolData = "attend/v4/querySchoolData";

    //学生检查记录
    public static final String checkReadXmCheckStatisticsQueryStudentList = "check-read/xmCheckStatistics/queryStudentList";
    public static final String checkReadXmCheckStatisticsQueryXmCheckSearch = "check-read/xmCheckStatistics/queryXmCheckSearch";
    public static final String checkReadXmCheckStatisticsQueryXmCheckStatisticsList = "check-read/xmCheckStatistics/queryXmCheckStatisticsList";
    /**
     * The v3 variant puts a version directory after the controller segment. It ends in
     * queryXmCheckList rather than the StatisticsList name of the unversioned path above.
     */
    public static final String checkReadXmCheckStatisticsV3QueryXmCheckList = "check-read/xmCheckStatistics/v3/queryXmCheckList";



    /**
     * By prefix this belongs with the class check statistics paths, though it is placed here. Like
     * its xmCheck counterpart it puts v3 after the controller segment.
     */
    public static final String checkReadQsCheckStatisticsV3QueryQsCheckList = "check-read/qsCheckStatistics/v3/queryQsCheckList";
    public static final String checkReadSyCheckStatisticsQuerySyXmCheckStatisticsList = "check-read/syCheckStatistics/querySyXmCheckStatisticsList";
    public static final String checkReadSyCheckStatisticsQuerySyQsCheckStatisticsList = "check-read/syCheckStatistics/querySyQsCheckStatisticsList";
    /**
     * The three sy paths differ only in the infix before CheckStatisticsList: SyXm, SyQs or none.
     */
    public static final String checkReadSyCheckStatisticsQuerySyCheckStatisticsList = "check-read/syCheckStatistics/querySyCheckStatisticsList";
    //公共对讲
    public static final String videoGetVideoList = "video/getVideoList";
    public static final String videoGetCameraList = "video/getCameraList";
    //xad
    public static final String xadAppXAdvertGetAdverts = "xadApp/xAdvert/getAdverts";
    //修改个人信息
    public static final String systemSysuserUpdate = "system/sysuser/update";
    /**
     * Both profile paths live under system/sysuser/, the only system/ prefix in this class.
     */
    public static final String systemSysuserQueryPhoneVerCode = "system/sysuser/queryPhoneVerCode";
    //访客
    public static final String informateVisitorsQueryCountData = "informate/visitors/queryCountData";
    public static final String informateVisitorsQueryTeacherInfoV2 = "informate/visitors/queryTeacherInfoV2";
    public static final String informateVisitorsUpdateFaceUrlV2 = "informate/visitors/updateFaceUrlV2";
    public static final String informateVisitorsRecordTeacherList = "informate/visitors/recordTeacherList";
    /**
     * Plain and V2 forms of queryTeacherInfo and updateFaceUrl exist as separate constants. To
     * move a caller between them, pick the other field.
     */
    public static final String informateVisitorsQueryTeacherInfo = "informate/visitors/queryTeacherInfo";
    public static final String informateVisitorsUpdateFaceUrl = "informate/visitors/updateFaceUrl";
    public static final String informateVisitorsUpdateStatusById = "informate/visitors/updateStatusById";
    //xuecheckV2
    public static final String qscheckV2QueryStuCheckImage = "qscheck/v2/queryStuCheckImage";
    /**
     * These two v2 paths differ only in their first segment, qscheck versus xmcheck.
     */
    public static final String xmcheckV2QueryStuCheckImage = "xmcheck/v2/queryStuCheckImage";

    //公安黑名单
    public static final String guestAddBlack = "guest/addBlack";
    public static final String guestDelBlack = "guest/delBlack";
    public static final String guestUpdateDetail = "guest/updateDetail";
    /**
     * From here the paths leave guest/ for informate/ reserve, room statistics and leave routes,
     * so the heading above matches only the first three by path.
     */
    public static final String informateReserveInfoReviewList = "informate/reserveInfo/reviewList";
    public static final String informateRoomStatAll = "informate/room/stat/all";
    public static final String informateLeaveUpdateStuLeave = "informate/leave/updateStuLeave";
    public static final String informateLeaveAddStuLeaveComment = "informate/leave/addStuLeaveComment";
    public static final String informateLeaveAddStuLeaveFromTeacher = "informate/leave/addStuLeaveFromTeacher";
    public static final String informateLeaveUpdateBatchStuLeave = "informate/leave/updateBatchStuLeave";
    public static final String informateLeaveQueryStuLeaveById = "informate/leave/queryStuLeaveById";
    public static final String informateLeaveQueryLeaveCopytoComment = "informate/leave/queryLeaveCopytoComment";
    public static final String informateLeaveQueryStuLeaveByTeacherId = "informate/leave/queryStuLeaveByTeacherId";
    public static final String informateLeaveUpdateStuLeaveReads = "informate/leave/updateStuLeaveReads";
    //预约
    public static final String informateReserveInfoReviewReserve = "informate/reserveInfo/reviewReserve";
    public static final String informateReserveInfoReviewRevoke = "informate/reserveInfo/reviewRevoke";
    public static final String informateReserveUserStatisticsReserveGradeClassList = "informate/reserveUserStatistics/reserveGradeClassList";
    public static final String informateReserveUserStatisticsReserveUserRecordSuccessList = "informate/reserveUserStatistics/reserveUserRecordSuccessList";
    public static final String informateReserveInfoReserveUserDetail = "informate/reserveInfo/reserveUserDetail";
    public static final String informateReserveUserStatisticsQueryReserveUserStatistics = "informate/reserveUserStatistics/queryReserveUserStatistics";
    /**
     * The reserveInfo paths are split between this group and the reviewList entry placed with the
     * guest/ paths.
     */
    public static final String informateReserveInfoReserveReviewRecord = "informate/reserveInfo/reserveReviewRecord";

    public static final String informateClassGetByUid = "informate/class/getByUid";
    public static final String informateAppAuthList = "informate/appAuth/list";
    public static final String informatePersonQueryList = "informate/person/queryList";
    public static final String informatePersonQueryGroup = "informate/person/queryGroup";
    public static final String informatePersonQueryDeptAndEmp = "informate/person/queryDeptAndEmp";
    /**
     * markRuleList opens the meMarkInfoApp family. Each of the two identical headings below labels
     * only the single path after it.
     */
    public static final String informateMeMarkInfoAppMarkRuleList = "informate/meMarkInfoApp/markRuleList";
    //    规则评分
    public static final String informateMeMarkInfoAppMarkRuleInfoScore = "informate/meMarkInfoApp/markRuleInfoScore";
    public static final String informateMeMarkInfoAppMarkRuleInfoList = "informate/meMarkInfoApp/markRuleInfoList";
    public static final String informateMeMarkInfoAppMarkRuleClassList = "informate/meMarkInfoApp/markRuleClassList";
    //    规则评分
    public static final String informateMeMarkInfoAppMarkRuleClassScore = "informate/meMarkInfoApp/markRuleClassScore";
    public static final String informateMeMarkInfoAppMyClassList = "informate/meMarkInfoApp/myClassList";
    //添加评分记录
    public static final String informateMeMarkInfoAppAddMeMarkInfo = "informate/meMarkInfoApp/addMeMarkInfo";
    //获取加分项列表
    public static final String informateMeMarkInfoAppMarkRuleDetailList = "informate/meMarkInfoApp/markRuleDetailList";
    //获取班级成绩统计
    public static final String informateMeMarkInfoAppMarkGradeClassList = "informate/meMarkInfoApp/markGradeClassList";
    //撤销评分记录
    public static final String informateMeMarkInfoAppRevokeMark = "informate/meMarkInfoApp/revokeMark";

    /**
     * The school/dorm/ paths are the only ones in this class that start with school/.
     */
    public static final String schoolDormQueryDormArea = "school/dorm/queryDormArea";
    public static final String schoolDormQueryDormRoom = "school/dorm/queryDormRoom";
    public static final String schoolDormChangeDorm = "school/dorm/changeDorm";
    public static final String schoolDormQuitDorm = "school/dorm/quitDorm";
    public static final String schoolDormSearchStu = "school/dorm/searchStu";

    public static final String carCheckParkCarNumberControllerQueryByCarStatesInfo = "car-check/parkCarNumberController/queryByCarStatesInfo";
    /**
     * The underscore in this field name differs from the camelCase carCheckQueryByCarNumber, but
     * both paths share car-check/carCheck/.
     */
    public static final String car_checkCarCheckQueryCarInfo = "car-check/carCheck/queryCarInfo";
    //人脸接口
    public static final String informateHongTuControllerSearchFaceList = "informate/hongTuController/searchFaceList";

    /**
     * Four routes share informate/hongTuController/, and each is an independent constant.
     */
    public static final String informateHongTuControllerQueryByStudentList =  "informate/hongTuController/queryByStudentList";
    //教师的轨迹查询
    public static final String informateHongTuControllerSearchPersonTrack =  "informate/hongTuController/searchPersonTrack";
    //来访登记-轨迹查询
    public static final String informateHongTuControllerSearchPersonTrackOther =  "informate/hongTuController/searchPersonTrackOther";
    /**
     * Unlike the other check-read/ constants, this field name omits the checkRead prefix, yet the
     * literal still begins with check-read/.
     */
    public static final String xmCheckStatisticsQueryClassCheckList = "check-read/xmCheckStatistics/queryClassCheckList";
    //扫码消费
    public static final String consumeSumBySchoolDay = "consume/sumBySchoolDay";

    /**
     * pd/product/ is a separate controller from the pd/order/ paths under the property heading.
     */
    public static final String pdProductGetProductInfo = "pd/product/getProductInfo";
}
