/*
 * Shows weekend-to-school reservation statistics for one grade and class over a date range, and
 * links each figure to a detail screen. initData sets the range to the current week, builds the
 * grid adapter and one shared date dialog, then loads the grade and class list. Only after that
 * list arrives does requestData post the grade, class and dates, then fill four progress bars and
 * the grid. Choosing a class, choosing a date or an EventBus "refreshAppointmentHome" string runs
 * requestData again. Taps on bars and grid items pass selGradePos, selClassPos, beginTime and
 * endTime to the next screen as Bundle extras.
 */
package com.galvavia.school.model.week_go_sch

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fourmob.datetimepicker.date.DatePickerDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.ActAppointmentHomeBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.model.week_go_sch.bean.AppointmentHomeBean
import com.galvavia.school.model.week_go_sch.bean.GradeClassBean
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.widget.ItemDecorationAppointmentHome
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.rxjava.rxlife.RxLife
import es.dmoral.toasty.Toasty
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import java.util.Calendar

class AppointmentHomeAct : XYDBaseActivity<ActAppointmentHomeBinding>() {

    /**
     * Null until initAdapter runs. requestData later fills it with setNewData from the parsed
     * response.
     */
    var adapter: BaseQuickAdapter<AppointmentHomeBean.ReserveListBean, BaseViewHolder>? = null
    /**
     * Last parsed statistics response, or null if parsing failed. The grid click handler indexes
     * its reserveList by adapter position. The bar text generators read it each time they draw, so
     * a later response changes every bar's label.
     */
    var bean: AppointmentHomeBean? = null

    override fun getLayoutId(): Int = R.layout.act_appointment_home
    /**
     * Registers with EventBus here and unregisters in onDestroy, so events are received only while
     * the activity exists.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        initTopBarQmui("周末到校审批")
        bindingView.tvGradeClazzName.text = "请选择年级班级"


        val dateTime = DateTime()
        // Joda weeks start on Monday, so on a Wednesday MONDAY is two days earlier and SUNDAY four
        // days later. Both dates fall in the current week and are formatted like the dates the
        // picker produces.
        beginTime = dateTime.withDayOfWeek(DateTimeConstants.MONDAY).toString("yyyy-MM-dd")
        endTime = dateTime.withDayOfWeek(DateTimeConstants.SUNDAY).toString("yyyy-MM-dd")
        bindingView.tvStartTime.text = beginTime
        bindingView.tvEndTime.text = endTime
        // requestClass comes last because its success path calls requestData, which needs the
        // adapter and both dates to be set.
        initAdapter()
        initTimeDialog()
        requestClass()
    }

    override fun initListener() {
        bindingView.tvGradeClazzName.setOnClickListener {
            showClassPicker()
        }
        bindingView.llStartTime.setOnClickListener {
            showDateDialog(true)
        }
        bindingView.llEndTime.setOnClickListener {
            showDateDialog(false)
        }
        bindingView.proNum.setOnClickListener {
            // Each bar reads classList[selGradePos], so taps before the grade list loads, or when
            // it came back empty, do nothing.
            if (classList.isEmpty()) return@setOnClickListener
            val bundle = Bundle().apply {
                this.putString("title", "预约人")
                this.putString("dataType", "1")
                this.putString("gradeId", classList[selGradePos].id.toString())
                // A grade whose classes are null sends an empty classId instead of failing.
                this.putString("classId", classList[selGradePos].classes?.get(selClassPos)?.id ?: "")
                // An empty date is left out of the Bundle rather than passed as an empty string.
                if (beginTime.isNotEmpty()) {
                    this.putString("reserveStartDate", beginTime)
                }
                if (endTime.isNotEmpty()) {
                    this.putString("reserveEndDate", endTime)
                }
            }
            ActivityUtil.goForward(me, AppointmentListAct::class.java, bundle, false)
        }
        bindingView.proAutoCheck.setOnClickListener {
            if (classList.isEmpty()) return@setOnClickListener
            val bundle = Bundle().apply {
                this.putString("title", "自动审批")
                this.putString("dataType", "2")
                this.putString("gradeId", classList[selGradePos].id.toString())
                this.putString("classId", classList[selGradePos].classes?.get(selClassPos)?.id ?: "")
                if (beginTime.isNotEmpty()) {
                    this.putString("reserveStartDate", beginTime)
                }
                if (endTime.isNotEmpty()) {
                    this.putString("reserveEndDate", endTime)
                }
            }
            ActivityUtil.goForward(me, AppointmentListAct::class.java, bundle, false)
        }
        // Same extras as the other bars. Only the title and dataType differ: "1" to "4" across the
        // four bars.
        bindingView.proSignRatio.setOnClickListener {
            if (classList.isEmpty()) return@setOnClickListener
            val bundle = Bundle().apply {
                this.putString("title", "守约人")
                this.putString("dataType", "3")
                this.putString("gradeId", classList[selGradePos].id.toString())
                this.putString("classId", classList[selGradePos].classes?.get(selClassPos)?.id ?: "")
                if (beginTime.isNotEmpty()) {
                    this.putString("reserveStartDate", beginTime)
                }
                if (endTime.isNotEmpty()) {
                    this.putString("reserveEndDate", endTime)
                }
            }
            ActivityUtil.goForward(me, AppointmentListAct::class.java, bundle, false)
        }
        bindingView.proLong.setOnClickListener {
            if (classList.isEmpty()) return@setOnClickListener
            val bundle = Bundle().apply {
                this.putString("title", "长期预约")
                this.putString("dataType", "4")
                this.putString("gradeId", classList[selGradePos].id.toString())
                this.putString("classId", classList[selGradePos].classes?.get(selClassPos)?.id ?: "")
                if (beginTime.isNotEmpty()) {
                    this.putString("reserveStartDate", beginTime)
                }
                if (endTime.isNotEmpty()) {
                    this.putString("reserveEndDate", endTime)
                }
            }
            ActivityUtil.goForward(me, AppointmentListAct::class.java, bundle, false)
        }
    }

    private fun initAdapter() {
        // Each cell shows a reservation category's icon, count and name. A null count shows 0 and
        // a null name shows nothing.
        adapter = object :
            BaseQuickAdapter<AppointmentHomeBean.ReserveListBean, BaseViewHolder>(R.layout.item_appointment_home) {
            override fun convert(helper: BaseViewHolder?, item: AppointmentHomeBean.ReserveListBean?) {
                Glide.with(mContext).load(item?.icon).into(helper?.getView(R.id.iv_icon) as ImageView?)
                helper?.setText(R.id.tv_num, "${item?.userCount ?: 0}")
                helper?.setText(R.id.tv_name, "${item?.name ?: ""}")
            }
        }
        // Two columns. The decoration gets 10dp for its first three values and 0 for the last.
        bindingView.rv.layoutManager = GridLayoutManager(me, 2)
        bindingView.rv.addItemDecoration(ItemDecorationAppointmentHome(QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(10), 0))
        bindingView.rv.adapter = adapter
        // The adapter only has items after a successful requestData, and that requires a non-empty
        // classList. So classList[selGradePos] has a grade here. The position indexes
        // bean.reserveList, the same list given to setNewData.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle().apply {
                this.putString("title", bean?.reserveList?.get(position)?.name ?: "")
                this.putString("dataType", bean?.reserveList?.get(position)?.dataType ?: "")
                this.putString("gradeId", classList[selGradePos].id.toString())
                this.putString("classId", classList[selGradePos].classes?.get(selClassPos)?.id ?: "")
                if (beginTime.isNotEmpty()) {
                    this.putString("reserveStartDate", beginTime)
                }
                if (endTime.isNotEmpty()) {
                    this.putString("reserveEndDate", endTime)
                }
                // Only items whose type is "2" pass their id as typeId. All other types send no
                // typeId.
                if (bean?.reserveList?.get(position)?.type == "2") {
                    this.putString("typeId", "${bean?.reserveList?.get(position)?.id ?: ""}")
                }
            }
            // Chosen by name: the item whose name equals this literal opens WaitExaminationListAct
            // with isFromHome false. Every other item opens AppointmentTjAct.
            if (bean?.reserveList?.get(position)?.name == "待审批") {
                bundle.putBoolean("isFromHome", false)
                ActivityUtil.goForward(me, WaitExaminationListAct::class.java, bundle, false)
            } else {
                ActivityUtil.goForward(me, AppointmentTjAct::class.java, bundle, false)
            }
        }
    }

    private var datePickerDialog: DatePickerDialog? = null
    /**
     * One dialog is built once and reused for both ends of the range. It opens on today's date,
     * and isBeginTime decides which field a pick updates.
     */
    private fun initTimeDialog() {
        val calendar = Calendar.getInstance()
        datePickerDialog = DatePickerDialog.newInstance({ dialog, year, month, day ->
            var m = "${month + 1}"
            m = if (m.toInt() < 10) "0$m" else m
            var d = "$day"
            d = if (d.toInt() < 10) "0$d" else d
            if (isBeginTime) {
                beginTime = "${year}-${m}-${d}"
                bindingView.tvStartTime.text = beginTime
            } else {
                endTime = "${year}-${m}-${d}"
                bindingView.tvEndTime.text = endTime
            }
            //刷新数据
            showLoading()
            requestData()
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], false)
    }

    private var beginTime = ""
    private var endTime = ""
    private var isBeginTime = true
    /**
     * Stores the flag before showing the dialog, because the dialog's callback reads it when a day
     * is picked.
     */
    private fun showDateDialog(isBeginTime: Boolean) {
        this.isBeginTime = isBeginTime
        datePickerDialog?.setVibrate(false)
        // Limits the years the dialog lets the user pick to 1985 through 2036.
        datePickerDialog?.setYearRange(1985, 2036)
        datePickerDialog?.setCloseOnSingleTapDay(false)
        datePickerDialog?.show(supportFragmentManager, AppointmentHomeAct::class.java.simpleName)
    }

    private fun showClassPicker() {
        // With no grades there is nothing to pick, and the callback would index classList.
        if (classList.isEmpty()) return
        // The picker has two levels. options1 indexes classList, and option2 indexes that grade's
        // list in classChildList. The third index is ignored.
        val pvOptions = OptionsPickerBuilder(me, OnOptionsSelectListener { options1, option2, options3, v ->
            selGradePos = options1
            selClassPos = option2
            // The label is the grade name followed directly by the class name. The class name is
            // empty if that grade has no class list.
            bindingView.tvGradeClazzName.text = "${classList[selGradePos].name}${classList[selGradePos].classes?.get(
                selClassPos)
                ?.name ?: ""}"

            showLoading()
            requestData()
        })
            .setTitleText("选择年级班级")
            .setDividerColor(ContextCompat.getColor(me, R.color.main_color))
            .setTextColorCenter(ContextCompat.getColor(me, R.color.main_color)) //设置选中项文字颜色
            .setCancelColor(ContextCompat.getColor(me, R.color.main_color))
            .setSubmitColor(ContextCompat.getColor(me, R.color.main_color))
            .setTitleColor(ContextCompat.getColor(me, R.color.main_color))
            .setContentTextSize(20)
            .setSelectOptions(selGradePos, selClassPos)
            .build<Any>()
        // Gives the picker copies of both lists, so later changes to the fields do not affect an
        // open picker.
        pvOptions.setPicker(classList.toList(), classChildList.toList())
        pvOptions.show()
    }

    /**
     * These are indexes into classList and into that grade's classes. They start at 0, the first
     * grade and its first class, and are only changed by the picker.
     */
    var selGradePos = 0
    var selClassPos = 0
    var classList = mutableListOf<GradeClassBean>()
    /**
     * Holds one list per grade, in classList order. The picker uses these as its second level.
     */
    val classChildList = mutableListOf<MutableList<GradeClassBean.ChildBean>>()
    private fun requestClass() {
        showLoading()
        // Only reviewId is sent. The server returns the grades and classes visible to the current
        // user.
        val map = hashMapOf("reviewId" to AppHelper.getInstance().userId)
        val observer = object : RxObserver<ResponseBody<JsonArray>>(me) {
            override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                val listBean = JsonUtil.jsonToListJudgeNotEmpty(response, Array<GradeClassBean>::class.java)
                // The parsed list replaces classList wholesale instead of being merged into it.
                classList = listBean.toMutableList()
                if (classList.isEmpty()) {
                    dismissLoading()
                    Toasty.normal(me, "没有班级年级信息").show()
                    return
                }
                // On first load the positions are 0, so the label shows the first grade and its
                // first class.
                bindingView.tvGradeClazzName.text = "${classList[selGradePos].name}${classList[selGradePos].classes?.get(
                    selClassPos)
                    ?.name ?: ""}"
                // The picker's second level is a list per grade. A grade whose classes are
                // null gets an empty list.
                classList.forEach { bean ->
                    classChildList.add(bean.classes ?: mutableListOf())
                }
                // The loading view shown above stays up through this chained request, and
                // requestData's onFinish dismisses it.
                requestData()
            }

            // On failure loading is dismissed and classList stays empty. The bars, grid and picker
            // then do nothing.
            override fun onFailed(throwable: Throwable) {
                super.onFailed(throwable)
                dismissLoading()
            }
        }

        val life = RxRetrofitManager.getInstance().apiService
            .postArray("informate/reserveUserStatistics/reserveGradeClassList", map)
            .compose(RxRetrofitManager.observableToMain()).`as`(RxLife.`as`<ResponseBody<JsonArray>>(this))
        life.subscribe(observer)


    }

    fun requestData() {
        val map = hashMapOf("reviewId" to AppHelper.getInstance().userId)
        // With no grades nothing is requested and loading is dismissed. Grade and class are read
        // by the current picker positions, and a null id is sent as an empty string.
        if (classList.isEmpty()) {
            dismissLoading()
            return
        }
        map["gradeId"] = classList[selGradePos].id ?: ""
        map["classId"] = classList[selGradePos].classes?.get(selClassPos)?.id ?: ""
        if (beginTime.isNotEmpty()) {
            map["reserveStartDate"] = beginTime
        }
        if (endTime.isNotEmpty()) {
            map["reserveEndDate"] = endTime
        }
        val observer = object : RxObserver<ResponseBody<JsonObject>>(me) {
            override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {
                // A response that cannot be turned into the bean leaves bean null. The bars below
                // still run with every count at 0.
                bean = JsonUtil.toBean(response, AppointmentHomeBean::class.java)
                if (bean == null) {
                    bean = null
                    // An unparsable response clears the list and shows the empty view. The bars
                    // below are reset to zero.
                    adapter?.setNewData(null)
                    adapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                }
                val act = this@AppointmentHomeAct
                // All four bars use the reservation total as their maximum, so each bar's fill is
                // its share of that total. For example, with yyCount 40 and zdspCount 10 the
                // auto-approval bar is a quarter full.
                bindingView.proNum.setMaxValue(bean?.yyCount ?: 0)
                // This lambda reads act.bean when it draws, not the value it had when set, so the
                // label always matches the latest response.
                bindingView.proNum.setQMUIProgressBarTextGenerator(QMUIProgressBar.QMUIProgressBarTextGenerator { progressBar, value, maxValue -> "${act.bean?.yyCount ?: 0}人" })
                bindingView.proNum.progress = bean?.yyCount ?: 0
                bindingView.proNum.invalidate()
                bindingView.proAutoCheck.setMaxValue(bean?.yyCount ?: 0)
                bindingView.proAutoCheck.setQMUIProgressBarTextGenerator(QMUIProgressBar.QMUIProgressBarTextGenerator { progressBar, value, maxValue -> "${act.bean?.zdspCount ?: 0}次" })
                bindingView.proAutoCheck.progress = bean?.zdspCount ?: 0
                bindingView.proAutoCheck.invalidate()
                bindingView.proSignRatio.setMaxValue(bean?.yyCount ?: 0)
                // This bar fills by qdCount out of yyCount, but its label shows the server's
                // qdlCountRatio percentage. A null ratio shows "0%".
                bindingView.proSignRatio.setQMUIProgressBarTextGenerator(QMUIProgressBar.QMUIProgressBarTextGenerator { progressBar, value, maxValue -> "${act.bean?.qdlCountRatio ?: "0"}%" })
                bindingView.proSignRatio.progress = bean?.qdCount ?: 0
                bindingView.proSignRatio.invalidate()
                bindingView.proLong.setMaxValue(bean?.yyCount ?: 0)
                bindingView.proLong.setQMUIProgressBarTextGenerator(QMUIProgressBar.QMUIProgressBarTextGenerator { progressBar, value, maxValue -> "${act.bean?.cqyyCount ?: 0}人" })
                bindingView.proLong.progress = bean?.cqyyCount ?: 0
                bindingView.proLong.invalidate()
                // A missing or empty reserveList clears the grid and shows the empty layout in the
                // list's parent.
                if (bean?.reserveList.isNullOrEmpty()) {
                    adapter?.setNewData(null)
                    adapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                } else {
                    adapter?.setNewData(bean?.reserveList)
                }
            }

            // Dismisses the loading shown by whichever caller started this request.
            override fun onFinish() {
                super.onFinish()
                dismissLoading()
            }
        }

        // RxLife ties the subscription to this activity's lifecycle, so a response arriving after
        // destruction is not delivered.
        val life = RxRetrofitManager.getInstance().apiService
            .postJsonObj("informate/reserveUserStatistics/queryReserveUserStatistics", map)
            .compose(RxRetrofitManager.observableToMain()).`as`(RxLife.`as`<ResponseBody<JsonObject>>(this))
        life.subscribe(observer)

    }


    /**
     * Runs on the main thread because requestData touches views. Any string other than
     * "refreshAppointmentHome" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(msg: String) {
        when (msg) {
            "refreshAppointmentHome" -> {
                requestData()
            }
        }
    }

    /**
     * Pairs with the register call in initData. Without it the bus would keep a reference to the
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
