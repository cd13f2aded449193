/*
 * Lists DocumentInfo rows with a title, time, unit, state icon and read styling, and shows a date
 * header only above the first row of each day. The header compares each row with the one before
 * it, so rows group correctly only when the list is ordered by createTime. replaceAll and addAll
 * change the very list handed to the constructor and then redraw.
 */
package com.bravalio.school.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravalio.school.R;
import com.bravalio.school.bean.DocumentInfo;
import com.bravalio.school.util.ViewUtils;

import java.util.List;

import org.joda.time.DateTime;

public class DocumentListAdapter extends BaseAdapter {

	private final LayoutInflater mLayoutInflater;

	private final Context mContext;
	private List<DocumentInfo> documentInfos;
	
	public DocumentListAdapter(Context context,
			List<DocumentInfo> gradeInfos) {
		mContext = context;
		this.documentInfos = gradeInfos;
		mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return documentInfos.size();
	}

	@Override
	public DocumentInfo getItem(int position) {
		return documentInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.doc_list_item, null);
		}
		ImageView stateImageView = (ImageView) convertView
				.findViewById(R.id.state_iv);
		TextView titleTextView = (TextView) convertView
				.findViewById(R.id.title_text);
		LinearLayout dateLayout = (LinearLayout) convertView
				.findViewById(R.id.date_layout);
		TextView timeTextView = (TextView) convertView
				.findViewById(R.id.time_text);
		TextView dateTextView = (TextView) convertView
				.findViewById(R.id.date_text);
		TextView unitTextView = (TextView) convertView
				.findViewById(R.id.unit_text);
		final DocumentInfo documentInfo = getItem(position);
		titleTextView.setText(documentInfo.title);
		// The space between date and time becomes 'T' so that Joda's ISO parser reads the value; a
		// null createTime throws from replace.
		DateTime dateTime = new DateTime(documentInfo.createTime.replace(" ",
				"T"));
		timeTextView.setText(dateTime.toString("HH:mm"));
		String dateText = dateTime.toString("yyyy-MM-dd");
		unitTextView.setText(documentInfo.unit);
		// State 1 shows the undo icon, and any other value shows the done icon.
		if (documentInfo.state == 1) {
			stateImageView.setImageResource(R.mipmap.undo);
		} else {
			stateImageView.setImageResource(R.mipmap.done);
		}
		// "N" gives bold black text and "Y" gives plain gray text.
		if ("N".equals(documentInfo.viewState)) {
			titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
			titleTextView.setTextColor(mContext.getResources().getColor(R.color.black)); 
		} else if ("Y".equals(documentInfo.viewState)) {
			titleTextView.setTypeface(Typeface.DEFAULT);
			titleTextView.setTextColor(mContext.getResources().getColor(R.color.gray_t));  
		}

		// The previous row's time is parsed again, and if both rows fall on the same yyyy-MM-dd
		// day the header is hidden.
		if (position != 0) {
			DocumentInfo documentInfoLast = getItem(position - 1);
			String dateTextLast = new DateTime(documentInfoLast.createTime
					.replace(" ", "T")).toString("yyyy-MM-dd");
			if (dateTextLast.equals(dateText)) {
				ViewUtils.gone(dateLayout);
			} else {
				ViewUtils.visible(dateLayout);
				dateTextView.setText(dateText);
			}
		} else {
			ViewUtils.visible(dateLayout);
			dateTextView.setText(dateText);
		}
		return convertView;
	}

	/**
	 * Empties the shared list, refills it from the given one, then redraws.
	 */
	public void replaceAll(List<DocumentInfo> list) {
		documentInfos.clear();
		documentInfos.addAll(list);
		this.notifyDataSetChanged();
	}

	/**
	 * Appends to the end, so date headers still follow the order of the combined list.
	 */
	public void addAll(List<DocumentInfo> list) {
		documentInfos.addAll(list);
		this.notifyDataSetChanged();

	}
}
