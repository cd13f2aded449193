/*
 * Grid adapter over one DataListManager of BaseModel items. Items are drawn by a GridItemBinder
 * registered in the constructor. A HeaderBinder is only registered once setCallBack supplies the
 * edit and save callback, so headers have no binder until setCallBack runs.
 */
package com.bravalio.school.adapter;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.SelectableAdapter;
import com.bravalio.school.bean.BaseModel;
import com.bravalio.school.builder.GridItemBinder;
import com.bravalio.school.builder.HeaderBinder;

import java.util.List;

public class DragAndDropAdapter extends SelectableAdapter {
    private DataListManager<BaseModel> dataManager = new DataListManager<>(this);

    CallBack mCallBack;

    public DragAndDropAdapter(int spanCount) {
        addDataManager(dataManager);
        registerBinder(new GridItemBinder(spanCount));
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
        // Each call registers another HeaderBinder holding the new callback.
        registerBinder(new HeaderBinder(mCallBack));
    }

    public void addData(List<BaseModel> datas) {
        dataManager.addAll(datas);
    }

    public DataListManager<BaseModel> getDataManager() {
        return dataManager;
    }

    public static abstract class CallBack {
        public abstract void onEditClick();
        public abstract void onSaveClick();
    }
}
