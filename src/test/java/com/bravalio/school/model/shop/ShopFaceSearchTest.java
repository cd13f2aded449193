/*
 * Drives the points shop and the face search screens in Robolectric against a stubbed school
 * server. Each test first registers canned answers on `server`, then logs in or opens a screen
 * directly, touches views and waits for the background requests to land. It checks both what the
 * screens show and which parameters reached the server. Some tests register a new answer for an
 * endpoint partway through, just before the touch whose request should get it. `myEntry` walks
 * home's "my" tab into one of its entries, and `shownRv` finds the list on whichever pager page is
 * in view.
 */
package com.bravalio.school.model.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.base.HomeActivity;
import com.bravalio.school.base.LoginActivity;
import com.bravalio.school.fragment.MyFragment;
import com.bravalio.school.office.OfficeTest;
import com.bravalio.school.model.search_person.SearchPeopleHomeAct;
import com.bravalio.school.model.search_person.SearchPersonResultAct;
import com.bravalio.school.model.shop.ui.ActionShopActivity;
import com.bravalio.school.model.shop.ui.ExchangeSucceedActivity;
import com.bravalio.school.model.shop.ui.ProductInfoActivity;
import com.bravalio.school.model.shop.ui.ProductOrderActivity;
import com.bravalio.school.model.shop.ui.VirProductUseActivity;
import com.bravalio.school.stub.SchoolServer;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** The points shop and the face search. */
@Config(qualifiers = "w411dp-h891dp-mdpi")
public class ShopFaceSearchTest extends AppTestBase {

    /** Touches tab 3 (我的) and then its entry with the given id. */
    static Activity myEntry(HomeActivity home, int id) {
        // Switches home to the "my" tab first, since the entry views only exist once that tab's
        // fragment is shown.
        touch(home.findViewById(R.id.navigation_my));
        // A one-slot array lets the lambda below set the found fragment, because captured locals
        // must stay effectively final.
        MyFragment[] my = new MyFragment[1];
        // Home's fragment manager holds the other tabs' fragments as well, so the wait picks the
        // MyFragment only once its view is attached and visible.
        waitUntil(() -> {
            for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments())
                if (f instanceof MyFragment && f.getView() != null && f.getView().isShown()) my[0] = (MyFragment) f;
            return my[0] != null;
        });
        // Drains every activity started so far (during login or the tab switch), so that
        // `follow(home)` below returns the screen this entry's touch starts.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        // The fragment's view sits in a ViewPager, and settling it ends the page scroll so that
        // the entry is on screen when touched.
        settle((androidx.viewpager.widget.ViewPager) my[0].getView().getParent());
        touch(my[0].getView().findViewById(id));
        // Returns the activity that the touched entry started.
        return follow(home);
    }

    @Test
    public void signsInThenOrdersAProductWithAFirstAddress() {
        // A balance of 500 points, which later caps how many 200-point cups the popup allows.
        server.answer("integral/queryUserSumIntegral", "500");
        // The last sign-in is dated yesterday, so today's button still reads 签到 and can be
        // pressed.
        server.answer("signin/selectMainSigninByUser", "[{\"createTime\":\"" + new DateTime().minusDays(1).toString("yyyy-MM-dd") + " 08:00:00\"}]");
        server.answer("signin/signinForDay", "1");
        // The recommended list holds p1 at 200 points, the row touched below.
        server.answer("pd/product/getRecommendProductList", "[{\"id\":\"p1\",\"productName\":\"保温杯\",\"listPrice\":\"200\",\"productType\":\"01\",\"stock\":\"5\"},"
                + "{\"id\":\"p2\",\"productName\":\"话费\",\"listPrice\":\"100\",\"productType\":\"02\",\"stock\":\"9\"}]");
        server.answer("pd/product/getHitProductList", "[{\"id\":\"p3\",\"productName\":\"笔记本\",\"listPrice\":\"50\",\"productType\":\"01\"}]");
        // One spec, 颜色 = 红色 with key k1, maps to sku1 at 200 points. The image URL points at the
        // stub server itself.
        server.answer("pd/product/getProductInfo", "{\"productName\":\"保温杯\",\"information\":\"<p>杯</p>\",\"imgs\":[\"" + server.url() + "p1.png\"],"
                + "\"data\":[{\"label\":\"颜色\",\"values\":[{\"key\":\"k1\",\"value\":\"红色\"}]}],\"skus\":{\"k1\":{\"skuId\":\"sku1\",\"integral\":\"200\",\"orgPrice\":\"39\"}}}");
        // The first default-address request fails with HTTP 500, so the order page opens on its
        // retry state.
        server.answerStatus("pd/order/getUserDefaultAddr", 500);
        // Saving an address answers code 1 with id a1, which the order must later carry as its
        // addressId.
        server.answer("pd/order/saveUserAddr", 1, "ok", "\"a1\"");
        server.answer("pd/order/createOrder", "\"o1\"");
        HomeActivity home = loginAs("13800000001", "123456");
        ActionShopActivity shop = (ActionShopActivity) myEntry(home, R.id.rl_integral_shop);
        View signIn = shop.findViewById(R.id.btn_sign_in);
        // Waiting for the 推荐兑换 row means the shop's list has loaded before the button text is
        // read.
        OfficeTest.shownRow(shop, shop.findViewById(R.id.rv), "推荐兑换");
        assertEquals("签到", ((TextView) signIn).getText().toString());
        touch(signIn);
        waitUntil(() -> server.count("signin/signinForDay") > 0);
        // The sign-in request carries the logged-in user's id.
        assertEquals("u2001", server.last("signin/signinForDay").param("uid"));

        OfficeTest.touchRow(OfficeTest.shownRow(shop, shop.findViewById(R.id.rv), "保温杯"));
        ProductInfoActivity info = (ProductInfoActivity) follow(shop);
        // The spec value shows only after getProductInfo has answered and been bound.
        waitUntil(() -> "红色".contentEquals(((TextView) info.findViewById(R.id.tv_value)).getText()));
        assertEquals("p1", server.last("pd/product/getProductInfo").param("id"));
        touch(info.findViewById(R.id.btn_exchange));
        // Exchange opens a popup window rather than an activity, so the spec chooser is read from
        // the latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView btn = popup.findViewById(R.id.btn_exchange);
        // Traced from a quantity of 1: two adds make 3, and 3 × 200 = 600 is more than the
        // 500-point balance.
        touch(popup.findViewById(R.id.tv_add));
        touch(popup.findViewById(R.id.tv_add));
        // At 600 points the button reads 积分不够 and is disabled.
        assertEquals("积分不够", btn.getText().toString());
        assertFalse(btn.isEnabled());
        // One subtraction brings the quantity to 2, so the total is 2 × 200 = 400, which fits the
        // balance.
        touch(popup.findViewById(R.id.tv_subtraction));
        assertEquals("400积分", ((TextView) popup.findViewById(R.id.tv_pay_type)).getText().toString());
        touch(btn);
        // The order page starts only after the popup's button has been touched with an affordable
        // total.
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);

        // The address fails to load first: the page offers a retry, which finds no address yet.
        ProductOrderActivity order = (ProductOrderActivity) follow(info);
        TextView retry = order.findViewById(R.id.refresh_btn);
        waitUntil(() -> retry.isShown() && retry.isEnabled());
        // From here the default address answers null, meaning the user has none yet.
        server.answer("pd/order/getUserDefaultAddr", "null");
        touch(retry);
        // A count above 1 shows that the retry really sent a second request.
        waitUntil(() -> server.count("pd/order/getUserDefaultAddr") > 1);
        // No address yet: the row offers a new one, whose form asks for each field.
        touch(order.findViewById(R.id.tv_commit));
        assertEquals("亲，请先填写收货地址噢0_0!", ShadowToast.getTextOfLatestToast());
        View address = order.findViewById(R.id.ll_address);
        waitUntil(() -> texts(address).contains("新增收货地址"));
        touch(address);
        Activity form = follow(order);
        EditText name = form.findViewById(R.id.ed_name), phone = form.findViewById(R.id.ed_phone_num), where = form.findViewById(R.id.ed_address);
        assertEquals("请输入收货人|请输入手机号码|请输入详细地址", name.getHint() + "|" + phone.getHint() + "|" + where.getHint());
        name.setText("王老师");
        phone.setText("13800000001");
        where.setText("一号楼");
        // This is set before saving because the order page reloads the default address once the
        // form closes.
        server.answer("pd/order/getUserDefaultAddr", "{\"id\":\"a1\",\"userName\":\"王老师\",\"phoneNum\":\"13800000001\",\"address\":\"一号楼\"}");
        touch(form.findViewById(R.id.btn_save));
        waitUntil(form::isFinishing);
        // The first address is saved with isDefault 1.
        assertEquals("王老师 13800000001 一号楼 1", server.last("pd/order/saveUserAddr").param("userName") + " "
                + server.last("pd/order/saveUserAddr").param("phoneNum") + " " + server.last("pd/order/saveUserAddr").param("address")
                + " " + server.last("pd/order/saveUserAddr").param("isDefault"));
        // The address row shows the new phone number only after that reload.
        waitUntil(() -> texts(address).contains("13800000001"));
        touch(order.findViewById(R.id.tv_commit));
        waitUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals(ExchangeSucceedActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        SchoolServer.Sent sent = server.last("pd/order/createOrder");
        // The order sends product p1, quantity 2 from the popup, sku1 from the chosen spec and a1
        // from saveUserAddr.
        assertEquals("p1 2 sku1 a1", sent.param("productId") + " " + sent.param("num") + " " + sent.param("skuId") + " " + sent.param("addressId"));
    }

    @Test
    public void aProductWithNoImagesAndAPercentInItsTextStillShows() {
        server.answer("integral/queryUserSumIntegral", "500");
        server.answer("pd/product/getProductInfo", "{\"productName\":\"保温杯\",\"information\":\"<p>100% 不锈钢</p>\",\"imgs\":[],"
                + "\"data\":[{\"label\":\"颜色\",\"values\":[{\"key\":\"k1\",\"value\":\"红色\"}]}],\"skus\":{\"k1\":{\"skuId\":\"sku1\",\"integral\":\"200\",\"orgPrice\":\"39\"}}}");
        // Logs in first so that the directly opened product page has a session for its request.
        LoginActivity login = open(LoginActivity.class);
        typeLogin(login, "13800000001", "123456");
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Opens the product page directly with its productId extra, skipping the shop.
        ProductInfoActivity info = open(ProductInfoActivity.class, new Intent().putExtra("productId", "p1"));
        TextView exchange = info.findViewById(R.id.btn_exchange);
        waitUntil(exchange::isShown);
        assertEquals("立即兑换", exchange.getText().toString());
        // The HTML reaches the WebView unchanged, with its literal 100% in place, and a style
        // block follows it.
        assertTrue(shadowOf((WebView) info.findViewById(R.id.web_view)).getLastLoadData().data.startsWith("<p>100% 不锈钢</p><style"));
    }

    @Test
    public void aCheckInTheServerRefusesSaysItFailed() {
        server.answer("integral/queryUserSumIntegral", "500");
        server.answer("signin/selectMainSigninByUser", "[{\"createTime\":\"" + new DateTime().minusDays(1).toString("yyyy-MM-dd") + " 08:00:00\"}]");
        server.answer("pd/product/getRecommendProductList", "[]");
        server.answer("pd/product/getHitProductList", "[]");
        server.answerStatus("signin/signinForDay", 500);
        // A baseline count, so that each wait below counts only this test's own sign-in touches.
        int asked = server.count("signin/signinForDay");
        HomeActivity home = loginAs("13800000001", "123456");
        ActionShopActivity shop = (ActionShopActivity) myEntry(home, R.id.rl_integral_shop);
        View signIn = shop.findViewById(R.id.btn_sign_in);
        waitUntil(signIn::isShown);
        touch(signIn);
        // After the HTTP 500 the toast reads 签到失败 and the button keeps its 签到 text.
        waitUntil(() -> server.count("signin/signinForDay") == asked + 1 && "签到失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("签到", ((TextView) signIn).getText().toString());

        // An answer without a result says so too.
        ShadowToast.reset();
        // A successful status with a null body must also count as a failed sign-in.
        server.answer("signin/signinForDay", "null");
        touch(signIn);
        waitUntil(() -> server.count("signin/signinForDay") == asked + 2 && "签到失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void exchangeHistoryOpensAVirtualTicketToUseAndAUsedOneWithItsDate() {
        server.answer("integral/queryUserSumIntegral", "500");
        server.answer("signin/selectMainSigninByUser", "[]");
        server.answer("pd/product/getRecommendProductList", "[]");
        server.answer("pd/product/getHitProductList", "[]");
        // Two virtual orders (type 02): o1 is unused (useStatus 0) and o2 is used (useStatus 1).
        server.answer("pd/order/queryOrderList", "[{\"id\":\"o1\",\"productType\":\"02\",\"productName\":\"电影票\",\"unitPrice\":\"200\","
                + "\"num\":\"1\",\"totalPrice\":\"200\",\"useStatus\":\"0\",\"createDate\":1900000000000},"
                + "{\"id\":\"o2\",\"productType\":\"02\",\"productName\":\"话费\",\"unitPrice\":\"100\","
                + "\"num\":\"1\",\"totalPrice\":\"100\",\"useStatus\":\"1\",\"createDate\":1900000000000}]");
        HomeActivity home = loginAs("13800000001", "123456");
        ActionShopActivity shop = (ActionShopActivity) myEntry(home, R.id.rl_integral_shop);
        touch(shop.findViewById(R.id.tv_exchange));
        Activity history = follow(shop);
        // Settles the history pager so that `shownRv` finds a page aligned with the scroll
        // position.
        settle(history.findViewById(R.id.container_vp));
        View ticket = OfficeTest.shownRow(history, shownRv(history), "电影票");
        assertTrue(texts(history.findViewById(R.id.tab_layout)).contains("全部记录"));

        // Detail for the unused ticket, with an availableDate that drives the 有效期 line.
        server.answer("pd/order/orderInfo", "{\"orderNum\":\"N20300501\",\"productName\":\"电影票\",\"unitPrice\":\"200\",\"useStatus\":\"0\","
                + "\"createDate\":1900000000000,\"availableDate\":4100000000000}");
        OfficeTest.touchRow(ticket);
        Activity order = follow(history);
        waitUntil(() -> texts(order.getWindow().getDecorView()).contains("N20300501"));
        assertEquals("o1", server.last("pd/order/orderInfo").param("id"));
        assertTrue(texts(order.findViewById(R.id.ll_bottom_layout)).startsWith("有效期:"));
        touch(order.findViewById(R.id.tv_use));
        // An unused ticket's use button opens the virtual-product use screen.
        assertEquals(VirProductUseActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());

        // Detail for the used ticket, carrying the useDate shown below.
        server.answer("pd/order/orderInfo", "{\"orderNum\":\"N20300502\",\"productName\":\"话费\",\"unitPrice\":\"100\",\"useStatus\":\"1\","
                + "\"createDate\":1900000000000,\"useDate\":1900100000000}");
        OfficeTest.touchRow(OfficeTest.shownRow(history, shownRv(history), "话费"));
        Activity used = follow(history);
        waitUntil(() -> texts(used.getWindow().getDecorView()).contains("N20300502"));
        assertFalse("a used ticket can't be used again", used.findViewById(R.id.tv_use).isShown());
        // The use date is formatted as yyyy年MM月dd日 in the default time zone, the same way DateTime
        // formats it here.
        assertEquals("使用时间 | " + new DateTime(1900100000000L).toString("yyyy年MM月dd日") + " |", texts(used.findViewById(R.id.ll_use_date)));
    }

    /**
     * Returns the list on the pager page whose left edge equals the pager's scroll position, that
     * is, the page in view. The pager must be settled first, since the loop has no bound of its
     * own.
     */
    static ViewGroup shownRv(Activity a) {
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.container_vp);
        for (int i = 0; ; i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) return page.findViewById(R.id.rv);
        }
    }

    @Test
    public void searchesByAFacePhotoFromTheAlbumAndFollowsOneToItsTrack() throws Exception {
        // The first search answers status 500 with the message 未识别到人脸, which the screen must
        // toast.
        server.answer("informate/hongTuController/searchFaceList", 500, "未识别到人脸", "null");
        // Granting camera and image permissions up front keeps the screen from asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        SearchPeopleHomeAct act = (SearchPeopleHomeAct) OfficeTest.touchTile("", "人脸搜索");
        // The image file that the album pick below hands to the screen.
        File photo = photo(act, "face.png");
        // The screen keeps the camera provider once its own listener has run on the main thread.
        waitUntil(() -> ReflectionHelpers.getField(act, "cameraProvider") != null);
        View shutter = act.findViewById(R.id.btn_iv_pz);
        assertTrue("the shutter shows before a photo is taken", shutter.isShown() && shutter.getHeight() > 0);
        assertEquals("the shutter takes a photo first", View.INVISIBLE, act.findViewById(R.id.btn_iv_pz_again).getVisibility());
        // Picking a photo from the album shows the retake button, so the shutter now submits the
        // photo instead of taking one.
        touchAndPick(act.findViewById(R.id.rl_album), photo);
        assertEquals(View.VISIBLE, act.findViewById(R.id.btn_iv_pz_again).getVisibility());

        touch(shutter);
        // Among the toasts: a late failed load of home's contact tab may toast on top of it.
        waitUntil(() -> ShadowToast.showedToast("未识别到人脸"));
        // The upload is multipart, and its file name starts with the YLSR_ANDROID_ prefix.
        assertTrue(server.last("informate/hongTuController/searchFaceList").body.contains("filename=\"YLSR_ANDROID_"));
        assertEquals("sch1001", server.last("informate/hongTuController/searchFaceList").param("schId"));

        // s1 comes first in the answer at 85.5, and s2 comes second at 93.2 with a personUuid.
        server.answer("informate/hongTuController/searchFaceList", 200, "ok", "[{\"stuId\":\"s1\",\"stuName\":\"李雷\",\"grade\":\"一班\",\"similarity\":\"85.5\"},"
                + "{\"stuId\":\"s2\",\"stuName\":\"韩梅梅\",\"grade\":\"二班\",\"similarity\":\"93.2\",\"personUuid\":\"pu2\"}]");
        // Drops the album picker's start, so that the next screen started is the result's.
        while (shadowOf(act).getNextStartedActivity() != null) {
        }
        touch(shutter);
        // Waits for the result screen to start, since the search answers asynchronously.
        waitUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        SearchPersonResultAct result = (SearchPersonResultAct) follow(act);
        // The tip counts both results.
        assertEquals("搜索出2个相似人脸", ((TextView) result.findViewById(R.id.tv_tip)).getText().toString());
        // Row 0 shows 韩梅梅, so the rows are ordered by similarity, 93.2 ahead of 85.5, rather than
        // by answer order.
        View first = OfficeTest.onScreen(result, R.id.rv, 2, 0);
        assertTrue(texts(first), texts(first).contains("韩梅梅") && texts(first).contains("93.2%"));
        assertTrue("a result can be shared", first.findViewById(R.id.ll_share).isShown() && first.findViewById(R.id.ll_share).getHeight() > 0);
        server.answer("informate/hongTuController/searchPersonTrack", 200, "ok", "[]");
        touch(first.findViewById(R.id.ll_behavior));
        Activity track = follow(result);
        // The track screen receives the student id, the person uuid and the type face from the
        // touched row.
        assertEquals("s2|pu2|face", track.getIntent().getStringExtra("stuId") + "|" + track.getIntent().getStringExtra("personUuid")
                + "|" + track.getIntent().getStringExtra("type"));
    }

    @Test
    public void aResultWhoseSimilarityIsNoNumberStillShows() {
        // The result screen is fed its data extra directly, with one similarity that does not
        // parse as a number.
        SearchPersonResultAct result = open(SearchPersonResultAct.class, new Intent().putExtra("data",
                "[{\"stuId\":\"s1\",\"stuName\":\"李雷\",\"grade\":\"一班\",\"similarity\":\"未知\"},"
                + "{\"stuId\":\"s2\",\"stuName\":\"韩梅梅\",\"grade\":\"二班\",\"similarity\":\"93.2\"}]"));
        // The row whose similarity is not a number still shows, at index 1 after the numeric one.
        View last = OfficeTest.onScreen(result, R.id.rv, 2, 1);
        assertTrue(texts(last), texts(last).contains("李雷"));
    }
}
