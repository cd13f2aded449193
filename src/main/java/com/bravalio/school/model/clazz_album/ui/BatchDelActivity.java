/*
 * Lets the user mark several album photos and delete them all with one request. initGetBundle
 * takes the photo list from the "photoList" extra, and initAdapter shows it in a three-column grid
 * where tapping a cell's child view flips that item's isDel flag. The delete button gathers the
 * ids of every marked item into one comma-joined string and hands it to deletePhoto. On a zero
 * result code, deletePhoto posts a refresh event for the album screen and closes this one.
 */
package com.bravalio.school.model.clazz_album.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HandBookServerUrl;
import com.bravalio.school.databinding.ActivityBatchDelBinding;
import com.bravalio.school.model.clazz_album.adapter.AlbumInfoEditAdapter;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BatchDelActivity extends XYDBaseActivity<ActivityBatchDelBinding> implements View.OnClickListener {


    private AlbumInfoEditAdapter mAdapter;
    /**
     * Shared by the grid adapter and the delete handler, so the toggles made in the grid are
     * exactly what the delete button reads; it stays null if the intent carries no extras.
     */
    private List<UpImageInfo> mList;

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mList = (List<UpImageInfo>)bundle.getSerializable("photoList");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        bindingView.headerBackBtn.setOnClickListener(this);
        bindingView.tvDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.header_back_btn:
                finish();
                break;
            case R.id.tv_del:
                // Marked items are collected in list order, so the request names the ids in the
                // order the photos appear in the grid.
                List<String> idList = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    if(mList.get(i).isDel()) {
                        idList.add(mList.get(i).getId());
                    }
                }
                // Each id is followed by a comma, so ids a and b give "a,b,"; with nothing marked
                // the string stays empty, which is the case the check below turns into a warning
                // toast.
                StringBuilder delIds = new StringBuilder();
                for (int i = 0; i < idList.size(); i++) {
                    delIds.append(idList.get(i) + ",");
                }

                if (ObjectHelper.isEmpty(delIds.toString()))
                    ToastUtil.INSTANCE.warning("您还未选择要删除的图片!", 0);
                else
                   deletePhoto(delIds.toString());
                break;
        }
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // The adapter gets the same list object, so isDel changes made in the click listener show
        // once notifyItemChanged redraws the cell.
        mAdapter = new AlbumInfoEditAdapter(R.layout.rv_item_activity_albun_info_edit,mList);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new GridLayoutManager(this,3));
        bindingView.rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, which holds because the adapter was built on
                // this same list.
                UpImageInfo data = mList.get(position);
                data.setDel(!data.isDel());
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    private void deletePhoto(String ids){
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", ids);
        // All ids travel in one "id" parameter; the response carries a result code and a message
        // that is shown to the user either way.
        commonService.getObjData(HandBookServerUrl.deletePhoto(), map).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                try {
                    // Reading body() inside the try means a missing body, which Retrofit gives for
                    // an unsuccessful HTTP status, ends in the catch and an error toast instead of
                    // a crash.
                    if(response.body().getResultCode() == 0){
                        dismissLoading();
                        ToastUtil.INSTANCE.success(response.body().getMessage(), 0);
                        // Posted on the default EventBus before finish, so any subscriber for this
                        // string can reload the album once the photos are gone.
                        EventBus.getDefault().post("refreshAlbumInfoActivity");
                        finish();

                    }else{
                        dismissLoading();
                        ToastUtil.INSTANCE.error(response.body().getMessage(), 0);
                    }
                } catch (Exception e) {
                    dismissLoading();
                    ToastUtil.INSTANCE.error(e.getMessage(), 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                dismissLoading();
                ToastUtil.INSTANCE.error(t.getMessage(), 0);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_del;
    }
}
