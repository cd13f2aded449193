/*
 * Checks the home tab's cards against canned server answers. Each test primes answers for the
 * paths it needs, logs in through home(), waits for HomeFragment's RecyclerView, and reads a card
 * by its adapter item type through card(). The await wrapper advances the main looper 20 ms per
 * poll, so each wait also lets queued UI work and delivered answers run. Taps go through tap(),
 * which first drains older started-activity records, so the Intent it returns belongs to that tap.
 * Tests also read request parameters the server recorded and values the app stored in MMKV, and
 * two render views to bitmaps to check that labels stay visible on their bars.
 */
package com.bravalio.school.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.activity.CarManage2Act;
import com.bravalio.school.activity.CarManageAct;
import com.bravalio.school.activity.DocumentListActivity;
import com.bravalio.school.activity.NoticeListActivity;
import com.bravalio.school.activity.RepairActivity;
import com.bravalio.school.adapter.HomeItemAdapter2;
import com.bravalio.school.base.HomeActivity;
import com.bravalio.school.fragment.CarManage2Fgt;
import com.bravalio.school.fragment.CarManageFgt;
import com.bravalio.school.fragment.HomeFragment;
import com.bravalio.school.model.repairs.ui.RepairHomeActivity;
import com.bravalio.school.model.vacate.ui.VacateApproveActivity;
import com.bravalio.school.model.vacate.ui.VacateUnApproveActivity;
import com.bravalio.school.model.week_go_sch.WaitExaminationListAct;
import com.bravalio.school.stub.SchoolServer;
import com.bravalio.school.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** The home tab's cards, the screens their taps open, and the gate's cars that card 15 opens. */
@Config(qualifiers = "w411dp-h891dp-mdpi")
public class HomeDashboardTest extends AppTestBase {
    /**
     * Two gate rows: the first has channelName and states "0" with time 08:01, the second "1" with
     * 17:30.
     */
    static final String CARS = "[{\"carNumber\":\"渝A12345\",\"channelName\":\"0\",\"states\":\"0\",\"createTime\":\"08:01\",\"photoUrl\":\"\"},"
            + "{\"carNumber\":\"渝B67890\",\"channelName\":\"1\",\"states\":\"1\",\"createTime\":\"17:30\",\"photoUrl\":\"\"}]";

    /**
     * Each poll first advances the main looper 20 ms, so short delayed callbacks and answers run
     * between checks; the condition on its own never moves time forward.
     */
    static void await(BooleanSupplier c) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return c.getAsBoolean();
        });
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T frag(FragmentActivity a, Class<T> cls) {
        // Returns the first attached fragment of cls whose view exists, or null, so callers wait
        // for a fragment that is both added and created.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f) && f.getView() != null) return (T) f;
        return null;
    }

    static RecyclerView feed(HomeActivity a) {
        await(() -> frag(a, HomeFragment.class) != null);
        // getView is not null here, because frag only returns fragments that have a view.
        return frag(a, HomeFragment.class).getView().findViewById(R.id.rv);
    }

    /** The card of the given type, once it shows each of the parts given (a card's parts may come in separate answers). */
    static View card(RecyclerView rv, int type, int... parts) {
        // Only the first item of the given type is examined: if its holder is not bound yet, the
        // poll returns false instead of trying later items of that type.
        HomeItemAdapter2 ad = (HomeItemAdapter2) rv.getAdapter();
        await(() -> {
            for (int i = 0; i < ad.getItemCount(); i++) {
                if (ad.getData().get(i).getItemType() != type) continue;
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                if (h == null) return false;
                // Every requested part must be shown, e.g. card(rv, 2, ll_bx_received,
                // ll_bx_create, ll_infos) waits until all three sections are visible.
                for (int part : parts) if (!h.itemView.findViewById(part).isShown()) return false;
                return true;
            }
            return false;
        });
        // After the wait, the first item of that type has a bound holder, so this unbounded loop
        // stops on it.
        for (int i = 0; ; i++)
            if (ad.getData().get(i).getItemType() == type) return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static RecyclerView list(FragmentActivity a, Class<? extends Fragment> cls, int rows) {
        await(() -> frag(a, cls) != null);
        RecyclerView rv = frag(a, cls).getView().findViewById(R.id.rv);
        // Needs exactly rows items and exactly rows laid-out child views, so getChildAt can read
        // each row.
        await(() -> rv.getAdapter().getItemCount() == rows && rv.getChildCount() == rows);
        return rv;
    }

    static void search(Activity a, String s) {
        EditText et = a.findViewById(R.id.et_search);
        // Firing IME_ACTION_DONE through onEditorAction calls the field's editor action listener,
        // as a keyboard's done key would.
        et.setText(s);
        et.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    static HomeActivity home() {
        // Primes the gate card's counts before login, so the answer is ready for the first request
        // to that path.
        server.answer("car-check/carCheck/queryCarInfo", "{\"allfrequency\":12,\"intofrequency\":7,\"outfrequency\":5,\"allcar\":40,\"incar\":30,\"outcar\":10}");
        HomeActivity a = loginAs("13800000001", "123456");
        // Each getNextStartedActivity call removes one record, so the empty loop runs until none
        // are left from login.
        while (shadowOf(a).getNextStartedActivity() != null) { }
        return a;
    }

    @Test
    public void cardsShowTheServersCountsAndTheConfigIsKept() {
        server.answer("informate/school/config", "{\"homePageDisplay\":\"kq1,qs1\",\"comTel\":\"023-6000\",\"csTel\":\"400-800\","
                + "\"showPhoneNum\":\"1\",\"zzd\":[{\"code\":\"0\",\"name\":\"走读\"},{\"code\":\"1\",\"name\":\"住读\"}]}");
        server.answer("consume/sumBySchoolDay", "{\"chargeAmount\":\"300.5\",\"chargePersons\":\"3\",\"consumeAmount\":\"88\",\"consumePersons\":\"12\"}");
        server.answer("informate/visitors/queryCountData", "{\"sumCount\":\"42\",\"inCount\":\"30\",\"outCount\":\"12\",\"guestTypeStr\":\"\"}");
        HomeActivity home = home();
        RecyclerView rv = feed(home);

        View consume = card(rv, 13);
        // Card 13 shows chargeAmount as the recharge money and consumePersons as the spending
        // people, e.g. "300.5" and "12".
        assertEquals("300.5", text(consume, R.id.tv_recharge_money));
        assertEquals("12", text(consume, R.id.tv_spending_people));
        View visitors = card(rv, 14);
        // sumCount "42" is split into three digits (hundred 0, decade 4, bit 2), shown beside
        // inCount 30.
        assertEquals("0|4|2|30", text(visitors, R.id.tv_hundred) + "|" + text(visitors, R.id.tv_decade) + "|"
                + text(visitors, R.id.tv_bit) + "|" + text(visitors, R.id.tv_in_num));
        View car = card(rv, 15);
        // Taken from queryCarInfo: allfrequency 12, intofrequency 7, outfrequency 5 and allcar 40.
        assertEquals("12 7 5 40", text(car, R.id.tv_car_count) + " " + text(car, R.id.tv_car_in_num) + " "
                + text(car, R.id.tv_car_out_num) + " " + text(car, R.id.tv_car_registration_count));
        opens(CarManageAct.class, tap(home, () -> car.findViewById(R.id.ll_top)));
        opens(CarManage2Act.class, tap(home, () -> car.findViewById(R.id.ll_bottom)));
        // The consume request carries the school id of the logged-in account.
        assertEquals("sch1001", server.last("consume/sumBySchoolDay").param("schId"));

        MMKV kv = MMKV.defaultMMKV();
        // The config values end up in MMKV under their own keys, and the wait allows for that
        // write to land after the cards; the zzd array is kept as text under config_zzd.
        await(() -> "023-6000".equals(kv.decodeString("comTel", "")));
        assertEquals("kq1,qs1|400-800|1", kv.decodeString("homePageDisplay", "") + "|" + kv.decodeString("csTel", "")
                + "|" + kv.decodeString("showPhoneNum", ""));
        assertTrue(kv.decodeString("config_zzd", "").contains("住读"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-mdpi")
    public void carCardOpensTheGateListsWhichFilterByPlate() {
        server.answer("car-check/carCheck/queryByCarNumber", CARS);
        HomeActivity a = home();
        // The supplier re-reads feed and card on each try, because a late answer can rebind the
        // feed and drop the touch.
        touchUntilOpened(a, () -> card(feed(a), 15).findViewById(R.id.ll_top));
        Activity cars = follow(a);
        assertTrue(cars instanceof CarManageAct);
        RecyclerView rv = list((FragmentActivity) cars, CarManageFgt.class, 2);
        assertEquals("车牌号：渝A12345", text(rv.getChildAt(0), R.id.tv_title));
        // A car that came in shows only its in time, one that went out only its out time.
        View in = rv.getChildAt(0), out = rv.getChildAt(1);
        assertTrue(in.findViewById(R.id.tv_in_time).isShown() && !in.findViewById(R.id.tv_out_time).isShown());
        assertTrue(out.findViewById(R.id.tv_out_time).isShown() && !out.findViewById(R.id.tv_in_time).isShown());
        assertEquals("17:30", text(out, R.id.tv_out_time));
        // The first gate request asks for page 1.
        assertEquals("1", server.last("car-check/carCheck/queryByCarNumber").param("pageNo"));

        search(cars, "B67");
        // This path still answers both cars, so the drop to one row means the typed "B67" was
        // matched against the plates in the app.
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("车牌号：渝B67890", text(rv.getChildAt(0), R.id.tv_title));
    }

    @Test
    public void aGatePageThatFailsToLoadIsAskedForAgain() {
        server.answer("car-check/carCheck/queryByCarNumber", CARS);
        HomeActivity a = home();
        touchUntilOpened(a, () -> card(feed(a), 15).findViewById(R.id.ll_top));
        Activity cars = follow(a);
        RecyclerView rv = list((FragmentActivity) cars, CarManageFgt.class, 2);
        SmartRefreshLayout refresh = (SmartRefreshLayout) rv.getParent();
        // Both tabs (进入, 出去) ask for their first page and the shown one's refresh ends, before the count and the push.
        await(() -> server.count("car-check/carCheck/queryByCarNumber") == 2 && refresh.getState() == RefreshState.None);
        // From here each gate request fails with status 500.
        server.answerStatus("car-check/carCheck/queryByCarNumber", 500);
        int asked = server.count("car-check/carCheck/queryByCarNumber");
        drag(rv, -300);     // a pull up at the list's end loads more
        // The failed page's answer comes back (the list stops loading) before the list is pushed again.
        await(() -> server.count("car-check/carCheck/queryByCarNumber") == asked + 1 && refresh.getState() == RefreshState.None);
        // The failed request asked for page 2.
        assertEquals("2", server.last("car-check/carCheck/queryByCarNumber").param("pageNo"));

        server.answer("car-check/carCheck/queryByCarNumber", "[{\"carNumber\":\"渝C24680\",\"channelName\":\"0\",\"createTime\":\"09:15\",\"photoUrl\":\"\"}]");
        // Advances the main looper a second before the next pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drag(rv, -300);
        await(() -> rv.getAdapter().getItemCount() == 3);
        // After the failure, the next pull asks for page 2 again rather than page 3, and the one
        // car in its answer brings the list to three rows.
        assertEquals("2", server.last("car-check/carCheck/queryByCarNumber").param("pageNo"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-mdpi")
    public void carsOnCampusAskTheServerForTheTypedPlate() {
        // Cars on campus come from a different path than the gate list; here it is answered with
        // the same two rows.
        server.answer("car-check/parkCarNumberController/queryByCarStatesInfo", CARS);
        HomeActivity a = home();
        touchUntilOpened(a, () -> card(feed(a), 15).findViewById(R.id.ll_bottom));
        Activity cars = follow(a);
        assertTrue(cars instanceof CarManage2Act);
        RecyclerView rv = list((FragmentActivity) cars, CarManage2Fgt.class, 2);
        // Each row shows its time after a label: 08:01 as the entry time and 17:30 as the exit
        // time.
        assertEquals("进校时间：08:01", text(rv.getChildAt(0), R.id.tv_in_time));
        assertEquals("出校时间：17:30", text(rv.getChildAt(1), R.id.tv_out_time));

        server.answer("car-check/parkCarNumberController/queryByCarStatesInfo", "[]");
        search(cars, "B678");
        // The search answer is empty; the check is on the request, which must carry the typed text
        // as carNumber.
        await(() -> rv.getAdapter().getItemCount() <= 1);
        assertEquals("B678", server.last("car-check/parkCarNumberController/queryByCarStatesInfo").param("carNumber"));
    }

    @Test
    public void doorCardKeepsItsFirstEntryAndSendsTheTickedBoardingTypes() {
        // A config whose zzd array is empty.
        server.answer("informate/school/config", "{\"comTel\":\"1\",\"zzd\":[]}");
        // Only the first entry, d1, has counts; d2 has only an id.
        server.answer("check-read/syCheckStatistics/querySyCheckStatisticsList",
                "{\"xmCheckList\":[{\"id\":\"d1\",\"checkDate\":\"2026-12-14\",\"zcCount\":50,\"ycCount\":4},{\"id\":\"d2\"}],\"qsCheckList\":[]}");
        HomeActivity a = home();
        View door = card(feed(a), 8);
        assertEquals("50", text(door, R.id.tv_zc_count));
        MMKV kv = MMKV.defaultMMKV();
        // The first entry is stored in MMKV under kq1Data.
        assertTrue(kv.decodeString("kq1Data", "").contains("\"d1\""));
        await(() -> "1".equals(kv.decodeString("comTel", "")));
        // The default "x" tells an empty stored value apart from a missing key: the empty zzd
        // array must be stored as "".
        assertEquals("", kv.decodeString("config_zzd", "x"));

        // Unticking 走读 leaves 半走读 ("2"), which the next request sends.
        int before = server.count("check-read/syCheckStatistics/querySyCheckStatisticsList");
        touch(door.findViewById(R.id.cb1));
        await(() -> server.count("check-read/syCheckStatistics/querySyCheckStatisticsList") > before);
        // zzdTypeDoor is read from the newest request, the one the tick change started.
        assertEquals("2", server.last("check-read/syCheckStatistics/querySyCheckStatisticsList").param("zzdTypeDoor"));
    }

    /** Touches the view that v gives and returns the screen home was asked to open; another card's late answer rebinds the feed and drops a tap. */
    static Intent tap(HomeActivity home, Supplier<View> v) {
        // Pops leftover started-activity records, so the Intent returned below is the one this
        // touch caused.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        touchUntilOpened(home, v);
        return shadowOf(home).getNextStartedActivity();
    }

    static void opens(Class<?> cls, Intent next) {
        // Compares the started Intent's component class with the expected screen; next must not be
        // null.
        assertEquals(cls.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noticeDocumentAndAppointmentCardsListTheServersRowsAndOpenTheirLists() {
        server.answer("informate/notice/queryPage", "{\"total\":5,\"records\":[{\"id\":\"n1\",\"title\":\"运动会通知\","
                + "\"personName\":\"张主任\",\"sendTime\":\"2030-05-02 09:30:00\"}]}");
        server.answer("document/query/receive/list", "[{\"id\":\"d1\",\"title\":\"关于期中考试的通知\",\"unit\":\"教育局\","
                + "\"pName\":\"李局长\",\"opinion\":\"请各校落实\",\"createTime\":\"2030-05-01 09:00:00\"}]");
        server.answer("informate/reserveInfo/reserveReviewRecord", "[{\"id\":\"a1\",\"stuName\":\"王芳\",\"applyTime\":\"2030-05-03 10:00\","
                + "\"reserveName\":\"参观校园\"},{\"id\":\"a2\",\"stuName\":\"赵强\",\"applyTime\":\"2030-05-04 15:00\",\"reserveName\":\"家长会\"}]");
        HomeActivity home = home();
        RecyclerView rv = feed(home);

        View notices = card(rv, 0);
        // tv_num shows the answer's total, 5, not the single record's count.
        assertEquals("5", text(notices, R.id.tv_num));
        assertTrue(texts(notices), texts(notices).contains("张主任 | 运动会通知 | 2030-05-02"));
        opens(NoticeListActivity.class, tap(home, () -> notices.findViewById(R.id.tv_go_look)));
        // Robolectric only records the started list screen without running it, so the newest
        // queryPage request is the card's own: current 1, size 3.
        assertEquals("1|3", server.last("informate/notice/queryPage").param("current") + "|" + server.last("informate/notice/queryPage").param("size"));

        View docs = card(rv, 1);
        // One document row gives a count of 1.
        assertEquals("1", text(docs, R.id.tv_num));
        assertTrue(texts(docs), texts(docs).contains("关于期中考试的通知") && texts(docs).contains("李局长") && texts(docs).contains("2030-05-01"));
        opens(DocumentListActivity.class, tap(home, () -> docs.findViewById(R.id.tv_go_look)));
        assertEquals("1", server.last("document/query/receive/list").param("state"));

        View appointments = card(rv, 3);
        // Two appointment rows give 2.
        assertEquals("2", text(appointments, R.id.tv_num_clazz));
        assertTrue(texts(appointments), texts(appointments).contains("参观校园 | 王芳 | 2030-05-03 10:00") && texts(appointments).contains("家长会"));
        Intent review = tap(home, () -> appointments.findViewById(R.id.tv_deal_with));
        opens(WaitExaminationListAct.class, review);
        // The review screen gets the isFromHome extra set to true.
        assertTrue(review.getExtras().getBoolean("isFromHome", false));
        // type 2, with reviewId u2001, the id that login stores for this account.
        assertEquals("2|u2001", server.last("informate/reserveInfo/reserveReviewRecord").param("type") + "|"
                + server.last("informate/reserveInfo/reserveReviewRecord").param("reviewId"));
    }

    /** Whether some of what area draws within r stands apart from the colour most of r has, as a figure does. */
    public static boolean standsOut(View area, android.graphics.Rect r) {
        // Draws area into an ARGB bitmap filled with white first, so transparent parts read as
        // white.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(area.getWidth(), area.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(android.graphics.Color.WHITE);
        area.draw(new android.graphics.Canvas(b));
        // Clips r in place to the view's bounds, so the caller's Rect is changed.
        r.intersect(0, 0, area.getWidth(), area.getHeight());
        java.util.Map<Integer, Integer> counts = new java.util.HashMap<>();
        // Counts pixels per exact colour in the clipped region; an empty region leaves the map
        // empty, and Collections.max then throws.
        for (int x = r.left; x < r.right; x++) for (int y = r.top; y < r.bottom; y++) counts.merge(b.getPixel(x, y), 1, Integer::sum);
        // most is the colour with the most pixels, taken as the region's background.
        int most = java.util.Collections.max(counts.entrySet(), java.util.Map.Entry.comparingByValue()).getKey(), apart = 0;
        for (java.util.Map.Entry<Integer, Integer> e : counts.entrySet())
            if (Math.abs(luma(e.getKey()) - luma(most)) > 60) apart += e.getValue();
        // Fewer than three pixels apart, such as a little antialiasing along an edge, gives false.
        return apart >= 3;
    }

    static int luma(int c) {
        // Weighted brightness from 0 to 255, with weights in integer thousandths: white gives
        // (299+587+114)*255/1000 = 255, pure red 299*255/1000 = 76.
        return (299 * android.graphics.Color.red(c) + 587 * android.graphics.Color.green(c) + 114 * android.graphics.Color.blue(c)) / 1000;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void repairAndPupilLeaveCardsShowEachPartAndOpenTheirScreens() {
        server.answer("repairs/queryMyRepairs", "[{\"id\":\"r1\",\"state\":\"0\",\"createDate\":\"2030-03-02 08:15:00\",\"creator\":\"王老师\","
                + "\"addr\":\"201室\",\"repairsType\":\"水电\"}]");
        server.answer("repairs/statistics/count", "[{\"repairsType\":\"门窗\",\"untreatedNum\":2,\"dealingNum\":1,\"doneNum\":6,\"num\":9}]");
        server.answer("repairs/queryRepairsDetail", "{\"id\":\"r1\",\"createDate\":\"2030-03-02 08:15:00\",\"userName\":\"王老师\","
                + "\"addr\":\"201室\",\"repairsType\":\"水电\",\"listDuty\":[]}");
        server.answer("informate/leave/queryStuLeaveByTeacherId", "[{\"id\":\"L1\",\"stuName\":\"张小明\",\"qtype\":\"病假\","
                + "\"beginTime\":\"2030-03-01 08:00\",\"endTime\":\"2030-03-01 17:00\"}]");
        HomeActivity home = home();
        RecyclerView rv = feed(home);

        View repairs = card(rv, 2, R.id.ll_bx_received, R.id.ll_bx_create, R.id.ll_infos);
        // One row each in the received and created lists, and num 9 from the statistics answer.
        assertEquals("1|1|9", text(repairs, R.id.tv_received_num) + "|" + text(repairs, R.id.tv_create_num) + "|" + text(repairs, R.id.tv_num));
        assertTrue(texts(repairs), texts(repairs).contains("03-02 08:15 | 水电 | 201室 | 王老师") && texts(repairs).contains("门窗 | 9 | 2/条 | 1/条 | 6/条"));
        // 2 of 9 fills a short stretch of the bar under the digit, which is then white: it still shows.
        TextView wait = row(repairs, R.id.rv_infos, 0).findViewById(R.id.tv_wait_num);
        // The text starts at the view's left plus its left compound padding;
        // getPrimaryHorizontal(1) is the width to the end of the first character, so the region
        // covers only the digit.
        int digit = wait.getLeft() + wait.getCompoundPaddingLeft();
        assertTrue("the 2 shows on its bar", standsOut((View) wait.getParent(), new android.graphics.Rect(digit, wait.getTop(),
                digit + (int) wait.getLayout().getPrimaryHorizontal(1), wait.getBottom())));
        Intent received = tap(home, () -> repairs.findViewById(R.id.tv_deal_with));
        opens(RepairHomeActivity.class, received);
        // The received button opens the repair home on page index 1.
        assertEquals(1, received.getExtras().getInt("repair_current_pager"));
        opens(RepairHomeActivity.class, tap(home, () -> repairs.findViewById(R.id.tv_create_deal_with)));
        opens(RepairActivity.class, tap(home, () -> repairs.findViewById(R.id.ll_infos)));
        // A pending repair sent to me opens as the 我收到的报修 tab opens it: it can be handed on or finished.
        touchUntilOpened(home, () -> row(repairs, R.id.rv_received, 0));
        Activity detail = follow(home);
        await(() -> texts(detail.getWindow().getDecorView()).contains("201室"));
        assertTrue(detail.findViewById(R.id.tv_turn).isShown() && detail.findViewById(R.id.tv_complete).isShown());
        StringBuilder options = new StringBuilder();
        // Collects the option parameter of every queryMyRepairs request the server recorded; both
        // 2 and 0 must have been sent.
        for (SchoolServer.Sent s : server.sent()) if (s.path.equals("repairs/queryMyRepairs")) options.append(s.param("option"));
        assertTrue(options.toString(), options.toString().contains("2") && options.toString().contains("0"));

        View leave = card(rv, 4, R.id.ll_top, R.id.ll_bottom);
        assertEquals("1|1", text(leave, R.id.tv_num_clazz) + "|" + text(leave, R.id.tv_stu_num));
        assertEquals("waiting row: name, type, time", "张小明 | 病假 | 2030-03-01 08:00 |", texts(row(leave, R.id.rv1, 0)));
        assertTrue(texts(leave), texts(leave).contains("张小明 | 病假") && texts(leave).contains("2030-03-01 08:00~2030-03-01 17:00"));
        // tv_week must show today's short English day name, e.g. "Mon".
        assertEquals(java.time.LocalDate.now().getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH),
                text(leave, R.id.tv_week));
        opens(VacateUnApproveActivity.class, tap(home, () -> leave.findViewById(R.id.tv_deal_with)));
        opens(VacateApproveActivity.class, tap(home, () -> leave.findViewById(R.id.rl_today_leave)));
    }

    @Test
    public void doorDormAndStaffAttendanceCardsShowTheServersCounts() {
        server.answer("check-read/syCheckStatistics/querySyXmCheckStatisticsList", "{\"xmCheckType\":\"clazz\",\"xmSumStuNum\":40,"
                + "\"homeXMCheckDataInfos\":[{\"inType\":\"in\",\"zcCount\":36,\"cdCount\":3,\"ztCount\":0,\"wdCount\":1,\"gdTime2\":\"07:30\"}]}");
        server.answer("check-read/syCheckStatistics/querySyQsCheckStatisticsList", "{\"qsCheckType\":\"room\",\"qsSumStuNum\":20,"
                + "\"homeQSCheckDataInfos\":[{\"inType\":\"in\",\"zcCount\":18,\"wrCount\":1,\"wcCount\":0,\"wdCount\":1,\"gdTime1\":\"21:30\"}]}");
        server.answer("check-read/xmCheckUserStatistics/queryXmCheckUserStatisticsList",
                "{\"sumNum\":30,\"zxCount\":25,\"lxCount\":3,\"wdCount\":2,\"zxCountRatio\":\"83.3\"}");
        RecyclerView rv = feed(home());

        View door = card(rv, 7);
        // gdTime2 "07:30" is split into begin_time and begin_branch; kaoqin_zt shows cdCount 3 and
        // kaoqin_wei shows wdCount 1.
        assertEquals("班级考勤人数:|迟到|07:30|36/人|3/人|1/人", text(door, R.id.tv_type) + "|" + text(door, R.id.tv_late_retreat) + "|"
                + text(door, R.id.begin_time) + ":" + text(door, R.id.begin_branch) + "|" + text(door, R.id.kaoqin_zc) + "|"
                + text(door, R.id.kaoqin_zt) + "|" + text(door, R.id.kaoqin_wei));
        View dorm = card(rv, 9);
        // tv_in_type ends in its own colon, so the hour follows it directly; gdTime1 "21:30" is
        // split into tv_hour and tv_minute.
        assertEquals("宿舍寢室考勤:|规定入寝：21:30|18/人|1/人|1/人", text(dorm, R.id.tv_type_text) + "|" + text(dorm, R.id.tv_in_type)
                + text(dorm, R.id.tv_hour) + ":" + text(dorm, R.id.tv_minute) + "|" + text(dorm, R.id.kaoqin_zc) + "|"
                + text(dorm, R.id.kaoqin_zt) + "|" + text(dorm, R.id.kaoqin_wei));
        View staff = card(rv, 11);
        // zxCountRatio "83.3" is shown with a percent sign.
        assertEquals("30|83.3%|25|3|2", text(staff, R.id.tv_total_num) + "|" + text(staff, R.id.tv_zxl) + "|" + text(staff, R.id.tv_zx)
                + "|" + text(staff, R.id.tv_lx) + "|" + text(staff, R.id.tv_wd));
        // The staff request asks for today's date in yyyy-MM-dd form.
        assertEquals(TimeUtil.getNowDate("yyyy-MM-dd"),
                server.last("check-read/xmCheckUserStatistics/queryXmCheckUserStatisticsList").param("checkDate"));
    }

    /** Row i of a list inside a card, laid out. */
    static View row(View card, int list, int i) {
        RecyclerView rv = card.findViewById(list);
        // Waits until the list has more than i children and child i has a height, meaning it has
        // been laid out.
        await(() -> rv.getChildCount() > i && rv.getChildAt(i).getHeight() > 0);
        return rv.getChildAt(i);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void wholeSchoolDoorAndDormCardsListEachGradeAndOpenTheirAttendance() {
        server.answer("check-read/syCheckStatistics/querySyXmCheckStatisticsList", "{\"xmCheckType\":\"sch\",\"xmSumStuNum\":80,"
                + "\"homeXMCheckDataInfos\":[{\"dataType\":\"sch\",\"gradeName\":\"高一\",\"inType\":\"in\",\"zcCount\":36,\"cdCount\":3,"
                + "\"wdCount\":1,\"gdTime2\":\"07:30\"},{\"dataType\":\"sch\",\"gradeName\":\"高二\",\"inType\":\"in\",\"zcCount\":38,\"ztCount\":2}]}");
        server.answer("check-read/syCheckStatistics/querySyQsCheckStatisticsList", "{\"qsCheckType\":\"sch\",\"qsSumStuNum\":20,"
                + "\"homeQSCheckDataInfos\":[{\"dataType\":\"sch\",\"gradeName\":\"高一\",\"inType\":\"in\",\"zcCount\":18,\"wrCount\":1,"
                + "\"wdCount\":1,\"gdTime1\":\"21:30\"}]}");
        HomeActivity home = home();
        RecyclerView rv = feed(home);

        View door = card(rv, 7);
        // With two grades the card shows sums: zcCount 36 + 38 = 74, and 5 from the first grade's
        // cdCount 3 plus the second's ztCount 2.
        assertEquals("74/人|5/人|1/人", text(door, R.id.kaoqin_zc) + "|" + text(door, R.id.kaoqin_zt) + "|" + text(door, R.id.kaoqin_wei));
        View grade = row(door, R.id.kaoqin_sch_grade, 1);
        android.graphics.Paint label = new android.graphics.Paint();
        label.setTextSize(30);   // TextProgressBar's label size, in px
        android.graphics.Rect tall = new android.graphics.Rect();
        // Measures all six characters of the second grade's label; that grade's bar must be at
        // least as tall as the text.
        label.getTextBounds("高二38/人", 0, 6, tall);
        assertTrue("the labels fit the bar", grade.findViewById(R.id.progress_grade).getHeight() >= tall.height());
        // In whole-school mode, the grade layout is shown in place of the time layout.
        assertTrue(texts(door), door.findViewById(R.id.layout_sch_grade).isShown() && !door.findViewById(R.id.layout_time).isShown());
        opens(com.bravalio.school.model.mj_attendance.ui.ActionMjAttendHomeActivity.class, tap(home, () -> row(door, R.id.kaoqin_sch_grade, 1)));

        View dorm = card(rv, 9);
        assertTrue(texts(dorm), texts(dorm).contains("全校寢室考勤:") && dorm.findViewById(R.id.ll_whole_school).isShown());
        // 正常 (46 of 100) and 晚归 (46 to 72) each show their count on their stretch of the bar.
        View bars = (View) row(dorm, R.id.kaoqin_ss, 0).findViewById(R.id.progress_normal).getParent();
        int w = bars.getWidth(), h = bars.getHeight();
        // Each Rect lies inside one stretch, one percent clear of the boundary at 46: with w 400,
        // the 正常 check covers x 84 to 180 and the 晚归 check 188 to 284.
        assertTrue("正常", standsOut(bars, new android.graphics.Rect(w * 21 / 100, 0, w * 45 / 100, h)));
        assertTrue("晚归", standsOut(bars, new android.graphics.Rect(w * 47 / 100, 0, w * 71 / 100, h)));
        opens(com.bravalio.school.model.qs_attendance.ui.for_teacher.ActionQsAttendForTeacherActivity.class,
                tap(home, () -> row(dorm, R.id.kaoqin_ss, 0)));
    }
}
