/*
 * Shows a teacher's class records for one term as a grid of album and photo tiles under section
 * headers, and lets the user add photos to an album and then share them. On start it loads the
 * term list, picks the last term and loads that term's sections; the term picker reloads the grid
 * for another term. Adding photos starts with the "addPhotosForHome" event and runs through the
 * permission and picker step, the base class upload, getImgUrlList, addPic and getShareUrl.
 * getShareUrl posts the refresh event, which reloads the grid. ctId, albumId, mList and mTermList
 * are written by these asynchronous callbacks and read later by the click handlers and by the next
 * requests.
 */
package com.bravalio.school.model.clazz_album.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.JsonArray
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.bravalio.school.R
import com.bravalio.school.base.XYDUpLoadPicBaseActivity
import com.bravalio.school.bean.HandBookHomeSection
import com.bravalio.school.bean.TermChoose
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.data.RetrofitHelper
import com.bravalio.school.data.RetrofitUtils
import com.bravalio.school.data.service.CommonService
import com.bravalio.school.data.url.HandBookServerUrl
import com.bravalio.school.databinding.ActivityHandBookHomeBinding
import com.bravalio.school.model.clazz_album.ChooseAlbumOrPhotoPopup
import com.bravalio.school.model.clazz_album.ShareImageDialogPopup
import com.bravalio.school.model.clazz_album.adapter.MultipleItemQuickAdapter
import com.bravalio.school.model.clazz_album.bean.ImageInfo
import com.bravalio.school.model.clazz_album.bean.MultipleItem
import com.bravalio.school.model.clazz_album.bean.UpImageInfo
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ObjectHelper
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewTipModule
import com.zyq.easypermission.bean.PermissionAlertInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles clicks only for the term chooser row; all other taps go through the adapter listeners
 * set up in initAdapter.
 */
class ActionClazzAlbumActivity : XYDUpLoadPicBaseActivity<ActivityHandBookHomeBinding>(), View.OnClickListener {

    private var mAdapter: MultipleItemQuickAdapter? = null
    private var chooseAlbumOrPhotoPopup: ChooseAlbumOrPhotoPopup? = null
    /**
     * Position in mTermList of the term on screen, used to preselect the picker; it is set
     * together with ctId.
     */
    private var selectIndex: Int = 0
    /**
     * Id of the term on screen. It stays empty until queryTerm succeeds, and every photo list,
     * refresh and add request uses it.
     */
    private var ctId: String = ""
    /**
     * Id of the album tapped most recently, which addPic sends as the target; it is null until a
     * tile is tapped.
     */
    private var albumId: String? = null
    private var clazzName: String? = ""
    /**
     * Backing list for the grid. The adapter receives copies, so the click handlers index this
     * list, and it must only change just before setNewData.
     */
    private var mList: MutableList<MultipleItem> = mutableListOf()
    private var mTermList = mutableListOf<TermChoose>()
    /**
     * Created in initData. The !! uses in the picker and in onRefresh depend on initData having
     * run first.
     */
    private var mViewTipModule: ViewTipModule? = null

    override fun getLayoutId(): Int {
        //注册EventBus
        EventBus.getDefault().register(this)
        return R.layout.activity_hand_book_home
    }

    override fun initGetBundle() {
        super.initGetBundle()
        val bundle = intent.extras
        if (null != bundle) {
            bundle.apply {
                clazzName = getString("className")
            }
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        mAdapter = MultipleItemQuickAdapter(this, mList)
        bindingView.rv.setHasFixedSize(true)
        bindingView.rv.layoutManager = GridLayoutManager(this,3)
        // The grid has 3 columns. An item whose spanSize is 3 fills a row and one of 1 takes a
        // third, so three photo tiles share a row under a full-width header.
        mAdapter?.setSpanSizeLookup { gridLayoutManager, i -> mList[i].spanSize }
        bindingView.rv.adapter = mAdapter
        // itemType 2 is the placeholder for a section with no pictures, and its id becomes the
        // albumId for the add popup. itemType 3 opens an album page or a single-photo viewer,
        // depending on type.
        mAdapter?.setOnItemClickListener { adapter, view, i ->
            if (mList[i].itemType == 2) {
                albumId = mList[i].id
                ChooseAlbumOrPhotoPopup(me, albumId, ctId).showPopupWindow()
            }
            if (mList[i].itemType == 3) {
                if (mList[i].type == "album") {
                    val bundle = Bundle()
                    bundle.putString("albumId", mList[i].id)
                    bundle.putString("albumTitle", mList[i].name)
                    bundle.putString("ctId", ctId)
                    bundle.putString("albumCover", mList[i].img)
                    ActivityUtil.goForward(me, AlbumInfoActivity::class.java, bundle, false)
                }
                if (mList[i].type == "pic") {
                    val bundle = Bundle()
                    val picList = mutableListOf<UpImageInfo>()
                    val upImageInfo = UpImageInfo()
                    upImageInfo.name = mList[i].name
                    upImageInfo.img = mList[i].img
                    upImageInfo.id = mList[i].id
                    picList.add(upImageInfo)
                    // The viewer gets a one-element list with position 0 and mode "single", so it
                    // shows only the tapped picture.
                    bundle.putSerializable("photoList", picList as Serializable)
                    bundle.putInt("photoPosition",0)
                    bundle.putString("photoType","single")
                    ActivityUtil.goForward(me, PhotoViewActivity::class.java, bundle, false)
                }
            }
        }

        // Any child view click in a row also makes that row the target album and opens the same
        // popup, and the popup is kept in a field.
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            albumId = mList[position].id
            chooseAlbumOrPhotoPopup = ChooseAlbumOrPhotoPopup(me, albumId, ctId)
            chooseAlbumOrPhotoPopup!!.showPopupWindow()
        }
    }

    override fun initData() {
        initTopView("班级记录")
        // Stays disabled until photoList succeeds, so the picker cannot open before mTermList has
        // been filled.
        bindingView.rlChooseMore.isEnabled = false
        bindingView.tvClassName.text = clazzName
        // Starts the chain: the term list first, then the photo list for the chosen term.
        queryTerm()
        // The retry action reloads whichever term ctId holds at that moment, or the terms
        // before any have loaded.
        mViewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.rv, {
            if (mTermList.isEmpty()) queryTerm() else photoList(ctId)
        })
    }

    override fun initListener() {
        bindingView.rlChooseMore.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_choose_more -> {
                showPickerView()
            }
        }
    }

    /**
     * Called by the upload base class with the uploaded images. It forwards them to the private
     * list overload of addPic, which registers them with the album.
     */
    override fun getImgUrlList(upImageList: List<UpImageInfo>) {
        addPic(upImageList)
    }

    /**
     * 选择器
     */
    private fun showPickerView() {
        // The callback gets the row index picked in mTermList. It updates the labels, ctId and
        // selectIndex, shows the loading state and reloads that term.
        val options: OptionsPickerView<TermChoose> = OptionsPickerBuilder(
            this
        ) { options1: Int, _: Int, _: Int, _: View? ->
            bindingView.tvGradeName.text = mTermList[options1].termName
            // For example, startYear 2023 and endYear 2024 give "(2023-2024)学年".
            bindingView.tvYear.text = "(" + mTermList[options1].startYear + "-" + mTermList[options1].endYear + ")学年"
            ctId = mTermList[options1].id
            selectIndex = options1
            mViewTipModule!!.showLodingState()
            photoList(ctId)

        }.setTitleText("学期选择")
            .setDividerColor(resources.getColor(R.color.main_color))
            .setTextColorCenter(resources.getColor(R.color.main_color))
            .setCancelColor(resources.getColor(R.color.main_color))
            .setSubmitColor(resources.getColor(R.color.main_color))
            .setTitleColor(resources.getColor(R.color.main_color))
            .setContentTextSize(20)
            .setSelectOptions(selectIndex)
            .build()
        // The picker receives a snapshot, so a later reassignment of mTermList does not change the
        // open picker's rows.
        options.setPicker(mTermList.toList())
        options.show()
    }

    /**
     * 学期
     */
    private fun queryTerm() {
        val commonService =
            RetrofitHelper.getSchoolInstance().create(CommonService::class.java)
        // The uid parameter map, with userType fixed to "teacher", selects which terms the server
        // returns.
        val map = ParameterHelper.getUidMap()
        map["userType"] = "teacher"
        commonService.getArrayData(HandBookServerUrl.getQueryTerm(), map!!)
            .enqueue(object : Callback<ResponseBody<JsonArray>> {
                override fun onResponse(
                    call: Call<ResponseBody<JsonArray>>,
                    response: Response<ResponseBody<JsonArray>>
                ) {
                    try {
                        // Replaces the list object instead of filling it, which is why the picker
                        // gets a fresh snapshot each time it opens.
                        mTermList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<TermChoose>::class.java)
                        // The last term is the default. With three terms, index 2 fills the
                        // labels, ctId and selectIndex.
                        if (mTermList.size > 0) {
                            bindingView.tvGradeName.text = mTermList[mTermList.size - 1].termName
                            bindingView.tvYear.text =
                                "(" + mTermList[mTermList.size - 1].startYear + "-" + mTermList[mTermList.size - 1].endYear + ")学年"
                            ctId = mTermList[mTermList.size - 1].id
                            // A last term without an id sends the user to ChooseTermActivity
                            // instead of requesting a photo list.
                            if (ObjectHelper.isEmpty(ctId)) {
                                ActivityUtil.goForward(me, ChooseTermActivity::class.java, null, true)
                            } else {
                                selectIndex = mTermList.size - 1
                                photoList(ctId)
                            }
                        } else {
                            // With no terms, no photo list is requested. mTermList stays empty, so
                            // the retry action queries the terms again.
                            ToastUtil.warning("您暂未开启该权限!")
                        }
                    } catch (e: Exception) {
                        // Parse errors only show a toast here; the tip module's state is left as
                        // it was.
                        ToastUtil.error("出现异常，请稍后再试！")
                    }
                }

                override fun onFailure(call: Call<ResponseBody<JsonArray>>, t: Throwable) {
                    ToastUtil.error("出现异常，请稍后再试！")
                    mViewTipModule?.showFailState()
                }
            })
    }

    /**
     * 照片列表显示
     */
    private fun photoList(id: String) {
        val commonService =
            RetrofitHelper.getSchoolInstance().create(CommonService::class.java)
        val map = ParameterHelper.getUidMap()
        // The current term id selects the sections to return.
        map["id"] = id
        commonService.getArrayData(HandBookServerUrl.getPhotoList(), map!!)
            .enqueue(object : Callback<ResponseBody<JsonArray>> {
                override fun onResponse(
                    call: Call<ResponseBody<JsonArray>>,
                    response: Response<ResponseBody<JsonArray>>
                ) {
                    try {
                        val handBookList =
                            JsonUtil.jsonToListJudgeNotEmpty(response, Array<HandBookHomeSection>::class.java)
                        // Cleared before rebuilding, so a reload or refresh replaces the grid
                        // instead of adding to it.
                        mList.clear()
                        // Example: section A with two pictures and section B with none give header
                        // A, two tiles, header B and one placeholder, five items in all.
                        for (i in handBookList.indices) {
                            mList.add(
                                MultipleItem(
                                    1, 3,
                                    handBookList[i].icon, handBookList[i].name,
                                    handBookList[i].id, "ExpandHead"
                                )
                            )
                            // Entries in picList whose type is neither "album" nor "pic" are
                            // skipped and add no tile.
                            if (handBookList[i].picList.size > 0) {
                                for (k in handBookList[i].picList.indices) {
                                    if (handBookList[i].picList[k].type == "album") {
                                        mList.add(
                                            MultipleItem(
                                                3, 1,
                                                handBookList[i].picList[k].img,
                                                "" + handBookList[i].picList[k].name,
                                                handBookList[i].picList[k].id, "album"
                                            )
                                        )
                                    }
                                    if (handBookList[i].picList[k].type == "pic") {
                                        mList.add(
                                            MultipleItem(
                                                3, 1,
                                                handBookList[i].picList[k].img,
                                                "" + handBookList[i].picList[k].name,
                                                handBookList[i].picList[k].id, "pic"
                                            )
                                        )
                                    }
                                }
                            } else {
                                mList.add(
                                    MultipleItem(
                                        2, 3,
                                        handBookList[i].id
                                    )
                                )

                            }
                        }
                        // Passes a copy, so the adapter and mList hold the same order but separate
                        // lists.
                        mAdapter?.setNewData(mList.toList())
                        bindingView.rlChooseMore.isEnabled = true
                        mViewTipModule?.showSuccessState()
                    } catch (e: Exception) {
                        ToastUtil.error("出现异常，请稍后再试！")
                    }
                }

                override fun onFailure(call: Call<ResponseBody<JsonArray>>, t: Throwable) {
                    ToastUtil.error(t.message)
                    mViewTipModule?.showFailState()
                }
            })
    }

    /**
     * 添加图片
     */
    private fun addPic(imageList: List<UpImageInfo>) {
        val commonService =
            RetrofitHelper.getSchoolInstance().create(CommonService::class.java)
        // A plain map, not the uid map. It sends the target album, the current term and the
        // uploaded image list.
        val map = hashMapOf<String, Any?>()
        map["id"] = albumId
        map["ctId"] = ctId
        map["picList"] = imageList
        commonService.getArrayData(HandBookServerUrl.addPhotos(), map!!)
            .enqueue(object : Callback<ResponseBody<JsonArray>> {
                override fun onResponse(
                    call: Call<ResponseBody<JsonArray>>,
                    response: Response<ResponseBody<JsonArray>>
                ) {
                    // This call counts resultCode 0 as success; the body is read as the list of
                    // new image ids for the share request.
                    if(response.body()?.resultCode == 0){
                        val imageIds = JsonUtil.jsonToListJudgeNotEmpty(response, Array<String>::class.java)
                        getShareUrl(imageIds)
                    }else{
                        // Closes the loading dialog opened before the upload, on both the failure
                        // paths here.
                        dismissLoading()
                        ToastUtil.fail("图片上传失败,请重新上传!")
                    }
                }

                override fun onFailure(call: Call<ResponseBody<JsonArray>>, t: Throwable) {
                    dismissLoading()
                    ToastUtil.fail("图片上传失败,请重新上传!")
                }
            })
    }

    /**
     * 获取分享地址
     */
    private fun getShareUrl(imageIds: List<String>) {
        val stringBuilder = StringBuilder()
        // Joins the ids with a trailing comma; for example, ids a and b become "a,b,".
        for (i in imageIds.indices) {
            stringBuilder.append(imageIds[i].toString()+",")
        }
        val hashMap = HashMap<String, Any>()
        hashMap["userId"] = AppHelper.getInstance().userId
        // The StringBuilder object itself is put in the map as the imgIds value.
        hashMap["imgIds"] = stringBuilder
        val getShareUrl = RetrofitUtils.createAppServer(CommonService::class.java)
            .getString(HandBookServerUrl.addPhotoShare(), hashMap)
        val observer: Observer<ResponseBody<String>> = object : Observer<ResponseBody<String>> {
            override fun onSubscribe(d: Disposable) {
                // Hands the subscription to the base class, so it can be disposed together with
                // the activity's other requests.
                addDisposable(d)
            }

            override fun onNext(response: ResponseBody<String>) {
                dismissLoading()
                // This also reaches onRefresh in this activity, which reloads the current term's
                // list so the new photos appear, whatever the share answers.
                EventBus.getDefault().post("refreshHandBookHomeActivity")
                // Here resultCode 1 means the share address is in result. The popup gets it
                // together with the number of uploaded images.
                if (response.resultCode == 1) {
                    ToastUtil.success("图片上传成功!")
                    ShareImageDialogPopup(me, response.result, imageIds.size).showPopupWindow()
                }else{
                    ToastUtil.error("获取分享地址失败!")
                }
            }

            override fun onError(e: Throwable) {
                dismissLoading()
                // A failed share request still refreshes the grid, because the photos were already
                // added.
                EventBus.getDefault().post("refreshHandBookHomeActivity")
                ToastUtil.error("获取分享地址失败!")
            }

            override fun onComplete() {
            }
        }
        // The request runs on the io scheduler, and the observer runs on the main thread, where it
        // touches views.
        getShareUrl.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls the base class cleanup before unregistering from EventBus.
        cancell()
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收刷新广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(message: String) {
        // Every String event reaches both subscriber methods, so each one acts only on its own
        // message text.
        if (message.equals("refreshHandBookHomeActivity")) {
            mViewTipModule!!.showLodingState()
            photoList(ctId)
        }
    }

    /**
     * 添加照片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addPic(message: String) {
        // This overload takes a String and is called by EventBus. Kotlin picks the private addPic
        // by its List argument.
        if (message.equals("addPhotosForHome")) {
            requestPermission(9, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // A new list for each batch, so images from an earlier upload are not sent
                    // again.
                    upImgsToQiNiuList = ArrayList()
                    for (i in result.indices) {
                        val imageInfo = ImageInfo()
                        imageInfo.setCheckLocalImg(result[i].getRealPath())
                        // The index keeps the names of photos picked together apart.
                        imageInfo.setCheckImgFileName(
                            "CZJL_" + AppHelper.getInstance().getSchId() + System.currentTimeMillis() + "_" + i + ".png"
                        )
                        upImgsToQiNiuList.add(imageInfo)
                    }
                    // The loading dialog stays open until the addPic or getShareUrl callbacks
                    // close it.
                    showLoading()
                    // The base class uploads upImgsToQiNiuList and reports the result through
                    // getImgUrlList.
                    uploadCheckImageData()
                }

                // Nothing has been shown or changed before the picker returns, so cancelling needs
                // no cleanup.
                override fun onCancel() {

                }
            }, PermissionAlertInfo("需要摄像头和照片权限", "拍摄或选择照片用于班级相册展示"))

        }
    }
}
