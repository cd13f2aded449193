/*
 * Drives the door-attendance, leave-statistics and class-check screens under Robolectric against a
 * scripted server. Each test first scripts endpoints with server.answer or answerStatus, then logs
 * in through home with a homePageDisplay value and taps a home tile. It follows each started
 * activity and asserts what the screen shows and the parameters of the last request to each path.
 * Screens request on opening, so answers must be scripted before the touch that opens them;
 * answers set later change what the following requests get. The static helpers home, tap, text,
 * click, pickDate and opensPicker are visible outside the class so other tests can reuse them.
 */
package com.bravalio.school.model.mj_attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.activity.ClassAttendanceAct;
import com.bravalio.school.base.HomeActivity;
import com.bravalio.school.model.mj_attendance.ui.ActionMjAttendHomeActivity;
import com.bravalio.school.model.mj_attendance.ui.MjAttendInfoTypeActivity;
import com.bravalio.school.model.mj_attendance.ui.MjClassDetailAct;
import com.bravalio.school.model.mj_attendance.ui.MjGradeStatisticsAct;
import com.bravalio.school.model.mj_attendance.ui.MjSchoolStatisticsAct;
import com.bravalio.school.model.vacate.ui.VacateStatisClazzActivity;
import com.bravalio.school.model.vacate.ui.VacateStatisGradeActivity;
import com.bravalio.school.model.vacate.ui.VacateStatisSchoolActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tencent.mmkv.MMKV;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Door attendance, its statistics, pupil-leave statistics, class checks. */
@Config(qualifiers = "w411dp-h891dp-mdpi")
public class DoorAttendanceTest extends AppTestBase {

    /**
     * Today's local date in the same pattern the screens send as date or checkDate when no date
     * has been picked.
     */
    public static final String TODAY = new DateTime().toString("yyyy-MM-dd");
    /**
     * School-typed config whose first grade carries the school's own id and one class of that id
     * with an empty name, so the screen opens on the whole school (tv_grade shows 全校) and requests
     * carry schId sch1001; g1 with class c1 follows as a real grade.
     */
    static final String SCHOOL = "{\"schId\":\"sch1001\",\"type\":\"school\",\"gradeList\":["
            + "{\"gradeId\":\"sch1001\",\"gradeName\":\"全校\",\"clazzList\":[{\"ClazzId\":\"sch1001\",\"ClazzName\":\"\"}]},"
            + "{\"gradeId\":\"g1\",\"gradeName\":\"高一\",\"clazzList\":[{\"ClazzId\":\"c1\",\"ClazzName\":\"1班\"}]}]}";
    /**
     * One period's counts, all as strings; the same object is reused for morning, afternoon and
     * night, so every period shows 35/3/2 going in at 07:30 and 38/1/1 going out at 12:00.
     */
    static final String COUNTS = "{\"inNormalCount\":\"35\",\"inLateCount\":\"3\",\"inNoClockCount\":\"2\","
            + "\"outNormalCount\":\"38\",\"outLeaveEarlyCount\":\"1\",\"outNoClockCount\":\"1\",\"inTime\":\"07:30\",\"outTime\":\"12:00\"}";

    /**
     * Logs in on the home screen whose tiles follow display; "kq0" leads the door tile to
     * ActionMjAttendHomeActivity and "kq1" to MjSchoolStatisticsAct, as the tests below show.
     */
    public static Activity home(String display) {
        // Only the config answer is given success code 200; the code is set back to 1 before login
        // so the other endpoints keep their own.
        server.successCode(200).answer("informate/school/config", "{\"homePageDisplay\":\"" + display + "\"}");
        server.successCode(1);
        HomeActivity home = loginAs("13800000001", "123456");
        // Returns only once the config's value has been stored in MMKV, so callers tap tiles built
        // from it.
        waitUntil(() -> display.equals(MMKV.defaultMMKV().decodeString("homePageDisplay", "")));
        return home;
    }

    /** Touches the home tab's tile that shows name, as a finger does, and opens what it starts. */
    public static Activity tap(Activity home, String name) {
        // One-element array because the lambda can only capture effectively final locals; it
        // carries the found tile list out of waitUntil.
        View[] tiles = new View[1];
        // Polls until a HomeFragment has created its view, since the fragment's view can appear
        // after the activity itself is returned.
        waitUntil(() -> {
            for (androidx.fragment.app.Fragment f : ((HomeActivity) home).getSupportFragmentManager().getFragments()) {
                if (f instanceof com.bravalio.school.fragment.HomeFragment && f.getView() != null) tiles[0] = f.getView().findViewById(R.id.rv_top);
            }
            return tiles[0] != null;
        });
        // Resolves the row in rv_top that shows name, as OfficeTest's helper does for other tiles.
        View tile = com.bravalio.school.office.OfficeTest.shownRow(home, (android.view.ViewGroup) tiles[0], name);
        // A touch while the tiles are still being laid out again reaches nothing; the finger tries again.
        waitUntil(() -> {
            // peekNextStartedActivity does not consume the intent, so once one is started no
            // second touch is made, and follow below takes that same intent.
            if (shadowOf(home).peekNextStartedActivity() == null) touch(tile);
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        return follow(home);
    }

    /**
     * Every text shown in the window; the assertions rely on texts joining shown strings with " |
     * ".
     */
    public static String text(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Waits until the row at pos is laid out with a non-zero height, since a row not yet measured
     * takes no touch.
     */
    public static void click(Activity a, int pos) {
        RecyclerView rv = a.findViewById(R.id.rv);
        waitUntil(() -> rv.getLayoutManager() != null && rv.getLayoutManager().findViewByPosition(pos) != null
                && rv.getLayoutManager().findViewByPosition(pos).getHeight() > 0);
        // The supplier looks the row up again on each try, so a row rebound during the retries is
        // still found.
        touchUntilOpened(a, () -> rv.getLayoutManager().findViewByPosition(pos));
    }

    /**
     * Scripts the three requests the door-attendance home makes, opens it through the kq0 tile and
     * waits for both answers to show.
     */
    Activity openDoorHome() {
        server.answer("attend/v4/querySchoolData", SCHOOL);
        // Forty pupils expected, with the same COUNTS in each of the three periods.
        server.answer("attend/v5/queryAbnormal", "{\"studentCount\":\"40\",\"morningInfo\":" + COUNTS + ",\"afternoonInfo\":" + COUNTS + ",\"nightInfo\":" + COUNTS + "}");
        server.answer("stuleave/queryStuSumNumLeaveByDate", "2");
        Activity attend = tap(home("kq0"), "门禁考勤");
        assertTrue(attend instanceof ActionMjAttendHomeActivity);
        // "2人" comes from the leave total and "35" from the morning counts; both are waited for
        // because they arrive by separate requests.
        waitUntil(() -> text(attend).contains("2人") && text(attend).contains("35"));
        return attend;
    }

    @Test
    public void doorAttendanceShowsTheSchoolsCountsAndLeave() {
        Activity attend = openDoorHome();
        assertEquals("全校", ((android.widget.TextView) attend.findViewById(R.id.tv_grade)).getText().toString());
        assertEquals("sch1001", server.last("attend/v5/queryAbnormal").param("schId"));
        assertEquals(TODAY, server.last("attend/v5/queryAbnormal").param("date"));
        assertEquals("schId", server.last("stuleave/queryStuSumNumLeaveByDate").param("dataType"));
        assertEquals("sch1001", server.last("stuleave/queryStuSumNumLeaveByDate").param("dataId"));
        // Each period's counts stand in one row, each beside its caption.
        assertTrue(text(attend), text(attend).contains("应到： | 40 | 人 | 入校： | 07:30 | 正常： | 35 | 迟到： | 3 | 未考勤： | 2 | 出校： | 12:00 | 正常： | 38 | 早退： | 1"));

        // The school's records list grades, which have no name column.
        server.answer("attend/v5/queryAbnormalDetailCount", "[{\"id\":\"g1\",\"name\":\"高一\",\"dataInfo\":{\"morningInfo\":" + COUNTS
                + ",\"afternoonInfo\":" + COUNTS + ",\"nightInfo\":" + COUNTS + "}}]");
        // tv_left_btn opens the school's per-grade records.
        touch(attend.findViewById(R.id.tv_left_btn));
        Activity records = follow(attend);
        assertTrue(records instanceof com.bravalio.school.model.mj_attendance.ui.MjAttendInfoSchoolActivity);
        waitUntil(() -> text(records).contains("高一"));
        assertTrue(text(records), text(records).contains("高一 | 上午入校 | 正常： | 35 | 迟到： | 3 | 未考勤： | 2 | 下午入校 |"));
        assertTrue(records.findViewById(R.id.tv_time).isShown());
        assertFalse(records.findViewById(R.id.tv_name).isShown());
    }

    @Test
    public void leaveStatisticsDrillsFromSchoolToGradeToClass() {
        Activity attend = openDoorHome();
        // g1 has one 病假 and one 事假, total 2; g2 has an empty typeList and total 0, which must
        // still give a row of zeros.
        server.answer("stuleave/queryStuLeaveByDataType", "[{\"id\":\"g1\",\"name\":\"高一\",\"sumStuNum\":2,\"typeList\":[{\"typeName\":\"病假\",\"stuNum\":\"1\"},{\"typeName\":\"事假\",\"stuNum\":\"1\"}]},"
                + "{\"id\":\"g2\",\"name\":\"高二\",\"sumStuNum\":0,\"typeList\":[]}]");
        touch(attend.findViewById(R.id.rl_today_vacate_num));
        Activity school = follow(attend);
        assertTrue(school instanceof VacateStatisSchoolActivity);
        // The header names the first and last grade joined by "~".
        waitUntil(() -> text(school).contains("高一~高二"));
        assertTrue(text(school).contains("2人"));
        // Each column has its caption; a type the server leaves out counts 0.
        assertTrue(text(school), text(school).contains("年级 | 病假 | 事假 | 其他 | 合计 | 高一 | 1 | 1 | 0 | 2 | 高二 | 0 | 0 | 0 | 0 |"));
        assertEquals("schId", server.last("stuleave/queryStuLeaveByDataType").param("dataType"));
        assertEquals(TODAY, server.last("stuleave/queryStuLeaveByDataType").param("checkDate"));

        // Row 0 is g1, so the grade screen must ask with dataId g1.
        click(school, 0);
        Activity grade = follow(school);
        assertTrue(grade instanceof VacateStatisGradeActivity);
        // Waits until the grade screen's own request, with dataType gradeId, has become the last
        // one sent to the shared path.
        waitUntil(() -> server.last("stuleave/queryStuLeaveByDataType").param("dataType").equals("gradeId"));
        assertEquals("g1", server.last("stuleave/queryStuLeaveByDataType").param("dataId"));

        // A leave of days 0, hours 4, mins 0 is shown as "0天4小时0分钟"; the class screen lists pupils
        // from this separate endpoint.
        server.answer("stuleave/queryStuLeaveByDate", "[{\"stuName\":\"张三\",\"qtype\":\"病假\",\"beginTime\":\"" + TODAY + " 08:00:00\","
                + "\"endTime\":\"" + TODAY + " 12:00:00\",\"days\":0,\"hours\":4,\"mins\":0,\"content\":\"发烧\"}]");
        click(grade, 0);
        Activity clazz = follow(grade);
        assertTrue(clazz instanceof VacateStatisClazzActivity);
        waitUntil(() -> text(clazz).contains("张三"));
        assertTrue(text(clazz).contains("0天4小时0分钟") && text(clazz).contains("发烧"));
    }

    @Test
    public void leaveStatisticsSchoolRowsScrolledIntoSightShowTheirOwnCounts() {
        Activity attend = openDoorHome();
        // Three types at 1 each, so grades G1 to G15 show "1 | 1 | 1 | 3".
        String leave = "[{\"typeName\":\"病假\",\"stuNum\":\"1\"},{\"typeName\":\"事假\",\"stuNum\":\"1\"},{\"typeName\":\"其他\",\"stuNum\":\"1\"}]";
        StringBuilder grades = new StringBuilder();
        for (int i = 1; i <= 30; i++) {
            // Grades 16 to 30 get total 0 and an empty typeList; i > 15 picks the case, so G16
            // gets 0 and "[]".
            grades.append(i > 1 ? "," : "[").append(String.format("{\"id\":\"g%d\",\"name\":\"G%d\",\"sumStuNum\":%d,\"typeList\":%s}",
                    i, i, i > 15 ? 0 : 3, i > 15 ? "[]" : leave));
        }
        server.answer("stuleave/queryStuLeaveByDataType", grades.append("]").toString());
        touch(attend.findViewById(R.id.rl_today_vacate_num));
        Activity school = follow(attend);
        waitUntil(() -> text(school).contains("G1 | 1 | 1 | 1 | 3"));
        // The last grades, which have no leave, take the rows of the first ones as the list scrolls.
        RecyclerView rv = school.findViewById(R.id.rv);
        waitUntil(() -> {
            // Each round drags 200 pixels up, until the row at position 29 (G30) is laid out.
            drag(rv, -200);
            return rv.getLayoutManager().findViewByPosition(29) != null;
        });
        // Every row still attached must now end in four zeros, so no row reused from G1 to G15 may
        // keep that grade's counts.
        for (int i = 0; i < rv.getChildCount(); i++) {
            assertTrue(texts(rv.getChildAt(i)), texts(rv.getChildAt(i)).endsWith(" | 0 | 0 | 0 | 0 |"));
        }
    }

    @Test
    public void leaveStatisticsAGradeWhoseSortFailedSortsAgainWithItsNewCounts() {
        // The school screen and the grade screen query the same path, so the answer is replaced
        // before each step.
        String byType = "stuleave/queryStuLeaveByDataType";
        Activity attend = openDoorHome();
        server.answer(byType, "[{\"id\":\"g1\",\"name\":\"高一\",\"sumStuNum\":3,\"typeList\":[{\"typeName\":\"病假\",\"stuNum\":\"3\"}]}]");
        touch(attend.findViewById(R.id.rl_today_vacate_num));
        Activity school = follow(attend);
        waitUntil(() -> text(school).contains("高一"));
        // Answered before the click so the grade screen's first request gets the class row.
        server.answer(byType, "[{\"id\":\"c1\",\"name\":\"1班\",\"sumStuNum\":3,\"typeList\":[{\"typeName\":\"病假\",\"stuNum\":\"3\"}]}]");
        click(school, 0);
        Activity grade = follow(school);
        waitUntil(() -> text(grade).contains("1班 | 3 | 0 | 0 | 3"));

        // Sorting by class fails on the server.
        server.answerStatus(byType, 500);
        // The request count is taken before the touch, so the wait below sees the failed request
        // itself and its toast with the status.
        int asked = server.count(byType);
        touch(grade.findViewById(R.id.rb_right));
        waitUntil(() -> server.count(byType) > asked && String.valueOf(ShadowToast.getTextOfLatestToast()).contains("500"));
        // The server is back, and the class has no leave now: sorting by count asks again and shows 0s.
        server.answer(byType, "[{\"id\":\"c1\",\"name\":\"1班\",\"sumStuNum\":0,\"typeList\":[]}]");
        touch(grade.findViewById(R.id.rb_left));
        // The wait needs both the num sort in the last request and the row of zeros, so the zeros
        // must come from the request after the failure.
        waitUntil(() -> "num".equals(server.last(byType).param("orderType")) && text(grade).contains("1班 | 0 | 0 | 0 | 0"));
    }

    @Test
    public void noLeaveTodayOpensNoLeaveStatistics() {
        // Scripted without openDoorHome so the leave total can be 0 and the counts left out.
        server.answer("attend/v4/querySchoolData", SCHOOL);
        server.answer("attend/v5/queryAbnormal", "{\"studentCount\":\"40\"}");
        server.answer("stuleave/queryStuSumNumLeaveByDate", "0");
        Activity attend = tap(home("kq0"), "门禁考勤");
        waitUntil(() -> text(attend).contains("0人"));
        touch(attend.findViewById(R.id.rl_today_vacate_num));
        // A zero leave total starts no activity when its row is touched.
        assertNull(shadowOf(attend).getNextStartedActivity());
    }

    @Test
    public void doorStatisticsListsTheGradesAndOpensOne() {
        // Row template filled with id, name, dataType, sumStuNum and ycCount; cdCount is 1 in
        // every row.
        String row = "{\"id\":\"%s\",\"name\":\"%s\",\"schId\":\"sch1001\",\"dataType\":\"%s\",\"checkDate\":\"" + TODAY + "\",\"sumStuNum\":%d,\"cdCount\":1,\"ycCount\":%d}";
        // Like the config in home, this endpoint alone is given success code 200 before the code
        // goes back to 1.
        server.successCode(200).answer("check-read/syCheckStatistics/querySyCheckStatisticsList",
                "{\"xmCheckList\":[" + String.format(row, "sch1001", "全校门禁考勤", "school", 80, 3) + "]}");
        server.successCode(1);
        server.answer("check-read/xmCheckStatistics/queryXmCheckStatisticsList", "[" + String.format(row, "g1", "高一", "grade", 50, 2)
                + "," + String.format(row, "g2", "高二", "grade", 30, 1) + "]");
        Activity home = home("kq1");
        // Waits until the statistics row is stored under kq1Data, before the tile is tapped.
        waitUntil(() -> MMKV.defaultMMKV().decodeString("kq1Data", "").contains("sch1001"));
        Activity stats = tap(home, "门禁考勤");
        assertTrue(stats instanceof MjSchoolStatisticsAct);
        waitUntil(() -> text(stats).contains("高二"));
        assertTrue(text(stats).contains("50"));
        assertEquals("school", server.last("check-read/xmCheckStatistics/queryXmCheckStatisticsList").param("dataType"));
        assertEquals("0,2", server.last("check-read/xmCheckStatistics/queryXmCheckStatisticsList").param("zzdType"));

        // Row 1 is 高二, so the grade screen must ask with id g2.
        click(stats, 1);
        Activity grade = follow(stats);
        assertTrue(grade instanceof MjGradeStatisticsAct);
        waitUntil(() -> "g2".equals(server.last("check-read/xmCheckStatistics/queryXmCheckStatisticsList").param("id")));
        waitUntil(() -> text(grade).contains("高二"));

        // The fourth period (afternoon out) filters the list, then a class's late count opens its pupils.
        touch(grade.findViewById(R.id.rb4));
        // rb4 sends type pm_c; the answer for the detail list is scripted only after the filter,
        // keyed by that same pm_c.
        waitUntil(() -> "pm_c".equals(server.last("check-read/xmCheckStatistics/queryXmCheckStatisticsList").param("type")));
        server.answer("check-read/xmCheckStatistics/v3/queryXmCheckList", "{\"hasNext\":false,\"pm_c\":{\"total\":1,"
                + "\"list\":[{\"stuName\":\"王小明\",\"gradeClazzName\":\"高二1班\",\"checkFmTime\":\"12:05\"}]}}");
        RecyclerView rv = grade.findViewById(R.id.rv);
        // A segment is only touchable once it has been measured with a width above zero.
        waitUntil(() -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.btn_cd).getWidth() > 0);
        // A bar holds only the counts there are: no early leavers, no width.
        assertEquals(0, rv.getChildAt(0).findViewById(R.id.btn_zt).getWidth());
        // Each segment takes its legend's colour.
        assertEquals(0xFFFF9900, ((android.graphics.drawable.GradientDrawable) rv.getChildAt(0).findViewById(R.id.btn_cd).getBackground()).getColor().getDefaultColor());
        // The supplier returns null while the list is empty, which touchUntilOpened then waits
        // out.
        touchUntilOpened(grade, () -> rv.getChildCount() > 0 ? rv.getChildAt(0).findViewById(R.id.btn_cd) : null);
        Activity detail = follow(grade);
        assertTrue(detail instanceof MjClassDetailAct);
        waitUntil(() -> text(detail).contains("王小明"));
        assertTrue(text(detail).contains("下午出校") && text(detail).contains("1人"));
        // Touching the late segment asks for dataType cd of the filtered period.
        assertEquals("cd", server.last("check-read/xmCheckStatistics/v3/queryXmCheckList").param("dataType"));
        assertEquals("pm_c", server.last("check-read/xmCheckStatistics/v3/queryXmCheckList").param("type"));
    }

    @Test
    public void aPeriodsLateCountListsItsPupilsByBoarding() {
        Activity attend = openDoorHome();
        // Grouped by situation: the two "0" rows under 走读 with 2人, the one "1" row under 住读 with
        // 1人; times are shown as 考勤时间.
        server.answer("attend/v5/queryAbnormalDetail", "[{\"name\":\"张三\",\"className\":\"1班\",\"situation\":\"0\",\"actualTimeStr\":\"07:50\"},"
                + "{\"name\":\"李四\",\"className\":\"1班\",\"situation\":\"1\",\"actualTimeStr\":\"07:55\"},"
                + "{\"name\":\"王五\",\"className\":\"2班\",\"situation\":\"0\",\"actualTimeStr\":\"07:58\"}]");
        RecyclerView rv = attend.findViewById(R.id.rv);
        // The late-count view is waited for before the touch, since it may not yet exist when the
        // counts arrive.
        waitUntil(() -> attend.findViewById(R.id.ll_late_num) != null);
        touch(attend.findViewById(R.id.ll_late_num));
        Activity detail = follow(attend);
        assertTrue(detail instanceof MjAttendInfoTypeActivity);
        waitUntil(() -> text(detail).contains("王五"));
        assertTrue(text(detail), text(detail).contains("走读 | 2人 | 张三 | 1班 | 考勤时间:07:50") && text(detail).contains("住读 | 1人"));
        assertEquals(TODAY, server.last("attend/v5/queryAbnormalDetail").param("date"));
        // Only the suffix is checked, since the period part of abnormalType comes from the screen.
        assertTrue(server.last("attend/v5/queryAbnormalDetail").param("abnormalType").endsWith("_cd"));
    }

    @Test
    public void classChecksListTheFirstClassAndFilterByTypeAndName() {
        // Success code 0 holds for both answers here and is set back to 1 before login.
        server.successCode(0).answer("informate/userProducts/upGradeClassList", "[{\"id\":\"c1\",\"name\":\"高一1班\"},{\"id\":\"c2\",\"name\":\"高一2班\"}]");
        server.answer("check-read/xmCheckStatistics/queryClassCheckList", "[{\"stuName\":\"张三\",\"dataType\":\"cd\",\"inOrOut\":\"0\",\"checkFmTime\":\"07:50\"},"
                + "{\"stuName\":\"李四\",\"dataType\":\"zc\",\"inOrOut\":\"0\",\"checkFmTime\":\"07:20\"},{\"stuName\":\"张五\",\"dataType\":\"zc\",\"inOrOut\":\"1\",\"checkFmTime\":\"12:00\"}]");
        server.successCode(1);
        Activity checks = tap(home("kq0"), "课堂考勤");
        assertTrue(checks instanceof ClassAttendanceAct);
        waitUntil(() -> text(checks).contains("李四") && text(checks).contains("张五"));
        // The late caption stands on two lines as "迟\n到", and an inOrOut "1" row shows 出校.
        assertTrue(text(checks).contains("高一1班") && text(checks).contains("迟\n到") && text(checks).contains("出校"));
        assertEquals("c1", server.last("check-read/xmCheckStatistics/queryClassCheckList").param("classId"));
        assertEquals(TODAY, server.last("check-read/xmCheckStatistics/queryClassCheckList").param("checkDate"));
        // The class-list request carries the logged-in user's id in its JSON body.
        assertEquals("u2001", server.last("informate/userProducts/upGradeClassList").json().get("userId").getAsString());

        // rb2 drops 张三's cd row; the search "张" then also drops 李四, so the type filter and the
        // name filter apply together.
        touch(checks.findViewById(R.id.rb2));
        waitUntil(() -> !text(checks).contains("张三"));
        EditText search = checks.findViewById(R.id.et_search);
        search.setText("张");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> !text(checks).contains("李四"));
        assertTrue(text(checks).contains("张五"));
    }

    @Test
    public void classChecksANonZeroCodeShowsNoPermission() {
        // A non-zero code with null data: the screen shows 暂无权限 and never asks for class checks,
        // as the unchanged count shows.
        server.answer("informate/userProducts/upGradeClassList", 3, "无权限", "null");
        int asked = server.count("check-read/xmCheckStatistics/queryClassCheckList");
        Activity checks = tap(home("kq0"), "课堂考勤");
        waitUntil(() -> text(checks).contains("暂无权限"));
        assertEquals(asked, server.count("check-read/xmCheckStatistics/queryClassCheckList"));
    }

    @Test
    public void aFailedFirstLoadRetriesAndOpensOnTheFirstGradeWithClasses() {
        // The first school-data request fails with 500; the retry button must be enabled before it
        // is touched.
        server.answerStatus("attend/v4/querySchoolData", 500);
        server.answer("attend/v5/queryAbnormal", "{\"studentCount\":\"40\",\"morningInfo\":" + COUNTS + "}");
        server.answer("stuleave/queryStuSumNumLeaveByDate", "1");
        Activity attend = tap(home("kq0"), "门禁考勤");
        View retry = attend.findViewById(R.id.refresh_btn);
        waitUntil(() -> text(attend).contains(attend.getString(R.string.load_fail)) && retry.isEnabled());

        // A grade that has no classes yet stands first; the screen opens on the next grade's first class.
        server.answer("attend/v4/querySchoolData", "{\"schId\":\"sch1001\",\"type\":\"grade\",\"gradeList\":["
                + "{\"gradeId\":\"g0\",\"gradeName\":\"初一\",\"clazzList\":[]},"
                + "{\"gradeId\":\"g1\",\"gradeName\":\"高一\",\"clazzList\":[{\"ClazzId\":\"c1\",\"ClazzName\":\"1班\"}]}]}");
        touch(retry);
        // "1人" is the leave total scripted above, now loaded after the retry.
        waitUntil(() -> text(attend).contains("1人") && text(attend).contains("35"));
        assertEquals("高一1班", ((android.widget.TextView) attend.findViewById(R.id.tv_grade)).getText().toString());
        assertEquals("c1", server.last("attend/v5/queryAbnormal").param("classId"));
        assertEquals("clazzId", server.last("stuleave/queryStuSumNumLeaveByDate").param("dataType"));
    }

    @Test
    public void aFailedRecordsRequestEndsItsRefreshAndAPullAsksAgain() {
        Activity attend = openDoorHome();
        // The records endpoint fails before the screen opens, so its first load fails.
        server.answerStatus("attend/v5/queryAbnormalDetailCount", 500);
        int asked = server.count("attend/v5/queryAbnormalDetailCount");
        touch(attend.findViewById(R.id.tv_left_btn));
        Activity records = follow(attend);
        SmartRefreshLayout refresh = records.findViewById(R.id.refresh_layout);
        // Waits for the failed request and for the refresh layout back in state None, so a failure
        // ends the spinner rather than leaving it running.
        waitUntil(() -> server.count("attend/v5/queryAbnormalDetailCount") > asked && refresh.getState() == RefreshState.None);

        server.answer("attend/v5/queryAbnormalDetailCount", "[{\"id\":\"g1\",\"name\":\"高一\",\"dataInfo\":{\"morningInfo\":" + COUNTS
                + ",\"afternoonInfo\":" + COUNTS + ",\"nightInfo\":" + COUNTS + "}}]");
        // A pull down asks again and now gets the grade row.
        drag(refresh, 200);
        waitUntil(() -> text(records).contains("高一"));
    }

    @Test
    public void aClassesLateListSurvivesFailedPagesAndAsksAFailedPageAgain() {
        // Every row here has two late pupils, so the late segment is wide enough to touch.
        String row = "{\"id\":\"%s\",\"name\":\"%s\",\"schId\":\"sch1001\",\"dataType\":\"%s\",\"checkDate\":\"" + TODAY + "\",\"sumStuNum\":50,\"cdCount\":2,\"ycCount\":2}";
        server.successCode(200).answer("check-read/syCheckStatistics/querySyCheckStatisticsList",
                "{\"xmCheckList\":[" + String.format(row, "sch1001", "全校门禁考勤", "school") + "]}");
        server.successCode(1);
        server.answer("check-read/xmCheckStatistics/queryXmCheckStatisticsList", "[" + String.format(row, "g1", "高一", "grade") + "]");
        String list = "check-read/xmCheckStatistics/v3/queryXmCheckList";
        // The class list fails from the first request on; asked is taken before the screens open.
        server.answerStatus(list, 500);
        int asked = server.count(list);
        Activity home = home("kq1");
        waitUntil(() -> MMKV.defaultMMKV().decodeString("kq1Data", "").contains("sch1001"));
        Activity stats = tap(home, "门禁考勤");
        click(stats, 0);
        Activity grade = follow(stats);
        RecyclerView rv = grade.findViewById(R.id.rv);
        waitUntil(() -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.btn_cd).getWidth() > 0);
        touchUntilOpened(grade, () -> rv.getChildAt(0).findViewById(R.id.btn_cd));
        Activity detail = follow(grade);
        assertTrue(detail instanceof MjClassDetailAct);
        SmartRefreshLayout refresh = detail.findViewById(R.id.smart_layout);
        // Exactly one request has been made and failed, and the refresh has ended.
        waitUntil(() -> server.count(list) == asked + 1 && refresh.getState() == RefreshState.None);

        // The first page failed; a pull up before any page has come leaves the screen as it is.
        String page = "{\"hasNext\":true,\"am_r\":{\"total\":2,\"list\":[{\"stuName\":\"%s\",\"gradeClazzName\":\"高一1班\",\"checkFmTime\":\"07:5%d\"}]}}";
        server.answer(list, String.format(page, "王小明", 1));
        drag(refresh, -200);
        // The pull up still sends a request (asked+2), but per the comment above the screen stays
        // as it is.
        waitUntil(() -> server.count(list) == asked + 2 && refresh.getState() == RefreshState.None);

        // A pull down loads the first page, sent with pageNo "1".
        drag(refresh, 200);
        waitUntil(() -> text(detail).contains("王小明"));
        assertEquals("1", server.last(list).param("pageNo"));

        // Page 2 fails; the next pull up asks for page 2 again and adds its pupil.
        server.answerStatus(list, 500);
        drag(refresh, -200);
        // asked+4: the pull down was the third request and this failed page 2 the fourth.
        waitUntil(() -> server.count(list) == asked + 4 && refresh.getState() == RefreshState.None);
        server.answer(list, String.format(page, "李小红", 2));
        drag(refresh, -200);
        waitUntil(() -> text(detail).contains("李小红"));
        // The retry asks pageNo 2 again and appends, keeping page 1's pupil.
        assertEquals("2", server.last(list).param("pageNo"));
        assertTrue(text(detail).contains("王小明"));
    }

    /** Touches the date row; the date picker opens over the screen, and is closed again. */
    static void pickDate(Activity a) {
        // The picker is dismissed so the test can go on with the screen beneath it.
        opensPicker(a);
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager();
        ((androidx.fragment.app.DialogFragment) fm.findFragmentByTag("datepicker")).dismiss();
    }

    /** Touches the date row; the date picker opens over the screen. */
    public static void opensPicker(Activity a) {
        touch(a.findViewById(R.id.ll_time_select_layout));
        // The dialog fragment is added by a fragment transaction after the touch, so the test
        // waits for its tag to appear.
        waitUntil(() -> ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("datepicker") != null);
    }

    @Test
    public void doorStatisticsScreensOpenedWithoutADateOpenTheDatePicker() {
        // The server's rows carry no checkDate, so each screen is opened without one.
        String row = "{\"id\":\"%s\",\"name\":\"%s\",\"schId\":\"sch1001\",\"dataType\":\"%s\",\"sumStuNum\":50,\"cdCount\":2,\"ycCount\":2}";
        server.successCode(200).answer("check-read/syCheckStatistics/querySyCheckStatisticsList",
                "{\"xmCheckList\":[" + String.format(row, "sch1001", "全校门禁考勤", "school") + "]}");
        server.successCode(1);
        server.answer("check-read/xmCheckStatistics/queryXmCheckStatisticsList", "[" + String.format(row, "g1", "高一", "grade") + "]");
        // hasNext false with no period list, so the detail screen opens with nothing to show.
        server.answer("check-read/xmCheckStatistics/v3/queryXmCheckList", "{\"hasNext\":false}");
        Activity home = home("kq1");
        waitUntil(() -> MMKV.defaultMMKV().decodeString("kq1Data", "").contains("sch1001"));
        Activity stats = tap(home, "门禁考勤");
        waitUntil(() -> text(stats).contains("高一"));
        // Each of the three screens opens without a date, so each must open the picker.
        pickDate(stats);

        click(stats, 0);
        Activity grade = follow(stats);
        assertTrue(grade instanceof MjGradeStatisticsAct);
        pickDate(grade);

        RecyclerView rv = grade.findViewById(R.id.rv);
        waitUntil(() -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.btn_cd).getWidth() > 0);
        touchUntilOpened(grade, () -> rv.getChildAt(0).findViewById(R.id.btn_cd));
        Activity detail = follow(grade);
        assertTrue(detail instanceof MjClassDetailAct);
        pickDate(detail);
    }
}
