/*
 * Robolectric tests cover several school-visit appointment screens: the overview opened from its
 * tile, its list of bookings, a booking detail, and the pending-review list opened as from a home
 * card. The tests stub each path before opening the screen that requests it. Then they check the
 * shown text and the fields sent, including which grade and class the requests name. Other tests
 * cover paging again after a failed page, revoking an approval only inside its window, and the
 * batch-approval select-all state across reloads. approved() builds a detail reply whose revoking
 * window a test places either wholly before now or spanning now.
 */
package com.bravalio.school.model.week_go_sch;

import static com.bravalio.school.office.OfficeTest.onScreen;
import static com.bravalio.school.office.OfficeTest.touchTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.office.StaffLeaveTest;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The school-visit appointment overview, from the home tile 预约. */
@Config(qualifiers = "w411dp-h891dp-mdpi")
public class AppointmentTest extends AppTestBase {
    /**
     * Paths for the class list, the statistics, the booking list, a booking's detail and its
     * revoking.
     */
    static final String CLASSES = "informate/reserveUserStatistics/reserveGradeClassList";
    static final String STATS = "informate/reserveUserStatistics/queryReserveUserStatistics";
    static final String LIST = "informate/reserveUserStatistics/reserveUserRecordSuccessList";
    static final String DETAIL = "informate/reserveInfo/reserveUserDetail";
    static final String REVOKE = "informate/reserveInfo/reviewRevoke";

    private static Activity openTile() {
        return touchTile("", "预约");
    }

    /** The detail of an approved appointment whose revoking window runs from start to end. */
    static String approved(DateTime start, DateTime end) {
        // Status "3" marks the booking as approved; the window bounds are formatted to the minute,
        // so they only need to lie an hour or more from now.
        return "{\"id\":\"a1\",\"stuName\":\"张小明\",\"reserveName\":\"家长会\",\"status\":\"3\",\"signAll\":\"1\","
                + "\"reviewName\":\"王老师\",\"segmentId\":\"s1\",\"openStartTime\":\"" + start.toString("yyyy-MM-dd HH:mm")
                + "\",\"openEndTime\":\"" + end.toString("yyyy-MM-dd HH:mm") + "\"}";
    }

    @Test
    public void overviewShowsTheFirstClassesAppointmentsAndAnApprovedOneIsRevokedInItsWindow() {
        // Two grades come back; the statistics request is expected to name g1 and its first class
        // c1.
        server.answer(CLASSES, "[{\"id\":\"g1\",\"name\":\"一年级\",\"classes\":[{\"id\":\"c1\",\"name\":\"1班\"},"
                + "{\"id\":\"c2\",\"name\":\"2班\"}]},{\"id\":\"g2\",\"name\":\"二年级\",\"classes\":[{\"id\":\"c3\",\"name\":\"1班\"}]}]");
        server.answer(STATS, "{\"yyCount\":40,\"zdspCount\":3,\"qdlCountRatio\":\"75\",\"qdCount\":30,\"cqyyCount\":2,"
                + "\"reserveList\":[{\"id\":\"r1\",\"name\":\"家长会\",\"userCount\":12},{\"id\":\"r2\",\"name\":\"开放日\",\"userCount\":7}]}");
        server.answer("informate/reserveInfo/reviewList", "[{\"id\":\"t1\",\"name\":\"体检\"}]");
        server.answer(LIST, "[{\"id\":\"a1\",\"stuName\":\"张小明\",\"gradeClassName\":\"一年级1班\"}]");
        // Both detail replies are built from this one instant, so their windows are fixed relative
        // to each other.
        DateTime now = new DateTime();
        // This window closed an hour ago, so the first detail must offer no 取消.
        server.answer(DETAIL, approved(now.minusHours(2), now.minusHours(1)));
        Activity act = openTile();
        waitUntil(() -> texts(act.getWindow().getDecorView()).contains("开放日"));
        String shown = texts(act.getWindow().getDecorView());
        assertTrue(shown, shown.contains("一年级1班") && shown.contains("家长会 | 12") && shown.contains("开放日 | 7"));
        assertTrue(shown, shown.contains("预约人") && shown.contains("自动审批") && shown.contains("守约") && shown.contains("长期预约"));
        JsonObject sent = server.last(STATS).json();
        assertEquals("g1", sent.get("gradeId").getAsString());
        assertEquals("c1", sent.get("classId").getAsString());
        // reviewId is not in any reply this test registers.
        assertEquals("u2001", sent.get("reviewId").getAsString());

        // The bar of those who booked lists them; one opens its detail.
        touch(act.findViewById(R.id.pro_num));
        Activity list = follow(act);
        touch(onScreen(list, R.id.rv, 1, 0));
        // The booking list opened from the pro_num bar sends dataType "1".
        assertEquals("1", server.last(LIST).json().get("dataType").getAsString());
        // A project list came and none was picked: the label says 全部 and no project narrows the list.
        assertEquals("全部", ((TextView) list.findViewById(R.id.tv_type_select)).getText().toString());
        // With no project picked, the request carries no typeId at all.
        assertFalse(server.last(LIST).json().has("typeId"));
        Activity detail = follow(list);
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("王老师"));
        // Its revoking window is over: no 取消 shows.
        assertFalse(detail.findViewById(R.id.btn_cancel).isShown());

        // The new reply's window spans now, so reopening the booking shows 取消.
        server.answer(DETAIL, approved(now.minusHours(1), now.plusHours(1)));
        server.answer(REVOKE, "null");
        touch(onScreen(list, R.id.rv, 1, 0));
        Activity open = follow(list);
        waitUntil(() -> open.findViewById(R.id.btn_cancel).isShown());
        touch(open.findViewById(R.id.btn_cancel));
        waitUntil(() -> server.count(REVOKE) > 0);
        // The revoke request names the booking's segment "s1", not its id "a1".
        assertEquals("s1", server.last(REVOKE).json().get("segmentId").getAsString());
    }

    @Test
    public void aPageOfBookingsThatFailedToLoadIsAskedForAgain() {
        server.answer(CLASSES, "[{\"id\":\"g1\",\"name\":\"一年级\",\"classes\":[{\"id\":\"c1\",\"name\":\"1班\"}]}]");
        server.answer(STATS, "{\"yyCount\":2,\"reserveList\":[]}");
        server.answer("informate/reserveInfo/reviewList", "[]");
        server.answer(LIST, "[{\"id\":\"a1\",\"stuName\":\"张小明\",\"gradeClassName\":\"一年级1班\"}]");
        Activity act = openTile();
        waitUntil(() -> server.count(STATS) > 0);
        touch(act.findViewById(R.id.pro_num));
        Activity list = follow(act);
        // Waits for the first page's single row before any paging.
        onScreen(list, R.id.rv, 1, 0);
        SmartRefreshLayout refresh = list.findViewById(R.id.smart_layout);
        waitUntil(() -> refresh.getState() == RefreshState.None);     // the first page's refresh ends before the push
        // The second page fails; pushed up again, the list asks for that page once more.
        server.answerStatus(LIST, 500);
        int asked = server.count(LIST);
        // A negative drag pushes the list up, which asks for the next page.
        drag(list.findViewById(R.id.smart_layout), -300);
        // The list stops loading once the failed page's answer is back; an earlier screen's 请求失败 toast does not tell that.
        waitUntil(() -> server.count(LIST) > asked && refresh.getState() == RefreshState.None
                && String.valueOf(ShadowToast.getTextOfLatestToast()).contains("请求失败"));
        // The failed request was for page 2.
        assertEquals("2", server.last(LIST).param("pageNo"));
        server.answer(LIST, "[{\"id\":\"a2\",\"stuName\":\"李小红\",\"gradeClassName\":\"一年级1班\"}]");
        drag(list.findViewById(R.id.smart_layout), -300);
        // Row index 1 of two rows: the second page's booking appended below the first.
        View second = onScreen(list, R.id.rv, 2, 1);
        // After the failure the list asks for page 2 again rather than moving on to page 3.
        assertEquals("2", server.last(LIST).param("pageNo"));
        assertTrue(texts(second), texts(second).contains("李小红"));
    }

    @Test
    public void pendingAppointmentsFromTheHomeCardAreAllApprovedAtOnce() {
        server.answer("informate/reserveInfo/reserveReviewRecord", "[{\"id\":\"a1\",\"segmentId\":\"s1\",\"stuName\":\"王芳\","
                + "\"reserveName\":\"参观校园\",\"status\":\"2\"},{\"id\":\"a2\",\"segmentId\":\"s2\",\"stuName\":\"赵强\",\"status\":\"2\"}]");
        server.answer("informate/reserveInfo/reviewReserve", "null");
        // The pending-review list is opened as a logged-in user, not through the tile.
        loginAs("13800000001", "123456");
        android.content.Intent card = new android.content.Intent();
        card.putExtra("isFromHome", true);                          // as home card 3's 去处理 opens it
        Activity list = open(WaitExaminationListAct.class, card);
        // Waits for the second of the two pending rows.
        onScreen(list, R.id.rv, 2, 1);
        touch(list.findViewById(R.id.header_right_btn));            // 编辑
        assertEquals("全选 | 同意 | 不同意 |", texts(list.findViewById(R.id.ll_bottom)));
        touch(list.findViewById(R.id.ll_select_all));
        touch(list.findViewById(R.id.btn_agree));
        // 同意 opens a reply dialog; its confirm button sends the review.
        View reply = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.EditText) reply.findViewById(R.id.et_reply)).setText("欢迎");
        touch(reply.findViewById(R.id.btn_confirm));
        waitUntil(() -> server.count("informate/reserveInfo/reviewReserve") > 0);
        JsonObject sent = server.last("informate/reserveInfo/reviewReserve").json();
        // Ids and segment ids go out comma-joined without a trailing comma; type "1" stands for 同意
        // together with the typed reply.
        assertEquals("a1,a2|s1,s2|1|欢迎", sent.get("ids").getAsString() + "|" + sent.get("segmentIds").getAsString() + "|"
                + sent.get("type").getAsString() + "|" + sent.get("reviewReply").getAsString());
    }

    @Test
    public void noClassesWarnsAndAsksForNoStatistics() {
        server.answer(CLASSES, "[]");
        int before = server.count(STATS);
        Activity act = openTile();
        // An empty class list gives this toast, and no statistics request follows.
        waitUntil(() -> server.count(CLASSES) > 0 && "没有班级年级信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server.count(STATS));
        // With no class to go by, a bar opens nothing and a new start date asks for nothing.
        touch(act.findViewById(R.id.pro_num));
        // getNextStartedActivity returns null, so the bar started no screen.
        assertNull(shadowOf(act).getNextStartedActivity());
        touch(act.findViewById(R.id.ll_start_time));
        // The date picker is confirmed through its done button, which would normally ask for
        // statistics again.
        StaffLeaveTest.pickerDone(act, "AppointmentHomeAct", com.fourmob.datetimepicker.R.id.done);
        assertEquals(before, server.count(STATS));
    }

    @Test
    public void aGradeWithoutClassesOpensItsBookingsAskingForNoClass() {
        // The grade comes without a classes array.
        server.answer(CLASSES, "[{\"id\":\"g1\",\"name\":\"一年级\"}]");
        server.answer(STATS, "{\"yyCount\":40,\"reserveList\":[]}");
        server.answer(LIST, "[]");
        server.answer("informate/reserveInfo/reviewList", "[]");
        Activity act = openTile();
        waitUntil(() -> server.count(STATS) > 0);
        // The label shows the grade name alone.
        assertEquals("一年级", ((TextView) act.findViewById(R.id.tv_grade_clazz_name)).getText().toString());
        touch(act.findViewById(R.id.pro_num));
        follow(act);
        waitUntil(() -> server.count(LIST) > 0);
        assertEquals("g1", server.last(LIST).json().get("gradeId").getAsString());
        // The list request names the grade and has no classId field.
        assertFalse(server.last(LIST).json().has("classId"));
    }

    @Test
    public void selectAllFollowsTheTickedRowsAndARefreshKeepsTheTicks() {
        server.answer("informate/reserveInfo/reserveReviewRecord", "[{\"id\":\"a1\",\"segmentId\":\"s1\",\"stuName\":\"王芳\","
                + "\"status\":\"2\"},{\"id\":\"a2\",\"segmentId\":\"s2\",\"stuName\":\"赵强\",\"status\":\"2\"}]");
        server.answer("informate/reserveInfo/reviewReserve", 0, "审批成功", "null");
        loginAs("13800000001", "123456");
        android.content.Intent card = new android.content.Intent();
        card.putExtra("isFromHome", true);
        Activity list = open(WaitExaminationListAct.class, card);
        // Both rows must be on screen before edit mode is turned on.
        View first = onScreen(list, R.id.rv, 2, 0), second = onScreen(list, R.id.rv, 2, 1);
        touch(list.findViewById(R.id.header_right_btn));            // 编辑
        // Both rows ticked one by one: the icon says all, and its tap clears them.
        touch(first);
        touch(second);
        // Ticking every row one by one selects the select-all icon.
        assertTrue(list.findViewById(R.id.iv_select_all).isSelected());
        touch(list.findViewById(R.id.ll_select_all));
        // Tapping select-all while everything is ticked clears every tick.
        assertFalse(list.findViewById(R.id.iv_select_all).isSelected());
        touch(list.findViewById(R.id.btn_agree));
        // 同意 with nothing ticked only shows this toast.
        assertEquals("请至少勾选一条预约", ShadowToast.getTextOfLatestToast());

        // One approved: the list reloads still in edit mode, and the row left shows its tick box.
        touch(first);
        touch(list.findViewById(R.id.btn_agree));
        // The reload reply is swapped before confirming, so the reloaded list holds only a2.
        server.answer("informate/reserveInfo/reserveReviewRecord", "[{\"id\":\"a2\",\"segmentId\":\"s2\",\"stuName\":\"赵强\",\"status\":\"2\"}]");
        // The request count before confirming lets the wait tell that the list reloaded.
        int loads = server.count("informate/reserveInfo/reserveReviewRecord");
        View reply = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        touch(reply.findViewById(R.id.btn_confirm));
        waitUntil(() -> server.count("informate/reserveInfo/reserveReviewRecord") > loads);
        assertEquals("a1", server.last("informate/reserveInfo/reviewReserve").json().get("ids").getAsString());
        android.view.ViewGroup rv = list.findViewById(R.id.rv);
        waitUntil(() -> {
            // Each poll advances the main looper by 50 ms, so posted main-thread work runs between
            // checks.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return rv.getChildCount() == 1 && texts(rv.getChildAt(0)).contains("赵强");
        });
        // The remaining row shows its tick box, so the reload kept edit mode.
        assertTrue(rv.getChildAt(0).findViewById(R.id.iv_select_all).isShown());

        // All ticked and approved: the reloaded rows come unticked, and so does the select-all icon.
        View allIcon = list.findViewById(R.id.ll_bottom).findViewById(R.id.iv_select_all);
        touch(rv.getChildAt(0));
        // Ticking the only row selects the select-all icon.
        assertTrue(allIcon.isSelected());
        touch(list.findViewById(R.id.btn_agree));
        server.answer("informate/reserveInfo/reserveReviewRecord", "[{\"id\":\"a3\",\"segmentId\":\"s3\",\"stuName\":\"钱伟\",\"status\":\"2\"}]");
        int again = server.count("informate/reserveInfo/reserveReviewRecord");
        touch(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.btn_confirm));
        waitUntil(() -> server.count("informate/reserveInfo/reserveReviewRecord") > again && texts(rv).contains("钱伟"));
        // After all ticked rows are approved and the list reloads, the select-all icon comes back
        // unselected.
        assertFalse(allIcon.isSelected());
    }
}
