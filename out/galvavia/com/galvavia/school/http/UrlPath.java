/*
 * Holds the HTTP endpoint paths of the school backend as string constants, plus one absolute base
 * URL. Each path is relative and has no leading slash, while the base ends in a slash, so
 * appending a path to the base gives exactly one separator between host and path. The first path
 * segment groups endpoints by service area, such as attendance reads, car checks, consumption,
 * school information, guests and reservations.
 */
package com.galvavia.school.http;

public class UrlPath {

	 /**
	  * As a compile-time constant, this string is inlined into every class that reads it when that
	  * class is compiled, so a change takes effect only after those classes are rebuilt. It uses
	  * plain http and a fixed port.
	  */
	 public static final String testBaseUrl = "http://192.168.2.167:3333/";


	//考勤相关接口
	public static final String queryXmCheckUserStatisticsList = "check-read/xmCheckUserStatistics/queryXmCheckUserStatisticsList";
	public static final String queryXmCheckUserRecordList = "check-read/xmCheckUserStatistics/queryXmCheckUserRecordList";
	public static final String queryXmCheckUserDetailsList = "check-read/xmCheckUserStatistics/queryXmCheckUserDetailsList";
	public static final String car_checkCarCheckQueryCarInfo = "car-check/carCheck/queryCarInfo";
	public static final String carCheckQueryByCarNumber = "car-check/carCheck/queryByCarNumber";
	public static final String consumeSumBySchoolDay = "consume/sumBySchoolDay";
	public static final String checkReadQsCheckStatisticsQueryQsCheckStatisticsList = "check-read/qsCheckStatistics/queryQsCheckStatisticsList";
	public static final String checkReadXmCheckStatisticsQueryStudentList = "check-read/xmCheckStatistics/queryStudentList";//学生列表(修面)
	/**
	 * This v3 list path is a separate constant from the unversioned paths in the same group, so a
	 * caller chooses the server version by which constant it uses.
	 */
	public static final String checkReadXmCheckStatisticsV3QueryXmCheckList = "check-read/xmCheckStatistics/v3/queryXmCheckList";
	public static final String informateClassGetByUid = "informate/class/getByUid";
	public static final String checkReadQsCheckStatisticsV3QueryQsCheckList = "check-read/qsCheckStatistics/v3/queryQsCheckList";
	public static final String checkReadXmCheckStatisticsQueryXmCheckStatisticsList = "check-read/xmCheckStatistics/queryXmCheckStatisticsList";
	public static final String informatePersonQueryList = "informate/person/queryList";
	public static final String checkReadXmCheckStatisticsQueryXmCheckSearch = "check-read/xmCheckStatistics/queryXmCheckSearch";//修面查询
	public static final String checkReadQsCheckStatisticsQueryQsCheckSearch = "check-read/qsCheckStatistics/queryQsCheckSearch";//签宿查询

	public static final String informatePersonQueryGroup = "informate/person/queryGroup";//查询群人员信息
	public static final String informatePersonQueryDeptAndEmp = "informate/person/queryDeptAndEmp";//查询群人员信息
	public static final String guestAddBlack = "guest/addBlack";//访客添加黑名单

	public static final String informateNoticeAddNoticeAnnouncements = "informate/notice/addNoticeAnnouncements";//发表公告通知
	public static final String informateNoticeQueryPage = "informate/notice/queryPage";//列表
	public static final String informateNoticeGetNoticeAnnouncement = "informate/notice/getNoticeAnnouncement";//详情
	public static final String informateStudentGetByUid = "informate/student/getByUid";//家长端-学生信息查询
	public static final String guestDelBlack = "guest/delBlack";//访客删除黑名单 guest/delBlack



	/**
	 * The reservation endpoints fall under two resources: reserveInfo holds the review actions and
	 * records, and reserveUserStatistics holds the per-activity class lists, statistics and
	 * history.
	 */
	public static final String informateReserveInfoReviewList = "informate/reserveInfo/reviewList";//活动预约审核列表
	public static final String informateReserveInfoReviewReserve = "informate/reserveInfo/reviewReserve";//活动审核处理
	public static final String informateReserveInfoReserveUserDetail = "informate/reserveInfo/reserveUserDetail";//预约历史详情
	public static final String informateReserveInfoReserveReviewRecord = "informate/reserveInfo/reserveReviewRecord";//审核记录
	public static final String informateReserveInfoReviewRevoke = "informate/reserveInfo/reviewRevoke";//活动取消
	public static final String informateReserveUserStatisticsReserveGradeClassList = "informate/reserveUserStatistics/reserveGradeClassList";//根据活动id获取所属年级班级列表
	public static final String informateReserveUserStatisticsQueryReserveUserStatistics = "informate/reserveUserStatistics/queryReserveUserStatistics";//预约重复统计列表
	public static final String informateReserveUserStatisticsReserveUserRecordSuccessList = "informate/reserveUserStatistics/reserveUserRecordSuccessList";//预约历史记录(管理员)

	/**
	 * The message group pairs a permission check and a count lookup with the send path. The count
	 * sits under the school resource rather than the message one.
	 */
	public static final String informateMessageHasPerm = "informate/message/hasPerm";//是否有发短信权限
	public static final String informateMessageQueryPage = "informate/message/queryPage";//可用老师短信列表
	public static final String informateSchoolGetSmsCount = "informate/school/getSmsCount";//可用发短信次数
	public static final String informateMessageSendToStu = "informate/message/sendToStu";//发短信







}
