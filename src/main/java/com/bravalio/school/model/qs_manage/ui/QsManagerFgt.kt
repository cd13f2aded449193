/*
 * Lists the students housed in one dormitory area, page by page, and lets staff filter by floor
 * and room, search by name, move a student to another room, or take a student out of their room.
 * The list comes from getDatas, driven by the refresh layout: a refresh resets pageNum to 1 and
 * replaces the list, and a load-more appends the next page. The floor and room filters use floors
 * loaded once for the fragment's own area into listCurrentFloor. The transfer dialog instead loads
 * a separate floor and room tree, into listRoom and listRoomPicker, for whichever area is picked
 * there. Both dialogs act on the row that the adapter reports in clickPos, and the transfer and
 * removal requests show a loading view that their onFinish dismisses.
 */
package com.bravalio.school.model.qs_manage.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseFragment
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.databinding.CommonQsManageBinding
import com.bravalio.school.model.qs_manage.adapter.QsManageAdapter
import com.bravalio.school.model.qs_manage.bean.AreaBean
import com.bravalio.school.model.qs_manage.bean.DormFloorBean
import com.bravalio.school.model.qs_manage.bean.DormRoomBean
import com.bravalio.school.model.qs_manage.bean.QsManageBean
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.LogUtil
import com.bravalio.school.util.MyTools
import com.bravalio.school.util.ObjectHelper
import com.bravalio.school.util.ToastUtil
import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType
import rxhttp.RxHttp

/**
 * Hosts the list, the filter pickers and both dialogs, and is its own click listener for the two
 * filter buttons and its own refresh and load-more listener.
 */
class QsManagerFgt : XYDBaseFragment<com.bravalio.school.databinding.CommonQsManageBinding>(),
    View.OnClickListener,
    OnRefreshLoadMoreListener {
    override fun getRootLayoutResID(): Int = R.layout.common_qs_manage

    private var adapter: QsManageAdapter? = null
    /**
     * Index into listCurrentFloor of the floor last picked in the filter; it starts at 0 and is
     * the default position the next time the floor picker opens.
     */
    private var currentFloor //当前选中的楼层索引
            = 0
    private var qsChangeDialog: QsChangeDialog? = null
    private var qsMoveDialog: QsMoveDialog? = null

    /**
     * Area whose students are listed and whose floors fill the filter pickers; it is set from the
     * arguments in onCreate.
     */
    private var areaId: String? = ""
    /**
     * Rows handed to the adapter; it is cleared on refresh, extended on load-more, and indexed by
     * the adapter's clickPos when a dialog acts on a row.
     */
    val list = mutableListOf<QsManageBean.ListBean>()
    /**
     * Name filter taken from the search box; getDatas sends it as stuName only when it is not
     * empty.
     */
    private var searchStr = ""
    /**
     * Page that the next getDatas call requests; onRefresh sets it to 1, and it rises by one after
     * each page that is added.
     */
    var pageNum = 1

    /**
     * Floor and room filters sent with every list request; both stay empty until picked, and
     * picking a new floor clears roomId.
     */
    private var floorNum: String? = ""
    private var roomId: String? = ""

    /**
     * Floors of the area picked in the transfer dialog, which form the first column of the room
     * picker.
     */
    private val listRoom = mutableListOf<DormFloorBean>()
    /**
     * Room lists in the same order as listRoom, so listRoomPicker[i] holds the rooms of
     * listRoom[i]; they form the second column of the room picker.
     */
    private val listRoomPicker = mutableListOf<MutableList<DormRoomBean>>()
    /**
     * Areas offered in the transfer dialog, parsed from the areaList argument.
     */
    private var listArea: List<AreaBean> = mutableListOf()
    /**
     * Floors of this fragment's own area, loaded once for the floor filter.
     */
    private val listCurrentFloor = mutableListOf<DormFloorBean>()
    /**
     * Rooms of the floor currently picked in the filter, which feed the room filter picker.
     */
    private val listCurrentRoom = mutableListOf<DormRoomBean>()

    /**
     * Reads back the two keys that newInstance stores; areaList is a JSON string turned into
     * AreaBean entries.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            areaId = it.getString("areaId")
            listArea = JsonUtil.jsonToList(it.getString("areaList"), Array<AreaBean>::class.java)
            LogUtil.e("listArea = $listArea")
        }
    }

    /**
     * Wires up the filter bar, the search box, the refresh layout and the list, then builds both
     * dialogs once. The adapter callbacks are registered before the dialogs exist and only reach
     * them when a row is tapped.
     */
    override fun initData() {
        bindingView.includeLayout.tvLeft.text = "请选择楼层"
        bindingView.includeLayout.tvRight.text = "请选择寝室号"
        bindingView.includeLayout.rlLeft.setOnClickListener(this)
        bindingView.includeLayout.rlRight.setOnClickListener(this)
        bindingView.includeLayout.etSearch.addTextChangedListener(textWatcher)
        bindingView.smartLayout.setOnRefreshLoadMoreListener(this)
        bindingView.rv.layoutManager = LinearLayoutManager(mActivity)
        adapter = QsManageAdapter(R.layout.item_qs_manage)
        bindingView.rv.adapter = adapter
        adapter!!.setChangeOrMoveClick(object : QsManageAdapter.changeOrMoveClick {
            override fun change() {
                qsChangeDialog!!.show()
                // Labels the dialog with the tapped row's room name and student name joined
                // together.
                qsChangeDialog!!.setContent(list[adapter!!.clickPos].roomName + list[adapter!!.clickPos].stuName)
                qsChangeDialog!!.setAreaStr("请选择区域")
                qsChangeDialog!!.setRoomStr("请选择宿舍")

                // Each opening of the transfer dialog starts with nothing picked, so confirm
                // refuses until an area, and then a floor and a room, are chosen again.
                selectAreaPos = -1  //选中的区域位置
                selectDormFloorPos = -1 //选中的宿舍楼层在listRoom中的位置
                selectDormRoomPos = -1  //选中的房间在楼层集合中的位置

                // Emptying the room data makes clickRoom warn until the newly picked area has
                // loaded its floors.
                listRoom.clear()
                listRoomPicker.clear()
                LogUtil.d(TAG, "打开弹窗，listRoom数量 = ${listRoom.size}，listRoomPicker数量 = ${listRoomPicker.size}")
            }

            override fun move() {
                qsMoveDialog!!.show()
                // The removal dialog only shows which student is affected; its confirm runs
                // quitRoom.
                qsMoveDialog!!.setContent(list[adapter!!.clickPos].roomName + list[adapter!!.clickPos].stuName)
            }
        })
        qsChangeDialog = QsChangeDialog(mActivity)
        qsChangeDialog!!.setOnViewClick(object : QsChangeDialog.OnViewClick {
            override fun confirm() {
                // The checks run in order, area first and then floor and room; the loading view
                // shown below is dismissed in changeDorm's onFinish.
                if (selectAreaPos < 0) {
                    ToastUtil.warning("请选择转寝区域", 0)
                    return
                }
                if (selectDormFloorPos < 0 || selectDormRoomPos < 0) {
                    ToastUtil.warning("请选择转寝楼层和寝室", 0)
                    return
                }
                showLoading()
                changeDorm()
            }

            override fun clickArea() {
                showAreaPickerView()
            }

            override fun clickRoom() {
                // listRoom is empty before an area is picked, while that area's floors are still
                // loading, and when the area returned no floors.
                if (listRoom.size == 0) {
                    ToastUtil.warning("请先选择区域")
                } else {
                    showRoomPickerView()
                }
            }
        })
        qsMoveDialog = QsMoveDialog(mActivity)
        qsMoveDialog!!.setOnClickConfirm {
            showLoading()
            quitRoom()
        }
    }

    /**
     * Runs once. The auto refresh goes through onRefresh and loads page 1 of the list, and the
     * floors of this area are fetched for the floor filter.
     */
    override fun onLazyLoadOnce() {
        super.onLazyLoadOnce()
        bindingView.smartLayout.autoRefresh()
        requestRoomCurrentDatas()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_left -> showCurrentFloorPicker()
            R.id.rl_right -> {
                // A room can only be chosen from the rooms of a picked floor, so the room filter
                // needs floorNum first.
                if (TextUtils.isEmpty(floorNum)) {
                    ToastUtil.warning("请先选择楼层")
                    return
                }
                showCurrentRoomPicker()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the same watcher instance that initData added, so later text events no longer
        // post search messages.
        bindingView.includeLayout.etSearch.removeTextChangedListener(textWatcher)
    }

    /**
     * Requests the current pageNum without resetting it, so the next page is appended to the list.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getDatas(false, searchStr)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Restarts at page 1; getDatas clears the list only when the response arrives.
        pageNum = 1
        getDatas(true, searchStr)
    }

    /**
     * Builds the request body from the school id map given by ParameterHelper, plus the area,
     * floor, room, page and a fixed page size of 15. The searchStr parameter hides the field of
     * the same name, and every caller passes that field.
     */
    private fun getDatas(isRefresh: Boolean, searchStr: String) {
        val schIdMap = ParameterHelper.getSchIdMap()!!
        schIdMap["areaId"] = areaId
        schIdMap["floorNum"] = floorNum
        schIdMap["roomId"] = roomId
        schIdMap["pageNum"] = pageNum
        schIdMap["pageSize"] = 15
        if (!TextUtils.isEmpty(searchStr)) {
            schIdMap["stuName"] = searchStr
        }
        RxHttp.postJson(BaseAppServerUrl.getSgUrl() + "school/dorm/searchStu")
            .addAll(schIdMap)
            .toObservableResultResp<QsManageBean?>(typeOf<QsManageBean?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<QsManageBean?>>() {
                public override fun onSuccess(data: ResponseBean<QsManageBean?>) {
                    // On load-more, a missing result or an empty list marks the layout as having
                    // no more data and returns before pageNum changes.
                    if (!isRefresh) {
                        if (ObjectHelper.isEmpty(data.result)) {
                            bindingView.smartLayout.setNoMoreData(true)
                            return
                        }
                        if (ObjectHelper.isEmpty(data.result?.list)) {
                            bindingView.smartLayout.setNoMoreData(true)
                            return
                        }
                        if (data.result != null && data.result!!.list != null) {
                            if (data.result!!.list!!.isEmpty()) {
                                bindingView.smartLayout.setNoMoreData(true)
                                return
                            }
                        }
                    } else {
                        list.clear()
                    }
                    // Example: a refresh requests page 1 and leaves pageNum at 2; the next
                    // load-more asks for page 2 and, if it returns rows, leaves pageNum at 3.
                    pageNum++
                    if (data.result != null && data.result!!.list != null) {
                        list.addAll(data.result!!.list!!)
                    }
                    if (adapter != null) {
                        // The whole accumulated list is handed to the adapter again after each
                        // page.
                        adapter!!.setNewData(list)
                    }
                }

                // A failed page leaves the list and pageNum as they were.
                public override fun onFail(errMessage: String) {
                }

                // Stops both the refresh indicator and the load-more indicator, whichever of the
                // two started this request.
                public override fun onFinish() {
                    super.onFinish()
                    bindingView.smartLayout.finishRefresh()
                    bindingView.smartLayout.finishLoadMore()
                }
            })
    }

    /**
     * 请求当前区域的寝室
     */
    private fun requestRoomCurrentDatas() {
        // Uses the same endpoint as requestRoomDatas, but for this fragment's own areaId; the
        // result feeds only the floor filter.
        RxHttp.postJson(BaseAppServerUrl.getSgUrl() + "school/dorm/queryDormRoom")
            .add("schId", AppHelper.getInstance().schId)
            .add("areaId", areaId)
            .toObservableResultResp<MutableList<DormFloorBean>?>(typeOf<MutableList<DormFloorBean>?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<MutableList<DormFloorBean>?>>() {
                public override fun onSuccess(data: ResponseBean<MutableList<DormFloorBean>?>) {
                    // The list is replaced rather than appended to, so a repeated call leaves no
                    // duplicate floors.
                    listCurrentFloor.clear()
                    if (data.result != null) {
                        listCurrentFloor.addAll(data.result!!)
                    }
                }

                // On failure listCurrentFloor keeps its earlier contents, which are empty on the
                // first load.
                public override fun onFail(errMessage: String) {
                }
            })
    }


    //当前区域的楼层
    private fun showCurrentFloorPicker() {
        val picker = OptionPicker(mActivity)
        picker.setTitle("选择楼层")
        picker.cancelView.setTextColor(ContextCompat.getColor(mActivity, R.color.main_color))
        picker.titleView.setTextColor(ContextCompat.getColor(mActivity, R.color.main_color))
        picker.okView.setTextColor(ContextCompat.getColor(mActivity, R.color.main_color))
        picker.setData(listCurrentFloor)
        picker.setDefaultPosition(currentFloor)
        picker.setOnOptionPickedListener(object : OnOptionPickedListener {
            override fun onOptionPicked(position: Int, item: Any?) {
                // No floor has loaded yet, or the area has none: there is nothing to pick.
                if (listCurrentFloor.isEmpty()) return
                // Picking a floor does not reload the list. The earlier room belongs to the
                // earlier floor, so it is cleared until a room is picked from this floor.
                currentFloor = position
                floorNum = listCurrentFloor[currentFloor].floor
                roomId = ""
                bindingView.includeLayout.tvRight.text = "请选择寝室号"
                bindingView.includeLayout.tvLeft.text = listCurrentFloor[currentFloor].floor

                listCurrentRoom.clear()
                // Fills listCurrentRoom with the rooms of this floor for showCurrentRoomPicker;
                // the list itself is not reloaded until a room is picked.
                listCurrentRoom.addAll(listCurrentFloor[currentFloor].room!!)
            }
        })
        val wheelLayout = picker.wheelLayout
        wheelLayout.setIndicatorEnabled(true)
        wheelLayout.setSelectedTextColor(ContextCompat.getColor(mActivity, R.color.main_color))
        wheelLayout.setCurtainEnabled(false)
        wheelLayout.setAtmosphericEnabled(true)
        picker.show()
    }

    //当前楼层的房间号
    private fun showCurrentRoomPicker() {
        val picker = OptionPicker(mActivity)
        picker.setTitle("选择寝室")
        picker.cancelView.setTextColor(ContextCompat.getColor(mActivity, R.color.main_color))
        picker.titleView.setTextColor(ContextCompat.getColor(mActivity, R.color.main_color))
        picker.okView.setTextColor(ContextCompat.getColor(mActivity, R.color.main_color))
        picker.setData(listCurrentRoom)
        // Always opens on the first room; an earlier room choice is not restored.
        picker.setDefaultPosition(0)
        picker.setOnOptionPickedListener(object : OnOptionPickedListener {
            override fun onOptionPicked(position: Int, item: Any?) {
                // The picked floor has no rooms: there is nothing to pick.
                if (listCurrentRoom.isEmpty()) return
                // Only picking a room reloads the list: autoRefresh goes through onRefresh, so
                // page 1 is fetched with the new floorNum and roomId.
                bindingView.includeLayout.tvRight.text = listCurrentRoom[position].name
                roomId = listCurrentRoom[position].id
                bindingView.smartLayout.autoRefresh()
            }
        })
        val wheelLayout = picker.wheelLayout
        wheelLayout.setIndicatorEnabled(true)
        wheelLayout.setSelectedTextColor(ContextCompat.getColor(mActivity, R.color.main_color))
        wheelLayout.setCurtainEnabled(false)
        wheelLayout.setAtmosphericEnabled(true)
        picker.show()
    }


    /**
     * Submits the transfer of the tapped row's student to the chosen room. Both indexes were
     * checked as non-negative in confirm and were set only after a getOrNull lookup found a room.
     */
    private fun changeDorm() {
        val map: MutableMap<String, Any?> = HashMap()
        map["stuId"] = list[adapter?.clickPos ?: 0].stuId
        map["dormId"] = listRoomPicker[selectDormFloorPos][selectDormRoomPos].id
        RxHttp.postJson(BaseAppServerUrl.getSgUrl() + "school/dorm/changeDorm")
            .add("stuId", list[adapter?.clickPos ?: 0].stuId)
            .add("dormId", listRoomPicker[selectDormFloorPos][selectDormRoomPos].id)
            .toObservableResultResp<Any?>(typeOf<Any?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any?>>() {
                override fun onSuccess(data: ResponseBean<Any?>) {
                    // Only resultCode 1 counts as success, and then the list is reloaded from page
                    // 1.
                    if (data.resultCode == 1) {
                        ToastUtil.success("转寝成功")
                        bindingView.smartLayout.autoRefresh()
                    } else {
                        ToastUtil.error("转寝失败，请重试")
                    }
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error("转寝失败，请重试")
                }

                // Closes the loading view that confirm opened before the request.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    /**
     * Takes the tapped row's student out of their room; only resultCode 1 counts as success.
     */
    private fun quitRoom() {
        RxHttp.postJson(BaseAppServerUrl.getSgUrl() + "school/dorm/quitDorm")
            .add("stuId", list[adapter?.clickPos ?: 0].stuId)
            .toObservableResultResp<Any?>(typeOf<Any?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any?>>() {
                public override fun onSuccess(data: ResponseBean<Any?>) {
                    if (data.resultCode == 1) {
                        ToastUtil.success("操作成功", 0)
                        // On success the row is removed locally instead of reloading the list, so
                        // pageNum stays where it was.
                        list.removeAt(adapter?.clickPos ?: 0)
                        adapter?.notifyDataSetChanged()
                    } else {
                        ToastUtil.error("操作失败，请重试", 0)
                    }
                }

                public override fun onFail(errMessage: String) {
                    ToastUtil.error("操作失败，请重试", 0)
                }

                public override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }


    /**
     * Each index is -1 while nothing is picked; the floor index points into listRoom, and the room
     * index points into that floor's list in listRoomPicker.
     */
    private var selectAreaPos = -1  //选中的区域位置
    private var selectDormFloorPos = -1 //选中的宿舍楼层在listRoom中的位置
    private var selectDormRoomPos = -1  //选中的房间在楼层集合中的位置

    private fun showAreaPickerView() {
        val picker = OptionPicker(mActivity)
        picker.setTitle("区域选择")
        picker.cancelView.setTextColor(ContextCompat.getColor(mActivity, R.color.main_color))
        picker.titleView.setTextColor(ContextCompat.getColor(mActivity, R.color.main_color))
        picker.okView.setTextColor(ContextCompat.getColor(mActivity, R.color.main_color))
        picker.setData(listArea)
        // On the first opening selectAreaPos is -1, because the transfer dialog resets it each
        // time it opens.
        picker.setDefaultPosition(selectAreaPos)
        picker.setOnOptionPickedListener(OnOptionPickedListener { position, item ->
            selectAreaPos = position
            qsChangeDialog?.setAreaStr(listArea.get(selectAreaPos).name)

            showLoading()
            selectDormFloorPos = -1
            selectDormRoomPos = -1
            listRoom.clear()
            listRoomPicker.clear()
            requestRoomDatas()
        })
        val wheelLayout = picker.wheelLayout
        wheelLayout.setIndicatorEnabled(true)
        wheelLayout.setSelectedTextColor(ContextCompat.getColor(mActivity, R.color.main_color))
        wheelLayout.setCurtainEnabled(false)
        wheelLayout.setAtmosphericEnabled(true)
        picker.show()
    }

    /**
     * Appends to listRoom and listRoomPicker, which showAreaPickerView emptied just before this
     * call.
     */
    private fun requestRoomDatas() {
        RxHttp.postJson(BaseAppServerUrl.getSgUrl() + "school/dorm/queryDormRoom")
            .add("schId", AppHelper.getInstance().schId)
            .add("areaId", listArea.get(selectAreaPos).id)
            .toObservableResultResp<MutableList<DormFloorBean>?>(typeOf<MutableList<DormFloorBean>?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<MutableList<DormFloorBean>?>>() {
                public override fun onSuccess(data: ResponseBean<MutableList<DormFloorBean>?>) {
                    if (data.result != null) {
                        listRoom.addAll(data.result!!)
                    }
                    if (!listRoom.isEmpty()) {
                        // Each floor's room list is added in floor order, which keeps
                        // listRoomPicker aligned with listRoom.
                        for (bean in listRoom) { //楼层
                            listRoomPicker.add(bean.room!!)
                        }
                    }
                }

                public override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }

                public override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                }
            })
    }


    /**
     * Shows two linked columns: the first lists the floors in listRoom, and the second lists the
     * rooms in listRoomPicker for the floor chosen in the first.
     */
    private fun showRoomPickerView() {
        val pvOptions = OptionsPickerBuilder(mActivity) { options1, option2, options3, v ->
            // remember the picked floor/room so confirm() can submit it
            val room = listRoomPicker.getOrNull(options1)?.getOrNull(option2)
            if (room != null) {
                selectDormFloorPos = options1
                selectDormRoomPos = option2
                qsChangeDialog?.setRoomStr(room.name)
            }
        }
            .setTitleText("寝室选择")
            .setDividerColor(ContextCompat.getColor(mActivity, R.color.main_color))
            .setTextColorCenter(ContextCompat.getColor(mActivity, R.color.main_color)) //设置选中项文字颜色
            .setCancelColor(ContextCompat.getColor(mActivity, R.color.main_color))
            .setSubmitColor(ContextCompat.getColor(mActivity, R.color.main_color))
            .setTitleColor(ContextCompat.getColor(mActivity, R.color.main_color))
            .setContentTextSize(20)
            .setSelectOptions(0, 0)
            .isDialog(true)
            .build<Any>()
        // toList passes copies, so later changes to listRoom or listRoomPicker do not alter a
        // picker that is already built.
        pvOptions.setPicker(listRoom.toList(), listRoomPicker.toList())
        pvOptions.show()
    }

    /**
     * Message 0, posted one second after a change to the search text, clears the floor and room
     * filters and their labels and reloads from page 1. A search therefore covers the whole area
     * and is filtered only by stuName.
     */
    private val handler: Handler = object : Handler() {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                floorNum = ""
                roomId = ""
                bindingView.includeLayout.tvLeft.text = "请选择楼层"
                bindingView.includeLayout.tvRight.text = "请选择寝室号"
                bindingView.smartLayout.autoRefresh()
            }
        }
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        // Stores the box's text through MyTools on every edit and posts one more delayed message
        // 0, so each edit triggers its own reload.
        override fun afterTextChanged(s: Editable) {
            searchStr = MyTools.getEdittextStr(bindingView.includeLayout.etSearch)
            handler.sendEmptyMessageDelayed(0, 1000)
        }
    }

    companion object {
        /**
         * Packs the area id and the JSON area list under the keys that onCreate reads back.
         */
        fun newInstance(areaId: String?, areaList: String?): QsManagerFgt {
            val args = Bundle()
            args.putString("areaId", areaId)
            args.putString("areaList", areaList)
            val fragment = QsManagerFgt()
            fragment.arguments = args
            return fragment
        }
    }
}
