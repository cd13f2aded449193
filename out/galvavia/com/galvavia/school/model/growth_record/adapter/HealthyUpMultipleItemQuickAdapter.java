/*
 * Binds a sectioned evaluation list with one layout per item type: a header with an optional
 * action button, a row showing self and teacher star ratings as images, a row showing a text
 * score, and a plain text row. The constructor links each type number to its layout, and convert
 * reads the holder's view type to decide which fields of the item to bind. Star ratings arrive as
 * strings. Each is mapped first to an index and then to a star drawable, and a missing rating
 * shows the unfilled-star image.
 */
package com.galvavia.school.model.growth_record.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvavia.school.R;
import com.galvavia.school.model.growth_record.bean.HealthyUp;
import com.galvavia.school.model.growth_record.bean.HealthyUpMultipleItem;
import com.galvavia.school.util.ObjectHelper;

import java.util.List;

public class HealthyUpMultipleItemQuickAdapter extends
        BaseMultiItemQuickAdapter<HealthyUpMultipleItem, BaseViewHolder> {


    /**
     * Type numbers 1 to 4 must equal what each HealthyUpMultipleItem reports as its item type,
     * because the base adapter picks the layout by that value.
     */
    public HealthyUpMultipleItemQuickAdapter(Context context, List data) {
        super(data);

        addItemType(1, R.layout.rv_item_healthy_up_head);
        addItemType(2, R.layout.rv_item_healthy_up_1);
        addItemType(3, R.layout.rv_item_healthy_up_2);
        addItemType(4, R.layout.rv_item_healthy_up_3);

    }

    @Override
    protected void convert(BaseViewHolder helper, HealthyUpMultipleItem item) {
        // A holder keeps the view type it was created for, so switching on it always matches the
        // layout inflated for this item.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_title, item.getHeadStr());
                // With this library, setGone shows the view when the flag is true and sets it GONE
                // when false, so the header button appears only for items whose visibility flag is
                // set.
                helper.setGone(R.id.tv_go_evaluate, item.isVisibility());
                // Taps on the button reach the adapter's item-child click listener, which the host
                // sets, and the host can tell header actions apart by this view id.
                helper.addOnClickListener(R.id.tv_go_evaluate);
                helper.setText(R.id.tv_go_evaluate, item.getTitleStr());
                break;
            case 2:
                //本学期对该发展目标的评价
                HealthyUp.ChildSubBean bean = item.getBean();
                helper.setText(R.id.tv_name, bean.getName());
                // The self rating goes through two steps: the string becomes an index from 0 to 5,
                // then the index picks a drawable. For example, "3" gives 2 and so radio_star3,
                // while "0" gives 5, the unfilled star image. Any other string keeps -1, which
                // matches no case below, so no image call is made.
                int ownStarNum = -1;
                switch (bean.getSelf()) {
                    case "1":
                        ownStarNum = 0;
                        break;
                    case "2":
                        ownStarNum = 1;
                        break;
                    case "3":
                        ownStarNum = 2;
                        break;
                    case "4":
                        ownStarNum = 3;
                        break;
                    case "5":
                        ownStarNum = 4;
                        break;
                    case "0":
                        ownStarNum = 5;
                        break;


                }
                switch (ownStarNum) {
                    case 0:
                        helper.setImageResource(R.id.iv_own_star, R.mipmap.radio_star1);
                        break;
                    case 1:
                        helper.setImageResource(R.id.iv_own_star, R.mipmap.radio_star2);
                        break;
                    case 2:
                        helper.setImageResource(R.id.iv_own_star, R.mipmap.radio_star3);
                        break;
                    case 3:
                        helper.setImageResource(R.id.iv_own_star, R.mipmap.radio_star4);
                        break;
                    case 4:
                        helper.setImageResource(R.id.iv_own_star, R.mipmap.radio_star5);
                        break;
                    case 5:
                        //未填写
                        helper.setImageResource(R.id.iv_own_star, R.mipmap.radio_un_star1);
                        break;

                }

                // The empty check runs before the string switch, which in Java would throw on a
                // null value; an empty teacher rating goes straight to the unfilled star.
                if (ObjectHelper.isEmpty(bean.getTeacher())) {
                    helper.setImageResource(R.id.iv_teacher_star, R.mipmap.radio_un_star1);
                } else {
                    int teacherStarNum = -1;
                    switch (bean.getTeacher()) {
                        case "1":
                            teacherStarNum = 0;
                            break;
                        case "2":
                            teacherStarNum = 1;
                            break;
                        case "3":
                            teacherStarNum = 2;
                            break;
                        case "4":
                            teacherStarNum = 3;
                            break;
                        case "5":
                            teacherStarNum = 4;
                            break;


                    }
                    // A teacher value outside "1" to "5", including "0", keeps -1 and falls to the
                    // default. For example, "7" shows the unfilled star, unlike the self rating,
                    // where "0" has its own case.
                    switch (teacherStarNum) {
                        case 0:
                            helper.setImageResource(R.id.iv_teacher_star, R.mipmap.radio_star1);
                            break;
                        case 1:
                            helper.setImageResource(R.id.iv_teacher_star, R.mipmap.radio_star2);
                            break;
                        case 2:
                            helper.setImageResource(R.id.iv_teacher_star, R.mipmap.radio_star3);
                            break;
                        case 3:
                            helper.setImageResource(R.id.iv_teacher_star, R.mipmap.radio_star4);
                            break;
                        case 4:
                            helper.setImageResource(R.id.iv_teacher_star, R.mipmap.radio_star5);
                            break;

                        default:
                            helper.setImageResource(R.id.iv_teacher_star, R.mipmap.radio_un_star1);

                            break;



                }

                }

                break;
            case 3:
                //本学期能力领域评价
                HealthyUp.ChildSubBean bean1 = item.getBean();
                helper.setText(R.id.tv_name, bean1.getName());
                // A score row shows the score text as given, or a placeholder text when the score
                // is empty.
                if (ObjectHelper.isEmpty(bean1.getScore())) {
                    helper.setText(R.id.tv_grade, "暂未填写");
                } else {
                    helper.setText(R.id.tv_grade, bean1.getScore());
                }

                break;
            case 4:
                // Type 4 reuses the head string field as its body text.
                helper.setText(R.id.tv_content, item.getHeadStr());
                break;
        }

    }


}
