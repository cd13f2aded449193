/*
 * Shows a class teacher's dormitory attendance for one class and one date as four tabs, using the
 * same layout binding as the access-control page. Each tab is a QsClazzInfoFragment built with the
 * same date and classId and a category code of yc, wd, zc or qj, matching the title order. The
 * search box posts its trimmed text as a SearchEventBean on the default EventBus for the fragments
 * to query again. There is no starting-tab logic, so the pager opens on its first page.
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
import com.bravalio.school.util.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:班主任寝室考勤详情查看页面
 *
 */
public class QsClazzInfoAct extends XYDBaseActivity<ActMjClazzInfoBinding> {
    /**
     * Titles are matched to the fragments added in initData by position.
     */
    private final String[] mTitles = {"晚归/晚出", "未考勤", "正常", "请假"
    };
    private List<Fragment> mFragments = new ArrayList<>();
    private String time = "";
    private String classId = "";
    /**
     * Unlike the access-control page, there is no type extra, so no tab is preselected.
     */
    private String name = "";


    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Defaults apply only when a key is absent; with no extras at all, name stays "".
            name = bundle.getString("name", "班级寝室考勤");
            time = bundle.getString("checkDate", "");
            classId = bundle.getString("classId", "");
        }
    }

    @Override
    protected void initData() {
        initTopView(name);
        if (TextUtils.isEmpty(time)) {
            // A missing or empty checkDate falls back to TimeUtil.getNowDate with the yyyy-MM-dd
            // pattern.
            time = TimeUtil.getNowDate("yyyy-MM-dd");
        }

        mFragments.add(QsClazzInfoFragment.getInstance(time, "yc", classId));
        mFragments.add(QsClazzInfoFragment.getInstance(time, "wd", classId));
        mFragments.add(QsClazzInfoFragment.getInstance(time, "zc", classId));
        mFragments.add(QsClazzInfoFragment.getInstance(time, "qj", classId));
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles));
        bindingView.vp.setAdapter(myPagerAdapter);
        // A limit of 4 keeps all four pages alive, so every fragment is present to receive search
        // events.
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
                // Each text change posts the trimmed text, and an emptied box posts "".
                eventBean.searchStr = (bindingView.etSearch.getText() == null ? "" :
                        bindingView.etSearch.getText().toString().trim());
                EventBus.getDefault().post(eventBean);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_mj_clazz_info;
    }
}
