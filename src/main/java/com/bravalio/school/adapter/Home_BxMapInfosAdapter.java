/*
 * Shows repair counts per repair type as rows with three progress bars (waiting, in progress,
 * done), each labelled with its count. setList swaps in the data and redraws all rows.
 * onBindViewHolder parses the three string counts, uses their sum as every bar's maximum, then
 * setDiffText styles each label and changeTextColor picks its colour from how far the bar is
 * filled. Tapping a row casts the context to Activity, so the adapter must be built with an
 * Activity.
 */
package com.bravalio.school.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;
import com.bravalio.school.activity.RepairActivity;
import com.bravalio.school.bean.Home_BxMapBean;
import com.bravalio.school.util.ActivityUtil;

import java.util.List;

public class Home_BxMapInfosAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Home_BxMapBean.BxNumberInfosBean.BxNumberInfoListBean> list;

    public Home_BxMapInfosAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row; passing null
     * leaves zero rows.
     */
    public void setList(List<Home_BxMapBean.BxNumberInfosBean.BxNumberInfoListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.home_bx_map_infons_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Home_BxMapBean.BxNumberInfosBean.BxNumberInfoListBean bxNumberInfoListBean = list.get(position);
        // onCreateViewHolder only creates this ViewHolder, so the check passes for every row.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.layoutRoot.setBackgroundResource(bxNumberInfoListBean.getBackgroundRes());
            viewHolder.ivDot.setImageResource(bxNumberInfoListBean.getDrawableRes());
            viewHolder.tvType.setText(bxNumberInfoListBean.getRepairsType());
            // Each state string must hold a plain integer, since Integer.parseInt throws on null
            // or non-numeric text and the bind fails.
            int waitNum = Integer.parseInt(bxNumberInfoListBean.getState0());
            int doingNum = Integer.parseInt(bxNumberInfoListBean.getState1());
            int doneNum = Integer.parseInt(bxNumberInfoListBean.getState2());
            // The sum is the max of all three bars, so each bar shows its share of the whole;
            // counts 2, 3 and 5 give max 10 and a waiting bar filled 2/10.
            int totalNum = waitNum + doingNum + doneNum;
            viewHolder.tvTotalNum.setText(totalNum + "");
            viewHolder.progressBarWait.setMax(totalNum);
            viewHolder.progressBarWait.setProgress(waitNum);
            setDiffText(viewHolder.tvWaitNum, waitNum + "/条");
            changeTextColor(viewHolder.tvWaitNum, viewHolder.progressBarWait, 1);
            viewHolder.progressBarDoing.setMax(totalNum);
            viewHolder.progressBarDoing.setProgress(doingNum);
            setDiffText(viewHolder.tvDoingNum, doingNum + "/条");
            changeTextColor(viewHolder.tvDoingNum, viewHolder.progressBarDoing, 2);
            viewHolder.progressBarDone.setMax(totalNum);
            viewHolder.progressBarDone.setProgress(doneNum);
            setDiffText(viewHolder.tvDoneNum, doneNum + "/条");
            changeTextColor(viewHolder.tvDoneNum, viewHolder.progressBarDone, 3);

            // A new listener is set on each bind, and every row opens the same screen whatever its
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtil.goForward((Activity) context, RepairActivity.class, false);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Bolds and enlarges all but the last two characters, so the text must end in a two-character
     * suffix such as "/条"; "12/条" has length 4, so the span 0..2 covers only "12".
     */
    private void setDiffText(TextView textView, String text) {
        SpannableString spannableString = new SpannableString(text);
        //加粗
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_15)), 0, text.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Looks up each child view once per inflated row so binding does not search the layout again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout layoutRoot;
        private ImageView ivDot;
        private TextView tvType;
        private TextView tvTotalNum;
        private ProgressBar progressBarWait;
        private TextView tvWaitNum;
        private ProgressBar progressBarDoing;
        private TextView tvDoingNum;
        private ProgressBar progressBarDone;
        private TextView tvDoneNum;

        public ViewHolder(View inflate) {
            super(inflate);
            layoutRoot = inflate.findViewById(R.id.rl_root);
            ivDot = inflate.findViewById(R.id.iv_dot);
            tvType = inflate.findViewById(R.id.tv_type);
            tvTotalNum = inflate.findViewById(R.id.tv_num);
            progressBarWait = inflate.findViewById(R.id.pro_wait);
            tvWaitNum = inflate.findViewById(R.id.tv_wait_num);
            progressBarDoing = inflate.findViewById(R.id.pro_doing);
            tvDoingNum = inflate.findViewById(R.id.tv_doing_num);
            progressBarDone = inflate.findViewById(R.id.pro_done);
            tvDoneNum = inflate.findViewById(R.id.tv_done_num);
        }
    }

    private void changeTextColor(TextView tv, ProgressBar pb, int start) {
        // Scales dp_65 in pixels by progress/max, dividing in float; max 10 with progress 2 gives
        // a fifth of dp_65, about 13dp.
        float progressPercent = context.getResources().getDimension(R.dimen.dp_65) / pb.getMax() * pb.getProgress();
        // Below dp_17 of fill the label turns white, otherwise it takes its bar's colour; about
        // 13dp gives white. With an all-zero row the max is 0, the float division yields Infinity
        // times 0, which is NaN, and the negated comparison still picks white.
        if (!(progressPercent >= context.getResources().getDimension(R.dimen.dp_17))) {
            tv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            // start chooses the bar colour: 1 for waiting, 2 for in progress, any other value for
            // done.
            if (start == 1) {
                tv.setTextColor(context.getResources().getColor(R.color.color_fa7600));
            } else if (start == 2) {
                tv.setTextColor(context.getResources().getColor(R.color.color_009ce3));
            } else{
                tv.setTextColor(context.getResources().getColor(R.color.color_00b487));
            }
        }
    }
}
