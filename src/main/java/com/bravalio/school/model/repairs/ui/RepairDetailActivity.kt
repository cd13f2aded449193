/*
 * Shows one repair request in full, using the id, state and option that initGetBundle reads from
 * the intent extras. initData first sets the title, the action section and the bottom bar from
 * state and option. It then builds the photo grid and the flow-record list and sends the detail
 * request. When the response arrives, onSuccess fills the text views and feeds both adapters. The
 * fetched bean is state shared with onClick, so every button is inert until the request has
 * succeeded once.
 */
package com.bravalio.school.model.repairs.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.databinding.ActivityRepairDetailsBinding
import com.bravalio.school.model.repairs.adapter.RepairDetailImageAdapter
import com.bravalio.school.model.repairs.adapter.RepairFlowAdapter
import com.bravalio.school.model.repairs.bean.RepairDetailBean
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.LogUtil
import com.bravalio.school.util.MyTools
import com.bravalio.school.util.ObjectHelper
import com.bravalio.school.util.ViewUtils
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

/**
 *  报修详情
 */
class RepairDetailActivity : XYDBaseActivity<ActivityRepairDetailsBinding>(), View.OnClickListener {
    /**
     * 报修的id
     */
    private var bxId = ""

    /**
     * 传递过来的状态
     */
    private var state = 0

    /**
     * Null until the detail request succeeds; onClick returns early while it is null, and its id,
     * phone and duty list feed the screens it opens.
     */
    private var bean: RepairDetailBean? = null

    /**
     * 0 //待处理、1 ：已指派、2 //已完成
     */
    private var option = 0

    /**
     * 上传图片的adapter
     */
    private var adapter: RepairDetailImageAdapter? = null

    /**
     * 报修记录
     */
    private var repairFlowAdapter: RepairFlowAdapter? = null

    /**
     * When there are no extras, the defaults stay in place: state 0, an empty id and option 0, so
     * the request is sent with an empty id.
     */
    override fun initGetBundle() {
        super.initGetBundle()
        val bundle = intent.extras
        if (bundle != null) {
            state = bundle.getInt("repair_state", 0)
            bxId = bundle.getString("repairsId", "")
            option = bundle.getInt("repair_option", 0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_repair_details
    }

    override fun initData() {
        // States 0 and 1 show the in-progress title and the handling section; any other value, for
        // example 2, shows the completed title and the comment button instead.
        when (state) {
            0, 1 -> {
                initTopView("处理中")
                ViewUtils.visible(bindingView.llDealWith)
                ViewUtils.gone(bindingView.tvComment)
            }
            else -> {
                initTopView("已完成")
                ViewUtils.visible(bindingView.tvComment)
                ViewUtils.gone(bindingView.llDealWith)
            }
        }
        // The bottom bar is shown only when option equals RepairHomeFragment.REPAIR_RECEIVED (2),
        // and onSuccess hides it again if the response carries an appraisal.
        if (option == RepairHomeFragment.REPAIR_RECEIVED) {
            //报修老师的底部布局
            ViewUtils.visible(bindingView.rlBottom)
        } else {
            //处理老师的底部布局
            ViewUtils.gone(bindingView.rlBottom)
        }

        // Both adapters are created before requestData, so that onSuccess has lists to add its
        // data to.
        initCreateAdapter()
        initBottomAdapter()
        requestData()
    }

    override fun initListener() {
        bindingView.tvComment.setOnClickListener(this)
        bindingView.tvTurn.setOnClickListener(this)
        bindingView.tvComplete.setOnClickListener(this)
        bindingView.ivCall.setOnClickListener(this)
    }

    /**
     * Every branch reads bean, which is set only after the detail response arrives; until then a
     * tap does nothing.
     */
    override fun onClick(view: View) {
        if (bean == null) return
        when (view.id) {
            R.id.tv_turn -> {
                //转给其他人
                val bundle = Bundle()
                bundle.putString("repairsId", bean!!.id)
                // Transfer and complete both pass the first duty entry's id, or an empty string
                // when there is no such entry.
                bundle.putString(
                    "repair_duty_id",
                    bean!!.listDuty?.firstOrNull()?.id ?: ""
                )
                ActivityUtil.goForward(me, RepairTurnActivity::class.java, bundle, false)
            }
            R.id.tv_complete -> {
                //完成处理
                val bundle = Bundle()
                bundle.putString("repairsId", bean!!.id)
                bundle.putString(
                    "repair_duty_id",
                    bean!!.listDuty?.firstOrNull()?.id ?: ""
                )
                ActivityUtil.goForward(me, RepairCompleteActivity::class.java, bundle, false)
            }
            R.id.tv_comment -> {
                //评价
                val bundle = Bundle()
                bundle.putString("repairsId", bean!!.id)
                ActivityUtil.goForward(me, RepairCommentActivity::class.java, bundle, false)
            }
            R.id.iv_call -> {
                // The phone string from the response is passed on unchanged to the dialling
                // helper.
                MyTools.callPhone(me, bean!!.phone)
            }
        }
    }

    /**
     * 初始化上传图片的adapter
     */
    private fun initCreateAdapter() {
        // The 10 dp value is the spacing the adapter uses between grid cells.
        adapter = RepairDetailImageAdapter(me, ViewUtils.dp2px(me, 10))
        val layoutManager = GridLayoutManager(me, 3)
        // The adapter's span count must match the three columns of the GridLayoutManager, because
        // the adapter supplies both the item decoration and the spanSizeLookup attached below.
        adapter!!.setSpanCount(3)
        bindingView.rvCreate.addItemDecoration(adapter!!.itemDecorationManager)
        layoutManager.spanSizeLookup = adapter!!.spanSizeLookup
        bindingView.rvCreate.layoutManager = layoutManager
        bindingView.rvCreate.adapter = adapter
    }

    /**
     * 报修记录
     */
    private fun initBottomAdapter() {
        repairFlowAdapter = RepairFlowAdapter(me)
        bindingView.rvFlow.layoutManager = LinearLayoutManager(me)
        bindingView.rvFlow.isNestedScrollingEnabled = false
        bindingView.rvFlow.adapter = repairFlowAdapter
    }

    private fun requestData() {
        // Posts only the repair id; lifeOnMain delivers results on the main thread and ends the
        // subscription with this activity's lifecycle, so the callbacks below can touch views
        // directly.
        RxHttp.postJson(BaseAppServerUrl.getAppServerUrl() + "repairs/queryRepairsDetail")
            .add("id", bxId)
            .toObservableResultResp<RepairDetailBean?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<RepairDetailBean?>>() {
                override fun onSuccess(data: ResponseBean<RepairDetailBean?>) {
                    bean = data.result
                    LogUtil.d(TAG, "解析数据 === $bean")
                    val formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                    // createDate is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and shown in two
                    // parts: the day as "yyyy.MM.dd" and the time as "HH:mm".
                    val time = DateTime.parse(bean?.createDate ?: "", formatter)
                    bindingView.tvTimeDay.text = time.toString("yyyy.MM.dd")
                    bindingView.tvTimeHour.text = time.toString("HH:mm")
                    bindingView.tvUser.text = bean?.userName ?: ""
                    bindingView.tvClass.text = bean?.className ?: ""
                    bindingView.tvAddr.text = bean?.addr ?: ""
                    bindingView.tvType.text = bean?.repairsType ?: ""
                    bindingView.tvDetailContent.text = bean?.remark ?: ""
                    if (!TextUtils.isEmpty(bean?.images)) {
                        // Images arrive as one comma-separated string; dropLastWhile removes only
                        // trailing empty pieces, so "a.jpg,b.jpg," gives two entries, while an
                        // empty piece in the middle, as in "a.jpg,,b.jpg", is kept.
                        val images = bean?.images?.split(",".toRegex())
                            ?.dropLastWhile { it.isEmpty() }
                            ?.toTypedArray()
                        adapter?.addDatas(images?.toList())
                    }
                    //报修教师的底部
                    if (ObjectHelper.isNotEmpty(bean?.appraise)) {
                        ViewUtils.gone(bindingView.rlBottom)
                        repairFlowAdapter?.addItemData(bean?.appraise)
                    }

                    //列表大于0
                    if (ObjectHelper.isNotEmpty(bean?.listDuty) && (bean?.listDuty?.size
                            ?: 0) > 0
                    ) {
                        // The flag passed with the duty list is true exactly when an appraisal
                        // entry was added above it, so the adapter knows whether the duty entries
                        // end the list.
                        if (ObjectHelper.isNotEmpty(bean?.appraise)) {
                            //不用隐藏最后一个的圆点
                            repairFlowAdapter?.addListDatas(bean?.listDuty, true)
                        } else {
                            //隐藏最后一个的圆点
                            repairFlowAdapter?.addListDatas(bean?.listDuty, false)
                        }
                    }
                }

                override fun onFail(errMessage: String) {

                }
            })
    }
}
