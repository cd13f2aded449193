/*
 * Shows today's dorm-check counts per area for the user's school, and lets the user mark a whole
 * area as returned. initData shows a loading indicator and calls requestData. Pull-to-refresh,
 * every resume after the first, and a successful bulk return all call requestData again. It
 * refills the shared list and hands it to the adapter. Tapping a row opens QsInspectionFloorAct
 * with that row's areaId, and tapping the row's btn_yjgq button sends requestGq for that area.
 */
package com.bravalio.school.model.qs_inspection

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.App
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.databinding.ActQsInspectionAreaBinding
import com.bravalio.school.model.qs_inspection.bean.QsRoomCheckListBean
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.SpannableStringUtils
import com.bravalio.school.util.ToastUtil
import org.joda.time.DateTime
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

/**
 * 寝室巡查-区域
 */
class QsInspectionAreaAct : XYDBaseActivity<ActQsInspectionAreaBinding>() {

    /**
     * Backing data shared by the adapter and both click listeners. requestData clears and refills
     * it, so a clicked position indexes into the latest response.
     */
    private val list = mutableListOf<QsRoomCheckListBean.Check>()
    private var adapter: BaseQuickAdapter<QsRoomCheckListBean.Check, BaseViewHolder>? = null

    override fun getLayoutId() = R.layout.act_qs_inspection_area

    /**
     * Lets onResume skip the resume that follows creation, because initData has already started
     * the first request.
     */
    private var isFirstOpen = true

    override fun initData() {
        initTopBarQmui("查寝-区域")
        showLoading()
        requestData()
    }

    override fun initListener() {
        bindingView.smartLayout.setOnRefreshListener {
            requestData()
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        adapter =
            object : BaseQuickAdapter<QsRoomCheckListBean.Check, BaseViewHolder>(
                R.layout.item_qs_inspection, list
            ) {
                // Binds one area row. Missing fields fall back to "0" or empty text, so every
                // label still shows a value.
                override fun convert(helper: BaseViewHolder?, item: QsRoomCheckListBean.Check?) {

                    helper?.let {
                        val ivIcon = helper.getView<ImageView>(R.id.iv_icon)
                        Coil.imageLoader(ivIcon.context).enqueue(
                            ImageRequest.Builder(ivIcon.context)
                                .data(R.mipmap.ic_inspection_room)
                                .target(ivIcon)
                                .build()
                        )
                        helper.setText(R.id.tv_name, item?.typeName ?: "")
                        helper.setText(R.id.tv_sum_count, "总人数：${item?.sumCount ?: "0"}人")
                        helper.setText(R.id.tv_qj_count, "请假：${item?.qjCount ?: "0"}人")
                        helper.setText(R.id.tv_gq_count, "已归寝：${item?.gqCount ?: "0"}人")

                        // The not-returned number is orange only when above zero. For example,
                        // lqCount 3 shows orange and 0 shows common_color3.
                        val lqCount = item?.lqCount?.toInt() ?: 0
                        helper.setText(
                            R.id.tv_lq_count, SpannableStringUtils.getBuilder("未归寝：")
                                .append(lqCount.toString()).setForegroundColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        if (lqCount > 0) R.color.main_orange else R.color.common_color3
                                    )
                                ).append("人").create()
                        )
                        helper.getView<QMUIRoundButton>(R.id.btn_yjgq).setChangeAlphaWhenPress(true)
                    }
                    // The bar's maximum is the total and its progress is the returned count, so
                    // sumCount "40" with gqCount "38" fills 38 of 40. The label is the server's
                    // rate string rather than a computed percentage.
                    helper?.getView<QMUIProgressBar>(R.id.pb)?.let {
                        it.maxValue = (item?.sumCount ?: "0").toInt()
                        it.setProgress((item?.gqCount ?: "0").toInt(), false)
                        it.setQMUIProgressBarTextGenerator { _, _, _ ->
                            item?.rate ?: "0%"
                        }
                        // The rate is parsed as an integer after its percent sign is removed. For
                        // example, "96%" becomes 96 and turns the bar green (color_00cc99), while
                        // "80%" keeps it orange.
                        it.setProgressColor(
                            if ((item?.rate ?: "0%").replace("%", "")
                                    .toInt() >= 95
                            ) ContextCompat.getColor(
                                mContext, R.color.color_00cc99
                            ) else ContextCompat.getColor(
                                mContext, R.color.main_orange
                            )
                        )

                    }
                    // Registering btn_yjgq as a child-click view sends its taps to
                    // setOnItemChildClickListener instead of the row click listener.
                    helper?.addOnClickListener(R.id.btn_yjgq)
                }
            }

        // A row tap passes that area's id to the floor screen, which drills down one level.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("areaId", list[position].areaId)
            ActivityUtil.goForward(me, QsInspectionFloorAct::class.java, bundle, false)
        }

        // A null areaId is sent as an empty string.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            requestGq(list[position].areaId ?: "")
        }

        bindingView.rv.apply {
            layoutManager = LinearLayoutManager(me)
            adapter = this@QsInspectionAreaAct.adapter
        }

    }

    override fun onResume() {
        super.onResume()
        // The first load happens in initData; later resumes refresh the list
        if (isFirstOpen){
            isFirstOpen = false
        }else{
            requestData()
        }
    }

    /**
     * Loads the area list for the device's current date in yyyy-MM-dd form, with type 1 and the
     * logged-in user's school id. lifeOnMain ties the subscription to this activity and delivers
     * results on the main thread.
     */
    private fun requestData() {
        RxHttp.postJson("check-read/qsRoomCheck/queryQsRoomCheckList").add("type", "1")
            .add("schId", App.vm.dbUser?.schId ?: "")
            .add("checkDate", DateTime().toString("yyyy-MM-dd"))
            .toObservableResultResp<QsRoomCheckListBean>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<QsRoomCheckListBean>>() {

                override fun onSuccess(data: ResponseBean<QsRoomCheckListBean>) {
                    // Only resultCode 1 replaces the list. Any other code shows the server message
                    // and keeps the previous rows.
                    if (data.resultCode == 1) {
                        list.clear()
                        list.addAll(data.result?.checkList ?: mutableListOf())

                        // With an empty result, the adapter gets no data and shows view_empty,
                        // attached through the RecyclerView's parent.
                        if (list.isEmpty()) {
                            adapter?.setNewData(null)
                            adapter?.setEmptyView(
                                R.layout.view_empty,
                                bindingView.rv.parent as ViewGroup
                            )
                        } else {
                            adapter?.setNewData(list)
                        }
                    } else {
                        ToastUtil.error(data.message)
                    }
                }

                override fun onFail(errMessage: String) {

                }

                // Stops both the loading dialog and the refresh animation, so the same method can
                // serve the first load and a pull-to-refresh.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                    bindingView.smartLayout.finishRefresh()
                }
            })
    }

    /**
     * Posts a bulk return for one area, using the same date, type and school as requestData plus
     * userInOrOut 1. A success reloads the list so the counts reflect the change.
     */
    private fun requestGq(areaId: String) {
        showLoading("归寝中...")
        RxHttp.postJson("check-read/qsRoomCheck/qsRoomCheckBack").add("type", "1")
            .add("schId", App.vm.dbUser?.schId ?: "")
            .add("checkDate", DateTime().toString("yyyy-MM-dd"))
            .add("userInOrOut", "1")
            .add("areaId", areaId)
            .toObservableResultResp<Any>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any>>() {
                override fun onSuccess(data: ResponseBean<Any>) {
                    if (data.resultCode == 1) {
                        ToastUtil.success(data.message)
                        // Reloading here is how the row's returned count, rate and color update
                        // after the bulk action.
                        requestData()
                    } else {
                        ToastUtil.error(data.message)
                    }
                }

                override fun onFail(errMessage: String) {

                }

                // Hides the "归寝中..." dialog opened at the start of requestGq.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }


}
