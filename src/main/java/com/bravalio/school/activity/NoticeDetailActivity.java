/*
 * Shows one announcement's title, date, content and first attachment, plus tabs listing the people
 * who have and have not looked at it. init takes the announcement from the intent and starts two
 * independent Retrofit requests keyed by its id. The detail request fills the text views, shows or
 * hides the attachment row and marks the announcement read. The viewer request builds two
 * PersonLookFragment pages and a tab strip with counts. Both back paths return the same
 * announcement object as the activity result.
 */
package com.bravalio.school.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.bean.AnnouncementDetailsInfo;
import com.bravalio.school.bean.InformAnnouncementInfo2Bean;
import com.bravalio.school.bean.NoticeFileInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.response.NoticeJO;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.InformAnnouncementAppServerUrl;
import com.bravalio.school.fragment.PersonLookFragment;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeDetailActivity extends BaseActivity {

    TextView titleText;
    TextView timeText;
    TextView contentText;
    TextView mFileNameText;
    LinearLayout mFileLayout;
    SlidingTabLayout tabLayout;
    ViewPager mViewPager;
    /**
     * Read from the intent in init. Both requests use its id, and both back paths put it into the
     * result intent.
     */
    InformAnnouncementInfo2Bean.RecordsBean informAnnouncementInfo;
    /**
     * The first attachment from the detail response. It stays null until a response lists at least
     * one file.
     */
    NoticeFileInfo noticeFileInfo;
    private FragmentPagerAdapter mAdapter;
    /**
     * The viewer response overwrites both titles with counts: for example, "已看" with five viewers
     * becomes "已看5".
     */
    private String[] mTitles = {"已看", "未看"};
    List<PersonLookFragment> personLookFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_detail);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("公告详情");

        init();
    }

    void init() {
        informAnnouncementInfo = (InformAnnouncementInfo2Bean.RecordsBean) getIntent().getSerializableExtra("announcementInfo");

        requestDetailData();
        requestLookData();
    }

    void toPreviewFile() {
        // Passes the attachment's preview path, download path and original file name to the
        // accessory screen. It needs noticeFileInfo to have been set by the detail response.
        ActivityNav.startAccessoryActivity(mActivity, noticeFileInfo.previewPath, noticeFileInfo.downLoadPath, noticeFileInfo.originalFile);
    }

    //请求公告内容
    void requestDetailData() {
        // Starts from the shared uid parameters and adds the announcement id.
        Map<String, Object> uidMap = ParameterHelper.getUidMap();
        uidMap.put("id", informAnnouncementInfo.getId());
        RetrofitHelper.getSchoolInstance().create(CommonService.class).getObjData(InformAnnouncementAppServerUrl.getANNOUNCEMENTDETAILS(), uidMap).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // On an empty body or result, the method returns without touching the views or the
                // read flag.
                if (response.body() == null || response.body().getResult() == null) {
                    return;
                }
                AnnouncementDetailsInfo detailsInfo = JsonUtil.toBean(response.body().getResult().toString(), AnnouncementDetailsInfo.class);
                titleText.setText(detailsInfo.title);
                timeText.setText(detailsInfo.date);
                contentText.setText(detailsInfo.content);
                List<NoticeFileInfo> noticeFileInfos = detailsInfo.fileList;
                // Only the first file is shown. If there are no files, the attachment row is
                // hidden.
                if (noticeFileInfos != null && noticeFileInfos.size() > 0) {
                    noticeFileInfo = noticeFileInfos.get(0);
                    ViewUtils.visible(mFileLayout);
                    mFileNameText.setText(noticeFileInfo.originalFile);
                } else {
                    ViewUtils.gone(mFileLayout);
                }
                //修改已看
                informAnnouncementInfo.setRead("1");
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // Failures are printed only, so the views keep whatever they held before.
                System.out.println(t.getMessage());
            }
        });
    }

    //请求已看/未看人员
    void requestLookData() {
        Map<String, Object> uidMap = ParameterHelper.getUidMap();
        uidMap.put("id", informAnnouncementInfo.getId());
        RetrofitHelper.getSchoolInstance().create(CommonService.class).getObjData(InformAnnouncementAppServerUrl.getQUERY_PERSON_DETAIL(), uidMap).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                if (response.body() == null || response.body().getResult() == null) {
                    return;
                }
                NoticeJO.LookPersonResult personResult = JsonUtil.toBean(response.body().getResult().toString(), NoticeJO.LookPersonResult.class);
                // Index 0 holds the people who looked and index 1 those who did not, matching the
                // order of mTitles.
                personLookFragments.add(0, new PersonLookFragment().newInstance(personResult.looked));
                personLookFragments.add(1, new PersonLookFragment().newInstance(personResult.unlooked));
                // The adapter reads personLookFragments and mTitles each time it is called, so
                // later changes to either appear in what it returns.
                mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public int getCount() {
                        return personLookFragments.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return mTitles[position];
                    }

                    @Override
                    public Fragment getItem(int position) {

                        return personLookFragments.get(position);
                    }
                };
                //ViewPager加载adapter
                mViewPager.setAdapter(mAdapter);
                mViewPager.setCurrentItem(0);
                // Both titles are updated before tabLayout.setViewPager, so titles read through
                // getPageTitle from here on include the counts. looked and unlooked must be
                // non-null at this point.
                mTitles[0] = "已看" + personResult.looked.size();
                mTitles[1] = "未看" + personResult.unlooked.size();
                tabLayout.setViewPager(mViewPager);
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                System.out.println(t.getMessage());
            }
        });
    }


    @Override
    protected void onBackBtnClick() {
        // The back button and the system back key both return the announcement with RESULT_OK.
        // isRead is "1" only if the detail request succeeded first.
        Intent intent = new Intent();
        intent.putExtra("announcementInfo", informAnnouncementInfo);
        // The result must be set before super.onBackBtnClick closes the screen, so it reaches the
        // caller.
        setResult(RESULT_OK, intent);
        super.onBackBtnClick();
    }

    @Override
    public void onBackPressed() {
        System.out.println("执行了。。。。。");
        Intent intent = new Intent();
        intent.putExtra("announcementInfo", informAnnouncementInfo);
        setResult(RESULT_OK, intent);

        // setResult comes before super.onBackPressed, which finishes the activity and delivers
        // that result.
        super.onBackPressed();
    }
}
