/*
 * Shows one day's leave summary grouped by grade, as a list and as a line chart. initGetBundle
 * copies the filter values and the grade and class lists out of the Intent extras, and requestData
 * sends the filter values to the app server. The response arrives on the main thread; a non-empty
 * list goes to setData for the chart, to the adapter, and to the grade-range label, and an empty
 * one shows an empty view. Tapping a row opens the grade screen with the same lists and date plus
 * the tapped grade's id, and the retry callback of ViewTipModule reruns requestData.
 */
package com.bravalio.school.model.vacate.ui;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.JsonArray;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitUtils;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.VacateAppServerUrl;
import com.bravalio.school.databinding.ActivityVacateStatisSchoolBinding;
import com.bravalio.school.model.qs_score.bean.ClazzList;
import com.bravalio.school.model.qs_score.bean.GradeList;
import com.bravalio.school.model.vacate.bean.VacateGradeItem;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewTipModule;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VacateStatisSchoolActivity extends XYDBaseActivity<ActivityVacateStatisSchoolBinding> {

    /**
     * One row per grade; each row shows the grade's total and its three leave-type counts.
     */
    private BaseQuickAdapter<VacateGradeItem,BaseViewHolder>mAdapter;
    private ViewTipModule mViewTipModule;
    /**
     * Starts as an empty string, so the header reads just "人" when the activity is opened without
     * extras.
     */
    private String totalNum="";
    /**
     * Sent unchanged as the dataId, dataType and checkDate request parameters; checkDate is also
     * passed on to the grade screen.
     */
    private String dataId,dataType,checkDate;
    /**
     * This screen only carries these lists through to the grade screen; it does not read them.
     */
    private List<GradeList> gradeList;
    private List<List<ClazzList>> clazzList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vacate_statis_school;
    }

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            totalNum = bundle.getString("checkNum");
            gradeList = (List<GradeList>) bundle.getSerializable("grade_list");
            clazzList = (List<List<ClazzList>>) bundle.getSerializable("clazz_list");
            dataId = bundle.getString("dataId");
            // The extras keys differ from the field names: "val_type" fills dataType and "time"
            // fills checkDate.
            dataType = bundle.getString("val_type");
            checkDate = bundle.getString("time");
        }
    }

    @Override
    protected void initData() {

        initTopView("今日请假");
        bindingView.tvTotalNum.setText(totalNum+"人");
        // The request starts before mViewTipModule is assigned; onComplete still finds it set,
        // because results are delivered later through the main thread.
        requestData();
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout,
                new ViewTipModule.Callback() {
                    @Override
                    public void getData() {
                        requestData();
                    }
                });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mAdapter = new BaseQuickAdapter<VacateGradeItem, BaseViewHolder>(R.layout.rv_item_activity_vacate_statis_grade, null) {
            @Override
            protected void convert(BaseViewHolder helper, VacateGradeItem item) {
                // Rows are recycled, so every view is set again on each bind.
                helper.setText(R.id.tv_clazz_name, item.getName());
                helper.setText(R.id.tv_hj_num, item.getSumStuNum()+"");

                List<VacateGradeItem.TypeListBean> typeList = item.getTypeList();
                // All three counts are reset to "0" before the loop. A recycled row whose type
                // list lacks a type would otherwise keep the previous grade's number.
                helper.setText(R.id.tv_bj_num, "0");
                helper.setText(R.id.tv_sj_num, "0");
                helper.setText(R.id.tv_qt_num, "0");
                if (ObjectHelper.isNotEmpty(typeList)){
                    for (int i=0;i<typeList.size();i++){
                        // Types are matched by exact name, and only these three names are shown.
                        // If a name appears twice, the later entry wins.
                        if (typeList.get(i).getTypeName().equals("病假")) {
                            helper.setText(R.id.tv_bj_num, typeList.get(i).getStuNum());
                        }
                        if (typeList.get(i).getTypeName().equals("事假")) {
                            helper.setText(R.id.tv_sj_num, typeList.get(i).getStuNum());
                        }
                        if (typeList.get(i).getTypeName().equals("其他")) {
                            helper.setText(R.id.tv_qt_num, typeList.get(i).getStuNum());
                        }
                    }
                }
            }
        };
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle=new Bundle();
                bundle.putSerializable("grade_list",(Serializable)gradeList);
                bundle.putSerializable("clazz_list",(Serializable)clazzList);
                // Asks the next screen to filter by grade, using the tapped grade's id as dataId.
                bundle.putString("val_type","gradeId");
                // The id is read from the adapter's current data at the clicked position.
                bundle.putString("dataId",mAdapter.getData().get(i).getId());
                bundle.putString("time",checkDate);
                ActivityUtil.goForward(me,VacateStatisGradeActivity.class,bundle,false);
            }
        });
    }

    private void requestData() {

        Map<String, String> param = new HashMap<>();
        param.put("dataId", dataId);
        param.put("dataType", dataType);
        param.put("checkDate", checkDate);
        // A single request returns the whole grade list as a JSON array.
        Observable<ResponseBody<JsonArray>> observable = RetrofitUtils.createAppServer(CommonService.class)
                .getArray(VacateAppServerUrl.queryStuLeaveByDataType(), param);
        Observer<ResponseBody<JsonArray>> observer = new Observer<ResponseBody<JsonArray>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base activity so it is tracked with the screen's
                // other disposables.
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> arrayResponseBody) {
                try {
                    // Any exception from parsing or from updating the views lands in the catch
                    // below.
                    List<VacateGradeItem> mList = JsonUtil.jsonToListJudgeNotEmpty(arrayResponseBody, VacateGradeItem[].class);
                    if (mList.size() > 0) {
                        // The chart is only built for a non-empty list. setData's use of
                        // Collections.max needs at least one element.
                        setData(mList);
                        mAdapter.setNewData(mList);
                        // The range label joins the first and last names in server order; for
                        // grades A, B and C it reads "A~C".
                        bindingView.tvGradeScope.setText(mList.get(0).getName()+"~"+mList.get(mList.size()-1).getName());
                    } else {
                        // Clearing the adapter before attaching the empty layout makes that layout
                        // visible.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.view_empty, (ViewGroup) bindingView.rv.getParent());
                    }
                } catch (Exception e) {
                    ToastUtil.INSTANCE.error(e.getMessage(),0);
                }
            }

            @Override
            public void onError(Throwable e) {
                // After onError, onComplete does not run, so showSuccessState is not called on a
                // failed request.
                ToastUtil.INSTANCE.error(e.getMessage(),0);
            }

            @Override
            public void onComplete() {
                mViewTipModule.showSuccessState();
            }
        };
        // The network call runs on an IO thread, and all observer callbacks, including view
        // updates, run on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Plots one point per grade: x is the list index and y is the grade's total.
     */
    private void setData(List<VacateGradeItem>mList){
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            float val = mList.get(i).getSumStuNum();
            // Using the index as x lets the axis formatters map each tick back to mList.
            values.add(new Entry(i, val));
        }

        // Each load clears the chart first, so the else branch rebuilds the data set, axis
        // range, label count and formatters for the current list.
        bindingView.chart.clear();
        if (bindingView.chart.getData() != null &&
                bindingView.chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) bindingView.chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            bindingView.chart.getData().notifyDataChanged();
            bindingView.chart.notifyDataSetChanged();

        } else {
            // 设置样式
            LineDataSet lineDataSet = new LineDataSet(values, "");
            lineDataSet.setDrawIcons(false);
            lineDataSet.setColor(Color.parseColor("#ff9b42"));
            lineDataSet.setCircleColor(Color.parseColor("#ff9b42"));
            lineDataSet.setLineWidth(1f);
            lineDataSet.setCircleRadius(3.5f);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setValueTextSize(12f);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFormLineWidth(1f);
            lineDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            lineDataSet.setFormSize(15.f);
            lineDataSet.setFillColor(Color.parseColor("#ff9b42"));

            // 设置数据
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);
            LineData data = new LineData(dataSets);
            data.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Point labels drop the fraction and append the unit, so 4.0 shows as "4人".
                    return String.valueOf((int) value) + "人";
                }
            });

            // With touch off, the chart cannot be scrolled or zoomed, and the fixed axis ranges
            // below stay in view.
            bindingView.chart.setTouchEnabled(false);
            XAxis xAxis = bindingView.chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Granularity 1 with the range 0 to size-1 keeps the x ticks on whole indices; with
            // five grades the range is 0 to 4.
            xAxis.setGranularity(1);
            xAxis.setAxisMinimum(0);
            xAxis.setAxisMaximum(mList.size()-1);
            xAxis.setDrawGridLines(false);
            xAxis.setLabelRotationAngle(45f);

            // With one grade, the x range collapses to 0..0. This formatter names only tick 0 and
            // leaves any other tick blank, so it reads only element 0.
            if (mList.size()==1){
                xAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        return (int)value==0?mList.get(0).getName():"";
                    }
                });
            }else {
                xAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // Truncates the tick value to an index into mList and relies on the range
                        // set above to keep it between 0 and size-1.
                        return mList.get((int) value).getName();
                    }
                });
            }

            YAxis leftAxis = bindingView.chart.getAxisLeft();
            YAxis rightAxis = bindingView.chart.getAxisRight();
            leftAxis.setDrawGridLines(false);
            rightAxis.setEnabled(false);
            leftAxis.setGranularity(1f);
            // The label count is size+2 without forcing, so the library may place fewer labels;
            // granularity 1 keeps them on whole numbers.
            leftAxis.setLabelCount(mList.size()+2,false);
            leftAxis.setAxisMinimum(0);

            List<Integer>stuNums=new ArrayList<>();
            for (int i=0;i<mList.size();i++){
                stuNums.add(mList.get(i).getSumStuNum());
            }
            // The top of the axis is the largest total plus one, giving headroom; totals 3, 7 and
            // 5 give maxY 8.
            int maxY = Collections.max(stuNums)+1;
            leftAxis.setAxisMaximum(maxY);
            leftAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    int newVal=(int)value;
                    // The headroom tick is blanked, so in the example above the axis labels run up
                    // to 7 and 8 shows nothing.
                    return newVal==maxY?"":String.valueOf(newVal);
                }
            });

            // The legend and description are turned off so only the line and its labels are drawn.
            bindingView.chart.getLegend().setEnabled(false);
            Description description = new Description();
            description.setEnabled(false);
            bindingView.chart.setDescription(description);
            // Assigning the data makes the chart use the data set, axes and formatters configured
            // above.
            bindingView.chart.setData(data);
        }
    }
}
