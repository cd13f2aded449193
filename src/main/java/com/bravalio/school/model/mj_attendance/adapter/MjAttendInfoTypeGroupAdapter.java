/*
 * Binds one group row per attendance category, showing its name and count. Each group row hosts a
 * nested list of students built by MjAttendInfoTypeAdapter. The group adapter holds the day date
 * and day number and hands them to every child adapter it creates. The child's rows are then
 * filled from the group item's list.
 */
package com.bravalio.school.model.mj_attendance.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.mj_attendance.bean.MjAttendInfoTypeGroupBean;
import com.bravalio.school.widget.CustomAnimation;

public class MjAttendInfoTypeGroupAdapter extends BaseQuickAdapter<MjAttendInfoTypeGroupBean, BaseViewHolder> {

    private String dayDate;
    private int dayNum;
    public MjAttendInfoTypeGroupAdapter(int layoutResId, String dayDate, int dayNum) {
        super(layoutResId);
        this.dayDate = dayDate;
        this.dayNum = dayNum;
    }

    public void setDayDate(String dayDate) {
        this.dayDate = dayDate;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, MjAttendInfoTypeGroupBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_num, item.getNum());

        // A fresh layout manager and child adapter are made on every bind, so a recycled row never
        // keeps the previous group's students.
        RecyclerView rv = helper.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        rv.setNestedScrollingEnabled(false);
        // The child copies dayDate and dayNum at creation, so later setDayDate or setDayNum calls
        // reach only children built on later binds.
        MjAttendInfoTypeAdapter adapter = new MjAttendInfoTypeAdapter(R.layout.item_mj_attendinfo_type_child, dayDate, dayNum);
        adapter.openLoadAnimation(new CustomAnimation());
        rv.setAdapter(adapter);
        // Data is set after the adapter is attached, so the child's load animation runs on these
        // rows.
        adapter.setNewData(item.getList());
    }
}
