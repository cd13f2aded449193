/*
 * Binds each student's dorm record into a row showing the name, the grade and class, the room and
 * the area, and wires up two row buttons. Each button stores the row's position in clickPos, posts
 * a fixed string event on the default EventBus, and then calls the optional changeOrMoveClick
 * callback. The event handler or callback can then call getClickPos to learn which row was tapped.
 */
package com.galvavia.school.model.qs_manage.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvavia.school.R;
import com.galvavia.school.model.qs_manage.bean.QsManageBean;

import org.greenrobot.eventbus.EventBus;

public class QsManageAdapter extends BaseQuickAdapter<QsManageBean.ListBean, BaseViewHolder> {
    /**
     * Starts at -1. After a button tap it holds the adapter position of the last row tapped, and
     * it stays at that value until the next tap.
     */
    private int clickPos = -1;

    public int getClickPos() {
        return clickPos;
    }

    public QsManageAdapter(int layoutResId) {
        super(layoutResId);
    }

    private changeOrMoveClick changeOrMoveClick;

    public void setChangeOrMoveClick(QsManageAdapter.changeOrMoveClick changeOrMoveClick) {
        this.changeOrMoveClick = changeOrMoveClick;
    }

    @Override
    protected void convert(final BaseViewHolder helper, QsManageBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getStuName());
        // Grade and class names are joined with no separator.
        helper.setText(R.id.tv_class, item.getGradeName() + item.getClassName());
        helper.setText(R.id.tv_qs_num, item.getRoomName());
        helper.setText(R.id.tv_location, item.getAreaName());
        //调宿舍
        helper.getView(R.id.ll_change_qs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is stored before the event and the callback run, so both of them
                // read this row through getClickPos.
                clickPos = helper.getAdapterPosition();
                EventBus.getDefault().post("qsManageChangeRoom");
                if (changeOrMoveClick != null) {
                    changeOrMoveClick.change();
                }
            }
        });
        //转移
        helper.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickPos = helper.getAdapterPosition();
                EventBus.getDefault().post("qsManageDeleteRoom");
                if (changeOrMoveClick != null) {
                    changeOrMoveClick.move();
                }
            }
        });
    }

    /**
     * The callback change follows the ll_change_qs button and move follows the ll_delete button.
     */
    public interface changeOrMoveClick {
        void change();

        void move();
    }
}
