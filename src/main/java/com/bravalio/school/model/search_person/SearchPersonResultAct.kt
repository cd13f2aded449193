/*
 * Shows the people matched by a face search: the query photo path and a JSON list of matches
 * arrive as intent extras, and the matches are shown in a list sorted by similarity. initData
 * parses the extras into the shared list field, fills the header and calls requestData.
 * requestData sorts that list and passes it to the adapter built in initAdapter. Taps on a row
 * read from the same list by position, so the list and the adapter's data must stay the same
 * object in the same order.
 */
package com.bravalio.school.model.search_person

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.bravalio.school.R
import com.bravalio.school.base.SinglePhotoViewActivity
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.databinding.ActSearchPersonResultBinding
import com.bravalio.school.model.behavior.BehaviorRecordAct
import com.bravalio.school.model.search_person.bean.SearchPersonResultBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.widget.SpaceItemDecoration

import java.io.File

class SearchPersonResultAct : XYDBaseActivity<ActSearchPersonResultBinding>() {

    /**
     * Null until initAdapter runs, and requestData calls it through ?., so if requestData ran
     * first nothing would be shown.
     */
    private var adapter: BaseQuickAdapter<SearchPersonResultBean, BaseViewHolder>? = null
    /**
     * Null when the "face" extra is absent, and then neither the header image nor the full-screen
     * preview gets a path.
     */
    private var photoFile: File? = null
    private var list: MutableList<SearchPersonResultBean> = ArrayList()

    override fun getLayoutId(): Int
        = R.layout.act_search_person_result

    override fun initData() {
        initTopBarQmui("搜索结果")
        val extras = intent.extras
        if (null != extras) {
            photoFile = extras.getString("face")?.let { File(it) }
            val data = extras.getString("data", "")
            Logger.d(data)
            // An absent "data" extra yields "", which leaves the empty list in place; any
            // non-empty JSON replaces the field with a new list instance.
            if (data!!.length > 0)
                list = JsonUtil.jsonToList(data, Array<SearchPersonResultBean>::class.java)
        }
        bindingView.ivIc.load(photoFile)
        // Counts every parsed entry; for example three entries give "搜索出3个相似人脸", and an absent
        // extra gives 0.
        bindingView.tvTip.text = "搜索出" + list.size + "个相似人脸"
        requestData()
    }

    override fun initListener() {
        bindingView.ivIc.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("imageUrl", photoFile?.absolutePath)
            ActivityUtil.goForward(me, SinglePhotoViewActivity::class.java, bundle, false)
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        adapter =
            object : BaseQuickAdapter<SearchPersonResultBean, BaseViewHolder>(
                R.layout.item_search_person_result,
                list
            ) {
                override fun convert(helper: BaseViewHolder?, item: SearchPersonResultBean?) {
                    helper?.getView<QMUIRadiusImageView>(R.id.iv_icon)?.load(item?.imageUrl)
                    helper?.setText(R.id.tv_name, "姓名：${item?.stuName}")
                    helper?.setText(R.id.tv_clazz, "班级：${item?.grade}")

                    // similarity is text: a value that doesn't parse counts as 0 for choosing the
                    // colour but is still shown as written, so "92.5" shows green "92.5%", "85"
                    // shows orange "85%", "abc" shows orange "abc%", and null or "" shows orange
                    // "0%".
                    if (!item?.similarity.isNullOrEmpty()) {
                        val fraction = item?.similarity?.toFloatOrNull() ?: 0f
                        val similarity = item?.similarity ?: "0"
                        if (fraction >= 90) {
                            helper?.setTextColor(
                                R.id.tv_similarity,
                                ContextCompat.getColor(mContext, R.color.color_00cc99)
                            )
                            helper?.setText(R.id.tv_similarity, "$similarity%")
                        } else {
                            helper?.setTextColor(
                                R.id.tv_similarity,
                                ContextCompat.getColor(mContext, R.color.color_ffa146)
                            )
                            helper?.setText(R.id.tv_similarity, "$similarity%")
                        }
                    } else {
                        helper?.setTextColor(
                            R.id.tv_similarity,
                            ContextCompat.getColor(mContext, R.color.color_ffa146)
                        )
                        helper?.setText(R.id.tv_similarity, "0%")
                    }

                    // onItemChildClick only receives taps on child views registered here.
                    helper?.addOnClickListener(R.id.ll_behavior, R.id.ll_share, R.id.iv_icon)
                }
            }
        adapter?.onItemChildClickListener =
            object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                    when (view?.id) {
                        R.id.ll_behavior -> {
                            val bundle = Bundle()
                            bundle.putString("type", "face")
                            // position indexes the list field, which matches the rows because
                            // requestData hands this same list to the adapter.
                            bundle.putString("personUuid", list[position]?.personUuid)
                            bundle.putString("stuId", list[position]?.stuId)
                            ActivityUtil.goForward(me, BehaviorRecordAct::class.java, bundle, false)
                        }
                        R.id.ll_share -> {
                            // trimMargin strips the spaces and the "|" from the second line, so
                            // the shared text is exactly two lines, "姓名：…" and "班级：…".
                            wxShareTxt(
                                ("姓名：${list[position]?.stuName}" +
                                        "\n                            |班级：${list[position]?.grade}").trimMargin()
                            )
                        }
                        R.id.iv_icon -> {
                            val bundle = Bundle()
                            bundle.putString("imageUrl", list[position]?.imageUrl)
                            ActivityUtil.goForward(me, SinglePhotoViewActivity::class.java, bundle, false)
                        }
                    }
                }
            }

        val rv = bindingView.rv
        rv.layoutManager = LinearLayoutManager(me)
        rv.addItemDecoration(SpaceItemDecoration(0, QMUIDisplayHelper.dpToPx(10), 0, 0))
        rv.adapter = adapter
    }

    private fun requestData() {
        if (list.size > 0) {
            if (list.size > 1)
                // Sorts in place, highest first, and values that don't parse count as 0, so "80",
                // "95", "x" end up in the order 95, 80, x.
                list.sortByDescending { it.similarity?.toFloatOrNull() ?: 0f }
            adapter?.setNewData(list)
        } else {
            // With no matches the adapter data is cleared and the no-face layout is shown as its
            // empty view, inflated against the RecyclerView's parent.
            adapter?.setNewData(null)
            adapter?.setEmptyView(R.layout.empty_view_no_face, bindingView.rv.parent as ViewGroup)
        }
    }


}
