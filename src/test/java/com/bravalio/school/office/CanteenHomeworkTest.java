package com.bravalio.school.office;

import static com.bravalio.school.office.OfficeTest.await;
import static com.bravalio.school.office.OfficeTest.item;
import static com.bravalio.school.office.OfficeTest.rows;
import static com.bravalio.school.office.OfficeTest.shown;
import static com.bravalio.school.office.OfficeTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.activity.HomeworkHomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J14, J15 (canteen, tile "module8") and J43 (homework, whose tile is a no-op: its home screen is opened). */
public class CanteenHomeworkTest extends AppTestBase {
    static final String COMBOS = "[{\"id\":\"k1\",\"name\":\"红烧肉套餐\",\"price\":\"12\",\"meatTitle\":\"荤\",\"maxStuNum\":\"30\"},"
            + "{\"id\":\"k2\",\"name\":\"素菜套餐\",\"price\":\"8\",\"meatTitle\":\"素\"}]";

    @Test
    public void j14_publishesTheCookbookFromChosenSetMeals() {
        server.answer("dishes/queryHistoryComboFoodByDate", COMBOS);
        server.answer("dishes/queryComboFoodBySchId", COMBOS);
        server.answer("dishes/publishComboFood", "{}");
        Activity home = tile("dishes:addFood", "module8");
        RecyclerView today = rows(home, R.id.data_list_view, 2);
        assertTrue(texts(item(today, 0)).contains("红烧肉套餐"));

        home.findViewById(R.id.tv_send_cookbook).performClick();
        Activity send = follow(home);
        send.findViewById(R.id.commit_btn).performClick();
        assertEquals("请选择菜品", ShadowToast.getTextOfLatestToast());
        send.findViewById(R.id.choose_food_layout).performClick();
        Activity choose = follow(send);
        RecyclerView rv = rows(choose, R.id.data_list_view, 2);
        assertTrue(texts(item(rv, 0)), texts(item(rv, 0)).contains("￥12 | 红烧肉套餐 | 荤"));
        item(rv, 0).findViewById(R.id.choose_state_image).performClick();
        item(rv, 1).findViewById(R.id.choose_state_image).performClick();
        choose.findViewById(R.id.commit_btn).performClick();
        shadowOf(send).receiveResult(choose.getIntent(), Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        send.findViewById(R.id.commit_btn).performClick();
        await(send, send::isFinishing);
        JsonObject sent = server.last("dishes/publishComboFood").json();
        assertEquals("k1,k2", sent.get("comboFoodIds").getAsString());
        assertEquals("30,0", sent.get("nums").getAsString());
        assertEquals("sch1001", sent.get("schId").getAsString());
    }

    /** What a pull on a SwipeRefreshLayout does: its listener runs. */
    static void pull(View layout) {
        try {
            java.lang.reflect.Field f = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void j15_statisticsOfSetMealsAndDishes() {
        server.answer("dishes/queryHistoryComboFoodByDate", "[]");
        server.answer("dishes/queryStatisFoodByDate", "[{\"name\":\"青菜\",\"types\":\"素菜\",\"orderStuNum\":40},"
                + "{\"name\":\"鸡腿\",\"types\":\"荤菜\",\"orderStuNum\":25}]");
        server.answer("dishes/queryStatisComboFoodByDate", "[{\"name\":\"素菜套餐\",\"meatTitle\":\"素\",\"foods\":\"青菜,豆腐\",\"orderStuNum\":7}]");
        Activity home = tile("dishes:addFood", "module8");
        home.findViewById(R.id.statistics_btn).performClick();
        Activity stats = follow(home);
        pull(stats.findViewById(R.id.refresh_layout));
        RecyclerView left = rows(stats, R.id.rv, 2);
        assertEquals("40 | 青菜 | 素菜 |", texts(item(left, 0)));
        assertTrue(texts(item(left, 1)).contains("鸡腿"));
        stats.findViewById(R.id.rb_right).performClick();
        OfficeTest.frames();
        java.util.List<androidx.fragment.app.Fragment> tabs =
                ((androidx.fragment.app.FragmentActivity) stats).getSupportFragmentManager().getFragments();
        View tab = tabs.get(tabs.size() - 1).getView();
        pull(tab.findViewById(R.id.refresh_layout));
        RecyclerView right = tab.findViewById(R.id.rv);
        await(stats, () -> OfficeTest.count(right) == 1);
        assertTrue(texts(item(right, 0)), texts(item(right, 0)).contains("青菜,豆腐 | 7 | 素菜套餐 | 素"));
        JsonObject asked = server.last("dishes/queryStatisComboFoodByDate").json();
        assertEquals(asked.get("beginTime"), server.last("dishes/queryStatisFoodByDate").json().get("beginTime"));

        // This month's range keeps the tab and reaches the next query.
        stats.findViewById(R.id.rb_month).performClick();
        assertTrue(((android.widget.RadioButton) stats.findViewById(R.id.rb_right)).isChecked());
        pull(tab.findViewById(R.id.refresh_layout));
        String first = new org.joda.time.DateTime().withDayOfMonth(1).toString("yyyy-MM-dd");
        await(stats, () -> first.equals(server.last("dishes/queryStatisComboFoodByDate").json().get("beginTime").getAsString()));
        assertEquals(View.VISIBLE, tab.getVisibility());
    }

    @Test
    public void j43_teacherRemindsStudentsWhoHaveNotLooked() {
        server.answer("homework/teacher/list", "[{\"id\":\"h1\",\"titleName\":\"语文\",\"content\":\"背诵第三课\","
                + "\"createDate\":\"2030-05-02 16:00:00\",\"senderName\":\"王老师\",\"data\":[{\"classId\":\"c1\","
                + "\"className\":\"1班\",\"doneNums\":20,\"nodoNums\":2}]},{\"id\":\"h2\",\"titleName\":\"数学\","
                + "\"content\":\"练习册P12\",\"createDate\":\"2030-05-01 16:00:00\",\"data\":[]}]");
        server.answer("homework/teacher/getInfo", "[{\"stuId\":\"s1\",\"stuName\":\"张三\",\"check\":\"0\",\"doneStatus\":0},"
                + "{\"stuId\":\"s2\",\"stuName\":\"李四\",\"check\":\"1\",\"doneStatus\":0},"
                + "{\"stuId\":\"s3\",\"stuName\":\"王五\",\"check\":\"0\",\"doneStatus\":0}]");
        server.answer("homework/teacher/remind", "\"ok\"");
        loginAs("13800000001", "123456");
        HomeworkHomeActivity home = open(HomeworkHomeActivity.class);
        ListView list = rows(home, R.id.data_list_view, 2);
        String s = texts(item(list, 0)) + texts(item(list, 1));
        assertTrue(s, s.contains("语文 | 背诵第三课 | 1班") && s.contains("20 |") && s.contains("2030-05-01"));

        list.performItemClick(null, 0, 0);
        Activity detail = follow(home);
        assertTrue(shown(detail).contains("背诵第三课"));
        detail.findViewById(R.id.remind_layout).performClick();
        Activity remind = follow(detail);
        rows(remind, R.id.data_list_view, 3);
        assertEquals("c1", server.last("homework/teacher/getInfo").json().get("classId").getAsString());
        remind.findViewById(R.id.all_remind_btn).performClick();
        await(remind, () -> server.count("homework/teacher/remind") > 0);
        JsonObject sent = server.last("homework/teacher/remind").json();
        assertEquals("h1", sent.get("hid").getAsString());
        assertEquals("s1,s3", sent.get("stuIds").getAsString());

        // Grading the class: the chosen grade goes out for its pupil, an ungraded one as "A".
        server.answer("homework/teacher/getStuList", "[{\"id\":\"d1\",\"stuName\":\"张三\",\"homeworkGrade\":\"B\"},"
                + "{\"id\":\"d2\",\"stuName\":\"李四\"}]");
        server.answer("homework/teacher/updateGrade", "{}");
        detail.findViewById(R.id.score_btn).performClick();
        Activity score = follow(detail);
        ListView pupils = rows(score, R.id.data_list_view, 2);
        View first = item(pupils, 0);
        assertTrue(((android.widget.RadioButton) first.findViewById(R.id.answer1)).isChecked());
        first.findViewById(R.id.answer2).performClick();
        score.findViewById(R.id.submit_btn).performClick();
        await(score, () -> server.count("homework/teacher/updateGrade") > 0);
        assertEquals("c1", server.last("homework/teacher/getStuList").json().get("classId").getAsString());
        assertEquals("[{\"homeworkGrade\":\"C\",\"detailId\":\"d1\"},{\"homeworkGrade\":\"A\",\"detailId\":\"d2\"}]",
                server.last("homework/teacher/updateGrade").json().get("datas").toString());
    }
}
