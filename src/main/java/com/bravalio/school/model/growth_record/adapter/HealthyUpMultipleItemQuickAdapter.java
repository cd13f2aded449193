/*
 * Renders a healthy-growth report as a flat list of four row kinds: section headers, starred
 * subject rows, plain graded rows and free-text comment rows. Each kind has its own layout and
 * reads a different part of the HealthyUpMultipleItem. Only the header's evaluate button reports
 * clicks, through the adapter's child click listener.
 */
package com.bravalio.school.model.growth_record.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.growth_record.bean.HealthyUp;
import com.bravalio.school.model.growth_record.bean.HealthyUpMultipleItem;
import com.bravalio.school.util.ObjectHelper;

import java.util.List;

public class HealthyUpMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<HealthyUpMultipleItem, BaseViewHolder> {

    /**
     * The raw list must hold HealthyUpMultipleItem entries whose item types are the four constants
     * registered here.
     */
    public HealthyUpMultipleItemQuickAdapter(Context context, List data) {
        super(data);
        addItemType(HealthyUpMultipleItem.HEAD, R.layout.rv_item_healthy_up_head);
        addItemType(HealthyUpMultipleItem.ITEM1, R.layout.rv_item_healthy_up_1);
        addItemType(HealthyUpMultipleItem.ITEM2, R.layout.rv_item_healthy_up_2);
        addItemType(HealthyUpMultipleItem.ITEM3, R.layout.rv_item_healthy_up_3);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthyUpMultipleItem item) {
        switch (helper.getItemViewType()) {
            case HealthyUpMultipleItem.HEAD://title
                helper.setText(R.id.tv_title, item.getHeadStr());
                // setGone shows the button when isVisibility is true and removes it from layout
                // (GONE) otherwise, and its label comes from getTitleStr.
                helper.setGone(R.id.tv_go_evaluate, item.isVisibility());
                helper.addOnClickListener(R.id.tv_go_evaluate);
                helper.setText(R.id.tv_go_evaluate, item.getTitleStr());
                break;
            case HealthyUpMultipleItem.ITEM1://subject
                final HealthyUp.ChildSubBean subBean = item.getBean();
                helper.setText(R.id.tv_name, subBean.getName());
                // A switch on a String throws NullPointerException when the value is null, so
                // ITEM1 rows need a non-null self rating. "1" to "5" pick the matching star image,
                // "0" picks the empty star, and any other value sets no image.
                String ownStar = subBean.getSelf();
                switch (ownStar) {
                    case "1":
                        helper.setImageResource(R.id.iv_own_star, R.mipmap.radio_star1);
                        break;
                    case "2":
                        helper.setImageResource(R.id.iv_own_star, R.mipmap.radio_star2);
                        break;
                    case "3":
                        helper.setImageResource(R.id.iv_own_star, R.mipmap.radio_star3);
                        break;
                    case "4":
                        helper.setImageResource(R.id.iv_own_star, R.mipmap.radio_star4);
                        break;
                    case "5":
                        helper.setImageResource(R.id.iv_own_star, R.mipmap.radio_star5);
                        break;
                    case "0":
                        helper.setImageResource(R.id.iv_own_star, R.mipmap.radio_un_star1);
                        break;
                }
                //班主任
                if (ObjectHelper.isEmpty(subBean.getTeacher())) {
                    helper.setImageResource(R.id.iv_teacher_star, R.mipmap.radio_un_star1);
                } else {
                    String teacherStar = subBean.getTeacher();
                    switch (teacherStar) {
                        case "1":
                            helper.setImageResource(R.id.iv_teacher_star, R.mipmap.radio_star1);
                            break;
                        case "2":
                            helper.setImageResource(R.id.iv_teacher_star, R.mipmap.radio_star2);
                            break;
                        case "3":
                            helper.setImageResource(R.id.iv_teacher_star, R.mipmap.radio_star3);
                            break;
                        case "4":
                            helper.setImageResource(R.id.iv_teacher_star, R.mipmap.radio_star4);
                            break;
                        case "5":
                            helper.setImageResource(R.id.iv_teacher_star, R.mipmap.radio_star5);
                            break;
                        default:
                            helper.setImageResource(R.id.iv_teacher_star, R.mipmap.radio_un_star1);
                            break;
                    }
                }
                break;
            case HealthyUpMultipleItem.ITEM2://不带星星的评价
                final HealthyUp.ChildSubBean subBean2 = item.getBean();
                helper.setText(R.id.tv_name, subBean2.getName());
                // An empty score shows a not-yet-filled placeholder instead of a blank field.
                if (ObjectHelper.isEmpty(subBean2.getScore())) {
                    helper.setText(R.id.tv_grade, "暂未填写");
                } else {
                    helper.setText(R.id.tv_grade, subBean2.getScore());
                }
                break;
            case HealthyUpMultipleItem.ITEM3://评价语
                // Comment rows reuse headStr as their body text.
                helper.setText(R.id.tv_content, item.getHeadStr());
                break;


            default:
                break;
        }
    }
}
