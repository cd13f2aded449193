/*
 * Entry menu for the leave feature. initData shows one of four entry layouts for each matching
 * permission string in the AppHelper permission list, and initListener makes each layout open its
 * own screen through ActivityNav.
 */
package com.bravalio.school.activity;

import android.view.View;

import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.databinding.LeaveHomeBinding;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.util.ViewUtils;

public class LeaveHomeActivity extends XYDBaseActivity<LeaveHomeBinding> {


    @Override
    protected void initData() {
        initTopBarQmui("请假");

        // The four checks are independent, so a user may see any combination of entries, including
        // none.
        if(getAppHelper().getPermissionList().contains("leave:apply")) {
            ViewUtils.visible(bindingView.leaveApplyLayout);
        }
        if(getAppHelper().getPermissionList().contains("leave:my")) {
            ViewUtils.visible(bindingView.leaveMeLayout);
        }
        if(getAppHelper().getPermissionList().contains("leave:receive")) {
            ViewUtils.visible(bindingView.leaveReceiveLayout);
        }
        if(getAppHelper().getPermissionList().contains("leave:all")) {
            ViewUtils.visible(bindingView.leaveAllLayout);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.leave_home;
    }

    @Override
    protected void initListener() {
        // Listeners are attached to all four layouts whatever their visibility. Each layout only
        // starts an activity and passes no data.
        bindingView.leaveApplyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNav.startLeaveApplyActivity(me);
            }
        });
        bindingView.leaveMeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNav.startLeaveMyListActivity(me);
            }
        });
        bindingView.leaveReceiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNav.startLeaveReceivedListActivity(me);
            }
        });
        bindingView.leaveAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNav.startLeaveAllListActivity(me);
            }
        });
    }
}
