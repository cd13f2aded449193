/*
 * Lets the user pick message receivers from their chats. One list shows the chats fetched from the
 * cloud service, and an expandable list shows the groups and people of the selected chat. Ticking
 * a chat, a group or a person adds ChooseReceiverInfo entries to chooseReceiverInfos, and the ids
 * of ticked chats and groups go into qunIdSet. Member data is fetched once per chat and kept in
 * mQunOfMemberInfos, which both the row-click and tick handlers check before asking the server
 * again. The header confirm button packs the receivers, chat ids, class ids and a display label
 * into the result Intent and closes the screen.
 */
package com.bravalio.school.model.vacate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.bravalio.school.R;
import com.bravalio.school.adapter.ChooseQunMemberAdapter;
import com.bravalio.school.base.App;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.bean.ChooseReceiverInfo;
import com.bravalio.school.bean.ColleagueGroupInfo;
import com.bravalio.school.bean.QunGroupInfo;
import com.bravalio.school.bean.QunInfo;
import com.bravalio.school.bean.QunMemberInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.service.ContactService;
import com.bravalio.school.data.url.ContactAppCloudServerUrl;
import com.bravalio.school.util.JsonUtil;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseStudentActivity extends BaseActivity {

    @BindView(R.id.member_list_view)
    ExpandableListView memberListView;

    @BindView(R.id.qun_layout)
    LinearLayout qunLayout;
    @BindView(R.id.colleague_layout)
    LinearLayout colleagueLayout;
    @BindView(R.id.qun_data_list)
    ListView qunDataList;

    /**
     * The running selection that is returned to the caller. Entries use classify 1 throughout, and
     * type 1 where a whole chat is ticked, 2 for a group and 3 for a single person.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();
    QuickAdapter<ChooseReceiverInfo> mDataQuickAdapter;

    /**
     * 所有同事数据
     */
    List<ColleagueGroupInfo> mAllColleagueGroupInfos = new ArrayList<>();
    /**
     * 群聊数据
     */
    QuickAdapter<QunInfo> mQunInfoQuickAdapter;

    /**
     * Cache from chat id to the groups the server returned for that chat. Every handler checks it
     * first, so each chat is requested at most once after a non-empty answer.
     */
    Map<String, List<QunGroupInfo>> mQunOfMemberInfos = new HashMap<>();

    /**
     * Backing list for the expandable member list. notifyMemeberData clears and refills this same
     * instance rather than assigning a new list, because the instance was given to
     * ChooseQunMemberAdapter at construction.
     */
    List<QunGroupInfo> mQunMemberInfos = new ArrayList<>();
    /**
     * Copy of the most recent member response only; each new response clears it first.
     */
    List<QunGroupInfo> mAllQunMemberInfos = new ArrayList<>();
    ChooseQunMemberAdapter mQunMemberDataAdapter;

    /**
     * Ids of ticked chats. Group ids are added here too, by chooseGroup and onChooseChild. toAdd
     * turns these ids into the returned chat id list and, through mQunInfos, into the class id
     * list.
     */
    Set<String> qunIdSet = new HashSet<>();
    Set<String> classIdSet = new HashSet<>();
    /**
     * Chat id to QunInfo, filled after the chat list loads; toAdd uses it to look up names and
     * class ids.
     */
    Map<String, QunInfo> mQunInfos = new HashMap<>();

    /**
     * Class id of the selected chat. It is set as a side effect of drawing a selected row in the
     * chat adapter's convert, so it changes only after that adapter redraws. Person and group
     * receivers are tagged with it.
     */
    private String currentClazzId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chooose_person);
        ButterKnife.bind(this);


        setHeaderBackBtn();
        setHeaderTitle("选择人员");
        setHeaderRightBtn("确认");

        init();
    }

    /**
     * Confirm handler. With nothing chosen it shows an error toast and stays open; otherwise it
     * sets RESULT_OK with the selection and finishes.
     */
    @OnClick(R.id.header_right_btn)
    void toAdd() {
        if (chooseReceiverInfos.size() == 0) {
            Toasty.error(App.Companion.getAppContext(), "请选择接收人").show();
        } else if (chooseReceiverInfos.size() > 0) {
            ArrayList<String> chooseGroupIds = new ArrayList<>();
            chooseGroupIds.addAll(qunIdSet);
            ArrayList<String> chooseClassIds = new ArrayList<>();
            // Class ids follow the order of chooseGroupIds, so index k of chooseClassIds belongs
            // to chat k. The order comes from the HashSet, not from the order of ticking.
            for (String id : chooseGroupIds) {
                QunInfo qunInfo = mQunInfos.get(id);
                chooseClassIds.add(qunInfo.classId);
            }
            StringBuffer stringBuffer = new StringBuffer();
            // The label depends on the count. One chat gives its name, two give "A、B", and three
            // or more give a fixed multi-class label. With zero chat ids but some receivers, the
            // label stays empty.
            if (chooseGroupIds.size() == 1) {
                QunInfo qunInfo1 = mQunInfos.get(chooseGroupIds.get(0));
                stringBuffer.append(qunInfo1.name);
            } else if (chooseGroupIds.size() == 2) {
                QunInfo qunInfo1 = mQunInfos.get(chooseGroupIds.get(0));
                String name = qunInfo1.name;
                QunInfo qunInfo2 = mQunInfos.get(chooseGroupIds.get(1));
                String name2 = qunInfo2.name;
                stringBuffer.append(name);
                stringBuffer.append("、");
                stringBuffer.append(name2);
            } else if (chooseGroupIds.size() > 2) {
                stringBuffer.append("群发多个班级");
            }

            Intent intent = new Intent();
            intent.putExtra("choosePersons", chooseReceiverInfos);
            intent.putExtra("chooseGroupIds", chooseGroupIds);
            intent.putExtra("chooseClassIds", chooseClassIds);
            intent.putExtra("chooseClassName", stringBuffer.toString());
            intent.putExtra("chooseType", "chooseTypePerson");

            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Order matters: the chat adapter must exist before requestQunData's async response calls
     * notifyQunData. The member adapter is built here synchronously too, so it is in place before
     * any response arrives on the main thread.
     */
    void init() {
        initQunDataAdapter();
        requestQunData();
        initMemberDataAdapter();
    }

    private void initQunDataAdapter() {
        // Built only once, so calling this method again just rebinds the same adapter and click
        // listener.
        if (mQunInfoQuickAdapter == null) {
            mQunInfoQuickAdapter = new QuickAdapter<QunInfo>(mActivity, R.layout.choose_qun_name_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, final QunInfo item) {
                    helper.setText(R.id.qun_name_text, item.name);
                    // isSelected marks the chat whose members are shown (white row and check
                    // mark). isChecked, below, marks a chat ticked as a receiver. The two are
                    // independent.
                    if (item.isSelected) {
                        helper.setBackgroundColor(R.id.group_layout, getResources().getColor(R.color.white));
                        helper.setVisible(R.id.is_check_view, true);
                        currentClazzId = item.classId;
                    } else {
                        helper.setBackgroundColor(R.id.group_layout, getResources().getColor(R.color.activity_bg));
                        helper.setVisible(R.id.is_check_view, false);
                    }

                    final ImageView imageView = helper.getView(R.id.add_btn);
                    if (item.isChecked) {
                        imageView.setImageResource(R.mipmap.choosed);
                    } else {
                        imageView.setImageResource(R.mipmap.unchoose);
                    }

                    // Tick toggle for a whole chat. It flips isChecked, keeps qunIdSet and
                    // classIdSet in step, and redraws before updating receivers.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.isChecked) {
                                item.isChecked = false;
                                qunIdSet.remove(item.id);
                                classIdSet.remove(item.classId);
                            } else {
                                item.isChecked = true;
                                qunIdSet.add(item.id);
                                classIdSet.add(item.classId);
                            }
                            notifyDataSetChanged();

                            // Receiver standing for the whole chat (type 1). It is passed to
                            // addGroupReceiver, but that method appends only the member list, so
                            // this object is never added to chooseReceiverInfos.
                            final ChooseReceiverInfo chooseReceiverInfo = new ChooseReceiverInfo();
                            chooseReceiverInfo.id = item.id;
                            chooseReceiverInfo.classify = 1;
                            chooseReceiverInfo.type = 1;
                            chooseReceiverInfo.name = item.name;
                            chooseReceiverInfo.clazzId = item.classId;

                            List<QunGroupInfo> qunGroupInfos = mQunOfMemberInfos.get(item.id);
                            // No cached groups for this chat yet. The callback given here reads
                            // the cache when it runs and, if groups are present, ticks every group
                            // and person and adds them as type-3 receivers.
                            if (qunGroupInfos == null || qunGroupInfos.size() <= 0) {

                                requestMemberData(item.id, new OnQunClickLister() {
                                    @Override
                                    public void onClidk() {
                                        List<QunGroupInfo> qunGroupInfos = mQunOfMemberInfos.get(item.id);
                                        if (qunGroupInfos != null && qunGroupInfos.size() > 0) {
                                            int size = qunGroupInfos.size();
                                            List<ChooseReceiverInfo> receiverInfos = new ArrayList<>();
                                            for (int i = 0; i < size; i++) {
                                                QunGroupInfo qunGroupInfo = qunGroupInfos.get(i);
                                                qunGroupInfo.isChecked = true;
                                                List<QunMemberInfo> qunMemberInfos = qunGroupInfo.listPerson;
                                                if (qunMemberInfos != null) {
                                                    int qSize = qunMemberInfos.size();
                                                    for (int j = 0; j < qSize; j++) {
                                                        QunMemberInfo qunMemberInfo = qunMemberInfos.get(j);
                                                        ChooseReceiverInfo receiverInfo = new ChooseReceiverInfo();

                                                        receiverInfo.id = qunMemberInfo.personId;
                                                        receiverInfo.yid = qunMemberInfo.yid;
                                                        receiverInfo.classify = 1;
                                                        receiverInfo.type = 3;
                                                        receiverInfo.name = qunMemberInfo.name;

                                                        receiverInfo.parentIndex = i;
                                                        receiverInfo.clazzId = item.classId;
                                                        receiverInfos.add(receiverInfo);
                                                        qunMemberInfo.isCheck = true;
                                                    }
                                                }
                                            }
                                            // Passing the list through a HashSet merges entries
                                            // that ChooseReceiverInfo's equals and hashCode treat
                                            // as equal, so a person listed in two groups is added
                                            // once. The resulting order is not kept.
                                            Set<ChooseReceiverInfo> chooseSet = new HashSet<>();
                                            chooseSet.addAll(receiverInfos);
                                            receiverInfos.clear();
                                            receiverInfos.addAll(chooseSet);

                                            addGroupReceiver(chooseReceiverInfo, receiverInfos);
                                            mQunMemberDataAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            } else {
                                int size = qunGroupInfos.size();
                                List<ChooseReceiverInfo> receiverInfos = new ArrayList<>();
                                // With cached groups, i is each group's index in the member list.
                                // That is the same value stored as parentIndex, so removeGroup(…,
                                // i, classId) can find this chat's receivers when the chat is
                                // unticked.
                                for (int i = 0; i < size; i++) {
                                    QunGroupInfo qunGroupInfo = qunGroupInfos.get(i);
                                    // item.isChecked has already been flipped above, so false here
                                    // means the user just unticked the chat. In that case
                                    // receivers are removed, and receiverInfos stays empty for the
                                    // addGroupReceiver call that follows.
                                    if (!item.isChecked) {
                                        qunGroupInfo.isChecked = false;
                                        removeGroup(qunGroupInfo, i, item.classId);
                                    } else {
                                        qunGroupInfo.isChecked = true;
                                        List<QunMemberInfo> qunMemberInfos = qunGroupInfo.listPerson;
                                        if (qunMemberInfos != null) {
                                            int qSize = qunMemberInfos.size();
                                            for (int j = 0; j < qSize; j++) {
                                                QunMemberInfo qunMemberInfo = qunMemberInfos.get(j);
                                                ChooseReceiverInfo receiverInfo = new ChooseReceiverInfo();

                                                receiverInfo.id = qunMemberInfo.personId;
                                                receiverInfo.yid = qunMemberInfo.yid;
                                                receiverInfo.classify = 1;
                                                receiverInfo.type = 3;
                                                receiverInfo.name = qunMemberInfo.name;

                                                receiverInfo.parentIndex = i;
                                                receiverInfo.clazzId = item.classId;
                                                receiverInfos.add(receiverInfo);
                                                qunMemberInfo.isCheck = true;
                                            }
                                        }
                                    }
                                }
                                Set<ChooseReceiverInfo> chooseSet = new HashSet<>();
                                chooseSet.addAll(receiverInfos);
                                receiverInfos.clear();
                                receiverInfos.addAll(chooseSet);

                                addGroupReceiver(chooseReceiverInfo, receiverInfos);
                                mQunMemberDataAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            };
        }

        qunDataList.setAdapter(mQunInfoQuickAdapter);
        // Row click shows that chat's members, from the cache or the server, and then moves the
        // single selection to that row.
        qunDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final String qunId = mQunInfoQuickAdapter.getItem(position).id;
                List<QunGroupInfo> qunGroupInfos = mQunOfMemberInfos.get(qunId);
                if (qunGroupInfos != null && qunGroupInfos.size() > 0) {
                    notifyMemeberData(qunGroupInfos);
                } else {
                    requestMemberData(qunId);
                }

                checkGroup(position);
            }
        });
    }

    /**
     * Single selection: every chat's isSelected is cleared, then only the one at position is set.
     * The redraw that follows runs convert, which updates currentClazzId to the new chat's class.
     */
    void checkGroup(int position) {
        int count = mQunInfoQuickAdapter.getCount();
        for (int i = 0; i < count; i++) {
            QunInfo qunInfo = mQunInfoQuickAdapter.getItem(i);
            qunInfo.isSelected = false;
        }
        QunInfo qunInfo = mQunInfoQuickAdapter.getItem(position);
        qunInfo.isSelected = true;

        mQunInfoQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the user's chats (parameters from ParameterHelper.getUidMap). The first chat is
     * preselected, and its members are requested unless they are already cached.
     */
    private void requestQunData() {
        ContactService contactService = RetrofitHelper.getCloudInstance().create(ContactService.class);
        Map<String, Object> params = ParameterHelper.getUidMap();

        contactService.getQunList(ContactAppCloudServerUrl.QUERY_MY_QUN, params)
                .enqueue(new Callback<ResponseBody<List<QunInfo>>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<List<QunInfo>>> call, Response<ResponseBody<List<QunInfo>>> response) {
                        if (response.body() == null) {
                            return;
                        }
                        List<QunInfo> qunInfos = response.body().getResult();
                        if (qunInfos != null && qunInfos.size() > 0) {
                            QunInfo qunInfo = qunInfos.get(0);
                            // Set before notifyQunData, so the first redraw marks this row and
                            // sets currentClazzId from it.
                            qunInfo.isSelected = true;
                            notifyQunData(qunInfos);

                            String qunId = qunInfo.id;
                            final List<QunGroupInfo> qunGroupInfos = mQunOfMemberInfos.get(qunId);
                            if (qunGroupInfos != null && qunGroupInfos.size() > 0) {
                                System.out.println("..." + ".");
                            } else {
                                requestMemberData(qunId);
                            }

                            // mQunInfos is filled only after the adapter is notified. Until a
                            // response with chats arrives, toAdd has nothing to look up.
                            for (QunInfo info : qunInfos) {
                                mQunInfos.put(info.id, info);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<List<QunInfo>>> call, Throwable t) {
                    }
                });
    }

    void notifyQunData(List<QunInfo> qunInfos) {
        mQunInfoQuickAdapter.replaceAll(qunInfos);
        mQunInfoQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Wires the member adapter's callbacks to the selection logic. onChooseGroup and onRemoveGroup
     * delegate to chooseGroup and removeGroup, which use currentClazzId as the class.
     */
    private void initMemberDataAdapter() {
        mQunMemberDataAdapter = new ChooseQunMemberAdapter(mActivity, mQunMemberInfos, new ChooseQunMemberAdapter.ChooseListener() {

            @Override
            public void onChooseGroup(QunGroupInfo parent, int groupPosition) {
                chooseGroup(parent, groupPosition);
            }

            @Override
            public void onChooseChild(QunMemberInfo child, int groupPosition) {
                //选中按钮，并手动添加条目
                ChooseReceiverInfo chooseReceiverInfo = new ChooseReceiverInfo();
                chooseReceiverInfo.id = child.personId;
                chooseReceiverInfo.yid = child.yid;
                chooseReceiverInfo.classify = 1;
                chooseReceiverInfo.type = 3;
                chooseReceiverInfo.name = child.name;

                chooseReceiverInfo.parentIndex = groupPosition;
                chooseReceiverInfo.clazzId = currentClazzId;
                // addReceiver appends without the equality check that addGroupReceiver applies.
                addReceiver(chooseReceiverInfo);
                QunGroupInfo qunGroupInfo = mQunMemberDataAdapter.getGroup(groupPosition);
                qunIdSet.add(qunGroupInfo.groupId);
            }

            @Override
            public void onRemoveGroup(QunGroupInfo parent, int groupPosition) {
                removeGroup(parent, groupPosition);
            }

            @Override
            public void onRemoveChild(QunMemberInfo child, int groupPosition) {
                //取消按钮，并手动移除条目
                for (ChooseReceiverInfo chooseReceiverInfo : chooseReceiverInfos) {
                    if (chooseReceiverInfo.id.equals(child.personId)) {
                        chooseReceiverInfos.remove(chooseReceiverInfo);
                        break;
                    }
                }
                // The parent group loses its checked flag once any of its people is unticked.
                mQunMemberInfos.get(groupPosition).isChecked = false;
            }
        });

        memberListView.setAdapter(mQunMemberDataAdapter);
    }

    /**
     * Ticks a whole group. Its groupId goes into qunIdSet, and each person becomes a type-3
     * receiver whose parentIndex is groupPosition, so removeGroup can later find them. People
     * already chosen are skipped by addGroupReceiver. A group with a null listPerson adds no
     * receivers, but its id stays in qunIdSet.
     */
    private void chooseGroup(QunGroupInfo parent, int groupPosition) {
        final ChooseReceiverInfo chooseReceiverInfo = new ChooseReceiverInfo();
        chooseReceiverInfo.id = parent.id;
        chooseReceiverInfo.classify = 1;
        chooseReceiverInfo.type = 2;
        chooseReceiverInfo.name = parent.name;
        chooseReceiverInfo.clazzId = currentClazzId;

        qunIdSet.add(parent.groupId);

        List<QunMemberInfo> qunMemberInfos = parent.listPerson;
        if (qunMemberInfos != null) {
            int size = qunMemberInfos.size();

            List<ChooseReceiverInfo> receiverInfos = new ArrayList<>();

            for (int i = 0; i < size; i++) {
                QunMemberInfo qunMemberInfo = qunMemberInfos.get(i);

                ChooseReceiverInfo receiverInfo = new ChooseReceiverInfo();
                receiverInfo.id = qunMemberInfo.personId;
                receiverInfo.yid = qunMemberInfo.yid;
                receiverInfo.classify = 1;
                receiverInfo.type = 3;
                receiverInfo.name = qunMemberInfo.name;

                receiverInfo.parentIndex = groupPosition;
                receiverInfo.clazzId = currentClazzId;

                receiverInfos.add(receiverInfo);

                qunMemberInfo.isCheck = true;
            }

            addGroupReceiver(chooseReceiverInfo, receiverInfos);
        }
    }

    /**
     * Receivers are matched by parentIndex, the group's position in the member list, and by
     * clazzId, not by id.
     */
    private void removeGroup(QunGroupInfo parent, int groupPosition) {
        removeGroup(parent, groupPosition, currentClazzId);
    }

    /**
     * The index goes back by one after each removal, because the list shifts left. For example,
     * with entries at 0 and 1 both matching, removing index 0 moves the second entry to 0; i--
     * then i++ rechecks 0, so it is not skipped. Afterwards every person in the group is unticked.
     * A null listPerson returns after the receiver pass.
     */
    private void removeGroup(QunGroupInfo parent, int groupPosition, String clazzId) {
        for (int i = 0; i < chooseReceiverInfos.size(); i++) {
            final ChooseReceiverInfo chooseReceiverInfo = chooseReceiverInfos.get(i);
            if (chooseReceiverInfo.parentIndex == groupPosition
                    && TextUtils.equals(chooseReceiverInfo.clazzId, clazzId)) {
                chooseReceiverInfos.remove(chooseReceiverInfo);
                i--;
            }
        }

        List<QunMemberInfo> qunMemberInfos = parent.listPerson;
        if (qunMemberInfos == null) {
            return;
        }
        for (QunMemberInfo qunMemberInfo : qunMemberInfos) {
            qunMemberInfo.isCheck = false;
        }
    }

    void addReceiver(ChooseReceiverInfo chooseReceiverInfo) {
        chooseReceiverInfos.add(chooseReceiverInfo);
    }

    /**
     * Appends only receiverInfos. The chooseReceiverInfo argument is not read here.
     */
    void addGroupReceiver(ChooseReceiverInfo chooseReceiverInfo, List<ChooseReceiverInfo> receiverInfos) {
        if (receiverInfos == null) {
            return;
        }

        // Drop receivers that are already chosen, then add the rest
        for (int i = 0; i < receiverInfos.size(); i++) {
            ChooseReceiverInfo info = receiverInfos.get(i);
            for (ChooseReceiverInfo receiverInfo : chooseReceiverInfos) {
                if (info.equals(receiverInfo)) {
                    receiverInfos.remove(info);
                    i--;
                }
            }
        }
        chooseReceiverInfos.addAll(receiverInfos);
    }

    /**
     * Asks for the groups and people of one chat, with groupId and service added to the uid
     * parameters. On success it shows them, records them as the latest response, caches them under
     * qunId and expands every group. On failure it shows an error toast.
     */
    private void requestMemberData(final String qunId) {
        final CommonService commonService = RetrofitHelper.getCloudInstance().create(CommonService.class);
        Map<String, Object> params = ParameterHelper.getUidMap();
        params.put("groupId", qunId);
        params.put("service", "sms");
        commonService.getArrayData(ContactAppCloudServerUrl.QUERY_QUN_GROUP_AND_MEMBER, params)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        if (response.body() == null) {
                            return;
                        }
                        JsonArray jsonArray = response.body().getResult();
                        List<QunGroupInfo> qunGroupInfos = JsonUtil.jsonToList(jsonArray.toString(), QunGroupInfo[].class);

                        // Shown before caching. Whichever of several in-flight requests answers
                        // last decides what the member list shows, while each still caches under
                        // its own qunId.
                        notifyMemeberData(qunGroupInfos);
                        mAllQunMemberInfos.clear();
                        mAllQunMemberInfos.addAll(qunGroupInfos);

                        mQunOfMemberInfos.put(qunId, qunGroupInfos);
                        // Runs after notifyMemeberData, so getGroupCount already reflects the new
                        // groups.
                        for (int i = 0; i < mQunMemberDataAdapter.getGroupCount(); i++) {
                            memberListView.expandGroup(i);
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                        Toasty.error(App.Companion.getAppContext(), "加载失败").show();
                    }
                });
    }

    /**
     * Clears and refills the shared list in place, then notifies the member adapter.
     */
    void notifyMemeberData(List<QunGroupInfo> qunGroupInfos) {
        mQunMemberInfos.clear();
        mQunMemberInfos.addAll(qunGroupInfos);
        mQunMemberDataAdapter.notifyDataSetChanged();
    }

    void requestMemberData(String qunId, OnQunClickLister onQunClickLister) {
    }

    /**
     * A non-static inner class, so each instance holds a reference to this activity.
     */
    public abstract class OnQunClickLister {
        public abstract void onClidk();
    }
}
