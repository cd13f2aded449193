/*
 * Shows one message category's records for a receiver in a paged RecyclerView with pull-to-refresh
 * and load-more, and deletes a record after the user confirms. Bundle extras give the receiver id,
 * the data type, the title and an unread count. initData starts the first load through
 * autoRefresh, which reaches getData(true) via onRefresh. When unread items exist, updateNum asks
 * the server to clear the count and, on success, posts a "refreshMsgCenter" event on EventBus.
 * page and mList are shared by refresh, load-more and delete: page advances only after a non-empty
 * page, and mList backs the adapter.
 */
package com.bravalio.school.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bravalio.school.R;
import com.bravalio.school.adapter.MsgCenterDetailsAdapter;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.MsgDetailsBean;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.databinding.ActMsgCenterDetailsBinding;
import com.bravalio.school.http.RxObserver;
import com.bravalio.school.http.RxRetrofitManager;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.widget.SpaceItemDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MsgDetailsAct extends XYDBaseActivity<ActMsgCenterDetailsBinding> implements OnRefreshLoadMoreListener {

    private MsgCenterDetailsAdapter mAdapter;

    /**
     * Receiver id, data type and title come from the launching intent. They stay empty, and
     * unreadNum stays 0, when the extras are absent, yet requests are still sent with them.
     */
    String receiveId = "";
    String dataType = "";
    String dataTypeName = "";
    int unreadNum = 0;

    /**
     * This is the next page to request. For example, a refresh resets it to 1, a non-empty page 1
     * moves it to 2, and the next load-more then asks for page 2.
     */
    private int page = 1;//页数
    /**
     * The same list is given to the adapter at construction and again via setNewData. deleteItem
     * reads record ids from it by adapter position, so the two must stay in step.
     */
    private List<MsgDetailsBean> mList = new ArrayList<>();
    /**
     * Holds the most recent confirmation dialog.
     */
    private Dialog mDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_msg_center_details;
    }

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        // Missing keys fall back to "" or 0.
        if (bundle != null) {
            receiveId = bundle.getString("receiveId", "");
            dataType = bundle.getString("dataType", "");
            dataTypeName = bundle.getString("dataTypeName", "");
            unreadNum = bundle.getInt("unreadNum", 0);
        }
    }

    @Override
    protected void initData() {
        // 标题
        initTopView(dataTypeName);

        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 5));
        mAdapter = new MsgCenterDetailsAdapter(R.layout.item_msg_center_details, mList);
        bindingView.rv.setAdapter(mAdapter);
        // The first load goes through the refresh layout's listener (onRefresh), so page is reset
        // and the refresh indicator is finished by the same path as a manual pull.
        bindingView.smartLayout.autoRefresh();

        // 当存在未读数据时，消除消息中心对应item的未读标志
        Logger.d("unreadNum = %d", unreadNum);
        // The clear-unread request is sent only when the caller reported unread items.
        if (unreadNum > 0) {
            updateNum();
        }

        // 删除选择框
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the field is reset; an earlier dialog that is still open is not dismissed here.
            if (mDialog != null) {
                mDialog = null;
            }
            mDialog = new AlertDialog.Builder(me)
                    .setTitle("提示")//标题
                    .setCancelable(true)
                    .setMessage("是否删除该条消息？")//内容
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {//确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The position captured at click time is passed on, and deleteItem
                            // uses it both to read the record id and to remove the row.
                            deleteItem(position);
                        }
                    })
                    .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .create();
            mDialog.show();
        });
    }

    @Override
    protected void initListener() {
        // This activity handles both gestures: onRefresh restarts from page 1, and onLoadMore
        // continues from the current page.
        bindingView.smartLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reset must come before getData, because the request reads page when it builds its
        // parameters.
        page = 1;
        getData(true);
    }

    private void getData(boolean isRefresh) {
        Logger.d("请求数据:page = " + page);
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("receiveId", receiveId);
        mapParams.put("dataType", dataType);
        mapParams.put("pageNum", page);
        // Ten records per page. A page with no records marks the end of data.
        mapParams.put("pageSize", 10);
        RxRetrofitManager.getInstance().getApiService().postArrayForm("message/messageRecord/queryPage", mapParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseBody<JsonArray>>(me) {
                    @Override
                    public void onSuccess(ResponseBody<JsonArray> jsonArrayResponseBody, int id) {
                        // A null or empty list is handled the same way, as "no more data".
                        List<MsgDetailsBean> listDetails = JsonUtil.jsonToListJudgeNotEmpty(jsonArrayResponseBody, MsgDetailsBean[].class);
                        if (null != listDetails && listDetails.size() > 0) {
                            // page only advances when records arrive, so an empty or failed
                            // load-more leaves it unchanged and the same page is asked for next
                            // time.
                            page++;
                            if (isRefresh) {
                                // Old rows are cleared only once a refresh has actually returned
                                // records. A refresh that returns nothing leaves the current rows
                                // in place.
                                mList.clear();
                            }
                            mList.addAll(listDetails);
                            mAdapter.setNewData(mList);
                        } else {
                            // Marks the layout as having no more data, which stops further
                            // load-more from firing.
                            bindingView.smartLayout.setNoMoreData(true);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Both finishRefresh and finishLoadMore are called regardless of which
                        // gesture started the request, so whichever indicator is running is
                        // stopped.
                        super.onFinish();
                        bindingView.smartLayout.finishRefresh();
                        bindingView.smartLayout.finishLoadMore();
                    }
                });
    }

    // 清除消息中心对应未读消息标志
    private void updateNum() {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("receiveId", receiveId);
        mapParams.put("dataType", dataType);
        // Asks the server to clear the unread count for this receiver and data type.
        RxRetrofitManager.getInstance().getApiService().postObjForm("message/messageRecord/updateUnreadNum", mapParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseBody<Object>>(me) {
                    // Only this success callback posts the "refreshMsgCenter" string event, so a
                    // failed clear leaves the message center as it was.
                    @Override
                    public void onSuccess(ResponseBody<Object> jsonObjectResponseBody, int id) {
                        // 刷新消息中心
                        EventBus.getDefault().post("refreshMsgCenter");
                    }
                });
    }

    // 删除
    private void deleteItem(int position) {
        // The loading indicator is dismissed in onFinish below.
        showLoading();
        Map<String, Object> mapParams = new HashMap<>();
        // The record id is read from mList at the clicked position, so mList must not have been
        // reordered since the dialog was opened.
        mapParams.put("id", mList.get(position).getId());
        mapParams.put("receiveId", receiveId);
        mapParams.put("dataType", dataType);
        RxRetrofitManager.getInstance().getApiService().postObjForm("message/messageRecord/deleteRecordById", mapParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseBody<Object>>(me) {
                    @Override
                    public void onSuccess(ResponseBody<Object> jsonObjectResponseBody, int id) {
                        Logger.d("jsonObjectResponseBody.getResultCode() = " + jsonObjectResponseBody.toString());
                        // A result code of 1 is treated as success. The row is then removed from
                        // the adapter at the same position and the server's message is shown as a
                        // success toast; any other code shows that message as an error instead.
                        if (jsonObjectResponseBody.getResultCode() == 1) {
                            mAdapter.remove(position);
                            ToastUtil.INSTANCE.success(jsonObjectResponseBody.getMessage(), 0);
                        } else {
                            ToastUtil.INSTANCE.error(jsonObjectResponseBody.getMessage(), 0);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }

}
