/*
 * Renders a one-line header row holding the title of a StudentHeaderMsg.
 */
package com.bravalio.school.builder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ahamed.multiviewadapter.BaseViewHolder;
import com.ahamed.multiviewadapter.ItemBinder;
import com.bravalio.school.R;
import com.bravalio.school.model.growth_record.bean.StudentHeaderMsg;

public class StudentMsgHeaderBinder extends ItemBinder<StudentHeaderMsg, StudentMsgHeaderBinder.HeaderViewHolder> {

    @Override
    public HeaderViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new HeaderViewHolder(inflater.inflate(R.layout.student_msg_header, parent, false));
    }

    @Override
    public void bind(final HeaderViewHolder holder, final StudentHeaderMsg item) {
        holder.header.setText(item.title);
    }

    @Override
    public boolean canBindData(Object item) {
        // Only StudentHeaderMsg items are bound with this header layout.
        return item instanceof StudentHeaderMsg;
    }

    @Override
    public int getSpanSize(int position) {
        // The argument is returned unchanged as the span size, so the header takes as many spans
        // as the library passes in; a value of 4 gives a span of 4.
        return position;
    }

    static class HeaderViewHolder extends BaseViewHolder<StudentHeaderMsg> {

        TextView header;

        HeaderViewHolder(View view) {
            super(view);
            // The title view is looked up once here so bind only sets its text.
            header = (TextView) view.findViewById(R.id.title_text);
        }
    }
}
