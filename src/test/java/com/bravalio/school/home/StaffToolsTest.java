/*
 * Robolectric tests drive the staff screens (wage slips, stock in and out, staff attendance and
 * attendance times) against the stub `server`. Each test first sets canned JSON answers or error
 * statuses per request path, then opens a screen from a home tile, from the 我的 tab or directly. It
 * waits for asynchronous loads with `await` and checks both the rendered row text and the
 * parameters of the last request sent. A later `answer` call for the same path replaces the
 * earlier one, which the retry tests use to make a load fail first and succeed next. The helpers
 * `await`, `frag`, `home` and `text` come from HomeDashboardTest, and screen and row helpers from
 * OfficeTest.
 */
package com.bravalio.school.home;

import static com.bravalio.school.home.HomeDashboardTest.await;
import static com.bravalio.school.home.HomeDashboardTest.frag;
import static com.bravalio.school.home.HomeDashboardTest.home;
import static com.bravalio.school.home.HomeDashboardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.activity.WageDetailActivity;
import com.bravalio.school.activity.WageListActivity;
import com.bravalio.school.base.HomeActivity;
import com.bravalio.school.fragment.MyFragment;
import com.bravalio.school.model.property.ui.PropertyHomeActivity;
import com.bravalio.school.model.property.ui.PropertyOutActivity;
import com.bravalio.school.model.set_time.ActionSettingTimeHomeActivity;
import com.bravalio.school.model.teacher_attend.ui.TeacherAttendDetailsAct;
import com.bravalio.school.model.teacher_attend.ui.TeacherAttendHome;
import com.bravalio.school.office.OfficeTest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Wage slips, property in/out, staff attendance and attendance times. */
@Config(qualifiers = "w411dp-h891dp-mdpi")
public class StaffToolsTest extends AppTestBase {

    /**
     * Two slips from different years check that rows are grouped by the year in createTime.
     * Content is split on commas into "name:amount" items after the first field, so
     * "x,基本:3000,补贴:200" gives detail rows 基本 and 补贴, and the second row reads "补贴 | 200 |".
     */
    @Test
    public void wageTileListsSlipsByYearAndOpensOnesItems() {
        server.answer("wage/queryMyWage", "[{\"title\":\"11月工资表\",\"content\":\"x,基本:3000,补贴:200\",\"createTime\":\"2026-12-01 10:00:00\"},"
                + "{\"title\":\"12月工资表\",\"content\":\"x,基本:2900\",\"createTime\":\"2025-12-30 09:00:00\"}]");
        Activity wages = OfficeTest.touchTile("", "工资条");
        assertTrue(wages instanceof WageListActivity);
        // The first row carries its year header, the title and the month-day part of createTime,
        // joined in the " | " form that `texts` produces.
        assertEquals("2026 | 11月工资表 | 12-01 |", texts(OfficeTest.onScreen(wages, R.id.data_list_view, 2, 0)));
        assertEquals("2025", text(OfficeTest.onScreen(wages, R.id.data_list_view, 2, 1), R.id.year_text));
        assertEquals("u2001", server.last("wage/queryMyWage").param("userId"));

        OfficeTest.touchRow(OfficeTest.onScreen(wages, R.id.data_list_view, 2, 0));
        // `follow` returns the activity that the list started when its row was touched.
        Activity detail = follow(wages);
        assertTrue(detail instanceof WageDetailActivity);
        assertEquals("补贴 | 200 |", texts(OfficeTest.onScreen(detail, R.id.data_list_view, 2, 1)));
    }

    /**
     * A 500 answer must leave a retry prompt on screen instead of an empty list. The answer is
     * replaced before the retry is touched so that the reload gets a slip.
     */
    @Test
    public void wageListThatTheServerFailsOffersARetryAndASlipItemWithoutAmountShows() {
        server.answerStatus("wage/queryMyWage", 500);
        Activity wages = OfficeTest.touchTile("", "工资条");
        await(() -> texts(wages.getWindow().getDecorView()).contains("加载失败，点击重试"));
        server.answer("wage/queryMyWage", "[{\"title\":\"11月工资表\",\"content\":\"x,基本:3000,备注\",\"createTime\":\"2026-12-01 10:00:00\"}]");
        // Touching retry requests the list again, and this time the request gets the new one-slip
        // answer.
        touch(wages.findViewById(R.id.refresh_btn));
        OfficeTest.touchRow(OfficeTest.onScreen(wages, R.id.data_list_view, 1, 0));
        Activity detail = follow(wages);
        // "备注" has no ":amount" part, so its row shows the name alone and no amount cell.
        assertEquals("备注 |", texts(OfficeTest.onScreen(detail, R.id.data_list_view, 2, 1)));
    }

    @Test
    public void stockEntryOpensTheOutFormAndItsTypePickerThenTheInFormAndRecords() {
        HomeActivity a = home();
        touch(a.findViewById(R.id.navigation_my));
        await(() -> frag(a, MyFragment.class) != null && frag(a, MyFragment.class).getView().isShown());
        // The pager must finish sliding to the 我的 page before its rows are touched, or the touch
        // would land on a page that is still moving.
        settle((androidx.viewpager.widget.ViewPager) frag(a, MyFragment.class).getView().getParent());
        // This empties Robolectric's queue of started activities, so the next one read is the
        // screen the stock row starts and not one left from logging in.
        while (org.robolectric.Shadows.shadowOf(a).getNextStartedActivity() != null) { }
        touch(frag(a, MyFragment.class).getView().findViewById(R.id.rl_stock));
        Activity stock = follow(a);
        assertTrue(stock instanceof PropertyHomeActivity);
        touch(stock.findViewById(R.id.stock_out));
        Activity out = follow(stock);
        assertTrue(out instanceof PropertyOutActivity);
        assertEquals("出库数量", text(out.getWindow().getDecorView(), R.id.tv_num_note));
        assertEquals("请填写要出库的数量", ((android.widget.EditText) out.findViewById(R.id.et_num)).getHint().toString());
        touch(out.findViewById(R.id.ll_more));
        // The type picker is read as the latest dialog, so nothing else may open a dialog between
        // the touch and this line.
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(picker != null && picker.isShowing() && texts(picker.getWindow().getDecorView()).contains("选择类型"));
        // The stock home screen is still alive under the out form, so its in and record entries
        // can be touched without going back.
        touch(stock.findViewById(R.id.stock_in));
        assertEquals("录入数量", text(follow(stock).getWindow().getDecorView(), R.id.tv_num_note));
        touch(stock.findViewById(R.id.tv_record));
        assertTrue(follow(stock) instanceof com.bravalio.school.model.property.ui.PropertyDetailsActivity);
    }

    @Test
    public void staffAttendanceCountsListAndOneTeachersRecords() {
        String path = "check-read/xmCheckUserStatistics/";
        // These counts feed the three tabs; zxCount 2 must render as "在校(2)".
        server.answer(path + "queryXmCheckUserStatisticsList", "{\"zxCount\":2,\"lxCount\":1,\"wdCount\":0}");
        server.answer(path + "queryXmCheckUserDetailsList", "{\"records\":[{\"userId\":\"t1\",\"name\":\"赵老师\",\"checkFmTime\":\"07:50\"},"
                + "{\"userId\":\"t2\",\"name\":\"钱老师\"}]}");
        server.answer(path + "queryXmCheckUserRecordList", "{\"user\":{\"name\":\"赵老师\",\"phone\":\"139\",\"checkRuleName\":\"早班\"},\"list\":["
                + "{\"userInOrOut\":0,\"checkFmTime\":\"07:50\",\"checkSchoolName\":\"东门\"},{\"userInOrOut\":1,\"checkFmTime\":\"17:05\",\"checkSchoolName\":\"\"}]}");
        home();
        TeacherAttendHome t = open(TeacherAttendHome.class);
        RecyclerView rv = t.findViewById(R.id.rv);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = t.findViewById(R.id.smart_layout);
        // The wait also requires the refresh layout to be back at None, so the rows are read only
        // after loading has ended.
        await(() -> rv.getChildCount() == 2 && text(t.getWindow().getDecorView(), R.id.tv_zx).equals("在校(2)")
                && refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        assertEquals("赵老师 | 07:50 |", texts(rv.getChildAt(0)));
        // A teacher with no checkFmTime shows "--:--" in place of a time.
        assertEquals("钱老师 | --:-- |", texts(rv.getChildAt(1)));
        com.bravalio.school.stub.SchoolServer.Sent q = server.last(path + "queryXmCheckUserDetailsList");
        // The first load asks for the zx list of the school, page 1.
        assertEquals("zx|sch1001|1", q.param("dataType") + "|" + q.param("schoolId") + "|" + q.param("current"));

        // 出校 shows each teacher's time out; on 未考勤 a row shows only its own time.
        touch(t.findViewById(R.id.rl_lx));
        await(() -> refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None && rv.getChildCount() == 2);
        assertEquals("赵老师 | 07:50 |", texts(rv.getChildAt(0)));
        // The details answer is swapped before 未考勤 is touched, so that tab's load gets the
        // single-teacher list.
        server.answer(path + "queryXmCheckUserDetailsList", "{\"records\":[{\"userId\":\"t2\",\"name\":\"钱老师\"}]}");
        touch(t.findViewById(R.id.rl_wdk));
        await(() -> refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None && rv.getChildCount() == 1);
        assertEquals("钱老师 | --:-- |", texts(rv.getChildAt(0)));

        touch(rv.getChildAt(0));
        // The record-list answer is fixed and names a different teacher than the row, so the name
        // check only proves the screen shows the server's user. The request parameters show which
        // row was opened.
        Activity d = follow(t);
        assertTrue(d instanceof TeacherAttendDetailsAct);
        await(() -> text(d.getWindow().getDecorView(), R.id.tv_name).equals("赵老师"));
        // The first record is the way in, the last the way out, each with its place if any.
        assertEquals("进校 | 07:50 | 地点 | 东门 |", texts(OfficeTest.onScreen(d, R.id.rv, 2, 0)));
        assertEquals("出校 | 17:05 |", texts(OfficeTest.onScreen(d, R.id.rv, 2, 1)));
        q = server.last(path + "queryXmCheckUserRecordList");
        // The record request carries the touched row's userId and today's date in yyyy-MM-dd form.
        assertEquals("t2|" + new DateTime().toString("yyyy-MM-dd"), q.param("userId") + "|" + q.param("checkDate"));
    }

    @Test
    public void staffAttendanceAsksAgainForAPageThatFailed() {
        String path = "check-read/xmCheckUserStatistics/";
        server.answer(path + "queryXmCheckUserStatisticsList", "{\"zxCount\":2,\"lxCount\":0,\"wdCount\":0}");
        server.answer(path + "queryXmCheckUserDetailsList", "{\"records\":[{\"userId\":\"t1\",\"name\":\"赵老师\",\"checkFmTime\":\"07:50\"}]}");
        home();
        TeacherAttendHome t = open(TeacherAttendHome.class);
        RecyclerView rv = t.findViewById(R.id.rv);
        SmartRefreshLayout refresh = t.findViewById(R.id.smart_layout);
        await(() -> rv.getChildCount() == 1 && refresh.getState() == RefreshState.None);
        // The number of detail requests is recorded here, so the next wait can tell when exactly
        // one load-more request has gone out.
        int asked = server.count(path + "queryXmCheckUserDetailsList");

        server.answerStatus(path + "queryXmCheckUserDetailsList", 500);
        // Dragging up by 300 pixels pulls the list's footer and triggers a load of the next page.
        drag(refresh, -300);
        await(() -> server.count(path + "queryXmCheckUserDetailsList") == asked + 1 && refresh.getState() == RefreshState.None);
        assertEquals("2", server.last(path + "queryXmCheckUserDetailsList").param("current"));

        server.answer(path + "queryXmCheckUserDetailsList", "{\"records\":[{\"userId\":\"t2\",\"name\":\"钱老师\",\"checkFmTime\":\"07:55\"}]}");
        drag(refresh, -300);
        await(() -> rv.getChildCount() == 2);
        assertEquals("钱老师 | 07:55 |", texts(rv.getChildAt(1)));
        // After the failed page 2, the next pull asks for page 2 again rather than page 3, so a
        // failure does not move the page counter on.
        assertEquals("the failed page is asked for again", "2", server.last(path + "queryXmCheckUserDetailsList").param("current"));
    }

    @Test
    public void attendanceTimesAskForTheSchoolAndShowAFailure() {
        // The failure status is set before the screen opens, so its first load fails and the toast
        // carries the status code.
        server.answerStatus("room/queryStuScoreStatisDetailsByDate", 500);
        home();
        open(ActionSettingTimeHomeActivity.class);
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("500"));
        assertEquals("sch1001", server.last("room/queryStuScoreStatisDetailsByDate").param("schId"));
    }
}
