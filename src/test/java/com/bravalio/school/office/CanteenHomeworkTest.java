/*
 * Drives the canteen and homework screens through Robolectric. Each test scripts the fake server's
 * answers for named endpoints, opens a screen, touches views and hands activity results back by
 * hand. It then checks the shown texts, the latest toast, and the JSON body or parameters of the
 * last request to an endpoint. Canteen tests enter through the office tile, while homework tests
 * log in and open the homework home directly. Answers are mostly registered before the screen that
 * asks for them opens, and some are replaced mid-test to turn a failure into a success. The static
 * helpers open the set-meal form, fire a pull-to-refresh, find a shown view by its text and fill a
 * chooser.
 */
package com.bravalio.school.office;

import static com.bravalio.school.office.OfficeTest.await;
import static com.bravalio.school.office.OfficeTest.item;
import static com.bravalio.school.office.OfficeTest.onScreen;
import static com.bravalio.school.office.OfficeTest.touchRow;
import static com.bravalio.school.office.OfficeTest.rows;
import static com.bravalio.school.office.OfficeTest.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.activity.HomeworkHomeActivity;
import com.bravalio.school.activity.HomeworkRankCountDetailActivity;
import com.bravalio.school.activity.HomeworkRankTypeListActivity;
import com.bravalio.school.activity.dietary.FoodAddActivity;
import com.bravalio.school.fragment.FoodFragment;
import com.bravalio.school.fragment.HomeworkDoneRankFragment;
import com.bravalio.school.fragment.HomeworkGradeRankFragment;
import com.bravalio.school.util.SharedpreferencesUtil;
import com.google.gson.JsonObject;
import com.zzti.fengyongge.imagepicker.model.PhotoModel;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The canteen (tile "module8") and homework (whose tile is a no-op: its home screen is opened). */
@Config(qualifiers = "w411dp-h891dp-mdpi")
public class CanteenHomeworkTest extends AppTestBase {
    /**
     * Two set meals; only k1 carries maxStuNum, so k2 exercises the quota that is left empty.
     */
    static final String COMBOS = "[{\"id\":\"k1\",\"name\":\"红烧肉套餐\",\"price\":\"12\",\"meatTitle\":\"荤\",\"maxStuNum\":\"30\"},"
            + "{\"id\":\"k2\",\"name\":\"素菜套餐\",\"price\":\"8\",\"meatTitle\":\"素\"}]";

    @Test
    public void publishesTheCookbookFromChosenSetMeals() {
        // Both the history query and the school's set-meal query get the same two meals, so the
        // home list and the chooser show the same rows.
        server.answer("dishes/queryHistoryComboFoodByDate", COMBOS);
        server.answer("dishes/queryComboFoodBySchId", COMBOS);
        server.answer("dishes/publishComboFood", "{}");
        // Enters the canteen through its office tile, keyed by the permission string and captioned
        // 膳食管理.
        Activity home = OfficeTest.touchTile("dishes:addFood", "膳食管理");
        assertTrue(texts(onScreen(home, R.id.data_list_view, 2, 0)).contains("红烧肉套餐"));

        touch(home.findViewById(R.id.tv_send_cookbook));
        // follow returns the activity that the previous touch started from the given host.
        Activity send = follow(home);
        touch(send.findViewById(R.id.commit_btn));
        // Submitting with no set meal chosen must only warn and send nothing.
        assertEquals("请选择菜品", ShadowToast.getTextOfLatestToast());
        assertEquals("the set-meal chooser says what it is", "选择菜品 |", texts(send.findViewById(R.id.choose_food_layout)));
        touch(send.findViewById(R.id.choose_food_layout));
        Activity choose = follow(send);
        View first = onScreen(choose, R.id.data_list_view, 2, 0);
        assertTrue(texts(first), texts(first).contains("￥12 | 红烧肉套餐 | 荤"));
        touch(first.findViewById(R.id.choose_state_image));
        touch(onScreen(choose, R.id.data_list_view, 2, 1).findViewById(R.id.choose_state_image));
        touch(choose.findViewById(R.id.commit_btn));
        // Robolectric does not deliver results between activities by itself, so the chooser's
        // result intent is fed to the publishing screen as an OK result for the chooser's intent.
        shadowOf(send).receiveResult(choose.getIntent(), Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        // The chosen row's texts are joined with " | " in view order, so this checks both the
        // wording and the layout order of name, price, type and quota.
        assertEquals("name first, the quota captioned and filled in", "红烧肉套餐 | ￥12 | 荤 | 限量： | 30 |", texts(onScreen(send, R.id.choosed_food_list_view, 2, 0)));
        touch(send.findViewById(R.id.commit_btn));
        // Publishing is asynchronous, so the test waits until the screen finishes before reading
        // the recorded request.
        await(send, send::isFinishing);
        JsonObject sent = server.last("dishes/publishComboFood").json();
        assertEquals("k1,k2", sent.get("comboFoodIds").getAsString());
        // Quotas follow the order of comboFoodIds: k1 keeps its maxStuNum of 30, and k2, which has
        // none, is sent as 0.
        assertEquals("30,0", sent.get("nums").getAsString());
        assertEquals("sch1001", sent.get("schId").getAsString());
    }

    @Test
    public void addsADishWithItsUploadedPhoto() throws Exception {
        server.answer("dishes/queryHistoryComboFoodByDate", "[]");
        server.answer("dishes/queryComboFoodBySchId", "[]");
        server.answer("dishes/queryFoodBySchId", "[]");
        // A single food type is offered so that the type chooser has exactly one row to pick, 荤菜.
        server.answer("dishes/queryFoodTypeBySchId", "[{\"id\":\"ft1\",\"name\":\"荤菜\"}]");
        server.answer("dishes/createFood", "{}");
        Activity home = OfficeTest.touchTile("dishes:addFood", "膳食管理");
        assertEquals("the cookbook row says what it is", "菜谱管理 |", texts(home.findViewById(R.id.cookbook_layout)));
        touch(home.findViewById(R.id.cookbook_layout));
        // The cookbook screen hosts fragments, so it is cast to FragmentActivity to reach its
        // fragment manager.
        androidx.fragment.app.FragmentActivity cookbook = (androidx.fragment.app.FragmentActivity) follow(home);
        // The tab layout's first child holds the tab views; the tab captioned 单菜管理 is found among
        // them and touched.
        touch(OfficeTest.shownRow(cookbook, (ViewGroup) ((ViewGroup) cookbook.findViewById(R.id.tl4)).getChildAt(0), "单菜管理"));
        settle(cookbook.findViewById(R.id.vp));   // frames slide the page in
        // A one-element array lets the lambda below store the fragment it finds, since a lambda
        // can only capture effectively final locals.
        FoodFragment[] tab = new FoodFragment[1];
        // Several fragments can be attached to the pager at once, so the test polls until a
        // FoodFragment whose view is actually shown exists.
        await(cookbook, () -> {
            for (androidx.fragment.app.Fragment f : cookbook.getSupportFragmentManager().getFragments())
                if (f instanceof FoodFragment && f.getView() != null && f.getView().isShown()) tab[0] = (FoodFragment) f;
            return tab[0] != null;
        });
        touch(tab[0].getView().findViewById(R.id.to_add_btn));
        FoodAddActivity add = (FoodAddActivity) follow(cookbook);
        // The screen asks for the upload token as it opens; a photo picked before it is stored fails.
        await(add, () -> !"unableToken".equals(SharedpreferencesUtil.getInstance(add).getValue("token", "unableToken")));
        File photo = photo(add, "dish.png");
        touchAndPick(add.findViewById(R.id.choose_photo_btn), photo);
        // The upload's result is only visible in a private field, so reflection reads
        // comboFoodImageUrl, and the test waits until the field is non-null.
        Field url = FoodAddActivity.class.getDeclaredField("comboFoodImageUrl");
        url.setAccessible(true);
        await(add, () -> {
            try {
                return url.get(add) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        // getNextStartedActivity removes one started intent per call, so this loop empties the
        // queue of intents started so far. Only what the next touch starts is left for follow.
        while (shadowOf(add).getNextStartedActivity() != null) { }
        TextView type = add.findViewById(R.id.type_text);
        // The type field starts empty and shows only its hint until a type is chosen.
        assertEquals("请选择类型", "" + type.getHint());
        touch(add.findViewById(R.id.choose_food_type_layout));
        Activity types = follow(add);
        touchRow(OfficeTest.shownRow(types, types.findViewById(R.id.data_list_view), "荤菜"));
        // The type chooser confirms with the right button of its top bar, not a commit button.
        touch(types.findViewById(R.id.top_bar).findViewById(R.id.header_right_btn));
        shadowOf(add).receiveResult(types.getIntent(), Activity.RESULT_OK, shadowOf(types).getResultIntent());
        ((EditText) add.findViewById(R.id.title_text)).setText("红烧肉");
        ((EditText) add.findViewById(R.id.price_text)).setText("12");
        touch(add.findViewById(R.id.commit_btn));
        await(add, add::isFinishing);
        JsonObject sent = server.last("dishes/createFood").json();
        String image = sent.get("imgs").getAsString();
        // The uploaded image URL is the server base followed by a name built from the platform,
        // the school id sch1001 and the original extension.
        assertTrue(image, image.startsWith(server.url() + "Recipe_Android_sch1001_") && image.endsWith(".png"));
        // Stripping the server base from the URL leaves the upload key, and the stored bytes must
        // equal the picked photo byte for byte.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), upload.file(image.substring(server.url().length())));
        // name, price and ftype are joined with spaces so one assertion checks all three; ftype
        // carries the chosen type's name, not its id.
        assertEquals("红烧肉 12 荤菜", sent.get("name").getAsString() + " " + sent.get("price").getAsString() + " " + sent.get("ftype").getAsString());
    }

    /** From the canteen home: the cookbook, its 套餐管理 tab, then 添加 opens the set-meal form. */
    static Activity openSetMealForm(Activity home) {
        // Precondition: home is the canteen home screen, because cookbook_layout is looked up on
        // it.
        touch(home.findViewById(R.id.cookbook_layout));
        androidx.fragment.app.FragmentActivity cookbook = (androidx.fragment.app.FragmentActivity) follow(home);
        touch(OfficeTest.shownRow(cookbook, (ViewGroup) ((ViewGroup) cookbook.findViewById(R.id.tl4)).getChildAt(0), "套餐管理"));
        // The same one-element array trick keeps the found fragment's view across the lambda.
        // Unlike the dish test, no settle is done first; the await alone waits for the page to be
        // shown.
        View[] page = new View[1];
        await(cookbook, () -> {
            for (androidx.fragment.app.Fragment f : cookbook.getSupportFragmentManager().getFragments())
                if (f instanceof com.bravalio.school.fragment.SetMealFragment && f.getView() != null && f.getView().isShown()) page[0] = f.getView();
            return page[0] != null;
        });
        touch(page[0].findViewById(R.id.to_add_btn));
        // Returns the set-meal form that the add button starts, with nothing filled in.
        return follow(cookbook);
    }

    @Test
    public void setMealFormHasOneBarAndWordedChooser() {
        server.answer("dishes/queryHistoryComboFoodByDate", "[]");
        server.answer("dishes/queryComboFoodBySchId", "[]");
        server.answer("dishes/queryFoodBySchId", "[{\"id\":\"f2\",\"name\":\"红烧鸡腿\",\"price\":\"6.5\",\"types\":\"荤菜\"}]");
        Activity home = OfficeTest.touchTile("dishes:addFood", "膳食管理");
        Activity add = openSetMealForm(home);
        // The content frame's first child is the form's own root layout, whose first child must be
        // the top bar.
        ViewGroup root = (ViewGroup) ((ViewGroup) add.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("one bar on top", R.id.top_bar, root.getChildAt(0).getId());
        // A null header_title means the form carries no second, older header inside its layout.
        assertTrue(add.findViewById(R.id.header_title) == null);
        assertEquals("选择菜品 |", texts(add.findViewById(R.id.choose_food_layout)));

        // Three dishes a row: each shows its price, name and type, a line each.
        touch(add.findViewById(R.id.choose_food_layout));
        Activity choose = follow(add);
        // Here the chooser lists the single dish answered by queryFoodBySchId, at index 0.
        View dish = onScreen(choose, R.id.data_list_view, 1, 0);
        assertEquals("￥6.5 | 红烧鸡腿 | 荤菜 |", texts(dish));
        for (int id : new int[] {R.id.food_price_text, R.id.food_title_text, R.id.food_type_text}) {
            TextView t = dish.findViewById(id);
            // Text width from the paint must fit in the view's width minus its total left and
            // right padding, so the price, name or type is not clipped on one line.
            assertTrue(t.getText() + " has room", t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight() >= t.getPaint().measureText(t.getText().toString()));
        }
    }

    @Test
    public void canteenASaveTheServerRefusesKeepsTheFormForAnotherTry() {
        server.answer("dishes/queryHistoryComboFoodByDate", COMBOS);
        server.answer("dishes/queryComboFoodBySchId", COMBOS);
        server.answer("dishes/queryFoodBySchId", "[{\"id\":\"f2\",\"name\":\"红烧鸡腿\",\"price\":\"6.5\",\"types\":\"荤菜\"}]");
        // The two failures differ: publishing gets an HTTP 500, while creating a set meal gets an
        // answer with code 0 and a message but a null body.
        server.answerStatus("dishes/publishComboFood", 500);
        server.answer("dishes/createComboFood", 0, "套餐名称已存在", "null");
        Activity home = OfficeTest.touchTile("dishes:addFood", "膳食管理");

        // The cookbook's publish fails on the server: the screen says so and keeps the chosen set meal.
        touch(home.findViewById(R.id.tv_send_cookbook));
        Activity send = follow(home);
        touch(send.findViewById(R.id.choose_food_layout));
        Activity combos = follow(send);
        touch(onScreen(combos, R.id.data_list_view, 2, 0).findViewById(R.id.choose_state_image));
        touch(combos.findViewById(R.id.commit_btn));
        shadowOf(send).receiveResult(combos.getIntent(), Activity.RESULT_OK, shadowOf(combos).getResultIntent());
        touch(send.findViewById(R.id.commit_btn));
        // Both conditions are needed: the request may be recorded before the failure toast
        // appears, and an earlier toast alone would not prove this request failed.
        await(send, () -> server.count("dishes/publishComboFood") > 0 && "发布失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(send.isFinishing());
        // After the failure the chosen set meal stays in the list, so the user can publish again
        // without choosing anew.
        assertTrue(texts(onScreen(send, R.id.choosed_food_list_view, 1, 0)).startsWith("红烧肉套餐 |"));

        // A set meal the server refuses: the form stays filled in, and the next try goes through.
        Activity add = openSetMealForm(home);
        touch(add.findViewById(R.id.choose_food_layout));
        Activity dishes = follow(add);
        touch(onScreen(dishes, R.id.data_list_view, 1, 0).findViewById(R.id.choose_state_image));
        touch(dishes.findViewById(R.id.commit_btn));
        shadowOf(add).receiveResult(dishes.getIntent(), Activity.RESULT_OK, shadowOf(dishes).getResultIntent());
        ((EditText) add.findViewById(R.id.title_text)).setText("鸡腿套餐");
        ((EditText) add.findViewById(R.id.price_text)).setText("10");
        touch(add.findViewById(R.id.commit_btn));
        // The refused answer must show 创建失败 and keep the form open with its title, price and
        // chosen dish.
        await(add, () -> server.count("dishes/createComboFood") > 0 && "创建失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        // Replaces the refusal with a plain answer, so pressing submit again on the untouched form
        // must finish the screen.
        server.answer("dishes/createComboFood", "null");
        touch(add.findViewById(R.id.commit_btn));
        await(add, add::isFinishing);
        JsonObject sent = server.last("dishes/createComboFood").json();
        assertEquals("鸡腿套餐 10", sent.get("name").getAsString() + " " + sent.get("price").getAsString());
        // foods is checked only by its start, so the dish name leads whatever else the form
        // appends.
        assertTrue(sent.get("foods").getAsString().startsWith("红烧鸡腿"));
    }

    /** What a pull on a SwipeRefreshLayout does: its listener runs. */
    static void pull(View layout) {
        try {
            // The refresh listener is held in SwipeRefreshLayout's private mListener field, so
            // reflection reads it instead of simulating a drag.
            java.lang.reflect.Field f = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A missing field or refused access is rethrown as an AssertionError so the test fails
            // instead of silently skipping the refresh.
            throw new AssertionError(e);
        }
    }

    @Test
    public void statisticsOfSetMealsAndDishes() {
        // One history row with orderStuNum 7 and maxStuNum 30 checks that the limit and the booked
        // count are each shown beside their captions.
        server.answer("dishes/queryHistoryComboFoodByDate", "[{\"name\":\"素菜套餐\",\"meatTitle\":\"素\",\"foods\":\"青菜,豆腐\",\"orderStuNum\":7,\"maxStuNum\":30}]");
        server.answer("dishes/queryStatisFoodByDate", "[{\"name\":\"青菜\",\"types\":\"素菜\",\"orderStuNum\":40},"
                + "{\"name\":\"鸡腿\",\"types\":\"荤菜\",\"orderStuNum\":25}]");
        server.answer("dishes/queryStatisComboFoodByDate", "[{\"name\":\"素菜套餐\",\"meatTitle\":\"素\",\"foods\":\"青菜,豆腐\",\"orderStuNum\":7}]");
        Activity home = OfficeTest.touchTile("dishes:addFood", "膳食管理");
        // Each row reads name first, each count beside its caption.
        touch(home.findViewById(R.id.history_btn));
        // The history screen's list must show exactly one row, whose texts read name, type, foods,
        // the limit as 限量:30, then 已订 and 7.
        assertEquals("素菜套餐 | 素 | 青菜,豆腐 | 限量:30 | 已订 | 7 |", texts(item(rows(follow(home), R.id.rv, 1), 0)));
        touch(home.findViewById(R.id.statistics_btn));
        Activity stats = follow(home);
        // The left tab is refreshed by firing its listener, then must list both dishes answered by
        // queryStatisFoodByDate.
        pull(stats.findViewById(R.id.refresh_layout));
        RecyclerView left = rows(stats, R.id.rv, 2);
        assertEquals("青菜 | 素菜 | 已订 | 40 |", texts(item(left, 0)));
        assertTrue(texts(item(left, 1)).contains("鸡腿"));
        touch(stats.findViewById(R.id.rb_right));
        OfficeTest.frames();
        // After rb_right switches tabs and frames run, the last fragment in the manager is taken
        // as the newly shown set-meal tab.
        java.util.List<androidx.fragment.app.Fragment> tabs =
                ((androidx.fragment.app.FragmentActivity) stats).getSupportFragmentManager().getFragments();
        View tab = tabs.get(tabs.size() - 1).getView();
        pull(tab.findViewById(R.id.refresh_layout));
        RecyclerView right = tab.findViewById(R.id.rv);
        await(stats, () -> OfficeTest.count(right) == 1);
        assertEquals("素菜套餐 | 素 | 青菜,豆腐 | 已订 | 7 |", texts(item(right, 0)));
        JsonObject asked = server.last("dishes/queryStatisComboFoodByDate").json();
        // Both tabs must ask for the same start of range, so switching tabs does not reset the
        // chosen period.
        assertEquals(asked.get("beginTime"), server.last("dishes/queryStatisFoodByDate").json().get("beginTime"));

        // This month's range keeps the tab and reaches the next query.
        touch(stats.findViewById(R.id.rb_month));
        // Touching the month range must not switch the tab back to the left one.
        assertTrue(((android.widget.RadioButton) stats.findViewById(R.id.rb_right)).isChecked());
        pull(tab.findViewById(R.id.refresh_layout));
        // Joda's withDayOfMonth(1) moves today to the first of its month, formatted as
        // year-month-day, which is the beginTime the month range must send.
        String first = new org.joda.time.DateTime().withDayOfMonth(1).toString("yyyy-MM-dd");
        await(stats, () -> first.equals(server.last("dishes/queryStatisComboFoodByDate").json().get("beginTime").getAsString()));
        assertEquals(View.VISIBLE, tab.getVisibility());
    }

    @Test
    public void canteenStatisticsLoadAsTheyOpenAndForEachRangeTouched() {
        server.answer("dishes/queryHistoryComboFoodByDate", "[]");
        server.answer("dishes/queryStatisFoodByDate", "[{\"name\":\"青菜\",\"types\":\"素菜\",\"orderStuNum\":40}]");
        server.answer("dishes/queryStatisComboFoodByDate", "[{\"name\":\"素菜套餐\",\"meatTitle\":\"素\",\"foods\":\"青菜,豆腐\",\"orderStuNum\":7}]");
        Activity home = OfficeTest.touchTile("dishes:addFood", "膳食管理");
        touch(home.findViewById(R.id.statistics_btn));
        Activity stats = follow(home);
        // The dish statistics must load as the screen opens, without any pull.
        assertEquals("青菜 | 素菜 | 已订 | 40 |", texts(item(rows(stats, R.id.rv, 1), 0)));
        // Records how many dish queries were made so far, so the await can demand exactly one more
        // for the week range.
        int dishes = server.count("dishes/queryStatisFoodByDate");
        touch(stats.findViewById(R.id.rb_week));
        // In Joda, withDayOfWeek(1) is Monday of the current ISO week, which is the start the week
        // range must send.
        String monday = new org.joda.time.DateTime().withDayOfWeek(1).toString("yyyy-MM-dd");
        await(stats, () -> server.count("dishes/queryStatisFoodByDate") == dishes + 1
                && monday.equals(server.last("dishes/queryStatisFoodByDate").json().get("beginTime").getAsString()));

        // On the set-meal tab, the month range must trigger exactly one new set-meal query
        // starting on the first of the month.
        touch(stats.findViewById(R.id.rb_right));
        OfficeTest.frames();
        java.util.List<androidx.fragment.app.Fragment> tabs =
                ((androidx.fragment.app.FragmentActivity) stats).getSupportFragmentManager().getFragments();
        RecyclerView right = tabs.get(tabs.size() - 1).getView().findViewById(R.id.rv);
        await(stats, () -> OfficeTest.count(right) == 1);
        int combos = server.count("dishes/queryStatisComboFoodByDate");
        touch(stats.findViewById(R.id.rb_month));
        String first = new org.joda.time.DateTime().withDayOfMonth(1).toString("yyyy-MM-dd");
        await(stats, () -> server.count("dishes/queryStatisComboFoodByDate") == combos + 1
                && first.equals(server.last("dishes/queryStatisComboFoodByDate").json().get("beginTime").getAsString()));
    }

    /** The first shown view under v whose text is t. */
    public static View withText(View v, String t) {
        // A hidden view ends the search on that branch, so text inside hidden parents is never
        // matched.
        if (!v.isShown()) return null;
        // contentEquals compares characters regardless of the CharSequence type, so styled text in
        // a TextView still matches a plain String.
        if (v instanceof TextView && t.contentEquals(((TextView) v).getText())) return v;
        // Depth-first in child order: the loop runs only for ViewGroups, and the first match in
        // any subtree is returned at once.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = withText(((android.view.ViewGroup) v).getChildAt(i), t);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void teacherRemindsStudentsWhoHaveNotLooked() {
        // The first homework has one class with 20 done and 2 not done; the second has no class
        // data, checking that such a row is still listed.
        server.answer("homework/teacher/list", "[{\"id\":\"h1\",\"titleName\":\"语文\",\"content\":\"背诵第三课\","
                + "\"createDate\":\"2030-05-02 16:00:00\",\"senderName\":\"王老师\",\"data\":[{\"classId\":\"c1\","
                + "\"className\":\"1班\",\"doneNums\":20,\"nodoNums\":2}]},{\"id\":\"h2\",\"titleName\":\"数学\","
                + "\"content\":\"练习册P12\",\"createDate\":\"2030-05-01 16:00:00\",\"data\":[]}]");
        // check "0" marks pupils who have not looked at the homework; s2 has looked.
        server.answer("homework/teacher/getInfo", "[{\"stuId\":\"s1\",\"stuName\":\"张三\",\"check\":\"0\",\"doneStatus\":0},"
                + "{\"stuId\":\"s2\",\"stuName\":\"李四\",\"check\":\"1\",\"doneStatus\":0},"
                + "{\"stuId\":\"s3\",\"stuName\":\"王五\",\"check\":\"0\",\"doneStatus\":0}]");
        server.answer("homework/teacher/remind", "\"ok\"");
        loginAs("13800000001", "123456");
        HomeworkHomeActivity home = open(HomeworkHomeActivity.class);
        View first = onScreen(home, R.id.data_list_view, 2, 0);
        String s = texts(first) + texts(onScreen(home, R.id.data_list_view, 2, 1));
        // The first row shows only the time of its createDate, while the second row's date must
        // appear in full.
        assertTrue(s, s.contains("语文 | 16:00 | 背诵第三课 | 1班 | 已完成 | 20 | 未完成 | 2 |") && s.contains("2030-05-01"));

        // A range of one's own: the panel with its two dates opens under the choices.
        touch(home.findViewById(R.id.custom_rb));
        TextView begin = home.findViewById(R.id.beginDate_text);
        assertTrue(begin.isShown());
        assertEquals("开始日期|结束日期", begin.getHint() + "|" + ((TextView) home.findViewById(R.id.endDate_text)).getHint());
        touch(begin);
        // Touching the start date must open the date picker under its tag; the test then types the
        // dates directly instead of using the picker.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(HomeworkHomeActivity.DATEPICKER_TAG) != null);
        begin.setText("2030-5-1");
        ((TextView) home.findViewById(R.id.endDate_text)).setText("2030-5-31");
        touch(home.findViewById(R.id.custom_search_btn));
        // The list query sends its range as request parameters, so endTime is read with param
        // rather than from a JSON body.
        await(home, () -> "2030-5-31".equals(server.last("homework/teacher/list").param("endTime")));

        touchRow(onScreen(home, R.id.data_list_view, 2, 0));
        Activity detail = follow(home);
        assertTrue(shown(detail).contains("背诵第三课"));
        touch(detail.findViewById(R.id.remind_layout));
        Activity remind = follow(detail);
        // Waits for the remind list to show all three pupils before reading the counts row.
        rows(remind, R.id.data_list_view, 3);
        // The counts row is the parent of the remind-all button, and its texts read each count
        // after its caption.
        assertEquals("已完成： | 20 | 未完成： | 2 | 一键提醒 |", texts((View) remind.findViewById(R.id.all_remind_btn).getParent()));
        // The pupil query goes out for the class of the homework row that was opened.
        assertEquals("c1", server.last("homework/teacher/getInfo").json().get("classId").getAsString());
        touch(remind.findViewById(R.id.all_remind_btn));
        await(remind, () -> server.count("homework/teacher/remind") > 0);
        JsonObject sent = server.last("homework/teacher/remind").json();
        assertEquals("h1", sent.get("hid").getAsString());
        // Only pupils whose check is "0" are reminded: s1 and s3, joined by commas in list order,
        // while s2 is left out.
        assertEquals("s1,s3", sent.get("stuIds").getAsString());

        // Grading the class: the chosen grade goes out for its pupil, an ungraded one as "A".
        server.answer("homework/teacher/getStuList", "[{\"id\":\"d1\",\"stuName\":\"张三\",\"homeworkGrade\":\"B\"},"
                + "{\"id\":\"d2\",\"stuName\":\"李四\"}]");
        server.answer("homework/teacher/updateGrade", 0, "", "{}");
        touch(detail.findViewById(R.id.score_btn));
        Activity score = follow(detail);
        View pupil = onScreen(score, R.id.data_list_view, 2, 0);
        // The pupil already graded B shows answer1 as checked, so the saved grade is preselected.
        assertTrue(((android.widget.RadioButton) pupil.findViewById(R.id.answer1)).isChecked());
        touch(pupil.findViewById(R.id.answer2));
        touch(score.findViewById(R.id.submit_btn));
        await(score, () -> server.count("homework/teacher/updateGrade") > 0 && "评分成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("c1", server.last("homework/teacher/getStuList").json().get("classId").getAsString());
        // The grades go out in list order: d1 is changed to C by answer2, and d2, which had no
        // grade, is sent as A.
        assertEquals("[{\"homeworkGrade\":\"C\",\"detailId\":\"d1\"},{\"homeworkGrade\":\"A\",\"detailId\":\"d2\"}]",
                server.last("homework/teacher/updateGrade").json().get("datas").toString());
    }

    @Test
    public void homeworkGradesTheServerRefusesAreToldAsAFailure() {
        server.answer("homework/teacher/list", "[{\"id\":\"h1\",\"titleName\":\"语文\",\"content\":\"背诵第三课\","
                + "\"createDate\":\"2030-05-02 16:00:00\",\"data\":[{\"classId\":\"c1\",\"className\":\"1班\"}]}]");
        server.answer("homework/teacher/getStuList", "[{\"id\":\"d1\",\"stuName\":\"张三\",\"homeworkGrade\":\"B\"}]");
        // First the HTTP request itself fails with status 500.
        server.answerStatus("homework/teacher/updateGrade", 500);
        loginAs("13800000001", "123456");
        HomeworkHomeActivity home = open(HomeworkHomeActivity.class);
        touchRow(onScreen(home, R.id.data_list_view, 1, 0));
        Activity detail = follow(home);
        touch(detail.findViewById(R.id.score_btn));
        Activity score = follow(detail);
        onScreen(score, R.id.data_list_view, 1, 0);
        touch(score.findViewById(R.id.submit_btn));
        await(score, () -> server.count("homework/teacher/updateGrade") > 0 && "评分失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed grading the screen must stay open so the teacher can submit again.
        assertTrue(!score.isFinishing());

        // An answer that refuses the grades is a failure too.
        server.answer("homework/teacher/updateGrade", 1, "评分已截止", "null");
        // Clearing the toast stops the earlier 评分失败 from satisfying the wait before the second
        // request's answer arrives.
        ShadowToast.reset();
        touch(score.findViewById(R.id.submit_btn));
        // More than one request is needed because the first failed request is already counted.
        await(score, () -> server.count("homework/teacher/updateGrade") > 1 && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("评分失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teacherSetsHomeworkForAChosenSubjectAndClasses() {
        server.answer("homework/teacher/list", "[]");
        server.answer("homework/teacher/getTitles", "[{\"titleId\":\"t1\",\"titleName\":\"语文\"},{\"titleId\":\"t2\",\"titleName\":\"数学\"}]");
        server.answer("homework/teacher/getClassList", "[{\"id\":\"c1\",\"name\":\"1班\"},{\"id\":\"c2\",\"name\":\"2班\"}]");
        server.answer("homework/teacher/add", "{}");
        loginAs("13800000001", "123456");
        HomeworkHomeActivity home = open(HomeworkHomeActivity.class);
        // The home screen's right header button opens the form for setting homework.
        touch(home.findViewById(R.id.header_right_btn));
        Activity add = follow(home);
        choose(add, add.findViewById(R.id.subject_text), "数学");
        choose(add, add.findViewById(R.id.class_text), "1班", "2班");
        // Classes are fetched for the chosen subject's titleId, so the subject must be chosen
        // before the class chooser can list anything.
        assertEquals("t2", server.last("homework/teacher/getClassList").json().get("tid").getAsString());
        // The two chosen classes are shown joined by a comma beside the chosen subject.
        await(add, () -> shown(add).contains("1班,2班 |") && shown(add).contains("数学 |"));

        ((TextView) add.findViewById(R.id.content_text)).setText("抄写生字");
        touch(add.findViewById(R.id.submit_btn));
        await(add, add::isFinishing);
        JsonObject sent = server.last("homework/teacher/add").json();
        // titleId, titleName, sendTo and content are joined with spaces, so one assertion checks
        // that the ids, not the names, go out for the classes.
        assertEquals("t2 数学 c1,c2 抄写生字", sent.get("titleId").getAsString() + " " + sent.get("titleName").getAsString()
                + " " + sent.get("sendTo").getAsString() + " " + sent.get("content").getAsString());
    }

    @Test
    public void rankingRowsReadAsRowsAndOpenAPupil() {
        server.answer("homework/teacher/list", "[]");
        server.answer("homework/teacher/getTitles", "[{\"titleId\":\"t2\",\"titleName\":\"数学\"}]");
        server.answer("homework/teacher/getClassList", "[{\"id\":\"c1\",\"name\":\"1班\"}]");
        server.answer("homework/teacher/timesRankList", "[{\"stuId\":\"s1\",\"stuName\":\"张三\",\"className\":\"1班\",\"done\":\"11\",\"nodo\":\"2\"}]");
        server.answer("homework/teacher/gradeRankList", "[{\"stuId\":\"s2\",\"stuName\":\"李四\",\"className\":\"1班\","
                + "\"first\":\"5\",\"second\":\"3\",\"third\":\"1\",\"fourth\":\"0\"}]");
        server.answer("homework/teacher/stuCountInfo", "{\"done\":\"20\",\"nodo\":\"3\",\"first\":\"11\",\"second\":\"6\",\"third\":\"2\",\"fourth\":\"1\"}");
        loginAs("13800000001", "123456");
        HomeworkHomeActivity home = open(HomeworkHomeActivity.class);
        touch(home.findViewById(R.id.student_rank_btn));
        Activity rank = follow(home);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) rank.findViewById(R.id.tab_layout)).getChildAt(0);
        // Each pair holds a tab's caption and its expected row text; the row's first two
        // characters are the pupil's name, for example 张三.
        String[][] tabRows = {{"完成次数", "张三 | 1班 | 已完成 | 11 | 未完成 | 2 |"}, {"评分等级", "李四 | 1班 | A | 5 | B | 3 | C | 1 | D | 0 |"}};
        Class<?>[] pages = {HomeworkDoneRankFragment.class, HomeworkGradeRankFragment.class};
        for (int i = 0; i < 2; i++) {
            touch(OfficeTest.shownRow(rank, tabs, tabRows[i][0]));
            // Lets the pager finish sliding so StaffLeaveTest.page finds the fragment of the
            // touched tab.
            settle(rank.findViewById(R.id.container_vp));
            View page = StaffLeaveTest.page(rank, pages[i]);
            choose(rank, page.findViewById(R.id.choose_subject_layout), "数学");
            choose(rank, page.findViewById(R.id.choose_class_layout), "1班");
            // The row is located by the pupil's name and its full text is compared next.
            View row = OfficeTest.shownRow(rank, page.findViewById(R.id.data_list_view), tabRows[i][1].substring(0, 2));
            assertEquals(tabRows[i][1], texts(row));
            touchRow(row);
            Activity detail = follow(rank);
            assertEquals(HomeworkRankCountDetailActivity.class, detail.getClass());
            assertTrue(shown(detail).contains(tabRows[i][1].substring(0, 2)));
            // The pupil's detail reads in order: the range with its hints and 查询, the captioned counts, the two choices, the list.
            onScreen(detail, R.id.data_list_view, 4, 3);
            TextView begin = detail.findViewById(R.id.beginDate_text), end = detail.findViewById(R.id.endDate_text);
            assertEquals("开始日期|结束日期", begin.getHint() + "|" + end.getHint());
            // The counts come from stuCountInfo: done 20 and nodo 3 beside their captions, and A
            // beside first's 11. The dates shown in the range fields lead the line.
            String order = begin.getText() + " | 至 | " + end.getText() + " | 查询 | 已完成 | 20 | 未完成 | 3 | 按时间统计 | 按用时统计 | A | 11 |";
            assertTrue(shown(detail), shown(detail).contains(order));
            touch(detail.findViewById(R.id.done_layout));
            // Only the class of the started activity is checked, through the raw started intent
            // rather than follow.
            assertEquals(HomeworkRankTypeListActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPhotoTakenOffTheHomeworkStaysOnThePhoneAndARefusedPublishIsToldAsAFailure() throws Exception {
        server.answer("homework/teacher/list", "[]");
        server.answer("homework/teacher/getTitles", "[{\"titleId\":\"t1\",\"titleName\":\"语文\"}]");
        server.answer("homework/teacher/getClassList", "[{\"id\":\"c1\",\"name\":\"1班\"}]");
        // Publishing homework gets an HTTP 500, so the form must stay open and show a failure.
        server.answerStatus("homework/teacher/add", 500);
        loginAs("13800000001", "123456");
        HomeworkHomeActivity home = open(HomeworkHomeActivity.class);
        touch(home.findViewById(R.id.header_right_btn));
        Activity add = follow(home);
        choose(add, add.findViewById(R.id.subject_text), "语文");
        choose(add, add.findViewById(R.id.class_text), "1班");
        File a = photo(add, "a.png"), b = photo(add, "b.png");
        // With no photos the grid holds one cell, whose add button opens the picker.
        touch(onScreen(add, R.id.choose_image_gv, 1, 0).findViewById(R.id.add_IB));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("photos", new ArrayList<>(Arrays.asList(a.getPath(), b.getPath()))));
        // With two photos the grid shows three cells; deleting the first removes photo a from the
        // list only.
        touch(onScreen(add, R.id.choose_image_gv, 3, 0).findViewById(R.id.delete_IV));
        assertTrue("the photo stays on the phone", a.exists());
        touch(onScreen(add, R.id.choose_image_gv, 2, 0).findViewById(R.id.add_IB));
        Bundle preview = shadowOf(add).getNextStartedActivity().getExtras();
        // Touching the remaining photo's cell opens a preview whose photos list at the given
        // position is photo b.
        assertEquals("the photo left is the one previewed", b.getPath(),
                ((List<PhotoModel>) preview.getSerializable("photos")).get(preview.getInt("position")).getOriginalPath());

        ((TextView) add.findViewById(R.id.content_text)).setText("抄写生字");
        // Snapshot of the count, so the wait below demands a new request before accepting the
        // toast.
        int asked = server.count("homework/teacher/add");
        touch(add.findViewById(R.id.submit_btn));
        await(add, () -> server.count("homework/teacher/add") > asked && "发布失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void homeworkStatisticsTheServerRefusesOfferARetry() {
        server.answer("homework/teacher/list", "[]");
        server.answerStatus("homework/teacher/typeCount", 500);
        server.answerStatus("homework/teacher/typeCountInfo", 500);
        loginAs("13800000001", "123456");
        HomeworkHomeActivity home = open(HomeworkHomeActivity.class);
        touch(home.findViewById(R.id.statistics_btn));
        Activity stats = follow(home);
        TextView retry = stats.findViewById(R.id.refresh_btn);
        // Both statistics queries fail, so the screen must show an enabled retry button instead of
        // a list.
        await(stats, () -> retry.isShown() && retry.isEnabled());

        // Only typeCount is made to succeed; typeCountInfo still fails, so the subject screen
        // opened next must offer its own retry.
        server.answer("homework/teacher/typeCount", "[{\"titleId\":\"t1\",\"titleName\":\"语文\",\"classId\":\"c1\",\"className\":\"1班\",\"count\":\"3\"}]");
        touch(retry);
        touchRow(OfficeTest.shownRow(stats, stats.findViewById(R.id.data_list_view), "1班"));
        Activity subject = follow(stats);
        TextView again = subject.findViewById(R.id.refresh_btn);
        await(subject, () -> again.isShown() && again.isEnabled());
    }

    @Test
    public void anEmptySearchShowsTheWholeRankingAndAPupilWithoutCountsStillOpensAList() {
        server.answer("homework/teacher/list", "[]");
        server.answer("homework/teacher/getTitles", "[{\"titleId\":\"t2\",\"titleName\":\"数学\"}]");
        server.answer("homework/teacher/getClassList", "[{\"id\":\"c1\",\"name\":\"1班\"}]");
        server.answer("homework/teacher/timesRankList", "[{\"stuId\":\"s1\",\"stuName\":\"张三\",\"className\":\"1班\",\"done\":\"11\",\"nodo\":\"2\"}]");
        server.answerStatus("homework/teacher/stuCountInfo", 500);
        loginAs("13800000001", "123456");
        HomeworkHomeActivity home = open(HomeworkHomeActivity.class);
        touch(home.findViewById(R.id.student_rank_btn));
        Activity rank = follow(home);
        settle(rank.findViewById(R.id.container_vp));
        View page = StaffLeaveTest.page(rank, HomeworkDoneRankFragment.class);
        choose(rank, page.findViewById(R.id.choose_subject_layout), "数学");
        choose(rank, page.findViewById(R.id.choose_class_layout), "1班");
        ViewGroup list = page.findViewById(R.id.data_list_view);
        OfficeTest.shownRow(rank, list, "张三");
        EditText search = page.findViewById(R.id.search_title_et);
        // A name fragment and then an empty key: each must send a new rank query whose searchText
        // equals the key, the empty one included.
        for (String key : new String[] {"张", ""}) {
            int asked = server.count("homework/teacher/timesRankList");
            search.setText(key);
            touch(page.findViewById(R.id.search_btn));
            await(rank, () -> server.count("homework/teacher/timesRankList") > asked);
            assertEquals(key, server.last("homework/teacher/timesRankList").param("searchText"));
        }

        int counted = server.count("homework/teacher/stuCountInfo");
        touchRow(OfficeTest.shownRow(rank, list, "张三"));
        Activity detail = follow(rank);
        // stuCountInfo answers 500, yet the detail must ask for it and still open the list behind
        // done_layout.
        await(detail, () -> server.count("homework/teacher/stuCountInfo") > counted);
        touch(detail.findViewById(R.id.done_layout));
        assertEquals(HomeworkRankTypeListActivity.class, follow(detail).getClass());
    }

    @Test
    public void homeworkChoosersHandBackOnlyWhatIsTicked() {
        server.answer("homework/teacher/list", "[]");
        server.answer("homework/teacher/getTitles", "[{\"titleId\":\"t2\",\"titleName\":\"数学\"}]");
        server.answer("homework/teacher/getClassList", "[{\"id\":\"c1\",\"name\":\"1班\"}]");
        loginAs("13800000001", "123456");
        HomeworkHomeActivity home = open(HomeworkHomeActivity.class);
        touch(home.findViewById(R.id.student_rank_btn));
        Activity rank = follow(home);
        settle(rank.findViewById(R.id.container_vp));
        View page = StaffLeaveTest.page(rank, HomeworkDoneRankFragment.class);
        touch(page.findViewById(R.id.choose_subject_layout));
        Activity subjects = follow(rank);
        touch(subjects.findViewById(R.id.header_right_btn));
        // Confirming with nothing ticked must warn and keep the chooser open.
        assertEquals("请选择科目", ShadowToast.getTextOfLatestToast());
        assertFalse("no subject is handed back", subjects.isFinishing());
        // A cancelled result with no data imitates leaving the chooser with back.
        shadowOf(rank).receiveResult(subjects.getIntent(), Activity.RESULT_CANCELED, null);   // back

        choose(rank, page.findViewById(R.id.choose_subject_layout), "数学");
        int asked = server.count("homework/teacher/timesRankList");
        // Touching 1班 twice ticks it and unticks it again, so nothing is chosen.
        choose(rank, page.findViewById(R.id.choose_class_layout), "1班", "1班");
        OfficeTest.frames();
        assertEquals("a class ticked and unticked is not chosen", "", ((TextView) page.findViewById(R.id.class_text)).getText().toString());
        // With no class chosen, no rank query may go out.
        assertEquals(asked, server.count("homework/teacher/timesRankList"));
    }

    /** Touches field, picks the named rows in the chooser it opens, touches its 确定 and hands the choice back to host. */
    static void choose(Activity host, View field, String... rows) {
        // The field's touch must start the chooser, which follow then returns.
        touch(field);
        Activity chooser = follow(host);
        // Rows are touched in the order given, so a repeated name toggles that row twice.
        for (String row : rows) touchRow(OfficeTest.shownRow(chooser, chooser.findViewById(R.id.data_list_view), row));
        touch(chooser.findViewById(R.id.header_right_btn));
        // The chooser's result intent is handed back by hand as an OK result for the chooser's
        // intent, since Robolectric does not deliver it.
        shadowOf(host).receiveResult(chooser.getIntent(), Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
    }
}
