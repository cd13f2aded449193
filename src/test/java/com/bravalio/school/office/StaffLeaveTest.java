package com.bravalio.school.office;

import static com.bravalio.school.office.OfficeTest.await;
import static com.bravalio.school.office.OfficeTest.shown;
import static com.bravalio.school.office.OfficeTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** J12 and J13: staff leave from the "module7" tile: apply, approve, statistics. */
public class StaffLeaveTest extends AppTestBase {
    static final String PERMS = "leave,leave:apply,leave:receive,leave:all";
    static final String LEAVES = "[{\"id\":\"l1\",\"userName\":\"李老师\",\"type\":\"病假\",\"days\":\"2\",\"agree\":0,"
            + "\"content\":\"看病\",\"createTime\":\"2030-05-02 08:00:00\",\"beginTime\":\"2030-05-03 08:00:00\","
            + "\"endTime\":\"2030-05-04 17:00:00\"},{\"id\":\"l2\",\"userName\":\"张主任\",\"type\":\"事假\",\"days\":\"1\","
            + "\"agree\":1,\"createTime\":\"2030-05-01 08:00:00\"}]";

    static String row(Activity a, int n) {
        return texts(OfficeTest.item(OfficeTest.rows(a, R.id.data_list_view, n + 1), n));
    }

    @Test
    public void j12_appliesForLeaveWithTheOfferedProcess() {
        server.answer("leave/queryLeaveType", "[{\"id\":\"t1\",\"name\":\"病假\"},{\"id\":\"t2\",\"name\":\"事假\"}]");
        server.answer("leave/queryProcessByTypeAndDay", "[{\"id\":\"p1\",\"name\":\"教师\"},{\"id\":\"p2\",\"name\":\"中层\"}]");
        server.answer("leave/insertLeave", "{}");
        Activity home = tile(PERMS, "module7");
        home.findViewById(R.id.leave_apply_layout).performClick();
        Activity apply = follow(home);
        // The type chooser lists the types that the answer stored; nothing shows them before.
        await(apply, () -> ReflectionHelpers.getField(apply, "leaveTypeInfoList") != null);
        apply.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入请假事由", ShadowToast.getTextOfLatestToast());

        ((TextView) apply.findViewById(R.id.content_text)).setText("发烧");
        apply.findViewById(R.id.choose_type_layout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        ((TextView) apply.findViewById(R.id.days_text)).setText("2");
        RadioGroup processes = apply.findViewById(R.id.leave_process_rg);
        await(apply, () -> processes.getChildCount() == 2);
        JsonObject asked = server.last("leave/queryProcessByTypeAndDay").json();
        assertEquals("事假", asked.get("type").getAsString());
        assertEquals("2", asked.get("day").getAsString());
        apply.findViewById(R.id.submit_btn).performClick();
        assertEquals("请选择申请人角色", ShadowToast.getTextOfLatestToast());

        processes.getChildAt(1).performClick();
        apply.findViewById(R.id.submit_btn).performClick();
        await(apply, apply::isFinishing);
        JsonObject sent = server.last("leave/insertLeave").json();
        assertEquals("p2", sent.get("procId").getAsString());
        assertEquals("发烧", sent.get("content").getAsString());
        assertEquals("u2001", sent.get("uid").getAsString());
    }

    @Test
    public void j12_approvesAReceivedLeave() {
        server.answer("leave/queryReceivedLeaveList", LEAVES);
        server.answer("leave/queryProcessByLeaveId", "{\"lists\":[{\"userName\":\"王老师\",\"deptName\":\"教务处\","
                + "\"agree\":0},{\"userName\":\"赵校长\",\"deptName\":\"校办\",\"agree\":1,\"content\":\"同意\"}]}");
        server.answer("leave/updateProcApp", "{}");
        Activity home = tile(PERMS, "module7");
        home.findViewById(R.id.leave_receive_layout).performClick();
        Activity list = follow(home);
        String s = row(list, 0) + row(list, 1);
        assertTrue(s, s.contains("李老师") && s.contains("请假类型：病假") && s.contains("请假天数：1"));
        ((ListView) list.findViewById(R.id.data_list_view)).performItemClick(null, 0, 0);
        Activity detail = follow(list);
        assertTrue(row(detail, 1), row(detail, 1).contains("同意 | 校办 | 赵校长") && shown(detail).contains("看病"));
        assertEquals("l1", server.last("leave/queryProcessByLeaveId").json().get("leaveId").getAsString());

        detail.findViewById(R.id.dispose_btn).performClick();
        Activity dispose = follow(detail);
        dispose.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入批示", ShadowToast.getTextOfLatestToast());
        dispose.findViewById(R.id.btnCenterLeft).performClick();
        ((TextView) dispose.findViewById(R.id.dispose_text)).setText("准假");
        dispose.findViewById(R.id.submit_btn).performClick();
        await(dispose, () -> server.count("leave/updateProcApp") > 0);
        JsonObject sent = server.last("leave/updateProcApp").json();
        assertEquals("l1", sent.get("leaveId").getAsString());
        assertEquals("1", sent.get("spty").getAsString());
        assertEquals("准假", sent.get("content").getAsString());
    }

    @Test
    public void j13_statisticsPerPersonThisWeek() {
        server.answer("leave/queryAllLeaveList", LEAVES);
        server.answer("leave/queryLeaveStatis", "[{\"userId\":\"u1\",\"userName\":\"李老师\",\"leaveNum\":\"3\",\"days\":\"4.5\"},"
                + "{\"userId\":\"u2\",\"userName\":\"张主任\",\"leaveNum\":\"1\",\"days\":\"1\"}]");
        Activity home = tile(PERMS, "module7");
        home.findViewById(R.id.leave_all_layout).performClick();
        Activity all = follow(home);
        row(all, 1);
        assertTrue(OfficeTest.tap(all.getWindow().getDecorView(), "统计查询"));
        Activity stats = follow(all);
        assertTrue(row(stats, 1), row(stats, 0).contains("3 | 4.5 | 李老师") && row(stats, 1).contains("张主任"));
        assertTrue(server.sent().stream().anyMatch(r -> r.path.equals("leave/queryLeaveStatis")
                && "user".equals(r.param("statis_type")) && "week".equals(r.param("dateType"))));
    }
}
