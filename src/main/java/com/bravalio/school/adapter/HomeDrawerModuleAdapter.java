/*
 * Connects a single list of BaseModel items to the multi-view adapter library, with
 * HomeDrawerModuleBinder drawing each item. The constructor registers the list manager and binder
 * before any data is added. addData passes a new list to the manager's set, and getDataManager
 * returns that same manager for direct changes.
 */
package com.bravalio.school.adapter;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.bravalio.school.bean.BaseModel;
import com.bravalio.school.builder.HomeDrawerModuleBinder;

import java.util.List;

public class HomeDrawerModuleAdapter extends RecyclerAdapter {

    private DataListManager<BaseModel> dataManager;

    public HomeDrawerModuleAdapter() {
        // The manager is created with this adapter so that its changes notify this adapter.
        dataManager = new DataListManager<>(this);
        addDataManager(dataManager);
        registerBinder(new HomeDrawerModuleBinder());
    }

    public void addData(List<BaseModel> list) {
        dataManager.set(list);
    }

    public DataListManager<BaseModel> getDataManager() {
        return dataManager;
    }
}
