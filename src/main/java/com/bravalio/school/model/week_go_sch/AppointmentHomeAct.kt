/*
 * Shows a reservation statistics screen for one grade, one class and one date range, and opens
 * detail screens filtered the same way. On start it loads the grades and classes visible to the
 * current user, then asks the server for statistics on the chosen selection. The result fills four
 * progress bars and a two-column grid of categories. The picker, the two date fields and a
 * "refreshAppointmentHome" EventBus message all change or reuse the shared fields classList,
 * selGradePos, selClassPos, beginTime and endTime, then call requestData again. Every detail
 * screen gets a Bundle built from those same fields.
 */
package com.bravalio.school.model.week_go_sch

import android.os.Bundle
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager

import coil.load

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fourmob.datetimepicker.date.DatePickerDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActAppointmentHomeBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.week_go_sch.bean.AppointmentHomeBean
import com.bravalio.school.model.week_go_sch.bean.GradeClassBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.widget.ItemDecorationAppointmentHome

import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

//周末到校-首页
class AppointmentHomeAct : XYDBaseActivity<ActAppointmentHomeBinding>() {

    /**
     * Its rows are bean.reserveList in the same order, so the item click listener can index
     * bean.reserveList by adapter position.
     */
    var adapter: BaseQuickAdapter<AppointmentHomeBean.ReserveListBean, BaseViewHolder>? = null
    /**
     * The latest statistics response. It is null before the first success and after a response
     * that parses to null, and setProgress and the item click listener read it.
     */
    var bean: AppointmentHomeBean? = null

    /**
     * One dialog serves both date fields; isBeginTime decides which field its callback writes.
     */
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Index into the classes of the selected grade. It starts at 0 and changes only in the picker
     * callback.
     */
    var selClassPos = 0
    /**
     * Index into classList. It starts at 0 and changes only in the picker callback.
     */
    var selGradePos = 0
    //年级与班级
    var classList: MutableList<GradeClassBean> = mutableListOf()
    //各年级的班级
    var classChildList: MutableList<MutableList<GradeClassBean.ChildBean>> = mutableListOf()
    /**
     * Dates held as yyyy-MM-dd strings. They go into requests and bundles only when non-empty.
     */
    private var beginTime = ""
    private var endTime = ""
    /**
     * Set by showDateDialog just before the dialog opens, and read by the shared date callback.
     */
    private var isBeginTime = true

    /**
     * Registers with EventBus here, and onDestroy unregisters it.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        initTopBarQmui("周末到校审批")
        bindingView.tvGradeClazzName.text = "请选择年级班级"
        //默认为当前时间周一到当前时间周日
        val dt = DateTime()
        // Joda's ISO weekday 1 is Monday and 7 is Sunday, so the default range is the week that
        // contains today.
        beginTime = dt.withDayOfWeek(1).toString("yyyy-MM-dd")
        endTime = dt.withDayOfWeek(7).toString("yyyy-MM-dd")
        bindingView.tvStartTime.text = beginTime
        bindingView.tvEndTime.text = endTime
        // The dialog must exist before any showDateDialog call. requestClass goes on to call
        // requestData once the grades have loaded.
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
        //预约人数
        bindingView.proNum.setOnClickListener {
            // The four progress-bar handlers differ only in title and dataType "1" to "4". They
            // index classList, so they do nothing until it holds a grade.
            if (classList.isEmpty()) return@setOnClickListener
            val bundle = Bundle()
            bundle.putString("title", "预约人")
            bundle.putString("dataType", "1")
            // This key and the ones below match the gradeId, classId and date fields that
            // requestData sends, so the list screen opens on the same filter as the bars.
            bundle.putString("gradeId", classList[selGradePos].id.toString())
            // If classes or its id is null, this passes "", as requestData sends in the same case.
            bundle.putString("classId", classList[selGradePos].classes?.get(selClassPos)?.id ?: "")
            if (beginTime.isNotEmpty()) {
                bundle.putString("reserveStartDate", beginTime)
            }
            if (endTime.isNotEmpty()) {
                bundle.putString("reserveEndDate", endTime)
            }
            ActivityUtil.goForward(this.me, AppointmentListAct::class.java, bundle, false)
        }
        //自动审批
        bindingView.proAutoCheck.setOnClickListener {
            if (classList.isEmpty()) return@setOnClickListener
            val bundle = Bundle()
            bundle.putString("title", "自动审批")
            bundle.putString("dataType", "2")
            bundle.putString("gradeId", classList[selGradePos].id.toString())
            bundle.putString("classId", classList[selGradePos].classes?.get(selClassPos)?.id ?: "")
            if (beginTime.isNotEmpty()) {
                bundle.putString("reserveStartDate", beginTime)
            }
            if (endTime.isNotEmpty()) {
                bundle.putString("reserveEndDate", endTime)
            }
            ActivityUtil.goForward(this.me, AppointmentListAct::class.java, bundle, false)
        }
        //签约率
        bindingView.proSignRatio.setOnClickListener {
            if (classList.isEmpty()) return@setOnClickListener
            val bundle = Bundle()
            bundle.putString("title", "守约人")
            bundle.putString("dataType", "3")
            bundle.putString("gradeId", classList[selGradePos].id.toString())
            bundle.putString("classId", classList[selGradePos].classes?.get(selClassPos)?.id ?: "")
            if (beginTime.isNotEmpty()) {
                bundle.putString("reserveStartDate", beginTime)
            }
            if (endTime.isNotEmpty()) {
                bundle.putString("reserveEndDate", endTime)
            }
            ActivityUtil.goForward(this.me, AppointmentListAct::class.java, bundle, false)
        }
        //长期预约
        bindingView.proLong.setOnClickListener {
            if (classList.isEmpty()) return@setOnClickListener
            val bundle = Bundle()
            bundle.putString("title", "长期预约")
            bundle.putString("dataType", "4")
            bundle.putString("gradeId", classList[selGradePos].id.toString())
            bundle.putString("classId", classList[selGradePos].classes?.get(selClassPos)?.id ?: "")
            if (beginTime.isNotEmpty()) {
                bundle.putString("reserveStartDate", beginTime)
            }
            if (endTime.isNotEmpty()) {
                bundle.putString("reserveEndDate", endTime)
            }
            ActivityUtil.goForward(this.me, AppointmentListAct::class.java, bundle, false)
        }
    }

    /**
     * Sets up a two-column grid with 10 dp spacing on three sides. It is filled only by
     * requestData.
     */
    override fun initAdapter() {
        super.initAdapter()
        adapter = object : BaseQuickAdapter<AppointmentHomeBean.ReserveListBean, BaseViewHolder>(R.layout.item_appointment_home) {
            override fun convert(helper: BaseViewHolder?, item: AppointmentHomeBean.ReserveListBean?) {
                // Coil loads the icon from item.icon into the image view.
                helper?.getView<AppCompatImageView>(R.id.iv_icon)?.load(item?.icon)
                // A missing count shows as "0", and a missing name shows as an empty string.
                helper?.setText(R.id.tv_num, "${item?.userCount ?: 0}")
                helper?.setText(R.id.tv_name, item?.name?:"")
            }
        }
        bindingView.rv.layoutManager = GridLayoutManager(me, 2)
        bindingView.rv.addItemDecoration(ItemDecorationAppointmentHome(
            QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(10),
            QMUIDisplayHelper.dpToPx(10), 0))
        bindingView.rv.adapter = adapter
        // Items exist only after requestData has received a response. requestData returns early
        // when classList is empty, so classList is non-empty whenever this handler runs.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("title", bean?.reserveList?.get(position)?.name?:"")
            bundle.putString("dataType", bean?.reserveList?.get(position)?.dataType?:"")
            bundle.putString("gradeId", classList[selGradePos].id.toString())
            bundle.putString("classId", classList[selGradePos].classes?.get(selClassPos)?.id ?: "")
            if (beginTime.isNotEmpty()) {
                bundle.putString("reserveStartDate", beginTime)
            }
            if (endTime.isNotEmpty()) {
                bundle.putString("reserveEndDate", endTime)
            }
            // Only items whose type is "2" also pass their own id as typeId.
            if (bean?.reserveList?.get(position)?.type == "2") {
                bundle.putString("typeId", bean?.reserveList?.get(position)?.id?:"")
            }
            // The item named "待审批" opens the pending list with isFromHome set to false. Every
            // other item opens the statistics detail screen.
            if (bean?.reserveList?.get(position)?.name == "待审批") {
                bundle.putBoolean("isFromHome", false)
                ActivityUtil.goForward(me, WaitExaminationListAct::class.java, bundle, false)
            }
            else {
                ActivityUtil.goForward(me, AppointmentTjAct::class.java, bundle, false)
            }
        }
    }

    private fun initTimeDialog() {
        val calendar = Calendar.getInstance()
        // monthOfYear is zero-based. For example, monthOfYear 2 and dayOfMonth 5 give m = 3, then
        // "03" and "05", so the result is "yyyy-03-05" in the same format as initData.
        datePickerDialog = DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
            val m = monthOfYear + 1
            val t = if (m < 10) "0$m" else "$m"
            val d = if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"
            if (isBeginTime) {
                beginTime = "$year-$t-$d"
                bindingView.tvStartTime.text = beginTime
            } else {
                endTime = "$year-$t-$d"
                bindingView.tvEndTime.text = endTime
            }
            // Each pick reloads the statistics right away with the new bound.
            showLoading()
            requestData()
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], false)
    }

    /**
     * Stores which field is being edited before the dialog shows, because the dialog's callback
     * has no other way to tell start from end.
     */
    private fun showDateDialog(isBeginTime: Boolean) {
        this.isBeginTime = isBeginTime
        // No vibration on tap of each day
        datePickerDialog?.setVibrate(false)
        // Selectable years are 1985 to 2036
        datePickerDialog?.setYearRange(1985, 2036)
        // Keep the dialog open after tapping a day.
        datePickerDialog?.setCloseOnSingleTapDay(false)
        //Show the date picker dialog.
        datePickerDialog?.show(supportFragmentManager, "AppointmentHomeAct")
    }

    /**
     * Opens a two-level picker of grade, then class.
     */
    private fun showClassPicker() {
        // With no grades there is nothing to pick, and the callback would index classList.
        if (classList.isEmpty()) return
        val pvOptions = OptionsPickerBuilder(me) { options1, option2, items1, v ->
            //返回的分别是三个级别的选中位置
            selGradePos = options1
            selClassPos = option2
            // The label is the grade name followed by the class name. If the grade has no classes,
            // only the grade name shows.
            bindingView.tvGradeClazzName.text = "${classList[selGradePos].name}${classList[selGradePos].classes?.get(selClassPos)?.name ?: ""}"
            showLoading()
            requestData()
        }
            .setTitleText("选择年级班级")
            .setDividerColor(ContextCompat.getColor(me, R.color.main_color))
            .setTextColorCenter(ContextCompat.getColor(me, R.color.main_color)) //设置选中项文字颜色
            .setCancelColor(ContextCompat.getColor(me, R.color.main_color))
            .setSubmitColor(ContextCompat.getColor(me, R.color.main_color))
            .setTitleColor(ContextCompat.getColor(me, R.color.main_color))
            .setContentTextSize(20)
            .setSelectOptions(selGradePos, selClassPos) //设置默认选中项
            .build<Any>()
        // The picker pairs the nth grade with the nth entry of classChildList, which holds one
        // entry per grade.
        pvOptions.setPicker(classList.toList(), classChildList.toList())
        pvOptions.show()
    }

    /**
     * 请求班级年级数据
     */
    private fun requestClass() {
        // This loading indicator is dismissed on an empty list, on failure, or by requestData's
        // onFinish.
        showLoading()
        // The current user's id is sent as reviewId, both here and in requestData.
        val map = hashMapOf("reviewId" to AppHelper.getInstance().userId)
        RxRetrofitManager.getInstance()
            .apiService
            .postArray("informate/reserveUserStatistics/reserveGradeClassList", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this as LifecycleOwner)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me!!) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    // This replaces the whole list. selGradePos and selClassPos still start at 0,
                    // so the first grade and its first class are selected.
                    classList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<GradeClassBean>::class.java).toMutableList()
                    if(classList.isNotEmpty()){
                        // The label here uses the same format as the picker callback.
                        bindingView.tvGradeClazzName.text = "${classList[selGradePos].name}${classList[selGradePos].classes?.get(selClassPos)?.name ?: ""}"
                    }else {
                        dismissLoading()
                        ToastUtil.warning("没有班级年级信息")
                        return
                    }
                    //班级
                    classList.forEach {
                        // classChildList is only appended to and never cleared. That holds because
                        // requestClass runs once, from initData.
                        // A grade whose classes is null gets an empty list, so the entries stay
                        // in step with classList.
                        classChildList.add(it.classes ?: mutableListOf())
                    }
                    // The loading indicator stays up, and requestData's onFinish dismisses it.
                    requestData()
                }
                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    // On failure requestData is never called, so the bars and grid stay empty and
                    // the picker stays disabled.
                    dismissLoading()
                }
            })
    }

    /**
     * 请求数据
     */
    fun requestData() {
        // With no grades nothing is requested and loading is dismissed. Null grade or class ids
        // are sent as "".
        if (classList.isEmpty()) {
            dismissLoading()
            return
        }
        // The map carries the reviewer, grade, class and date filters. The same filters go into
        // every detail Bundle.
        val map = hashMapOf("reviewId" to AppHelper.getInstance().userId,
            "gradeId" to "${classList[selGradePos].id?:""}",
            "classId" to "${classList[selGradePos].classes?.get(selClassPos)?.id?:""}")
        if (beginTime.isNotEmpty()) {
            map["reserveStartDate"] = beginTime
        }
        if (endTime.isNotEmpty()) {
            map["reserveEndDate"] = endTime
        }
        RxRetrofitManager.getInstance()
            .apiService
            .postJsonObj("informate/reserveUserStatistics/queryReserveUserStatistics", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this as LifecycleOwner)
            .subscribe(object : RxObserver<ResponseBody<JsonObject>>(me!!) {
                override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {
                    // Parses the response into the bean, and the when below decides how the bars
                    // and grid are filled.
                    bean = JsonUtil.toBean(response, AppointmentHomeBean::class.java)
                    when {
                        //没数据
                        bean == null -> {
                            bean = null
                            setProgress()
                            // Passing null clears the grid, and the empty view is attached to the
                            // RecyclerView's parent.
                            adapter?.setNewData(null)
                            adapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                        }
                        // The bars are refreshed whenever a bean arrives, even with an empty list.
                        // When bean is null they are reset to zero.
                        bean?.reserveList.isNullOrEmpty() -> {
                            setProgress()
                            adapter?.setNewData(null)
                            adapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                        }
                        else -> {
                            setProgress()
                            // The grid shows the categories in server order.
                            adapter?.setNewData(bean?.reserveList)
                        }
                    }
                }
                // Dismisses the loading indicator shown before this request, both in initData's
                // flow and in the picker and date callbacks.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    /**
     * Every bar uses yyCount as its maximum. The text on each bar comes from a generator that
     * ignores value and maxValue and reads bean when it draws. For example, with yyCount 20 and
     * qdCount 15 the sign-ratio bar is three-quarters full, while its label shows qdlCountRatio
     * followed by "%".
     */
    private fun setProgress(){
        //预约人数
        bindingView.proNum.let {
            it.setMaxValue(bean?.yyCount ?: 0)
            it.setQMUIProgressBarTextGenerator { _, value, maxValue -> "${bean?.yyCount ?: 0}人" }
            it.setProgress(bean?.yyCount?:0)
            // Forces a redraw so the new text generator and values show.
            it.invalidate()
        }
        //自动审批
        bindingView.proAutoCheck.let {
            it.setMaxValue(bean?.yyCount ?: 0)
            it.setQMUIProgressBarTextGenerator { _, value, maxValue -> "${bean?.zdspCount ?: 0}次" }
            it.setProgress(bean?.zdspCount?:0)
            it.invalidate()
        }
        //签约率
        bindingView.proSignRatio.let {
            it.setMaxValue(bean?.yyCount ?: 0)
            it.setQMUIProgressBarTextGenerator { _, value, maxValue -> "${bean?.qdlCountRatio ?: "0"}%" }
            it.setProgress(bean?.qdCount?:0)
            it.invalidate()
        }
        //长期预约
        bindingView.proLong.let {
            it.setMaxValue(bean?.yyCount ?: 0)
            it.setQMUIProgressBarTextGenerator { _, value, maxValue -> "${bean?.cqyyCount ?: 0}人" }
            it.setProgress(bean?.cqyyCount?:0)
            it.invalidate()
        }
    }

    /**
     * 更新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(msg: String) {
        // Only this exact string reloads the statistics, using the current grade, class and dates.
        // Any other String posted to EventBus is ignored.
        if (msg == "refreshAppointmentHome") {
            requestData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData, so the activity stops receiving messages once
        // it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int = R.layout.act_appointment_home
}
