/*
 * Hosts four tabbed pages of one class's access-control attendance for one day, each page a
 * MjClazzInfoFragment for one status code. initData reads the name, date, class id and an optional
 * type from the extras and falls back to today's date. It then builds the pages in the same order
 * as mTitles and picks a starting tab through checkPage. Typing in the search box broadcasts the
 * trimmed text over EventBus, so each page subscribed to SearchEventBean queries again with it.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * desc 新版型的门禁班级考勤
 */
public class MjClazzInfoAct extends XYDBaseActivity<ActMjClazzInfoBinding>  {

    /**
     * Titles are paired with fragments by index, so this order must follow the order of the
     * getInstance calls below.
     */
    private final String[] mTitles = {
            "迟到/早退", "未考勤", "正常", "请假"
    };
    private List<Fragment> mFragments = new ArrayList<>();
    private String time = "";//当前日期 yyyy-MM-dd
    private String classId = "";//班级ID
    private String name = "";
    private String type = "";//请假过来带个请假的类型


    @Override
    protected int getLayoutId() {
        return R.layout.act_mj_clazz_info;
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The default title applies when the key is absent or maps to null.
            name = extras.getString("name", "班级门禁考勤");
            time = extras.getString("checkDate", "");
            classId = extras.getString("classId", "");
            type = extras.getString("type", "");
        }
        initTopView(name);
        if (TextUtils.isEmpty(time)) {
            // Falls back to today's date in the same yyyy-MM-dd form the fragments send as
            // checkDate.
            time = new DateTime().toString("yyyy-MM-dd");
        }
        // The codes yc, wd, zc and qj are sent to the server as dataType and line up with title
        // indexes 0 to 3.
        mFragments.add(MjClazzInfoFragment.getInstance(time, "yc", classId));
        mFragments.add(MjClazzInfoFragment.getInstance(time, "wd", classId));
        mFragments.add(MjClazzInfoFragment.getInstance(time, "zc", classId));
        mFragments.add(MjClazzInfoFragment.getInstance(time, "qj", classId));
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles));
        bindingView.vp.setAdapter(myPagerAdapter);
        // A limit of 4 with four pages keeps every page's view alive, so switching tabs does not
        // rebuild a page and reload it.
        bindingView.vp.setOffscreenPageLimit(4);
        bindingView.slidingTabLayout.setViewPager(bindingView.vp);
        // Runs after setViewPager, because setCurrentTab moves the pager it is bound to.
        checkPage();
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
                // Every text change posts an event, so each keystroke triggers one request in each
                // subscribed page.
                eventBean.searchStr = bindingView.etSearch.getText() == null ? "" : bindingView.etSearch.getText().toString().trim();
                EventBus.getDefault().post(eventBean);
            }
        });
    }


    /**
     * 选择不同的fragment
     */
    private void checkPage() {
        // "wdk" opens tab 1 (未考勤) and "qj" opens tab 3 (请假); any other value, including the empty
        // default, opens tab 0.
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

}
