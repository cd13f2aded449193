/*
 * Binds a mixed list with two row kinds, picked by each item's type through the layouts registered
 * in the constructor. One kind is a tappable entry row that only forwards clicks. The other shows
 * a numbered row with the item's bold name and its signed score in orange between grey labels.
 */
package com.bravalio.school.model.qs_score.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.qs_score.bean.TypeRateMultipleItem;
import com.bravalio.school.util.SpannableStringUtils;

import java.util.List;

public class TypeRateAdapter extends BaseMultiItemQuickAdapter<TypeRateMultipleItem, BaseViewHolder> {

    public TypeRateAdapter(Context context, List data) {
        super(data);
        // Each type must be registered with a layout here before binding. A type with no layout
        // falls to the default case and binds nothing.
        addItemType(TypeRateMultipleItem.EMPTY, R.layout.rv_item_qs_type_go_kou_fen);
        addItemType(TypeRateMultipleItem.LIST, R.layout.rv_item_qs_type_rate_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeRateMultipleItem item) {
        switch (helper.getItemViewType()) {
            case TypeRateMultipleItem.EMPTY:
                // The tap reaches the adapter's item-child click listener, so the screen that owns
                // the adapter decides what happens.
                helper.addOnClickListener(R.id.rl_go_kou_fen);
                break;
            case TypeRateMultipleItem.LIST:
                // The adapter position is zero-based, so one is added to make the first row show
                // 1.
                helper.setText(R.id.tv_position, "" + (helper.getAdapterPosition() + 1));
                helper.setText(R.id.tv_content, SpannableStringUtils.getBuilder(item.getItem().getName())
                        .setForegroundColor(mContext.getResources().getColor(R.color.common_color2)).setBold()
                        .create());
                // Negative scores already carry their minus sign. Zero and positive scores get a
                // plus, so 0 shows with a leading plus.
                String scoreStr = item.getItem().getScore() < 0 ? item.getItem().getScore() + "" : "+" + item.getItem().getScore();
                helper.setText(R.id.tv_rate, SpannableStringUtils.getBuilder("评分分数:   ")
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.common_color2)).setBold()
                        .append(scoreStr)
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.main_orange)).setBold()
                        .append("  分")
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.common_color2)).setBold()
                        .create());
                // The selection icon from the shared row layout is hidden in this list.
                helper.setVisible(R.id.iv_choose, false);
                break;
            default:
                break;
        }
    }
}
