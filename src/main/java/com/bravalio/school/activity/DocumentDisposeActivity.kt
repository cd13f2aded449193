/*
 * A screen for handling one document: the user writes an instruction, picks an operating mode, and
 * can pick receivers, one attachment and a send-message flag, then submits it all to the server.
 * initData reads the DocumentInfo passed under "docDetail", fills a list with past instructions
 * from CheckHistoryDao, and loads the remaining message count. The listeners and onActivityResult
 * write the shared fields operating, flag, chooseReceiverInfos and files. toSubmit reads those
 * fields, saves the instruction to history and posts them. initData must run before toSubmit,
 * because toSubmit relies on checkHistoryDao, which initData creates.
 */
package com.bravalio.school.activity

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonObject
import com.joanzapata.android.BaseAdapterHelper
import com.joanzapata.android.QuickAdapter
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.CheckHistoryInfo
import com.bravalio.school.bean.ChooseReceiverInfo
import com.bravalio.school.bean.DocumentInfo
import com.bravalio.school.bean.OfficeFileInfo
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.data.RetrofitHelper
import com.bravalio.school.data.dao.CheckHistoryDao
import com.bravalio.school.data.service.CommonService
import com.bravalio.school.data.url.DocumentAppServerUrl
import com.bravalio.school.databinding.DocumentDisposeBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.sys.ActivityNav
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.sys.IntentRequestCode
import com.bravalio.school.util.File2Code
import com.bravalio.school.util.GetFileUtil
import com.bravalio.school.util.MyTextUtils
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 公文处理
 */
class DocumentDisposeActivity : XYDBaseActivity<DocumentDisposeBinding>() {
    /**
     * Created in initData and used with !! in toSubmit, so submitting before initData runs would
     * throw.
     */
    var checkHistoryDao: CheckHistoryDao? = null
    var documentInfo: DocumentInfo? = null
    var historyInfoQuickAdapter: QuickAdapter<CheckHistoryInfo?>? = null
    /**
     * Starts empty and is replaced by the person-picker result. toSubmit sends the whole list as
     * reviewer_ids, even when the screen shows only part of it.
     */
    var chooseReceiverInfos: ArrayList<ChooseReceiverInfo?>? = ArrayList()
    /**
     * Holds at most one attachment, because each successful pick clears the list before adding.
     */
    var files: MutableList<OfficeFileInfo> = ArrayList()
    /**
     * "1" is set by the left button and hides the receiver row; "2" is set by the right button and
     * is the default. toSubmit requires receivers when the value is "2" or "3".
     */
    var operating = "2"
    /**
     * "1" while isSendMsg is checked, otherwise "0"; sent unchanged as the flag parameter.
     */
    var flag = "0"
    protected override fun getLayoutId(): Int {
        return R.layout.document_dispose
    }

    protected override fun initData() {
        initTopBarQmui("处理")
        documentInfo = intent.getSerializableExtra("docDetail") as DocumentInfo
        // The adapter is built only if none exists yet.
        if (historyInfoQuickAdapter == null) {
            historyInfoQuickAdapter = object :
                QuickAdapter<CheckHistoryInfo?>(me, R.layout.check_history_list_item) {
                override fun convert(baseAdapterHelper: BaseAdapterHelper?, item: CheckHistoryInfo?) {
                    baseAdapterHelper?.setText(R.id.content_text, item?.content ?: "")
                }
            }
        }
        bindingView.dataListView.adapter = historyInfoQuickAdapter
        // Tapping a history row copies its text into the input and puts the cursor at the end, so
        // an earlier instruction can be reused or edited.
        bindingView.dataListView.setOnItemClickListener { _, _, position, _ ->
            val content = historyInfoQuickAdapter!!.getItem(position)?.content ?: ""
            bindingView.disposeText.setText(content)
            bindingView.disposeText.setSelection(content.length)
        }
        checkHistoryDao = CheckHistoryDao(me)
        // Whatever recentListFive returns is appended to the adapter; nothing here clears the
        // adapter first.
        val checkHistoryInfos = checkHistoryDao!!.recentListFive
        if (historyInfoQuickAdapter != null) {
            historyInfoQuickAdapter!!.addAll(checkHistoryInfos)
        }
        if (historyInfoQuickAdapter != null) {
            historyInfoQuickAdapter!!.notifyDataSetChanged()
        }
        requestMsgCountData()
    }

    protected override fun initListener() {
        bindingView.choosePersonBtn.setOnClickListener { ActivityNav.startChooseCollleagueActivity(me) }
        // Request code 1006 is matched in onActivityResult. Any MIME type is allowed, and
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream.
        bindingView.chooseFileBtn.setOnClickListener { startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), 1006) }
        // Both mode listeners act only when a button becomes checked, so each switch is handled
        // once, by the newly checked button.
        bindingView.btnCenterLeft.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                operating = "1"
                ViewUtils.gone(bindingView.choosePersonLayout)
            }
        }
        bindingView.btnCenterRight.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                operating = "2"
                ViewUtils.visible(bindingView.choosePersonLayout)
            }
        }
        bindingView.isSendMsg.setOnCheckedChangeListener { buttonView, isChecked ->
            flag = if (isChecked) "1" else "0"
        }
        bindingView.submitBtn.setOnClickListener { toSubmit() }
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first six names are shown. For example, with eight picks the text reads the
        // first six names joined by commas, while all eight stay in chooseReceiverInfos and are
        // submitted.
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_PERSON && resultCode == Activity.RESULT_OK) {
            chooseReceiverInfos =
                data?.getSerializableExtra("choosePersons") as ArrayList<ChooseReceiverInfo?>?
            var chooseSize = chooseReceiverInfos!!.size
            if (chooseSize > 6) {
                chooseSize = 6
            }
            val stringBuilder = StringBuilder()
            for (i in 0 until chooseSize) {
                val chooseReceiverInfo = chooseReceiverInfos?.get(i)
                stringBuilder.append(chooseReceiverInfo?.name)
                // A comma goes only between names, so the text never ends with a comma.
                if (i < chooseSize - 1) {
                    stringBuilder.append(",")
                }
            }
            bindingView.choosePeopleText.setText(stringBuilder.toString())
        } else if (requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            try {
                val info = OfficeFileInfo()
                // If resolving the path or encoding the file throws, control jumps to the catch
                // before files is cleared, so any earlier attachment is kept.
                val file = File(GetFileUtil.getPath(me, uri))
                // The whole file is read into memory and held as one Base64 string in streamByte.
                val byteStr: String = File2Code.encodeBase64File(GetFileUtil.getPath(me, uri))
                println(byteStr)
                info.streamByte = byteStr
                info.fileName = file.name
                files.clear()
                files.add(info)
                bindingView.chooseAccessoryText.text = file.name
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.error("文件读取失败")
            }
            println()
        }
    }

    /**
     * 提交处理情况
     */
    private fun toSubmit() {
        val content = bindingView.disposeText.text.toString()
        // A blank instruction stops the submit before anything is saved or sent.
        if (MyTextUtils.isBlank(content)) {
            ToastUtil.info("请输入批示")
            return
        }
        // Modes "2" and "3" each need at least one receiver. A null or empty list shows a prompt
        // and aborts.
        if ("2" == operating) {
            if (chooseReceiverInfos == null || chooseReceiverInfos!!.size <= 0) {
                ToastUtil.info("请选择转办人员")
                return
            }
            println("=============")
        }
        if ("3" == operating) {
            if (chooseReceiverInfos == null || chooseReceiverInfos!!.size <= 0) {
                ToastUtil.info("请选择转办人员")
                return
            }
            println("=============")
        }
        // The instruction is stored in history before the request is made, so it stays in the list
        // even if the request fails.
        val info = CheckHistoryInfo()
        info.content = content
        info.time = System.currentTimeMillis()
        checkHistoryDao!!.add(info)
        showLoading()
        val retrofit = RetrofitHelper.getSchoolInstance()
        val service = retrofit.create(CommonService::class.java)
        val params = ParameterHelper.getUidAndSchIdMap()!!
        // sw_id takes the document id and id takes checkId; each falls back to an empty string
        // when null.
        params["sw_id"] = if (documentInfo?.id != null) documentInfo?.id else ""
        params["id"] = if (documentInfo?.checkId != null) documentInfo?.checkId else ""
        params["operating"] = operating
        params["opinion"] = content
        params["reviewer_ids"] = chooseReceiverInfos
        params["accessory"] = files
        params["flag"] = flag
        val call = service.getObjData(DocumentAppServerUrl.getRECEIVESAVE(), params)
        // Loading is dismissed in both callbacks; only a successful response with a body closes
        // the screen, while anything else leaves it open for another try.
        call.enqueue(object : Callback<ResponseBody<JsonObject?>?> {
            override fun onResponse(
                call: Call<ResponseBody<JsonObject?>?>,
                response: Response<ResponseBody<JsonObject?>?>
            ) {
                // Success here means an HTTP success with a non-null body; the contents of the
                // ResponseBody are not checked.
                if (!response.isSuccessful || response.body() == null) {
                    ToastUtil.error("操作失败")
                    dismissLoading()
                    return
                }
                ToastUtil.success("操作成功")
                dismissLoading()
                finish()
            }

            override fun onFailure(call: Call<ResponseBody<JsonObject?>?>, t: Throwable) {
                ToastUtil.error("操作失败")
                dismissLoading()
            }
        })
    }

    /**
     * 加载剩余短信条数数据
     */
    private fun requestMsgCountData() {
        // Runs the message-count request on the IO scheduler. lifeOnMain ties the subscription to
        // this activity's lifecycle and delivers results on the main thread.
        RxRetrofitManager.getInstance().apiService
            .getStr("informate/school/getSmsCount?schId=" + AppHelper.getInstance().schId)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<String>>(me!!) {
                override fun onSuccess(response: ResponseBody<String>, code: Int) {
                    // The count text stays hidden unless the callback reports code 200.
                    if (code == 200) {
                        ViewUtils.visible(bindingView.msgCountText)
                        bindingView.msgCountText.text =
                            java.lang.String.format(
                                resources.getString(R.string.msg_surplus_count),
                                response.result
                            )
                        // The result string is parsed to an int, and a null result counts as 0.
                        // For example, "0" gives 0, which is below 1, so the warning toast
                        // appears.
                        val msgCount = response.result?.toInt() ?: 0
                        if (msgCount < 1) {
                            ToastUtil.info("温馨提示：条数不足，将无法增加短信提醒！")
                        }
                    }
                }

                // Adds nothing beyond the base class behaviour.
                override fun onFinish() {
                    super.onFinish()
                }

            })
    }
}
