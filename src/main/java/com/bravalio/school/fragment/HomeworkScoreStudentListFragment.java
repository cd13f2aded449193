/*
 * Shows one class's students for a homework, lets each be graded A to D, and sends every grade in
 * one request. getInstance packs the homework id and class data into the arguments. init reads
 * them back, starts the student list request and binds the list adapter. Each row's radio group
 * writes its grade straight into the adapter's item, and the submit click reads every item back
 * from the adapter. A successful submit may show a points dialog, then closes the activity.
 */
package com.bravalio.school.fragment;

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
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.MyTextUtils;
import com.bravalio.school.util.ViewTipModule;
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
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.data_list_view)
    ListView mDataListView;
    @BindView(R.id.data_layout)
    LinearLayout dataLayout;

    /**
     * Switches the layout between its success, no-data and failure states, and its retry callback
     * runs requestDetailData again.
     */
    ViewTipModule mViewTipModule;

    QuickAdapter<HomeworkStudentInfo> mDataQuickAdapter;
    CommonAdapter<HomeworkStudentInfo> lookPersonInfoQuickAdapter;
    List<HomeworkStudentInfo> lookPersonInfos = new ArrayList<>();

    /**
     * Read from the arguments in init and sent as the hid parameter of the list request.
     */
    String homeworkId;
    /**
     * Supplies the classId parameter of the list request, so it must be non-null before
     * requestDetailData runs.
     */
    HomeworkInfo.ClassData classData;

    public static final String HOMEWORK_ID = "homeworkId";
    public static final String CLASS_DATA = "classData";


    /**
     * The id and class data travel in the arguments bundle, so init can read them back from
     * getArguments; classData must therefore be Serializable.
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
        View view = inflater.inflate(R.layout.homework_score_student_list, container, false);
        // Fills the @BindView fields from the inflated view; they stay null until this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs here because it needs mActivity and the bound views, which exist only after
        // onCreateView and attachment.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void init() {
        if (getArguments() != null) {
            homeworkId = getArguments().getString(HOMEWORK_ID);
            classData = (HomeworkInfo.ClassData) getArguments().getSerializable(CLASS_DATA);
            // The response handlers use mViewTipModule, which is assigned further down in init;
            // the enqueued callback arrives after init has returned.
            requestDetailData();
        }

        // The guard creates the adapter only once. A repeated init() binds it and a new tip module
        // to the re-created view.
        if (mDataQuickAdapter == null) {
            // Created once and reused, so grades already chosen on its items survive a later init.
            mDataQuickAdapter = new QuickAdapter<HomeworkStudentInfo>(mActivity, R.layout.homework_score_student_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, HomeworkStudentInfo item) {
                    helper.setText(R.id.name_text, item.stuName);

                    RadioGroup levelRadioGroup = helper.getView(R.id.score_grade_group);
                    // ListView recycles row views, so each bind sets a new listener holding the
                    // position this row now shows, and the listener edits that item rather than an
                    // earlier one.
                    final int currentIdex = helper.getPosition();
                    levelRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // The grade is stored on the adapter item itself, which is the value
                            // doAdd later sends; any other checked id maps to A.
                            HomeworkStudentInfo item = mDataQuickAdapter.getItem(currentIdex);
                            switch (checkedId) {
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


                    // The listener is attached before this check, so setChecked can fire it and
                    // write the grade of the checked button back to the same item.
                    if (MyTextUtils.isNotBlank(item.homeworkGrade)) {
                        // child positions of the A-D buttons inside the group; unknown grades fall back to A
                        int index = 1;

                        switch (item.homeworkGrade) {
                            case "A":
                                index = 1;
                                break;
                            case "B":
                                index = 3;
                                break;
                            case "C":
                                index = 5;
                                break;
                            case "D":
                                index = 7;
                                break;
                        }

                        // For example, grade "C" gives index 5, and the sixth child of the group
                        // is checked.
                        RadioButton levelCheckButton = (RadioButton) levelRadioGroup.getChildAt(index);
                        levelCheckButton.setChecked(true);
                    } else {
                        // A row with no grade shows the A position.
                        RadioButton levelCheckButton = (RadioButton) levelRadioGroup.getChildAt(1);
                        levelCheckButton.setChecked(true);
                    }

                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestDetailData();
            }
        });
    }


    /**
     * Shows the title and the points for two seconds, then dismisses the dialog and closes the
     * activity.
     */
    private void showCustomizeDialog(String title, String integral) {
        final AlertDialog customizeDialog = new AlertDialog.Builder(mActivity).create();
        final View dialogView = LayoutInflater.from(mActivity)
                .inflate(R.layout.integral_dialog, null);

        TextView titleText = dialogView.findViewById(R.id.title_text);
        TextView numberText = dialogView.findViewById(R.id.number_text);
        titleText.setText(title);
        numberText.setText(integral);

        customizeDialog.setView(dialogView);
        customizeDialog.show();

        // A Handler built without a looper uses the current thread's, here the main thread, so the
        // dismiss and finish run 2000 ms later on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                customizeDialog.dismiss();
                mActivity.finish();
            }
        }, 2000);
    }

    void requestDetailData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);

        // Page 1 with size 500 means one request returns at most 500 students, and no further
        // pages are asked for.
        Map<String, Object> mMap = ParameterHelper.getUidAndPageMap(1, 500);
        mMap.put("hid", homeworkId);
        mMap.put("classId", classData.classId);
        service.getArrayData(HomeworkAppServerUrl.getHomeworkStuList(), mMap).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // An empty list moves the tip module to its no-data state instead of showing an
                // empty list.
                List<HomeworkStudentInfo> students = JsonUtil.jsonToListJudgeNotEmpty(response, HomeworkStudentInfo[].class);

                if (students.size() > 0) {
                    mViewTipModule.showSuccessState();
                    // The rows replace whatever the adapter already holds.
                    mDataQuickAdapter.replaceAll(students);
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

    @OnClick(R.id.submit_btn)
    void doAdd() {
        showLoading();
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        List<Map<String, Object>> data = new ArrayList<>();
        // Builds one map per row with the row id as detailId and its grade. For example, three
        // rows graded A, blank and D give three maps sent as A, A and D.
        for (int i = 0; i < mDataQuickAdapter.getCount(); i++) {
            HomeworkStudentInfo item = mDataQuickAdapter.getItem(i);
            Map<String, Object> t = new HashMap<>();
            t.put("detailId", item.id);
            if (MyTextUtils.isEmpty(item.homeworkGrade)) {
                // The default is also written back to the item, which matches the A button that
                // convert checks for a blank grade.
                item.homeworkGrade = "A";
            }

            t.put("homeworkGrade", item.homeworkGrade);

            data.add(t);
        }

        Map<String, Object> mMap = ParameterHelper.getUidAndSchIdMap();
        // The whole list goes out as datas in one request, together with the uid and school id
        // from the helper map.
        mMap.put("datas", data);
        service.getObjData(HomeworkAppServerUrl.getHomeworkUpdateGrade(), mMap).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // An HTTP error status has no body, and a result code other than 0 refuses the
                // grades: both told as a failure.
                if (response.body() == null || response.body().getResultCode() != 0) {
                    dismissLoading();
                    Toasty.error(mActivity, "评分失败").show();
                    return;
                }
                // attr decides what happens next. With a thisPoint key, the dialog shows and later
                // closes the activity. Without that key, the activity closes at once. With a null
                // attr, the screen stays open.
                Map<String, Object> attr = response.body().getAttr();
                Toasty.error(mActivity, "评分成功").show();
                dismissLoading();
                if (attr != null) {
                    if (attr.containsKey("thisPoint")) {
                        // String.valueOf turns whatever type the value has into text for the
                        // dialog.
                        String thisPoint = String.valueOf(attr.get("thisPoint"));
                        showCustomizeDialog("评分成功", thisPoint);
                    } else {
                        mActivity.finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // A network or conversion failure dismisses the loading view and shows the same
                // message as a refused submit.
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
