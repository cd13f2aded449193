/*
 * Binds each QsScorePersonList record to a row with its total score in orange, its creation date,
 * and a nested vertical list. The nested list is filled by a new QsScorePersonNestListAdapter
 * built from the record's score items. The record's total is also passed to that adapter as the
 * bar maximum. Touches on the nested list go to the outer row view.
 */
package com.galvavia.school.model.qs_score.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvavia.school.R;
import com.galvavia.school.model.qs_score.bean.QsScorePersonList;
import com.galvavia.school.util.SpannableStringUtils;

import java.util.List;

/**
 * "数据统计"中的"评比排名"表的适配器
 */

public class QsScorePersonListAdapter extends BaseQuickAdapter<QsScorePersonList, BaseViewHolder> {

    private QsScorePersonNestListAdapter mAdapter;

    public QsScorePersonListAdapter(int layoutResId, List<QsScorePersonList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, QsScorePersonList dataEntity) {

        // getSumScore supplies the text directly, so the total is shown exactly as the record
        // holds it, followed by 分.
        helper.setText(R.id.tv_total_score,
                SpannableStringUtils.getBuilder(dataEntity.getSumScore()).setForegroundColor(mContext.getResources().getColor(R.color.main_orange)).setBold()
                        .append("  分").setForegroundColor(mContext.getResources().getColor(R.color.common_color2)).setBold().create());

        helper.setText(R.id.tv_time, dataEntity.getCreateDate());

        //找到二级的recyclerView
        helper.setNestView(R.id.item_click);
        RecyclerView rv_nest = helper.getView(R.id.rv_nest);
        LinearLayoutManager layoutManager = new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.VERTICAL, false);

        rv_nest.setLayoutManager(layoutManager);
        // Keeps the nested list from taking focus inside the outer row.
        rv_nest.setFocusable(false);
        rv_nest.setHasFixedSize(true); // 如果Item够简单，高度是确定的，打开FixSize将提高性能。

        // The total score string becomes the nested adapter's bar maximum, so it must parse as a
        // number, or the constructor throws NumberFormatException.
        mAdapter = new QsScorePersonNestListAdapter(R.layout.rv_item_qs_score_person_info_details, dataEntity.getScoreList(), dataEntity.getSumScore());

        rv_nest.setAdapter(mAdapter);

        rv_nest.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The row view's result is returned, so whether the touch counts as consumed
                // depends on how the row handles it.
                return helper.itemView.onTouchEvent(motionEvent);
            }
        });

    }

}
