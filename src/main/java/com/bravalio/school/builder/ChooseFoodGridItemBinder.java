/*
 * Binds FoodInfo items into a selectable grid cell for a multi-view RecyclerView adapter. create
 * inflates the cell and caches its views in an ItemViewHolder. bind fills the picture, name, types
 * and price, and attaches a tap handler to the choice icon. The chosen state lives in the item's
 * isSelected field, which bind reads and the tap handler flips.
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

public class ChooseFoodGridItemBinder extends ItemBinder<FoodInfo, ChooseFoodGridItemBinder.ItemViewHolder> {


    /**
     * Only a GridInsetDecoration built from the inset is handed to the superclass; nothing else
     * keeps the value.
     */
    public ChooseFoodGridItemBinder(int inset) {
        super( new GridInsetDecoration( inset ) );
    }

    //创建新的itemVIew
    @Override
    public ChooseFoodGridItemBinder.ItemViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        // The false argument lets the parent supply layout parameters while the RecyclerView does
        // the attaching.
        return new ChooseFoodGridItemBinder.ItemViewHolder( inflater.inflate( R.layout.choose_food_grid_item, parent, false ) );

    }

    @Override
    public void bind(ItemViewHolder holder, FoodInfo item) {
        // Only the first comma-separated entry is shown, so "a.jpg,b.jpg" loads "a.jpg". When imgs
        // is blank, nothing is loaded and the image view shows the default picture.
        if(MyTextUtils.isNotBlank( item.imgs)){
            String[] imagess = item.imgs.split(",");
            GlideImgManager.glideLoader( AppHelper.getInstance().getContext(), imagess[0],0,0,holder.foodImage,3);
        } else {
            GlideImgManager.glideLoader(R.mipmap.food_default, holder.foodImage);
        }

        holder.foodTitleText.setText(item.name);
        holder.foodTypeText.setText(item.types);
        // Plain concatenation gives, for a price of 8, the text "￥8".
        holder.foodPriceText.setText("￥"+item.price);
        // The icon is reset on every bind so a reused cell never keeps another item's chosen mark.
        if(item.isSelected){
            holder.foodChooseStateImage.setImageResource(R.mipmap.food_choosed);
        }else {
            holder.foodChooseStateImage.setImageResource(R.mipmap.food_unchoose);
        }

        // Rebinding installs a new listener, so a reused cell acts only on the item it now shows.
        holder.foodChooseStateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current flag decides the new icon before it is inverted. An unselected item
                // gets the chosen icon, and then isSelected turns true.
                if(item.isSelected){
                    holder.foodChooseStateImage.setImageResource(R.mipmap.food_unchoose);
                }else {
                    holder.foodChooseStateImage.setImageResource(R.mipmap.food_choosed);
                }

                // The change is written to the item, which keeps it across scrolling. The adapter
                // is not notified, so only this icon is redrawn.
                item.isSelected = !item.isSelected;
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        // A null item fails instanceof and is left to other binders.
        return item instanceof FoodInfo;
    }

    /**
     * Caches the five views of a cell once, at inflation, for reuse by every later bind.
     */
    static class ItemViewHolder extends BaseViewHolder<FoodInfo> {
        private ImageView foodImage,foodChooseStateImage;
        private TextView foodTitleText,foodTypeText,foodPriceText ;
        ItemViewHolder(View view) {
            super( view );
            foodImage = view.findViewById( R.id.food_image );
            foodTitleText = view.findViewById( R.id.food_title_text );
            foodTypeText = view.findViewById( R.id.food_type_text );
            foodPriceText = view.findViewById( R.id.food_price_text );
            foodChooseStateImage = view.findViewById( R.id.choose_state_image );

        }

    }

}
