/*
 * Shows a repair's flow: at most one appraisal item, then the list of handling steps. The item
 * manager is added before the list manager, so when the appraisal is set it takes position 0. That
 * matters to RepairDetailDealWithBinder, whose red-dot choice reads the adapter position.
 */
package com.bravalio.school.model.repairs.adapter;

import android.content.Context;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.bravalio.school.model.repairs.bean.RepairDetailBean;
import com.bravalio.school.model.repairs.binders.RepairDetailCommentBinder;
import com.bravalio.school.model.repairs.binders.RepairDetailDealWithBinder;

import java.util.List;

/**
 * desc: 报修流程
 */
public class RepairFlowAdapter extends RecyclerAdapter {

    private DataListManager<RepairDetailBean.ListDutyBean> dataListManager;
    private DataItemManager<RepairDetailBean.AppraiseBean> dataItemManager;
    /**
     * Kept as a field so addListDatas can pass the comment flag to the binder that draws the
     * steps.
     */
    private RepairDetailDealWithBinder repairDetailDealWithBinder;

    public RepairFlowAdapter(Context context) {
        repairDetailDealWithBinder = new RepairDetailDealWithBinder(context);
        dataItemManager = new DataItemManager<>(this);
        dataListManager = new DataListManager<>(this);
        addDataManager(dataItemManager);
        addDataManager(dataListManager);
        registerBinder(new RepairDetailCommentBinder(context));
        registerBinder(repairDetailDealWithBinder);
    }

    public void addItemData(RepairDetailBean.AppraiseBean data) {
        dataItemManager.setItem(data);
    }

    public void addListDatas(List<RepairDetailBean.ListDutyBean> datas, boolean isHasComment){
        // The flag is set before the steps are inserted, so the rows bound for them already see
        // it.
        repairDetailDealWithBinder.setHasComment(isHasComment);
        dataListManager.addAll(datas);
    }
}
