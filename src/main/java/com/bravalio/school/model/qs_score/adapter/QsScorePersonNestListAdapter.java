/*
 * Shows one person's score items as rows, each with a bold name, a signed score ending in 分 and a
 * horizontal progress bar. The constructor fixes a single bar ceiling from the total and every
 * item, and each row is drawn against that shared ceiling.
 */
package com.bravalio.school.model.qs_score.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.qs_score.bean.QsScorePersonList;
import com.bravalio.school.util.SpannableStringUtils;

import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class QsScorePersonNestListAdapter extends BaseQuickAdapter<QsScorePersonList.ScoreListBean, BaseViewHolder> {
    /**
     * Shared bar ceiling in tenths of a point, always a non-negative magnitude.
     */
    private int max;

    public QsScorePersonNestListAdapter(int layoutResId, List<QsScorePersonList.ScoreListBean> data, String sumScore) {
        super(layoutResId, data);
        // The cast truncates toward zero before the sign is dropped, so "12.5" gives 125 and
        // "-3.04" gives -30 and then 30. A non-numeric string makes parseDouble throw.
        max=Math.abs((int)(Double.parseDouble(sumScore) * 10));
        // The bar must also hold the largest single item, since progress uses each item's magnitude.
        for (QsScorePersonList.ScoreListBean bean : getData()) {
            max = Math.max(max, Math.abs((int)(Double.parseDouble(bean.getSumScore()) * 10)));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, QsScorePersonList.ScoreListBean item) {
        helper.setText(R.id.tv_name, SpannableStringUtils.getBuilder(item.getName())
                .setForegroundColor(mContext.getResources().getColor(R.color.black)).setBold()
                .create());
        // A score string with no minus sign gets a leading plus, so "5" shows as "+5" and "-2"
        // stays "-2".
        helper.setText(R.id.tv_score, SpannableStringUtils.getBuilder(item.getSumScore().contains("-") ? item.getSumScore() : "+" + item.getSumScore())
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.main_orange)).setBold()
                .append(" 分")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.common_color2)).setBold()
                .create());
        ZzHorizontalProgressBar pb = helper.getView(R.id.pb);
        pb.setMax(max);
        // Progress uses the same tenths scale as the ceiling, so an item of "-3.2" fills 32 of it.
        pb.setProgress(Math.abs((int)(Double.parseDouble(item.getSumScore()) * 10)));
    }
}
