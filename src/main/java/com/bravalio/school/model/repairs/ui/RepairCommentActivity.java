/*
 * Submits the rating, comment and optional photos for one repair, which is identified by the
 * "repairsId" extra. The star bar sets ratingCount, and the remarks box updates a character
 * counter. Photos are added and removed through String events on the EventBus and shown in a
 * three-column grid. On commit, postDatas runs at once when there are no photos; otherwise the
 * inherited upload runs first, and getImgUrlList passes the joined URLs on to postDatas. postDatas
 * posts the data and closes the page on success.
 */
package com.bravalio.school.model.repairs.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.xl.ratingbar.MyRatingBar;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDUpLoadPicBaseActivity;
import com.bravalio.school.data.BaseAppServerUrl;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.databinding.ActivityRepairCommentBinding;
import com.bravalio.school.model.clazz_album.bean.ImageInfo;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;
import com.bravalio.school.model.repairs.adapter.CommitRepairsAdapter;
import com.bravalio.school.model.repairs.bean.RepairCreatResultBean;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.LogUtil;
import com.bravalio.school.util.MyTools;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewUtils;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @功能:报修评论页面
 */
public class RepairCommentActivity extends XYDUpLoadPicBaseActivity<ActivityRepairCommentBinding> implements View.OnClickListener, TextWatcher {
    private CommitRepairsAdapter adapter;
    /**
     * Stays empty when the page opens without extras; postDatas sends it as the id parameter.
     */
    private String repairsDutyId = "";
    /**
     * Star count used when the bar is never touched; postDatas sends it minus one.
     */
    private int ratingCount = 3;

    @Override
    protected int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.activity_repair_comment;
    }

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // A bundle without this key gives null, which replaces the empty default.
            repairsDutyId =  bundle.getString("repairsId");
        }
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Three columns here, against four on the create page; the adapter's span count must agree
        // with the layout manager.
        GridLayoutManager gridLayoutManager= new GridLayoutManager(me,3);
        if(upImgsToQiNiuList!=null){
            upImgsToQiNiuList.clear();
            upImgsToQiNiuList = null;
        }
        upImgsToQiNiuList = new ArrayList<>();
        adapter = new CommitRepairsAdapter(me,ViewUtils.dp2px(me,10));
        adapter.setSpanCount(3);
        bindingView.rvImgs.addItemDecoration(adapter.getItemDecorationManager());
        gridLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
        bindingView.rvImgs.setLayoutManager(gridLayoutManager);
        bindingView.rvImgs.setAdapter(adapter);
        //初始化添加照片的按钮
        adapter.addLastImg(R.mipmap.repair_plus_icon);
    }

    @Override
    protected void initData() {
        initTopView("已完成");
    }

    @Override
    protected void initListener() {
        bindingView.tvCommit.setOnClickListener(this);
        bindingView.etRemarks.addTextChangedListener(this);
        bindingView.ratingBar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(MyRatingBar myRatingBar, float RatingCount) {
                // The float rating is truncated, so 3.5 becomes 3.
                ratingCount = (int)RatingCount;
                LogUtil.d(TAG,"星星数 = "+ratingCount);
            }
        });
    }

    @Override
    protected void getImgUrlList(List<UpImageInfo> datas) {
        //七牛回调的结果
        StringBuilder picUrls = new StringBuilder();
        // Example: URLs "a" and "b" build "a,b," and the trailing comma is then dropped, giving
        // "a,b".
        for(int i=0;i<datas.size();i++)
        {
            picUrls.append(datas.get(i).getImg());
            picUrls.append(",");
        }
        //去掉最后一个","
        picUrls.deleteCharAt(picUrls.length()-1);
        postDatas(picUrls.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows the length of the string MyTools.getEdittextStr returns, so 12
        // characters display "12".
        bindingView.tvEtNum.setText(MyTools.getEdittextStr(bindingView.etRemarks).length()+"");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancell();
        // Unregistering pairs with the register call in getLayoutId.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void operateImg(String imgPath){
        // Every String on the bus lands here: "addPhoto" opens the picker, and any other value is
        // taken as a local path to remove.
        if(TextUtils.equals(imgPath,"addPhoto")){
            //添加图片，最多3张
            int canSelectNum = 3-upImgsToQiNiuList.size();
            if(canSelectNum>0){
                requestPermission(canSelectNum, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        //处理返回的数据
                        for(int i=0;i< result.size();i++){
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setCheckLocalImg(result.get(i).getRealPath());
                            // The "BXPL_Android_" prefix keeps these names apart from the
                            // "BX_Android_" repair photos; the index keeps apart the photos of one
                            // pick.
                            String fileName = "BXPL_Android_"+AppHelper.getInstance().getSchId()+System.currentTimeMillis()+"_"+i+".png";
                            imageInfo.setCheckImgFileName(fileName);
                            upImgsToQiNiuList.add(imageInfo);
                        }
                        // The grid is rebuilt from the full list, so it always matches
                        // upImgsToQiNiuList.
                        adapter.getDataListManager().clear();
                        adapter.addCheckImgs(upImgsToQiNiuList);
                    }

                    @Override
                    public void onCancel() {

                    }
                },new PermissionAlertInfo("需要摄像头和照片权限","拍摄或选择照片用于图片评价"));
            }else {
                ToastUtil.INSTANCE.info("最多只能选择3张图片",0);
            }
        }else {//删除图片
            // The last matching path is chosen; with no match, index stays 0 and the first photo
            // is removed.
            int index=0;
            for(int i=0;i<upImgsToQiNiuList.size();i++){
                if(TextUtils.equals(imgPath,upImgsToQiNiuList.get(i).getCheckLocalImg())){
                    index = i;
                }
            }
            upImgsToQiNiuList.remove(index);
            adapter.getDataListManager().clear();
            adapter.addCheckImgs(upImgsToQiNiuList);
        }
    }

    /**
     * The empty body accepts ImageInfo events and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBigImae(ImageInfo imgPath){
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_commit) {
            // With no photos nothing is uploaded and no loading is shown; postDatas gets an empty
            // string and leaves images out.
            if(upImgsToQiNiuList.size()==0){
                postDatas("");
            }else {
                //有本地图片，先上传到七牛
                showLoading();
                uploadCheckImageData();
            }
        }
    }

    /**
     * @功能:post上传数据
     */
    private void postDatas(String picUrls) {
        // Ends the loading shown before an upload; on the no-photo path it runs with no matching
        // showLoading.
        dismissLoading();
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> paramMap = ParameterHelper.getUidAndSchIdMap();
        // The value sent is one below the star count, so 3 stars sends 2 and 1 star sends 0.
        paramMap.put("state",(ratingCount-1));
        paramMap.put("content", MyTools.getEdittextStr(bindingView.etRemarks));
        paramMap.put("id",repairsDutyId);
        // images is sent only when there are uploaded URLs.
        if(!TextUtils.isEmpty(picUrls)){
            paramMap.put("images",picUrls);
        }
        // nmState is 1 when the anonymous box is checked and 0 otherwise.
        if(bindingView.cbAnonymous.isChecked()){
            //匿名
            paramMap.put("nmState",1);
        }else {
            paramMap.put("nmState",0);
        }
        service.getObjData(BaseAppServerUrl.getRepairCommentUrl(), paramMap).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // A missing body counts as code 1, which takes the error path.
                int resultCode = response.body()!=null?response.body().getResultCode():1;
                String result = response.body()!=null?response.body().getResult().toString():"";
                LogUtil.d(TAG,"onResponse_result = "+result+"；resultCode = "+resultCode);
                // The result is parsed on both paths, and on success the toast shows the server's
                // message rather than fixed text.
                RepairCreatResultBean repairCreatResultBean = JsonUtil.toBean(result,RepairCreatResultBean.class);
                if(resultCode==0){
                    //成功
                    ToastUtil.INSTANCE.success(repairCreatResultBean.getMessage(),0);
                    finish();
                }else {
                    //错误
                    ToastUtil.INSTANCE.error(repairCreatResultBean!=null?repairCreatResultBean.getMessage():"提交失败",0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                ToastUtil.INSTANCE.error("提交失败，请检查网络后重试",0);
            }
        });

    }

}
