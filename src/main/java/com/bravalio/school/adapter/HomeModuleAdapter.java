/*
 * Grid adapter over a single DataListManager of BaseModel items, shown through a HeaderBinder and
 * a grid binder sized by spanCount. It is filled by addData and reachable through getDataManager
 * for direct edits.
 */
package com.bravalio.school.adapter;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.SelectableAdapter;
import com.bravalio.school.bean.BaseModel;
import com.bravalio.school.builder.HeaderBinder;
import com.bravalio.school.builder.HomeGridItemBinder;

import java.util.List;

public class HomeModuleAdapter extends SelectableAdapter {
    private DataListManager<BaseModel> dataManager = new DataListManager<>(this);

    public HomeModuleAdapter(int spanCount) {
        addDataManager(dataManager);

        registerBinder(new HeaderBinder());
        registerBinder(new HomeGridItemBinder(spanCount));
    }

    public void addData(List<BaseModel> datas) {
        dataManager.addAll(datas);
    }

    public DataListManager<BaseModel> getDataManager() {
        return dataManager;
    }
}
