/*
 * Binds each attendance type group row by setting its name and count, then filling the row's
 * nested RecyclerView with a new MjAttendInfoTypeAdapter over the group's list. The day date and
 * day number given at construction are stored once and passed unchanged to every child adapter, so
 * all groups share them.
 */
package com.galvavia.school.model.mj_attendance.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvavia.school.R;
import com.galvavia.school.model.mj_attendance.bean.MjAttendInfoTypeGroupBean;
import com.galvavia.school.widget.CustomAnimation;

public class MjAttendInfoTypeGroupAdapter extends BaseQuickAdapter<MjAttendInfoTypeGroupBean, BaseViewHolder> {

    private String dayDate = "";
    private int dayNum = 0;

    public MjAttendInfoTypeGroupAdapter(int layoutResId, String _dayDate, int _dayNum) {
        super(layoutResId);
        dayDate=_dayDate;
        dayNum=_dayNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, MjAttendInfoTypeGroupBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_num,item.getNum());

        RecyclerView rv = helper.getView(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(layoutManager);
        rv.setNestedScrollingEnabled(false);
        // A new child adapter is built on every bind, so a recycled row never keeps the previous
        // group's children; it animates its items and receives the list last.
        MjAttendInfoTypeAdapter cAdapter = new MjAttendInfoTypeAdapter(R.layout.item_mj_attendinfo_type_child,dayDate,dayNum);
        cAdapter.openLoadAnimation(new CustomAnimation());
        rv.setAdapter(cAdapter);
        cAdapter.setNewData(item.getList());
    }
}
