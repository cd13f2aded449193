/*
 * Lets the user pick message receivers from their quns (each a fetched list of groups with
 * members) and hands the picks back to the calling activity. The left list shows quns loaded by
 * requestQunData. Clicking a qun shows its groups and members in the expandable list, loading them
 * through requestMemberData and caching them in mQunOfMemberInfos. Ticking a group or a person, or
 * a whole qun whose groups are cached, adds ChooseReceiverInfo entries to chooseReceiverInfos and
 * records the qun id in qunIdSet; unticking removes them. The confirm button packs receivers, qun
 * ids, class ids and a label into the result Intent and finishes.
 */
package com.bravalio.school.activity;

import android.content.Intent;
import android.os.Bundle;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All selection state lives in these mutable fields and is shared by the adapters' listeners and
 * the Retrofit callbacks. On Android these run on the main thread, so no locking is used.
 */
@Deprecated
public class ChoosePersonActivity extends BaseActivity{

    @BindView(R.id.qun_data_list)
    ListView qunDataList;
    @BindView(R.id.member_list_view)
    ExpandableListView memberListView;
    @BindView(R.id.qun_layout)
    LinearLayout qunLayout;
    @BindView(R.id.colleague_layout)
    LinearLayout colleagueLayout;

    /**
     * Adapter for the left-hand qun rows, created once in initQunDataAdapter and refilled by
     * notifyQunData.
     */
    QuickAdapter<ChooseReceiverInfo> mDataQuickAdapter;

    /**
     * The selected receivers that toAdd returns. Type 1 marks a whole qun, 2 a group and 3 a
     * person, as set across this class; classify is always 1.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();

    /**
     * Adapter for the expandable member list, built over mQunMemberInfos and never replaced.
     */
    ChooseQunMemberAdapter mQunMemberDataAdapter;

    List<ColleagueGroupInfo> mAllColleagueGroupInfos = new ArrayList<>();

    QuickAdapter<QunInfo> mQunInfoQuickAdapter;

    /**
     * Cache from qun id to its groups, filled by requestMemberData. The lists hold the same
     * QunGroupInfo objects that are shown, so check flags set while displayed persist here.
     */
    Map<String,List<QunGroupInfo>> mQunOfMemberInfos = new HashMap<>();

    /**
     * Backing list of mQunMemberDataAdapter. notifyMemeberData changes it in place so the adapter
     * keeps seeing the same list object.
     */
    List<QunGroupInfo> mQunMemberInfos = new ArrayList<>();

    /**
     * Holds only the groups of the most recent member response; each response clears it first.
     */
    List<QunGroupInfo> mAllQunMemberInfos = new ArrayList<>();

    /**
     * Ids of quns with anything selected. toAdd turns this into chooseGroupIds, and
     * releaseQunIfNoneChosen drops an id once no member is checked.
     */
    Set<String> qunIdSet = new HashSet<>();

    /**
     * Class ids of quns ticked with the add button. toAdd builds its class id list from mQunInfos
     * instead of this set.
     */
    Set<String> classIdSet = new HashSet<>();

    /**
     * Qun id to QunInfo, filled by requestQunData. toAdd resolves names and class ids through it.
     */
    Map<String,QunInfo> mQunInfos = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chooose_person);
        // Binding must happen before init, because init sets adapters on the bound list views.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("选择人员");
        setHeaderRightBtn("确认");
        init();
    }

    @OnClick(R.id.header_right_btn)
    void toAdd(){
        // An empty selection stops here with an error toast and keeps the screen open.
        if(chooseReceiverInfos.size()==0){
            Toasty.error(mActivity,"请选择接收人").show();
            return;
        }
        if(chooseReceiverInfos.size()>0){

            ArrayList<String> chooseGroupIds = new ArrayList<>();
            // qunIdSet is a HashSet, so the order of chooseGroupIds, and of the names in a two-qun
            // label, is not fixed.
            chooseGroupIds.addAll(qunIdSet);
            ArrayList<String> chooseClassIds = new ArrayList<>();
            for(String groupId : chooseGroupIds){
                // Every id in qunIdSet is looked up as a key of mQunInfos. chooseClassIds stays
                // index-aligned with chooseGroupIds.
                QunInfo qunInfo = mQunInfos.get(groupId);
                String classId = qunInfo.classId;
                chooseClassIds.add(classId);
            }
            StringBuilder builder = new StringBuilder();
            int size = chooseGroupIds.size();
            // Label rule: one qun gives its name, two give both names joined by the separator,
            // three or more give a fixed text, and zero leaves it empty. Example: quns A and B
            // give "A、B".
            if(size==1){
                String qunName = mQunInfos.get(chooseGroupIds.get(0)).name;
                builder.append(qunName);
            }else if(size==2){
                String qunName0 = mQunInfos.get(chooseGroupIds.get(0)).name;
                String qunName1 = mQunInfos.get(chooseGroupIds.get(1)).name;
                builder.append(qunName0);
                builder.append("、");
                builder.append(qunName1);
            }else if(size>2){
                builder.append("群发多个班级");
            }
            Intent data = new Intent();
            data.putExtra("choosePersons",chooseReceiverInfos);
            data.putExtra("chooseGroupIds",chooseGroupIds);
            data.putExtra("chooseClassIds",chooseClassIds);
            data.putExtra("chooseClassName",builder.toString());
            // Tells the caller that this result came from the person picker.
            data.putExtra("chooseType","chooseTypePerson");
            setResult(RESULT_OK,data);
            finish();
        }
    }

    void init(){

        // The qun adapter must exist before requestQunData, whose callback calls notifyQunData on
        // it. The member adapter is created right after, still before any response can arrive.
        initQunDataAdapter();
        requestQunData();
        initMemberDataAdapter();
    }



    void initQunDataAdapter(){

        if(mQunInfoQuickAdapter == null){
            // The adapter is created only once; later calls just reattach it and the item
            // listener.
            mQunInfoQuickAdapter = new QuickAdapter<QunInfo>(mActivity,R.layout.choose_qun_name_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, QunInfo item) {

                    helper.setText(R.id.qun_name_text,item.name);

                    // isSelected marks the qun whose members are currently shown (white background
                    // plus check mark). isChecked marks a qun ticked as a whole with the add
                    // button.
                    if(item.isSelected){
                        helper.setBackgroundColor(R.id.group_layout,getResources().getColor(R.color.white));
                        helper.setVisible(R.id.is_check_view,true);
                    }else{
                        helper.setBackgroundColor(R.id.group_layout,getResources().getColor(R.color.activity_bg));
                        helper.setVisible(R.id.is_check_view,false);
                    }

                    ImageView addButton = helper.getView(R.id.add_btn);
                    if(item.isChecked){
                        addButton.setImageResource(R.mipmap.choosed);
                    }else{
                        addButton.setImageResource(R.mipmap.unchoose);
                    }

                    addButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles the whole-qun tick and keeps qunIdSet and classIdSet in step
                            // with it before the groups are updated.
                            if(item.isChecked){
                                //移除
                                item.isChecked = false;
                                qunIdSet.remove(item.id);
                                classIdSet.remove(item.classId);


                            }else{
                                //添加
                                item.isChecked = true;
                                qunIdSet.add(item.id);
                                classIdSet.add(item.classId);
                            }
                            notifyDataSetChanged();
                            ChooseReceiverInfo info = new ChooseReceiverInfo();
                            info.id = item.id;
                            info.classify = 1;
                            info.type = 1;
                            info.name = item.name;
                            // With cached groups, each group index m is either fully checked,
                            // building a type 3 receiver per member with parentIndex m, or cleared
                            // through removeGroup, which matches on that same index.
                            List<QunGroupInfo> infos = mQunOfMemberInfos.get(item.id);
                            if(infos!=null && infos.size()>0){

                                List<ChooseReceiverInfo> infoList = new ArrayList<ChooseReceiverInfo>();
                                int size = infos.size();
                                for(int m=0;m<size;m++){
                                    QunGroupInfo qunGroupInfo = infos.get(m);
                                    if(item.isChecked){
                                        qunGroupInfo.isChecked = true;

                                        List<QunMemberInfo> qunMemberInfos = qunGroupInfo.listPerson;
                                        if(qunMemberInfos!=null){
                                            int count = qunMemberInfos .size();
                                            for(int n=0;n<count;n++){
                                                QunMemberInfo qunMember = qunMemberInfos.get(n);
                                                ChooseReceiverInfo receiverInfo = new ChooseReceiverInfo();
                                                receiverInfo.id = qunMember.personId;
                                                receiverInfo.classify = 1;
                                                receiverInfo.type = 3;
                                                receiverInfo.name = qunMember.name;
                                                receiverInfo.parentIndex = m;
                                                infoList.add(receiverInfo);
                                                //更新选中状态
                                                qunMember.isCheck = true;
                                            }
                                        }


                                    }else{
                                        qunGroupInfo.isChecked = false;

                                        removeGroup(qunGroupInfo,m);

                                    }

                                }
                                // Passing through a HashSet drops duplicates according to
                                // ChooseReceiverInfo.equals and hashCode. A person who sits in two
                                // groups of the qun is therefore added once, though which
                                // parentIndex survives is not fixed.
                                Set<ChooseReceiverInfo> infoSet = new HashSet<>();
                                infoSet.addAll(infoList);
                                List<ChooseReceiverInfo> deleteInfoList = new ArrayList<>();
                                deleteInfoList.addAll(infoSet);

                                // When unticking, infoList is empty, so nothing is added; the
                                // removals were already done by removeGroup.
                                addGroupReceiver(info,deleteInfoList);

                                // Refreshes the member list because the isCheck flags changed on
                                // objects it may be showing.
                                mQunMemberDataAdapter.notifyDataSetChanged();
                            }else{
                                requestMemberData(item.id, new OnQunClickLister() {
                                    @Override
                                    public void onClidk() {
                                        // Reads the qun's groups again from mQunOfMemberInfos, so
                                        // this acts only once that map holds them. Every group is
                                        // then checked in full, as in the cached branch.
                                        List<QunGroupInfo> infos = mQunOfMemberInfos.get(item.id);
                                        if(infos!=null && infos.size()>0){
                                            List<ChooseReceiverInfo> infoList = new ArrayList<ChooseReceiverInfo>();
                                            int size0 = infos.size();
                                            for(int m=0;m<size0;m++){
                                                QunGroupInfo qunGroupInfo = infos.get(m);

                                                qunGroupInfo.isChecked = true;

                                                List<QunMemberInfo> qunMemberInfos = qunGroupInfo.listPerson;
                                                if(qunMemberInfos!=null){
                                                    int count = qunMemberInfos.size();
                                                    for(int n=0;n<count;n++){
                                                        QunMemberInfo qunMember = qunMemberInfos.get(n);
                                                        ChooseReceiverInfo receiverInfo = new ChooseReceiverInfo();
                                                        receiverInfo.id = qunMember.personId;
                                                        receiverInfo.classify = 1;
                                                        receiverInfo.type = 3;
                                                        receiverInfo.name = qunMember.name;
                                                        receiverInfo.parentIndex = m;
                                                        infoList.add(receiverInfo);
                                                        //更新选中状态
                                                        qunMember.isCheck = true;
                                                    }
                                                }

                                            }

                                            Set<ChooseReceiverInfo> infoSet = new HashSet<>();
                                            infoSet.addAll(infoList);
                                            List<ChooseReceiverInfo> deleteInfoList = new ArrayList<>();
                                            deleteInfoList.addAll(infoSet);

                                            addGroupReceiver(info,deleteInfoList);

                                            mQunMemberDataAdapter.notifyDataSetChanged();

                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            };
        }
        qunDataList.setAdapter(mQunInfoQuickAdapter);
        qunDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QunInfo qunInfo = mQunInfoQuickAdapter.getItem(position);
                String qunId = qunInfo.id;
                List<QunGroupInfo> infos = mQunOfMemberInfos.get(qunId);
                // Cached groups are shown at once; otherwise they are fetched. The response is
                // displayed only if this qun is still the selected one when it arrives.
                if(infos!=null && infos.size()>0){
                    notifyMemeberData(infos);
                }else{
                    //网络请求
                    requestMemberData(qunId);
                }

                // Runs before any network response, so isSelectedQun already sees this row as
                // selected when the member data comes back.
                checkGroup(position);
            }
        });
    }



    /**
     * Keeps at most one qun row selected by clearing every flag and then setting the row at
     * position. isSelectedQun relies on this.
     */
    void checkGroup(int position){
        int count = mQunInfoQuickAdapter.getCount();
        for(int m=0;m<count;m++){
            QunInfo qunInfo = mQunInfoQuickAdapter.getItem(m);
            qunInfo.isSelected = false;
        }
        QunInfo qunInfo = mQunInfoQuickAdapter.getItem(position);
        qunInfo.isSelected = true;
        mQunInfoQuickAdapter.notifyDataSetChanged();
    }

    void requestQunData(){

        ContactService contactService = RetrofitHelper.getCloudInstance().create(ContactService.class);
        Map<String,Object> map = ParameterHelper.getUidMap();
        Call<ResponseBody<List<QunInfo>>> call = contactService.getQunList(ContactAppCloudServerUrl.QUERY_MY_QUN,map);
        call.enqueue(new Callback<ResponseBody<List<QunInfo>>>() {
            @Override
            public void onResponse(Call<ResponseBody<List<QunInfo>>> call, Response<ResponseBody<List<QunInfo>>> response) {
                ResponseBody<List<QunInfo>> body = response.body();
                // A null body, such as on an unsuccessful HTTP status, is ignored without a toast.
                if(body==null){
                    return;
                }
                List<QunInfo> infos = body.getResult();
                if(infos!=null && infos.size()>0){
                    // The first qun is marked selected before the rows are shown, so it renders
                    // highlighted. isSelectedQun then accepts its member response.
                    QunInfo qunInfo = infos.get(0);
                    qunInfo.isSelected = true;
                    notifyQunData(infos);
                    String qunId = qunInfo.id;
                    List<QunGroupInfo> qunGroupInfos = mQunOfMemberInfos.get(qunId);
                    if(qunGroupInfos!=null && qunGroupInfos.size()>0){
                        System.out.println("....");
                    }else{
                        //发送网络请求
                        requestMemberData(qunId);
                    }
                    // mQunInfos is filled after the member request is enqueued; this is harmless
                    // because that response arrives later on the main thread.
                    int size = infos.size();
                    for(int m=0;m<size;m++){
                        mQunInfos.put(infos.get(m).id,infos.get(m));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<List<QunInfo>>> call, Throwable t) {
                Toasty.error(mActivity,"加载失败").show();
            }
        });

    }

    void notifyQunData(List<QunInfo> qunInfos){
        // Swaps in the new qun rows for the adapter.
        mQunInfoQuickAdapter.replaceAll(qunInfos);
        mQunInfoQuickAdapter.notifyDataSetChanged();
    }








    void initMemberDataAdapter(){
        // The adapter receives mQunMemberInfos itself, so in-place updates from notifyMemeberData
        // reach it without creating a new adapter.
        mQunMemberDataAdapter = new ChooseQunMemberAdapter(mActivity, mQunMemberInfos, new ChooseQunMemberAdapter.ChooseListener() {

            @Override
            public void onChooseGroup(QunGroupInfo group, int groupIndex) {
                //同事群群组
                chooseGroup(group,groupIndex);

            }

            @Override
            public void onChooseChild(QunMemberInfo child, int groupIndex) {
                //个人
                ChooseReceiverInfo info = new ChooseReceiverInfo();
                // A single person becomes a type 3 receiver tagged with its group index.
                // addReceiver appends without the duplicate check that addGroupReceiver does.
                info.id = child.personId;
                info.classify = 1;
                info.type = 3;
                info.name = child.name;
                info.parentIndex = groupIndex;
                addReceiver(info);

                QunGroupInfo groupInfo = mQunMemberDataAdapter.getGroup(groupIndex);
                // Selecting one person is enough to put that group's groupId into qunIdSet.
                qunIdSet.add(groupInfo.groupId);
            }

            @Override
            public void onRemoveGroup(QunGroupInfo group, int groupIndex) {
                //移除群组
                removeGroup(group,groupIndex);
                // null means no member is excluded, so the qun id is kept if any displayed member
                // is still checked.
                releaseQunIfNoneChosen(group.groupId,null);
            }

            @Override
            public void onRemoveChild(QunMemberInfo child, int groupIndex) {
                ChooseReceiverInfo target = null;
                // Removes only the first receiver whose id equals the person id.
                for(ChooseReceiverInfo info : chooseReceiverInfos){
                    if(info.id.equals(child.personId)){
                        target = info;
                        break;
                    }
                }
                if(target!=null){
                    chooseReceiverInfos.remove(target);
                }
                QunGroupInfo qunGroupInfo = mQunMemberInfos.get(groupIndex);
                qunGroupInfo.isChecked = false;
                // Passing child makes the scan ignore that member whatever its isCheck flag still
                // says.
                releaseQunIfNoneChosen(qunGroupInfo.groupId,child);
            }
        });
        memberListView.setAdapter(mQunMemberDataAdapter);
    }

    //选择群组
    void chooseGroup(QunGroupInfo group, int groupIndex){
        ChooseReceiverInfo info = new ChooseReceiverInfo();
        info.id = group.id;
        info.classify = 1;
        info.type = 2;
        info.name = group.name;

        qunIdSet.add(group.groupId);

        //将组中成员全部选上
        List<QunMemberInfo> childenList = group.listPerson;
        if(childenList!=null){
            List<ChooseReceiverInfo> infoList = new ArrayList<ChooseReceiverInfo>();
            int size = childenList.size();
            for(int m=0;m<size;m++){
                QunMemberInfo extra = childenList.get(m);
                ChooseReceiverInfo ex = new ChooseReceiverInfo();
                ex.id = extra.personId;
                ex.classify = 1;
                ex.type = 3;
                ex.name = extra.name;
                ex.parentIndex = groupIndex;
                infoList.add(ex);
                //更新选中状态
                extra.isCheck = true;
            }
            addGroupReceiver(info,infoList);
        }
    }

    /**
     * Removes members of group that carry this parentIndex and steps m back after each removal,
     * so the entry shifted into slot m is checked too. Example: indexes [0, 0, 1] with groupIndex 0
     * remove both 0s and keep the 1.
     */
    void removeGroup(QunGroupInfo group, int groupIndex){
        List<QunMemberInfo> childenList = group.listPerson;
        // A receiver must also be a member of this group, not just share the index. Example: index
        // 0 of another qun also has parentIndex 0, but its people stay unless they also belong
        // here.
        Set<String> memberIds = new HashSet<>();
        if(childenList!=null){
            for(QunMemberInfo member : childenList){
                memberIds.add(member.personId);
            }
        }
        for(int m=0;m<chooseReceiverInfos.size();m++){
            ChooseReceiverInfo info = chooseReceiverInfos.get(m);
            int parentIndex = info.parentIndex;
            if(parentIndex==groupIndex && memberIds.contains(info.id)){
                chooseReceiverInfos.remove(info);
                m--;
            }
        }

        //更新选中状态,清空
        if(childenList==null){
            return;
        }
        Iterator<QunMemberInfo> it = childenList.iterator();
        while(it.hasNext()){
            QunMemberInfo info = it.next();
            info.isCheck = false;
        }
    }

    void addReceiver(ChooseReceiverInfo info){
        chooseReceiverInfos.add(info);
    }

    /**
     * Scans only the groups currently shown in mQunMemberInfos. Example: if group 0 has one
     * checked member besides removed, qunId stays; if none is checked anywhere, qunId leaves
     * qunIdSet.
     */
    private void releaseQunIfNoneChosen(String qunId, QunMemberInfo removed){
        for(QunGroupInfo groupInfo : mQunMemberInfos){
            if(groupInfo.listPerson==null){
                continue;
            }
            for(QunMemberInfo member : groupInfo.listPerson){
                if(member!=removed && member.isCheck){
                    return;
                }
            }
        }
        qunIdSet.remove(qunId);
    }

    /**
     * Finds the selected row and compares its id with qunId. Returns false when no row is selected
     * or the list is empty.
     */
    private boolean isSelectedQun(String qunId){
        int count = mQunInfoQuickAdapter.getCount();
        for(int m=0;m<count;m++){
            QunInfo qunInfo = mQunInfoQuickAdapter.getItem(m);
            if(qunInfo.isSelected){
                return qunId.equals(qunInfo.id);
            }
        }
        return false;
    }

    void removeReceiver(ChooseReceiverInfo info){
        
    }

    /**
     * Removes from infoList, in place, every entry equal to one already chosen, stepping m back
     * after each removal. Example: chosen [A], infoList [A, B]: A is removed, m returns to 0, B is
     * kept and added.
     */
    void addGroupReceiver(ChooseReceiverInfo groupInfo,List<ChooseReceiverInfo>infoList){
        if(infoList == null){
            return;
        }
        for(int m=0;m<infoList.size();m++){
            ChooseReceiverInfo info = infoList.get(m);
            for(ChooseReceiverInfo temp : chooseReceiverInfos){
                if(info.equals(temp)){
                    infoList.remove(info);
                    m--;
                }
            }
        }
        chooseReceiverInfos.addAll(infoList);
    }

    void requestMemberData(String qunId){
        CommonService service = RetrofitHelper.getCloudInstance().create(CommonService.class);
        Map<String,Object> map = ParameterHelper.getUidMap();
        // Sends the standard uid parameters plus the qun id and a fixed service name.
        map.put("groupId",qunId);
        map.put("service", "sms");
        Call<ResponseBody<JsonArray>> call = service.getArrayData(ContactAppCloudServerUrl.QUERY_QUN_GROUP_AND_MEMBER,map);
        call.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                ResponseBody<JsonArray> body = response.body();
                if(body==null){
                    return;
                }
                String json = body.getResult().toString();
                List<QunGroupInfo> infos = JsonUtil.jsonToList(json,QunGroupInfo[].class);
                
                // Every response replaces mAllQunMemberInfos. The result is cached under qunId
                // even when it will not be shown.
                mAllQunMemberInfos.clear();
                mAllQunMemberInfos.addAll(infos);
                mQunOfMemberInfos.put(qunId,infos);
                // If the user has selected another qun since the request, the data stays only in
                // the cache and is shown on a later click.
                if(!isSelectedQun(qunId)){
                    return;
                }
                notifyMemeberData(infos);

                // Expands every group so members are visible without extra taps.
                int count = mQunMemberDataAdapter.getGroupCount();
                for(int m=0;m<count;m++){
                    memberListView.expandGroup(m);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                Toasty.error(mActivity,"加载失败").show();
            }
        });
    }



    void requestMemberData(String qunId,OnQunClickLister lister){
    }


    /**
     * Clears and refills the shared list rather than assigning a new one. The adapter holds this
     * list object, and the cached QunGroupInfo objects stay the same ones.
     */
    void notifyMemeberData(List<QunGroupInfo> infos){
        mQunMemberInfos.clear();
        mQunMemberInfos.addAll(infos);
        mQunMemberDataAdapter.notifyDataSetChanged();
    }

    /**
     * Callback type for the two-argument requestMemberData. It is a non-static inner class, so
     * each instance keeps a reference to the activity.
     */
    public abstract class OnQunClickLister{
        public abstract void onClidk();
    }




    
}
