/*
 * Opens the order-data tile through OfficeTest.touchTile and checks its class screen against
 * scripted class-list, statistics and order-list answers. The three tests cover a class with
 * orders, an empty class list and a refused class list. The endpoint paths are shared constants,
 * so each answer and the request checks name the same path.
 */
package com.bravalio.school.model.orderData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.office.CanteenHomeworkTest;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Photo-product order data of a class, from the home tile "module18". */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-mdpi")
public class OrderDataTest extends AppTestBase {
    static final String CLASSES = "informate/userProducts/upGradeClassList";
    static final String STATS = "informate/userProducts/queryUserProductsStatistics";
    static final String LIST = "informate/userProducts/queryUserProductsList";

    /**
     * Touches the home tile captioned 订单数据 and returns the screen it opens.
     */
    private static Activity openTile() {
        return com.bravalio.school.office.OfficeTest.touchTile("", "订单数据");
    }

    @Test
    public void classStatisticsAndItsOrderedPupilsAreShown() {
        // Answered with code 0; the first class c1 is picked, and its id goes into both the
        // statistics and the list request bodies.
        server.answer(CLASSES, 0, "ok", "[{\"id\":\"c1\",\"name\":\"一年级1班\"},{\"id\":\"c2\",\"name\":\"一年级2班\"}]");
        server.answer(STATS, 0, "ok", "{\"ydg\":\"5\",\"wdg\":\"3\",\"jjdq\":\"1\",\"sy\":\"0\",\"mf\":\"2\",\"jjdqDate\":\"2030-06-30\"}");
        // A null buyNum shows as "0个", and hasSms "1" is captioned 是 in the opened order.
        server.answer(LIST, 0, "ok", "[{\"stuName\":\"张小明\",\"buyNum\":\"2\",\"productName\":\"证件照\",\"hasSms\":\"1\",\"status\":\"1\"},"
                + "{\"stuName\":\"李小红\",\"buyNum\":null,\"productName\":\"毕业照\",\"hasSms\":\"0\"}]");
        Activity act = openTile();
        // Each tab's page asks for its own list: wait for the shown 已订购 page's, not another's.
        com.bravalio.school.office.OfficeTest.shownRow(act, act.findViewById(R.id.rv), "李小红");
        String shown = texts(act.getWindow().getDecorView());
        assertTrue(shown, shown.contains("一年级1班") && shown.contains("已订购:5人") && shown.contains("即将到期:1人"));
        assertTrue(shown, shown.contains("张小明 | 订购服务： | 2个") && shown.contains("李小红 | 订购服务： | 0个"));
        assertEquals("c1", server.last(STATS).json().get("classId").getAsString());
        JsonObject sent = server.last(LIST).json();
        assertEquals("c1", sent.get("classId").getAsString());
        // A touch opens a pupil's order: its service, and whether a text message went out, captioned.
        touch(com.bravalio.school.office.OfficeTest.shownRow(act, act.findViewById(R.id.rv), "张小明"));
        waitUntil(() -> texts(act.getWindow().getDecorView()).contains("证件照"));
        assertTrue(texts(act.getWindow().getDecorView()).contains("证件照 | 短信通知： | 是"));

        touch(act.findViewById(R.id.btn_data));                    // 数据: the orders by date
        assertTrue(follow(act) instanceof com.bravalio.school.model.orderData.ui.OrderData2Act);
    }

    @Test
    public void noClassesAndTheEmptyPickerConfirmedKeepTheScreen() {
        // An empty class list leaves tv_clazz with 没有可查看班级; confirming the empty picker with 确定
        // must not change it.
        server.answer(CLASSES, 0, "ok", "[]");
        Activity act = openTile();
        android.widget.TextView clazz = act.findViewById(R.id.tv_clazz);
        waitUntil(() -> "没有可查看班级".contentEquals(clazz.getText()));
        touch(clazz);
        touch(CanteenHomeworkTest.withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("没有可查看班级", clazz.getText().toString());
    }

    @Test
    public void noRightToTheClassListSaysSo() {
        server.answer(CLASSES, 401, "no right", "[]");
        Activity act = openTile();
        // Waits for the request as well, so the text is checked only after the 401 answer has been
        // handled.
        waitUntil(() -> server.count(CLASSES) > 0
                && "暂无权限".contentEquals(((android.widget.TextView) act.findViewById(R.id.tv_clazz)).getText()));
    }
}
