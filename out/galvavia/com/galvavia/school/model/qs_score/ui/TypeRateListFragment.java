/*
 * Shows one category's projects, each with its deducted score, in a tappable list where each tap
 * flips that project's chosen flag, and posts the category back over EventBus when asked for it.
 * getInstance puts the category in the arguments, initData reads it into mTr and mList, and
 * initAdapter builds the list on mList. The fragment registers with EventBus when the layout id is
 * requested and unregisters in onDestroy. In between, a String event "getTypeRateListPids" makes
 * it post mTr.
 */
package com.galvavia.school.model.qs_score.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvavia.school.R;
import com.galvavia.school.base.App;
import com.galvavia.school.base.XYDBaseFragment;
import com.galvavia.school.databinding.FragmentTypeRateListBinding;
import com.galvavia.school.model.qs_score.bean.TypeRateList;
import com.galvavia.school.util.SpannableStringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TypeRateListFragment extends XYDBaseFragment<FragmentTypeRateListBinding> {


    /**
     * Projects read from mTr in initData; the click listener flips the chosen flag on these items
     * by adapter position.
     */
    private List<TypeRateList.ProjectsBean> mList;

    private BaseQuickAdapter<TypeRateList.ProjectsBean, BaseViewHolder> mAdapter;
    private TypeRateList mTr;

    /**
     * Use this instead of the constructor: it puts the category in the arguments, from which
     * initData reads mTr and mList, also on a page the system recreates.
     */
    public static TypeRateListFragment getInstance(TypeRateList tr) {
        TypeRateListFragment fragment = new TypeRateListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("typeRateList", tr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getRootLayoutResID() {
        // Registering here makes the fragment a subscriber as soon as the base class asks for its
        // layout; onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);
        return R.layout.fragment_type_rate_list;
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
    }

    @Override
    protected void initData() {
        // Without arguments, mTr and mList stay null, so the list starts with no data and
        // getTypeRateListPids posts nothing because of its null check.
        if (getArguments() != null) {
            mTr = (TypeRateList) getArguments().getSerializable("typeRateList");
            mList = mTr.getProjects();
        }
        initAdapter();
        mAdapter.setNewData(mList);
    }

    private void initAdapter() {

        mAdapter = new BaseQuickAdapter<TypeRateList.ProjectsBean, BaseViewHolder>(R.layout.rv_item_qs_type_rate_info, mList) {
            @Override
            protected void convert(BaseViewHolder helper, TypeRateList.ProjectsBean item) {
                // Numbering is one-based: the row at adapter position 0 shows "1".
                helper.setText(R.id.tv_position, (helper.getAdapterPosition() + 1) + "");
                helper.setText(R.id.tv_name, SpannableStringUtils.getBuilder(item.getName()).setForegroundColor(getResources().getColor(R.color.common_color2)).setBold().create());
                // Builds a three-part span with all parts bold: the label in common_color2, the
                // score in main_orange, then the unit in common_color2; a score of 5 reads as the
                // label, an orange "5", then "分".
                helper.setText(R.id.tv_rate, SpannableStringUtils.getBuilder("扣除分数:   ").setForegroundColor(getResources().getColor(R.color.common_color2)).setBold()
                        .append(item.getScore() + "").setForegroundColor(getResources().getColor(R.color.main_orange)).setBold()
                        .append("  分").setForegroundColor(getResources().getColor(R.color.common_color2)).setBold().create());
                // The icon follows isChoose, so after a tap flips the flag, the rebind from
                // notifyItemChanged shows the new state.
                if (item.isChoose()) {
                    helper.setImageResource(R.id.iv_choose, R.mipmap.qs_rate_choosed);
                } else {
                    helper.setImageResource(R.id.iv_choose, R.mipmap.qs_rate_no_choose);
                }
            }
        };
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        bindingView.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击后切换选中状态
                TypeRateList.ProjectsBean projectsBean = mList.get(position);
                projectsBean.setChoose(!projectsBean.isChoose());
                // Rebinding only the tapped row is enough, since only that item's flag changed.
                mAdapter.notifyItemChanged(position);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTypeRateListPids(String action) {
        // Other String events are ignored. Posting mTr sends a TypeRateList to its subscribers,
        // carrying the chosen flags set through this list.
        if (action.equals("getTypeRateListPids") && mTr != null) {
            EventBus.getDefault().post(mTr);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering ends the subscription begun when the layout id was requested, so this
        // fragment no longer answers requests after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
