/*
 * Shows a flat contact list with a letter header above the first row of each initial, an app icon
 * for members with a login time, a parent-type icon and a call button. It also serves as a
 * SectionIndexer over 27 sections, "#" and A to Z, so a fast-scroll or side index can jump to the
 * first row for a letter. Both the headers and the section lookup use the upper-cased first
 * character of pinyin, so they line up only when the list is sorted by pinyin.
 */
package com.bravalio.school.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bravalio.school.R;
import com.bravalio.school.bean.ContactMemberInfo;
import com.bravalio.school.util.DeviceUtil;
import com.bravalio.school.util.MyTextUtils;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.StringMatcher;
import com.bravalio.school.util.ViewUtils;

import java.util.List;

public class ContactAdapter extends BaseAdapter implements SectionIndexer {

	private final LayoutInflater mLayoutInflater;

	private final Context mContext;
	private List<ContactMemberInfo> memberInfos;

	/**
	 * Index 0 is "#" and indexes 1 to 26 are A to Z, the same order that getSections returns.
	 */
	private String mSections = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	public ContactAdapter(Context context, List<ContactMemberInfo> memberInfos) {
		mContext = context;
		this.memberInfos = memberInfos;
		mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Returns the first item in the requested section. If that section has no items, it steps back
	 * to earlier sections. For example, with no "C" names, asking for C returns the first "B"
	 * item, and 0 is returned if nothing matches at all. Items whose pinyin is null or empty are
	 * skipped, and the list must be sorted by pinyin for the first match to be the section start.
	 */
	@Override
	public int getPositionForSection(int sectionIndex) {

		for (int i = sectionIndex; i >= 0; i--) {
			// Each step back rescans the whole list, so one lookup costs up to (sectionIndex + 1)
			// times the item count.
			for (int j = 0; j < getCount(); j++) {
				if (TextUtils.isEmpty(getItem(j).pinyin))
					continue;
				// Section 0 does not look for "#" itself; it checks the initial against each of
				// the digits 0 to 9.
				if (i == 0) {
					for (int k = 0; k <= 9; k++) {
						if (StringMatcher.match(
								String.valueOf(getItem(j).pinyin.toUpperCase()
										.charAt(0)), String.valueOf(k)))
							return j;
					}
				} else {
					if (StringMatcher
							.match(String.valueOf(getItem(j).pinyin
									.toUpperCase().charAt(0)), String
									.valueOf(mSections.charAt(i))))
						return j;
				}
			}
		}
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Always 0, so every row reports the "#" section.
		return 0;
	}

	@Override
	public Object[] getSections() {
		String[] sections = new String[mSections.length()];
		for (int i = 0; i < mSections.length(); i++)
			sections[i] = String.valueOf(mSections.charAt(i));
		return sections;
	}

	@Override
	public int getCount() {
		return memberInfos.size();
	}

	@Override
	public ContactMemberInfo getItem(int position) {
		return memberInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.contact_list_item,
					null);
		}
		ImageView avatarImageView = (ImageView) convertView
				.findViewById(R.id.user_avatar_view);
		TextView nameTextView = (TextView) convertView
				.findViewById(R.id.name_text);
		LinearLayout pyLayout = (LinearLayout) convertView
				.findViewById(R.id.py_layout);
		TextView pyTextView = (TextView) convertView.findViewById(R.id.py_text);
		ImageView appImageView = (ImageView) convertView
				.findViewById(R.id.app_view);
		ImageView ivParentType = (ImageView) convertView
				.findViewById(R.id.iv_parent_type);
		final ImageView telImageView = (ImageView) convertView
				.findViewById(R.id.tel_btn);
		final ContactMemberInfo memberInfo = getItem(position);
		MyTextUtils.isNotBlank(memberInfo.avatar);
		nameTextView.setText(memberInfo.name);

		// Null pinyin throws in toUpperCase and empty pinyin throws in substring; both are caught
		// here, which leaves "A".
		String curentPy = "A";
		try {
			curentPy = memberInfo.pinyin.toUpperCase().substring(0, 1);
		} catch (Exception ex) {
		}
		// The header shows on the first row and wherever the initial changes. For example, "bai"
		// followed by "bo" both give "B", so the second row hides it.
		if (position != 0) {
			ContactMemberInfo memberInfoLast = getItem(position - 1);
			String lastPy = "A";
			try {
				lastPy = memberInfoLast.pinyin.toUpperCase().substring(0, 1);
			} catch (Exception ex) {

			}
			if (lastPy.equals(curentPy)) {
				ViewUtils.gone(pyLayout);
			} else {
				ViewUtils.visible(pyLayout);
				pyTextView.setText(curentPy);
			}
		} else {
			ViewUtils.visible(pyLayout);
			pyTextView.setText(curentPy);
		}

		// Invisible rather than gone, so the row keeps the icon's space whether or not the icon
		// shows.
		if (!TextUtils.isEmpty(memberInfo.loginTime)) {
			ViewUtils.visible(appImageView);
		} else {
			ViewUtils.invisible(appImageView);
		}
		if(ObjectHelper.isNotEmpty(memberInfo.situation)){
			// Only "0" and "1" pick an icon. Any other value hides it.
			if (memberInfo.situation.equals("0")) {
				ViewUtils.visible(ivParentType);
				ivParentType.setImageResource(R.mipmap.zou);
			} else if (memberInfo.situation.equals("1")) {
				ViewUtils.visible(ivParentType);
				ivParentType.setImageResource(R.mipmap.zhu);
			} else {
				ViewUtils.invisible(ivParentType);
			}
		}else{
			// An empty situation hides the icon as well.
			ViewUtils.invisible(ivParentType);
		}

		telImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The context is cast to Activity here, so the adapter must be built with an
				// Activity or the tap throws ClassCastException.
				DeviceUtil.callPhone((Activity) mContext, memberInfo.phone);
			}
		});

		return convertView;
	}

}
