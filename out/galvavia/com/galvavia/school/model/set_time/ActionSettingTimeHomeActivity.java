/*
 * Opens the attendance-time screen, sets its title and asks the gate app server for a JSON array
 * using the school id as the parameter. The request runs on the io scheduler and is observed on
 * the Android main thread, and its Disposable is passed to addDisposable. Errors show a toast with
 * the exception message.
 */
package com.galvavia.school.model.set_time;

import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.QsKouFenUrl;
import com.galvavia.school.databinding.ActivityActionSettingTimeHomeBinding;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ActionSettingTimeHomeActivity extends XYDBaseActivity<ActivityActionSettingTimeHomeBinding> {
    @Override
    protected void initData() {
        initTopView("考勤时间");
        requestData();
    }

    private void requestData() {

        // The school id map is the only request parameter.
        Map<String, Object> para = ParameterHelper.getSchIdMap();
        Observable<ResponseBody<JsonArray>> isBindingBean = RetrofitUtils.createGateAppServer(CommonService.class)
                .getArray( QsKouFenUrl.queryStuScoreStatisDetailsByDate() , para);
        Observer<ResponseBody<JsonArray>> observer = new Observer<ResponseBody<JsonArray>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base class's addDisposable.
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> jsonArrayResponseBody) {

            }

            @Override
            public void onError(Throwable e) {
                Toasty.error(me, e.getMessage()).show();
            }

            @Override
            public void onComplete() {

            }
        };
        // The main-thread observation lets onError show its toast on the UI thread.
        isBindingBean.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_setting_time_home;
    }

    @Override
    protected void initListener() {

    }
}
