/*
 * Lists documents awaiting approval, fetched page by page with 20 items per page, and opens a
 * document's detail screen when a row is tapped. mPageIndex is shared by the refresh listener,
 * requestData, notifyData and the failure handler. Refresh resets it to 1, load-more increments
 * it, and notifyData uses it to choose between replacing and appending to documentInfos, the list
 * the adapter shows. Each response or failure updates the ViewTipModule state, and hideRefreshBtn
 * then closes the refresh and load-more indicators after a delay.
 */
package com.bravalio.school.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bravalio.school.R;
import com.bravalio.school.adapter.DocumentListAdapter;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.DocumentInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.DocumentAppServerUrl;
import com.bravalio.school.databinding.DocUnprocessListBinding;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.sys.AppConstans;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 审公文-审批公文列表
 */

public class DocumentUnProcessListActivity extends XYDBaseActivity<DocUnprocessListBinding> {
    public static final String DATEPICKER_TAG = "datepicker";
    DocumentListAdapter mDataQuickAdapter;
    ViewTipModule mViewTipModule;
    int mPageIndex = 1;
    /**
     * Handed to the adapter once and then changed in place, followed by notifyDataSetChanged, so
     * the adapter keeps seeing the same list object.
     */
    ArrayList<DocumentInfo> documentInfos = new ArrayList<>();

    @Override
    protected void initData() {
        initTopBarQmui("审公文");

        initDataAdapter();
        requestData(mPageIndex);

        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                // Requests made through the tip module always restart at page 1, so they replace
                // the list rather than extend it.
                requestData(1);
            }
        });
    }

    @Override
    protected void initListener() {

        bindingView.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; if that page fails, onFailure steps it back so
                // the next load-more asks for the same page again.
                mPageIndex++;
                requestData(mPageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPageIndex = 1;
                requestData(mPageIndex);
            }
        });
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new DocumentListAdapter(me, documentInfos);
        }

        bindingView.dataListView.setAdapter(mDataQuickAdapter);
        bindingView.dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DocumentInfo docInfo = mDataQuickAdapter.getItem(position);
                ActivityNav.startDocumentDetailActivity(me, docInfo);
            }
        });
    }

    /**
     * 获取待审批数据
     */
    private void requestData(int pageIndex) {
        // Stored first because the asynchronous callbacks and notifyData read mPageIndex, not this
        // argument.
        mPageIndex = pageIndex;
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> uidAndPageMap = ParameterHelper.getUidAndPageMap(mPageIndex, 20);
        // Added to the uid and paging map from ParameterHelper, so the receive endpoint is queried
        // with state 1.
        uidAndPageMap.put("state", 1);

        service.getArrayData(DocumentAppServerUrl.getRECEIVE(), uidAndPageMap)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {

                        // An error status has no body and is handled as a failure.
                        if (response.body() == null) {
                            // Going through onFailure reuses its page rollback, fail view and
                            // indicator handling; the HTTP code only appears in the printed
                            // message.
                            onFailure(call, new IllegalStateException("HTTP " + response.code()));
                            return;
                        }
                        List<DocumentInfo> docList = JsonUtil.jsonToList(response.body().getResult().toString(), DocumentInfo[].class);
                        // An empty first page switches to the no-data view; an empty later page
                        // leaves the list shown and unchanged.
                        if (docList.size() > 0 || mPageIndex > 1) {
                            notifyData(docList);
                            mViewTipModule.showSuccessState();
                        } else {

                            mViewTipModule.showNoDataState(R.string.no_doc_tip_text);
                        }
                        hideRefreshBtn();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                        System.out.println(t.getMessage());
                        // Example: a failed page 3 sets mPageIndex back to 2, so the next
                        // load-more requests 3 again; page 1 is never lowered.
                        if (mPageIndex > 1) mPageIndex--;
                        mViewTipModule.showFailState();
                        hideRefreshBtn();
                    }
                });
    }


    private void notifyData(List<DocumentInfo> _sheetInfos) {
        // Page 1, from refresh or the tip module, replaces the whole list; any later page is
        // appended after the existing items.
        if (mPageIndex == 1) {
            documentInfos.clear();
            documentInfos.addAll(_sheetInfos);
            mDataQuickAdapter.notifyDataSetChanged();
        } else {
            documentInfos.addAll(_sheetInfos);
            mDataQuickAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 刷新隐藏下拉刷新和上拉加载
     */
    private void hideRefreshBtn() {
        // The Handler uses the looper of the calling thread, and both finish calls run together,
        // so whichever indicator was active is closed after AppConstans.REFRESH_HIDE_DELAYMILLIS.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                me.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bindingView.refreshLayout.finishRefresh();
                        bindingView.refreshLayout.finishLoadMore();
                    }
                });
            }
        }, AppConstans.REFRESH_HIDE_DELAYMILLIS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doc_unprocess_list;
    }
}
