/*
 * Shows a points shop home screen. A pull-to-refresh layout drives onRefresh, which zips four
 * RxJava requests (points balance, check-in records, recommended products and hot products) into
 * one RxShopHome. The requests run in parallel on io threads. Back on the main thread it animates
 * the user name and points count, sets the sign-in button and rebuilds the grid list. The sign-in
 * button sends a check-in through a Retrofit callback and triggers another refresh on success, and
 * an EventBus string event can trigger the same refresh from elsewhere. The grid's span lookup and
 * child clicks read the shared mList field, which each refresh replaces.
 */
package com.galvavia.school.model.shop.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.animation.CommonAnimator;
import com.galvavia.school.base.CommonWebNoHeadActivity;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.bean.CheckIntegralInfo;
import com.galvavia.school.data.BaseAppServerUrl;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.IntegralAppServerUrl;
import com.galvavia.school.data.url.ShopServerUrl;
import com.galvavia.school.databinding.ActivityActionShopBinding;
import com.galvavia.school.model.shop.adapter.HomeAdapter;
import com.galvavia.school.model.shop.bean.HomeMultipleItem;
import com.galvavia.school.model.shop.bean.ProductList;
import com.galvavia.school.model.shop.bean.RxShopHome;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.SpannableStringUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActionShopActivity extends XYDBaseActivity<ActivityActionShopBinding> implements View.OnClickListener, OnRefreshListener {

    private HomeAdapter mAdapter;
    /**
     * Holds the grid items and is replaced by a new list on every successful refresh. The span
     * lookup and click listener read it by adapter position, so it must stay the list the adapter
     * was last given.
     */
    private List<HomeMultipleItem> mList;

    @Override
    protected int getLayoutId() {
        // Registering here, during layout setup, makes the activity an EventBus subscriber for the
        // refresh string event. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.activity_action_shop;
    }

    @Override
    protected void initData() {
        initTopView("积分商城");
        initAdapter();
        // Starts the first load: autoRefresh leads to onRefresh(RefreshLayout) through the
        // listener set in initListener.
        bindingView.refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        bindingView.tvPoints.setOnClickListener(this);
        bindingView.tvExchange.setOnClickListener(this);
        bindingView.tvHelp.setOnClickListener(this);
        bindingView.refreshLayout.setOnRefreshListener(this);
        bindingView.btnSignIn.setOnClickListener(this);
    }

    private void initAdapter() {
        mAdapter = new HomeAdapter(me, mList);
        bindingView.rv.setHasFixedSize(true);
        // Two columns; each item's span size decides whether it fills the row (2) or takes half of
        // it (1).
        GridLayoutManager manager = new GridLayoutManager(me, 2);
        bindingView.rv.setLayoutManager(manager);
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Reads the item at the adapter position from mList, so this list and the adapter
                // data must line up index for index.
                return mList.get(position).getSpanSize();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The header items built in onNext carry these titles, and a child click on a
                // header opens the full recommended or hot screen. The two checks are independent,
                // and a title matching neither does nothing.
                if (mList.get(position).getHeadTitle().equals("推荐兑换")) {
                    ActivityUtil.goForward(me, HomeRecommendActivity.class, null, false);
                }
                if (mList.get(position).getHeadTitle().equals("热门商品")) {
                    ActivityUtil.goForward(me, HomeHotActivity.class, null, false);
                }
            }
        });
        bindingView.rv.setAdapter(mAdapter);
    }

    private void doCheckIn() {
        // Check-in uses a plain Retrofit Call with a callback, not an Observable, so it is not
        // added to the disposables the refresh registers.
        CommonService service = RetrofitHelper.getCloudInstance().create(CommonService.class);
        Map<String, Object> paramMap = ParameterHelper.getUidAndSchIdMap();
        service.getResultIntData(IntegralAppServerUrl.getCheckIn(), paramMap)
                .enqueue(new Callback<ResponseBody<Integer>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<Integer>> call, Response<ResponseBody<Integer>> response) {
                        // A missing body or a missing result counts as a failed check-in.
                        if (response.body() == null || response.body().getResult() == null) {
                            Toasty.error(me, "签到失败").show();
                            return;
                        }
                        int code = response.body().getResult();
                        // Result codes: -1 means failure, 1 means success and 100 means a repeated
                        // check-in; any other code shows no toast.
                        switch (code) {
                            case -1:
                                Toasty.error(me, "签到失败").show();
                                break;
                            case 1:
                                Toasty.success(me, "签到成功").show();
                                // Reloads the screen so the new balance and the new check-in
                                // record come back from the server.
                                bindingView.refreshLayout.autoRefresh();
                                break;
                            case 100:
                                Toasty.warning(me, "重复签到").show();
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<Integer>> call, Throwable t) {
                        // Network or conversion failures land here and show the same failure toast
                        // as code -1.
                        Toasty.error(me, "签到失败").show();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sign_in:
                doCheckIn();
                break;
            case R.id.tv_points:
                ActivityUtil.goForward(me, MyIntegralActivity.class, null, false);
                break;
            case R.id.tv_exchange:
                ActivityUtil.goForward(me, HistoryActivity.class, null, false);
                break;
            case R.id.tv_help:
                Bundle bundle = new Bundle();
                // The help URL is the shop server base plus the help path, handed to the
                // header-less web activity under the webUrl key.
                bundle.putString("webUrl", BaseAppServerUrl.getShopServerUrl() + ShopServerUrl.getHelp());
                ActivityUtil.goForward(me, CommonWebNoHeadActivity.class, bundle, false);
                break;
        }
    }

    /**
     * EventBus delivers every posted String here on the main thread. Only the exact refresh token
     * restarts loading, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String str) {
        if (str.equals("refreshActionShopActivity")) {
            bindingView.refreshLayout.autoRefresh();
            return;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // zip waits for one response from each of the four requests and combines them in argument
        // order. Each source has its own subscribeOn(io), so the requests run in parallel. If any
        // of them fails, onError runs instead of onNext.
        Observable.zip(getIntegral().subscribeOn(Schedulers.io()),
                isCheckIn().subscribeOn(Schedulers.io()),
                getRecommendProduct().subscribeOn(Schedulers.io()),
                getHotProduct().subscribeOn(Schedulers.io()),
                new Function4<ResponseBody<Integer>, ResponseBody<JsonArray>, ResponseBody<JsonArray>, ResponseBody<JsonArray>, RxShopHome>() {
                    @Override
                    public RxShopHome apply(@NonNull ResponseBody<Integer> integralResultBody, @NonNull ResponseBody<JsonArray> checkInResultBody,
                                            @NonNull ResponseBody<JsonArray> recommendResultBody, @NonNull ResponseBody<JsonArray> hotProductResultBody) throws Exception {

                        Integer integer = integralResultBody.getResult();

                        // Turns each JSON array into a typed list with the not-empty helper;
                        // onNext calls size() on these lists directly.
                        List<CheckIntegralInfo> checkIntegralInfoList = JsonUtil.jsonToListJudgeNotEmpty(checkInResultBody, CheckIntegralInfo[].class);
                        List<ProductList> recommendProductList = JsonUtil.jsonToListJudgeNotEmpty(recommendResultBody, ProductList[].class);
                        List<ProductList> hotProductList = JsonUtil.jsonToListJudgeNotEmpty(hotProductResultBody, ProductList[].class);

                        RxShopHome shopHome = new RxShopHome();
                        shopHome.setIntegral(integer);
                        shopHome.setCheckIntegralInfoList(checkIntegralInfoList);
                        shopHome.setRecommendProductList(recommendProductList);
                        shopHome.setHotProductList(hotProductList);
                        return shopHome;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RxShopHome>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base activity's addDisposable so it is
                        // tracked outside this callback.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RxShopHome shopHome) {
                        Integer integer = shopHome.getIntegral();
                        bindingView.tvName.setVisibility(View.VISIBLE);
                        bindingView.tvName.setText(AppHelper.getInstance().getUserName());

                        // Slides the name in horizontally from -1000 to 0 over one second.
                        CommonAnimator.translateX(bindingView.tvName, -1000, 0).duration(1000).start();

                        // Counts the shown balance from 0 up to the fetched points over 1000 ms
                        // with a linear interpolator. With 500 points, about 250 shows at the 500
                        // ms mark.
                        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, integer);
                        valueAnimator.setDuration(1000);
                        valueAnimator.setInterpolator(new LinearInterpolator());
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                //得到当前所对应的值
                                int currentValue = (int) animation.getAnimatedValue();
                                //给TextView替换文本，可以跟随着现在的数值的变化
                                SpannableStringBuilder ssb = SpannableStringUtils.getBuilder(String.valueOf(currentValue))
                                        .setForegroundColor(getResources().getColor(R.color.main_color))
                                        .setProportion(2.5f)
                                        .setBoldItalic()
                                        .append(" 积分")
                                        .create();
                                // Each frame rebuilds the whole styled text: the number in the
                                // main color at 2.5 times size and bold italic, followed by the
                                // unit suffix.
                                bindingView.tvNum.setText(ssb);
                            }
                        });
                        valueAnimator.start();

                        List<CheckIntegralInfo> checkIntegralInfoList = shopHome.getCheckIntegralInfoList();
                        // The button is shown and slid in from the right only when at least one
                        // check-in record came back. With an empty list its visibility is left as
                        // it was.
                        if (checkIntegralInfoList.size() > 0) {
                            for (CheckIntegralInfo checkIntegralInfo : checkIntegralInfoList) {
                                if (!TextUtils.isEmpty(checkIntegralInfo.createTime)) {
                                    // Replacing the space with T turns the space-separated
                                    // timestamp into ISO-8601 form, so the Joda DateTime
                                    // constructor can parse it.
                                    DateTime d1 = new DateTime(checkIntegralInfo.createTime.replace(" ", "T"));
                                    String d1Day = d1.toString("yyyy-MM-dd");
                                    String d2Day = new DateTime().toString("yyyy-MM-dd");
                                    // Compares calendar days as yyyy-MM-dd strings in the default
                                    // time zone, so a record from any time today matches. Any
                                    // matching record greys out and disables the button.
                                    if (d1Day.equals(d2Day)) {
                                        bindingView.btnSignIn.setText("已签到");
                                        bindingView.btnSignIn.setShapeGradientEndColor(Color.parseColor("#bbbbbb"))
                                                .setShapeGradientStartColor(Color.parseColor("#bbbbbb"))
                                                .setShapeGradientOrientation(0)
                                                .setUseShape();
                                        bindingView.btnSignIn.setEnabled(false);
                                    }
                                }
                            }
                            bindingView.btnSignIn.setVisibility(View.VISIBLE);
                            CommonAnimator.translateX(bindingView.btnSignIn, 1000, 0).duration(1000).start();
                        }

                        List<ProductList> recommendProductList = shopHome.getRecommendProductList();
                        // A fresh list is built on each refresh and passed to setNewData, so the
                        // adapter, span lookup and click listener all see the same new list.
                        mList = new ArrayList<>();
                        mList.add(new HomeMultipleItem(1, 2, R.mipmap.recommend, "推荐兑换"));
                        if (recommendProductList.size() > 0) {
                            for (int i = 0; i < recommendProductList.size(); i++) {
                                // Headers use 1 as the first argument, recommended products 2 and
                                // hot products 3. For example, 2 recommended and 6 hot products
                                // give 10 items: header, 2 products, header, 6 products.
                                mList.add(new HomeMultipleItem(2, 1, recommendProductList.get(i)));
                            }
                        }

                        List<ProductList> hotProductList = shopHome.getHotProductList();
                        // The hot header is added even when no recommended products came back, so
                        // both headers are always present.
                        mList.add(new HomeMultipleItem(1, 2, R.mipmap.hot, "热门商品"));
                        if (hotProductList.size() > 0) {
                            for (int i = 0; i < hotProductList.size(); i++) {
                                mList.add(new HomeMultipleItem(3, 1, hotProductList.get(i)));
                            }
                        }
                        mAdapter.setNewData(mList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toasty.error(me, "加载失败").show();
                        // Stops the refresh spinner on failure too. The previous list and texts
                        // are left unchanged.
                        bindingView.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext has updated the views and ends the refresh animation
                        // on success.
                        bindingView.refreshLayout.finishRefresh();
                    }
                });
    }


    /**
     * 获取积分
     */
    private Observable<ResponseBody<Integer>> getIntegral() {
        // Only the user id is sent for the balance, and the result is a single integer.
        Map<String, Object> paramMap = ParameterHelper.getUidMap();
        return RetrofitUtils.createCloudServer(CommonService.class).getResultInt(IntegralAppServerUrl.getMyIntegral(), paramMap);
    }

    /**
     * 是否已签到
     */
    private Observable<ResponseBody<JsonArray>> isCheckIn() {
        Map<String, Object> paramMap = ParameterHelper.getUidAndSchIdMap();
        // Fetches check-in records for this user and school; onNext compares their createTime with
        // today.
        return RetrofitUtils.createCloudServer(CommonService.class).getArray(IntegralAppServerUrl.getCheckInHome(), paramMap);
    }

    /**
     * 推荐兑换
     */
    private Observable<ResponseBody<JsonArray>> getRecommendProduct() {
        // Sends page parameters 1 and 2 to the shop server for the recommended list.
        Map<String, Object> paramMap = ParameterHelper.getPageMap(1, 2);
        return RetrofitUtils.createShopServer(CommonService.class).getArray(ShopServerUrl.getRecommendProductList(), paramMap);
    }

    /**
     * 热门商品
     */
    private Observable<ResponseBody<JsonArray>> getHotProduct() {
        // Sends page parameters 1 and 6 for the hot list.
        Map<String, Object> paramMap = ParameterHelper.getPageMap(1, 6);
        return RetrofitUtils.createShopServer(CommonService.class).getArray(ShopServerUrl.getHotProductList(), paramMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown so EventBus stops delivering refresh strings to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
