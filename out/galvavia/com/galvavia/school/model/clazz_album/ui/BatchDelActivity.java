/*
 * Lets the user mark uploaded photos in a three-column grid and delete all marked ones in a single
 * request. The photo list arrives serialized in the launching intent under "photoList", and the
 * grid adapter is built only when extras exist. Tapping an item's child view flips that item's
 * delete flag in mList, and the delete button later scans the same list for flagged items. On a
 * zero result code the activity posts "refreshAlbumInfoActivity" on EventBus and closes; any other
 * outcome shows a toast and stays open.
 */
package com.galvavia.school.model.clazz_album.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.HandBookServerUrl;
import com.galvavia.school.databinding.ActivityBatchDelBinding;
import com.galvavia.school.model.clazz_album.adapter.AlbumInfoEditAdapter;
import com.galvavia.school.model.clazz_album.bean.UpImageInfo;
import com.galvavia.school.util.ObjectHelper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 批量删除已上传的图片
 */
public class BatchDelActivity extends XYDBaseActivity<ActivityBatchDelBinding> implements View.OnClickListener {

    private List<UpImageInfo> mList;
    private AlbumInfoEditAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_del;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The click listener below flips flags on this list, and the delete button reads those
            // flags back from it.
            mList = (List<UpImageInfo>) bundle.getSerializable("photoList");
            initAdapter();
        }
    }

    @Override
    protected void initListener() {
        bindingView.headerBackBtn.setOnClickListener(this);
        bindingView.tvDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back_btn:
                finish();
                break;
            case R.id.tv_del:
                // Collects the ids of flagged items in list order; with photos A, B and C where
                // only A and C are marked, idList becomes [A, C].
                List<String> idList = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isDel()) {
                        idList.add(mList.get(i).getId());
                    }
                }
                // Every id gets a trailing comma, so [A, C] becomes "A,C," and the whole string is
                // sent as one "id" parameter. With nothing marked the builder stays empty, and the
                // user is prompted to select instead.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < idList.size(); i++) {
                    sb.append(idList.get(i) + ",");
                }
                if (ObjectHelper.isEmpty(sb.toString())) {
                    Toasty.info(me, "您还未选择要删除的图片!").show();
                } else {
                    deletePhoto(sb.toString());
                }
                break;
        }
    }

    private void initAdapter() {
        mAdapter = new AlbumInfoEditAdapter(R.layout.rv_item_activity_albun_info_edit, mList);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new GridLayoutManager(this, 3));
        bindingView.rv.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, matching the list the adapter was built from.
                // notifyItemChanged redraws only that cell so its selected state shows at once.
                UpImageInfo upImageInfo = mList.get(position);
                upImageInfo.setDel(!upImageInfo.isDel());
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Sends the comma-joined id string under the key "id"; the reply is handled on the Retrofit
     * callback.
     */
    private void deletePhoto(String path) {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", path);
        service.getObjData(HandBookServerUrl.deletePhoto(), map).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // A null body from Retrofit throws inside this block, and the catch shows it as an
                // error toast.
                try {
                    if (response.body().getResultCode() == 0) {
                        dismissLoading();
                        Toasty.success(me, response.body().getMessage()).show();
                        // Broadcasts a plain string so any subscriber listening for it reloads the
                        // album list after the deletion.
                        EventBus.getDefault().post("refreshAlbumInfoActivity");
                        finish();
                    } else {
                        dismissLoading();
                        Toasty.error(me, response.body().getMessage()).show();
                    }
                } catch (Exception e) {
                    dismissLoading();
                    Toasty.error(me, e.getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                dismissLoading();
                Toasty.error(me, t.getMessage()).show();
            }
        });
    }
}
