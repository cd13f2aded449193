/*
 * Lets the user score the students of a dormitory by category and then steps through the user's
 * dormitories in order. The first request loads the user's dormitory list, and setDormitory makes
 * the first one current. requestStuList then fills the student grid and resets the category list
 * to a placeholder. The chosen projects come back as an EventBus event that refreshData turns into
 * category rows. Confirm builds comma-separated id strings in sbStu and sbType, which commit
 * posts, and a successful commit moves on to the next dormitory or finishes. The current dormitory
 * lives in sQsId, sAreaId, sSchId and selectIndex, and only setDormitory sets them.
 */
package com.bravalio.school.model.qs_score.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.App
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.databinding.ActivityTypeRateBinding
import com.bravalio.school.event.MyEvents
import com.bravalio.school.model.qs_score.adapter.TypeRateAdapter
import com.bravalio.school.model.qs_score.bean.DormitoryList
import com.bravalio.school.model.qs_score.bean.StudentList
import com.bravalio.school.model.qs_score.bean.TypeRateList
import com.bravalio.school.model.qs_score.bean.TypeRateMultipleItem
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.SpannableStringUtils
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewTipModule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

/**
 * Acts as its own View.OnClickListener, so the choose-dormitory row, the confirm view and the
 * check-again view are all handled in onClick.
 */
class TypeRateActivity : XYDBaseActivity<ActivityTypeRateBinding>(), View.OnClickListener {

    /**
     * Options for the dormitory picker; selectIndex is a position in this list and commit walks
     * through it in order.
     */
    private val mDormitoryList = ArrayList<DormitoryList>()

    /**
     * Students of the current dormitory; each item's isChoose flag is the selection state that the
     * grid draws and onClick reads.
     */
    private val mStuList = ArrayList<StudentList>()
    private var mStuAdapter: BaseQuickAdapter<StudentList, BaseViewHolder>? = null

    /**
     * Rows of the category list: a single EMPTY placeholder after each student load, or one LIST
     * row per chosen project after refreshData; onClick checks row 0 to tell the two apart.
     */
    private val mList = ArrayList<TypeRateMultipleItem>()
    private var mAdapter: TypeRateAdapter? = null

    /**
     * These three ids are written only by setDormitory and passed on to TypeRateListActivity;
     * sQsId is also sent by requestStuList and commit.
     */
    private var sAreaId: String? = null
    private var sSchId: String? = null
    private var sQsId: String? = null
    /**
     * Position of the current dormitory in mDormitoryList; commit increments it to advance.
     */
    private var selectIndex = 0
    /**
     * Reset and filled on confirm, then read by commit; per-student mode leaves a trailing comma,
     * e.g. students 12 and 15 give "12,15,", while whole-dormitory mode holds just the dormitory
     * id.
     */
    private val sbStu = StringBuilder()
    private val sbType = StringBuilder()

    /**
     * 当前的分类
     */
    private val mTypeList = ArrayList<TypeRateList>()
    /**
     * Switches the screen between loading, failure and data states; its retry callback reruns
     * requestData.
     */
    private var mViewTipModule: ViewTipModule? = null

    override fun getLayoutId(): Int {
        // Paired with the unregister in onDestroy; this registration is what lets refreshData
        // receive events.
        EventBus.getDefault().register(this)
        return R.layout.activity_type_rate
    }

    override fun initData() {
        initTopView("分类评分")
        // Kept disabled until requestStuList succeeds, so the picker cannot open before
        // dormitories load and onClick's mList[0] always has a row.
        bindingView.rlChooseQs.isEnabled = false
        requestData()
        mViewTipModule =
            ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, object : ViewTipModule.Callback {
                override fun getData() {
                    requestData()
                }

            })
    }

    override fun initListener() {
        bindingView.rlChooseQs.setOnClickListener(this)
        bindingView.tvConfirm.setOnClickListener(this)
        bindingView.tvCheckAgain.setOnClickListener(this)
        // Whole-dormitory mode clears every student selection and locks select-all; the grid item
        // click and the select-all listener both check this box too.
        bindingView.cbQsChoose.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                //整寝室打分
                if (isChecked) {
                    // cbQsChoose is already checked when this runs, so the select-all listener
                    // fired here does nothing, and the loop below has to clear the flags itself.
                    bindingView.cbAllChoose.isChecked = false
                    bindingView.cbAllChoose.isEnabled = false
                    for (list: StudentList in mStuList) {
                        list.isChoose = false
                    }
                    mStuAdapter?.notifyDataSetChanged()
                } else {
                    bindingView.cbAllChoose.isEnabled = true
                }
            }
        })
        bindingView.cbAllChoose.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Ignored in whole-dormitory mode; otherwise sets every student to the box's
                // state.
                if (!bindingView.cbQsChoose.isChecked) {
                    var list: StudentList
                    for (i in mStuList.indices) {
                        list = mStuList[i]
                        list.isChoose = isChecked
                    }
                    mStuAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_check_again -> {
                //再次分类点评
                val bundle = Bundle()
                bundle.putString("schId", sSchId)
                bundle.putString("AreaId", sAreaId)
                bundle.putString("DormitoryId", sQsId)
                bundle.putSerializable("TypeList", mTypeList)
                ActivityUtil.goForward(me, TypeRateListActivity::class.java, bundle, false)

            }
            R.id.tv_confirm -> {
                sbStu.setLength(0)
                sbType.setLength(0)
                //整寝室打分
                if (bindingView.cbQsChoose.isChecked) {
                    // In whole-dormitory mode the dormitory id is sent in place of student ids.
                    sbStu.append(sQsId)
                } else {
                    var list: StudentList
                    for (i in mStuList.indices) {
                        list = mStuList[i]
                        if (list.isChoose) {
                            sbStu.append(list.stuId).append(",")
                        }
                    }
                }
                val stuIds = sbStu.toString()
                // Empty only when per-student mode has no student chosen.
                if (stuIds.isEmpty()) {
                    ToastUtil.info("您还没有选择学生!", 0)
                    return
                }
                var item: TypeRateMultipleItem
                // Confirm is visible only after refreshData, so these rows are LIST rows carrying
                // projects; project ids 3 and 7 give "3,7,".
                for (i in mList.indices) {
                    item = mList[i]
                    sbType.append(item.item.id).append(",")
                }
                showLoading()
                commit()
            }
            R.id.rl_choose_qs -> {
                // A LIST first row means categories were chosen but not submitted; switching would
                // lose them, because requestStuList resets mList, so the user confirms first.
                if (mList[0].itemType == TypeRateMultipleItem.LIST) {

                    val builder = AlertDialog.Builder(me)
                    builder.setMessage("您还没有保存当前数据，确定要切换寝室吗?")
                        .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                showPickerView()
                            }
                        })
                        .setNegativeButton("取消", object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, which: Int) {
                                dialog.dismiss()
                            }
                        }).create()
                    builder.show()

                } else {
                    showPickerView()
                }

            }

        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // Three-column student grid; the check image reflects isChoose.
        mStuAdapter = object : BaseQuickAdapter<StudentList, BaseViewHolder>(R.layout.rv_item_qs_type_rate_stu, mStuList) {
            override fun convert(helper: BaseViewHolder, item: StudentList) {
                helper.setText(R.id.tv_name,SpannableStringUtils.getBuilder(item.stuName?:"").setBold().create())
                helper.setText(R.id.tv_class_name, (item.gradeName ?: "") + (item.clazzName ?: ""))
                if (item.isChoose) {
                    helper.setImageResource(R.id.iv_choose, R.mipmap.qs_rate_choosed)
                } else {
                    helper.setImageResource(R.id.iv_choose, R.mipmap.qs_rate_no_choose)
                }
            }
        }
        bindingView.rv.setHasFixedSize(true)
        bindingView.rv.layoutManager = GridLayoutManager(me, 3)
        bindingView.rv.adapter = mStuAdapter
        mStuAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Toggles a single student, but only outside whole-dormitory mode.
                if (!bindingView.cbQsChoose.isChecked) {
                    val studentList = mStuList[position]
                    studentList.isChoose = !studentList.isChoose
                    mStuAdapter?.notifyItemChanged(position)
                }

            }

        })

        mAdapter = TypeRateAdapter(me, mList)
        bindingView.rvCheck.setHasFixedSize(true)
        bindingView.rvCheck.layoutManager = LinearLayoutManager(me)
        bindingView.rvCheck.adapter = mAdapter
        // Any child click in a category row opens the category screen for the current dormitory.
        mAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val bundle = Bundle()
                bundle.putString("schId", sSchId)
                bundle.putString("AreaId", sAreaId)
                bundle.putString("DormitoryId", sQsId)
                ActivityUtil.goForward(me, TypeRateListActivity::class.java, bundle, false)

            }
        })
    }

    /**
     * Loads the user's dormitories and makes the first one current before loading its students; an
     * empty result changes no view state and leaves the dormitory row disabled.
     */
    private fun requestData() {
        RxHttp.postJson("room/queryRoomListByUserId")
            .add("uid", App.vm.dbUser?.uid)
            .toObservableResultResp<List<DormitoryList>?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<List<DormitoryList>?>>() {
                override fun onSuccess(data: ResponseBean<List<DormitoryList>?>) {
                    mDormitoryList.clear()
                    data.result?.let {
                        mDormitoryList.addAll(it)
                    }
                    if (mDormitoryList.isNotEmpty()) {
                        setDormitory(0)
                        requestStuList()
                    }
                }

                override fun onFail(errMessage: String) {
                    mViewTipModule?.showFailState()
                }


            })
    }

    /**
     * Loads students for sQsId and resets the screen for a fresh scoring round: placeholder
     * category row, confirm and check-again hidden, select-all cleared, picker enabled. cbQsChoose
     * is left as it was.
     */
    private fun requestStuList() {
        RxHttp.postJson("room/queryRoomStudentList")
            .add("roomId", sQsId)
            .add("schId", App.vm.dbUser?.schId)
            .toObservableResultResp<List<StudentList>?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<List<StudentList>?>>() {
                override fun onSuccess(data: ResponseBean<List<StudentList>?>) {
                    mStuList.clear()
                    data.result?.let {
                        mStuList.addAll(it)
                    }
                    if (mStuList.isNotEmpty()) {
                        //加载初始化数据
                        mStuAdapter?.setNewData(mStuList)

                    } else {
                        mStuAdapter?.setNewData(null)
                        //空页面
                        mStuAdapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                    }
                    // Only the displayed rows are reset; mTypeList keeps the last event's tree,
                    // which check-again still passes on.
                    mList.clear()
                    mList.add(TypeRateMultipleItem(TypeRateMultipleItem.EMPTY))
                    mAdapter?.setNewData(mList)
                    bindingView.tvConfirm.visibility = View.GONE
                    bindingView.rlCheckAgain.visibility = View.GONE
                    bindingView.cbAllChoose.isChecked = false
                    bindingView.rlChooseQs.isEnabled = true
                    mViewTipModule?.showSuccessState()
                }


                override fun onFail(errMessage: String) {
                    mViewTipModule?.showFailState()
                }


            })
    }

    /**
     * Submits the scores; resultCode 1 counts as success, after which the next dormitory is
     * loaded, or the screen closes after the last one.
     */
    private fun commit() {
        RxHttp.postJson("room/insertStuProjectScore")
            .add("uid", App.vm.dbUser?.uid)
            .add("roomId", sQsId)
            .add("stuIds", sbStu.toString())
            .add("pids", sbType.toString())
            .toObservableResultResp<Any?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any?>>() {
                override fun onSuccess(data: ResponseBean<Any?>) {
                    // Posted before resultCode is checked, so it is sent on every successful
                    // response, including failed scoring.
                    App.vm.postEventKey("refreshActionQsRateActivity")
                    if (data.resultCode==1){
                        ToastUtil.success("打分成功!", 0)
                        // With three dormitories, index 1 moves to 2 and reloads, while index 2
                        // equals size - 1 and finishes.
                        if (selectIndex < mDormitoryList.size - 1) {
                            selectIndex++
                            setDormitory(selectIndex)
                            // Disabled while the next dormitory's students load; requestStuList's
                            // success enables it again.
                            bindingView.rlChooseQs.isEnabled = false
                            mViewTipModule?.showLodingState()
                            requestStuList()
                        }else{
                            finish()
                        }
                    }else{
                        ToastUtil.error("打分失败,请稍后再试!", 0)
                    }
                    // Reached on both result codes, closing the loading started in onClick.
                    dismissLoading()

                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                    dismissLoading()
                }
            })
    }

    /**
     * Single-level picker over mDormitoryList that opens at selectIndex; options1 is the chosen
     * position.
     */
    private fun showPickerView() {
        val pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                //返回的分别是三个级别的选中位置
                setDormitory(options1)
                // Choosing any dormitory, including the current one, reloads its students and
                // resets the category rows.
                mViewTipModule?.showLodingState()
                requestStuList()
            }
        }).setTitleText("寝室选择")//标题
            .setDividerColor(ContextCompat.getColor(me, R.color.main_color))//设置分割线的颜色
            .setTextColorCenter(ContextCompat.getColor(me, R.color.main_color))//设置选中项的颜色
            .setCancelColor(ContextCompat.getColor(me, R.color.main_color))//取消按钮颜色
            .setSubmitColor(ContextCompat.getColor(me, R.color.main_color))//确定按钮颜色
            .setTitleColor(ContextCompat.getColor(me, R.color.main_color))
            .setContentTextSize(20)
            .setSelectOptions(selectIndex)
            .build<DormitoryList>()

        pvOptions.setPicker(mDormitoryList)
        pvOptions.show()
    }

    /**
     * position must be a valid index in mDormitoryList; this updates the title and the ids used by
     * requestStuList, commit and the category screen.
     */
    private fun setDormitory(position: Int) {
        bindingView.tvQsNum.text = "寝室" + mDormitoryList[position].name
        sQsId = mDormitoryList[position].id
        sAreaId = mDormitoryList[position].areaId
        sSchId = mDormitoryList[position].schId
        selectIndex = position
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the subscription made in getLayoutId.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reacts only to the "qsScoreTypeRateList" message and ignores others.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(events: MyEvents) {

        if (TextUtils.equals(events.msg, "qsScoreTypeRateList")) {
            mTypeList.clear()
            // Keeps the whole category tree so check-again can pass it back unchanged.
            mTypeList.addAll(events.mTypeRateListList)
            mList.clear()
            var list: TypeRateList
            // Flattens chosen projects into rows in category order and then project order; if none
            // are chosen, mList ends up empty and confirm sends an empty pids string.
            for (i in mTypeList.indices) {
                list = mTypeList[i]
                var item: TypeRateList.ProjectsBean
                for (j in list.projects.indices) {
                    item = list.projects[j]
                    if (item.isChoose) {
                        mList.add(TypeRateMultipleItem(TypeRateMultipleItem.LIST, item))
                    }
                }
            }

            //添加再次评分内容
            mAdapter?.setNewData(mList)
            // Shown only once categories have been chosen; requestStuList hides them again.
            bindingView.tvConfirm.visibility = View.VISIBLE
            bindingView.rlCheckAgain.visibility = View.VISIBLE
        }
    }
}
