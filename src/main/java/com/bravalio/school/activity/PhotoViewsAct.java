/*
 * Shows one attendance photo for a student and day, fetched from one of three endpoints chosen by
 * the type extra. initData reads stuId, dayDate, dayNum and type from the intent, shows the
 * loading indicator and calls the matching fetcher. Each fetcher POSTs an empty body to a path
 * built from those three values. On a code-1 reply it loads the animated image into
 * bindingView.photo if one is present, or the still image otherwise. Each fetcher hides the
 * loading indicator in its onFinished.
 */
package com.bravalio.school.activity;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.QueryStuCheckImageBean;
import com.bravalio.school.data.BaseAppServerUrl;
import com.bravalio.school.data.https.HttpUtils;
import com.bravalio.school.data.https.ResultCallback;
import com.bravalio.school.databinding.ActPhotoViewsBinding;
import com.bravalio.school.util.ObjectHelper;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

public class PhotoViewsAct extends XYDBaseActivity<ActPhotoViewsBinding> {

    /**
     * These are path segments for the request URL, and the empty defaults apply when no extras
     * bundle exists; for example, stuId "", dayDate "" and dayNum 0 give
     * "xmcheck/v2/queryStuCheckImage///0".
     */
    private String stuId = "", dayDate = "";
    /**
     * type selects the endpoint in initData; its default of 0 sends a screen opened without extras
     * to the xmcheck path.
     */
    private int dayNum = 0, type = 0;

    @Override
    protected int getLayoutId()
    {

        return R.layout.act_photo_views;

    }

    @Override
    protected void initData()
    {
        initTopView("考勤图片");

        // Extras replace the field defaults only when a bundle exists, and each getter's own
        // default covers a missing key.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            stuId = bundle.getString("stuId", "");
            dayDate = bundle.getString("dayDate", "");
            dayNum = bundle.getInt("dayNum", 0);
            type = bundle.getInt("type", 0);
        }

        // Shown before the switch; it is hidden only from a request's onFinished.
        showLoading();
        // 0 picks the xmcheck path and 1 the qscheck path, both on the Spr base URL, while 3 picks
        // the check-read/room path on the app server URL; other values, 2 included, start no
        // request.
        switch (type)
        {
            case 0:
                getMjData();
                break;
            case 1:
                getQsData();
                break;
            case 3:
                getQsData2();
                break;
        }
    }

    /**
     * Queries the xmcheck endpoint; for example, stuId "17", dayDate "d" and dayNum 3 give
     * "xmcheck/v2/queryStuCheckImage/17/d/3" on the Spr base URL.
     */
    private void getMjData()
    {
        HttpUtils.post()
                .addBaseUrl(BaseAppServerUrl.getSprUrl())
                .addUrl("xmcheck/v2/queryStuCheckImage/" + stuId + "/" + dayDate + "/" + dayNum)
                .addRequestBody(new HashMap<>())
                .getCallBack(new ResultCallback<QueryStuCheckImageBean>() {
                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        // Clears the loading indicator that initData showed before the request.
                        dismissLoading();
                    }

                    @Override
                    protected void onResponse(QueryStuCheckImageBean response, int code) {
                        super.onResponse(response, code);
                        // Only code 1 counts as success, and any other code shows an error toast;
                        // an empty response with code 1 leaves the photo view as it was.
                        if (code == 1) {
                            if (ObjectHelper.isNotEmpty(response)) {
                                // An empty GIF field selects the still image, decoded as a bitmap;
                                // otherwise the GIF URL is loaded as a GIF so it animates.
                                if (ObjectHelper.isEmpty(response.getCheckGifImage())) {
                                    Glide.with(me)
                                            .load(response.getCheckImage())
                                            .asBitmap()
                                            .placeholder(R.mipmap.load_icon) //占位符 也就 是加载中的图片，可选
                                            .error(R.mipmap.load_icon) //加载错误图片，可选
                                            .into(bindingView.photo);
                                } else {
                                    Glide.with(me)
                                            .load(response.getCheckGifImage())
                                            .asGif()
                                            .placeholder(R.mipmap.load_icon) //占位符 也就 是加载中的图片，可选
                                            .error(R.mipmap.load_icon) //加载错误图片，可选
                                            .into(bindingView.photo);
                                }
                            }
                        } else {
                            Toasty.error(me, "请求失败,没有查询到图片").show();
                        }
                    }


                    @Override
                    protected void onFailure(String Message) {
                        // Only defers to ResultCallback, so no toast is shown here, unlike the
                        // branch for a code other than 1.
                        super.onFailure(Message);
                    }
                });

    }

    /**
     * Follows the same flow as getMjData and differs only in the qscheck path segment.
     */
    private void getQsData()
    {
        HttpUtils.post()
                .addBaseUrl(BaseAppServerUrl.getSprUrl())
                .addUrl("qscheck/v2/queryStuCheckImage/" + stuId + "/"+ dayDate +"/"+ dayNum)
                .addRequestBody(new HashMap<>())
                .getCallBack(new ResultCallback<QueryStuCheckImageBean>() {
                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        dismissLoading();
                    }

                    @Override
                    protected void onResponse(QueryStuCheckImageBean response, int code) {
                        super.onResponse(response, code);
                        if (code == 1) {
                            if (ObjectHelper.isNotEmpty(response)) {
                                if (ObjectHelper.isEmpty(response.getCheckGifImage())) {
                                    Glide.with(me)
                                            .load(response.getCheckImage())
                                            .asBitmap()
                                            .placeholder(R.mipmap.load_icon) //占位符 也就 是加载中的图片，可选
                                            .error(R.mipmap.load_icon) //加载错误图片，可选
                                            .into(bindingView.photo);
                                } else {
                                    Glide.with(me)
                                            .load(response.getCheckGifImage())
                                            .asGif()
                                            .placeholder(R.mipmap.load_icon) //占位符 也就 是加载中的图片，可选
                                            .error(R.mipmap.load_icon) //加载错误图片，可选
                                            .into(bindingView.photo);
                                }
                            }
                        } else {
                            Toasty.error(me, "请求失败,没有查询到图片").show();
                        }
                    }


                    @Override
                    protected void onFailure(String Message) {
                        super.onFailure(Message);
                    }
                });

    }

/**
 * Follows the same flow again, but against the app server base URL and the check-read/room path;
 * initData uses it for type 3.
 */
private void getQsData2()
{
    HttpUtils.post()
            .addBaseUrl(BaseAppServerUrl.getAppServerUrl())
            .addUrl("check-read/room/queryStuCheckImage/" + stuId + "/"+ dayDate +"/"+ dayNum)
            .addRequestBody(new HashMap<>())
            .getCallBack(new ResultCallback<QueryStuCheckImageBean>() {
                @Override
                protected void onFinished() {
                    super.onFinished();
                    dismissLoading();
                }

                @Override
                protected void onResponse(QueryStuCheckImageBean response, int code) {
                    super.onResponse(response, code);
                    if (code == 1) {
                        if (ObjectHelper.isNotEmpty(response)) {
                            if (ObjectHelper.isEmpty(response.getCheckGifImage())) {
                                Glide.with(me)
                                        .load(response.getCheckImage())
                                        .asBitmap()
                                        .placeholder(R.mipmap.load_icon) //占位符 也就 是加载中的图片，可选
                                        .error(R.mipmap.load_icon) //加载错误图片，可选
                                        .into(bindingView.photo);
                            } else {
                                Glide.with(me)
                                        .load(response.getCheckGifImage())
                                        .asGif()
                                        .placeholder(R.mipmap.load_icon) //占位符 也就 是加载中的图片，可选
                                        .error(R.mipmap.load_icon) //加载错误图片，可选
                                        .into(bindingView.photo);
                            }
                        }
                    } else {
                        Toasty.error(me, "请求失败,没有查询到图片").show();
                    }
                }


                @Override
                protected void onFailure(String Message) {
                    super.onFailure(Message);
                }
            });

}

    /**
     * No listeners are registered, since the screen only displays the fetched image.
     */
    @Override
    protected void initListener()
    {

    }
}
