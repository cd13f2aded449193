/*
 * Shows a student's honors as pictures with names, or an empty-state row when there is nothing to
 * show. The constructor ties each item type to its layout. On bind, a picture row loads the
 * UpImageInfo image and shows its name. The empty-state row binds nothing.
 */
package com.bravalio.school.model.growth_record.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.util.GlideImgManager;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;
import com.bravalio.school.model.growth_record.bean.CZXCStudentHonorMultipleItem;

import java.util.List;

public class StudentHonorMultipleItemQuickAdapter extends
        BaseMultiItemQuickAdapter<CZXCStudentHonorMultipleItem, BaseViewHolder> {


    /**
     * The Context argument is not kept; image loading uses the base class's mContext.
     */
    public StudentHonorMultipleItemQuickAdapter(Context context,
                                                List data) {
        super(data);

        addItemType(CZXCStudentHonorMultipleItem.PIC, R.layout.rv_item_student_honor);
        addItemType(CZXCStudentHonorMultipleItem.NODATA, R.layout.empty_view);

    }

    @Override
    protected void convert(BaseViewHolder helper, CZXCStudentHonorMultipleItem item) {
        switch (helper.getItemViewType()) {
            case CZXCStudentHonorMultipleItem.PIC:


                ImageView imageView = helper.getView(R.id.iv_photo);
                UpImageInfo upImageInfo = item.getUpImageInfo();

                // load_icon serves as both the loading placeholder and the error image.
                GlideImgManager.glideLoader(mContext, upImageInfo.getImg(), R.mipmap.load_icon, R.mipmap.load_icon, imageView);


                helper.setText(R.id.tv_name, item.getUpImageInfo().getName());


                break;
            // The empty_view layout is shown as it is, with no data bound.
            case CZXCStudentHonorMultipleItem.NODATA:


                break;

        }

    }


}
