/*
 * Robolectric tests drive the dorm-attendance screens from the home tiles against a stub server:
 * the school statistics with grade rows, pupil search and a period filter; the class teacher's day
 * counts, history and per-count pupil list; and the dorm teacher's area counts, history and leave
 * list. Each test queues JSON answers with server.answer before the screen that asks for them
 * opens. It then waits for text or for a recorded request and checks the parameters sent. HOMES is
 * the day-count answer both teacher screens read, and clickCell and endsAndLoadsAgain are the
 * steps the tests share.
 */
package com.bravalio.school.model.qs_attendance;

import static com.bravalio.school.model.mj_attendance.DoorAttendanceTest.TODAY;
import static com.bravalio.school.model.mj_attendance.DoorAttendanceTest.home;
import static com.bravalio.school.model.mj_attendance.DoorAttendanceTest.opensPicker;
import static com.bravalio.school.model.mj_attendance.DoorAttendanceTest.tap;
import static com.bravalio.school.model.mj_attendance.DoorAttendanceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.office.CanteenHomeworkTest;
import com.bravalio.school.model.mj_attendance.ui.QsClassDetailAct;
import com.bravalio.school.model.mj_attendance.ui.QsGradeStatisticsAct;
import com.bravalio.school.model.mj_attendance.ui.QsSchoolStatisticsAct;
import com.bravalio.school.model.mj_attendance.ui.QsSearchInfoAct;
import com.bravalio.school.model.qs_attendance.ui.for_life_teacher.ActionQsAttendForLifeTeacherAct2;
import com.bravalio.school.model.qs_attendance.ui.for_life_teacher.QsAttendHistoryForLifeTeacherAct2;
import com.bravalio.school.model.qs_attendance.ui.for_life_teacher.VacateStudentListAct2;
import com.bravalio.school.model.qs_attendance.ui.for_teacher.ActionQsAttendForTeacherActivity;
import com.bravalio.school.model.qs_attendance.ui.for_teacher.QsAttendForTeacherInfoActivity;
import com.bravalio.school.model.qs_attendance.ui.for_teacher.QsAttendHistoryForTeacherActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tencent.mmkv.MMKV;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Dorm statistics, class teacher's dorm attendance, dorm teacher's dorm attendance. */
@Config(qualifiers = "w411dp-h891dp-mdpi")
public class DormAttendanceTest extends AppTestBase {

    /**
     * One day's counts for 40 pupils: six rule times, then 31 out with 9 not clocked in the
     * morning, 22 in at noon, and 37 in with 3 not clocked at night. The tests look for 31, 37 and
     * 2人, and for 12:00-12:30, the window between begin2 and begin3.
     */
    static final String HOMES = "{\"stuNum\":\"40\",\"ruleTimeMap\":{\"begin1\":\"06:30\",\"begin2\":\"12:00\",\"begin3\":\"12:30\","
            + "\"begin4\":\"17:00\",\"begin5\":\"17:30\",\"begin6\":\"21:30\"},\"checkData\":{\"amOutDormitory\":31,\"amOutNoClockDormitory\":9,"
            + "\"noonInDormitory\":22,\"nightInDormitory\":37,\"nightInNoClockDormitory\":3}}";

    /**
     * Touches the child view id inside list cell pos of the screen's rv. Scrolling comes first
     * because the RecyclerView only binds a holder for a cell near the viewport, and touching
     * before that bind would find no holder.
     */
    static void clickCell(Activity a, int pos, int id) {
        RecyclerView rv = a.findViewById(R.id.rv);
        rv.scrollToPosition(pos);
        // scrollToPosition only asks for a layout, so the holder is polled for rather than read at
        // once.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        touch(rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id));
    }

    @Test
    public void dormStatisticsListsTheGradesAndSearchesAPupil() {
        // A statistics row filled by String.format with id, name, dataType and the pupil total.
        // The school card gets 80 and the grades 50 and 30, so a grade's own total 50 can be
        // looked for on screen.
        String row = "{\"id\":\"%s\",\"name\":\"%s\",\"schId\":\"sch1001\",\"dataType\":\"%s\",\"checkDate\":\"" + TODAY + "\",\"sumStuNum\":%d,\"wgCount\":2,\"ycCount\":2}";
        // The home card list is answered while the success code is 200, and the switch to 1 must
        // come after it and before the grade list, which is answered under 1.
        server.successCode(200).answer("check-read/syCheckStatistics/querySyCheckStatisticsList",
                "{\"qsCheckList\":[" + String.format(row, "sch1001", "全校寝室考勤", "school", 80) + "]}");
        server.successCode(1);
        server.answer("check-read/qsCheckStatistics/queryQsCheckStatisticsList", "[" + String.format(row, "g1", "高一", "grade", 50)
                + "," + String.format(row, "g2", "高二", "grade", 30) + "]");
        Activity home = home("qs1");
        // The home screen stores its cards under qs1Data in MMKV; the 寝室考勤 tile is only tapped
        // once the school card is stored.
        waitUntil(() -> MMKV.defaultMMKV().decodeString("qs1Data", "").contains("sch1001"));
        Activity stats = tap(home, "寝室考勤");
        assertTrue(stats instanceof QsSchoolStatisticsAct);
        waitUntil(() -> text(stats).contains("高二"));
        assertTrue(text(stats).contains("50"));
        // The grade list is asked with the stored school card's dataType and id, so the card from
        // home feeds the statistics query.
        assertEquals("school", server.last("check-read/qsCheckStatistics/queryQsCheckStatisticsList").param("dataType"));
        assertEquals("sch1001", server.last("check-read/qsCheckStatistics/queryQsCheckStatisticsList").param("id"));

        // An empty pupil list gives the 没有搜索结果 toast and starts no screen; the one-match answer
        // after it opens the pupil's screen directly.
        server.answer("check-read/xmCheckStatistics/queryStudentList", "[]");
        EditText search = stats.findViewById(R.id.et_search);
        search.setText("赵");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> "没有搜索结果".equals(ShadowToast.getTextOfLatestToast()));
        server.answer("check-read/xmCheckStatistics/queryStudentList", "[{\"stuId\":\"s7\",\"stuName\":\"张三\",\"gradeClazzName\":\"高一1班\"}]");
        search.setText("张三");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> shadowOf(stats).peekNextStartedActivity() != null);
        assertEquals("张三", server.last("check-read/xmCheckStatistics/queryStudentList").param("stuName"));
        // Queued before the pupil screen is followed, so its first request already gets this
        // check. A noon_r check with dataType zc is what shows as 中午入寝 and 正常.
        server.answer("check-read/qsCheckStatistics/queryQsCheckSearch", "[{\"type\":\"noon_r\",\"dataType\":\"zc\",\"checkTime\":\"12:05\",\"ruleTime\":\"12:00\"}]");
        Activity pupil = follow(stats);
        assertTrue(pupil instanceof QsSearchInfoAct);
        // Each check reads as a row: its period, the set time, its state, then the time it was made, captioned.
        waitUntil(() -> text(pupil).contains("12:05"));
        assertTrue(text(pupil), text(pupil).contains("中午入寝 | 规定时间:12:00 | 正常 | 考勤时间: | 12:05 |"));
        assertEquals("s7", server.last("check-read/qsCheckStatistics/queryQsCheckSearch").param("stuId"));

        // The fourth period (afternoon in) filters the school; a grade's class opens its pupils missing at that time.
        touch(stats.findViewById(R.id.rb4));
        // Touching rb4 asks the school list again with type pm_r; waiting on the last request's
        // type makes sure the filter has gone out before a grade is opened.
        waitUntil(() -> "pm_r".equals(server.last("check-read/qsCheckStatistics/queryQsCheckStatisticsList").param("type")));
        // Row 1 is the second grade, g2 (高二), which the next wait checks as the grade screen's id.
        com.bravalio.school.model.mj_attendance.DoorAttendanceTest.click(stats, 1);
        Activity grade = follow(stats);
        assertTrue(grade instanceof QsGradeStatisticsAct);
        waitUntil(() -> "g2".equals(server.last("check-read/qsCheckStatistics/queryQsCheckStatisticsList").param("id")));
        // The answer is keyed by pm_r, the period chosen on the statistics screen, and hasNext
        // false leaves no further page to ask for.
        server.answer("check-read/qsCheckStatistics/v3/queryQsCheckList", "{\"hasNext\":false,\"pm_r\":{\"total\":1,"
                + "\"list\":[{\"stuName\":\"王小明\",\"gradeClazzName\":\"高二1班\"}]}}");
        clickCell(grade, 0, R.id.btn_cd);
        Activity detail = follow(grade);
        assertTrue(detail instanceof QsClassDetailAct);
        waitUntil(() -> text(detail).contains("王小明"));
        assertTrue(text(detail).contains("下午入寝") && text(detail).contains("1人"));
        // The class detail asks for the wg data of the same pm_r period, so the period chosen on
        // the school screen carries down two screens.
        assertEquals("wg", server.last("check-read/qsCheckStatistics/v3/queryQsCheckList").param("dataType"));
        assertEquals("pm_r", server.last("check-read/qsCheckStatistics/v3/queryQsCheckList").param("type"));
    }

    /** A home card without a date: the statistics' and a pupil's date selectors open the picker instead of crashing. */
    @Test
    public void anUndatedCardsDateSelectorsOpenThePicker() {
        // The card has no checkDate, unlike the card in the test above.
        server.successCode(200).answer("check-read/syCheckStatistics/querySyCheckStatisticsList",
                "{\"qsCheckList\":[{\"id\":\"sch1001\",\"name\":\"全校寝室考勤\",\"schId\":\"sch1001\",\"dataType\":\"school\",\"sumStuNum\":80}]}");
        server.successCode(1);
        // An empty grade list, so nothing else on the statistics screen takes the touch that
        // opensPicker makes.
        server.answer("check-read/qsCheckStatistics/queryQsCheckStatisticsList", "[]");
        Activity home = home("qs1");
        waitUntil(() -> MMKV.defaultMMKV().decodeString("qs1Data", "").contains("sch1001"));
        Activity stats = tap(home, "寝室考勤");
        opensPicker(stats);

        server.answer("check-read/xmCheckStatistics/queryStudentList", "[{\"stuId\":\"s7\",\"stuName\":\"张三\",\"gradeClazzName\":\"高一1班\"}]");
        // An empty check list lets the pupil screen open with no rows, leaving only its date
        // selector to touch.
        server.answer("check-read/qsCheckStatistics/queryQsCheckSearch", "[]");
        EditText search = stats.findViewById(R.id.et_search);
        search.setText("张三");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> shadowOf(stats).peekNextStartedActivity() != null);
        Activity pupil = follow(stats);
        assertTrue(pupil instanceof QsSearchInfoAct);
        opensPicker(pupil);
    }

    @Test
    public void classTeacherSeesTheFirstClassesDormCountsAndOpensOne() {
        // Both teacher screens read the same HOMES counts; the leave count 2 shows as 2人.
        server.answer("attend/v5/queryClazzHisLateCountByDate", HOMES);
        server.answer("stuleave/queryStuSumNumLeaveByDate", "2");
        Activity attend = tap(home("qs0"), "寝室考勤");
        assertTrue(attend instanceof ActionQsAttendForTeacherActivity);
        waitUntil(() -> text(attend).contains("31") && text(attend).contains("2人"));
        assertTrue(text(attend), text(attend).contains("高一1班") && text(attend).contains("12:00-12:30"));
        // The morning row of the class counts: the 40 pupils due, the 06:30 rule time, then the in
        // and out counts with the 31 out and 9 not clocked from HOMES.
        assertTrue(text(attend), text(attend).contains("应到： | 40 | 人 | 06:30 | 出寝考勤人数 | 入寝： | 0 | 入寝未打卡： | 40 | 出寝： | 31 | 出寝未打卡： | 9"));
        RecyclerView rv = attend.findViewById(R.id.rv);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);   // the night's counts lie below, as a swipe shows them
        waitUntil(() -> text(attend).contains("37"));
        // The class counts are asked by clazzId with the class c1 as dataId, and the leave count
        // for TODAY.
        assertEquals("clazzId", server.last("attend/v5/queryClazzHisLateCountByDate").param("dataType"));
        assertEquals("c1", server.last("attend/v5/queryClazzHisLateCountByDate").param("dataId"));
        assertEquals(TODAY, server.last("stuleave/queryStuSumNumLeaveByDate").param("checkDate"));

        // 历史记录 in the bar opens the class's days.
        server.answer("attend/v5/queryClazzHisLateCount", "[{\"checkDate\":\"" + TODAY + "\",\"dateWeek\":\"周一\",\"amOutDormitory\":\"31\"}]");
        touch(attend.findViewById(R.id.tv_history));
        Activity history = follow(attend);
        assertTrue(history instanceof QsAttendHistoryForTeacherActivity);
        waitUntil(() -> text(history).contains(TODAY + " 周一"));
        assertTrue(text(history), text(history).contains("出寝 | 上午： | 31 | 中午： | 0"));
        assertEquals("c1", server.last("attend/v5/queryClazzHisLateCount").param("dataId"));

        // Two pupils, one with a full check time and one with an empty one. The screen shows the
        // first with only the time part of its checkTime, and the second must still be listed,
        // which is what the wait on 李四 checks.
        server.answer("attend/v5/queryStuHisCheckByDate", "{\"dataWeek\":\"周一\",\"checkData\":[{\"stuName\":\"张三\",\"gradeName\":\"高一\","
                + "\"clazzName\":\"1班\",\"checkTime\":\"" + TODAY + " 06:41:00\"},{\"stuName\":\"李四\",\"gradeName\":\"高一\",\"clazzName\":\"1班\",\"checkTime\":\"\"}]}");
        // Cell 1's ll_out_qs_num is the morning out-dorm count, so the pupil list is asked with
        // checkType amOut.
        clickCell(attend, 1, R.id.ll_out_qs_num);
        Activity info = follow(attend);
        assertTrue(info instanceof QsAttendForTeacherInfoActivity);
        waitUntil(() -> text(info).contains("李四"));
        assertTrue(text(info).contains("早上出寝") && text(info).contains("31") && text(info).contains("张三 | 高一1班 | 考勤时间:06:41:00"));
        assertEquals("amOut", server.last("attend/v5/queryStuHisCheckByDate").param("checkType"));
        assertEquals("c1", server.last("attend/v5/queryStuHisCheckByDate").param("dataId"));
    }

    @Test
    public void dormTeacherSeesAWholeAreaAndItsLeaveList() {
        // The first area, a1, lists 所有楼层 before floor 1; the second area has only floor 2. The
        // screen opens on the first area and its first floor.
        server.answer("check-read/room/queryAreaListByUserId", "[{\"id\":\"a1\",\"name\":\"男生宿舍\",\"roomList\":[{\"floorNum\":\"所有楼层\"},{\"floorNum\":\"1\"}]},"
                + "{\"id\":\"a2\",\"name\":\"女生宿舍\",\"roomList\":[{\"floorNum\":\"2\"}]}]");
        server.answer("check-read/room/queryQSHisLateByAreaDate", HOMES);
        server.answer("check-read/room/queryStuLeaveCountByAreaId", "2");
        Activity attend = tap(home("qykq0,qykq1"), "生活老师考勤");
        assertTrue(attend instanceof ActionQsAttendForLifeTeacherAct2);
        waitUntil(() -> text(attend).contains("31") && text(attend).contains("2人"));
        assertTrue(text(attend).contains("男生宿舍所有楼层") && text(attend).contains("--"));
        assertEquals("a1", server.last("check-read/room/queryQSHisLateByAreaDate").param("areaId"));
        // With 所有楼层 chosen, neither the counts nor the leave count carry a floorNum, so the whole
        // area is asked for.
        assertNull(server.last("check-read/room/queryQSHisLateByAreaDate").param("floorNum"));
        assertNull(server.last("check-read/room/queryStuLeaveCountByAreaId").param("floorNum"));

        // 历史记录 opens the area's days (one day's counts on a Monday, a list after it).
        String day = "{\"checkDate\":\"" + TODAY + "\",\"dataWeek\":\"周一\",\"amOutDormitory\":\"31\"}";
        // Joda's getDayOfWeek returns 1 for Monday, so the answer is an object on Mondays and an
        // array on other days.
        server.answer("check-read/room/queryQSHisLateListByAreaDate", new DateTime().getDayOfWeek() == 1 ? "{\"checkData\":" + day + "}" : "[" + day + "]");
        touch(attend.findViewById(R.id.tv_history));
        Activity history = follow(attend);
        assertTrue(history instanceof QsAttendHistoryForLifeTeacherAct2);
        waitUntil(() -> text(history).contains(TODAY + " 周一"));
        assertEquals("a1", server.last("check-read/room/queryQSHisLateListByAreaDate").param("areaId"));

        // Two leave entries in area a1, each with a room and a same-day begin and end time.
        server.answer("check-read/room/queryStuLeaveByAreaId", "[{\"stuName\":\"张三\",\"roomName\":\"101\",\"qtype\":\"病假\",\"beginTime\":\"" + TODAY
                + " 08:00:00\",\"endTime\":\"" + TODAY + " 18:00:00\"},{\"stuName\":\"李四\",\"roomName\":\"102\",\"qtype\":\"事假\",\"beginTime\":\""
                + TODAY + " 09:00:00\",\"endTime\":\"" + TODAY + " 12:00:00\"}]");
        touch(attend.findViewById(R.id.rl_today_vacate_num));
        Activity leave = follow(attend);
        assertTrue(leave instanceof VacateStudentListAct2);
        waitUntil(() -> text(leave).contains("李四"));
        // substring(5) drops the year and its dash from TODAY and the dashes become dots, the
        // month-and-day form the leave list shows before its times.
        assertTrue(text(leave), text(leave).contains("张三 | 病假 | 寝室号： | 101 | 请假时间： | " + TODAY.substring(5).replace('-', '.') + " 08:00~"));
        assertEquals("a1", server.last("check-read/room/queryStuLeaveByAreaId").param("areaId"));
    }

    /** A dorm teacher's first area has no floors: it loads and picks as a whole area. */
    @Test
    public void anAreaWithoutFloorsLoadsAndPicksAsAWholeArea() {
        // The first area has an empty roomList, so the screen has no floor to add to its name.
        server.answer("check-read/room/queryAreaListByUserId", "[{\"id\":\"a1\",\"name\":\"男生宿舍\",\"roomList\":[]},"
                + "{\"id\":\"a2\",\"name\":\"女生宿舍\",\"roomList\":[{\"floorNum\":\"2\"}]}]");
        server.answer("check-read/room/queryQSHisLateByAreaDate", HOMES);
        server.answer("check-read/room/queryStuLeaveCountByAreaId", "2");
        Activity attend = tap(home("qykq0,qykq1"), "生活老师考勤");
        waitUntil(() -> text(attend).contains("31"));
        assertTrue(text(attend), text(attend).contains("男生宿舍"));
        assertNull(server.last("check-read/room/queryQSHisLateByAreaDate").param("floorNum"));

        // Requests are counted before the area is picked, so the wait below sees exactly one new
        // counts request from the 确定.
        int asked = server.count("check-read/room/queryQSHisLateByAreaDate");
        touch(attend.findViewById(R.id.rl_choose_grade));
        // The area picker is the latest dialog; its 确定 is touched without changing the selection,
        // which re-picks the floorless first area.
        touch(CanteenHomeworkTest.withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitUntil(() -> server.count("check-read/room/queryQSHisLateByAreaDate") == asked + 1);
        assertEquals("a1", server.last("check-read/room/queryQSHisLateByAreaDate").param("areaId"));
        // Re-picked, the area is still asked for as a whole, with areaId a1 and no floorNum.
        assertNull(server.last("check-read/room/queryQSHisLateByAreaDate").param("floorNum"));
    }

    /** A count's pupils answered with a server error (no body) end their refresh, and a pull asks again. */
    @Test
    public void aServerErrorOnACountsPupilsEndsTheRefreshAndAPullLoadsThem() {
        server.answer("attend/v5/queryClazzHisLateCountByDate", HOMES);
        server.answer("stuleave/queryStuSumNumLeaveByDate", "2");
        Activity clazz = tap(home("qs0"), "寝室考勤");
        waitUntil(() -> text(clazz).contains("31"));
        // The class pupil list gets a bare 500, so the refresh has no body to parse.
        server.answerStatus("attend/v5/queryStuHisCheckByDate", 500);
        clickCell(clazz, 1, R.id.ll_out_qs_num);
        endsAndLoadsAgain(follow(clazz), "attend/v5/queryStuHisCheckByDate");

        // The same check for the dorm teacher's area screen, whose pupil list uses a different
        // path.
        server.answer("check-read/room/queryAreaListByUserId", "[{\"id\":\"a1\",\"name\":\"男生宿舍\",\"roomList\":[{\"floorNum\":\"所有楼层\"}]}]");
        server.answer("check-read/room/queryQSHisLateByAreaDate", HOMES);
        server.answer("check-read/room/queryStuLeaveCountByAreaId", "2");
        Activity area = tap(home("qykq0,qykq1"), "生活老师考勤");
        waitUntil(() -> text(area).contains("31"));
        server.answerStatus("check-read/room/queryStuHisCheckByArea", 500);
        clickCell(area, 1, R.id.ll_out_qs_num);
        endsAndLoadsAgain(follow(area), "check-read/room/queryStuHisCheckByArea");
    }

    /**
     * Checks that a pupil list whose first request failed ends its refresh, and that a pull then
     * loads it. The wait needs both a request made and the refresh back to None, since None also
     * holds before the first request starts.
     */
    static void endsAndLoadsAgain(Activity pupils, String path) {
        SmartRefreshLayout refresh = pupils.findViewById(R.id.refreshLayout);
        waitUntil(() -> server.count(path) > 0 && refresh.getState() == RefreshState.None);
        // Queued after the failure is seen, so only the pull below gets the good answer.
        server.answer(path, "{\"dataWeek\":\"周一\",\"checkData\":[{\"stuName\":\"张三\",\"gradeName\":\"高一\",\"clazzName\":\"1班\",\"checkTime\":\"\"}]}");
        refresh.autoRefresh();
        waitUntil(() -> text(pupils).contains("张三"));
    }
}
