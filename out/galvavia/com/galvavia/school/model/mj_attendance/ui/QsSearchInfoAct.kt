/*
 * Shows one student's dormitory check records for a chosen date as a list, fetched from the
 * check-read/qsCheckStatistics/queryQsCheckSearch endpoint. initData reads the title, date, status
 * filter, student id and slot type from the launch extras, sets the top bar and date label, builds
 * the adapter, and then either selects a slot radio button or fetches at once. The date picker,
 * the two radio groups and the look-all button each update checkDate or type and then call
 * requestData. requestData posts those fields and replaces the adapter's rows with the parsed
 * result, so checkDate and type are the shared state every request reads.
 */
package com.galvavia.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.galvavia.school.R
import com.galvavia.school.base.SinglePhotoViewActivity
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.ActQsSearchInfoBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.model.mj_attendance.bean.QsSearchInfoBean
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.widget.CommonChoseDate
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.rxjava.rxlife.RxLife
import org.joda.time.DateTime

class QsSearchInfoAct : XYDBaseActivity<ActQsSearchInfoBinding>() {

    private var title = ""
    /**
     * Expected as dash-separated year, month and day, because the date-picker click splits it into
     * three integers and Joda DateTime parses it for the label.
     */
    private var checkDate = ""
    /**
     * Status filter; only initData assigns it, so it stays fixed for the screen and is sent only
     * when non-empty.
     */
    private var dataType = ""
    private var stuId = ""
    /**
     * Slot filter; each radio selection replaces it, look-all empties it, and it is sent only when
     * non-empty.
     */
    private var type = ""

    /**
    type类型：
    am_c:         早上出寝
    noon_c:       中午出寝
    noon_r:       中午入寝
    pm_c:         下午出寝
    pm_r:         下午入寝
    ng_r 晚上入寝

    查询dataType：
    zc:    正常
    qj:    请假
    wc:    晚出
    wg:    晚归
    wd:    未考勤
     */
    internal var list: MutableList<QsSearchInfoBean> = ArrayList()
    /**
     * Nullable until initAdapter runs; requestData reaches it through safe calls, so it skips them
     * if it is still null.
     */
    internal var adapter: BaseQuickAdapter<QsSearchInfoBean, BaseViewHolder>? = null


    override fun initData() {
        // Without extras, all five fields stay at their empty defaults.
        val bundle = intent.extras
        if (bundle != null) {
            title = bundle.getString("title", "")
            checkDate = bundle.getString("checkDate", "")
            dataType = bundle.getString("dataType", "")
            stuId = bundle.getString("stuId", "")
            type = bundle.getString("type", "")
        }
        // Appends the status label to the title; an empty or unrecognised dataType shows the bare
        // title.
        when (dataType) {
            "qj" -> initTopBarQmui(title + "-请假")
            "wg" -> initTopBarQmui(title + "-晚归")
            "wc" -> initTopBarQmui(title + "-晚出")
            "zc" -> initTopBarQmui(title + "-正常")
            "wd" -> initTopBarQmui(title + "-未考勤")
            else -> initTopBarQmui(title)
        }
        bindingView.tvTime.text = DateTime(checkDate).toString("yyyy-MM-dd E")
        // Built before any fetch so that onSuccess has an adapter to fill.
        initAdapter()
        // A known type only checks its radio button, and the group listeners set in initListener
        // call requestData on a checked change; only an empty or unknown type calls requestData
        // directly here.
        when (type) {
            "am_c" -> bindingView.includeLayout.rb1.isChecked = true
            "noon_r" -> bindingView.includeLayout.rb2.isChecked = true
            "noon_c" -> bindingView.includeLayout.rb3.isChecked = true
            "pm_r" -> bindingView.includeLayout.rb4.isChecked = true
            "pm_c" -> bindingView.includeLayout.rb5.isChecked = true
            "ng_r" -> bindingView.includeLayout.rb6.isChecked = true
            else -> {
                requestData()
            }
        }
    }

    override fun initListener() {
        bindingView.llTimeSelectLayout.setOnClickListener {
            // Splits the date into three parts and parses each with toInt; anything other than
            // three numeric dash-separated parts throws here.
            val s = checkDate.split("-")
            CommonChoseDate(me, supportFragmentManager, s[0].toInt(), s[1].toInt(), s[2].toInt()).setmOnCommonChoseDateListener { strDate ->
                bindingView.tvTime.text = DateTime(strDate).toString("yyyy-MM-dd  E")
                // checkDate is assigned before requestData because requestData reads the field,
                // not the picked string.
                checkDate = strDate
                requestData()
            }
        }
        // rb1 to rb4 sit in radioGroup1 and rb5 and rb6 in radioGroup2, so each handler clears the
        // other group to keep one slot selected across both. That clearCheck fires the other
        // group's listener with no checked id, which matches no branch, so it adds no second
        // request.
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { radioGroup, checkId ->
            when (checkId) {
                R.id.rb1 -> {
                    // The isChecked guard limits the fetch to a real selection of this button.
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
        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { radioGroup, checkId ->
            when (checkId) {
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
        // Clearing both groups matches no branch in either listener, so the single requestData
        // here runs with type emptied and the request omits type.
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            type = ""
            requestData()
        }
    }

    private fun initAdapter() {
        // Created over the initial list; onSuccess later replaces the rows through setNewData
        // rather than by mutating this list.
        adapter = object : BaseQuickAdapter<QsSearchInfoBean, BaseViewHolder>(R.layout.item_qs_search_info, list) {
            override fun convert(helper: BaseViewHolder?, item: QsSearchInfoBean?) {
                // An unrecognised slot type leaves the label empty.
                var typeTxt = ""
                when (item?.type) {
                    "am_c" -> typeTxt = "早上出寝"
                    "noon_c" -> typeTxt = "中午出寝"
                    "noon_r" -> typeTxt = "中午入寝"
                    "pm_c" -> typeTxt = "下午出寝"
                    "ng_r" -> typeTxt = "晚上入寝"
                    "pm_r" -> typeTxt = "下午入寝"
                }
                helper?.setText(R.id.tv_type_txt, typeTxt)
                helper?.setText(R.id.tv_rule_time, "规定时间:" + (item?.ruleTime ?: ""))
                // Each status gets its own text and colour; a dataType outside these five leaves
                // tv_status as it was.
                when (item?.dataType) {
                    "qj" -> {
                        helper?.setText(R.id.tv_status, "请假")
                        helper?.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_9a2ef0))
                    }
                    "wc" -> {
                        helper?.setText(R.id.tv_status, "晚出")
                        helper?.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_f59a23))
                    }
                    "zc" -> {
                        helper?.setText(R.id.tv_status, "正常")
                        helper?.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_5bc99c))
                    }
                    "wg" -> {
                        helper?.setText(R.id.tv_status, "晚归")
                        helper?.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_ef555f))
                    }
                    "wd" -> {
                        helper?.setText(R.id.tv_status, "未考勤")
                        helper?.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_02a7f0))
                    }

                }
                // An empty checkTime means there is no record, so the content block is GONE and
                // the no-content text is shown, and none of the images below are loaded.
                if (item?.checkTime.isNullOrEmpty()) {
                    helper?.setGone(R.id.ll_has_content, false)
                    helper?.setGone(R.id.tv_no_content, true)
                } else {//有记录
                    helper?.setGone(R.id.ll_has_content, true)
                    helper?.setGone(R.id.tv_no_content, false)

                    // The GIF takes priority over the still image for both the picture and the
                    // full-screen view.
                    if (item?.checkGifImage.isNullOrEmpty()) {//没有gif的
                        if (item?.checkImage.isNullOrEmpty()) {
                            Glide.with(mContext).load(R.mipmap.no_attend_placholder).into(helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image))
                            // Rows are recycled, so the listener is cleared here; otherwise a tap
                            // would open the image of a previous row bound to this view.
                            helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image)?.setOnClickListener(null)
                        } else {
                            // If loading fails, the no-attendance placeholder is shown instead of
                            // the loading image.
                            Glide.with(mContext).load(item?.checkImage ?: "").placeholder(R.mipmap.icon_loading_img).error(R.mipmap.no_attend_placholder)
                                .into(helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image))
                            // The tap opens SinglePhotoViewActivity with the same URL under the
                            // imageUrl key.
                            helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image)?.setOnClickListener {
                                val bundle = Bundle()
                                bundle.putString("imageUrl", item?.checkImage ?: "")
                                ActivityUtil.goForward(me, SinglePhotoViewActivity::class.java, bundle, false)
                            }
                        }
                    } else {//有gif
                        Glide.with(mContext).load(item?.checkGifImage ?: "").placeholder(R.mipmap.icon_loading_img).error(R.mipmap.no_attend_placholder)
                            .into(helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image))
                        helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image)?.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("imageUrl", item?.checkGifImage ?: "")
                            ActivityUtil.goForward(me, SinglePhotoViewActivity::class.java, bundle, false)
                        }
                    }
                    //没有抓拍图的 就显示 考勤时间
                    if (item?.checkTpImage.isNullOrEmpty()) {
                        // setGone(false) removes these views from layout, while setVisible(false)
                        // makes iv_check_gif_image invisible so it keeps its space.
                        helper?.setGone(R.id.ll_r_time, true)
                        helper?.setGone(R.id.tv_check_time, false)
                        helper?.setGone(R.id.tv_gif_tip, false)
                        helper?.setVisible(R.id.iv_check_gif_image, false)

                        helper?.setText(R.id.tv_check_time_r, item?.checkTime)
                    } else {//其余显示 抓拍视频
                        // The capture branch swaps the layouts: the right-side time block is
                        // hidden, and the check time moves next to the capture thumbnail.
                        helper?.setGone(R.id.ll_r_time, false)
                        helper?.setVisible(R.id.tv_check_time, true)
                        helper?.setVisible(R.id.tv_gif_tip, true)
                        helper?.setVisible(R.id.iv_check_gif_image, true)

                        Glide.with(mContext).load(item?.checkTpImage ?: "").placeholder(R.mipmap.icon_loading_img).error(R.mipmap.no_attend_placholder)
                            .into(helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_gif_image))
                        helper?.setText(R.id.tv_check_time, "考勤时间:" + (item?.checkTime ?: ""))
                        helper?.setText(R.id.tv_gif_tip, "抓拍视频")
                        // The lambda captures this row's item, so each thumbnail opens its own
                        // capture URL.
                        helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_gif_image)?.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("imageUrl", item?.checkTpImage ?: "")
                            ActivityUtil.goForward(me, SinglePhotoViewActivity::class.java, bundle, false)
                        }
                    }
                }
            }
        }
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.adapter = adapter
    }

    private fun requestData() {
        showLoading()
        // stuId and checkDate are always sent, while the two filters are added only when set. For
        // example, look-all with dataType zc sends stuId, checkDate and dataType but no type.
        val paramMap: MutableMap<String, Any> = java.util.HashMap()
        paramMap["stuId"] = stuId
        paramMap["checkDate"] = checkDate
        if (dataType.isNotEmpty()) {
            paramMap["dataType"] = dataType
        }
        if (type.isNotEmpty()) {
            paramMap["type"] = type
        }
        // RxLife.as binds the subscription to this activity's lifecycle, so a response that
        // arrives after the screen is gone is not delivered to the adapter.
        RxRetrofitManager
                .getInstance().apiService.postArrayForm("check-read/qsCheckStatistics/queryQsCheckSearch", paramMap)
                .compose<ResponseBody<JsonArray>>(RxRetrofitManager.observableToMain())
                .`as`(RxLife.`as`<ResponseBody<JsonArray>>(this))
                .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {


                    override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                        // Parses the response's JSON array into QsSearchInfoBean objects.
                        val list2 = JsonUtil.jsonToListJudgeNotEmpty(response, Array<QsSearchInfoBean>::class.java)
                        // Reassigns the field to a new list; the adapter receives it through
                        // setNewData just below.
                        list = list2.toMutableList()
                        if (list.isEmpty()) {
                            // Clearing the data before attaching the empty view, which is parented
                            // to the list's container, replaces the old rows with the empty
                            // layout.
                            adapter?.setNewData(null)
                            adapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                        } else {
                            adapter?.setNewData(list)
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        // The loading dialog is dismissed after the base finish handling, on the
                        // path that follows both success and failure.
                        dismissLoading()
                    }
                })
    }


    override fun getLayoutId() = R.layout.act_qs_search_info


}
