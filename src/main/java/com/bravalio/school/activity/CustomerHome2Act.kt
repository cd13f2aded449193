/*
 * Shows the school's modules in a four-column grid whose order the user can change by dragging,
 * and keeps that order in ObjectBox between visits. initData sets the title and calls requestData,
 * which posts the school id and drops modules whose enabled is "3". It then derives each id from
 * its code and carries over the saved localPos of modules with the same code before storing and
 * showing the list. The adapter, the drag listener and the request all work on the same list
 * instance. onStop writes that list back and posts HomeModuleTopUpdateEvent.
 */
package com.bravalio.school.activity

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.CustomerHome2Data
import com.bravalio.school.databinding.CustomerHome2Binding
import com.bravalio.school.db.DbCustomerHome
import com.bravalio.school.db.DbCustomerHome_
import com.bravalio.school.db.ObjectBox
import com.bravalio.school.event.HomeModuleTopUpdateEvent
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.util.CustomerModuleUtil
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.greenrobot.eventbus.EventBus
import rxhttp.RxHttp

class CustomerHome2Act : XYDBaseActivity<CustomerHome2Binding>() {

    /**
     * Backing list shared by the adapter, the drag listener and onStop; requestData fills it and
     * drags reorder it in place.
     */
    private val list = mutableListOf<DbCustomerHome>()
    private var adapter: BaseItemDraggableAdapter<DbCustomerHome, BaseViewHolder>? = null

    override fun getLayoutId(): Int = R.layout.customer_home2

    override fun initData() {
        initTopBarQmui("全部功能")
        requestData()
    }

    override fun initAdapter() {
        super.initAdapter()
        adapter = object : BaseItemDraggableAdapter<DbCustomerHome, BaseViewHolder>(R.layout.customer_grid_item, list) {
            override fun convert(helper: BaseViewHolder?, item: DbCustomerHome?) {

                // An enabled value of "1" gives a white cell; any other value, including null,
                // gives common_color1.
                helper?.setBackgroundColor(R.id.main_layout,
                        if (item?.enabled == "1") ContextCompat.getColor(mContext, R.color.white)
                        else ContextCompat.getColor(mContext, R.color.common_color1)
                )

                helper?.setGone(R.id.op_btn, false)
                helper?.getView<ImageView>(R.id.content_image)?.load(item?.iconMin)
                helper?.setText(R.id.content_text, item?.name)
            }

        }
        //拖拽事件
        val dragListener = object : OnItemDragListener {
            override fun onItemDragMoving(viewHolder1: RecyclerView.ViewHolder?, from: Int, viewHolder2: RecyclerView.ViewHolder?, to: Int) {
            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, from: Int) {

                Logger.d("拖拽后数据:" + list.toString())
                list.forEach {
                    // After a drag the list is already in its new order, so each item's localPos
                    // becomes its index: dragging A from 0 to 2 in A,B,C gives B=0, C=1, A=2.
                    it.localPos = list.indexOf(it).toLong()
                }
                Logger.d("拖拽后赋值数据:" + list.toString())

            }
        }
        // The callback routes touch gestures to the adapter, and the helper is both registered for
        // dragging on the adapter and attached to rv, so both are needed for a drag to move items.
        val callback = ItemDragAndSwipeCallback(adapter)
        ItemTouchHelper(callback).apply {
            adapter?.enableDragItem(this)
            adapter?.setOnItemDragListener(dragListener)
            this.attachToRecyclerView(bindingView.rv)
        }

        val manager = GridLayoutManager(me, 4)
        bindingView.rv.layoutManager = manager
        bindingView.rv.adapter = adapter
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun requestData() {

        showLoading()
        RxHttp.postJson("informate/appAuth/list")
                .add("schId", appHelper.schId)
                .toObservableResultResp<CustomerHome2Data>(typeOf<CustomerHome2Data?>().javaType)
                .lifeOnMain(this)
                .subscribe(object : MyObserver<ResponseBean<CustomerHome2Data>>() {
                    override fun onFail(errMessage: String) {
                    }

                    override fun onSuccess(data: ResponseBean<CustomerHome2Data>) {

                        // Saved rows are read, in their stored order, before the server modules
                        // are added, so they show the order from the last visit.
                        val allDbList = ObjectBox.boxCustomer.query().order(DbCustomerHome_.localPos).build().find()

                        data.result?.moduleList?.let {
                            list.addAll(it)
                        }

                        // With no modules from the server, every saved row is deleted and the
                        // empty view is shown; the return skips the sorting and saving below.
                        if (list.isEmpty()) {
                            if (allDbList.isNotEmpty()) {
                                ObjectBox.removeCustomer(allDbList)
                            }
                            adapter?.setNewData(null)
                            adapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                            return
                        }

                        // 移除enabled为"3"的项
                        val hideList = mutableListOf<DbCustomerHome>()
                        list.forEach {
                            if (it.enabled == "3") {
                                hideList.add(it)
                            }
                        }
                        list.removeAll(hideList)

                        // code赋值id
                        list.forEach {
                            // Module ids come from the code with "module" removed, so "module12"
                            // gives id 12; a null code, or one that is not "module" followed by
                            // digits, gives 0.
                            it.id = it.code?.replace("module", "")?.toLongOrNull() ?: 0
                            it.iconId = CustomerModuleUtil.getModuleSmallImage(it.code ?: "")
                        }

                        // Sorting by id puts modules in numeric code order, which sets the order
                        // of first-time positions and of newly added modules.
                        if (list.size > 1)
                            list.sortBy { it.id }

                        // With nothing saved yet, positions simply follow the id order.
                        if (allDbList.isEmpty()) {//第一次数据为空记录本地排序
                            list.forEach {
                                it.localPos = list.indexOf(it).toLong()
                            }
                        } else {//本地存在数据
                            // 循环把原数据中对应的localPos赋值给新的list
                            list.forEach { new ->
                                val dbNew = allDbList.firstOrNull { old ->
                                    old.code == new.code
                                }
                                // A module with no saved row of the same code keeps the localPos
                                // it arrived with; values below zero are then treated as new.
                                dbNew?.let {
                                    new.localPos = it.localPos
                                }
                            }
                            //循环完成  list中所有localPos小于0的判断为新添加的
                            var max = list.maxByOrNull { it.localPos }?.localPos ?: 0
                            // New modules are appended after the highest known position: with a
                            // maximum of 5, two new modules get 6 and 7; with no modules at all,
                            // max starts at 0.
                            list.filter { it.localPos < 0 }.forEach {
                                it.localPos = ++max
                            }
                            // 更新本地数据
                            ObjectBox.removeCustomer(allDbList)
                        }

                        if (list.size > 1)
                            // Sorting by localPos and then renumbering closes gaps, so positions
                            // 0, 2, 6, 7 become 0, 1, 2, 3.
                            list.sortBy { it.localPos }
                        list.forEach {
                            it.localPos = list.indexOf(it).toLong()
                        }
                        ObjectBox.putCustomer(list)
                        adapter?.setNewData(list)

                    }

                    override fun onFinish() {
                        super.onFinish()
                        // onFinish hides the loading indicator after the request finishes, whether
                        // it succeeded or failed.
                        dismissLoading()
                    }
                })
    }

    override fun initListener() {
    }

    override fun onStop() {
        super.onStop()
        // Saves the order left by any drags each time the screen stops, and the event lets the
        // home page rebuild its module row from the saved data.
        ObjectBox.putCustomer(list)
        // 发送Home首页模块变动事件
        EventBus.getDefault().post(HomeModuleTopUpdateEvent())
    }

}
