/*
 * Binds a two-type list for class attendance. Header rows show an icon picked from the title's
 * time-of-day word, the title, the rule time and right-side text. Content rows hold a nested
 * vertical RecyclerView filled by MjClazzInfoFgtChildAdapter. The dataType string given at
 * construction is passed unchanged to every child adapter made while binding.
 */
package com.bravalio.school.model.mj_attendance.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.mj_attendance.bean.MjClazzInfoMultipleItemBean;

import java.util.List;

public class MjClazzInfoFgtAdapter extends BaseMultiItemQuickAdapter<MjClazzInfoMultipleItemBean, BaseViewHolder> {

    /**
     * Kept only so it can be forwarded to the nested child adapters; it does not affect how
     * headers are drawn.
     */
    private String dataType="";
    public MjClazzInfoFgtAdapter(List<MjClazzInfoMultipleItemBean> data, String dataType) {
        super(data);
        // 1: section header, 2: nested list of entries
        addItemType(MjClazzInfoMultipleItemBean.HEAD, R.layout.item_mj_clazz_info_fgt_head);
        addItemType(MjClazzInfoMultipleItemBean.CONTENT, R.layout.item_nest_click_pic);
        this.dataType = dataType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MjClazzInfoMultipleItemBean item) {
        // The view type comes from the item's registered type, so each branch matches one of the
        // two layouts mapped in the constructor.
        switch (helper.getItemViewType()) {
            case MjClazzInfoMultipleItemBean.HEAD:

                // The checks run in order and the first match wins; if no word matches, iv_icon
                // keeps whatever image it already had.
                if(item.getHeadTitle().contains("上午")){
                    helper.setImageResource(R.id.iv_icon, R.mipmap.attend_morning_s_ico);
                }
                else if (item.getHeadTitle().contains("下午")) {
                    helper.setImageResource(R.id.iv_icon, R.mipmap.attend_afternoon_s_ico);
                }
                else if (item.getHeadTitle().contains("晚上")){
                    helper.setImageResource(R.id.iv_icon, R.mipmap.attend_night_s_ico);
                }
                helper.setText(R.id.tv_time, item.getHeadTitle());
                // The concatenation binds only to the empty literal, so a null rule time simply
                // shows as empty text.
                helper.setText(R.id.tv_rule_time, item.getRuleTime()!=null?item.getRuleTime():"" + "");
                helper.setText(R.id.tv_right_text, item.getHeadRightText());
                break;
            case MjClazzInfoMultipleItemBean.CONTENT:
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.nest_list);
                // A new layout manager and child adapter are created on each bind, so a recycled
                // row never keeps the previous item's nested list.
                recyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
                recyclerView.setHasFixedSize(true);
                MjClazzInfoFgtChildAdapter adapter = new MjClazzInfoFgtChildAdapter(R.layout.item_mj_clazz_info_fgt_content, item.getList(), dataType);
                recyclerView.setAdapter(adapter);
                break;
        }
    }
}
