/*
 * Robolectric tests for the office tiles (messages to parents, notices, incoming documents and
 * visitors), together with static helpers that GalvaviaScreensTest also uses. loginWith logs in
 * against the fake server and waits until the home holds the permission list and school type and
 * its parent contacts have finished loading. tile and touchTile start from that home and return
 * the screen they open. onScreen, shownRow and rows wait, through await, until rows are laid out.
 * await lets frames pass between checks and, on time-out, reports the screen's text and the
 * requests sent. Each test sets answers on server, taps through the screens and then checks
 * request bodies, toasts and what is shown.
 */
package com.bravalio.school.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static java.nio.charset.StandardCharsets.UTF_8;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.activity.NoticeAddActivity;
import com.bravalio.school.activity.NoticeListActivity;
import com.bravalio.school.activity.SendMsgActivity;
import com.bravalio.school.base.HomeActivity;
import com.bravalio.school.event.HomeModuleClickEvent;
import com.bravalio.school.fragment.ContactParentFragment;
import com.bravalio.school.fragment.HomeFragment;
import com.bravalio.school.sys.AppHelper;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/** Messages to parents, notices, documents and visitors, from their home tiles. */
@Config(qualifiers = "w411dp-h891dp-mdpi")
public class OfficeTest extends AppTestBase {

    /** Logs in with the given permission list and returns the home once it holds that list and its school type, and its parent contacts have answered. */
    static HomeActivity loginWith(String perms) {
        // The answer is registered before login, so the permission request the home makes as it
        // opens receives exactly perms.
        server.answer("user/permission", "{\"permissionList\":\"" + perms + "\"}");
        // Counting queryGroup requests first makes the contacts wait below need one made after
        // this login.
        int asked = server.count("informate/person/queryGroup");
        HomeActivity home = loginAs("13800000001", "123456");
        // Tiles check the permission list, which the home takes from user/permission's answer after it opens.
        await(home, () -> perms.equals(AppHelper.getInstance().getPermissionList()));
        // 考勤统计 opens the screen that the home stores from room/querySchoolData's answer.
        await(home, () -> MMKV.defaultMMKV().decodeString("querySchoolDataType", null) != null);
        // The home's parent contacts load as it opens and toast when that fails: done before a screen's toasts are read.
        await(home, () -> {
            // The contact list sits in a child fragment of one of the home's fragments, so both
            // fragment managers are searched.
            for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
                for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof ContactParentFragment && c.getView() != null) {
                        SmartRefreshLayout list = c.getView().findViewById(R.id.refresh_layout);
                        // The contacts are done once a new queryGroup request has gone out and the
                        // refresh layout has left the Refreshing state, whether the load worked or
                        // failed.
                        return server.count("informate/person/queryGroup") > asked && list.getState() != RefreshState.Refreshing;
                    }
                }
            }
            // The wait goes on until the ContactParentFragment exists and has a view.
            return false;
        });
        return home;
    }

    /** Logs in (with the given permission list) and taps the drawer tile. */
    static Activity tile(String perms, String code) {
        HomeActivity home = loginWith(perms);
        // The tile is reached by posting the same HomeModuleClickEvent that a drawer tap posts,
        // carrying the module code.
        EventBus.getDefault().post(new HomeModuleClickEvent(code));
        return follow(home);
    }

    /** Logs in (with the given permission list) and touches the home tab's tile that shows name. */
    public static Activity touchTile(String perms, String name) {
        HomeActivity home = loginWith(perms);
        // A one-element array lets the lambda hand the found RecyclerView back out.
        View[] tiles = new View[1];
        await(home, () -> {
            for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Only a HomeFragment that already has a view gives rv_top, the tile grid.
                if (f instanceof HomeFragment && f.getView() != null) tiles[0] = f.getView().findViewById(R.id.rv_top);
            }
            return tiles[0] != null;
        });
        // The module list's late answer rebinds the tiles and drops a tap.
        touchUntilOpened(home, () -> shownRow(home, (ViewGroup) tiles[0], name));
        return follow(home);
    }

    /** Waits until the list with the given id holds n rows laid out on the screen; returns the one on screen at index i. */
    public static View onScreen(Activity a, int id, int n, int i) {
        ViewGroup list = a.findViewById(id);
        // A height above zero on row n-1 means the first n children have been measured. For
        // example, with n = 2 and i = 1 this returns the second laid-out row. Indices count
        // children on screen, not adapter positions.
        await(a, () -> list.isShown() && list.getChildCount() >= n && list.getChildAt(n - 1).getHeight() > 0);
        return list.getChildAt(i);
    }

    /** Touches a list's row; a ListView takes a row's tap only once the row's pressed state has shown. */
    public static void touchRow(View row) {
        touch(row);
        // 300 ms of main-looper time let the pressed state and the delayed click run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    /** Waits until a row of the list that shows the text t (one whole text of it) is laid out on the screen, and returns it. */
    public static View shownRow(Activity a, ViewGroup list, String t) {
        View[] row = new View[1];
        await(a, () -> {
            for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
                View c = list.getChildAt(i);
                // Prefixing " | " and matching " | t |" accepts t only as a whole text. For
                // example, "未看1" matches in "已看1 | 未看1 |", but "未看" matches nowhere there. When
                // several rows match, the last one is kept.
                if (c.getHeight() > 0 && (" | " + texts(c)).contains(" | " + t + " |")) row[0] = c;
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Lets a few frames pass, so that lists lay out their new rows. */
    static void frames() {
        // 50 ms of main-looper time, enough for posted layout passes and short delays to run.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    /** Waits for cond, letting frames pass; on time-out tells what the screen shows and what was sent. */
    static void await(Activity a, java.util.function.BooleanSupplier cond) {
        try {
            // Frames pass before each check, so a condition that depends on layout or on posted
            // callbacks can come true.
            waitUntil(() -> { frames(); return cond.getAsBoolean(); });
        } catch (AssertionError e) {
            // The original failure is kept as the cause, while the message adds the screen text
            // and every request sent.
            throw new AssertionError("shown: " + shown(a) + "\nsent: " + server.sent(), e);
        }
    }

    /** Rows a list holds, laid out or not. */
    static int count(View list) {
        // Any view other than a RecyclerView is cast to AdapterView, so a plain layout throws
        // ClassCastException here.
        return list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount()
                : ((android.widget.AdapterView<?>) list).getAdapter().getCount();
    }

    /** Row i of a list as its adapter draws it, on screen or not. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View item(View list, int i) {
        if (list instanceof android.widget.AdapterView) {
            // A null convertView makes the adapter inflate a new row, so the view is never a
            // recycled one.
            return ((android.widget.AdapterView<?>) list).getAdapter().getView(i, null, (ViewGroup) list);
        }
        RecyclerView.Adapter a = ((RecyclerView) list).getAdapter();
        // A holder is created for the item's own view type, so footers and headers bind with their
        // own layout.
        RecyclerView.ViewHolder h = a.createViewHolder((RecyclerView) list, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    /** Waits until the list with the given id holds n rows, and returns it. */
    static <T extends View> T rows(Activity a, int id, int n) {
        T list = a.findViewById(id);
        // The wait is on the adapter's count, so rows need not be on screen yet.
        await(a, () -> count(list) >= n);
        return list;
    }

    static String shown(Activity a) {
        // Frames run first, so text changes that were only posted show up in the result.
        frames();
        return texts(a.getWindow().getDecorView());
    }

    /** Taps the first visible view under root whose text is t. */
    public static boolean tap(View root, String t) {
        // Views that are invisible or gone are skipped along with all their children.
        if (root.getVisibility() != View.VISIBLE) return false;
        // contentEquals compares the characters of any CharSequence, spanned text included. A
        // match returns what performClick returns, so a match that takes no click lets the search
        // go on.
        if (root instanceof TextView && t.contentEquals(((TextView) root).getText())) return root.performClick();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Children are searched depth-first in order, and the first tap taken ends the
                // search.
                if (tap(((ViewGroup) root).getChildAt(i), t)) return true;
            }
        }
        return false;
    }

    /**
     * Returns the first EditText found depth-first under v, or null when there is none.
     */
    static android.widget.EditText edit(View v) {
        if (v instanceof android.widget.EditText) return (android.widget.EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.widget.EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    /** Picks every member of the first group in ChoosePersonCommonAct by touch and confirms. */
    static void pickFirstGroup(Activity choose) {
        // The add button on the first left-hand group selects every member of that group, and the
        // header's right layout confirms the choice.
        touch(onScreen(choose, R.id.rv_left, 1, 0).findViewById(R.id.add_btn));
        touch(choose.findViewById(R.id.header_right_layout));
    }

    @Test
    public void gradeLeaderSendsTextToTwoClasses() {
        // A grade leader who is not a class director should get only the class chooser.
        server.answer("informate/message/hasPerm", "{\"isGradeLeader\":true,\"isClassDirector\":false}");
        server.answer("informate/class/getByUid", "[{\"gradeId\":\"g1\",\"gradeName\":\"高一\",\"classList\":["
                + "{\"classId\":\"c1\",\"className\":\"高一1班\"},{\"classId\":\"c2\",\"className\":\"高一2班\"}]}]");
        // An answer given as status 200, message ok and data null stands for a send the server
        // accepted.
        server.answer("informate/message/sendToStu", 200, "ok", "null");
        SendMsgActivity send = (SendMsgActivity) touchTile("", "发送消息");
        // The person chooser becomes GONE only once the hasPerm answer has been applied.
        await(send, () -> send.findViewById(R.id.choose_person_btn).getVisibility() == View.GONE);
        assertTrue(send.findViewById(R.id.choose_class_btn).isShown());
        assertFalse("no 'no permission' tip beside the class chooser", send.findViewById(R.id.choose_tip_text).isShown());

        // Sending with no receivers stops at the receiver toast.
        touch(send.findViewById(R.id.send_btn));
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
        touch(send.findViewById(R.id.choose_class_btn));
        pickFirstGroup(follow(send));
        // Both classes of the first grade are picked, so the count reads 2.
        assertEquals("2", ((TextView) send.findViewById(R.id.number_text)).getText().toString());
        assertTrue(texts(onScreen(send, R.id.selected_member_list, 2, 1)).contains("高一2班"));

        // The picture tab swaps the text box for the picture button, and back.
        touch(send.findViewById(R.id.send_image_btn));
        assertTrue(send.findViewById(R.id.choose_image_btn).isShown() && !send.findViewById(R.id.content_et).isShown());
        touch(send.findViewById(R.id.send_text_btn));
        assertTrue(send.findViewById(R.id.content_et).isShown() && !send.findViewById(R.id.choose_image_btn).isShown());
        touch(send.findViewById(R.id.send_btn));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Neither failed check sent anything.
        assertEquals(0, server.count("informate/message/sendToStu"));
        ((TextView) send.findViewById(R.id.content_et)).setText("明天放假");
        touch(send.findViewById(R.id.send_btn));
        await(send, send::isFinishing);
        JsonObject sent = server.last("informate/message/sendToStu").json();
        // Class ids are joined with a comma after each one, trailing comma included: "c1,c2,".
        assertEquals("c1,c2,", sent.get("classIds").getAsString());
        assertEquals("明天放假", sent.get("content").getAsString());
        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGradeWithoutClassesLeavesTheClassPickerWorking() {
        server.answer("informate/message/hasPerm", "{\"isGradeLeader\":true,\"isClassDirector\":false}");
        // The second grade has no classList at all. Picking the first grade must still give its
        // one class.
        server.answer("informate/class/getByUid", "[{\"gradeId\":\"g1\",\"gradeName\":\"高一\",\"classList\":["
                + "{\"classId\":\"c1\",\"className\":\"高一1班\"}]},{\"gradeId\":\"g2\",\"gradeName\":\"高二\"}]");
        SendMsgActivity send = (SendMsgActivity) touchTile("", "发送消息");
        await(send, () -> send.findViewById(R.id.choose_person_btn).getVisibility() == View.GONE);
        touch(send.findViewById(R.id.choose_class_btn));
        pickFirstGroup(follow(send));
        assertEquals("1", ((TextView) send.findViewById(R.id.number_text)).getText().toString());
    }

    @Test
    public void aPictureSentBeforeAClassIsChosenGoesOnceOneIs() throws Exception {
        server.answer("informate/message/hasPerm", "{\"isGradeLeader\":true,\"isClassDirector\":false}");
        server.answer("informate/class/getByUid", "[{\"gradeId\":\"g1\",\"gradeName\":\"高一\",\"classList\":["
                + "{\"classId\":\"c1\",\"className\":\"高一1班\"}]}]");
        server.answer("informate/message/sendToStu", 200, "ok", "null");
        SendMsgActivity send = (SendMsgActivity) touchTile("", "发送消息");
        await(send, () -> send.findViewById(R.id.choose_person_btn).getVisibility() == View.GONE);
        touch(send.findViewById(R.id.send_image_btn));
        // The picture is chosen while no class is picked yet.
        pickPhoto(send.findViewById(R.id.choose_image_btn), photo(send, "msg.png"));
        touch(send.findViewById(R.id.send_btn));
        // The wait also needs the loading tip gone, so the next tap is not made behind the loading
        // tip.
        await(send, () -> "请选择接收人".equals(ShadowToast.getTextOfLatestToast()) && !loading());
        touch(send.findViewById(R.id.choose_class_btn));
        pickFirstGroup(follow(send));
        touch(send.findViewById(R.id.send_btn));
        await(send, send::isFinishing);
        String url = server.last("informate/message/sendToStu").json().get("attachment").getAsString();
        // The picture is uploaded and its url, under the server's address, names the user u2001
        // seen in other requests.
        assertTrue(url, url.startsWith(server.url() + "xiaoxi_android_u2001_"));
    }

    /** Whether a loading tip ("数据加载中...") is up over the screen. */
    static boolean loading() {
        // getShownDialogs also keeps dialogs that have been dismissed, so isShowing filters them
        // out.
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains("数据加载中"));
    }

    @Test
    public void classDirectorSendsToChosenStudentsThenWaitsAMinute() {
        // Both flags are true, so both choosers should be shown.
        server.answer("informate/message/hasPerm", "{\"isGradeLeader\":true,\"isClassDirector\":true}");
        server.answer("informate/student/getByUid", "[{\"classId\":\"c1\",\"className\":\"高一1班\",\"stuList\":["
                + "{\"stuId\":\"s1\",\"stuName\":\"王小明\"},{\"stuId\":\"s2\",\"stuName\":\"李小红\"}]}]");
        server.answer("informate/class/getByUid", "[{\"gradeId\":\"g1\",\"gradeName\":\"高一\",\"classList\":["
                + "{\"classId\":\"c1\",\"className\":\"高一1班\"}]}]");
        server.answer("informate/message/sendToStu", 200, "ok", "null");
        SendMsgActivity send = (SendMsgActivity) touchTile("", "发送消息");
        // Both choosers are shown once the hasPerm answer has been applied.
        await(send, () -> send.findViewById(R.id.choose_person_btn).isShown() && send.findViewById(R.id.choose_class_btn).isShown());
        // A send that stops at a check leaves no loading tip over the screen.
        touch(send.findViewById(R.id.send_btn));
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
        assertFalse(loading());
        touch(send.findViewById(R.id.choose_person_btn));
        pickFirstGroup(follow(send));
        assertEquals("2", ((TextView) send.findViewById(R.id.number_text)).getText().toString());
        touch(send.findViewById(R.id.send_btn));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(loading());

        // The class picker opened and left without a choice: the students stay the receivers.
        touch(send.findViewById(R.id.choose_class_btn));
        Activity classes = follow(send);
        touch(classes.findViewById(R.id.header_back_btn));
        // Leaving by the header's back button finishes the picker without a result.
        assertTrue(classes.isFinishing());
        ((TextView) send.findViewById(R.id.content_et)).setText("明天家长会");
        touch(send.findViewById(R.id.send_btn));
        await(send, send::isFinishing);
        JsonObject sent = server.last("informate/message/sendToStu").json();
        // Only students are sent, as "s1,s2,", and the classIds key is absent from the body.
        assertFalse(sent.toString(), sent.has("classIds"));
        assertEquals("s1,s2,", sent.get("stuIds").getAsString());

        // A second message within a minute: the button counts down instead of sending.
        SendMsgActivity again = open(SendMsgActivity.class);
        TextView button = again.findViewById(R.id.send_btn);
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString(), button.getText().toString().endsWith("秒后可重发"));
    }

    /**
     * Two records: n1 unread with species 1, and n2 read with species 0 and an earlier sendTime.
     */
    static final String NOTICES = "{\"records\":[{\"id\":\"n1\",\"title\":\"运动会通知\",\"species\":\"1\",\"isRead\":\"0\","
            + "\"sendTime\":\"2030-05-02 09:30:00\",\"personName\":\"张主任\"},{\"id\":\"n2\",\"title\":\"防汛公告\","
            + "\"species\":\"0\",\"isRead\":\"1\",\"sendTime\":\"2030-05-01 15:00:00\",\"personName\":\"李老师\"}]}";

    @Test
    public void readsANoticeAndWhoHasReadIt() {
        server.answer("informate/notice/queryPage", NOTICES);
        server.answer("informate/notice/getNoticeAnnouncement", 200, "ok", "{\"id\":\"n1\",\"title\":\"运动会通知\","
                + "\"content\":\"周五举行\",\"sendTime\":\"2030-05-02 09:30\",\"attachment\":\"/files/rc.pdf\","
                + "\"attachmentName\":\"日程.pdf\",\"viewUrl\":\"/view/rc\",\"readList\":[{\"id\":\"p1\",\"name\":\"赵老师\"}],"
                + "\"unReadList\":[{\"id\":\"p2\",\"name\":\"钱老师\"}]}");
        NoticeListActivity list = (NoticeListActivity) touchTile("message:announcements:addnotice", "通知公告");
        assertEquals("2030-05-02 | 运动会通知 | 张主任 | 09:30 |", texts(onScreen(list, R.id.data_list_view, 2, 0)));
        assertTrue(texts(onScreen(list, R.id.data_list_view, 2, 1)).startsWith("2030-05-01 | 防汛公告 | 李老师 | 15:00"));
        // The list request names the logged-in user u2001 as person.
        assertEquals("u2001", server.last("informate/notice/queryPage").json().get("person").getAsString());

        // Today's notices, then a range of one's own: the panel opens over the list and closes on search.
        touch(list.findViewById(R.id.today_rb));
        // Today's date, formatted yyyy-MM-dd with Joda-Time as the request's startTime is expected
        // to be.
        String today = new org.joda.time.DateTime().toString("yyyy-MM-dd");
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        // Concatenating a JsonElement with "" gives its JSON form with quotes, so the expected
        // value carries quotes too.
        await(list, () -> ("" + server.last("informate/notice/queryPage").json().get("startTime")).equals("\"" + today + "\"")
                && refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);  // a search waits for the refresh
        touch(list.findViewById(R.id.custom_rb));
        assertTrue(list.findViewById(R.id.custom_layout).isShown());
        ((TextView) list.findViewById(R.id.begin_date_text)).setText("2030-5-1");
        touch(list.findViewById(R.id.custom_search_btn));
        await(list, () -> ("" + server.last("informate/notice/queryPage").json().get("startTime")).equals("\"2030-5-1\""));
        // The search closes both the custom panel and the mask over the list.
        assertFalse(list.findViewById(R.id.custom_layout).isShown() || list.findViewById(R.id.mask_view).isShown());

        touchRow(onScreen(list, R.id.data_list_view, 2, 0));
        Activity detail = follow(list);
        await(detail, () -> shown(detail).contains("周五举行"));
        assertTrue(shown(detail).contains("运动会通知"));
        // The notice id travels as a query parameter of the request url, not in a JSON body.
        assertEquals("n1", server.last("informate/notice/getNoticeAnnouncement").url.queryParameter("noticeId"));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.tab_layout)).getChildAt(0);
        touch(shownRow(detail, tabs, "未看1"));
        androidx.viewpager.widget.ViewPager pager = detail.findViewById(R.id.id_stickynavlayout_viewpager);
        assertEquals(1, pager.getCurrentItem());
        await(detail, () -> texts(pager).contains("钱老师"));
        touch(detail.findViewById(R.id.preview_btn));
        Intent preview = shadowOf(detail).getNextStartedActivity();
        // The preview gets viewUrl as loadUrl and attachmentName as downloadFileName.
        assertEquals("/view/rc|日程.pdf", preview.getStringExtra("loadUrl") + "|" + preview.getStringExtra("downloadFileName"));
    }

    @Test
    public void aNoticeNobodyHasReadListsItsUnreadPeopleAsUnread() {
        server.answer("informate/notice/queryPage", NOTICES);
        server.answer("informate/notice/getNoticeAnnouncement", 200, "ok", "{\"id\":\"n1\",\"title\":\"运动会通知\","
                + "\"content\":\"周五举行\",\"sendTime\":\"2030-05-02 09:30\",\"readList\":[],"
                + "\"unReadList\":[{\"id\":\"p2\",\"name\":\"钱老师\"}]}");
        NoticeListActivity list = (NoticeListActivity) touchTile("message:announcements:addnotice", "通知公告");
        touchRow(onScreen(list, R.id.data_list_view, 2, 0));
        Activity detail = follow(list);
        await(detail, () -> shown(detail).contains("周五举行"));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.tab_layout)).getChildAt(0);
        touch(shownRow(detail, tabs, "未看1"));
        assertFalse(texts(tabs), texts(tabs).contains("已看"));
        androidx.viewpager.widget.ViewPager pager = detail.findViewById(R.id.id_stickynavlayout_viewpager);
        await(detail, () -> texts(pager).contains("钱老师"));
    }

    @Test
    public void publishesANoticeToChosenStaffThenWaitsAMinute() {
        // The SMS count answer "12" appears on the screen once loaded.
        server.answer("informate/school/getSmsCount", 200, "ok", "\"12\"");
        server.answer("informate/person/queryDeptAndEmp", "[{\"id\":\"d1\",\"name\":\"教务处\",\"list\":["
                + "{\"id\":\"e1\",\"name\":\"赵老师\"},{\"id\":\"e2\",\"name\":\"钱老师\"}]}]");
        server.answer("informate/notice/addNoticeAnnouncements", 200, "ok", "null");
        NoticeAddActivity add = (NoticeAddActivity) touchTile("message:announcements:addnotice", "发布公告");
        await(add, () -> shown(add).contains("12"));
        TextView content = add.findViewById(R.id.content_text);
        assertEquals("请输入通知内容", content.getHint().toString());
        assertFalse("staff must be chosen here: no 'sent to all' tip", add.findViewById(R.id.no_notice_tip_text).isShown());
        ((TextView) add.findViewById(R.id.title_text)).setText("教研会");
        touch(add.findViewById(R.id.submit_btn));
        // With a title but no staff chosen, submitting stops at the staff toast.
        assertEquals("请选择人员", ShadowToast.getTextOfLatestToast());
        touch(add.findViewById(R.id.choose_person_btn));
        pickFirstGroup(follow(add));
        // The chosen people read as a count followed by their names, comma-separated.
        assertEquals("2人: 赵老师,钱老师", ((TextView) add.findViewById(R.id.choose_people_text)).getText().toString());
        // A text message too, and one to myself: the box then takes at most 268 characters.
        touch(add.findViewById(R.id.isSendMsg));
        // Checking the text-message box changes the content hint to one that names the
        // 268-character limit.
        assertTrue(content.getHint().toString().contains("268"));
        touch(add.findViewById(R.id.is_send_to_me_cb));
        content.setText("周三下午三点");
        touch(add.findViewById(R.id.submit_btn));
        await(add, add::isFinishing);
        JsonObject sent = server.last("informate/notice/addNoticeAnnouncements").json();
        // Users are joined without a trailing comma, unlike the message screen's class ids.
        assertEquals("e1,e2", sent.get("users").getAsString());
        // Species is 1 for a notice to chosen staff. The next test expects 0 for one sent to
        // everyone.
        assertEquals(1, sent.get("species").getAsInt());
        assertEquals("教研会", sent.get("title").getAsString());
        // Both the text-message box and the send-to-me box were checked, so both are sent as 1.
        assertEquals("1|1", sent.get("sendSms").getAsString() + "|" + sent.get("sendMe").getAsString());

        // A second notice within a minute: the button counts down instead of sending.
        NoticeAddActivity again = open(NoticeAddActivity.class);
        TextView submit = again.findViewById(R.id.submit_btn);
        assertFalse(submit.isEnabled());
        assertTrue(submit.getText().toString(), submit.getText().toString().endsWith("秒后可重发"));
    }

    @Test
    public void aNoticeToAllStaysToAllWhenItsBoxIsUncheckedWithoutTheRangeRight() {
        server.answer("informate/notice/addNoticeAnnouncements", 200, "ok", "null");
        // This permission list lacks the addnotice right that the other notice tests log in with.
        NoticeAddActivity add = (NoticeAddActivity) touchTile("message:announcements:addmessage", "发布公告");
        android.widget.CheckBox all = add.findViewById(R.id.isSendAll);
        touch(all);
        assertTrue(all.isChecked());
        // Checking the to-everyone box hides the staff chooser.
        assertFalse(add.findViewById(R.id.choose_person_layout).isShown());
        ((TextView) add.findViewById(R.id.title_text)).setText("运动会");
        ((TextView) add.findViewById(R.id.content_text)).setText("周五举行");
        touch(add.findViewById(R.id.submit_btn));
        await(add, add::isFinishing);
        assertEquals(0, server.last("informate/notice/addNoticeAnnouncements").json().get("species").getAsInt());
    }

    @Test
    public void staffPickerKeepsAPickInAnotherGroupAndDropsARemovedChipEverywhere() {
        server.answer("informate/school/getSmsCount", 200, "ok", "\"12\"");
        // 赵老师 belongs to both departments, so picking both of them gives him twice.
        server.answer("informate/person/queryDeptAndEmp", "[{\"id\":\"d1\",\"name\":\"教务处\",\"list\":["
                + "{\"id\":\"e1\",\"name\":\"赵老师\"},{\"id\":\"e2\",\"name\":\"钱老师\"}]},{\"id\":\"d2\",\"name\":\"教研组\",\"list\":["
                + "{\"id\":\"e1\",\"name\":\"赵老师\"},{\"id\":\"e3\",\"name\":\"孙老师\"}]}]");
        NoticeAddActivity add = (NoticeAddActivity) touchTile("message:announcements:addnotice", "发布公告");
        touch(add.findViewById(R.id.choose_person_btn));
        Activity choose = follow(add);
        ViewGroup chips = choose.findViewById(R.id.selected_member_list);
        // 钱老师 alone in the first department, then the whole second one: 钱老师 stays picked.
        touch(shownRow(choose, choose.findViewById(R.id.rv_right), "钱老师"));
        touch(onScreen(choose, R.id.rv_left, 2, 1).findViewById(R.id.add_btn));
        // 钱老师 was picked alone. Adding the second department adds 赵老师 and 孙老师 after him, for 3
        // chips.
        await(choose, () -> count(chips) == 3);
        assertEquals("钱老师 | 赵老师 | 孙老师 |", texts(chips));
        // The whole first department too: 赵老师, in both, has two chips, and touching one removes both.
        touch(onScreen(choose, R.id.rv_left, 2, 0).findViewById(R.id.add_btn));
        // Adding the first department makes 4 chips, 赵老师 being in it twice.
        await(choose, () -> count(chips) == 4);
        touchRow(onScreen(choose, R.id.selected_member_list, 1, 0));
        touch(choose.findViewById(R.id.header_right_layout));
        // Touching the first chip leaves only 钱老师 and 孙老师, so both chips for 赵老师 are gone.
        assertEquals("2人: 钱老师,孙老师", ((TextView) add.findViewById(R.id.choose_people_text)).getText().toString());
    }

    @Test
    public void handsADocumentOnWithAnOpinion() throws Exception {
        // The first document carries checkId k1 and state 1, while the second has no checkId.
        server.answer("document/query/receive/list", "[{\"id\":\"d1\",\"checkId\":\"k1\",\"title\":\"关于期中考试的通知\","
                + "\"unit\":\"教育局\",\"state\":1,\"createTime\":\"2030-05-02 09:00:00\"},{\"id\":\"d2\",\"title\":\"安全检查\","
                + "\"unit\":\"校办\",\"state\":2,\"createTime\":\"2030-05-01 14:00:00\"}]");
        server.answer("document/query/receive/view", "{\"pName\":\"张主任\",\"opinion\":\"请各年级落实\"}");
        server.answer("document/query/receive/check/list", "[{\"check_emp\":{\"name\":\"张主任\"},\"opinion\":\"请各年级落实\","
                + "\"checkDate\":\"2030-05-02 10:00\"}]");
        server.answer("document/receive/check/save", "{}");
        server.answer("person/queryList", "{\"data\":[{\"groupId\":\"g1\",\"groupName\":\"教务处\",\"colleagues\":"
                + "[{\"id\":\"e1\",\"name\":\"赵老师\"}]}]}");
        Activity list = touchTile("", "公文流转");
        assertTrue(texts(onScreen(list, R.id.data_list_view, 2, 1)).contains("校办"));
        touchRow(onScreen(list, R.id.data_list_view, 2, 0));
        Activity detail = follow(list);
        // The screen starts with the list's own bar, and the opinion rows carry no header of their own.
        ViewGroup root = (ViewGroup) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        // The detail's content root starts with layout_include as its first child.
        assertEquals(R.id.layout_include, root.getChildAt(0).getId());
        View check = onScreen(detail, R.id.data_list_view, 1, 0);
        assertEquals("张主任 | 2030-05-02 10:00 | 请各年级落实 |", texts(check));
        // The opinion row holds no header_title view of its own.
        assertTrue(check.findViewById(R.id.header_title) == null);
        assertTrue(shown(detail), shown(detail).contains("关于期中考试的通知"));
        // The detail request asks by the row's checkId, k1.
        assertEquals("k1", server.last("document/query/receive/view").json().get("checkId").getAsString());

        touch(detail.findViewById(R.id.dispose_btn));
        Activity dispose = follow(detail);
        TextView opinion = dispose.findViewById(R.id.dispose_text);
        assertEquals("请输入批示", opinion.getHint().toString());
        touch(dispose.findViewById(R.id.submit_btn));
        // An empty opinion stops the submit at this toast.
        assertEquals("请输入批示", ShadowToast.getTextOfLatestToast());
        opinion.setText("已阅，照办");
        touch(dispose.findViewById(R.id.submit_btn));
        // With an opinion given, handing on still needs a receiver.
        assertEquals("请选择转办人员", ShadowToast.getTextOfLatestToast());
        // Closing it needs nobody: the receiver row goes; handing it on brings it back.
        touch(dispose.findViewById(R.id.btnCenterLeft));
        assertFalse(dispose.findViewById(R.id.choose_person_btn).isShown());
        touch(dispose.findViewById(R.id.btnCenterRight));
        touch(dispose.findViewById(R.id.choose_person_btn));
        // peekNextStartedActivityForResult reads the picker's intent without taking it off the
        // queue. That intent is needed later as the request in receiveResult.
        Intent colleagues = shadowOf(dispose).peekNextStartedActivityForResult().intent;
        Activity pick = follow(dispose);
        touch(shownRow(pick, pick.findViewById(R.id.member_list_view), "教务处").findViewById(R.id.add_btn));
        touch(pick.findViewById(R.id.header_right_btn));
        // The picker's result is delivered by hand, as Robolectric does not pass it back by
        // itself.
        shadowOf(dispose).receiveResult(colleagues, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals("赵老师", ((TextView) dispose.findViewById(R.id.choose_people_text)).getText().toString());
        File doc = new File(dispose.getCacheDir(), "回执.txt");
        // A small UTF-8 text file is written to the cache directory. Its file Uri is then returned
        // as the content chooser's answer.
        Files.write(doc.toPath(), "同意".getBytes(UTF_8));
        touch(dispose.findViewById(R.id.choose_file_btn));
        Intent chooser = shadowOf(dispose).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadowOf(dispose).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        assertEquals("回执.txt", ((TextView) dispose.findViewById(R.id.choose_accessory_text)).getText().toString());
        touch(dispose.findViewById(R.id.submit_btn));
        await(dispose, dispose::isFinishing);
        JsonObject sent = server.last("document/receive/check/save").json();
        // The body names the document d1, the check k1, operating 2 (handing on) and the typed
        // opinion.
        assertEquals("d1|k1|2|已阅，照办", sent.get("sw_id").getAsString() + "|" + sent.get("id").getAsString() + "|"
                + sent.get("operating").getAsString() + "|" + sent.get("opinion").getAsString());
        assertEquals("e1", sent.getAsJsonArray("reviewer_ids").get(0).getAsJsonObject().get("id").getAsString());
        JsonObject file = sent.getAsJsonArray("accessory").get(0).getAsJsonObject();
        assertEquals("回执.txt", file.get("fileName").getAsString());
        // streamByte holds the file's bytes in Base64. The MIME decoder also accepts line breaks
        // in it.
        assertEquals("同意", new String(Base64.getMimeDecoder().decode(file.get("streamByte").getAsString()), UTF_8));
    }

    @Test
    public void aDocumentHandlingTheServerRefusesStaysOpen() {
        server.answer("document/query/receive/list", "[{\"id\":\"d1\",\"checkId\":\"k1\",\"title\":\"关于期中考试的通知\","
                + "\"unit\":\"教育局\",\"state\":1,\"createTime\":\"2030-05-02 09:00:00\"}]");
        server.answer("document/query/receive/view", "{\"pName\":\"张主任\",\"opinion\":\"请各年级落实\"}");
        server.answer("document/query/receive/check/list", "[]");
        // A 500 answer to the save should give 操作失败 and leave the screen open.
        server.answerStatus("document/receive/check/save", 500);
        Activity list = touchTile("", "公文流转");
        touchRow(onScreen(list, R.id.data_list_view, 1, 0));
        Activity detail = follow(list);
        await(detail, () -> shown(detail).contains("关于期中考试的通知"));
        touch(detail.findViewById(R.id.dispose_btn));
        Activity dispose = follow(detail);
        // Closing it needs no receiver, so only an opinion is required before submitting.
        touch(dispose.findViewById(R.id.btnCenterLeft));
        ((TextView) dispose.findViewById(R.id.dispose_text)).setText("已阅");
        touch(dispose.findViewById(R.id.submit_btn));
        await(dispose, () -> server.count("document/receive/check/save") == 1 && "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dispose.isFinishing());
        // Asked again once the server takes it, it closes.
        server.answer("document/receive/check/save", "{}");
        touch(dispose.findViewById(R.id.submit_btn));
        await(dispose, dispose::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDocumentListTheServerFailsOffersARetry() {
        server.answerStatus("document/query/receive/list", 500);
        Activity list = touchTile("", "公文流转");
        // The failed list shows the app's load_fail string.
        await(list, () -> shown(list).contains(list.getString(R.string.load_fail)));
    }

    @Test
    public void anEmptyPageAfterTheLastKeepsTheDocumentsToApproveShown() {
        server.answer("document/query/receive/list", "[{\"id\":\"d1\",\"title\":\"关于期中考试的通知\",\"unit\":\"教育局\","
                + "\"state\":1,\"createTime\":\"2030-05-02 09:00:00\"}]");
        loginWith("");
        Activity list = open(com.bravalio.school.activity.DocumentUnProcessListActivity.class);
        // The first page's single document is laid out before the next page's answer is swapped
        // for an empty one.
        onScreen(list, R.id.data_list_view, 1, 0);
        server.answer("document/query/receive/list", "[]");
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        int asked = server.count("document/query/receive/list");
        // autoLoadMore returns true when it starts loading the next page.
        assertTrue(refresh.autoLoadMore());
        // Done once the next-page request has gone out and the refresh layout is idle again.
        await(list, () -> server.count("document/query/receive/list") > asked && refresh.getState() == RefreshState.None);
        assertTrue("the documents stay over the no-data tip: " + shown(list), list.findViewById(R.id.data_list_view).isShown());
    }

    @Test
    public void teacherAnswersAVisitor() {
        // v2 has been answered (status 2) with a reply and a car number. v1 is pending (status 0)
        // with no car number.
        server.answer("informate/visitors/recordTeacherList", "[{\"id\":\"v2\",\"status\":\"2\",\"visitorName\":\"吴女士\","
                + "\"carNumber\":\"浙A123\",\"recover\":\"欢迎来访\",\"createDate\":\"2030-05-01 08:00\"},"
                + "{\"id\":\"v1\",\"status\":\"0\",\"visitorName\":\"周先生\",\"visitorType\":\"家长\",\"empName\":\"王老师\","
                + "\"identify\":\"3301\",\"createDate\":\"2030-05-02 10:00\"}]");
        server.answer("informate/visitors/updateStatusById", "\"ok\"");
        Activity callers = touchTile("", "访客");
        View done = onScreen(callers, R.id.rv, 2, 0);
        assertTrue(texts(done), texts(done).contains("吴女士") && texts(done).contains("浙A123") && texts(done).contains("回复 | 欢迎来访"));
        View pending = onScreen(callers, R.id.rv, 2, 1);
        // A missing car number is shown as 无, and a pending visitor shows no reply line.
        assertTrue(texts(pending), texts(pending).contains("周先生") && texts(pending).contains("车牌号 | 无") && !texts(pending).contains("回复"));
        assertEquals("u2001", server.last("informate/visitors/recordTeacherList").json().get("userId").getAsString());
        // An answered visitor has no agree button.
        assertFalse(done.findViewById(R.id.btn_agree).isShown());

        // The answer reloads the list; a row that showed a reply now shows a visitor without one.
        server.answer("informate/visitors/recordTeacherList", "[{\"id\":\"v3\",\"status\":\"0\",\"visitorName\":\"郑先生\","
                + "\"createDate\":\"2030-05-03 09:00\"}]");
        touch(pending.findViewById(R.id.btn_agree));
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The reply is typed into the first EditText in the dialog.
        edit(d.getWindow().getDecorView()).setText("请到门卫室登记");
        touch(CanteenHomeworkTest.withText(d.getWindow().getDecorView(), "确定"));
        await(callers, () -> server.count("informate/visitors/updateStatusById") > 0);
        JsonObject sent = server.last("informate/visitors/updateStatusById").json();
        // Agreeing sends the record id, status 2 and the typed reply as recover.
        assertEquals("v1|2|请到门卫室登记", sent.get("recordId").getAsString() + "|" + sent.get("status").getAsString()
                + "|" + sent.get("recover").getAsString());
        await(callers, () -> texts(callers.findViewById(R.id.rv)).contains("郑先生"));
        // The reloaded list replaces the old rows, so the earlier reply text is gone.
        assertFalse(texts(callers.findViewById(R.id.rv)), texts(callers.findViewById(R.id.rv)).contains("欢迎来访"));

        // The older detail screen (nothing opens it): a reply is typed and 是 agrees.
        server.answer("guest/getDetail", "{\"id\":\"g1\",\"guestName\":\"周先生\",\"identify\":\"330102199001011234\",\"imgUrl\":\"\",\"guestType\":\"家长\",\"empName\":\"王老师\",\"status\":\"0\",\"guestRemarks\":\"家长会\"}");
        server.answer("guest/updateDetail", "{}");
        Activity info = open(com.bravalio.school.activity.CallerInfoActivity.class, new Intent().putExtra("CallerHomeItem", "g1"));
        await(info, () -> shown(info).contains("周先生"));
        TextView reply = info.findViewById(R.id.activity_caller_info_ed_reply);
        assertTrue(reply instanceof android.widget.EditText && reply.isShown());
        assertEquals("请输入回复内容", reply.getHint().toString());
        assertTrue(info.findViewById(R.id.activity_caller_info_tv_no).isShown());
        reply.setText("欢迎");
        // A reply the server refuses is told and the page stays open; an accepted one is told once and closes it.
        // The reply goes by two clients, so each step waits for the second answer as well.
        server.answer("guest/updateDetail", 1, "已回复过", "{}");
        touch(info.findViewById(R.id.activity_caller_info_tv_yes));
        await(info, () -> "已回复过".equals(ShadowToast.getTextOfLatestToast()));
        long settled = System.currentTimeMillis() + 500;
        // A further 500 ms lets a late answer from the second client arrive before the page is
        // checked.
        await(info, () -> System.currentTimeMillis() > settled);
        assertFalse(info.isFinishing());
        server.answer("guest/updateDetail", 0, "回复成功", "{}");
        // The count is taken before the accepted reply, so exactly one toast may follow it.
        int toasts = ShadowToast.shownToastCount();
        touch(info.findViewById(R.id.activity_caller_info_tv_yes));
        await(info, info::isFinishing);
        long closed = System.currentTimeMillis() + 500;
        await(info, () -> System.currentTimeMillis() > closed);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        JsonObject answer = server.last("guest/updateDetail").json();
        // The reply is sent with the detail id g1, status 2 and the typed text as remarks.
        assertEquals("g1|2|欢迎", answer.get("id").getAsString() + "|" + answer.get("status").getAsString() + "|" + answer.get("remarks").getAsString());
    }

    @Test
    public void visitorRangeOpensAgainAndAFailedAnswerIsTold() {
        String list = "informate/visitors/recordTeacherList";
        server.answer(list, "[{\"id\":\"v1\",\"status\":\"0\",\"visitorName\":\"周先生\",\"createDate\":\"2030-05-02 10:00\"}]");
        server.answerStatus("informate/visitors/updateStatusById", 500);
        Activity callers = touchTile("", "访客");
        onScreen(callers, R.id.rv, 1, 0);
        // A custom range is searched, and the custom button then opens its panel again to change it.
        View panel = callers.findViewById(R.id.custom_layout);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = callers.findViewById(R.id.refresh_layout);
        touch(callers.findViewById(R.id.rb_custom));
        // The custom radio button opens the date panel.
        assertTrue(panel.isShown());
        // Each search asks 666 ms after its tap and its answer replaces the list. A late answer to the
        // list's next page, asked before the tap, stops the spinner as well, so each search is answered
        // with another visitor, and the test goes on once the first row shows that one.
        ViewGroup rows = callers.findViewById(R.id.rv);
        server.answer(list, "[{\"id\":\"v2\",\"status\":\"0\",\"visitorName\":\"郑先生\",\"createDate\":\"2030-05-03 09:00\"}]");
        touch(callers.findViewById(R.id.custom_search_btn));
        // The search closes the panel straight away, before any answer.
        assertFalse(panel.isShown());
        // The wait needs the new visitor in the first row and the spinner stopped.
        await(callers, () -> rows.getChildCount() > 0 && texts(rows.getChildAt(0)).contains("郑先生") && !refresh.isRefreshing());
        touch(callers.findViewById(R.id.rb_custom));
        assertTrue("the custom range can be changed again", panel.isShown());
        // A different visitor again, so that this search's answer can be told apart from any late
        // one.
        server.answer(list, "[{\"id\":\"v3\",\"status\":\"0\",\"visitorName\":\"吴女士\",\"createDate\":\"2030-05-04 09:00\"}]");
        touch(callers.findViewById(R.id.custom_search_btn));
        await(callers, () -> rows.getChildCount() > 0 && texts(rows.getChildAt(0)).contains("吴女士") && !refresh.isRefreshing());

        // The answer fails on the server: the user is told, and the list reloads.
        touch(onScreen(callers, R.id.rv, 1, 0).findViewById(R.id.btn_agree));
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        int answered = server.count(list);
        touch(CanteenHomeworkTest.withText(d.getWindow().getDecorView(), "确定"));
        // A 500 answer to the status update gives this toast.
        await(callers, () -> "服务器错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The list is asked for again after the failure.
        await(callers, () -> server.count(list) > answered);
    }
}
