/*
 * Shows every student of one class for one homework, lets a teacher pick a grade from A to D for
 * each student, and submits all grades in one request. getInstance stores the homework id and a
 * serializable class record in the argument bundle. init reads them back, starts the list request,
 * and builds the list adapter and a tip module that switches the layout among success, no-data and
 * failure states. Each row's radio group writes the picked grade straight into its
 * HomeworkStudentInfo, so the adapter's items are the only store of grades. doAdd reads those
 * grades, fills blanks with A and posts them; on success it either shows a points dialog or closes
 * the host activity.
 */
package com.galvavia.school.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.bean.HomeworkInfo;
import com.galvavia.school.bean.HomeworkStudentInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HomeworkAppServerUrl;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.MyTextUtils;
import com.galvavia.school.util.ViewTipModule;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkScoreStudentListFragment extends BaseFragment {
    /**
     * Bundle keys written by getInstance and read back by init.
     */
    public static final String HOMEWORK_ID = "homeworkId";
    public static final String CLASS_DATA = "classData";
    @BindView(R.id.data_list_view)
    ListView mDataListView;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.data_layout)
    LinearLayout dataLayout;
    List<HomeworkStudentInfo> lookPersonInfos = new ArrayList<>();
    CommonAdapter<HomeworkStudentInfo> lookPersonInfoQuickAdapter;
    /**
     * Holds the student rows; its items also keep the chosen grades until doAdd sends them.
     */
    QuickAdapter<HomeworkStudentInfo> mDataQuickAdapter;
    ViewTipModule mViewTipModule;
    String homeworkId;
    /**
     * Read from the arguments in init; its classId is sent with the list request.
     */
    HomeworkInfo.ClassData classData;

    /**
     * Puts the homework id and class record in the fragment's arguments, which the system keeps
     * when it re-creates the fragment.
     */
    public static HomeworkScoreStudentListFragment getInstance(String homeworkId, HomeworkInfo.ClassData classData) {
        HomeworkScoreStudentListFragment fragment = new HomeworkScoreStudentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(HOMEWORK_ID, homeworkId);
        bundle.putSerializable(CLASS_DATA, classData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.homework_score_student_list, container, false);

        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init needs the views bound in onCreateView, which has already run by this point.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The list request is enqueued before the adapter and tip module exist. Retrofit delivers its
     * callback later on the main thread, after init has returned, so both are in place when it
     * uses them. Only the first call creates the adapter and tip module.
     */
    void init() {
        if (getArguments() != null) {
            homeworkId = getArguments().getString(HOMEWORK_ID);
            classData = (HomeworkInfo.ClassData) getArguments().getSerializable(CLASS_DATA);
            requestDetailData();
        }

        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<HomeworkStudentInfo>(mActivity, R.layout.homework_score_student_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, HomeworkStudentInfo item) {
                    helper.setText(R.id.name_text, item.stuName);
                    RadioGroup scoreGradeGroup = helper.getView(R.id.score_grade_group);
                    // The row position is captured at bind time. convert runs again each time a
                    // recycled row is bound, so the listener below is replaced with one for the
                    // new position.
                    int currentIndex = helper.getPosition();
                    // The listener is attached before a button is checked below, so that
                    // setChecked call can fire it and store the checked button's grade in the
                    // item. A click on answer0 to answer3 maps to A to D; any other id falls back
                    // to A.
                    scoreGradeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int i) {
                            HomeworkStudentInfo item = mDataQuickAdapter.getItem(currentIndex);
                            switch (i) {
                                case R.id.answer0:
                                    item.homeworkGrade = "A";
                                    break;
                                case R.id.answer1:
                                    item.homeworkGrade = "B";
                                    break;
                                case R.id.answer2:
                                    item.homeworkGrade = "C";
                                    break;
                                case R.id.answer3:
                                    item.homeworkGrade = "D";
                                    break;
                                default:
                                    item.homeworkGrade = "A";
                                    break;
                            }
                        }
                    });

                    // A grade becomes a child index in two steps. For example, "C" gives grade
                    // index 2 and then child 5. A grade outside A to D keeps -1 and falls through
                    // the default case to child 1.
                    if (MyTextUtils.isNotBlank(item.homeworkGrade)) {
                        int tempPosition = -1;
                        switch (item.homeworkGrade) {
                            case "A":
                                tempPosition = 0;
                                break;
                            case "B":
                                tempPosition = 1;
                                break;
                            case "C":
                                tempPosition = 2;
                                break;
                            case "D":
                                tempPosition = 3;
                                break;
                        }
                        // Grade index to child index: buttons sit at odd positions in the group
                        switch (tempPosition) {
                            case 0:
                                tempPosition = 1;
                                break;
                            case 1:
                                tempPosition = 3;
                                break;
                            case 2:
                                tempPosition = 5;
                                break;
                            case 3:
                                tempPosition = 7;
                                break;
                            default:
                                tempPosition = 1;
                                break;
                        }
                        RadioButton button = (RadioButton) scoreGradeGroup.getChildAt(tempPosition);
                        button.setChecked(true);
                    } else {
                        RadioButton button = (RadioButton) scoreGradeGroup.getChildAt(1);
                        button.setChecked(true);
                    }
                }
            };

            mDataListView.setAdapter(mDataQuickAdapter);
            mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
                @Override
                public void getData() {
                    requestDetailData();
                }
            });
        }
    }

    /**
     * Shows the earned points in a dialog inflated from integral_dialog. After 2000 ms it
     * dismisses the dialog and finishes the host activity, so the score is visible briefly before
     * the screen closes.
     */
    private void showCustomizeDialog(String title, String point) {
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(mActivity);
        final AlertDialog dialog = customizeDialog.create();
        final View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.integral_dialog, null);
        TextView titleText = (TextView) dialogView.findViewById(R.id.title_text);
        TextView numberText = (TextView) dialogView.findViewById(R.id.number_text);

        titleText.setText(title);
        numberText.setText(point);

        dialog.setView(dialogView);
        dialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                mActivity.finish();
            }
        }, 2000);
    }

    /**
     * Loads the whole student list in one call: page 1, with 500 as the second paging argument.
     * The tip module's retry callback calls this method again. A non-empty result is appended to
     * the adapter and shown in the success state. An empty list shows the no-data state, and a
     * transport failure shows the fail state.
     */
    void requestDetailData() {
        CommonService jsonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map map = ParameterHelper.getUidAndPageMap(1, 500);
        map.put("hid", homeworkId);
        map.put("classId", classData.classId);
        jsonService.getArrayData(HomeworkAppServerUrl.getHomeworkStuList(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                List<HomeworkStudentInfo> homeworkInfoList = JsonUtil.jsonToListJudgeNotEmpty(response, HomeworkStudentInfo[].class);
                if (homeworkInfoList.size() > 0) {
                    mViewTipModule.showSuccessState();
                    mDataQuickAdapter.addAll(homeworkInfoList);
                    mDataQuickAdapter.notifyDataSetChanged();
                } else {
                    mViewTipModule.showNoDataState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                mViewTipModule.showFailState();
            }
        });
    }

    /**
     * Bound to the submit button. It builds one map per row, holding detailId from the item's id
     * and its grade, and posts the list under "datas" with the uid and school id parameters. Each
     * outcome path dismisses the loading indicator that is shown first.
     */
    @OnClick(R.id.submit_btn)
    void doAdd() {
        showLoading();
        CommonService jsonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        List dataList = new ArrayList();
        for (int i = 0; i < mDataQuickAdapter.getCount(); i++) {
            HomeworkStudentInfo item = mDataQuickAdapter.getItem(i);
            Map<String, Object> data = new HashMap<>();
            data.put("detailId", item.id);
            // A row whose group never changed keeps an empty grade, so A is sent and also written
            // back into the item.
            if (MyTextUtils.isEmpty(item.homeworkGrade)) {
                item.homeworkGrade = "A";
            }
            data.put("homeworkGrade", item.homeworkGrade);
            dataList.add(data);
        }

        Map map = ParameterHelper.getUidAndSchIdMap();
        map.put("datas", dataList);
        jsonService.getObjData(HomeworkAppServerUrl.getHomeworkUpdateGrade(), map).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                ResponseBody<JsonObject> body = response.body();
                // A result code other than 0 refuses the grades, as an HTTP error does.
                if (!response.isSuccessful() || body == null || body.getResultCode() != 0) {
                    dismissLoading();
                    Toasty.error(mActivity, "评分失败").show();
                    return;
                }
                Map<String, Object> attr = body.getAttr();
                // The success toast is shown for an answer with result code 0, before attr is
                // inspected.
                Toasty.success(mActivity, "评分成功").show();
                dismissLoading();
                // When attr holds a thisPoint entry, the points dialog appears and finishes the
                // activity two seconds later; without that entry the activity finishes at once. A
                // null attr leaves the screen open after the success toast.
                if (attr != null) {
                    if (attr.containsKey("thisPoint")) {
                        showCustomizeDialog("评分成功", String.valueOf(attr.get("thisPoint")));
                    } else {
                        mActivity.finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // A transport failure gets the same error toast as a refused answer.
                dismissLoading();
                Toasty.error(mActivity, "评分失败").show();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
