/*
 * Shows one leave request passed in the intent under the key leaveInfo, formats its times, and
 * lists its approval steps fetched from the school server. init fills the header fields from the
 * LeaveInfo and shows the dispose button only while agree is 0. It then builds the adapter and
 * requests the step list, whose callback appends the steps to that adapter. The dispose button
 * passes the same LeaveInfo on to the dispose screen.
 */
package com.galvavia.school.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.bean.LeaveInfo;
import com.galvavia.school.bean.LeaveProcessItemInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.LeaveAppServerUrl;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.LogUtil;
import com.galvavia.school.util.MyTextUtils;
import com.galvavia.school.util.ViewUtils;
import com.galvavia.school.widget.ListViewNoVScroll;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveDetailActivity extends BaseActivity {
    @BindView(R.id.name_text)
    TextView mNameText;
    @BindView(R.id.createTime_text)
    TextView mCreateTimeText;
    @BindView(R.id.before_process_content_text)
    TextView mBeforeProcessContentText;
    @BindView(R.id.type_text)
    TextView mTypeText;
    @BindView(R.id.days_text)
    TextView mDaysText;
    @BindView(R.id.time_text)
    TextView mTimeText;
    @BindView(R.id.content_text)
    TextView mContentText;
    @BindView(R.id.dispose_btn)
    TextView mDisposeBtn;

    @BindView(R.id.data_list_view)
    ListViewNoVScroll mDataListView;

    /**
     * Read from the intent in init; requestCheckList runs only when it is non-null, while
     * toDispose passes it on as it stands.
     */
    LeaveInfo leaveInfo;

    QuickAdapter<LeaveProcessItemInfo> mDataQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_detail);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("请假详情");
        init();
    }

    void init(){
        leaveInfo=(LeaveInfo)getIntent().getSerializableExtra("leaveInfo");
        // Without a LeaveInfo extra every field keeps its layout text, the adapter is never set,
        // and no step list is requested.
        if (leaveInfo!=null){
            mNameText.setText(leaveInfo.userName);
            mCreateTimeText.setText(leaveInfo.createTime);
            mTypeText.setText(leaveInfo.type);
            // The day count is followed by 天, so 3 is shown as 3天.
            mDaysText.setText(leaveInfo.days+"天");

            String timeBegin=leaveInfo.beginTime;
            String timeEnd=leaveInfo.endTime;
            if (timeBegin!=null && timeEnd!=null){
                // Joda's DateTime(Object) parses ISO-8601 text, which needs T between date and
                // time, so a space-separated value is converted first; text that is still not ISO
                // makes the constructor throw IllegalArgumentException. The output pattern keeps
                // month, day, hour and minute and drops the year and seconds.
                DateTime dateTime1=new DateTime(timeBegin.replace(" ", "T"));
                String time1=dateTime1.toString("MM月dd日 HH:mm");

                DateTime dateTime2=new DateTime(timeEnd.replace(" ", "T"));
                String time2=dateTime2.toString("MM月dd日 HH:mm");

                mTimeText.setText(time1 + "至" + time2);
            }else{
                mTimeText.setText("无");
            }

            // Only a request whose agree is 0 offers the dispose button; any other value hides it.
            if (leaveInfo.agree==0){
                ViewUtils.visible(mDisposeBtn);
            }else{
                ViewUtils.gone(mDisposeBtn);
            }

            mContentText.setText(leaveInfo.content);

            initDataAdapter();
            requestCheckList();
        }
    }

    @OnClick(R.id.dispose_btn)
    void toDispose(){
        ActivityNav.startLeaveDisposeActivity(mActivity, leaveInfo);
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<LeaveProcessItemInfo>(mActivity, R.layout.leave_process_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveProcessItemInfo item) {
                    helper.setText(R.id.name_text, item.userName);
                    helper.setText(R.id.dept_text, item.deptName);
                    helper.setText(R.id.time_text, item.updateTime);

                    // The else branch is needed because ListView recycles rows, and a reused row
                    // would otherwise keep the visibility an earlier item set.
                    if (MyTextUtils.isNotBlank(item.content)){
                        helper.setVisible(R.id.content_text, true);
                        helper.setText(R.id.content_text, item.content);
                    }else{
                        helper.setVisible(R.id.content_text, false);
                    }

                    // agree values -1, 0 and 1 pick the three state icons; any other value leaves
                    // whatever icon the recycled row last showed.
                    if (item.agree==-1){
                        helper.setImageResource(R.id.process_state_iv, R.mipmap.leave_process_unagree);
                    }else if (item.agree==0){
                        helper.setImageResource(R.id.process_state_iv, R.mipmap.leave_process_pending);
                    }else if (item.agree==1){
                        helper.setImageResource(R.id.process_state_iv, R.mipmap.leave_process_agree);
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
    }

    void requestCheckList(){
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Only the uid map plus leaveId is sent.
        Map<String, Object> params = ParameterHelper.getUidMap();
        params.put("leaveId", leaveInfo.id);
        commonService.getObjData(LeaveAppServerUrl.getLeaveProcessList(), params).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                LogUtil.d(TAG, "response = " + response);
                // In Retrofit, response.body() is null for non-2xx replies, so those are skipped
                // here along with a null result.
                if (response.body() != null && response.body().getResult() != null) {
                    // The step array is read from the lists key of the result object.
                    String json=response.body().getResult().get("lists").toString();
                    List<LeaveProcessItemInfo> list=JsonUtil.jsonToList(json, LeaveProcessItemInfo[].class);
                    if (list.size()>0){
                        mDataQuickAdapter.addAll(list);
                        mDataQuickAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {

            }
        });
    }
}
