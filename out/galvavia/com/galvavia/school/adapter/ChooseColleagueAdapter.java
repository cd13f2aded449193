/*
 * Backs an expandable picker in which ColleagueGroupInfo objects are the group rows and their
 * ColleagueInfo lists are the child rows, each row with a select button. Pressing a button flips
 * the selected state on that model and refreshes the whole list. It then calls ChooseListener with
 * the group position, so the chosen set is kept in the models the caller passed in. Groups are
 * read and written through getter and setter methods, while colleagues expose public fields. A
 * group toggle leaves its colleagues' flags as they were.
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
import com.galvavia.school.bean.ColleagueGroupInfo;
import com.galvavia.school.bean.ColleagueInfo;
import com.galvavia.school.util.MyTextUtils;

import java.util.List;

/**
 * 联系人群组列表适配器
 */
public class ChooseColleagueAdapter extends BaseExpandableListAdapter {
    
    /**
     * Held by reference, so changes made by the buttons land in the caller's objects.
     */
    private List<ColleagueGroupInfo> groupData;
    
    private final LayoutInflater mLayoutInflater;
    
    private final Context mContext;

    /**
     * Must be supplied, since every button press calls it.
     */
    private ChooseListener mChooseListener;
    
    public ChooseColleagueAdapter(Context context, List<ColleagueGroupInfo> groupData, ChooseListener mChooseListener) {
    	this.mContext = context;
        this.groupData = groupData;
        this.mChooseListener = mChooseListener;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    /**
     * Each method runs after the model flag has changed and notifyDataSetChanged has been called.
     * The int is the group's position, for child events too.
     */
    public interface ChooseListener {
    	void onChooseGroup(ColleagueGroupInfo group, int position);
    	void onChooseChild(ColleagueInfo child, int position);
    	
    	void onRemoveGroup(ColleagueGroupInfo group, int position);
    	void onRemoveChild(ColleagueInfo child, int position);
    }
    
    public int getGroupCount() {
        return groupData.size();
    }
    
    public ColleagueGroupInfo getGroup(int groupPosition) {
        return groupData .get(groupPosition);
    }
    
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    
    /**
     * Rebinds every widget of a possibly recycled row, so the arrow, name, count, button image and
     * click handler match the group at groupPosition.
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
        
        if(isExpanded) {
        	groupIcon.setImageResource(R.mipmap.item_arrow_2);
        } else {
        	groupIcon.setImageResource(R.mipmap.item_arrow_1);
        }
        
        final ColleagueGroupInfo colleagueGroupInfo = getGroup(groupPosition);
        groupname.setText(colleagueGroupInfo.getGroupName());
        
        List<ColleagueInfo> colleagues = colleagueGroupInfo.getColleagues();
        // Five colleagues show "(5)". When getColleagues returns null or an empty list, the text
        // is "0".
        if(colleagues != null && colleagues.size() > 0) {
        	colleagueCountText.setText("(" + String.valueOf(colleagues.size()) + ")");
        } else {
        	colleagueCountText.setText("0");
        }
        
        if (colleagueGroupInfo.isSelected()) {
        	addBtn.setImageResource(R.mipmap.choosed);
        } else {
        	addBtn.setImageResource(R.mipmap.unchoose);
        }
        
        // Created on each bind, so the captured colleagueGroupInfo and groupPosition tie the
        // handler to the row being drawn now.
        addBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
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
        
        return groupView;
    }

    /**
     * Assumes getColleagues is non-null for every group the list counts or expands.
     */
    public int getChildrenCount(int groupPosition) {
        return groupData.get(groupPosition).getColleagues().size();
    }
    
    public ColleagueInfo getChild(int groupPosition, int childPosition) {
        return (ColleagueInfo) groupData.get(groupPosition).getColleagues().get(childPosition);
    }
    
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    
    /**
     * Fills one colleague row with the avatar fallback, the name and the select button, all bound
     * to this ColleagueInfo.
     */
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
    	View chilView = convertView;
    	
        if(chilView == null) {
            chilView = mLayoutInflater.inflate(R.layout.choose_colleague_child_item, null);
        }
        
        TextView childname = (TextView) chilView.findViewById(R.id.childto);
        ImageView userAvatar = (ImageView) chilView.findViewById(R.id.user_avatar_view);
        ImageView addBtn = (ImageView)chilView.findViewById(R.id.add_btn);
       
        
        final ColleagueInfo childInfo = getChild(groupPosition, childPosition);
        
        // Only a blank avatar string sets an image here, the friend_default_ico_46 icon. A
        // non-blank avatar is not loaded in this method.
        if(!MyTextUtils.isNotBlank(childInfo.avatar)) {
			userAvatar.setImageResource(R.mipmap.friend_default_ico_46);
		}
        childname.setText(childInfo.name);
        
        // Reads the public isSelected field directly, whereas the group goes through isSelected().
        if (childInfo.isSelected) {
        	addBtn.setImageResource(R.mipmap.choosed);
        } else {
        	addBtn.setImageResource(R.mipmap.unchoose);
        }
        
        // Follows the same order as the group toggle: flip the flag, refresh, then notify with the
        // group position.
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
