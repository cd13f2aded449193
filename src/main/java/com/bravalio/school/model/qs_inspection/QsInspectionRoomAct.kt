/*
 * Shows today's per-room check results for one dormitory area and floor, and lets the user mark a
 * whole room as returned. The area and floor come from the launching intent. requestData posts
 * them with the school id and today's date, then refills the shared list that the adapter draws.
 * Tapping a row opens QsInspectionStuAct for that room, and the row's button calls requestGq,
 * which reloads the list on success. onResume also reloads on every return after the first, so
 * changes made elsewhere appear here.
 */
package com.bravalio.school.model.qs_inspection

import android.os.Bundle
import android.view.View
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
import com.bravalio.school.databinding.ActQsInspectionRoomBinding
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
 * 描述：查寝-房间列表
 */
class QsInspectionRoomAct : XYDBaseActivity<ActQsInspectionRoomBinding>() {

    /**
     * Backs the adapter and is read by click position in both listeners, so it must stay in step
     * with the rows on screen.
     */
    private val list = mutableListOf<QsRoomCheckListBean.Check>()
    private var adapter: BaseQuickAdapter<QsRoomCheckListBean.Check, BaseViewHolder>? = null

    private var areaId: String = ""
    private var floorNum: String = ""
    /**
     * Lets the first onResume skip its reload, because initData already loads; without it the
     * first open would send two identical requests.
     */
    private var isFirstOpen: Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.act_qs_inspection_room
    }

    override fun initGetBundle() {
        super.initGetBundle()
        intent.extras?.apply {
            // Missing keys become empty strings, and those are posted as they are.
            areaId = getString("areaId", "")
            floorNum = getString("floor", "")
        }
    }

    override fun initData() {
        initTopBarQmui("查寝-房间")
        // This loading state is dismissed in requestData's onFinish.
        showLoading()
        requestData()
    }

    override fun initListener() {
        // Pull-to-refresh reloads the list, and requestData's onFinish ends the refresh animation.
        bindingView.smartLayout.setOnRefreshListener {
            requestData()
        }
    }

    override fun initAdapter() {
        super.initAdapter()

        adapter = object : BaseQuickAdapter<QsRoomCheckListBean.Check, BaseViewHolder>(
            R.layout.item_qs_inspection, list
        ) {
            override fun convert(helper: BaseViewHolder?, item: QsRoomCheckListBean.Check?) {

                helper?.let {
                    val ivIcon = it.getView<ImageView>(R.id.iv_icon)
                    // Every row loads the same bundled icon; the item's data does not change it.
                    Coil.imageLoader(ivIcon.context).enqueue(
                        ImageRequest.Builder(ivIcon.context)
                            .data(R.mipmap.ic_inspection_room3)
                            .target(ivIcon)
                            .build()
                    )
                    it.setText(R.id.tv_name, item?.typeName ?: "")
                    it.setText(R.id.tv_sum_count, "总人数：${item?.sumCount ?: "0"}人")
                    it.setText(R.id.tv_qj_count, "请假：${item?.qjCount ?: "0"}人")
                    it.setText(R.id.tv_gq_count, "已归寝：${item?.gqCount ?: "0"}人")

                    // Counts arrive as strings, and a null count is read as "0"; the number is
                    // parsed so the highlight colour can be chosen.
                    val lqCountInt = (item?.lqCount ?: "0").toInt()
                    // Only the number is coloured: main_orange when at least one student is not
                    // back (for example 2), otherwise common_color3.
                    it.setText(
                        R.id.tv_lq_count, SpannableStringUtils.getBuilder("未归寝：")
                            .append(lqCountInt.toString())
                            .setForegroundColor(
                                ContextCompat.getColor(
                                    mContext,
                                    if (lqCountInt > 0) R.color.main_orange
                                    else R.color.common_color3
                                )
                            )
                            .append("人")
                            .create()
                    )

                    it.getView<QMUIRoundButton>(R.id.btn_yjgq).setChangeAlphaWhenPress(true)
                }

                helper?.getView<QMUIProgressBar>(R.id.pb)?.apply {
                    // The bar spans from zero to the total and is filled with the returned count;
                    // for example, sumCount "40" and gqCount "38" fill 38 of 40.
                    maxValue = (item?.sumCount ?: "0").toInt()
                    setProgress((item?.gqCount ?: "0").toInt(), false)
                    // The label shows the server's rate text as given, not a value worked out from
                    // the bar.
                    setQMUIProgressBarTextGenerator { progressBar, value, maxValue ->
                        item?.rate ?: "0%"
                    }
                    // Strips "%" and compares the rest to 95: "96%" gives color_00cc99, "80%"
                    // gives main_orange, and a null rate counts as "0%".
                    setProgressColor(
                        if ((item?.rate ?: "0%").replace("%", "").toInt() >= 95) ContextCompat.getColor(
                            mContext, R.color.color_00cc99
                        )
                        else ContextCompat.getColor(mContext, R.color.main_orange)
                    )

                }

                // Registers the button so its taps reach onItemChildClickListener rather than
                // onItemClickListener.
                helper?.addOnClickListener(R.id.btn_yjgq)
            }
        }.apply {
            onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                    ActivityUtil.goForward(
                        me,
                        QsInspectionStuAct::class.java,
                        Bundle().apply {
                            // Uses the same keys this screen reads in initGetBundle, plus roomId.
                            putString("areaId", list[position].areaId)
                            putString("floor", list[position].floorNum)
                            putString("roomId", list[position].roomId)
                        },
                        false
                    )

                }
            }
            onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                    // A null roomId is sent as an empty string.
                    requestGq(list[position].roomId ?: "")

                }
            }
        }

        bindingView.rv.apply {
            layoutManager = LinearLayoutManager(me)
            // The label is needed because inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@QsInspectionRoomAct.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirstOpen) {
            isFirstOpen = false
        } else {
            // Reloads after coming back from another screen, such as the student list, so counts
            // match any changes made there.
            requestData()
        }
    }

    private fun requestData() {
        // Sends the fixed type "3" and today's date as yyyy-MM-dd in the device's time zone;
        // requestGq sends the same fields.
        RxHttp.postJson("check-read/qsRoomCheck/queryQsRoomCheckList")
            .add("type", "3")
            .add("schId", App.vm.dbUser?.schId ?: "")
            .add("checkDate", DateTime().toString("yyyy-MM-dd"))
            .add("areaId", areaId)
            .add("floorNum", floorNum)
            .toObservableResultResp<QsRoomCheckListBean>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<QsRoomCheckListBean>>() {

                override fun onSuccess(data: ResponseBean<QsRoomCheckListBean>) {
                    // Only resultCode 1 is treated as success; any other code shows the server
                    // message and leaves the current rows as they were.
                    if (data.resultCode == 1) {
                        // Clearing first makes a reload replace rows instead of adding to them; a
                        // null checkList leaves the list empty.
                        list.clear()
                        data.result?.checkList?.let {
                            list.addAll(it)
                        }

                        if (list.isEmpty()) {
                            adapter?.apply {
                                // With no rows, the data is cleared and the empty layout is
                                // inflated into the RecyclerView's parent.
                                setNewData(null)
                                setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                            }
                        } else {
                            // Passes the same list instance the adapter was built with.
                            adapter?.setNewData(list)
                        }

                    } else {
                        ToastUtil.error(data.message)
                    }
                }

                override fun onFinish() {
                    // Closes both the loading dialog and the pull-to-refresh indicator, whichever
                    // one started the request.
                    super.onFinish()
                    dismissLoading()
                    bindingView.smartLayout.finishRefresh()
                }

                override fun onFail(errMessage: String) {
                }
            })
    }

    private fun requestGq(roomId: String) {
        // The dialog stays up until this request's onFinish.
        showLoading("归寝中...")
        // Posts the same area, floor, type and date as the list request, plus the room and
        // userInOrOut "1".
        RxHttp.postJson("check-read/qsRoomCheck/qsRoomCheckBack")
            .add("type", "3")
            .add("schId", App.vm.dbUser?.schId ?: "")
            .add("checkDate", DateTime().toString("yyyy-MM-dd"))
            .add("userInOrOut", "1")
            .add("areaId", areaId)
            .add("floorNum", floorNum)
            .add("roomId", roomId)
            .toObservableResultResp<Any>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any>>() {

                override fun onSuccess(data: ResponseBean<Any>) {
                    if (data.resultCode == 1) {
                        ToastUtil.success(data.message)
                        // Reloads so the row's counts and rate show the new state; that request's
                        // own onFinish then runs as well.
                        requestData()
                    } else {
                        ToastUtil.error(data.message)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }

                override fun onFail(errMessage: String) {
                }
            })
    }

}
