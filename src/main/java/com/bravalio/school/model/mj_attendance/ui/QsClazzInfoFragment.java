/*
 * Shows student lists grouped into fixed sections, for the checkDate, dataType and classId the
 * fragment is given, in a sectioned RecyclerView. getInstance packs the three values into the
 * arguments bundle, onCreate reads them back, and initData builds the adapter over the shared
 * mItemBeanList, wires the status view and fires the first request. Every load goes through
 * requestData: the first load, the status view's callback and each SearchEventBean. requestData
 * cancels any earlier call and rebuilds mItemBeanList from the response. The status view moves
 * from loading to success or failure as the Observer reaches onComplete or onError.
 */
package com.bravalio.school.model.mj_attendance.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseFragment;
import com.bravalio.school.data.BaseAppServerUrl;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitUtils;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.databinding.FgtMjClazzInfoBinding;
import com.bravalio.school.event.SearchEventBean;
import com.bravalio.school.model.mj_attendance.adapter.QsClazzInfoFgtAdapter;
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

public class QsClazzInfoFragment extends XYDBaseFragment<FgtMjClazzInfoBinding> {
    /**
     * Switches mainLayout and dataLayout among the loading, success and fail states; it must exist
     * before requestData runs, because onSubscribe calls it straight away.
     */
    private ViewTipModule mViewTipModule;
    /**
     * Holds only the latest request, so the next requestData can dispose of it.
     */
    private Disposable mDisposable;

    private QsClazzInfoFgtAdapter mAdapter;
    /**
     * The "" defaults stay only when there is no arguments bundle; a bundle replaces all three,
     * and a key missing from it yields null.
     */
    private String checkDate = "", dataType = "", classId = ""; // 数据请求参数

    /**
     * The values travel in the arguments rather than in fields, so they survive when the system
     * recreates the fragment and onCreate reads them again.
     */
    public static QsClazzInfoFragment getInstance(String checkDate, String dataType, String classId) {
        QsClazzInfoFragment fragment = new QsClazzInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("checkDate", checkDate);
        bundle.putString("dataType", dataType);
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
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
        // dataType reaches the adapter only once, here, so a later change to the field would not
        // reach it. The adapter is built over mItemBeanList, the same list that onNext refills.
        mAdapter = new QsClazzInfoFgtAdapter(mItemBeanList, dataType);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        bindingView.rv.setAdapter(mAdapter);

        // The callback asks for data with an empty name, so any search filter is dropped.
        mViewTipModule = new ViewTipModule(mActivity, bindingView.mainLayout, bindingView.dataLayout,
                new ViewTipModule.Callback() {
                    @Override
                    public void getData() {
                        requestData("");
                    }
                });

        // The first load is unfiltered.
        requestData("");

        // From here on, search events reach onEvents until onDestroyView unregisters. initData runs
        // with each new view, so a view recreated from the back stack registers again.
        EventBus.getDefault().register(this);
    }

    private void requestData(String stuName) {
        // checkDate, dataType and classId are always sent, even when null; stuName is added only
        // when TextUtils.isEmpty finds it non-empty, so a blank search asks for everyone.
        Map<String, Object> map = new HashMap<>();
        map.put("checkDate", checkDate);
        map.put("dataType", dataType);
        map.put("classId", classId);
        if (!TextUtils.isEmpty(stuName))
            map.put("stuName", stuName);

        // The call runs on an io thread, and its results come back on the main thread, where the
        // adapter and status view can be touched.
        RetrofitUtils.createAppServer(CommonService.class)
                .getObjForm(BaseAppServerUrl.queryQsCheckList2(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody<JsonObject>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        // onSubscribe runs on the subscribing thread before the io scheduler takes
                        // over, so the loading state appears at once. It cancels the request
                        // before it, whose answer would be older.
                        if (mDisposable != null) {
                            mDisposable.dispose();
                        }
                        mDisposable = d;
                        mViewTipModule.showLodingState();
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull ResponseBody<JsonObject> responseBody) {
                        // If the body cannot be turned into a bean, the adapter gets null and the
                        // empty layout is attached under the RecyclerView's parent.
                        KqClazzInfoBean kqClazzInfoBean = JsonUtil.toBean(responseBody, KqClazzInfoBean.class);
                        if (kqClazzInfoBean == null) {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                        } else {
                            // The list is cleared before it is rebuilt, so rows from an earlier
                            // search or load do not linger.
                            mItemBeanList.clear();
                            // Each of the six blocks adds a header and then a content item, but
                            // only when the section and its list are both non-null; sections
                            // always keep this order. An empty list still shows, counted as "0人".
                            // Example: an am_c list of 3 and an ng_r list of 5, with the rest
                            // null, give four items: header "3人", content, header "5人", content.
                            if (kqClazzInfoBean.getAm_c() != null && kqClazzInfoBean.getAm_c().getList() != null) {
                                // Each content item gets its own ArrayList copy of that section's
                                // list, and the header count is taken from that copy's size.
                                List<MjClazzInfoBean> childList = new ArrayList<>(kqClazzInfoBean.getAm_c().getList());

                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.HEAD, "早上出寝", kqClazzInfoBean.getAm_c().getRuleTime(), childList.size() + "人"));
                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.CONTENT, childList));
                            }

                            if (kqClazzInfoBean.getNoon_r() != null && kqClazzInfoBean.getNoon_r().getList() != null) {
                                List<MjClazzInfoBean> childList = new ArrayList<>(kqClazzInfoBean.getNoon_r().getList());

                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.HEAD, "中午入寝", kqClazzInfoBean.getNoon_r().getRuleTime(), childList.size() + "人"));
                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.CONTENT, childList));
                            }

                            if (kqClazzInfoBean.getNoon_c() != null && kqClazzInfoBean.getNoon_c().getList() != null) {
                                List<MjClazzInfoBean> childList = new ArrayList<>(kqClazzInfoBean.getNoon_c().getList());

                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.HEAD, "中午出寝", kqClazzInfoBean.getNoon_c().getRuleTime(), childList.size() + "人"));
                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.CONTENT, childList));
                            }

                            if (kqClazzInfoBean.getPm_r() != null && kqClazzInfoBean.getPm_r().getList() != null) {
                                List<MjClazzInfoBean> childList = new ArrayList<>(kqClazzInfoBean.getPm_r().getList());

                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.HEAD, "下午入寝", kqClazzInfoBean.getPm_r().getRuleTime(), childList.size() + "人"));
                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.CONTENT, childList));
                            }

                            if (kqClazzInfoBean.getPm_c() != null && kqClazzInfoBean.getPm_c().getList() != null) {
                                List<MjClazzInfoBean> childList = new ArrayList<>(kqClazzInfoBean.getPm_c().getList());

                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.HEAD, "下午出寝", kqClazzInfoBean.getPm_c().getRuleTime(), childList.size() + "人"));
                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.CONTENT, childList));
                            }

                            if (kqClazzInfoBean.getNg_r() != null && kqClazzInfoBean.getNg_r().getList() != null) {
                                List<MjClazzInfoBean> childList = new ArrayList<>(kqClazzInfoBean.getNg_r().getList());

                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.HEAD, "晚上入寝", kqClazzInfoBean.getNg_r().getRuleTime(), childList.size() + "人"));
                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(MjClazzInfoMultipleItemBean.CONTENT, childList));
                            }
                            // If all six sections are missing, the adapter gets an empty list here
                            // and no empty layout is attached in this branch.
                            mAdapter.setNewData(mItemBeanList);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // On failure only the status view changes; mItemBeanList and the adapter
                        // keep their previous rows.
                        mViewTipModule.showFailState();
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows onNext, so the success state appears only after the
                        // list has been refilled.
                        mViewTipModule.showSuccessState();
                    }
                });
    }

    /**
     * MAIN delivery matters because requestData's onSubscribe touches the status view on the
     * calling thread. Each search event replaces the request in flight, and its text is sent as
     * stuName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvents(SearchEventBean event) {
        requestData(event.searchStr);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register in initData. Without it, the bus would keep this fragment
        // and its events would start requests for a view that is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Though declared after its first use, it is set when the fragment is constructed, so it is
     * ready by initData; the adapter and onNext share it.
     */
    private List<MjClazzInfoMultipleItemBean> mItemBeanList = new ArrayList<>();

    @Override
    protected int getRootLayoutResID() {
        // This layout provides rv, mainLayout and dataLayout through the binding.
        return R.layout.fgt_mj_clazz_info;
    }
}
