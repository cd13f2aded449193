/*
 * Shows car entry and exit records on two swipeable pages, with tabs named by mTitles and a date
 * row above them. initData builds the two fragments, labels the row with today's date and prepares
 * the picker, and tapping the row shows the picker. When a day is picked, the code formats it,
 * updates the label and posts an EventsBean named "refreshCarDetailFgt" on EventBus with the date
 * in dataStr. The pages are never called directly.
 */
package com.galvavia.school.activity

import androidx.fragment.app.Fragment
import com.fourmob.datetimepicker.date.DatePickerDialog
import com.galvavia.school.R
import com.galvavia.school.adapter.MyPagerAdapter
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.databinding.ActCarManageBinding
import com.galvavia.school.fragment.CarManageFgt
import com.galvavia.school.sys.EventsBean
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import java.util.Calendar

/**
 * Describe:  车辆管理（车辆进出）
 * */
class CarManageAct : XYDBaseActivity<ActCarManageBinding>() {
    private val mTitles = arrayOf(
        "进入",  "出去"
    )

    private var datePickerDialog: DatePickerDialog? = null
    private val mFragments = mutableListOf<Fragment>()

    /**
     * Stays empty until a day is picked, then holds the yyyy-MM-dd form that the event carries.
     */
    private var checkDate = ""
    override fun getLayoutId(): Int {
        return R.layout.act_car_manage
    }

    override fun initData() {
        initTopView("进出车辆详情")

        //添加2个Fragment
        mFragments.add(CarManageFgt.getInstance(2))
        mFragments.add(CarManageFgt.getInstance(1))
        val adapter = MyPagerAdapter(supportFragmentManager, mFragments, mTitles.toList())
        bindingView.vp.adapter = adapter
        val slidingTabLayout = bindingView.slidingTabLayout
        slidingTabLayout.setViewPager(bindingView.vp)
        val dateTime = DateTime()
        bindingView.tvTime.text = dateTime.toString("yyyy年MM月dd日")
        initDatePicker()
    }

    override fun initListener() {
        bindingView.llTimeSelectLayout.setOnClickListener {
            showDatePicker()
        }
    }

    private fun initDatePicker() {
        val calendar = Calendar.getInstance()
        // The picker starts on today's year, month and day, taken from Calendar.
        datePickerDialog = DatePickerDialog.newInstance(
            { _, year, monthOfYear, dayOfMonth ->
                var mm: String
                var dd: String
                // Picker months are zero-based, so 1 is added. For example, monthOfYear 3 becomes
                // 4 and is padded to "04".
                val month = monthOfYear + 1
                mm = if (month < 10) {
                    "0$month"
                } else {
                    month.toString()
                }

                dd = if (dayOfMonth < 10) {
                    "0$dayOfMonth"
                } else {
                    dayOfMonth.toString()
                }
                // For example, month 4 and day 5 give "-04-05" after the year. The same padded
                // parts build the label.
                checkDate = "$year-$mm-$dd"
                bindingView.tvTime.text = "$year" + "年" + "$mm" + "月" + "$dd" + "日"
                val b = EventsBean("refreshCarDetailFgt")
                b.dataStr = checkDate
                EventBus.getDefault().post(b)

            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            false
        )
    }

    private fun showDatePicker(){
        datePickerDialog?.let {
            it.setVibrate(false)
            // These settings are applied again on each show, and the years offered run from 1985
            // to 2036.
            it.setYearRange(1985, 2036)
            it.setCloseOnSingleTapDay(false)
            it.show(supportFragmentManager, "datepicker")
        }
    }
}
