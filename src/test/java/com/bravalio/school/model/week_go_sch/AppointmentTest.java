/*
 * Tests the school-visit appointment overview opened from tile module17. When grades and classes
 * come back, the screen is expected to ask for the statistics of the first grade's first class and
 * show its totals and reservations. When the class list is empty, it shows a warning toast and
 * sends no statistics request.
 */
package com.bravalio.school.model.week_go_sch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.base.HomeActivity;
import com.bravalio.school.event.HomeModuleClickEvent;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J30: the school-visit appointment overview, from the home tile "module17". */
public class AppointmentTest extends AppTestBase {
    static final String CLASSES = "informate/reserveUserStatistics/reserveGradeClassList";
    static final String STATS = "informate/reserveUserStatistics/queryReserveUserStatistics";

    /**
     * Logs in, posts the module17 click on EventBus, and returns the screen the home then opens.
     */
    private static Activity openTile() {
        HomeActivity home = loginAs("13800000001", "123456");
        EventBus.getDefault().post(new HomeModuleClickEvent("module17"));
        return follow(home);
    }

    @Test
    public void overviewShowsTheFirstClassesAppointments() {
        // Two grades, the first with classes c1 and c2; the statistics request is expected to use
        // g1 and c1, the first of each.
        server.answer(CLASSES, "[{\"id\":\"g1\",\"name\":\"一年级\",\"classes\":[{\"id\":\"c1\",\"name\":\"1班\"},"
                + "{\"id\":\"c2\",\"name\":\"2班\"}]},{\"id\":\"g2\",\"name\":\"二年级\",\"classes\":[{\"id\":\"c3\",\"name\":\"1班\"}]}]");
        server.answer(STATS, "{\"yyCount\":40,\"zdspCount\":3,\"qdlCountRatio\":\"75\",\"qdCount\":30,\"cqyyCount\":2,"
                + "\"reserveList\":[{\"id\":\"r1\",\"name\":\"家长会\",\"userCount\":12},{\"id\":\"r2\",\"name\":\"开放日\",\"userCount\":7}]}");
        Activity act = openTile();
        // The test waits for the last reservation's name, so the whole statistics reply has been
        // drawn before the text is read.
        waitUntil(() -> texts(act.getWindow().getDecorView()).contains("开放日"));
        String shown = texts(act.getWindow().getDecorView());
        assertTrue(shown, shown.contains("一年级1班") && shown.contains("家长会 | 12") && shown.contains("开放日 | 7"));
        JsonObject sent = server.last(STATS).json();
        assertEquals("g1", sent.get("gradeId").getAsString());
        assertEquals("c1", sent.get("classId").getAsString());
        // reviewId is the user id expected for the test login.
        assertEquals("u2001", sent.get("reviewId").getAsString());
    }

    @Test
    public void noClassesWarnsAndAsksForNoStatistics() {
        server.answer(CLASSES, "[]");
        // A baseline is taken rather than expecting zero, so that only requests made after this
        // point count.
        int before = server.count(STATS);
        openTile();
        // Both conditions are waited on together: the class list has been asked for, and the
        // warning has appeared.
        waitUntil(() -> server.count(CLASSES) > 0 && "没有班级年级信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server.count(STATS));
    }
}
