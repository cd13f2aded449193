/*
 * Lets the user pick deduction items for a dorm room, with one tab per category. The categories
 * come from the launching intent's "TypeList" extra. When that extra is empty, they come from a
 * network query keyed by area, room and school ids. Each category becomes a tab title and a
 * TypeRateListFragment page, and two listeners keep the tab and the pager on the same position. On
 * save, the activity broadcasts a request string over EventBus and collects the TypeRateList beans
 * delivered to getTypeRate. If at least one project is chosen, it posts them under
 * "qsScoreTypeRateList" and finishes.
 */
package com.galvavia.school.model.qs_score.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.adapter.MyPagerAdapter;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.QsKouFenUrl;
import com.galvavia.school.databinding.ActivityTypeRateListBinding;
import com.galvavia.school.event.MyEvents;
import com.galvavia.school.model.qs_score.bean.TypeRateList;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.ViewFindUtils;

import es.dmoral.toasty.Toasty;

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

    private List<TypeRateList> mList;
    /**
     * Created anew on every save click and filled by getTypeRate while the request event is being
     * delivered.
     */
    private List<TypeRateList> mTypeRateListList;

    private MyPagerAdapter mAdapter;
    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    //窗口根视图
    private View mDecorView;
    //tab标题
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    //寝室号，区域号，学校号
    private String sQsId;
    private String sAreaId;
    private String sSchId;
    //扣分项ID
    private StringBuilder sbType;

    @Override
    protected int getLayoutId() {
        // Registering when the layout id is requested subscribes getTypeRate before any save click
        // can happen; onDestroy undoes this.
        EventBus.getDefault().register(this);
        return R.layout.activity_type_rate_list;
    }

    @Override
    protected void initData() {
        initTopView("分类打分");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //初始化滑动页卡控件
            mDecorView = getWindow().getDecorView();
            mViewPager = (ViewPager) ViewFindUtils.find(mDecorView, R.id.container_vp);
            mTabLayout = (SlidingTabLayout) ViewFindUtils.find(mDecorView, R.id.tab_layout);
            //自定义设置
            mTabLayout.setIndicatorColor(getResources().getColor(R.color.main_orange));
            mTabLayout.setIndicatorHeight(2);
            mTabLayout.setUnderlineHeight(2);
            mTabLayout.setTextSelectColor(getResources().getColor(R.color.main_orange));
            mTabLayout.setTextUnselectColor(getResources().getColor(R.color.common_color2));
            mTabLayout.setTextBold(2);
            mTabLayout.setTextsize(16.0F);

            sQsId = bundle.getString("DormitoryId");
            sAreaId = bundle.getString("AreaId");
            sSchId = bundle.getString("schId");
            // A null or empty list falls through to the network request; otherwise the passed
            // categories are shown without any call.
            mList = (List<TypeRateList>) bundle.getSerializable("TypeList");
            if (ObjectHelper.isEmpty(mList)) {
                requestData();
            } else {
                fillData(mList);
            }
        }
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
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
                //页面切换后切换tab
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", sAreaId);
        params.put("roomId", sQsId);
        params.put("schId", sSchId);

        // Any exception while converting the returned array or building the pages lands in the
        // catch and shows the category-failure toast; transport errors reach onFailure instead.
        service.getArrayData(QsKouFenUrl.queryScoreProjectListByRoomId(), params).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response, TypeRateList[].class);
                    fillData(mList);
                } catch (Exception e) {
                    Toasty.error(me, "获取扣分分类失败").show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                Toasty.error(me, "网络请求失败，请稍后重试").show();
            }
        });
    }

    private void fillData(List<TypeRateList> list) {
        if (list.size() > 0) {
            // Titles and fragments are added in the same order, so tab i and page i always
            // describe the same category.
            for (int i = 0; i < list.size(); i++) {
                mTitles.add(list.get(i).getTypeName());
                mFragments.add(TypeRateListFragment.getInstance(list.get(i)));
            }
            mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
            mViewPager.setAdapter(mAdapter);
            mTabLayout.setViewPager(mViewPager);
            mViewPager.setCurrentItem(0);
            // Keeping size - 1 pages offscreen keeps every category fragment alive, so all of them
            // can answer the save request; with 3 categories the limit is 2. With one category the
            // value 0 is below ViewPager's minimum, which ViewPager raises to 1.
            mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
        }
    }

    @Override
    protected void initListener() {
        bindingView.tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                mTypeRateListList = new ArrayList<>();
                // Click handlers run on the main thread, and EventBus calls MAIN-mode subscribers
                // directly when the post comes from that thread. Beans posted back synchronously
                // during this call are therefore already in mTypeRateListList when the loop below
                // reads it.
                EventBus.getDefault().post("getTypeRateListPids");
                sbType = new StringBuilder();
                for (int i = 0; i < mTypeRateListList.size(); i++) {
                    List<TypeRateList.ProjectsBean> projectsBeanList = mTypeRateListList.get(i).getProjects();
                    for (int j = 0; j < projectsBeanList.size(); j++) {
                        if (projectsBeanList.get(j).isChoose()) {
                            sbType.append(projectsBeanList.get(j).getId()).append(",");
                        }
                    }
                }
                // If no project in any collected bean is chosen, the builder stays "" and the user
                // is warned instead of the result being posted.
                if (ObjectHelper.isEmpty(sbType.toString())) {
                    Toasty.warning(me, "请至少选择一项扣分项，如果不需要扣分请返回上一界面重新选择寝室!").show();
                } else {
                    // The whole collected beans, unchosen projects included, are posted as the
                    // result, not the joined id string.
                    EventBus.getDefault().post(new MyEvents("qsScoreTypeRateList", mTypeRateListList));
                    finish();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTypeRate(TypeRateList bean) {
        mTypeRateListList.add(bean);
    }
}
