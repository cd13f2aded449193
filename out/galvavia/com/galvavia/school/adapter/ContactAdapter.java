/*
 * Binds a list of ContactMemberInfo to contact rows and acts as the list's alphabet index. getView
 * fills each row with the name, a letter header, a login marker, a situation icon and a call
 * button. The letter header is shown only where a row's initial differs from the row above, so the
 * headers follow whatever order the list is in. getSections returns "#" plus A to Z.
 * getPositionForSection turns one of those entries into the first matching row.
 */
package com.galvavia.school.adapter;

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

import com.galvavia.school.R;
import com.galvavia.school.bean.ContactMemberInfo;
import com.galvavia.school.util.DeviceUtil;
import com.galvavia.school.util.MyTextUtils;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.StringMatcher;
import com.galvavia.school.util.ViewUtils;

import java.util.List;

/**
 * 联系人列表适配器
 */
public class ContactAdapter extends BaseAdapter implements SectionIndexer {
	/**
	 * Stored as passed, not copied; getCount and getItem read this list on every call.
	 */
	private List<ContactMemberInfo> memberInfos;

	private final LayoutInflater mLayoutInflater;

	private final Context mContext;

	/**
	 * Index 0 is "#", which getPositionForSection matches against the digits 0 to 9 rather than
	 * against "#" itself; indexes 1 to 26 are the letters.
	 */
	private String mSections = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	public ContactAdapter(Context context, List<ContactMemberInfo> memberInfos) {
		this.mContext = context;
		this.memberInfos = memberInfos;
		mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getPositionForSection(int section) {
		// This walks back from the requested section to the nearest earlier one that has an entry.
		// For example, "C" with no C names tries "B", then "A", then the digits. It returns 0 when
		// nothing matches. Items whose pinyin is null or empty are skipped here.
		for (int i = section; i >= 0; i--) {
			for (int j = 0; j < getCount(); j++) {
				if (TextUtils.isEmpty(getItem(j).pinyin))
					continue;
				// Section 0 tries every digit against the row's initial, so a name starting with
				// "7" falls under "#".
				if (i == 0) {
					for (int k = 0; k <= 9; k++) {
						if (StringMatcher.match(
								String.valueOf(getItem(j).pinyin.toUpperCase()
										.charAt(0)), String.valueOf(k)))
							return j;
					}
				} else {
					// Otherwise the initial is compared with the section's letter, for example
					// section 3 is "C".
					if (StringMatcher.match(
							String.valueOf(getItem(j).pinyin.toUpperCase()
									.charAt(0)),
							String.valueOf(mSections.charAt(i))))
						return j;
				}
			}
		}
		return 0;

	}

	@Override
	public int getSectionForPosition(int arg0) {
		// Returns 0 for every position, so every row reports the "#" section.
		return 0;
	}

	@Override
	public Object[] getSections() {
		// Each section is a one-character string, for example sections[1] is "A".
		String[] sections = new String[mSections.length()];
		for (int i = 0; i < mSections.length(); i++)
			sections[i] = String.valueOf(mSections.charAt(i));
		return sections;
	}

	public int getCount() {
		return memberInfos.size();
	}

	public ContactMemberInfo getItem(int position) {
		return memberInfos.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View colleagueView = convertView;

		// Recycled rows are reused as they are; a new row is inflated only when there is none to
		// reuse.
		if (colleagueView == null) {
			colleagueView = mLayoutInflater.inflate(R.layout.contact_list_item,
					null);
		}

		ImageView avatarView = (ImageView) colleagueView
				.findViewById(R.id.user_avatar_view);
		TextView nameText = (TextView) colleagueView
				.findViewById(R.id.name_text);
		LinearLayout pyLayout = (LinearLayout) colleagueView
				.findViewById(R.id.py_layout);
		TextView pyText = (TextView) colleagueView.findViewById(R.id.py_text);
		ImageView appView = (ImageView) colleagueView
				.findViewById(R.id.app_view);
		ImageView ivType = (ImageView) colleagueView
				.findViewById(R.id.iv_parent_type);
		final ImageView callBtn = (ImageView) colleagueView
				.findViewById(R.id.tel_btn);

		final ContactMemberInfo memberInfo = getItem(position);

		if (MyTextUtils.isNotBlank(memberInfo.avatar)) {
		}
		nameText.setText(memberInfo.name);
		// When pinyin is null or empty, the exception is swallowed and the row keeps "A", so its
		// header shows "A".
		String pinying = "A";
		try {
			pinying = memberInfo.pinyin.toUpperCase().substring(0, 1);
		} catch (Exception e) {
		}

		if (position != 0) {
			// 非第一个，获取上一个的拼音首字母比较，如果一样不用显示，否则显示
			ContactMemberInfo preBean = getItem(position - 1);
			// The same "A" default applies to the row above, so a row without pinyin that follows
			// an "A" row gets no header.
			String prePinying = "A";
			try {
				prePinying = preBean.pinyin.toUpperCase().substring(0, 1);
			} catch (Exception e) {
			}
			if (prePinying.equals(pinying)) {
				ViewUtils.gone(pyLayout);
			} else {
				ViewUtils.visible(pyLayout);
				pyText.setText(pinying);
			}
		} else {
			// 第一条记录首字母直接显示
			ViewUtils.visible(pyLayout);
			pyText.setText(pinying);
		}

		// loginTime 不为空时显示
		if (!TextUtils.isEmpty(memberInfo.loginTime)) {
			ViewUtils.visible(appView);
		} else {
			// invisible rather than gone, so the marker's space is kept and rows stay aligned.
			ViewUtils.invisible(appView);
		}
		// "0" shows zou and "1" shows zhu. Any other value hides ivType.
		if (ObjectHelper.isNotEmpty(memberInfo.situation)) {
			if (memberInfo.situation.equals("0")) {
				ViewUtils.visible(ivType);
				ivType.setImageResource(R.mipmap.zou);
			}
			else if (memberInfo.situation.equals("1")) {
				ViewUtils.visible(ivType);
				ivType.setImageResource(R.mipmap.zhu);
			} else {
				ViewUtils.invisible(ivType);
			}
		} else {
			ViewUtils.invisible(ivType);
		}
		// 打电话
		callBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DeviceUtil.callPhone((Activity) mContext, memberInfo.phone);
			}
		});

		return colleagueView;
	}

}
