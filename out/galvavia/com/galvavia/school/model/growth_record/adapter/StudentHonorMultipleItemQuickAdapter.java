package com.galvavia.school.model.growth_record.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvavia.school.R;
import com.galvavia.school.model.clazz_album.bean.UpImageInfo;
import com.galvavia.school.model.growth_record.bean.CZXCStudentHonorMultipleItem;

import java.util.List;

/**
 * Honor list: type 1 shows a photo with its name, and type 2 is an empty placeholder layout with
 * nothing to bind.
 */
public class StudentHonorMultipleItemQuickAdapter extends
        BaseMultiItemQuickAdapter<CZXCStudentHonorMultipleItem, BaseViewHolder> {


    public StudentHonorMultipleItemQuickAdapter(Context context,
                                                List data) {
        super(data);

        addItemType(1, R.layout.rv_item_student_honor);
        addItemType(2, R.layout.empty_view);

    }

    @Override
    protected void convert(BaseViewHolder helper, CZXCStudentHonorMultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:


                ImageView imageView = helper.getView(R.id.iv_photo);
                UpImageInfo upImageInfo = item.getUpImageInfo();

                // The load icon stays while loading and replaces a failed load; centerCrop fills
                // the tile.
                Glide.with(mContext).load(upImageInfo.getImg()).
                        placeholder(R.mipmap.load_icon).
                        error(R.mipmap.load_icon).
                        centerCrop().into(imageView);


                helper.setText(R.id.tv_name, item.getUpImageInfo().getName());


                break;
            case 2:


                break;

        }

    }


}
