/*
 * Shows repair statistics per type in a RecyclerView. initData builds a multi-view RecyclerAdapter
 * with one DataListManager and a RepairStatisticsBinder, then calls requestData. The Retrofit
 * callback parses the raw body with JsonUtil, gives each entry a dot drawable and a text colour,
 * and hands the list to dataListManager. The loading dialog opened before the request is closed in
 * both callbacks.
 */
package com.bravalio.school.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.RepairStatisticsBean;
import com.bravalio.school.builder.RepairStatisticsBinder;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.RepairsAppServerUrl;
import com.bravalio.school.databinding.ActivityRepairBinding;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 维修统计: the repairs of each type, untreated, in progress and done.
 */
public class RepairActivity extends XYDBaseActivity<ActivityRepairBinding> {

    /**
     * Three dot drawables, paired by index with the three colours below; entries cycle through
     * both arrays.
     */
    private final int[] dots = {R.drawable.shape_oval_00a0e9, R.drawable.shape_oval_f470f4, R.drawable.shape_oval_ffbc1a};
    private final int[] colors = {R.color.color_00a0e9, R.color.main_color, R.color.common_color2};
    /**
     * Set once in initData; each successful response replaces its whole contents.
     */
    private DataListManager<RepairStatisticsBean.ResultBean> dataListManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        initTopView("维修统计");
        RecyclerAdapter adapter = new RecyclerAdapter();
        dataListManager = new DataListManager<>(adapter);
        adapter.addDataManager(dataListManager);
        // The binder is registered on the adapter that owns dataListManager, so the entries set
        // later are drawn by it.
        adapter.registerBinder(new RepairStatisticsBinder(me));
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(me));
        bindingView.recyclerview.setAdapter(adapter);
        requestData();
    }

    private void requestData() {
        showLoading();
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        service.postDataObj(RepairsAppServerUrl.getPEOPLE_STATISTICS(), ParameterHelper.getUidAndSchIdMap())
                .enqueue(new Callback<okhttp3.ResponseBody>() {
                    @Override
                    public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                        // Closed before parsing, so a parse error still leaves no dialog on
                        // screen.
                        dismissLoading();
                        try {
                            // A missing body makes body() return null, and the call then throws.
                            // That case lands in the catch below with the parse-failure toast, as
                            // malformed JSON does.
                            RepairStatisticsBean bean = JsonUtil.toBean(response.body().string(), RepairStatisticsBean.class);
                            List<RepairStatisticsBean.ResultBean> list = bean.getResult();
                            // On an empty or null result the toast shows and the earlier list, if
                            // any, stays on screen.
                            if (ObjectHelper.isEmpty(list)) {
                                ToastUtil.INSTANCE.info("暂无数据", 0);
                                return;
                            }
                            // Each type gets a dot and a number colour in turn.
                            for (int i = 0; i < list.size(); i++) {
                                // The index wraps with modulo. With five types, entries 3 and 4
                                // get dots[0] and dots[1] again, and the colours follow the same
                                // index.
                                list.get(i).setDrawableRes(dots[i % dots.length]);
                                list.get(i).setTvColor(colors[i % colors.length]);
                            }
                            dataListManager.set(list);
                        } catch (Exception e) {
                            ToastUtil.INSTANCE.error("数据解析失败", 0);
                        }
                    }

                    @Override
                    public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                        dismissLoading();
                        // The throwable's message is shown as the error toast.
                        ToastUtil.INSTANCE.error(t.getMessage(), 0);
                    }
                });
    }
}
