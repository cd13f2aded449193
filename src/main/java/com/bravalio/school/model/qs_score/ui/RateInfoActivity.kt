/*
 * Shows the detail of one dormitory score record and lets the user delete it. The record arrives
 * as a JSON "data" extra and is parsed into beanData, whose roomId and createDate drive the detail
 * request, so parsing must come before requestData. The request fills two shared lists: a
 * three-column grid of students and a numbered list of score items, each backed by mStuList and
 * mList through its own adapter. ViewTipModule switches between the fail and success views and
 * retries through requestData. Deleting first asks for confirmation, then sends the joined student
 * ids from beanData. On success it posts a refresh event key and closes the screen.
 */
package com.bravalio.school.model.qs_score.ui

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.App
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.databinding.ActivityTypeRateInfoBinding
import com.bravalio.school.model.qs_score.bean.QsRateHomeList
import com.bravalio.school.model.qs_score.bean.RateInfo
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.SpannableStringUtils
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewTipModule
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

/**
 * 项目评分详情 查看
 */
class RateInfoActivity : XYDBaseActivity<ActivityTypeRateInfoBinding>() {

    /**
     * Stays null when the extra is missing or empty; the request then sends empty strings for
     * roomId and projectDate.
     */
    private var beanData: QsRateHomeList? = null
    /**
     * Its retry callback, set in initData, calls requestData again.
     */
    private var mViewTipModule: ViewTipModule? = null
    private var mAdapter: BaseQuickAdapter<RateInfo.ScoresBean, BaseViewHolder>? = null
    private var mStuAdapter: BaseQuickAdapter<RateInfo.StuListBean, BaseViewHolder>? = null
    /**
     * These lists are handed to the adapters at construction, and requestData appends into them.
     */
    private val mStuList = mutableListOf<RateInfo.StuListBean>()
    private val mList = mutableListOf<RateInfo.ScoresBean>()

    override fun initGetBundle() {
        super.initGetBundle()
        val extras = intent.extras
        if (extras != null) {
            // getString with a default returns "" when the key is absent, which the non-null
            // assertion relies on.
            val data = extras.getString("data", "")!!
            if (data.isNotEmpty()) {
                beanData = JsonUtil.toBean(data, QsRateHomeList::class.java)
            }
        }
    }

    override fun initData() {
        getTopBarQmui("评分详情", true)
            .addRightTextButton("删除", R.id.header_right_btn)
            .apply {
                // Inside apply the receiver is the button returned by addRightTextButton;
                // deleteData runs only when the user picks "确定".
                setOnClickListener {
                    QMUIDialog.MessageDialogBuilder(me)
                        .setTitle("提示")
                        .setMessage("是否删除该寝室评分记录？")
                        .addAction("取消") { dialog, index -> dialog?.dismiss() }
                        .addAction("确定") { dialog, index ->
                            dialog?.dismiss()
                            deleteData()
                        }.show()
                }
            }
        bindingView.tvQsNum.text = "寝室${beanData?.roomName}"
        // Created before the first request so that showSuccessState and showFailState have a view
        // to switch.
        mViewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout) {
            requestData()
        }
        requestData()
    }

    override fun initAdapter() {
        super.initAdapter()
        // Read-only student cell: the selection icon is hidden, and grade and class names are
        // joined with no separator.
        mStuAdapter = object : BaseQuickAdapter<RateInfo.StuListBean, BaseViewHolder>(R.layout.rv_item_qs_type_rate_stu, mStuList) {
            override fun convert(helper: BaseViewHolder?, item: RateInfo.StuListBean?) {
                helper?.setVisible(R.id.iv_choose, false)
                helper?.setText(R.id.tv_name, item?.stuName ?: "")
                helper?.setText(R.id.tv_class_name, "${item?.gradeName}${item?.clazzName}")
            }
        }
        bindingView.rvStu.layoutManager = GridLayoutManager(me, 3)
        bindingView.rvStu.setHasFixedSize(true)
        bindingView.rvStu.adapter = mStuAdapter
        mAdapter = object : BaseQuickAdapter<RateInfo.ScoresBean, BaseViewHolder>(R.layout.rv_item_qs_type_rate_info, mList) {
            override fun convert(helper: BaseViewHolder?, item: RateInfo.ScoresBean?) {
                helper?.setVisible(R.id.iv_choose, false)
                // Rows are numbered from 1, so adapter position 0 shows "1".
                helper?.setText(R.id.tv_position, "${helper.adapterPosition + 1}")
                helper?.setText(R.id.tv_content, item?.content ?: "")
                // Scores are strings, so a value that already has a minus sign is shown as is and
                // others get a plus. For example "-2" stays "-2", "5" becomes "+5" and a null
                // score shows "+0".
                val scoreStr = if (item?.score?.contains("-") == true) {
                    item.score ?: "0"
                } else {
                    "+${item?.score ?: "0"}"
                }
                // Label and unit are drawn in common_color2 and the score in main_orange, all
                // bold.
                val str = SpannableStringUtils.getBuilder("评分分数:   ").setForegroundColor(ContextCompat.getColor(me, R.color.common_color2)).setBold()
                    .append(scoreStr).setForegroundColor(ContextCompat.getColor(me, R.color.main_orange)).setBold()
                    .append("  分").setForegroundColor(ContextCompat.getColor(me, R.color.common_color2)).setBold()
                    .create()
                helper?.setText(R.id.tv_rate, str)
            }
        }
        bindingView.rvCheck.setHasFixedSize(true)
        bindingView.rvCheck.layoutManager = LinearLayoutManager(me)
        bindingView.rvCheck.adapter = mAdapter
    }

    private fun requestData() {
        // lifeOnMain binds the subscription to this activity's lifecycle and delivers callbacks on
        // the main thread.
        RxHttp.postJson("room/queryStuentScoreByRoomId2")
            .add("roomId", beanData?.roomId ?: "")
            .add("projectDate", beanData?.createDate ?: "")
            .toObservableResultResp<RateInfo>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<RateInfo>>() {
                override fun onSuccess(data: ResponseBean<RateInfo>) {
                    // Only resultCode 1 counts as success; any other code shows the fail view even
                    // if a result is present.
                    if (data.resultCode == 1) {
                        // A null list from the server is skipped, and the existing list contents
                        // are kept.
                        data.result?.stuList?.let {
                            mStuList.addAll(it)
                        }
                        data.result?.scores?.let {
                            mList.addAll(it)
                        }
                        bindingView.tvTime.text = data.result?.createTime ?: ""
                        mStuAdapter?.setNewData(mStuList)
                        mAdapter?.setNewData(mList)
                        mViewTipModule?.showSuccessState()
                    } else {
                        mViewTipModule?.showFailState()
                    }
                }

                override fun onFail(errMessage: String) {
                    mViewTipModule?.showFailState()
                }
            })
    }

    fun deleteData() {
        showLoading()
        // Ids are joined as "3,7," and the trailing comma is dropped, giving "3,7"; with no
        // students the string stays "" and the request is still sent.
        var ids = ""
        beanData?.stuList?.forEach {
            ids += "${it.id},"
        }
        Logger.d("拼接要删除的id:$ids")
        if (ids.endsWith(",")) {
            ids = ids.dropLast(1)
        }
        Logger.d("要删除的id:$ids")
        RxHttp.postJson("room/deleteStuProjectScoreById")
            .add("id", ids)
            .toObservableResultResp<Any>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any>>() {
                override fun onSuccess(data: ResponseBean<Any>) {
                    dismissLoading()
                    if (data.resultCode == 1) {
                        //刷新评分页面
                        App.vm.postEventKey("refreshActionQsRateActivity")
                        // Falls back to a default message when the server sends none, then closes
                        // the screen.
                        ToastUtil.success(data.message ?: "删除成功")
                        finish()
                    } else {
                        ToastUtil.error(data.message)
                    }
                }

                override fun onFail(errMessage: String) {
                    // The loading dialog is dismissed on both the success and failure paths.
                    dismissLoading()
                    ToastUtil.error(errMessage)
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_type_rate_info
    }

    override fun initListener() {
    }


}
