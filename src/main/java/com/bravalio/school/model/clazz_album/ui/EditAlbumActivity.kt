/*
 * Edits an existing class album's name, description and cover, or deletes the album. initGetBundle
 * reads the album's values from the intent extras and initData shows them. onClick drives the
 * rest. Saving either sends the current cover URL straight to updateAlbum, or first uploads a
 * newly picked cover so that getImgUrlList receives the uploaded URL. Deletion goes through a
 * confirmation popup that answers with a "deleteAlbum" EventBus string, which onRefresh turns into
 * a delAlbum call. Both requests post EventBus strings on success so other screens refresh or
 * close, and then finish this screen.
 */
package com.bravalio.school.model.clazz_album.ui

import android.view.View
import coil.load
import com.google.gson.JsonObject
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.bravalio.school.R
import com.bravalio.school.base.XYDUpLoadPicBaseActivity
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.data.RetrofitHelper
import com.bravalio.school.data.service.CommonService
import com.bravalio.school.data.url.HandBookServerUrl
import com.bravalio.school.databinding.ActivityEditAlbumBinding
import com.bravalio.school.model.clazz_album.IsDelAlbumDialogPopup
import com.bravalio.school.model.clazz_album.bean.ImageInfo
import com.bravalio.school.model.clazz_album.bean.UpImageInfo
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ObjectHelper
import com.bravalio.school.util.ToastUtil
import com.zyq.easypermission.bean.PermissionAlertInfo
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 编辑班级电子相册界面
 */
class EditAlbumActivity : XYDUpLoadPicBaseActivity<ActivityEditAlbumBinding>(), View.OnClickListener {

    private var ctId: String? = null
    private var albumId: String? = null
    private var albumName: String? = null
    /**
     * The description is not filled from the extras. It is overwritten from the description field
     * on every save, so the request carries only what the user typed.
     */
    private var description = ""//相册简介
    private var coverImg: String? = null

    override fun getLayoutId(): Int {
        // Registration happens when the base class asks for the layout. onDestroy unregisters, and
        // the two calls must stay paired.
        EventBus.getDefault().register(this)
        return R.layout.activity_edit_album
    }

    override fun initGetBundle() {
        super.initGetBundle()
        // With no extras, every field stays null, so initData shows an empty name and loads a null
        // cover.
        val bundle = intent.extras ?: return
        ctId = bundle.getString("ctId")
        albumId = bundle.getString("albumId")
        albumName = bundle.getString("albumTitle")
        coverImg = bundle.getString("albumCover")
    }

    override fun initData() {
        (bindingView as ActivityEditAlbumBinding).apply {
            edAlbumName.setText(albumName)
            ivCover.load(coverImg)
        }
    }

    override fun initListener() {
        (bindingView as ActivityEditAlbumBinding).apply {
            tvCancel.setOnClickListener(this@EditAlbumActivity)
            tvSave.setOnClickListener(this@EditAlbumActivity)
            btnDelete.setOnClickListener(this@EditAlbumActivity)
            rlCover.setOnClickListener(this@EditAlbumActivity)
        }
    }

    /**
     * 获取到图片七牛的地址后调用
     * @param upImageList MutableList<UpImageInfo> 上传到七牛后返回的地址存入此集合
     */
    override fun getImgUrlList(upImageList: MutableList<UpImageInfo>) {
        // Only the first returned entry becomes the album cover.
        updateAlbum(upImageList[0].img)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> { //取消
                finish()
            }
            R.id.tv_save -> { //保存
                // Trimming every character up to ' ' strips spaces and control characters at both
                // ends. For example, "  Trip\n" becomes "Trip", and a name of only spaces becomes
                // empty and is rejected below.
                albumName = (bindingView as ActivityEditAlbumBinding).edAlbumName.text.toString().trim { it <= ' ' }
                description = (bindingView as ActivityEditAlbumBinding).edAlbumDescription.text.toString().trim { it <= ' ' }
                if (ObjectHelper.isEmpty(albumName)) {
                    ToastUtil.warning("相册名称不能为空!")
                    return
                }
                showLoading()
                // An empty upload list means no new cover was picked, so the existing cover URL is
                // reused without uploading. Loading is shown before either path and is dismissed
                // only in the request callbacks.
                if (ObjectHelper.isEmpty(upImgsToQiNiuList)) {
                    updateAlbum(coverImg)
                } else {
                    uploadCheckImageData()
                }
            }
            R.id.btn_delete -> { //删除
                // The popup's confirmation comes back as the "deleteAlbum" event handled in
                // onRefresh.
                IsDelAlbumDialogPopup(me).showPopupWindow()
            }

            R.id.rl_cover -> {//选择封面
                requestPermission(1, object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // A fresh list replaces any earlier pick, so choosing a cover twice keeps
                        // only the latest selection. Each entry stores the local path for the
                        // preview and a generated upload name built as prefix + school id +
                        // current milliseconds + ".png". For example, school id "12" at 345 ms
                        // gives "CZJL_Android_12345.png".
                        upImgsToQiNiuList = ArrayList()
                        for (i in result.indices) {
                            val imageInfo = ImageInfo()
                            imageInfo.checkLocalImg = result[i].realPath
                            imageInfo.checkImgFileName =
                                "CZJL_Android_" + AppHelper.getInstance().schId + System.currentTimeMillis() + ".png"
                            upImgsToQiNiuList.add(imageInfo)
                        }
                        (bindingView as ActivityEditAlbumBinding).ivCover.load(upImgsToQiNiuList[0].checkLocalImg)
                    }
                    // Cancelling the picker leaves the earlier selection and preview unchanged.
                    override fun onCancel() {

                    }
                },
                PermissionAlertInfo("需要摄像头和照片权限", "拍摄或选择照片用于班级相册封面修改"))
            }

        }
    }

    /**
     * 修改班级相册
     * @param imgUrl String? 班级相册封面
     */
    private fun updateAlbum(imgUrl: String?) {
        val service = RetrofitHelper.getSchoolInstance().create(CommonService::class.java)
        // imgUrl is either the uploaded URL or the original cover. The name and description are
        // the trimmed values captured on the save click.
        val map = hashMapOf<String, Any?>(
            "id" to albumId,
            "img" to imgUrl,
            "name" to albumName,
            "description" to description,
        )
        val file = service.getObjData(HandBookServerUrl.updateAlbum(), map)
        file.enqueue(object : Callback<ResponseBody<JsonObject>> {
            override fun onResponse(
                call: Call<ResponseBody<JsonObject>>,
                response: Response<ResponseBody<JsonObject>>
            ) {
                try {
                    // A missing body makes !! throw, and the catch below turns that into an error
                    // toast. Every outcome therefore dismisses the loading indicator. Only
                    // resultCode 0 counts as success.
                    val body = response.body()!!
                    when (body.resultCode) {
                        0 -> { //修改班级相册成功
                            dismissLoading()
                            ToastUtil.success("修改相册成功!")
                            //发送刷新相册信息页面的消息
                            EventBus.getDefault().post("refreshAlbumInfoActivity")
                            //发送刷新学生成长手册首页的消息
                            EventBus.getDefault().post("refreshHandBookHomeActivity")
                            // The screen finishes after the refresh messages are posted, so the
                            // album info screen and the handbook home reload the edited data.
                            finish()
                        }
                        else -> {
                            dismissLoading()
                            ToastUtil.error("修改相册失败，请稍后再试!")
                        }
                    }
                } catch (e: Exception) {
                    dismissLoading()
                    ToastUtil.error(e.message)
                }
            }

            // Network or conversion errors land here, and the throwable's message is shown.
            override fun onFailure(call: Call<ResponseBody<JsonObject>>, t: Throwable) {
                dismissLoading()
                ToastUtil.error(t.message)
            }
        })
    }

    /**
     * 删除班级相册
     * @param id String? 相册Id
     */
    private fun delAlbum(id: String?) {
        val service = RetrofitHelper.getSchoolInstance().create(CommonService::class.java)
        // Only the album id is sent. It comes from onRefresh, which passes the id read from the
        // extras.
        val map = hashMapOf<String, Any?>(
            "id" to id
        )
        val file = service.getObjData(HandBookServerUrl.delAlbum(), map)
        file.enqueue(object : Callback<ResponseBody<JsonObject>> {
            override fun onResponse(
                call: Call<ResponseBody<JsonObject>>,
                response: Response<ResponseBody<JsonObject>>
            ) {
                try {
                    val body = response.body()!!
                    when (body.resultCode) {
                        0 -> { //删除班级相册成功
                            dismissLoading()
                            ToastUtil.success("相册删除成功!")
                            //发送关闭相册信息页面的消息
                            EventBus.getDefault().post("closeAlbumInfoActivity")
                            //发送刷新学生成长手册首页的消息
                            EventBus.getDefault().post("refreshHandBookHomeActivity")
                            // The album info screen is told to close rather than refresh, because
                            // the album it showed no longer exists.
                            finish()
                        }
                        else -> {
                            dismissLoading()
                            ToastUtil.error("相册删除失败，请稍后再试!")
                        }
                    }
                } catch (e: Exception) {
                    dismissLoading()
                    ToastUtil.error(e.message)
                }
            }

            // The failure path matches the update request: dismiss loading and show the
            // throwable's message.
            override fun onFailure(call: Call<ResponseBody<JsonObject>>, t: Throwable) {
                dismissLoading()
                ToastUtil.error(t.message)
            }
        })
    }

    //接收EventBus传过来的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(message: String) {
        // Only "deleteAlbum" is acted on. Other strings on the bus, including the refresh messages
        // this screen posts itself, fall through and are ignored.
        when(message) {
            "deleteAlbum" -> { //删除相册确认
                delAlbum(albumId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancell()
        // This unregisters the subscription made in getLayoutId, so this screen no longer receives
        // bus messages after it is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
