/*
 * Covers dorm scoring from the room list through item picking to the score request, and the
 * school, grade, class and per-pupil statistics screens. row, text and sent are shared helpers
 * that DormRulesTest imports as well: row waits for a laid-out list row, text flattens an
 * activity's texts, and sent reads the last request to a path as JSON. Tests that replace a path's
 * answer first read its usual result from server.data() and restore it in finally, so later tests
 * see the normal data.
 */
package com.bravalio.school.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.bravalio.school.office.OfficeTest.touchTile;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.model.qs_score.ui.QsScorePersonListActivity;
import com.bravalio.school.model.qs_score.ui.StatisClazzActivity;
import com.bravalio.school.model.qs_score.ui.TypeRateListActivity;
import com.bravalio.school.office.CanteenHomeworkTest;
import com.google.gson.JsonObject;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Dorm scoring and check statistics, from the home tiles, against the stand-in's data. */
@Config(qualifiers = "w411dp-h891dp-mdpi")
public class DormScoreTest extends AppTestBase {

    /**
     * Waits until the RecyclerView has a layout manager and has laid out a view at pos, then
     * returns that view; a position never laid out, such as one scrolled off screen, keeps it
     * waiting.
     */
    static View row(Activity a, int rvId, int pos) {
        RecyclerView rv = a.findViewById(rvId);
        waitUntil(() -> rv.getLayoutManager() != null && rv.getLayoutManager().findViewByPosition(pos) != null);
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    /**
     * Gathers all texts under the window's decor view with texts, whose " | "-joined form the
     * assertions match in pieces.
     */
    static String text(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Reads the last request to path as a JSON object, so fields are compared by name.
     */
    static JsonObject sent(String path) {
        return server.last(path).json();
    }

    @Test
    public void listsScoredRoomsShowsOneAndScoresTheChosenPupils() {
        Activity list = touchTile("", "寝室评分");
        waitUntil(() -> text(list).contains("王五"));
        String t = text(list);
        // Room 101 shows its deductions and additions in the "-2  分" form, with two spaces before
        // the unit.
        assertTrue(t, t.contains("101") && t.contains("-2  分") && t.contains("+3  分"));
        assertEquals("u2001", sent("room/queryStuentScoreListByUid").get("uid").getAsString());

        touch(row(list, R.id.rv, 0));
        Activity info = follow(list);
        waitUntil(() -> text(info).contains("内务整齐"));
        assertEquals("r101", sent("room/queryStuentScoreByRoomId2").get("roomId").getAsString());
        // Opening row 0 asks for that room's scores at the row's own timestamp, so both fields
        // must come through.
        assertEquals("2026-12-14 08:30:00", sent("room/queryStuentScoreByRoomId2").get("projectDate").getAsString());

        // The go-score button sits on the list screen itself, and the rate screen it opens lists
        // room r101's pupils.
        touch(list.findViewById(R.id.tv_go_koufen));
        Activity rate = follow(list);
        waitUntil(() -> text(rate).contains("李四"));
        assertEquals("r101", sent("room/queryRoomStudentList").get("roomId").getAsString());
        touch(row(rate, R.id.rv_check, 0).findViewById(R.id.rl_go_kou_fen));
        Activity types = follow(rate);
        waitUntil(() -> text(types).contains("地面不整洁"));
        touch(row(types, R.id.rv, 0));
        touch(types.findViewById(R.id.tv_save));
        // Picked items wait on 确定 until a pupil is chosen.
        touch(rate.findViewById(R.id.tv_confirm));
        assertEquals("您还没有选择学生!", ShadowToast.getTextOfLatestToast());
        // Select-all picks both pupils, sent as "s1,s2," with each id followed by a comma; the
        // single picked item goes out the same way as "p1,".
        touch(rate.findViewById(R.id.cb_all_choose));
        server.answer("room/insertStuProjectScore", "null");
        touch(rate.findViewById(R.id.tv_confirm));
        // The request is awaited by count before its body is read.
        waitUntil(() -> server.count("room/insertStuProjectScore") > 0);
        JsonObject score = sent("room/insertStuProjectScore");
        assertEquals("s1,s2,", score.get("stuIds").getAsString());
        assertEquals("p1,", score.get("pids").getAsString());
        assertEquals("r101", score.get("roomId").getAsString());
        // the next room comes up after a successful score
        waitUntil(() -> "r102".equals(sent("room/queryRoomStudentList").get("roomId").getAsString()));
    }

    @Test
    public void itemsPickedOnATurnedScreenAreScored() {
        Activity list = touchTile("", "寝室评分");
        touch(list.findViewById(R.id.tv_go_koufen));
        Activity rate = follow(list);
        touch(row(rate, R.id.rv_check, 0).findViewById(R.id.rl_go_kou_fen));
        // buildActivity with the intent rate started gives a controller over the item screen,
        // which follow would not, so recreate can be called on it and items picked on the new
        // instance must still be sent as p1.
        ActivityController<TypeRateListActivity> types = Robolectric.buildActivity(TypeRateListActivity.class, shadowOf(rate).getNextStartedActivity()).setup();
        waitUntil(() -> text(types.get()).contains("地面不整洁"));
        types.recreate();                                                  // the phone is turned
        // The recreated instance shows its items again before a row is touched.
        waitUntil(() -> text(types.get()).contains("地面不整洁"));
        touch(row(types.get(), R.id.rv, 0));
        touch(types.get().findViewById(R.id.tv_save));
        touch(rate.findViewById(R.id.cb_all_choose));
        server.answer("room/insertStuProjectScore", "null");
        touch(rate.findViewById(R.id.tv_confirm));
        waitUntil(() -> server.count("room/insertStuProjectScore") > 0);
        assertEquals("p1,", sent("room/insertStuProjectScore").get("pids").getAsString());
    }

    @Test
    public void schoolStatisticsListGradesAndOpenAGrade() {
        Activity school = touchTile("", "考勤统计");
        waitUntil(() -> text(school).contains("高二"));
        String t = text(school);
        assertTrue(t, t.contains("高一") && t.contains("-5") && t.contains("+4"));
        // The school level is asked for with dataType school; opening a grade repeats the request
        // with dataType grade and the grade's id g1.
        assertEquals("school", server.last("room/queryStuScoreByDataId").param("dataType"));
        // The grade tree comes in an answer of its own; a row touched before it only says 未获取到年级信息.
        touchUntilOpened(school, () -> row(school, R.id.rv, 0));
        Activity grade = follow(school);
        waitUntil(() -> "g1".equals(server.last("room/queryStuScoreByDataId").param("dataId")));
        assertEquals("grade", server.last("room/queryStuScoreByDataId").param("dataType"));
        // A class lists its pupils with their rooms under the room column.
        touch(row(grade, R.id.rv, 0));
        // The class screen lists pupils under the header 名称, 寝室号, 分数, each with room and score.
        Activity clazz = follow(grade);
        waitUntil(() -> text(clazz).contains("张三"));
        assertTrue(text(clazz), text(clazz).contains("名称 | 寝室号 | 分数 | 张三 | 101 | -5"));
        // The sort choices say what they sort by; the score sort is a touch away.
        assertEquals("按人数排序 | 按分数排序 | 排序 |", texts(school.findViewById(R.id.sort_layout)));
        touch(school.findViewById(R.id.rb_right));
        assertTrue(((android.widget.RadioButton) school.findViewById(R.id.rb_right)).isChecked());
    }

    @Test
    public void aClassMastersGradeWithoutClassesStillLoadsAndPicks() {
        // The usual result for this path is read from the server's data and put back in finally,
        // so other tests see the normal grade tree.
        String grades = server.data().getAsJsonObject("answers").getAsJsonObject("room/querySchoolData").get("result").toString();
        try {
            // The first grade, 高三, has no classes; the class master's screen must still load
            // pupils and show that grade.
            server.answer("room/querySchoolData", "{\"clazzList\": [{\"id\": \"g3\", \"name\": \"高三\", \"clazzes\": []}, {\"id\": \"g1\", \"name\": \"高一\", \"clazzes\": [{\"id\": \"c1\", \"name\": \"1班\"}]}]}");
            Activity clazz = open(StatisClazzActivity.class, new Intent().putExtra("identity", "message:classmaster"));
            waitUntil(() -> text(clazz).contains("张三"));
            assertEquals("高三", ((TextView) clazz.findViewById(R.id.tv_grade)).getText().toString());
            // The picker opens on that grade; confirming it keeps it.
            touch(clazz.findViewById(R.id.rl_choose_grade));
            touch(CanteenHomeworkTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
            assertEquals("高三", ((TextView) clazz.findViewById(R.id.tv_grade)).getText().toString());
        } finally {
            server.answer("room/querySchoolData", grades);
        }
    }

    @Test
    public void aPupilsDaysBarsHoldTheirItems() {
        String days = server.data().getAsJsonObject("answers").getAsJsonObject("room/queryStuScoreStatisByDate").get("result").toString();
        try {
            // A day of deductions and a day whose items outweigh its sum: each bar holds its item.
            server.answer("room/queryStuScoreStatisByDate", "[{\"createDate\": \"2026-12-14\", \"sumScore\": \"-2\", \"scoreList\": [{\"name\": \"卫生\", \"sumScore\": \"-2\"}]}, "
                    + "{\"createDate\": \"2026-12-13\", \"sumScore\": \"1\", \"scoreList\": [{\"name\": \"内务\", \"sumScore\": \"3\"}, {\"name\": \"卫生\", \"sumScore\": \"-2\"}]}]");
            // The pupil's screen is opened directly with the stuId and student_name extras.
            Activity person = open(QsScorePersonListActivity.class, new Intent().putExtra("stuId", "s1").putExtra("student_name", "张三"));
            waitUntil(() -> text(person).contains("内务"));
            // The day with the one item -2 expects a bar maximum of 20; the mixed day, whose sum
            // is 1, expects its first nested bar full at 30, matching its 3-point item times ten,
            // so bars follow items rather than the day's sum.
            ZzHorizontalProgressBar deducted = row(person, R.id.rv, 0).findViewById(R.id.pb);
            assertEquals(20, deducted.getMax());
            RecyclerView mixed = row(person, R.id.rv, 1).findViewById(R.id.rv_nest);
            ZzHorizontalProgressBar most = mixed.getChildAt(0).findViewById(R.id.pb);
            assertEquals(30, most.getMax());
            assertEquals(30, most.getProgress());
        } finally {
            server.answer("room/queryStuScoreStatisByDate", days);
        }
    }

    @Test
    public void aPupilsDayThatFailedToLoadIsAskedForAgain() {
        String path = "room/queryStuScoreStatisDetailsByDate";
        String day = server.data().getAsJsonObject("answers").getAsJsonObject(path).get("result").toString();
        try {
            // Only the status is set, so the detail load fails and the info screen shows its retry
            // button.
            server.answerStatus(path, 500);
            Activity person = open(QsScorePersonListActivity.class, new Intent().putExtra("stuId", "s1").putExtra("student_name", "张三"));
            touch(row(person, R.id.rv, 0));
            Activity info = follow(person);
            TextView tip = info.findViewById(R.id.refresh_btn);
            waitUntil(() -> tip.isShown() && "加载失败，点击重试".contentEquals(tip.getText()));
            // Restoring the usual answer before touching retry lets the second load succeed and
            // show the day's items.
            server.answer(path, day);
            touch(tip);
            waitUntil(() -> text(info).contains("地面不整洁"));
        } finally {
            server.answer(path, day);
        }
    }
}
