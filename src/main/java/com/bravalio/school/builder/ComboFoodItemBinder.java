/*
 * Binds FoodInfo items into a read-only row for a multi-view RecyclerView adapter. create inflates
 * the row and caches its views in an ItemViewHolder, and bind fills in the picture, name, types
 * and price. No selection state is read or changed here.
 */
package com.bravalio.school.builder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bravalio.school.R;
import com.bravalio.school.bean.FoodInfo;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.GlideImgManager;
import com.bravalio.school.util.MyTextUtils;

public class ComboFoodItemBinder extends ItemBinder<FoodInfo,ComboFoodItemBinder.ItemViewHolder> {

    /**
     * The inset goes only into a GridInsetDecoration passed to the ItemBinder constructor.
     */
    public ComboFoodItemBinder(int inset) {
        super( new GridInsetDecoration( inset ) );
    }

    //创建新的itemVIew
    @Override
    public ComboFoodItemBinder.ItemViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        // With false, the parent gives the layout parameters, but the RecyclerView attaches the
        // row.
        return new ComboFoodItemBinder.ItemViewHolder( inflater.inflate( R.layout.combofood_list_item, parent, false ) );

    }

    @Override
    public void bind(ComboFoodItemBinder.ItemViewHolder holder, FoodInfo info) {
        // Only the first comma-separated entry is shown, so "a.jpg,b.jpg" loads "a.jpg". When imgs
        // is blank, nothing is loaded and the image view shows the default picture.
        if(MyTextUtils.isNotBlank( info.imgs)){
            String[] imagess = info.imgs.split(",");
            GlideImgManager.glideLoader( AppHelper.getInstance().getContext(),imagess[0],0,0,holder.foodImage,3);
        } else {
            GlideImgManager.glideLoader(R.mipmap.food_default, holder.foodImage);
        }

        holder.foodTitleText.setText(info.name);
        holder.foodTypeText.setText(info.types);
        // The price follows the yuan sign by concatenation, so 15 shows as "￥15".
        holder.foodPriceText.setText("￥"+info.price);


    }

    @Override
    public boolean canBindData(Object item) {
        // instanceof returns false for null, so null entries are not bound here.
        return item instanceof FoodInfo;
    }

    /**
     * Holds the four row views, looked up once when the row is inflated.
     */
    static class ItemViewHolder extends BaseViewHolder<FoodInfo> {
        private ImageView foodImage;
        private TextView foodTitleText,foodTypeText,foodPriceText ;
        ItemViewHolder(View view) {
            super( view );
            foodImage = view.findViewById( R.id.food_image );
            foodTitleText = view.findViewById( R.id.food_title_text );
            foodTypeText = view.findViewById( R.id.food_type_text );
            foodPriceText = view.findViewById( R.id.food_price_text );

        }

    }

}
