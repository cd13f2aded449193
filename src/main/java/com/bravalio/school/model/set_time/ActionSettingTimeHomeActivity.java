/*
 * Opens an attendance-time screen: it sets the top bar title and then sends one network request
 * for a JSON array, using the school-id parameter map. The request runs on the IO scheduler and
 * its callbacks come back on the Android main thread. The subscription is passed to the base
 * activity through addDisposable, and any failure is shown as an error toast carrying the
 * exception message.
 */
package com.bravalio.school.model.set_time;

import com.google.gson.JsonArray;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitUtils;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.QsKouFenUrl;
import com.bravalio.school.databinding.ActivityActionSettingTimeHomeBinding;
import com.bravalio.school.util.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

public class ActionSettingTimeHomeActivity extends XYDBaseActivity<ActivityActionSettingTimeHomeBinding> {

    @Override
    protected int getLayoutId() {
        // The base activity inflates this layout and binds it to the generated
        // ActivityActionSettingTimeHomeBinding type.
        return R.layout.activity_action_setting_time_home;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The title is set before the request starts, so the top bar is filled even if the request
        // fails.
        initTopView("考勤时间");
        requestData();
    }

    private void requestData() {
        // The request parameters are only the school-id map from ParameterHelper; no date or other
        // filter is added here.
        Map<String,Object> requestData= ParameterHelper.getSchIdMap();

        Observable<ResponseBody<JsonArray>> bodyObservable= RetrofitUtils.createGateAppServer(CommonService.class)
                .getArray(QsKouFenUrl.queryStuScoreStatisDetailsByDate(),requestData);
        // The call runs on the IO scheduler, and results are observed on the main thread because
        // the error handler shows a toast, which is UI work.
        bodyObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody<JsonArray>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes to the base activity's addDisposable as soon as it
                        // starts, so it is registered there before any result arrives.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ResponseBody<JsonArray> root) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast text is the exception's own message, so its wording depends on
                        // whatever error the network layer raised.
                        ToastUtil.INSTANCE.error(e.getMessage(), 0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
