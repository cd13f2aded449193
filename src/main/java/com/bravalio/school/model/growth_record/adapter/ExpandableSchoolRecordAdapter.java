/*
 * Renders subject heads and their child evaluation items for the school record list, reusing the
 * healthy-up layouts. The subtitle of each head opens SRBEvaluateActivity for that head. A head
 * with children also expands or collapses when its row is tapped. Children open the same activity
 * with their own values, so both levels feed one evaluation screen through the same extras keys.
 */
package com.bravalio.school.model.growth_record.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bravalio.school.R;
import com.bravalio.school.model.growth_record.bean.ExpandHead;
import com.bravalio.school.model.growth_record.bean.ExpandLevel1Item;
import com.bravalio.school.model.growth_record.ui.SRBEvaluateActivity;
import com.bravalio.school.util.ActivityUtil;

import java.util.List;

public class ExpandableSchoolRecordAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_HEAD = 0;//主题
    public static final int TYPE_CONTENT = 1;//内容

    /**
     * convert casts by view type, so TYPE_HEAD entries must be ExpandHead and TYPE_CONTENT entries
     * ExpandLevel1Item, or a ClassCastException follows.
     */
    public ExpandableSchoolRecordAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEAD, R.layout.rv_item_expandable_healthy_head);
        addItemType(TYPE_CONTENT, R.layout.rv_item_expandable_healthy_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case TYPE_HEAD:
                final ExpandHead head = (ExpandHead) item;
                // Heads here always show the arrow and subtitle, whatever their valType.
                helper.setText(R.id.tv_name, head.title)
                        .setGone(R.id.iv_arrow, true)
                        .setGone(R.id.tv_sub_title, true);
                // Only valType 3 and 4 set the subtitle text; other types leave it empty.
                helper.setText(R.id.tv_sub_title, "");
                if ("3".equals(head.valType)) {
                    helper.setText(R.id.tv_sub_title, "等级评价");
                }
                if ("4".equals(head.valType)) {
                    helper.setText(R.id.tv_sub_title, "分数评价");
                }
                TextView subTv = helper.getView(R.id.tv_sub_title);
                // The listener sits on the subtitle view, not on the row, so it works whether or
                // not the head can expand; subject and subject_title both carry the head title.
                subTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("val_type", head.valType);
                        bundle.putString("subject_id", head.sId);
                        bundle.putString("subject", head.title);
                        bundle.putString("subject_title", head.title);
                        bundle.putString("subject_grade", head.grade);
                        ActivityUtil.goForward((Activity) mContext, SRBEvaluateActivity.class, bundle, false);
                    }
                });
                // A listSize of 0 means the head has no children, so only the expand icon is
                // hidden and no row click listener is attached in this bind.
                if (head.listSize == 0) {
                    helper.setVisible(R.id.iv_choose_more, false);
                } else {
                    helper.setText(R.id.tv_name, head.title)
                            .setVisible(R.id.iv_choose_more, true)
                            .setImageResource(R.id.iv_choose_more, head.isExpanded() ? R.mipmap.choose_close_icon : R.mipmap.choose_more_icon);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read at tap time so that rows expanded or collapsed
                            // above do not leave it out of date.
                            int pos = helper.getAdapterPosition();
                            if (head.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });
                }
                break;

            case TYPE_CONTENT:
                final ExpandLevel1Item child = (ExpandLevel1Item) item;
                // Child rows show subTitle as their name, while title is passed on as the subject
                // in the extras.
                helper.setText(R.id.tv_name, child.subTitle);
                // Only valType 3 and 4 set tv_type; other types leave it empty.
                helper.setText(R.id.tv_type, "");
                if ("3".equals(child.valType)) {
                    helper.setText(R.id.tv_type, "等级评价");
                }
                if ("4".equals(child.valType)) {
                    helper.setText(R.id.tv_type, "分数评价");
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("val_type", child.valType);
                        bundle.putString("subject_id", child.sid);
                        bundle.putString("subject", child.title);
                        bundle.putString("subject_title", child.subTitle);
                        bundle.putString("subject_grade", child.grade);
                        ActivityUtil.goForward((Activity) mContext, SRBEvaluateActivity.class, bundle, false);
                    }
                });
        }
    }
}
