/*
 * Drives the home screen after a login and checks what its cards show against replies set with
 * server.answer, then follows the car card into its two car lists. Each test sets its replies
 * before home() logs in, so they are in place when the screens ask. The static helpers poll with
 * await, which runs the main looper forward between checks, and find views through the fragment,
 * the feed RecyclerView and a card picked by item type. StaffToolsTest reuses several of these
 * helpers, and requests are checked through server.last(path).param(name).
 */
package com.bravalio.school.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.bravalio.school.adapter.HomeItemAdapter2;
import com.bravalio.school.base.HomeActivity;
import com.bravalio.school.fragment.CarManage2Fgt;
import com.bravalio.school.fragment.CarManageFgt;
import com.bravalio.school.fragment.HomeFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The home tab's cards (J03) and the gate's cars that card 15 opens (J41). */
public class HomeDashboardTest extends AppTestBase {
    /**
     * Two cars for the car lists: the first has states "0" and the second states "1". The tests
     * expect the first row to show an in time and the second an out time, both taken from
     * createTime.
     */
    static final String CARS = "[{\"carNumber\":\"渝A12345\",\"channelName\":\"0\",\"states\":\"0\",\"createTime\":\"08:01\",\"photoUrl\":\"\"},"
            + "{\"carNumber\":\"渝B67890\",\"channelName\":\"1\",\"states\":\"1\",\"createTime\":\"17:30\",\"photoUrl\":\"\"}]";

    /**
     * Polls through waitUntil, advancing the main looper by 20 ms of Robolectric time before each
     * check, so posted and delayed main-thread work such as reply handling can run between checks.
     */
    static void await(BooleanSupplier c) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return c.getAsBoolean();
        });
    }

    /**
     * Returns the first fragment in the activity's own fragment manager that is an instance of cls
     * and already has a view, or null. Fragments without a view are skipped so callers can search
     * their layouts at once.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T frag(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f) && f.getView() != null) return (T) f;
        return null;
    }

    static RecyclerView feed(HomeActivity a) {
        // The wait makes sure the frag call on the next line returns a fragment with a view.
        await(() -> frag(a, HomeFragment.class) != null);
        return frag(a, HomeFragment.class).getView().findViewById(R.id.rv);
    }

    /**
     * Returns the item view of the first feed entry whose item type equals type, after waiting
     * until that entry is bound to a view holder. An entry that never gets laid out keeps the wait
     * polling.
     */
    static View card(RecyclerView rv, int type) {
        HomeItemAdapter2 ad = (HomeItemAdapter2) rv.getAdapter();
        await(() -> {
            // Only the first entry of the type is checked, which is the same one the loop below
            // returns.
            for (int i = 0; i < ad.getItemCount(); i++)
                if (ad.getData().get(i).getItemType() == type) return rv.findViewHolderForAdapterPosition(i) != null;
            return false;
        });
        // No bound is needed here because the wait above proved that an entry of this type exists.
        for (int i = 0; ; i++)
            if (ad.getData().get(i).getItemType() == type) return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View v, int id) {
        // The cast is unchecked, so an id that is missing or is not a TextView fails with an
        // exception rather than returning an empty string.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the fragment, then for the adapter count and the laid-out child count both to
     * equal rows. That way getChildAt(i) in the tests lines up with adapter position i.
     */
    static RecyclerView list(FragmentActivity a, Class<? extends Fragment> cls, int rows) {
        await(() -> frag(a, cls) != null);
        RecyclerView rv = frag(a, cls).getView().findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == rows && rv.getChildCount() == rows);
        return rv;
    }

    static void search(Activity a, String s) {
        EditText et = a.findViewById(R.id.et_search);
        et.setText(s);
        // Setting the text alone starts nothing; the screen's editor listener reacts to the Done
        // action.
        et.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    static HomeActivity home() {
        // The car counts reply is set here so that each caller's car card has numbers.
        server.answer("car-check/carCheck/queryCarInfo", "{\"allfrequency\":12,\"intofrequency\":7,\"outfrequency\":5,\"allcar\":40,\"incar\":30,\"outcar\":10}");
        HomeActivity a = loginAs("13800000001", "123456");
        // Drains the started-activity queue left by the login, so a later follow(a) only sees
        // screens the test opened.
        while (shadowOf(a).getNextStartedActivity() != null) { }
        return a;
    }

    @Test
    public void cardsShowTheServersCountsAndTheConfigIsKept() {
        server.answer("informate/school/config", "{\"homePageDisplay\":\"kq1,qs1\",\"comTel\":\"023-6000\",\"csTel\":\"400-800\","
                + "\"showPhoneNum\":\"1\",\"zzd\":[{\"code\":\"0\",\"name\":\"走读\"},{\"code\":\"1\",\"name\":\"住读\"}]}");
        server.answer("consume/sumBySchoolDay", "{\"chargeAmount\":\"300.5\",\"chargePersons\":\"3\",\"consumeAmount\":\"88\",\"consumePersons\":\"12\"}");
        server.answer("informate/visitors/queryCountData", "{\"sumCount\":\"42\",\"inCount\":\"30\",\"outCount\":\"12\",\"guestTypeStr\":\"\"}");
        RecyclerView rv = feed(home());

        // Card type 13 shows the recharge amount and the spending count, and the spending count
        // comes from consumePersons, not chargePersons.
        View consume = card(rv, 13);
        assertEquals("300.5", text(consume, R.id.tv_recharge_money));
        assertEquals("12", text(consume, R.id.tv_spending_people));
        // The visitor total 42 is split across three digit fields (hundreds 0, tens 4, ones 2);
        // the in count is shown as is.
        View visitors = card(rv, 14);
        assertEquals("0|4|2|30", text(visitors, R.id.tv_hundred) + "|" + text(visitors, R.id.tv_decade) + "|"
                + text(visitors, R.id.tv_bit) + "|" + text(visitors, R.id.tv_in_num));
        // Card type 15 shows allfrequency, intofrequency, outfrequency and allcar from the reply
        // set in home().
        View car = card(rv, 15);
        assertEquals("12 7 5 40", text(car, R.id.tv_car_count) + " " + text(car, R.id.tv_car_in_num) + " "
                + text(car, R.id.tv_car_out_num) + " " + text(car, R.id.tv_car_registration_count));
        // The school id sent is the logged-in account's school.
        assertEquals("sch1001", server.last("consume/sumBySchoolDay").param("schId"));

        MMKV kv = MMKV.defaultMMKV();
        // The config may be written to MMKV after the cards appear, so the test waits for one key
        // before reading the rest.
        await(() -> "023-6000".equals(kv.decodeString("comTel", "")));
        assertEquals("kq1,qs1|400-800|1", kv.decodeString("homePageDisplay", "") + "|" + kv.decodeString("csTel", "")
                + "|" + kv.decodeString("showPhoneNum", ""));
        // The zzd array is stored as text under config_zzd, so a name from it can be found in the
        // string.
        assertTrue(kv.decodeString("config_zzd", "").contains("住读"));
    }

    @Test
    public void carCardOpensTheGateListsWhichFilterByPlate() {
        server.answer("car-check/carCheck/queryByCarNumber", CARS);
        HomeActivity a = home();
        // The top part of the car card opens the gate's car list.
        card(feed(a), 15).findViewById(R.id.ll_top).performClick();
        Activity cars = follow(a);
        assertTrue(cars instanceof CarManageAct);
        RecyclerView rv = list((FragmentActivity) cars, CarManageFgt.class, 2);
        assertEquals("车牌号：渝A12345", text(rv.getChildAt(0), R.id.tv_title));
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.ll_out).getVisibility());
        assertEquals("17:30", text(rv.getChildAt(1), R.id.tv_out_time));
        // The first load asks for page 1.
        assertEquals("1", server.last("car-check/carCheck/queryByCarNumber").param("pageNo"));

        // The reply for this path is left unchanged, yet only the plate matching the typed text
        // should remain.
        search(cars, "B67");
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("车牌号：渝B67890", text(rv.getChildAt(0), R.id.tv_title));
    }

    @Test
    public void carsOnCampusAskTheServerForTheTypedPlate() {
        server.answer("car-check/parkCarNumberController/queryByCarStatesInfo", CARS);
        HomeActivity a = home();
        // The bottom part of the same card opens the cars-on-campus list instead.
        card(feed(a), 15).findViewById(R.id.ll_bottom).performClick();
        Activity cars = follow(a);
        assertTrue(cars instanceof CarManage2Act);
        RecyclerView rv = list((FragmentActivity) cars, CarManage2Fgt.class, 2);
        // Rows put a label in front of each time; the first car shows its entry time and the
        // second its exit time.
        assertEquals("进校时间：08:01", text(rv.getChildAt(0), R.id.tv_in_time));
        assertEquals("出校时间：17:30", text(rv.getChildAt(1), R.id.tv_out_time));

        // An empty reply is set before searching, so the list shrinking from two rows shows a new
        // request was answered. That request must carry the typed text as carNumber.
        server.answer("car-check/parkCarNumberController/queryByCarStatesInfo", "[]");
        search(cars, "B678");
        await(() -> rv.getAdapter().getItemCount() <= 1);
        assertEquals("B678", server.last("car-check/parkCarNumberController/queryByCarStatesInfo").param("carNumber"));
    }

    @Test
    public void doorCardKeepsItsFirstEntryAndSendsTheTickedBoardingTypes() {
        server.answer("informate/school/config", "{\"comTel\":\"1\",\"zzd\":[]}");
        // Only the first entry in xmCheckList carries counts; the second has just an id.
        server.answer("check-read/syCheckStatistics/querySyCheckStatisticsList",
                "{\"xmCheckList\":[{\"id\":\"d1\",\"checkDate\":\"2026-12-14\",\"zcCount\":50,\"ycCount\":4},{\"id\":\"d2\"}],\"qsCheckList\":[]}");
        HomeActivity a = home();
        View door = card(feed(a), 8);
        // Card type 8 shows the zcCount of the first entry.
        assertEquals("50", text(door, R.id.tv_zc_count));
        MMKV kv = MMKV.defaultMMKV();
        // The raw list is kept in MMKV under kq1Data.
        assertTrue(kv.decodeString("kq1Data", "").contains("\"d1\""));
        await(() -> "1".equals(kv.decodeString("comTel", "")));
        // The default "x" would come back if the key were absent, so an empty zzd array must be
        // stored as an empty string.
        assertEquals("", kv.decodeString("config_zzd", "x"));

        // Unticking 走读 leaves 半走读 ("2"), which the next request sends.
        int before = server.count("check-read/syCheckStatistics/querySyCheckStatisticsList");
        // before was read ahead of this click, so the wait below counts only the request the click
        // triggers.
        door.findViewById(R.id.cb1).performClick();
        await(() -> server.count("check-read/syCheckStatistics/querySyCheckStatisticsList") > before);
        assertEquals("2", server.last("check-read/syCheckStatistics/querySyCheckStatisticsList").param("zzdTypeDoor"));
    }
}
