/*
 * Lists today's dormitory-check summary per floor for one area, and lets the user open a floor's
 * rooms or mark a whole floor as returned. The areaId taken from the intent extras is sent with
 * both requests. requestData refills the shared list that the adapter renders and is run from
 * initData, pull-to-refresh and every onResume after the first. requestGq posts the floor-wide
 * return and, on success, runs requestData again so the counts update.
 */
package com.bravalio.school.model.qs_inspection

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.App
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.databinding.ActQsInspectionFloorBinding
import com.bravalio.school.model.qs_inspection.bean.QsRoomCheckListBean
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.SpannableStringUtils
import com.bravalio.school.util.ToastUtil
import androidx.core.content.ContextCompat
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.joda.time.DateTime
import rxhttp.RxHttp

class QsInspectionFloorAct: XYDBaseActivity<ActQsInspectionFloorBinding>() {


    /**
     * Stays empty if the intent carries no areaId; an empty value is still posted as the areaId
     * parameter.
     */
    private var areaId = ""
    /**
     * Shared by the adapter and both click listeners, which index it by adapter position, so its
     * contents must match what the adapter shows.
     */
    private val list = ArrayList<QsRoomCheckListBean.Check>()
    private var adapter: BaseQuickAdapter<QsRoomCheckListBean.Check, BaseViewHolder>? = null
    /**
     * Lets the first onResume skip reloading, since initData has already started a request; later
     * resumes, such as returning from the room screen, reload.
     */
    private var isFirstOpen = true

    override fun initGetBundle() {
        super.initGetBundle()
        // A missing extras bundle or a missing key both end up as an empty string.
        areaId = intent.extras?.getString("areaId", "")?:""
    }

    override fun getLayoutId(): Int {
        return R.layout.act_qs_inspection_floor
    }

    override fun initData() {
        initTopBarQmui("查寝-楼层")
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
        adapter = object : BaseQuickAdapter<QsRoomCheckListBean.Check, BaseViewHolder>(R.layout.item_qs_inspection, list) {
            override fun convert(helper: BaseViewHolder?, item: QsRoomCheckListBean.Check?) {
                helper?.apply {
                    val icon = getView<ImageView>(R.id.iv_icon)
                    Coil.imageLoader(icon.context).enqueue(ImageRequest.Builder(icon.context).data(R.mipmap.ic_inspection_room2).target(icon).build())
                    setText(R.id.tv_name, item?.typeName?:"")
                    setText(R.id.tv_sum_count, "总人数：${item?.sumCount?:"0"}人")
                    setText(R.id.tv_qj_count, "请假：${item?.qjCount?:"0"}人")
                    setText(R.id.tv_gq_count, "已归寝：${item?.gqCount?:"0"}人")
                    // The not-returned count picks the colour: "3" parses to 3 and is drawn in
                    // main_orange, while "0" or a null field uses common_color3.
                    val lqCount = Integer.parseInt(item?.lqCount?:"0")
                    setText(R.id.tv_lq_count, SpannableStringUtils.getBuilder("未归寝：")
                        .append(lqCount.toString())
                        .setForegroundColor(ContextCompat.getColor(mContext, if (lqCount > 0) R.color.main_orange else R.color.common_color3))
                        .append("人")
                        .create())
                    getView<QMUIRoundButton>(R.id.btn_yjgq).setChangeAlphaWhenPress(true)
                }
                helper?.getView<QMUIProgressBar?>(R.id.pb)?.apply {
                    // The bar's maximum is the total and its progress is the returned count, e.g.
                    // sumCount "40" and gqCount "38" fill 38 of 40. The text shown is the server's
                    // rate string, not a value computed from these two.
                    setMaxValue(Integer.parseInt(item?.sumCount?:"0"))
                    setProgress(Integer.parseInt(item?.gqCount?:"0"), false)
                    setQMUIProgressBarTextGenerator { _, _, _ ->
                        item?.rate?:"0%"
                    }
                    // The '%' is stripped before parsing, so "96%" gives 96 and colour_00cc99,
                    // "94%" gives orange, and a missing rate counts as 0.
                    setProgressColor(if (Integer.parseInt((item?.rate?:"0%").replace("%", "")) >= 95) ContextCompat.getColor(mContext, R.color.color_00cc99) else ContextCompat.getColor(mContext, R.color.main_orange))
                }
                // Registers the button so its taps go to setOnItemChildClickListener rather than
                // the row's item click.
                helper?.addOnClickListener(R.id.btn_yjgq)
            }
        }.apply {
            // item点击逻辑
            setOnItemClickListener { adapter, view, position ->
                val bundle = Bundle()
                // Each row carries its own areaId and floorNum, and both are passed to
                // QsInspectionRoomAct.
                bundle.putString("areaId", list[position].areaId)
                bundle.putString("floor", list[position].floorNum)
                ActivityUtil.goForward(me, QsInspectionRoomAct::class.java, bundle, false)
            }
            // item子view点击逻辑
            setOnItemChildClickListener { adapter, view, position ->
                requestGq(list[position].floorNum?:"")
            }
        }
        bindingView.rv.setLayoutManager(LinearLayoutManager(me))
        bindingView.rv.setAdapter(adapter)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared on the first resume, so every later resume reloads.
        if (isFirstOpen) {
            isFirstOpen = false
        } else {
            requestData()
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun requestData() {
        // Fetches the list for the device's current date, formatted as yyyy-MM-dd.
        RxHttp.postJson("check-read/qsRoomCheck/queryQsRoomCheckList")
            .add("type", "2")
            .add("schId", App.vm.dbUser?.schId?:"")
            .add("checkDate", DateTime().toString("yyyy-MM-dd"))
            .add("areaId", areaId)
            .toObservableResultResp<QsRoomCheckListBean>(typeOf<QsRoomCheckListBean?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<QsRoomCheckListBean>>() {
                override fun onSuccess(data: ResponseBean<QsRoomCheckListBean>) {
                    when (data.resultCode) {
                        1 -> {
                            list.clear()
                            // A null result or checkList is treated as an empty list.
                            list.addAll(data.result?.checkList?: mutableListOf())
                            if (list.isEmpty()) {
                                adapter?.apply {
                                    // When the list is empty, the adapter is cleared and an empty
                                    // view is attached to the RecyclerView's parent.
                                    setNewData(null)
                                    setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                                }
                            } else {
                                // Hands the adapter the same list instance that the click
                                // listeners read.
                                adapter?.setNewData(list)
                            }
                        }
                        else -> ToastUtil.error(data.message)
                    }
                }

                // Clears both the loading dialog from initData and the pull-to-refresh indicator,
                // since requestData serves both paths.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                    bindingView.smartLayout.finishRefresh()
                }

                override fun onFail(errMessage: String) {
                }
            })
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun requestGq(floor: String) {
        // This loading dialog is dismissed in onFinish. The requestData run that follows a success
        // shows no dialog of its own.
        showLoading("归寝中...")
        RxHttp.postJson("check-read/qsRoomCheck/qsRoomCheckBack")
            .add("type", "2")
            .add("schId", App.vm.dbUser?.schId?:"")
            .add("checkDate", DateTime().toString("yyyy-MM-dd"))
            .add("userInOrOut", "1")
            .add("areaId", areaId)
            .add("floorNum", floor)
            .toObservableResultResp<Any>(typeOf<Any?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any>>() {
                override fun onSuccess(data: ResponseBean<Any>) {
                    when (data.resultCode) {
                        1 -> {
                            ToastUtil.success(data.message)
                            // Reloads so that the floor's returned and not-returned counts show
                            // the change.
                            requestData()
                        }
                        else -> ToastUtil.error(data.message)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Only the dialog needs clearing here; a refresh indicator is not started by
                    // this request.
                    dismissLoading()
                }

                override fun onFail(errMessage: String) {
                }
            })
    }
}
