/*
 * Shows the dormitory rating list for one chosen day and reloads it from the server when the day
 * changes, when the user pulls to refresh, or when an app-wide event asks for it. The chosen day
 * is kept in beginDate as yyyy-MM-dd, and initData must set it before initPicker, which takes the
 * picker range and initial selection from it. Every reload goes through the refresh layout, whose
 * listener calls requestData, and the response replaces mList, the same list the adapter holds.
 * Tapping a row opens RateInfoActivity with that row as JSON.
 */
package com.bravalio.school.model.qs_score.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.App
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.databinding.ActivityActionQsRateBinding
import com.bravalio.school.model.qs_score.adapter.QsRateHomeAdapter
import com.bravalio.school.model.qs_score.bean.QsRateHomeList
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.widget.CustomAnimation
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

class ActionQsRateActivity : XYDBaseActivity<ActivityActionQsRateBinding>() {

    /**
     * This is the same instance given to the adapter, so clearing and refilling it here changes
     * the adapter's data.
     */
    private val mList = mutableListOf<QsRateHomeList>()
    private var picker: CalendarPicker? = null
    /**
     * Selected day as yyyy-MM-dd; it is sent as projectDate and bounds the picker.
     */
    private var beginDate: String? = null
    private var mAdapter: QsRateHomeAdapter? = null
    override fun getLayoutId(): Int = R.layout.activity_action_qs_rate


    override fun initData() {
        initTopView("寝室评分")
        val dateTimeWithCurrentDateTime = DateTime()
        beginDate = dateTimeWithCurrentDateTime.toString("yyyy-MM-dd")
        bindingView.tvChoseTime.text = dateTimeWithCurrentDateTime.toString("yyyy年MM月dd日 EE")
        initPicker()
        // Starting the refresh fires the refresh listener, which loads data for today.
        bindingView.refreshLayout.autoRefresh()
    }

    override fun initAdapter() {
        super.initAdapter()
        mAdapter = QsRateHomeAdapter(R.layout.rv_item_qs_rate_home, mList).apply {
            openLoadAnimation(CustomAnimation())
            setOnItemClickListener { adapter, view, position ->
                Bundle().apply {
                    // The clicked entry is passed as JSON under the key data; position indexes
                    // mList, which backs the adapter whenever it has rows.
                    putString("data", JsonUtil.toJson(mList[position]))
                    ActivityUtil.goForward(me, RateInfoActivity::class.java, this, false)
                }
            }
        }
        bindingView.rv.setHasFixedSize(true)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.adapter = mAdapter
    }

    override fun initLifeCycle() {
        super.initLifeCycle()
        lifecycleScope.launch {
            // Collects while the activity is at least CREATED; only the
            // refreshActionQsRateActivity event triggers a reload, and other events are ignored.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    App.vm.eventFlow.collect {
                        if (it == "refreshActionQsRateActivity") {
                            bindingView.refreshLayout.autoRefresh()
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        bindingView.tvChoseTime.setOnClickListener {
            picker?.show()
        }
        bindingView.tvGoKoufen.setOnClickListener {
            ActivityUtil.goForward(me, TypeRateActivity::class.java, null, false)
        }
        bindingView.refreshLayout.setOnRefreshListener {
            requestData()
        }

    }


    private fun initPicker() {
        picker = CalendarPicker(this).apply {
            // The selectable range runs from six years before beginDate up to beginDate itself, so
            // days after the initial day cannot be chosen.
            setRangeDate(DateTime(beginDate).minusYears(6).toDate(), DateTime(beginDate).toDate())
            setColorScheme(
                ColorScheme().daySelectBackgroundColor(
                    ContextCompat.getColor(me, R.color.color_00cc99)
                ).dayStressTextColor(
                    ContextCompat.getColor(me, R.color.common_color3)
                )
            )
            // Preselects the current beginDate, and falls back to now when it is null or empty.
            val time = if (!beginDate.isNullOrEmpty()) DateTime.parse(
                beginDate,
                DateTimeFormat.forPattern("yyyy-MM-dd")
            ).millis else System.currentTimeMillis()
            setSelectedDate(time)
            // Picking a day updates beginDate and the label before the refresh, so requestData
            // sends the new day.
            setOnSingleDatePickListener { date ->
                val dateTimeWithCurrentDateTime = DateTime(date)
                beginDate = dateTimeWithCurrentDateTime.toString("yyyy-MM-dd")
                bindingView.tvChoseTime.text =
                    dateTimeWithCurrentDateTime.toString("yyyy年MM月dd日 EE")
                bindingView.refreshLayout.autoRefresh()
            }
        }

    }

    private fun requestData() {
        // A missing user id is sent as an empty string; the result is observed on the main thread
        // and tied to this activity's lifecycle.
        RxHttp.postJson("room/queryStuentScoreListByUid")
            .add("uid", AppHelper.getInstance().userId ?: "")
            .add("projectDate", beginDate)
            .toObservableResultResp<MutableList<QsRateHomeList>>()
            .lifeOnMain(this)
            .subscribe(object :
                MyObserver<ResponseBean<MutableList<QsRateHomeList>>>() {
                override fun onSuccess(data: ResponseBean<MutableList<QsRateHomeList>>) {
                    mList.clear()
                    data.result?.let { mList.addAll(it) }
                    // With no rows, the adapter's data is cleared and the empty layout is placed
                    // in the RecyclerView's parent; otherwise the adapter is given mList again.
                    if (mList.isEmpty()) {
                        mAdapter?.setNewData(null)
                        mAdapter?.setEmptyView(
                            R.layout.empty_view,
                            bindingView.rv.parent as ViewGroup
                        )
                    } else mAdapter?.setNewData(mList)

                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                }

                override fun onFinish() {
                    super.onFinish()
                    // Ends the refresh indicator started by autoRefresh or by the user's pull.
                    bindingView.refreshLayout.finishRefresh()
                }
            })
    }

}
