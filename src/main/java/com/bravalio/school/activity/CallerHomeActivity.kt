/*
 * Shows a paged list of visitor records: either the current user's visitors or, when started with
 * type 1, the whole school's, filtered by an optional title and a date range. Setup runs through
 * initData, initListener and initAdapter. After that, requestData sends the filters, the page
 * number and a page size of 20 to one of two endpoints, and either replaces the list (page 1) or
 * appends to it. Refresh and load-more both set mPageIndex inside a call delayed by 666 ms and
 * then call requestData. Replying to a visit, and a successful blacklist add or removal, post the
 * string "refresh_caller_home" on EventBus, which this activity receives itself and answers with a
 * refresh.
 */
package com.bravalio.school.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fourmob.datetimepicker.date.DatePickerDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.adapter.CallerHomeAdapter
import com.bravalio.school.base.SinglePhotoViewActivity
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.MyGuest
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.data.RetrofitHelper
import com.bravalio.school.data.service.CommonService
import com.bravalio.school.data.url.GuestAppServerUrl
import com.bravalio.school.databinding.ActivityCallerHomeBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewTipModule
import com.bravalio.school.util.ViewUtils
import com.bravalio.school.widget.CustomAnimation
import com.bravalio.school.widget.SpaceItemDecoration
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own pull-to-refresh and load-more listener, so the swipe gesture and the adapter's
 * end-of-list callback both land in onRefresh and onLoadMoreRequested below.
 */
class CallerHomeActivity :
    XYDBaseActivity<ActivityCallerHomeBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Created in initAdapter; the network callbacks check it for null before each use.
     */
    private var mAdapter: CallerHomeAdapter? = null
    var mViewTipModule: ViewTipModule? = null
    var requestParam: MutableMap<String, Any> = HashMap()
    /**
     * Holds the rows shown by the adapter; a page-1 reply replaces this reference with a freshly
     * parsed list, and every row click handler reads its row from here by adapter position.
     */
    var myGuestsList: MutableList<MyGuest?> = ArrayList()
    /**
     * Copied from the boolean "hasNext" in the reply's attr map, false when absent;
     * onLoadMoreRequested reads it to decide whether another page is fetched.
     */
    var hasNext: Boolean = false
    /**
     * One-based page number sent as pageNo; refresh sets it to 1, load-more adds one, and a failed
     * later page takes it back down by one.
     */
    var mPageIndex: Int = 1
    private var type: Int = 0 //默认为0（我的访客，校园访客需要传入1）
    private var datePickerDialog: DatePickerDialog? = null //开始时间的弹框
    private var datePickerDialogTwo: DatePickerDialog? = null //结束时间的弹框
    /**
     * beginDate and endDate start null and are only filled by the range buttons or the custom
     * search button, so until then requests carry no date range even though both date text fields
     * show today.
     */
    var beginDate: String? = null //起始时间
    var endDate: String? = null //截止时间

    /**
     * Registers with EventBus when the layout id is requested, pairing with the unregister in
     * onDestroy.
     */
    override fun getLayoutId(): Int
        {
            EventBus
                .getDefault()
                .register(this)
            return R.layout.activity_caller_home
        }

    /**
     * Reads the list type from the extras (missing extras or key give 0), then sets the title and
     * the link visibility. It then builds both date pickers, fills the date fields with today, and
     * wires the tip module and refresh colour before the first request for page 1.
     */
    override fun initData() {
        val intent =
            intent
        val bundle =
            intent.extras
        if (bundle != null) {
            type = bundle.getInt("type", 0)
        }
        // Type 0 shows the link to the school-wide list only when the permission list contains
        // that exact key; any other type hides it, so the school-wide screen offers no link to
        // open itself again.
        if (type == 0) {
            initTopView("我的访客")
            val permissions = AppHelper
                .getInstance()
                .permissionList
            if (permissions.contains("apptj:fk:school:tj:all")) {
                ViewUtils.visible(
                    bindingView.tvSchVisitors,
                )
            } else {
                ViewUtils.gone(
                    bindingView.tvSchVisitors,
                )
            }
        } else {
            initTopView("全校访客")
            ViewUtils.gone(
                bindingView.tvSchVisitors,
            )
        }
        val cal =
            Calendar.getInstance()
        // The picker reports a zero-based month, hence month + 1: month 0 with day 5 gives "-1-5".
        // Day and month are not zero-padded here, unlike the yyyy-MM-dd text written below for
        // today.
        datePickerDialog =
            DatePickerDialog
                .newInstance({ dialogInterface: DatePickerDialog?, year: Int, month: Int, day: Int ->
                    //日期控件选择回调
                    bindingView.beginDateText.setText(year.toString() + "-" + (month + 1) + "-" + day)
                },
                    cal[Calendar.YEAR],
                    cal[Calendar.MONTH],
                    cal[Calendar.DAY_OF_MONTH],
                    false,
                )

        //结束时间选择器
        datePickerDialogTwo =
            DatePickerDialog
                .newInstance(object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(
                        datePickerDialog: DatePickerDialog,
                        year: Int,
                        monthOfYear: Int,
                        dayOfMonth: Int,
                    ) {
                    //日期控件选择回调
                        bindingView.endDateText.setText(year.toString() + "-" + (monthOfYear + 1) + "-" + dayOfMonth)
                    }
                },
                    cal[Calendar.YEAR],
                    cal[Calendar.MONTH],
                    cal[Calendar.DAY_OF_MONTH],
                    false,
                )


        //默认显示今日
        val dateTime =
            DateTime()
        // Both fields show today until the user picks a date; this text is only copied into the
        // query by customSearchBtn.
        bindingView.beginDateText.setText(dateTime.toString("yyyy-MM-dd"))
        bindingView.endDateText.setText(dateTime.toString("yyyy-MM-dd"))

        // When the tip module asks for data, the list reloads from page 1.
        mViewTipModule = ViewTipModule(
            me,
            bindingView.mainLayout,
            bindingView.dataLayout,
            object : ViewTipModule.Callback {
                override fun getData() {
                    mPageIndex = 1
                    requestData()
                }
            },
        )
        bindingView.refreshLayout.setColorSchemeColors(
            getResources().getColor(
                R.color.main_color,
            ),
        )
        // The swipe gesture calls onRefresh, which delays the reload by 666 ms.
        bindingView.refreshLayout.setOnRefreshListener(this)

        //默认调用一次
        requestData()
    }

    override fun initListener() {
        // Re-runs the query with the current title text and with beginDate and endDate as last
        // stored; it does not read the date text fields.
        bindingView.searchBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: android.view.View) {
                onRefresh()
            }
        })

        //日期选择其
        bindingView.beginDateText.setOnClickListener(object : View.OnClickListener {
            // Each tap resets vibration, the 1985 to 2036 year range and single-tap closing before
            // showing the dialog under NoticeListActivity's DATEPICKER_TAG; the end-date picker
            // below does the same.
            override fun onClick(v: android.view.View) {
                if (datePickerDialog != null) {
                    val dateActivity =
                        this@CallerHomeActivity
                    datePickerDialog!!.setVibrate(false)
                    datePickerDialog!!.setYearRange(1985, 2036)
                    datePickerDialog!!.setCloseOnSingleTapDay(false)
                    datePickerDialog!!.show(
                        dateActivity.supportFragmentManager,
                        NoticeListActivity.DATEPICKER_TAG,
                    )
                }
            }
        })
        bindingView.endDateText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: android.view.View) {
                if (datePickerDialogTwo != null) {
                    val dateActivity =
                        this@CallerHomeActivity
                    datePickerDialogTwo!!.setVibrate(false)
                    datePickerDialogTwo!!.setYearRange(1985, 2036)
                    datePickerDialogTwo!!.setCloseOnSingleTapDay(false)
                    datePickerDialogTwo!!.show(
                        dateActivity.supportFragmentManager,
                        NoticeListActivity.DATEPICKER_TAG,
                    )
                }
            }
        })

        //查询按钮
        bindingView.customSearchBtn.setOnClickListener(object : View.OnClickListener {
            // Only this button copies the picked text into beginDate and endDate. A picked date
            // therefore has no effect on the query until it is pressed; the custom panel is then
            // closed.
            override fun onClick(v: android.view.View) {
                beginDate = bindingView.beginDateText.getText().toString()
                endDate = bindingView.endDateText.getText().toString()
                onRefresh()
                outCustom()
            }
        })

        //今日
        bindingView.rbToday.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            // The listener acts only when the button becomes checked, so each range choice
            // triggers one refresh and closes the custom panel if it is open.
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    val dateTime =
                        DateTime()
                    beginDate = dateTime.toString("yyyy-MM-dd")
                    endDate = dateTime.toString("yyyy-MM-dd")
                    onRefresh()
                    outCustom()
                }
            }
        })

        //本周
        bindingView.rbWeek.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    val dateTime =
                        DateTime()
                    // Joda day-of-week 1 is Monday and 7 is Sunday, so the range is the
                    // Monday-to-Sunday week containing today, with both ends formatted to their
                    // date only.
                    val mondayDate =
                        dateTime.withDayOfWeek(1)
                    val sundayDate =
                        dateTime.withDayOfWeek(7)
                    beginDate = mondayDate.toString("yyyy-MM-dd")
                    endDate = sundayDate.toString("yyyy-MM-dd")
                    onRefresh()
                    outCustom()
                }
            }
        })

        //本月
        bindingView.rbMonth.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    val dateTime =
                        DateTime()
                    val startDate =
                        dateTime.withDayOfMonth(1)
                    // This local endDate shadows the field, so the field is set through
                    // this@CallerHomeActivity; withMaximumValue gives the month's last day, such
                    // as 30 in a 30-day month.
                    val endDate =
                        dateTime.dayOfMonth().withMaximumValue()
                    beginDate = startDate.toString("yyyy-MM-dd")
                    this@CallerHomeActivity.endDate = endDate.toString("yyyy-MM-dd")
                    onRefresh()
                    outCustom()
                }
            }
        })

        //自定义
        bindingView.rbCustom.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            // Checking the custom option only toggles the panel and does not refresh; the custom
            // query runs only from customSearchBtn.
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    if (bindingView.customLayout.getVisibility() == View.VISIBLE) {
                        outCustom()
                    } else {
                        inCustom()
                    }
                }
            }
        })

        // Tapping the custom option while it is already checked fires no checked-change event, so
        // this click handler reopens the hidden panel in that case.
        bindingView.rbCustom.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: android.view.View) {
                if (bindingView.rbCustom.isChecked && bindingView.customLayout.getVisibility() != View.VISIBLE) {
                    inCustom()
                }
            }
        })

        //切换全部
        bindingView.tvSchVisitors.setOnClickListener(object : View.OnClickListener {
            // Starts another instance of this activity with type 1, which queries the school-wide
            // history endpoint.
            override fun onClick(v: android.view.View) {
                val bundle =
                    Bundle()
                bundle.putInt("type", 1)
                ActivityUtil.goForward(
                    me,
                    CallerHomeActivity::class.java,
                    bundle,
                    false,
                )
            }
        })
    }

    /**
     * Binds the adapter to myGuestsList and sets up load-more, the item animation, a 10 dp bottom
     * gap per row and the click handling for views inside each row.
     */
    override fun initAdapter() {
        super.initAdapter()
        mAdapter = CallerHomeAdapter(R.layout.rv_item_caller_home_list_2, myGuestsList)
        mAdapter!!.setOnLoadMoreListener(this, bindingView.rv)
        if (mAdapter != null) {
            mAdapter!!.openLoadAnimation(CustomAnimation())
        }
        bindingView.rv.setHasFixedSize(true)
        bindingView.rv.setLayoutManager(
            LinearLayoutManager(
                applicationContext,
            ),
        )
        bindingView.rv.addItemDecoration(
            SpaceItemDecoration(
                0,
                0,
                0,
                QMUIDisplayHelper.dpToPx(10),
            ),
        )
        bindingView.rv.setAdapter(mAdapter)

        mAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                when (view?.getId()) {
                    // Agree and disagree open the same reply dialog. Confirming sends the typed
                    // text with status "2" for agree or "1" for disagree; cancel only closes the
                    // dialog.
                    R.id.btn_agree -> {
                        val builder =
                            QMUIDialog.EditTextDialogBuilder(
                                me,
                            ).setTitle("回复").setPlaceholder("请输入回复内容")
                        builder.addAction("取消", object : QMUIDialogAction.ActionListener {
                            override fun onClick(dialog: QMUIDialog?, index: Int) {
                                if (dialog != null) {
                                    dialog.dismiss()
                                }
                            }
                        })
                        builder.addAction("确定", object : QMUIDialogAction.ActionListener {
                            override fun onClick(dialog: QMUIDialog?, index: Int) {
                                // The text is read when confirm is pressed, so it may be empty;
                                // updateStatus sends it as remarks as typed.
                                val content =
                                    builder.getEditText().getText()
                                updateStatus(
                                    myGuestsList[position]!!.id,
                                    "2",
                                    content.toString(),
                                )
                                if (dialog != null) {
                                    dialog.dismiss()
                                }
                            }
                        })
                        builder.show()
                    }

                    R.id.btn_disagree -> {
                        val builder =
                            QMUIDialog.EditTextDialogBuilder(
                                me,
                            ).setTitle("回复").setPlaceholder("请输入回复内容")
                        builder.addAction("取消", object : QMUIDialogAction.ActionListener {
                            override fun onClick(dialog: QMUIDialog?, index: Int) {
                                if (dialog != null) {
                                    dialog.dismiss()
                                }
                            }
                        })
                        builder.addAction("确定", object : QMUIDialogAction.ActionListener {
                            override fun onClick(dialog: QMUIDialog?, index: Int) {
                                val content =
                                    builder.getEditText().getText()
                                updateStatus(
                                    myGuestsList[position]!!.id,
                                    "1",
                                    content.toString(),
                                )
                                if (dialog != null) {
                                    dialog.dismiss()
                                }
                            }
                        })
                        builder.show()
                    }

                    // A null or empty imgUrl only logs; otherwise the URL is passed as "imageUrl"
                    // to the photo viewer.
                    R.id.iv_head -> {
                        if (myGuestsList[position]!!.imgUrl.isNullOrEmpty()) {
                            Logger.d("没有图片")
                        } else {
                            val bundle =
                                Bundle()
                            bundle.putString(
                                "imageUrl",
                                myGuestsList[position]!!
                                    .imgUrl,
                            )
                            ActivityUtil.goForward(
                                me,
                                SinglePhotoViewActivity::class.java,
                                bundle,
                                false,
                            )
                        }
                    }

                    // The row's blackId decides the action: null or empty adds the visitor by name
                    // and identify, and any other value deletes the entry with that id.
                    R.id.btn_black_list -> if (myGuestsList[position]!!
                            .blackId.isNullOrEmpty()
                    ) {
                        addBlackList(myGuestsList[position])
                    } else {
                        delBlackList(myGuestsList[position])
                    }
                }
            }
        })
    }

    /**
     * 展示自定义查询布局的入场动画
     */
    private fun inCustom() {
        val animation =
            AnimationUtils.loadAnimation(
                me,
                R.anim.menu_slide_in,
            )
        // The panel and the mask are made visible before the slide-in starts on the panel.
        ViewUtils.visible(bindingView.customLayout, bindingView.maskView)
        bindingView.customLayout.startAnimation(animation)
    }

    /**
     * 展示自定义查询布局的出场动画
     */
    private fun outCustom() {
        // Does nothing when the panel is already hidden, so the range buttons can call it whether
        // or not the panel is open; the panel and mask are set gone before the slide-out starts.
        if (bindingView.customLayout.getVisibility() == View.VISIBLE) {
            val animation =
                AnimationUtils.loadAnimation(
                    me,
                    R.anim.menu_slide_out,
                )
            ViewUtils.gone(bindingView.customLayout, bindingView.maskView)
            bindingView.customLayout.startAnimation(animation)
        }
    }

    /**
     * Builds the body from the trimmed title, any stored dates, the captured page number and a
     * fixed page size of 20, then picks the endpoint by type and handles the reply asynchronously.
     */
    private fun requestData() {
        var retrofit =
            RetrofitHelper.getSchoolInstance()
                .create(
                    CommonService::class.java,
                )
        // Trims leading and trailing characters with code 32 or lower. For "  ab ", lastIndex
        // starts at 4 and firstIndex moves to 2 at 'a'; lastIndex then drops to 3 at 'b', giving
        // subSequence(2, 4) = "ab". All-blank or empty text leaves firstIndex one past lastIndex,
        // giving an empty string.
        var lastIndex = bindingView.searchTitleEt.getText().toString().length - 1
        var firstIndex = 0
        var startFlag = true
        while (firstIndex <= lastIndex) {
            var value =
                bindingView.searchTitleEt.getText().toString().get(if (startFlag) firstIndex else lastIndex)
                    .code
            //32及以下视为空白字符
            var isEmpty =
                value <= 32
            if (startFlag) if (!isEmpty) startFlag = false
            else firstIndex++
            else if (!isEmpty) {
                break
            } else {
                lastIndex--
            }
        }
        val searchTitleStr =
            bindingView.searchTitleEt.getText().toString().subSequence(firstIndex, lastIndex + 1)
                .toString()


        val requestBody: MutableMap<String, Any?> = HashMap()

        // A title that is empty after trimming is left out of the body rather than sent as an
        // empty string.
        if (!searchTitleStr.isNullOrEmpty()) {
            requestBody["title"] = searchTitleStr
        }

        if (!beginDate.isNullOrEmpty()) {
            requestBody["beginDate"] = beginDate
        }
        if (!endDate.isNullOrEmpty()) {
            requestBody["endDate"] = endDate
        }


        // Captured so both callbacks can compare the page they asked for with mPageIndex when the
        // reply arrives.
        val pageNo = mPageIndex
        requestBody["pageNo"] = pageNo
        requestBody["pageSize"] = 20

        val call: Call<ResponseBody<JsonArray?>?>
        // Type 0 asks for the user's own visitors by uid; any other type asks the history endpoint
        // by school id.
        if (type == 0) {
            requestBody["uid"] = AppHelper.getInstance().userId
            call = retrofit.getArrayData(GuestAppServerUrl.getMyGuest(), requestBody)
        } else {
            requestBody["schId"] = AppHelper.getInstance().getSchId()
            call = retrofit.getArrayData(GuestAppServerUrl.getHistory(), requestBody)
        }


        call.enqueue(object : Callback<ResponseBody<JsonArray?>?> {
            override fun onResponse(
                call: Call<ResponseBody<JsonArray?>?>,
                response: Response<ResponseBody<JsonArray?>?>,
            ) {
                // attr carries paging data beside the array; a missing body leaves attachMap null,
                // and hasNext then falls back to false.
                val responseBody =
                    response.body()
                val attachMap =
                    responseBody?.attr
                // Page 1 replaces the whole list. Later pages are appended, so mPageIndex must be
                // reset to 1 before any fresh query. A reply for a page that is no longer current
                // (a load-more overtaken by a refresh) is dropped.
                if (pageNo != mPageIndex) {
                    return
                }
                if (pageNo == 1) {
                    myGuestsList = JsonUtil.jsonToListJudgeNotEmpty(
                        response,
                        Array<MyGuest?>::class.java,
                    ).toMutableList()
                    // An empty first page shows the no-data state and returns early, leaving
                    // hasNext at its previous value.
                    if (myGuestsList.size == 0) {
                        if (mAdapter != null) {
                            mAdapter!!.setNewData(myGuestsList)
                        }
                        bindingView.refreshLayout.setRefreshing(false)
                        if (mViewTipModule != null) {
                            mViewTipModule!!.showNoDataState()
                        }
                        return
                    } else {
                        hasNext = (attachMap?.get("hasNext") as Boolean?) ?: false
                        if (mAdapter != null) {
                            mAdapter!!.setNewData(myGuestsList)
                        }
                    }
                } else {
                    // loadMoreComplete runs before parsing, so the adapter leaves its loading
                    // state even when the page is empty; the new rows are appended through the
                    // adapter.
                    if (mAdapter != null) {
                        mAdapter!!.loadMoreComplete()
                    }
                    val dateList = JsonUtil.jsonToListJudgeNotEmpty(
                        response,
                        Array<MyGuest?>::class.java,
                    ).toMutableList()
                    hasNext = (attachMap?.get("hasNext") as Boolean?) ?: false
                    if (mAdapter != null) {
                        mAdapter!!.addData(dateList)
                    }
                }
                // Reached for a non-empty page 1 and for every later page.
                bindingView.refreshLayout.setRefreshing(false)
                if (mViewTipModule != null) {
                    mViewTipModule!!.showSuccessState()
                }
            }

            // A failure for a page that is no longer current is ignored, just like a stale reply.
            override fun onFailure(call: Call<ResponseBody<JsonArray?>?>, t: Throwable) {
                if (pageNo != mPageIndex) {
                    return
                }
                bindingView.refreshLayout.setRefreshing(false)
                // A failed later page steps mPageIndex back, so the next load-more asks for the
                // same page: a failed page 3 leaves mPageIndex at 2, and the retry raises it to 3
                // again. A failed page 1 keeps the index at 1, and the fail state is shown in both
                // cases.
                if (pageNo > 1) {
                    mPageIndex--
                    if (mAdapter != null) {
                        mAdapter!!.loadMoreFail()
                    }
                }
                if (mViewTipModule != null) {
                    mViewTipModule!!.showFailState()
                }
            }
        })
    }

    /**
     * The s parameter is the status code and trim is the reply text. After any outcome the refresh
     * event reloads the list from page 1.
     */
    internal fun updateStatus(sId: String?, s: String, trim: String) {
        // Shows the loading indicator; both callbacks dismiss it before anything else.
        showLoading()
        val retrofit =
            RetrofitHelper.getSchoolInstance()
                .create(
                    CommonService::class.java,
                )
        val requestBody: MutableMap<String, Any?> = HashMap()
        requestBody["id"] = sId
        requestBody["status"] = s
        requestBody["remarks"] = trim

        retrofit.getObjData(GuestAppServerUrl.updateDetail(), requestBody)
            .enqueue(object : Callback<ResponseBody<JsonObject?>?> {
                override fun onResponse(
                    call: Call<ResponseBody<JsonObject?>?>,
                    response: Response<ResponseBody<JsonObject?>?>,
                ) {
                    dismissLoading()
                    // Result code 0 is the server's success for this update; an error status, a
                    // missing body or another code is told as an error. A missing message on
                    // success is shown as an empty toast.
                    val body = response.body()
                    if (body?.resultCode == 0) {
                        ToastUtil.success(body.message ?: "")
                    } else {
                        ToastUtil.error(body?.message)
                    }
                    EventBus
                        .getDefault()
                        .post("refresh_caller_home")
                }

                // A transport failure shows a fixed network-error toast, but the list is still
                // refreshed, as after a reply.
                override fun onFailure(call: Call<ResponseBody<JsonObject?>?>, t: Throwable) {
                    dismissLoading()
                    ToastUtil.error("网络错误")
                    EventBus
                        .getDefault()
                        .post("refresh_caller_home")
                }
            })
    }

    /**
     * Sends the school id with the visitor's name and identify, with a null name or identify sent
     * as an empty string; info is dereferenced, so it must be non-null.
     */
    private fun addBlackList(info: MyGuest?) {
        showLoading()
        val requestBody = HashMap<String, Any>()
        requestBody["schId"] = AppHelper.getInstance().getSchId()
        requestBody["name"] = info!!.getGuestName() ?: ""
        requestBody["identify"] = info.getIdentify() ?: ""
        // subscribeOn runs the request on the IO scheduler and lifeOnMain delivers the result on
        // the main thread, bound to this activity's lifecycle; onFinish dismisses the loading
        // indicator after the base onFinish.
        RxRetrofitManager.getInstance().getApiService(BaseAppServerUrl.getAppServerUrl())
            .postObj("guest/addBlack", requestBody).subscribeOn(Schedulers.io()).lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<Any>>(me!!) {
                override fun onSuccess(response: ResponseBody<Any>, code: Int) {
                    // Only code 0 counts as success and triggers the list refresh; other codes
                    // show the server message and leave the list as it is.
                    if (code == 0) {
                        ToastUtil.success("添加成功")
                        EventBus
                            .getDefault()
                            .post("refresh_caller_home")
                    } else {
                        ToastUtil.error(response.message)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    private fun delBlackList(info: MyGuest?) {
        showLoading()
        val requestBody = HashMap<String, Any>()
        requestBody["schId"] = AppHelper.getInstance().getSchId()
        // Removal needs only the school id and the entry's blackId; a null blackId is sent as an
        // empty string.
        requestBody["id"] = info!!.getBlackId() ?: ""


        RxRetrofitManager.getInstance().getApiService(BaseAppServerUrl.getAppServerUrl())
            .postObj("guest/delBlack", requestBody).subscribeOn(Schedulers.io()).lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<Any>>(me!!) {
                override fun onSuccess(response: ResponseBody<Any>, code: Int) {
                    if (code == 0) {
                        // Success shows the server message when present, otherwise a fixed
                        // fallback text.
                        ToastUtil.success(response.message ?: "撤销黑名单成功")
                        EventBus
                            .getDefault()
                            .post("refresh_caller_home")
                    } else {
                        ToastUtil.error(response.message)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }


    /**
     * Shows the spinner at once. After 666 ms it resets to page 1 and requests, and from then on
     * any pending later-page reply no longer matches mPageIndex and is dropped.
     */
    override fun onRefresh() {
        bindingView.refreshLayout.setRefreshing(true)

        bindingView.refreshLayout.postDelayed(object : Runnable {
            override fun run() {
                mPageIndex = 1
                requestData()
            }
        }, 666)
    }

    /**
     * With hasNext false, the adapter is told the list has ended. Otherwise the next page is
     * fetched after 666 ms through a Handler on the calling thread's looper.
     */
    override fun onLoadMoreRequested() {
        if (!hasNext) {
            mAdapter!!.loadMoreEnd(true)
        } else {
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    mPageIndex++
                    requestData()
                }
            }, 666)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus
            .getDefault()
            .unregister(this)
    }

    /**
     * Receives every String event on the main thread; only "refresh_caller_home" triggers a
     * refresh, so status replies and blacklist changes reload the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloEventBus(message: String?) {
        if ("refresh_caller_home" == message) {
            onRefresh()
        }
    }
}
