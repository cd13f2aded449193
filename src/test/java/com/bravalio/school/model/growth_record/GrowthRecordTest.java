/*
 * Robolectric UI tests for the growth record screens. Each test queues canned answers on the
 * shared fake server, touches the 成长档案 tile, moves page to page by touching views and following
 * the activity each touch starts, and then checks the JSON the app posted. The helpers
 * openGrowthTile, openPupil and openBatchPage chain that navigation, so a test only sets up the
 * answers for its own page. pickTerm turns a picker wheel one step, centre and apart compare drawn
 * colours, and find and withText search a view tree. Every answer must be queued before the touch
 * that sends its request, and a later answer for the same path replaces the earlier one.
 */
package com.bravalio.school.model.growth_record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.model.growth_record.ui.ActionGrowthActivity;
import com.bravalio.school.office.OfficeTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A class's growth records from the home tile 成长档案. */
@Config(qualifiers = "w411dp-h891dp-mdpi")
public class GrowthRecordTest extends AppTestBase {
    /**
     * Two classes. The home lists the first one by default, which is why several tests expect c301
     * in the requests that follow.
     */
    static final String CLASSES = "[{\"classId\":\"c301\",\"name\":\"三年级1班\"},{\"classId\":\"c302\",\"name\":\"三年级2班\"}]";
    /**
     * myStatus "1" is expected to read 已填写 beside the pupil and "0" to read 未填写.
     */
    static final String PUPILS = "[{\"stuId\":\"s1\",\"stuName\":\"张小明\",\"myStatus\":\"1\"},"
            + "{\"stuId\":\"s2\",\"stuName\":\"李小红\",\"myStatus\":\"0\"}]";

    /** From the growth home, opens the batch health fill, expands the head and touches the item that opens its batch page. */
    static Activity openBatchPage(ActionGrowthActivity growth, String head, String item) {
        // tv_edit on the growth home opens the batch fill page, which has one tile per section.
        touch(growth.findViewById(R.id.tv_edit));
        Activity fill = follow(growth);
        touch(fill.findViewById(R.id.rl_healthy));
        Activity healthUp = follow(fill);
        RecyclerView subjects = healthUp.findViewById(R.id.rv);
        // The first touch expands the head row, which shows its items. The second touch opens the
        // item, and the activity that item starts is returned.
        touch(OfficeTest.shownRow(healthUp, subjects, head));
        touch(OfficeTest.shownRow(healthUp, subjects, item));
        return follow(healthUp);
    }

    /** Touches a pupil's row and opens the pupil's page once its modules show (the loading tip stands in their place till then). */
    static Activity openPupil(ActionGrowthActivity growth, String name) {
        touch(OfficeTest.shownRow(growth, growth.findViewById(R.id.rv), name));
        Activity stuHome = follow(growth);
        // Callers touch the section tiles right after this returns, so the wait keeps them from
        // touching views that are still hidden behind the loading tip.
        waitUntil(() -> stuHome.findViewById(R.id.rl_healthy).isShown());
        return stuHome;
    }

    /**
     * Queues the class list and the pupil list before the tile is touched, because the home
     * requests the classes and then the first class's pupils as soon as it starts. Waiting for the
     * second pupil's name means both answers have arrived and the list is drawn.
     */
    public static ActionGrowthActivity openGrowthTile() {
        server.answer("growth/getMyClassList", CLASSES);
        server.answer("growth/getStuList", PUPILS);
        ActionGrowthActivity growth = (ActionGrowthActivity) OfficeTest.touchTile("", "成长档案");
        View root = growth.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("李小红"));
        return growth;
    }

    @Test
    public void teacherGradesTheFirstClassInBatch() {
        ActionGrowthActivity growth = openGrowthTile();
        String shown = texts(growth.getWindow().getDecorView());
        // The shown text pairs each pupil with a status that comes from myStatus in PUPILS.
        assertTrue(shown, shown.contains("张小明 | 已填写") && shown.contains("李小红 | 未填写"));
        // The pupils request carries the first class's id, so the default class is the first one
        // in the list.
        assertEquals("c301", server.last("growth/getStuList").json().get("classId").getAsString());

        // One head with one item. Its valType "3" makes it a graded item, filled in with the 优/良
        // style buttons.
        server.answer("growth/setting/subject/getHealthySubjectList", "[{\"id\":\"h1\",\"name\":\"体质健康\","
                + "\"valType\":\"0\",\"subjects\":[{\"id\":\"h11\",\"name\":\"体能\",\"valType\":\"3\",\"grade\":\"\"}]}]");
        // The first pupil has an empty id, so there is no earlier record. The second pupil has
        // record r2 with a stored grade.
        server.answer("growth/value/getStuListByHealthy", "[{\"id\":\"\",\"stuId\":\"s1\",\"stuName\":\"张小明\",\"score\":\"\"},"
                + "{\"id\":\"r2\",\"stuId\":\"s2\",\"stuName\":\"李小红\",\"score\":\"良\"}]");
        // The save's answer is queued before the page that posts it opens, so the submit finds it
        // waiting.
        server.answer("growth/value/batValueHealthy", 0, "", "null");
        Activity evaluate = openBatchPage(growth, "体质健康", "体能");
        View root = evaluate.getWindow().getDecorView();
        // Both classes get this same answer. Two requests show that a page was built, and its
        // pupils asked for, for the second tab as well as the first.
        waitUntil(() -> server.count("growth/value/getStuListByHealthy") == 2);   // one page per class
        waitUntil(() -> texts(root).contains("三年级2班") && texts(root).contains("体能"));
        OfficeTest.shownRow(evaluate, evaluate.findViewById(R.id.rv), "张小明");   // the page shows a loading tip till its pupils come
        // The class-wide button sets every pupil's row on the page, so both pupils are sent with
        // the same grade.
        touch(evaluate.findViewById(R.id.rb1)); // "优" for the whole class
        touch(evaluate.findViewById(R.id.submit_btn));
        waitUntil(() -> server.count("growth/value/batValueHealthy") > 0);

        // The body is a bare JSON array with one entry per pupil, in list order.
        JsonArray sent = com.google.gson.JsonParser.parseString(server.last("growth/value/batValueHealthy").body).getAsJsonArray();
        assertEquals(2, sent.size());
        JsonObject first = sent.get(0).getAsJsonObject();
        assertEquals("优", first.get("score").getAsString());
        assertEquals("s1", first.get("stuId").getAsString());
        assertEquals("c301", first.get("classId").getAsString());
        assertEquals("h11", first.get("sid").getAsString());
        assertEquals("u2001", first.get("uid").getAsString());
        // An empty stored id is left out of the entry rather than sent as an empty string. A
        // stored id such as r2 is sent back so the server can update that record.
        assertTrue("a pupil without an earlier record goes without id", !first.has("id"));
        assertEquals("r2", sent.get(1).getAsJsonObject().get("id").getAsString());
        waitUntil(() -> "评价成功!".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Star items (valType "1"): a stored score checks that many stars, a class-wide choice sets
     * every row, and a per-row touch overrides one pupil.
     */
    @Test
    public void teacherRatesAClassWithStarsAndOnePupilApart() {
        ActionGrowthActivity growth = openGrowthTile();
        server.answer("growth/setting/subject/getHealthySubjectList", "[{\"id\":\"h1\",\"name\":\"行为习惯\","
                + "\"valType\":\"0\",\"subjects\":[{\"id\":\"h12\",\"name\":\"守纪\",\"valType\":\"1\",\"grade\":\"\"}]}]");
        server.answer("growth/value/getStuListByHealthy", "[{\"id\":\"r1\",\"stuId\":\"s1\",\"stuName\":\"张小明\",\"score\":\"2\"},"
                + "{\"id\":\"\",\"stuId\":\"s2\",\"stuName\":\"李小红\",\"score\":\"\"}]");
        server.answer("growth/value/batValueHealthy", 0, "", "null");
        androidx.fragment.app.FragmentActivity evaluate = (androidx.fragment.app.FragmentActivity) openBatchPage(growth, "行为习惯", "守纪");
        // The batch page holds its class pages as fragments. Both the fragment and its view must
        // exist before the rows can be reached, and index 0 is the first class's page.
        waitUntil(() -> !evaluate.getSupportFragmentManager().getFragments().isEmpty()
                && evaluate.getSupportFragmentManager().getFragments().get(0).getView() != null);
        View page = evaluate.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView pupils = page.findViewById(R.id.rv);
        View first = OfficeTest.shownRow(evaluate, pupils, "张小明");
        assertTrue("a stored 2 shows two stars", ((android.widget.RadioButton) first.findViewById(R.id.rb2)).isChecked());

        touch(page.findViewById(R.id.rb4));                        // 4 stars for the whole class
        // This override must not undo the class-wide 4 on the other row, as the next line checks.
        touch(OfficeTest.shownRow(evaluate, pupils, "李小红").findViewById(R.id.rb5));
        assertTrue(((android.widget.RadioButton) OfficeTest.shownRow(evaluate, pupils, "张小明").findViewById(R.id.rb4)).isChecked());
        touch(page.findViewById(R.id.submit_btn));
        waitUntil(() -> server.count("growth/value/batValueHealthy") > 0);
        JsonArray sent = com.google.gson.JsonParser.parseString(server.last("growth/value/batValueHealthy").body).getAsJsonArray();
        // One packed comparison: the first pupil's 4 with its kept id r1, then the second pupil's
        // 5, the item id h12 as sid, and scoreType "1", which matches the item's valType.
        assertEquals("4|r1|5|h12|1", sent.get(0).getAsJsonObject().get("score").getAsString() + "|"
                + sent.get(0).getAsJsonObject().get("id").getAsString() + "|" + sent.get(1).getAsJsonObject().get("score").getAsString()
                + "|" + sent.get(1).getAsJsonObject().get("sid").getAsString() + "|" + sent.get(1).getAsJsonObject().get("scoreType").getAsString());
    }

    /**
     * Checks that a destroyed and rebuilt class page still knows its class and loads its pupils.
     */
    @Test
    public void aClassPageBuiltAgainAfterTwoPagesAwayListsItsPupilsAndSends() {
        ActionGrowthActivity growth = openGrowthTile();
        // A third class is queued after the home has loaded. The tab count only reaches 3 if the
        // batch page asks for the class list again on its own.
        server.answer("growth/getMyClassList", CLASSES.replace("]", ",{\"classId\":\"c303\",\"name\":\"三年级3班\"}]"));
        server.answer("growth/setting/subject/getHealthySubjectList", "[{\"id\":\"h1\",\"name\":\"体质健康\","
                + "\"valType\":\"0\",\"subjects\":[{\"id\":\"h11\",\"name\":\"体能\",\"valType\":\"3\",\"grade\":\"\"}]}]");
        // A single answer serves every class page, so each page lists the same one pupil.
        server.answer("growth/value/getStuListByHealthy", "[{\"id\":\"\",\"stuId\":\"s1\",\"stuName\":\"张小明\",\"score\":\"\"}]");
        server.answer("growth/value/batValueHealthy", 0, "", "null");
        androidx.fragment.app.FragmentActivity evaluate = (androidx.fragment.app.FragmentActivity) openBatchPage(growth, "体质健康", "体能");
        com.flyco.tablayout.SlidingTabLayout tabs = evaluate.findViewById(R.id.tab_layout);
        // Waits for all three tabs and for the first page's view, so the pupil row below can be
        // found.
        waitUntil(() -> tabs.getTabCount() == 3 && evaluate.getSupportFragmentManager().getFragments().get(0).getView() != null);
        androidx.fragment.app.Fragment first = evaluate.getSupportFragmentManager().getFragments().get(0);
        OfficeTest.shownRow(evaluate, first.getView().findViewById(R.id.rv), "张小明");
        androidx.viewpager.widget.ViewPager pager = evaluate.findViewById(R.id.viewpager);
        // Page 0 is two tabs away from page 2. With the pager's default of one page kept on each
        // side, page 0's view gets destroyed.
        touch(tabs.getTitleView(2));                                   // the third class: as frames pass, the pager slides there
        waitUntil(() -> {                                              // and the scroll's end drops the first page's view
            // Advancing the main looper clock and calling computeScroll steps the pager's scroller
            // the way drawing frames would. Without it the slide never finishes under the test.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            pager.computeScroll();
            return first.getView() == null;
        });
        touch(tabs.getTitleView(0));                                   // and back: it is built again
        settle(pager);
        // The view is fetched again after the rebuild, because the old view is detached and its
        // buttons no longer reach the fragment.
        View page = first.getView();
        OfficeTest.shownRow(evaluate, page.findViewById(R.id.rv), "张小明");
        touch(page.findViewById(R.id.rb1));
        touch(page.findViewById(R.id.submit_btn));
        waitUntil(() -> server.count("growth/value/batValueHealthy") > 0);
        JsonObject sent = com.google.gson.JsonParser.parseString(server.last("growth/value/batValueHealthy").body).getAsJsonArray().get(0).getAsJsonObject();
        // The rebuilt page still sends the first class's id with the grade it was given.
        assertEquals("优|c301", sent.get("score").getAsString() + "|" + sent.get("classId").getAsString());
    }

    /**
     * Native graphics mode gives real pixels, which centre reads to tell the star ratings apart.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void teacherGradesOnePupilsHealthInTheLatestTerm() {
        // Two terms come back, and the page is expected to open on the last one, ct2, as the
        // assertion on ctId shows.
        server.answer("growth/queryTerm", "[{\"id\":\"ct1\",\"termName\":\"上学期\",\"startYear\":\"2029\",\"endYear\":\"2030\"},"
                + "{\"id\":\"ct2\",\"termName\":\"下学期\",\"startYear\":\"2029\",\"endYear\":\"2030\"}]");
        // Three groups. The first is star items with self and teacher ratings, and its third item
        // has no teacher rating. The second is two graded items with empty scores. The third is a
        // summary with an empty score.
        server.answer("growth/value/getHealthByStu", "[{\"id\":\"g1\",\"name\":\"星级评价\",\"childSub\":["
                + "{\"id\":\"x1\",\"name\":\"守纪\",\"self\":\"2\",\"teacher\":\"4\"},"
                + "{\"id\":\"x2\",\"name\":\"礼貌\",\"self\":\"1\",\"teacher\":\"5\"},{\"id\":\"x3\",\"name\":\"卫生\",\"self\":\"3\"}]},"
                + "{\"id\":\"g2\",\"name\":\"等级评价\",\"childSub\":["
                + "{\"id\":\"y1\",\"name\":\"视力\",\"valType\":\"3\",\"score\":\"\"},"
                + "{\"id\":\"y2\",\"name\":\"体能\",\"valType\":\"3\",\"score\":\"\"}]},"
                + "{\"id\":\"g3\",\"name\":\"总评\",\"score\":\"\"}]");
        server.answer("growth/value/valHealthByStu", 0, "", "null");
        ActionGrowthActivity growth = openGrowthTile();
        Activity stuHome = openPupil(growth, "李小红");
        touch(stuHome.findViewById(R.id.rl_healthy));
        Activity healthy = follow(stuHome);
        View root = healthy.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("体能"));
        String shown = texts(root);
        // The term title joins the term name with its years. Empty scores read 暂未填写, both on
        // graded rows and on the summary.
        assertTrue(shown, shown.contains("下学期(2029-2030)学年") && shown.contains("视力 | 暂未填写") && shown.contains("暂未填写"));
        assertEquals("ct2", server.last("growth/value/getHealthByStu").json().get("ctId").getAsString());
        java.util.List<Integer> stars = new java.util.ArrayList<>();   // ratings 2, 4, 1, 5, 3 and none as drawn
        for (String item : new String[]{"守纪", "礼貌", "卫生"}) for (int id : new int[]{R.id.iv_own_star, R.id.iv_teacher_star})
            stars.add(centre(OfficeTest.shownRow(healthy, healthy.findViewById(R.id.rv), item), id));
        // All 15 pairs of the six colours must be far apart, so each star count, and the unrated
        // case, draws a colour of its own.
        for (int i = 0; i < 6; i++) for (int j = i + 1; j < 6; j++) assertTrue("ratings drawn alike: " + stars, apart(stars.get(i), stars.get(j)));

        // 去填写 opens the grading page for the graded group only, which is why two rows are awaited.
        touch(withText(root, "去填写"));
        Activity grade = follow(healthy);
        RecyclerView items = grade.findViewById(R.id.rv);
        waitUntil(() -> items.getChildCount() == 2);
        touch(items.getChildAt(0).findViewById(R.id.rb2));   // 视力 "良"; 体能 left blank
        touch(grade.findViewById(R.id.tv_save));
        waitUntil(() -> server.count("growth/value/valHealthByStu") > 0);

        // The body carries the pupil, term and user, and its data array holds one entry per graded
        // item, in row order.
        JsonObject sent = server.last("growth/value/valHealthByStu").json();
        assertEquals("s2", sent.get("stuId").getAsString());
        assertEquals("李小红", sent.get("stuName").getAsString());
        assertEquals("ct2", sent.get("ctId").getAsString());
        assertEquals("u2001", sent.get("uid").getAsString());
        JsonArray data = sent.getAsJsonArray("data");
        JsonObject first = data.get(0).getAsJsonObject();
        assertEquals("y1", first.get("sid").getAsString());
        assertEquals("视力", first.get("sname").getAsString());
        // scoreType repeats the item's valType "3".
        assertEquals("3", first.get("scoreType").getAsString());
        assertEquals("良", first.get("score").getAsString());
        // A row left blank is sent without a score key rather than with an empty one.
        assertTrue("an ungraded item goes without score", !data.get(1).getAsJsonObject().has("score"));
    }

    /**
     * When a subject has its own grade list, here "A,B,C,D", the grading rows use those labels in
     * place of the default ones.
     */
    @Test
    public void teacherGradesOnePupilsStudyWithTheSubjectsOwnLabels() {
        server.answer("growth/queryTerm", "[{\"id\":\"ct1\",\"termName\":\"上学期\",\"startYear\":\"2029\",\"endYear\":\"2030\",\"tcEdit\":\"1\"}]");
        server.answer("growth/value/getStudyByStu", "[{\"id\":\"m1\",\"name\":\"语文\",\"grade\":\"A,B,C,D\",\"valType\":\"3\",\"childSub\":[]},"
                + "{\"id\":\"m2\",\"name\":\"数学\",\"grade\":\"A,B,C,D\",\"valType\":\"3\",\"childSub\":[]}]");
        server.answer("growth/value/valStudyByStu", 0, "", "null");
        ActionGrowthActivity growth = openGrowthTile();
        Activity stuHome = openPupil(growth, "张小明");
        touch(stuHome.findViewById(R.id.rl_score));
        Activity record = follow(stuHome);
        waitUntil(() -> texts(record.getWindow().getDecorView()).contains("数学"));
        // tv_left on the study record page opens the page for graded subjects.
        touch(record.findViewById(R.id.tv_left));
        Activity left = follow(record);
        RecyclerView items = left.findViewById(R.id.rv);
        // the rows are drawn with the subjects' own labels
        assertEquals("语文 | A | B | C | D |", texts(OfficeTest.onScreen(left, R.id.rv, 2, 0)));
        // rb3 is the third label, so "C" is sent for that subject.
        touch(OfficeTest.onScreen(left, R.id.rv, 2, 1).findViewById(R.id.rb3));   // 数学 "C"; 语文 left blank
        touch(left.findViewById(R.id.submit_btn));
        waitUntil(() -> server.count("growth/value/valStudyByStu") > 0);

        JsonObject sent = server.last("growth/value/valStudyByStu").json();
        assertEquals("s1", sent.get("stuId").getAsString());
        assertEquals("ct1", sent.get("ctId").getAsString());
        JsonArray data = sent.getAsJsonArray("data");
        // Entries follow row order: the untouched first subject has no score, and the second
        // carries its own id as sid.
        assertTrue("an ungraded subject goes without score", !data.get(0).getAsJsonObject().has("score"));
        assertEquals("m2", data.get(1).getAsJsonObject().get("sid").getAsString());
        assertEquals("C", data.get(1).getAsJsonObject().get("score").getAsString());
    }

    /**
     * Native graphics mode is needed for the pixel check on the save button's label.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void teacherWritesOneMessageForTheChosenPupils() {
        // The first pupil has no message yet and the second has one, which decides the status
        // label before each name.
        server.answer("growth/message/tea/getStuListByTeaMessage", "[{\"stuId\":\"s1\",\"stuName\":\"张小明\",\"message\":\"\"},"
                + "{\"stuId\":\"s2\",\"stuName\":\"李小红\",\"message\":\"很好\"}]");
        server.answer("growth/message/tea/batWriteMessage", 0, "", "null");
        ActionGrowthActivity growth = openGrowthTile();
        touch(growth.findViewById(R.id.tv_edit));
        Activity fill = follow(growth);
        touch(fill.findViewById(R.id.rl_teacher_message));
        Activity batch = follow(fill);
        View root = batch.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("李小红"));
        assertTrue(texts(root), texts(root).contains("批量填写老师寄语") && texts(root).contains("未填写 | 张小明") && texts(root).contains("已填写 | 李小红"));
        assertEquals("c301", server.last("growth/message/tea/getStuListByTeaMessage").json().get("classId").getAsString());

        RecyclerView rv = batch.findViewById(R.id.data_list_view);
        // Touching a row's main layout chooses that pupil. Only chosen pupils go into the message
        // list.
        touch(OfficeTest.shownRow(batch, rv, "张小明").findViewById(R.id.main_layout));
        ((android.widget.EditText) batch.findViewById(R.id.content_et)).setText("继续努力");
        View save = batch.findViewById(R.id.header_right_btn);
        // Checks that the 保存 label shows against its background over the button's whole bounds. An
        // unreadable button would fail here.
        assertTrue("保存 reads on its button", com.bravalio.school.home.HomeDashboardTest.standsOut(save,
                new android.graphics.Rect(0, 0, save.getWidth(), save.getHeight())));
        touch(save);
        waitUntil(() -> server.count("growth/message/tea/batWriteMessage") > 0);
        JsonObject sent = server.last("growth/message/tea/batWriteMessage").json();
        JsonArray list = sent.getAsJsonArray("messageList");
        // Only the one chosen pupil is sent, even though the other pupil is on the list.
        assertEquals(1, list.size());
        assertEquals("s1", list.get(0).getAsJsonObject().get("stuId").getAsString());
        assertEquals("继续努力", list.get(0).getAsJsonObject().get("message").getAsString());
        // The page closes itself once the save succeeds.
        waitUntil(batch::isFinishing);
    }

    /**
     * A head subject with one child item. The scoring page lists the child and takes a typed
     * score.
     */
    @Test
    public void teacherScoresOnePupilsSubjectsInTheLatestTerm() {
        server.answer("growth/queryTerm", "[{\"id\":\"ct2\",\"termName\":\"下学期\",\"startYear\":\"2029\",\"endYear\":\"2030\",\"tcEdit\":\"1\"}]");
        server.answer("growth/value/getStudyByStu", "[{\"id\":\"k1\",\"name\":\"语文\",\"valType\":\"0\",\"score\":\"\","
                + "\"childSub\":[{\"id\":\"k11\",\"name\":\"阅读\",\"valType\":\"1\",\"score\":\"\"}]}]");
        server.answer("growth/value/valStudyByStu", 0, "", "null");
        ActionGrowthActivity growth = openGrowthTile();
        Activity stuHome = openPupil(growth, "李小红");
        touch(stuHome.findViewById(R.id.rl_score));
        Activity record = follow(stuHome);
        waitUntil(() -> texts(record.getWindow().getDecorView()).contains("语文"));
        // tv_right opens the scoring page, the counterpart of tv_left's grading page.
        touch(record.findViewById(R.id.tv_right));
        Activity right = follow(record);
        View root = right.getWindow().getDecorView();
        RecyclerView rv = right.findViewById(R.id.rv);
        waitUntil(() -> rv.getChildCount() == 1);
        assertTrue(texts(root), texts(root).contains("项目成绩评分") && texts(root).contains("阅读"));
        ((android.widget.EditText) rv.getChildAt(0).findViewById(R.id.ed_grade)).setText("95");
        touch(right.findViewById(R.id.submit_btn));
        waitUntil(() -> server.count("growth/value/valStudyByStu") > 0);
        JsonObject sent = server.last("growth/value/valStudyByStu").json();
        assertEquals("s2", sent.get("stuId").getAsString());
        assertEquals("ct2", sent.get("ctId").getAsString());
        JsonObject first = sent.getAsJsonArray("data").get(0).getAsJsonObject();
        // The child's id is sent as sid, not the head subject's id.
        assertEquals("k11", first.get("sid").getAsString());
        assertEquals("95", first.get("score").getAsString());
    }

    /**
     * A save answered with HTTP 500 must not close the page, must not lose its input, and must not
     * leave the loading dialog up.
     */
    @Test
    public void aSaveTheServerFailsKeepsThePageAndEndsItsLoading() {
        server.answer("growth/message/tea/getStuListByTeaMessage", "[{\"stuId\":\"s1\",\"stuName\":\"张小明\",\"message\":\"\"}]");
        server.answerStatus("growth/message/tea/batWriteMessage", 500);
        ActionGrowthActivity growth = openGrowthTile();

        // The class's message: the page says so and keeps the text for another try.
        touch(growth.findViewById(R.id.tv_edit));
        Activity fill = follow(growth);
        touch(fill.findViewById(R.id.rl_teacher_message));
        Activity batch = follow(fill);
        touch(OfficeTest.shownRow(batch, batch.findViewById(R.id.data_list_view), "张小明").findViewById(R.id.main_layout));
        ((android.widget.EditText) batch.findViewById(R.id.content_et)).setText("继续努力");
        touch(batch.findViewById(R.id.header_right_btn));
        // Waits both for the request and for the latest dialog to close, so the toast and the page
        // state are read only after the failure has been handled.
        waitUntil(() -> server.count("growth/message/tea/batWriteMessage") > 0 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("出现异常，请稍后再试！", ShadowToast.getTextOfLatestToast());
        assertFalse(batch.isFinishing());
        // The typed text is kept, so the teacher can retry without typing it again.
        assertEquals("继续努力", ((android.widget.TextView) batch.findViewById(R.id.content_et)).getText().toString());

        // A class's stars: the loading ends and the page stays.
        server.answer("growth/setting/subject/getHealthySubjectList", "[{\"id\":\"h1\",\"name\":\"行为习惯\","
                + "\"valType\":\"0\",\"subjects\":[{\"id\":\"h12\",\"name\":\"守纪\",\"valType\":\"1\",\"grade\":\"\"}]}]");
        server.answer("growth/value/getStuListByHealthy", "[{\"id\":\"r1\",\"stuId\":\"s1\",\"stuName\":\"张小明\",\"score\":\"2\"}]");
        server.answerStatus("growth/value/batValueHealthy", 500);
        androidx.fragment.app.FragmentActivity evaluate = (androidx.fragment.app.FragmentActivity) openBatchPage(growth, "行为习惯", "守纪");
        waitUntil(() -> !evaluate.getSupportFragmentManager().getFragments().isEmpty()
                && evaluate.getSupportFragmentManager().getFragments().get(0).getView() != null);
        View page = evaluate.getSupportFragmentManager().getFragments().get(0).getView();
        OfficeTest.shownRow(evaluate, page.findViewById(R.id.rv), "张小明");
        touch(page.findViewById(R.id.submit_btn));
        waitUntil(() -> server.count("growth/value/batValueHealthy") > 0 && !ShadowDialog.getLatestDialog().isShowing());
        // The submit button still showing means the star page stayed open after the failed save.
        assertTrue(page.findViewById(R.id.submit_btn).isShown());
    }

    /**
     * Each of the four batch pages must show a retry tip when its pupils fail to load, and must
     * load them on retry.
     */
    @Test
    public void aClassesPupilsThatFailToLoadOfferARetry() {
        server.answer("growth/setting/subject/getStudySubjectList", "[{\"id\":\"m1\",\"name\":\"语文\",\"valType\":\"0\",\"subjects\":["
                + "{\"id\":\"m11\",\"name\":\"阅读\",\"valType\":\"3\",\"grade\":\"\"},{\"id\":\"m12\",\"name\":\"写作\",\"valType\":\"4\"}]}]");
        // The study pupils fail with an HTTP error status, while the health pupils below fail with
        // a body that is not JSON, so both kinds of failure are covered.
        server.answerStatus("growth/value/getStuListByStudy", 500);
        server.answer("growth/setting/subject/getHealthySubjectList", "[{\"id\":\"h1\",\"name\":\"体质健康\",\"valType\":\"0\",\"subjects\":["
                + "{\"id\":\"h11\",\"name\":\"体能\",\"valType\":\"3\",\"grade\":\"\"},{\"id\":\"h12\",\"name\":\"守纪\",\"valType\":\"1\"}]}]");
        server.answerRaw("growth/value/getStuListByHealthy", "<html>502 Bad Gateway</html>");
        ActionGrowthActivity growth = openGrowthTile();
        touch(growth.findViewById(R.id.tv_edit));
        Activity fill = follow(growth);
        // study (graded, then scored), then health (graded, then starred)
        String[][] parts = {{"growth/value/getStuListByStudy", "语文", "阅读", "写作"}, {"growth/value/getStuListByHealthy", "体质健康", "体能", "守纪"}};
        int[] tiles = {R.id.rl_score, R.id.rl_healthy};
        for (int part = 0; part < 2; part++) {
            String path = parts[part][0];
            touch(fill.findViewById(tiles[part]));
            Activity subjects = follow(fill);
            RecyclerView rv = subjects.findViewById(R.id.rv);
            // The head is expanded once per section. Both of its items are then touched from the
            // same list.
            touch(OfficeTest.shownRow(subjects, rv, parts[part][1]));
            for (String subject : new String[] {parts[part][2], parts[part][3]}) {
                touch(OfficeTest.shownRow(subjects, rv, subject));
                androidx.fragment.app.FragmentActivity evaluate = (androidx.fragment.app.FragmentActivity) follow(subjects);
                waitUntil(() -> !evaluate.getSupportFragmentManager().getFragments().isEmpty()
                        && evaluate.getSupportFragmentManager().getFragments().get(0).getView() != null);
                View page = evaluate.getSupportFragmentManager().getFragments().get(0).getView();
                android.widget.Button tip = page.findViewById(R.id.refresh_btn);
                waitUntil(() -> tip.isShown() && "加载失败，点击重试".contentEquals(tip.getText()));
                // A good answer is queued only after the tip shows, so this page's first load is
                // sure to fail and the retry is sure to succeed.
                server.answer(path, "[{\"id\":\"\",\"stuId\":\"s1\",\"stuName\":\"张小明\",\"score\":\"\"}]");
                touch(tip);
                OfficeTest.shownRow(evaluate, page.findViewById(R.id.rv), "张小明");
                // The failure is restored so that the next item's page also starts with a failed
                // load.
                server.answerRaw(path, "<html>502 Bad Gateway</html>");
            }
        }
    }

    @Test
    public void switchingTermsShowsOnlyThatTermsSubjectsAndRetriesAFailedLoad() {
        // One graded subject with no children, reused for the first and the last load.
        String records = "[{\"id\":\"m1\",\"name\":\"语文\",\"valType\":\"3\",\"childSub\":[]}]";
        server.answer("growth/queryTerm", "[{\"id\":\"ct1\",\"termName\":\"上学期\",\"startYear\":\"2029\",\"endYear\":\"2030\",\"tcEdit\":\"1\"},"
                + "{\"id\":\"ct2\",\"termName\":\"下学期\",\"startYear\":\"2029\",\"endYear\":\"2030\",\"tcEdit\":\"1\"}]");
        server.answer("growth/value/getStudyByStu", records);
        ActionGrowthActivity growth = openGrowthTile();
        Activity stuHome = openPupil(growth, "张小明");
        touch(stuHome.findViewById(R.id.rl_score));
        Activity record = follow(stuHome);
        View root = record.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("语文"));

        // A term without records leaves nothing to grade, not the subjects of the term before.
        server.answer("growth/value/getStudyByStu", "[]");
        // The page opens on the last term, so the up key steps the wheel back to ct1.
        pickTerm(record, android.view.KeyEvent.KEYCODE_DPAD_UP);
        waitUntil(() -> texts(root).contains("上学期") && texts(root).contains("暂无数据"));
        assertEquals("ct1", server.last("growth/value/getStudyByStu").json().get("ctId").getAsString());
        touch(record.findViewById(R.id.tv_left));
        // With no subjects in the term, tv_left starts no activity. Subjects left over from the
        // other term would have opened a grading page here.
        assertEquals(null, shadowOf(record).getNextStartedActivity());

        // A term whose answer can't be read: the fail tip, whose button loads that term again.
        server.answerRaw("growth/value/getStudyByStu", "<html>502 Bad Gateway</html>");
        // Back to ct2, whose answer is now an unreadable page.
        pickTerm(record, android.view.KeyEvent.KEYCODE_DPAD_DOWN);
        android.widget.Button tip = record.findViewById(R.id.refresh_btn);
        waitUntil(() -> tip.isShown() && "加载失败，点击重试".contentEquals(tip.getText()));
        server.answer("growth/value/getStudyByStu", records);
        touch(tip);
        waitUntil(() -> texts(root).contains("语文"));
        // The retry asks for the term that failed, ct2, not for the first term.
        assertEquals("ct2", server.last("growth/value/getStudyByStu").json().get("ctId").getAsString());
    }

    /**
     * Adding a photo in edit mode rebuilds the list with an extra row, and the text typed before
     * that must survive.
     */
    @Test
    public void teacherAddsAPhotoToThePupilsMessageWithoutLosingTheTypedText() throws Exception {
        server.answer("growth/queryTerm", "[{\"id\":\"ct1\",\"termName\":\"上学期\",\"startYear\":\"2029\",\"endYear\":\"2030\",\"tcEdit\":\"1\"}]");
        server.answer("growth/message/tea/getTeacherMsgByStu", "{\"id\":\"tm1\",\"message\":\"上次的寄语\",\"imgs\":[]}");
        server.answer("growth/message/tea/saveTeacherMsgByStu", 0, "保存成功", "null");
        ActionGrowthActivity growth = openGrowthTile();
        Activity stuHome = openPupil(growth, "李小红");
        touch(stuHome.findViewById(R.id.rl_teacher_message));
        Activity message = follow(stuHome);
        View root = message.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("上次的寄语"));

        // cb_edit switches the page to edit mode here. The same view saves when touched again at
        // the end.
        touch(message.findViewById(R.id.cb_edit));
        RecyclerView rv = message.findViewById(R.id.rv);
        ((android.widget.EditText) OfficeTest.onScreen(message, R.id.rv, 2, 1).findViewById(R.id.ed_msg)).setText("这学期进步很大");
        // Row 0 is the add-photo cell. Picking a photo adds a row, so three children are awaited.
        touchAndPick(rv.getChildAt(0), photo(message, "class.png"));
        waitUntil(() -> rv.getChildCount() == 3);
        // The typed text has moved down to the third row with the new row before it, and is still
        // there.
        assertEquals("这学期进步很大", ((android.widget.TextView) rv.getChildAt(2).findViewById(R.id.ed_msg)).getText().toString());

        touch(message.findViewById(R.id.cb_edit));   // 保存寄语
        waitUntil(() -> server.count("growth/message/tea/saveTeacherMsgByStu") > 0);
        JsonObject sent = server.last("growth/message/tea/saveTeacherMsgByStu").json();
        assertEquals("这学期进步很大", sent.get("message").getAsString());
        // The earlier message's id tm1 is sent back, so the save updates that message.
        assertEquals("tm1", sent.get("id").getAsString());
        // The imgs value is a string, and it must name the picked photo under the TeacherMsg_
        // prefix.
        assertTrue(sent.get("imgs").getAsString().contains("TeacherMsg_"));
    }

    @Test
    public void theClassPickedIsTheOneItsAlbumShows() {
        ActionGrowthActivity growth = openGrowthTile();
        // On the growth home the same picker chooses the class, so the down key moves from the
        // first class to the second.
        pickTerm(growth, android.view.KeyEvent.KEYCODE_DPAD_DOWN);   // 三年级2班
        waitUntil(() -> "c302".equals(server.last("growth/getStuList").json().get("classId").getAsString()));
        // The album opened after the switch must show the class that was picked, not the default
        // one.
        touch(growth.findViewById(R.id.rl_go_hand_book_home));
        Activity album = follow(growth);
        assertEquals("三年级2班", ((android.widget.TextView) album.findViewById(R.id.tv_class_name)).getText().toString());
    }

    @Test
    public void classesOrPupilsThatFailToLoadOfferARetry() {
        String bad = "<html>502 Bad Gateway</html>";
        server.answerRaw("growth/getMyClassList", bad);
        // The tile is touched directly, because openGrowthTile would queue good answers first.
        ActionGrowthActivity growth = (ActionGrowthActivity) OfficeTest.touchTile("", "成长档案");
        View root = growth.getWindow().getDecorView();
        // One refresh button serves both the class failure and, later, the pupil failure.
        android.widget.Button tip = growth.findViewById(R.id.refresh_btn);
        waitUntil(() -> tip.isShown() && "加载失败，点击重试".contentEquals(tip.getText()));   // the classes failed
        server.answer("growth/getMyClassList", CLASSES);
        server.answer("growth/getStuList", PUPILS);
        touch(tip);
        waitUntil(() -> texts(root).contains("李小红"));

        server.answerRaw("growth/getStuList", bad);   // then another class's pupils
        // Switching class sends a new pupils request for c302, which fails against the unreadable
        // answer.
        pickTerm(growth, android.view.KeyEvent.KEYCODE_DPAD_DOWN);
        waitUntil(() -> tip.isShown() && "加载失败，点击重试".contentEquals(tip.getText()));
        server.answer("growth/getStuList", "[{\"stuId\":\"s3\",\"stuName\":\"王小刚\",\"myStatus\":\"0\"}]");
        touch(tip);
        waitUntil(() -> texts(root).contains("王小刚"));
        // The retry asks again for the class that failed.
        assertEquals("c302", server.last("growth/getStuList").json().get("classId").getAsString());
    }

    /**
     * An empty latest term shows 暂无数据, but the term picker must still work so another term can be
     * chosen.
     */
    @Test
    public void aLatestTermWithoutHealthRecordsLeavesTheOtherTermsToPick() {
        server.answer("growth/queryTerm", "[{\"id\":\"ct1\",\"termName\":\"上学期\",\"startYear\":\"2029\",\"endYear\":\"2030\"},"
                + "{\"id\":\"ct2\",\"termName\":\"下学期\",\"startYear\":\"2029\",\"endYear\":\"2030\"}]");
        server.answer("growth/value/getHealthByStu", "[]");
        ActionGrowthActivity growth = openGrowthTile();
        Activity stuHome = openPupil(growth, "李小红");
        touch(stuHome.findViewById(R.id.rl_healthy));
        Activity healthy = follow(stuHome);
        waitUntil(() -> texts(healthy.getWindow().getDecorView()).contains("暂无数据"));
        pickTerm(healthy, android.view.KeyEvent.KEYCODE_DPAD_UP);
        // Picking the earlier term sends a new request with its ctId.
        waitUntil(() -> "ct1".equals(server.last("growth/value/getHealthByStu").json().get("ctId").getAsString()));
    }

    @Test
    public void aFailedTermOrMessageLoadOffersARetry() {
        String term = "[{\"id\":\"ct1\",\"termName\":\"上学期\",\"startYear\":\"2029\",\"endYear\":\"2030\"}]";
        String path = "growth/message/tea/getStudentMsgByStuId";
        server.answer("growth/queryTerm", term);
        ActionGrowthActivity growth = openGrowthTile();
        Activity stuHome = openPupil(growth, "张小明");
        // The count is taken as a baseline, because the pupil's home may already have asked for
        // the messages. The later wait then needs exactly one new request.
        int asked = server.count(path);
        server.answerRaw("growth/queryTerm", "<html>502 Bad Gateway</html>");
        server.answerRaw(path, "<html>502 Bad Gateway</html>");
        touch(stuHome.findViewById(R.id.rl_mate_message));
        Activity mates = follow(stuHome);
        android.widget.Button tip = mates.findViewById(R.id.refresh_btn);
        // The terms failed first, so the messages have not been asked for yet.
        waitUntil(() -> tip.isShown() && "加载失败，点击重试".contentEquals(tip.getText()));   // the terms failed

        server.answer("growth/queryTerm", term);
        touch(tip);
        // After the term retry, one message request is made, and it fails. The tip comes back
        // enabled, now for the messages.
        waitUntil(() -> server.count(path) == asked + 1 && tip.isShown() && tip.isEnabled());   // then the messages
        server.answer(path, "[{\"uname\":\"李小红\",\"createDate\":\"2030-01-05\",\"message\":\"一起加油\",\"imgs\":[]}]");
        touch(tip);
        waitUntil(() -> texts(mates.getWindow().getDecorView()).contains("一起加油"));
        // The messages request uses the id of the term that loaded.
        assertEquals("ct1", server.last(path).json().get("ctId").getAsString());
    }

    /**
     * The star rows of a long list are recycled as it scrolls, and each rebound row must keep its
     * own item's teacher rating.
     */
    @Test
    public void starsScrolledPastKeepTheirOwnItemsRatings() {
        StringBuilder items = new StringBuilder();
        // The teacher rating is i % 6 + 1, or empty when i % 6 is 5. For example, i = 0 gives 1, i
        // = 4 gives 5 and i = 5 gives nothing, so the pattern 1 to 5 and then blank repeats four
        // times.
        for (int i = 0; i < 24; i++) items.append(i == 0 ? "" : ",").append("{\"id\":\"x" + i + "\",\"name\":\"项目" + i
                + "\",\"self\":\"1\",\"teacher\":\"" + (i % 6 == 5 ? "" : String.valueOf(i % 6 + 1)) + "\"}");
        server.answer("growth/queryTerm", "[{\"id\":\"ct1\",\"termName\":\"上学期\",\"startYear\":\"2029\",\"endYear\":\"2030\"}]");
        server.answer("growth/value/getHealthByStu", "[{\"id\":\"g1\",\"name\":\"星级评价\",\"childSub\":[" + items + "]},"
                + "{\"id\":\"g2\",\"name\":\"等级评价\",\"childSub\":[]},{\"id\":\"g3\",\"name\":\"总评\",\"score\":\"\"}]");
        server.answer("growth/value/valHealthByStu", 0, "", "null");
        // The baseline is taken before the pupil's pages open, so the wait further down needs a
        // save made by this test.
        int saves = server.count("growth/value/valHealthByStu");
        ActionGrowthActivity growth = openGrowthTile();
        Activity stuHome = openPupil(growth, "李小红");
        touch(stuHome.findViewById(R.id.rl_healthy));
        Activity healthy = follow(stuHome);
        View root = healthy.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("项目0"));
        touch(withText(root, "去评价"));
        Activity stars = follow(healthy);
        RecyclerView rv = stars.findViewById(R.id.rv);
        // Eight drags scroll to the end, so most rows are bound more than once before the save.
        for (int i = 0; i < 8; i++) drag(rv, -400);                 // down to the last item, as a finger scrolls
        touch(stars.findViewById(R.id.tv_save));
        waitUntil(() -> server.count("growth/value/valHealthByStu") > saves);
        JsonArray data = server.last("growth/value/valHealthByStu").json().getAsJsonArray("data");
        StringBuilder sent = new StringBuilder();
        // Items sent without a score show as "-", which gives one dash per blank rating in the
        // expected string.
        for (int i = 0; i < data.size(); i++) sent.append(data.get(i).getAsJsonObject().has("score") ? data.get(i).getAsJsonObject().get("score").getAsString() : "-");
        assertEquals("12345-12345-12345-12345-", sent.toString());
    }

    /** Opens the term picker, turns its wheel one step with the arrow key and touches 确定. */
    static void pickTerm(Activity record, int key) {
        touch(record.findViewById(R.id.rl_choose_class));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.widget.NumberPicker wheel = find(picker, android.widget.NumberPicker.class);
        // The wheel's starting value, which the loop below waits to see change.
        int from = wheel.getValue();
        // A down event and then an up event form one key press, which steps the wheel one place.
        for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP})
            wheel.dispatchKeyEvent(new android.view.KeyEvent(action, key));
        // The step animates. Pumping the looper and the scroller until the value changes makes
        // sure 确定 confirms the new value.
        waitUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            wheel.computeScroll();   // what drawing frames does
            return wheel.getValue() != from;
        });
        touch(withText(picker, "确定"));
    }

    /**
     * Searches depth-first, checking a view before its children. It returns the first view of the
     * given type, or null if there is none.
     */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The colour drawn at the centre of one view of a list row. */
    static int centre(View row, int id) {
        View v = row.findViewById(id);
        // The bitmap is sized to the row, so anything drawn outside the row is not captured.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(row.getWidth(), row.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        row.draw(new android.graphics.Canvas(b));
        // getLeft and getTop are relative to v's parent, so v is expected to be a direct child of
        // the row.
        return b.getPixel(v.getLeft() + v.getWidth() / 2, v.getTop() + v.getHeight() / 2);
    }

    /**
     * Sums the absolute differences of the red, green and blue channels, ignoring alpha, and needs
     * more than 120. For example, channel values of 255 and 128 in one channel alone give 127,
     * which counts as apart.
     */
    static boolean apart(int a, int b) {
        return Math.abs(android.graphics.Color.red(a) - android.graphics.Color.red(b)) + Math.abs(android.graphics.Color.green(a)
                - android.graphics.Color.green(b)) + Math.abs(android.graphics.Color.blue(a) - android.graphics.Color.blue(b)) > 120;
    }

    /**
     * Searches depth-first for the first TextView whose text equals the given string exactly,
     * returning null if none matches. Buttons match too, since they extend TextView.
     */
    static View withText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
