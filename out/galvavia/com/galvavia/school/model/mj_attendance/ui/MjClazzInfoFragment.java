/*
 * Lists one class's access-gate attendance for a date, grouped into morning, afternoon and evening
 * entries and exits. getInstance packs the date, the data type and the class id into arguments,
 * and onCreate reads them back and registers for search events. initData attaches the adapter to
 * the shared mItemBeanList, sets up a ViewTipModule whose retry reloads without a name filter, and
 * loads once. requestData sends the filters as a form, keeps only the newest subscription, and
 * flattens the response into alternating header and list items. Each SearchEventBean runs it again
 * with the searched student name.
 */
package com.galvavia.school.model.mj_attendance.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseFragment;
import com.galvavia.school.data.BaseAppServerUrl;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.databinding.FgtMjClazzInfoBinding;
import com.galvavia.school.event.SearchEventBean;
import com.galvavia.school.model.mj_attendance.adapter.MjClazzInfoFgtAdapter;
import com.galvavia.school.model.mj_attendance.bean.KqClazzInfoBean;
import com.galvavia.school.model.mj_attendance.bean.MjClazzInfoMultipleItemBean;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ViewTipModule;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 班级门禁考勤
 */

public class MjClazzInfoFragment extends XYDBaseFragment<FgtMjClazzInfoBinding> {


    /**
     * The empty defaults are overwritten from the arguments; a key missing from a non-null bundle
     * leaves null.
     */
    private String checkDate = "";//当前日期 yyyy-MM-dd
    /**
     * Sent in the request and also passed to the adapter's constructor, so one value drives both
     * the query and the adapter.
     */
    private String dataType = "";
    private String classId = "";//班级ID

    private MjClazzInfoFgtAdapter mAdapter;
    /**
     * Owned by this fragment and given to the adapter once; each response clears and refills it in
     * place before setNewData.
     */
    private List<MjClazzInfoMultipleItemBean> mItemBeanList = new ArrayList<>();

    public static MjClazzInfoFragment getInstance(String checkDate, String dataType, String classId) {
        MjClazzInfoFragment fragment = new MjClazzInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("checkDate", checkDate);
        bundle.putString("dataType", dataType);
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ViewTipModule mViewTipModule;
    /**
     * Subscription of the latest request; starting a new one disposes this, so a slower older
     * response cannot overwrite newer results.
     */
    private Disposable mDisposable;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fgt_mj_clazz_info;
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

        // The registration lasts until onDestroyView, so searches posted in that time reach
        // onEvents.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initData() {
        mAdapter = new MjClazzInfoFgtAdapter(mItemBeanList, dataType);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        bindingView.rv.setAdapter(mAdapter);
        // mainLayout and dataLayout go to the tip module, which switches between loading, failure
        // and success states; its callback reloads the unfiltered list.
        mViewTipModule = new ViewTipModule(mActivity, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData("");
            }
        });
        requestData("");
    }

    private void requestData(String stuName) {
        Map<String, Object> params = new HashMap<>();
        params.put("checkDate", checkDate);
        params.put("dataType", dataType);
        params.put("classId", classId);
        // A null or empty name leaves stuName out, so the request carries no name filter.
        if (!TextUtils.isEmpty(stuName)) {
            params.put("stuName", stuName);
        }


        RetrofitUtils.createCustomServer(CommonService.class, "http://api.attendance.example/")
                .getObjForm(BaseAppServerUrl.queryXmCheckList2(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody<JsonObject>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the earlier request stops its callbacks, so only the newest
                        // search updates the list and the loading state.
                        if (mDisposable != null) {
                            mDisposable.dispose();
                        }
                        mDisposable = d;
                        mViewTipModule.showLodingState();
                    }

                    @Override
                    public void onNext(ResponseBody<JsonObject> t) {
                        // A null bean shows the empty view instead of the grouped list.
                        KqClazzInfoBean bean = JsonUtil.toBean(t, KqClazzInfoBean.class);
                        if (bean == null) {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                        } else {
                            // Cleared first because the adapter still holds this same list
                            // instance.
                            mItemBeanList.clear();
                            // A period adds items only when its list is present: first a type 1
                            // header with its label, rule time and head count, then a type 2 item
                            // holding a copy of the students. Example: three morning arrivals give
                            // a header reading "3人" followed by one list item. A missing period
                            // adds nothing, so if all six are absent the list stays empty.
                            if (bean.getAm_r() != null && bean.getAm_r().getList() != null) {
                                List list = new ArrayList<>(bean.getAm_r().getList());
                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(1, "上午入校", bean.getAm_r().getRuleTime(), list.size() + "人"));
                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(2, list));
                            }
                            if (bean.getAm_c() != null && bean.getAm_c().getList() != null) {
                                List list = new ArrayList<>(bean.getAm_c().getList());
                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(1, "上午出校", bean.getAm_c().getRuleTime(), list.size() + "人"));
                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(2, list));
                            }
                            if (bean.getPm_r() != null && bean.getPm_r().getList() != null) {
                                List list = new ArrayList<>(bean.getPm_r().getList());
                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(1, "下午入校", bean.getPm_r().getRuleTime(), list.size() + "人"));
                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(2, list));
                            }
                            if (bean.getPm_c() != null && bean.getPm_c().getList() != null) {
                                List list = new ArrayList<>(bean.getPm_c().getList());
                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(1, "下午出校", bean.getPm_c().getRuleTime(), list.size() + "人"));
                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(2, list));
                            }
                            if (bean.getNg_r() != null && bean.getNg_r().getList() != null) {
                                List list = new ArrayList<>(bean.getNg_r().getList());
                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(1, "晚上入校", bean.getNg_r().getRuleTime(), list.size() + "人"));
                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(2, list));
                            }
                            if (bean.getNg_c() != null && bean.getNg_c().getList() != null) {
                                List list = new ArrayList<>(bean.getNg_c().getList());
                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(1, "晚上出校", bean.getNg_c().getRuleTime(), list.size() + "人"));
                                mItemBeanList.add(new MjClazzInfoMultipleItemBean(2, list));
                            }
                            // The items keep a fixed order: morning in, morning out, afternoon in,
                            // afternoon out, evening in, evening out.
                            mAdapter.setNewData(mItemBeanList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the failure state; retrying goes back through the callback set in
                        // initData.
                        mViewTipModule.showFailState();
                    }

                    @Override
                    public void onComplete() {
                        // The success state follows every completion.
                        mViewTipModule.showSuccessState();
                    }
                });
    }


    /**
     * Runs on the main thread so the request starts from the UI thread; a blank search string
     * reloads the unfiltered list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程中运行
    public void onEvents(SearchEventBean event) {
        Logger.d("搜索的人名:%s", event.searchStr);
        requestData(event.searchStr);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops search events from reaching the fragment once its views are
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
