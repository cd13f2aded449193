/*
 * Binds each student record into a row showing name, grade plus class, room and area, with two
 * action buttons. Tapping either button stores the row's adapter position in clickPos, posts a
 * plain string event on the default EventBus, and then notifies the optional changeOrMoveClick
 * listener. Because the position is stored first, any handler that reads getClickPos already sees
 * the tapped row.
 */
package com.bravalio.school.model.qs_manage.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravalio.school.R;
import com.bravalio.school.model.qs_manage.bean.QsManageBean;

import org.greenrobot.eventbus.EventBus;

public class QsManageAdapter extends BaseQuickAdapter<QsManageBean.ListBean, BaseViewHolder> {
    private changeOrMoveClick changeOrMoveClick;
    /**
     * Stays -1 until a button is tapped, then each later tap overwrites it; nothing here resets it
     * after use.
     */
    private int clickPos = -1;

    public QsManageAdapter(int layoutResId) {
        super(layoutResId);
    }

    public int getClickPos() {
        return clickPos;
    }

    public void setChangeOrMoveClick(changeOrMoveClick changeOrMoveClick) {
        this.changeOrMoveClick = changeOrMoveClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, QsManageBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getStuName());
        // Grade and class names are joined with no separator between them.
        helper.setText(R.id.tv_class, item.getGradeName() + item.getClassName());
        helper.setText(R.id.tv_qs_num, item.getRoomName());
        helper.setText(R.id.tv_location, item.getAreaName());
        helper.getView(R.id.ll_change_qs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPos = helper.getAdapterPosition();
                EventBus.getDefault().post("qsManageChangeRoom");
                if (changeOrMoveClick != null) {
                    changeOrMoveClick.change();
                }
            }
        });
        helper.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPos = helper.getAdapterPosition();
                EventBus.getDefault().post("qsManageDeleteRoom");
                if (changeOrMoveClick != null) {
                    // The delete button reports through move(), since the listener has no separate
                    // delete callback.
                    changeOrMoveClick.move();
                }
            }
        });
    }

    public interface changeOrMoveClick {
        void change();

        void move();
    }
}
