/*
 * Gathers static launchers that each build an explicit Intent from the calling Activity to one
 * screen class, attach that screen's arguments as string-keyed extras, and start it from the same
 * Activity, so a null Activity fails at once. Launchers that use startActivityForResult send the
 * picked value back to that Activity's onActivityResult, tagged by a request code from
 * IntentRequestCode or, for class choosing, a literal. Extra keys are written as literals here, so
 * renaming one means changing the screen that reads it. The class holds no state, so calls can
 * come in any order.
 */
package com.bravalio.school.sys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bravalio.school.activity.CustomerTopChooseActivity;
import com.bravalio.school.activity.HomeworkAddActivity;
import com.bravalio.school.activity.HomeworkChooseClassActivity;
import com.bravalio.school.activity.HomeworkChooseSubjectActivity;
import com.bravalio.school.activity.HomeworkDetailActivity;
import com.bravalio.school.activity.HomeworkDetailDoneActivity;
import com.bravalio.school.activity.HomeworkDetailFeedbackActivity;
import com.bravalio.school.activity.HomeworkDetailRemindActivity;
import com.bravalio.school.activity.HomeworkRankActivity;
import com.bravalio.school.activity.HomeworkRankCountDetailActivity;
import com.bravalio.school.activity.HomeworkRankTypeListActivity;
import com.bravalio.school.activity.HomeworkScoreActivity;
import com.bravalio.school.activity.HomeworkStatisticsActivity;
import com.bravalio.school.activity.HomeworkStatisticsSubjectActivity;
import com.bravalio.school.activity.HomeworkStatisticsTimeActivity;
import com.bravalio.school.activity.HomeworkStatisticsTimeRangeActivity;
import com.bravalio.school.activity.HomeworkUseTimeListActivity;
import com.bravalio.school.bean.HomeworkInfo;
import com.bravalio.school.bean.HomeworkRankInfo;
import com.bravalio.school.bean.HomeworkStatisticsInfo;
import com.bravalio.school.bean.HomeworkStudentInfo;
import com.bravalio.school.bean.HomeworkStudentStatisticInfo;
import com.bravalio.school.activity.AccessoryActivity;
import com.bravalio.school.activity.AccountAddActivity;
import com.bravalio.school.activity.ChooseClassActivity;
import com.bravalio.school.activity.ChooseColleagueActivity;
import com.bravalio.school.activity.CustomerHome2Act;
import com.bravalio.school.activity.DocumentDetailActivity;
import com.bravalio.school.activity.DocumentDisposeActivity;
import com.bravalio.school.activity.DocumentFileActivity;
import com.bravalio.school.activity.DocumentListActivity;
import com.bravalio.school.activity.DocumentUnProcessListActivity;
import com.bravalio.school.activity.GoodsExchangeActivity;
import com.bravalio.school.activity.IntegralDetailActivity;
import com.bravalio.school.activity.LeaveAllListActivity;
import com.bravalio.school.activity.LeaveApplyActivity;
import com.bravalio.school.activity.LeaveDateDetailActivity;
import com.bravalio.school.activity.LeaveDetailActivity;
import com.bravalio.school.activity.LeaveDisposeActivity;
import com.bravalio.school.activity.LeaveHomeActivity;
import com.bravalio.school.activity.LeaveMyListActivity;
import com.bravalio.school.activity.LeavePersonDetailActivity;
import com.bravalio.school.activity.LeaveReceivedListActivity;
import com.bravalio.school.activity.LeaveStatisticsActivity;
import com.bravalio.school.activity.LeaveTypeDetailActivity;
import com.bravalio.school.activity.MyIntegralActivity;
import com.bravalio.school.activity.NoticeAddActivity;
import com.bravalio.school.activity.NoticeDetail2Act;
import com.bravalio.school.activity.NoticeDetailActivity;
import com.bravalio.school.activity.NoticeListActivity;
import com.bravalio.school.activity.ResetPasswordActivity;
import com.bravalio.school.activity.SendMsgActivity;
import com.bravalio.school.activity.UpdateChildrenPhoneActivity;
import com.bravalio.school.activity.UpdatePasswordActivity;
import com.bravalio.school.activity.UserChooseAccountActivity;
import com.bravalio.school.activity.WageDetailActivity;
import com.bravalio.school.activity.WageListActivity;
import com.bravalio.school.activity.dietary.ChooseComboFoodActivity;
import com.bravalio.school.activity.dietary.ChooseFoodActivity;
import com.bravalio.school.activity.dietary.CookbookManageActivity;
import com.bravalio.school.activity.dietary.DietaryChooseTypeActivity;
import com.bravalio.school.activity.dietary.DietaryManageHomeActivity;
import com.bravalio.school.activity.dietary.FoodAddActivity;
import com.bravalio.school.activity.dietary.SetMealAddActivity;
import com.bravalio.school.base.CommonWebNoHeadActivity;
import com.bravalio.school.base.HomeActivity;
import com.bravalio.school.base.LaunchActivity;
import com.bravalio.school.base.LoginActivity;
import com.bravalio.school.bean.ContactChildBean;
import com.bravalio.school.bean.DocumentInfo;
import com.bravalio.school.bean.InformAnnouncementInfo2Bean;
import com.bravalio.school.bean.IntegralGoods;
import com.bravalio.school.bean.LeaveInfo;
import com.bravalio.school.bean.LeaveStatisticsInfo;
import com.bravalio.school.bean.WageInfo;
import com.bravalio.school.model.mj_attendance.ui.ActionMjAttendHomeActivity;

/**
 * 页面跳转管理
 */

public class ActivityNav {

    /** 启动登录页 */
    public static void startLoginActivity(Activity activity) {
        // No flags are set, so the login screen is pushed on top of the back stack and the calling
        // screen stays beneath it unless the caller finishes itself after this call.
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }


    /** 启动主页 */
    public static void startHomeActivity(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if a HomeActivity is already in the task every screen
        // above it is finished: from a stack Launch, Home, Leave, LeaveDetail the call leaves
        // Launch, Home. Without FLAG_ACTIVITY_SINGLE_TOP, a HomeActivity in standard launch mode
        // is itself finished and recreated rather than reused.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /** 返回启动页 */
    public static void startLaunchActivity(Activity activity){
        Intent intent = new Intent(activity, LaunchActivity.class);
        // Same clearing as the home launcher, aimed at LaunchActivity; if none is left in the task
        // the flag clears nothing and a new LaunchActivity is simply pushed on top of the current
        // stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /** 发短信 */
    public static void startSendMsgActivity(Activity activity) {
        // Plain startActivity with no extras, so the message screen gets nothing from here and no
        // result comes back to the caller.
        Intent intent = new Intent(activity, SendMsgActivity.class);
        activity.startActivity(intent);
    }

    /** 选择同事 */
    public static void startChooseCollleagueActivity(Activity activity) {
        Intent intent = new Intent(activity, ChooseColleagueActivity.class);
        // Started for a result under REQUEST_CHOOSE_PERSON, so whatever ChooseColleagueActivity
        // sets as its result reaches onActivityResult of the Activity passed in, not the code that
        // called this method.
        activity.startActivityForResult(intent, IntentRequestCode.REQUEST_CHOOSE_PERSON);
    }

    /** 选择同事 */
    public static void startChooseCollleagueActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, ChooseColleagueActivity.class);
        // putExtras copies each mapping of the caller's bundle into the intent, which lets callers
        // pass options this class has no parameters for; those key names are then a contract
        // between that caller and ChooseColleagueActivity.
        intent.putExtras(bundle);
        // Same request code as the no-bundle overload, so onActivityResult cannot tell from the
        // code alone which variant opened the picker.
        activity.startActivityForResult(intent, IntentRequestCode.REQUEST_CHOOSE_PERSON);
    }

    /** 选择班级 */
    public static void startChooseClassActivity(Activity activity) {
        Intent intent = new Intent(activity, ChooseClassActivity.class);
        // The request code is the literal 2001 rather than an IntentRequestCode constant, so the
        // caller's onActivityResult has to test for 2001 itself; a constant that happened to share
        // this value would make two results indistinguishable.
        activity.startActivityForResult(intent, 2001);
    }

    /** 文件打开 */
    public static void startAccessoryActivity(Activity activity, String loadUrl, String downloadUrl, String downloadFileName) {
        Intent intent = new Intent(activity, AccessoryActivity.class);
            // The three strings go in as separate extras under their parameter names; putExtra
            // stores a null String as a null mapping, so a missing download name reaches the
            // receiver as null instead of failing here.
            intent.putExtra("loadUrl", loadUrl);
            intent.putExtra("downloadUrl", downloadUrl);
            intent.putExtra("downloadFileName", downloadFileName);
        activity.startActivity(intent);
    }

    /** 通用web页面 */
    public static void startCommonWebNoHeadActivity(Activity activity, String webUrl){
        Intent intent = new Intent(activity, CommonWebNoHeadActivity.class);
            // The URL is forwarded unchanged, with no parsing or check, so any encoding or scheme
            // handling is left to the web screen.
            intent.putExtra("webUrl", webUrl);
        activity.startActivity(intent);
    }

    /** 更换家长手机号 */
    public static void startUpdateChildrenPhoneActivity(Activity activity, ContactChildBean.ListBean memberInfo){
        Intent intent = new Intent(activity, UpdateChildrenPhoneActivity.class);
            // The whole list entry, not just an id, travels under "memberInfo", so the bean type
            // must fit one of putExtra's object overloads, such as Serializable or Parcelable, for
            // this line to compile.
            intent.putExtra("memberInfo", memberInfo);
        activity.startActivity(intent);
    }

    /** 公文办理 */
    public static void startDocumentListActivity(Activity activity){
        // Opens the document list with no extras; the unprocessed list below is a separate screen
        // rather than an option on this one.
        Intent intent = new Intent(activity, DocumentListActivity.class);
        activity.startActivity(intent);
    }

    public static void startDocumentUnProcessListActivity(Activity activity){
        Intent intent = new Intent(activity, DocumentUnProcessListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Detail, file and dispose screens all take the same DocumentInfo under "docDetail", so a
     * change to that key or bean touches the three launchers and the three receiving screens
     * together.
     */
    public static void startDocumentDetailActivity(Activity activity, DocumentInfo docDetail){
        Intent intent = new Intent(activity, DocumentDetailActivity.class);
        intent.putExtra("docDetail", docDetail);
        activity.startActivity(intent);
    }

    public static void startDocumentFileActivity(Activity activity, DocumentInfo docDetail){
        Intent intent = new Intent(activity, DocumentFileActivity.class);
        intent.putExtra("docDetail", docDetail);
        activity.startActivity(intent);
    }

    /**
     * Dispose is started without a result, so the screen that opened it gets no onActivityResult
     * callback when it closes.
     */
    public static void startDocumentDisposeActivity(Activity activity, DocumentInfo docDetail){
        Intent intent = new Intent(activity, DocumentDisposeActivity.class);
        intent.putExtra("docDetail", docDetail);
        activity.startActivity(intent);
    }

    /** 通知公告*/
    public static void startNoticeListActivity(Activity activity){
        Intent intent = new Intent(activity, NoticeListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * NoticeDetail2Act takes the announcement as a String, while NoticeDetailActivity below takes
     * a RecordsBean, both under "announcementInfo"; each receiver has to read the type its own
     * launcher wrote.
     */
    public static void startNoticeDetail2Activity(Activity activity, String announcementInfo){
        Intent intent = new Intent(activity, NoticeDetail2Act.class);
        intent.putExtra("announcementInfo", announcementInfo);
        // Both notice detail screens return under REQUEST_NOTICE_LOOK, so the caller's
        // onActivityResult sees the same code whichever of the two finished.
        activity.startActivityForResult(intent, IntentRequestCode.REQUEST_NOTICE_LOOK);
    }

    public static void startNoticeDetailActivity(Activity activity, InformAnnouncementInfo2Bean.RecordsBean announcementInfo){
        Intent intent = new Intent(activity, NoticeDetailActivity.class);
        intent.putExtra("announcementInfo", announcementInfo);
        activity.startActivityForResult(intent, IntentRequestCode.REQUEST_NOTICE_LOOK);
    }

    /**
     * No request code here, so the caller receives no onActivityResult callback when the add
     * screen closes.
     */
    public static void startNoticeAddActivity(Activity activity){
        Intent intent = new Intent(activity, NoticeAddActivity.class);
        activity.startActivity(intent);
    }

    /** 人员工资列表 */
    public static void startWageListActivity(Activity activity){
        Intent intent = new Intent(activity, WageListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Only the detail side of the wage pair carries data; the list screen above is started with no
     * extras.
     */
    public static void startWageDetailActivity(Activity activity, WageInfo wageInfo){
        Intent intent = new Intent(activity, WageDetailActivity.class);
        intent.putExtra("wageInfo", wageInfo);
        activity.startActivity(intent);
    }

    /** 重置登录密码 */
    public static void startResetPwdActivity(Activity activity){
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        activity.startActivity(intent);
    }

    public static void startUpdatePwdActivity(Activity activity){
        Intent intent = new Intent(activity, UpdatePasswordActivity.class);
        activity.startActivity(intent);
    }

    /** 切换账号 */
    public static void startUserAccountActivity(Activity activity){
        Intent intent = new Intent(activity, UserChooseAccountActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Started without a result, so the screen that calls this gets no callback when the add screen
     * closes.
     */
    public static void startAccountAddActivity(Activity activity){
        Intent intent = new Intent(activity, AccountAddActivity.class);
        activity.startActivity(intent);
    }

    /** 考勤 */
    public static void startAttendHomeActivity(Activity activity){
        // The attendance home comes from the model.mj_attendance.ui package but is started like
        // the other screens, with no extras.
        Intent intent = new Intent(activity, ActionMjAttendHomeActivity.class);
        activity.startActivity(intent);
    }

    /***请假**/
    public static void startLeaveHomeActivity(Activity activity) {
        // Entry to the leave screens; this and the apply, received, my and all list launchers pass
        // no extras and ask for no result.
        Intent intent = new Intent(activity, LeaveHomeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 发起请假
     *
     * @param activity 当前activity
     */
    public static void startLeaveApplyActivity(Activity activity) {
        Intent intent = new Intent(activity, LeaveApplyActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 接收到的请假审批(待批复已批复)
     *
     * @param activity 当前activity
     */
    public static void startLeaveReceivedListActivity(Activity activity) {
        Intent intent = new Intent(activity, LeaveReceivedListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 我的请假
     *
     * @param activity 当前activity
     */
    public static void startLeaveMyListActivity(Activity activity) {
        Intent intent = new Intent(activity, LeaveMyListActivity.class);
        activity.startActivity(intent);
    }

    /***
     * 所有请假（教师发生的请假）
     *
     * @param activity 当前activity
     */
    public static void startLeaveAllListActivity(Activity activity) {
        Intent intent = new Intent(activity, LeaveAllListActivity.class);
        activity.startActivity(intent);
    }

    /***
     * 请假详情
     *
     * @param activity 当前activity
     * @param leaveInfo leaveInfo
     */
    public static void startLeaveDetailActivity(Activity activity, LeaveInfo leaveInfo) {
        Intent intent = new Intent(activity, LeaveDetailActivity.class);
        // LeaveInfo goes under "leaveInfo"; the dispose launcher below writes the same key and
        // type.
        intent.putExtra("leaveInfo", leaveInfo);
        activity.startActivity(intent);
    }

    /***
     * 批复请假
     *
     * @param activity 当前activity
     * @param leaveInfo leaveInfo
     */
    public static void startLeaveDisposeActivity(Activity activity, LeaveInfo leaveInfo) {
        Intent intent = new Intent(activity, LeaveDisposeActivity.class);
        intent.putExtra("leaveInfo", leaveInfo);
        // Plain startActivity, so the screen that opened dispose is not told through
        // onActivityResult when it closes.
        activity.startActivity(intent);
    }

    /***
     * 请假统计
     *
     * @param activity 当前activity
     */
    public static void startLeaveStatisticsHomeActivity(Activity activity) {
        Intent intent = new Intent(activity, LeaveStatisticsActivity.class);
        activity.startActivity(intent);
    }

    /***
     * 请假人员统计
     *
     * @param activity 当前activity
     * @param leaveStatisticsInfo leaveStatisticsInfo
     */
    public static void startLeavePersonDetailActivity(Activity activity, LeaveStatisticsInfo leaveStatisticsInfo) {
        Intent intent = new Intent(activity, LeavePersonDetailActivity.class);
        // The three statistics launchers also write under "leaveInfo", but the value is a
        // LeaveStatisticsInfo, not a LeaveInfo; a receiver reading that key has to cast to the
        // bean its own launcher sent.
        intent.putExtra("leaveInfo", leaveStatisticsInfo);
        activity.startActivity(intent);
    }

    /***
     * 时间统计
     *
     * @param activity 当前activity
     * @param leaveStatisticsInfo leaveStatisticsInfo
     */
    public static void startLeaveDateDetailActivity(Activity activity, LeaveStatisticsInfo leaveStatisticsInfo) {
        Intent intent = new Intent(activity, LeaveDateDetailActivity.class);
        // Same key and bean as the person launcher; only the target screen differs.
        intent.putExtra("leaveInfo", leaveStatisticsInfo);
        activity.startActivity(intent);
    }

    /***
     * 请假类型统计
     *
     * @param activity 当前activity
     * @param leaveStatisticsInfo leaveStatisticsInfo
     */
    public static void startLeaveTypeDetailActivity(Activity activity, LeaveStatisticsInfo leaveStatisticsInfo) {
        Intent intent = new Intent(activity, LeaveTypeDetailActivity.class);
        // Third launcher with the LeaveStatisticsInfo under "leaveInfo" pairing, aimed at
        // LeaveTypeDetailActivity.
        intent.putExtra("leaveInfo", leaveStatisticsInfo);
        activity.startActivity(intent);
    }

    /**
     * 个人积分
     * */
    public static void startMyIntegralActivity(Activity activity){
        // Among the points screens only the goods exchange launcher carries data; this one and the
        // detail one pass nothing.
        Intent intent = new Intent(activity, MyIntegralActivity.class);
        activity.startActivity(intent);
    }

    /** 积分兑换明细 */
    public static void startIntegralDetailActivity(Activity activity){
        Intent intent = new Intent(activity, IntegralDetailActivity.class);
        activity.startActivity(intent);
    }

    public static void startGoodsExchangeActivity(Activity activity, IntegralGoods goodsInfo){
        Intent intent = new Intent(activity, GoodsExchangeActivity.class);
            // The goods bean goes under "goodsInfo" and must fit one of putExtra's object
            // overloads to compile, as with the other bean launchers.
            intent.putExtra("goodsInfo", goodsInfo);
        activity.startActivity(intent);
    }

    public static void startCustomerHomeAct2(Activity activity){
        Intent intent = new Intent(activity, CustomerHome2Act.class);
        activity.startActivity(intent);
    }

    /**
     * Entry to the dietary screens; the home, cookbook and both add launchers start plain, while
     * the food type, food and combo pickers ask for results.
     */
    public static void startDietaryManageHomeActivity(Activity activity) {
        Intent intent = new Intent(activity, DietaryManageHomeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 食谱管理
     *
     * @param activity 当前activity
     */
    public static void startCookBookManageHomeActivity(Activity activity) {
        Intent intent = new Intent(activity, CookbookManageActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 套餐添加
     *
     * @param activity 当前activity
     */
    public static void startSetMealAddActivity(Activity activity) {
        Intent intent = new Intent(activity, SetMealAddActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 菜品添加
     *
     * @param activity 当前activity
     */
    public static void startFoodAddActivity(Activity activity) {
        Intent intent = new Intent(activity, FoodAddActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 食物类型选择
     *
     * @param activity 当前activity
     */
    public static void startFoodTypeActivity(Activity activity) {
        Intent intent = new Intent(activity, DietaryChooseTypeActivity.class);
        // Each picker passes a different IntentRequestCode constant, so a caller that opens more
        // than one can branch on the request code in onActivityResult; that works only while the
        // constants hold different values.
        activity.startActivityForResult(intent, IntentRequestCode.REQUEST_CHOOSE_FOOD_TYPE);
    }

    /**
     * 选择菜品
     *
     * @param activity 当前activity
     */
    public static void startChooseFoodActivity(Activity activity) {
        Intent intent = new Intent(activity, ChooseFoodActivity.class);
        activity.startActivityForResult(intent, IntentRequestCode.REQUEST_CHOOSE_FOOD);
    }

    /**
     * 选择套餐
     *
     * @param activity 当前activity
     */
    public static void startChooseComboFoodActivity(Activity activity) {
        Intent intent = new Intent(activity, ChooseComboFoodActivity.class);
        activity.startActivityForResult(intent, IntentRequestCode.REQUEST_CHOOSE_COMBOFOOD);
    }


    /**
     * Screens without arguments get an inline Intent; launchers with data build the Intent first
     * so the extras are in place before startActivity, since extras added afterwards would not
     * reach the started screen.
     */
    public static void startHomeworkAddActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HomeworkAddActivity.class));
    }

    /**
     * Detail, remind and score screens read a HomeworkInfo under "homeworkInfo".
     */
    public static void startHomeworkDetailActivity(Activity activity, HomeworkInfo info) {
        Intent intent = new Intent(activity, HomeworkDetailActivity.class);
        intent.putExtra("homeworkInfo", info);
        activity.startActivity(intent);
    }

    /**
     * Same key and bean as the detail launcher, so the remind screen receives the whole
     * HomeworkInfo rather than an id.
     */
    public static void startHomeworkDetailRemindActivity(Activity activity, HomeworkInfo info) {
        Intent intent = new Intent(activity, HomeworkDetailRemindActivity.class);
        intent.putExtra("homeworkInfo", info);
        activity.startActivity(intent);
    }

    /**
     * Done and feedback screens read a HomeworkStudentInfo under "homeworkStudentInfo".
     */
    public static void startHomeworkDetailDoneActivity(Activity activity, HomeworkStudentInfo info) {
        Intent intent = new Intent(activity, HomeworkDetailDoneActivity.class);
        intent.putExtra("homeworkStudentInfo", info);
        activity.startActivity(intent);
    }

    /**
     * Writes the same key and bean as the done launcher; only the target screen differs.
     */
    public static void startHomeworkDetailFeedbackActivity(Activity activity, HomeworkStudentInfo info) {
        Intent intent = new Intent(activity, HomeworkDetailFeedbackActivity.class);
        intent.putExtra("homeworkStudentInfo", info);
        activity.startActivity(intent);
    }

    /**
     * Third writer of "homeworkInfo", with detail and remind; renaming that key means changing all
     * three receiving screens.
     */
    public static void startHomeworkScoreActivity(Activity activity, HomeworkInfo homeworkInfo) {
        Intent intent = new Intent(activity, HomeworkScoreActivity.class);
        intent.putExtra("homeworkInfo", homeworkInfo);
        activity.startActivity(intent);
    }

    /**
     * No extras are sent to the subject picker, so nothing chosen earlier is passed to it.
     */
    public static void startHomeworkChooseSubjectActivity(Activity activity) {
        // Request code 1301 is for the subject pick. The class pick that follows uses 1302, so one
        // caller can handle both.
        activity.startActivityForResult(new Intent(activity, HomeworkChooseSubjectActivity.class), IntentRequestCode.REQUEST_HOMEWORK_CHOOSE_SUBJECT);
    }

    /**
     * The chosen subject id goes with the request so the class list can depend on it. Result code
     * 1302.
     */
    public static void startHomeworkChooseClassActivity(Activity activity,String homeworkSubjectId) {
        Intent intent = new Intent(activity, HomeworkChooseClassActivity.class);
        intent.putExtra("homeworkSubjectId", homeworkSubjectId);
        activity.startActivityForResult(intent, IntentRequestCode.REQUEST_HOMEWORK_CHOOSE_CLASS);
    }

    /**
     * Statistics and rank entries start with no extras; the screens reached from them receive
     * beans and time strings.
     */
    public static void startHomeworkStatisticsActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HomeworkStatisticsActivity.class));
    }

    /**
     * The key is "homeworkStatisticsInfo", which differs from the parameter name statisticsInfo.
     */
    public static void startHomeworkStatisticsSubjectActivity(Activity activity, HomeworkStatisticsInfo statisticsInfo) {
        Intent intent = new Intent(activity, HomeworkStatisticsSubjectActivity.class);
        intent.putExtra("homeworkStatisticsInfo", statisticsInfo);
        activity.startActivity(intent);
    }

    public static void startHomeworkRankActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HomeworkRankActivity.class));
    }

    /**
     * The key is "homeworkRankCountInfo", not a key derived from the method name. startTime and
     * endTime are passed as strings, unparsed, so the receiver must expect the caller's format.
     */
    public static void startHomeworkCountDetailActivity(Activity activity, HomeworkRankInfo info, String startTime, String endTime) {
        Intent intent = new Intent(activity, HomeworkRankCountDetailActivity.class);
        intent.putExtra("homeworkRankCountInfo", info);
        // startTime and endTime are both String, so a call site that swaps them still compiles and
        // the receiver gets the range reversed.
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        activity.startActivity(intent);
    }

    /**
     * These six extras match those of startHomeworkStatisticsTimeRangeActivity key for key. Only
     * the target screen differs.
     */
    public static void startHomeworkRankTypeListActivity(Activity activity, HomeworkStudentStatisticInfo info, String homeworkListType, String homeworkListTypeNum, String startTime, String endTime) {
        Intent intent = new Intent(activity, HomeworkRankTypeListActivity.class);
        // The key spells "homeworkStudentStatisticsInfo" with "Statistics", while the bean class
        // is HomeworkStudentStatisticInfo; receivers must use the key exactly as written here.
        intent.putExtra("homeworkStudentStatisticsInfo", info);
        intent.putExtra("homeworkListType", homeworkListType);
        // homeworkListTypeNum travels as a String, not a number, so the receiver must parse it
        // before any arithmetic.
        intent.putExtra("homeworkListTypeNum", homeworkListTypeNum);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        activity.startActivity(intent);
    }

    /**
     * Of the student statistics launchers, this one sends only the bean, with no list type and no
     * time range.
     */
    public static void startHomeworkUseTimeActivity(Activity activity, HomeworkStudentStatisticInfo info) {
        Intent intent = new Intent(activity, HomeworkUseTimeListActivity.class);
        intent.putExtra("homeworkStudentStatisticsInfo", info);
        activity.startActivity(intent);
    }

    /**
     * Sends the bean plus the time range, without the two list type fields that the rank type and
     * time range launchers add.
     */
    public static void startHomeworkStatisticsTimeActivity(Activity activity, HomeworkStudentStatisticInfo info, String startTime, String endTime) {
        Intent intent = new Intent(activity, HomeworkStatisticsTimeActivity.class);
        intent.putExtra("homeworkStudentStatisticsInfo", info);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        activity.startActivity(intent);
    }

    /**
     * Forwards the time strings as received, with no check that startTime comes before endTime or
     * that either is set.
     */
    public static void startHomeworkStatisticsTimeRangeActivity(Activity activity, HomeworkStudentStatisticInfo info, String homeworkListType, String homeworkListTypeNum, String startTime, String endTime) {
        Intent intent = new Intent(activity, HomeworkStatisticsTimeRangeActivity.class);
        intent.putExtra("homeworkStudentStatisticsInfo", info);
        intent.putExtra("homeworkListType", homeworkListType);
        intent.putExtra("homeworkListTypeNum", homeworkListTypeNum);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        activity.startActivity(intent);
    }

    /**
     * Asks for a result with no extras; the choice comes back to the caller's onActivityResult.
     */
    public static void startCustomerTopChooseActivity(Activity activity) {
        // Request code 1401 identifies the customer top-choose result.
        activity.startActivityForResult(new Intent(activity, CustomerTopChooseActivity.class), IntentRequestCode.REQUEST_MODULE_CHOOSE_TOP);
    }
}
