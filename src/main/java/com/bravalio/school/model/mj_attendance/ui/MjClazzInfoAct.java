/*
 * Shows a class teacher's access-control attendance for one class and one date as four tabs. Each
 * tab is an MjClazzInfoFragment built with the same date and classId and a category code of yc,
 * wd, zc or qj, in the same order as the titles. The search box posts its trimmed text as a
 * SearchEventBean on the default EventBus, which each fragment receives in order to query again.
 * checkPage picks the starting tab from the "type" extra.
 */
package com.bravalio.school.model.mj_attendance.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bravalio.school.R;
import com.bravalio.school.adapter.MyPagerAdapter;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.databinding.ActMjClazzInfoBinding;
import com.bravalio.school.event.SearchEventBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * 描述:班主任门禁考勤详情查看页面
 */
public class MjClazzInfoAct extends XYDBaseActivity<ActMjClazzInfoBinding> {
    /**
     * Tab titles are matched to fragments by position, so this order must follow the order of the
     * fragments added in initData.
     */
    private final String[] mTitles = {"迟到/早退", "未考勤", "正常", "请假"
    };
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Filled from "checkDate"; when that is empty, initData sets it to today's date as yyyy-MM-dd.
     */
    private String time = "";
    private String classId = "";
    private String name = "";
    /**
     * Only "wdk" and "qj" select a tab other than the first one; see checkPage.
     */
    private String type = ""; //考勤类型

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The defaults apply when a key is absent; if there are no extras at all, the fields
            // keep "", so the title would be empty.
            name = bundle.getString("name", "班级门禁考勤");
            time = bundle.getString("checkDate", "");
            classId = bundle.getString("classId", "");
            type = bundle.getString("type", "");
        }
    }

    @Override
    protected void initData() {
        initTopView(name);
        if (TextUtils.isEmpty(time)) {
            // Joda's no-argument DateTime is the current moment in the default time zone.
            DateTime dateTime = new DateTime();
            time = dateTime.toString("yyyy-MM-dd");
        }


        mFragments.add(MjClazzInfoFragment.getInstance(time, "yc", classId));
        mFragments.add(MjClazzInfoFragment.getInstance(time, "wd", classId));
        mFragments.add(MjClazzInfoFragment.getInstance(time, "zc", classId));
        mFragments.add(MjClazzInfoFragment.getInstance(time, "qj", classId));
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles));
        bindingView.vp.setAdapter(myPagerAdapter);
        // With four pages, a limit of 4 keeps every page alive, so all four fragments exist at
        // once and each one receives search events.
        bindingView.vp.setOffscreenPageLimit(4);
        // The tab strip is bound after the adapter is set, so it has pages and titles to mirror.
        bindingView.slidingTabLayout.setViewPager(bindingView.vp);
        // checkPage runs after binding because it switches tabs through the tab layout.
        checkPage();
    }

    @Override
    protected void initListener() {
        bindingView.tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        /**
         *  搜索监听
         */
        bindingView.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //发送消息总线
                SearchEventBean eventBean = new SearchEventBean();
                // Every text change posts one event with the trimmed text, and every live fragment
                // re-queries; clearing the box sends "", which the fragment treats as no name
                // filter.
                eventBean.searchStr = (bindingView.etSearch.getText() == null ? "" :
                        bindingView.etSearch.getText().toString().trim());
                EventBus.getDefault().post(eventBean);
            }
        });
    }

    /**
     * For example, type "qj" selects index 3 (请假), "wdk" selects index 1 (未考勤), and empty or any
     * other value selects index 0; note that the tab code is "wdk" while the fragment code is
     * "wd".
     */
    private void checkPage() {
        if (TextUtils.isEmpty(type)) {
            bindingView.slidingTabLayout.setCurrentTab(0);
            return;
        }
        switch (type) {
            case "wdk":
                bindingView.slidingTabLayout.setCurrentTab(1);
                break;
            case "qj":
                bindingView.slidingTabLayout.setCurrentTab(3);
                break;
            default:
                bindingView.slidingTabLayout.setCurrentTab(0);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_mj_clazz_info;
    }

}
