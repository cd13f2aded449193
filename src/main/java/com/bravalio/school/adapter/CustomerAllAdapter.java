/*
 * Adapter over a single DataListManager of BaseModel items, shown through a HeaderBinder and a
 * grid-item binder sized by spanCount. addData appends a list to that manager, and getDataManager
 * exposes it so callers can read or change the items directly.
 */
package com.bravalio.school.adapter;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.SelectableAdapter;
import com.bravalio.school.bean.BaseModel;
import com.bravalio.school.builder.HeaderBinder;
import com.bravalio.school.builder.SimpleGridItemBinder;

import java.util.List;

public class CustomerAllAdapter extends SelectableAdapter {
    private DataListManager<BaseModel> dataManager = new DataListManager<>(this);

    public CustomerAllAdapter(int spanCount) {
        addDataManager(dataManager);
        registerBinder(new HeaderBinder());
        registerBinder(new SimpleGridItemBinder(spanCount));
    }

    public void addData(List<BaseModel> datas) {
        dataManager.addAll(datas);
    }

    public DataListManager<BaseModel> getDataManager() {
        return dataManager;
    }
}
