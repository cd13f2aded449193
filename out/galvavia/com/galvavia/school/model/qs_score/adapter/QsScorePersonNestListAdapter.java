/*
 * A list adapter that renders one row per score item: a bold black name, the sum score in orange
 * followed by a grey "分", and a horizontal bar. The constructor fixes one bar maximum for every
 * row, so bars are comparable across rows.
 */
package com.galvavia.school.model.qs_score.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvavia.school.R;
import com.galvavia.school.model.qs_score.bean.QsScorePersonList;
import com.galvavia.school.util.SpannableStringUtils;

import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

/**
 * 二级嵌套的Adapter
 */

public class QsScorePersonNestListAdapter extends BaseQuickAdapter<QsScorePersonList.ScoreListBean, BaseViewHolder> {

    /**
     * Bar maximum in tenths of a point, shared by every row.
     */
    private int max;

    public QsScorePersonNestListAdapter(int layoutResId, List<QsScorePersonList.ScoreListBean> data, String max) {
        super(layoutResId, data);

        // Scores are scaled by ten and truncated toward zero, then made positive. For example
        // "-3.27" gives -32.7, then -32, then 32.
        this.max = Math.abs((int) (Double.parseDouble(max) * 10));
        // The bar must also hold the largest single item, since progress uses each item's magnitude.
        for (QsScorePersonList.ScoreListBean bean : getData()) {
            this.max = Math.max(this.max, Math.abs((int) (Double.parseDouble(bean.getSumScore()) * 10)));
        }

    }

    @Override
    protected void convert(final BaseViewHolder helper, QsScorePersonList.ScoreListBean item) {

        helper.setText(R.id.tv_name, SpannableStringUtils.getBuilder(item.getName()).setForegroundColor(mContext.getResources().getColor(R.color.black)).setBold().create());

        helper.setText(R.id.tv_score, SpannableStringUtils.getBuilder(item.getSumScore() + "")
                .setForegroundColor(mContext.getResources().getColor(R.color.main_orange)).setBold()
                .append(" 分").setForegroundColor(mContext.getResources().getColor(R.color.common_color2)).setBold().create());

        ZzHorizontalProgressBar pb = helper.getView(R.id.pb);
        pb.setMax(max);
        // Uses the same scaling as the constructor. A row scoring "4.5" on a bar with max 90 fills
        // half.
        pb.setProgress(Math.abs((int) (Double.parseDouble(item.getSumScore())*10)));

    }

}
