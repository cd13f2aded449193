/*
 * Opens the app's screens from one place. Each helper builds an explicit Intent that names one
 * target activity class, and may add extras under fixed string keys. It then calls either
 * startActivity or startActivityForResult with a fixed request code. Results come back to the
 * onActivityResult of the Activity that was passed in, so that caller must check for the same code
 * numbers used here. The helpers keep no state and do not depend on one another, so they can be
 * called in any order.
 */
package com.galvavia.school.sys;

import android.app.Activity;
import android.content.Intent;

import com.galvavia.school.activity.AccessoryActivity;
import com.galvavia.school.activity.AccountAddActivity;
import com.galvavia.school.activity.ChooseClassActivity;
import com.galvavia.school.activity.ChooseColleagueActivity;
import com.galvavia.school.activity.ChoosePersonActivity;
import com.galvavia.school.activity.CustomerHomeActivity;
import com.galvavia.school.activity.CustomerTopChooseActivity;
import com.galvavia.school.activity.DayTaskActivity;
import com.galvavia.school.activity.DocumentDetailActivity;
import com.galvavia.school.activity.DocumentDisposeActivity;
import com.galvavia.school.activity.DocumentFileActivity;
import com.galvavia.school.activity.DocumentListActivity;
import com.galvavia.school.activity.DocumentUnProcessListActivity;
import com.galvavia.school.activity.GoodsExchangeActivity;
import com.galvavia.school.activity.HomeworkAddActivity;
import com.galvavia.school.activity.HomeworkChooseClassActivity;
import com.galvavia.school.activity.HomeworkChooseSubjectActivity;
import com.galvavia.school.activity.HomeworkDetailActivity;
import com.galvavia.school.activity.HomeworkDetailDoneActivity;
import com.galvavia.school.activity.HomeworkDetailFeedbackActivity;
import com.galvavia.school.activity.HomeworkDetailRemindActivity;
import com.galvavia.school.activity.HomeworkHomeActivity;
import com.galvavia.school.activity.HomeworkRankActivity;
import com.galvavia.school.activity.HomeworkRankCountDetailActivity;
import com.galvavia.school.activity.HomeworkRankTypeListActivity;
import com.galvavia.school.activity.HomeworkScoreActivity;
import com.galvavia.school.activity.HomeworkStatisticsActivity;
import com.galvavia.school.activity.HomeworkStatisticsSubjectActivity;
import com.galvavia.school.activity.HomeworkStatisticsTimeActivity;
import com.galvavia.school.activity.HomeworkStatisticsTimeRangeActivity;
import com.galvavia.school.activity.HomeworkUseTimeListActivity;
import com.galvavia.school.activity.IntegralDetailActivity;
import com.galvavia.school.activity.LeaveAllListActivity;
import com.galvavia.school.activity.LeaveApplyActivity;
import com.galvavia.school.activity.LeaveDateDetailActivity;
import com.galvavia.school.activity.LeaveDetailActivity;
import com.galvavia.school.activity.LeaveDisposeActivity;
import com.galvavia.school.activity.LeaveHomeActivity;
import com.galvavia.school.activity.LeaveMyListActivity;
import com.galvavia.school.activity.LeavePersonDetailActivity;
import com.galvavia.school.activity.LeaveReceivedListActivity;
import com.galvavia.school.activity.LeaveStatisticsActivity;
import com.galvavia.school.activity.LeaveTypeDetailActivity;
import com.galvavia.school.activity.MyIntegralActivity;
import com.galvavia.school.activity.NoticeAddActivity;
import com.galvavia.school.activity.NoticeDetail2Act;
import com.galvavia.school.activity.NoticeListActivity;
import com.galvavia.school.activity.ResetPasswordActivity;
import com.galvavia.school.activity.SendMsgActivity;
import com.galvavia.school.activity.UpdateChildrenPhoneActivity;
import com.galvavia.school.activity.UpdatePasswordActivity;
import com.galvavia.school.activity.UserChooseAccountActivity;
import com.galvavia.school.activity.WageDetailActivity;
import com.galvavia.school.activity.WageListActivity;
import com.galvavia.school.activity.dietary.ChooseComboFoodActivity;
import com.galvavia.school.activity.dietary.ChooseFoodActivity;
import com.galvavia.school.activity.dietary.CookbookManageActivity;
import com.galvavia.school.activity.dietary.DietaryChooseTypeActivity;
import com.galvavia.school.activity.dietary.DietaryManageHomeActivity;
import com.galvavia.school.activity.dietary.FoodAddActivity;
import com.galvavia.school.activity.dietary.SetMealAddActivity;
import com.galvavia.school.base.CommonWebNoHeadActivity;
import com.galvavia.school.base.HomeActivity;
import com.galvavia.school.base.LaunchActivity;
import com.galvavia.school.base.LoginActivity;
import com.galvavia.school.bean.ContactChildBean;
import com.galvavia.school.bean.DocumentInfo;
import com.galvavia.school.bean.HomeworkInfo;
import com.galvavia.school.bean.HomeworkRankInfo;
import com.galvavia.school.bean.HomeworkStatisticsInfo;
import com.galvavia.school.bean.HomeworkStudentInfo;
import com.galvavia.school.bean.HomeworkStudentStatisticInfo;
import com.galvavia.school.bean.IntegralGoods;
import com.galvavia.school.bean.LeaveInfo;
import com.galvavia.school.bean.LeaveStatisticsInfo;
import com.galvavia.school.bean.WageInfo;
import com.galvavia.school.model.mj_attendance.ui.ActionMjAttendHomeActivity;

/**
 * Each static helper uses the passed Activity twice: as the Context for the explicit Intent and as
 * the component that starts the target. The key strings given to putExtra must match the ones the
 * target uses to read them. Bean arguments must implement Serializable or Parcelable, or the
 * putExtra overload used would not compile.
 */
public class ActivityNav {

    public static void startLoginActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void startHomeActivity(Activity activity) {
        // setFlags replaces any flags already on the intent rather than adding to them, so
        // FLAG_ACTIVITY_CLEAR_TOP is the only flag this intent carries; screens below HomeActivity
        // in the task are left in place.
        Intent intent = new Intent(activity, HomeActivity.class);
        // 清除掉HomeActivity之上打开的所有页面
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void startLaunchActivity(Activity activity) {
        // Same pattern as startHomeActivity but targets LaunchActivity, so clearing stops at the
        // launch screen instead of the home screen.
        Intent intent = new Intent(activity, LaunchActivity.class);
        // 清除掉LaunchActivity之上打开的所有页面
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void startSendMsgActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SendMsgActivity.class));
    }

    public static void startChooseCollleagueActivity(Activity activity) {
        // Request code 2001 is shared with the person and class choosers below. When the result
        // arrives, the caller sees the same code whichever of the three was opened. A caller that
        // opens more than one of them must tell them apart by its own state.
        activity.startActivityForResult(new Intent(activity, ChooseColleagueActivity.class), 2001);
    }

    public static void startChoosePersonActivity(Activity activity) {
        // Uses the same 2001 code as the colleague and class choosers.
        activity.startActivityForResult(new Intent(activity, ChoosePersonActivity.class), 2001);
    }

    public static void startChooseClassActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ChooseClassActivity.class), 2001);
    }

    /**
     * Passes three independent strings: one to load, one to download from, and a file name for the
     * download. A null argument is stored as a null extra, so the target gets null back for that
     * key.
     */
    public static void startAccessoryActivity(Activity activity, String loadUrl, String downloadUrl, String downloadFileName) {
        Intent intent = new Intent(activity, AccessoryActivity.class);
        intent.putExtra("loadUrl", loadUrl);
        intent.putExtra("downloadUrl", downloadUrl);
        intent.putExtra("downloadFileName", downloadFileName);
        activity.startActivity(intent);
    }

    public static void startCommonWebNoHeadActivity(Activity activity, String webUrl) {
        // The URL goes under the key "webUrl"; this helper adds no header-related extra, and the
        // target class itself is the no-header variant.
        Intent intent = new Intent(activity, CommonWebNoHeadActivity.class);
        intent.putExtra("webUrl", webUrl);
        activity.startActivity(intent);
    }
    /**
     * The member bean travels as a serialized copy in the Intent. Edits the target makes to it do
     * not reach the caller's object unless they are sent back some other way.
     */
    public static void startUpdateChildrenPhoneActivity(Activity activity, ContactChildBean.ListBean memberInfo) {
        Intent intent = new Intent(activity, UpdateChildrenPhoneActivity.class);
        intent.putExtra("memberInfo", memberInfo);
        activity.startActivity(intent);
    }
    public static void startDocumentListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DocumentListActivity.class));
    }

    public static void startDocumentUnProcessListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DocumentUnProcessListActivity.class));
    }

    /**
     * All three document helpers put their DocumentInfo under the same key "docDetail", even where
     * the parameter is named document. A screen that reads that key can therefore be reached from
     * any of them.
     */
    public static void startDocumentDetailActivity(Activity activity, DocumentInfo docDetail) {
        Intent intent = new Intent(activity, DocumentDetailActivity.class);
        intent.putExtra("docDetail", docDetail);
        activity.startActivity(intent);
    }

    public static void startDocumentFileActivity(Activity activity, DocumentInfo document) {
        Intent intent = new Intent(activity, DocumentFileActivity.class);
        intent.putExtra("docDetail", document);
        activity.startActivity(intent);
    }

    public static void startDocumentDisposeActivity(Activity activity, DocumentInfo document) {
        Intent intent = new Intent(activity, DocumentDisposeActivity.class);
        intent.putExtra("docDetail", document);
        activity.startActivity(intent);
    }

    public static void startNoticeListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, NoticeListActivity.class));
    }

    /**
     * Unlike the other detail helpers, this one passes the announcement as a plain String, not a
     * bean. It waits for a result under request code 1201, so the caller's onActivityResult must
     * handle 1201 to react to what the detail screen returns.
     */
    public static void startNoticeDetail2Activity(Activity activity, String announcementInfo) {
        Intent intent = new Intent(activity, NoticeDetail2Act.class);
        intent.putExtra("announcementInfo", announcementInfo);
        activity.startActivityForResult(intent, 1201);
    }

    public static void startNoticeAddActivity(Activity activity) {
        activity.startActivity(new Intent(activity, NoticeAddActivity.class));
    }

    public static void startWageListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, WageListActivity.class));
    }

    /**
     * Sends the WageInfo under the key "wageInfo". The detail screen gets a copy, not the caller's
     * instance.
     */
    public static void startWageDetailActivity(Activity activity, WageInfo wageInfo) {
        Intent intent = new Intent(activity, WageDetailActivity.class);
        intent.putExtra("wageInfo", wageInfo);
        activity.startActivity(intent);
    }

    public static void startResetPwdActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ResetPasswordActivity.class));
    }

    public static void startUpdatePwdActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UpdatePasswordActivity.class));
    }

    public static void startUserAccountActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UserChooseAccountActivity.class));
    }

    public static void startAccountAddActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AccountAddActivity.class));
    }

    /**
     * The attendance home screen lives in a separate model package. It is still started with a
     * plain startActivity and no extras.
     */
    public static void startAttendHomeActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ActionMjAttendHomeActivity.class));
    }

    public static void startLeaveHomeActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LeaveHomeActivity.class));
    }

    public static void startLeaveApplyActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LeaveApplyActivity.class));
    }

    public static void startLeaveReceivedListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LeaveReceivedListActivity.class));
    }

    public static void startLeaveMyListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LeaveMyListActivity.class));
    }

    public static void startLeaveAllListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LeaveAllListActivity.class));
    }

    /**
     * The key "leaveInfo" carries a LeaveInfo here and in the dispose helper. The three statistics
     * detail helpers below use the same key for a LeaveStatisticsInfo. Each target must read it as
     * the type its own helper sends.
     */
    public static void startLeaveDetailActivity(Activity activity, LeaveInfo leaveInfo) {
        Intent intent = new Intent(activity, LeaveDetailActivity.class);
        intent.putExtra("leaveInfo", leaveInfo);
        activity.startActivity(intent);
    }

    public static void startLeaveDisposeActivity(Activity activity, LeaveInfo leaveInfo) {
        Intent intent = new Intent(activity, LeaveDisposeActivity.class);
        intent.putExtra("leaveInfo", leaveInfo);
        activity.startActivity(intent);
    }

    public static void startLeaveStatisticsHomeActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LeaveStatisticsActivity.class));
    }

    /**
     * Person, date and type detail all receive the same LeaveStatisticsInfo under "leaveInfo".
     * Only the target class differs, so what each screen shows depends on how that class reads the
     * object.
     */
    public static void startLeavePersonDetailActivity(Activity activity, LeaveStatisticsInfo leaveInfo) {
        Intent intent = new Intent(activity, LeavePersonDetailActivity.class);
        intent.putExtra("leaveInfo", leaveInfo);
        activity.startActivity(intent);
    }

    public static void startLeaveDateDetailActivity(Activity activity, LeaveStatisticsInfo leaveInfo) {
        Intent intent = new Intent(activity, LeaveDateDetailActivity.class);
        intent.putExtra("leaveInfo", leaveInfo);
        activity.startActivity(intent);
    }

    public static void startLeaveTypeDetailActivity(Activity activity, LeaveStatisticsInfo leaveInfo) {
        Intent intent = new Intent(activity, LeaveTypeDetailActivity.class);
        intent.putExtra("leaveInfo", leaveInfo);
        activity.startActivity(intent);
    }

    public static void startDayTaskActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DayTaskActivity.class));
    }

    public static void startMyIntegralActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyIntegralActivity.class));
    }

    public static void startIntegralDetailActivity(Activity activity) {
        activity.startActivity(new Intent(activity, IntegralDetailActivity.class));
    }

    /**
     * Opens the exchange screen for one goods item, passed under "goodsInfo". No result code is
     * requested, so the caller learns nothing back through onActivityResult.
     */
    public static void startGoodsExchangeActivity(Activity activity, IntegralGoods goodsInfo) {
        Intent intent = new Intent(activity, GoodsExchangeActivity.class);
        intent.putExtra("goodsInfo", goodsInfo);
        activity.startActivity(intent);
    }

    public static void startHomeworkHomeActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HomeworkHomeActivity.class));
    }

    public static void startHomeworkAddActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HomeworkAddActivity.class));
    }

    /**
     * The key "homeworkInfo" is shared by the detail, remind and score helpers, and each passes a
     * HomeworkInfo.
     */
    public static void startHomeworkDetailActivity(Activity activity, HomeworkInfo info) {
        Intent intent = new Intent(activity, HomeworkDetailActivity.class);
        intent.putExtra("homeworkInfo", info);
        activity.startActivity(intent);
    }

    public static void startHomeworkDetailRemindActivity(Activity activity, HomeworkInfo info) {
        Intent intent = new Intent(activity, HomeworkDetailRemindActivity.class);
        intent.putExtra("homeworkInfo", info);
        activity.startActivity(intent);
    }

    /**
     * Per-student screens (done and feedback) use the key "homeworkStudentInfo" with a
     * HomeworkStudentInfo, not the homework-level object.
     */
    public static void startHomeworkDetailDoneActivity(Activity activity, HomeworkStudentInfo info) {
        Intent intent = new Intent(activity, HomeworkDetailDoneActivity.class);
        intent.putExtra("homeworkStudentInfo", info);
        activity.startActivity(intent);
    }

    public static void startHomeworkDetailFeedbackActivity(Activity activity, HomeworkStudentInfo info) {
        Intent intent = new Intent(activity, HomeworkDetailFeedbackActivity.class);
        intent.putExtra("homeworkStudentInfo", info);
        activity.startActivity(intent);
    }

    public static void startHomeworkScoreActivity(Activity activity, HomeworkInfo homeworkInfo) {
        Intent intent = new Intent(activity, HomeworkScoreActivity.class);
        intent.putExtra("homeworkInfo", homeworkInfo);
        activity.startActivity(intent);
    }

    public static void startHomeworkChooseSubjectActivity(Activity activity) {
        // Request code 1301 returns the chosen subject. It precedes 1302, the class chooser below.
        activity.startActivityForResult(new Intent(activity, HomeworkChooseSubjectActivity.class), 1301);
    }

    /**
     * Needs a subject id, so a caller normally has a subject, for example from the 1301 result,
     * before opening the class chooser. The class choice comes back under request code 1302.
     */
    public static void startHomeworkChooseClassActivity(Activity activity,String homeworkSubjectId) {
        Intent intent = new Intent(activity, HomeworkChooseClassActivity.class);
        intent.putExtra("homeworkSubjectId", homeworkSubjectId);
        activity.startActivityForResult(intent, 1302);
    }

    public static void startHomeworkStatisticsActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HomeworkStatisticsActivity.class));
    }

    /**
     * Passes the overall statistics object under "homeworkStatisticsInfo". Note the difference
     * from the per-student key "homeworkStudentStatisticsInfo" used further down.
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
     * The key is "homeworkRankCountInfo", not the method's name. startTime and endTime are passed
     * on as strings with no parsing or checking here, so their format is whatever the caller
     * holds. Start after end is not caught here.
     */
    public static void startHomeworkCountDetailActivity(Activity activity, HomeworkRankInfo info, String startTime, String endTime) {
        Intent intent = new Intent(activity, HomeworkRankCountDetailActivity.class);
        intent.putExtra("homeworkRankCountInfo", info);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        activity.startActivity(intent);
    }

    /**
     * Sends five extras: the student statistics bean, a list type, a list type number, and the
     * time range. startHomeworkStatisticsTimeRangeActivity sends the same five keys to a different
     * class. Keys added to one are not added to the other.
     */
    public static void startHomeworkRankTypeListActivity(Activity activity, HomeworkStudentStatisticInfo info, String homeworkListType, String homeworkListTypeNum, String startTime, String endTime) {
        Intent intent = new Intent(activity, HomeworkRankTypeListActivity.class);
        intent.putExtra("homeworkStudentStatisticsInfo", info);
        intent.putExtra("homeworkListType", homeworkListType);
        intent.putExtra("homeworkListTypeNum", homeworkListTypeNum);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        activity.startActivity(intent);
    }

    /**
     * "homeworkStudentStatisticsInfo" is the key shared by the rank type list, use time,
     * statistics time and time range helpers. Only the rank type list and time range helpers also
     * add the list type extras.
     */
    public static void startHomeworkUseTimeActivity(Activity activity, HomeworkStudentStatisticInfo info) {
        Intent intent = new Intent(activity, HomeworkUseTimeListActivity.class);
        intent.putExtra("homeworkStudentStatisticsInfo", info);
        activity.startActivity(intent);
    }

    /**
     * Sends the student statistics bean plus the start and end time strings. It leaves out the
     * list type fields that the time range variant adds.
     */
    public static void startHomeworkStatisticsTimeActivity(Activity activity, HomeworkStudentStatisticInfo info, String startTime, String endTime) {
        Intent intent = new Intent(activity, HomeworkStatisticsTimeActivity.class);
        intent.putExtra("homeworkStudentStatisticsInfo", info);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        activity.startActivity(intent);
    }

    public static void startHomeworkStatisticsTimeRangeActivity(Activity activity, HomeworkStudentStatisticInfo info, String homeworkListType, String homeworkListTypeNum, String startTime, String endTime) {
        Intent intent = new Intent(activity, HomeworkStatisticsTimeRangeActivity.class);
        intent.putExtra("homeworkStudentStatisticsInfo", info);
        intent.putExtra("homeworkListType", homeworkListType);
        intent.putExtra("homeworkListTypeNum", homeworkListTypeNum);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        activity.startActivity(intent);
    }

    public static void startCustomerHomeActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CustomerHomeActivity.class));
    }

    public static void startCustomerTopChooseActivity(Activity activity) {
        // Request code 1401 carries the chosen customer back to the caller's onActivityResult.
        activity.startActivityForResult(new Intent(activity, CustomerTopChooseActivity.class), 1401);
    }

    public static void startDietaryManageHomeActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DietaryManageHomeActivity.class));
    }

    public static void startCookBookManageHomeActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CookbookManageActivity.class));
    }

    public static void startSetMealAddActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SetMealAddActivity.class));
    }

    public static void startFoodAddActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FoodAddActivity.class));
    }

    public static void startFoodTypeActivity(Activity activity) {
        // The dietary choosers use codes 1501 (food), 1502 (combo food) and 1503 (food type). The
        // numbers do not follow the order of these methods, so match on the constant, not on
        // position.
        activity.startActivityForResult(new Intent(activity, DietaryChooseTypeActivity.class), 1503);
    }

    public static void startChooseFoodActivity(Activity activity) {
        // Code 1501 is the single food chooser.
        activity.startActivityForResult(new Intent(activity, ChooseFoodActivity.class), 1501);
    }

    public static void startChooseComboFoodActivity(Activity activity) {
        // Code 1502 is the combo chooser. It is kept apart from 1501 so the caller can route the
        // two kinds of chosen food differently.
        activity.startActivityForResult(new Intent(activity, ChooseComboFoodActivity.class), 1502);
    }
    
}
