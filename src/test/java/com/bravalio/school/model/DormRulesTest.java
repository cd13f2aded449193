/*
 * Checks the rules behind dorm scoring, room inspection and the dorm manager entry by driving the
 * real screens under Robolectric and reading back requests, toasts and finishing state. Each test
 * sets the server's answer for a path before the touch that sends it, so the reply it waits on is
 * the one it chose, then reads the last request to that path. tapText and the row and text helpers
 * from DormScoreTest locate views, and room r101, pupil 李四 and area a2 come from the server's
 * usual data.
 */
package com.bravalio.school.model;

import static com.bravalio.school.model.DormScoreTest.row;
import static com.bravalio.school.office.OfficeTest.touchTile;
import static com.bravalio.school.model.DormScoreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.base.HomeActivity;
import com.bravalio.school.model.qs_manage.ui.QsManagerAct;
import com.bravalio.school.model.qs_score.ui.TypeRateActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules that dorm scoring, inspection and allocation rest on. */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-mdpi")
public class DormRulesTest extends AppTestBase {

    /**
     * Walks the tree depth first and touches every TextView whose text equals t, not only the
     * first, so a label shown twice is touched twice; used here to press a dialog button found by
     * its label.
     */
    static void tapText(View v, String t) {
        if (v instanceof TextView && t.contentEquals(((TextView) v).getText())) {
            touch(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tapText(((ViewGroup) v).getChildAt(i), t);
        }
    }

    @Test
    public void scoringNeedsAnItemScoresAWholeRoomByItsIdAndStaysOnAFailedScore() {
        loginAs("13800000001", "123456");
        Activity rate = open(TypeRateActivity.class);
        waitUntil(() -> text(rate).contains("李四"));
        touch(row(rate, R.id.rv_check, 0).findViewById(R.id.rl_go_kou_fen));
        Activity types = follow(rate);
        waitUntil(() -> text(types).contains("地面不整洁"));
        touch(types.findViewById(R.id.tv_save));
        // startsWith lets the toast carry more text after the rule's wording.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请至少选择一项评分项"));
        assertFalse(types.isFinishing());
        // Row 1 of the item list is the item sent below as p2.
        touch(row(types, R.id.rv, 1));
        touch(types.findViewById(R.id.tv_save));
        waitUntil(types::isFinishing);

        // Choosing the room by its own box disables the select-all box, and the score then goes to
        // the room id r101 in stuIds rather than to pupil ids.
        touch(rate.findViewById(R.id.cb_qs_choose));
        assertFalse(rate.findViewById(R.id.cb_all_choose).isEnabled());
        server.answer("room/insertStuProjectScore", 500, "fail", "null");
        touch(rate.findViewById(R.id.tv_confirm));
        // A 500 answer shows the app's fixed failure text, not the server's message "fail".
        waitUntil(() -> "打分失败,请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("r101", server.last("room/insertStuProjectScore").param("stuIds"));
        assertEquals("p2,", server.last("room/insertStuProjectScore").param("pids"));
        // The room list was last asked for r101, so a failed score does not move on to the next
        // room the way a successful one does.
        assertEquals("r101", server.last("room/queryRoomStudentList").param("roomId"));
        assertFalse(rate.isFinishing());
    }

    @Test
    public void deletingARoomsScoreSendsItsScoreIdsAndCloses() {
        Activity list = touchTile("", "寝室评分");
        waitUntil(() -> text(list).contains("王五"));
        touch(row(list, R.id.rv, 0));
        Activity info = follow(list);
        waitUntil(() -> text(info).contains("内务整齐"));
        touch(info.findViewById(R.id.header_right_btn));
        server.answer("room/deleteStuProjectScoreById", "null");
        // The header button opens a confirm dialog, and its 确定 label is found in the dialog's
        // decor view.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(info::isFinishing);
        // The room's two score ids are joined by a comma with no trailing comma, unlike pids.
        assertEquals("7,9", server.last("room/deleteStuProjectScoreById").param("id"));
    }

    @Test
    public void aFailedReturnShowsTheServersMessageAndAnEmptyAnswerLeavesNoRows() {
        Activity area = touchTile("", "寝室巡查");
        waitUntil(() -> text(area).contains("女生宿舍"));
        // Counting list loads before the failing return proves afterwards that it caused no
        // reload.
        int loads = server.count("check-read/qsRoomCheck/queryQsRoomCheckList");
        // Code 2 carries a message, and the toast below shows that message as given.
        server.answer("check-read/qsRoomCheck/qsRoomCheckBack", 2, "今日已归寝", "null");
        touch(row(area, R.id.rv, 1).findViewById(R.id.btn_yjgq));
        waitUntil(() -> "今日已归寝".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("a2", server.last("check-read/qsRoomCheck/qsRoomCheckBack").param("areaId"));
        assertEquals(loads, server.count("check-read/qsRoomCheck/queryQsRoomCheckList"));

        server.answer("check-read/qsRoomCheck/queryQsRoomCheckList", "{\"checkList\": []}");
        ((SmartRefreshLayout) area.findViewById(R.id.smart_layout)).autoRefresh();
        waitUntil(() -> !text(area).contains("女生宿舍"));
    }

    @Test
    public void dormPermissionOpensTheManagerScreenOrRefuses() {
        server.answer("school/dorm/queryDormPerm", "{\"isManager\": \"1\"}");
        assertTrue(DormManageAndMoralTest.dormManage() instanceof QsManagerAct);

        server.answer("school/dorm/queryDormPerm", "{\"isMaster\": \"0\", \"isManager\": \"0\"}");
        HomeActivity other = loginAs("13800000001", "123456");
        // Logging in again asks for permissions a second time; waiting for that second request and
        // idling the main looper lets the refusing answer apply before the tab is used.
        waitUntil(() -> server.count("school/dorm/queryDormPerm") > 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        touch(other.findViewById(R.id.navigation_my));
        settle(other.findViewById(R.id.content));
        touch(other.findViewById(R.id.rl_qs_manage));
        assertEquals("暂无此权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
