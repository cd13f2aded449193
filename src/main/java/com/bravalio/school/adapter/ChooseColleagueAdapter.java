/*
 * Drives a colleague picker: a two-level expandable list of ColleagueGroupInfo groups, each with
 * its ColleagueInfo members, where every row has a toggle button. Tapping the button flips the
 * bean's selected flag in place, redraws all rows with notifyDataSetChanged, and then calls the
 * matching ChooseListener method with the bean and its group position. Group flags are read and
 * written through isSelected and setSelected, while member flags use the public isSelected field.
 * The beans in the list passed to the constructor hold the only selection state, and a group's
 * flag is not copied to its members or back.
 */
package com.bravalio.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravalio.school.R;
import com.bravalio.school.bean.ColleagueGroupInfo;
import com.bravalio.school.bean.ColleagueInfo;
import com.bravalio.school.util.MyTextUtils;

import java.util.List;

public class ChooseColleagueAdapter extends BaseExpandableListAdapter {

	private final LayoutInflater mLayoutInflater;

	private final Context mContext;
	/**
	 * Kept by reference, so the toggles write straight into these beans.
	 */
	private List<ColleagueGroupInfo> groupData;
	private ChooseListener mChooseListener;

	public ChooseColleagueAdapter(Context context,
			List<ColleagueGroupInfo> groupData, ChooseListener chooseListener) {
		mContext = context;
		this.groupData = groupData;
		this.mChooseListener = chooseListener;
		mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getGroupCount() {
		return groupData.size();
	}

	@Override
	public ColleagueGroupInfo getGroup(int groupPosition) {
		return groupData.get(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Positions double as ids, so stable ids hold only while groups are not reordered or
		// inserted.
		return groupPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
							 View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(
					R.layout.choose_colleague_group_item, parent, false);
		}
		ImageView groupIcon = (ImageView) convertView
				.findViewById(R.id.groupIcon);
		TextView groupText = (TextView) convertView
				.findViewById(R.id.groupto);
		TextView groupTextNum = (TextView) convertView
				.findViewById(R.id.groupnum);
		ImageView addBtn = (ImageView) convertView.findViewById(R.id.add_btn);


		// The arrow shows whether the list has this group open.
		if (isExpanded) {
			groupIcon.setImageResource(R.mipmap.item_arrow_2);
		} else {
			groupIcon.setImageResource(R.mipmap.item_arrow_1);
		}
		final ColleagueGroupInfo colleagueGroupInfo = getGroup(groupPosition);
		groupText.setText(colleagueGroupInfo.getGroupName());
		final List<ColleagueInfo> children = colleagueGroupInfo.getColleagues();
		// The label reads "(5)" for five members and "0" when the list is null or empty.
		if (null != children && children.size() > 0) {
			groupTextNum.setText("(" + String.valueOf(children.size()) + ")");
		} else {
			groupTextNum.setText("0");
		}

		if (colleagueGroupInfo.isSelected()) {
			addBtn.setImageResource(R.mipmap.choosed);
		} else {
			addBtn.setImageResource(R.mipmap.unchoose);
		}
		addBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The flag changes before notifyDataSetChanged so the redraw already shows the new
				// icon, and the listener is told last.
				if (colleagueGroupInfo.isSelected()) {
					colleagueGroupInfo.setSelected(false);
					notifyDataSetChanged();
					mChooseListener.onRemoveGroup(colleagueGroupInfo, groupPosition);
				} else {
					colleagueGroupInfo.setSelected(true);
					notifyDataSetChanged();
					mChooseListener.onChooseGroup(colleagueGroupInfo, groupPosition);
				}
			}
		});
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		List<ColleagueInfo> colleagues = groupData.get(groupPosition).getColleagues();
		// A null member list is treated as zero rows.
		return colleagues == null ? 0 : colleagues.size();
	}

	@Override
	public ColleagueInfo getChild(int groupPosition, int childPosition) {
		// There is no null check here because the list view only asks for positions below
		// getChildrenCount, which is 0 when the list is null.
		return groupData.get(groupPosition).getColleagues().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
							 boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(
					R.layout.choose_colleague_child_item, null);
		}
		TextView childText = (TextView) convertView
				.findViewById(R.id.childto);
		ImageView avatarImageView = (ImageView) convertView
				.findViewById(R.id.user_avatar_view);
		ImageView addBtn = (ImageView) convertView.findViewById(R.id.add_btn);

		final ColleagueInfo childInfo = getChild(groupPosition, childPosition);
		// A blank avatar gets the default icon, while a non-blank one leaves the image view as it
		// is.
		if (!MyTextUtils.isNotBlank(childInfo.avatar)) {
			avatarImageView.setImageResource(R.mipmap.friend_default_ico_46);
		}
		childText.setText(childInfo.name);

		if (childInfo.isSelected) {
			addBtn.setImageResource(R.mipmap.choosed);
		} else {
			addBtn.setImageResource(R.mipmap.unchoose);
		}
		addBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// This uses the same toggle order as the group button, but the member's flag is a
				// public field.
				if (childInfo.isSelected) {
					childInfo.isSelected = false;
					notifyDataSetChanged();
					mChooseListener.onRemoveChild(childInfo, groupPosition);
				} else {
					childInfo.isSelected = true;
					notifyDataSetChanged();
					mChooseListener.onChooseChild(childInfo, groupPosition);
				}
			}
		});
		return convertView;
	}

	/**
	 * Each method fires after the bean's flag has already been flipped, so the listener sees the
	 * new state.
	 */
	public interface ChooseListener {
		void onChooseGroup(ColleagueGroupInfo info, int groupPosition);

		void onRemoveGroup(ColleagueGroupInfo info, int groupPosition);

		void onChooseChild(ColleagueInfo info, int groupposition);

		void onRemoveChild(ColleagueInfo info, int groupposition);
	}

}
