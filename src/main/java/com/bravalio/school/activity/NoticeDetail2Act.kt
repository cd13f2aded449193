package com.bravalio.school.activity

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.InformAnnouncementInfo2Bean
import com.bravalio.school.bean.NoticeDetail2Bean
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.NoticeDetail2Binding
import com.bravalio.school.fragment.PersonLook2Fragment
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.sys.ActivityNav
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable

class NoticeDetail2Act: XYDBaseActivity<NoticeDetail2Binding>() {
    var informAnnouncementInfo: InformAnnouncementInfo2Bean.RecordsBean ? = null
    var mAdapter: FragmentPagerAdapter? = null
    internal var mTitles = arrayOf("已看", "未看")
    val personLookFragments = mutableListOf<PersonLook2Fragment>()
    var  attachmentFilePath =""
    var attachmentPriviewUrl=""
    var attachmentName=""
    override fun getLayoutId(): Int {
        return R.layout.notice_detail2
    }

    override fun initData() {
        initTopView("公告详情")
        informAnnouncementInfo = JsonUtil.toBean(
            intent.getStringExtra("announcementInfo"),
            InformAnnouncementInfo2Bean.RecordsBean::class.java
        )
        Logger.d("通知公告详情informAnnouncementInfo = ${informAnnouncementInfo}")
        requestData()
    }

    override fun initListener() {
        bindingView.previewBtn.setOnClickListener {
           // One of the path or the URL is enough to open the viewer.
           if (attachmentFilePath.length == 0 && attachmentPriviewUrl.length == 0) {
               ToastUtil.showToast("没有附件可以查看")
               return@setOnClickListener
           }
           ActivityNav.startAccessoryActivity(
               me, attachmentPriviewUrl, attachmentFilePath,
               attachmentName
           )
        }
    }


    private fun requestData() {
        showLoading()
        val map = HashMap<String, String>()
        // With no record, the notice id falls back to an empty string.
        map["noticeId"] = informAnnouncementInfo?.id ?: "";
        map["uid"] = AppHelper.getInstance().userId ?: "";
        RxRetrofitManager.getInstance().apiService
            .getJsonObj("informate/notice/getNoticeAnnouncement?noticeId=${informAnnouncementInfo?.id?:""}&uid=${AppHelper.getInstance().userId}")
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this@NoticeDetail2Act)
            .subscribe(object : RxObserver<ResponseBody<JsonObject>>(me) {
                override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {
                    // Any code other than 200 leaves the page empty and shows the server's
                    // message.
                    if (code == 200) {
                        var localInformAnnouncementInfo = JsonUtil.toBean(
                            response,
                            NoticeDetail2Bean::class.java
                        )
                        bindingView.titleText.setText(localInformAnnouncementInfo.title)
                        bindingView.timeText.setText(localInformAnnouncementInfo.sendTime)
                        var content = localInformAnnouncementInfo.content
                        bindingView.contentText.setText(content)
                        //设置附件
                        if(localInformAnnouncementInfo.attachment.length>0){
                            ViewUtils.visible(bindingView.fileLayout)
                            attachmentFilePath = localInformAnnouncementInfo.attachment
                            attachmentPriviewUrl = localInformAnnouncementInfo.viewUrl
                            attachmentName =  localInformAnnouncementInfo.attachmentName
                            bindingView.fileNameText.setText(attachmentName)
                        } else {
                            ViewUtils.gone(bindingView.fileLayout)
                        }
                        //设置已阅读
                        if(informAnnouncementInfo!=null) {
                            // This marks the record passed in as read, so the record handed back
                            // on exit carries the change.
                            informAnnouncementInfo!!.isRead = "1"
                        }

                        // A tab is added only for a non-empty list, so there are zero, one or two
                        // pages. Read people take index 0 when present. With no readers, the
                        // unread list moves to index 0.
                        if(localInformAnnouncementInfo.readList!=null&&localInformAnnouncementInfo.readList!!.isNotEmpty()){
                            personLookFragments.add(0,PersonLook2Fragment.newInstance(JsonUtil.toJson(localInformAnnouncementInfo.readList)))
                            if(localInformAnnouncementInfo.unReadList!=null&&localInformAnnouncementInfo.unReadList!!.isNotEmpty()){
                                personLookFragments.add(1,PersonLook2Fragment.newInstance(JsonUtil.toJson(localInformAnnouncementInfo.unReadList)))
                            }
                        }else{
                            if(localInformAnnouncementInfo.unReadList!=null&&localInformAnnouncementInfo.unReadList!!.isNotEmpty()){
                                personLookFragments.add(0,PersonLook2Fragment.newInstance(JsonUtil.toJson(localInformAnnouncementInfo.unReadList)))
                            }
                        }
                        mAdapter = object : FragmentPagerAdapter(getSupportFragmentManager()) {
                            override fun getPageTitle(position: Int): CharSequence? {
                                return mTitles[position]
                            }
                            // This is zero to two, so getPageTitle never indexes past the
                            // two-entry mTitles.
                            override fun getCount(): Int {
                                return personLookFragments.size
                            }
                            override fun getItem(position: Int): Fragment {
                                return personLookFragments[position]
                            }
                        };

                        bindingView.idStickynavlayoutViewpager.setAdapter(mAdapter)
                        bindingView.idStickynavlayoutViewpager.setCurrentItem(0)
                        // getPageTitle reads mTitles at call time, so the counts apply to titles
                        // asked for after this point. A missing list counts as 0, so three readers
                        // give "已看3". With no readers the first page holds the unread people.
                        mTitles[0]=if(localInformAnnouncementInfo.readList.isNullOrEmpty()) "未看"+(localInformAnnouncementInfo.unReadList?.size?:0) else "已看"+(localInformAnnouncementInfo.readList?.size?:0)
                        mTitles[1]="未看"+(localInformAnnouncementInfo.unReadList?.size?:0)
                        bindingView.tabLayout.setViewPager(bindingView.idStickynavlayoutViewpager)
                    } else {
                        ToastUtil.error(response.message)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // This closes the loading shown before the request, whether it succeeded or
                    // failed.
                    dismissLoading()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    override fun onBackBtnClick() {
        var intent =  Intent()
        // The record goes back under the same key it arrived with, which lets the caller replace
        // its entry. It is null if parsing the extra gave nothing.
        intent.putExtra("announcementInfo", informAnnouncementInfo as Serializable?)
        setResult(Activity.RESULT_OK, intent);
        super.onBackBtnClick()
    }

    override fun onBackPressed() {
        println("执行了。。。。。")
        var intent =  Intent()
        // The system back key returns the same result as the toolbar back button.
        intent.putExtra("announcementInfo", informAnnouncementInfo as Serializable?)
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed()
    }
}
