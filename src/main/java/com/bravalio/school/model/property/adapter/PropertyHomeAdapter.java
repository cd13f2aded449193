/*
 * Recycler adapter backed by one DataListManager of BaseModel items, which the constructor
 * registers with the adapter; addItem appends to that list and keeps the items already there.
 */
package com.bravalio.school.model.property.adapter;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.bravalio.school.bean.BaseModel;

import java.util.List;

public class PropertyHomeAdapter extends RecyclerAdapter {
    private DataListManager<BaseModel> dataListManager= new DataListManager<>(this);
    public PropertyHomeAdapter() {
        addDataManager(dataListManager);
    }

    public void addItem(List<BaseModel> data){
        dataListManager.addAll(data);
    }
}
