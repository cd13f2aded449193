/*
 * Runs a scoring screen: the user picks a grade and class, chooses a scoring rule from a row of
 * tags, chooses score options under each rule detail, attaches up to nine compressed photos and
 * submits one score record. Loading is a chain: initData calls queryClazz, whose success fills the
 * grade and class lists and calls queryMarkRuleList, whose success builds the tags, highlights the
 * one at tagPosition and calls queryRuleDetail. Submitting gathers the selected options into four
 * "#,#"-joined builders, then either calls commit directly or uploads images through the base
 * class, whose callback getImgUrlList fills imgsStr and then calls commit. imgsStr is shared
 * state: it is emptied whenever the image set changes and after a successful commit, so an empty
 * value means the images still need uploading.
 */
package com.bravalio.school.model.moral_education

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.lujun.androidtagview.TagView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.SinglePhotoViewActivity
import com.bravalio.school.base.XYDUpLoadPicBaseActivity
import com.bravalio.school.databinding.ActMoralEducationBinding
import com.bravalio.school.model.clazz_album.bean.ImageInfo
import com.bravalio.school.model.clazz_album.bean.UpImageInfo
import com.bravalio.school.model.moral_education.bean.MarkGradeClassBean
import com.bravalio.school.model.moral_education.bean.MarkRuleBean
import com.bravalio.school.model.moral_education.bean.MarkRuleDetailBean
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.ToastUtil
import com.zyq.easypermission.bean.PermissionAlertInfo

import coil.load

import java.io.File
import java.util.Locale

import rxhttp.RxHttp
import rxhttp.toObservableResultResp

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 德育评分界面
 * */
class MoralEducationHomeAct : XYDUpLoadPicBaseActivity<ActMoralEducationBinding>() {

    /**
     * Rule-detail list adapter backed by listMarkRuleDetail; each row holds its own nested grid of
     * score options.
     */
    private var adapter: BaseQuickAdapter<MarkRuleDetailBean, BaseViewHolder>? = null
    /**
     * Photo grid adapter backed by imageInfoList, showing the compressed local files.
     */
    private var adapterPic: BaseQuickAdapter<ImageInfo, BaseViewHolder>? = null

    //选中的年级班级
    private var gradeSelectIndex = 0
    /**
     * Index into list[gradeSelectIndex].classes; both indices start at 0, so the first class of
     * the first grade is used until the picker changes them.
     */
    private var clazzSelectIndex = 0
    /**
     * Shared index into listMarkRule and into the tag layout, which hold rules in the same order;
     * it starts at 0, so the first rule is highlighted and queried once rules load.
     */
    private var tagPosition = 0

    /**
     * One entry per grade, used as the picker's first column and by commit to find the chosen
     * class.
     */
    private val list = mutableListOf<MarkGradeClassBean>()
    /**
     * Parallel to list: entry n holds grade n's classes, with an empty list in place of null, so
     * picker indices line up.
     */
    private val listChild = mutableListOf<MutableList<MarkGradeClassBean.Classes>>()

    private val listMarkRule = mutableListOf<MarkRuleBean>()//评分规则
    /**
     * Replaced on every detail query, so switching rules discards any option selections.
     */
    private val listMarkRuleDetail = mutableListOf<MarkRuleDetailBean>()//评分规则详情
    /**
     * Uploaded image URLs, each followed by a comma until commit strips the last one.
     */
    private val imgsStr = StringBuilder()

    /**
     * Capped at nine images by the add-photo handler.
     */
    private var imageInfoList = mutableListOf<ImageInfo>()//列表显示用(本地图片)
    /**
     * Paths from the most recent pick only; earlier images stay in imageInfoList.
     */
    val listImgPath = mutableListOf<String>()//选择的本地图片路径(待压缩)

    //提交的字段
    private val ruleDetailTypeSb = StringBuilder()//1扣分，2加分
    private val ruleDetailIdSb = StringBuilder()//规则id
    private val ruleDetailContentSb = StringBuilder()//规则内容
    private val scoreSb = StringBuilder()//分值

    override fun getLayoutId(): Int {
        return R.layout.act_moral_education
    }

    /**
     * Sets up the bar, buttons and scorer name, then starts the loading chain.
     */
    override fun initData() {
        initTopBarQmui("德育评分")
        bindingView.btnWdbj.setChangeAlphaWhenPress(true)
        bindingView.btnPfjl.setChangeAlphaWhenPress(true)
        bindingView.btnCommit.setChangeAlphaWhenPress(true)

        bindingView.tvScore.text = "0"//暂无默认0分

        // Kept disabled until classes arrive, because showPicker and the class label index into
        // list, which is still empty.
        bindingView.rlChooseClass.isEnabled = false

        bindingView.tvName.text = "评分人：${appHelper.userName}"

        //获取年级班级
        queryClazz()
    }

    /**
     * Builds both adapters; the option grids are created per row inside convert.
     */
    override fun initAdapter() {
        super.initAdapter()

        adapter = object : BaseQuickAdapter<MarkRuleDetailBean, BaseViewHolder>(
            R.layout.item_mark_rule_detail,
            listMarkRuleDetail
        ) {
            // A fresh child adapter is created on every bind, so each row's option grid is wired
            // to that row's item.
            override fun convert(helper: BaseViewHolder?, item: MarkRuleDetailBean?) {
                helper?.setText(R.id.tv_title, item?.content ?: "")

                //分值RecyclerView
                val childAdapter = object : BaseQuickAdapter<MarkRuleDetailBean.ChildBean, BaseViewHolder>(R.layout.item_mark_rule_detail_child) {
                    override fun convert(helper: BaseViewHolder?, item: MarkRuleDetailBean.ChildBean?) {
                        // Type "1" shows a deduction and "2" an addition; any other type is shown
                        // as a deduction.
                        if ("1" == item?.type) {//扣分
                            helper?.setText(R.id.tv_score, "扣" + (item?.score ?: "0") + "分")
                        } else if ("2" == item?.type) {//加分
                            helper?.setText(R.id.tv_score, "加" + (item?.score ?: "0") + "分")
                        } else {
                            helper?.setText(R.id.tv_score, "扣" + (item?.score ?: "0") + "分")
                        }

                        // Selected options are filled green with white text; unselected ones are
                        // outlined grey.
                        if (item?.isSelected == true) {
                            helper?.getView<AppCompatTextView>(R.id.tv_score)?.let {
                                it.setBackgroundResource(R.drawable.sp_00cc99_cor5_str_00cc99)
                                it.setTextColor(ContextCompat.getColor(me, R.color.white))
                            }
                        } else {
                            helper?.getView<AppCompatTextView>(R.id.tv_score)?.let {
                                it.setBackgroundResource(R.drawable.sp_cor5_str_666666)
                                it.setTextColor(ContextCompat.getColor(me, R.color.common_color2))
                            }
                        }
                    }
                }
                // Single choice within a row: the tapped option toggles and all others in that row
                // clear. With three options and the second selected, tapping the third selects it
                // and clears the second; tapping it again leaves none. Other rows are unaffected,
                // so several rows can each hold one choice.
                childAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

                        if (!item?.childList.isNullOrEmpty()) {
                            for (i in 0 until (item?.childList?.size ?: 0)) {
                                if (i == position) {
                                    item?.childList?.get(position)?.isSelected =
                                        !(item?.childList?.get(position)?.isSelected ?: false)
                                } else {
                                    item?.childList?.get(i)?.isSelected = false
                                }
                            }
                        }

                        // Here adapter is the click parameter, the child adapter, so only this
                        // row's grid is redrawn.
                        adapter?.notifyDataSetChanged()
                    }
                })

                helper?.getView<RecyclerView>(R.id.rv_child)?.let {
                    // Four score options per line.
                    it.layoutManager = GridLayoutManager(mContext, 4)
                    it.isNestedScrollingEnabled = false
                    it.adapter = childAdapter
                }

                // Data is set after the grid is attached, so the nested list shows this item's
                // options.
                childAdapter.setNewData(item?.childList)
            }

        }

        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.isNestedScrollingEnabled = false
        bindingView.rv.adapter = adapter

        adapterPic = object :
            BaseQuickAdapter<ImageInfo, BaseViewHolder>(R.layout.item_vacate_apply, imageInfoList) {
            // Loads the local compressed file path into each cell.
            override fun convert(helper: BaseViewHolder?, item: ImageInfo?) {
                helper?.getView<AppCompatImageView>(R.id.iv_img)?.let {
                    it.scaleType = ImageView.ScaleType.CENTER_CROP
                    it.load(item?.checkLocalImg)
                }

                // Registers the delete icon so its taps reach the child-click listener rather than
                // the preview.
                helper?.addOnClickListener(R.id.iv_delete)
            }
        }
        adapterPic?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                val bundle = Bundle()
                // Opens the tapped image full screen by its local path.
                bundle.putString("imageUrl", imageInfoList[position].checkLocalImg)

                ActivityUtil.goForward(me, SinglePhotoViewActivity::class.java, bundle, false)
            }

        })
        // Deleting empties imgsStr and marks every remaining image for upload, so the next submit
        // uploads the reduced set again.
        adapterPic?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                //移除当前图片
                imageInfoList.removeAt(position)
                imgsStr.clear()
                imageInfoList.forEach { it.isUpload = false }
                // Only the removed cell is animated away; the list was already shortened above.
                adapterPic?.notifyItemRemoved(position)
            }
        })

        // Photos are laid out three per line.
        bindingView.rvPic.layoutManager = GridLayoutManager(me, 3)
        bindingView.rvPic.isNestedScrollingEnabled = false
        bindingView.rvPic.adapter = adapterPic
    }

    override fun initListener() {
        bindingView.btnWdbj.setOnClickListener {
            ActivityUtil.goForward(me, MarkRuleMyClassAct::class.java, false)
        }
        bindingView.btnPfjl.setOnClickListener {
            ActivityUtil.goForward(me, MarkRuleRecordAct::class.java, false)
        }

        // The picker is reachable only once classes have loaded and enabled this row.
        bindingView.rlChooseClass.setOnClickListener {
            showPicker()
        }

        bindingView.floatLayout.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String) {
                // Tapping the highlighted tag does nothing, so details are not fetched again and
                // selections survive.
                if (tagPosition == position) return

                // Restores the previously highlighted tag to the unselected colours.
                if (tagPosition >= 0) {
                    val tagView = bindingView.floatLayout.getTagView(tagPosition)
                    tagView.setTagBorderColor(ContextCompat.getColor(me, R.color.common_color2))
                    tagView.tagBackgroundColor = ContextCompat.getColor(me, R.color.white)
                    tagView.setTagTextColor(ContextCompat.getColor(me, R.color.common_color2))
                    tagView.postInvalidate()
                }

                tagPosition = position

                // Highlights the new tag; the detail query that follows replaces the option list
                // and drops all selections.
                val tagView = bindingView.floatLayout.getTagView(tagPosition)
                tagView.setTagBorderColor(ContextCompat.getColor(me, R.color.color_00cc99))
                tagView.tagBackgroundColor = ContextCompat.getColor(me, R.color.color_00cc99)
                tagView.setTagTextColor(ContextCompat.getColor(me, R.color.white))
                tagView.postInvalidate()

                //点击不同Tag时 查询对应详情
                queryRuleDetail()
            }

            override fun onSelectedTagDrag(position: Int, text: String) {
            }

            override fun onTagCrossClick(position: Int) {
            }

            override fun onTagLongClick(position: Int, text: String) {
            }
        })

        // Offers only the free slots: with six images, at most three more can be picked.
        bindingView.rlAddPic.setOnClickListener {
            if (imageInfoList.size < 9)
                requestPermission(
                    9 - imageInfoList.size,
                    object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // Clears the previous batch so yaSuo compresses only the new picks.
                            listImgPath.clear()

                            result?.forEach {
                                val realPath = it.realPath
                                listImgPath.add(realPath)
                            }

                            yaSuo()
                        }

                        override fun onCancel() {

                        }
                    },
                    PermissionAlertInfo("需要摄像头和照片权限", "拍摄或选择照片用于评分展示具体或评分画面")
                )
            else ToastUtil.info("最多只能选择9张图片")
        }

        //提交
        bindingView.btnCommit.setOnClickListener {
            //需要判断分项目中是否勾选 一个都没选的只弹提示

            var haveSelect = false

            // First pass only checks whether any option in any row is selected.
            listMarkRuleDetail.forEach {
                it.childList?.forEach { child ->
                    if (child.isSelected) {
                        haveSelect = true
                    }
                }
            }

            // Logs whether any option was selected.
            Logger.d("haveSelect = $haveSelect")

            if (haveSelect) {//有评分项被选中
                //获取勾选详情id、内容、分值
                ruleDetailTypeSb.clear()
                ruleDetailIdSb.clear()
                ruleDetailContentSb.clear()
                scoreSb.clear()

                // Second pass records each selected option: the option's type and score, plus its
                // row's id and content. With option 2 selected in row A and option 5 in row B, ids
                // become "A#,#B#,#" and scores "2#,#5#,#"; the trailing separator is sent as is.
                listMarkRuleDetail.forEach {
                    it.childList?.forEach { child ->
                        if (child.isSelected) {
                            ruleDetailTypeSb.append(child.type).append("#,#")
                            ruleDetailIdSb.append(it.id).append("#,#")
                            ruleDetailContentSb.append(it.content).append("#,#")
                            scoreSb.append(child.score).append("#,#")
                        }
                    }
                }

                // Loading stays up through upload and commit; commit's onFinish dismisses it.
                showLoading()
                // A non-empty imgsStr means the images were already uploaded on an earlier tap
                // whose commit did not succeed, because imgsStr is cleared after a successful
                // commit and whenever the images change, which also marks every image for upload
                // again. In that case the stored URLs are reused and nothing is uploaded again.
                if (imgsStr.isEmpty()) {
                    // With no images there is nothing to upload, so the record is sent without a
                    // picture.
                    if (imageInfoList.isNullOrEmpty()) {
                        commit()
                    } else {
                        // Hands a copy of the images to the base class upload, which reports the
                        // URLs through getImgUrlList.
                        upImgsToQiNiuList = mutableListOf()
                        upImgsToQiNiuList.addAll(imageInfoList)
                        uploadCheckImageData()
                    }
                } else {
                    commit()
                }

            } else {
                ToastUtil.info("请勾选评分项")
            }

        }
    }

    /**
     * Two-column picker of grades and their classes, opened on the current selection.
     */
    private fun showPicker() {
        val pvOptions: OptionsPickerView<Any> =
            OptionsPickerBuilder(this, object : OnOptionsSelectListener {
                // options1 is the grade index and options2 the class index within that grade.
                override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                    //返回的分别是三个级别的选中位置
                    gradeSelectIndex = options1
                    clazzSelectIndex = options2
                    Logger.d("gradeSelectIndex = $gradeSelectIndex clazzSelectIndex = $clazzSelectIndex")

                    // Label is grade name plus class name, or only the grade name when the grade
                    // has no classes.
                    bindingView.tvClassName.text =
                        list[gradeSelectIndex].name + if (list[gradeSelectIndex].classes.isNullOrEmpty()) ""
                        else list[gradeSelectIndex].classes?.get(clazzSelectIndex)?.name
                }
            })
                .setTitleText("班级选择")
                .setDividerColor(ContextCompat.getColor(me, R.color.main_color))
                .setTextColorCenter(ContextCompat.getColor(me, R.color.main_color))
                .setCancelColor(ContextCompat.getColor(me, R.color.main_color))
                .setSubmitColor(ContextCompat.getColor(me, R.color.main_color))
                .setTitleColor(ContextCompat.getColor(me, R.color.main_color))
                .setContentTextSize(20) //设置滚轮文字大小
                .setSelectOptions(gradeSelectIndex, clazzSelectIndex) //设置默认选中项
                .build<Any>()

        // Copies of list and listChild become the two columns, so the column data stays fixed
        // while the picker is open.
        pvOptions.setPicker(list.toList(), listChild.toList())
        pvOptions.show()
    }

    /**
     * 查询班级
     * */
    private fun queryClazz() {
        // First link of the loading chain; loading is dismissed here only on failure or when there
        // are no classes.
        showLoading()

        RxHttp.postJson("informate/meMarkInfoApp/markGradeClassList")
            .add("userId", appHelper.userId)
            .toObservableResultResp<MutableList<MarkGradeClassBean>?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<MutableList<MarkGradeClassBean>?>>() {
                override fun onSuccess(data: ResponseBean<MutableList<MarkGradeClassBean>?>) {

                    // Both lists are cleared together to keep them parallel.
                    list.clear()
                    listChild.clear()

                    data.result?.let {
                        list.addAll(it)
                    }

                    for (gradeClassBean in list) {
                        Logger.d(gradeClassBean)
                    }
                    Logger.d("list:${list.toString()}")

                    // A non-empty grade list enables the picker and continues to the rule query.
                    if (!list.isNullOrEmpty()) {
                        //初始化列表类型
                        for (value in list) {
                            // A null class list becomes an empty one so listChild keeps one entry
                            // per grade.
                            listChild.add(value.classes ?: mutableListOf())
                        }

                        bindingView.rlChooseClass.isEnabled = true
                        // Shows the class at the current indices, which are 0 on the first load.
                        bindingView.tvClassName.text =
                            list[gradeSelectIndex].name + if (list[gradeSelectIndex].classes.isNullOrEmpty()) ""
                            else list[gradeSelectIndex].classes?.get(clazzSelectIndex)?.name

                        //获取评分规则
                        queryMarkRuleList()
                    } else {
                        // No classes: the chain stops here, so loading is dismissed without
                        // querying rules.
                        bindingView.rlChooseClass.isEnabled = false
                        bindingView.tvClassName.text = "无可用班级"

                        dismissLoading()
                    }
                }

                override fun onFail(errMessage: String) {
                    dismissLoading()
                    ToastUtil.error(errMessage)
                }

            })
    }

    /**
     * 查询评分规则
     * */
    private fun queryMarkRuleList() {
        // Second link: loads the school's scoring rules for this user.
        RxHttp.postJson("informate/meMarkInfoApp/markRuleList")
            .add("schoolId", appHelper.schId)
            .add("userId", appHelper.userId)
            .toObservableResultResp<MutableList<MarkRuleBean>?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<MutableList<MarkRuleBean>?>>() {
                override fun onSuccess(data: ResponseBean<MutableList<MarkRuleBean>?>) {
                    // Rules are appended to listMarkRule as received.
                    data.result?.let {
                        listMarkRule.addAll(it)
                    }

                    if (listMarkRule.isNotEmpty()) {
                        val tvList = mutableListOf<String>()
                        for (value in listMarkRule) {
                            tvList.add(value.name)
                        }

                        // Tags are added in rule order, so a tag's position is its index in
                        // listMarkRule.
                        bindingView.floatLayout.tags = tvList

                        // Highlights the tag at tagPosition as the rule queried next.
                        val tagView = bindingView.floatLayout.getTagView(tagPosition)
                        tagView.setTagBorderColor(ContextCompat.getColor(me, R.color.color_00cc99))
                        tagView.tagBackgroundColor = ContextCompat.getColor(me, R.color.color_00cc99)
                        tagView.setTagTextColor(ContextCompat.getColor(me, R.color.white))
                        tagView.postInvalidate()

                        //获取评分详细项
                        queryRuleDetail()
                    } else {
                        // No rules: nothing further is queried, so loading ends here.
                        dismissLoading()
                    }
                }

                override fun onFail(errMessage: String) {
                    dismissLoading()
                    ToastUtil.error(errMessage)
                }

            })
    }

    /**
     * 查询评分详细项
     * */
    private fun queryRuleDetail() {
        // Shows loading again, then fetches the details of the rule at tagPosition; onFinish
        // dismisses it on both success and failure.
        showLoading()

        RxHttp.postJson("informate/meMarkInfoApp/markRuleDetailList")
            .add("ruleId", listMarkRule[tagPosition].id)
            .toObservableResultResp<MutableList<MarkRuleDetailBean>?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<MutableList<MarkRuleDetailBean>?>>() {
                override fun onSuccess(data: ResponseBean<MutableList<MarkRuleDetailBean>?>) {
                    // Cleared first so an empty or null result leaves no stale details.
                    listMarkRuleDetail.clear()
                    data.result?.let {
                        listMarkRuleDetail.addAll(it)
                    }

                    if (listMarkRuleDetail.isNotEmpty()) {
                        //分数以“、”分隔，需要自己组装对应类型
                        for (value in listMarkRuleDetail) {
                            // Builds option objects from the "、"-separated score string: "1、2、5"
                            // yields three unselected options with scores "1", "2" and "5", each
                            // taking the detail's type. Details with an empty score string keep
                            // their childList as received.
                            if (!value?.scores.isNullOrEmpty()) {
                                value?.childList = mutableListOf()
                                val arrScore = value?.scores?.split("、")
                                arrScore?.let {
                                    for (i in it.indices) {
                                        val child = MarkRuleDetailBean.ChildBean()
                                        child.type = value.type//1扣分，2加分
                                        child.score = it[i] ?: "0"
                                        child.isSelected = false

                                        value.childList?.add(child)
                                    }
                                }
                            }
                        }

                        // Replaces the adapter data with the rebuilt details.
                        adapter?.setNewData(listMarkRuleDetail)
                    } else {
                        // Empty result: the list is already cleared, so this redraw empties the
                        // display.
                        adapter?.notifyDataSetChanged()
                    }

                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    /**
     * 提交
     * */
    private fun commit() {
        // Builds the record from the chosen class, the rule at tagPosition, the joined selection
        // builders, the optional note and the optional image URLs.
        showLoading()

        val map = mutableMapOf<String, String>()
        map["userId"] = appHelper?.userId ?: ""//评分者id
        map["userName"] = appHelper?.userName ?: ""

        map["schoolId"] = appHelper?.schId ?: ""

        // getOrNull sends an empty class id when the chosen grade has no class at that index.
        map["classId"] =
            list[gradeSelectIndex].classes?.getOrNull(clazzSelectIndex)?.id ?: ""

        // The class name sent is the class's remark field, not the name shown in the picker.
        map["className"] =
            list[gradeSelectIndex].classes?.getOrNull(clazzSelectIndex)?.remark ?: ""

        // Rule id and name come from the highlighted tag.
        map["ruleId"] = listMarkRule[tagPosition].id
        map["ruleName"] = listMarkRule[tagPosition].name

        //多选项以"#,#"拼接
        //直接保存的组装好的字符串
        map["ruleDetailType"] = ruleDetailTypeSb.toString()//1扣分，2加分
        map["ruleDetailId"] = ruleDetailIdSb.toString()
        map["ruleDetailContent"] = ruleDetailContentSb.toString()
        map["score"] = scoreSb.toString()

        // The note is sent only when the text box is not empty.
        if (bindingView.etIllustrate.text.toString().isNotEmpty()) {//详细说明
            map["remark"] = bindingView.etIllustrate.text.toString()
        }

        //图片，多张图片用","拼接，添加到请求体时去掉末尾逗号
        if (imgsStr.isNotEmpty()) {
            // Strips the trailing comma once: "u1,u2," becomes "u1,u2". The change is made in
            // imgsStr itself, so on a later retry endsWith is false and no URL character is
            // removed.
            if (imgsStr.toString().endsWith(",")) {
                imgsStr.delete(imgsStr.length - 1, imgsStr.length)
            }

            map["picture"] = imgsStr.toString()
        }

        RxHttp.postJson("informate/meMarkInfoApp/addMeMarkInfo")
            .addAll(map)
            .toObservableResultResp<Any?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any?>>() {
                // onSuccess clears the note and images only when resultCode is 0; class, rule and
                // option selections stay as they are.
                override fun onSuccess(data: ResponseBean<Any?>) {
                    if (data.resultCode == 0) {
                        bindingView.etIllustrate.setText("")
                        imgsStr.clear()
                        imageInfoList.clear()
                        listImgPath.clear()
                        adapterPic?.setNewData(imageInfoList)

                        ToastUtil.success(data.message ?: "")
                    } else {
                        // A non-zero resultCode is shown as an error and keeps the images and
                        // imgsStr for another attempt.
                        ToastUtil.error(data.message)
                    }
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    /**
     * Compresses the paths in listImgPath with Luban into the base class's path directory; images
     * under 100 KB are not compressed and the filter keeps empty paths and .gif files out of
     * compression.
     */
    internal fun yaSuo() {
        Luban.with(this)
            .load(listImgPath) // 传入要压缩的图片列表
            .ignoreBy(100) // 忽略不压缩图片的大小,单位为kb
            .setTargetDir(path) // 缓存压缩图片路径
            .filter { path ->
                !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault()).endsWith(".gif"))
            } // 设置压缩规则，拒绝压缩gif后缀的图片
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    // Loading shows when compression starts and is dismissed after each result or
                    // error.
                    showLoading()
                }

                // Luban calls this for each produced file; each one is appended as a new image.
                override fun onSuccess(file: File?) {
                    Logger.i("压缩后图片地址 = " + file?.absolutePath + "  " + file?.length().toString())

                    dismissLoading()
                    val info = ImageInfo()
                    info.checkLocalImg = file?.absolutePath ?: ""
                    // Upload name is "DYPF_Android_", the user id, an underscore and the
                    // compressed file's name.
                    info.checkImgFileName = "DYPF_Android_" + appHelper.userId + "_" + file?.name
                    imageInfoList.add(info)
                    // The image set changed, so any earlier upload is discarded and every image is
                    // marked for upload again.
                    imgsStr.clear()
                    imageInfoList.forEach { it.isUpload = false }

                    adapterPic?.notifyDataSetChanged()
                }

                // Shows the compression error and dismisses loading.
                override fun onError(e: Throwable?) {
                    ToastUtil.error(e?.message)
                    dismissLoading()
                }
            })
            .launch() // 启动压缩
    }

    /**
     * 七牛回调 返回上传成功后的图片地址
     * */
    override fun getImgUrlList(upImageList: MutableList<UpImageInfo>?) {
        // Rebuilds imgsStr from the uploaded images, each URL followed by a comma; two uploads
        // give "u1,u2,". A null or empty list leaves imgsStr empty, so commit sends no picture.
        imgsStr.clear()
        if (!upImageList.isNullOrEmpty()) {
            upImageList.forEach {
                imgsStr.append(it.img).append(",")
            }
        }

        // commit runs whatever the upload returned, using the URLs just collected.
        commit()
    }
}
