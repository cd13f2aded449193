package com.galvavia.school.activity

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.google.gson.JsonObject
import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.bean.InformAnnouncementInfo2Bean.RecordsBean
import com.galvavia.school.bean.NoticeDetail2Bean
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.NoticeDetail2Binding
import com.galvavia.school.fragment.PersonLook2Fragment
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.sys.ActivityNav
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.util.ViewUtils
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.RxLife
import es.dmoral.toasty.Toasty
import java.io.Serializable

/**
 * 通知公告详情
 */
class NoticeDetail2Act : XYDBaseActivity<NoticeDetail2Binding>() {

    var informAnnouncementInfo: RecordsBean? = null
    var mAdapter: FragmentPagerAdapter? = null
    val mTitles = arrayOf("已看", "未看")
    val personLookFragments: MutableList<PersonLook2Fragment> = ArrayList()

    var attachmentFilePath: String = "" // 附件文件路径
    var attachmentPriviewUrl: String = "" // 附件预览路径
    var attachmentName: String = ""

    override fun initData() {
        initTopView("公告详情")
        informAnnouncementInfo = JsonUtil.toBean(
            intent.getStringExtra("announcementInfo"),
            RecordsBean::class.java
        )
        Logger.d("通知公告详情informAnnouncementInfo = $informAnnouncementInfo")
        requestData()
    }

    override fun initListener() {
        bindingView.previewBtn.setOnClickListener {
            // Either a file path or a preview URL is enough to open the attachment. The toast
            // shows only when both are still empty.
            if(attachmentFilePath.isEmpty() &&  attachmentPriviewUrl.isEmpty()){
                Toasty.normal(me, "没有附件可以查看").show()
            }else {
                ActivityNav.startAccessoryActivity(me, attachmentPriviewUrl, attachmentFilePath, attachmentName)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.notice_detail2
    }

    private fun requestData() {
        showLoading()
        val map = HashMap<String, String>()
        // A missing record id is sent as an empty noticeId.
        map["noticeId"] = informAnnouncementInfo?.id ?: ""
        map["uid"] = AppHelper.getInstance().userId

        RxRetrofitManager.getInstance()
            .apiService
            .getJsonObj("informate/notice/getNoticeAnnouncement?noticeId=" + (informAnnouncementInfo?.id
                ?: "") + "&uid=" + AppHelper.getInstance().userId)
            .compose(RxRetrofitManager.observableToMain<ResponseBody<JsonObject>>())
            .`as`(RxLife.`as`(this))
            .subscribe(object : RxObserver<ResponseBody<JsonObject>>(me) {
                override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {
                    if (code == 200) {
                        val bean = JsonUtil.toBean(response, NoticeDetail2Bean::class.java)
                        bindingView.titleText.text = bean.title
                        bindingView.timeText.text = bean.sendTime
                        bindingView.contentText.text = bean.content
                        val length: Int = bean.attachment.length
                        // The attachment fields are set only here, so with no attachment they keep
                        // their initial empty values.
                        if (length > 0) {
                            ViewUtils.visible(bindingView.fileLayout)
                            attachmentFilePath = bean.attachment
                            attachmentPriviewUrl = bean.viewUrl
                            attachmentName = bean.attachmentName
                            bindingView.fileNameText.text = attachmentName
                        } else {
                            ViewUtils.gone(bindingView.fileLayout)
                        }
                        //1已经查看，0未查看
                        informAnnouncementInfo?.setRead("1")
                        // Only a non-empty list gets a page, so the pager holds zero, one or two
                        // pages. getPageTitle() indexes the fixed two-entry mTitles by position.
                        if (bean.readList.isNullOrEmpty()) {
                            if (!bean.unReadList.isNullOrEmpty()) {
                                personLookFragments.add(
                                    0,
                                    PersonLook2Fragment.newInstance(JsonUtil.toJson(bean.unReadList))
                                )
                            }
                        } else {
                            personLookFragments.add(
                                0,
                                PersonLook2Fragment.newInstance(JsonUtil.toJson(bean.readList))
                            )
                            if (!bean.unReadList.isNullOrEmpty()) {
                                personLookFragments.add(
                                    1,
                                    PersonLook2Fragment.newInstance(JsonUtil.toJson(bean.unReadList))
                                )
                            }
                        }
                        mAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
                            override fun getCount(): Int = personLookFragments.size

                            override fun getPageTitle(position: Int): CharSequence =
                                mTitles[position]

                            override fun getItem(position: Int): Fragment =
                                personLookFragments[position]
                        }
                        bindingView.idStickynavlayoutViewpager.adapter = mAdapter
                        bindingView.idStickynavlayoutViewpager.currentItem = 0
                        // Titles are filled in after the adapter is set but before setViewPager(),
                        // so the tab strip picks up the counts when it builds its tabs. A null
                        // list counts as 0, e.g. 3 read and no unread list gives "已看3" and "未看0".
                        mTitles[0] = if (bean.readList.isNullOrEmpty()) "未看${bean.unReadList?.size ?: 0}" else "已看${bean.readList?.size ?: 0}"
                        mTitles[1] = "未看${bean.unReadList?.size ?: 0}"
                        bindingView.tabLayout.setViewPager(bindingView.idStickynavlayoutViewpager)
                    } else {
                        Toasty.warning(me, response.message).show()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onFinish() {
                    super.onFinish()
                    // dismissLoading() is called in onFinish so the loading view closes after both
                    // success and error.
                    dismissLoading()
                }
            })

    }

    override fun onBackBtnClick() {
        val intent = Intent()
        // The cast selects the Serializable overload of putExtra. The value may be null if the
        // extra was missing or could not be parsed.
        intent.putExtra("announcementInfo", informAnnouncementInfo as Serializable?)
        setResult(Activity.RESULT_OK, intent)
        super.onBackBtnClick()
    }

    override fun onBackPressed() {
        println("执行了。。。。。")
        val intent = Intent()
        // This matches onBackBtnClick() so both ways of leaving return the same result.
        intent.putExtra("announcementInfo", informAnnouncementInfo as Serializable?)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

}
