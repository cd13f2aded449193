/*
 * Binds a mixed list of student-show rows: a titled row of tags for specialties or hobbies, a row
 * holding a nested three-column picture grid, and an empty-state row. The constructor maps each
 * StudentShowMultipleItem type constant to a layout, and convert switches on the row's view type
 * to fill it. Each picture row gets its own PicAdapter whose clicks come back to this adapter. The
 * adapter then opens PhotoViewActivity with the images gathered in the imgs field during the
 * latest picture-row bind.
 */
package com.bravalio.school.model.growth_record.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;
import com.bravalio.school.model.clazz_album.ui.PhotoViewActivity;
import com.bravalio.school.model.growth_record.bean.Special;
import com.bravalio.school.model.growth_record.bean.StudentShow;
import com.bravalio.school.model.growth_record.bean.StudentShowMultipleItem;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.DensityUtils;
import com.bravalio.school.widget.FluidLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudentShowMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<StudentShowMultipleItem, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Image list handed to the photo viewer on click; replaced with a fresh list every time a PIC
     * row is bound.
     */
    private List<UpImageInfo> imgs;

    public StudentShowMultipleItemQuickAdapter(Context context, List list) {
        // The base adapter reads each entry's getItemType to choose one of the layouts registered
        // below.
        super(list);

        //增加布局
        addItemType(StudentShowMultipleItem.SPECIAL, R.layout.rv_item_student_show_special);
        addItemType(StudentShowMultipleItem.PIC, R.layout.item_nest_click_pic);
        // NODATA has no case in convert, so its layout is shown as inflated, with nothing bound.
        addItemType(StudentShowMultipleItem.NODATA, R.layout.empty_view);

    }

    @Override
    protected void convert(BaseViewHolder helper, StudentShowMultipleItem item) {

        switch (helper.getItemViewType()) {
            case StudentShowMultipleItem.SPECIAL:

                // The type string picks the title, colour and icon below; a value other than
                // "special" or "hobby" leaves the header unset and gives the tags no background.
                String type = item.getType();
                FluidLayout flow_Layout = (FluidLayout) helper.getView(R.id.flow_layout);
                // Views are recycled, so tags from an earlier bind are cleared first; without
                // this, tags would pile up on each rebind.
                flow_Layout.removeAllViews();
                List<Special> specialList = item.getSpecialList();
                if (type.equals("special")) {
                    helper.setText(R.id.tv_title, "特长");
                    helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.orange_ff9900));
                    helper.setImageResource(R.id.iv_mark, R.mipmap.specialty_icon);
                }
                if (type.equals("hobby")) {
                    helper.setText(R.id.tv_title, "兴趣爱好");
                    helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.red_ff0000));
                    helper.setImageResource(R.id.iv_mark, R.mipmap.interest_icon);
                }

                // One TextView tag per Special, padded 10dp left and right and 4dp top and bottom,
                // with margins of 5dp above and below and 10dp to the right. An empty list leaves
                // the flow layout empty.
                for (int i = 0; i < specialList.size(); i++) {
                    TextView tagTextView = new TextView(mContext);
                    tagTextView.setText(specialList.get(i).getTitle());
                    tagTextView.setPadding(DensityUtils.dip2px(mContext, 10), DensityUtils.dip2px(mContext, 4), DensityUtils.dip2px(mContext, 10), DensityUtils.dip2px(mContext, 4));
                    tagTextView.setGravity(Gravity.CENTER);
                    tagTextView.setTextSize(14);
                    tagTextView.setTextColor(mContext.getResources().getColor(R.color.white));
                    if (type.equals("special")) {
                        tagTextView.setBackgroundResource(R.drawable.shape_corner_orange_ff9900);
                    }
                    if (type.equals("hobby")) {
                        tagTextView.setBackgroundResource(R.drawable.shape_corner_red_ff0000);
                    }
                    FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, DensityUtils.dip2px(mContext, 5), DensityUtils.dip2px(mContext, 10), DensityUtils.dip2px(mContext, 5));
                    flow_Layout.addView(tagTextView, layoutParams);
                }
                break;
            case StudentShowMultipleItem.PIC:
                // Copies each picture's content string into an UpImageInfo in list order, so a
                // click position in the grid indexes the same picture in imgs.
                imgs = new ArrayList<>();
                for (int i = 0; i < item.getPicsList().size(); i++) {
                    UpImageInfo info = new UpImageInfo();
                    info.setImg(item.getPicsList().get(i).getContent());
                    imgs.add(info);
                }
                helper.setNestView(R.id.item_click);
                RecyclerView recyclerView = helper.getView(R.id.nest_list);
                // Three columns scrolling vertically; for example, five pictures fill two rows,
                // three and then two.
                recyclerView.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 3, GridLayoutManager.VERTICAL, false));
                recyclerView.setHasFixedSize(true);
                PicAdapter mAdapter = new PicAdapter(R.layout.rv_item_student_show_pic, item.getPicsList());
                mAdapter.setOnItemClickListener(this);
                recyclerView.setAdapter(mAdapter);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Extras for the viewer: the image list (an ArrayList, so the Serializable cast holds),
        // the clicked index as the starting photo, "list" as PhotoType, and no_edit set to true.
        Bundle bundle = new Bundle();
        bundle.putSerializable("photoList", (Serializable) imgs);
        bundle.putInt("photoPosition", position);
        bundle.putString("PhotoType", "list");
        bundle.putBoolean("no_edit", true);
        // mContext must be an Activity, or this cast throws ClassCastException.
        ActivityUtil.goForward((Activity) mContext, PhotoViewActivity.class, bundle, false);
    }
}
