/*
 * Binds a list of Grade beans, each holding a Clazz list, to a two-level expandable list in which
 * group rows and child rows each carry a toggle button. A click flips the bean's isSelected flag
 * in place, calls notifyDataSetChanged so every visible row redraws from the beans, and then
 * reports the change to ChooseListener with the group position. The selection state lives only on
 * the beans in the caller's list, so the caller sees every change directly. Group and child
 * toggles are independent: choosing a grade does not change the flags of its classes.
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
import com.bravalio.school.bean.Clazz;
import com.bravalio.school.bean.Grade;

import java.util.List;

public class ChooseClassAdapter extends BaseExpandableListAdapter {

	private final LayoutInflater mLayoutInflater;

	private final Context mContext;
	/**
	 * Held by reference, so the caller's list and the adapter share the same beans and flags.
	 */
	private List<Grade> groupData;
	/**
	 * Called on every toggle without a null check, so it must not be null.
	 */
	private ChooseListener mChooseListener;

	public ChooseClassAdapter(Context context,
			List<Grade> groupData, ChooseListener chooseListener) {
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
	public Grade getGroup(int groupPosition) {
		return groupData.get(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, so the true returned by hasStableIds holds only while groups
		// keep their order.
		return groupPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
							 View convertView, ViewGroup parent) {
		// A recycled row keeps its old state, so each view below is set on every bind, not only
		// when the row is inflated.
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


		if (isExpanded) {
			groupIcon.setImageResource(R.mipmap.item_arrow_2);
		} else {
			groupIcon.setImageResource(R.mipmap.item_arrow_1);
		}
		final Grade colleagueGroupInfo = getGroup(groupPosition);
		groupText.setText(colleagueGroupInfo.Name);
		final List<Clazz> children = colleagueGroupInfo.Clazz;
		// A grade with three classes shows "(3)", while a null or empty list shows "0" without
		// brackets.
		if (null != children && children.size() > 0) {
			groupTextNum.setText("(" + String.valueOf(children.size()) + ")");
		} else {
			groupTextNum.setText("0");
		}

		if (colleagueGroupInfo.isSelected) {
			addBtn.setImageResource(R.mipmap.choosed);
		} else {
			addBtn.setImageResource(R.mipmap.unchoose);
		}
		// A new listener is bound on each call, so a recycled button acts on the grade shown now
		// and not on the one the row was first built for.
		addBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (colleagueGroupInfo.isSelected) {
					colleagueGroupInfo.isSelected = false;
					notifyDataSetChanged();
					mChooseListener.onRemoveGroup(colleagueGroupInfo, groupPosition);
				} else {
					colleagueGroupInfo.isSelected = true;
					notifyDataSetChanged();
					mChooseListener.onChooseGroup(colleagueGroupInfo, groupPosition);
				}
			}
		});
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		List<Clazz> children = groupData.get(groupPosition).Clazz;
		// A null Clazz list counts as no children, so the list view never asks getChild for a
		// position in it.
		return children == null ? 0 : children.size();
	}

	@Override
	public Clazz getChild(int groupPosition, int childPosition) {
		return groupData.get(groupPosition).Clazz.get(childPosition);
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
		ImageView addBtn = (ImageView) convertView.findViewById(R.id.add_btn);

		final Clazz childInfo = getChild(groupPosition, childPosition);
		childText.setText(childInfo.Name);

		if (childInfo.isSelected) {
			addBtn.setImageResource(R.mipmap.choosed);
		} else {
			addBtn.setImageResource(R.mipmap.unchoose);
		}
		addBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (childInfo.isSelected) {
					childInfo.isSelected = false;
					notifyDataSetChanged();
					// The callback gets the child bean and its group's position; the child
					// position is not passed on.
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

	public interface ChooseListener {
		void onChooseGroup(Grade info, int groupPosition);

		void onRemoveGroup(Grade info, int groupPosition);

		void onChooseChild(Clazz info, int groupPosition);

		void onRemoveChild(Clazz info, int groupPosition);
	}
}
