/*
 * Shows one category's scoring items as a numbered list in which tapping a row toggles its chosen
 * flag, and hands the category back over EventBus when asked. The category comes in through the
 * fragment arguments; initData reads it, points the list at its projects and builds the adapter,
 * whose rows show position, name, a colored score and a check icon. The flags are flipped on the
 * list taken from the category, so the category that gets posted carries the current selections.
 * Bus registration happens when the layout id is requested and is undone in onDestroy.
 */
package com.bravalio.school.model.qs_score.ui

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseFragment
import com.bravalio.school.databinding.FragmentTypeRateListBinding
import com.bravalio.school.model.qs_score.bean.TypeRateList
import com.bravalio.school.util.SpannableStringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TypeRateListFragment : XYDBaseFragment<FragmentTypeRateListBinding>() {

    private var mTr: TypeRateList? = null
    private var mAdapter: BaseQuickAdapter<TypeRateList.ProjectsBean, BaseViewHolder>? = null
    private var mList: List<TypeRateList.ProjectsBean> = ArrayList()

    override fun getRootLayoutResID(): Int {
        // Registers with the bus when the layout id is requested; onDestroy undoes it.
        EventBus.getDefault().register(this)
        return R.layout.fragment_type_rate_list
    }

    override fun onLazyLoadOnce() {
        super.onLazyLoadOnce()
    }

    override fun initData() {
        mTr = arguments?.getSerializable("typeRateList") as TypeRateList?
        mList = mTr?.projects ?: mList
        initAdapter()
        mAdapter?.setNewData(mList)
    }

    private fun initAdapter() {
        mAdapter = object : BaseQuickAdapter<TypeRateList.ProjectsBean, BaseViewHolder>(R.layout.rv_item_qs_type_rate_info, mList) {
            override fun convert(helper: BaseViewHolder?, item: TypeRateList.ProjectsBean?) {
                helper?.setText(R.id.tv_position, "${helper.adapterPosition + 1}")
                helper?.setText(R.id.tv_content, item?.name ?: "")
                // One branch appends a literal 0 after the value, and the other prefixes a plus
                // sign, so 3.0 shows as "+3.0" and a missing score shows as "+0".
                val score = if (item?.score ?: 0.0 < 0.0) {
                    "${item?.score}0"
                } else {
                    "+${item?.score ?: "0"}"
                }
                // The label and unit share one color, with the orange score between them, and all
                // three parts are bold.
                val str = SpannableStringUtils.getBuilder("评分分数:   ").setForegroundColor(ContextCompat.getColor(mContext, R.color.common_color2)).setBold()
                    .append(score).setForegroundColor(ContextCompat.getColor(mContext, R.color.main_orange)).setBold()
                    .append("  分").setForegroundColor(ContextCompat.getColor(mContext, R.color.common_color2)).setBold()
                    .create()
                helper?.setText(R.id.tv_rate, str)
                // The icon mirrors isChoose, which the click listener flips.
                if (item?.isChoose == true) {
                    helper?.setImageResource(R.id.iv_choose, R.mipmap.qs_rate_choosed)
                } else {
                    helper?.setImageResource(R.id.iv_choose, R.mipmap.qs_rate_no_choose)
                }
            }
        }
        bindingView.rv.setHasFixedSize(true)
        bindingView.rv.layoutManager = LinearLayoutManager(mActivity)
        bindingView.rv.adapter = mAdapter
        // mList is the list the adapter holds, so the change is made in place and only the tapped
        // row is redrawn.
        mAdapter?.setOnItemClickListener { _, _, position ->
            mList[position].isChoose = !mList[position].isChoose
            mAdapter?.notifyItemChanged(position)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(typeRateList: TypeRateList) =
            TypeRateListFragment().apply {
                // The category goes in the arguments, so a page the system recreates has it too.
                arguments = Bundle().apply { putSerializable("typeRateList", typeRateList) }
            }
    }

    /**
     * Answers only the "getTypeRateListPids" string by posting the whole category with its current
     * flags, on the main thread; other strings, or a missing category, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getTypeRateListPids(message: String) {
        if (message == "getTypeRateListPids" && mTr != null) {
            EventBus.getDefault().post(mTr)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
