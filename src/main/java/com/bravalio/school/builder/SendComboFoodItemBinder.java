/*
 * Shows one combo dish in a grid cell with its first image, name, meat title, price and an
 * editable quota. Edits in the quota field are written straight back into the item's maxStuNum, so
 * the items themselves carry the entered quotas. Because holders are recycled, bind swaps the
 * holder's text watcher on each call: it detaches the previous one, fills the field, then attaches
 * a watcher tied to the new item.
 */
package com.bravalio.school.builder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bravalio.school.R;
import com.bravalio.school.bean.ComboFoodInfo;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.GlideImgManager;
import com.bravalio.school.util.MyTextUtils;

public class SendComboFoodItemBinder extends ItemBinder<ComboFoodInfo, SendComboFoodItemBinder.ItemViewHolder> {

    public SendComboFoodItemBinder(int spaceDividerPx) {
        // spaceDividerPx is handed to the base binder inside a GridInsetDecoration.
        super(new GridInsetDecoration(spaceDividerPx));
    }

    @Override
    public ItemViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ItemViewHolder(inflater.inflate(R.layout.send_combofood_list_item, parent, false));
    }

    @Override
    public void bind(final ItemViewHolder holder, final ComboFoodInfo item) {
        // imgs holds comma-separated URLs and only the first is loaded. A blank imgs shows the
        // default picture.
        if (MyTextUtils.isNotBlank(item.imgs)) {
            // With no comma, the whole string is the single URL used.
            String[] strUrl = item.imgs.split(",");
            GlideImgManager.glideLoader(AppHelper.getInstance().getContext(), strUrl[0], 0,
                                        0, holder.foodImage, 3);
        } else {
            GlideImgManager.glideLoader(R.mipmap.food_default, holder.foodImage);
        }

        holder.foodTitleText.setText(item.name);
        holder.foodTypeText.setText(item.meatTitle);
        holder.foodPriceText.setText("￥" + item.price);

        // The old watcher must come off before setText, because it still points at the item this
        // holder showed before; setText would fire it and overwrite that item's maxStuNum with
        // this row's value.
        holder.quotaNumEt.removeTextChangedListener(holder.quotaWatcher);
        holder.quotaNumEt.setText(item.maxStuNum);
        // The new watcher closes over the current item, so typing updates only the row now shown.
        holder.quotaWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, so the item always holds the field's current text;
                // clearing the field stores an empty string.
                item.maxStuNum = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Attached only after setText, so the initial fill is not written back into the item.
        holder.quotaNumEt.addTextChangedListener(holder.quotaWatcher);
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
        private EditText quotaNumEt;
        /**
         * Holds the watcher currently attached to quotaNumEt so the next bind can detach it; it is
         * null before the first bind.
         */
        private TextWatcher quotaWatcher;

        ItemViewHolder(View view) {
            super(view);
            foodImage = (ImageView) view.findViewById(R.id.food_image);
            foodTitleText = (TextView) view.findViewById(R.id.food_title_text);
            foodTypeText = (TextView) view.findViewById(R.id.food_type_text);
            foodPriceText = (TextView) view.findViewById(R.id.food_price_text);
            quotaNumEt = (EditText) view.findViewById(R.id.quota_num_et);
        }
    }
}
