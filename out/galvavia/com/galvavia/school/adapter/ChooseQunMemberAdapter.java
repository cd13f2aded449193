/*
 * Drives an expandable member picker in which each QunGroupInfo is a group row and its listPerson
 * entries are member rows. Each row's button toggles a flag on the model itself: isChecked on
 * groups and isCheck on members. It then refreshes the list and tells ChooseListener, passing the
 * group position. Member names are also tinted by their payState. A group's flag changes
 * independently of its members' flags.
 */
package com.galvavia.school.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvavia.school.R;
import com.galvavia.school.bean.QunGroupInfo;
import com.galvavia.school.bean.QunMemberInfo;

import java.util.List;

/**
 * 联系人群组列表适配器
 */
public class ChooseQunMemberAdapter extends BaseExpandableListAdapter {
    
    /**
     * These are the same objects the caller holds, and the check flags set by the buttons are read
     * back from them.
     */
    private List<QunGroupInfo> groupData;
    
    private final LayoutInflater mLayoutInflater;
    
    private final Context mContext;

    /**
     * Called on every button press, so it must be supplied.
     */
    private ChooseListener mChooseListener;
    
    public ChooseQunMemberAdapter(Context context, List<QunGroupInfo> groupData, ChooseListener mChooseListener) {
    	this.mContext = context;
        this.groupData = groupData;
        this.mChooseListener = mChooseListener;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    /**
     * Each callback sees the flag already updated. The position is the group index for both group
     * and member events.
     */
    public interface ChooseListener {
    	void onChooseGroup(QunGroupInfo group, int position);
    	void onChooseChild(QunMemberInfo child, int position);
    	
    	void onRemoveGroup(QunGroupInfo group, int position);
    	void onRemoveChild(QunMemberInfo child, int position);
    }
    
    public int getGroupCount() {
        return groupData.size();
    }
    
    public QunGroupInfo getGroup(int groupPosition) {
        return groupData .get(groupPosition);
    }
    
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    
    /**
     * Rebinds every widget on each call, because the row may be recycled from another group.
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
        
        final QunGroupInfo colleagueGroupInfo = getGroup(groupPosition);
        groupname.setText(colleagueGroupInfo.name);
        
        // Always bracketed, so an empty member list shows "(0)". listPerson must be non-null here,
        // as it must be in getChildrenCount and getChild.
        colleagueCountText.setText("(" + String.valueOf(colleagueGroupInfo.listPerson.size()) + ")");
        
        if (colleagueGroupInfo.isChecked) {
        	addBtn.setImageResource(R.mipmap.choosed);
        } else {
        	addBtn.setImageResource(R.mipmap.unchoose);
        }
        
        // A fresh handler on each bind keeps the captured group and position in step with the row
        // being drawn.
        addBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (colleagueGroupInfo.isChecked) {
					colleagueGroupInfo.isChecked =false;
					
					notifyDataSetChanged();
					mChooseListener.onRemoveGroup(colleagueGroupInfo, groupPosition);
				} else {
					colleagueGroupInfo.isChecked =true;
					
					notifyDataSetChanged();
					mChooseListener.onChooseGroup(colleagueGroupInfo, groupPosition);
				}
			}
		});
        
        return groupView;
    }

    public int getChildrenCount(int groupPosition) {
        return groupData.get(groupPosition).listPerson.size();
    }
    
    public QunMemberInfo getChild(int groupPosition, int childPosition) {
        return groupData.get(groupPosition).listPerson.get(childPosition);
    }
    
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    
    /**
     * Binds one member row: the name colored by payment state, the name text and the select
     * button.
     */
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
    	View chilView = convertView;
    	if(chilView == null) {
            chilView = mLayoutInflater.inflate(R.layout.choose_colleague_child_item, null);
        }
        
        TextView childname = (TextView) chilView.findViewById(R.id.childto);
        ImageView userAvatar = (ImageView) chilView.findViewById(R.id.user_avatar_view);
        ImageView addBtn = (ImageView)chilView.findViewById(R.id.add_btn);
        
        final QunMemberInfo childInfo = getChild(groupPosition, childPosition);
        // 按支付状态设置名字颜色
        if(childInfo.payState!=null){
        	switch ( childInfo.payState) {
			case 0:
				childname.setTextColor(Color.parseColor("#333333"));
				break;
			case 1:
				childname.setTextColor(Color.parseColor("#00cc33"));
				break;
			case 2:
				childname.setTextColor(Color.parseColor("#ffcc33"));
				break;
			case 3:
				childname.setTextColor(Color.parseColor("#3399ff"));
				break;
			case 4:
				childname.setTextColor(Color.parseColor("#ff3333"));
				break;
			}
        }else{
        	childname.setTextColor(Color.parseColor("#333333"));
        }
        childname.setText(childInfo.name);
        
        // The button image follows this member's isCheck flag, not the group's isChecked.
        if (childInfo.isCheck) {
        	addBtn.setImageResource(R.mipmap.choosed);
        } else {
        	addBtn.setImageResource(R.mipmap.unchoose);
        }
        
        // Flips isCheck, refreshes, then reports the member together with its group position.
        addBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (childInfo.isCheck) {
					childInfo.isCheck =false;
					
					notifyDataSetChanged();
					mChooseListener.onRemoveChild(childInfo, groupPosition);
				} else {
					childInfo.isCheck =true;
					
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
