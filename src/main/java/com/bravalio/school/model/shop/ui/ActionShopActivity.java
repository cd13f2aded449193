/*
 * Shows the points shop home screen: the user's point balance, today's check-in state and two
 * product sections, recommended and hot. Each refresh sends four requests in parallel on io
 * threads and zips them into one RxShopHome. On the main thread it then animates the balance, sets
 * the check-in button and rebuilds the grid's list of header and product rows. A refresh starts on
 * first load, after a successful check-in, or when a matching String event arrives on EventBus.
 * Check-in itself is a separate Retrofit callback request.
 */
package com.bravalio.school.model.shop.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bravalio.school.R;
import com.bravalio.school.animation.CommonAnimator;
import com.bravalio.school.base.CommonWebNoHeadActivity;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.CheckIntegralInfo;
import com.bravalio.school.data.BaseAppServerUrl;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.RetrofitUtils;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.IntegralAppServerUrl;
import com.bravalio.school.data.url.ShopServerUrl;
import com.bravalio.school.databinding.ActivityActionShopBinding;
import com.bravalio.school.model.shop.adapter.HomeAdapter;
import com.bravalio.school.model.shop.bean.HomeMultipleItem;
import com.bravalio.school.model.shop.bean.ProductList;
import com.bravalio.school.model.shop.bean.RxShopHome;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.SpannableStringUtils;
import com.bravalio.school.util.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function4;
import io.reactivex.rxjava3.schedulers.Schedulers;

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

    /**
     * Null until the first successful refresh, then replaced with a new list each time; the span
     * lookup and child click listener index into whichever list is current, so it must match the
     * adapter's data.
     */
    private List<HomeMultipleItem> mList;
    private HomeAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        // Registers this activity as an EventBus subscriber whenever the layout id is requested;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        return R.layout.activity_action_shop;
    }

    @Override
    protected void initData() {
        initTopView("积分商城");
        // Starts the first load through the refresh layout, which shows its spinner and calls
        // onRefresh(RefreshLayout) through the listener set in initListener.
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

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mAdapter = new HomeAdapter(me, mList);
        bindingView.rv.setHasFixedSize(true);
        // Two columns. Each item's span size sets its width: headers are built with span 2 and
        // fill a row, while products use span 1, so two recommended products sit side by side
        // under their header.
        GridLayoutManager layoutManager = new GridLayoutManager(me, 2);
        bindingView.rv.setLayoutManager(layoutManager);
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return mList.get(position).getSpanSize();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The header's title picks the destination: the recommended header opens the full
                // recommended list and the hot header opens the hot list.
                if (mList.get(position).getHeadTitle().equals("推荐兑换")) {
                    ActivityUtil.goForward(me,HomeRecommendActivity.class,null,false);
                }
                if (mList.get(position).getHeadTitle().equals("热门商品")) {
                    ActivityUtil.goForward(me,HomeHotActivity.class,null,false);
                }
            }
        });
        bindingView.rv.setAdapter(mAdapter);
    }

    private void doCheckIn() {
        // Check-in is sent as a queued callback request with the user id and school id; it is not
        // part of the zipped refresh.
        CommonService commonService = RetrofitHelper.getCloudInstance().create(CommonService.class);
        Map<String, Object> map = ParameterHelper.getUidAndSchIdMap();
        commonService.getResultIntData(IntegralAppServerUrl.getCheckIn(), map).enqueue(new Callback<ResponseBody<Integer>>() {
            @Override
            public void onResponse(Call<ResponseBody<Integer>> call, Response<ResponseBody<Integer>> response) {
                // A missing body or result is treated like a network failure and shows the same
                // failure toast.
                if (response.body() == null || response.body().getResult() == null) {
                    ToastUtil.INSTANCE.error("签到失败",0);
                    return;
                }
                Integer result = response.body().getResult();
                // Result codes: 1 means success and triggers a reload so the button and balance
                // update, 100 means already checked in today, and -1 means failure. Any other
                // value shows nothing.
                switch (result) {
                    case 1:
                        ToastUtil.INSTANCE.success("签到成功",0);
                        bindingView.refreshLayout.autoRefresh();
                        break;
                    case 100:
                        ToastUtil.INSTANCE.warning("重复签到",0);
                        break;
                    case -1:
                        ToastUtil.INSTANCE.error("签到失败",0);
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<Integer>> call, Throwable t) {
                ToastUtil.INSTANCE.error("签到失败",0);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_in:
                doCheckIn();
                break;
            case R.id.tv_exchange:
                ActivityUtil.goForward(me, HistoryActivity.class, null, false);
                break;
            case R.id.tv_help:
                Bundle bundle = new Bundle();
                // The help page URL is the shop server base plus the help path, passed to the web
                // activity under the "webUrl" key.
                bundle.putString("webUrl", BaseAppServerUrl.getShopServerUrl() + ShopServerUrl.getHelp());
                ActivityUtil.goForward(me, CommonWebNoHeadActivity.class, bundle, false);
                break;
            case R.id.tv_points:
                ActivityUtil.goForward(me, MyIntegralActivity.class, null, false);
                break;
        }
    }

    /**
     * Runs on the main thread for any posted String; only "refreshActionShopActivity" triggers a
     * reload, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String event) {
        if (event.equals("refreshActionShopActivity")) {
            bindingView.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // zip waits for one item from each of the four sources and combines them. Each source
        // subscribes on its own io thread, so the requests run at the same time. If any source
        // fails, the whole stream goes to onError.
        Observable observable = Observable.zip(getIntegral().subscribeOn(Schedulers.io()),
                isCheckIn().subscribeOn(Schedulers.io()),
                getRecommendProduct().subscribeOn(Schedulers.io()),
                getHotProduct().subscribeOn(Schedulers.io()),
                new Function4<ResponseBody<Integer>, ResponseBody<JsonArray>, ResponseBody<JsonArray>,
                        ResponseBody<JsonArray>, RxShopHome>() {

                    @Override
                    public RxShopHome apply(ResponseBody<Integer> integralBody, ResponseBody<JsonArray> signInBody, ResponseBody<JsonArray> recommendBody, ResponseBody<JsonArray> hotProductBody) throws Exception {
                        Integer integral = integralBody.getResult();
                        List<CheckIntegralInfo> checkIntegralInfoList = JsonUtil.jsonToListJudgeNotEmpty(signInBody, CheckIntegralInfo[].class);
                        List<ProductList> recommendProductList = JsonUtil.jsonToListJudgeNotEmpty(recommendBody, ProductList[].class);
                        List<ProductList> hotProductList = JsonUtil.jsonToListJudgeNotEmpty(hotProductBody, ProductList[].class);
                        // Packs the four results into one object so the observer can update the
                        // whole screen in a single onNext.
                        RxShopHome rxShopHome = new RxShopHome();
                        rxShopHome.setIntegral(integral);
                        rxShopHome.setCheckIntegralInfoList(checkIntegralInfoList);
                        rxShopHome.setRecommendProductList(recommendProductList);
                        rxShopHome.setHotProductList(hotProductList);
                        return rxShopHome;
                    }
                });

        Observer<RxShopHome> observer = new Observer<RxShopHome>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Passes the subscription to addDisposable so the base activity can track it.
                addDisposable(d);
            }

            @Override
            public void onNext(RxShopHome rxShopHome) {

                // The balance counts up from 0 over one second at a steady rate; for a balance of
                // 250, tvNum shows 0, then rising values, and ends on 250.
                int[] num = new int[]{0, rxShopHome.getIntegral()};
                bindingView.tvName.setVisibility(View.VISIBLE);
                bindingView.tvName.setText(AppHelper.getInstance().getUserName());
                // The user name slides in from 1000 px to the left to its resting position.
                CommonAnimator.translateX(bindingView.tvName, -1000, 0).duration(1000).start();
                //积分动画
                ValueAnimator animator = ValueAnimator.ofInt(num);
                animator.setDuration(1000);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        // Each frame redraws the current number in the main color, at 2.5 times
                        // the size and in bold italic, followed by the unit text.
                        SpannableStringBuilder builder = SpannableStringUtils.getBuilder(String.valueOf((int) animation.getAnimatedValue()))
                                .setForegroundColor(getResources().getColor(R.color.main_color))
                                .setProportion(2.5f)
                                .setBoldItalic()
                                .append(" 积分")
                                .create();

                        bindingView.tvNum.setText(builder);
                    }
                });
                animator.start();

                List<CheckIntegralInfo> checkIntegralInfoList = rxShopHome.getCheckIntegralInfoList();
                // The button is shown only when the check-in history is not empty. If any record
                // falls on today's date, the button turns grey, reads as checked in and is
                // disabled.
                if (checkIntegralInfoList.size() > 0){
                    for (CheckIntegralInfo checkIntegralInfo : checkIntegralInfoList) {
                        if (!TextUtils.isEmpty(checkIntegralInfo.createTime)){
                            // Replacing the space with 'T' turns text like "yyyy-MM-dd HH:mm:ss"
                            // into ISO form for Joda to parse. The comparison uses only the day
                            // part, in the device's default time zone.
                            String signInDate = new DateTime(checkIntegralInfo.createTime.replace(" ","T")).toString("yyyy-MM-dd");
                            String today = new DateTime().toString("yyyy-MM-dd");
                            if (signInDate.equals(today)){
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
                    // Slides the button in from 1000 px to the right.
                    CommonAnimator.translateX(bindingView.btnSignIn, 1000, 0).duration(1000).start();
                }
                List<ProductList> recommendProductList = rxShopHome.getRecommendProductList();
                // Rows in order: recommended header, recommended products, hot header, hot
                // products. Both headers are added even when their section is empty.
                mList = new ArrayList<>();
                mList.add(new HomeMultipleItem(HomeMultipleItem.HEAD, 2, R.mipmap.recommend, "推荐兑换"));
                if (recommendProductList.size() > 0) {
                    for (int i = 0; i < recommendProductList.size(); i++) {
                        mList.add(new HomeMultipleItem(HomeMultipleItem.RECOMMEND, 1, recommendProductList.get(i)));
                    }
                }
                List<ProductList> hotProductList = rxShopHome.getHotProductList();
                mList.add(new HomeMultipleItem(HomeMultipleItem.HEAD, 2, R.mipmap.hot, "热门商品"));
                if (hotProductList.size() > 0) {
                    for (int i = 0; i < hotProductList.size(); i++) {
                        mList.add(new HomeMultipleItem(HomeMultipleItem.HOT, 1, hotProductList.get(i)));

                    }
                }
                // Gives the new list to the adapter, so mList and the adapter's data are the same
                // list for the span and click lookups.
                mAdapter.setNewData(mList);
            }

            @Override
            public void onError(Throwable e) {
                // Stops the refresh indicator even when a request fails, so it doesn't spin
                // forever, and says the page failed to load.
                ToastUtil.INSTANCE.error("加载失败",0);
                bindingView.refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                // Each Retrofit source emits once and completes, so zip completes right after its
                // single onNext; the spinner stops here on success.
                bindingView.refreshLayout.finishRefresh();

            }
        };

        // observeOn moves onNext, onError and onComplete to the main thread, because they all
        // touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    private Observable<ResponseBody<Integer>> getIntegral() {

        // The balance request sends only the user id and goes to the cloud server, as the check-in
        // history request does.
        Map<String, Object> map = ParameterHelper.getUidMap();
        return RetrofitUtils.createCloudServer(CommonService.class)
                .getResultInt(IntegralAppServerUrl.getMyIntegral(), map);

    }


    private Observable<ResponseBody<JsonArray>> isCheckIn() {

        // The check-in history request sends the user id and school id, the same map the check-in
        // request uses.
        Map<String, Object> map = ParameterHelper.getUidAndSchIdMap();
        return RetrofitUtils.createCloudServer(CommonService.class)
                .getArray(IntegralAppServerUrl.getCheckInHome(), map);

    }

    private Observable<ResponseBody<JsonArray>> getRecommendProduct() {

        // Fixed paging arguments (1, 2) from ParameterHelper; the hot list uses (1, 6). Both
        // product requests go to the shop server.
        Map<String, Object> map = ParameterHelper.getPageMap(1, 2);
        return RetrofitUtils.createShopServer(CommonService.class)
                .getArray(ShopServerUrl.getRecommendProductList(), map);

    }

    private Observable<ResponseBody<JsonArray>> getHotProduct() {

        Map<String, Object> map = ParameterHelper.getPageMap(1, 6);
        return RetrofitUtils.createShopServer(CommonService.class)
                .getArray(ShopServerUrl.getHotProductList(), map);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus after the base teardown, so refresh events are no longer
        // delivered to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
