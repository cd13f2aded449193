/*
 * Robolectric tests for points redemption with its SMS-code and item dialogs, the points detail
 * with a custom date range, the repair report, detail, hand-on, finish and appraisal screens, and
 * the behaviour track search. Each test queues answers on the stub server, opens a screen by
 * login, home entry, tile or directly, then drives its views and dialogs and checks toasts, text
 * and recorded requests. Many cases feed an HTTP 500 or a refusing code to check that the screen
 * tells the user and stays open. dialogWith, choose, filledReport, shownList and location are the
 * steps the tests share.
 */
package com.bravalio.school.model.shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.base.LoginActivity;
import com.bravalio.school.activity.ChooseColleagueActivity;
import com.bravalio.school.bean.ChooseReceiverInfo;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.InformAnnouncementAppServerUrl;
import com.bravalio.school.office.OfficeTest;
import com.bravalio.school.activity.JFExchangeAct;
import com.bravalio.school.base.HomeActivity;
import com.bravalio.school.model.behavior.BehaviorHomeAct;
import com.bravalio.school.model.behavior.BehaviorRecordAct;
import com.bravalio.school.stub.QiniuUpload;
import com.bravalio.school.stub.SchoolServer;
import com.bravalio.school.model.repairs.ui.CommitRepairsActivity;
import com.bravalio.school.model.repairs.ui.RepairCommentActivity;
import com.bravalio.school.model.repairs.ui.RepairCompleteActivity;
import com.bravalio.school.model.repairs.ui.RepairDetailActivity;
import com.bravalio.school.model.repairs.ui.RepairHomeActivity;
import com.bravalio.school.model.repairs.ui.RepairTurnActivity;
import com.bravalio.school.util.SharedpreferencesUtil;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/** Points redemption, repairs and the behaviour track. */
@Config(qualifiers = "w411dp-h891dp-mdpi")
public class PointsRepairsTest extends AppTestBase {

    /** The dialog showing now, once it holds a view with the given id. */
    static Dialog dialogWith(int id) {
        // A dialog stays the latest one after it closes until another opens, so checking that it
        // is showing and holds the view id tells which dialog is up now.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void redeemsCheckedPointsAfterTheSmsCode() {
        // Two points items, j1 worth 20 and j2 worth 35, and answers for the code check, the
        // redemption and the code request.
        server.answer("pd/order/getJfByUser", "[{\"id\":\"j1\",\"amount\":\"20\"},{\"id\":\"j2\",\"amount\":\"35\"}]");
        server.answer("pd/order/validSmsCode", 200, "ok", "null");
        server.answer("pd/order/receive", 200, "兑换成功", "null");
        server.answer("visitors/getCode", 1, "ok", "null");
        // Request counts are taken before login, so the checks below count only the requests this
        // test makes.
        int jf = server.count("pd/order/getJfByUser"), sms = server.count("pd/order/validSmsCode"), got = server.count("pd/order/receive");
        HomeActivity home = loginAs("13800000001", "123456");
        JFExchangeAct act = (JFExchangeAct) ShopFaceSearchTest.myEntry(home, R.id.rl_jf_exchange);
        // The button shows once the list is back (the loading tip stands in its place till then).
        waitUntil(() -> server.count("pd/order/getJfByUser") == jf + 1 && act.findViewById(R.id.iv_btn).isShown());

        // texts joins the parent's texts with " |", so the button's container holds only this one
        // label.
        assertEquals("积分兑换 |", texts((View) act.findViewById(R.id.iv_btn).getParent()));
        // The code dialog closes on its close mark, and opens again.
        touch(act.findViewById(R.id.iv_btn));
        // The first code dialog is closed by its close mark, and the one after it must open again
        // from the same button.
        touch(dialogWith(R.id.iv_closed).findViewById(R.id.iv_closed));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        touch(act.findViewById(R.id.iv_btn));
        Dialog code = dialogWith(R.id.iv_next);
        assertEquals("下一步 |", texts((View) code.findViewById(R.id.iv_next).getParent()));
        TextView getCode = code.findViewById(R.id.tv_get_yzm);
        assertEquals("获取验证码", getCode.getText().toString());
        touch(getCode);
        waitUntil(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The countdown may already have ticked once, so 59s is turned into 60s and both readings
        // pass.
        assertEquals("60s", getCode.getText().toString().replace("59s", "60s"));
        touch(code.findViewById(R.id.iv_next));
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        // With the code field empty, the 请填写验证码 toast comes and no code check is sent, which the
        // unchanged count shows.
        assertEquals(sms, server.count("pd/order/validSmsCode"));

        ((EditText) code.findViewById(R.id.et_yzm)).setText("1234");
        touch(code.findViewById(R.id.iv_next));
        // The items dialog comes once the list is back (a loading tip may show first).
        Dialog items = dialogWith(R.id.iv_exchange);
        // The list is asked for again after the code is accepted, a second time on top of the one
        // made when the screen opened.
        waitUntil(() -> server.count("pd/order/getJfByUser") == jf + 2);
        assertEquals("1234", server.last("pd/order/validSmsCode").json().get("code").getAsString());
        assertEquals("兑换 |", texts((View) items.findViewById(R.id.iv_exchange).getParent()));
        RecyclerView rv = items.findViewById(R.id.rv);
        // The check waits until both rows are laid out with a height, so child 1 is the second
        // item, j2 worth 35.
        waitUntil(() -> rv.getChildCount() == 2 && rv.getChildAt(1).getHeight() > 0);
        assertEquals("35", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_jf)).getText().toString());
        touch(rv.getChildAt(1).findViewById(R.id.checkbox));
        touch(items.findViewById(R.id.iv_exchange));
        waitUntil(() -> server.count("pd/order/receive") == got + 1);
        // Only the checked item, j2, goes in the ids array.
        assertEquals("[\"j2\"]", server.last("pd/order/receive").json().get("ids").toString());
    }

    @Test
    public void redeemWithNothingCheckedSendsNothing() {
        server.answer("pd/order/getJfByUser", "[{\"id\":\"j1\",\"amount\":\"20\"}]");
        server.answer("pd/order/validSmsCode", 200, "ok", "null");
        int got = server.count("pd/order/receive");
        // Logged in without opening home, whose own dialogs would race with this screen's.
        LoginActivity login = open(LoginActivity.class);
        typeLogin(login, "13800000001", "123456");
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        JFExchangeAct act = open(JFExchangeAct.class);
        waitUntil(() -> act.findViewById(R.id.iv_btn).isShown());
        touch(act.findViewById(R.id.iv_btn));
        Dialog code = dialogWith(R.id.iv_next);
        ((EditText) code.findViewById(R.id.et_yzm)).setText("1");
        touch(code.findViewById(R.id.iv_next));
        // Touched with no item checked: the screen must refuse before sending, so the receive
        // count stays as it was.
        touch(dialogWith(R.id.iv_exchange).findViewById(R.id.iv_exchange));
        assertEquals("请勾选要兑换的积分", ShadowToast.getTextOfLatestToast());
        assertEquals(got, server.count("pd/order/receive"));
    }

    @Test
    public void aFailedCodeRequestOrCheckIsToldAndTheCodeCanBeAskedAgain() {
        server.answer("pd/order/getJfByUser", "[{\"id\":\"j1\",\"amount\":\"20\"}]");
        // Both the code request and the code check fail with 500.
        server.answerStatus("visitors/getCode", 500);
        server.answerStatus("pd/order/validSmsCode", 500);
        LoginActivity login = open(LoginActivity.class);
        typeLogin(login, "13800000001", "123456");
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        JFExchangeAct act = open(JFExchangeAct.class);
        waitUntil(() -> act.findViewById(R.id.iv_btn).isShown());
        touch(act.findViewById(R.id.iv_btn));
        Dialog code = dialogWith(R.id.iv_next);
        TextView getCode = code.findViewById(R.id.tv_get_yzm);
        int toasts = ShadowToast.shownToastCount();
        touch(getCode);
        // The toast count is compared instead of the toast text, because the same error text may
        // already be the latest toast.
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("服务器错误，请稍后重试", ShadowToast.getTextOfLatestToast());
        // After a failed request the button stays enabled and keeps its label, so no countdown has
        // started and the code can be asked for again.
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());

        ((EditText) code.findViewById(R.id.et_yzm)).setText("1234");
        int told = ShadowToast.shownToastCount();
        touch(code.findViewById(R.id.iv_next));
        waitUntil(() -> ShadowToast.shownToastCount() > told);
        assertEquals("服务器错误，请稍后重试", ShadowToast.getTextOfLatestToast());
        // After a failed check the code dialog stays open, so the same code can be sent again.
        assertTrue(code.isShowing());
    }

    @Test
    public void aPointsDetailTheServerFailsOffersARetry() {
        // The first detail request fails, so the screen shows its refresh_btn; the retry is only
        // touched once it is shown and enabled.
        server.answerStatus("integral/queryIntegralDetailByUser", 500);
        HomeActivity home = loginAs("13800000001", "123456");
        Activity detail = ShopFaceSearchTest.myEntry(home, R.id.ll_my_integral);
        TextView retry = detail.findViewById(R.id.refresh_btn);
        waitUntil(() -> retry.isShown() && retry.isEnabled());
        server.answer("integral/queryIntegralDetailByUser", "[{\"createTime\":\"2030-05-02 09:00:00\",\"type\":\"receive\",\"integral\":\"5\",\"content\":\"签到\"}]");
        touch(retry);
        // After the retry, the one record's row starts with its date.
        assertTrue(texts(OfficeTest.onScreen(detail, R.id.data_list_view, 1, 0)).startsWith("2030-05-02 | "));
    }

    @Test
    public void pointsDetailGroupsByDayAndSearchesACustomRange() {
        // Three records, two on one day and one on the day before, in newest-first order.
        server.answer("integral/queryIntegralDetailByUser", "[{\"createTime\":\"2030-05-02 09:00:00\",\"type\":\"receive\",\"integral\":\"5\",\"content\":\"签到\"},"
                + "{\"createTime\":\"2030-05-02 08:00:00\",\"type\":\"use\",\"integral\":\"20\",\"content\":\"保温杯\"},"
                + "{\"createTime\":\"2030-05-01 08:00:00\",\"type\":\"receive\",\"integral\":\"5\",\"content\":\"签到\"}]");
        HomeActivity home = loginAs("13800000001", "123456");
        Activity detail = ShopFaceSearchTest.myEntry(home, R.id.ll_my_integral);
        View first = OfficeTest.onScreen(detail, R.id.data_list_view, 3, 0), second = OfficeTest.onScreen(detail, R.id.data_list_view, 3, 1);
        assertTrue(texts(first), texts(first).startsWith("2030-05-02 | "));
        // The second record shares the first one's day, so its date_text is hidden and the day
        // heads only its first row.
        assertFalse("the same day shows once", second.findViewById(R.id.date_text).isShown());
        assertTrue(texts(OfficeTest.onScreen(detail, R.id.data_list_view, 3, 2)).startsWith("2030-05-01 | "));

        touch(detail.findViewById(R.id.custom_rb));
        View custom = detail.findViewById(R.id.custom_layout);
        assertTrue(custom.isShown());
        TextView begin = detail.findViewById(R.id.begin_date_text), end = detail.findViewById(R.id.end_date_text);
        assertEquals("开始日期|结束日期", begin.getHint() + "|" + end.getHint());
        touch(begin);
        // Touching the begin field adds the date picker fragment tagged datepicker; the dates are
        // then set on the fields directly instead of through the picker.
        waitUntil(() -> ((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("datepicker") != null);
        begin.setText("2030-05-01");
        end.setText("2030-05-31");
        StringBuilder range = new StringBuilder();  // a record a day, 31 down to 12 May: more than a screen
        // d runs from 31 down to 12, giving 20 records; range.substring(1) drops the leading comma
        // of the first one.
        for (int d = 31; d > 11; d--) range.append(",{\"createTime\":\"2030-05-" + d + " 09:00:00\",\"type\":\"receive\",\"integral\":\"5\",\"content\":\"签到\"}");
        server.answer("integral/queryIntegralDetailByUser", "[" + range.substring(1) + "]");
        touch(detail.findViewById(R.id.custom_search_btn));
        waitUntil(() -> "2030-05-01".equals(server.last("integral/queryIntegralDetailByUser").param("beginTime")));
        assertEquals("2030-05-31", server.last("integral/queryIntegralDetailByUser").param("endTime"));
        // The panel stays open above the range's records: the newest stands below it, the oldest scrolls into view.
        android.widget.ListView list = detail.findViewById(R.id.data_list_view);
        View newest = OfficeTest.shownRow(detail, list, "2030-05-31");
        // The newest row's top must lie at or below the panel's bottom, so the open panel hides
        // none of it.
        assertTrue("the newest record lies under the panel", custom.isShown() && location(newest) >= location(custom) + custom.getHeight());
        // Index 19 is the last of the 20 records, the oldest.
        list.setSelection(19);
        View oldest = OfficeTest.shownRow(detail, list, "2030-05-12");
        // The oldest row's bottom must fit inside the list's bottom once it is scrolled to.
        assertTrue(location(oldest) + oldest.getHeight() <= location(list) + list.getHeight());
    }

    /** Touches a picker field until its picker (titled title) is up with items, then touches the picker's 确定. */
    static void choose(View field, String title) {
        // A one-element array, because the lambda cannot assign a local variable.
        Dialog[] picker = new Dialog[1];
        // Each pass touches the field again, so a picker that was closed or never opened gets
        // another try until the one titled title is up.
        waitUntil(() -> {
            touch(field);
            picker[0] = ShadowDialog.getLatestDialog();
            if (picker[0] == null || !picker[0].isShowing() || !texts(picker[0].getWindow().getDecorView()).contains(title)) return false;
            // A picker opened before its list came shows one empty item: close it and touch again, as a user would.
            android.widget.NumberPicker wheel = com.bravalio.school.model.growth_record.GrowthRecordTest.find(picker[0].getWindow().getDecorView(), android.widget.NumberPicker.class);
            // A wheel whose only value is an empty string is a picker opened before its list
            // arrived.
            if (wheel.getMaxValue() == 0 && "".equals(wheel.getDisplayedValues()[0])) {
                touch(com.bravalio.school.office.CanteenHomeworkTest.withText(picker[0].getWindow().getDecorView(), "取消"));
                return false;
            }
            return true;
        });
        ArrayList<View> ok = new ArrayList<>();
        // The picker's 确定 is found by its text in the dialog's view tree, and the first match is
        // touched.
        picker[0].getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        touch(ok.get(0));
    }

    @Test
    public void reportsARepairWithAPhotoFromTheTile() throws Exception {
        // An empty repair list, one class and one repair type to pick, and an insert answered with
        // code 0 and success.
        server.answer("repairs/queryMyRepairs", "[]");
        server.answer("repairs/queryRepairsType", "{\"classList\":[{\"classId\":\"c1\",\"className\":\"一班\"}],"
                + "\"repairs\":[{\"id\":\"t1\",\"type\":\"水电\"}]}");
        server.answer("repairs/insertRepairs", 0, "success", "{}");
        RepairHomeActivity repairs = (RepairHomeActivity) OfficeTest.touchTile("", "报修");
        touch(repairs.findViewById(R.id.header_right_layout));
        CommitRepairsActivity commit = (CommitRepairsActivity) follow(repairs);
        TextView clazz = commit.findViewById(R.id.tv_class), type = commit.findViewById(R.id.tv_type);
        assertEquals("请选择所属班级|请选择维修类型", clazz.getHint() + "|" + type.getHint());
        // Sending with nothing chosen names the first missing field, the class, in a toast.
        touch(commit.findViewById(R.id.tv_commit));
        assertEquals("请选择所属班级", ShadowToast.getTextOfLatestToast());
        choose(commit.findViewById(R.id.rl_class_layout), "所属班级");
        choose(commit.findViewById(R.id.rl_type_layout), "维修类型");
        assertEquals("一班|水电", clazz.getText() + "|" + type.getText());
        ((EditText) commit.findViewById(R.id.et_addr)).setText("201");
        ((EditText) commit.findViewById(R.id.et_details)).setText("灯不亮");
        File photo = photo(commit, "lamp.png");
        // The photo goes through the first cell of the picture list, the only cell while the list
        // is empty.
        touchAndPick(OfficeTest.onScreen(commit, R.id.rv_pics, 1, 0), photo);

        touch(commit.findViewById(R.id.tv_commit));
        waitUntil(() -> "创建报修单成功！".equals(ShadowToast.getTextOfLatestToast()));
        SchoolServer.Sent sent = server.last("repairs/insertRepairs");
        String image = sent.param("images");
        // The images parameter is the server url, then a key starting BX_Android_sch1001 and
        // ending .png, then a trailing comma.
        assertTrue(image, image.startsWith(server.url() + "BX_Android_sch1001") && image.endsWith(".png,"));
        // The key is the images value without the url and the trailing comma, and the bytes
        // uploaded under it must equal the photo file's.
        assertArrayEquals(Files.readAllBytes(photo.toPath()),
                upload.file(image.substring(server.url().length(), image.length() - 1)));
        // classId, addr, typeStr and remark carry the picked class c1, the place, the type t1 and
        // the details.
        assertEquals("c1 201 t1 灯不亮", sent.param("classId") + " " + sent.param("addr") + " " + sent.param("typeStr") + " " + sent.param("remark"));
    }

    @Test
    public void aReceivedRepairIsHandedOnAndAFinishedOneOffersNothing() {
        // Two repairs in state 0 and state 2; the state 2 one offers neither action.
        server.answer("repairs/queryMyRepairs", "[{\"id\":\"r1\",\"state\":\"0\",\"createDate\":\"2026-03-02 08:15:00\",\"creator\":\"王老师\",\"className\":\"一班\",\"addr\":\"201\",\"repairsType\":\"水电\"},"
                + "{\"id\":\"r2\",\"state\":\"2\",\"createDate\":\"2026-03-01 10:00:00\",\"creator\":\"李老师\",\"className\":\"二班\",\"addr\":\"305\",\"repairsType\":\"门窗\"}]");
        server.answer("repairs/queryRepairsDetail", "{\"id\":\"r1\",\"createDate\":\"2026-03-02 08:15:00\",\"userName\":\"王老师\",\"className\":\"一班\",\"addr\":\"201\",\"repairsType\":\"水电\",\"remark\":\"灯不亮\","
                + "\"listDuty\":[{\"id\":\"d1\",\"createDate\":\"2026-03-02 09:00:00\",\"manName\":\"张师傅\",\"state\":\"1\"}]}");
        server.answer("repairs/repairsTransferred", "{}");
        RepairHomeActivity repairs = (RepairHomeActivity) OfficeTest.touchTile("", "报修");
        // The tab strip is the first child of tab_layout, and touching 我收到的报修 in it moves the
        // pager to page 1.
        touch(OfficeTest.shownRow(repairs, (ViewGroup) ((ViewGroup) repairs.findViewById(R.id.tab_layout)).getChildAt(0), "我收到的报修"));
        androidx.viewpager.widget.ViewPager pager = repairs.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());

        // The finished one offers neither 完成 nor 转交.
        OfficeTest.touchRow(OfficeTest.shownRow(repairs, shownList(pager), "门窗"));
        RepairDetailActivity done = (RepairDetailActivity) follow(repairs);
        waitUntil(() -> texts(done.getWindow().getDecorView()).contains("灯不亮"));
        assertFalse(done.findViewById(R.id.tv_complete).isShown() || done.findViewById(R.id.tv_turn).isShown());

        OfficeTest.touchRow(OfficeTest.shownRow(repairs, shownList(pager), "水电"));
        RepairDetailActivity open = (RepairDetailActivity) follow(repairs);
        waitUntil(() -> texts(open.getWindow().getDecorView()).contains("灯不亮"));
        // The detail is asked for by the repair id r1 in the JSON body.
        assertEquals("r1", server.last("repairs/queryRepairsDetail").json().get("id").getAsString());
        assertTrue(open.findViewById(R.id.tv_complete).isShown());
        touch(open.findViewById(R.id.tv_turn));
        Activity turn = follow(open);
        touch(turn.findViewById(R.id.tv_confirm));
        // Confirming with no one added is refused with a toast.
        assertEquals("请添加承办人", ShadowToast.getTextOfLatestToast());
        touch(turn.findViewById(R.id.iv_add));
        // The colleague chooser opens for a result; the test answers it itself with a
        // choosePersons list holding one person.
        Intent choose = shadowOf(turn).getNextStartedActivityForResult().intent;
        assertEquals(ChooseColleagueActivity.class.getName(), choose.getComponent().getClassName());
        ChooseReceiverInfo who = new ChooseReceiverInfo();
        who.id = "e7";
        who.name = "张师傅";
        ArrayList<ChooseReceiverInfo> people = new ArrayList<>();
        people.add(who);
        shadowOf(turn).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("choosePersons", people));
        assertEquals("张师傅", ((TextView) turn.findViewById(R.id.tv_users)).getText().toString());
        touch(turn.findViewById(R.id.tv_confirm));
        waitUntil(() -> server.count("repairs/repairsTransferred") > 0);
        // The chosen person's id goes as acceptIds.
        assertEquals("e7", server.last("repairs/repairsTransferred").param("acceptIds"));
    }

    @Test
    public void aRepairNoOneHandlesYetIsFinishedWithPhotosOnceItsDetailIsIn() throws Exception {
        server.answer("repairs/queryMyRepairs", "[{\"id\":\"r3\",\"state\":\"0\",\"createDate\":\"2026-03-03 08:15:00\",\"creator\":\"王老师\",\"className\":\"三班\",\"addr\":\"102\",\"repairsType\":\"桌椅\"}]");
        // The detail fails with 500, but its action buttons are still shown.
        server.answerStatus("repairs/queryRepairsDetail", 500);
        server.answer("repairs/repairsComplete", 0, "success", "{}");
        RepairHomeActivity repairs = (RepairHomeActivity) OfficeTest.touchTile("", "报修");
        touch(OfficeTest.shownRow(repairs, (ViewGroup) ((ViewGroup) repairs.findViewById(R.id.tab_layout)).getChildAt(0), "我收到的报修"));
        androidx.viewpager.widget.ViewPager pager = repairs.findViewById(R.id.view_pager);
        // Without its detail (here it fails) the repair's actions do nothing.
        OfficeTest.touchRow(OfficeTest.shownRow(repairs, shownList(pager), "桌椅"));
        RepairDetailActivity failed = (RepairDetailActivity) follow(repairs);
        assertTrue(failed.findViewById(R.id.tv_complete).isShown() && failed.findViewById(R.id.tv_turn).isShown());
        touch(failed.findViewById(R.id.tv_complete));
        touch(failed.findViewById(R.id.tv_turn));
        // Neither 完成 nor 转交 starts a screen while the detail is missing.
        assertNull(shadowOf(failed).getNextStartedActivity());

        // No one handles it yet, so it has no duty entry: 完成 opens with no duty id.
        server.answer("repairs/queryRepairsDetail", "{\"id\":\"r3\",\"createDate\":\"2026-03-03 08:15:00\",\"userName\":\"王老师\",\"className\":\"三班\","
                + "\"addr\":\"102\",\"repairsType\":\"桌椅\",\"remark\":\"椅子坏了\",\"listDuty\":[]}");
        OfficeTest.touchRow(OfficeTest.shownRow(repairs, shownList(pager), "桌椅"));
        RepairDetailActivity open = (RepairDetailActivity) follow(repairs);
        waitUntil(() -> texts(open.getWindow().getDecorView()).contains("椅子坏了"));
        touch(open.findViewById(R.id.tv_complete));
        Activity complete = follow(open);
        // The complete screen gets an empty repair_duty_id, not a missing one.
        assertEquals("", complete.getIntent().getStringExtra("repair_duty_id"));

        // Three photos picked at once (as many as it takes) are each kept, under a name of its own.
        File[] photos = {photo(complete, "before.png"), new File(complete.getCacheDir(), "red.png"), new File(complete.getCacheDir(), "blue.png")};
        for (int i = 1; i < photos.length; i++) {
            // Each made photo is a 40 by 40 PNG, one filled red and one blue, so no two of the
            // three files hold the same bytes.
            Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            b.eraseColor(i == 1 ? Color.RED : Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(photos[i])) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        touchAndPick(OfficeTest.onScreen(complete, R.id.rv_pics, 1, 0), photos);
        touch(complete.findViewById(R.id.tv_comfirm));
        waitUntil(() -> "办结成功！".equals(ShadowToast.getTextOfLatestToast()));
        SchoolServer.Sent sent = server.last("repairs/repairsComplete");
        // With an empty duty id, repairsDutyId carries the repair's id, r3.
        assertEquals("r3", sent.param("repairsDutyId"));
        // Removing the url and splitting on commas gives the keys; the empty string after the
        // trailing comma is dropped by split.
        String[] images = sent.param("images").replace(server.url(), "").split(",");
        // Three distinct keys: no photo was stored under another's name.
        assertEquals(3, new HashSet<>(Arrays.asList(images)).size());
        Set<String> picked = new HashSet<>(), kept = new HashSet<>();
        // Each file's bytes go in as Base64 strings, because byte arrays in a HashSet compare by
        // identity and not by content. The two sets are compared so that upload order does not
        // matter.
        for (File f : photos) picked.add(Base64.getEncoder().encodeToString(Files.readAllBytes(f.toPath())));
        for (String key : images) kept.add(Base64.getEncoder().encodeToString(upload.file(key)));
        assertEquals(picked, kept);
    }

    @Test
    public void repairsAListPageThatFailedIsAskedForAgain() {
        server.answer("repairs/queryMyRepairs", "[{\"id\":\"r1\",\"state\":\"0\",\"createDate\":\"2026-03-02 08:15:00\",\"creator\":\"王老师\",\"className\":\"一班\",\"addr\":\"201\",\"repairsType\":\"水电\"}]");
        RepairHomeActivity repairs = (RepairHomeActivity) OfficeTest.touchTile("", "报修");
        androidx.viewpager.widget.ViewPager pager = repairs.findViewById(R.id.view_pager);
        ViewGroup list = shownList(pager);
        OfficeTest.shownRow(repairs, list, "水电");
        // The list's parent is the SmartRefreshLayout that a drag pulls.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // Every tab the pager made (this one and its neighbour) asks for its first page; all are answered before the count.
        waitUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++)
                if (((SmartRefreshLayout) pager.getChildAt(i).findViewById(R.id.smart_refresh)).getState() != RefreshState.None) return false;
            return true;
        });
        // Counted only after every tab's first page has settled, so the next request counted is
        // the one the drag makes.
        int asked = server.count("repairs/queryMyRepairs");

        server.answerStatus("repairs/queryMyRepairs", 500);
        // Dragging up by 300 pixels asks for the next page, page 2, which fails with 500.
        drag(refresh, -300);
        // The wait needs the one new request and the refresh ended, so a failed load does not
        // leave the list stuck loading.
        waitUntil(() -> server.count("repairs/queryMyRepairs") == asked + 1 && refresh.getState() == RefreshState.None);
        assertEquals("2", server.last("repairs/queryMyRepairs").param("pageNo"));

        server.answer("repairs/queryMyRepairs", "[{\"id\":\"r9\",\"state\":\"0\",\"createDate\":\"2026-02-01 08:15:00\",\"creator\":\"李老师\",\"className\":\"二班\",\"addr\":\"305\",\"repairsType\":\"门窗\"}]");
        // Page 2 is asked for again rather than page 3, and its row shows.
        drag(refresh, -300);
        OfficeTest.shownRow(repairs, list, "门窗");
        assertEquals("the failed page is asked for again", "2", server.last("repairs/queryMyRepairs").param("pageNo"));
    }

    @Test
    public void repairsAReportTheServerRefusesIsToldAndSentAgainWithAPhotoAddedAndAFormWithoutClassesOpensNoPicker() throws Exception {
        server.answer("repairs/queryRepairsType", "{\"classList\":[{\"classId\":\"c1\",\"className\":\"一班\"}],"
                + "\"repairs\":[{\"id\":\"t1\",\"type\":\"水电\"}]}");
        // The report insert fails with 500.
        server.answerStatus("repairs/insertRepairs", 500);
        CommitRepairsActivity commit = open(CommitRepairsActivity.class);
        choose(commit.findViewById(R.id.rl_class_layout), "所属班级");
        choose(commit.findViewById(R.id.rl_type_layout), "维修类型");
        ((EditText) commit.findViewById(R.id.et_addr)).setText("201");
        ((EditText) commit.findViewById(R.id.et_details)).setText("灯不亮");
        touchAndPick(OfficeTest.onScreen(commit, R.id.rv_pics, 1, 0), photo(commit, "lamp.png"));
        touch(commit.findViewById(R.id.tv_commit));
        waitUntil(() -> "创建报修单失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused report keeps the form open with everything filled in.
        assertFalse(commit.isFinishing());
        // Sent again as it is: its photo is up already, so the report goes again at once.
        String sent = server.last("repairs/insertRepairs").param("images");
        touch(commit.findViewById(R.id.tv_commit));
        // The second send waits for the insert count to reach 2 and for the loading dialog to
        // close.
        waitUntil(() -> server.count("repairs/insertRepairs") == 2 && !ShadowDialog.getLatestDialog().isShowing());
        // The same images value goes again, so the uploaded photo is not uploaded a second time.
        assertEquals(sent, server.last("repairs/insertRepairs").param("images"));
        // Sent again with a photo added, under a token the upload host no longer takes: a new token
        // uploads the added photo, and the report carries it and the one uploaded before.
        SharedpreferencesUtil.getInstance(commit).put("token", new QiniuUpload().token("school"));
        // The second cell of the two the picture list shows now is touched to add the second
        // photo.
        touchAndPick(OfficeTest.onScreen(commit, R.id.rv_pics, 2, 1), photo(commit, "added.png"));
        server.answer("repairs/insertRepairs", 0, "success", "{}");
        touch(commit.findViewById(R.id.tv_commit));
        waitUntil(() -> "创建报修单成功！".equals(ShadowToast.getTextOfLatestToast()));
        String[] images = server.last("repairs/insertRepairs").param("images").replace(server.url(), "").split(",");
        // Two distinct keys, the old photo and the new one, and each must be found in the upload
        // store.
        assertEquals(2, new HashSet<>(Arrays.asList(images)).size());
        for (String key : images) assertTrue(key, upload.file(key) != null);

        // Type loading fails, so the new form has no classes to pick from.
        server.answerStatus("repairs/queryRepairsType", 500);
        CommitRepairsActivity empty = open(CommitRepairsActivity.class);
        // The count reaches 2 because the form opened earlier in this test asked once already.
        waitUntil(() -> server.count("repairs/queryRepairsType") == 2);
        touch(empty.findViewById(R.id.rl_class_layout));
        // Touching the class row with no classes loaded gives the 无可选择的班级 toast instead of a
        // picker.
        assertEquals("无可选择的班级", ShadowToast.getTextOfLatestToast());
    }

    /** A repair report form with its class, type, place and details filled in. */
    static CommitRepairsActivity filledReport() {
        // One class and one repair type, the ones choose then picks.
        server.answer("repairs/queryRepairsType", "{\"classList\":[{\"classId\":\"c1\",\"className\":\"一班\"}],"
                + "\"repairs\":[{\"id\":\"t1\",\"type\":\"水电\"}]}");
        CommitRepairsActivity commit = open(CommitRepairsActivity.class);
        choose(commit.findViewById(R.id.rl_class_layout), "所属班级");
        choose(commit.findViewById(R.id.rl_type_layout), "维修类型");
        ((EditText) commit.findViewById(R.id.et_addr)).setText("201");
        ((EditText) commit.findViewById(R.id.et_details)).setText("灯不亮");
        return commit;
    }

    @Test
    public void repairsPhotosRefusedForTheirTokenAskForOneNewTokenAndAreEachUploadedOnce() throws Exception {
        server.answer("repairs/insertRepairs", 0, "success", "{}");
        CommitRepairsActivity commit = filledReport();
        // Three photos are picked at once through the first cell of the picture list.
        touchAndPick(OfficeTest.onScreen(commit, R.id.rv_pics, 1, 0), photo(commit, "a.png"), photo(commit, "b.png"), photo(commit, "c.png"));
        // A kept token that the upload host no longer takes: all three photos are refused at once.
        SharedpreferencesUtil.getInstance(commit).put("token", new QiniuUpload().token("school"));
        touch(commit.findViewById(R.id.tv_commit));
        waitUntil(() -> "创建报修单成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast the test waits half a second more, so any late token request or
        // report would be counted.
        long settled = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > settled);
        // The three refusals share one new token request and one report.
        assertEquals("one new token for the three refusals", 1, server.count("app/qiniu/getUploadToken"));
        assertEquals(1, server.count("repairs/insertRepairs"));
        // sentPhotos turns the images value into the names checked here: three photos, each sent
        // once.
        assertEquals("[0.png, 1.png, 2.png]", sentPhotos(server.last("repairs/insertRepairs").param("images")));
    }

    @Test
    public void repairsAnUploadTokenThatCannotBeHadIsToldAndTheReportGoesOnceOneComes() throws Exception {
        server.answer("repairs/insertRepairs", 0, "success", "{}");
        CommitRepairsActivity commit = filledReport();
        touchAndPick(OfficeTest.onScreen(commit, R.id.rv_pics, 1, 0), photo(commit, "lamp.png"));
        try {
            // The token request fails, then succeeds with an answer that holds no token: each is told, the loading closed.
            server.answerStatus("app/qiniu/getUploadToken", 500);
            for (int i = 1; i <= 2; i++) {
                int told = ShadowToast.shownToastCount();
                touch(commit.findViewById(R.id.tv_commit));
                waitUntil(() -> ShadowToast.shownToastCount() > told);
                assertEquals("图片上传失败,请重新上传!", ShadowToast.getTextOfLatestToast());
                // After each failure the loading dialog is closed, so the form can be sent again.
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
                server.answer("app/qiniu/getUploadToken", 1, "error", "null");
            }
        } finally {
            // A good token answer is restored even if the loop fails, since the server keeps its
            // answers for the whole class.
            server.answer("app/qiniu/getUploadToken", "{\"uploadToken\":\"" + upload.token("school") + "\"}");
        }
        touch(commit.findViewById(R.id.tv_commit));
        waitUntil(() -> "创建报修单成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Three token requests: the two that failed and the one that worked.
        assertEquals(3, server.count("app/qiniu/getUploadToken"));
        assertEquals("[0.png]", sentPhotos(server.last("repairs/insertRepairs").param("images")));
    }

    @Test
    public void repairsAFinishTheServerRefusesIsTold() {
        // The finish is refused with 500; the screen must toast 办结失败 and stay open.
        server.answerStatus("repairs/repairsComplete", 500);
        RepairCompleteActivity complete = open(RepairCompleteActivity.class, new Intent().putExtra("repairsId", "r1").putExtra("repair_duty_id", "d1"));
        touch(complete.findViewById(R.id.tv_comfirm));
        waitUntil(() -> "办结失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(complete.isFinishing());
    }

    @Test
    public void repairsAnAppraisalTheServerRefusesIsTold() {
        // The appraisal is refused with 500; the screen must toast 提交失败 and stay open.
        server.answerStatus("repairs/insertAppraise", 500);
        RepairCommentActivity comment = open(RepairCommentActivity.class, new Intent().putExtra("repairsId", "r1"));
        touch(comment.findViewById(R.id.tv_commit));
        waitUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(comment.isFinishing());
    }

    @Test
    public void repairsAHandingOnTheServerRefusesIsTold() {
        // The hand-on is refused by code 1 with a null body instead of an HTTP error.
        server.answer("repairs/repairsTransferred", 1, "fail", "null");
        RepairTurnActivity turn = open(RepairTurnActivity.class, new Intent().putExtra("repairsId", "r1").putExtra("repair_duty_id", "d1"));
        touch(turn.findViewById(R.id.iv_add));
        Intent choose = shadowOf(turn).getNextStartedActivityForResult().intent;
        ChooseReceiverInfo who = new ChooseReceiverInfo();
        who.id = "e7";
        ArrayList<ChooseReceiverInfo> people = new ArrayList<>();
        people.add(who);
        // The chooser result holds one person with only an id, enough for the confirm to go out.
        shadowOf(turn).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("choosePersons", people));
        touch(turn.findViewById(R.id.tv_confirm));
        waitUntil(() -> "转办失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(turn.isFinishing());
    }

    @Test
    public void repairsTheBareSmsCountCallHandsBackAJsonObjectOrPlainTextBodyAsIs() throws Exception {
        // getStringData hands back the response body as a string, and the loop checks it comes
        // back unchanged for both a JSON object and plain text.
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        try {
            for (String body : new String[] {"{\"count\":12}", "还剩12条"}) {
                // answerRaw sends the body as it is.
                server.answerRaw(InformAnnouncementAppServerUrl.MSG_COUNT, body);
                assertEquals(body, service.getStringData(InformAnnouncementAppServerUrl.MSG_COUNT, new HashMap<>()).execute().body());
            }
        } finally {
            // The server keeps its answers for the class: the count goes back to unanswered for the screens.
            server.answerStatus(InformAnnouncementAppServerUrl.MSG_COUNT, 404);
        }
    }

    /** The list of the pager's page on screen, once the pager has scrolled to it. */
    static ViewGroup shownList(androidx.viewpager.widget.ViewPager pager) {
        // Settles the pager first, so the page whose left edge equals the scroll offset is the one
        // on screen. The loop has no bound and expects one page to match.
        settle(pager);
        for (int i = 0; ; i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) return page.findViewById(R.id.recyclerview);
        }
    }

    @Test
    public void searchesPupilsByNameForTheirTrack() {
        // Two pupils match the search, and the test opens the second, 李华.
        server.answer("informate/hongTuController/queryByStudentList", "[{\"stuId\":\"s1\",\"stuName\":\"李雷\",\"grade\":\"一班\"},{\"stuId\":\"s2\",\"stuName\":\"李华\",\"grade\":\"二班\"}]");
        BehaviorHomeAct act = (BehaviorHomeAct) OfficeTest.touchTile("", "行为记录");
        RecyclerView rv = act.findViewById(R.id.rv);
        OfficeTest.shownRow(act, rv, "请输入学生姓名搜索");
        EditText search = act.findViewById(R.id.et_search);
        // Searching with the field empty sends no request, which the zero count shows.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, server.count("informate/hongTuController/queryByStudentList"));
        search.setText("李");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View second = OfficeTest.shownRow(act, rv, "姓名：李华");
        // The search text goes as stuName in the JSON body.
        assertEquals("李", server.last("informate/hongTuController/queryByStudentList").json().get("stuName").getAsString());

        // 李华's track: the start row above the end row, each with its caption; the end date picked
        // goes to the end label and the query; the start stays today.
        server.answer("informate/hongTuController/searchPersonTrackOther", 200, "ok", "[]");
        OfficeTest.touchRow(second);
        BehaviorRecordAct track = (BehaviorRecordAct) follow(act);
        View start = track.findViewById(R.id.ll_time_start), endRow = track.findViewById(R.id.ll_time_end);
        SmartRefreshLayout refresh = track.findViewById(R.id.smart);
        // Today's list comes first: a date picked while it still refreshes starts no query of its own.
        waitUntil(() -> endRow.getHeight() > 0 && server.count("informate/hongTuController/searchPersonTrackOther") > 0
                && refresh.getState() == RefreshState.None);
        assertTrue("start above end", start.isShown() && endRow.isShown() && location(start) < location(endRow));
        assertTrue(texts(start) + " / " + texts(endRow), texts(start).startsWith("开始时间") && texts(endRow).startsWith("结束时间"));
        // Today in the yyyy-MM-dd E form, with the day of the week, as the start label shows it.
        String today = new DateTime().toString("yyyy-MM-dd E");
        touch(endRow);
        // Touching the end row adds the picker fragment tagged datepicker2.
        waitUntil(() -> track.getSupportFragmentManager().findFragmentByTag("datepicker2") != null);
        DatePickerDialog picker = (DatePickerDialog) track.getSupportFragmentManager().findFragmentByTag("datepicker2");
        // The month argument counts from zero, so 4 selects the fifth month, the one the label
        // check below expects.
        picker.onDayOfMonthSelected(2030, 4, 20);
        touch(picker.getView().findViewById(R.id.done));
        TextView end = track.findViewById(R.id.tv_time_end);
        // contentEquals compares with the label's CharSequence without converting it first.
        waitUntil(() -> new DateTime("2030-05-20").toString("yyyy-MM-dd E").contentEquals(end.getText()));
        assertEquals(today, ((TextView) track.findViewById(R.id.tv_time_start)).getText().toString());
        // The date picked starts a new query whose endTime is that date, for the same pupil s2.
        waitUntil(() -> server.count("informate/hongTuController/searchPersonTrackOther") > 0
                && "2030-05-20".equals(server.last("informate/hongTuController/searchPersonTrackOther").json().get("endTime").getAsString()));
        assertEquals("s2", server.last("informate/hongTuController/searchPersonTrackOther").json().get("stuId").getAsString());
    }

    /**
     * The view's top in window coordinates; the tests compare these values to check which view
     * lies above another.
     */
    static int location(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }
}
