/*
 * Fills one row of repair statistics: a coloured dot, the repair type, the total count and three
 * progress bars for the untreated, in-progress and done counts, each scaled against the total.
 * Each count label is styled by setDiffText, which bolds and enlarges the number ahead of a "/条"
 * suffix. It is then coloured by changeTextColor, which compares the bar's filled length with a
 * threshold width. The Context is kept only to resolve colours and dimensions, and ViewHolder
 * caches the views that bind writes into.
 */
package com.bravalio.school.builder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bravalio.school.R;
import com.bravalio.school.bean.RepairStatisticsBean;

public class RepairStatisticsBinder extends ItemBinder<RepairStatisticsBean.ResultBean, RepairStatisticsBinder.ViewHolder> {

    private Context context;

    public RepairStatisticsBinder(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_repair_statistics, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, RepairStatisticsBean.ResultBean item) {
        holder.ivDot.setImageResource(item.getDrawableRes());

        holder.tvType.setText(item.getRepairsType());
        // Appending an empty string passes a String, so setText shows the number instead of
        // treating the int as a resource id.
        holder.tvTotalNum.setText(item.getNum() + "");
        holder.tvTotalNum.setTextColor(context.getResources().getColor(item.getTvColor()));


        // Progress is reset on every bind because holders are reused across rows; a bar whose
        // count is zero keeps progress 0 but keeps whatever max it last had.
        holder.progressBarWait.setProgress(0);
        holder.progressBarDoing.setProgress(0);
        holder.progressBarDone.setProgress(0);

        // With a zero total no bar is given a new max, so no bar ever gets a max of 0
        // from this method.
        if (item.getNum() != 0) {


            // Each bar is scaled against the total, e.g. a total of 10 with 3 untreated fills the
            // wait bar to 3 of 10.
            if (item.getUntreatedNum() != 0) {
                //进度条
                holder.progressBarWait.setMax(item.getNum());
                holder.progressBarWait.setProgress(item.getUntreatedNum());
            }

            if (item.getDealingNum() != 0) {
                holder.progressBarDoing.setMax(item.getNum());
                holder.progressBarDoing.setProgress(item.getDealingNum());
            }


            if (item.getDoneNum() != 0) {
                holder.progressBarDone.setMax(item.getNum());
                holder.progressBarDone.setProgress(item.getDoneNum());

            }

        }


        // Labels are coloured only after the bars are set, since changeTextColor reads each bar's
        // current max and progress.
        setDiffText(holder.tvNumWait, item.getUntreatedNum() + "/条");
        changeTextColor(holder.tvNumWait, holder.progressBarWait);

        setDiffText(holder.tvNumDoing, item.getDealingNum() + "/条");
        changeTextColor(holder.tvNumDoing, holder.progressBarDoing);

        setDiffText(holder.tvNumDone, item.getDoneNum() + "/条");
        changeTextColor(holder.tvNumDone, holder.progressBarDone);

    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof RepairStatisticsBean.ResultBean;
    }

    /**
     * Looks up the nine child views once per inflated row, so bind only writes to them.
     */
    static class ViewHolder extends BaseViewHolder<RepairStatisticsBean.ResultBean> {

        private ImageView ivDot;
        private TextView tvType;
        private TextView tvTotalNum;
        private ProgressBar progressBarWait;
        private TextView tvNumWait;
        private ProgressBar progressBarDoing;
        private TextView tvNumDoing;
        private ProgressBar progressBarDone;
        private TextView tvNumDone;

        public ViewHolder(View itemView) {
            super(itemView);
            ivDot = (ImageView) itemView.findViewById(R.id.iv_dot);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvTotalNum = (TextView) itemView.findViewById(R.id.tv_num);
            progressBarWait = (ProgressBar) itemView.findViewById(R.id.pro_wait);
            tvNumWait = (TextView) itemView.findViewById(R.id.tv_wait_num);
            progressBarDoing = (ProgressBar) itemView.findViewById(R.id.pro_doing);
            tvNumDoing = (TextView) itemView.findViewById(R.id.tv_doing_num);
            progressBarDone = (ProgressBar) itemView.findViewById(R.id.pro_done);
            tvNumDone = (TextView) itemView.findViewById(R.id.tv_done_num);

        }
    }

    //"/条"变小
    private void setDiffText(TextView textView, String str) {

        // The bold and size spans run from 0 up to length minus 2, so only the number is styled
        // and the last two characters stay plain; for "12/条", length 4, they cover "12". The input
        // needs at least two characters.
        SpannableString spannableString = new SpannableString(str);
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(span, 0, str.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // getDimension returns pixels, which is the unit the int constructor of AbsoluteSizeSpan
        // expects.
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_15)), 0, str.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }


    //动态改变文字的颜色
    private void changeTextColor(TextView textView, ProgressBar progressBar) {

        // The filled length is taken as dp_70 times progress over max, and the label turns white
        // once it reaches dp_17. For example, if dp_70 were 140px and dp_17 were 34px, max 10 and
        // progress 3 give 140 / 10 * 3 = 42, which is at least 34, so the label is white; progress
        // 2 gives 28, so it gets common_color2.
        if (context.getResources().getDimension(R.dimen.dp_70) / progressBar.getMax() * progressBar.getProgress() >= context.getResources().getDimension(R.dimen.dp_17)) {
            textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.common_color2));
        }


    }
}
