/*
 * Shows each student's status for one homework and one class in a list, and lets the teacher
 * remind students who have not looked at it. getInstance stores the homework id and class data as
 * arguments. After the views are bound, init reads them, fills the done and not-done counts,
 * starts the detail request and builds the row adapter. A detail response replaces all rows, and
 * ViewTipModule switches between the success, no-data and failure views; its getData callback
 * reruns the request. The remind action gathers unchecked students from the adapter and sends
 * their ids in one comma-separated request.
 */
package com.bravalio.school.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.bravalio.school.R;
import com.bravalio.school.bean.HomeworkInfo;
import com.bravalio.school.bean.HomeworkStudentInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HomeworkAppServerUrl;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.MyTextUtils;
import com.bravalio.school.util.ViewTipModule;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkDetailStudentListFragment extends BaseFragment {
    public static final String HOMEWORK_ID = "homeworkId";
    public static final String CLASS_DATA = "classData";
    List<HomeworkStudentInfo> lookPersonInfos = new ArrayList<>();

    String homeworkId;
    HomeworkInfo.ClassData classData;

    QuickAdapter<HomeworkStudentInfo> mDataQuickAdapter;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.donenum_text)
    TextView donenumText;
    @BindView(R.id.undonenum_text)
    TextView undonenumText;
    @BindView(R.id.data_list_view)
    ListView mDataListView;
    @BindView(R.id.data_layout)
    LinearLayout dataLayout;

    ViewTipModule mViewTipModule;

    /**
     * The values go through the argument Bundle so they come back when the fragment is re-created.
     * classData must be Serializable for putSerializable.
     */
    public static HomeworkDetailStudentListFragment getInstance(String homeworkId, HomeworkInfo.ClassData classData) {
        HomeworkDetailStudentListFragment fragment = new HomeworkDetailStudentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(HOMEWORK_ID, homeworkId);
        bundle.putSerializable(CLASS_DATA, classData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View localView = inflater.inflate(R.layout.homework_student_list, container, false);
        // Binding fills the @BindView fields. init writes to them, so it must run only after this,
        // which onActivityCreated ensures.
        ButterKnife.bind(this, localView);

        return localView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(2131296389)
    public void allRemind() {
        // Builds a list of the stuIds of rows whose check is "0". For example, ids 12 and 15 give
        // "12,15,", and the substring below drops the last comma to send "12,15". With no such
        // rows the string stays empty and no request is made.
        StringBuffer sb = new StringBuffer();
        // Reads the adapter's current rows, so before the first successful load there is nothing
        // to send.
        for (int i = 0; i < mDataQuickAdapter.getCount(); i++) {
            HomeworkStudentInfo info = mDataQuickAdapter.getItem(i);
            if (!TextUtils.isEmpty(info.check) && "0".equals(info.check)) { //没有查阅
                sb.append(info.stuId + ",");
            }
        }
        String s = sb.toString();
        if (MyTextUtils.isNotBlank(s)) {
            requestRemindAll(s.substring(0, sb.lastIndexOf(",")));
        }
    }

    void init() {
        // Without arguments, no counts are shown and no request starts, but the adapter and tip
        // module are still built.
        if (getArguments() != null) {
            homeworkId = getArguments().getString(HOMEWORK_ID);
            classData = (HomeworkInfo.ClassData) getArguments().getSerializable(CLASS_DATA);
            donenumText.setText(String.valueOf(classData.doneNums));
            undonenumText.setText(String.valueOf(classData.nodoNums));
            // The request starts before the adapter and mViewTipModule are assigned below. Its
            // callback uses both, so it relies on arriving after init returns.
            requestDetailData();
        }
        // The adapter is created once and kept. Each successful request replaces its rows.
        if (mDataQuickAdapter == null)
            mDataQuickAdapter = new QuickAdapter<HomeworkStudentInfo>(mActivity, R.layout.homework_detail_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, final HomeworkStudentInfo item) {
                    helper.setText(R.id.name_text, item.stuName);
                    // A doneStatus other than 0, 1 or 2 hides all five status views, leaving only
                    // the name and grade.
                    switch (item.doneStatus) {
                        case 0: //待完成
                            helper.setText(R.id.done_text, "待完成");
                            helper.setVisible(R.id.time_text, false);
                            helper.setVisible(R.id.done_text, true);
                            helper.setVisible(R.id.consult_text, true);
                            helper.setVisible(R.id.to_detail_btn, false);
                            helper.setVisible(R.id.to_remind_btn, true);


                            if (!TextUtils.isEmpty(item.check) && "1".equals(item.check)) { //已查阅
                                helper.setText(R.id.consult_text, "已查阅");
                            } else {
                                helper.setText(R.id.consult_text, "未查阅");
                            }

                            // A non-empty remindDate means the student was already reminded. The
                            // button turns grey and reads as reminded, and the remind time is
                            // shown.
                            if (TextUtils.isEmpty(item.remindDate)) {
                                helper.setText(R.id.to_remind_btn, "提醒");
                                helper.setTextColor(R.id.to_remind_btn, Color.parseColor("#00cc98"));
                            } else {
                                helper.setText(R.id.to_remind_btn, "已提醒");
                                helper.setTextColor(R.id.to_remind_btn, Color.parseColor("#cccccc"));

                                helper.setVisible(R.id.time_text, true);
                                // Replacing the space with "T" turns a space-separated date-time
                                // into ISO form, which the Joda DateTime constructor parses. Only
                                // hours and minutes are displayed.
                                helper.setText(R.id.time_text, new DateTime(item.remindDate.replace(" ", "T")).toString("HH:mm"));
                            }


                            helper.setTextColor(R.id.done_text, Color.parseColor("#ff9900"));
                            break;
                        case 1: //未完成
                            helper.setText(R.id.done_text, "未完成");
                            helper.setVisible(R.id.time_text, false);
                            helper.setVisible(R.id.done_text, true);
                            helper.setVisible(R.id.consult_text, false);
                            helper.setVisible(R.id.to_detail_btn, true);
                            helper.setVisible(R.id.to_remind_btn, false);
                            helper.setTextColor(R.id.done_text, Color.parseColor("#ff3333"));
                            break;
                        case 2: //已完成
                            helper.setText(R.id.done_text, "已完成");
                            helper.setVisible(R.id.time_text, true);
                            helper.setVisible(R.id.done_text, true);
                            helper.setVisible(R.id.consult_text, false);
                            helper.setVisible(R.id.to_detail_btn, true);
                            helper.setVisible(R.id.to_remind_btn, false);
                            // The done time comes from parentDate, using the same space-to-T
                            // conversion.
                            helper.setText(R.id.time_text, new DateTime(item.parentDate.replace(" ", "T")).toString("HH:mm"));

                            helper.setTextColor(R.id.done_text, Color.parseColor("#cccccc"));
                            break;
                        default:
                            helper.setVisible(R.id.time_text, false);
                            helper.setVisible(R.id.done_text, false);
                            helper.setVisible(R.id.consult_text, false);
                            helper.setVisible(R.id.to_detail_btn, false);
                            helper.setVisible(R.id.to_remind_btn, false);
                            break;
                    }

                    helper.setText(R.id.grade_text, item.homeworkGrade);


                    //跳转到学生家长作业详情或者反馈
                    helper.setOnClickListener(R.id.to_detail_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A non-empty teacherDate opens the done-detail screen; otherwise the
                            // feedback screen opens.
                            if (!TextUtils.isEmpty(item.teacherDate)) {
                                ActivityNav.startHomeworkDetailDoneActivity(mActivity, item);
                            } else {
                                ActivityNav.startHomeworkDetailFeedbackActivity(mActivity, item);
                            }

                        }
                    });
                }
            };
        mDataListView.setAdapter(mDataQuickAdapter);

        // A new tip module is built on each init. Its getData callback calls requestDetailData
        // again.
        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestDetailData();
            }
        });
    }

    void requestDetailData() {

        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // The page arguments 1 and 500 are fixed, so only this one page is ever requested. hid and
        // classId narrow it to this homework and class.
        Map<String, Object> map = ParameterHelper.getUidAndPageMap(1, 500);
        map.put("hid", homeworkId);
        map.put("classId", classData.classId);
        service.getArrayData(HomeworkAppServerUrl.getHomeworkDetail(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // An empty list, whether from zero rows or a body the helper judges empty, shows
                // the no-data state and leaves any earlier rows in place.
                List<HomeworkStudentInfo> informationDatas = JsonUtil.jsonToListJudgeNotEmpty(response, HomeworkStudentInfo[].class);
                if (informationDatas.size() > 0) {
                    mViewTipModule.showSuccessState();
                    //数据绑定
                    mDataQuickAdapter.replaceAll(informationDatas);
                    mDataQuickAdapter.notifyDataSetChanged();
                } else {
                    mViewTipModule.showNoDataState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // Only transport failures arrive here. An HTTP error reply goes to onResponse and
                // is judged by the list helper.
                mViewTipModule.showFailState();
            }
        });
    }

    /**
     * The reply only produces a toast and the list is not reloaded, so the remind labels keep
     * their old state until the next detail load.
     */
    void requestRemindAll(String stuIds) {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = ParameterHelper.getUidMap();
        map.put("hid", homeworkId);
        map.put("stuIds", stuIds);
        service.getResultStringData(HomeworkAppServerUrl.getHomeworkRemind(), map).enqueue(new Callback<ResponseBody<String>>() {
            @Override
            public void onResponse(Call<ResponseBody<String>> call, Response<ResponseBody<String>> response) {
                // Whenever a body exists, its message is shown, whatever its result code.
                if (response.body() != null) {
                    Toasty.error(mActivity, response.body().getMessage()).show();
                } else {
                    Toasty.error(mActivity, "提醒失败，请稍后再试").show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<String>> call, Throwable t) {
                Toasty.error(mActivity, "提醒失败，请稍后再试").show();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
