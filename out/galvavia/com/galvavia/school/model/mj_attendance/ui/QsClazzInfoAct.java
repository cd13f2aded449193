/*
 * Hosts four tabbed pages of one class's dormitory attendance for a date, each page a
 * QsClazzInfoFragment for status yc, wd, zc or qj. The extras supply the title, date and class id,
 * and a missing date falls back to today's date from TimeUtil. Search text is posted as a
 * SearchEventBean on every change and reaches whatever subscribers are registered. No starting tab
 * is chosen, so the pager opens on its first page.
 */
package com.galvavia.school.model.mj_attendance.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvavia.school.R;
import com.galvavia.school.adapter.MyPagerAdapter;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.databinding.ActMjClazzInfoBinding;
import com.galvavia.school.event.SearchEventBean;
import com.galvavia.school.util.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @des 寝室考勤详情
 */
public class QsClazzInfoAct extends XYDBaseActivity<ActMjClazzInfoBinding> {

    /**
     * Titles are paired with fragments by index and must follow the order of the getInstance
     * calls.
     */
    private final String[] mTitles = {
            "晚归/晚出", "未考勤", "正常", "请假"
    };
    private List<Fragment> mFragments = new ArrayList<>();
    private String time = "";//当前日期 yyyy-MM-dd
    private String classId = "";//班级ID
    private String name = "";


    @Override
    protected int getLayoutId() {
        return R.layout.act_mj_clazz_info;
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The default title applies when the key is absent or maps to null.
            name = extras.getString("name", "班级寝室考勤");
            time = extras.getString("checkDate", "");
            classId = extras.getString("classId", "");
        }
        initTopView(name);
        if (TextUtils.isEmpty(time)) {
            // Uses the same yyyy-MM-dd form as a checkDate passed in the extras.
            time = TimeUtil.getNowDate("yyyy-MM-dd");
        }
        // The status codes are sent as dataType, in the same index order as mTitles.
        mFragments.add(QsClazzInfoFragment.getInstance(time, "yc", classId));
        mFragments.add(QsClazzInfoFragment.getInstance(time, "wd", classId));
        mFragments.add(QsClazzInfoFragment.getInstance(time, "zc", classId));
        mFragments.add(QsClazzInfoFragment.getInstance(time, "qj", classId));
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles));
        bindingView.vp.setAdapter(myPagerAdapter);
        // With four pages, a limit of 4 keeps every page's view alive across tab switches.
        bindingView.vp.setOffscreenPageLimit(4);
        bindingView.slidingTabLayout.setViewPager(bindingView.vp);

    }

    @Override
    protected void initListener() {
        bindingView.tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        bindingView.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                SearchEventBean eventBean = new SearchEventBean();
                // The text is trimmed, and null text becomes an empty string, so a cleared box
                // posts "" rather than null.
                eventBean.searchStr = bindingView.etSearch.getText() == null ? "" : bindingView.etSearch.getText().toString().trim();
                EventBus.getDefault().post(eventBean);
            }
        });
    }

}
