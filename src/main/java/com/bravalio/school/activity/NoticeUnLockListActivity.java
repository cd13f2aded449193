package com.bravalio.school.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.bravalio.school.R;
import com.bravalio.school.adapter.NoticeListAdapter;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.bean.InformAnnouncementInfo2Bean;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.InformAnnouncementAppServerUrl;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.sys.AppConstans;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.sys.IntentRequestCode;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;
import com.bravalio.school.util.ViewUtils;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *@Title:   未阅读公告
 */
public class NoticeUnLockListActivity extends BaseActivity
        implements SwipyRefreshLayout.OnRefreshListener{
    /**
     * These are assigned by ButterKnife.bind in onCreate and cleared by unbind(). They are
     * package-private so the binding class can write them, and null before binding.
     */
    RelativeLayout dataLayout;
    FrameLayout mainLayout;
    SwipyRefreshLayout refreshLayout;
    ListView mDataListView;
    LinearLayout headerRightLayout;

    ViewTipModule mViewTipModule;

    NoticeListAdapter mDataQuickAdapter;
    /**
     * This is the page that was last asked for. When it is 1, the next result replaces the list;
     * any other value appends to it.
     */
    int mPageIndex = 1;
    ArrayList<InformAnnouncementInfo2Bean.RecordsBean> announcementInfos = new ArrayList<>();
    Map<String, Object> requestParam = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_unlook_list);
        // Binding must come after setContentView, because the binding searches the decor view.
        // init() uses the bound views, so it runs after this.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("通知公告");
        setHeaderRightBtn("发布");
        init();
    }

    void init(){
        refreshLayout.setOnRefreshListener(this);
        initDataAdapter();
        // The map is built once here. requestData only overwrites pageNo, so schId and state stay
        // the same for every page.
        requestParam = ParameterHelper.getUidAndPageMap(1,20);
        requestParam.put("schId", AppHelper.getInstance().getSchId());
        requestParam.put("state", 0);
        // The call is asynchronous, and Retrofit on Android delivers callbacks on the main thread
        // after init() returns. By then mViewTipModule, assigned just below, is set.
        requestData(1);

        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData(1);
            }
        });

        // The publish button is hidden only when both permissions are missing. Either one is
        // enough to show it.
        if(!getAppHelper().getPermissionList().contains("message:announcements:addmessage") &&
                !getAppHelper().getPermissionList().contains("message:announcements:addnotice"))
        {
            ViewUtils.gone(headerRightLayout);
        }else{
            ViewUtils.visible(headerRightLayout);
        }
    }

    void toAdd(){
        ActivityNav.startNoticeAddActivity(mActivity);
    }

    void initDataAdapter(){
        if(mDataQuickAdapter == null){
            mDataQuickAdapter = new NoticeListAdapter(mActivity, announcementInfos);
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InformAnnouncementInfo2Bean.RecordsBean announcementInfo = mDataQuickAdapter.getItem(position);
                ActivityNav.startNoticeDetailActivity(mActivity,announcementInfo);
            }
        });
    }

    /**
     * requestPage is sent as pageNo but never changes mPageIndex. notifyData decides between
     * replace and append from mPageIndex alone.
     */
    void requestData(int requestPage){
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);

        requestParam.put("pageNo", requestPage);
        Call<ResponseBody<JsonArray>> call = service.getArrayData(InformAnnouncementAppServerUrl.getINFORMANNOUNCEMENT(), requestParam);
        call.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // An error status has no body and is handled as a failure.
                if (response.body() == null) {
                    onFailure(call, new IllegalStateException("HTTP " + response.code()));
                    return;
                }
                List<InformAnnouncementInfo2Bean.RecordsBean> dataList = JsonUtil.jsonToList(response.body().getResult().toString()
                        , InformAnnouncementInfo2Bean.RecordsBean[].class);
                // An empty page shows the no-data tip and leaves the adapter's list as it was.
                if(dataList.size() > 0){
                    mViewTipModule.showSuccessState();
                    notifyData(dataList);
                }else{
                    mViewTipModule.showNoDataState(R.string.no_notice_tip_text);
                }
                hideRefreshBtn();
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // The failed page is asked for again by the next bottom pull.
                if (mPageIndex > 1) mPageIndex--;
                mViewTipModule.showFailState();
            }
        });
    }

    void notifyData(List<InformAnnouncementInfo2Bean.RecordsBean> dataList){
        if(mPageIndex == 1){
            announcementInfos.clear();
            announcementInfos.addAll(dataList);
            mDataQuickAdapter.notifyDataSetChanged();
        }else {
            announcementInfos.addAll(dataList);
            mDataQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        // A top pull resets to page 1 and replaces the list. A bottom pull increments first: after
        // pages 1 and 2, it requests page 3 and appends.
        if(direction == SwipyRefreshLayoutDirection.TOP){
            mPageIndex = 1;
            requestData(mPageIndex);
        }else if(direction == SwipyRefreshLayoutDirection.BOTTOM){
            requestData(++mPageIndex);
        }
    }

    void hideRefreshBtn(){
        // The Handler is tied to the calling thread, which is the main thread here, so refreshing
        // stops about 1000 ms later on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                });
            }
        }, AppConstans.REFRESH_HIDE_DELAYMILLIS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("执行了22222。。。。。");
        super.onActivityResult(requestCode, resultCode, data);
        // result from the notice detail screen
        if(requestCode == IntentRequestCode.REQUEST_NOTICE_LOOK &&
                resultCode == Activity.RESULT_OK){
            // The detail screen returns the item under "announcementInfo". Only isRead is copied
            // back, to the first list entry with the same id.
            InformAnnouncementInfo2Bean.RecordsBean bean = (InformAnnouncementInfo2Bean.RecordsBean)data.getSerializableExtra("announcementInfo");
            for(InformAnnouncementInfo2Bean.RecordsBean item : announcementInfos){
                if(item.getId().equals(bean.getId())){
                    item.setRead(bean.isRead());
                    break;
                }
            }
            mDataQuickAdapter.notifyDataSetChanged();
        }
    }
}
