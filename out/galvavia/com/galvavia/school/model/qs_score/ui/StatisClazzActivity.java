/*
 * Shows each student's total score for one class over a chosen date range, and lets the user
 * change the class, change the period and sort by total. Intent extras set up the screen: the
 * class-master identity loads the school's grades and classes from the server and picks the first
 * class, while the other two identities receive the grade and class lists, the selected class and
 * the date range from the caller. Every change of period, custom range or class calls autoRefresh,
 * whose onRefresh callback runs requestData. Each request reads the shared fields clazzId,
 * beginTime and endTime. Loaded rows are sorted by total score, and tapping a row opens that
 * student's score details with the same date range.
 */
package com.galvavia.school.model.qs_score.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.QsKouFenUrl;
import com.galvavia.school.databinding.ActivityStatisClazzBinding;
import com.galvavia.school.model.qs_score.bean.ClazzList;
import com.galvavia.school.model.qs_score.bean.GradeList;
import com.galvavia.school.model.qs_score.bean.IdentityList;
import com.galvavia.school.model.qs_score.bean.RateList;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.SpannableStringUtils;
import com.galvavia.school.widget.CommonChoseDateDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class StatisClazzActivity extends XYDBaseActivity<ActivityStatisClazzBinding> implements View.OnClickListener, OnRefreshListener {
    private BaseQuickAdapter<RateList, BaseViewHolder> mAdapter;
    /**
     * Rows of the latest result; setNewData hands this same list to the adapter, so sorting it
     * reorders the list shown and item clicks index into it.
     */
    private List<RateList> mList;
    private String identity;
    private String beginTime, endTime,clazzId,gradeId;
    private CommonChoseDateDialog commonChoseDateDialog;
    private List<GradeList> gradeList;
    /**
     * Index-aligned with gradeList: clazzList.get(i) holds the classes of gradeList.get(i), and an
     * inner list may be empty.
     */
    private List<List<ClazzList>> clazzList;
    /**
     * Current picker positions, fed back through setSelectOptions so the picker reopens on the
     * last choice.
     */
    private int gradeSelectIndex,clazzSelectIndex;
    /**
     * 1 means the next sortData call sorts ascending and 2 means descending; each non-empty load
     * resets it to 1.
     */
    private int STATE = 1;

    @Override
    protected void initListener() {

        bindingView.ibBack.setOnClickListener(this);
        bindingView.tvHeaderSubTitle.setOnClickListener(this);
        bindingView.refreshLayout.setOnRefreshListener(this);

        bindingView.dataChooseLayout.rbToday.setOnClickListener(this);
        bindingView.dataChooseLayout.rbCustom.setOnClickListener(this);
        bindingView.dataChooseLayout.rbMonth.setOnClickListener(this);
        bindingView.dataChooseLayout.rbWeek.setOnClickListener(this);
        bindingView.sortLayout.rbRight.setOnClickListener(this);
        bindingView.rlChooseGrade.setOnClickListener(this);

        bindingView.sortLayout.rbRight.setChecked(true);
        // Only the right sort button is used, so the left one is hidden.
        bindingView.sortLayout.rbLeft.setVisibility(View.GONE);
        bindingView.sortLayout.rbRight.setChecked(true);
        bindingView.dataChooseLayout.rbToday.setChecked(true);
        // The class chooser and sorting stay disabled until requestData's onNext enables them
        // after a response.
        bindingView.rlChooseGrade.setEnabled(false);
        bindingView.sortLayout.rbRight.setEnabled(false);
        bindingView.sortLayout.llSort.setEnabled(false);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The adapter is created before any refresh can be triggered below, because
            // requestData and sortData use mAdapter.
            initAdapter();
            identity = bundle.getString("identity");
            // Class master: the date dialog has no preset range, and getGrade makes the first
            // refresh once the class list arrives.
            if (identity.equals("message:classmaster")) {
                commonChoseDateDialog = new CommonChoseDateDialog(me, getSupportFragmentManager());
                commonChoseDateDialog.setOnCommentPopupClickListener(new CommonChoseDateDialog.OnPopupClickListener() {
                    @Override
                    public void onConfirmClick(View view, String beginDate, String secondDate) {
                        beginTime = beginDate;
                        endTime =secondDate;
                        bindingView.refreshLayout.autoRefresh();
                    }
                });
                // Both ends are today's date, so the first query covers a single day.
                beginTime=endTime=new DateTime().toString("yyyy-MM-dd");
                getGrade();
            }

            if (identity.equals("message:grademaster") || identity.equals("room:student:all")) {
                gradeId = bundle.getString("gradeId");
                clazzId = bundle.getString("classId");
                // These caller-supplied lists must be index-aligned like the ones getGrade builds,
                // because the index search below and the picker rely on that.
                gradeList= (List<GradeList>) bundle.getSerializable("grade_list");
                clazzList= (List<List<ClazzList>>) bundle.getSerializable("clazz_list");
                bindingView.tvGrade.setText(bundle.getString("className"));

                int rb = bundle.getInt("rb");
                beginTime = bundle.getString("startTime");
                endTime = bundle.getString("endTime");
                // rb only chooses which period button looks checked (1 today, 2 week, 3 month, 4
                // custom); the dates were already taken from the extras, and setChecked does not
                // fire onClick, so they are not recomputed. Other values leave today checked, as
                // set in initListener.
                switch (rb) {
                    case 1:
                        bindingView.dataChooseLayout.rbToday.setChecked(true);
                        break;
                    case 2:
                        bindingView.dataChooseLayout.rbWeek.setChecked(true);
                        break;
                    case 3:
                        bindingView.dataChooseLayout.rbMonth.setChecked(true);
                        break;
                    case 4:
                        bindingView.dataChooseLayout.rbCustom.setChecked(true);
                        break;
                }
                commonChoseDateDialog = new CommonChoseDateDialog(beginTime, endTime, me, getSupportFragmentManager());
                commonChoseDateDialog.setOnCommentPopupClickListener(new CommonChoseDateDialog.OnPopupClickListener() {
                    @Override
                    public void onConfirmClick(View view, String beginDate, String secondDate) {
                        beginTime = beginDate;
                        endTime = secondDate;
                        bindingView.refreshLayout.autoRefresh();
                    }
                });
                // Finds the caller's grade and class positions so that the picker opens on them.
                // The first refresh happens only when the class id is found in the matching grade;
                // otherwise no request runs until the user picks a period or a class.
                for(int i=0;i<gradeList.size();i++){
                    if(gradeList.get(i).getGradeId().equals(gradeId)){
                        gradeSelectIndex=i;
                        for(int j=0;j<clazzList.get(gradeSelectIndex).size();j++){
                            if(clazzList.get(gradeSelectIndex).get(j).getClazzId().equals(clazzId)){
                                clazzSelectIndex=j;
                                bindingView.refreshLayout.autoRefresh();
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Computed once per click; the period buttons derive their ranges from it.
        DateTime now = new DateTime();
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.rb_right://排序
                sortData();
                break;
            case R.id.rb_today:
                beginTime = endTime = now.toString("yyyy-MM-dd");
                bindingView.refreshLayout.autoRefresh();
                break;
            case R.id.rb_week:
                // Joda days of the week run from Monday (1) to Sunday (7), so a click on any
                // weekday covers the whole current week, including days that are still in the
                // future.
                beginTime = now.withDayOfWeek(1).toString("yyyy-MM-dd");
                endTime = now.withDayOfWeek(7).toString("yyyy-MM-dd");
                bindingView.refreshLayout.autoRefresh();
                break;
            case R.id.rb_month:
                beginTime = now.withDayOfMonth(1).toString("yyyy-MM-dd");
                // Last day of the current month, so a 30-day month gives a range from day 01 to
                // day 30.
                endTime = now.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
                bindingView.refreshLayout.autoRefresh();
                break;
            case R.id.rb_custom://自定义
                // The dialog changes the dates and refreshes only when the user confirms; picking
                // custom alone sends no request.
                commonChoseDateDialog.showPopupWindow(bindingView.viewLine);
                break;
            case R.id.rl_choose_grade:
                showPickerView();
                break;
        }
    }

    private void showPickerView(){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                bindingView.tvGrade.setText(gradeList.get(options1).getGradeName()+(clazzList.get(options1).isEmpty()?"":clazzList.get(options1).get(options2).getClazzName()));
                // When the chosen grade has no classes, the label shows only the grade name and
                // clazzId becomes null, so the next request sends a null dataId.
                clazzId=clazzList.get(options1).isEmpty()?null:clazzList.get(options1).get(options2).getClazzId();
                gradeSelectIndex=options1;
                clazzSelectIndex=options2;
                bindingView.refreshLayout.autoRefresh();
            }
        })

                .setTitleText("班级选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(gradeSelectIndex,clazzSelectIndex)//初始化时选中的索引
                .build();
        // The second column shows clazzList.get(options1), which is why options2 is used as an
        // index into that inner list above.
        pvOptions.setPicker(gradeList,clazzList);//二级选择器
        pvOptions.show();
    }

    //获取年级列表
    private void getGrade() {
        Map<String, Object> params = ParameterHelper.getUidMap();
        Observable<com.galvavia.school.data.ResponseBody<JsonObject>> observable = RetrofitUtils.createAppServer(CommonService.class)
                .getObj(QsKouFenUrl.querySchoolData(), params);
        Observer<com.galvavia.school.data.ResponseBody<JsonObject>> observer = new Observer<com.galvavia.school.data.ResponseBody<JsonObject>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(com.galvavia.school.data.ResponseBody<JsonObject> jsonNodes) {
                try {

                    // Each grade entry from the response becomes one GradeList, and its clazzes
                    // become the inner list at the same index, keeping the two lists aligned.
                    IdentityList identityList = JsonUtil.toBean(jsonNodes, IdentityList.class);
                    List<IdentityList.ClazzListBean> clazzListBeans = identityList.getClazzList();
                    // On an empty result the lists are not built and no refresh starts, so the
                    // class chooser stays disabled.
                    if (ObjectHelper.isNotEmpty(clazzListBeans)) {
                        gradeList = new ArrayList<>();
                        clazzList=new ArrayList<>();
                        for(int i=0;i<clazzListBeans.size();i++){
                            GradeList gradeListBean = new GradeList();
                            gradeListBean.setGradeId(clazzListBeans.get(i).getId());
                            gradeListBean.setGradeName(clazzListBeans.get(i).getName());
                            gradeList.add(gradeListBean);

                            List<IdentityList.ClazzListBean.ClazzesBean> clazzes= clazzListBeans.get(i).getClazzes();
                            List<ClazzList> clazzListList=new ArrayList<>();
                            // getClazzes() must not be null; any exception here is caught below
                            // and shown as a toast without refreshing.
                            for(int j=0;j<clazzes.size();j++){
                                ClazzList clazzesBean=new ClazzList();
                                clazzesBean.setClazzId(clazzes.get(j).getId());
                                clazzesBean.setClazzName(clazzes.get(j).getName());
                                clazzListList.add(clazzesBean);
                            }
                            clazzList.add(clazzListList);

                        }
                        // Defaults to the first class of the first grade. If that grade has no
                        // classes, only its name shows and no class id is sent.
                        gradeSelectIndex=0;
                        clazzSelectIndex=0;
                        bindingView.tvGrade.setText(gradeList.get(0).getGradeName()+(clazzList.get(0).isEmpty()?"":clazzList.get(0).get(0).getClazzName()));
                        clazzId=clazzList.get(0).isEmpty()?null:clazzList.get(0).get(0).getClazzId();
                        bindingView.refreshLayout.autoRefresh();
                    }
                } catch (Exception e) {
                    Toasty.error(me, e.getMessage()).show();
                }

            }

            @Override
            public void onError(Throwable e) {
                Toasty.error(me, e.getMessage()).show();
            }

            @Override
            public void onComplete() {

            }
        };
        // The request runs on the IO scheduler and its callbacks on the main thread, which they
        // need because they update views.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    private void requestData() {

        // Sends clazzId as dataId with dataType "clazz", plus the current begin and end dates,
        // both in yyyy-MM-dd form.
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", clazzId);
        params.put("dataType", "clazz");
        params.put("beginDate", beginTime);
        params.put("endDate", endTime);
        Observable<ResponseBody<JsonArray>> observable = RetrofitUtils.createAppServer(CommonService.class)
                .getArray(QsKouFenUrl.queryStuScoreByDataId(), params);
        Observer<ResponseBody<JsonArray>> observer = new Observer<ResponseBody<JsonArray>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> jsonNodes) {
                try {

                    mList= JsonUtil.jsonToListJudgeNotEmpty(jsonNodes, RateList[].class);
                    // A non-empty result resets STATE so sortData shows it ascending first, then
                    // enables the sort controls.
                    if(mList.size()>0){
                        STATE=1;
                        sortData();
                        bindingView.sortLayout.rbRight.setEnabled(true);
                        bindingView.sortLayout.llSort.setEnabled(true);
                    }else{
                        // An empty result clears the rows and shows the empty layout inside the
                        // list's parent.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }
                    // Enabled after any parsed response, because by now gradeList and clazzList
                    // are ready for the picker.
                    bindingView.rlChooseGrade.setEnabled(true);
                } catch (Exception e) {
                    Toasty.error(me, e.getMessage()).show();
                }

            }

            @Override
            public void onError(Throwable e) {
                Toasty.error(me, e.getMessage()).show();
                // The spinner is stopped here as well, since RxJava sends no onComplete after
                // onError.
                bindingView.refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                // Stops the spinner started by autoRefresh or by a pull, after onNext has run,
                // even if parsing failed.
                bindingView.refreshLayout.finishRefresh();
            }
        };
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private void initAdapter() {
        // mList may still be null here; rows arrive later through setNewData.
        mAdapter = new BaseQuickAdapter<RateList, BaseViewHolder>(R.layout.rv_item_qs_rate_statis_list, mList) {
            @Override
            protected void convert(BaseViewHolder helper, RateList item) {
                helper.setText(R.id.tv_grade, SpannableStringUtils.getBuilder(item.getStuName()).setBold().create());
                // A missing room name shows as blank.
                helper.setText(R.id.tv_parent_num, SpannableStringUtils.getBuilder(ObjectHelper.isEmpty(item.getRoomName()) ? "" : item.getRoomName()).setBold().create());
                helper.setText(R.id.tv_total_num, SpannableStringUtils.getBuilder(item.getSumScore() + "").setBold().create());
            }
        };
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes mList, which is the adapter's list after setNewData(mList).
                bundle.putString("stuId",mList.get(position).getStuId());
                bundle.putString("student_name", mList.get(position).getStuName());
                bundle.putString("startTime",beginTime);
                bundle.putString("endTime",endTime);
                ActivityUtil.goForward(me, QsScorePersonListActivity.class, bundle,false);
            }
        });


    }

    private void rightASC() {
        Collections.sort(mList, new Comparator<RateList>() {
            @Override
            public int compare(RateList goods1, RateList goods2) {
                // Totals are compared as numbers, not text, so in ascending order "9" comes before
                // "10". Text comparison would put "10" first. Each sumScore must parse as a
                // double, or NumberFormatException stops the sort.
                return Double.compare(Double.parseDouble(goods1.getSumScore()), Double.parseDouble(goods2.getSumScore()));
            }
        });
    }

    private void rightDESC() {
        Collections.sort(mList, new Comparator<RateList>() {
            @Override
            public int compare(RateList goods1, RateList goods2) {
                // Swapping the arguments makes this order descending.
                return Double.compare(Double.parseDouble(goods2.getSumScore()), Double.parseDouble(goods1.getSumScore()));
            }
        });
    }

    /**
     * After a load, STATE is 1, so the rows show ascending and STATE becomes 2. The first tap
     * sorts them descending and sets STATE back to 1, and the next tap sorts ascending again.
     */
    private void sortData() {
        if (STATE == 1) {
            bindingView.sortLayout.ivSort.setImageResource(R.mipmap.qs_rate_sort);
            rightASC();
            mAdapter.setNewData(mList);
            STATE = 2;
        } else if (STATE == 2) {
            bindingView.sortLayout.ivSort.setImageResource(R.mipmap.qs_rate_sort_2);
            rightDESC();
            mAdapter.setNewData(mList);
            STATE = 1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statis_clazz;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Runs for both a user pull and every autoRefresh call, so each query reads whatever
        // clazzId and dates are set at that moment.
        requestData();
    }
}
