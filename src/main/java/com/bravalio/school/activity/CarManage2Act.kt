/*
 * Shows vehicles in school and out of school as two tabbed CarManage2Fgt pages, with a date label
 * and a search box. initData builds the pages and tabs, shows today's date, prepares the date
 * picker and finally creates an activity-scoped CarModel. The search box and the picker then pass
 * user input to that model through search and changeTime.
 */
package com.bravalio.school.activity

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fourmob.datetimepicker.date.DatePickerDialog
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.bravalio.school.R
import com.bravalio.school.adapter.MyPagerAdapter
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.databinding.ActCarManageBinding
import com.bravalio.school.fragment.CarManage2Fgt
import com.bravalio.school.viewModel.CarModel
import java.util.ArrayList
import java.util.Calendar
import org.joda.time.DateTime

/**
 * 车辆管理页面
 */
class CarManage2Act : XYDBaseActivity<ActCarManageBinding>() {
    /**
     * The titles pair with mFragments by index: "在校" goes with getInstance(2) and "离校" with
     * getInstance(1).
     */
    private val mTitles = arrayOf(
        "在校",
        "离校"
    )
    private val mFragments = ArrayList<Fragment>()
    /**
     * Holds the picked date as yyyy-MM-dd, which is the form passed to changeTime.
     */
    private var checkDate = ""  //存选择时间的字段
    private var datePickerDialog: DatePickerDialog? = null
    private lateinit var model: CarModel

    override fun getLayoutId(): Int {
        return R.layout.act_car_manage
    }

    override fun initData() {
        initTopView("车辆在校情况")
        mFragments.add(
            CarManage2Fgt.getInstance(
                2
            )
        )
        mFragments.add(
            CarManage2Fgt.getInstance(
                1
            )
        )
        val adapter =
            MyPagerAdapter(supportFragmentManager, mFragments, mTitles.toList())
        bindingView.vp.adapter = adapter
        bindingView.slidingTabLayout.setViewPager(bindingView.vp)
        val time = DateTime()
        bindingView.tvTime.text  = time.toString("yyyy年MM月dd日")
        bindingView.tvTimeBtn.visibility = View.GONE
        initDatePicker()
        // model is lateinit and is set last. The search and date callbacks use it only on user
        // input, which comes after initData.
        model = ViewModelProvider(this)[CarModel::class.java]
    }

    override fun initListener() {
        bindingView.tvTimeBtn.setOnClickListener { v: View? ->
            showDatePicker()
        }
        bindingView.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == 6) {
                // IME_ACTION_DONE
                model.search(v?.text.toString())
                QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
            }
            // Returns true for every action, so the editor event is always consumed, not only on
            // done.
            true
        })
    }

    //时间选择
    private fun initDatePicker() {
        val calendar = Calendar.getInstance()
        // The picker opens on today's date: indexes 1, 2 and 5 are Calendar.YEAR, MONTH and
        // DAY_OF_MONTH.
        datePickerDialog = DatePickerDialog.newInstance(
            { view, year, monthOfYear, dayOfMonth ->
                val y: String
                // monthOfYear is zero-based, hence the +1. Month and day are zero-padded, so
                // monthOfYear 2 and dayOfMonth 5 become "03" and "05".
                var monthS = ((monthOfYear + 1)).toString()
                if ((monthOfYear + 1) < 10) {
                    monthS = "0$monthS"
                }
                var day = dayOfMonth.toString()
                if (dayOfMonth < 10) {
                    day = "0$day"
                }
                // checkDate goes to the model, while the label shows the same date with Chinese
                // year, month and day markers.
                checkDate = "$year-$monthS-$day"
                y = year.toString() + "年" + monthS + "月" + day + "日"
                bindingView.tvTime.text = y
                model.changeTime(checkDate)
            },
            calendar[1],
            calendar[2],
            calendar[5],
            false
        )
    }

    private fun showDatePicker() {
        if (null != datePickerDialog) {
            // These picker settings are applied on every show, before the dialog is added under
            // the "datepicker" tag.
            datePickerDialog!!.setVibrate(false)
            datePickerDialog!!.setYearRange(1985, 2036)
            datePickerDialog!!.setCloseOnSingleTapDay(false)
            datePickerDialog!!.show(
                supportFragmentManager, "datepicker"
            )
        }
    }


}
