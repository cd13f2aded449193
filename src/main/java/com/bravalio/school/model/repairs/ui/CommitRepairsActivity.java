/*
 * Creates a new repair order. On start it loads the selectable classes and repair types into two
 * lists, and two option pickers store the chosen positions in index fields. Photos are added and
 * removed through String events on the EventBus; they are kept in the inherited upload list and
 * shown in a four-column grid. Commit checks the four required fields, shows loading and starts
 * the inherited upload. The upload result arrives in getImgUrlList, which joins the URLs and calls
 * sendBxData to post the order and close the page on success.
 */
package com.bravalio.school.model.repairs.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDUpLoadPicBaseActivity;
import com.bravalio.school.data.BaseAppServerUrl;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.databinding.ActivityCommitRepairsBinding;
import com.bravalio.school.model.clazz_album.bean.ImageInfo;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;
import com.bravalio.school.model.repairs.adapter.CommitRepairsAdapter;
import com.bravalio.school.model.repairs.bean.RepairCommitBean;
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
 * @功能:新建一个报修单
 */
public class CommitRepairsActivity extends XYDUpLoadPicBaseActivity<ActivityCommitRepairsBinding> implements View.OnClickListener{
    /**
     * Grid adapter for the chosen photos plus a trailing add tile; it is rebuilt from
     * upImgsToQiNiuList after every add or delete.
     */
    private CommitRepairsAdapter adapter;
    /**
     * Filled by requestTypeData; both the class picker and sendBxData index into it with
     * classSelectIndex.
     */
    private List<RepairCommitBean.ClassListBean> clazzList = new ArrayList<>();
    /**
     * Repair types from the same response; the picker shows each entry's type text, while
     * sendBxData sends the id of the entry at repairTypeSelectIndex.
     */
    private List<RepairCommitBean.RepairsBean> repairsList = new ArrayList<>();
    /**
     * Positions last confirmed in each picker. They start at 0, preselect the row when a picker
     * reopens, and are sent by sendBxData only after the matching text view has been filled.
     */
    private int classSelectIndex = 0,repairTypeSelectIndex = 0;

    @Override
    protected int getLayoutId() {
        // Registering here makes the deleteImg subscriber live before the page's views are set up;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        return R.layout.activity_commit_repairs;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        GridLayoutManager gridLayoutManager= new GridLayoutManager(me,4);
        // Any list the base class already holds is dropped, so the page always starts with no
        // selected photos.
        if(upImgsToQiNiuList!=null){
            upImgsToQiNiuList.clear();
            upImgsToQiNiuList = null;
        }
        upImgsToQiNiuList = new ArrayList<>();
        // 10dp converted to pixels is the spacing between cells; the adapter's span count of 4
        // must match the layout manager's four columns.
        adapter = new CommitRepairsAdapter(me,ViewUtils.dp2px(me,10));
        adapter.setSpanCount(4);
        bindingView.rvPics.addItemDecoration(adapter.getItemDecorationManager());
        gridLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
        bindingView.rvPics.setLayoutManager(gridLayoutManager);
        bindingView.rvPics.setAdapter(adapter);
        //初始化添加照片的按钮
        adapter.addLastImg(R.mipmap.repair_plus_icon);
    }

    @Override
    protected void initData() {
        initTopView("创建报修单");
        // The reporter name comes from the logged-in user and is display only; sendBxData does not
        // read it.
        bindingView.tvUser.setText(AppHelper.getInstance().getUserName());
        requestTypeData();
    }

    @Override
    protected void initListener() {
        bindingView.rlClassLayout.setOnClickListener(this);
        bindingView.rlTypeLayout.setOnClickListener(this);
        bindingView.tvCommit.setOnClickListener(this);
    }

    @Override
    protected void getImgUrlList(List<UpImageInfo> datas) {
        // Each URL is followed by a comma, so uploads "u1" and "u2" give "u1,u2," with the
        // trailing comma kept; with an empty list sendBxData is not called.
        String picUrls="";
        if(datas.size()>0){
            for(int i=0;i<datas.size();i++)
            {
                picUrls = picUrls+datas.get(i).getImg() + ",";
            }
            sendBxData(picUrls);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The commit branch validates in screen order and returns at the first empty field, so one
        // tap shows at most one message; tvClass and tvType are filled in this class only by the
        // picker callbacks.
        if (id == R.id.rl_class_layout) {
            //选择所属班级
            showClassPickerView();
        } else if (id == R.id.rl_type_layout) {
            //选择维修类型
            showTypePickerView();
        } else if (id == R.id.tv_commit) {
            //提交信息
            if(TextUtils.isEmpty(MyTools.getTextViewStr(bindingView.tvClass))){
                ToastUtil.INSTANCE.info("请选择所属班级",0);
                return;
            }
            if(TextUtils.isEmpty(MyTools.getEdittextStr(bindingView.etAddr))){
                ToastUtil.INSTANCE.info("请填写维修地点",0);
                return;
            }
            if(TextUtils.isEmpty(MyTools.getTextViewStr(bindingView.tvType))){
                ToastUtil.INSTANCE.info("请选择维修类型",0);
                return;
            }
            if(TextUtils.isEmpty(MyTools.getEdittextStr(bindingView.etDetails))){
                ToastUtil.INSTANCE.info("请填写详情描述",0);
                return;
            }
            // Loading stays up until sendBxData dismisses it once the upload hands back its URLs.
            showLoading();
            //开始上传选择的图片
            uploadCheckImageData();
        }
    }

    /**
     * @功能:请求报修类型和班级
     */
    private void requestTypeData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> paramMap = ParameterHelper.getUidAndSchIdMap();
        service.getObjData(BaseAppServerUrl.getRepairTypeAndClassUrl(),paramMap).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // A null body yields an empty string and the lists stay empty, so both pickers
                // later show their nothing-to-choose toast instead of opening.
                String result = response.body()!=null?response.body().getResult().toString():"";
                LogUtil.d(TAG,"requestTypeData_result = "+result);
                if(!TextUtils.isEmpty(result)){
                    RepairCommitBean repairCommitBean = JsonUtil.toBean(result,RepairCommitBean.class);
                    // Entries are appended rather than replaced; initData calls this once per
                    // page, so each class and type appears once.
                    clazzList.addAll(repairCommitBean.getClassList());
                    repairsList.addAll(repairCommitBean.getRepairs());
                    LogUtil.d(TAG,"解析的clazzList = "+clazzList);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // Failure only shows a toast, so the pickers stay empty for the rest of this
                // page's life.
                ToastUtil.INSTANCE.error("加载班级和维修类型失败，请检查网络",0);
            }
        });
    }

    /**
     * @功能:发送报修数据到服务器
     */
    private void sendBxData(String picurls) {
        // Dismissed first because onClick showed it before the upload; the server call below runs
        // with no indicator.
        dismissLoading();
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> paramMap = ParameterHelper.getUidAndSchIdMap();
        // Both indices default to 0, but the tvClass and tvType checks in onClick mean a picker
        // selection was confirmed before this runs.
        paramMap.put("classId",clazzList.get(classSelectIndex).getClassId());
        paramMap.put("addr", MyTools.getEdittextStr(bindingView.etAddr));
        paramMap.put("typeStr",repairsList.get(repairTypeSelectIndex).getId());
        paramMap.put("remark", MyTools.getEdittextStr(bindingView.etDetails));
        paramMap.put("images",picurls);
        service.getObjData(BaseAppServerUrl.getRepairCreatUrl(), paramMap).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // A missing body counts as code 1, so anything but an explicit 0 takes the error
                // path.
                int resultCode = response.body()!=null?response.body().getResultCode():1;
                if(resultCode==0){
                    ToastUtil.INSTANCE.success("创建报修单成功！",0);
                    finish();
                }else {
                    //报错
                    String result = response.body()!=null?response.body().getResult().toString():"";
                    // The error text comes from the result payload; when it does not parse into
                    // the bean, the fixed fallback text is shown.
                    RepairCreatResultBean repairCreatResultBean = JsonUtil.toBean(result,RepairCreatResultBean.class);
                    ToastUtil.INSTANCE.error(repairCreatResultBean!=null?repairCreatResultBean.getMessage():"创建报修单失败",0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                LogUtil.d(TAG,"onFailure:"+t.getMessage());
                ToastUtil.INSTANCE.error("提交失败，请检查网络",0);
            }
        });
    }

    /**
     * 弹出班级选择器
     */
    private void showClassPickerView() {// 弹出选择器
        // With no classes loaded the picker would have no rows, so a toast is shown instead.
        if(clazzList.isEmpty()){
            ToastUtil.INSTANCE.info("无可选择的班级",0);
            return;
        }
        // setSelectOptions(classSelectIndex) opens the picker on the last confirmed class;
        // options1 is the row index into clazzList, and the other two levels go unused because
        // only one list is set.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        bindingView.tvClass.setText(clazzList.get(options1).getClassName());
                        classSelectIndex = options1;
                    }
                }).setTitleText("所属班级").setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)).setContentTextSize(20)
                .setCancelColor(getResources().getColor(R.color.main_color)).setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color)).setSelectOptions(classSelectIndex)
                .build();
        pvOptions.setPicker(clazzList);// 添加数据源
        pvOptions.show();// 显示出来
    }

    /**
     * 弹出报修类型选择器
     */
    private void showTypePickerView() {// 弹出选择器
        // Same guard as the class picker, for an empty type list.
        if(repairsList.isEmpty()){
            ToastUtil.INSTANCE.info("无可选择的类型",0);
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        bindingView.tvType.setText(repairsList.get(options1).getType());
                        // This is the position sendBxData uses to choose the type id it sends.
                        repairTypeSelectIndex = options1;
                    }
                }).setTitleText("维修类型").setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)).setContentTextSize(20)
                .setCancelColor(getResources().getColor(R.color.main_color)).setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color)).setSelectOptions(repairTypeSelectIndex)
                .build();
        pvOptions.setPicker(repairsList);// 添加数据源
        pvOptions.show();// 显示出来
    }

    /**
     * Every String posted on the EventBus reaches this method: the literal "addPhoto" opens the
     * photo picker, and any other value is taken as the local path of a photo to remove.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void deleteImg(String imgPath){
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
                            // The upload name is "BX_Android_" followed by the school id, the
                            // current time in milliseconds and the photo's index in this pick.
                            String fileName = "BX_Android_"+AppHelper.getInstance().getSchId()+System.currentTimeMillis()+"_"+i+".png";
                            imageInfo.setCheckImgFileName(fileName);
                            upImgsToQiNiuList.add(imageInfo);
                        }
                        // The grid is cleared and refilled from the whole list, so its order and
                        // count always match upImgsToQiNiuList.
                        adapter.getDataListManager().clear();
                        adapter.addCheckImgs(upImgsToQiNiuList);
                    }

                    @Override
                    public void onCancel() {

                    }
                },new PermissionAlertInfo("需要摄像头和照片权限","拍摄或选择照片用于报修内容图片描述"));
            }else {
                ToastUtil.INSTANCE.warning("最多只能选择3张图片",0);
            }
        }else {//删除图片
            // The last entry whose local path equals imgPath is chosen; if none matches, index
            // stays 0 and the first photo is removed.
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
     * Subscribed for ImageInfo events; the empty body accepts such events and does nothing with
     * them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBigImae(ImageInfo imgPath){
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in getLayoutId, so the bus stops delivering
        // events to this finished page.
        cancell();
        EventBus.getDefault().unregister(this);
    }

}
