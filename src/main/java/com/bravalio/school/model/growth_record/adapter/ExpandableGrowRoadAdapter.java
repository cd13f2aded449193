/*
 * Renders a two-level expandable list of grow-road ratings: head rows carry a title, a total and
 * an expand arrow, and content rows show three star ratings. The constructor maps each item type
 * to its layout, and convert picks its branch by the view type the base adapter resolved from the
 * item. Clicking a head toggles it through the base adapter's expand and collapse, which insert or
 * remove that head's sub-items in the list.
 */
package com.bravalio.school.model.growth_record.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bravalio.school.R;
import com.bravalio.school.model.growth_record.bean.ExpandHead;
import com.bravalio.school.model.growth_record.bean.ExpandLevel1Item;

import java.util.List;

public class ExpandableGrowRoadAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Type values the items report; they must match the keys given to addItemType so each row gets
     * its layout and its branch in convert.
     */
    public static final int TYPE_HEAD = 0;//主题
    public static final int TYPE_CONTENT = 1;//内容

    public ExpandableGrowRoadAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEAD, R.layout.rv_item_expandable_grow_road_head);
        addItemType(TYPE_CONTENT, R.layout.rv_item_expandable_grow_road_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case TYPE_HEAD:
                // Head rows must be ExpandHead instances; any other class under this type fails
                // the cast.
                final ExpandHead head = (ExpandHead) item;
                final int  total = head.total;
                // The arrow image reflects the current expanded state, and total is turned into
                // text by concatenation because setText with a bare int would be read as a string
                // resource id.
                helper.setText(R.id.tv_name, head.title)
                        .setImageResource(R.id.iv_expandable, head.isExpanded() ? R.mipmap.up_award : R.mipmap.downaward_off)
                        .setText(R.id.tv_star, ""+total);
                // The position is read at click time, not bind time, because expanding or
                // collapsing rows above moves this head.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = helper.getAdapterPosition();
                        if (head.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;

            case TYPE_CONTENT:
                ExpandLevel1Item content = (ExpandLevel1Item) item;
                // Each of the three ratings maps 1 to 5 onto the matching star image and any other
                // value, such as 0, onto the empty-star image; for example parent 3 shows
                // radio_star3_xx in iv_parent.
                final int parent = content.parent;

                final int student = content.student;
                final int self = content.self;

                switch (parent) {
                    case 1:
                        helper.setImageResource(R.id.iv_parent, R.mipmap.radio_star1_xx);
                        break;
                    case 2:
                        helper.setImageResource(R.id.iv_parent, R.mipmap.radio_star2_xx);
                        break;
                    case 3:
                        helper.setImageResource(R.id.iv_parent, R.mipmap.radio_star3_xx);
                        break;
                    case 4:
                        helper.setImageResource(R.id.iv_parent, R.mipmap.radio_star4_xx);
                        break;
                    case 5:
                        helper.setImageResource(R.id.iv_parent, R.mipmap.radio_star5_xx);
                        break;
                    default:
                        helper.setImageResource(R.id.iv_parent, R.mipmap.radio_un_star1_xx);
                        break;
                }

                // Same mapping, applied to the student value in iv_student.
                switch (student) {
                    case 1:
                        helper.setImageResource(R.id.iv_student, R.mipmap.radio_star1_xx);
                        break;
                    case 2:
                        helper.setImageResource(R.id.iv_student, R.mipmap.radio_star2_xx);
                        break;
                    case 3:
                        helper.setImageResource(R.id.iv_student, R.mipmap.radio_star3_xx);
                        break;
                    case 4:
                        helper.setImageResource(R.id.iv_student, R.mipmap.radio_star4_xx);
                        break;
                    case 5:
                        helper.setImageResource(R.id.iv_student, R.mipmap.radio_star5_xx);
                        break;
                    default:
                        helper.setImageResource(R.id.iv_student, R.mipmap.radio_un_star1_xx);
                        break;
                }

                // Same mapping, applied to the self value in iv_owm.
                switch (self) {
                    case 1:
                        helper.setImageResource(R.id.iv_owm, R.mipmap.radio_star1_xx);
                        break;
                    case 2:
                        helper.setImageResource(R.id.iv_owm, R.mipmap.radio_star2_xx);
                        break;
                    case 3:
                        helper.setImageResource(R.id.iv_owm, R.mipmap.radio_star3_xx);
                        break;
                    case 4:
                        helper.setImageResource(R.id.iv_owm, R.mipmap.radio_star4_xx);
                        break;
                    case 5:
                        helper.setImageResource(R.id.iv_owm, R.mipmap.radio_star5_xx);
                        break;
                    default:
                        helper.setImageResource(R.id.iv_owm, R.mipmap.radio_un_star1_xx);
                        break;
                }
                break;
        }
    }
}
