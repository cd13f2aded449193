/*
 * Shows a paged list of students and their dorm rooms, filtered by grade, class and a typed name,
 * and lets the user move a student out of a room or into another room. On start, the grade and
 * class lists and the dorm areas are loaded. Picking a grade and class, or typing a name, triggers
 * a SmartRefresh auto-refresh, which runs onRefresh and then getDatas. Row actions and dialog
 * buttons arrive as EventBus strings in events(), which uses adapter.clickPos to find the student.
 * The room change needs three picks in order: an area, which loads its floors and rooms through
 * requestRoomData, then a floor and a room, kept as indices into listRoom and listRoomPicker.
 */
package com.bravalio.school.model.qs_manage.ui

import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.databinding.ActManageMasterBinding
import com.bravalio.school.model.qs_attendance.bean.QuerySchoolData
import com.bravalio.school.model.qs_manage.adapter.QsManageAdapter
import com.bravalio.school.model.qs_manage.bean.AreaBean
import com.bravalio.school.model.qs_manage.bean.DormFloorBean
import com.bravalio.school.model.qs_manage.bean.DormRoomBean
import com.bravalio.school.model.qs_manage.bean.QsManageBean
import com.bravalio.school.model.qs_score.bean.ClazzList
import com.bravalio.school.model.qs_score.bean.GradeList
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.util.LogUtil
import com.bravalio.school.util.MyTools
import com.bravalio.school.util.ObjectHelper
import com.bravalio.school.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

class QsMasterAct :
    XYDBaseActivity<ActManageMasterBinding>(), OnRefreshLoadMoreListener {

    /**
     * Created once in initData and reused for every row, so its text is reset each time it opens.
     */
    private var qsMoveDialog: QsMoveDialog? = null
    private var qsChangeDialog: QsChangeDialog? = null
    /**
     * Its clickPos is the index into list of the row whose action was last tapped, and every room
     * operation reads the student from that index.
     */
    var adapter: QsManageAdapter? = null

    /**
     * Registering here pairs with the unregister in onDestroy; events() can only be delivered
     * between the two.
     */
    override fun getLayoutId(): Int {
        // 订阅EventBus
        EventBus.getDefault().register(this);

        return R.layout.act_manage_master
    }

    override fun initData() {
        initTopView("寝室号管理")

        bindingView.topLayout.tvLeft.text = "请选择年级"
        bindingView.topLayout.tvRight.text = "请选择班级"

        // initData has to run before the handler, the pickers or events() touch the adapter or the
        // dialogs, because they use these objects.
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        adapter = QsManageAdapter(R.layout.item_qs_manage)
        bindingView.rv.adapter = adapter

        qsMoveDialog = QsMoveDialog(this)
        qsChangeDialog = QsChangeDialog(this)

        // The grade request starts the first list load itself when it succeeds, so initData makes
        // no direct call to getDatas.
        requestGradeData()

        // 查询转寝室的区域
        requestAreaDatas()
    }

    /**
     * Parallel to clazzList: clazzList[i] holds the classes of gradeList[i], and the two-level
     * picker relies on this index pairing.
     */
    private val gradeList: MutableList<GradeList> = ArrayList()
    private val clazzList: MutableList<MutableList<ClazzList>> = ArrayList()

    /**
     * Positions into gradeList and into clazzList[gradeSelectIndex]. They are only meaningful
     * while those lists are non-empty.
     */
    private var gradeSelectIndex = 0
    private var clazzSelectIndex = 0

    /**
     * An empty id means getDatas sends no gradeId or clazzId, so that filter is not applied.
     */
    private var currentGradeId: String = ""
    private var currentClassId: String = ""

    /**
     * The page that the next getDatas call asks for. onRefresh resets it to 1, and each successful
     * response advances it.
     */
    var pageNum = 1
    /**
     * The same list object is given to the adapter, so adding or removing items here changes what
     * the adapter shows once it is notified.
     */
    val list: MutableList<QsManageBean.ListBean> = ArrayList()

    /**
     * The last text read from the search box. onRefresh and onLoadMore pass it on, so paging stays
     * within the same search.
     */
    private var searchStr = ""


    /**
     * Runs the search that afterTextChanged schedules. It shows the first grade and class, once
     * they have loaded, but clears both ids, so the search covers all grades and classes.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Message 0 is the only message that afterTextChanged sends.
            if (msg.what == 0) {
                gradeSelectIndex = 0
                clazzSelectIndex = 0

                if (gradeList.isNotEmpty()) {
                    bindingView.topLayout.tvLeft.text = gradeList[gradeSelectIndex].gradeName
                    if (clazzList[gradeSelectIndex].isNotEmpty()) {
                        bindingView.topLayout.tvRight.text = clazzList[gradeSelectIndex][clazzSelectIndex].clazzName
                    }
                }

                currentGradeId = ""
                currentClassId = ""

                // The refresh runs onRefresh, which resets pageNum to 1 and sends searchStr
                // together with the cleared ids.
                bindingView.smart.autoRefresh()
            }
        }
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // 处理文本变化事件
            searchStr = MyTools.getEdittextStr(bindingView.topLayout.etSearch)
            // Each edit schedules its own message one second later. The text is read now, and the
            // handler uses whatever searchStr holds when it fires.
            handler.sendEmptyMessageDelayed(0, 1000)
        }
    }

    /**
     * Both header fields open the same two-column grade and class picker.
     */
    override fun initListener() {
        bindingView.topLayout.etSearch.addTextChangedListener(textWatcher);

        bindingView.topLayout.rlLeft.setOnClickListener {
            showPickerView()
        }
        bindingView.topLayout.rlRight.setOnClickListener {
            showPickerView()
        }
        // This activity receives both the pull-to-refresh and the load-more callbacks.
        bindingView.smart.setOnRefreshLoadMoreListener(this)
    }

    /**
     * -1 means nothing is picked yet. They index listArea, listRoom and listRoomPicker[floor], and
     * they are reset whenever the change dialog opens or a new area is picked.
     */
    private var selectAreaPos = -1
    private var selectDormFloorPos = -1
    private var selectDormRoomPos = -1

    // 接收事件的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(event: String) {
        // Opening the change dialog also drops the area, floor and room chosen for the previous
        // student, so a stale room cannot be submitted for this one.
        if (TextUtils.equals(event, "qsManageChangeRoom")) {
            // 弹窗
            qsChangeDialog?.show()
            if (null != qsChangeDialog) {
                qsChangeDialog?.setContent(
                    list[adapter!!.clickPos].roomName + list[adapter!!.clickPos].stuName
                )
            }
            qsChangeDialog?.setAreaStr("请选择区域")
            qsChangeDialog?.setRoomStr("请选择寝舍")
            selectAreaPos = -1
            selectDormFloorPos = -1
            selectDormRoomPos = -1

            // With listRoom empty, the room picker is refused until an area has been picked again.
            listRoom.clear()
            listRoomPicker.clear()

            LogUtil.d(TAG, "打开弹窗，listRoom数量 = ${listRoom.size}，listRoomPicker数量 = ${listRoomPicker.size}")
        } else if (TextUtils.equals(event, "qsManageDeleteRoom")) {
            // 弹窗
            qsMoveDialog?.show()
            if (null != qsMoveDialog) {
                qsMoveDialog?.setContent(
                    list[adapter!!.clickPos].roomName + list[adapter!!.clickPos].stuName
                )
            }
        } else if (TextUtils.equals(event, "qsManageDialogMoveConfirm")) {
            // The loading indicator is dismissed in quitRoom's onFinish, on success and on failure
            // alike.
            showLoading()
            quitRoom()
        } else if (TextUtils.equals(event, "qsManageDialogChangeConfirm")) {
            // 转寝室
            if (selectAreaPos < 0) {
                ToastUtil.info("请选择转寝区域", 0)
                return
            }
            if (selectDormFloorPos < 0 || selectDormRoomPos < 0) {
                ToastUtil.info("请选择转寝楼层和寝室", 0)
                return
            }
            showLoading()
            changeDorm()
        } else if (TextUtils.equals(event, "qsManageDialogChangeArea")) {
            showAreaPickerView()
        } else if (TextUtils.equals(event, "qsManageDialogChangeRoom")) {
            // listRoom stays empty before any area is picked, and also when the chosen area
            // returns no floors.
            if (listRoom.size == 0) {
                ToastUtil.info("请先选择区域", 0)
            } else {
                showRoomPickerView()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bindingView.topLayout.etSearch.removeTextChangedListener(textWatcher)
        // Drops pending search messages, so a delayed search cannot call autoRefresh after the
        // activity has been destroyed.
        handler.removeCallbacksAndMessages(null)
        // 注销EventBus
        EventBus.getDefault().unregister(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum was already advanced by the previous successful load. After page 1 it is 2, so
        // this asks for the next page.
        getDatas(false, searchStr)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Restarting at page 1 makes getDatas clear list before it adds the new results.
        pageNum = 1
        getDatas(true, searchStr)
    }


    private fun requestGradeData() {
        // Copies each grade and its classes into gradeList and clazzList, keeping only ids and
        // names. It then selects the first grade and first class and starts the first list load.
        // When the result is empty, a permission message is shown. An empty grade list changes
        // nothing, and failures are ignored.
        RxHttp.postJson(BaseAppServerUrl.getAppServerUrl() + "attend/v4/querySchoolData")
            .add("uid", appHelper.userId)
            .toObservableResultResp<QuerySchoolData>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<QuerySchoolData>>() {
                override fun onSuccess(data: ResponseBean<QuerySchoolData>) {
                    if (ObjectHelper.isNotEmpty(data.result)) {
                        data.result?.gradeList?.let {
                            if (it.isNotEmpty()) {
                                // The old lists are cleared only once a non-empty grade list has
                                // arrived, so an empty reply keeps the previous data.
                                gradeList.clear()
                                clazzList.clear()
                                for (i in it.indices) {
                                    val grade = GradeList()
                                    grade.setGradeId(it[i].gradeId)
                                    grade.setGradeName(it[i].gradeName)
                                    gradeList.add(grade)

                                    val clazz = it[i].clazzList
                                    val childClazzList: MutableList<ClazzList> = ArrayList()
                                    for (j in clazz.indices step 1) {
                                        val child = ClazzList()
                                        child.setClazzId(clazz[j].clazzId)
                                        child.setClazzName(clazz[j].clazzName)
                                        childClazzList.add(child)
                                    }
                                    clazzList.add(childClazzList)
                                }
                                gradeSelectIndex = 0
                                clazzSelectIndex = 0

                                bindingView.topLayout.tvLeft.text = gradeList[gradeSelectIndex].gradeName
                                if (clazzList[gradeSelectIndex].isNotEmpty()) {
                                    bindingView.topLayout.tvRight.text = clazzList[gradeSelectIndex][clazzSelectIndex].clazzName
                                }

                                // A name containing "全" stands for "all", so its id is left empty,
                                // and getDatas then leaves gradeId or clazzId out of the request.
                                // A grade without classes leaves clazzId out too.
                                currentGradeId =
                                    if (gradeList[gradeSelectIndex].gradeName.contains("全")) "" else gradeList[gradeSelectIndex].gradeId!!
                                currentClassId = if (clazzList[gradeSelectIndex].isEmpty() || clazzList[gradeSelectIndex][clazzSelectIndex].clazzName.contains(
                                        "全"
                                    )
                                ) ""
                                else
                                    clazzList[gradeSelectIndex][clazzSelectIndex].clazzId!!

                                // This refresh is what loads the first page after the grades
                                // arrive.
                                bindingView.smart.autoRefresh()
                            }
                        }
                    } else {
                        ToastUtil.error("您暂无该权限")
                    }
                }

                override fun onFail(errMessage: String) {}
            })
    }

    /**
     * Builds a linked two-column picker: column one is gradeList, and column two is the clazzList
     * entry at the same index. setSelectOptions(0, 0) opens it on the first grade and class, not
     * on the current selection.
     */
    private fun showPickerView() {
        // Nothing to pick before the grades have loaded.
        if (gradeList.isEmpty()) return
        val pvOptions = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1, options2, options3, v ->
                bindingView.topLayout.tvLeft.text = gradeList[options1].gradeName
                // getOrNull covers a grade with no classes: the class label becomes empty, and the
                // check below leaves currentClassId empty.
                bindingView.topLayout.tvRight.text = clazzList[options1].getOrNull(options2)?.clazzName ?: ""

                gradeSelectIndex = options1
                clazzSelectIndex = options2

                currentGradeId =
                    if (gradeList[gradeSelectIndex].gradeName.contains("全")) "" else gradeList[gradeSelectIndex].gradeId!!
                currentClassId =
                    if (clazzList[gradeSelectIndex].isEmpty() || clazzList[gradeSelectIndex][clazzSelectIndex].clazzName.contains("全")) "" else clazzList[gradeSelectIndex][clazzSelectIndex].clazzId!!

                bindingView.smart.autoRefresh()
            }
        )
            .setTitleText("班级选择")
            .setDividerColor(ContextCompat.getColor(me, R.color.main_color))
            .setTextColorCenter(ContextCompat.getColor(me, R.color.main_color))
            .setCancelColor(ContextCompat.getColor(me, R.color.main_color))
            .setSubmitColor(ContextCompat.getColor(me, R.color.main_color))
            .setTitleColor(ContextCompat.getColor(me, R.color.main_color))
            .setContentTextSize(20)
            .setSelectOptions(0, 0)
            .build<Any?>()
        // The picker receives copies of the outer lists taken at this moment.
        pvOptions.setPicker(gradeList.toList(), clazzList.toList())
        pvOptions.show()
    }

    /**
     * Sends type 1, the optional grade, class and name filters, pageNum, and a page size of 30.
     * Example: a refresh at pageNum 1 clears list, adds up to 30 rows and leaves pageNum at 2. The
     * next load-more asks for page 2. If that page comes back empty, no more data is flagged and
     * pageNum stays at 2.
     */
    private fun getDatas(isRefresh: Boolean, searchStr: String) {
        // getSchIdMap supplies the base map with the school id. The !! means a null map throws
        // here.
        val map = ParameterHelper.getSchIdMap()!!
        map["type"] = 1
        if (!TextUtils.isEmpty(currentGradeId)) {
            map["gradeId"] = currentGradeId
        }
        if (!TextUtils.isEmpty(currentClassId)) {
            map["clazzId"] = currentClassId
        }
        map["pageNum"] = pageNum
        map["pageSize"] = 30
        if (!TextUtils.isEmpty(searchStr)) {
            map["stuName"] = searchStr
        }
        RxHttp.postJson(BaseAppServerUrl.getSgUrl() + "school/dorm/searchStu")
            .addAll(map)
            .toObservableResultResp<QsManageBean>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<QsManageBean>>() {
                override fun onSuccess(data: ResponseBean<QsManageBean>) {
                    // On load-more, a missing result, a missing list or an empty list each end
                    // paging without changing list or pageNum.
                    if (!isRefresh) {
                        if (ObjectHelper.isEmpty(data.result)) {
                            bindingView.smart.setNoMoreData(true)
                            return
                        }
                        if (ObjectHelper.isEmpty(data.result?.list)) {
                            bindingView.smart.setNoMoreData(true)
                            return
                        }
                        if (data.result?.list != null && data.result?.list?.size == 0) {
                            bindingView.smart.setNoMoreData(true)
                            return
                        }
                    } else {
                        // On refresh, list is cleared even when the reply is empty, so an empty
                        // search shows an empty list.
                        list.clear()
                    }
                    // Reached on every refresh, and on a load-more that returned rows.
                    pageNum++

                    data.result?.list?.let { list.addAll(it) }

                    adapter?.setNewData(list)
                }

                override fun onFail(errMessage: String) {}

                // Both finish calls are made because this one callback serves both refresh and
                // load-more.
                override fun onFinish() {
                    super.onFinish()
                    bindingView.smart.finishRefresh()
                    bindingView.smart.finishLoadMore()
                }
            })
    }

    /**
     * Tells the server that the student of the tapped row has left their room. When resultCode is
     * 1, that row is removed locally without reloading.
     */
    private fun quitRoom() {
        val map: MutableMap<String, Any?> = HashMap()
        // A null adapter falls back to row 0.
        map["stuId"] = list[adapter?.clickPos ?: 0].stuId
        RxHttp.postJson(BaseAppServerUrl.getSgUrl() + "school/dorm/quitDorm")
            .add("stuId", list[adapter?.clickPos ?: 0].stuId)
            .toObservableResultResp<Any>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any>>() {
                override fun onSuccess(data: ResponseBean<Any>) {
                    if (data.resultCode == 1) {
                        ToastUtil.success("操作成功", 0)
                        // clickPos is read again when the reply arrives, so it must still point at
                        // the same row at that time.
                        list.removeAt(adapter!!.clickPos)
                        adapter!!.notifyDataSetChanged()
                    } else {
                        ToastUtil.fail("操作失败，请重试", 0)
                    }
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.fail("操作失败，请重试", 0)
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    // 获取区域和楼层
    private val listArea: MutableList<AreaBean> = ArrayList()
    /**
     * Floors of the picked area. listRoomPicker[i] holds the rooms of listRoom[i], the same index
     * pairing the room picker and changeDorm rely on.
     */
    private val listRoom: MutableList<DormFloorBean> = ArrayList()
    private val listRoomPicker: MutableList<MutableList<DormRoomBean>> = ArrayList()
    /**
     * Called once from initData. If it fails, listArea stays empty and the area picker has nothing
     * to offer.
     */
    private fun requestAreaDatas() {
        RxHttp.postJson(BaseAppServerUrl.getSgUrl() + "school/dorm/queryDormArea")
            .add("schId", appHelper.schId)
            .toObservableResultResp<MutableList<AreaBean>>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<MutableList<AreaBean>>>() {
                override fun onSuccess(data: ResponseBean<MutableList<AreaBean>>) {
                    listArea.clear()
                    data.result?.let { listArea.addAll(it) }
                }

                override fun onFail(errMessage: String) {
                }
            })
    }

    /**
     * Shows listArea in a single-column wheel. Picking an area resets the floor and room picks,
     * clears the old floors, and loads the new ones under a loading indicator that
     * requestRoomData's onFinish dismisses.
     */
    private fun showAreaPickerView() {
        val picker = OptionPicker(me)
        picker.setTitle("区域选择")
        picker.cancelView.setTextColor(ContextCompat.getColor(me, R.color.main_color))
        picker.titleView.setTextColor(ContextCompat.getColor(me, R.color.main_color))
        picker.okView.setTextColor(ContextCompat.getColor(me, R.color.main_color))

        picker.setData(listArea)
        picker.setDefaultPosition(0)
        picker.setOnOptionPickedListener(object : OnOptionPickedListener {
            override fun onOptionPicked(position: Int, item: Any?) {
                // No area has loaded: there is nothing to pick.
                if (listArea.isEmpty()) return
                selectAreaPos = position
                qsChangeDialog?.setAreaStr(listArea[selectAreaPos].name)
                showLoading()
                selectDormFloorPos = -1
                selectDormRoomPos = -1
                listRoom.clear()
                listRoomPicker.clear()
                requestRoomData()
            }
        })
        val layout = picker.wheelLayout
        layout.setIndicatorEnabled(true)
        layout.setSelectedTextColor(ContextCompat.getColor(me, R.color.main_color))
        layout.setCurtainEnabled(false)
        layout.setAtmosphericEnabled(true)
        picker.show()
    }

    /**
     * Loads the floors of listArea[selectAreaPos], adds them to listRoom and builds listRoomPicker
     * from each floor's room list in the same order. It appends without clearing, so callers must
     * clear both lists first, as the area picker does.
     */
    private fun requestRoomData() {
        RxHttp.postJson(BaseAppServerUrl.getSgUrl() + "school/dorm/queryDormRoom")
            .add("schId", appHelper.schId)
            .add("areaId", listArea[selectAreaPos].id)
            .toObservableResultResp<MutableList<DormFloorBean>>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<MutableList<DormFloorBean>>>() {
                override fun onSuccess(data: ResponseBean<MutableList<DormFloorBean>>) {
                    data.result?.let { listRoom.addAll(it) }
                    if (listRoom.isNotEmpty()) {
                        for (dormFloor in listRoom) {
                            // Adding one entry per floor keeps listRoomPicker the same length as
                            // listRoom.
                            listRoomPicker.add(dormFloor.room)
                        }
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                }
            })
    }

    /**
     * Builds a linked picker of floors and their rooms. Example: floor "3" and room "305" give the
     * label "3楼305". The picked indices are kept for changeDorm.
     */
    private fun showRoomPickerView() {
        val pvOptions = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1, options2, options3, v ->
                selectDormFloorPos = options1
                selectDormRoomPos = options2
                // Only the dialog text is updated here. The room is submitted when the change is
                // confirmed, through events() and changeDorm.
                qsChangeDialog?.setRoomStr(listRoom[options1].floor + "楼" + listRoomPicker[selectDormFloorPos][selectDormRoomPos].name)
            }
        )
            .setTitleText("寝室选择")
            .isDialog(true)
            .setDividerColor(ContextCompat.getColor(me, R.color.main_color))
            .setTextColorCenter(ContextCompat.getColor(me, R.color.main_color))
            .setCancelColor(ContextCompat.getColor(me, R.color.main_color))
            .setSubmitColor(ContextCompat.getColor(me, R.color.main_color))
            .setTitleColor(ContextCompat.getColor(me, R.color.main_color))
            .setContentTextSize(20)
            .setSelectOptions(0, 0)
            .build<Any?>()
        // As with the grade picker, the floor and room lists are passed as index-paired snapshots.
        pvOptions.setPicker(listRoom.toList(), listRoomPicker.toList())
        pvOptions.show()
    }

    /**
     * Sends the tapped row's student and the id of the picked room. On resultCode 1 it reloads the
     * list from page 1 through autoRefresh, where quitRoom instead edits the list locally.
     */
    private fun changeDorm() {
        RxHttp.postJson(BaseAppServerUrl.getSgUrl() + "school/dorm/changeDorm")
            .add("stuId", list[adapter?.clickPos ?: 0].stuId)
            .add("dormId", listRoomPicker[selectDormFloorPos][selectDormRoomPos].id)
            .toObservableResultResp<Any>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any>>() {
                override fun onSuccess(data: ResponseBean<Any>) {
                    if (data.resultCode == 1) {
                        ToastUtil.success("转寝成功")
                        bindingView.smart.autoRefresh()
                    } else {
                        ToastUtil.error("转寝失败，请重试")
                    }
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error("转寝失败，请重试")
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }
}
