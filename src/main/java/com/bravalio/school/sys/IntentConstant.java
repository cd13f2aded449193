/*
 * Holds the package's shared String constants as public static fields, with no methods and nothing
 * to instantiate. Almost all are final literals: mostly short camelCase or snake_case identifiers,
 * plus one date pattern. Only SP_NAME and IS_CONFIRM_TERM are not final, and the second is built
 * from the first during class initialization. Several constants share a value, or hold a value
 * spelled differently from the constant's name, so code that matches a literal must use the value,
 * not the name.
 */
package com.bravalio.school.sys;

public class IntentConstant {

	/**
	 * No other field in this class reads another field except IS_CONFIRM_TERM, which is built from
	 * this one, so this initializer must stay above it. Moved below, the concatenation would not
	 * compile, or would read null through a qualified reference.
	 */
	public static String  SP_NAME = "com.bravalio.school";
	
	/**
	 * This is computed once, when the class initializes, as "com.bravalio.school_is_confirm_term".
	 * SP_NAME is not final, but assigning it later does not change this value.
	 */
	public static String  IS_CONFIRM_TERM = SP_NAME + "_is_confirm_term";
	public static final String TABLE_UID = "tableUid";
	/**
	 * Compared as the exact string "Y"; under String.equals a lowercase "y" does not equal it.
	 */
	public static final String YES = "Y";
	public static final String NO_EDIT = "no_edit";
	public static final String FLAG = "flag";
	public static final String TERMINATION = "termination";
	public static final String LOAD_URL = "loadUrl";
	public static final String MODEL_ID = "modelId";
	public static final String WEB_URL = "webUrl";
	public static final String WEB_VIEW_URL = "webViewUrl";
	public static final String BROADCAST_REFRESH = "refresh";
	public static final String BROADCAST_MODULE = "module";
	public static final String HOME_INFO = "homeInfo";
	public static final String MASTER = "masterInfo";
	public static final String GOODS_INFO = "goodsInfo";
	public static final String WAGE_INFO ="wageInfo";
	public static final String MEMBER_INFO = "memberInfo";
	public static final String MEMBER_IDS = "memberIds";
	public static final String PHOTO_TYPE = "photoType";
	public static final String PLATE_ID = "plateId";
	/**
	 * The value starts with a capital D, unlike most camelCase values here. String comparison is
	 * case-sensitive, so "dormitoryId" would be a different key. AREA_ID, DORMITORY_NAME and
	 * TYPE_LIST use the same capitalized style.
	 */
	public static final String DORMITORY_ID = "DormitoryId";
	public static final String DATA_ID = "dataId";
	/**
	 * Uses the underscore form data_type, while DATA_ID next to it is camelCase. Values in this
	 * class mix both styles, so each must be copied exactly.
	 */
	public static final String DATA_TYPE = "data_type";
	public static final String IMG_URL = "imgUrl";
	public static final String PHOTO_POSITION = "photoPosition";
	public static final String PHOTO_LIST ="photoList";
	public static final String TITLE = "title";
	public static final String PLATE_NAME = "plateName";
	public static final String CREATOR = "creator";
	public static final String CONTENT = "content";
	public static final String IMAGE_URL = "imageUrl";
	public static final String RB = "rb";
	public static final String CHOOSE_PERSON = "choosePerson";
	public static final String CHOOSE_PERSONS = "choosePersons";
	public static final String CHOOSE_WATCH = "chooseWatch";
	public static final String MESSAGE_INFO = "messageInfo";
	public static final String CHOOSE_CLASS_IDS = "chooseClassIds";
	public static final String CHOOSE_GROUP_IDS = "chooseGroupIds";
	public static final String CHAT_DATA = "chatData";
	public static final String RULES = "rules";
	public static final String TICKET_ID = "ticketId";
	public static final String PERSON_SCHEDUBLE_INFO = "PersonSchedubleInfo";
	public static final String OPTION = "option";
	public static final String HOME_INDEX = "homeIndex";
	public static final String WORK_ID = "workId";
	public static final String IDENTITY = "identity";
	public static final String DATEPICKER_TAG = "datepicker";

	public static final String START = "start";
	public static final String QUN_ID = "qunId";
	public static final String QUN_GROUP_ID = "qunGroupId";
	public static final String QUN_GROUP_NAME = "qunGroupName";
	public static final String REFRESH_QUN_LIST = "refreshQunList";
	public static final String MAILINFO = "mailInfo";
	public static final String DOWNLOAD_FILE_NAME = "downloadFileName";
	public static final String DOWNLOAD_URL = "downloadUrl";
	public static final String ANNOUCEMENTID = "announcementId";
	public static final String ANNOUCEMENT_INFO = "announcementInfo";
	public static final String TEMPLET_INFO = "templetInfo";
	public static final String CHOOSE_TYPE = "chooseType";
	public static final String CHOOSE_TYPE_GRADE = "chooseTypeGrade";
	public static final String CHOOSE_TYPE_CLAZZ = "chooseTypeClazz";
	public static final String CHOOSE_TYPE_PERSON = "chooseTypePerson";
	public static final String PRODUCT_INFO = "productInfo";
	public static final String PRODUCT_ID = "productId";
	public static final String PRODUCT_TYPE = "productType";
	public static final String SCORE = "score";
	public static final String ADDRESS_INFO = "addressInfo";
	public static final String DORMITORY_NAME = "DormitoryName";
	public static final String GRADE_ID = "gradeId";
	public static final String CLASS_ID = "classId";
	public static final String GROUP_ID = "groupId";
	public static final String AREA_ID = "AreaId";
	public static final String FOOD_TYPE_INFO = "foodTypeInfo";
	public static final String FOOD_INFO_LIST = "foodInfoList";
	public static final String COMBOFOOD_INFO_LIST = "combofoodInfoList";
	public static final String HOMEWORK_SUBJECT_INFO = "homeworkSubjectInfo";
	public static final String HOMEWORK_CLASS_INFO = "homeworkClassInfo";
	public static final String HOMEWORK_SUBJECT_ID = "homeworkSubjectId";
	public static final String HOMEWORK_INFO = "homeworkInfo";
	public static final String HOMEWORK_STATISTICS_INFO = "homeworkStatisticsInfo";
	public static final String HOMEWORK_LIST_TYPE = "homeworkListType";
	public static final String HOMEWORK_LIST_TYPE_NUM = "homeworkListTypeNum";
	public static final String HOMEWORK_STUDENT_STATISTICS_INFO = "homeworkStudentStatisticsInfo";
	public static final String HOMEWORK_STUDENT_INFO = "homeworkStudentInfo";
	public static final String HOMEWORK_RANK_COUNT_INFO = "homeworkRankCountInfo";
	/**
	 * Distinct from CHECK_ID further down: this value is "checkUid" and that one is "checkId".
	 */
	public static final String CHECKUID = "checkUid";
	/**
	 * Holds the same string as CHECK_TYPE below, so the two constants are interchangeable: a value
	 * written under one is read back under the other.
	 */
	public static final String CHECKTYPE = "checkType";
	public static final String STUDENT_ALL_NUMBER = "studentAllNumber";
	public static final String ABNORMAL_TYPE = "abnormalType";
	public static final String ABNORMAL_NUMBER = "abnormalNumber";
	public static final String CHECK_TYPE = "checkType";
	public static final String CHECK_NUM = "checkNum";
	/**
	 * The four STATIS_* values carry a dietaryStatis prefix that the constant names lack. Left and
	 * right each get a begin and an end value, four distinct strings in all.
	 */
	public static final String STATIS_LEFT_BEGIN_TIME ="dietaryStatisLeftBeginTime";
	public static final String STATIS_LEFT_END_TIME ="dietaryStatisLeftEndTime";
	public static final String STATIS_RIGHT_BEGIN_TIME ="dietaryStatisRightBeginTime";
	public static final String STATIS_RIGHT_END_TIME ="dietaryStatisRightEndTime";
	public static final String CLASS_NAME = "className";
	public static final String DISCUSSION_GROUP_MEMBER = "discussionGroup";
	public static final String CHOOSE_CLASS_NAME = "chooseClassName";
	public static final String PR_ID = "prId";
	public static final String  ALBUM_ID = "albumId";
	public static final String  ALBUM_TITLE = "albumTitle";
	public static final String  ALBUM_COVER = "albumCover";
	public static final String  WATCH_INFO_INDEX = "watchInfoIndex";
	public static final String  LEAVE_INFO = "leaveInfo";
	public static final String  EXAM_FILE_LIST = "examFileList";
	public static final String  NEWS_ID = "newsId";
	public static final String  REPAIRS_ID = "repairsId";
	/**
	 * REPAIR_STATE through REPAIR_DUTY_ID switch to snake_case values, while REPAIRS_ID just above
	 * is camelCase.
	 */
	public static final String  REPAIR_STATE = "repair_state";
	public static final String  REPAIR_OPTION = "repair_option";
	public static final String  REPAIR_CURRENT_PAGER = "repair_current_pager";
	public static final String  REPAIR_DUTY_ID = "repair_duty_id";
	public static final String  TYPE_LIST = "TypeList";
	public static final String  CT_ID = "ctId";
	public static final String  INFORM_ID = "informId";
	public static final String  PLATE_TYPE = "plateType";
	public static final String  EMAIL_ID = "emId";
	public static final String  SID = "sId";
	public static final String  SNAME = "sName";
	public static final String  CHECK_ID = "checkId";
	public static final String  UID = "uid";
	public static final String  START_TIME = "startTime";
	public static final String END_TIME = "endTime";
	public static final String VACATE_ID = "vacate_id";
	public static final String  TIME = "time";
	public static final String  STATE = "state";
	public static final String  STU_ID = "stuId";
	public static final String  SCHID = "schId";
	/**
	 * The value is "newType", not the "newsType" the name suggests, so lookups by literal must use
	 * this spelling.
	 */
	public static final String  NEWS_TYPE = "newType";
	public static final String  SCHOOLCALENDAR_INFO ="SchoolCalendarInfo";
	/**
	 * Named like a type, but holds the plain value "scId", which is distinct from
	 * SCHOOLCALENDAR_INFO above.
	 */
	public static final String SchoolCalendar = "scId";
	public static final String TERM_STR = "term_str";
	/**
	 * A date pattern, not a key. In the standard Java date-formatting letters, yyyy is the
	 * four-digit year, MM the two-digit month and dd the two-digit day, joined by hyphens.
	 * Lowercase mm would mean minutes instead.
	 */
	public static final String FORMAT_DATE_STR = "yyyy-MM-dd";
	public static final String SUBJECT = "subject";
	public static final String WATCH_PLAN_ID = "watchPlanId";
	public static final String WATCH_INFO = "watchInfo";
	public static final String DOC_CONTENT_URL = "docContentUrl";
	public static final String DOC_ID = "docId";
	public static final String DOCUMENT_DETAIL = "docDetail";
	public static final String MODULE_INFO = "moduleInfo";
	public static final String STUDENT_ID = "student_id";
	public static final String STUDENT_NAME = "student_name";
	public static final String SUBJECT_ID = "subject_id";
	public static final String FLOOR_NUM = "floor_num";
	public static final String TEMP_ID = "tempId";
	public static final String VAL_TYPE = "val_type";
	/**
	 * The constant is named GRADE, but its value is "subject_grade", which differs from both
	 * GRADE_ID ("gradeId") and GRADE_LIST, so match by value, not by name.
	 */
	public static final String GRADE = "subject_grade";
	public static final String GRADE_LIST = "grade_list";
	public static final String GRADE_SELECT_INDEX = "grade_select_index";
	public static final String SUBJECT_TITLE = "subject_title";
	public static final String FILE_PARENT_ID = "fileParentId";
	/**
	 * Snake_case like GRADE_LIST, unlike CHOOSE_CLASS_IDS and the other camelCase class values.
	 */
	public static final String CLAZZ_LIST = "clazz_list";
}
