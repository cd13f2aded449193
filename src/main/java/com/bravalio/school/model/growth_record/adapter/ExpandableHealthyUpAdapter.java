/*
 * Renders a two-level list of subject heads and their evaluation items. Heads whose valType is "0"
 * show and hide their children in place through the base adapter's expand and collapse. Other
 * heads open HUBMsgActivity with the class id, subject id and title. Child items show a label for
 * their evaluation kind and open HUBEvaluateActivity with their own fields. Both launches cast the
 * adapter's context to Activity, so that context must be an Activity.
 */
package com.bravalio.school.model.growth_record.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bravalio.school.R;
import com.bravalio.school.model.growth_record.bean.ExpandHead;
import com.bravalio.school.model.growth_record.bean.ExpandLevel1Item;
import com.bravalio.school.model.growth_record.ui.HUBEvaluateActivity;
import com.bravalio.school.model.growth_record.ui.HUBMsgActivity;
import com.bravalio.school.util.ActivityUtil;

import java.util.List;

public class ExpandableHealthyUpAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_HEAD = 0;//主题
    public static final int TYPE_CONTENT = 1;//内容

    /**
     * convert casts by view type, so an entry that reports TYPE_HEAD must be an ExpandHead and one
     * that reports TYPE_CONTENT an ExpandLevel1Item; any other pairing throws ClassCastException.
     */
    public ExpandableHealthyUpAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEAD, R.layout.rv_item_expandable_healthy_head);
        addItemType(TYPE_CONTENT, R.layout.rv_item_expandable_healthy_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int viewType = helper.getItemViewType();
        // Only the two registered types are bound; any other view type leaves the row as it was
        // inflated or recycled.
        switch (viewType) {
            case TYPE_HEAD:
                final ExpandHead head = (ExpandHead) item;
                String valType = head.valType;
                // "0" heads expand in place; others open the comment template screen
                if ("0".equals(valType)) {
                    // Expandable heads pick the open or closed icon from the current expand state
                    // and hide the arrow and the subtitle.
                    helper.setText(R.id.tv_name, head.title)
                            .setVisible(R.id.iv_choose_more, true)
                            .setImageResource(R.id.iv_choose_more, head.isExpanded() ? R.mipmap.choose_close_icon : R.mipmap.choose_more_icon)
                            .setGone(R.id.iv_arrow, false)
                            .setGone(R.id.tv_sub_title, false);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read at tap time rather than at bind time, because
                            // expanding or collapsing rows above shifts it after binding.
                            int pos = helper.getAdapterPosition();
                            if (head.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });
                } else {
                    // Template heads hide the expand icon and show the arrow together with a
                    // comment-template subtitle.
                    helper.setText(R.id.tv_name, head.title)
                            .setVisible(R.id.iv_choose_more, false)
                            .setText(R.id.tv_sub_title, "评语模板")
                            .setGone(R.id.iv_arrow, true)
                            .setGone(R.id.tv_sub_title, true);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            // The extras keys classId, sId and subject are what the message screen
                            // receives for this head.
                            bundle.putString("classId", head.clazzId);
                            bundle.putString("sId", head.sId);
                            bundle.putString("subject", head.title);
                            ActivityUtil.goForward((Activity) mContext, HUBMsgActivity.class, bundle, false);
                        }
                    });
                }
                break;

            case TYPE_CONTENT:
                ExpandLevel1Item content = (ExpandLevel1Item) item;
                // These values are copied into final locals because the click listener below
                // captures them.
                final String name = content.title;
                final String title = content.subTitle;
                final String sId = content.sid;
                final String type = content.valType;
                final String gradeStr = content.grade;
                helper.setText(R.id.tv_name, title);
                helper.setText(R.id.tv_type, "");
                // Only types 1, 3 and 4 set a label in tv_type; any other type leaves it
                // empty.
                if ("1".equals(type)) {
                    helper.setText(R.id.tv_type, "星级评价");
                }
                if ("3".equals(type)) {
                    helper.setText(R.id.tv_type, "等级评价");
                }
                if ("4".equals(type)) {
                    helper.setText(R.id.tv_type, "分数评价");
                }
                // The tap passes the item's title as subject and its subTitle, the same text shown
                // in tv_name, as subject_title, along with its valType and grade.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("val_type", type);
                        bundle.putString("subject_id", sId);
                        bundle.putString("subject", name);
                        bundle.putString("subject_title", title);
                        bundle.putString("subject_grade", gradeStr);
                        ActivityUtil.goForward((Activity) mContext, HUBEvaluateActivity.class, bundle, false);
                    }
                });
        }
    }
}
