/*
 * Shows one attendance category for the date given by the launching Intent, with its records
 * grouped by their situation value. initData reads the Intent's extras, fills the header from the
 * category code and date, sets dayNum and dayDate, builds the adapter with them and starts an
 * automatic refresh. Each refresh runs requestData, which sends the id, date and category to the
 * abnormalDetail endpoint. On the main thread it splits the returned records into up to four
 * groups that replace the adapter's data, or it falls back to an empty view.
 */
package com.galvavia.school.model.mj_attendance.ui

import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.data.RetrofitUtils
import com.galvavia.school.data.service.CommonService
import com.galvavia.school.data.url.AttendAppServerUrl
import com.galvavia.school.databinding.ActivityQsAttendInfoBinding
import com.galvavia.school.model.mj_attendance.adapter.MjAttendInfoTypeGroupAdapter
import com.galvavia.school.model.mj_attendance.bean.MjAttendInfoType
import com.galvavia.school.model.mj_attendance.bean.MjAttendInfoTypeGroupBean
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.util.ObjectHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import es.dmoral.toasty.Toasty
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

class MjAttendInfoTypeActivity : XYDBaseActivity<ActivityQsAttendInfoBinding>(), OnRefreshListener {
    /**
     * From the "dataId" extra; sent in requestData as the value of a parameter whose name is held
     * in dataType.
     */
    private var dataId: String? = null
    /**
     * From the "val_type" extra; used as the name, not the value, of the id parameter in
     * requestData.
     */
    private var dataType: String? = null
    /**
     * Category code from the "data_type" extra, shaped like "begin<N>_<status>"; it picks the
     * header in initData and is sent as abnormalType.
     */
    private var checkType: String? = null
    /**
     * Raw "endTime" extra; parsed by Joda for the header and dayDate, and sent unchanged as the
     * date parameter.
     */
    private var checkDate: String? = null
    private var adapter: MjAttendInfoTypeGroupAdapter? = null
    /**
     * Equals the digit in checkType, 1 to 6, and stays 0 when the code matches no branch. The
     * adapter receives it once, when it is constructed.
     */
    private var dayNum = 0
    /**
     * checkDate reformatted as yyyy-MM-dd for the adapter; it stays empty only when there are no
     * extras.
     */
    private var dayDate = ""

    override val layoutId: Int
        get() = R.layout.activity_qs_attend_info

    /**
     * Does nothing when the Intent has no extras: no header, no adapter and no automatic refresh.
     */
    override fun initData() {
        val extras = this.intent.extras
        if (null != extras) {
            dataId = extras.getString("dataId")
            dataType = extras.getString("val_type")
            checkDate = extras.getString("endTime")
            checkType = extras.getString("data_type")
            // endTime must be a string Joda can parse as an ISO date or date-time; otherwise this
            // constructor throws and the rest of the setup does not run.
            val dateTime = DateTime(checkDate)
            // The "EE" pattern gives the short weekday name in the default locale.
            bindingView!!.tvWeek.text = dateTime.toString("EE")
            bindingView!!.tvDate.text = dateTime.toString("yyyy年MM月dd日")
            dayDate = dateTime.toString("yyyy-MM-dd")
            // Shown exactly as passed in; it is not compared with the number of records loaded
            // later.
            val checkNum = extras.getString("checkNum")
            bindingView!!.tvNum.text = checkNum

            assert(null != checkType)
            // Codes run from begin1 to begin6, two per period: 1-2 morning, 3-4 noon, 5-6 evening,
            // with odd digits for entry (入校) and even digits for exit (出校). Suffix zc is normal,
            // cd late (entry only), zt early leave (exit only) and wd not clocked. Each branch
            // sets the title, period icon, status icon, label and count color, and sets dayNum to
            // the digit. Example: "begin4_zt" gives the afternoon icon, attend_leave_early_ico,
            // red_cc9999 and dayNum 4.
            when (checkType) {

                //早上6
                "begin1_zc" -> {
                    // Morning codes use the morning period icon and color the count green_33cc66.
                    initTopView("早上入校正常")
                    bindingView!!.ivTime.setImageResource(R.mipmap.attend_morning_s_ico)
                    bindingView!!.ivType.setImageResource(R.mipmap.mj_attend_normal_icon)
                    bindingView!!.tvAttendType.text = "早上入校正常"
                    bindingView!!.tvNum.setTextColor(resources.getColor(R.color.green_33cc66))
                    dayNum = 1
                }
                "begin1_cd" -> {
                    initTopView("早上入校迟到")
                    bindingView!!.ivTime.setImageResource(R.mipmap.attend_morning_s_ico)
                    bindingView!!.ivType.setImageResource(R.mipmap.mj_attend_late_icon)
                    bindingView!!.tvAttendType.text = "早上入校迟到"
                    bindingView!!.tvNum.setTextColor(resources.getColor(R.color.green_33cc66))
                    dayNum = 1
                }
                "begin1_wd" -> {
                    initTopView("早上入校未考勤")
                    bindingView!!.ivTime.setImageResource(R.mipmap.attend_morning_s_ico)
                    bindingView!!.ivType.setImageResource(R.mipmap.attend_no_clock_ico)
                    bindingView!!.tvAttendType.text = "早上入校未考勤"
                    bindingView!!.tvNum.setTextColor(resources.getColor(R.color.green_33cc66))
                    dayNum = 1
                }
                "begin2_zc" -> {
                    initTopView("早上出校正常")
                    bindingView!!.ivTime.setImageResource(R.mipmap.attend_morning_s_ico)
                    bindingView!!.ivType.setImageResource(R.mipmap.mj_attend_normal_icon)
                    bindingView!!.tvAttendType.text = "早上出校正常"
                    bindingView!!.tvNum.setTextColor(resources.getColor(R.color.green_33cc66))
                    dayNum = 2
                }
                "begin2_zt" -> {
                    initTopView("早上出校早退")
                    bindingView!!.ivTime.setImageResource(R.mipmap.attend_morning_s_ico)
                    bindingView!!.ivType.setImageResource(R.mipmap.attend_leave_early_ico)
                    bindingView!!.tvAttendType.text = "早上出校早退"
                    bindingView!!.tvNum.setTextColor(resources.getColor(R.color.green_33cc66))
                    dayNum = 2
                }
                "begin2_wd" -> {
                    initTopView("早上出校未考勤")
                    bindingView!!.ivTime.setImageResource(R.mipmap.attend_morning_s_ico)
                    bindingView!!.ivType.setImageResource(R.mipmap.attend_no_clock_ico)
                    bindingView!!.tvAttendType.text = "早上出校未考勤"
                    bindingView!!.tvNum.setTextColor(resources.getColor(R.color.green_33cc66))
                    dayNum = 2
                }

                //中午6
                "begin3_zc" -> {
                    // Noon codes switch to the afternoon period icon and red_cc9999.
                    initTopView("中午入校正常")
                    bindingView!!.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico)
                    bindingView!!.ivType.setImageResource(R.mipmap.mj_attend_normal_icon)
                    bindingView!!.tvAttendType.text = "中午入校正常"
                    bindingView!!.tvNum.setTextColor(resources.getColor(R.color.red_cc9999))
                    dayNum = 3
                }
                "begin3_cd" -> {
                    initTopView("中午入校迟到")
                    bindingView!!.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico)
                    bindingView!!.ivType.setImageResource(R.mipmap.mj_attend_late_icon)
                    bindingView!!.tvAttendType.text = "中午入校迟到"
                    bindingView!!.tvNum.setTextColor(resources.getColor(R.color.red_cc9999))
                    dayNum = 3
                }
                "begin3_wd" -> {
                    initTopView("中午入校未考勤")
                    bindingView!!.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico)
                    bindingView!!.ivType.setImageResource(R.mipmap.attend_no_clock_ico)
                    bindingView!!.tvAttendType.text = "中午入校未考勤"
                    bindingView!!.tvNum.setTextColor(resources.getColor(R.color.red_cc9999))
                    dayNum = 3
                }
                "begin4_zc" -> {
                    initTopView("中午出校正常")
                    bindingView!!.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico)
                    bindingView!!.ivType.setImageResource(R.mipmap.mj_attend_normal_icon)
                    bindingView!!.tvAttendType.text = "中午出校正常"
                    bindingView!!.tvNum.setTextColor(resources.getColor(R.color.red_cc9999))
                    dayNum = 4
                }
                "begin4_zt" -> {
                    initTopView("中午出校早退")
                    bindingView!!.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico)
                    bindingView!!.ivType.setImageResource(R.mipmap.attend_leave_early_ico)
                    bindingView!!.tvAttendType.text = "中午出校早退"
                    bindingView!!.tvNum.setTextColor(resources.getColor(R.color.red_cc9999))
                    dayNum = 4
                }
                "begin4_wd" -> {
                    initTopView("中午出校未考勤")
                    bindingView!!.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico)
                    bindingView!!.ivType.setImageResource(R.mipmap.attend_no_clock_ico)
                    bindingView!!.tvAttendType.text = "中午出校未考勤"
                    bindingView!!.tvNum.setTextColor(resources.getColor(R.color.red_cc9999))
                    dayNum = 4
                }

                //晚上6
                "begin5_zc" -> {
                    // Evening codes use the night period icon and blue_6666cc.
                    initTopView("晚上入校正常")
                    bindingView!!.ivTime.setImageResource(R.mipmap.attend_night_s_ico)
                    bindingView!!.ivType.setImageResource(R.mipmap.mj_attend_normal_icon)
                    bindingView!!.tvAttendType.text = "晚上入校正常"
                    bindingView!!.tvNum.setTextColor(resources.getColor(R.color.blue_6666cc))
                    dayNum = 5
                }
                "begin5_cd" -> {
                    initTopView("晚上入校迟到")
                    bindingView!!.ivTime.setImageResource(R.mipmap.attend_night_s_ico)
                    bindingView!!.ivType.setImageResource(R.mipmap.mj_attend_late_icon)
                    bindingView!!.tvAttendType.text = "晚上入校迟到"
                    bindingView!!.tvNum.setTextColor(resources.getColor(R.color.blue_6666cc))
                    dayNum = 5
                }
                "begin5_wd" -> {
                    initTopView("晚上入校未考勤")
                    bindingView!!.ivTime.setImageResource(R.mipmap.attend_night_s_ico)
                    // Unlike the morning and noon not-clocked branches, the evening not-clocked
                    // branches use qs_not_punch_icon.
                    bindingView!!.ivType.setImageResource(R.mipmap.qs_not_punch_icon)
                    bindingView!!.tvAttendType.text = "晚上入校未考勤"
                    bindingView!!.tvNum.setTextColor(resources.getColor(R.color.blue_6666cc))
                    dayNum = 5
                }
                "begin6_zc" -> {
                    initTopView("晚上出校正常")
                    bindingView!!.ivTime.setImageResource(R.mipmap.attend_night_s_ico)
                    bindingView!!.ivType.setImageResource(R.mipmap.mj_attend_normal_icon)
                    bindingView!!.tvAttendType.text = "晚上出校正常"
                    bindingView!!.tvNum.setTextColor(resources.getColor(R.color.blue_6666cc))
                    dayNum = 6
                }
                "begin6_zt" -> {
                    initTopView("晚上出校早退")
                    bindingView!!.ivTime.setImageResource(R.mipmap.attend_night_s_ico)
                    bindingView!!.ivType.setImageResource(R.mipmap.attend_leave_early_ico)
                    bindingView!!.tvAttendType.text = "晚上出校早退"
                    bindingView!!.tvNum.setTextColor(resources.getColor(R.color.blue_6666cc))
                    dayNum = 6
                }
                "begin6_wd" -> {
                    initTopView("晚上出校未考勤")
                    bindingView!!.ivTime.setImageResource(R.mipmap.attend_night_s_ico)
                    bindingView!!.ivType.setImageResource(R.mipmap.qs_not_punch_icon)
                    bindingView!!.tvAttendType.text = "晚上出校未考勤"
                    bindingView!!.tvNum.setTextColor(resources.getColor(R.color.blue_6666cc))
                    dayNum = 6
                }
                else -> {}
            }

            // This must run after the when block, because dayNum and dayDate are read only when
            // the adapter is built. Values set later would never reach it. An unknown code leaves
            // the header at its layout defaults and gives the adapter dayNum 0.
            initAdapter()
            // Starts a refresh that reaches requestData through onRefresh, provided the listener
            // from initListener is registered on refreshLayout.
            bindingView!!.refreshLayout.autoRefresh()
        }
    }


    /**
     * Routes both pull-to-refresh and the automatic refresh started in initData to onRefresh.
     */
    override fun initListener() {
        bindingView!!.refreshLayout.setOnRefreshListener(this)
    }


    private fun initAdapter() {
        // Each group row uses the item_mj_attendinfo_type_group layout and is stacked vertically
        // by the LinearLayoutManager below.
        adapter = MjAttendInfoTypeGroupAdapter(R.layout.item_mj_attendinfo_type_group, dayDate, dayNum)
        bindingView!!.rv.setHasFixedSize(true)
        bindingView!!.rv.layoutManager = LinearLayoutManager(me)
        bindingView!!.rv.adapter = adapter
    }


    /**
     * These bucket lists are reused across refreshes. The group beans built in onNext hold these
     * same instances, so clearing them at the start of a response also empties the groups already
     * given to the adapter, until setNewData replaces them.
     */
    private val listZou = mutableListOf<MjAttendInfoType>()
    private val listZhu = mutableListOf<MjAttendInfoType>()
    private val listZouHalf = mutableListOf<MjAttendInfoType>()
    private val listNull = mutableListOf<MjAttendInfoType>()
    /**
     * Group rows in display order. The list is rebuilt only when a response contains records.
     */
    private val list = mutableListOf<MjAttendInfoTypeGroupBean>()

    /**
     * Example: with dataType "x" and dataId "7", the map holds x=7, date=checkDate and
     * abnormalType=checkType. A null dataType becomes a null key, which HashMap accepts.
     */
    private fun requestData() {
        val map = HashMap<String?, String?>()
        map[dataType] = dataId
        map["date"] = checkDate
        map["abnormalType"] = checkType

        // The request runs on the io scheduler and every callback runs on the main thread, so the
        // callbacks can touch the views and the adapter directly.
        RetrofitUtils.createAppServer(CommonService::class.java)
                .getArray(AttendAppServerUrl.abnormalDetail, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBody<JsonArray>> {
                    // The Disposable is handed to the base activity through addDisposable.
                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                    override fun onNext(t: ResponseBody<JsonArray>) {
                        // The refresh is stopped before parsing, so the header stops spinning even
                        // when the body is empty or parsing throws.
                        bindingView!!.refreshLayout.finishRefresh()
                        try {
                            listZou.clear()
                            listZouHalf.clear()
                            listZhu.clear()
                            listNull.clear()
                            // The result is checked with ObjectHelper.isNotEmpty next; an empty
                            // result takes the empty-view branch.
                            val attendances = JsonUtil.jsonToListJudgeNotEmpty(t, Array<MjAttendInfoType>::class.java)
                            if (ObjectHelper.isNotEmpty(attendances)) {
                                // "0" day student, "1" boarder, "2" half day student, "3" or empty ungrouped
                                for (att in attendances) {
                                    // A situation value other than "0" to "3" or empty matches no
                                    // branch, and that record is left out of every group. Example:
                                    // situations "0", "1", "0", "" give two day records, one
                                    // boarder and one ungrouped; a "5" would not appear anywhere.
                                    if (TextUtils.equals(att.situation,"0")) {
                                        listZou.add(att)
                                    }else if (TextUtils.equals(att.situation,"1")) {
                                        listZhu.add(att)
                                    }else if (TextUtils.equals(att.situation,"3")||ObjectHelper.isEmpty(att.situation)) {
                                        listNull.add(att)
                                    }else if (TextUtils.equals(att.situation,"2")) {
                                        listZouHalf.add(att)
                                    }
                                }

                                // The list is cleared only here, so a response with no records
                                // leaves the previous groups in list while the adapter is set to
                                // null.
                                list.clear()
                                // Groups are added in a fixed order (day, half day, boarder,
                                // ungrouped) whatever order the records arrive in. An empty bucket
                                // gets no row.
                                if (listZou.size>0){
                                    val bean = MjAttendInfoTypeGroupBean()
                                    bean.name = "走读"
                                    // Count label; for example, three records give "3人".
                                    bean.num = listZou.size.toString()+"人"
                                    // Stores the bucket itself, which is the same list cleared at
                                    // the start of the next response.
                                    bean.list = listZou
                                    list.add(bean)
                                }
                                if (listZouHalf.size>0){
                                    val bean = MjAttendInfoTypeGroupBean()
                                    bean.name = "半走读"
                                    bean.num = listZouHalf.size.toString()+"人"
                                    bean.list = listZouHalf
                                    list.add(bean)
                                }
                                if (listZhu.size>0){
                                    val bean = MjAttendInfoTypeGroupBean()
                                    bean.name = "住读"
                                    bean.num = listZhu.size.toString()+"人"
                                    bean.list = listZhu
                                    list.add(bean)
                                }
                                if (listNull.size>0){
                                    val bean = MjAttendInfoTypeGroupBean()
                                    bean.name = "未分组"
                                    bean.num = listNull.size.toString()+"人"
                                    bean.list = listNull
                                    list.add(bean)
                                }

                                // list can only be empty here when every record had an
                                // unrecognized situation.
                                if (list.size > 0) {
                                    adapter!!.setNewData(list)
                                } else {
                                    // Same empty state as the no-records and exception branches:
                                    // the data is set to null and empty_view is placed in the
                                    // RecyclerView's parent.
                                    adapter!!.setNewData(null)
                                    adapter!!.setEmptyView(R.layout.empty_view, bindingView!!.rv.parent as ViewGroup)
                                }
                            } else {
                                adapter!!.setNewData(null)
                                adapter!!.setEmptyView(R.layout.empty_view, bindingView!!.rv.parent as ViewGroup)
                            }
                        } catch (e: Exception) {
                            // Any exception from parsing or grouping ends in the empty view. No
                            // message is shown, unlike in onError.
                            adapter!!.setNewData(null)
                            adapter!!.setEmptyView(R.layout.empty_view, bindingView!!.rv.parent as ViewGroup)
                        }

                    }

                    // On a request or stream failure, the rows already shown stay as they were and
                    // only a toast appears.
                    override fun onError(e: Throwable) {
                        bindingView!!.refreshLayout.finishRefresh()
                        // Falls back to the literal 未知错误 text when the throwable carries no
                        // message.
                        Toasty.error(me, e.message ?: "未知错误").show()
                    }

                    // finishRefresh is called in onNext, onError and onComplete, so the header
                    // stops whichever terminal callback runs.
                    override fun onComplete() {
                        bindingView!!.refreshLayout.finishRefresh()
                    }
                })
    }


    /**
     * Every refresh issues a new request; nothing here cancels one that is still running.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }
}
