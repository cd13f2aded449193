/*
 * Shows one class's attendance records for one day. The class list is loaded first, and its first
 * entry is picked. Then the records for that class and the chosen date are fetched. Those records
 * are filtered on the device by student name and by status. State is shared across the calls:
 * listClazz and selPos pick the class, time holds the date, list keeps every fetched record, and
 * listShow holds the filtered subset the adapter displays. A change of class or date triggers a
 * new request, while a change of search text or status only filters again.
 */
package com.bravalio.school.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import coil.load

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.SinglePhotoViewActivity
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.ClassAttendanceBean
import com.bravalio.school.databinding.ActClassAttendanceBinding
import com.bravalio.school.model.orderData.bean.OrderDataClassBean
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.widget.CommonChoseDate

import org.joda.time.DateTime

import rxhttp.RxHttp
import rxhttp.toObservableResultResp

/**
 * Description:班级考勤
 */

class ClassAttendanceAct : XYDBaseActivity<ActClassAttendanceBinding>() {

    /**
     * Built over listShow, so refilling listShow and calling setNewData is how the screen
     * refreshes.
     */
    private var adapter: BaseQuickAdapter<ClassAttendanceBean, BaseViewHolder>? = null
    /**
     * Index into listClazz. It is reset to 0 when the class list arrives, and requestData reads
     * listClazz[selPos].
     */
    private var selPos = 0//选中的班级
    private var listClazz = mutableListOf<OrderDataClassBean>()
    /**
     * Empty means no name filter. It is set only when the search key is pressed.
     */
    private var stuName = ""//搜索学生
    /**
     * Kept in yyyy-MM-dd form. It is sent as checkDate and split on '-' when the date picker
     * opens.
     */
    private var time = ""//选中的时间
    /**
     * Every record returned for the current class and date. It is cleared on each response,
     * success or failure.
     */
    private var list = mutableListOf<ClassAttendanceBean>()
    /**
     * The filtered records actually displayed, rebuilt by showFilterData from list.
     */
    private var listShow = mutableListOf<ClassAttendanceBean>()
    private var type = "all"//all全部 zc正常 zt早退 qj请假 cd迟到
    /**
     * Set false on a successful record request and true on a failed one. It lets re-picking the
     * same class or date retry the request.
     */
    private var loadFailed = false

    /**
     * Starts with today's date, then chains getClassList into requestData, so the loading
     * indicator stays up until the records arrive.
     */
    override fun initData() {

        initTopBarQmui("班级考勤")
        val now = DateTime.now()
        time = now.toString("yyyy-MM-dd")
        // The label adds the weekday through the E pattern, while time keeps only the date that
        // the request needs.
        bindingView.tvTime.text = now.toString("yyyy-MM-dd  E")
        showLoading()
        getClassList()
    }

    override fun initListener() {

        bindingView.tvClazz.setOnClickListener {
            // Until a non-empty class list has loaded, the picker cannot open, so selPos never
            // points into an empty list.
            if (listClazz.isEmpty()) return@setOnClickListener
            showClassPicker()
        }
        bindingView.llTimeSelectLayout.setOnClickListener {
            // This relies on time being in yyyy-MM-dd form, so the split gives three numeric
            // parts: year, month and day.
            val year = time.split("-")[0].toInt()
            val month = time.split("-")[1].toInt()
            val day = time.split("-")[2].toInt()
            val chosedDate = CommonChoseDate(
                me,
                supportFragmentManager,
                year, month, day
            )
            chosedDate.setmOnCommonChoseDateListener {
                // Picking the date already shown does nothing unless the last request failed.
                if (it == time && !loadFailed) return@setmOnCommonChoseDateListener
                // The picked string is parsed again only to format the label. The raw string
                // becomes the new time.
                bindingView.tvTime.text = DateTime(it).toString("yyyy-MM-dd  E")
                time = it
                showLoading()
                requestData()
            }
        }
        bindingView.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                    // The name filter changes only on the search action, not while typing. An
                    // empty box removes the name filter.
                    stuName = v?.text.toString()
                    showFilterData()
                }
                // Returning true consumes every editor action, not just search.
                return true
            }
        })
        bindingView.radioGroup.setOnCheckedChangeListener(object :
            RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // An id not listed here leaves type unchanged, but the list is still refiltered
                // below.
                when (checkedId) {
                    R.id.rb1 -> {
                        type = "all"
                    }
                    R.id.rb2 -> {
                        type = "zc"
                    }
                    R.id.rb3 -> {
                        type = "cd"
                    }
                    R.id.rb4 -> {
                        type = "zt"
                    }
                    R.id.rb5 -> {
                        type = "qj"
                    }
                }
                // This filters the records already loaded and sends no request.
                showFilterData()
            }
        })
    }

    override fun initAdapter() {
        super.initAdapter()

        adapter = object :
            BaseQuickAdapter<ClassAttendanceBean, BaseViewHolder>(
                R.layout.item_class_attendance, listShow
            ) {

            override fun convert(holder: BaseViewHolder?, item: ClassAttendanceBean?) {

                when (item?.dataType) {
                    "cd" -> {
                        holder?.getView<AppCompatImageView>(R.id.iv_state)?.load(R.mipmap.ic_late_2)
                        holder?.setText(R.id.tv_state, "迟\n到")
                    }
                    "qj" -> {
                        holder?.getView<AppCompatImageView>(R.id.iv_state)?.load(R.mipmap.ic_leave_2)
                        holder?.setText(R.id.tv_state, "请\n假")
                    }
                    "zc" -> {
                        holder?.getView<AppCompatImageView>(R.id.iv_state)?.load(R.mipmap.ic_normal_2)
                        holder?.setText(R.id.tv_state, "正\n常")
                    }
                    "zt" -> {
                        holder?.getView<AppCompatImageView>(R.id.iv_state)?.load(R.mipmap.ic_zt_2)
                        holder?.setText(R.id.tv_state, "早\n退")
                    }
                }
                // A null or failing checkImage shows the placeholder instead.
                holder?.getView<QMUIRadiusImageView2>(R.id.iv_icon)?.load(item?.checkImage) {
                    placeholder(R.mipmap.no_attend_placholder)
                    error(R.mipmap.no_attend_placholder)
                }
                holder?.setText(R.id.tv_time, item?.checkFmTime ?: "")
                // Only "0" counts as entering school. Any other value, including null, is shown as
                // leaving.
                when (item?.inOrOut) {
                    "0" -> {
                        holder?.setText(R.id.tv_in_or_out, "进校")
                        holder?.setTextColor(
                            R.id.tv_in_or_out,
                            ContextCompat.getColor(mContext, R.color.color_00cc99)
                        )
                        holder?.setBackgroundRes(
                            R.id.tv_in_or_out,
                            R.drawable.sp_cor5_str_00cc99
                        )
                    }
                    else -> {
                        holder?.setText(R.id.tv_in_or_out, "出校")
                        holder?.setTextColor(
                            R.id.tv_in_or_out,
                            ContextCompat.getColor(mContext, R.color.color_737373)
                        )
                        holder?.setBackgroundRes(
                            R.id.tv_in_or_out,
                            R.drawable.sp_cor5_str737373
                        )
                    }
                }
                holder?.setText(R.id.tv_name, item?.stuName ?: "")
                // This registers the photo as a child-click target, so the listener below receives
                // its taps.
                holder?.addOnClickListener(R.id.iv_icon)

            }
        }
        // The position indexes listShow, which is the same list the adapter was given when it is
        // non-empty.
        adapter?.setOnItemChildClickListener { _, view, position ->

            when (view?.id) {
                R.id.iv_icon -> {
                    // The photo viewer opens only for a non-empty URL. A null or empty checkImage
                    // makes the tap do nothing.
                    if (listShow[position].checkImage?.isNotEmpty() == true) {

                        val bundle = Bundle()
                        bundle.putString(
                            "imageUrl",
                            listShow[position].checkImage ?: ""
                        )
                        ActivityUtil.goForward(
                            me,
                            SinglePhotoViewActivity::class.java,
                            bundle,
                            false
                        )
                    }
                }
            }
        }
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.adapter = adapter
    }

    private fun showClassPicker() {

        // Confirming the class already selected does nothing, unless the last record request
        // failed, in which case it retries.
        var pvCustomOption = OptionsPickerBuilder(
            me
        ) { options1Pos, _, _, _ ->

            if (selPos == options1Pos && !loadFailed) {
                return@OptionsPickerBuilder
            }
            // selPos must be updated before requestData, because that method reads the class id
            // through it.
            selPos = options1Pos
            bindingView.tvClazz.text = listClazz[selPos].name
            showLoading()
            requestData()

        }.setTitleText("选择年级班级")
            .setDividerColor(ContextCompat.getColor(me, R.color.main_color))
            .setTextColorCenter(ContextCompat.getColor(me, R.color.main_color))
            //设置选中项文字颜色
            .setCancelColor(ContextCompat.getColor(me, R.color.main_color))
            //取消按钮文字颜色
            .setSubmitColor(ContextCompat.getColor(me, R.color.main_color))
            //确定按钮文字颜色
            .setTitleColor(ContextCompat.getColor(me, R.color.main_color))
            //标题文字颜色
            .setContentTextSize(20)    //设置滚轮文字大小
            .setSelectOptions(selPos)

            .build<OrderDataClassBean>()

        // The picker receives a copy, so later clearing of listClazz does not change the list it
        // shows.
        val pvOptions = listClazz.toList()

        pvCustomOption.setPicker(pvOptions)
        pvCustomOption.show()
    }

    /**
     * Applies the name filter and the status filter together. For example, with stuName "an" and
     * type "cd", a record with dataType "cd" and a name containing "an" is kept. A "zc" record
     * with the same name is dropped, and any record whose stuName is null is dropped.
     */
    private fun showFilterData() {

        // With no records, it returns at once. requestData has already shown the empty view in
        // that case.
        if (list.isEmpty()) return

        listShow.clear()
        val listFilter = mutableListOf<ClassAttendanceBean>()
        for (item in list) {
            val checked = if (stuName.isEmpty()) {
                when (type) {//名字为空在做类型筛选
                    "all" -> {//全部
                        true
                    }
                    "zc" -> {//正常
                        item.dataType == "zc"
                    }
                    "zt" -> {//早退
                        item.dataType == "zt"
                    }
                    "qj" -> {//请假
                        item.dataType == "qj"
                    }
                    "cd" -> {//迟到
                        item.dataType == "cd"
                    }
                    else -> {
                        false
                    }
                }
            } else {//先筛名字在筛类型
                when (type) {
                    "all" -> {//全部
                        // The name match is a substring check, so a partial name matches.
                        item.stuName?.contains(stuName) ?: false
                    }
                    "cd", "zc", "qj", "zt" -> {
                        item.dataType == type && (item.stuName?.contains(stuName) ?: false)
                    }
                    else -> {
                        false
                    }
                }
            }
            if (checked) {

                listFilter.add(item)
            }
        }
        listShow.addAll(listFilter)
        // When the filters leave nothing, the empty view is shown instead of a blank list.
        if (listShow.isEmpty()) {

            adapter?.setNewData(null)
            adapter?.setEmptyView(
                R.layout.empty_view,
                bindingView.rv.parent as ViewGroup
            )
        } else {

            adapter?.setNewData(listShow)
        }
    }

    /**
     * Posts the user id as JSON. A resultCode of 0 means success, and any other code is shown as
     * no permission.
     */
    private fun getClassList() {

        RxHttp.postJson("informate/userProducts/upGradeClassList")
            .add(
                "userId",
                AppHelper.getInstance().userId ?: ""
            )
            .toObservableResultResp<List<OrderDataClassBean>>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<List<OrderDataClassBean>>>() {

                override fun onSuccess(data: ResponseBean<List<OrderDataClassBean>>) {

                    // The list is cleared before the result code is checked. Any non-zero code or
                    // empty result therefore leaves no classes, which also disables the class
                    // picker.
                    listClazz.clear()
                    when (data.resultCode) {
                        0 -> {

                            data.result?.let {

                                listClazz.addAll(it)
                            }

                            if (listClazz.isEmpty()) {
                                bindingView.tvClazz.text = "没有可查看班级"
                                dismissLoading()
                                adapter?.setNewData(null)
                                adapter?.setEmptyView(
                                    R.layout.empty_view,
                                    bindingView.rv.parent as ViewGroup
                                )
                            } else {
                                // The first class is chosen by default. Loading is not dismissed
                                // here, because the following requestData dismisses it in
                                // onFinish.
                                selPos = 0
                                bindingView.tvClazz.text = listClazz[selPos].name
                                requestData()
                            }
                        }
                        else -> {

                            // A non-zero result code ends the chain: no records are requested and
                            // the empty view is shown.
                            bindingView.tvClazz.text = "暂无权限"
                            dismissLoading()
                            adapter?.setNewData(null)
                            adapter?.setEmptyView(
                                R.layout.empty_view,
                                bindingView.rv.parent as ViewGroup
                            )
                        }
                    }
                }

                override fun onFail(errMessage: String) {

                    // A network failure clears the class label and ends the chain without
                    // requesting records.
                    bindingView.tvClazz.text = ""
                    dismissLoading()
                    adapter?.setNewData(null)
                    adapter?.setEmptyView(
                        R.layout.empty_view,
                        bindingView.rv.parent as ViewGroup
                    )
                }
            })
    }

    /**
     * Posts the selected class id and time as form fields. listClazz must be non-empty, and selPos
     * must be in range.
     */
    private fun requestData() {

        RxHttp.postForm("check-read/xmCheckStatistics/queryClassCheckList")
            .add(
                "classId",
                listClazz[selPos].id ?: ""
            )
            .add("checkDate", time)
            .toObservableResultResp<List<ClassAttendanceBean>>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<List<ClassAttendanceBean>>>() {

                override fun onSuccess(data: ResponseBean<List<ClassAttendanceBean>>) {
                    // Resetting the flag means that picking the same class or date again is
                    // ignored until the next failure.
                    loadFailed = false
                    list.clear()
                    data.result?.let {
                        list.addAll(it)
                    }

                    if (list.isEmpty()) {
                        adapter?.setNewData(null)
                        adapter?.setEmptyView(
                            R.layout.empty_view,
                            bindingView.rv.parent as ViewGroup
                        )
                    } else {
                        // The current name and status filters carry over to the newly fetched
                        // records.
                        showFilterData()
                    }
                }

                // A toast is shown and the records are cleared so none are shown under the new label.
                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                    // The flag lets the user retry by picking the same class or date again.
                    loadFailed = true
                    list.clear()
                    adapter?.setNewData(null)
                    adapter?.setEmptyView(
                        R.layout.empty_view,
                        bindingView.rv.parent as ViewGroup
                    )
                }

                override fun onFinish() {
                    super.onFinish()
                    // Hides the loading indicator shown before each requestData call.
                    dismissLoading()
                }
            })
    }

    /**
     * Supplies the layout that the base activity binds into bindingView.
     */
    override fun getLayoutId(): Int {
        return R.layout.act_class_attendance
    }
}
