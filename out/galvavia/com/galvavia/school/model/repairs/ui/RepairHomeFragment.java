/*
 * Lists repair records of one type in a pull-to-refresh list with paging. newInstance stores the
 * type in the arguments, onCreate reads it back, and initData builds the adapter with it. The
 * first time the fragment lazily loads, autoRefresh starts a refresh. Refresh and load-more both
 * go through requestData, which posts the map from ParameterHelper with a page number, a page size
 * of 30 and the type as option, then replaces or appends the rows.
 */
package com.galvavia.school.model.repairs.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseFragment;
import com.galvavia.school.data.BaseAppServerUrl;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.https.HttpUtils;
import com.galvavia.school.data.https.ResultCallback;
import com.galvavia.school.databinding.FragmentRpairHomeBinding;
import com.galvavia.school.model.repairs.adapter.RepairHomeAdapter;
import com.galvavia.school.model.repairs.bean.RepairHomeBean;
import com.galvavia.school.util.LogUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.ViewUtils;
import com.galvavia.school.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Map;

public class RepairHomeFragment extends XYDBaseFragment<FragmentRpairHomeBinding> implements OnRefreshLoadMoreListener {

    // 0 我的报修理
    public static final int REPAIR_MY = 0;
    // 1 全校所有报修
    public static final int REPAIR_ALL = 1;
    // 2 我收到的报修
    public static final int REPAIR_RECEIVED = 2;

    // 0 我的报修理 1 全校所有报修  2 我收到的报修
    private int type = 0;
    /**
     * The last page loaded, starting at 1; only onResponse and onRefresh change it.
     */
    private int pageNo = 1;
    private RepairHomeAdapter adapter;

    public static RepairHomeFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        RepairHomeFragment fragment = new RepairHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, type stays 0, REPAIR_MY.
            type = bundle.getInt("type");
        }
    }



    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_rpair_home;
    }

    @Override
    protected void initData() {
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        bindingView.recyclerview.addItemDecoration(new SpaceItemDecoration(0, ViewUtils.dp2px(mActivity, 10),0,0));
        adapter = new RepairHomeAdapter(mActivity, type);
        bindingView.recyclerview.setAdapter(adapter);

        bindingView.smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // autoRefresh calls onRefresh through the listener set in initData, so the first page
        // loads only once the fragment is lazily loaded.
        bindingView.smartRefresh.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number advances only once a page arrives, so it names the last page loaded.
        requestData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging; requestData asks for page 1 whenever isRefresh is true.
        pageNo = 1;
        requestData(true);
    }

    private void requestData(final boolean isRefresh) {
        LogUtil.d(TAG, "请求数据");
        Map<String, Object> map = ParameterHelper.getUidAndSchIdMap();
        // Load-more asks for the page after the last one loaded: with pageNo 2 it requests page 3.
        final int requestPageNo = isRefresh ? 1 : pageNo + 1;
        map.put("pageNo", requestPageNo);
        map.put("pageSize", 30);
        map.put("option", type);
        HttpUtils.post().addUrl(BaseAppServerUrl.getRepairHomeUrl())
                .addRequestBody(map).getCallBack(new ResultCallback<List<RepairHomeBean>>(){

            @Override
            public void onFinished() {
                super.onFinished();
                // Both are finished whichever gesture started the request, so the indicator stops
                // in either case.
                bindingView.smartRefresh.finishRefresh();
                bindingView.smartRefresh.finishLoadMore();
            }

            @Override
            public void onResponse(List<RepairHomeBean> beans) {
                // Adopts the page just requested; for a refresh result this sets it to 1 here as
                // well.
                pageNo = requestPageNo;
                if (isRefresh) {
                    // A refresh clears the old rows before adding the new page, even when the new
                    // page is empty.
                    adapter.getDataListManager().clear();
                    adapter.addDatas(beans);
                } else {
                    // An empty page while loading more marks the end of the data through
                    // setNoMoreData, though pageNo has already moved to that page.
                    if (ObjectHelper.isEmpty(beans) || beans.size() == 0) {
                        bindingView.smartRefresh.setNoMoreData(true);
                    } else {
                        adapter.addDatas(beans);
                    }
                }

            }
        });

    }
}
