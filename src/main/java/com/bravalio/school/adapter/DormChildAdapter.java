/*
 * Feeds a RecyclerView through the multi-view adapter library, holding one DataListManager of dorm
 * check items that DormChildBinder draws.
 */
package com.bravalio.school.adapter;

import android.content.Context;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.bravalio.school.bean.Home_QscheckBean;
import com.bravalio.school.builder.DormChildBinder;

import java.util.List;

public class DormChildAdapter extends RecyclerAdapter {
    /**
     * The manager is built with this adapter as its owner and registered in the constructor.
     */
    private DataListManager<Home_QscheckBean.HomeXMCheckDataInfosBean> dataListManager = new DataListManager<>(this);

    public DormChildAdapter(Context context) {
        //数据源添加到adapter
        addDataManager(dataListManager);
        //绑定ItemViewBinder
        registerBinder(new DormChildBinder(context));
    }

    public void addDataList(List<Home_QscheckBean.HomeXMCheckDataInfosBean> list) {
        // Clearing first makes each call replace the shown items instead of appending to them.
        dataListManager.clear();
        dataListManager.addAll(list);
    }
}
