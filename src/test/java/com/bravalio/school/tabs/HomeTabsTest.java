/*
 * Robolectric tests drive the teacher-side home screen from the test side: each test sets replies
 * on the shared test server, logs in with loginAs, reaches a tab or screen by touching it, then
 * checks both what is shown and which requests reached the server through count, last, param and
 * json. Static helpers do the waiting and finding: await steps the main looper 20 ms per check,
 * settle draws frames so pagers finish scrolling, row and byText pick laid-out views, and find,
 * tab and touchTab locate the fragment a tab shows. Replies must be in place before the action
 * that requests them. The started-activity queue is drained before a touch, so the next started
 * intent is the one that touch caused.
 */
package com.bravalio.school.tabs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.bravalio.school.office.OfficeTest.touchRow;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.activity.ChooseColleagueActivity;
import com.bravalio.school.activity.CustomerHome2Act;
import com.bravalio.school.activity.DocumentListActivity;
import com.bravalio.school.activity.MsgDetailsAct;
import com.bravalio.school.activity.UpdateChildrenPhoneActivity;
import com.bravalio.school.activity.UpdatePasswordActivity;
import com.bravalio.school.base.App;
import com.bravalio.school.base.HomeActivity;
import com.bravalio.school.base.LoginActivity;
import com.bravalio.school.bean.ChooseReceiverInfo;
import com.bravalio.school.data.BaseAppServerUrl;
import com.bravalio.school.db.DbCustomerHome;
import com.bravalio.school.event.HomeModuleClickEvent;
import com.bravalio.school.fragment.ContactParentFragment;
import com.bravalio.school.fragment.MsgFragment2;
import com.bravalio.school.fragment.MyFragment;
import com.bravalio.school.stub.QiniuUpload;
import com.bravalio.school.stub.SchoolServer;
import com.bravalio.school.util.SharedpreferencesUtil;
import com.bravalio.school.wxapi.WXEntryActivity;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.widget.MsgView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Home, its tabs, WeChat return, pickers. */
public class HomeTabsTest extends AppTestBase {

    /**
     * Three pupils in two classes, with 二班 listed before 一班 in the reply; s1 and s3 share class
     * c1, so filtering by 一班 leaves two, and situation values 1, 0 and 2 feed the status tabs.
     */
    static final String PUPILS = "{\"groupList\":[{\"id\":\"c2\",\"name\":\"二班\"},{\"id\":\"c1\",\"name\":\"一班\"}],"
            + "\"groupAllPerson\":[{\"initials\":\"L\",\"list\":[{\"stuId\":\"s1\",\"name\":\"李雷\",\"shouPinyin\":\"ll\",\"classId\":\"c1\",\"situation\":\"1\"},"
            + "{\"stuId\":\"s2\",\"name\":\"刘洋\",\"shouPinyin\":\"ly\",\"classId\":\"c2\",\"situation\":\"0\"}]},"
            + "{\"initials\":\"W\",\"list\":[{\"stuId\":\"s3\",\"name\":\"王芳\",\"shouPinyin\":\"wf\",\"classId\":\"c1\",\"situation\":\"2\"}]}]}";

    /** waitUntil, with the clock running (layout passes). */
    static void await(BooleanSupplier cond) {
        // Each check first advances the main looper's clock by 20 ms and runs what falls due, so
        // posted layout passes and delayed callbacks move on between checks.
        waitUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return cond.getAsBoolean();
        });
    }

    /** An RxHttp success: code 200. */
    static void ok(String path, String json) {
        // 200 is set only around this one answer call; the following successCode(1) puts it back,
        // so answer calls made later run with code 1 in force.
        server.successCode(200).answer(path, json);
        server.successCode(1);
    }

    static <T extends Fragment> T tab(HomeActivity home, int item, Class<T> cls) {
        // Drains the queue of started activities so that any intent queued afterwards comes from
        // this tab change.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(item);
        // Needs only the fragment and its view to exist, not to be shown, unlike touchTab.
        await(() -> find(home, cls) != null && find(home, cls).getView() != null);
        return find(home, cls);
    }

    static <T extends Fragment> T find(HomeActivity home, Class<T> cls) {
        // Searches the activity's fragments and one level of their child fragments, in manager
        // order, and returns the first instance of cls; deeper nesting is not searched, and null
        // means no match yet, which await callers retry.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (T) f;
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (cls.isInstance(c)) return (T) c;
        }
        return null;
    }

    @Test
    public void messageCentreListsTypesOpensOneClearsUnreadAndDeletes() {
        // Two message types; row 0 is notice with two unread, and the opened details screen must
        // report that type through updateUnreadNum.
        ok("message/messageRecord/queryLatelyList", "[{\"dataType\":\"notice\",\"dataTypeName\":\"通知公告\",\"unreadNum\":2},"
                + "{\"dataType\":\"leave\",\"dataTypeName\":\"请假\",\"unreadNum\":0}]");
        server.answer("message/messageRecord/queryPage", "[{\"id\":\"m1\",\"title\":\"放假\"},{\"id\":\"m2\",\"title\":\"开会\"}]");
        server.answer("message/messageRecord/deleteRecordById", "null");
        HomeActivity home = loginAs("13800000001", "123456");
        MsgFragment2 msg = touchTab(home, "消息", MsgFragment2.class);
        RecyclerView rv = msg.getView().findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == 2);
        // row waits until row 0 has a height, so the touch lands on a laid-out row.
        touch(row(rv, 0));

        Activity details = follow(home);
        assertTrue(details instanceof MsgDetailsAct);
        RecyclerView list = details.findViewById(R.id.rv);
        // The check needs both the two records from queryPage and at least one unread update
        // before reading their parameters.
        await(() -> list.getAdapter().getItemCount() == 2 && server.count("message/messageRecord/updateUnreadNum") > 0);
        assertEquals("notice", server.last("message/messageRecord/updateUnreadNum").param("dataType"));
        // The receiver id sent with queryPage is u2001, the same user id the door-face replies
        // below carry.
        assertEquals("u2001", server.last("message/messageRecord/queryPage").param("receiveId"));

        BaseQuickAdapter<?, ?> records = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Row 1 holds m2, so the delete must carry id m2 once the dialog's positive button
        // confirms it.
        touch(row(list, 1).findViewById(R.id.tv_del));
        touch(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The adapter is kept in records so the count is read from that same adapter after the
        // removal.
        await(() -> records.getItemCount() == 1);
        assertEquals("m2", server.last("message/messageRecord/deleteRecordById").param("id"));
    }

    /** The first shown TextView under root whose text is t. */
    static TextView byText(View root, String t) {
        // Returns null for any view not shown, so hidden branches are skipped with all their
        // children; the search is depth first in child order and returns the first match.
        if (!root.isShown()) return null;
        // contentEquals compares against the CharSequence as shown, which need not be a String.
        if (root instanceof TextView && t.contentEquals(((TextView) root).getText())) return (TextView) root;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            TextView v = byText(((android.view.ViewGroup) root).getChildAt(i), t);
            if (v != null) return v;
        }
        return null;
    }

    /** Touches the bottom bar's tab that reads name and returns the fragment of type cls it shows. */
    static <T extends Fragment> T touchTab(HomeActivity home, String name, Class<T> cls) {
        // Drained first so a test reading getNextStartedActivity after a tab touch sees only what
        // came after it.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        // The bottom bar is touched on its label, as a user would; byText gives null if no shown
        // label reads name.
        touch(byText(home.findViewById(R.id.navigation), name));
        // Unlike tab, this also waits until the fragment's view is shown, and settle then lets any
        // pager scroll finish before the fragment is returned.
        await(() -> find(home, cls) != null && find(home, cls).getView() != null && find(home, cls).getView().isShown());
        settle(home);
        return find(home, cls);
    }

    /** Lets the screen draw frames for half a second, as a device does: a pager's smooth scroll moves on each drawn frame. */
    static void settle(Activity a) {
        // A 1×1 bitmap is enough: drawing the decor view runs the draw pass that smooth scrolling
        // advances on, and its pixels are never read.
        android.graphics.Canvas c = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        // 25 steps of 20 ms make up the time; each step idles the looper and then draws one frame.
        for (int i = 0; i < 25; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            a.getWindow().getDecorView().draw(c);
        }
    }

    /** Row i of a list, once laid out with a height. */
    static View row(android.view.ViewGroup list, int i) {
        // i indexes the list's attached child views, not adapter positions, so once a list
        // scrolls, row 0 is its first visible row; the wait also needs the list shown and the row
        // with nonzero height so touches hit real bounds.
        await(() -> list.isShown() && list.getChildCount() > i && list.getChildAt(i).getHeight() > 0);
        return list.getChildAt(i);
    }

    @Test
    public void contactsCountAndFilterPupilsCallAParentAndEditOnePadsTheCardNumber() throws InterruptedException {
        // Only the pupil with situation 1 (李雷, s1) gets a phone, so the dial intent below can only
        // come from that row.
        server.answer("informate/person/queryGroup", PUPILS.replace("\"situation\":\"1\"", "\"situation\":\"1\",\"phone\":\"13900000001\""));
        // The empty faceUrl and idCardNo here go with the 待录入 rows checked below, and zzd 1 with
        // the 住读 shown and sent back.
        ok("informate/student/select/s1", "{\"faceUrl\":\"\",\"idCardNo\":\"\",\"zzd\":1}");
        ok("informate/student/update", "null");
        HomeActivity home = loginAs("13800000001", "123456");
        View contacts = touchTab(home, "通讯录", com.bravalio.school.fragment.ContactFragment.class).getView();
        touch(byText(contacts.findViewById(R.id.sliding_tab_layout), "家长"));
        settle(home);
        ContactParentFragment parents = find(home, ContactParentFragment.class);
        // Waits for all three pupils; the view must also be shown because the pager may still be
        // moving to the 家长 page.
        await(() -> parents.getView().isShown() && parents.getMemberInfos().size() == 3);
        // 二班 comes first in the reply but sits at index 1, so the fragment reorders the classes.
        assertEquals("二班", parents.getGroupList().get(1).getName());
        ListView rows = parents.getView().findViewById(R.id.data_list_view);
        // Row 0 is the header of classes; 李雷 and 刘洋 share the initial L, which shows once.
        View liu = row(rows, 2);
        assertEquals("刘洋 |", texts(liu));
        assertTrue(texts(row(rows, 1)).startsWith("L | 李雷"));
        // The status tabs stand above the full list: 住读 keeps 李雷, then 总 all three again.
        QMUITabSegment status = parents.getView().findViewById(R.id.rv_top);
        assertEquals(0, status.getSelectedIndex());
        // The segment's first child holds the tab views; child 1 is the 住读 tab and child 0,
        // touched next, the 总 tab.
        touch(((android.view.ViewGroup) status.getChildAt(0)).getChildAt(1));
        assertEquals(1, status.getSelectedIndex());
        await(() -> parents.getCurrentMembers().size() == 1);
        touch(((android.view.ViewGroup) status.getChildAt(0)).getChildAt(0));
        await(() -> parents.getCurrentMembers().size() == 3);
        // 一班 (sorted first) keeps its two pupils.
        ListView groups = parents.getView().findViewById(R.id.group_list);
        // touchRow, shared with the office tests, taps the class row; 一班 (c1) holds s1 and s3,
        // hence two members.
        touchRow(row(groups, 0));
        await(() -> parents.getCurrentMembers().size() == 2);
        // After filtering, row 1 is 李雷, below the classes' header, and its tel button starts a
        // dial intent.
        touch(row(rows, 1).findViewById(R.id.tel_btn));
        Intent dial = shadowOf(home).getNextStartedActivity();
        // Action and data are joined into one string so a single assertion checks both.
        assertEquals(Intent.ACTION_DIAL + " tel:13900000001", dial.getAction() + " " + dial.getData());
        // Touching the row itself, not its button, opens the edit screen for pupil s1.
        touchRow(row(rows, 1));

        UpdateChildrenPhoneActivity edit = (UpdateChildrenPhoneActivity) follow(home);
        // Waiting for the card-input label as well as the select request shows the reply has been
        // applied to the screen, not only sent.
        await(() -> server.count("informate/student/select/s1") > 0 && "待录入".contentEquals(((TextView) edit.findViewById(R.id.tv_card_input)).getText()));
        for (int id : new int[] {R.id.et_id_card, R.id.kaoqin_et, R.id.phone_et}) {
            // The message is the field's resource name, so a failure names the field with the
            // empty hint.
            assertTrue(edit.getResources().getResourceEntryName(id), ((TextView) edit.findViewById(id)).getHint().length() > 0);
        }
        String shown = texts(edit.getWindow().getDecorView());
        assertTrue(shown, shown.contains("人脸照片 | 待录入") && shown.contains("饭卡照片 | 待录入") && shown.contains("走住读 | 住读"));
        View card = edit.findViewById(R.id.rl_card_photo);
        assertTrue("the photo row shows its caption and art", card.getHeight() > 0 && ((android.widget.ImageView) edit.findViewById(R.id.iv_food_card)).getDrawable() != null);
        ((EditText) edit.findViewById(R.id.kaoqin_et)).setText("12345678901");
        // Eleven digits exceed the ten the toast names, so the submit must be refused before any
        // update request.
        touch(edit.findViewById(R.id.submit_btn));
        assertEquals("卡号不能超过10位数", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.count("informate/student/update"));

        Thread.sleep(1100); // taps within a second are dropped
        ((EditText) edit.findViewById(R.id.kaoqin_et)).setText("12345");
        // Five digits pass, and the sent card number is left-padded with zeros to ten: 12345
        // becomes 0000012345.
        touch(edit.findViewById(R.id.submit_btn));
        // The screen closes once the update goes through; only then is the last update request
        // read.
        await(() -> edit.isFinishing());
        JsonObject sent = server.last("informate/student/update").json();
        assertEquals("s1", sent.get("id").getAsString());
        assertEquals("0000012345", sent.get("cardNumber").getAsString());
        // zzd goes back as loaded from the select reply, 1.
        assertEquals("1", sent.get("zzd").getAsString());
    }

    @Test
    public void parentsPulledAgainWithNoPupilsLeftShowAnEmptyList() {
        // The plain reply without phones; the first pull shows the classes' header and three pupil
        // rows.
        server.answer("informate/person/queryGroup", PUPILS);
        HomeActivity home = loginAs("13800000001", "123456");
        View contacts = touchTab(home, "通讯录", com.bravalio.school.fragment.ContactFragment.class).getView();
        touch(byText(contacts.findViewById(R.id.sliding_tab_layout), "家长"));
        settle(home);
        ContactParentFragment parents = find(home, ContactParentFragment.class);
        ListView rows = parents.getView().findViewById(R.id.data_list_view);
        // 4 children are the classes' header row plus the three pupils.
        await(() -> parents.getView().isShown() && rows.getChildCount() == 4);

        // Counts the requests made so far so the wait below can tell the refresh's request apart.
        int asked = server.count("informate/person/queryGroup");
        // Replaced before the drag so the refresh gets empty group and pupil lists.
        server.answer("informate/person/queryGroup", "{\"groupList\":[],\"groupAllPerson\":[]}");
        drag(rows, 300);
        // Needs both exactly one more request and an emptied member list, so a stale list cannot
        // pass.
        await(() -> server.count("informate/person/queryGroup") == asked + 1 && parents.getCurrentMembers().isEmpty());
        settle(home);
        String left = texts(rows);
        assertTrue(left, rows.getCount() == 1 && !left.contains("李雷") && !left.contains("王芳"));  // the classes' header only
    }

    @Test
    public void contactsWithoutPinyinShowOneHeaderAndTheFastScrollPassesThem() {
        // Two colleagues and two pupils without pinyin head lists long enough for the fast scroll.
        StringBuilder staff = new StringBuilder("{\"id\":\"t0\",\"name\":\"甲\"},{\"id\":\"t1\",\"name\":\"乙\"}");
        StringBuilder pupils = new StringBuilder("{\"stuId\":\"s0\",\"name\":\"甲\",\"classId\":\"c1\"},{\"stuId\":\"s1\",\"name\":\"乙\",\"classId\":\"c1\"}");
        // Adds 78 more of each, numbered 2 to 79, so each list holds 80 people.
        for (int i = 2; i < 80; i++) {
            // Integer division spreads the pinyin over the alphabet: i = 2 gives 52/80 = 0, so
            // "ax"; i = 40 gives 1040/80 = 13, so "nx"; i = 79 gives 2054/80 = 25, so "zx".
            String py = (char) ('a' + i * 26 / 80) + "x";
            staff.append(",{\"id\":\"t").append(i).append("\",\"name\":\"老师").append(i).append("\",\"shouPinyin\":\"").append(py).append("\"}");
            pupils.append(",{\"stuId\":\"s").append(i).append("\",\"name\":\"学生").append(i).append("\",\"shouPinyin\":\"").append(py).append("\",\"classId\":\"c1\"}");
        }
        // All staff sit under one initials group "A", including 甲 and 乙, whose rows share a single
        // A header below.
        server.answer("informate/person/queryList", "{\"data\":[{\"initials\":\"A\",\"list\":[" + staff + "]}]}");
        server.answer("informate/person/queryGroup", "{\"groupList\":[{\"id\":\"c1\",\"name\":\"一班\"}],"
                + "\"groupAllPerson\":[{\"initials\":\"A\",\"list\":[" + pupils + "]}]}");
        HomeActivity home = loginAs("13800000001", "123456");
        View contacts = touchTab(home, "通讯录", com.bravalio.school.fragment.ContactFragment.class).getView();
        // The contacts pager's first page holds the colleagues' list.
        ListView colleagues = ((android.view.ViewGroup) contacts.findViewById(R.id.vp)).getChildAt(0).findViewById(R.id.data_list_view);
        // Only the first row shows the A header; 乙 follows without one.
        assertEquals("A | 甲 |", texts(row(colleagues, 0)));
        assertEquals("乙 |", texts(row(colleagues, 1)));
        // Dragging the thumb must move the list off its first row, which a first visible position
        // above 0 shows.
        fastScroll(colleagues);
        assertTrue(colleagues.getFirstVisiblePosition() > 0);

        touch(byText(contacts.findViewById(R.id.sliding_tab_layout), "家长"));
        settle(home);
        ContactParentFragment parents = find(home, ContactParentFragment.class);
        ListView rows = parents.getView().findViewById(R.id.data_list_view);
        // 81 is the classes' header row plus the 80 pupils.
        await(() -> parents.getView().isShown() && rows.getCount() == 81);
        assertTrue(texts(row(rows, 1)).startsWith("A | 甲"));  // row 0 is the header of classes
        assertTrue(texts(row(rows, 2)), texts(row(rows, 2)).startsWith("乙"));
        fastScroll(rows);
        assertTrue(rows.getFirstVisiblePosition() > 0);
    }

    /** A finger holds the list's fast-scroll thumb at its top and drags it most of the way down. */
    static void fastScroll(ListView list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // x is 4 px inside the list's right edge, where the fast-scroll thumb sits, and y starts
        // 20 px below the top; both are window coordinates, since events go to the root view.
        float x = at[0] + list.getWidth() - 4, y = at[1] + 20;
        long t = android.os.SystemClock.uptimeMillis();
        // Twelve events: DOWN at i = 0, MOVE for 1 to 10, UP at 11.
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            // The offset grows by a twelfth of the height each step and stops at 10/12, so the UP
            // lands on the last MOVE's point, about 83% down; all events share the down time t.
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), action, x, y + list.getHeight() * Math.min(i, 10) / 12f, 0);
            // Dispatched from the root view so the touch is routed by position, as a real one
            // would be.
            list.getRootView().dispatchTouchEvent(e);
            e.recycle();
            // The looper runs 100 ms between events so the list can follow each move.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    @Test
    public void colleaguesAreListedByInitialAndCalledFromTheirRow() {
        // Both colleagues share initial Z and pinyin zls; only 张老师 has a phone.
        server.answer("informate/person/queryList", "{\"data\":[{\"initials\":\"Z\",\"list\":[{\"id\":\"t1\",\"name\":\"张老师\","
                + "\"shouPinyin\":\"zls\",\"phone\":\"13700000001\"},{\"id\":\"t2\",\"name\":\"赵老师\",\"shouPinyin\":\"zls\"}]}]}");
        HomeActivity home = loginAs("13800000001", "123456");
        View contacts = touchTab(home, "通讯录", com.bravalio.school.fragment.ContactFragment.class).getView();
        ListView rows = ((android.view.ViewGroup) contacts.findViewById(R.id.vp)).getChildAt(0).findViewById(R.id.data_list_view);
        assertEquals("Z | 张老师 |", texts(row(rows, 0)));
        assertEquals("赵老师 |", texts(row(rows, 1)));
        // Row 1 hides its initial header, so it is shorter than row 0 by exactly the py_layout
        // height.
        assertEquals(row(rows, 0).getHeight() - row(rows, 0).findViewById(R.id.py_layout).getHeight(), row(rows, 1).getHeight());
        touch(row(rows, 0).findViewById(R.id.tel_btn));
        // String concatenation turns the intent's Uri into text for the comparison.
        assertEquals("tel:13700000001", "" + shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void changePasswordChecksTheFieldsThenSendsAndLogsOut() {
        HomeActivity home = loginAs("13800000001", "123456");
        // Set after login but before the save touch that needs it.
        ok("security/app/changePassword", "null");
        touch(touchTab(home, "我的", MyFragment.class).getView().findViewById(R.id.rl_update_pwd));
        UpdatePasswordActivity pwd = (UpdatePasswordActivity) follow(home);
        ((EditText) pwd.findViewById(R.id.password_et)).setText("123456");
        ((EditText) pwd.findViewById(R.id.new_password_et)).setText("abcdef");
        ((EditText) pwd.findViewById(R.id.confirmation_et)).setText("abcdeg");
        // New and confirmation passwords differ in one letter, so the screen must stop with a
        // toast and send nothing.
        touch(pwd.findViewById(R.id.btn_save));
        assertEquals("新密码与确认密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.count("security/app/changePassword"));

        ((EditText) pwd.findViewById(R.id.confirmation_et)).setText("abcdef");
        touch(pwd.findViewById(R.id.btn_save));
        await(() -> pwd.isFinishing());
        // password2 carries the new password.
        assertEquals("abcdef", server.last("security/app/changePassword").json().get("password2").getAsString());
        // After a change goes through, the screen opens the login screen and the request token is
        // emptied.
        assertTrue(follow(pwd) instanceof LoginActivity);
        assertEquals("", App.Companion.getRequestToken());
    }

    /** The plain header's back button is there to touch, and closes the screen. */
    @Test
    public void theHeadersBackButtonClosesTheScreen() {
        HomeActivity home = loginAs("13800000001", "123456");
        touch(touchTab(home, "我的", MyFragment.class).getView().findViewById(R.id.rl_update_pwd));
        Activity pwd = follow(home);
        assertEquals("修改密码", ((TextView) pwd.findViewById(R.id.header_title)).getText().toString());
        touch(pwd.findViewById(R.id.header_back_btn));
        assertTrue(pwd.isFinishing());
    }

    /** A picker on common_list shows one bar, at the top, with 确定 in white on its blue. */
    @Test
    public void listPickersShowOneBar() {
        loginAs("13800000001", "123456");
        Activity pick = open(com.bravalio.school.activity.HomeworkChooseSubjectActivity.class);
        View bar = pick.findViewById(R.id.top_bar);
        // Both views' window positions are compared; equal y means the bar starts where the
        // content area does.
        int[] at = new int[2], content = new int[2];
        bar.getLocationInWindow(at);
        pick.findViewById(android.R.id.content).getLocationInWindow(content);
        assertEquals("bar at the top", content[1], at[1]);
        TextView ok = byText(bar, "确定");
        // Color.WHITE is opaque white, so any tint or changed alpha fails.
        assertEquals(android.graphics.Color.WHITE, ok.getCurrentTextColor());
        // Identity, not equality: the view reading 确定 must be the very view header_right_btn
        // finds.
        assertTrue("the bar's 确定 answers to its id", ok == pick.findViewById(R.id.header_right_btn));
    }

    @Test
    public void wechatShareResultIsToldAndTheScreenCloses() throws Exception {
        WXEntryActivity wx = open(WXEntryActivity.class);
        // The manifest must mark the activity exported, read back through the package manager.
        assertTrue("WeChat starts it from its own app", wx.getPackageManager().getActivityInfo(wx.getComponentName(), 0).exported);
        BaseResp resp = new SendMessageToWX.Resp();
        // A user-cancel code on a share reply must toast 分享取消 and finish the screen.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        wx.onResp(resp);
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        assertTrue(wx.isFinishing());
    }

    @Test
    public void colleaguePickerSearchesAndReturnsAWholeGroup() {
        loginAs("13800000001", "123456");
        // Two groups; 数学组 has an empty colleagues list, so only group 0 can match 张.
        server.answer("person/queryList", "{\"data\":[{\"groupId\":\"g1\",\"groupName\":\"语文组\",\"colleagues\":"
                + "[{\"id\":\"t1\",\"name\":\"张老师\"},{\"id\":\"t2\",\"name\":\"李老师\"}]},{\"groupId\":\"g2\",\"groupName\":\"数学组\",\"colleagues\":[]}]}");
        ChooseColleagueActivity pick = open(ChooseColleagueActivity.class);
        // bindingView reaches the included header's views directly, the same ones used to confirm
        // below.
        assertEquals("选择接收人", pick.bindingView.topBar.headerTitle.getText().toString()); // the included header
        ExpandableListView groups = pick.findViewById(R.id.member_list_view);
        await(() -> groups.getExpandableListAdapter().getGroupCount() == 2);
        ((EditText) pick.findViewById(R.id.group_number_input)).setText("张");
        // Typing 张 filters group 0 down to 张老师.
        await(() -> groups.getExpandableListAdapter().getChildrenCount(0) == 1);

        // Row 0 is the first visible row of the expandable list; its add button is touched, and
        // the header's right button returns the result, which holds only 张老师, the one member the
        // filter left.
        touch(row(groups, 0).findViewById(R.id.add_btn));
        touch(pick.bindingView.topBar.headerRightBtn);
        List<ChooseReceiverInfo> chosen = (List<ChooseReceiverInfo>)
                shadowOf(pick).getResultIntent().getSerializableExtra("choosePersons");
        assertEquals(1, chosen.size());
        assertEquals("张老师", chosen.get(0).name);
    }

    @Test
    public void colleaguePickerOutlivesAnErrorReplyAndWidensASearchAgain() {
        loginAs("13800000001", "123456");
        // A 500 status makes the picker's first load fail.
        server.answerStatus("person/queryList", 500);
        ChooseColleagueActivity pick = open(ChooseColleagueActivity.class);
        ExpandableListView groups = pick.findViewById(R.id.member_list_view);
        // Waits for that one request, then for the list to show; the failed reply must leave zero
        // groups.
        await(() -> server.count("person/queryList") == 1);
        await(() -> groups.isShown());
        assertEquals(0, groups.getExpandableListAdapter().getGroupCount());

        // Clearing the search box loads the list again; the server now answers.
        server.answer("person/queryList", "{\"data\":[{\"groupId\":\"g1\",\"groupName\":\"语文组\",\"colleagues\":"
                + "[{\"id\":\"t1\",\"name\":\"张老师\"},{\"id\":\"t2\",\"name\":\"李老师\"}]}]}");
        EditText search = pick.findViewById(R.id.group_number_input);
        // Typing and then clearing leaves an empty search box, the step that loads the list again.
        search.setText("张");
        search.setText("");
        await(() -> groups.getExpandableListAdapter().getGroupCount() == 1
                && groups.getExpandableListAdapter().getChildrenCount(0) == 2);
        // 张老 narrows group 0 to one colleague.
        search.setText("张老");
        await(() -> groups.getExpandableListAdapter().getChildrenCount(0) == 1);
        search.setText("老");   // edited to a broader term, not cleared
        // Both must come back, so filtering starts again from the full list rather than the last
        // narrowed one.
        await(() -> groups.getExpandableListAdapter().getChildrenCount(0) == 2);
    }

    @Test
    public void colleaguePickerDropsAChipBeforeItsListLoadsAndSearchesAGroupWithoutMembers() {
        loginAs("13800000001", "123456");
        server.answerStatus("person/queryList", 500);
        // Counted after the 500 is set and before opening, so the wait sees the picker's own
        // request.
        int asked = server.count("person/queryList");
        // The preselected colleague is passed as JSON in the data extra and shows as a chip in rv.
        Intent chosen = new Intent().putExtra("data", "[{\"id\":\"t1\",\"name\":\"张老师\",\"classify\":2,\"type\":2,\"parentIndex\":0}]");
        ChooseColleagueActivity pick = open(ChooseColleagueActivity.class, chosen);
        RecyclerView chips = pick.findViewById(R.id.rv);
        await(() -> server.count("person/queryList") == asked + 1);
        // Touching the chip removes it even though the list it belongs to never loaded.
        touch(row(chips, 0));
        await(() -> chips.getAdapter().getItemCount() == 0);

        // 语文组 comes without its colleagues; the list and a search pass it.
        ExpandableListView groups = pick.findViewById(R.id.member_list_view);
        await(groups::isShown);  // the failed first answer is in (its loading tip gone): coming late, it would empty the search
        // 语文组 carries no colleagues key at all.
        server.answer("person/queryList", "{\"data\":[{\"groupId\":\"g1\",\"groupName\":\"语文组\"},"
                + "{\"groupId\":\"g2\",\"groupName\":\"数学组\",\"colleagues\":[{\"id\":\"t2\",\"name\":\"李老师\"}]}]}");
        EditText search = pick.findViewById(R.id.group_number_input);
        // Typing then clearing loads the list again, as in the previous test.
        search.setText("李");
        search.setText("");
        await(() -> groups.getExpandableListAdapter().getGroupCount() == 2);
        // Group 0, 语文组 with no members, must still expand when touched.
        touchRow(row(groups, 0));
        assertTrue(groups.isGroupExpanded(0));
        search.setText("李");
        // With a memberless group before it, searching 李 must still filter 数学组 at index 1 to one
        // colleague.
        await(() -> groups.getExpandableListAdapter().getChildrenCount(1) == 1);
    }

    @Test
    public void myTabOpensDoorFaceThenLogsOut() {
        // A non-empty faceUrl makes the face screen offer 更新人脸信息 rather than 上传人脸信息.
        ok("informate/visitors/queryTeacherInfoV2", "[{\"userId\":\"u2001\",\"schId\":\"sch1001\",\"faceUrl\":\"http://img.example/f.png\"}]");
        HomeActivity home = loginAs("13800000001", "123456");
        MyFragment my = touchTab(home, "我的", MyFragment.class);
        touch(my.getView().findViewById(R.id.rl_door_face));
        Activity face = follow(home);
        TextView confirm = face.findViewById(R.id.btn_confirm);
        await(() -> "更新人脸信息".contentEquals(confirm.getText()));
        // The teacher-info query is sent with school id sch1001.
        assertEquals("sch1001", server.last("informate/visitors/queryTeacherInfoV2").param("schId"));
        touch(face.findViewById(R.id.ll_tip));
        // The rule tip opens a screen whose title extra is 录入规则.
        assertEquals("录入规则", shadowOf(face).getNextStartedActivity().getStringExtra("title"));

        touch(my.getView().findViewById(R.id.btn_exit_login));
        assertTrue(follow(home) instanceof LoginActivity);
        assertTrue(home.isFinishing());
        assertEquals("", App.Companion.getRequestToken());
        // The default none comes back when no value is stored under userDetailInfo, so the stored
        // details were cleared.
        assertEquals("none", SharedpreferencesUtil.getInstance(home).getValue("userDetailInfo", "none"));
    }

    @Test
    public void myTabShowsTheServersPhoneNumbersAndLabelledRows() {
        server.answer("informate/school/config", "{\"comTel\":\"023-6000\",\"csTel\":\"400-800\"}");
        HomeActivity home = loginAs("13800000001", "123456");
        View my = touchTab(home, "我的", MyFragment.class).getView();
        // Label and number are joined with five spaces; the wait covers the config reply arriving
        // after the tab shows.
        await(() -> "公司     023-6000".contentEquals(((TextView) my.findViewById(R.id.tv_company_tel)).getText()));
        assertEquals("客服     400-800", ((TextView) my.findViewById(R.id.tv_customer_service_tel)).getText().toString());
        assertEquals(View.VISIBLE, my.findViewById(R.id.rl_cs_tel).getVisibility());

        // Thirteen rows, each of which must be laid out, clickable and carry text.
        int[] rows = {R.id.ll_my_integral, R.id.rl_update_pwd, R.id.rl_change_account, R.id.rl_door_face, R.id.rl_integral_shop,
                R.id.rl_jf_exchange, R.id.rl_stock, R.id.rl_qs_manage, R.id.rl_video, R.id.rl_evaluation_score, R.id.rl_help,
                R.id.rl_check_update, R.id.rl_about_us};
        // The last row getting a height shows layout has reached the bottom of the tab.
        await(() -> my.findViewById(R.id.rl_about_us).getHeight() > 0);
        for (int id : rows) {
            View row = my.findViewById(id);
            String name = my.getResources().getResourceEntryName(id);
            // The resource name labels a failing row.
            assertTrue(name, row.getHeight() > 0 && row.hasOnClickListeners() && !texts(row).isEmpty());
        }
        assertEquals("寝室号管理 |", texts(my.findViewById(R.id.rl_qs_manage)));
        touch(my.findViewById(R.id.rl_update_pwd));
        assertTrue(follow(home) instanceof UpdatePasswordActivity);
    }

    @Test
    public void documentsToHandleShowAsABadgeOnTheirTile() {
        server.answer("user/getUnProcessNum", "{\"docNum\":5}");
        // Logs in by hand rather than through loginAs so the HomeActivity controller is kept for
        // pause and resume.
        LoginActivity login = open(LoginActivity.class);
        typeLogin(login, "13800000001", "123456");
        // peek leaves the intent queued, so getNextStartedActivity on the next line still gets it.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        ActivityController<HomeActivity> shown = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        HomeActivity home = shown.get();
        RecyclerView top = home.findViewById(R.id.top_recycler);
        // Home asks for the count each time it shows, and puts it on the tiles that are there then:
        // once the server's tiles are in, the user leaves home and comes back.
        await(() -> {
            // Adapter position 1 is the 公文流转 tile once the server's tiles are bound.
            RecyclerView.ViewHolder h = top.findViewHolderForAdapterPosition(1);
            return h != null && "公文流转".contentEquals(((TextView) h.itemView.findViewById(R.id.content_text)).getText());
        });
        int asked = server.count("user/getUnProcessNum");
        // Pausing then resuming is the leave-and-return described above, which makes home ask
        // again.
        shown.pause().resume();
        await(() -> server.count("user/getUnProcessNum") > asked);
        await(() -> {
            RecyclerView.ViewHolder h = top.findViewHolderForAdapterPosition(1);
            return h != null && h.itemView.findViewById(R.id.num_mv).getVisibility() == View.VISIBLE;
        });
        View tile = top.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("公文流转", ((TextView) tile.findViewById(R.id.content_text)).getText().toString());
        // The badge reads the docNum 5 from the reply.
        assertEquals("5", ((MsgView) tile.findViewById(R.id.num_mv)).getText().toString());
    }

    /** Picks a face photo on the door-face screen and confirms it, then waits until it is saved; returns the photo. */
    static File enrolFace(Activity face) throws Exception {
        File photo = pickAndConfirmFace(face);
        // After the confirm, the button turning to 更新人脸信息 shows the face was saved.
        await(() -> "更新人脸信息".contentEquals(((TextView) face.findViewById(R.id.btn_confirm)).getText()));
        return photo;
    }

    /** Picks a face photo on the door-face screen and confirms it; returns the photo. */
    static File pickAndConfirmFace(Activity face) throws Exception {
        TextView confirm = face.findViewById(R.id.btn_confirm);
        // A screen with no face yet reads 上传人脸信息; the wait also covers the teacher-info reply
        // arriving.
        await(() -> "上传人脸信息".contentEquals(confirm.getText()));
        View head = face.findViewById(R.id.rl_head);
        // The row must be laid out and hold exactly its prompt text.
        assertTrue(texts(head), head.getHeight() > 0 && texts(head).equals("点击拍摄或选择照片 |"));
        File photo = photo(face, "face.png");
        pickPhoto(head, photo);
        // The tip going away shows the picked photo was taken in.
        await(() -> face.findViewById(R.id.ll_head_tip).getVisibility() == View.GONE);
        touch(confirm);
        return photo;
    }

    /** The door face that reached informate/visitors/updateFaceUrlV2 is the uploaded photo. */
    static void faceUrlIsTheUpload(File photo) throws Exception {
        String url = server.last("informate/visitors/updateFaceUrlV2").param("faceUrl");
        // The URL is the test server's address, then RLLR_u2001_Android_, a varying part and .png.
        assertTrue(url, url.startsWith(server.url() + "RLLR_u2001_Android_") && url.endsWith(".png"));
        // The bytes stored under that key, the URL with the server prefix cut off, must equal the
        // photo file's bytes.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), upload.file(url.substring(server.url().length())));
    }

    @Test
    public void doorFaceIsUploadedThenSaved() throws Exception {
        // Empty faceUrl, so the screen starts in upload mode.
        ok("informate/visitors/queryTeacherInfoV2", "[{\"userId\":\"u2001\",\"schId\":\"sch1001\",\"faceUrl\":\"\"}]");
        ok("informate/visitors/updateFaceUrlV2", "null");
        HomeActivity home = loginAs("13800000001", "123456");
        touch(touchTab(home, "我的", MyFragment.class).getView().findViewById(R.id.rl_door_face));
        faceUrlIsTheUpload(enrolFace(follow(home)));
        // The save carries the school id from the teacher info.
        assertEquals("sch1001", server.last("informate/visitors/updateFaceUrlV2").param("schId"));
    }

    @Test
    public void doorFaceOfAStaffMemberWithNoRecordYetAsksForOne() {
        // An empty array means no record; the screen must still reach upload mode.
        ok("informate/visitors/queryTeacherInfoV2", "[]");
        HomeActivity home = loginAs("13800000001", "123456");
        touch(touchTab(home, "我的", MyFragment.class).getView().findViewById(R.id.rl_door_face));
        TextView confirm = follow(home).findViewById(R.id.btn_confirm);
        await(() -> "上传人脸信息".contentEquals(confirm.getText()));
    }

    @Test
    public void refusedUploadTokenIsRenewedAndTheFaceSentAgain() throws Exception {
        ok("informate/visitors/queryTeacherInfoV2", "[{\"userId\":\"u2001\",\"schId\":\"sch1001\",\"faceUrl\":\"\"}]");
        ok("informate/visitors/updateFaceUrlV2", "null");
        HomeActivity home = loginAs("13800000001", "123456");
        // A token kept from before that the upload host doesn't take (another key signed it).
        SharedpreferencesUtil.getInstance(home).put("token", new QiniuUpload().token("school"));
        // Counted here so the assertion below sees exactly one renewal.
        int asked = server.count("app/qiniu/getUploadToken");
        touch(touchTab(home, "我的", MyFragment.class).getView().findViewById(R.id.rl_door_face));
        faceUrlIsTheUpload(enrolFace(follow(home)));
        // One new token was fetched, and the upload then went through as faceUrlIsTheUpload
        // checks.
        assertEquals(asked + 1, server.count("app/qiniu/getUploadToken"));
    }

    @Test
    public void anUploadHostThatCannotBeReachedIsToldAndAsksForNoOtherToken() throws Exception {
        ok("informate/visitors/queryTeacherInfoV2", "[{\"userId\":\"u2001\",\"schId\":\"sch1001\",\"faceUrl\":\"\"}]");
        HomeActivity home = loginAs("13800000001", "123456");
        int asked = server.count("app/qiniu/getUploadToken");
        // Saved so the finally block can restore the upload host, since system properties are
        // shared by the whole test process.
        String host = System.getProperty(BaseAppServerUrl.UPLOAD_PROPERTY);
        // Nothing listens on a port just freed: the upload fails on the network, not on its token.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty(BaseAppServerUrl.UPLOAD_PROPERTY, "127.0.0.1:" + free.getLocalPort());
        }
        try {
            touch(touchTab(home, "我的", MyFragment.class).getView().findViewById(R.id.rl_door_face));
            pickAndConfirmFace(follow(home));
            // The failure is seen only through the toast text.
            waitUntil(() -> "图片上传失败,请重新上传!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally so a failing wait still leaves the host as it was.
            System.setProperty(BaseAppServerUrl.UPLOAD_PROPERTY, host);
        }
        // The one token the screen asked for before the upload, none after it failed.
        assertEquals(asked + 1, server.count("app/qiniu/getUploadToken"));
    }

    // 工资条 is off ("0": kept, not shown), 通知公告 hidden ("3": dropped).
    static final String MODULES = "{\"moduleList\":[{\"name\":\"成长档案\",\"code\":\"module10\",\"enabled\":\"1\"},"
            + "{\"name\":\"发布公告\",\"code\":\"module4\",\"enabled\":\"1\"},{\"name\":\"工资条\",\"code\":\"module5\",\"enabled\":\"0\"},"
            + "{\"name\":\"通知公告\",\"code\":\"module3\",\"enabled\":\"3\"},{\"name\":\"公文流转\",\"code\":\"module2\",\"enabled\":\"1\"}]}";

    /**
     * Reads names from the adapter's data in adapter order, not from the views, so items not yet
     * bound count too.
     */
    static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (Object m : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((DbCustomerHome) m).getName());
        return out;
    }

    static void tap(RecyclerView rv, int pos) {
        // A holder exists for pos only once that item is laid out; its whole item view is touched.
        await(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        touch(rv.findViewHolderForAdapterPosition(pos).itemView);
    }

    /** Opens the drawer as a user does: the menu button on the home tab. */
    static void openDrawer(HomeActivity home) {
        View menu = home.findViewById(R.id.iv_menu);
        // The menu button is waited on until shown; settle then draws frames while the drawer
        // opens.
        await(() -> menu.isShown());
        touch(menu);
        settle(home);
    }

    @Test
    public void initialPasswordIsNaggedAndDrawerTilesOpenTheirScreens() {
        // MODULES supplies the module list for this login.
        server.answer(SchoolServer.MODULES_PATH, MODULES);
        // This account's password is one the app nags about, so home first opens the password
        // screen and toasts.
        HomeActivity home = loginAs("13800000003", "123123");
        assertEquals(UpdatePasswordActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("系统检测你的密码为初始密码，为了你的安全考虑，请及时修改密码"));

        RecyclerView drawer = home.findViewById(R.id.drawer_middle_rv);
        waitUntil(() -> names(drawer).size() == 3);
        // Only enabled 1 modules, ordered by the number in their codes: module2, module4,
        // module10; plain string order would put module10 before module2.
        assertEquals(List.of("公文流转", "发布公告", "成长档案"), names(drawer));
        // Drains the password screen and any other starts before the drawer taps.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        openDrawer(home);

        tap(drawer, 1); // 发布公告: no permission given
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("暂无此权限，请联系管理员开通！", ShadowToast.getTextOfLatestToast());
        // Set before the 公文流转 tile opens the document list, which requests this path.
        server.answer("document/query/receive/list", "[]");
        // Position 0 is 公文流转.
        tap(drawer, 0);
        assertTrue(follow(home) instanceof DocumentListActivity);
        waitUntil(() -> server.count("document/query/receive/list") > 0);
    }

    @Test
    public void aModuleCodeWithoutANumberLeavesTheOthersShown() {
        // Adds a sixth, enabled module whose code has no number; it stays out while the other
        // three still show.
        server.answer(SchoolServer.MODULES_PATH, MODULES.replace("]}", ",{\"name\":\"作业\",\"code\":\"homework\",\"enabled\":\"1\"}]}"));
        HomeActivity home = loginAs("13800000001", "123456");
        RecyclerView top = home.findViewById(R.id.top_recycler);
        waitUntil(() -> names(top).size() == 3);
    }

    @Test
    public void moreReordersTheModulesAndHomeFollows() {
        server.answer(SchoolServer.MODULES_PATH, MODULES);
        HomeActivity home = loginAs("13800000001", "123456");
        RecyclerView drawer = home.findViewById(R.id.drawer_middle_rv);
        waitUntil(() -> names(drawer).size() == 3);
        openDrawer(home);
        touch(home.findViewById(R.id.drawer_more));
        // The more button starts CustomerHome2Act.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomerHome2Act.class.getName(), next.getComponent().getClassName());

        ActivityController<CustomerHome2Act> more = Robolectric.buildActivity(CustomerHome2Act.class, next).setup();
        RecyclerView grid = more.get().findViewById(R.id.rv);
        // The grid holds the four modules not hidden, including the disabled 工资条, in code order 2,
        // 4, 5, 10.
        waitUntil(() -> names(grid).size() == 4 && grid.findViewHolderForAdapterPosition(3) != null);
        assertEquals(List.of("公文流转", "发布公告", "工资条", "成长档案"), names(grid));
        // drag 公文流转 to the end, as ItemTouchHelper does
        BaseItemDraggableAdapter<?, ?> a = (BaseItemDraggableAdapter<?, ?>) grid.getAdapter();
        // Drives the drag callbacks by hand, moving holder 0 onto holder 3.
        a.onItemDragStart(grid.findViewHolderForAdapterPosition(0));
        a.onItemDragMoving(grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(3));
        // After the move the grid reads 发布公告, 工资条, 成长档案, 公文流转.
        a.onItemDragEnd(grid.findViewHolderForAdapterPosition(3));
        // The more screen is paused and stopped before the drawer is checked; the drawer takes the
        // new order but still leaves out 工资条.
        more.pause().stop();

        assertEquals(List.of("发布公告", "成长档案", "公文流转"), names(drawer));
    }

    /** The login screen, home's tabs and the tiles' screens show labels, none of the layouts' placeholder words. */
    @Test
    public void loginTabsAndTilesShowNoPlaceholderWords() {
        LoginActivity login = open(LoginActivity.class);
        // Checked before login so the login screen itself is covered.
        assertEquals("", placeholders(login.getWindow().getDecorView()));
        int modules = server.count(SchoolServer.MODULES_PATH);
        HomeActivity home = loginAs("13800000001", "123456");
        // Waits until home has asked for its modules again, so its tiles are in before the scan.
        await(() -> server.count(SchoolServer.MODULES_PATH) > modules);
        // One more looper step so the tiles' layout runs before the scan.
        await(() -> true);
        assertEquals("", placeholders(home.getWindow().getDecorView()));
        for (int item : new int[] {R.id.navigation_msg, R.id.navigation_contact, R.id.navigation_my}) {
            // Each tab is selected by its menu item id, not by its label.
            assertEquals("", placeholders(tab(home, item, Fragment.class).getView()));
        }
        // module2 opens the document list, which requests this path.
        server.answer("document/query/receive/list", "[]");
        for (String code : new String[] {"module2", "module3", "module12", "module14", "module16", "module21", "module22", "module23"}) {
            // Posting the click event opens a tile's screen without needing the tile on screen.
            EventBus.getDefault().post(new HomeModuleClickEvent(code));
            Activity screen = follow(home);
            await(() -> true);
            // The message names the module code and screen class, so a failure says which screen
            // shows a placeholder.
            assertEquals(code + " " + screen.getClass().getSimpleName(), "", placeholders(screen.getWindow().getDecorView()));
        }
    }

    /** The visible texts and hints under v that are lower-case ASCII words ("rb1", "header title", "submit"). */
    static String placeholders(View v) {
        // INVISIBLE and GONE views are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            for (CharSequence s : new CharSequence[] {((TextView) v).getText(), ((TextView) v).getHint()}) {
                // The pattern needs a lowercase first letter, then only lowercase letters, digits
                // or spaces: "rb1" and "header title" match, "Ok" does not, and an empty text or a
                // Chinese label never does; each match is followed by " | ".
                if (s != null && s.toString().matches("[a-z][a-z0-9 ]*")) sb.append(s).append(" | ");
            }
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(placeholders(g.getChildAt(i)));
        }
        return sb.toString();
    }
}
