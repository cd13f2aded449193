/*
 * Shows one grade's per-class leave counts for a given date, sorted by leave count or by class
 * name, and lets the user switch grade with a picker. The bundle supplies the grade list, the
 * selected id, the query type and the date, so initData relies on initGetBundle having already
 * filled gradeList. initData marks the matching grade and calls autoRefresh, which reaches
 * onRefresh. onRefresh queries the server off the main thread and fills the adapter on the main
 * thread. The sort buttons stay disabled while a request runs and come back only when rows arrive.
 */
package com.bravalio.school.model.vacate.ui;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitUtils;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.VacateAppServerUrl;
import com.bravalio.school.databinding.ActivityVacateStatisGradeBinding;
import com.bravalio.school.model.qs_score.bean.ClazzList;
import com.bravalio.school.model.qs_score.bean.GradeList;
import com.bravalio.school.model.vacate.bean.VacateGradeItem;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.MyTools;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own click listener for the sort buttons and the grade row, and as the refresh
 * listener, so every reload goes through onRefresh.
 */
public class VacateStatisGradeActivity extends XYDBaseActivity<ActivityVacateStatisGradeBinding> implements View.OnClickListener, OnRefreshListener {
    private BaseQuickAdapter<VacateGradeItem, BaseViewHolder> mAdapter;

    private List<GradeList> gradeList;
    private List<List<ClazzList>> clazzList;
    private String dataId;  // 数据id
    /**
     * Read from the "val_type" extra and sent to the server as "dataType".
     */
    private String dataType;
    private String checkDate;

    /**
     * Either "num" or "name", sent unchanged as the server's orderType.
     */
    private String orderType;
    /**
     * Index into gradeList after its first entry is removed; the picker opens on it.
     */
    private int selectIndex;

    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this);
        bindingView.sortLayout.rbLeft.setOnClickListener(this);
        bindingView.sortLayout.rbRight.setOnClickListener(this);
        bindingView.sortLayout.llSort.setOnClickListener(this);
        bindingView.rlChooseGrade.setOnClickListener(this);

        // Leave-count order starts checked, but all sort controls stay disabled until a load
        // returns rows, so the order can't change before there is data.
        bindingView.sortLayout.rbLeft.setChecked(true);
        bindingView.sortLayout.rbLeft.setEnabled(false);
        bindingView.sortLayout.rbRight.setEnabled(false);
        bindingView.sortLayout.llSort.setEnabled(false);
    }

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gradeList = (List<GradeList>) bundle.getSerializable("grade_list");
            clazzList = (List<List<ClazzList>>) bundle.getSerializable("clazz_list");
            dataId = bundle.getString("dataId");
            dataType = bundle.getString("val_type");
            checkDate = bundle.getString("time");
        }
    }

    @Override
    protected void initData() {
        initTopView("今日请假");
        bindingView.sortLayout.rbLeft.setText("请假人数最多");
        bindingView.sortLayout.rbRight.setText("按照班级排序");

        // Drops the first entry of the passed list before matching, which shifts every index down
        // by one: [A, B, C] becomes [B, C], so C gets index 1 for selectIndex and the picker. An
        // empty list throws here.
        gradeList.remove(0);
        orderType = "num";   // 默认根据请假人数最多排序
        // If no grade id equals dataId, no grade name is shown, selectIndex stays 0 and nothing
        // loads until a grade is picked.
        for (int i = 0; i < gradeList.size(); i++) {
            if (gradeList.get(i).getGradeId().equals(dataId)) {
                bindingView.tvGrade.setText(gradeList.get(i).getGradeName());
                selectIndex = i;
                // autoRefresh reaches onRefresh through the listener set in initListener.
                bindingView.refreshLayout.autoRefresh();
                break;
            }
        }
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mAdapter = new BaseQuickAdapter<VacateGradeItem,BaseViewHolder>(R.layout.rv_item_activity_vacate_statis_grade, null) {
            @Override
            protected void convert(BaseViewHolder holder, VacateGradeItem item) {
                holder.setText(R.id.tv_clazz_name, item.getName());
                // Appending "" turns the total into text, because setText needs a string here.
                holder.setText(R.id.tv_hj_num, item.getSumStuNum() + "");

                List<VacateGradeItem.TypeListBean> typeList = item.getTypeList();
                // A type the class lacks counts 0, not what a recycled row showed.
                holder.setText(R.id.tv_bj_num, "0");
                holder.setText(R.id.tv_sj_num, "0");
                holder.setText(R.id.tv_qt_num, "0");
                // Only the three named leave types are shown. Other names are ignored, and if a
                // name repeats, the last one wins.
                if(ObjectHelper.isNotEmpty(typeList)) {
                    for (int i = 0; i < typeList.size(); i++) {
                        if (typeList.get(i).getTypeName().equals("病假")) {
                            holder.setText(R.id.tv_bj_num, typeList.get(i).getStuNum());
                        }
                        if (typeList.get(i).getTypeName().equals("事假")) {
                            holder.setText(R.id.tv_sj_num, typeList.get(i).getStuNum());
                        }
                        if (typeList.get(i).getTypeName().equals("其他")) {
                            holder.setText(R.id.tv_qt_num, typeList.get(i).getStuNum());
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
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Bundle bundle = new Bundle();
                // Passes "clazzId" under the same keys this screen reads, so the class screen
                // queries by class id for the same date.
                bundle.putString("val_type", "clazzId");
                bundle.putString("dataId", mAdapter.getData().get(i).getId());
                // Joins the grade text and the class name with no separator, e.g. "G1" and "C2"
                // give "G1C2".
                bundle.putString("className", MyTools.getTextViewStr(bindingView.tvGrade) + mAdapter.getData().get(i).getName());
                bundle.putString("time", checkDate);
                ActivityUtil.goForward(me, VacateStatisClazzActivity.class, bundle,false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both buttons are disabled before reloading and re-enabled only when rows come back or an
        // error leaves rows on screen, so taps can't stack overlapping refreshes.
        if (id == R.id.rb_left) {
            bindingView.sortLayout.rbLeft.setEnabled(false);
            bindingView.sortLayout.rbRight.setEnabled(false);
            orderType = "num";
            bindingView.refreshLayout.autoRefresh();
        } else if (id == R.id.rb_right) {
            bindingView.sortLayout.rbLeft.setEnabled(false);
            bindingView.sortLayout.rbRight.setEnabled(false);
            orderType = "name";
            bindingView.refreshLayout.autoRefresh();
        } else if (id == R.id.rl_choose_grade) {
            showPickerView();
        }
    }

    /**
     * options1 indexes the shortened gradeList. Picking a grade changes dataId for the next query
     * and keeps the current orderType.
     */
    private void showPickerView() {
        // 条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                bindingView.tvGrade.setText(gradeList.get(options1).getGradeName());
                dataId = gradeList.get(options1).getGradeId();
                selectIndex = options1;
                // Unlike the sort buttons, the sort controls are not disabled here before
                // reloading.
                bindingView.refreshLayout.autoRefresh();
            }
        })
                .setTitleText("年级选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(selectIndex)
                .build();

        pvOptions.setPicker(gradeList);
        pvOptions.show();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Four query parameters: the grade or class id, the id's type, the date and the sort
        // order.
        Map<String, Object> map = new HashMap<>();
        map.put("dataId", dataId);
        map.put("dataType", dataType);
        map.put("checkDate", checkDate);
        map.put("orderType", orderType);

        Observable<ResponseBody<JsonArray>> gradeListObservable = RetrofitUtils.createAppServer(CommonService.class).getArray(
                VacateAppServerUrl.queryStuLeaveByDataType(), map);
        Observer<ResponseBody<JsonArray>> observer = new Observer<ResponseBody<JsonArray>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Hands the subscription to the base activity's addDisposable.
                addDisposable(disposable);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> jsonArrayResponseBody) {

                try {
                    // A parse failure throws into the catch below. onComplete still follows, so
                    // the refresh indicator still stops.
                    List<VacateGradeItem> vacateGradeItems = JsonUtil.jsonToListJudgeNotEmpty(jsonArrayResponseBody,
                            VacateGradeItem[].class);
                    // Only a non-empty result re-enables sorting. Sorting an empty list would show
                    // nothing new.
                    if (vacateGradeItems.size() > 0) {
                        mAdapter.setNewData(vacateGradeItems);
                        bindingView.sortLayout.rbLeft.setEnabled(true);
                        bindingView.sortLayout.rbRight.setEnabled(true);
                    } else {
                        // Clears old rows and shows the empty layout in the recycler's parent. The
                        // sort buttons stay disabled.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.view_empty, (ViewGroup) bindingView.rv.getParent());
                    }
                } catch (Exception e) {
                    ToastUtil.INSTANCE.error(e.getMessage(), 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.INSTANCE.error(e.getMessage(), 0);
                // onComplete is not called after an error, so the refresh ends here, and sorting
                // comes back for the rows still shown.
                bindingView.refreshLayout.finishRefresh();
                // If the first load fails, the list is empty and sorting stays off until a later
                // refresh succeeds.
                if (!mAdapter.getData().isEmpty()) {
                    bindingView.sortLayout.rbLeft.setEnabled(true);
                    bindingView.sortLayout.rbRight.setEnabled(true);
                }
            }

            @Override
            public void onComplete() {
                bindingView.refreshLayout.finishRefresh();
            }
        };
        // The request runs on the io scheduler, and the callbacks run on the main thread because
        // they touch views and the adapter.
        gradeListObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds the refresh layout, the sort bar, the grade row and the recycler bound
        // above.
        return R.layout.activity_vacate_statis_grade;
    }
}
