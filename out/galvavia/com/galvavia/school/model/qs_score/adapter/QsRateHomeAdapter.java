/*
 * Binds each QsRateHomeList entry to a row showing its room name in bold black and its creation
 * time in bold gray. A vertical nested RecyclerView in the row is filled with that entry's student
 * list through a new QsRateHomeInfoAdapter. Touches on the nested list are passed to the outer row
 * view, so touching the inner list can still trigger the row's own handling.
 */
package com.galvavia.school.model.qs_score.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvavia.school.R;
import com.galvavia.school.model.qs_score.bean.QsRateHomeList;
import com.galvavia.school.util.SpannableStringUtils;

import java.util.List;

import org.joda.time.DateTime;

/**
 * 轮播页面的适配器
 */

public class QsRateHomeAdapter extends BaseQuickAdapter<QsRateHomeList, BaseViewHolder> {

    /**
     * Only holds the inner adapter built for the most recently bound row; each convert call
     * replaces it.
     */
    private QsRateHomeInfoAdapter adapter;

    public QsRateHomeAdapter(int layoutResId, List<QsRateHomeList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, QsRateHomeList item) {

        String createDate = item.getCreateDate();
        // createDate is expected as a date, a space, then a time; swapping the space for T gives
        // the ISO form that the Joda DateTime constructor parses. A null or differently formatted
        // value throws here.
        DateTime date = new DateTime(createDate.replace(" ", "T"));

        //轮播页面的二级列表样式
        helper.setText(R.id.tv_qs_num, SpannableStringUtils.getBuilder(item.getRoomName()).setForegroundColor(mContext.getResources().getColor(R.color.black)).setBold().create());
        // The pattern EE gives the short day-of-week name in the default locale, followed by the
        // date and a 24-hour time.
        helper.setText(R.id.tv_time, SpannableStringUtils.getBuilder(date.toString("EE yyyy-MM-dd HH:mm:ss")).setForegroundColor(mContext.getResources().getColor(R.color.common_color2)).setBold().create());
        helper.setNestView(R.id.item_click);
        RecyclerView rv_nest = helper.getView(R.id.rv_nest);
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // always shows the current entry's students.
        LinearLayoutManager layoutManager = new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.VERTICAL, false);
        rv_nest.setLayoutManager(layoutManager);
        rv_nest.setHasFixedSize(true); // 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        adapter = new QsRateHomeInfoAdapter(R.layout.rv_item_qs_rate_home_details, item.getStuList());
        rv_nest.setAdapter(adapter);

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
