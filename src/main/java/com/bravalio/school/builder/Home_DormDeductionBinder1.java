/*
 * Binds a Home_TotalRoomFsBean into a home card with two circular progress gauges, one for scores
 * and one for people counts. Each gauge shows a current value against a total. The type label
 * depends on the scope string, and score sums arrive as strings that are parsed to floats. Tapping
 * the card posts a HomeModuleClickEvent keyed "check_dormitory_score" on the default EventBus.
 */
package com.bravalio.school.builder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bravalio.school.R;
import com.bravalio.school.bean.Home_TotalRoomFsBean;
import com.bravalio.school.event.HomeModuleClickEvent;
import com.bravalio.school.widget.CircleProgress;

import org.greenrobot.eventbus.EventBus;

public class Home_DormDeductionBinder1 extends ItemBinder<Home_TotalRoomFsBean, Home_DormDeductionBinder1.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.home_dorm_deduction1, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, Home_TotalRoomFsBean item) {
        // Only the four scope values "sch", "grade", "clazz" and "room" set a label. Any other
        // value leaves the label's previous text in place.
        if (TextUtils.equals(item.getTotalRoomFsType(), "sch")){
            holder.tvType.setText("全校考核人数：");
        }else if (TextUtils.equals(item.getTotalRoomFsType(), "grade")){
            holder.tvType.setText("年级考核人数：");
        }else if (TextUtils.equals(item.getTotalRoomFsType(), "clazz")){
            holder.tvType.setText("班级考核人数：");
        }else if (TextUtils.equals(item.getTotalRoomFsType(), "room")){
            holder.tvType.setText("寝室考核人数：");
        }
        holder.tvTopPeople.setText(item.getZhuStuNum()+"");

        // The score gauge takes its maximum from getXqTotalRoomFsInfo and its value from
        // getTotalRoomFsInfo. Both are absolute values, so negative sums still fill the gauge:
        // "-12.5" against "-50" shows 12.5 of 50. The labels below show the raw strings with their
        // sign. A non-numeric string throws NumberFormatException.
        holder.progressMarks.setMaxValue(Math.abs(Float.parseFloat(item.getXqTotalRoomFsInfo().getSumStuScore())));
        holder.progressMarks.setGradientColors(new int[]{0xFFFF8B23, 0xFFFF8B23});
        holder.progressMarks.setValue(Math.abs(Float.parseFloat(item.getTotalRoomFsInfo().getSumStuScore())));
        holder.tvMarks.setText(item.getTotalRoomFsInfo().getSumStuScore()+"");
        holder.tvTotalMarks.setText(item.getXqTotalRoomFsInfo().getSumStuScore()+"");

        // The people gauge measures against getZhuStuNum. The getXqTotalRoomFsInfo people count is
        // only shown as text below.
        holder.progressPeople.setMaxValue(item.getZhuStuNum());
        holder.progressPeople.setGradientColors(new int[]{0xFFFF692E, 0xFFFF692E});
        holder.progressPeople.setValue(item.getTotalRoomFsInfo().getSumScoreStuNum());
        holder.tvPeople.setText(item.getTotalRoomFsInfo().getSumScoreStuNum()+"");
        holder.tvTotalPeople.setText(item.getXqTotalRoomFsInfo().getSumScoreStuNum()+"");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new HomeModuleClickEvent("check_dormitory_score"));
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof Home_TotalRoomFsBean;
    }

    static class ViewHolder extends BaseViewHolder<Home_TotalRoomFsBean> {

        private TextView tvType;
        private TextView tvTopPeople;

        private CircleProgress progressMarks;
        private TextView tvMarks;
        private TextView tvTotalMarks;

        private CircleProgress progressPeople;
        private TextView tvPeople;
        private TextView tvTotalPeople;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvType = itemView.findViewById(R.id.tv_type);
            // tvTopPeople is bound to the tv_total_people view and shows getZhuStuNum.
            this.tvTopPeople = itemView.findViewById(R.id.tv_total_people);
            this.progressMarks = itemView.findViewById(R.id.cp_marks);
            this.tvMarks = itemView.findViewById(R.id.tv_deduction_marks);
            this.tvTotalMarks = itemView.findViewById(R.id.tv_deduction_marks2);
            this.progressPeople = itemView.findViewById(R.id.cp_people);
            this.tvPeople = itemView.findViewById(R.id.tv_deduction_people);
            this.tvTotalPeople = itemView.findViewById(R.id.tv_deduction_people2);
        }
    }
}
