/*
 * Shows one day's vehicle entries and exits in two swipeable tabs, each a CarManageFgt built with
 * a different code. Picking a date formats it and passes it to the activity-scoped CarModel
 * through changeTime. Confirming the search field passes its text to search. The header starts at
 * today's date, while checkDate stays empty until a day is picked.
 */
package com.bravalio.school.activity

import android.view.inputmethod.EditorInfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.fourmob.datetimepicker.date.DatePickerDialog
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.bravalio.school.R
import com.bravalio.school.adapter.MyPagerAdapter
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.databinding.ActCarManageBinding
import com.bravalio.school.fragment.CarManageFgt
import com.bravalio.school.viewModel.CarModel

import java.util.Calendar

import org.joda.time.DateTime

class CarManageAct: XYDBaseActivity<ActCarManageBinding>() {

    private val mTitles = arrayOf("进入", "出去")
    private val mFragments = mutableListOf<Fragment>()

    private lateinit var model: CarModel

    private var checkDate = ""
    //选择日期
    private var datePickerDialog: DatePickerDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.act_car_manage
    }

    override fun initData() {

        initTopView("进出车辆详情")

        // Both lists reach MyPagerAdapter in the same order: code 2 first, next to the first
        // title, then code 1 next to the second.
        mFragments.add(CarManageFgt.getInstance(2))
        mFragments.add(CarManageFgt.getInstance(1))

        bindingView.vp.adapter = MyPagerAdapter(supportFragmentManager, mFragments, mTitles.toList())
        bindingView.slidingTabLayout.setViewPager(bindingView.vp)

        val dateTime = DateTime()
        bindingView.tvTime.text = dateTime.toString("yyyy年MM月dd日")
        initDatePicker()

        model = ViewModelProvider(this)[CarModel::class.java]
    }

    override fun initListener() {
        bindingView.tvTimeBtn.setOnClickListener {
            showDatePicker()
        }
        bindingView.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                model.search(v?.text.toString())
                QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
            }
            // Returning true marks every editor action as handled, not only DONE.
            true
        }
    }

    private fun initDatePicker() {
        val now = Calendar.getInstance()
        // monthOfYear is zero-based, so one is added, and single-digit parts get a leading zero:
        // monthOfYear 2 and dayOfMonth 5 give "03" and "05", so checkDate ends in -03-05. model is
        // assigned after this call, which works because the callback runs only once the user picks
        // a day.
        datePickerDialog = DatePickerDialog.newInstance({ view, year, monthOfYear, dayOfMonth ->
            val intMonth = monthOfYear + 1
            val monthStr = if (intMonth < 10) "0$intMonth" else "$intMonth"
            val dayStr = if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"

            checkDate = "$year-$monthStr-$dayStr"
            bindingView.tvTime.text = "$year" + "年" + monthStr + "月" + dayStr + "日"
            model.changeTime(checkDate)
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), false)
    }

    private fun showDatePicker() {
        datePickerDialog?.let {
            it.setVibrate(false)//设置震动
            it.setYearRange(1985, 2036) //设置年份区间
            it.setCloseOnSingleTapDay(false)
            it.show(supportFragmentManager, "datepicker")
        }
    }
}
