/*
 * Lets the user assign the student passed in through the intent to a dorm room by choosing an
 * area, then a floor, then a room. Areas are fetched once the student JSON parses. Picking an area
 * fetches that area's floors, and each floor carries its own room list, so picking a floor fills
 * the rooms locally without another request. Each pick clears the levels below it, so roomId is
 * non-empty only after a room of the current floor has been picked. Confirm posts the student id
 * and room id, and on result code 1 broadcasts a refresh event and closes.
 */
package com.bravalio.school.model.qs_manage.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.databinding.ActQsManagerConfirmBinding
import com.bravalio.school.model.qs_manage.bean.AreaBean
import com.bravalio.school.model.qs_manage.bean.DormFloorBean
import com.bravalio.school.model.qs_manage.bean.DormRoomBean
import com.bravalio.school.model.qs_manage.bean.QsManageBean
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

class QsManagerConfirmAct : XYDBaseActivity<ActQsManagerConfirmBinding>(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.act_qs_manager_confirm
    }

    /**
     * Raw student JSON from the "key" extra, or empty when the extra is absent; initData parses
     * it, so it relies on initGetBundle having filled it first.
     */
    private var data: String = ""
    /**
     * Parsed student; when null, initData fills no labels and skips the area request, leaving
     * listArea empty.
     */
    private var bean: QsManageBean.ListBean? = null

    /**
     * Areas from queryDormArea, handed to the area picker and indexed by selectAreaPos.
     */
    private val listArea = arrayListOf<AreaBean>()
    /**
     * Floors of the selected area, each holding its rooms. When this is empty the floor row shows
     * the choose-area prompt, which also happens when the floor request failed or returned
     * nothing.
     */
    private val listFloor = arrayListOf<DormFloorBean>()
    /**
     * Rooms of the selected floor, copied from that floor's room field by the floor picker.
     */
    private val listRoom = arrayListOf<DormRoomBean>()

    /**
     * Picked room id, sent as dormId; an empty value blocks confirm, so every area or floor pick
     * clears it.
     */
    private var roomId = ""

    override fun initGetBundle() {
        super.initGetBundle()

        intent.extras?.apply {
            data = getString("key", "")
        }
    }

    override fun initData() {
        initTopView("添加学生")
        bean = JsonUtil.toBean(data, QsManageBean.ListBean::class.java)
        // Labels and the area request depend on a parsed student.
        bean?.apply {
            bindingView.tvName.text = bean?.stuName ?: ""
            // Grade and class are joined with no separator, e.g. "Grade 1" and "Class 3" give
            // "Grade 1Class 3"; a missing part becomes empty.
            bindingView.tvClass.text = (bean?.gradeName ?: "") + (bean?.className ?: "")

            requestAreaDatas()
        }
    }

    override fun initListener() {
        bindingView.tvConfirm.setOnClickListener(this)
        bindingView.rlArea.setOnClickListener(this)
        bindingView.rlFloor.setOnClickListener(this)
        bindingView.rlRoom.setOnClickListener(this)
    }

    /**
     * Floor and room rows are gated only on whether their lists have entries, not on what was
     * picked.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_confirm -> {
                // Only roomId is checked; the room picker is the only place that sets it, and that
                // picker opens only after an area and a floor have filled the lists.
                if (roomId.isEmpty()) {
                    ToastUtil.info("请依次选择区域、楼层、寝室", 0)
                    return
                }
                // Dismissed in addDorm's onFinish.
                showLoading()
                addDorm()
            }
            R.id.rl_area -> showAreaPickerView()
            R.id.rl_floor -> {
                if (listFloor.size == 0) {
                    ToastUtil.info("请先选择区域", 0)
                } else {
                    showFloorPicker()
                }
            }
            R.id.rl_room -> {
                if (listRoom.size == 0) {
                    ToastUtil.info("请先选择楼层", 0)
                } else {
                    showRoomPicker()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Posts stuId (empty when bean is null) with dormId. Result code 1 toasts, broadcasts a
     * refresh and finishes. Code 0 and request failure show the same error toast, and any other
     * code shows nothing. Loading is dismissed in onFinish in every case.
     */
    private fun addDorm() {
        RxHttp.postJson("${BaseAppServerUrl.getSgUrl()}school/dorm/changeDorm")
            .add("stuId", bean?.stuId ?: "")
            .add("dormId", roomId)
            .toObservableResultResp<Any>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any>>() {
                override fun onSuccess(data: ResponseBean<Any>) {
                    when (data.resultCode) {
                        0 -> ToastUtil.error("添加失败，请重试")
                        1 -> {
                            ToastUtil.success("添加成功")
                            // The event is a plain String, so receivers must match this exact
                            // text.
                            EventBus.getDefault().post("qsManagerAddRefresh")
                            finish()
                        }
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error("添加失败，请重试")
                }
            })
    }

    /**
     * Stays -1 until the first area pick. It is the area picker's default row and the index
     * requestRoomDatas reads, which runs only after a pick has set it.
     */
    private var selectAreaPos = -1

    /**
     * listArea is replaced only on success; on failure it keeps its earlier content (empty at
     * start) and nothing is shown.
     */
    private fun requestAreaDatas() {
        RxHttp.postJson(BaseAppServerUrl.getSgUrl() + "school/dorm/queryDormArea")
            .add("schId", appHelper.schId)
            .toObservableResultResp<List<AreaBean>>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<List<AreaBean>>>() {
                override fun onSuccess(data: ResponseBean<List<AreaBean>>) {
                    listArea.clear()
                    data.result?.apply {
                        listArea.addAll(this)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }

                override fun onFail(errMessage: String) {
                }
            })
    }

    private fun showAreaPickerView() {
        val picker = OptionPicker(this)
        picker.setTitle("区域选择")
        picker.cancelView.setTextColor(ContextCompat.getColor(me, R.color.main_color))
        picker.titleView.setTextColor(ContextCompat.getColor(me, R.color.main_color))
        picker.okView.setTextColor(ContextCompat.getColor(me, R.color.main_color))
        picker.setData(listArea)
        picker.setDefaultPosition(selectAreaPos)

        // Picking the same area again still resets floor and room and fetches the floors again.
        picker.setOnOptionPickedListener { position, item ->
            selectAreaPos = position
            bindingView.tvArea.text = listArea[position].name
            //清空数据
            bindingView.tvFloor.text = ""
            bindingView.tvRoom.text = ""
            // Changing the area invalidates the floor and room. Both labels, roomId and the
            // earlier area's floors and rooms are cleared, so confirm is blocked until a room of
            // the new area is chosen.
            roomId = ""
            // Resets the floor index so the floor picker opens on the first row of the new area's
            // list, not on a row from the previous area's floors.
            currentFloor = 0
            listFloor.clear()
            listRoom.clear()
            // Dismissed in requestRoomDatas' onFinish, whether the request succeeds or fails.
            showLoading()
            requestRoomDatas()
        }
        val wheelLayout = picker.wheelLayout
        wheelLayout.setIndicatorEnabled(true)
        wheelLayout.setSelectedTextColor(ContextCompat.getColor(me, R.color.main_color))
        wheelLayout.setCurtainEnabled(false)
        wheelLayout.setAtmosphericEnabled(true)
        picker.show()
    }

    /**
     * The response is a list of floors, each with its rooms, so the room step needs no request. If
     * the request fails, the server message is toasted, and listFloor stays empty because the area
     * pick cleared it.
     */
    private fun requestRoomDatas() {
        RxHttp.postJson(BaseAppServerUrl.getSgUrl() + "school/dorm/queryDormRoom")
            .add("schId", appHelper.schId)
            .add("areaId", listArea[selectAreaPos].id)
            .toObservableResultResp<List<DormFloorBean>>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<List<DormFloorBean>>>() {
                override fun onSuccess(data: ResponseBean<List<DormFloorBean>>) {
                    listFloor.clear()
                    data.result?.apply {
                        listFloor.addAll(this)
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
     * Index into listFloor of the chosen floor; reset to 0 on each area pick.
     */
    private var currentFloor = 0
    private fun showFloorPicker() {
        val picker = OptionPicker(this)
        picker.setTitle("选择楼层")
        picker.cancelView.setTextColor(ContextCompat.getColor(me, R.color.main_color))
        picker.titleView.setTextColor(ContextCompat.getColor(me, R.color.main_color))
        picker.okView.setTextColor(ContextCompat.getColor(me, R.color.main_color))
        picker.setData(listFloor)
        picker.setDefaultPosition(currentFloor)

        // Any floor pick, even the same floor, clears the room label and roomId and rebuilds
        // listRoom. For example, a floor with 4 rooms gives listRoom a size of 4, so the room row
        // opens.
        picker.setOnOptionPickedListener { position, _ ->
            currentFloor = position
            bindingView.tvFloor.text = listFloor[currentFloor].floor
            bindingView.tvRoom.text = ""
            roomId = ""

            listRoom.clear()
            listRoom.addAll(listFloor[currentFloor].room)
        }
        val wheelLayout = picker.wheelLayout
        wheelLayout.setIndicatorEnabled(true)
        wheelLayout.setSelectedTextColor(ContextCompat.getColor(me, R.color.main_color))
        wheelLayout.setCurtainEnabled(false)
        wheelLayout.setAtmosphericEnabled(true)
        picker.show()
    }

    private fun showRoomPicker() {
        val picker = OptionPicker(this)
        picker.setTitle("选择寝室")
        picker.cancelView.setTextColor(ContextCompat.getColor(me, R.color.main_color))
        picker.titleView.setTextColor(ContextCompat.getColor(me, R.color.main_color))
        picker.okView.setTextColor(ContextCompat.getColor(me, R.color.main_color))
        picker.setData(listRoom)
        // The room picker always opens on the first row, not on the last room picked.
        picker.setDefaultPosition(0)

        // This listener is the only place roomId gets a value, which is what unblocks confirm.
        picker.setOnOptionPickedListener { position, _ ->
            bindingView.tvRoom.text = listRoom[position].name
            roomId = listRoom[position].id
        }
        val wheelLayout = picker.wheelLayout
        wheelLayout.setIndicatorEnabled(true)
        wheelLayout.setSelectedTextColor(ContextCompat.getColor(me, R.color.main_color))
        wheelLayout.setCurtainEnabled(false)
        wheelLayout.setAtmosphericEnabled(true)
        picker.show()
    }
}
