/*
 * Shows one of today's combo dishes in a read-only grid cell: its first image or a default
 * picture, name, meat title, price with a yen sign, the order count and the quota. Blank counts
 * are replaced by fixed text, "0" for orders and 不限量 for the quota, so neither label is left
 * empty.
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
import com.bravalio.school.bean.ComboFoodInfo;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.GlideImgManager;
import com.bravalio.school.util.MyTextUtils;

public class TodayComboFoodItemBinder extends ItemBinder<ComboFoodInfo, TodayComboFoodItemBinder.ItemViewHolder> {

	public TodayComboFoodItemBinder(int spaceDividerPx) {
		// spaceDividerPx is handed to the base binder inside a GridInsetDecoration.
		super(new GridInsetDecoration(spaceDividerPx));
	}

	@Override
	public ItemViewHolder create(LayoutInflater inflater, ViewGroup parent) {
		return new ItemViewHolder(inflater.inflate(R.layout.today_combofood_list_item, parent, false));
	}

	@Override
	public void bind(final ItemViewHolder holder, final ComboFoodInfo item) {
		// imgs holds comma-separated URLs and only the first is loaded. A blank imgs shows the
		// default picture.
		if (MyTextUtils.isNotBlank(item.imgs)) {
			String[] strUrl = item.imgs.split(",");
			GlideImgManager.glideLoader(AppHelper.getInstance().getContext(), strUrl[0], 0,
                    0, holder.foodImage, 3);
		} else {
			GlideImgManager.glideLoader(R.mipmap.food_default, holder.foodImage);
		}

		holder.foodTitleText.setText(item.name);
		holder.foodTypeText.setText(item.meatTitle);
		holder.foodPriceText.setText("￥ " + item.price);

		// A blank order count shows "0" rather than an empty label.
		if (MyTextUtils.isNotBlank(item.orderStuNum)) {
			holder.orderNumText.setText(item.orderStuNum);
		} else {
			holder.orderNumText.setText("0");
		}

		// A blank maxStuNum means no quota and shows 不限量; otherwise the value follows 限量：, e.g.
		// "限量： 20".
		if (MyTextUtils.isNotBlank(item.maxStuNum)) {
			holder.maxNumText.setText("限量： " + item.maxStuNum);
		} else {
			holder.maxNumText.setText("不限量");
		}
	}

	@Override
	public boolean canBindData(Object item) {
		return item instanceof ComboFoodInfo;
	}

	static class ItemViewHolder extends BaseViewHolder<ComboFoodInfo> {

		private ImageView foodImage;
		private TextView foodTitleText;
		private TextView foodTypeText;
		private TextView foodPriceText;
		private TextView orderNumText;
		private TextView maxNumText;

		/**
		 * Finds the six child views once per inflated row, so bind only writes text and images
		 * into them.
		 */
		ItemViewHolder(View view) {

			super(view);
			foodImage = (ImageView) view.findViewById(R.id.food_image);
			foodTitleText = (TextView) view.findViewById(R.id.food_title_text);
			foodTypeText = (TextView) view.findViewById(R.id.food_type_text);
			foodPriceText = (TextView) view.findViewById(R.id.food_price_text);
			orderNumText = (TextView) view.findViewById(R.id.order_num_text);
			maxNumText = (TextView) view.findViewById(R.id.max_num_text);
		}
	}

}
