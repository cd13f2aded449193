/*
 * Lists the school's leave statistics grouped by person, requested with statis_type user and
 * dateType week. Each row shows a name, a leave count, a number of days and an approval icon, and
 * a tap opens a per-person detail screen. The root view is kept after its first inflation, so a
 * re-created view reuses it and sets isCreate, and onActivityCreated then skips init. This keeps
 * the adapter's rows and avoids a repeated request. init wires the adapter, sends the request and
 * creates the tip module, whose retry reruns requestData.
 */
package com.galvavia.school.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.bean.LeaveStatisticsInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.LeaveAppServerUrl;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ViewTipModule;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveStatisticsPersonFragment extends BaseFragment {
    @BindView(R.id.data_list_view)
    ListView mDataListView;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.data_layout)
    RelativeLayout dataLayout;
    QuickAdapter<LeaveStatisticsInfo> mDataQuickAdapter;
    ViewTipModule mViewTipModule;
    /**
     * Survives onDestroyView so that the next onCreateView can hand back the same inflated, filled
     * view.
     */
    View mRootView;
    /**
     * Becomes true the first time the cached view is reused and stays true, so init runs only for
     * the first view.
     */
    boolean isCreate = false;

    public static LeaveStatisticsPersonFragment getInstance() {
        LeaveStatisticsPersonFragment fragment = new LeaveStatisticsPersonFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached root is bound to the view fields again and returned without inflating a new
        // one.
        if (mRootView != null) {
            ButterKnife.bind(this, mRootView);
            isCreate = true;
            return mRootView;
        }

        mRootView = inflater.inflate(R.layout.leave_statistics_person, container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isCreate) {
            init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void init() {
        initDataAdapter();
        // The callback of this request arrives later on the main thread, after the tip module
        // below has been created.
        requestData();

        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * The adapter is created once, but it and the click listener are set on the list on every
     * call. A tap hands the row's LeaveStatisticsInfo to ActivityNav for the person detail screen.
     */
    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<LeaveStatisticsInfo>(mActivity, R.layout.leave_person_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveStatisticsInfo item) {
                    helper.setText(R.id.name_text, item.userName);
                    helper.setText(R.id.count_text, item.leaveNum);
                    helper.setText(R.id.day_text, item.days);
                    // agree picks the icon: -1 shows the not-agreed image, 0 the pending one, and
                    // 1 the agreed one. Any other value sets no image, so the view keeps whatever
                    // it showed before.
                    if (item.agree == -1) {
                        helper.setImageResource(R.id.state_iv, R.mipmap.leave_unagree);
                    } else if (item.agree == 0) {
                        helper.setImageResource(R.id.state_iv, R.mipmap.leave_pending);
                    } else if (item.agree == 1) {
                        helper.setImageResource(R.id.state_iv, R.mipmap.leave_agree);
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LeaveStatisticsInfo item = mDataQuickAdapter.getItem(i);
                ActivityNav.startLeavePersonDetailActivity(mActivity, item);
            }
        });
    }

    /**
     * Sends one request with the uid-and-page parameters for page 1 (20 as the second argument),
     * the school id from AppHelper, statis_type user and dateType week. The tip module's retry
     * callback calls this method again.
     */
    void requestData() {
        CommonService jsonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map map = ParameterHelper.getUidAndPageMap(1, 20);
        map.put("schId", AppHelper.getInstance().getSchId());
        map.put("statis_type", "user");
        map.put("dateType", "week");
        jsonService.getArrayData(LeaveAppServerUrl.getLeaveStatis(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                ResponseBody<JsonArray> body = response.body();
                // A null body or result shows the fail state. An empty
                // array shows the no-data state.
                if (body == null || body.getResult() == null) {
                    mViewTipModule.showFailState();
                    return;
                }
                // The result array is turned back into JSON text and converted into
                // LeaveStatisticsInfo items, which are appended to the adapter when there is at
                // least one.
                List<LeaveStatisticsInfo> studentLeaveList = JsonUtil.jsonToList(body.getResult().toString(), LeaveStatisticsInfo[].class);
                if (studentLeaveList.size() > 0) {
                    mViewTipModule.showSuccessState();
                    mDataQuickAdapter.addAll(studentLeaveList);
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
}
