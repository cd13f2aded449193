/*
 * Shows one student's dormitory deductions for a single day. It takes the student id, name and
 * date from the launching bundle and loads one summary object. That object fills the total-score
 * label and two lists: per-category totals shown with progress bars, and individual deduction
 * items numbered from 1. ViewTipModule switches the screen between loading, success, no-data and
 * failed states, and its retry callback calls requestData again. The field max, set from the
 * response's total, is shared with the category adapter so that each bar is scaled to the whole
 * day.
 */
package com.galvavia.school.model.qs_score.ui;

import android.os.Bundle;
import android.text.SpannableStringBuilder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.QsKouFenUrl;
import com.galvavia.school.databinding.ActivityQsScorePersonInfoBinding;
import com.galvavia.school.model.qs_score.bean.QsScorePersonInfo;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.SpannableStringUtils;
import com.galvavia.school.util.ViewTipModule;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.joda.time.DateTime;

//学生某日寝室扣分详情
public class QsScorePersonInfoActivity extends XYDBaseActivity<ActivityQsScorePersonInfoBinding> {

    /**
     * Both come from the bundle and are sent unchanged as stuId and scoreDate.
     */
    private String stuId;
    private String sTime;
    private List<QsScorePersonInfo.DetailsBean> details;
    private List<QsScorePersonInfo.TypeDetailsBean> typeDetails;
    private BaseQuickAdapter<QsScorePersonInfo.DetailsBean, BaseViewHolder> mDetailsAdapter;
    private BaseQuickAdapter<QsScorePersonInfo.TypeDetailsBean, BaseViewHolder> mTypeDetailsAdapter;

    /**
     * The absolute value of the day's total. It must be set in onNext before setNewData so that
     * bars drawn for the new rows use the new scale.
     */
    private int max;

    //视图辅助工具类
    private ViewTipModule mViewTipModule;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qs_score_person_info;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // If no extras are passed, nothing is set up and no request is made.
        if (bundle != null) {
            stuId = bundle.getString("stuId");
            initTopView(bundle.getString("student_name"));
            sTime = bundle.getString("startTime");
            // sTime must be a string DateTime can parse. A bad value throws here, before the
            // adapters or the tip module exist.
            DateTime dateTime = new DateTime(sTime);
            bindingView.tvChoseTime.setText(dateTime.toString("yyyy年MM月dd日 EE"));
            initAdapter();
            //创建视图辅助工具
            mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
                @Override
                public void getData() {
                    requestData();
                }
            });


            //请求数据
            requestData();
        }
    }

    private void initAdapter() {
        mDetailsAdapter = new BaseQuickAdapter<QsScorePersonInfo.DetailsBean, BaseViewHolder>(R.layout.rv_item_qs_score_person_info_details, details) {
            @Override
            protected void convert(BaseViewHolder helper, QsScorePersonInfo.DetailsBean item) {
                //名称
                helper.setText(R.id.tv_name, SpannableStringUtils.getBuilder(item.getName()).setForegroundColor(mContext.getResources().getColor(R.color.black))
                        .setBold().create());
                //总分
                helper.setText(R.id.tv_score, SpannableStringUtils.getBuilder("" + item.getSumScore()).setForegroundColor(mContext.getResources().getColor(R.color.main_orange))
                        .setBold()
                        .append(" 分").setForegroundColor(mContext.getResources().getColor(R.color.common_color2))
                        .setBold().create());
                //进度条
                ZzHorizontalProgressBar pb = helper.getView(R.id.pb);
                // The sign is dropped from both values. A day total of -10 and a category total of
                // -4 give max 10 and progress 4, so the bar fills 40%.
                pb.setMax(max);
                pb.setProgress(Math.abs(item.getSumScore()));
            }
        };
        bindingView.rvDetails.setHasFixedSize(true);
        bindingView.rvDetails.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rvDetails.setAdapter(mDetailsAdapter);

        mTypeDetailsAdapter = new BaseQuickAdapter<QsScorePersonInfo.TypeDetailsBean, BaseViewHolder>(R.layout.rv_item_qs_score_person_info_type_details, typeDetails) {
            @Override
            protected void convert(BaseViewHolder helper, QsScorePersonInfo.TypeDetailsBean item) {
                //序号和名称
                helper.setText(R.id.tv_position, "" + (helper.getAdapterPosition() + 1));
                helper.setText(R.id.tv_name, SpannableStringUtils.getBuilder(item.getContent()).setForegroundColor(mContext.getResources().getColor(R.color.common_color2))
                        .setBold().create());
                //扣除分数
                helper.setText(R.id.tv_score, SpannableStringUtils.getBuilder("扣除分数:   ").setForegroundColor(mContext.getResources().getColor(R.color.common_color2))
                        .setBold()
                        .append("" + item.getScore()).setForegroundColor(mContext.getResources().getColor(R.color.main_orange))
                        .setBold()
                        .append("  分").setForegroundColor(mContext.getResources().getColor(R.color.common_color2)).setBold()
                        .create());
                //时间
                helper.setText(R.id.tv_time, item.getCreateTime());
            }
        };
        bindingView.rvTypeDetails.setHasFixedSize(true);
        bindingView.rvTypeDetails.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rvTypeDetails.setAdapter(mTypeDetailsAdapter);
    }

    /**
     * Builds a fresh map each call, so a retry sends the same student and date again.
     */
    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", stuId);
        map.put("scoreDate", sTime);
        Observable<ResponseBody<JsonObject>> obs = RetrofitUtils.createAppServer(CommonService.class).getObj(QsKouFenUrl.queryStuScoreStatisDetailsByDate(), map);
        Observer<ResponseBody<JsonObject>> observer = new Observer<ResponseBody<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base activity so it can be disposed with the
                // screen.
                addDisposable(d);
                //显示正在加载
                mViewTipModule.showLodingState();
            }

            @Override
            public void onNext(ResponseBody<JsonObject> value) {
                try {
                    QsScorePersonInfo data = JsonUtil.toBean(value, QsScorePersonInfo.class);
                    // Computed before the label and lists are filled, so the bars below are scaled
                    // to this response.
                    max = Math.abs(data.getSumScoreNum());
                    SpannableStringBuilder ssb = SpannableStringUtils.getBuilder("" + data.getSumScoreNum()).setForegroundColor(getResources().getColor(R.color.main_orange))
                            .setBold().append(" 分").setForegroundColor(getResources().getColor(R.color.common_color2))
                            .setBold().create();
                    bindingView.tvTotalScore.setText(ssb);
                    details = data.getDetails();
                    typeDetails = data.getTypeDetails();
                    // The lists are replaced only when non-empty, so an empty list keeps whatever
                    // rows were shown before. A null list throws here and ends in the catch, which
                    // shows the no-data state.
                    if (details.size() > 0) {
                        mDetailsAdapter.setNewData(details);
                    }
                    if (typeDetails.size() > 0) {
                        mTypeDetailsAdapter.setNewData(typeDetails);
                    }
                    //显示请求数据结果为成功
                    mViewTipModule.showSuccessState();
                } catch (Exception e) {
                    //显示请求数据结果为没有数据
                    mViewTipModule.showNoDataState();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network or server error shows its message and the failed state, from which the
                // user can retry.
                Toasty.error(me, e.getMessage()).show();
                //显示请求数据结果为失败，可点击重试
                mViewTipModule.showFailState();
            }

            @Override
            public void onComplete() {

            }
        };
        /*将ob和observer关联，相当于一根管道将ob发射的事件传递给了observer，被观察者与观察者建立了订阅关系*/
        obs.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
