/*
 * Shows the leave menu screen: after binding the layout, it reveals one entry for each leave
 * permission the user holds, and a tap on any visible entry opens the matching screen through
 * ActivityNav. Visibility is decided only in onCreate, so a change in permissions shows only when
 * the activity is created again.
 */
package com.galvavia.school.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvavia.school.R;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.util.ViewUtils;

public class LeaveHomeActivity extends BaseActivity {

    @BindView(R.id.week_rb)
    RadioButton mWeekRb;
    @BindView(R.id.month_rb)
    RadioButton mMonthRb;
    @BindView(R.id.beginDate_text)
    TextView mBeginDateText;
    @BindView(R.id.endDate_text)
    TextView mEndDateText;
    @BindView(R.id.custom_search_btn)
    TextView mCustomSearchBtn;
    @BindView(R.id.custom_layout)
    LinearLayout mCustomLayout;
    @BindView(R.id.leave_apply_layout)
    LinearLayout mLeaveApplyLayout;
    @BindView(R.id.leave_me_layout)
    LinearLayout mLeaveMeLayout;
    @BindView(R.id.leave_receive_layout)
    LinearLayout mLeaveReceiveLayout;
    @BindView(R.id.leave_all_layout)
    LinearLayout mLeaveAllLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_home);
        // Binding must follow setContentView, because the binder looks views up in the window;
        // init then relies on the bound layout fields.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("请假");
        init();
    }

    /**
     * Each permission key is checked on its own, so any combination of the four entries can
     * appear; a user with none of them sees only what the layout resource shows by default.
     */
    void init(){
        if(getAppHelper().getPermissionList().contains("leave:apply")){
            ViewUtils.visible(mLeaveApplyLayout);
        }

        if(getAppHelper().getPermissionList().contains("leave:my")){
            ViewUtils.visible(mLeaveMeLayout);
        }

        if(getAppHelper().getPermissionList().contains("leave:receive")){
            ViewUtils.visible(mLeaveReceiveLayout);
        }

        if(getAppHelper().getPermissionList().contains("leave:all")){
            ViewUtils.visible(mLeaveAllLayout);
        }
    }

    /**
     * One handler serves all four entries and tells them apart by the id of the view passed in,
     * which the binder forwards unchanged.
     */
    @OnClick({R.id.leave_apply_layout, R.id.leave_me_layout, R.id.leave_receive_layout, R.id.leave_all_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leave_all_layout:
                ActivityNav.startLeaveAllListActivity(mActivity);
                break;
            case R.id.leave_me_layout:
                ActivityNav.startLeaveMyListActivity(mActivity);
                break;
            case R.id.leave_receive_layout:
                ActivityNav.startLeaveReceivedListActivity(mActivity);
                break;
            case R.id.leave_apply_layout:
                ActivityNav.startLeaveApplyActivity(mActivity);
                break;
            default:
                break;
        }
    }
}
