/*
 * Shows, for one grade on a given date, each class with its total of students on leave and its
 * counts of sick, personal and other leave. initData reads the grade list, grade id, type and date
 * from the intent extras, finds the starting grade and triggers an auto refresh. onRefresh posts
 * these values with the sort order and fills the adapter. The sort radio buttons and the grade
 * picker change orderType or dataId and refresh again, and the sort buttons stay disabled while a
 * request is pending. Tapping a class opens VacateStatisClazzActivity for that class on the same
 * date.
 */
package com.galvavia.school.model.vacate.ui;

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
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.VacateAppServerUrl;
import com.galvavia.school.databinding.ActivityVacateStatisGradeBinding;
import com.galvavia.school.model.qs_score.bean.ClazzList;
import com.galvavia.school.model.qs_score.bean.GradeList;
import com.galvavia.school.model.vacate.bean.VacateGradeItem;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.MyTools;
import com.galvavia.school.util.ObjectHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VacateStatisGradeActivity extends XYDBaseActivity<ActivityVacateStatisGradeBinding> implements View.OnClickListener, OnRefreshListener {

    /**
     * Grades offered in the picker; the picker's selected position indexes this list, so its order
     * must match what the picker shows.
     */
    private List<GradeList> gradeList;
    private List<List<ClazzList>> clazzList;
    private BaseQuickAdapter<VacateGradeItem, BaseViewHolder> mAdapter;
    private String dataId;
    private String dataType;
    private String checkDate;
    /**
     * Sort key sent as orderType: "num" for most leave first and "name" for class order. It starts
     * as "num" to match the left button, which initListener checks.
     */
    private String orderType;
    /**
     * Position of the current grade in gradeList, used to preselect it when the picker opens.
     */
    private int selectIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vacate_statis_grade;
    }

    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this);
        bindingView.sortLayout.rbLeft.setOnClickListener(this);
        bindingView.sortLayout.rbRight.setOnClickListener(this);
        bindingView.sortLayout.llSort.setOnClickListener(this);
        bindingView.rlChooseGrade.setOnClickListener(this);

        // The left button starts checked to match the default order. Both sort buttons stay
        // disabled until a load returns a non-empty list in onNext.
        bindingView.sortLayout.rbLeft.setChecked(true);
        bindingView.sortLayout.rbLeft.setEnabled(false);
        bindingView.sortLayout.rbRight.setEnabled(false);
        bindingView.sortLayout.llSort.setEnabled(false);
    }

    @Override
    protected void initData() {
        initTopView("今日请假");
        bindingView.sortLayout.rbLeft.setText("请假人数最多");
        bindingView.sortLayout.rbRight.setText("按照班级排序");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            initAdapter();
            gradeList = (List<GradeList>) bundle.getSerializable("grade_list");
            // The first entry of the passed list is dropped before it is searched or shown in the
            // picker, so selectIndex and picker positions refer to the shortened list.
            gradeList.remove(0);
            clazzList = (List<List<ClazzList>>) bundle.getSerializable("clazz_list");
            dataId = bundle.getString("dataId");
            dataType = bundle.getString("val_type");
            orderType = "num";
            checkDate = bundle.getString("time");

            // A load starts only for the grade whose id equals dataId; if none matches, the grade
            // label stays unset and no request is made until a grade is picked.
            for (int i = 0; i < gradeList.size(); i++) {
                if (gradeList.get(i).getGradeId().equals(dataId)){
                    bindingView.tvGrade.setText(gradeList.get(i).getGradeName());
                    selectIndex = i;
                    bindingView.refreshLayout.autoRefresh();
                    return;
                }
            }
        }
    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<VacateGradeItem, BaseViewHolder>(R.layout.rv_item_activity_vacate_statis_grade, null) {
            @Override
            protected void convert(BaseViewHolder helper, VacateGradeItem item) {
                helper.setText(R.id.tv_clazz_name, item.getName());
                helper.setText(R.id.tv_hj_num, item.getSumStuNum() + "");
                List<VacateGradeItem.TypeListBean> typeList = item.getTypeList();
                // Rows are recycled, so all three counts are reset to "0" first; otherwise a class
                // lacking a leave type would keep the count left over from the previous row.
                helper.setText(R.id.tv_bj_num, "0");
                helper.setText(R.id.tv_sj_num, "0");
                helper.setText(R.id.tv_qt_num, "0");
                if (ObjectHelper.isNotEmpty(typeList)) {
                    for (int i = 0; i < typeList.size(); i++) {
                        // Type names are matched exactly against sick leave, personal leave and
                        // other. Any other name is ignored, and if a name repeats, the last
                        // entry's count is shown.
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
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // "clazzId" becomes dataType in the class screen's request, with dataId set to the
                // tapped class's id.
                bundle.putString("val_type", "clazzId");
                bundle.putString("dataId", mAdapter.getData().get(position).getId());
                // The class screen's title is the current grade label followed by the class name;
                // the date is passed on so both screens cover the same day.
                bundle.putString("className", MyTools.getTextViewStr(bindingView.tvGrade) + mAdapter.getData().get(position).getName());
                bundle.putString("time", checkDate);
                ActivityUtil.goForward(me, VacateStatisClazzActivity.class, bundle, false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_left:
                // Both buttons are disabled before the request so the order cannot change again
                // while a load is pending. They come back only when a load returns rows, or when
                // it fails with rows already shown.
                bindingView.sortLayout.rbLeft.setEnabled(false);
                bindingView.sortLayout.rbRight.setEnabled(false);
                orderType = "num";
                bindingView.refreshLayout.autoRefresh();
                break;
            case R.id.rb_right:
                bindingView.sortLayout.rbLeft.setEnabled(false);
                bindingView.sortLayout.rbRight.setEnabled(false);
                orderType = "name";
                bindingView.refreshLayout.autoRefresh();
                break;
            case R.id.rl_choose_grade:
                showPickerView();
                break;
        }
    }

    private void showPickerView() {
        //三个参数分别是被选中的一二三级联动的选项位置
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                bindingView.tvGrade.setText(gradeList.get(options1).getGradeName());

                // Only dataId and the label change; dataType and orderType keep their values, so
                // the new grade loads with the current sort order.
                dataId = gradeList.get(options1).getGradeId();
                selectIndex = options1;
                bindingView.refreshLayout.autoRefresh();
            }
        }).setTitleText("年级选择").setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(selectIndex)
                .build();
        pvCustomOptions.setPicker(gradeList);
        pvCustomOptions.show();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Map<String, String> map = new HashMap<>();
        map.put("dataId", dataId);
        map.put("dataType", dataType);
        map.put("checkDate", checkDate);
        // Beyond the class screen's three parameters, this request also sends the sort order.
        map.put("orderType", orderType);
        Observable<ResponseBody<JsonArray>> observable = RetrofitUtils
                .createAppServer(CommonService.class)
                .getArray(VacateAppServerUrl.queryStuLeaveByDataType(), map);
        Observer<ResponseBody<JsonArray>> observer = new Observer<ResponseBody<JsonArray>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> value) {
                try {

                    List<VacateGradeItem> list = JsonUtil.jsonToListJudgeNotEmpty(value, VacateGradeItem[].class);
                    if (list.size() > 0) {
                        mAdapter.setNewData(list);
                        // Sorting is enabled only after rows arrive; an empty result leaves both
                        // buttons disabled.
                        bindingView.sortLayout.rbLeft.setEnabled(true);
                        bindingView.sortLayout.rbRight.setEnabled(true);
                    } else {
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.view_empty, (ViewGroup) bindingView.rv.getParent());
                    }
                } catch (Exception e) {
                    Toasty.error(me, e.getMessage()).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // After an error onComplete is not called, so the refresh header is finished
                // here.
                bindingView.refreshLayout.finishRefresh();
                // On failure the sort buttons are re-enabled only if earlier rows are still shown,
                // so a new order can still be chosen for the list on screen.
                if (!mAdapter.getData().isEmpty()) {
                    bindingView.sortLayout.rbLeft.setEnabled(true);
                    bindingView.sortLayout.rbRight.setEnabled(true);
                }
                Toasty.error(me, e.getMessage()).show();
            }

            @Override
            public void onComplete() {
                // Closes the header after a successful response, because onNext does not do it.
                bindingView.refreshLayout.finishRefresh();
            }
        };
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
