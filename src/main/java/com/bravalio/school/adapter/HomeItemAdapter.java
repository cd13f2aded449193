/*
 * Home-screen adapter that shows a mixed list of cards from one DataListManager. The constructor
 * registers sixteen binders, many of them given the Context, and each item is drawn by the binder
 * that accepts its type. The add methods differ only in the element type they take. All of them
 * append to the same list, so cards appear in the order the caller adds them.
 */
package com.bravalio.school.adapter;

import android.content.Context;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.SelectableAdapter;
import com.bravalio.school.bean.BaseModel;
import com.bravalio.school.bean.HomeConsume2Bean;
import com.bravalio.school.builder.CardPayDatasBinder;
import com.bravalio.school.builder.DoorAttendBinder;
import com.bravalio.school.builder.DoorWayBinder;
import com.bravalio.school.builder.DormBinder;
import com.bravalio.school.builder.DormBinder2;
import com.bravalio.school.builder.GwMapBinder;
import com.bravalio.school.builder.HomeCarManageBinder;
import com.bravalio.school.builder.HomeConsume2Binder;
import com.bravalio.school.builder.HomeTeacherAttendBinder;
import com.bravalio.school.builder.Home_BxMapBinder;
import com.bravalio.school.builder.Home_DormDeductionBinder1;
import com.bravalio.school.builder.Home_DormDeductionBinder2;
import com.bravalio.school.builder.Home_StuLeaveBinder;
import com.bravalio.school.builder.Home_VisitorBinder;
import com.bravalio.school.builder.NoticeMapBinder;
import com.bravalio.school.model.mj_attendance.bean.DoorAttend2Bean;
import com.bravalio.school.model.mj_attendance.bean.QsAttend2Bean;
import com.bravalio.school.model.week_go_sch.HomeExaminationBinder;
import com.bravalio.school.model.week_go_sch.bean.WaitExaminationBean;

import java.util.List;

public class HomeItemAdapter extends SelectableAdapter {
    private static final String TAG = "HomeItemAdapter";
    /**
     * Holds every card. Every add method writes here, and getDataManager returns it so callers can
     * edit the list directly.
     */
    private DataListManager<BaseModel> dataManager = new DataListManager<>(this);

    public HomeItemAdapter(Context context) {
        addDataManager(dataManager);

        // Every item type added later needs a binder registered here whose canBindData accepts it.
        registerBinder(new NoticeMapBinder(context));
        registerBinder(new GwMapBinder(context));
        registerBinder(new Home_BxMapBinder(context));
        registerBinder(new HomeExaminationBinder(context));
        registerBinder(new Home_StuLeaveBinder(context));
        registerBinder(new Home_DormDeductionBinder1());
        registerBinder(new Home_DormDeductionBinder2(context));
        registerBinder(new DoorWayBinder(context));
        registerBinder(new DoorAttendBinder(context));
        registerBinder(new DormBinder(context));
        registerBinder(new DormBinder2(context));
        registerBinder(new HomeTeacherAttendBinder(context));
        registerBinder(new CardPayDatasBinder());
        registerBinder(new HomeConsume2Binder());
        registerBinder(new Home_VisitorBinder(context));
        registerBinder(new HomeCarManageBinder(context));
    }

    public void addItem(BaseModel bean) {
        dataManager.add(bean);
    }

    /**
     * Same effect as addItem, with the parameter limited to HomeConsume2Bean.
     */
    public void addConsume2Bean(HomeConsume2Bean bean) {
        dataManager.add(bean);
    }

    /**
     * addDatas, addZmdxDsp and addQsDatas each append a whole list in one step, keeping its order.
     */
    public void addDatas(List<DoorAttend2Bean> datas) {
        dataManager.addAll(datas);
    }

    public void addZmdxDsp(List<WaitExaminationBean> datas) {
        dataManager.addAll(datas);
    }

    public void addQsDatas(List<QsAttend2Bean> qsDatas) {
        dataManager.addAll(qsDatas);
    }

    public DataListManager<BaseModel> getDataManager() {
        return dataManager;
    }
}
