/*
 * Shows the people behind one attendance-status count for a single day, split into boarding
 * groups. initData reads the intent extras, fills the header from the status code in "data_type",
 * and calls autoRefresh. That refresh reaches onRefresh through the listener set in initListener.
 * onRefresh calls requestData, which fetches a JSON array, sorts its entries into four lists by
 * their situation code, wraps each non-empty list in a group bean and hands the groups to the
 * adapter. The four lists and the group list are fields reused on every refresh, so each
 * successful response clears and refills them.
 */
package com.bravalio.school.model.mj_attendance.ui

import android.text.TextUtils
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonArray
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.data.RetrofitUtils
import com.bravalio.school.data.service.CommonService
import com.bravalio.school.data.url.AttendAppServerUrl
import com.bravalio.school.databinding.ActivityQsAttendInfoBinding
import com.bravalio.school.model.mj_attendance.adapter.MjAttendInfoTypeGroupAdapter
import com.bravalio.school.model.mj_attendance.bean.MjAttendInfoType
import com.bravalio.school.model.mj_attendance.bean.MjAttendInfoTypeGroupBean
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ObjectHelper
import com.bravalio.school.util.ToastUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.HashMap

import org.joda.time.DateTime

/**
 * @description: 考勤详情分类显示
 */
class MjAttendInfoTypeActivity : XYDBaseActivity<ActivityQsAttendInfoBinding>(), OnRefreshListener {

    /**
     * Created in initAdapter. It is used with !! inside onNext, so a response that arrives before
     * initAdapter has run would throw.
     */
    private var adapter: MjAttendInfoTypeGroupAdapter? = null
    /**
     * Holds entries whose situation is "0". It is cleared at the start of each response. The same
     * list instance becomes the group bean's list, so that group shares this storage.
     */
    private var listZou : MutableList<MjAttendInfoType> = mutableListOf()//走读的集合
    /**
     * Holds entries whose situation is "1".
     */
    private var listZhu : MutableList<MjAttendInfoType> = mutableListOf()//住读的集合
    /**
     * Holds entries whose situation is "2".
     */
    private var listZouHalf : MutableList<MjAttendInfoType> = mutableListOf()//半走读的集合
    /**
     * Holds entries whose situation is "3" or empty. An entry with any other situation value goes
     * into none of the four lists and is not shown.
     */
    private var listNull : MutableList<MjAttendInfoType> = mutableListOf()//未分组的集合
    /**
     * Rebuilt on each non-empty response in a fixed order: 走读, 半走读, 住读, 未分组. This same instance is
     * passed to setNewData.
     */
    private var list : MutableList<MjAttendInfoTypeGroupBean> = mutableListOf()//最终的集合
    /**
     * Formatted as yyyy-MM-dd from checkDate, or from the current date when checkDate is empty. It
     * is passed to the adapter.
     */
    private var dayDate : String = ""//考勤应该上何时何时是根据时间来判断的
    /**
     * Chooses the header branch in initData and is sent as the abnormalType request value. A code
     * matching no branch leaves the header untouched and dayNum at 0.
     */
    private var checkType : String?=null//考勤状态类型
    /**
     * Used as the request parameter name under which dataId is sent, so the name is whatever the
     * caller passed as "val_type".
     */
    private var dataType : String?=null//数据类型
    private var dataId : String?=null//数据id
    /**
     * Kept as the raw "endTime" string. It is parsed only for display; the request sends it
     * unchanged as "date".
     */
    private var checkDate : String?=null//日期
    /**
     * Comes from the digit after "begin" in checkType, e.g. "begin3_cd" gives 3.
     */
    private var dayNum : Int = 0// 1 早上应该入校  2 早上出校  3 中午入校    4 中午出校   5 晚上入校 6 晚上出校

    override fun getLayoutId(): Int {
        return R.layout.activity_qs_attend_info
    }

    /**
     * When the intent has no extras, nothing is set and autoRefresh is never called, so no request
     * is made.
     */
    override fun initData() {
        val bundle = intent.extras
        bundle?.apply {
            dataId = getString("dataId")//数据的id
            dataType = getString("val_type")//数据的类型  班级 班级属性 个人等
            checkDate = getString("endTime")//需要展示详情的日期
            checkType = getString("data_type")//需要展示详情的状态类型
            //设置topview显示的日期
            val time = if (!TextUtils.isEmpty(checkDate)) DateTime(checkDate) else DateTime()
            // "EE" yields the short weekday name in the device's default locale.
            bindingView.tvWeek.text = time.toString("EE")
            bindingView.tvDate.text = time.toString("yyyy年MM月dd日")
            dayDate = time.toString("yyyy-MM-dd")
            //设置topview的人数及状态类型名称
            val checkNum = getString("checkNum")
            // Shown exactly as passed in; this screen does not compute it. Its colour is set by
            // the matching branch below.
            bindingView.tvNum.text = checkNum//例如：2人
            // Every branch follows one pattern. The period sets the time icon and the text colour:
            // begin1–2 use the morning icon in green, begin3–4 the afternoon icon in red, begin5–6
            // the night icon in blue. The suffix picks the status icon: zc normal, cd late, zt
            // leaving early, wd not clocked. For example, "begin5_wd" gives the night icon,
            // qs_not_punch_icon, blue text and dayNum 5. Only begin5_wd and begin6_wd use
            // qs_not_punch_icon; the other wd cases use attend_no_clock_ico.
            when(checkType){
                "begin1_zc"->{
                    initTopView("早上入校正常")
                    bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico)
                    bindingView.ivType.setImageResource(R.mipmap.mj_attend_normal_icon)
                    bindingView.tvAttendType.text = "早上入校正常"
                    bindingView.tvNum.setTextColor(resources.getColor(R.color.green_33cc66))
                    dayNum = 1
                }
                "begin1_cd"->{
                    initTopView("早上入校迟到")
                    bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico)
                    bindingView.ivType.setImageResource(R.mipmap.mj_attend_late_icon)
                    bindingView.tvAttendType.text = "早上入校迟到"
                    bindingView.tvNum.setTextColor(resources.getColor(R.color.green_33cc66))
                    dayNum = 1
                }
                "begin1_wd"->{
                    initTopView("早上入校未考勤")
                    bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico)
                    bindingView.ivType.setImageResource(R.mipmap.attend_no_clock_ico)
                    bindingView.tvAttendType.text = "早上入校未考勤"
                    bindingView.tvNum.setTextColor(resources.getColor(R.color.green_33cc66))
                    dayNum = 1
                }
                "begin2_zt"->{
                    initTopView("早上出校早退")
                    bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico)
                    bindingView.ivType.setImageResource(R.mipmap.attend_leave_early_ico)
                    bindingView.tvAttendType.text = "早上出校早退"
                    bindingView.tvNum.setTextColor(resources.getColor(R.color.green_33cc66))
                    dayNum = 2
                }
                "begin2_zc"->{
                    initTopView("早上出校正常")
                    bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico)
                    bindingView.ivType.setImageResource(R.mipmap.mj_attend_normal_icon)
                    bindingView.tvAttendType.text = "早上出校正常"
                    bindingView.tvNum.setTextColor(resources.getColor(R.color.green_33cc66))
                    dayNum = 2
                }
                "begin2_wd"->{
                    initTopView("早上出校未考勤")
                    bindingView.ivTime.setImageResource(R.mipmap.attend_morning_s_ico)
                    bindingView.ivType.setImageResource(R.mipmap.attend_no_clock_ico)
                    bindingView.tvAttendType.text = "早上出校未考勤"
                    bindingView.tvNum.setTextColor(resources.getColor(R.color.green_33cc66))
                    dayNum = 2
                }
                "begin3_zc"->{
                    initTopView("中午入校正常")
                    bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico)
                    bindingView.ivType.setImageResource(R.mipmap.mj_attend_normal_icon)
                    bindingView.tvAttendType.text = "中午入校正常"
                    bindingView.tvNum.setTextColor(resources.getColor(R.color.red_cc9999))
                    dayNum = 3
                }
                "begin3_cd"->{
                    initTopView("中午入校迟到")
                    bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico)
                    bindingView.ivType.setImageResource(R.mipmap.mj_attend_late_icon)
                    bindingView.tvAttendType.text = "中午入校迟到"
                    bindingView.tvNum.setTextColor(resources.getColor(R.color.red_cc9999))
                    dayNum = 3
                }
                "begin3_wd"->{
                    initTopView("中午入校未考勤")
                    bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico)
                    bindingView.ivType.setImageResource(R.mipmap.attend_no_clock_ico)
                    bindingView.tvAttendType.text = "中午入校未考勤"
                    bindingView.tvNum.setTextColor(resources.getColor(R.color.red_cc9999))
                    dayNum = 3
                }
                "begin4_zt"->{
                    initTopView("中午出校早退")
                    bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico)
                    bindingView.ivType.setImageResource(R.mipmap.attend_leave_early_ico)
                    bindingView.tvAttendType.text = "中午出校早退"
                    bindingView.tvNum.setTextColor(resources.getColor(R.color.red_cc9999))
                    dayNum = 4
                }
                "begin4_zc"->{
                    initTopView("中午出校正常")
                    bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico)
                    bindingView.ivType.setImageResource(R.mipmap.mj_attend_normal_icon)
                    bindingView.tvAttendType.text = "中午出校正常"
                    bindingView.tvNum.setTextColor(resources.getColor(R.color.red_cc9999))
                    dayNum = 4
                }
                "begin4_wd"->{
                    initTopView("中午出校未考勤")
                    bindingView.ivTime.setImageResource(R.mipmap.attend_afternoon_s_ico)
                    bindingView.ivType.setImageResource(R.mipmap.attend_no_clock_ico)
                    bindingView.tvAttendType.text = "中午出校未考勤"
                    bindingView.tvNum.setTextColor(resources.getColor(R.color.red_cc9999))
                    dayNum = 4
                }
                "begin5_zc"->{
                    initTopView("晚上入校正常")
                    bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico)
                    bindingView.ivType.setImageResource(R.mipmap.mj_attend_normal_icon)
                    bindingView.tvAttendType.text = "晚上入校正常"
                    bindingView.tvNum.setTextColor(resources.getColor(R.color.blue_6666cc))
                    dayNum = 5
                }
                "begin5_cd"->{
                    initTopView("晚上入校迟到")
                    bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico)
                    bindingView.ivType.setImageResource(R.mipmap.mj_attend_late_icon)
                    bindingView.tvAttendType.text = "晚上入校迟到"
                    bindingView.tvNum.setTextColor(resources.getColor(R.color.blue_6666cc))
                    dayNum = 5
                }
                "begin5_wd"->{
                    initTopView("晚上入校未考勤")
                    bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico)
                    bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon)
                    bindingView.tvAttendType.text = "晚上入校未考勤"
                    bindingView.tvNum.setTextColor(resources.getColor(R.color.blue_6666cc))
                    dayNum = 5
                }
                "begin6_zt"->{
                    initTopView("晚上出校早退")
                    bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico)
                    bindingView.ivType.setImageResource(R.mipmap.attend_leave_early_ico)
                    bindingView.tvAttendType.text = "晚上出校早退"
                    bindingView.tvNum.setTextColor(resources.getColor(R.color.blue_6666cc))
                    dayNum = 6
                }
                "begin6_zc"->{
                    initTopView("晚上出校正常")
                    bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico)
                    bindingView.ivType.setImageResource(R.mipmap.mj_attend_normal_icon)
                    bindingView.tvAttendType.text = "晚上出校正常"
                    bindingView.tvNum.setTextColor(resources.getColor(R.color.blue_6666cc))
                    dayNum = 6
                }
                "begin6_wd"->{
                    initTopView("晚上出校未考勤")
                    bindingView.ivTime.setImageResource(R.mipmap.attend_night_s_ico)
                    bindingView.ivType.setImageResource(R.mipmap.qs_not_punch_icon)
                    bindingView.tvAttendType.text = "晚上出校未考勤"
                    bindingView.tvNum.setTextColor(resources.getColor(R.color.blue_6666cc))
                    dayNum = 6
                }
            }
            // If the adapter was built before initData ran, its constructor got the default "" and
            // 0, so these setters push the real values. If it does not exist yet, the null-safe
            // calls do nothing.
            adapter?.setDayDate(dayDate)
            adapter?.setDayNum(dayNum)
            // Starts the refresh animation, which calls onRefresh and so loads the list without a
            // pull gesture.
            bindingView.refreshLayout.autoRefresh()
        }
    }

    override fun initListener() {
        // Both pull-to-refresh and the autoRefresh in initData reach requestData through this
        // listener.
        bindingView.refreshLayout.setOnRefreshListener(this)
    }

    override fun initAdapter() {
        super.initAdapter()
        // Constructed with whatever dayDate and dayNum hold at this moment; initData also pushes
        // them through the setters.
        adapter = MjAttendInfoTypeGroupAdapter(R.layout.item_mj_attendinfo_type_group,dayDate,dayNum)
        bindingView.rv.setHasFixedSize(true)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.adapter = adapter
    }

    /**
     * des:请求异常详情数据信息
     */
    private fun requestData(){
        val observable : Observable<ResponseBody<JsonArray>>
        // The map allows null keys and values. A missing "val_type" puts dataId under a null key,
        // and missing extras send null values.
        val map : MutableMap<String?,String?> = HashMap()
        map[dataType] = dataId
        map["date"] = checkDate
        map["abnormalType"] = checkType
        observable = RetrofitUtils.createAppServer(CommonService::class.java)
                .getArray(AttendAppServerUrl.getAbnormalDetail(),map)
        observable
                .subscribeOn(Schedulers.io())
                .lifeOnMain(this)
                .subscribe(object : Observer<ResponseBody<JsonArray>>{
                    override fun onSubscribe(d: Disposable) {
                        // The subscription is handed to the base activity's addDisposable.
                        addDisposable(d)
                    }

                    override fun onNext(t: ResponseBody<JsonArray>) {
                        // The spinner is stopped before parsing, so it stops even when parsing
                        // throws and the catch shows the empty view.
                        bindingView.refreshLayout.finishRefresh()
                        try {
                            listZou.clear()
                            listZouHalf.clear()
                            listZhu.clear()
                            listNull.clear()
                            // Any exception from this conversion, or from the grouping below, ends
                            // in the catch block, which shows the empty view.
                            val returnList : MutableList<MjAttendInfoType> = JsonUtil.jsonToListJudgeNotEmpty(t,Array<MjAttendInfoType>::class.java)

                            if(ObjectHelper.isNotEmpty(returnList)){
                                // For example, situations "0", "1", "0" and "5" give listZou 2
                                // entries and listZhu 1. The "5" entry is dropped.
                                for (data in returnList){
                                    if(TextUtils.equals(data.situation,"0")){
                                        listZou.add(data)
                                    }else if(TextUtils.equals(data.situation,"1")){
                                        listZhu.add(data)
                                    }else if(TextUtils.equals(data.situation,"2")){
                                        listZouHalf.add(data)
                                    }else if(TextUtils.equals(data.situation,"3")||ObjectHelper.isEmpty(data.situation)){
                                        listNull.add(data)
                                    }
                                }
                                // Cleared only on this path. The empty paths call setNewData(null)
                                // instead, so list may keep old groups that are no longer
                                // displayed.
                                list.clear()
                                if(listZou.size > 0){
                                    val data = MjAttendInfoTypeGroupBean()
                                    data.name = "走读"
                                    // The count label is the group's size plus 人, e.g. 3 entries
                                    // give "3人".
                                    data.num = listZou.size.toString()+"人"
                                    data.list = listZou
                                    list.add(data)
                                }
                                // Half-day students are added before boarders, so the order on
                                // screen is not the order of the situation codes.
                                if(listZouHalf.size > 0){
                                    val data = MjAttendInfoTypeGroupBean()
                                    data.name = "半走读"
                                    data.num = listZouHalf.size.toString()+"人"
                                    data.list = listZouHalf
                                    list.add(data)
                                }
                                if(listZhu.size > 0){
                                    val data = MjAttendInfoTypeGroupBean()
                                    data.name = "住读"
                                    data.num = listZhu.size.toString()+"人"
                                    data.list = listZhu
                                    list.add(data)
                                }
                                if(listNull.size > 0){
                                    val data = MjAttendInfoTypeGroupBean()
                                    data.name = "未分组"
                                    data.num = listNull.size.toString()+"人"
                                    data.list = listNull
                                    list.add(data)
                                }

                                // list can be empty even for a non-empty response when every entry
                                // had an unmatched situation code.
                                if(list.size>0){
                                    adapter!!.setNewData(list)
                                }else{
                                    adapter!!.setNewData(null)
                                    // The empty layout is attached to the RecyclerView's parent
                                    // ViewGroup.
                                    adapter!!.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                                }
                            }else{
                                // Reached when the parsed list is judged empty by ObjectHelper.
                                adapter!!.setNewData(null)
                                adapter!!.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                            }

                        }catch (e:Exception){
                            adapter!!.setNewData(null)
                            adapter!!.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Shows the error message and stops the spinner. The lists and adapter
                        // keep whatever the last successful response put there.
                        ToastUtil.error(e.message)
                        bindingView.refreshLayout.finishRefresh()
                    }

                    override fun onComplete() {
                        // finishRefresh is called here as well as in onNext, so the spinner also
                        // stops when the stream completes.
                        bindingView.refreshLayout.finishRefresh()
                    }
                })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Each refresh issues a new request with the same parameters read in initData.
        requestData()
    }

}
