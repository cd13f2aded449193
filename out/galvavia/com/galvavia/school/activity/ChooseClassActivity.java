/*
 * Lets the user choose a sending range of whole grades or single classes. Grades are fetched with
 * their classes into mGradeList and shown in an expandable list by ChooseClassAdapter. Its choose
 * and remove callbacks keep the isSelected flags on Grade and Clazz in step with a flat list of
 * ChooseReceiverInfo entries: type 2 for a grade keyed by index, and type 3 for a class keyed by
 * parentIndex. The confirm button turns that list into the activity result. It returns only class
 * entries if any grade is partly chosen and only grade entries otherwise, with a chooseType extra
 * naming which.
 */
package com.galvavia.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.adapter.ChooseClassAdapter;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.bean.ChooseReceiverInfo;
import com.galvavia.school.bean.Clazz;
import com.galvavia.school.bean.Grade;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.UserAppServerUrl;
import com.galvavia.school.util.JsonUtil;
import com.joanzapata.android.QuickAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseClassActivity extends BaseActivity {

    @BindView(R.id.member_list_view)
    ExpandableListView memberListView;

    ChooseClassAdapter mChooseClassAdapter;
    /**
     * Shared by all four callbacks and read by toAdd. The choose callbacks append without
     * checking, so the same id can appear more than once.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();
    /**
     * The adapter holds this same list instance, which is why notifyData refills it in place
     * instead of replacing it.
     */
    List<Grade> mGradeList = new ArrayList<>();
    QuickAdapter<ChooseReceiverInfo> mDataQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_class);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("选择发送范围");
        setHeaderRightBtn("确定");

        init();
    }

    void init() {

        mChooseClassAdapter = new ChooseClassAdapter(mActivity, mGradeList, new ChooseClassAdapter.ChooseListener() {
            @Override
            public void onChooseGroup(Grade clsiInfo, int position) {
                // Adds one grade entry, then one class entry per class, each with parentIndex set
                // to this grade's position, and marks every class selected. When Clazz is null
                // only the grade entry is added and the adapter is not notified.
                ChooseReceiverInfo receiverInfo = new ChooseReceiverInfo();
                receiverInfo.id = clsiInfo.Id;
                receiverInfo.classify = 3;
                receiverInfo.type = 2;
                receiverInfo.name = clsiInfo.Name;
                receiverInfo.index = position;
                chooseReceiverInfos.add(receiverInfo);
                List<Clazz> clazzInfos = clsiInfo.Clazz;
                if (clazzInfos != null) {
                    ArrayList<ChooseReceiverInfo> childInfos = new ArrayList<>();
                    int size = clazzInfos.size();
                    for (int i = 0; i < size; i++) {
                        Clazz classInfo = clazzInfos.get(i);
                        ChooseReceiverInfo childInfo = new ChooseReceiverInfo();
                        childInfo.id = classInfo.Id;
                        childInfo.classify = 3;
                        childInfo.type = 3;
                        childInfo.name = classInfo.Name;
                        childInfo.parentIndex = position;
                        childInfos.add(childInfo);
                        classInfo.isSelected = true;
                    }
                    chooseReceiverInfos.addAll(childInfos);
                    mChooseClassAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onChooseChild(Clazz classinfo, int positon) {
                ChooseReceiverInfo receiverInfo = new ChooseReceiverInfo();
                receiverInfo.id = classinfo.Id;
                receiverInfo.classify = 3;
                receiverInfo.type = 3;
                receiverInfo.name = classinfo.Name;
                receiverInfo.parentIndex = positon;
                // The grade check below reads the flags as they stand, so the class just chosen
                // counts only if its flag was set before this call. For example, a grade with
                // three classes, two already chosen: choosing the third adds its entry and then
                // the grade's entry, leaving four entries for that grade.
                chooseReceiverInfos.add(receiverInfo);

                List<Clazz> childList = mGradeList.get(positon).Clazz;
                // A grade whose class list is empty passes as fully selected.
                boolean allSelect = true;
                for (Clazz temp : childList) {
                    if (!temp.isSelected) {
                        allSelect = false;
                        break;
                    }
                }
                if (allSelect) {
                    mGradeList.get(positon).isSelected = true;
                    ChooseReceiverInfo gradeInfo = new ChooseReceiverInfo();
                    gradeInfo.id = mGradeList.get(positon).Id;
                    gradeInfo.classify = 3;
                    gradeInfo.type = 2;
                    gradeInfo.name = mGradeList.get(positon).Name;
                    gradeInfo.index = positon;
                    chooseReceiverInfos.add(gradeInfo);
                    mChooseClassAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRemoveGroup(Grade clsiInfo, int position) {
                for (int i = 0; i < chooseReceiverInfos.size(); i++) {
                    ChooseReceiverInfo receiverInfo = chooseReceiverInfos.get(i);
                    // Grade entries match on index and class entries on parentIndex, so one pass
                    // drops the grade and all its classes. i is stepped back because remove shifts
                    // the next element into the current slot.
                    if (receiverInfo.type == 2 ? receiverInfo.index == position : receiverInfo.parentIndex == position) {
                        chooseReceiverInfos.remove(receiverInfo);
                        i--;
                    }
                }
                String id = clsiInfo.Id;
                int clsiSize = mGradeList.size();
                for (int i = 0; i < clsiSize; i++) {
                    Grade temp = mGradeList.get(i);
                    // Flags are cleared by matching the grade's Id rather than the position used
                    // for the entries above.
                    if (id.equals(temp.Id)) {
                        temp.isSelected = false;
                        List<Clazz> childList = temp.Clazz;
                        for (Clazz clazz : childList) {
                            clazz.isSelected = false;
                        }
                        mChooseClassAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            @Override
            public void onRemoveChild(Clazz childInfo, int posiiton) {
                // Removing through the iterator lets the loop go on, so every entry with this id
                // is removed, and with it the grade's own entry, as the grade is no longer fully
                // chosen.
                Iterator<ChooseReceiverInfo> iterator = chooseReceiverInfos.iterator();
                while (iterator.hasNext()) {
                    ChooseReceiverInfo receiverInfo = iterator.next();
                    if (receiverInfo.id.equals(childInfo.Id) || (receiverInfo.type == 2 && receiverInfo.index == posiiton)) {
                        iterator.remove();
                    }
                }
                // Clears the grade flag to match the grade entry removed above.
                mGradeList.get(posiiton).isSelected = false;
                mChooseClassAdapter.notifyDataSetChanged();
            }

        });
        memberListView.setAdapter(mChooseClassAdapter);
        requestData();
    }

    void requestData() {
        CommonService commonService = RetrofitHelper.getSchoolInstance()
                .create(CommonService.class);
        Map<String, Object> map = ParameterHelper.getUidAndSchIdMap();
        // The grade list comes from the school server with the user and school ids from
        // ParameterHelper. On failure a toast is shown and the current list is left as it was.
        commonService.getArrayData(UserAppServerUrl.getAllGradeList(), map)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        List<Grade> clazzInfos = JsonUtil
                                .jsonToListJudgeNotEmpty(response, Grade[].class);
                        notifyData(clazzInfos);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                        Toasty.error(mActivity, "获取年级列表失败").show();
                    }
                });
    }

    void notifyData(List<Grade> clsiInfoList) {
        mGradeList.clear();
        // The list is cleared and refilled in place so the adapter sees the new grades.
        mGradeList.addAll(clsiInfoList);
        mChooseClassAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.header_right_btn)
    void toAdd() {
        // Defaults to grade mode (2). It switches to class mode (1) only when some grade is not
        // fully selected yet has a chosen class.
        int type = 2;
        // The label lets the inner loop end the whole scan at the first such class. For example,
        // grade A fully chosen and one class of grade B chosen gives type 1. The result then holds
        // every class entry, including those added for A by onChooseGroup.
        forFirst:
        for (Grade clsiInfo : mGradeList) {
            if (clsiInfo.isSelected) {

            } else {
                List<Clazz> childList = clsiInfo.Clazz;
                for (Clazz temp : childList) {
                    if (temp.isSelected) {
                        type = 1;
                        break forFirst;
                    }
                }
            }
        }
        ArrayList<ChooseReceiverInfo> chooseReceiverInfos1 = new ArrayList<>();
        if (type == 1) {
            for (ChooseReceiverInfo tempInfo : chooseReceiverInfos) {
                if (tempInfo.type == 3) {
                    chooseReceiverInfos1.add(tempInfo);
                }
            }
        } else {
            for (ChooseReceiverInfo tempInfo : chooseReceiverInfos) {
                if (tempInfo.type == 2) {
                    chooseReceiverInfos1.add(tempInfo);
                }
            }
        }
        // The set drops duplicates only as far as ChooseReceiverInfo's equals and hashCode decide,
        // and it does not keep the list's order.
        HashSet<ChooseReceiverInfo> hashSet = new HashSet<>();
        hashSet.addAll(chooseReceiverInfos1);
        ArrayList<ChooseReceiverInfo> result = new ArrayList<>();
        result.addAll(hashSet);
        Intent intent = new Intent();
        intent.putExtra("choosePersons", result);
        if (type == 1) {
            intent.putExtra("chooseType", "chooseTypeClazz");
        } else {
            intent.putExtra("chooseType", "chooseTypeGrade");
        }
        // The caller receives the chosen entries in "choosePersons" and the mode in "chooseType".
        setResult(RESULT_OK, intent);
        finish();
    }
}
