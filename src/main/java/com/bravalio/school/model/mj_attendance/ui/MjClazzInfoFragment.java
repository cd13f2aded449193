/*
 * Shows one class's attendance records for a date and type, grouped into up to six sections:
 * morning, afternoon and evening arrivals and departures. requestData sends the date, type, class
 * id and an optional student name. It then rebuilds one shared row list, adding a header row
 * (label, rule time, headcount) and a content row for each section present. ViewTipModule switches
 * between loading, failed and loaded views, and its retry calls back into requestData. Search
 * strings arrive as SearchEventBean events on the main thread and re-run the query filtered by
 * name, with each new request disposing the one before it.
 */
package com.bravalio.school.model.mj_attendance.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseFragment;
import com.bravalio.school.data.BaseAppServerUrl;
import com.bravalio.school.data.RetrofitUtils;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.databinding.FgtMjClazzInfoBinding;
import com.bravalio.school.event.SearchEventBean;
import com.bravalio.school.model.mj_attendance.adapter.MjClazzInfoFgtAdapter;
import com.bravalio.school.model.mj_attendance.bean.KqClazzInfoBean;
import com.bravalio.school.model.mj_attendance.bean.MjClazzInfoBean;
import com.bravalio.school.model.mj_attendance.bean.MjClazzInfoMultipleItemBean;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:考勤详情的Fragment
 *
 */
public class MjClazzInfoFragment extends XYDBaseFragment<FgtMjClazzInfoBinding> {

    /**
     * These empty defaults hold only when the fragment has no arguments; with arguments, onCreate
     * overwrites them, and Bundle.getString gives null for a value that was stored as null.
     */
    private String checkDate = "";  //考勤时间
    private String dataType = ""; //考勤类型
    private String classId = ""; //classId班级
    /**
     * The adapter is built on this very list instance, so onNext clears and refills it in place
     * rather than replacing it.
     */
    private List<MjClazzInfoMultipleItemBean> mItemBeanList = new ArrayList<>();
    private MjClazzInfoFgtAdapter mAdapter;
    private ViewTipModule mViewTipModule;
    /**
     * Holds the latest request's subscription, so the next request can cancel it.
     */
    private Disposable mDisposable;

    /**
     * Arguments go into the fragment's Bundle rather than fields so the framework restores them if
     * the fragment is recreated.
     */
    public static MjClazzInfoFragment getInstance(String time, String dataType, String classId) {
        MjClazzInfoFragment fragment = new MjClazzInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("checkDate", time);
        bundle.putString("dataType", dataType);
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            checkDate = bundle.getString("checkDate");
            dataType = bundle.getString("dataType");
            classId = bundle.getString("classId");
        }
    }



    @Override
    protected void initData() {
        mAdapter = new MjClazzInfoFgtAdapter(mItemBeanList, dataType);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        bindingView.rv.setAdapter(mAdapter);


        // The retry callback always requests with an empty name, so retrying after a failed search
        // drops the name filter.
        mViewTipModule = new ViewTipModule(mActivity, bindingView.mainLayout, bindingView.dataLayout,
                new ViewTipModule.Callback() {
                    @Override
                    public void getData() {
                        requestData("");
                    }
                });
        // The first load is unfiltered; filtered loads come only from search events.
        requestData("");

        // Registration happens with each new view, as initData runs, and is undone in onDestroyView.
        push();
    }

    /**
     * An empty or null stuName leaves the stuName key out entirely, so requestData("") sends just
     * checkDate, dataType and classId, while requestData("abc") adds stuName=abc.
     */
    private void requestData(String stuName) {
        Map<String, Object> map = new HashMap<>();
        map.put("checkDate", checkDate);
        map.put("dataType", dataType);
        map.put("classId", classId);
        if (!TextUtils.isEmpty(stuName)) {
            map.put("stuName", stuName);
        }
        /**
         * 获取数据
         */
        RetrofitUtils.createAppServer(CommonService.class)
                .getObjForm(BaseAppServerUrl.queryXmCheckList2(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<com.bravalio.school.data.ResponseBody<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every request, including each search keystroke, switches the view back
                        // to the loading state and cancels the one before it, whose answer would
                        // be older.
                        if (mDisposable != null) {
                            mDisposable.dispose();
                        }
                        mDisposable = d;
                        mViewTipModule.showLodingState();
                    }

                    @Override
                    public void onNext(com.bravalio.school.data.ResponseBody<JsonObject> objectResponseBody) {
                        // A null bean clears the adapter's data and shows the empty layout;
                        // mItemBeanList itself is left as it was in this branch.
                        KqClazzInfoBean infoBean = JsonUtil.toBean(objectResponseBody, KqClazzInfoBean.class);
                        if (infoBean == null) {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                        } else {

                            // Clearing first matters because the same list is handed back to the
                            // adapter below; without it each response would append to the rows of
                            // the last.
                            mItemBeanList.clear();
                            //上午入校
                            if (infoBean.getAm_r() != null && infoBean.getAm_r().getList() != null) {
                                // The content row gets its own copy of the section's list rather
                                // than the bean's list.
                                List<MjClazzInfoBean> amRBeanList = new ArrayList<>(infoBean.getAm_r().getList());
                                MjClazzInfoMultipleItemBean am_r = new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.HEAD,
                                        "上午入校", infoBean.getAm_r().getRuleTime(), amRBeanList.size() + "人");
                                MjClazzInfoMultipleItemBean am_r2 = new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.CONTENT,
                                        amRBeanList);
                                mItemBeanList.add(am_r);
                                mItemBeanList.add(am_r2);
                            }

                            //上午出校
                            if (infoBean.getAm_c() != null && infoBean.getAm_c().getList() != null) {
                                List<MjClazzInfoBean> amCBeanList = new ArrayList<>(infoBean.getAm_c().getList());
                                MjClazzInfoMultipleItemBean am_c = new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.HEAD,
                                        "上午出校", infoBean.getAm_c().getRuleTime(), amCBeanList.size() + "人");
                                MjClazzInfoMultipleItemBean am_c2 = new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.CONTENT,
                                        amCBeanList);
                                mItemBeanList.add(am_c);
                                mItemBeanList.add(am_c2);
                            }

                            //下午入校
                            if (infoBean.getPm_r() != null && infoBean.getPm_r().getList() != null) {
                                List<MjClazzInfoBean> pmRBeanList = new ArrayList<>(infoBean.getPm_r().getList());
                                MjClazzInfoMultipleItemBean pm_r = new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.HEAD,
                                        "下午入校", infoBean.getPm_r().getRuleTime(), pmRBeanList.size() + "人");
                                MjClazzInfoMultipleItemBean pm_r2 = new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.CONTENT,
                                        pmRBeanList);
                                mItemBeanList.add(pm_r);
                                mItemBeanList.add(pm_r2);
                            }

                            //下午出校
                            if (infoBean.getPm_c() != null && infoBean.getPm_c().getList() != null) {
                                List<MjClazzInfoBean> pmCBeanList = new ArrayList<>(infoBean.getPm_c().getList());
                                MjClazzInfoMultipleItemBean pm_c = new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.HEAD,
                                        "下午出校", infoBean.getPm_c().getRuleTime(), pmCBeanList.size() + "人");
                                MjClazzInfoMultipleItemBean pm_c2 = new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.CONTENT,
                                        pmCBeanList);
                                mItemBeanList.add(pm_c);
                                mItemBeanList.add(pm_c2);
                            }

                            //晚上入校
                            if (infoBean.getNg_r() != null && infoBean.getNg_r().getList() != null) {
                                List<MjClazzInfoBean> ngRBeanList = new ArrayList<>(infoBean.getNg_r().getList());
                                MjClazzInfoMultipleItemBean ng_r = new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.HEAD,
                                        "晚上入校", infoBean.getNg_r().getRuleTime(), ngRBeanList.size() + "人");
                                MjClazzInfoMultipleItemBean ng_r2 = new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.CONTENT,
                                        ngRBeanList);
                                mItemBeanList.add(ng_r);
                                mItemBeanList.add(ng_r2);
                            }

                            //晚上出校
                            if (infoBean.getNg_c() != null && infoBean.getNg_c().getList() != null) {
                                List<MjClazzInfoBean> ngCBeanList = new ArrayList<>(infoBean.getNg_c().getList());
                                MjClazzInfoMultipleItemBean ng_c = new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.HEAD,
                                        "晚上出校", infoBean.getNg_c().getRuleTime(), ngCBeanList.size() + "人");
                                MjClazzInfoMultipleItemBean ng_c2 = new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.CONTENT,
                                        ngCBeanList);
                                mItemBeanList.add(ng_c);
                                mItemBeanList.add(ng_c2);
                            }

                            // Passing the same list the adapter already holds makes it redraw from
                            // the refilled contents.
                            mAdapter.setNewData(mItemBeanList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure switches to the fail view, whose retry reruns the unfiltered
                        // query through the callback set in initData.
                        mViewTipModule.showFailState();
                    }

                    @Override
                    public void onComplete() {
                        // The loaded view is shown on completion even when onNext put up the empty
                        // layout, so the empty layout appears inside the data area.
                        mViewTipModule.showSuccessState();
                    }
                });
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fgt_mj_clazz_info;
    }

    /**
     * Registration must be paired with the unregister in onDestroyView; EventBus throws if the
     * same subscriber registers twice while still registered.
     */
    private void push() {
        EventBus.getDefault().register(this);
    }

    /**
     * Delivery on the main thread matters because the new request's onSubscribe runs on the
     * subscribing thread and touches views through showLodingState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvents(SearchEventBean eventBean) {
        Logger.d("搜索的人名:%s", eventBean.searchStr);
        // The searched name is sent as is; an empty search string reloads the full class list
        // because requestData omits the key.
        requestData(eventBean.searchStr);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here keeps events from reaching a fragment whose view, and so bindingView,
        // is gone.
        EventBus.getDefault().unregister(this);
    }
}
