/*
 * Shows one student's attendance check records for a single date, filtered by an optional status
 * and an optional check slot. initData reads the intent extras, titles the bar by status, shows
 * the date and builds the adapter before any request. It then either checks the radio button for
 * the given slot or requests directly. The date picker, the six slot buttons split over two radio
 * groups and the show-all link all change checkDate or type and call requestData, which replaces
 * the list with the server's answer.
 */
package com.galvavia.school.model.mj_attendance.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import com.galvavia.school.databinding.ActMjSearchInfoBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.model.mj_attendance.bean.MjSearchInfoBean
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.widget.CommonChoseDate
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.rxjava.rxlife.RxLife
import org.joda.time.DateTime

class MjSearchInfoAct : XYDBaseActivity<ActMjSearchInfoBinding>() {

    /**
     * Title, date, status code, student id and slot code all come from the intent extras in
     * initData and default to empty; checkDate and type are later changed by the listeners and are
     * sent with every request.
     */
    private var title = ""
    private var checkDate = ""
    private var dataType = ""
    private var stuId = ""
    private var type = ""

    /**
     * Built once in initAdapter; requestData swaps its data with setNewData rather than rebuilding
     * it.
     */
    var adapter: BaseQuickAdapter<MjSearchInfoBean, BaseViewHolder>? = null
    /**
     * Reassigned on every successful response, so the adapter's list and this field only match
     * after setNewData.
     */
    var list: MutableList<MjSearchInfoBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.act_mj_search_info
    }


    /**
     * The status code picks the title suffix, e.g. "cd" gives "title-迟到"; an unknown or empty code
     * leaves the plain title.
     */
    override fun initData() {
        //接受跳转intent传递的参数
        val bundle = intent.extras
        if (null != bundle) {
            title = bundle.getString("title", "")
            checkDate = bundle.getString("checkDate", "")
            dataType = bundle.getString("dataType", "")
            stuId = bundle.getString("stuId", "")
            type = bundle.getString("type", "")
        }
        when (dataType) {
            "zc" -> {
                initTopBarQmui("$title-正常")
            }
            "cd" -> {
                initTopBarQmui("$title-迟到")
            }
            "zt" -> {
                initTopBarQmui("$title-早退")
            }
            "wd" -> {
                initTopBarQmui("$title-未考勤")
            }
            "qj" -> {
                initTopBarQmui("$title-请假")
            }
            else -> initTopBarQmui(title)
        }
        // Joda parses checkDate as an ISO date, then formats it as yyyy-MM-dd followed by the
        // short weekday name.
        bindingView.tvTime.text = DateTime(checkDate).toString("yyyy-MM-dd E")
        // The adapter must exist before any request, because onSuccess only reaches it through the
        // nullable adapter field.
        initAdapter()
        // A known slot code only checks the matching button and makes no request here; loading
        // then depends on the checked-change listeners in initListener. Any other value, including
        // empty, loads the unfiltered list at once.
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
            else -> requestData()
        }
    }

    override fun initListener() {
        bindingView.llTimeSelectLayout.setOnClickListener {
            // The picker is seeded by splitting checkDate on "-", so checkDate must hold at least
            // three integer parts such as year, month and day, or toInt throws.
            CommonChoseDate(
                me,
                supportFragmentManager,
                checkDate.split("-")[0].toInt(),
                checkDate.split("-")[1].toInt(),
                checkDate.split("-")[2].toInt()
            )
                .setmOnCommonChoseDateListener {
                    bindingView.tvTime.text = DateTime(it).toString("yyyy-MM-dd  E")
                    // checkDate is updated before requestData, so the new date is the one sent.
                    checkDate = it
                    requestData()
                }
        }
        //切换类型
        bindingView.includeLayout.radioGroup1.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb1 -> {
                    // clearCheck on this group from the other group's handler fires this listener
                    // with an id that matches no button, which falls into the empty else branch;
                    // the isChecked guard also skips ids whose button is not checked, so one tap
                    // causes one request.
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
                else -> {
                }
            }
        }
        //切换类型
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
                else -> {
                }
            }
        }
        //查看全部
        bindingView.includeLayout.tvLookAll.setOnClickListener {
            // Clearing both groups fires their listeners with no button checked, so they do
            // nothing; only this handler's request runs.
            bindingView.includeLayout.radioGroup1.clearCheck()
            bindingView.includeLayout.radioGroup2.clearCheck()
            // An empty type is left out of the request parameters, which removes the slot filter.
            type = ""
            requestData()
        }
    }

    /**
     * convert runs for each row that is bound, and rows are recycled, so every view whose content
     * depends on the item is set again here.
     */
    private fun initAdapter() {
        adapter = object :
            BaseQuickAdapter<MjSearchInfoBean, BaseViewHolder>(R.layout.item_mj_search_info, list) {
            override fun convert(helper: BaseViewHolder?, item: MjSearchInfoBean?) {
                // Maps the slot code to its label; a code not in the map shows an empty label.
                val hashMap = hashMapOf(
                    "am_r" to "上午进校",
                    "am_c" to "上午出校",
                    "pm_r" to "下午进校",
                    "pm_c" to "下午出校",
                    "ng_r" to "晚上进校",
                    "ng_c" to "晚上出校"

                )
                helper?.setText(R.id.tv_type_txt, hashMap[item?.type] ?: "")
                helper?.setText(R.id.tv_rule_time, "规定时间:${item?.ruleTime ?: ""}")

                // Sets the status text and its colour; a status code outside these five leaves
                // whatever the recycled row showed before.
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
                //判断是否有考勤内容，如果有考勤内容显示考勤内容，没有就没有
                if (item?.checkTime.isNullOrEmpty()) {
                    helper?.setGone(R.id.ll_has_content, false)
                    helper?.setGone(R.id.tv_no_content, true)
                } else {
                    helper?.setGone(R.id.ll_has_content, true)
                    helper?.setGone(R.id.tv_no_content, false)

                    //是否是gif动图
                    if (item?.checkGifImage.isNullOrEmpty()) {
                        if (item?.checkImage.isNullOrEmpty()) {
                            // The click listener is cleared because a recycled row may still carry
                            // one from an earlier item, which would open that item's image.
                            helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image)?.setOnClickListener(null)
                            Glide.with(mContext)
                                .load(R.mipmap.no_attend_placholder)
                                .into(helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image) as ImageView?)
                        } else {
                            // In this branch checkImage is not empty, so the placeholder is the
                            // loading icon while the image loads and the no-record image on
                            // failure.
                            Glide.with(mContext)
                                .load(item?.checkImage ?: "")
                                .placeholder(
                                    if (item?.checkImage.isNullOrEmpty()) {
                                        R.mipmap.no_attend_placholder
                                    } else {
                                        R.mipmap.icon_loading_img
                                    }
                                )
                                .error(R.mipmap.no_attend_placholder)
                                .into(helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image) as ImageView?)

                            // Tapping opens the full image screen with the same URL as the
                            // thumbnail, passed under the imageUrl key.
                            helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image)
                                ?.setOnClickListener(object : View.OnClickListener {
                                    //查看图片大图
                                    override fun onClick(v: View?) {
                                        val bundle = Bundle()
                                        bundle.putString("imageUrl", item?.checkImage ?: "")
                                        ActivityUtil.goForward(
                                            me,
                                            SinglePhotoViewActivity::class.java,
                                            bundle,
                                            false
                                        )
                                    }
                                })
                        }
                    } else {
                        // Same loading, error and tap behaviour as the still image, but with the
                        // GIF URL.
                        Glide.with(mContext)
                            .load(item?.checkGifImage ?: "")
                            .placeholder(
                                if (item?.checkGifImage.isNullOrEmpty()) {
                                    R.mipmap.no_attend_placholder
                                } else {
                                    R.mipmap.icon_loading_img
                                }
                            )
                            .error(R.mipmap.no_attend_placholder)
                            .into(helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image) as ImageView?)

                        helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_image)
                            ?.setOnClickListener(object : View.OnClickListener {
                                //查看图片大图
                                override fun onClick(v: View?) {
                                    val bundle = Bundle()
                                    bundle.putString("imageUrl", item?.checkGifImage ?: "")
                                    ActivityUtil.goForward(
                                        me,
                                        SinglePhotoViewActivity::class.java,
                                        bundle,
                                        false
                                    )
                                }
                            })
                    }
                    //判断是否有抓拍内容
                    if (item?.checkTpImage.isNullOrEmpty()) {
                        // Without a captured image, ll_r_time is shown and holds the check time,
                        // the caption is removed, and setVisible(false) only hides the capture
                        // thumbnail, so it keeps its space in the layout.
                        helper?.setGone(R.id.ll_r_time, true)
                        helper?.setGone(R.id.tv_check_time, false)
                        helper?.setGone(R.id.tv_gif_tip, false)
                        helper?.setVisible(R.id.iv_check_gif_image, false)
                        helper?.setText(R.id.tv_check_time_r, item?.checkTime)
                    } else {
                        // With a captured image the plain time row is removed and the thumbnail,
                        // caption and labelled check time are shown instead.
                        helper?.setGone(R.id.ll_r_time, false)
                        helper?.setVisible(R.id.tv_check_time, true)
                        helper?.setVisible(R.id.tv_gif_tip, true)
                        helper?.setVisible(R.id.iv_check_gif_image, true)

                        Glide.with(mContext)
                            .load(item?.checkTpImage ?: "")
                            .placeholder(
                                if (item?.checkTpImage.isNullOrEmpty()) {
                                    R.mipmap.no_attend_placholder
                                } else {
                                    R.mipmap.icon_loading_img
                                }
                            )
                            .error(R.mipmap.no_attend_placholder)
                            .into(helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_gif_image) as ImageView?)

                        helper?.setText(R.id.tv_check_time, "考勤时间:${item?.checkTime ?: ""}")
                        helper?.setText(R.id.tv_gif_tip, "抓拍视频")
                        helper?.getView<QMUIRadiusImageView2>(R.id.iv_check_gif_image)
                            ?.setOnClickListener(object : View.OnClickListener {
                                //查看图片大图
                                override fun onClick(v: View?) {
                                    val bundle = Bundle()
                                    bundle.putString("imageUrl", item?.checkTpImage ?: "")
                                    ActivityUtil.goForward(
                                        me,
                                        SinglePhotoViewActivity::class.java,
                                        bundle,
                                        false
                                    )
                                }
                            })
                    }
                }
            }
        }
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.adapter = adapter
    }

    /**
     * Each call shows the loading view; onFinish hides it, so the indicator is cleared on success
     * or failure alike.
     */
    private fun requestData() {
        //列表内容
        showLoading()
        // stuId and checkDate are always sent, even when empty.
        val mapParam = hashMapOf<String, Any>(
            "stuId" to stuId,
            "checkDate" to checkDate
        )
        // dataType and type are added only when non-empty, so an empty value means no filter on
        // that field rather than a filter on empty.
        if (dataType.length > 0){
            mapParam["dataType"] = dataType
        }
        if (type.length > 0){
            mapParam["type"] = type
        }
        // The call is switched to the main thread and bound to this activity's lifecycle through
        // RxLife, so the callbacks touch views on the main thread and are tied to the screen's
        // lifetime.
        RxRetrofitManager.getInstance().getApiService().postArrayForm("check-read/xmCheckStatistics/queryXmCheckSearch",mapParam)
            .compose(RxRetrofitManager.observableToMain())
            .`as`(RxLife.`as`(this))
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    // The response array is turned into beans and copied into a new mutable list
                    // that replaces the field.
                    list = JsonUtil.jsonToListJudgeNotEmpty(response, Array<MjSearchInfoBean>::class.java).toMutableList()
                    if (list.isEmpty()) {
                        // An empty result clears the adapter and attaches the empty-state layout,
                        // using the RecyclerView's parent as its container.
                        adapter?.setNewData(null)
                        adapter?.setEmptyView(R.layout.view_empty, (bindingView.rv.parent as ViewGroup))
                    } else {
                        // setNewData hands the fresh list to the adapter and redraws all rows.
                        adapter?.setNewData(list)
                    }
                }

                override fun onFinish() {
                    // super.onFinish runs first, then the loading view started at the top of
                    // requestData is dismissed.
                    super.onFinish()
                    dismissLoading()
                }
            })
    }
}
