/*
 * Shows a paged list of message records for one receiver and data type, both taken from the intent
 * extras. Pull-to-refresh resets page to 1 and replaces the list, while load-more appends the next
 * page. Both go through getData, which advances page only when a non-empty page comes back and
 * otherwise marks the list as having no more data. When the unread count passed in is positive,
 * updateNum reports it to the server and then posts the string "refreshMsgCenter" on the default
 * EventBus. Tapping an item's child view opens a confirm dialog whose positive button passes that
 * item's position to deleteItem.
 */
package com.galvavia.school.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.adapter.MsgCenterDetailsAdapter;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.bean.MsgDetailsBean;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.databinding.ActMsgCenterDetailsBinding;
import com.galvavia.school.http.RxObserver;
import com.galvavia.school.http.RxRetrofitManager;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.widget.SpaceItemDecoration;
import com.orhanobut.logger.Logger;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MsgDetailsAct extends XYDBaseActivity<ActMsgCenterDetailsBinding> implements OnRefreshLoadMoreListener
{

    /**
     * All three default to empty strings, so the request maps hold "" rather than null when the
     * extras or these keys are absent.
     */
    String receiveId = "", dataType = "", dataTypeName = "";
    /**
     * Read from the extras; a value above 0 makes initData call updateNum once when the screen
     * opens.
     */
    int unreadNum = 0;
    private MsgCenterDetailsAdapter mAdapter;
    /**
     * 1-based page number sent as pageNum on the next queryPage request; it is advanced only after
     * a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter and later passed back through setNewData; refresh clears
     * it and load-more appends to it.
     */
    private List<MsgDetailsBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId()
    {
        return R.layout.act_msg_center_details;
    }

    @Override
    protected void initData()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {

            receiveId = bundle.getString("receiveId", "");
            dataType = bundle.getString("dataType", "");
            dataTypeName = bundle.getString("dataTypeName", "");
            unreadNum = bundle.getInt("unreadNum", 0);

        }

        initTopView(dataTypeName);

        //消息详情列表
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        // Only the fourth spacing argument is non-zero, so each row gets 5 units of spacing on one
        // side.
        bindingView.rv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 5));
        mAdapter = new MsgCenterDetailsAdapter(R.layout.item_msg_center_details, mList);

        bindingView.rv.setAdapter(mAdapter);
        // The first page is loaded through the refresh path rather than by calling getData
        // directly, so page is reset to 1 and the refresh header is shown.
        bindingView.smartLayout.autoRefresh();

        Logger.d("unreadNum = %d", unreadNum);
        if (unreadNum > 0) {
            updateNum();
        }

        //点击子项删除
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                if (null != mDialog) {
                    mDialog = null;
                }
                // The listener captures position at tap time, and the confirm button passes that
                // same index to deleteItem; the cancel button does nothing beyond closing the
                // dialog.
                mDialog = new android.app.AlertDialog.Builder(me)
                        .setTitle("提示")
                        .setCancelable(true)
                        .setMessage("是否删除该条消息？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {

                                deleteItem(position);
                            }
                        }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                            }
                        }).create();
                mDialog.show();
            }
        });

    }

    @Override
    protected void initListener()
    {

        bindingView.smartLayout.setOnRefreshLoadMoreListener(this);

    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout)
    {

        getData(false);

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout)
    {

        // Reset before the request so a refresh always asks for the first page; getData(true) then
        // clears mList, but only once data has arrived.
        page = 1;
        getData(true);

    }

    /**
     * isRefresh decides whether the arriving page replaces mList or is appended to it. Page size
     * is fixed at 10. For example, a refresh that returns 10 items moves page to 2, and a later
     * load-more for page 2 that returns nothing sets no-more-data instead of advancing page.
     */
    private void getData(boolean isRefresh)
    {
        Logger.d("请求数据:" + "page = " + page);

        Map<String, Object> map = new HashMap<>();
        map.put("receiveId", receiveId);
        map.put("dataType", dataType);
        map.put("pageNum", page);
        map.put("pageSize", 10);

        RxRetrofitManager.getInstance()
                .getApiService()
                .postArrayForm("message/messageRecord/queryPage", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new RxObserver<ResponseBody<JsonArray>>(me)
                {
                    @Override
                    public void onSuccess(ResponseBody<JsonArray> jsonObjectResponseBody, int resultCode)
                    {
                        // A null or empty result goes to the else branch, so page is left
                        // unchanged.
                        List<MsgDetailsBean> datas = JsonUtil.jsonToListJudgeNotEmpty(jsonObjectResponseBody, MsgDetailsBean[].class);
                        if (datas != null && datas.size() > 0) {
                            page++;
                            // Clearing happens only after data has arrived, so a refresh that
                            // returns nothing leaves the old items on screen.
                            if (isRefresh) {
                                mList.clear();
                            }
                            mList.addAll(datas);
                            mAdapter.setNewData(mList);


                        } else {
                            // Reached from both refresh and load-more whenever the page is null or
                            // empty.
                            bindingView.smartLayout.setNoMoreData(true);

                        }

                    }

                    @Override
                    public void onFinish()
                    {
                        // Both finish calls are made whichever action started the request, ending
                        // whichever of the two indicators is running.
                        super.onFinish();
                        bindingView.smartLayout.finishRefresh();
                        bindingView.smartLayout.finishLoadMore();
                    }
                });

    }

    /**
     * Sends receiveId and dataType to the updateUnreadNum endpoint; only a successful response
     * leads to the EventBus post.
     */
    private void updateNum()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("receiveId", receiveId);
        map.put("dataType", dataType);

        RxRetrofitManager.getInstance()
                .getApiService()
                .postObjForm("message/messageRecord/updateUnreadNum", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new RxObserver<ResponseBody<Object>>(me)
                {
                    @Override
                    public void onSuccess(ResponseBody<Object> objectResponseBody, int resultCode)
                    {
                        EventBus.getDefault().post("refreshMsgCenter");

                    }
                });

    }

    /**
     * Holds the last delete-confirm dialog; a new one is built on every child tap.
     */
    private Dialog mDialog = null;

    /**
     * position indexes mList, so it must still match the item that was shown when the dialog was
     * confirmed; List.get throws if it is out of range.
     */
    private void deleteItem(int position)
    {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("id", mList.get(position).getId());
        map.put("receiveId", receiveId);
        map.put("dataType", dataType);

        RxRetrofitManager.getInstance()
                .getApiService()
                .postObjForm("message/messageRecord/deleteRecordById", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new RxObserver<ResponseBody<Object>>(me)
                {
                    @Override
                    public void onSuccess(ResponseBody<Object> jsonObjectResponseBody, int resultCode)
                    {

                        Logger.d("jsonObjectResponseBody.getResultCode() = " + jsonObjectResponseBody.toString());

                        // Only result code 1 removes the row locally; any other code keeps the row
                        // but still shows the server's message as a success toast.
                        if (jsonObjectResponseBody.getResultCode() == 1)
                        {
                            mAdapter.remove(position);
                        }
                        Toasty.success(me, jsonObjectResponseBody.getMessage()).show();
                    }

                    @Override
                    public void onFinish()
                    {
                        super.onFinish();
                        // Pairs with the showLoading call at the start of deleteItem.
                        dismissLoading();
                    }
                });
    }


}
