/*
 * Drives, under Robolectric, screens that no other screen in the app opens: the unread-notice
 * list, a sent message's recipient list, the growth-record settings and the template picker. Each
 * test registers its answers on the fake server before logging in, so the requests a screen makes
 * as it opens find them. The test then opens the first screen directly and follows the screens it
 * starts through the static helpers of OfficeTest. Those helpers run frames while they wait for
 * rows to be laid out and measured. Consecutive taps are separated by a frames() call, and the
 * last test ends with one.
 */
package com.bravalio.school.office;

import static com.bravalio.school.office.OfficeTest.await;
import static com.bravalio.school.office.OfficeTest.item;
import static com.bravalio.school.office.OfficeTest.onScreen;
import static com.bravalio.school.office.OfficeTest.rows;
import static com.bravalio.school.office.OfficeTest.shown;
import static com.bravalio.school.office.OfficeTest.shownRow;
import static com.bravalio.school.office.OfficeTest.touchRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.activity.MsgSendDetailActivity;
import com.bravalio.school.activity.NoticeAddActivity;
import com.bravalio.school.activity.NoticeDetailActivity;
import com.bravalio.school.activity.NoticeUnLockListActivity;
import com.bravalio.school.bean.InformAnnouncementInfo2Bean;
import com.bravalio.school.model.growth_record.ui.AddSubjectActivity;
import com.bravalio.school.model.growth_record.ui.ChooseTemplateActivity;
import com.bravalio.school.model.growth_record.ui.ManageHomeActivity;
import com.bravalio.school.model.growth_record.ui.SubjectProjectManageActivity;
import com.bravalio.school.sys.AppHelper;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * The other version's own screens. Nothing in the app starts the first of each chain (the unread
 * notices, a sent message's recipients, growth-record settings, the template picker), so each
 * opens after login; the ones they start are followed from them.
 */
@Config(qualifiers = "w411dp-h891dp-mdpi")
public class GalvaviaScreensTest extends AppTestBase {

    @Test
    public void unreadNoticesOpenOneAndMarkItViewed() {
        // This permission list holds the notice-publishing right, and the wait after login blocks
        // until AppHelper holds it. The publish button in the header is then expected to start
        // NoticeAddActivity.
        server.answer("user/permission", "{\"permissionList\":\"message:announcements:addnotice\"}");
        // A single unread notice (isRead "0"). Its row later shows sendTime split into the date
        // 2030-05-02 and the time 09:30, around the title and the sender.
        server.answer("announcementsController/queryAnnouncements", "[{\"id\":\"n1\",\"title\":\"运动会通知\",\"species\":\"1\","
                + "\"isRead\":\"0\",\"sendTime\":\"2030-05-02 09:30:00\",\"personName\":\"张主任\"}]");
        server.answer("announcementsController/queryAnnouncementsById", "{\"title\":\"运动会通知\",\"date\":\"2030-05-02 09:30\","
                + "\"content\":\"周五举行\",\"fileList\":[{\"originalFile\":\"日程.pdf\"}]}");
        // One person has viewed the notice and two have not, so the detail's tabs read 已看1 and
        // 未看2.
        server.answer("announcementsController/queryPersonDetail", "{\"looked\":[{\"id\":\"p1\",\"name\":\"赵老师\"}],"
                + "\"unlooked\":[{\"id\":\"p2\",\"name\":\"钱老师\"},{\"id\":\"p3\",\"name\":\"孙老师\"}]}");
        loginAs("13800000001", "123456");
        // The permission list arrives by a request made after login, so reading it straight away
        // could still find the old value.
        waitUntil(() -> "message:announcements:addnotice".equals(AppHelper.getInstance().getPermissionList()));
        NoticeUnLockListActivity list = open(NoticeUnLockListActivity.class);
        // The ListView is kept so that its adapter's first item can be read after the detail
        // screen reports back.
        ListView rows = rows(list, R.id.data_list_view, 1);
        assertEquals("2030-05-02 | 运动会通知 | 张主任 | 09:30 |", texts(onScreen(list, R.id.data_list_view, 1, 0)));
        // The list request asks with state 0.
        assertEquals(0, server.last("announcementsController/queryAnnouncements").json().get("state").getAsInt());

        touch(list.findViewById(R.id.header_right_btn));    // 发布
        // getNextStartedActivity takes the publish screen's intent off the started-activity queue
        // while checking which class it names.
        assertEquals(NoticeAddActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        touchRow(onScreen(list, R.id.data_list_view, 1, 0));
        NoticeDetailActivity detail = (NoticeDetailActivity) follow(list);
        // The content and the viewer lists come from two separate requests, so the wait needs text
        // from each of them.
        await(detail, () -> shown(detail).contains("周五举行") && shown(detail).contains("未看2"));
        assertTrue(shown(detail), shown(detail).contains("运动会通知 | 2030-05-02 09:30 | 周五举行 | 日程.pdf") && shown(detail).contains("已看1"));
        // Both detail requests carry the id of the tapped row, n1, in their JSON bodies.
        assertEquals("n1", server.last("announcementsController/queryAnnouncementsById").json().get("id").getAsString());
        assertEquals("n1", server.last("announcementsController/queryPersonDetail").json().get("id").getAsString());
        // The tab layout's first child holds the tab views. Tapping the one that reads 未看2 should
        // move the pager to its second page, index 1.
        touch(shownRow(detail, (ViewGroup) ((ViewGroup) detail.findViewById(R.id.tab_layout)).getChildAt(0), "未看2"));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.id_stickynavlayout_viewpager)).getCurrentItem());
        OfficeTest.frames();                                         // ButterKnife takes one tap a frame
        touch(detail.findViewById(R.id.preview_btn));
        // The preview button starts an activity whose downloadFileName extra is the attachment's
        // originalFile.
        assertEquals("日程.pdf", shadowOf(detail).getNextStartedActivity().getStringExtra("downloadFileName"));

        // The back key hands the viewed notice to the list, which marks its row read.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Robolectric does not deliver a finished activity's result by itself. receiveResult feeds
        // the detail's result intent to the list, using the detail's own intent as the request.
        shadowOf(list).receiveResult(detail.getIntent(), Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        // The row's isRead goes from "0" to "1" once the list has taken the viewed notice back.
        assertEquals("1", ((InformAnnouncementInfo2Bean.RecordsBean) rows.getAdapter().getItem(0)).isRead());
    }

    @Test
    public void sentMessageListsItsRecipients() {
        AVIMTextMessage message = new AVIMTextMessage();
        message.setText("明天春游");
        // The recipients travel in the message's members1Names attribute as a fastjson array. The
        // screen shows one row per name and the count 2.
        message.setAttrs(Collections.singletonMap("members1Names", JSON.parseArray("[\"张小明家长\",\"李小红家长\"]")));
        loginAs("13800000001", "123456");
        // No server answer is set here, because everything the screen shows comes from the
        // messageInfo extra.
        MsgSendDetailActivity detail = open(MsgSendDetailActivity.class, new Intent().putExtra("messageInfo", message));
        // The second of the two laid-out rows holds only the second name.
        assertEquals("李小红家长 |", texts(onScreen(detail, R.id.data_list_view, 2, 1)));
        assertTrue(shown(detail), shown(detail).contains("明天春游 | 2 | 张小明家长 | 李小红家长"));
    }

    @Test
    public void growthSettingsLeadToAddingASubject() {
        loginAs("13800000001", "123456");
        ManageHomeActivity manage = open(ManageHomeActivity.class);
        assertTrue(shown(manage).contains("设置管理"));
        assertEquals("the row that leads on says where", "学科项目管理 |", texts(manage.findViewById(R.id.rl3)));
        touch(manage.findViewById(R.id.rl1));
        // The rl1 row starts no screen, unlike rl3, which leads to the subject-project list.
        assertNull(shadowOf(manage).getNextStartedActivity());
        OfficeTest.frames();                                         // ButterKnife takes one tap a frame
        touch(manage.findViewById(R.id.rl3));
        SubjectProjectManageActivity projects = (SubjectProjectManageActivity) follow(manage);
        assertTrue(shown(projects).contains("学科项目管理"));
        // tv_right on the project list opens the add-subject screen.
        touch(projects.findViewById(R.id.tv_right));
        AddSubjectActivity add = (AddSubjectActivity) follow(projects);
        assertTrue(shown(add).contains("添加学科"));
        TextView subject = add.findViewById(R.id.ed_subject);
        assertEquals("请输入学科名称", "" + subject.getHint());

        RecyclerView rv = add.findViewById(R.id.rv_add_subject);
        assertEquals(2, rv.getAdapter().getItemCount());             // a blank project row and the "+" footer
        assertEquals("请输入项目名称", "" + ((TextView) onScreen(add, R.id.rv_add_subject, 2, 0).findViewById(R.id.ed_project)).getHint());
        // The footer is the second child. Touching it inserts another blank project row, so the
        // count goes from 2 to 3.
        touch(onScreen(add, R.id.rv_add_subject, 2, 1));
        assertEquals(3, rv.getAdapter().getItemCount());
        touch(add.findViewById(R.id.tv_save));
        // Saving with no subject name stops at this toast before anything else.
        assertEquals("请输入学科!", ShadowToast.getTextOfLatestToast());
        // Clearing the toast record makes the showedToast check below see only toasts from the
        // second save.
        ShadowToast.reset();
        OfficeTest.frames();
        subject.setText("语文");
        touch(add.findViewById(R.id.tv_save));
        // With a subject name given, the save no longer raises the missing-subject toast.
        assertFalse(ShadowToast.showedToast("请输入学科!"));          // a subject given: no complaint

        // The template picker is opened directly, since nothing leads to it from here.
        ChooseTemplateActivity choose = open(ChooseTemplateActivity.class);
        assertTrue(shown(choose), shown(choose).startsWith("批量选择模板") && shown(choose).endsWith("取消 | 保存 |"));
        touch(choose.findViewById(R.id.tv_save));
        // Saving with no template picked leaves the picker open.
        assertFalse(choose.isFinishing());
        OfficeTest.frames();                                         // ButterKnife's tap lock is shared: free it for the next test
    }
}
