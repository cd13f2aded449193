/*
 * Feeds an expandable list in which each Grade is a group row and each of its Clazz entries is a
 * child row, and every row has a toggle button. A tap flips the isSelected flag on the model
 * object itself. It then redraws the list with notifyDataSetChanged and reports the change through
 * ChooseListener. The selection therefore lives in the caller's Grade and Clazz objects, not in
 * the adapter. Toggling a grade changes only that grade's flag, and its classes keep their own
 * flags.
 */
package com.galvavia.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvavia.school.R;
import com.galvavia.school.bean.Clazz;
import com.galvavia.school.bean.Grade;

import java.util.List;

/**
 * 年级班级选择列表适配器
 */
public class ChooseClassAdapter extends BaseExpandableListAdapter {
    
    /**
     * Held by reference, not copied, so selection flags written by the buttons are visible to
     * whoever holds the same list.
     */
    private List<Grade> groupData;
    
    private final LayoutInflater mLayoutInflater;
    
    private final Context mContext;

    /**
     * Must be non-null before any button is tapped, because every click handler calls it directly.
     */
    private ChooseListener mChooseListener;
    
    public ChooseClassAdapter(Context context, List<Grade> groupData, ChooseListener mChooseListener) {
    	this.mContext = context;
        this.groupData = groupData;
        this.mChooseListener = mChooseListener;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    /**
     * Each callback runs after the model flag has changed and the list has been refreshed, so an
     * implementation that reads isSelected sees the new value. For child events the int is the
     * owning group's position, not the child's.
     */
    public interface ChooseListener {
    	void onChooseGroup(Grade group, int position);
    	void onChooseChild(Clazz child, int position);
    	void onRemoveGroup(Grade group, int position);
    	void onRemoveChild(Clazz child, int position);
    }
    
    public int getGroupCount() {
        return groupData.size();
    }
    
    public Grade getGroup(int groupPosition) {
        return groupData .get(groupPosition);
    }
    
    /**
     * Ids are the group positions themselves.
     */
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    
    /**
     * Reuses convertView when one is given and rebinds every widget on each call. A recycled row
     * still carries the previous grade's arrow, text, button image and click listener until it is
     * rebound.
     */
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View groupView = convertView;
    	if(groupView == null) {
            groupView = mLayoutInflater.inflate(R.layout.choose_colleague_group_item, parent, false);
        }
        ImageView groupIcon = (ImageView) groupView.findViewById(R.id.groupIcon);
        TextView groupname = (TextView) groupView.findViewById(R.id.groupto);
        TextView colleagueCountText = (TextView) groupView.findViewById(R.id.groupnum);
        ImageView addBtn = (ImageView)groupView.findViewById(R.id.add_btn);
        // item_arrow_2 marks an expanded group and item_arrow_1 a collapsed one.
        if(isExpanded) {
        	groupIcon.setImageResource(R.mipmap.item_arrow_2);
        } else {
        	groupIcon.setImageResource(R.mipmap.item_arrow_1);
        }
        
        final Grade colleagueGroupInfo = getGroup(groupPosition);
        groupname.setText(colleagueGroupInfo.Name);
        
        List<Clazz> colleagues = colleagueGroupInfo.Clazz;
        // A grade with 3 classes shows "(3)". A null or empty class list shows a bare "0" without
        // brackets.
        if(colleagues != null && colleagues.size() > 0) {
        	colleagueCountText.setText("(" + String.valueOf(colleagues.size()) + ")");
        } else {
        	colleagueCountText.setText("0");
        }
        
        if (colleagueGroupInfo.isSelected) {
        	addBtn.setImageResource(R.mipmap.choosed);
        } else {
        	addBtn.setImageResource(R.mipmap.unchoose);
        }
        
        // A new listener is attached on every bind, so the closure captures the grade drawn now
        // and not one from an earlier use of the recycled view.
        addBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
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
        
        return groupView;
    }

    /**
     * Reads Clazz without a null check, so every grade needs a non-null class list whenever the
     * list asks for child counts.
     */
    public int getChildrenCount(int groupPosition) {
        return groupData.get(groupPosition).Clazz.size();
    }
    
    public Clazz getChild(int groupPosition, int childPosition) {
        return groupData.get(groupPosition).Clazz.get(childPosition);
    }
    
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    
    /**
     * groupPosition is final because the click handler below captures it and passes it to the
     * child callbacks.
     */
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
    	View chilView = convertView;
    	if(chilView == null) {
            chilView = mLayoutInflater.inflate(R.layout.choose_colleague_child_item, null);
        }
        
        TextView childname = (TextView) chilView.findViewById(R.id.childto);
        ImageView addBtn = (ImageView)chilView.findViewById(R.id.add_btn);
        
        final Clazz childInfo = getChild(groupPosition, childPosition);
        childname.setText(childInfo.Name);
        
        // Uses the same choosed/unchoose image pair as the group button, driven by this Clazz's
        // own flag.
        if (childInfo.isSelected) {
        	addBtn.setImageResource(R.mipmap.choosed);
        } else {
        	addBtn.setImageResource(R.mipmap.unchoose);
        }
        
        addBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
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
        
        return chilView;
    }
    
    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
