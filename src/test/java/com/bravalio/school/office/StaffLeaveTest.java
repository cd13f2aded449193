/*
 * Robolectric tests drive the staff leave screens: applying, the received and own lists, approving
 * or refusing, and the statistics pages. The screens talk to a scripted server, and the tests
 * check both what is shown and the requests sent. server.answer sets a path's reply body and
 * server.answerStatus its HTTP status; the reply in place when a request is made is the one
 * served, so a test can change it and retry. Each step touches a view, then follow hands back the
 * activity that the touch started. The helpers below open the leave home, read list rows, find a
 * statistics page's view and close the date and time pickers.
 */
package com.bravalio.school.office;

import static com.bravalio.school.office.OfficeTest.await;
import static com.bravalio.school.office.OfficeTest.onScreen;
import static com.bravalio.school.office.OfficeTest.shown;
import static com.bravalio.school.office.OfficeTest.shownRow;
import static com.bravalio.school.office.OfficeTest.touchRow;
import static com.bravalio.school.office.OfficeTest.touchTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.fragment.LeaveStatisticsDateFragment;
import com.bravalio.school.fragment.LeaveStatisticsPersonFragment;
import com.bravalio.school.fragment.LeaveStatisticsTypeFragment;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Staff leave from the "module7" tile: apply, approve, statistics. */
@Config(qualifiers = "w411dp-h891dp-mdpi")
public class StaffLeaveTest extends AppTestBase {
    /**
     * Permissions handed to touchTile; with these, leaveHome expects exactly three entries, and
     * myLeavesShowTheTimeOrNone appends leave:my to reach leave_me_layout.
     */
    static final String PERMS = "leave,leave:apply,leave:receive,leave:all";
    /**
     * Two leaves shared by the list tests: l1 has a reason and begin and end times and agree 0; l2
     * has agree 1 and no reason, begin or end, so its row shows the fallback text.
     */
    static final String LEAVES = "[{\"id\":\"l1\",\"userName\":\"李老师\",\"type\":\"病假\",\"days\":\"2\",\"agree\":0,"
            + "\"content\":\"看病\",\"createTime\":\"2030-05-02 08:00:00\",\"beginTime\":\"2030-05-03 08:00:00\","
            + "\"endTime\":\"2030-05-04 17:00:00\"},{\"id\":\"l2\",\"userName\":\"张主任\",\"type\":\"事假\",\"days\":\"1\","
            + "\"agree\":1,\"createTime\":\"2030-05-01 08:00:00\"}]";

    /**
     * Texts of row n of the data list, fetched through onScreen with n + 1 and n; row(all, 1) is
     * also called for its wait alone, before the header button is touched.
     */
    static String row(Activity a, int n) {
        return texts(onScreen(a, R.id.data_list_view, n + 1, n));
    }

    /** Opens the leave home from its tile; it offers the entries of the user's permissions and nothing else. */
    static Activity leaveHome() {
        // The list string compares every entry text in order, each followed by " |", so a fourth
        // entry or a missing one fails the check.
        Activity home = touchTile(PERMS, "请假");
        assertEquals("我要请假 | 我收到的请假 | 全部请假 |", shown(home));
        return home;
    }

    /** The view of the statistics page that fragment class cls shows, once it is made. */
    static View page(Activity a, Class<?> cls) {
        // A one-element array, because the lambda cannot assign a local; await polls until the
        // fragment of that class exists and has made its view, and the last matching fragment
        // wins.
        View[] v = new View[1];
        await(a, () -> {
            for (androidx.fragment.app.Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f)) v[0] = f.getView();
            }
            return v[0] != null;
        });
        return v[0];
    }

    /** Touches the done button of the date or time picker that the screen shows under tag. */
    public static void pickerDone(Activity a, String tag, int done) {
        // The picker is found by its fragment tag, "datepicker" or "timepicker"; its dialog is
        // only there while it is shown, so this must follow the touch that opens it.
        DialogFragment picker = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        touch(picker.getDialog().findViewById(done));
    }

    @Test
    public void appliesForLeaveWithTheOfferedProcess() {
        // Two types and two processes, so the chooser and the radio group each have a choice to
        // make.
        server.answer("leave/queryLeaveType", "[{\"id\":\"t1\",\"name\":\"病假\"},{\"id\":\"t2\",\"name\":\"事假\"}]");
        server.answer("leave/queryProcessByTypeAndDay", "[{\"id\":\"p1\",\"name\":\"教师\"},{\"id\":\"p2\",\"name\":\"中层\"}]");
        server.answer("leave/insertLeave", "{}");
        Activity home = leaveHome();
        touch(home.findViewById(R.id.leave_apply_layout));
        Activity apply = follow(home);
        // Each row says what it asks for.
        assertEquals("请假类型 | 开始时间 | 结束时间 |", texts(apply.findViewById(R.id.choose_type_layout)) + " "
                + texts(apply.findViewById(R.id.begin_date_layout)) + " " + texts(apply.findViewById(R.id.end_date_layout)));
        assertEquals("请选择请假类型", ((TextView) apply.findViewById(R.id.type_text)).getHint().toString());
        // The type chooser lists the types that the answer stored; nothing shows them before.
        await(apply, () -> ReflectionHelpers.getField(apply, "leaveTypeInfoList") != null);
        // With nothing entered, the reason is the first thing checked, before the type or the
        // times.
        touch(apply.findViewById(R.id.submit_btn));
        assertEquals("请输入请假事由", ShadowToast.getTextOfLatestToast());

        ((TextView) apply.findViewById(R.id.content_text)).setText("发烧");
        touch(apply.findViewById(R.id.choose_type_layout));
        touchRow(shownRow(apply, ShadowAlertDialog.getLatestAlertDialog().getListView(), "事假"));
        assertEquals("事假", ((TextView) apply.findViewById(R.id.type_text)).getText().toString());
        // Today from the date picker, then the time picker's hour.
        touch(apply.findViewById(R.id.begin_date_layout));
        pickerDone(apply, "datepicker", com.fourmob.datetimepicker.R.id.done);
        pickerDone(apply, "timepicker", com.fourmob.datetimepicker.R.id.done_button);
        String begin = ((TextView) apply.findViewById(R.id.begin_date_text)).getText().toString();
        // The picker opens on today, so closing it at once keeps today's date, written with
        // unpadded month and day followed by the time.
        assertTrue(begin, begin.startsWith(new DateTime().toString("yyyy-M-d ")));
        ((TextView) apply.findViewById(R.id.days_text)).setText("2");
        RadioGroup processes = apply.findViewById(R.id.leave_process_rg);
        await(apply, () -> processes.getChildCount() == 2 && processes.isShown());
        JsonObject asked = server.last("leave/queryProcessByTypeAndDay").json();
        assertEquals("事假", asked.get("type").getAsString());
        assertEquals("2", asked.get("day").getAsString());
        touch(apply.findViewById(R.id.submit_btn));
        // With a type, begin time and days set but no process chosen, the role check fails before
        // the end time is checked.
        assertEquals("请选择申请人角色", ShadowToast.getTextOfLatestToast());

        // Child 1 is the second answer item, p2, which is the procId the submission must carry.
        touch(processes.getChildAt(1));
        touch(apply.findViewById(R.id.submit_btn));
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        touch(apply.findViewById(R.id.end_date_layout));
        pickerDone(apply, "datepicker", com.fourmob.datetimepicker.R.id.done);
        pickerDone(apply, "timepicker", com.fourmob.datetimepicker.R.id.done_button);
        touch(apply.findViewById(R.id.submit_btn));
        // A successful submission finishes the screen; the request is read afterwards.
        await(apply, apply::isFinishing);
        JsonObject sent = server.last("leave/insertLeave").json();
        assertEquals("p2", sent.get("procId").getAsString());
        assertEquals("发烧", sent.get("content").getAsString());
        // The screen shows times to the minute and the request adds ":00" seconds, so both times
        // are compared as shown plus ":00".
        assertEquals(begin + ":00", sent.get("beginTime").getAsString());
        assertEquals(((TextView) apply.findViewById(R.id.end_date_text)).getText() + ":00", sent.get("endTime").getAsString());
        // The uid is the signed-in user's id, u2001 in this test setup.
        assertEquals("u2001", sent.get("uid").getAsString());
    }

    @Test
    public void aServerErrorShowsAsAFailureOnTheListAndTheApplication() {
        // A 500 on the received list must end in the failure text with its retry hint, not an
        // empty list.
        server.answerStatus("leave/queryReceivedLeaveList", 500);
        server.answer("leave/queryLeaveType", "[{\"id\":\"t1\",\"name\":\"病假\"}]");
        server.answer("leave/queryProcessByTypeAndDay", "[{\"id\":\"p1\",\"name\":\"教师\"}]");
        server.answerStatus("leave/insertLeave", 500);
        Activity home = leaveHome();
        touch(home.findViewById(R.id.leave_receive_layout));
        Activity list = follow(home);
        await(list, () -> shown(list).contains("加载失败，点击重试"));

        // The application that the server refuses stays on screen to be sent again.
        touch(home.findViewById(R.id.leave_apply_layout));
        Activity apply = follow(home);
        await(apply, () -> ReflectionHelpers.getField(apply, "leaveTypeInfoList") != null);
        ((TextView) apply.findViewById(R.id.content_text)).setText("发烧");
        touch(apply.findViewById(R.id.choose_type_layout));
        touchRow(shownRow(apply, ShadowAlertDialog.getLatestAlertDialog().getListView(), "病假"));
        // Begin and end are both set to now by accepting each picker's default.
        for (int layout : new int[] {R.id.begin_date_layout, R.id.end_date_layout}) {
            touch(apply.findViewById(layout));
            pickerDone(apply, "datepicker", com.fourmob.datetimepicker.R.id.done);
            pickerDone(apply, "timepicker", com.fourmob.datetimepicker.R.id.done_button);
        }
        ((TextView) apply.findViewById(R.id.days_text)).setText("1");
        RadioGroup processes = apply.findViewById(R.id.leave_process_rg);
        await(apply, () -> processes.getChildCount() == 1 && processes.isShown());
        touch(processes.getChildAt(0));
        touch(apply.findViewById(R.id.submit_btn));
        // Exactly one insert is sent, and the failure toast follows the 500; the screen does not
        // finish, so the entries stay.
        await(apply, () -> server.count("leave/insertLeave") == 1 && "发布失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apply.isFinishing());
    }

    @Test
    public void leaveTypesThatFailedComeAgainFromTheTypeRow() {
        server.answerStatus("leave/queryLeaveType", 500);
        Activity home = leaveHome();
        touch(home.findViewById(R.id.leave_apply_layout));
        Activity apply = follow(home);
        // When the type query fails, only a toast shows and the type list stays null.
        await(apply, () -> "获取请假类型失败".equals(ShadowToast.getTextOfLatestToast()));
        server.answer("leave/queryLeaveType", "[{\"id\":\"t1\",\"name\":\"病假\"}]");
        // The first touch of the type row, with no types loaded, asks the server again; only the
        // second touch, once the list is set, opens the chooser.
        touch(apply.findViewById(R.id.choose_type_layout));
        await(apply, () -> ReflectionHelpers.getField(apply, "leaveTypeInfoList") != null);
        touch(apply.findViewById(R.id.choose_type_layout));
        touchRow(shownRow(apply, ShadowAlertDialog.getLatestAlertDialog().getListView(), "病假"));
        assertEquals("病假", ((TextView) apply.findViewById(R.id.type_text)).getText().toString());
    }

    @Test
    public void myLeavesShowTheTimeOrNone() {
        server.answer("leave/queryMyLeaveList", LEAVES);
        Activity home = touchTile(PERMS + ",leave:my", "请假");
        touch(home.findViewById(R.id.leave_me_layout));
        Activity mine = follow(home);
        // A leave with begin and end times shows them to the minute, joined by 至.
        assertTrue(row(mine, 0), row(mine, 0).contains("2030-05-03 08:00至2030-05-04 17:00"));
        // l2 has no times, so its row shows 无 instead.
        assertTrue(row(mine, 1), row(mine, 1).contains("无"));
    }

    @Test
    public void refusesAReceivedLeave() {
        server.answer("leave/queryReceivedLeaveList", LEAVES);
        server.answer("leave/queryProcessByLeaveId", "{\"lists\":[{\"userName\":\"王老师\",\"deptName\":\"教务处\","
                + "\"agree\":0},{\"userName\":\"赵校长\",\"deptName\":\"校办\",\"agree\":1,\"content\":\"同意\"}]}");
        server.answer("leave/updateProcApp", "{}");
        Activity home = leaveHome();
        touch(home.findViewById(R.id.leave_receive_layout));
        Activity list = follow(home);
        // Row 0 shows only the date part of createTime, then the name, type, days and times to the
        // minute.
        assertEquals("2030-05-02 | 李老师 | 请假类型：病假 | 请假天数：2 | 2030-05-03 08:00至2030-05-04 17:00 |", row(list, 0));
        assertTrue(row(list, 1), row(list, 1).contains("张主任 | 请假类型：事假 | 请假天数：1"));
        // Touching row 0 opens l1's detail, which asks for its process by leave id.
        touchRow(onScreen(list, R.id.data_list_view, 2, 0));
        Activity detail = follow(list);
        // Detail row 1 is the second process step, the one with agree 1 and an opinion.
        assertTrue(row(detail, 1), row(detail, 1).contains("赵校长 | 校办") && row(detail, 1).contains("同意"));
        assertTrue(shown(detail), shown(detail).contains("请假事由 | 看病"));
        assertEquals("l1", server.last("leave/queryProcessByLeaveId").json().get("leaveId").getAsString());

        touch(detail.findViewById(R.id.dispose_btn));
        Activity dispose = follow(detail);
        TextView opinion = dispose.findViewById(R.id.dispose_text);
        assertEquals("请输入批示", opinion.getHint().toString());
        touch(dispose.findViewById(R.id.submit_btn));
        // An empty opinion is refused with the same text as the hint, and nothing is sent.
        assertEquals("请输入批示", ShadowToast.getTextOfLatestToast());
        touch(dispose.findViewById(R.id.btnCenterRight));
        opinion.setText("课已排满");
        // A refusal that the server fails stays on screen to be sent again.
        server.answerStatus("leave/updateProcApp", 500);
        touch(dispose.findViewById(R.id.submit_btn));
        await(dispose, () -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dispose.isFinishing());
        // So does one whose answer reports a failure.
        ShadowToast.reset();
        // HTTP succeeds but the body reports failure through the code and message; the screen
        // still shows its own failure text, not the server's message, and stays open.
        server.answer("leave/updateProcApp", 0, "审批失败", "{}");
        touch(dispose.findViewById(R.id.submit_btn));
        await(dispose, () -> ShadowToast.shownToastCount() > 0);
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertFalse(dispose.isFinishing());
        server.answer("leave/updateProcApp", "{}");
        touch(dispose.findViewById(R.id.submit_btn));
        await(dispose, dispose::isFinishing);
        // The screen finishes on success; the wait then makes sure the request is recorded before
        // it is read.
        await(dispose, () -> server.count("leave/updateProcApp") > 0);
        JsonObject sent = server.last("leave/updateProcApp").json();
        assertEquals("l1", sent.get("leaveId").getAsString());
        assertEquals("0", sent.get("spty").getAsString());
        assertEquals("课已排满", sent.get("content").getAsString());
    }

    @Test
    public void statisticsPerPersonTypeAndDateThisWeek() {
        server.answer("leave/queryAllLeaveList", LEAVES);
        server.answer("leave/queryLeaveStatis", "[{\"userId\":\"u1\",\"userName\":\"李老师\",\"leaveNum\":\"3\",\"days\":\"4.5\","
                + "\"type\":\"病假\",\"createTime\":\"2030-05-02 08:00:00\",\"beginDate\":\"2030-04-29\",\"endDate\":\"2030-05-05\"},"
                + "{\"userId\":\"u2\",\"userName\":\"张主任\","
                + "\"leaveNum\":\"1\",\"days\":\"1\",\"type\":\"事假\",\"createTime\":\"2030-05-01 08:00:00\"}]");
        server.answer("leave/queryReceivedLeaveList", LEAVES);
        Activity home = leaveHome();
        touch(home.findViewById(R.id.leave_all_layout));
        Activity all = follow(home);
        // Waits for both leaves to load before the bar button is touched.
        row(all, 1);
        touch(all.findViewById(R.id.header_right_btn));                // 统计查询 in the bar
        Activity stats = follow(all);
        // The person page is shown first; row 0 carries the answer's leaveNum and days.
        assertTrue(row(stats, 1), row(stats, 0).contains("李老师 | 请假 | 3 | 次，共 | 4.5 | 天") && row(stats, 1).contains("张主任"));
        // The first statistics request is per user over the current week.
        assertTrue(server.sent().stream().anyMatch(r -> r.path.equals("leave/queryLeaveStatis")
                && "user".equals(r.param("statis_type")) && "week".equals(r.param("dateType"))));

        // The tab layout's first child holds one view per tab, searched by label.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) stats.findViewById(R.id.tab_layout)).getChildAt(0);
        touch(shownRow(stats, tabs, "按类型统计"));
        ViewGroup types = page(stats, LeaveStatisticsTypeFragment.class).findViewById(R.id.data_list_view);
        // The type page makes one row from the answer's 病假 entry with its count.
        assertEquals("病假 | 3 | 次 |", texts(shownRow(stats, types, "病假")));
        touch(shownRow(stats, tabs, "按日期统计"));
        androidx.viewpager.widget.ViewPager pager = stats.findViewById(R.id.container_vp);
        // Robolectric draws no frames: the pager's slide is stepped here once it has had its time, as a frame would.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        pager.computeScroll();
        // The third page starts at two page widths, so the slide to the date page is complete.
        assertEquals(2 * pager.getWidth(), pager.getScrollX());
        ViewGroup days = page(stats, LeaveStatisticsDateFragment.class).findViewById(R.id.data_list_view);
        // The date page labels days as month and day; 05月01日 is the createTime day of the second
        // answer item.
        touchRow(shownRow(stats, days, "05月01日"));
        Activity byDate = follow(stats);
        View first = onScreen(byDate, R.id.data_list_view, 2, 0);
        // The day's leaves show no date header and no blank day line.
        assertFalse(first.findViewById(R.id.date_text).isShown());
        // A width of zero means the day line takes no room in these rows.
        assertEquals(0, first.findViewById(R.id.day_text).getWidth());
        // Unlike the list rows, these rows show the full times with seconds.
        assertEquals("李老师 | 请假类型：病假 | 2030-05-03 08:00:00至2030-05-04 17:00:00 |", texts(first));

        // Back on the person page, whose view was let go, the reloaded rows show once (the new view
        // shows its list once the answer came).
        touch(shownRow(stats, tabs, "按人员统计"));
        ViewGroup people = page(stats, LeaveStatisticsPersonFragment.class).findViewById(R.id.data_list_view);
        shownRow(stats, people, "张主任");
        // Two answer items must give exactly two rows; a reload that kept the old rows would
        // double them.
        assertEquals(2, OfficeTest.count(people));

        // A person's row opens that person's totals and leaves of the row's dates.
        settle(pager);
        // The person screen reads a typeList for its totals and a leaveList for the leaves.
        server.answer("leave/queryLeaveList", "{\"typeList\":[{\"type\":\"病假\",\"leaveNum\":\"3\"}],\"leaveList\":" + LEAVES + "}");
        touchRow(shownRow(stats, people, "李老师"));
        Activity person = follow(stats);
        assertEquals("病假 | 3 | 次 |", texts(onScreen(person, R.id.type_list_view, 1, 0)));
        JsonObject asked = server.last("leave/queryLeaveList").json();
        // The request carries the row's user id and its beginDate and endDate as the range.
        assertEquals("u1 2030-04-29 2030-05-05", asked.get("uid").getAsString() + " " + asked.get("beginTime").getAsString()
                + " " + asked.get("endTime").getAsString());
    }

    @Test
    public void statisticsTheServerFailsOfferARetry() {
        server.answer("leave/queryAllLeaveList", LEAVES);
        server.answerStatus("leave/queryLeaveStatis", 500);
        Activity home = leaveHome();
        touch(home.findViewById(R.id.leave_all_layout));
        Activity all = follow(home);
        row(all, 1);
        touch(all.findViewById(R.id.header_right_btn));
        Activity stats = follow(all);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) stats.findViewById(R.id.tab_layout)).getChildAt(0);
        Class<?>[] pages = {LeaveStatisticsPersonFragment.class, LeaveStatisticsTypeFragment.class, LeaveStatisticsDateFragment.class};
        String[] names = {"按人员统计", "按类型统计", "按日期统计"};
        // After the loop this holds the date page's retry text, the page left on screen.
        TextView retry = null;
        for (int i = 0; i < 3; i++) {
            // The person page is shown on opening; the other two are reached by their tabs, and
            // each must show the failure text on its own.
            if (i > 0) touch(shownRow(stats, tabs, names[i]));
            TextView tip = page(stats, pages[i]).findViewById(R.id.refresh_btn);
            await(stats, () -> "加载失败，点击重试".contentEquals(tip.getText()));
            retry = tip;
        }
        // Once the server answers, the retry loads the page.
        server.answer("leave/queryLeaveStatis", "[{\"leaveNum\":\"1\",\"type\":\"事假\",\"createTime\":\"2030-05-01 08:00:00\"}]");
        androidx.viewpager.widget.ViewPager pager = stats.findViewById(R.id.container_vp);
        settle(pager);
        // Touching the failure text loads the page again, this time from the successful answer.
        touch(retry);
        ViewGroup days = page(stats, LeaveStatisticsDateFragment.class).findViewById(R.id.data_list_view);
        // The day row shows the item's leaveNum of 1.
        assertTrue(texts(shownRow(stats, days, "05月01日")).contains("1"));
    }
}
