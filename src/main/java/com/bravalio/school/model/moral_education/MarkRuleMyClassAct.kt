/*
 * Shows a teacher's classes and, for the chosen class, a score summary plus a paged list of
 * scoring records. initData zeroes the summary and calls queryClazz. When classes arrive,
 * queryClazz builds the grade and class lists, sets the label and starts a refresh. onRefresh runs
 * queryScore and queryList(true); onLoadMore fetches the next page into the same list.
 * gradeSelectIndex and clazzSelectIndex select the class for every query and the picker, and the
 * picker changes them and starts a refresh.
 */
package com.bravalio.school.model.moral_education

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bravalio.school.R
import com.bravalio.school.base.SinglePhotoViewActivity
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.databinding.ActMarkRuleMyClassBinding
import com.bravalio.school.model.moral_education.bean.MarkGradeClassBean
import com.bravalio.school.model.moral_education.bean.MarkRecordClassListBean
import com.bravalio.school.model.moral_education.bean.MarkRuleInfoClassScoreBean
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.ToastUtil
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

class MarkRuleMyClassAct: XYDBaseActivity<ActMarkRuleMyClassBinding>() {

    /**
     * Grade index into listClass and class index into that grade's classes; together they build
     * the label, choose the classId sent to the server and preselect the picker.
     */
    private var gradeSelectIndex:Int = 0
    private var clazzSelectIndex:Int = 0

    private val listClass = mutableListOf<MarkGradeClassBean>()
    /**
     * Kept parallel to listClass: entry i holds the classes of grade i, or an empty list, as the
     * picker's second column.
     */
    private val listClassChild = mutableListOf<MutableList<MarkGradeClassBean.Classes>>()

    /**
     * Backing list of the record adapter; queryList replaces it on refresh and appends to it on
     * load more.
     */
    val list = mutableListOf<MarkRecordClassListBean.MarkRecordListItemBean>()
    var adapter: BaseQuickAdapter<MarkRecordClassListBean.MarkRecordListItemBean, BaseViewHolder>?= null

    /**
     * 1-based page requested by queryList: reset to 1 on refresh, raised on load more, lowered
     * again when a load more fails.
     */
    private var pageNo = 1

    override fun initData() {
        initTopBarQmui("班级评分情况")

        // Shown until queryScore returns; a failed score query resets the summary to these values.
        bindingView.tvScoreSubtract.text="0"
        bindingView.tvScorePlus.text="0"
        bindingView.tvScoreTotal.text="0"

        // Starts the chain: the class list must load before any score or record query can pick a
        // classId.
        queryClazz()
    }

    override fun initAdapter() {
        super.initAdapter()

        adapter = object : BaseQuickAdapter<MarkRecordClassListBean.MarkRecordListItemBean, BaseViewHolder>(R.layout.item_mark_rule_record, list){
            override fun convert(helper: BaseViewHolder?, item: MarkRecordClassListBean.MarkRecordListItemBean?) {
                helper?.setText(R.id.tv_title,item?.ruleName?:"")

//                1-负分 2-正分
                if(item?.ruleDetailType == "1"){
                    helper?.setText(R.id.tv_score,"-${item.score?:"0"}分")
                }else if(item?.ruleDetailType == "2"){
                    helper?.setText(R.id.tv_score,"${item.score?:"0"}分")
                }else{
                    helper?.setText(R.id.tv_score,"0分")
                }
                helper?.setText(R.id.tv_clazz,item?.className?:"")
                helper?.setText(R.id.tv_content,item?.ruleDetailContent?:"")
                helper?.setText(R.id.tv_time,item?.scoreTime?:"")
                // Shows "无" when the remark is null or empty.
                helper?.setText(R.id.tv_remark,if(item?.remark.isNullOrEmpty())"无" else item?.remark)
                if(item?.picture.isNullOrEmpty()){
                    helper?.setText(R.id.tv_pic,"附件：无")
                    // BaseViewHolder.setGone(id, false) makes the view GONE, so the image grid is
                    // hidden when there are no attachments.
                    helper?.setGone(R.id.rv_pic,false)
                }else{
                    helper?.setText(R.id.tv_pic,"附件：")
                    helper?.setGone(R.id.rv_pic,true)

                    // Strips one leading and one trailing comma so split yields no blank URL, e.g.
                    // ",a.jpg,b.jpg," becomes "a.jpg,b.jpg" and then two entries; the trimmed
                    // string is written back into the item.
                    if(item?.picture?.startsWith(",") == true){
                        item.picture = item.picture?.substring(1, item.picture?.length?:0)
                    }
                    if(item?.picture?.endsWith(",") == true){
                        item.picture = item.picture?.substring(0, (item.picture?.length?:0)-1)
                    }

                    val imgs = item?.picture?.split(",")

                    // A new image adapter is built on every bind of a row, over the URLs split
                    // from picture; coil loads each one and shows load_icon while loading and on
                    // error.
                    val adapterPic = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_vacate_pic, imgs?.toMutableList()){
                        override fun convert(helper: BaseViewHolder?, item: String?) {
                            val iv = helper?.getView<QMUIRadiusImageView>(R.id.iv)
                            iv?.apply {
                                scaleType = ImageView.ScaleType.CENTER_CROP
                                load(item){
                                    placeholder(R.mipmap.load_icon)
                                    error(R.mipmap.load_icon)
                                }
                            }
                        }
                    }.apply {
                        // The tap position indexes the same imgs list the grid shows, so the URL
                        // passed as "imageUrl" is the tapped image.
                        setOnItemClickListener { adapter, view, position ->
                            val bundle = Bundle()
                            bundle.putString("imageUrl",imgs?.get(position)?: "")
                            ActivityUtil.goForward(me, SinglePhotoViewActivity::class.java, bundle,false)
                        }
                    }
                    helper?.getView<RecyclerView>(R.id.rv_pic)?.apply {
                        // Three-column grid; nested scrolling is off so the inner grid leaves
                        // scrolling to the outer record list.
                        layoutManager = GridLayoutManager(mContext,3)
                        isNestedScrollingEnabled = false
                        adapter = adapterPic
                    }
                }

                // The delete button in the shared row layout stays hidden on this screen.
                helper?.setGone(R.id.btn_delete,false)
            }
        }


        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.adapter = adapter
    }

    override fun initListener() {
        bindingView.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // With no classes loaded there is no classId, and queryScore and queryList index
                // listClass directly, so the refresh just ends.
                if(listClass.isEmpty()){
                    refreshLayout.finishRefresh()
                    return
                }
                queryScore()
                // pageNo is reset before queryList reads it, so a refresh always asks for page 1.
                pageNo = 1
                queryList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request; queryList's onFail lowers it again when a load more
                // fails.
                pageNo++
                queryList(false)
            }
        })

        bindingView.rlChooseClass.setOnClickListener {
            // queryClazz enables this row only when at least one grade came back, so the picker
            // opens with data.
            showPicker()
        }
    }

    private fun showPicker(){
        val pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener{
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                gradeSelectIndex = options1
                clazzSelectIndex = options2

                Logger.d("gradeSelectIndex = $gradeSelectIndex clazzSelectIndex = $clazzSelectIndex")
                // Label is the grade name plus the selected class name, e.g. grade "A" with class
                // "B" shows "AB"; a grade without classes shows only its name. autoRefresh then
                // runs onRefresh for the new selection.
                bindingView.tvClassName.text = "${listClass[gradeSelectIndex].name}${if(listClass[gradeSelectIndex].classes.isNullOrEmpty()) "" else listClass[gradeSelectIndex].classes?.get(clazzSelectIndex)?.name}"
                bindingView.smartLayout.autoRefresh()
            }
        }).run {
            setTitleText("班级选择")
            setDividerColor(ContextCompat.getColor(me, R.color.main_color)) //线的背景色
            setTextColorCenter(ContextCompat.getColor(me, R.color.main_color)) //选中的字体颜色
            setCancelColor(ContextCompat.getColor(me, R.color.main_color))
            setSubmitColor(ContextCompat.getColor(me, R.color.main_color))
            setTitleColor(ContextCompat.getColor(me, R.color.main_color))
            setContentTextSize(20)//Item字体大小
            // Opens with the current selection preselected.
            setSelectOptions(gradeSelectIndex,clazzSelectIndex)

        }.build<Any>()

        // Grade i in the first column lines up with listClassChild[i] in the second, which holds
        // because queryClazz fills both lists in the same order.
        pvOptions.setPicker(listClass.toList(),listClassChild.toList())

        pvOptions.show()
    }

    private fun queryClazz(){
        showLoading()
        // Asks for the classes the current user can score, grouped by grade.
        RxHttp.postJson("informate/meMarkInfoApp/myClassList")
            .add("userId",appHelper.getUserId())
            .toObservableResultResp<List<MarkGradeClassBean>>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<List<MarkGradeClassBean>>>(){
                override fun onSuccess(data: ResponseBean<List<MarkGradeClassBean>>) {
                    // Both lists are cleared together so they stay aligned index by index.
                    listClass.clear()
                    listClassChild.clear()
                    data.result?.let {
                        listClass.addAll(it)
                    }

                    listClass.forEach {
                        Logger.d(it)
                    }
                    Logger.d("listClass:${listClass}")
                    if(listClass.isNotEmpty()){
                        listClass.forEach {bean->
                            listClassChild.add(bean.classes ?: mutableListOf())
                        }
                        bindingView.rlChooseClass.isEnabled = true

                        bindingView.tvClassName.text = "${listClass[gradeSelectIndex].name}${if(listClass[gradeSelectIndex].classes.isNullOrEmpty()) "" else listClass[gradeSelectIndex].classes?.get(clazzSelectIndex)?.name}"

                        // Starts the first load; onRefresh fetches the summary and page 1 for the
                        // selected class.
                        bindingView.smartLayout.autoRefresh()
                    }else{
                        // With no grades the chooser is disabled, and onRefresh returns early
                        // because listClass is empty.
                        bindingView.rlChooseClass.isEnabled = false

                        bindingView.tvClassName.text = "无可用班级"
                    }
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                }

                override fun onFinish() {
                    super.onFinish()
                    // Ends the loading indicator that queryClazz showed before the request.
                    dismissLoading()
                }
            })
    }

    private fun queryScore(){
        RxHttp.postJson("informate/meMarkInfoApp/markRuleClassScore")
            .add("schoolId",appHelper.getSchId())
            .add("classId",listClass[gradeSelectIndex].classes?.getOrNull(clazzSelectIndex)?.id)
            .toObservableResultResp<MarkRuleInfoClassScoreBean>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<MarkRuleInfoClassScoreBean>>(){
                override fun onSuccess(data: ResponseBean<MarkRuleInfoClassScoreBean>) {
                    // Deductions get a "-" prefix and bonuses a "+", so deductScore "5" shows
                    // "-5"; a missing value shows "-0" or "+0".
                    bindingView.tvScoreSubtract.text = "-${data.result?.deductScore?: "0"}"
                    bindingView.tvScorePlus.text = "+${data.result?.bonusScore?: "0"}"
                    bindingView.tvScoreTotal.text = data.result?.sumScore?: "0"
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                    // A failed query resets all three figures to plain "0", the same as initData.
                    bindingView.tvScoreSubtract.text="0"
                    bindingView.tvScorePlus.text="0"
                    bindingView.tvScoreTotal.text="0"
                }
            })
    }

    /**
     * Loads one page of 20 records for the selected class: a refresh replaces the list, and a load
     * more appends to it.
     */
    private fun queryList(isRefresh:Boolean){
        RxHttp.postJson("informate/meMarkInfoApp/markRuleClassList")
            .add("schoolId",appHelper.getSchId())
            .add("classId",listClass[gradeSelectIndex].classes?.getOrNull(clazzSelectIndex)?.id)
            .add("pageNo",pageNo)
            .add("pageSize",20)
            .toObservableResultResp<MarkRecordClassListBean>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<MarkRecordClassListBean>>(){
                override fun onSuccess(data: ResponseBean<MarkRecordClassListBean>) {
                    if(isRefresh){
                        // A refresh replaces the list, so a null or empty result leaves the screen
                        // empty.
                        list.clear()
                        data.result?.markRuleClassList?.let {
                            list.addAll(it)
                        }
                        adapter?.setNewData(list)
                    }else{
                        // An empty page on load more means there is nothing more, so the layout is
                        // told no more data remains instead of changing the list.
                        if(!data.result?.markRuleClassList.isNullOrEmpty()){
                            data.result?.markRuleClassList?.let {
                                list.addAll(it)
                            }
                            adapter?.setNewData(list)
                        }else{
                            bindingView.smartLayout.setNoMoreData(true)
                        }
                    }
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                    // Only load more rolls back pageNo, so the next pull retries the same page; a
                    // refresh keeps page 1.
                    if(!isRefresh) pageNo--
                }

                override fun onFinish() {
                    super.onFinish()
                    // Both are finished because this callback serves refresh and load more alike,
                    // and only one of them is active.
                    bindingView.smartLayout.finishRefresh()
                    bindingView.smartLayout.finishLoadMore()
                }
            })
    }

    override fun getLayoutId(): Int {
        // Layout holding the summary figures, class chooser, refresh layout and record list used
        // above.
        return R.layout.act_mark_rule_my_class
    }
}
