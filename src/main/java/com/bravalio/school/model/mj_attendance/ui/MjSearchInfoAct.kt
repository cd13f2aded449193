/*
 * Shows one student's attendance check records for a chosen date in a list, optionally narrowed by
 * a status code (dataType) and by a session code (type). initData reads the intent extras, builds
 * the top bar title, and then either checks the radio button matching type or fetches the data
 * directly. Every later change (picking a date, choosing a session button, or the show-all action)
 * updates the fields and calls requestData again. requestData sends stuId, checkDate and any
 * non-empty filters to the server and hands the parsed records to the adapter. The adapter's
 * convert method then picks the labels, colours, images and tap targets for each row.
 */
package com.bravalio.school.model.mj_attendance.ui

import android.annotation.SuppressLint
import android.os.Bundle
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
import com.bravalio.school.databinding.ActMjSearchInfoBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.mj_attendance.bean.MjSearchInfoBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.widget.CommonChoseDate
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

class MjSearchInfoAct : XYDBaseActivity<ActMjSearchInfoBinding>() {

    /**
     * Built in initAdapter and null until then, which is why requestData reaches it through safe
     * calls.
     */
    var adapter: BaseQuickAdapter<MjSearchInfoBean, BaseViewHolder>? = null
    private var title = ""
    /**
     * Either empty or a date string whose first three dash-separated parts are year, month and
     * day. It is sent to the server as is and is replaced by the date picker.
     */
    private var checkDate = ""
    /**
     * Status filter taken from the extras; only the title suffix and the request read it, while
     * each row's colour comes from the row's own dataType.
     */
    private var dataType = ""
    private var stuId = ""
    /**
     * Session filter; empty means all sessions. The radio listeners and the show-all action
     * rewrite it before each request.
     */
    private var type = ""

    /**
     * Replaced by a new list on each successful response rather than filled in place.
     */
    var list: MutableList<MjSearchInfoBean> = ArrayList()

    override fun getLayoutId(): Int {

        return R.layout.act_mj_search_info
    }

    override fun initData() {
        // With no extras, every field stays an empty string, so the title is blank and the request
        // carries only empty stuId and checkDate.
        val extras = intent.extras
        if (extras != null) {
            title = extras.getString("title", "")
            checkDate = extras.getString("checkDate", "")
            dataType = extras.getString("dataType", "")
            stuId = extras.getString("stuId", "")
            type = extras.getString("type", "")
        }


        // The status code picks the suffix appended to the title; an empty or unknown code leaves
        // the title alone.
        when (dataType) {
            "cd" -> {
                initTopBarQmui(title + "-迟到")
            }
            "qj" -> {
                initTopBarQmui(title + "-请假")
            }
            "wd" -> {
                initTopBarQmui(title + "-未考勤")
            }
            "zc" -> {
                initTopBarQmui(title + "-正常")
            }
            "zt" -> {
                initTopBarQmui(title + "-早退")
            }
            else -> {
                initTopBarQmui(title)
            }
        }

        // An empty date is shown empty. Otherwise Joda parses it as ISO text, and the pattern
        // letter E adds the short weekday name after the date.
        bindingView.tvTime.text = if (checkDate.isEmpty()) {
            checkDate
        } else {
            DateTime(checkDate).toString("yyyy-MM-dd E")
        }


        // Checking a radio button triggers its listener, which loads the data itself
        when (type) {
            "am_r" -> {
                bindingView.includeLayout.rb1.isChecked = true
            }
            "am_c" -> {
                bindingView.includeLayout.rb2.isChecked = true
            }
            "pm_r" -> {
                bindingView.includeLayout.rb3.isChecked = true
            }
            "pm_c" -> {
                bindingView.includeLayout.rb4.isChecked = true
            }
            "ng_r" -> {
                bindingView.includeLayout.rb5.isChecked = true
            }
            "ng_c" -> {
                bindingView.includeLayout.rb6.isChecked = true
            }
            else -> {
                // No session button matches, so nothing is checked and no listener fires; the
                // first request is made here without a type filter.
                requestData()
            }

        }


    }


    override fun initListener() {

        bindingView.llTimeSelectLayout.setOnClickListener {

            // checkDate must be empty (today is used) or in yyyy-MM-dd form: parts 0, 1 and 2
            // become year, month and day for the picker.
            val date = if (checkDate.isEmpty()) DateTime().toString("yyyy-MM-dd") else checkDate
            // Each part goes through toInt, so a month part "07" becomes 7. A string with fewer
            // than three parts, or with a non-numeric part, throws here.
            var year = date.split("-".toRegex())
                .toTypedArray()[0].toInt()
            var month = date.split("-".toRegex())
                .toTypedArray()[1].toInt()
            var day = date.split("-".toRegex())
                .toTypedArray()[2].toInt()


            val commonChoseDate = CommonChoseDate(this.me, supportFragmentManager, year, month, day)
            commonChoseDate.setmOnCommonChoseDateListener { date ->

                bindingView.tvTime.text = DateTime(date).toString("yyyy-MM-dd  E")
                // The picked date is stored before requestData, because the request reads the
                // field rather than the callback argument.
                checkDate = date
                requestData()
            }
        }


        // rb1 to rb4 live in radioGroup1 and rb5 and rb6 in radioGroup2, but they act as one
        // choice: checking in one group clears the other. That clearCheck fires the other group's
        // listener with checkedId -1, which matches no branch, so only one request is sent.
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb1 -> {
                    // The isChecked guard makes the branch run only for a button that is actually
                    // checked after the change.
                    if (bindingView.includeLayout.rb1.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "am_r"
                        requestData()
                    }
                }
                R.id.rb2 -> {
                    if (bindingView.includeLayout.rb2.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "am_c"
                        requestData()
                    }
                }
                R.id.rb3 -> {
                    if (bindingView.includeLayout.rb3.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "pm_r"
                        requestData()
                    }
                }
                R.id.rb4 -> {
                    if (bindingView.includeLayout.rb4.isChecked) {
                        bindingView.includeLayout.radioGroup2.clearCheck()
                        type = "pm_c"
                        requestData()
                    }
                }

            }
        }


        bindingView.includeLayout.radioGroup2.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {

                R.id.rb5 -> {
                    if (bindingView.includeLayout.rb5.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "ng_r"
                        requestData()
                    }
                }
                R.id.rb6 -> {
                    if (bindingView.includeLayout.rb6.isChecked) {
                        bindingView.includeLayout.radioGroup1.clearCheck()
                        type = "ng_c"
                        requestData()
                    }
                }
            }
        }


        // Clearing both groups makes their listeners see -1 and do nothing. Emptying type then
        // makes this request drop the session filter.
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            type = ""
            requestData()
        }
    }

    override fun initAdapter() {
        super.initAdapter()

        // The adapter starts on the initial empty list; later data arrives through setNewData.
        adapter = object :
            BaseQuickAdapter<MjSearchInfoBean, BaseViewHolder>(R.layout.item_mj_search_info, list) {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder?, item: MjSearchInfoBean?) {

                // Row session code to label. Unknown codes get an empty label so a reused row does
                // not keep the previous text.
                when (item?.type) {
                    "am_r" -> helper?.setText(R.id.tv_type_txt, "上午进校")
                    "am_c" -> helper?.setText(R.id.tv_type_txt, "上午出校")
                    "pm_r" -> helper?.setText(R.id.tv_type_txt, "下午进校")
                    "pm_c" -> helper?.setText(R.id.tv_type_txt, "下午出校")
                    "ng_r" -> helper?.setText(R.id.tv_type_txt, "晚上进校")
                    "ng_c" -> helper?.setText(R.id.tv_type_txt, "晚上出校")
                    else -> {
                        helper?.setText(R.id.tv_type_txt, "")
                    }
                }


                helper?.setText(
                    R.id.tv_rule_time,
                    "规定时间:${item?.ruleTime ?: ""}"
                )



                // Row status code to text and colour, using the same codes as the title suffix in
                // initData.
                when (item?.dataType) {

                    "zc" -> {
                        helper?.setText(R.id.tv_status, "正常")
                        helper?.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_5bc99c))
                    }
                    "cd" -> {
                        helper?.setText(R.id.tv_status, "迟到")
                        helper?.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_ef555f))
                    }
                    "zt" -> {
                        helper?.setText(R.id.tv_status, "早退")
                        helper?.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_f59a23))
                    }
                    "wd" -> {
                        helper?.setText(R.id.tv_status, "未考勤")
                        helper?.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_02a7f0))
                    }
                    "qj" -> {
                        helper?.setText(R.id.tv_status, "请假")
                        helper?.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_9a2ef0))
                    }

                }


                // A row without a check time shows only the no-content view. The image and time
                // views inside ll_has_content are left untouched for it.
                if (item?.checkTime.isNullOrEmpty()) {
                    helper?.setGone(R.id.ll_has_content, false)
                    helper?.setGone(R.id.tv_no_content, true)
                } else {
                    helper?.setGone(R.id.ll_has_content, true)
                    helper?.setGone(R.id.tv_no_content, false)


                    // The main image prefers the GIF URL, falls back to the still image, and shows
                    // the placeholder when neither exists.
                    if (item?.checkGifImage.isNullOrEmpty()) {

                        if (item?.checkImage.isNullOrEmpty()) {
                            helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image)
                                ?.load(R.mipmap.no_attend_placholder)
                            // Row holders are reused, so the listener is cleared here. Otherwise a
                            // placeholder row could open an image set by an earlier row.
                            helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image)?.setOnClickListener(null)
                        } else {

                            helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image)?.apply {
                                val url = item?.checkImage ?: ""


                                this.load(url) {
                                    // In this branch checkImage is non-empty, so the loading icon
                                    // shows while fetching, and the placeholder shows if the load
                                    // fails.
                                    placeholder(if (item?.checkImage.isNullOrEmpty()) R.mipmap.no_attend_placholder else R.mipmap.icon_loading_img)
                                    error(R.mipmap.no_attend_placholder)
                                }
                            }

                            // A tap opens SinglePhotoViewActivity with the still image URL under
                            // the key "imageUrl".
                            helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image)?.setOnClickListener({
                                val bundle = Bundle()
                                val url = item?.checkImage ?: ""
                                bundle.putString("imageUrl", url)
                                ActivityUtil.goForward(
                                    me,
                                    SinglePhotoViewActivity::class.java,
                                    bundle,
                                    false
                                )
                            })
                        }


                    } else {

                        helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image)?.apply {
                            val url = item?.checkGifImage ?: ""

                            this.load(url) {
                                placeholder(if (item?.checkGifImage.isNullOrEmpty()) R.mipmap.no_attend_placholder else R.mipmap.icon_loading_img)
                                error(R.mipmap.no_attend_placholder)
                            }

                        }


                        // Same viewer launch as for the still image, but passing the GIF URL.
                        helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image)?.setOnClickListener({
                            val bundle = Bundle()
                            val url = item?.checkGifImage ?: ""
                            bundle.putString("imageUrl", url)
                            ActivityUtil.goForward(
                                me,
                                SinglePhotoViewActivity::class.java,
                                bundle,
                                false
                            )
                        })

                    }


                    // With no checkTpImage, the row uses the single-line time layout. The second
                    // image is made invisible, so it keeps its space, while the other extra views
                    // are removed.
                    if (item?.checkTpImage.isNullOrEmpty()) {
                        helper?.setGone(R.id.ll_r_time, true)
                        helper?.setGone(R.id.tv_check_time, false)
                        helper?.setGone(R.id.tv_gif_tip, false)
                        helper?.setVisible(R.id.iv_check_gif_image, false)
                        helper?.setText(R.id.tv_check_time_r, item?.checkTime)

                    } else {

                        // With checkTpImage set, the single-line time is hidden and the prefixed
                        // time text, the tip label and the second image are shown instead.
                        helper?.setGone(R.id.ll_r_time, false)
                        helper?.setVisible(R.id.tv_check_time, true)
                        helper?.setVisible(R.id.tv_gif_tip, true)
                        helper?.setVisible(R.id.iv_check_gif_image, true)
                        helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_gif_image)?.apply {
                            val url = item?.checkTpImage ?: ""
                            this.load(url) {
                                placeholder(if (item?.checkTpImage.isNullOrEmpty()) R.mipmap.no_attend_placholder else R.mipmap.icon_loading_img)
                                error(R.mipmap.no_attend_placholder)
                            }
                        }

                        helper?.setText(R.id.tv_check_time, "考勤时间:${item?.checkTime ?: ""}")
                        helper?.setText(R.id.tv_gif_tip, "抓拍视频")

                        // Tapping the second image opens the same viewer with the checkTpImage
                        // URL.
                        helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_gif_image)
                            ?.setOnClickListener({
                                val bundle = Bundle()
                                val url = item?.checkTpImage ?: ""
                                bundle.putString("imageUrl", url)
                                ActivityUtil.goForward(
                                    me,
                                    SinglePhotoViewActivity::class.java,
                                    bundle,
                                    false
                                )
                            })
                    }
                }


            }

        }
        // The list scrolls vertically, with one row per record.
        bindingView.rv.layoutManager = LinearLayoutManager(this.me)
        bindingView.rv.adapter = adapter
    }


    /**
     * Every filter change ends here; the loading dialog shown first is closed in onFinish.
     */
    private fun requestData() {
        showLoading()
        val map: MutableMap<String, Any> = HashMap()
        map["stuId"] = stuId
        map["checkDate"] = checkDate
        // Empty filters are left out entirely, so the server receives no key rather than an empty
        // value.
        if (dataType.isNotEmpty()) map["dataType"] = dataType
        if (type.isNotEmpty()) map["type"] = type

        // The form post runs on the IO scheduler. lifeOnMain delivers the result on the main
        // thread and ties the subscription to this activity's lifetime.
        RxRetrofitManager.getInstance().apiService.postArrayForm(
            "check-read/xmCheckStatistics/queryXmCheckSearch",
            map
        )
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    // The JSON array in the response is parsed into beans and copied into a new
                    // mutable list that replaces the field.
                    list = JsonUtil.jsonToListJudgeNotEmpty(
                        response,
                        Array<MjSearchInfoBean>::class.java
                    ).toMutableList()
                    if (list.isEmpty()) {
                        // Old rows are cleared before the empty view is attached to the
                        // RecyclerView's parent.
                        adapter?.setNewData(null)
                        adapter?.setEmptyView(
                            R.layout.view_empty,
                            bindingView.rv.parent as ViewGroup
                        )
                    } else {
                        adapter?.setNewData(list)
                    }

                }


                // Closes the dialog opened by showLoading at the start of requestData.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }


}
