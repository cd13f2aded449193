/*
 * Binds each person's score record into a row showing the signed total and creation date, with a
 * nested vertical list of that record's score items. Every bind builds a fresh
 * QsScorePersonNestListAdapter from the item's score list. It also passes the total, which the
 * nested rows use to scale their progress bars.
 */
package com.bravalio.school.model.qs_score.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.qs_score.bean.QsScorePersonList;
import com.bravalio.school.util.SpannableStringUtils;

import java.util.List;

public class QsScorePersonListAdapter extends BaseQuickAdapter<QsScorePersonList, BaseViewHolder> {
    private QsScorePersonNestListAdapter mAdapter;

    public QsScorePersonListAdapter(int layoutResId, List<QsScorePersonList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QsScorePersonList item) {
        // A total containing a minus sign is shown as is, and anything else gets a plus, so "3.5"
        // shows as "+3.5" and "-2" stays "-2". The number and the unit suffix get different
        // colors.
        helper.setText(R.id.tv_total_score, SpannableStringUtils.getBuilder(item.getSumScore().contains("-") ? item.getSumScore() : "+" + item.getSumScore())
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.main_orange)).setBold()
                .append("  分")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.common_color2)).setBold()
                .create());
        helper.setText(R.id.tv_time, item.getCreateDate());

        helper.setNestView(R.id.item_click);
        RecyclerView rv = helper.getView(R.id.rv_nest);
        rv.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), RecyclerView.VERTICAL, false));
        rv.setFocusable(false);
        rv.setHasFixedSize(true);
        mAdapter = new QsScorePersonNestListAdapter(R.layout.rv_item_qs_score_person_info_details, item.getScoreList(),item.getSumScore());
        rv.setAdapter(mAdapter);
        // Forward touches on the nested list to the item so the item click still fires
        rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // When the item view reports the event handled, returning true skips the nested
                // list's own onTouchEvent, so the nested list does not take the touch itself.
                return helper.itemView.onTouchEvent(motionEvent);
            }
        });
    }

}
