/*
 * Shows a repair's appraisal followed by its list of handling steps. The item manager is added
 * before the list manager, so the single AppraiseBean, once set, renders ahead of the ListDutyBean
 * rows. The deal-with binder is kept in a field so addListDatas can hand it the has-comment flag.
 */
package com.galvavia.school.model.repairs.adapter;

import android.content.Context;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.galvavia.school.model.repairs.bean.RepairDetailBean;
import com.galvavia.school.model.repairs.binders.RepairDetailCommentBinder;
import com.galvavia.school.model.repairs.binders.RepairDetailDealWithBinder;

import java.util.List;

public class RepairFlowAdapter extends RecyclerAdapter {
    private DataListManager<RepairDetailBean.ListDutyBean> dataListManager;
    private DataItemManager<RepairDetailBean.AppraiseBean> dataItemManager;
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

    /**
     * Replaces the single appraisal item; it does not add a second one.
     */
    public void addItemData(RepairDetailBean.AppraiseBean repairDetailData) {
        dataItemManager.setItem(repairDetailData);
    }

    public void addListDatas(List<RepairDetailBean.ListDutyBean> listData, boolean isHasComment) {
        // The flag is set before addAll so the rows bound from this insertion see it. It lives on
        // the binder, so it applies to every duty row, including rows added earlier that get
        // rebound.
        repairDetailDealWithBinder.setHasComment(isHasComment);
        dataListManager.addAll(listData);
    }


}
