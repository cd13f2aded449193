/*
 * Shows one student in a selectable grid: the name plus a check icon for the row's selection
 * state. A click anywhere on the row's main layout toggles selection through the adapter library.
 * bind then picks the chosen or unchosen icon from that state.
 */
package com.bravalio.school.builder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bravalio.school.R;
import com.bravalio.school.model.growth_record.bean.StudentMsgInfo;

public class StudentItemBinder extends ItemBinder<StudentMsgInfo, StudentItemBinder.ItemViewHolder> {

	public StudentItemBinder(int spaceDividerPx) {
		// Cell spacing comes from a GridInsetDecoration built from the given pixel gap.
		super(new GridInsetDecoration(spaceDividerPx));
	}

	@Override
	public ItemViewHolder create(LayoutInflater inflater, ViewGroup parent) {
		return new ItemViewHolder(inflater.inflate(R.layout.student_msg_grid_item, parent, false));
	}

	@Override
	public void bind(final ItemViewHolder holder, final StudentMsgInfo item) {

		holder.contentText.setText(item.stuName);


        // Selection state comes from the holder, not from StudentMsgInfo, so nothing is stored on
        // the item itself.
        if (holder.isItemSelected()){
            holder.chooseBtn.setImageResource(R.mipmap.food_choosed);
        }else {
            holder.chooseBtn.setImageResource(R.mipmap.food_unchoose);
        }
	}

	@Override
	public boolean canBindData(Object item) {
		return item instanceof StudentMsgInfo;
	}

	static class ItemViewHolder extends BaseViewHolder<StudentMsgInfo> {

		private TextView contentText;
		private ImageView chooseBtn;

		ItemViewHolder(View view) {
			super(view);
			contentText = (TextView) view.findViewById(R.id.content_text);

            chooseBtn = (ImageView) view.findViewById(R.id.choose_btn);
            RelativeLayout mainLayout = (RelativeLayout) view.findViewById(R.id.main_layout);

            // Set once per holder at creation, so recycling a row does not add more listeners.
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleItemSelection();
                }
            });
		}
	}
}
