/*
 * Robolectric tests drive the pupil-leave module from its home tile through the pending, received
 * and copied lists, the note detail screens and the apply form, against a stubbed server. Each
 * test registers its server replies before opening the screen that requests them. It then checks
 * two things: the text the screens show, and the JSON fields of the requests the app sent. Several
 * tests share the list and batch paths and a two-note list reply. Three tests fail a submit once,
 * swap a photo and submit again, checking which photos the second request carries. findText walks
 * a dialog's view tree to reach a button by its label.
 */
package com.bravalio.school.model.vacate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static com.bravalio.school.office.OfficeTest.onScreen;
import static com.bravalio.school.office.OfficeTest.touchTile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.model.vacate.ui.ActionVacateActivity;
import com.bravalio.school.model.vacate.ui.VacateApplyActivity;
import com.bravalio.school.model.vacate.ui.VacateApproveActivity;
import com.bravalio.school.model.vacate.ui.VacateApproveInfoActivity;
import com.bravalio.school.model.vacate.ui.VacateCopyToMeActivity;
import com.bravalio.school.model.vacate.ui.VacateUnApproveActivity;
import com.bravalio.school.model.vacate.ui.VacateUnApproveInfoActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.joda.time.DateTime;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Pupil leave, from the home tile "module14" to the approval the teacher sends. */
@Config(qualifiers = "w411dp-h891dp-mdpi")
public class VacateTest extends AppTestBase {
    /**
     * One path serves the pending, received and copied lists; the tests tell the pending and
     * received requests apart by the "stype" field sent with them.
     */
    static final String LIST = "informate/leave/queryStuLeaveByTeacherId";
    static final String BATCH = "informate/leave/updateBatchStuLeave";
    /**
     * Two pending notes (state 0) in this order: L1 with a reason and L2 with an empty content, so
     * the batch request is expected to name L1 before L2.
     */
    static final String NOTES = "[{\"id\":\"L1\",\"stuName\":\"张小明\",\"content\":\"发烧\",\"qtype\":\"病假\","
            + "\"beginTime\":\"2030-03-01 08:00:00\",\"endTime\":\"2030-03-01 17:00:00\",\"state\":0},"
            + "{\"id\":\"L2\",\"stuName\":\"李小红\",\"content\":\"\",\"qtype\":\"事假\","
            + "\"beginTime\":\"2030-03-02 08:00:00\",\"endTime\":\"2030-03-02 12:00:00\",\"state\":0}]";

    /**
     * The cast fails with a ClassCastException if the tile labelled 学生请假 starts any other screen,
     * so every test using this helper also checks which screen the tile opens.
     */
    private static ActionVacateActivity openVacateTile() {
        return (ActionVacateActivity) touchTile("", "学生请假");
    }

    @Test
    public void theFourEntriesAreLabelledAndOpenTheirScreens() {
        ActionVacateActivity action = openVacateTile();
        // rows and opens are parallel arrays: touching rows[i] must start opens[i].
        int[] rows = {R.id.rl_vacate, R.id.rl_wait_approve, R.id.rl_my_vacate, R.id.rl_copy};
        Class<?>[] opens = {VacateApplyActivity.class, VacateUnApproveActivity.class, VacateApproveActivity.class, VacateCopyToMeActivity.class};
        // Waits for layout to give the last row a height; before that, the height assertion inside
        // the loop would fail.
        waitUntil(() -> action.findViewById(R.id.rl_copy).getHeight() > 0);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < rows.length; i++) {
            View row = action.findViewById(rows[i]);
            assertTrue(row.getHeight() > 0);
            // Each row's labels are appended with a trailing " |", so the four rows build the
            // single string checked after the loop.
            labels.append(texts(row));
            touch(row);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass checks
            // only the screen its own touch started.
            assertEquals(opens[i].getName(), shadowOf(action).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals("代请假 |待审批请假条 |我收到的请假条 |抄送给我的 |", labels.toString());
    }

    @Test
    public void teacherApprovesTheCheckedLeaveNotes() {
        // Both replies are registered before the tile opens, because the pending list asks for its
        // notes as soon as it starts.
        server.answer(LIST, NOTES);
        server.answer(BATCH, "\"ok\"");
        ActionVacateActivity action = openVacateTile();
        touch(action.findViewById(R.id.rl_wait_approve));
        VacateUnApproveActivity list = (VacateUnApproveActivity) follow(action);
        View slip = onScreen(list, R.id.rv, 2, 0);
        assertTrue(texts(slip), texts(slip).contains("张小明 | 病假 | 发烧"));
        // "sendToMeNoSH" marks the pending list's request; the received list test expects
        // "sendToMe" instead.
        assertEquals("sendToMeNoSH", server.last(LIST).json().get("stype").getAsString());
        assertTrue(((TextView) list.findViewById(R.id.et_search)).getHint().length() > 0);
        // A slip opens its note, where the teacher approves it with a word.
        server.answer("informate/leave/queryStuLeaveById", "{\"leave\":{\"id\":\"L1\",\"stuName\":\"张小明\",\"qtype\":\"病假\","
                + "\"beginTime\":\"2030-03-01 08:00:00\",\"endTime\":\"2030-03-01 17:00:00\",\"state\":\"0\"}}");
        // The reply for the single-note approval must be in place before the note is opened and 同意
        // is tapped.
        server.answer("informate/leave/updateStuLeave", "\"ok\"");
        touch(slip);
        Activity note = follow(list);
        assertTrue(note instanceof VacateUnApproveInfoActivity);
        waitUntil(() -> texts(note.getWindow().getDecorView()).contains("请假学生 | 张小明"));
        ((EditText) note.findViewById(R.id.ed_say_something)).setText("同意，注意休息");
        // The list's request count before approving lets the wait below tell that the list
        // reloaded afterwards.
        int asked = server.count(LIST);
        touch(note.findViewById(R.id.tv_agree));
        // The approved note closes and the list loads again, which leaves 编辑's mode: 编辑 waits for that.
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // The counts only show that requests went out; the refresh state None shows the reload has
        // ended, so the 编辑 tap that follows is not undone by it.
        waitUntil(() -> server.count("informate/leave/updateStuLeave") > 0 && note.isFinishing()
                && server.count(LIST) > asked && refresh.getState() == RefreshState.None);
        JsonObject one = server.last("informate/leave/updateStuLeave").json();
        // Both fields are joined with "|" so one assertion reports the id and the approval remark
        // together.
        assertEquals("L1|同意，注意休息", one.get("id").getAsString() + "|" + one.get("spContent").getAsString());

        // 编辑 shows the batch bar; nothing ticked yet: the code warns and sends nothing.
        touch(list.findViewById(R.id.header_right_btn));
        assertEquals("全选 | 同意 | 不同意 |", texts(list.findViewById(R.id.ll_bottom_layout)));
        touch(list.findViewById(R.id.tv_agree));
        assertEquals("请至少选择一条假条!", ShadowToast.getTextOfLatestToast());
        // A count of zero proves the empty selection produced no batch request at all.
        assertEquals(0, server.count(BATCH));

        // Select-all ticks both listed notes before 同意 is tapped again.
        touch(list.findViewById(R.id.ll_all_choose));
        touch(list.findViewById(R.id.tv_agree));
        waitUntil(() -> server.count(BATCH) > 0);
        JsonObject sent = server.last(BATCH).json();
        // Each id is followed by a comma, so two notes give "L1,L2," with a trailing comma.
        assertEquals("L1,L2,", sent.get("ids").getAsString());
        // 同意 sends isAgree 1.
        assertEquals(1, sent.get("isAgree").getAsInt());
    }

    @Test
    public void aFailedApprovalIsSentAgainWithThePhotosAsEditedSince() throws Exception {
        String update = "informate/leave/updateStuLeave";
        server.answer(LIST, NOTES);
        server.answer("informate/leave/queryStuLeaveById", "{\"leave\":{\"id\":\"L1\",\"stuName\":\"张小明\",\"state\":\"0\"}}");
        // The failure reply's message is the text the toast wait below looks for.
        server.answer(update, 0, "提交失败", "null");
        ActionVacateActivity action = openVacateTile();
        touch(action.findViewById(R.id.rl_wait_approve));
        Activity list = follow(action);
        touch(onScreen(list, R.id.rv, 2, 0));
        Activity note = follow(list);
        waitUntil(() -> texts(note.getWindow().getDecorView()).contains("请假学生 | 张小明"));
        // Two photos are picked through ll_select; the photo adapter must hold both before the
        // first approval is sent.
        touchAndPick(note.findViewById(R.id.ll_select), photo(note, "kept.png"), photo(note, "dropped.png"));
        RecyclerView photos = note.findViewById(R.id.rv);
        waitUntil(() -> photos.getAdapter().getItemCount() == 2);
        touch(note.findViewById(R.id.tv_agree));
        waitUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        // One photo is deleted and another added; the next approval sends these two, uploaded.
        swapSecondPhoto(note, R.id.rv, R.id.ll_select);
        server.answer(update, "\"ok\"");
        touch(note.findViewById(R.id.tv_agree));
        // Count 2 means the failed request plus the retry; the last one carries the photo list as
        // edited after the failure.
        waitUntil(() -> server.count(update) == 2);
        assertEquals("[added.png, kept.png]", sentPhotos(server.last(update).json().get("pictures").getAsString()));
    }

    @Test
    public void copiedNotesThatFailedToLoadArePulledAgain() {
        // A 500 status makes the copied list's first load fail.
        server.answerStatus(LIST, 500);
        ActionVacateActivity action = openVacateTile();
        touch(action.findViewById(R.id.rl_copy));
        Activity copied = follow(action);
        // The list's first request has failed once this general failure toast appears.
        waitUntil(() -> "请求失败，请稍候重试！".equals(ShadowToast.getTextOfLatestToast()));
        // The server is back: a pull asks again and the notes show.
        server.answer(LIST, NOTES);
        // The request count before the pull lets the wait tell that the pull sent a new request.
        int tries = server.count(LIST);
        // A positive drag pulls the refresh layout down, which asks the server again.
        drag(copied.findViewById(R.id.refresh_layout), 300);
        waitUntil(() -> server.count(LIST) > tries);
        View slip = onScreen(copied, R.id.rv, 2, 0);
        assertTrue(texts(slip), texts(slip).contains("张小明 | 病假 | 发烧"));
    }

    @Test
    public void leaveDetailShowsTheNoteAndItsApprovers() {
        // The detail reply sets days 1, hours 2 and mins 0, accessType "2", and two copied
        // approvers: one with state "1" and a check time, one with state "0".
        server.answer("informate/leave/queryStuLeaveById", "{\"leave\":{\"id\":\"L9\",\"stuName\":\"王小华\","
                + "\"gradeName\":\"一年级\",\"clazzName\":\"2班\",\"accessType\":\"2\",\"qtype\":\"病假\",\"days\":1,"
                + "\"hours\":2,\"mins\":0,\"content\":\"看牙\",\"state\":\"1\",\"beginTime\":\"2030-03-01 08:00:00\",\"workUserId\":\"u2001\","
                + "\"endTime\":\"2030-03-02 10:00:00\"},\"leaveCopyto\":[{\"userName\":\"赵老师\",\"userObjectName\":\"班主任\","
                + "\"state\":\"1\",\"checkTime\":\"2030-02-28 09:30:00\"},{\"userName\":\"钱老师\",\"state\":\"0\"}]}");
        server.answer("informate/leave/updateStuLeaveReads", "null");
        server.answer("informate/leave/queryLeaveCopytoComment", "[]");
        server.answer(LIST, "[{\"id\":\"L9\",\"stuName\":\"王小华\",\"state\":1,"
                + "\"beginTime\":\"2030-03-01 08:00:00\",\"endTime\":\"2030-03-02 10:00:00\"}]");
        ActionVacateActivity action = openVacateTile();
        touch(action.findViewById(R.id.rl_my_vacate));
        Activity received = follow(action);
        assertTrue(((TextView) received.findViewById(R.id.et_search)).getHint().length() > 0);
        // The received list holds the single note L9; its first row opens the detail.
        touch(onScreen(received, R.id.rv, 1, 0));
        // "sendToMe" marks the received list, unlike the pending list's "sendToMeNoSH".
        assertEquals("sendToMe", server.last(LIST).json().get("stype").getAsString());
        Activity info = follow(received);
        assertTrue(info instanceof VacateApproveInfoActivity);
        // The second approver's name is the wait target, since it appears once the detail reply
        // has filled the screen.
        waitUntil(() -> texts(info.getWindow().getDecorView()).contains("钱老师"));
        String shown = texts(info.getWindow().getDecorView());
        // Grade and class names show joined; accessType "2" shows as 寝室; days 1, hours 2 and mins
        // 0 show as "1天2小时0分钟".
        assertTrue(shown, shown.contains("一年级2班") && shown.contains("寝室") && shown.contains("1天2小时0分钟"));
        // An approver with state "1" shows 通过审批, and one with state "0" shows 等待审批....
        assertTrue(shown, shown.contains("赵老师 | 班主任") && shown.contains("通过审批") && shown.contains("等待审批..."));
        // The detail request names the note that was tapped.
        assertEquals("L9", server.last("informate/leave/queryStuLeaveById").json().get("id").getAsString());

        // The teacher's comment goes out with 提交; the 作废 entry stays beside the title.
        server.answer("informate/leave/addStuLeaveComment", "\"ok\"");
        EditText comment = info.findViewById(R.id.et);
        comment.setText("已知悉");
        touch(info.findViewById(R.id.btn_commit));
        waitUntil(() -> server.count("informate/leave/addStuLeaveComment") > 0);
        assertEquals("已知悉", server.last("informate/leave/addStuLeaveComment").json().get("spContent").getAsString());
        // The comment field still carries a hint after its text was set and sent.
        assertTrue(comment.getHint().length() > 0);
    }

    @Test
    public void aFailedRemarkIsSentAgainWithThePhotosAsEditedSince() throws Exception {
        String remark = "informate/leave/addStuLeaveComment";
        server.answer("informate/leave/queryStuLeaveById", "{\"leave\":{\"id\":\"L9\",\"stuName\":\"王小华\",\"state\":\"0\"}}");
        server.answer("informate/leave/updateStuLeaveReads", "null");
        server.answer("informate/leave/queryLeaveCopytoComment", "[]");
        // Here the toast wait looks for the reply's last argument, "提交失败", not its "fail" message.
        server.answer(remark, 0, "fail", "\"提交失败\"");
        openVacateTile();
        // The detail screen is started directly with the note's id as its "vacate_id" extra.
        Activity info = open(VacateApproveInfoActivity.class, new Intent().putExtra("vacate_id", "L9"));
        waitUntil(() -> texts(info.getWindow().getDecorView()).contains("王小华"));
        ((EditText) info.findViewById(R.id.et)).setText("已知悉");
        touchAndPick(info.findViewById(R.id.ll_select), photo(info, "kept.png"), photo(info, "dropped.png"));
        // On this screen the picked photos are listed in rv_bottom, not rv.
        RecyclerView photos = info.findViewById(R.id.rv_bottom);
        waitUntil(() -> photos.getAdapter().getItemCount() == 2);
        touch(info.findViewById(R.id.btn_commit));
        waitUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        // One photo is deleted and another added; the next remark sends these two, uploaded.
        swapSecondPhoto(info, R.id.rv_bottom, R.id.ll_select);
        server.answer(remark, "\"ok\"");
        touch(info.findViewById(R.id.btn_commit));
        // Count 2 means the failed remark plus the retry.
        waitUntil(() -> server.count(remark) == 2);
        assertEquals("[added.png, kept.png]", sentPhotos(server.last(remark).json().get("pictures").getAsString()));
    }

    @Test
    public void teacherAppliesLeaveForTheChosenClass() {
        // One class c1 holds two pupils, k1 and k2, filed under two initial groups.
        server.answer("informate/person/queryGroup", "{\"groupList\":[{\"id\":\"c1\",\"name\":\"一年级1班\"}],"
                + "\"groupAllPerson\":[{\"initials\":\"Z\",\"list\":[{\"stuName\":\"张小明\",\"childId\":\"k1\",\"classId\":\"c1\"}]},"
                + "{\"initials\":\"L\",\"list\":[{\"stuName\":\"李小红\",\"childId\":\"k2\",\"classId\":\"c1\"}]}]}");
        server.answer("informate/leave/addStuLeaveFromTeacher", "\"ok\"");
        ActionVacateActivity action = openVacateTile();
        touch(action.findViewById(R.id.rl_vacate));
        VacateApplyActivity apply = (VacateApplyActivity) follow(action);
        // Each row says what it asks for; the other-symptom field its hint.
        assertEquals("请假学生 | 开始时间 | 结束时间 | 抄送人 |", texts(apply.findViewById(R.id.rl_vacate_person)) + " "
                + texts(apply.findViewById(R.id.rl_begin_time)) + " " + texts(apply.findViewById(R.id.rl_end_time)) + " "
                + texts(apply.findViewById(R.id.rl_copy_to_person)));
        assertTrue(((TextView) apply.findViewById(R.id.et_ill)).getHint().length() > 0);
        // The quick days stand level in their row, their two lines whole.
        View monday = apply.findViewById(R.id.btn_time_z1), sunday = apply.findViewById(R.id.btn_time_z7);
        // Monday's and Sunday's quick-day buttons share a top edge, so the row lies level.
        assertEquals(monday.getTop(), sunday.getTop());
        // Sunday's button must end inside its parent, so its text is not clipped at the bottom.
        assertTrue(sunday.getBottom() <= ((View) sunday.getParent()).getHeight());
        touch(apply.findViewById(R.id.rl_vacate_person));
        Activity choose = follow(apply);
        View group = onScreen(choose, R.id.qun_data_list, 1, 0);
        touch(group.findViewById(R.id.qun_name_text));              // the class name opens the class: its pupils show
        android.widget.ExpandableListView members = choose.findViewById(R.id.member_list_view);
        waitUntil(() -> members.getExpandableListAdapter().getGroupCount() > 0);
        // Asks the member adapter for group 0's second child and reads its name field.
        assertEquals("李小红", ((TextView) members.getExpandableListAdapter().getChildView(0, 1, true, null, members)
                .findViewById(R.id.childto)).getText().toString());
        View tick = group.findViewById(R.id.add_btn);
        // The tick box has no height until the adapter gives it its image, and a touch before that
        // would miss.
        waitUntil(() -> tick.getHeight() > 0);                      // its art comes from the adapter
        touch(tick);
        touch(choose.findViewById(R.id.header_right_btn));
        // The chooser's result intent is handed to the apply screen through Robolectric's
        // receiveResult.
        shadowOf(apply).receiveResult(choose.getIntent(), Activity.RESULT_OK, shadowOf(choose).getResultIntent());

        // No gate or dormitory ticked: the code says so and sends nothing.
        touch(apply.findViewById(R.id.tv_commit));
        // With no gate or dormitory ticked, submitting only raises this toast.
        assertEquals("请勾选至少一项门禁权限", ShadowToast.getTextOfLatestToast());
        // Ticking cb_qx1 leads to accessType "1" in the sent form.
        touch(apply.findViewById(R.id.cb_qx1));
        // Joda's getDayOfWeek runs from 1 for Monday to 7 for Sunday, so tomorrow - 1 indexes z1
        // to z7; for a Wednesday tomorrow, 3 picks btn_time_z3.
        int tomorrow = DateTime.now().plusDays(1).getDayOfWeek();
        touch(apply.findViewById(new int[]{R.id.btn_time_z1, R.id.btn_time_z2, R.id.btn_time_z3, R.id.btn_time_z4,
                R.id.btn_time_z5, R.id.btn_time_z6, R.id.btn_time_z7}[tomorrow - 1]));
        touch(apply.findViewById(R.id.rl_vacate_type));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The type picker is confirmed with its preselected entry, which the request below expects
        // to be 事假.
        touch(findText(picker, "确定"));
        ((EditText) apply.findViewById(R.id.ed_reason)).setText("家里有事");
        touch(apply.findViewById(R.id.tv_commit));
        waitUntil(() -> server.count("informate/leave/addStuLeaveFromTeacher") > 0);
        JsonObject sent = server.last("informate/leave/addStuLeaveFromTeacher").json();
        // Both chosen pupils go out comma-joined, and each one's class id is repeated in the same
        // order.
        assertEquals("k1,k2", sent.get("childId").getAsString());
        assertEquals("c1,c1", sent.get("clazzId").getAsString());
        assertEquals("事假", sent.get("qtype").getAsString());
        assertEquals("家里有事", sent.get("content").getAsString());
        assertEquals("1", sent.get("accessType").getAsString());
        // The quick day starts at midnight, so beginTime is tomorrow's date followed by " 00:00".
        assertEquals(DateTime.now().plusDays(1).toString("yyyy-MM-dd") + " 00:00", sent.get("beginTime").getAsString());
    }

    @Test
    public void aFailedApplicationIsSentAgainWithThePhotosAsEditedSince() throws Exception {
        String add = "informate/leave/addStuLeaveFromTeacher";
        server.answer(add, 0, "请假失败", "null");
        openVacateTile();
        // The "data" extra fills the form with a pupil, class, gate access, leave type and reason,
        // so only a quick day is left to choose.
        VacateApplyActivity apply = open(VacateApplyActivity.class, new Intent().putExtra("data", "{\"leave\":{\"stuName\":\"王小华\","
                + "\"childId\":\"k3\",\"clazzId\":\"c1\",\"accessType\":\"1\",\"qtype\":\"事假\",\"content\":\"家里有事\"}}"));
        touch(apply.findViewById(new int[]{R.id.btn_time_z1, R.id.btn_time_z2, R.id.btn_time_z3, R.id.btn_time_z4,
                R.id.btn_time_z5, R.id.btn_time_z6, R.id.btn_time_z7}[DateTime.now().plusDays(1).getDayOfWeek() - 1]));
        touchAndPick(apply.findViewById(R.id.iv_upload), photo(apply, "kept.png"), photo(apply, "dropped.png"));
        RecyclerView photos = apply.findViewById(R.id.rv);
        waitUntil(() -> photos.getAdapter().getItemCount() == 2);
        touch(apply.findViewById(R.id.tv_commit));
        // This failure is shown in a dialog, which the test dismisses before editing the photos.
        waitUntil(() -> server.count(add) == 1 && ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        // One photo is deleted and another added; the next application sends these two, uploaded.
        swapSecondPhoto(apply, R.id.rv, R.id.iv_upload);
        server.answer(add, "\"ok\"");
        touch(apply.findViewById(R.id.tv_commit));
        // Count 2 means the failed application plus the retry.
        waitUntil(() -> server.count(add) == 2);
        assertEquals("[added.png, kept.png]", sentPhotos(server.last(add).json().get("pictures").getAsString()));
    }

    @Test
    public void anEditedLeaveSendsTheKeptPicturesAndUploadsTheAddedPhoto() throws Exception {
        String add = "informate/leave/addStuLeaveFromTeacher";
        server.answer(add, "\"ok\"");
        openVacateTile();
        // A loaded picture is an address on the stub server; it is expected to be sent back as it
        // is, not uploaded again.
        String kept = server.url() + "QJ_Android_LJYD_k3_kept.png";
        VacateApplyActivity apply = open(VacateApplyActivity.class, new Intent().putExtra("data", "{\"leave\":{\"stuName\":\"王小华\","
                + "\"childId\":\"k3\",\"clazzId\":\"c1\",\"accessType\":\"1\",\"qtype\":\"事假\",\"content\":\"家里有事\"},"
                + "\"leavePictures\":[\"" + kept + "\",\"" + server.url() + "QJ_Android_LJYD_k3_dropped.png\"]}"));
        touch(apply.findViewById(new int[]{R.id.btn_time_z1, R.id.btn_time_z2, R.id.btn_time_z3, R.id.btn_time_z4,
                R.id.btn_time_z5, R.id.btn_time_z6, R.id.btn_time_z7}[DateTime.now().plusDays(1).getDayOfWeek() - 1]));
        // A loaded picture is deleted and a photo added: the kept address goes out with the added photo, uploaded.
        swapSecondPhoto(apply, R.id.rv, R.id.iv_upload);
        touch(apply.findViewById(R.id.tv_commit));
        waitUntil(() -> server.count(add) == 1);
        String sent = server.last(add).json().get("pictures").getAsString();
        // The kept address comes first in the comma-joined list.
        assertTrue(sent, sent.startsWith(kept + ","));
        // Skipping the kept address and its comma, kept.length() + 1 characters, leaves the entry
        // for the added photo alone.
        assertEquals("[added.png]", sentPhotos(sent.substring(kept.length() + 1)));
    }

    @Test
    public void aSickLeaveAppliedAgainForTodayKeepsItsSymptomTime() throws InterruptedException {
        String add = "informate/leave/addStuLeaveFromTeacher";
        // The sick-leave content holds two symptoms followed by a symptom time after its caption
        // 病状时间：.
        server.answer("informate/leave/queryStuLeaveById", "{\"leave\":{\"id\":\"L7\",\"stuName\":\"王小华\",\"childId\":\"k3\","
                + "\"clazzId\":\"c1\",\"accessType\":\"1\",\"qtype\":\"病假\",\"content\":\"发热，咳嗽，病状时间：2030-02-28 20:00\","
                + "\"state\":\"1\",\"beginTime\":\"2030-03-01 08:00:00\",\"endTime\":\"2030-03-01 17:00:00\"}}");
        server.answer("informate/leave/updateStuLeaveReads", "null");
        server.answer("informate/leave/queryLeaveCopytoComment", "[]");
        server.answer(add, "\"ok\"");
        openVacateTile();
        Activity info = open(VacateApproveInfoActivity.class, new Intent().putExtra("vacate_id", "L7"));
        View again = info.findViewById(R.id.btn_add);
        // btn_add is waited for until it is shown, since the detail screen fills only after its
        // reply arrives.
        waitUntil(again::isShown);
        touch(again);
        VacateApplyActivity apply = (VacateApplyActivity) follow(info);
        // The symptoms come back ticked and the time without its caption.
        assertTrue(((CheckBox) apply.findViewById(R.id.cb1)).isChecked() && ((CheckBox) apply.findViewById(R.id.cb4)).isChecked());
        String time = ((TextView) apply.findViewById(R.id.tv_ill_time)).getText().toString();
        // The symptom time field holds the time alone, without the caption that precedes it in the
        // content.
        assertTrue(time, time.startsWith("2030-02-28 20"));
        // Today's quick day starts at the next whole minute, so a note sent at once goes out.
        waitUntil(() -> DateTime.now().getSecondOfMinute() < 55);
        while (DateTime.now().getMinuteOfDay() == 24 * 60 - 1) Thread.sleep(1000); // at 23:59 no whole minute is left today
        // Today's quick day is picked, so the form's start time falls later today.
        touch(apply.findViewById(new int[]{R.id.btn_time_z1, R.id.btn_time_z2, R.id.btn_time_z3, R.id.btn_time_z4,
                R.id.btn_time_z5, R.id.btn_time_z6, R.id.btn_time_z7}[DateTime.now().getDayOfWeek() - 1]));
        touch(apply.findViewById(R.id.tv_commit));
        // The too-early toast would mean today's start time was judged to lie in the past.
        assertNotEquals("开始时间不可早于当前时间，请修改", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> server.count(add) > 0);
        JsonObject sent = server.last(add).json();
        assertTrue(sent.get("content").getAsString(), sent.get("content").getAsString().startsWith("发热，咳嗽，病状时间：2030-02-28 20"));
        // beginTime starts with today's date, because today's quick day was picked.
        assertTrue(sent.get("beginTime").getAsString().startsWith(DateTime.now().toString("yyyy-MM-dd")));
    }


    /**
     * Depth-first search returns the first TextView whose text equals the given string;
     * contentEquals compares against a CharSequence, so styled text still matches. It returns null
     * when nothing matches, and a view that is not a ViewGroup never enters the loop.
     */
    static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
