/*
 * Holds the repair home list, with each RepairHomeBean drawn by RepairHomeBinder using the given
 * spacing. addDatas appends to the current contents, and getDataListManager lets callers change or
 * clear the list directly.
 */
package com.galvavia.school.model.repairs.adapter;

import android.content.Context;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.galvavia.school.model.repairs.bean.RepairHomeBean;
import com.galvavia.school.model.repairs.binders.RepairHomeBinder;

import java.util.List;

public class RepairHomeAdapter extends RecyclerAdapter {


    private DataListManager<RepairHomeBean> dataListManager;


    public RepairHomeAdapter(Context context, int space) {
        dataListManager = new DataListManager<>(this);
        addDataManager(dataListManager);
        registerBinder(new RepairHomeBinder(context, space));

    }

    public void addDatas(List<RepairHomeBean> mDatas) {

        dataListManager.addAll(mDatas);

    }


    public DataListManager<RepairHomeBean> getDataListManager() {
        return dataListManager;
    }

}
