/*
 * Lists repair records on the repair home screen, each drawn by RepairHomeBinder. The fragmentTag
 * given here becomes the binder's option, which each row sends to the detail screen as
 * repair_option when tapped.
 */
package com.bravalio.school.model.repairs.adapter;

import android.content.Context;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.bravalio.school.model.repairs.bean.RepairHomeBean;
import com.bravalio.school.model.repairs.binders.RepairHomeBinder;

import java.util.List;

/**
 * desc: 报修主页adapter
 */
public class RepairHomeAdapter extends RecyclerAdapter{

    private DataListManager<RepairHomeBean> dataListManager;

    public RepairHomeAdapter(Context context, int fragmentTag) {
        dataListManager = new DataListManager<>(this);
        addDataManager(dataListManager);
        registerBinder(new RepairHomeBinder(context, fragmentTag));
    }

    /**
     * Appends; rows already present are kept.
     */
    public void addDatas(List<RepairHomeBean> datas){
        dataListManager.addAll(datas);
    }

    public DataListManager<RepairHomeBean> getDataListManager() {
        return dataListManager;
    }
}
