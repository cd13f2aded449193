/*
 * Shows a list of pictures, each loaded from its content URL with a placeholder and error image,
 * under its remarks text as a caption.
 */
package com.bravalio.school.model.growth_record.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.growth_record.bean.StudentShow;
import com.bravalio.school.util.GlideImgManager;

import java.util.List;

public class PicAdapter extends BaseQuickAdapter<StudentShow.PicsBean, BaseViewHolder> {


    public PicAdapter(int layoutResId, List<StudentShow.PicsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentShow.PicsBean item) {

        // The same load_icon is used while the image loads and if loading fails.
        GlideImgManager.glideLoader(mContext, item.getContent(), R.mipmap.load_icon,
                R.mipmap.load_icon, helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_name, item.getRemarks());

    }
}
