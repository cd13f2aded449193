/*
 * Lets the user pick message receivers from colleague groups and hands them back to the calling
 * activity. Groups load asynchronously through Retrofit into an expandable list. The adapter's
 * choose and remove callbacks update two collections side by side: the flat receiver list that is
 * returned, and a grid with one chip per chosen group or single colleague. Tapping a chip removes
 * it and clears the matching ticks in the list, and typing in the search box filters each group's
 * colleagues by name. The header's confirm button ends the activity with the de-duplicated
 * receivers.
 */
package com.galvavia.school.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvavia.school.R;
import com.galvavia.school.adapter.ChooseColleagueAdapter;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.bean.ChooseReceiverInfo;
import com.galvavia.school.bean.ColleagueGroupInfo;
import com.galvavia.school.bean.ColleagueInfo;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.response.ContactJO;
import com.galvavia.school.data.service.ContactService;
import com.galvavia.school.data.url.ContactAppCloudServerUrl;
import com.galvavia.school.util.LogUtil;
import com.galvavia.school.util.ViewTipModule;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseColleagueActivity extends BaseActivity {
    /**
     * Search filtering is posted here, onto the thread that built the activity, so it runs after
     * the text watcher has returned.
     */
    Handler myhandler = new Handler();
    @BindView(R.id.group_number_input)
    EditText groupNumberInput;
    @BindView(R.id.selected_member_list)
    GridView selectedMemberList;
    @BindView(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right_btn)
    TextView headerRightBtn;
    @BindView(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @BindView(R.id.member_list_view)
    ExpandableListView memberListView;
    /**
     * Shows mColleagueGroupInfos as groups with colleague children and reports taps through the
     * ChooseListener built in init.
     */
    ChooseColleagueAdapter mColleagueDataAdapter;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    ViewTipModule viewTipModule;
    /**
     * Grid of chosen chips: one entry per chosen group (type 1) and one per colleague chosen
     * singly (type 2).
     */
    QuickAdapter<ChooseReceiverInfo> mDataQuickAdapter;
    /**
     * Receivers returned on confirm. It only ever holds colleague entries, because choosing a
     * group adds its members here and adds the group entry only to the grid. Each entry's
     * parentIndex ties it to its group's position.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();
    /**
     * Groups currently shown, possibly filtered. It is refilled in place and never reassigned,
     * because this list object is the one handed to the adapter in init.
     */
    List<ColleagueGroupInfo> mColleagueGroupInfos = new ArrayList<>();
    /**
     * Every group from the last successful load. These are the same objects as in
     * mColleagueGroupInfos, so filtering them also changes what is shown.
     */
    List<ColleagueGroupInfo> mAllColleagueGroupInfos = new ArrayList<>();
    /**
     * Unfiltered colleagues of each cached group, since filtering replaces a group's list.
     */
    Map<ColleagueGroupInfo, List<ColleagueInfo>> mAllColleagues = new IdentityHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_colleague);
        // Views must be bound before init, which uses them at once.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("选择接收人");
        setHeaderRightBtn("确定");
        init();
    }

    void init() {
        // The listener keeps the receiver list, the chip grid and the isSelected flags in step
        // with taps in the expandable list.
        mColleagueDataAdapter = new ChooseColleagueAdapter(mActivity, mColleagueGroupInfos, new ChooseColleagueAdapter.ChooseListener() {
            @Override
            public void onChooseGroup(ColleagueGroupInfo mColleagueInfo, int index) {
                // A group choice gives one grid chip for the group and one receiver per colleague.
                // Each receiver is tagged with the group's index as parentIndex, so the group can
                // later remove them together. A group whose colleague list is null adds nothing at
                // all.
                ChooseReceiverInfo p = new ChooseReceiverInfo();
                p.id = mColleagueInfo.getGroupId();
                p.classify = 2;
                p.type = 1;
                p.name = mColleagueInfo.getGroupName();
                p.index = index;
                List<ColleagueInfo> list = mColleagueInfo.getColleagues();
                if (list != null) {
                    List<ChooseReceiverInfo> persons = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ColleagueInfo mInfo = list.get(i);
                        ChooseReceiverInfo p1 = new ChooseReceiverInfo();
                        p1.id = mInfo.id;
                        p1.classify = 2;
                        p1.type = 2;
                        p1.name = mInfo.name;
                        p1.parentIndex = index;
                        persons.add(p1);
                        mInfo.isSelected = true;
                    }
                    addGroupReceiver(p, persons);
                    mColleagueDataAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onChooseChild(ColleagueInfo mInfo, int parentIndex) {
                ChooseReceiverInfo p1 = new ChooseReceiverInfo();
                p1.id = mInfo.id;
                p1.classify = 2;
                p1.type = 2;
                p1.name = mInfo.name;
                p1.parentIndex = parentIndex;
                addReceiver(p1);
            }

            @Override
            public void onRemoveGroup(ColleagueGroupInfo mInfo, int index) {
                // Drops every receiver with this group's index, including colleagues chosen one by
                // one, since those carry the same parentIndex. The i-- revisits the slot that the
                // removal shifted the next entry into.
                for (int i = 0; i < chooseReceiverInfos.size(); i++) {
                    ChooseReceiverInfo receiverInfo = chooseReceiverInfos.get(i);
                    if (receiverInfo.parentIndex == index) {
                        chooseReceiverInfos.remove(receiverInfo);
                        i--;
                    }
                }
                // Only the first chip whose id equals the group id leaves the grid.
                for (int i = 0; i < mDataQuickAdapter.getCount(); i++) {
                    ChooseReceiverInfo p1 = mDataQuickAdapter.getItem(i);
                    if (p1.id.equals(mInfo.getGroupId())) {
                        mDataQuickAdapter.remove(p1);
                        mDataQuickAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                // A group entry is rebuilt here so that showChooseBtn can untick the group and its
                // colleagues.
                ChooseReceiverInfo p = new ChooseReceiverInfo();
                p.id = mInfo.getGroupId();
                p.classify = 2;
                p.type = 1;
                p.name = mInfo.getGroupName();
                p.index = index;
                showChooseBtn(p);
            }

            @Override
            public void onRemoveChild(ColleagueInfo mColleagueInfo, int i) {
                // The break right after removing keeps this for-each loop from throwing
                // ConcurrentModificationException on its next step. Only the first entry matching
                // by id is removed.
                for (ChooseReceiverInfo p : chooseReceiverInfos) {
                    if (p.id.equals(mColleagueInfo.id)) {
                        chooseReceiverInfos.remove(p);
                        mDataQuickAdapter.remove(p);
                        mDataQuickAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
        memberListView.setAdapter(mColleagueDataAdapter);
        initDataAdapter();
        requestData();

        // Created after requestData is enqueued. The response callback only runs later on the main
        // thread, by which time this field is set.
        viewTipModule = new ViewTipModule(mActivity, mainLayout, memberListView, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        set_eSearch_TextChanged();
    }

    /**
     * A single colleague goes both into the returned list and onto the grid.
     */
    void addReceiver(ChooseReceiverInfo p1) {
        chooseReceiverInfos.add(p1);
        mDataQuickAdapter.add(p1);
        mDataQuickAdapter.notifyDataSetChanged();
    }


    /**
     * Members go into the returned list while only the group chip p goes on the grid, so the grid
     * shows one chip for the whole group.
     */
    void addGroupReceiver(ChooseReceiverInfo p, List<ChooseReceiverInfo> list) {
        chooseReceiverInfos.addAll(list);
        mDataQuickAdapter.add(p);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    void removeReceiver(ChooseReceiverInfo p) {
        if (p.type == 1) {
            // a group entry also removes all members chosen through it
            List<ChooseReceiverInfo> lists = new ArrayList<>();
            // Matches are collected first and then removed with removeAll, since removing inside
            // the for-each would throw ConcurrentModificationException. The group chip itself is
            // never in chooseReceiverInfos, so only the grid loses it.
            for (ChooseReceiverInfo info : chooseReceiverInfos) {
                if (info.parentIndex == p.index) {
                    lists.add(info);
                }
            }
            chooseReceiverInfos.removeAll(lists);
            mDataQuickAdapter.remove(p);
            mDataQuickAdapter.notifyDataSetChanged();
        } else {
            chooseReceiverInfos.remove(p);
            mDataQuickAdapter.remove(p);
            mDataQuickAdapter.notifyDataSetChanged();
        }
    }

    void requestData() {
        // Sends uid and schId to the colleague-list URL and handles the reply asynchronously. It
        // runs at start, on retry from the tip view, and whenever the search box is emptied.
        ContactService service = RetrofitHelper.getCloudInstance().create(ContactService.class);
        Map map = new HashMap<>();
        map.put("uid", getAppHelper().getUserId());
        map.put("schId", getAppHelper().getSchId());
        service.getColleagueList(ContactAppCloudServerUrl.COLLEAGUE_LIST, map).
                enqueue(new Callback<ResponseBody<ContactJO.ColleagueResult>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<ContactJO.ColleagueResult>> call, Response<ResponseBody<ContactJO.ColleagueResult>> response) {
                        // The lists are refilled only when both the body and its result exist; the
                        // success state is shown either way.
                        if (response.body() != null && response.body().getResult() != null)
                            notifyData(response.body().getResult().data);
                        viewTipModule.showSuccessState();
                        mAllColleagueGroupInfos.clear();
                        // Clearing the cache matters: the reloaded groups are new objects with
                        // unfiltered colleague lists, and getmDataSub caches each group's list the
                        // first time it sees it.
                        mAllColleagues.clear();
                        if (response.body() != null && response.body().getResult() != null)
                            mAllColleagueGroupInfos.addAll(response.body().getResult().data);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<ContactJO.ColleagueResult>> call, Throwable t) {
                        LogUtil.d(TAG, "请求失败_t = " + t.toString());
                        viewTipModule.showFailState();
                    }
                });
    }

    /**
     * Replaces the shown groups with a server result and redraws the expandable list.
     */
    void notifyData(List<ColleagueGroupInfo> list) {
        mColleagueGroupInfos.clear();
        mColleagueGroupInfos.addAll(list);
        mColleagueDataAdapter.notifyDataSetChanged();
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            // The null check means the grid adapter is created only once, even if initDataAdapter
            // runs again. Each chip shows only the receiver's name.
            mDataQuickAdapter = new QuickAdapter<ChooseReceiverInfo>(mActivity, R.layout.choose_grid_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, ChooseReceiverInfo item) {
                    helper.setText(R.id.name_text, item.name);
                }
            };
        }
        selectedMemberList.setAdapter(mDataQuickAdapter);
        selectedMemberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a chip removes that receiver (and, for a group chip, every receiver with
                // its index), then clears the matching ticks in the expandable list.
                ChooseReceiverInfo p = mDataQuickAdapter.getItem(position);
                removeReceiver(p);
                showChooseBtn(p);
            }
        });
    }

    void showChooseBtn(ChooseReceiverInfo p) {
        String id = p.id;
        // A group is found by id among the shown groups, then it and all its current colleagues
        // are unticked.
        if (p.type == 1) {
            int size = mColleagueGroupInfos.size();
            for (int i = 0; i < size; i++) {
                ColleagueGroupInfo mColleagueGroupInfo = mColleagueGroupInfos.get(i);
                if (id.equals(mColleagueGroupInfo.getGroupId())) {
                    mColleagueGroupInfo.setSelected(false);
                    List<ColleagueInfo> mColleagueInfos = mColleagueGroupInfo.getColleagues();
                    for (ColleagueInfo mColleagueInfo : mColleagueInfos) {
                        mColleagueInfo.isSelected = false;
                    }
                    mColleagueDataAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else {
            // A colleague is looked up through parentIndex in the shown groups. Filtering keeps
            // every group in its original order, so the index still points at the same group, and
            // the first colleague with the same id is unticked.
            List<ColleagueInfo> mColleagueInfos = mColleagueGroupInfos.get(p.parentIndex).getColleagues();
            int size = mColleagueInfos.size();
            for (int i = 0; i < size; i++) {
                ColleagueInfo mColleagueInfo = mColleagueInfos.get(i);
                if (id.equals(mColleagueInfo.id)) {
                    mColleagueInfo.isSelected = false;
                    mColleagueDataAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @OnClick(R.id.header_right_btn)
    void toAdd() {
        // The HashSet drops duplicates as judged by ChooseReceiverInfo's equals and hashCode, and
        // it does not keep the choice order. The ArrayList then goes through the Serializable
        // overload of putExtra under the key choosePersons.
        Set<ChooseReceiverInfo> set = new HashSet<>();
        set.addAll(chooseReceiverInfos);
        ArrayList<ChooseReceiverInfo> list = new ArrayList<>();
        list.addAll(set);
        Intent intent = new Intent();
        intent.putExtra("choosePersons", list);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    void set_eSearch_TextChanged() {
        groupNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box reloads from the server instead of filtering, which also swaps in
                // fresh unfiltered groups. Any other text is filtered after the watcher returns.
                if (s.length() == 0) {
                    requestData();
                } else
                    myhandler.post(eChanged);
            }
        });
    }

    Runnable eChanged = new Runnable() {
        public void run() {
            // Reads the box's text at run time, so a post queued behind several keystrokes filters
            // with the latest text.
            String s = groupNumberInput.getText().toString();
            mColleagueGroupInfos.clear();
            getmDataSub(mColleagueGroupInfos, s);
            mColleagueDataAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 过滤联系人列表，联系人列表中包含关键字则显示，否则不显示
     */
    void getmDataSub(List<ColleagueGroupInfo> list, String str) {
        // Each group keeps its place and is added even when no colleague matches, in which case
        // its list is empty. Matching is a case-sensitive substring test on the name.
        int size = mAllColleagueGroupInfos.size();
        for (int i = 0; i < size; i++) {
            ColleagueGroupInfo mColleagueGroupInfo = mAllColleagueGroupInfos.get(i);
            // The IdentityHashMap keys on the group object itself, so lookups do not depend on
            // ColleagueGroupInfo's equals or hashCode and are unaffected by setColleagues
            // replacing the group's list.
            List<ColleagueInfo> mColleagueInfos = mAllColleagues.get(mColleagueGroupInfo);
            // The first time a group is seen after a load, its list is still the server's full
            // list, so it is cached as the source for every later filter.
            if (mColleagueInfos == null) {
                mColleagueInfos = mColleagueGroupInfo.getColleagues();
                mAllColleagues.put(mColleagueGroupInfo, mColleagueInfos);
            }
            List<ColleagueInfo> colleagueInfos = new ArrayList<>();
            int nsize = mColleagueInfos.size();
            for (int j = 0; j < nsize; j++) {
                ColleagueInfo mInfo = mColleagueInfos.get(j);
                String name = mInfo.name;
                if (name.contains(str)) {
                    colleagueInfos.add(mInfo);
                }
            }
            // Example: with colleagues abc and xyz, the text ab leaves only abc. Typing abd then
            // filters the cached two again and leaves none, rather than narrowing the already
            // filtered list.
            mColleagueGroupInfo.setColleagues(colleagueInfos);
            list.add(mColleagueGroupInfo);
        }
    }
}
