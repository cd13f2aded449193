/*
 * Binds the same header-and-nested-list attendance layout as the Mj adapter but for a four-period
 * day. Header icons are chosen from four time-of-day words in the title, and a third icon is used
 * for the later afternoon period. Content rows get a nested vertical list driven by
 * QsClazzInfoFgtChildAdapter. The constructor's dataType is stored and handed to each child
 * adapter created during binding.
 */
package com.bravalio.school.model.mj_attendance.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.mj_attendance.bean.MjClazzInfoMultipleItemBean;

import java.util.List;

public class QsClazzInfoFgtAdapter extends BaseMultiItemQuickAdapter<MjClazzInfoMultipleItemBean, BaseViewHolder> {

    /**
     * Not read when drawing headers; its only use is as the third argument to
     * QsClazzInfoFgtChildAdapter.
     */
    private String dataType="";
    public QsClazzInfoFgtAdapter(List<MjClazzInfoMultipleItemBean> data,String dataType) {
        super(data);
        // 1: section header, 2: nested list of entries
        addItemType(MjClazzInfoMultipleItemBean.HEAD, R.layout.item_mj_clazz_info_fgt_head);
        addItemType(MjClazzInfoMultipleItemBean.CONTENT, R.layout.item_nest_click_pic);
        this.dataType = dataType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MjClazzInfoMultipleItemBean item) {
        switch (helper.getItemViewType()) {
            case MjClazzInfoMultipleItemBean.HEAD:

                // Order matters here: a title is tested for early morning, then noon, then
                // afternoon, then evening, and only the first match sets the icon. Noon reuses the
                // afternoon icon that the Mj adapter uses, while afternoon gets attend_pm_s_ico.
                if(item.getHeadTitle().contains("早上")){
                    helper.setImageResource(R.id.iv_icon, R.mipmap.attend_morning_s_ico);
                }else if (item.getHeadTitle().contains("中午")) {
                    helper.setImageResource(R.id.iv_icon, R.mipmap.attend_afternoon_s_ico);
                }else if (item.getHeadTitle().contains("下午")) {
                    helper.setImageResource(R.id.iv_icon, R.mipmap.attend_pm_s_ico);
                }
                else if (item.getHeadTitle().contains("晚上")){
                    helper.setImageResource(R.id.iv_icon, R.mipmap.attend_night_s_ico);
                }
                helper.setText(R.id.tv_time, item.getHeadTitle());
                // A null rule time falls to the empty literal, so the field is cleared instead of
                // showing text left from an earlier bind.
                helper.setText(R.id.tv_rule_time, item.getRuleTime()!=null?item.getRuleTime():"" + "");
                helper.setText(R.id.tv_right_text, item.getHeadRightText());
                break;
            case MjClazzInfoMultipleItemBean.CONTENT:
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.nest_list);
                // The nested list is rebuilt on every bind with the item's own entry list, so
                // item.getList() decides what the inner rows show.
                recyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
                recyclerView.setHasFixedSize(true);
                QsClazzInfoFgtChildAdapter adapter = new QsClazzInfoFgtChildAdapter(R.layout.item_mj_clazz_info_fgt_content, item.getList(),dataType);
                recyclerView.setAdapter(adapter);
                break;
        }
    }
}
