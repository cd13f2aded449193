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
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.activity.NoticeAddActivity;
import com.bravalio.school.activity.NoticeListActivity;
import com.bravalio.school.activity.SendMsgActivity;
import com.bravalio.school.base.HomeActivity;
import com.bravalio.school.event.HomeModuleClickEvent;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/** J08, J09, J16: messages to parents, notices and visitors, from their home tiles. */
public class OfficeTest extends AppTestBase {

    /** Logs in (with the given permission list) and taps the drawer tile. */
    static Activity tile(String perms, String code) {
        server.answer("user/permission", "{\"permissionList\":\"" + perms + "\"}");
        HomeActivity home = loginAs("13800000001", "123456");
        EventBus.getDefault().post(new HomeModuleClickEvent(code));
        return follow(home);
    }

    /** Lets a few frames pass, so that lists lay out their new rows. */
    static void frames() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    /** Waits for cond, letting frames pass; on time-out tells what the screen shows and what was sent. */
    static void await(Activity a, java.util.function.BooleanSupplier cond) {
        try {
            waitUntil(() -> { frames(); return cond.getAsBoolean(); });
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + shown(a) + "\nsent: " + server.sent(), e);
        }
    }

    /** Rows a list holds, laid out or not. */
    static int count(View list) {
        return list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount()
                : ((android.widget.AdapterView<?>) list).getAdapter().getCount();
    }

    /** Row i of a list as its adapter draws it, on screen or not. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View item(View list, int i) {
        if (list instanceof android.widget.AdapterView) {
            return ((android.widget.AdapterView<?>) list).getAdapter().getView(i, null, (ViewGroup) list);
        }
        RecyclerView.Adapter a = ((RecyclerView) list).getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder((RecyclerView) list, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    /** Waits until the list with the given id holds n rows, and returns it. */
    static <T extends View> T rows(Activity a, int id, int n) {
        T list = a.findViewById(id);
        await(a, () -> count(list) >= n);
        return list;
    }

    static String shown(Activity a) {
        frames();
        return texts(a.getWindow().getDecorView());
    }

    /** Taps the first visible view under root whose text is t. */
    public static boolean tap(View root, String t) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && t.contentEquals(((TextView) root).getText())) return root.performClick();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tap(((ViewGroup) root).getChildAt(i), t)) return true;
            }
        }
        return false;
    }

    static android.widget.EditText edit(View v) {
        if (v instanceof android.widget.EditText) return (android.widget.EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.widget.EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    /** Picks every member of the first group in ChoosePersonCommonAct and confirms. */
    static void pickFirstGroup(Activity choose) {
        item(rows(choose, R.id.rv_left, 1), 0).findViewById(R.id.add_btn).performClick();
        choose.findViewById(R.id.header_right_layout).performClick();
    }

    @Test
    public void j08_gradeLeaderSendsTextToTwoClasses() {
        server.answer("informate/message/hasPerm", "{\"isGradeLeader\":true,\"isClassDirector\":false}");
        server.answer("informate/class/getByUid", "[{\"gradeId\":\"g1\",\"gradeName\":\"高一\",\"classList\":["
                + "{\"classId\":\"c1\",\"className\":\"高一1班\"},{\"classId\":\"c2\",\"className\":\"高一2班\"}]}]");
        server.answer("informate/message/sendToStu", 200, "ok", "null");
        SendMsgActivity send = (SendMsgActivity) tile("", "module1");
        await(send, () -> send.findViewById(R.id.choose_person_btn).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, send.findViewById(R.id.choose_class_btn).getVisibility());

        send.findViewById(R.id.send_btn).performClick();
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
        send.findViewById(R.id.choose_class_btn).performClick();
        pickFirstGroup(follow(send));
        assertEquals("2", ((TextView) send.findViewById(R.id.number_text)).getText().toString());
        assertTrue(shown(send).contains("高一1班 | 高一2班"));

        send.findViewById(R.id.send_btn).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.count("informate/message/sendToStu"));
        ((TextView) send.findViewById(R.id.content_et)).setText("明天放假");
        send.findViewById(R.id.send_btn).performClick();
        await(send, send::isFinishing);
        JsonObject sent = server.last("informate/message/sendToStu").json();
        assertEquals("c1,c2,", sent.get("classIds").getAsString());
        assertEquals("明天放假", sent.get("content").getAsString());
        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
    }

    static final String NOTICES = "{\"records\":[{\"id\":\"n1\",\"title\":\"运动会通知\",\"species\":\"1\",\"isRead\":\"0\","
            + "\"sendTime\":\"2030-05-02 09:30:00\",\"personName\":\"张主任\"},{\"id\":\"n2\",\"title\":\"防汛公告\","
            + "\"species\":\"0\",\"isRead\":\"1\",\"sendTime\":\"2030-05-01 15:00:00\",\"personName\":\"李老师\"}]}";

    @Test
    public void j09_readsANoticeAndWhoHasReadIt() {
        server.answer("informate/notice/queryPage", NOTICES);
        server.answer("informate/notice/getNoticeAnnouncement", 200, "ok", "{\"id\":\"n1\",\"title\":\"运动会通知\","
                + "\"content\":\"周五举行\",\"sendTime\":\"2030-05-02 09:30\",\"readList\":[{\"id\":\"p1\",\"name\":\"赵老师\"}],"
                + "\"unReadList\":[{\"id\":\"p2\",\"name\":\"钱老师\"}]}");
        NoticeListActivity list = (NoticeListActivity) tile("message:announcements:addnotice", "module3");
        ListView rows = rows(list, R.id.data_list_view, 2);
        assertEquals("2030-05-02 | 运动会通知 | 张主任 | 09:30 |", texts(item(rows, 0)));
        assertTrue(texts(item(rows, 1)).startsWith("2030-05-01 | 防汛公告 | 李老师 | 15:00"));
        assertEquals("u2001", server.last("informate/notice/queryPage").json().get("person").getAsString());

        rows.performItemClick(null, 0, 0);
        Activity detail = follow(list);
        await(detail, () -> shown(detail).contains("周五举行"));
        assertTrue(shown(detail).contains("运动会通知"));
        assertEquals("n1", server.last("informate/notice/getNoticeAnnouncement").url.queryParameter("noticeId"));
    }

    @Test
    public void j09_publishesANoticeToChosenStaffThenWaitsAMinute() {
        server.answer("informate/school/getSmsCount", 200, "ok", "\"12\"");
        server.answer("informate/person/queryDeptAndEmp", "[{\"id\":\"d1\",\"name\":\"教务处\",\"list\":["
                + "{\"id\":\"e1\",\"name\":\"赵老师\"},{\"id\":\"e2\",\"name\":\"钱老师\"}]}]");
        server.answer("informate/notice/addNoticeAnnouncements", 200, "ok", "null");
        NoticeAddActivity add = (NoticeAddActivity) tile("message:announcements:addnotice", "module4");
        await(add, () -> shown(add).contains("12"));
        ((TextView) add.findViewById(R.id.title_text)).setText("教研会");
        add.findViewById(R.id.submit_btn).performClick();
        assertEquals("请选择人员", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.choose_person_btn).performClick();
        pickFirstGroup(follow(add));
        assertEquals("2人: 赵老师,钱老师", ((TextView) add.findViewById(R.id.choose_people_text)).getText().toString());
        ((TextView) add.findViewById(R.id.content_text)).setText("周三下午三点");
        add.findViewById(R.id.submit_btn).performClick();
        await(add, add::isFinishing);
        JsonObject sent = server.last("informate/notice/addNoticeAnnouncements").json();
        assertEquals("e1,e2", sent.get("users").getAsString());
        assertEquals(1, sent.get("species").getAsInt());
        assertEquals("教研会", sent.get("title").getAsString());

        // A second notice within a minute: the button counts down instead of sending.
        NoticeAddActivity again = open(NoticeAddActivity.class);
        TextView submit = again.findViewById(R.id.submit_btn);
        assertFalse(submit.isEnabled());
        assertTrue(submit.getText().toString(), submit.getText().toString().endsWith("秒后可重发"));
    }

    @Test
    public void j10_handsADocumentOnWithAnOpinion() throws Exception {
        server.answer("document/query/receive/list", "[{\"id\":\"d1\",\"checkId\":\"k1\",\"title\":\"关于期中考试的通知\","
                + "\"unit\":\"教育局\",\"state\":1,\"createTime\":\"2030-05-02 09:00:00\"},{\"id\":\"d2\",\"title\":\"安全检查\","
                + "\"unit\":\"校办\",\"state\":2,\"createTime\":\"2030-05-01 14:00:00\"}]");
        server.answer("document/query/receive/view", "{\"pName\":\"张主任\",\"opinion\":\"请各年级落实\"}");
        server.answer("document/query/receive/check/list", "[{\"check_emp\":{\"name\":\"张主任\"},\"opinion\":\"请各年级落实\","
                + "\"checkDate\":\"2030-05-02 10:00\"}]");
        server.answer("document/receive/check/save", "{}");
        Activity list = tile("", "module2");
        ListView rows = rows(list, R.id.data_list_view, 2);
        assertTrue(texts(item(rows, 0)), texts(item(rows, 0)).contains("关于期中考试的通知") && texts(item(rows, 1)).contains("校办"));
        rows.performItemClick(null, 0, 0);
        Activity detail = follow(list);
        await(detail, () -> shown(detail).contains("2030-05-02 10:00"));
        assertTrue(shown(detail), shown(detail).contains("请各年级落实"));
        assertEquals("k1", server.last("document/query/receive/view").json().get("checkId").getAsString());

        detail.findViewById(R.id.dispose_btn).performClick();
        Activity dispose = follow(detail);
        dispose.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入批示", ShadowToast.getTextOfLatestToast());
        ((TextView) dispose.findViewById(R.id.dispose_text)).setText("已阅，照办");
        dispose.findViewById(R.id.btnCenterRight).performClick();
        dispose.findViewById(R.id.submit_btn).performClick();
        assertEquals("请选择转办人员", ShadowToast.getTextOfLatestToast());
        dispose.findViewById(R.id.btnCenterLeft).performClick();
        File doc = new File(dispose.getCacheDir(), "回执.txt");
        Files.write(doc.toPath(), "同意".getBytes(UTF_8));
        dispose.findViewById(R.id.choose_file_btn).performClick();
        Intent chooser = shadowOf(dispose).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadowOf(dispose).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        assertEquals("回执.txt", ((TextView) dispose.findViewById(R.id.choose_accessory_text)).getText().toString());
        dispose.findViewById(R.id.submit_btn).performClick();
        await(dispose, dispose::isFinishing);
        JsonObject sent = server.last("document/receive/check/save").json();
        assertEquals("d1", sent.get("sw_id").getAsString());
        assertEquals("k1", sent.get("id").getAsString());
        assertEquals("1", sent.get("operating").getAsString());
        assertEquals("已阅，照办", sent.get("opinion").getAsString());
        JsonObject file = sent.getAsJsonArray("accessory").get(0).getAsJsonObject();
        assertEquals("回执.txt", file.get("fileName").getAsString());
        assertEquals("同意", new String(Base64.getMimeDecoder().decode(file.get("streamByte").getAsString()), UTF_8));
    }

    @Test
    public void j16_teacherAnswersAVisitor() {
        server.answer("informate/visitors/recordTeacherList", "[{\"id\":\"v1\",\"status\":\"0\",\"visitorName\":\"周先生\","
                + "\"visitorType\":\"家长\",\"empName\":\"王老师\",\"identify\":\"3301\",\"createDate\":\"2030-05-02 10:00\"},"
                + "{\"id\":\"v2\",\"status\":\"2\",\"visitorName\":\"吴女士\",\"carNumber\":\"浙A123\",\"createDate\":\"2030-05-01 08:00\"}]");
        server.answer("informate/visitors/updateStatusById", "\"ok\"");
        Activity callers = tile("", "module9");
        RecyclerView rv = rows(callers, R.id.rv, 2);
        View first = item(rv, 0);
        String s = texts(first) + texts(item(rv, 1));
        assertTrue(s, s.contains("周先生") && s.contains("吴女士") && s.contains("浙A123") && s.contains("无"));
        assertEquals("u2001", server.last("informate/visitors/recordTeacherList").json().get("userId").getAsString());
        assertEquals(View.GONE, item(rv, 1).findViewById(R.id.btn_agree).getVisibility());
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        assertTrue("both rows fit on the screen", rv.getChildCount() >= 2);

        first.findViewById(R.id.btn_agree).performClick();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        edit(d.getWindow().getDecorView()).setText("请到门卫室登记");
        assertTrue(tap(d.getWindow().getDecorView(), "确定"));
        await(callers, () -> server.count("informate/visitors/updateStatusById") > 0);
        JsonObject sent = server.last("informate/visitors/updateStatusById").json();
        assertEquals("v1", sent.get("recordId").getAsString());
        assertEquals("2", sent.get("status").getAsString());
        assertEquals("请到门卫室登记", sent.get("recover").getAsString());
    }
}
