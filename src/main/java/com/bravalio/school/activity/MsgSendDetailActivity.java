/*
 * Shows a sent text message and the list of member names stored in its attributes. onCreate
 * inflates the layout and binds the views before init runs, because init fills them. init reads
 * the message from the intent and sets its text, then builds a ViewTipModule whose retry callback
 * calls requestData, attaches the list adapter and calls requestData. requestData picks a fail,
 * no-data or success state from the message's members1Names attribute.
 */
package com.bravalio.school.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.util.ViewTipModule;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;
import java.util.Map;

public class MsgSendDetailActivity extends BaseActivity {


    TextView mContentText;
    ListView mDataListView;
    LinearLayout mDataLayout;
    FrameLayout mMainLayout;
    TextView mNumberText;
    AVIMTextMessage messageInfo;
    QuickAdapter<String> mDataQuickAdapter;
    /**
     * Switches between fail, no-data and success states inside mMainLayout, and its callback
     * reruns requestData.
     */
    ViewTipModule mViewTipModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_send_detial);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("消息发送详情");


        init();
    }


    void init() {
        // This is null when the extra is absent. In that case the text stays unset and requestData
        // returns without changing the tip state.
        messageInfo = getIntent().getParcelableExtra("messageInfo");
        if (messageInfo != null) {
            mContentText.setText(messageInfo.getText());
        }
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        initDataAdapter();
        requestData();
    }

    void initDataAdapter() {
        // The adapter is built only once, so a second call reattaches the same adapter with its
        // items.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<String>(mActivity, R.layout.msg_send_detial_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, String item) {
                    helper.setText(R.id.name_text, item);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
    }

    void requestData() {
        if (messageInfo == null) {
            return;
        }
        Map<String, Object> mMap = messageInfo.getAttrs();
        if (mMap == null || !mMap.containsKey("members1Names")) {
            mViewTipModule.showFailState();
            return;
        }
        // The attribute must hold a fastjson JSONArray, or this cast fails. It is re-serialized
        // and parsed into strings: for example, ["A","B","C"] becomes a list of three, and the
        // number text shows 3.
        JSONArray mJsonArray = (JSONArray) mMap.get("members1Names");
        List<String> mList = JSON.parseArray(mJsonArray.toJSONString(), String.class);
        if (mList == null || mList.size() <= 0) {
            mViewTipModule.showNoDataState();
        } else {
            mNumberText.setText(String.valueOf(mList.size()));
            mViewTipModule.showSuccessState();
            // addAll appends to the adapter's current items, and then the list is redrawn.
            mDataQuickAdapter.addAll(mList);
            mDataQuickAdapter.notifyDataSetChanged();
        }
    }

}
