/*
 * Lets the user pick scoring items across several categories, one tab and page per category, and
 * hands the picks back over EventBus. The categories come from the intent's TypeList extra or,
 * when that is empty, from a request keyed by area, room and school ids. fillData builds the
 * pages, and the tab and pager listeners keep the two in step both ways. On save, the activity
 * posts a request string, gathers the TypeRateList objects that arrive at getTypeRate, and, if any
 * project is chosen, posts them as a qsScoreTypeRateList event and closes.
 */
package com.bravalio.school.model.qs_score.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonArray;
import com.bravalio.school.R;
import com.bravalio.school.adapter.MyPagerAdapter;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.QsKouFenUrl;
import com.bravalio.school.databinding.ActivityTypeRateListBinding;
import com.bravalio.school.event.MyEvents;
import com.bravalio.school.model.qs_score.bean.TypeRateList;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewFindUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TypeRateListActivity extends XYDBaseActivity<ActivityTypeRateListBinding> implements View.OnClickListener {

    /**
     * Categories shown as tabs, taken from the extra or from the request.
     */
    private List<TypeRateList> mList;
    private String sQsId;
    private ViewPager mViewPager;
    private SlidingTabLayout mTabLayout;
    private MyPagerAdapter mAdapter;
    /**
     * Pages and titles are added in the same order, so tab i shows the typeName of mList item i.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private View mDecorView;
    private String sAreaId;
    /**
     * Replies collected during one save; the list is recreated on each save click before the
     * request is posted.
     */
    private List<TypeRateList> mTypeRateListList;
    /**
     * Chosen project ids joined with trailing commas, e.g. "3,7,", and used only to check whether
     * anything was chosen.
     */
    private StringBuilder sbType;
    private String sSchId;


    /**
     * @return 布局Id
     */
    @Override
    protected int getLayoutId() {
        // Registering here, ahead of any save click, lets getTypeRate receive replies; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        return R.layout.activity_type_rate_list;
    }

    /**
     * 数据初始化
     */
    @Override
    protected void initData() {
        initTopView("分类评分");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mDecorView = getWindow().getDecorView();
            mViewPager = (ViewPager) ViewFindUtils.find(mDecorView, R.id.container_vp);
            mTabLayout = (SlidingTabLayout) ViewFindUtils.find(mDecorView, R.id.tab_layout);
            mTabLayout.setIndicatorColor(getResources().getColor(R.color.main_orange));
            mTabLayout.setIndicatorHeight(2);
            mTabLayout.setUnderlineHeight(2);
            mTabLayout.setTextSelectColor(getResources().getColor(R.color.main_orange));
            mTabLayout.setTextUnselectColor(getResources().getColor(R.color.common_color2));
            mTabLayout.setTextBold(2);
            mTabLayout.setTextsize(16f);
            // DormitoryId becomes the roomId filter, and AreaId and schId become the area and
            // school filters of the request.
            sQsId = bundle.getString("DormitoryId");
            sAreaId = bundle.getString("AreaId");
            sSchId = bundle.getString("schId");
            mList = (List<TypeRateList>) bundle.getSerializable("TypeList");
            // Fetches categories only when none were passed in.
            if (ObjectHelper.isEmpty(mList)) {
                requestData();
            } else {
                fillData(mList);
            }
        }
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager to the same page.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves the tab highlight to the same position.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Retrofit delivers these callbacks on the Android main thread, so fillData may touch views.
     * Parse errors and request failures leave the pager empty and tell the user.
     */
    private void requestData() {

        /**
         * 创建Retrofit实例
         */
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        /**
         * 设置参数
         */
        Map<String, Object> parameters = new HashMap<>();
        // Filters for the category request, taken from the intent extras.
        parameters.put("areaId", sAreaId);
        parameters.put("roomId", sQsId);
        parameters.put("schId", sSchId);

        /**
         * Call封装了网络请求
         */
        Call<ResponseBody<JsonArray>> call = service.getArrayData(QsKouFenUrl.queryScoreProjectListByRoomId(), parameters);
        /**
         * 发送网络请求(异步)
         */
        call.enqueue(new Callback<ResponseBody<JsonArray>>() {
            /**
             * 请求成功时回调
             */
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response, TypeRateList[].class);
                    // A failure while parsing or building the pages shows one toast and adds no
                    // adapter.
                    fillData(mList);
                } catch (Exception e) {
                    ToastUtil.INSTANCE.error("获取扣分分类失败", 0);
                }
            }

            /**
             * 请求失败时回调
             */
            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable throwable) {
                ToastUtil.INSTANCE.error("网络请求失败，请稍后重试", 0);
            }
        });
    }

    private void fillData(List<TypeRateList> mList) {
        // An empty list builds no adapter, so the pager stays blank.
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                mTitles.add(mList.get(i).getTypeName());
                mFragments.add(TypeRateListFragment.getInstance(mList.get(i)));
            }
            mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
            mViewPager.setAdapter(mAdapter);
            mTabLayout.setViewPager(mViewPager);
            mViewPager.setCurrentItem(0);
            // A limit of size minus one keeps every page created, e.g. 4 categories give a limit
            // of 3.
            mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
        }
    }

    /**
     * 注册监听
     */
    @Override
    protected void initListener() {
        bindingView.tvSave.setOnClickListener(this);
    }

    /**
     * 保存按钮的点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                mTypeRateListList = new ArrayList<>();
                // Asks subscribers to report their categories. The list is read right after this
                // call, so only replies delivered to getTypeRate during the post are counted.
                EventBus.getDefault().post("getTypeRateListPids");
                sbType = new StringBuilder();
                for (int i = 0; i < mTypeRateListList.size(); i++) {
                    List<TypeRateList.ProjectsBean> projectsBeanList = mTypeRateListList.get(i).getProjects();
                    for (int k = 0; k < projectsBeanList.size(); k++) {
                        if (projectsBeanList.get(k).isChoose()) {
                            sbType.append(projectsBeanList.get(k).getId()).append(",");
                        }
                    }
                }
                // With no chosen project anywhere the builder is empty, so the screen stays open.
                if (ObjectHelper.isEmpty(sbType.toString())) {
                    ToastUtil.INSTANCE.info("请至少选择一项评分项，如果不需要评分请返回上一界面重新选择寝室!", 0);
                    return;
                }
                // Sends every collected category, including ones with no chosen project, and then
                // closes.
                EventBus.getDefault().post(new MyEvents("qsScoreTypeRateList", mTypeRateListList));
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收集各分类页回传的评分项
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTypeRate(TypeRateList typeRateList) {
        // Appends each reply; this relies on a save click having already created the list.
        mTypeRateListList.add(typeRateList);
    }
}
