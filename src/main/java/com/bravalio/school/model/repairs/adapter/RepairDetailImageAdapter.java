/*
 * Feeds a list of image path strings to SingleImageBinder, which draws each one as a square cell
 * and supplies the grid spacing decoration built from the spacing given here.
 */
package com.bravalio.school.model.repairs.adapter;

import android.content.Context;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.bravalio.school.model.repairs.binders.SingleImageBinder;

import java.util.List;

/**
 * desc: 报修详情列表图片适配器,包括评论列表
 */
public class RepairDetailImageAdapter extends RecyclerAdapter {
    private DataListManager<String> dataListManager;


    public RepairDetailImageAdapter(Context context, int spacing) {
        dataListManager = new DataListManager<>(this);
        addDataManager(dataListManager);
        registerBinder(new SingleImageBinder(context, spacing));
    }

    /**
     * Appends to what is already shown; call clearDatas first to replace the set.
     */
    public void addDatas(List<String> datas) {
        dataListManager.addAll(datas);
    }

    public void clearDatas(){
       dataListManager.clear();
    }

}
