/*
 * Shows the image strings of one repair record, each drawn by SingleImageBinder with the given
 * spacing. addDatas appends, so callers call clearDatas first to replace the contents.
 */
package com.galvavia.school.model.repairs.adapter;

import android.content.Context;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.galvavia.school.model.repairs.binders.SingleImageBinder;

import java.util.List;

public class RepairDetailImageAdapter extends RecyclerAdapter {

    private DataListManager<String> dataListManager;

    public RepairDetailImageAdapter(Context context, int space) {
        dataListManager = new DataListManager<>(this);
        addDataManager(dataListManager);
        registerBinder(new SingleImageBinder(context, space));

    }

    public void addDatas(List<String> mDatas) {

        dataListManager.addAll(mDatas);

    }

    public void clearDatas() {
        dataListManager.clear();
    }


}
