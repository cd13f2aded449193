/*
 * Shows one document's detail screen: it takes the DocumentInfo passed in the launch intent, shows
 * its title, sets up a WebView for the body and then fetches the detail followed by the check
 * list. requestDetail fills the previous handler's name, opinion and web content and copies the
 * accessory onto the held documentInfo. It then calls requestCheckList whether it succeeds or
 * fails, so every detail request leads to one check-list request. The two navigation buttons
 * forward the held documentInfo when clicked, so the accessory they carry depends on whether the
 * detail answer has already arrived.
 */
package com.bravalio.school.activity

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.joanzapata.android.BaseAdapterHelper
import com.joanzapata.android.QuickAdapter
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.DocumentCheckInfo
import com.bravalio.school.bean.DocumentInfo
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.data.RetrofitHelper
import com.bravalio.school.data.service.CommonService
import com.bravalio.school.data.url.DocumentAppServerUrl
import com.bravalio.school.databinding.DocumentDetailBinding
import com.bravalio.school.sys.ActivityNav
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 公文详情
 */
class DocumentDetailActivity: XYDBaseActivity<DocumentDetailBinding>() {

    /**
     * Read from the intent in initData and later given the accessory from the detail response;
     * both navigation buttons pass this object on.
     */
    var documentInfo: DocumentInfo? = null
    /**
     * Created only when null; each check-list answer is appended to it rather than replacing its
     * items.
     */
    var mDataQuickAdapter: QuickAdapter<DocumentCheckInfo>? = null

    override fun getLayoutId(): Int {
        return R.layout.document_detail
    }

    override fun initData(){
        // documentInfo is read at click time, so the file screen gets the accessory only after the
        // detail response has set it.
        getTopBarQmui("公文详情", true).addRightImageButton(R.mipmap.doc_files_ico, R.id.header_right_btn).setOnClickListener {
            ActivityNav.startDocumentFileActivity(me, documentInfo)
        }
        // Must run before requestDetail, because both requests read id, and the detail request
        // reads checkId, from this object.
        this.documentInfo = intent.getSerializableExtra("docDetail") as DocumentInfo

        bindingView.titleText.text = this.documentInfo?.title ?: ""
        bindingView.detailWebView.setVerticalScrollbarOverlay(true)
        // The custom client keeps link navigation inside this WebView.
        bindingView.detailWebView.webViewClient = DIYWebViewClient()
        val settings = bindingView.detailWebView.getSettings()
        //支持缩放(适配到当前屏幕)
        settings.setUseWideViewPort(true)
        //是否支持javascript
        settings.setJavaScriptEnabled(true)
        //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true)
        settings.setSavePassword(false)
        settings.setBuiltInZoomControls(true)
        settings.setDisplayZoomControls(false)
        //设置webview支持缩放
        settings.setSupportZoom(true)

        // The adapter below is created before any callback can run, because requestCheckList is
        // called only from this request's callbacks.
        requestDetail()

        if(mDataQuickAdapter == null){
            mDataQuickAdapter = object: QuickAdapter<DocumentCheckInfo>(me, R.layout.document_check_list_item){
                override fun convert(helper: BaseAdapterHelper?, item: DocumentCheckInfo?) {
                    helper?.setText(R.id.name_text, item?.check_emp?.name ?: "")
                    helper?.setText(R.id.content_text, item?.opinion ?: "")
                    helper?.setText(R.id.time_text, item?.checkDate ?: "")
                }
            }
        }
        bindingView.layoutInclude.dataListView.adapter = mDataQuickAdapter
        // Only a known state of 0 hides the dispose button; any other state, or a null
        // documentInfo, shows it.
        if (documentInfo != null && documentInfo!!.state ==0) {
            ViewUtils.gone(bindingView.disposeBtn)
        } else {
            ViewUtils.visible(bindingView.disposeBtn)
        }
    }

    override fun initListener(){
        bindingView.disposeBtn.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View) {
                ActivityNav.startDocumentDisposeActivity(me, documentInfo)
            }
        })
    }

    fun requestDetail(){
        val service = RetrofitHelper.getSchoolInstance().create(CommonService::class.java)
        val map = ParameterHelper.getUidMap()!!
        // A missing id or checkId is sent as an empty string rather than left out of the map.
        map["id"] = documentInfo?.id ?: ""
        map["checkId"] = documentInfo?.checkId ?: ""
        service.getObjData(DocumentAppServerUrl.getRECEIVEDETAIL(), map).enqueue(object: Callback<ResponseBody<JsonObject>>{
            override fun onResponse(call: Call<ResponseBody<JsonObject>>,
                                    response: Response<ResponseBody<JsonObject>>
            ) {
                val jobj: JsonObject? = response.body()?.result
                val detail = JsonUtil.toBean(jobj.toString(), DocumentInfo::class.java)
                bindingView.beforeProcessPersonText.text = detail.pName
                bindingView.beforeProcessContentText.text = detail.opinion
                // The contributions field is handed to loadUrl, so the body is fetched from that
                // address rather than rendered from inline text.
                bindingView.detailWebView.loadUrl(detail.contributions)
                // Only the accessory is copied back; every other field of documentInfo keeps the
                // value from the intent.
                documentInfo?.accessory = detail.accessory
                // The check list is only requested after the detail answers, so the two responses
                // never race each other.
                requestCheckList()
            }

            override fun onFailure(call: Call<ResponseBody<JsonObject>>, t: Throwable) {
                println(t.message)
                ToastUtil.error("公文详情加载失败")
                // The check list is still requested after a failed detail load, so the opinions
                // list can fill either way.
                requestCheckList()
            }

        })
    }

    fun requestCheckList(){
        val service = RetrofitHelper.getSchoolInstance().create(CommonService::class.java)
        val map = ParameterHelper.getUidMap()!!
        // Unlike the detail request, only the document id is sent here, with no checkId.
        map["id"] = documentInfo?.id ?: ""
        service.getArrayData(DocumentAppServerUrl.getRECEIVEDETAIL_CHECKLIST(), map).enqueue(object: Callback<ResponseBody<JsonArray>>{
            override fun onResponse(call: Call<ResponseBody<JsonArray>>,
                                    response: Response<ResponseBody<JsonArray>>
            ) {
                val jobjs: JsonArray? = response.body()?.result
                val checkList: MutableList<DocumentCheckInfo>? = JsonUtil.jsonToList(jobjs.toString(), Array<DocumentCheckInfo>::class.java)
                mDataQuickAdapter?.addAll(checkList)
                mDataQuickAdapter?.notifyDataSetChanged()
            }

            override fun onFailure(call: Call<ResponseBody<JsonArray>>, t: Throwable) {
                // A failure is only printed: the list keeps its current items and no toast is
                // shown, unlike the detail request.
                println(t.message)
            }

        })
    }

    private class DIYWebViewClient : WebViewClient(){
        /**
         * Loading the URL itself and returning true keeps every followed link in this WebView; a
         * null URL loads nothing but is still reported as handled.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            url?.let { view.loadUrl(it) }
            return true
        }
    }
}
