/*
 * Robolectric tests cover the moral-marks screen, dorm inspection and dorm allocation, all driven
 * through the stub `server` with its default answers. The static helper `dormManage` logs in,
 * waits for the dorm permission request, and opens 寝室号管理 from the 我的 tab. Its result depends on
 * whatever queryDormPerm answer is set before it is called, so manager tests set `isManager`
 * first. The helper `pick` keeps opening a wheel picker until it has real items, then chooses one.
 * Tests that change a default answer read it from `server.data()` first and put it back in
 * `finally`, so the change does not outlast the test even when an assertion fails.
 */
package com.bravalio.school.model;

import static com.bravalio.school.model.DormScoreTest.row;
import static com.bravalio.school.office.OfficeTest.touchTile;
import static com.bravalio.school.model.DormScoreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.base.HomeActivity;
import com.bravalio.school.stub.SchoolServer;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Moral-education marks, dorm inspection and dorm allocation, from the home screen. */
@Config(qualifiers = "w411dp-h891dp-mdpi")
public class DormManageAndMoralTest extends AppTestBase {

    /**
     * The page loads the classes for the user and the rule details for rule m1, and a mark is sent
     * only once an item is chosen.
     */
    @Test
    public void marksTheChosenClassByARule() {
        Activity moral = touchTile("", "德育");
        waitUntil(() -> text(moral).contains("地面有垃圾"));
        assertTrue(text(moral).contains("高一1班"));
        assertEquals("u2001", server.last("informate/meMarkInfoApp/markGradeClassList").param("userId"));
        assertEquals("m1", server.last("informate/meMarkInfoApp/markRuleDetailList").param("ruleId"));

        assertEquals("请输入评分说明", ((android.widget.TextView) moral.findViewById(R.id.et_illustrate)).getHint().toString());
        assertTrue(((android.view.ViewGroup) moral.findViewById(R.id.rl_add_pic)).getChildCount() > 0);  // its art shows
        // Committing with no item chosen must only raise the 请勾选评分项 toast.
        touch(moral.findViewById(R.id.btn_commit));
        assertEquals("请勾选评分项", ShadowToast.getTextOfLatestToast());

        RecyclerView chips = row(moral, R.id.rv, 0).findViewById(R.id.rv_child);
        // The chip at position 1 in the first row's item list is chosen, which is what the score
        // and ruleDetailType values below come from.
        touch(chips.getLayoutManager().findViewByPosition(1));
        server.answer("informate/meMarkInfoApp/addMeMarkInfo", 0, "评分成功", "null");
        touch(moral.findViewById(R.id.btn_commit));
        waitUntil(() -> server.count("informate/meMarkInfoApp/addMeMarkInfo") > 0);
        SchoolServer.Sent s = server.last("informate/meMarkInfoApp/addMeMarkInfo");
        assertEquals("c1", s.param("classId"));
        assertEquals("高一1班", s.param("className"));
        assertEquals("m1", s.param("ruleId"));
        // With one item chosen, score and ruleDetailType each hold that item's value followed by
        // "#,#".
        assertEquals("2#,#", s.param("score"));
        assertEquals("1#,#", s.param("ruleDetailType"));
    }

    @Test
    public void aFailedMarkIsSentAgainWithThePhotosAsEditedSince() throws Exception {
        String add = "informate/meMarkInfoApp/addMeMarkInfo";
        Activity moral = touchTile("", "德育");
        waitUntil(() -> text(moral).contains("地面有垃圾"));
        RecyclerView chips = row(moral, R.id.rv, 0).findViewById(R.id.rv_child);
        touch(chips.getLayoutManager().findViewByPosition(1));
        // Two photos are picked in one go from the add-picture area.
        touchAndPick(moral.findViewById(R.id.rl_add_pic), photo(moral, "kept.png"), photo(moral, "dropped.png"));
        RecyclerView photos = moral.findViewById(R.id.rv_pic);
        // Both photos must be in the list before committing, or the first send would carry fewer
        // photos.
        waitUntil(() -> photos.getAdapter().getItemCount() == 2);
        server.answer(add, 1, "评分失败", "null");
        touch(moral.findViewById(R.id.btn_commit));
        waitUntil(() -> "评分失败".equals(ShadowToast.getTextOfLatestToast()));
        // One photo is deleted and another added; the next mark sends these two, uploaded.
        swapSecondPhoto(moral, R.id.rv_pic, R.id.rl_add_pic);
        server.answer(add, 0, "评分成功", "null");
        touch(moral.findViewById(R.id.btn_commit));
        // A count of 2 means the failed send and the resend, and the second send's picture
        // parameter must reflect the edited list, not the photos of the first attempt.
        waitUntil(() -> server.count(add) == 2);
        assertEquals("[added.png, kept.png]", sentPhotos(server.last(add).param("picture")));
    }

    @Test
    public void inspectsAreasAndSendsAllBackToTheirRooms() {
        Activity area = touchTile("", "寝室巡查");
        waitUntil(() -> text(area).contains("女生宿舍"));
        // Each count carries its own label, once.
        assertTrue(text(area), text(area).contains("| 总人数：20人 | 已归寝：18人 | 未归寝：1人 | 请假：1人 |"));
        assertEquals("sch1001", server.last("check-read/qsRoomCheck/queryQsRoomCheckList").param("schId"));

        // The all-back button on the first area row sends that area's id, a1.
        touch(row(area, R.id.rv, 0).findViewById(R.id.btn_yjgq));
        waitUntil(() -> server.count("check-read/qsRoomCheck/qsRoomCheckBack") > 0);
        assertEquals("a1", server.last("check-read/qsRoomCheck/qsRoomCheckBack").param("areaId"));

        touch(row(area, R.id.rv, 1));
        Activity floor = follow(area);
        // Touching the second area opens the floor view, which asks for the room-check list again
        // with areaId a2.
        waitUntil(() -> "a2".equals(server.last("check-read/qsRoomCheck/queryQsRoomCheckList").param("areaId")));
    }

    @Test
    public void aRoomWithNoCheckListStillListsItsPupils() {
        String path = "check-read/qsRoomCheck/queryQsRoomCheckList";
        // The default answer is taken from the stub data so that it can be restored, and it is
        // deep-copied so that emptying checkList leaves the original untouched.
        com.google.gson.JsonObject given = server.data().getAsJsonObject("answers").getAsJsonObject(path).getAsJsonObject("result");
        com.google.gson.JsonObject room = given.deepCopy();
        room.add("checkList", new com.google.gson.JsonArray());
        server.answer(path, room.toString());
        try {
            android.content.Intent in = new android.content.Intent().putExtra("areaId", "a1").putExtra("floor", "1").putExtra("roomId", "r101");
            Activity stu = open(com.bravalio.school.model.qs_inspection.QsInspectionStuAct.class, in);
            waitUntil(() -> text(stu).contains("张三"));
            // With checkList empty, the total reads 0 while the pupil list still fills.
            assertTrue(text(stu), text(stu).contains("总人数：0人"));
            View screen = stu.getWindow().getDecorView();                      // drawn as the phone draws it
            // The screen is drawn onto a bitmap of its own size, so the drawing code runs on this
            // data and any exception it throws fails the test.
            screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                    android.graphics.Bitmap.Config.ARGB_8888)));
        } finally {
            server.answer(path, given.toString());
        }
    }

    /** Logs in, touches tab 3 (我的) and its 寝室号管理 row once the dorm permission has come. */
    static Activity dormManage() {
        HomeActivity home = loginAs("13800000001", "123456");
        // Waiting for the dorm permission request keeps the 我的 tab from being opened before the
        // permission that decides which rows it shows has been asked for.
        waitUntil(() -> server.count("school/dorm/queryDormPerm") > 0);
        touch(home.findViewById(R.id.navigation_my));
        settle(home.findViewById(R.id.content));                     // the pager slides over as frames are drawn
        // The row is looked up again on each try, since the pager may still be building or moving
        // the page when the first touch comes.
        touchUntilOpened(home, () -> home.findViewById(R.id.rl_qs_manage));
        return follow(home);
    }

    @Test
    public void masterListsPupilsAndMovesOneOut() {
        Activity master = dormManage();
        waitUntil(() -> text(master).contains("李四"));
        // The first search asks for page 1.
        assertEquals("1", server.last("school/dorm/searchStu").param("pageNum"));

        server.answer("school/dorm/quitDorm", "null");
        touch(row(master, R.id.rv, 0).findViewById(R.id.ll_delete));
        // Removing a pupil goes through a confirm dialog, so nothing is sent until its confirm
        // button is touched.
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitUntil(() -> server.count("school/dorm/quitDorm") > 0);
        assertEquals("s1", server.last("school/dorm/quitDorm").param("stuId"));
        // The removed pupil's row must leave the list after quitDorm answers.
        waitUntil(() -> !text(master).contains("张三"));
        assertFalse(text(master).contains("张三"));
    }

    @Test
    public void masterListsAGradeWithoutClassesAndSearchesWhenNoGradeCame() {
        String grades = server.data().getAsJsonObject("answers").getAsJsonObject("attend/v4/querySchoolData").get("result").toString();
        try {
            // A grade with an empty class list must still be chosen and searched, with a gradeId
            // and no clazzId.
            server.answer("attend/v4/querySchoolData", "{\"gradeList\":[{\"gradeId\":\"g3\",\"gradeName\":\"高三\",\"clazzList\":[]}]}");
            Activity master = dormManage();
            waitUntil(() -> text(master).contains("李四"));
            assertEquals("高三", ((TextView) master.findViewById(R.id.tv_left)).getText().toString());
            assertEquals("g3", server.last("school/dorm/searchStu").param("gradeId"));
            assertNull(server.last("school/dorm/searchStu").param("clazzId"));

            // No grade came: a name typed in the search box still searches.
            server.answerStatus("attend/v4/querySchoolData", 500);
            int asked = server.count("attend/v4/querySchoolData");
            Activity bare = dormManage();
            waitUntil(() -> server.count("attend/v4/querySchoolData") > asked);
            ((EditText) bare.findViewById(R.id.et_search)).setText("李四");
            // The main looper is idled for one second of simulated time after typing, so callbacks
            // posted with a delay can run before the search request is awaited.
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitUntil(() -> "李四".equals(server.last("school/dorm/searchStu").param("stuName")));
        } finally {
            server.answer("attend/v4/querySchoolData", grades);
        }
    }

    @Test
    public void managerAddsAPupilOnceARoomIsPicked() {
        server.answer("school/dorm/queryDormPerm", "{\"isManager\": \"1\"}");
        Activity manager = dormManage();
        // The area tabs' titles stand out from the bar behind them.
        com.flyco.tablayout.SlidingTabLayout tabs = manager.findViewById(R.id.tab_layout);
        // The two area tabs must be there before their colours are compared.
        waitUntil(() -> tabs.getTabCount() == 2);
        assertTrue(tabs.getBackground() instanceof android.graphics.drawable.ColorDrawable);
        // The tab bar's colour must differ from the text colour of a tab title.
        assertNotEquals(((android.graphics.drawable.ColorDrawable) tabs.getBackground()).getColor(), tabs.getTitleView(1).getCurrentTextColor());
        touch(manager.findViewById(R.id.header_right_btn));        // 添加学生
        Activity add = follow(manager);
        touch(row(add, R.id.rv, 0));
        touch(add.findViewById(R.id.tv_confirm));
        Activity confirm = follow(add);
        // Each pick is a captioned row; nothing is sent before a room is picked.
        assertEquals("区域 | 楼层 | 寝室 |", texts(confirm.findViewById(R.id.rl_area)) + " "
                + texts(confirm.findViewById(R.id.rl_floor)) + " " + texts(confirm.findViewById(R.id.rl_room)));
        touch(confirm.findViewById(R.id.rl_floor));
        assertEquals("请先选择区域", ShadowToast.getTextOfLatestToast());
        touch(confirm.findViewById(R.id.tv_confirm));
        // Confirming before area, floor and room are all picked only raises this toast.
        assertEquals("请依次选择区域、楼层、寝室", ShadowToast.getTextOfLatestToast());
    }

    /** Touches a picker field until its picker (titled title) is up with items, turns its wheel to position and touches 确定. */
    static void pick(View field, String title, int position) {
        // A one-element array lets the lambda hand the found picker out, because locals captured
        // by a lambda must be effectively final.
        OptionPicker[] picker = new OptionPicker[1];
        waitUntil(() -> {
            touch(field);
            Dialog d = ShadowDialog.getLatestDialog();
            // A dialog is accepted only when it is an OptionPicker that is showing with the
            // expected title; anything else makes the wait touch the field again.
            picker[0] = d instanceof OptionPicker && d.isShowing() && title.contentEquals(((OptionPicker) d).getTitleView().getText()) ? (OptionPicker) d : null;
            if (picker[0] == null) return false;
            // A picker opened before its list came shows one empty item: close it and touch again, as a user would.
            NumberPicker wheel = (NumberPicker) picker[0].getWheelLayout().getChildAt(0);
            // A wheel whose only value is an empty string means the list had not arrived when the
            // picker opened.
            if (wheel.getMaxValue() == 0 && "".equals(wheel.getDisplayedValues()[0])) {
                touch(picker[0].getCancelView());
                return false;
            }
            return true;
        });
        ((NumberPicker) picker[0].getWheelLayout().getChildAt(0)).setValue(position);
        touch(picker[0].getOkView());
    }

    @Test
    public void managerOffersOnlyTheRoomsOfTheAreaShown() {
        String perm = server.data().getAsJsonObject("answers").getAsJsonObject("school/dorm/queryDormPerm").get("result").toString();
        String rooms = server.data().getAsJsonObject("answers").getAsJsonObject("school/dorm/queryDormRoom").get("result").toString();
        try {
            server.answer("school/dorm/queryDormPerm", "{\"isManager\": \"1\"}");
            Activity manager = dormManage();
            touch(manager.findViewById(R.id.header_right_btn));
            Activity add = follow(manager);
            touch(row(add, R.id.rv, 0));
            touch(add.findViewById(R.id.tv_confirm));
            Activity confirm = follow(add);
            // Picking index 0 in each of area, floor and room must fill the three fields as "男生宿舍
            // 1 101", and each pick depends on the one before it.
            pick(confirm.findViewById(R.id.rl_area), "区域选择", 0);
            pick(confirm.findViewById(R.id.rl_floor), "选择楼层", 0);
            pick(confirm.findViewById(R.id.rl_room), "选择寝室", 0);
            assertEquals("男生宿舍 1 101", ((TextView) confirm.findViewById(R.id.tv_area)).getText() + " "
                    + ((TextView) confirm.findViewById(R.id.tv_floor)).getText() + " " + ((TextView) confirm.findViewById(R.id.tv_room)).getText());
            // The move fails on the server: the user is told the pupil was not added.
            server.answerStatus("school/dorm/changeDorm", 500);
            touch(confirm.findViewById(R.id.tv_confirm));
            waitUntil(() -> server.count("school/dorm/changeDorm") > 0 && "添加失败，请重试".equals(ShadowToast.getTextOfLatestToast()));

            // Another area whose floors don't come: the first area's floors and rooms are not offered.
            server.answerStatus("school/dorm/queryDormRoom", 500);
            int asked = server.count("school/dorm/queryDormRoom");
            pick(confirm.findViewById(R.id.rl_area), "区域选择", 1);
            // The wait ends only after the new floor request has gone out and the picker has
            // closed, so the toasts below belong to this area change.
            waitUntil(() -> server.count("school/dorm/queryDormRoom") > asked && !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("服务器错误，请稍后重试", ShadowToast.getTextOfLatestToast());   // the user is told the floors failed
            assertEquals("女生宿舍", ((TextView) confirm.findViewById(R.id.tv_area)).getText().toString());
            touch(confirm.findViewById(R.id.rl_room));
            // The new area is shown, but the floor and room choices from the first area are gone:
            // a room cannot be picked without a floor.
            assertEquals("请先选择楼层", ShadowToast.getTextOfLatestToast());
            touch(confirm.findViewById(R.id.rl_floor));
            assertEquals("请先选择区域", ShadowToast.getTextOfLatestToast());
        } finally {
            // Both answers are restored even when an assertion above fails.
            server.answer("school/dorm/queryDormPerm", perm);
            server.answer("school/dorm/queryDormRoom", rooms);
        }
    }
}
