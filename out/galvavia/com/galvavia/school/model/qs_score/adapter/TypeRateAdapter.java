/*
 * Shows a list that mixes two row types. An EMPTY row registers its rl_go_kou_fen area for the
 * adapter's child-click callback. LIST rows show a rank, a project name and the deducted score.
 * Each TypeRateMultipleItem reports its own type, and addItemType maps that type to a layout.
 */
package com.galvavia.school.model.qs_score.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvavia.school.R;
import com.galvavia.school.model.qs_score.bean.TypeRateMultipleItem;
import com.galvavia.school.util.SpannableStringUtils;

import java.util.List;

/**
 * "查分"模块的"类型评分"页面对应的适配器
 */

public class TypeRateAdapter extends BaseMultiItemQuickAdapter<TypeRateMultipleItem, BaseViewHolder> {

    /**
     * The raw List is expected to hold TypeRateMultipleItem entries, because convert receives each
     * element as that type.
     */
    public TypeRateAdapter(Context context, List data) {

        super(data);

        addItemType(TypeRateMultipleItem.EMPTY, R.layout.rv_item_qs_type_go_kou_fen);
        addItemType(TypeRateMultipleItem.LIST, R.layout.rv_item_qs_type_rate_info);

    }

    @Override
    protected void convert(BaseViewHolder helper, TypeRateMultipleItem item) {

        switch (helper.getItemViewType()) {

            case TypeRateMultipleItem.EMPTY:

                helper.addOnClickListener(R.id.rl_go_kou_fen);

                break;
            case TypeRateMultipleItem.LIST:

                // The rank is the adapter position plus one. An EMPTY row placed above the LIST
                // rows counts toward the position, so the first LIST row would then show 2.
                helper.setText(R.id.tv_position, "" + (helper.getAdapterPosition() + 1));
                helper.setText(R.id.tv_name, SpannableStringUtils.getBuilder(item.getItem().getName()).setForegroundColor(mContext.getResources().getColor(R.color.common_color2)).setBold().create());
                // The label, the orange score value and the gray 分 suffix are built as one styled
                // text.
                helper.setText(R.id.tv_rate,
                        SpannableStringUtils.getBuilder("扣除分数:   ").setForegroundColor(mContext.getResources().getColor(R.color.common_color2)).setBold()
                                .append(item.getItem().getScore() + "").setForegroundColor(mContext.getResources().getColor(R.color.main_orange)).setBold()
                                .append("  分").setForegroundColor(mContext.getResources().getColor(R.color.common_color2)).setBold().create());
                // The choose icon from the shared row layout stays hidden in this list.
                helper.setVisible(R.id.iv_choose, false);

                break;

        }

    }

}
