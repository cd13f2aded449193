/*
 * Shows one class's attendance detail as a flat list of two row kinds. Type 1 is a session header
 * with an icon, title, rule time and right-hand text. Type 2 holds a nested student list backed by
 * a new MjClazzInfoFgtChildAdapter. The data type string from the constructor is passed unchanged
 * to each child adapter, which uses it to choose the status labels. Callers' items must report
 * type 1 or 2, because convert binds only those.
 */
package com.galvavia.school.model.mj_attendance.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvavia.school.R;
import com.galvavia.school.model.mj_attendance.bean.MjClazzInfoMultipleItemBean;

import java.util.List;

public class MjClazzInfoFgtAdapter extends BaseMultiItemQuickAdapter<MjClazzInfoMultipleItemBean, BaseViewHolder> {

    private String dataType = "";

    public MjClazzInfoFgtAdapter(List<MjClazzInfoMultipleItemBean> data, String _dataType) {
        super(data);
        // These numbers must match the cases in convert; an item reporting any other type is bound
        // by neither branch.
        addItemType(1, R.layout.item_mj_clazz_info_fgt_head);
        addItemType(2, R.layout.item_nest_click_pic);
        dataType=_dataType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MjClazzInfoMultipleItemBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                //默认头部
                if(item.getHeadTitle().contains("上午")){
                    helper.setImageResource(R.id.iv_icon,R.mipmap.attend_morning_s_ico);
                }else if(item.getHeadTitle().contains("下午")){
                    helper.setImageResource(R.id.iv_icon,R.mipmap.attend_afternoon_s_ico);
                }else if(item.getHeadTitle().contains("晚上")){
                    helper.setImageResource(R.id.iv_icon,R.mipmap.attend_night_s_ico);
                }
                helper.setText(R.id.tv_time,item.getHeadTitle());
                helper.setText(R.id.tv_rule_time,item.getRuleTime()!=null?item.getRuleTime():"");
                helper.setText(R.id.tv_right_text,item.getHeadRightText());
                break;
            case 2:
                //嵌套学生列表
                RecyclerView rv = helper.getView(R.id.nest_list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(helper.itemView.getContext());
                rv.setLayoutManager(layoutManager);
                rv.setHasFixedSize(true);
                // The child list is rebuilt on every bind from the item's own student list and
                // this adapter's data type.
                rv.setAdapter(new MjClazzInfoFgtChildAdapter(R.layout.item_mj_clazz_info_fgt_content, item.getList(),dataType));
                break;
        }
    }
}
