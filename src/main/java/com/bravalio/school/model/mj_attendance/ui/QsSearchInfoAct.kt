/*
 * Shows one student's dormitory attendance records for a single date, filtered by a status code
 * and an optional check-slot code. initData reads the starting filters from the intent extras,
 * sets the title and date label, then either checks a radio button (whose listener loads data) or
 * loads directly. The two radio groups act as one set of choices: checking a button in one clears
 * the other, and "look all" clears both. requestData posts the current filters and replaces the
 * adapter's rows with the response. The adapter draws each record with its slot label, rule time,
 * colored status and tappable images.
 */
package com.bravalio.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.SinglePhotoViewActivity
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActQsSearchInfoBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.mj_attendance.bean.QsSearchInfoBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.widget.CommonChoseDate
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

class QsSearchInfoAct : XYDBaseActivity<ActQsSearchInfoBinding>() {

    /**
     * Built in initAdapter; requestData reaches it only through safe calls.
     */
    var adapter: BaseQuickAdapter<QsSearchInfoBean, BaseViewHolder>? = null
    override fun getLayoutId(): Int = R.layout.act_qs_search_info
    /**
     * title, dataType and stuId are fixed once initData has run. checkDate and type change as the
     * user picks a date or a slot, and requestData sends whatever they hold at the time of the
     * call.
     */
    private var title = ""
    private var checkDate = ""
    private var dataType = ""
    private var stuId = ""
    private var type = ""
    /**
     * Replaced by a new list on each successful response, so the reference handed to the adapter
     * at construction does not stay current.
     */
    var list = mutableListOf<QsSearchInfoBean>()
    override fun initData() {
        intent.extras?.let {
            title = it.getString("title", "")
            checkDate = it.getString("checkDate", "")
            dataType = it.getString("dataType", "")
            stuId = it.getString("stuId", "")
            type = it.getString("type", "")
        }
        // The status code only picks a suffix for the title. An empty or unknown code shows the
        // bare title.
        when (dataType) {
            "zc" -> {
                initTopBarQmui("$title-正常")
            }
            "qj" -> {
                initTopBarQmui("$title-请假")
            }
            "wg" -> {
                initTopBarQmui("$title-晚归")
            }
            "wc" -> {
                initTopBarQmui("$title-晚出")
            }
            "wd" -> {
                initTopBarQmui("$title-未考勤")
            }
            else -> {
                initTopBarQmui(title)
            }
        }
        // DateTime(String) parses an ISO date string, and the "E" pattern adds the short weekday
        // name. An empty checkDate leaves the label blank.
        bindingView.tvTime.text = if (checkDate.isNotEmpty()) DateTime(checkDate).toString("yyyy-MM-dd E") else ""

        // Checking a radio button fires its group listener, which loads the data
        when (type) {
            "pm_r" -> {
                bindingView.includeLayout.rb4.isChecked = true
            }
            "pm_c" -> {
                bindingView.includeLayout.rb5.isChecked = true
            }
            "noon_r" -> {
                bindingView.includeLayout.rb2.isChecked = true
            }
            "noon_c" -> {
                bindingView.includeLayout.rb3.isChecked = true
            }
            "am_c" -> {
                bindingView.includeLayout.rb1.isChecked = true
            }
            "ng_r" -> {
                bindingView.includeLayout.rb6.isChecked = true
            }
            else -> {
                // An empty or unmatched type checks no button, so no listener fires and the load
                // has to start here. An unmatched non-empty type is still sent to the server
                // unchanged.
                requestData()
            }
        }
    }

    override fun initListener() {
        bindingView.llTimeSelectLayout.setOnClickListener {
            // Assumes checkDate holds year, month and day separated by dashes; an empty one starts
            // the picker at today.
            val date = checkDate.ifEmpty { DateTime().toString("yyyy-MM-dd") }
            // Index 0 is the year, 1 the month and 2 the day. A value with fewer than three
            // dash-separated numeric parts throws here.
            val year = date.split("-")[0].toInt()
            val month = date.split("-")[1].toInt()
            val day = date.split("-")[2].toInt()
            // The picker's callback replaces the date label and the stored date, then reloads with
            // the current slot filter kept.
            CommonChoseDate(
                me, supportFragmentManager,
                year, month, day
            ).setmOnCommonChoseDateListener { checkDate ->
                bindingView.tvTime.text = DateTime(checkDate).toString("yyyy-MM-dd  E")
                // The explicit this is required because the lambda parameter shadows the field.
                this.checkDate = checkDate
                requestData()
            }

        }

        // Holds slots rb1 to rb4. The isChecked guard and the clearCheck on the other group stop a
        // double load: clearing radioGroup2 fires its listener with checkedId -1, which matches no
        // branch there.
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb1 -> {
                    if (bindingView.includeLayout.rb1.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "am_c"
                        requestData()
                    }
                }
                R.id.rb2 -> {
                    if (bindingView.includeLayout.rb2.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "noon_r"
                        requestData()
                    }
                }
                R.id.rb3 -> {
                    if (bindingView.includeLayout.rb3.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "noon_c"
                        requestData()
                    }
                }
                R.id.rb4 -> {
                    if (bindingView.includeLayout.rb4.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "pm_r"
                        requestData()
                    }
                }
            }
        }
        // Mirrors radioGroup1 for rb5 and rb6. Its clearCheck of radioGroup1 likewise reaches that
        // listener with -1 and starts no request.
        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb5 -> {
                    if (bindingView.includeLayout.rb5.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "pm_c"
                        requestData()
                    }
                }
                R.id.rb6 -> {
                    if (bindingView.includeLayout.rb6.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "ng_r"
                        requestData()
                    }
                }
            }
        }
        // Both clears fire listeners with -1, which do nothing, so exactly one unfiltered request
        // is made.
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            type = ""
            requestData()
        }


    }

    override fun initAdapter() {
        super.initAdapter()
        // Constructed over list, but later rows arrive through setNewData.
        adapter = object : BaseQuickAdapter<QsSearchInfoBean, BaseViewHolder>(R.layout.item_qs_search_info, list) {
            override fun convert(helper: BaseViewHolder?, item: QsSearchInfoBean?) {
                // Maps the record's slot code to a label. An unknown or null code shows an empty
                // label.
                val typeText: String = when (item?.type) {
                    "am_c" -> {
                        "早上出寝"
                    }
                    "noon_r" -> {
                        "中午入寝"
                    }
                    "noon_c" -> {
                        "中午出寝"
                    }
                    "pm_r" -> {
                        "下午入寝"
                    }
                    "pm_c" -> {
                        "下午出寝"

                    }
                    "ng_r" -> {
                        "晚上入寝"

                    }
                    else -> ""
                }
                helper?.setText(R.id.tv_type_txt, typeText)
                // A null ruleTime shows the prefix alone.
                helper?.setText(R.id.tv_rule_time, "规定时间:" + (item?.ruleTime ?: ""))
                // Sets both text and color for the five known codes. Any other code sets neither
                // on this row.
                when (item?.dataType) {
                    "zc" -> {
                        helper?.setText(R.id.tv_status, "正常")
                        helper?.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_5bc99c))
                    }
                    "qj" -> {
                        helper?.setText(R.id.tv_status, "请假")
                        helper?.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_9a2ef0))
                    }
                    "wg" -> {
                        helper?.setText(R.id.tv_status, "晚归")
                        helper?.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_ef555f))
                    }
                    "wc" -> {
                        helper?.setText(R.id.tv_status, "晚出")
                        helper?.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_f59a23))
                    }
                    "wd" -> {
                        helper?.setText(R.id.tv_status, "未考勤")
                        helper?.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_02a7f0))
                    }

                }

                // A record counts as having content only when checkTime is non-empty. Otherwise
                // only the no-content text is shown.
                if (!item?.checkTime.isNullOrEmpty()) {
                    // In this adapter, setGone(id, true) makes the view visible and setGone(id,
                    // false) makes it GONE.
                    helper?.setGone(R.id.ll_has_content, true)
                    helper?.setGone(R.id.tv_no_content, false)


                    // The GIF thumbnail takes priority over the still image. Tapping opens the
                    // image shown.
                    if (!item?.checkGifImage.isNullOrEmpty()) {
                        helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image)?.load(item?.checkGifImage
                                ?: "") {
                            placeholder(if (!item?.checkGifImage.isNullOrEmpty()) R.mipmap.icon_loading_img else R.mipmap.no_attend_placholder)
                            error(R.mipmap.no_attend_placholder)
                        }
                        // The listener is set again on every bind because row views are recycled,
                        // and it must open the same URL that was loaded.
                        helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image)
                                ?.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        val bundle = Bundle()
                                        bundle.putString("imageUrl", item?.checkGifImage ?: "")
                                        ActivityUtil.goForward(me, SinglePhotoViewActivity::class.java, bundle, false)
                                    }

                                })

                    } else {
                        if (!item?.checkImage.isNullOrEmpty()) {
                            helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image)?.load(item?.checkImage
                                    ?: "") {
                                placeholder(if (!item?.checkImage.isNullOrEmpty()) R.mipmap.icon_loading_img else R.mipmap.no_attend_placholder)
                                error(R.mipmap.no_attend_placholder)
                            }
                            helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image)
                                    ?.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            val bundle = Bundle()
                                            bundle.putString("imageUrl", item?.checkImage ?: "")
                                            ActivityUtil.goForward(me, SinglePhotoViewActivity::class.java, bundle, false)
                                        }

                                    })
                        } else {
                            // With neither image present, only the fixed placeholder is shown, and
                            // a tap opens nothing.
                            helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image)?.load(R.mipmap.no_attend_placholder)
                            // Clearing the listener is needed because a recycled view may still
                            // carry the click handler of an earlier row.
                            helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image)?.setOnClickListener(null)
                        }
                    }
                    // With a checkTpImage, a second image, the check time and a tip are shown, and
                    // ll_r_time is hidden. Without one, the check time moves into ll_r_time
                    // instead.
                    if (!item?.checkTpImage.isNullOrEmpty()) {
                        helper?.setGone(R.id.ll_r_time, false)
                        helper?.setVisible(R.id.tv_check_time, true)
                        helper?.setVisible(R.id.tv_gif_tip, true)
                        helper?.setVisible(R.id.iv_check_gif_image, true)
                        helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_gif_image)?.load(item?.checkTpImage
                                ?: "") {
                            placeholder(if (!item?.checkTpImage.isNullOrEmpty()) R.mipmap.icon_loading_img else R.mipmap.no_attend_placholder)
                            error(R.mipmap.no_attend_placholder)
                        }
                        helper?.setText(R.id.tv_check_time, "考勤时间:" + (item?.checkTime ?: ""))
                        helper?.setText(R.id.tv_gif_tip, "抓拍视频")
                        helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_gif_image)
                                ?.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        val bundle = Bundle()
                                        bundle.putString("imageUrl", item?.checkTpImage ?: "")
                                        ActivityUtil.goForward(me, SinglePhotoViewActivity::class.java, bundle, false)
                                    }

                                })
                    } else {
                        helper?.setGone(R.id.ll_r_time, true)
                        helper?.setGone(R.id.tv_check_time, false)
                        helper?.setGone(R.id.tv_gif_tip, false)
                        // setVisible(false) makes the view INVISIBLE, so it keeps its space,
                        // whereas the views beside it are removed with GONE.
                        helper?.setVisible(R.id.iv_check_gif_image, false)
                        // checkTime is known to be non-empty at this point, because of the outer
                        // check.
                        helper?.setText(R.id.tv_check_time_r, item?.checkTime)
                    }
                } else {
                    helper?.setGone(R.id.ll_has_content, false)
                    helper?.setGone(R.id.tv_no_content, true)
                }

            }

        }
        // A vertical list by default.
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.adapter = adapter
    }

    /**
     * Shows the loading indicator before building the request; onFinish dismisses it.
     */
    private fun requestData() {
        showLoading()
        val map = HashMap<String, Any>()
        map["stuId"] = stuId
        map["checkDate"] = checkDate
        // Optional filters are left out of the form entirely when empty, instead of being sent as
        // blank values.
        if (dataType.isNotEmpty()) {
            map["dataType"] = dataType
        }
        if (type.isNotEmpty()) {
            map["type"] = type
        }
        // The request runs on the IO scheduler. lifeOnMain delivers the result on the main thread
        // and ties the subscription to this activity's lifecycle.
        RxRetrofitManager.getInstance()
            .getApiService()
            .postArrayForm("check-read/qsCheckStatistics/queryQsCheckSearch", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me!!) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    // jsonToListJudgeNotEmpty turns the JSON array into beans, and the result is
                    // copied into a fresh mutable list.
                    list = JsonUtil.jsonToListJudgeNotEmpty(response, Array<QsSearchInfoBean>::class.java)
                            .toMutableList()
                    if (list.isEmpty()) {
                        // Clearing the rows first means no rows from the previous filter remain
                        // under the empty view, which is attached to the RecyclerView's parent.
                        adapter?.setNewData(null)
                        adapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                    } else {
                        adapter?.setNewData(list)
                    }
                }

                // Ends the loading state that requestData began.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

}
