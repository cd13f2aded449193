/*
 * Shows announcements as rows with a title, a time and a numbered badge, and tapping any row opens
 * the notice list screen. The badge number is the row's adapter position plus one. Its background
 * comes from a fixed array indexed by that same position.
 */
package com.bravalio.school.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.activity.NoticeListActivity;
import com.bravalio.school.bean.AnnouncementsList;
import com.bravalio.school.util.ActivityUtil;

import java.util.List;

public class HomeNoticeAdapter extends BaseQuickAdapter<AnnouncementsList, BaseViewHolder> {
    public HomeNoticeAdapter(List<AnnouncementsList> list) {
        super(R.layout.rv_item_home_fragment_notice,list);
    }
    /**
     * Holds five badge backgrounds, one per position from 0 to 4. A sixth row would index past the
     * end, so the list must hold at most five announcements.
     */
    int dr[] = {R.drawable.notice_one,R.drawable.notice_two,R.drawable.notice_three,R.drawable.notice_four,R.drawable.notice_five};
    @Override
    protected void convert(BaseViewHolder helper, AnnouncementsList item) {
            helper.setText(R.id.tv_content,item.getTitle())
            .setText(R.id.tv_time,item.getTime());
            TextView tvPos = helper.getView(R.id.tv_pos);
            // Position 0 shows "1" and position 4 shows "5". The +1 runs before the string
            // concatenation, so it adds numbers rather than joining text.
            tvPos.setText(helper.getAdapterPosition()+1+"");
            tvPos.setBackgroundResource(dr[helper.getAdapterPosition()]);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.goForward((Activity) mContext, NoticeListActivity.class,null,false);
            }
        });
    }
}
