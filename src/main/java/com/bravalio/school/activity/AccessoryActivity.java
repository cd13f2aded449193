/*
 * Shows an attachment page in a WebView and, when the launching intent carries a download link,
 * adds a header button that passes that file to the system DownloadManager. onCreate reads three
 * intent extras: one for the page to load, and two stored in fields that the button's click
 * handler later passes to downLoad. setWebViewConfig runs before loadUrl, so JavaScript, zoom and
 * the in-app WebViewClient already apply to the first page load.
 */
package com.bravalio.school.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;

/**
 * 附件详情
 */

public class AccessoryActivity extends BaseActivity {
    /**
     * Copied from the intent extras in onCreate and read only when the download button is clicked.
     */
    String downloadUrl, downloadFileName;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessory);

        setHeaderBackBtn();
        setHeaderTitle("附件详情");

        String loadUrl = getIntent().getStringExtra("loadUrl");
        downloadUrl = getIntent().getStringExtra("downloadUrl");
        downloadFileName = getIntent().getStringExtra("downloadFileName");

        // The button is added only for a non-null, non-empty link; otherwise the header has no
        // right button and downLoad cannot be reached.
        if (null != downloadUrl && !"".equals(downloadUrl)) {
            setHeaderRightBtn("下载");
            getHeaderRightBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downLoad(downloadUrl, downloadFileName);
                }
            });
        }

        webView = (WebView) findViewById(R.id.wv_accessory);
        setWebViewConfig(webView);
        webView.loadUrl(loadUrl);
        webView.setVerticalScrollbarOverlay(true);
    }


    /**
     * The file name is used as given for the file in the public Downloads directory. After
     * queuing, the ACTION_VIEW_DOWNLOADS screen is started.
     */
    void downLoad(String url, String filename){
            //新建下载任务,获取Download管理器
        DownloadManager downloadManager = (DownloadManager)mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
            //新建下载任务
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //通知栏显示下载进度
        request.setAllowedOverRoaming(false);//设置在漫游状态下是否执行下载，此方法用于移动网络情况下，wifi情况下默认可以下载
            //使用setDestinationInExternalPublicDir(下载类型,文件名)下载的文件保存的位置
           request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,filename);
        request.setVisibleInDownloadsUi(true); //设置下载文件是否为可见文件
       // The queued download is handled by the system service rather than this activity; the
       // returned download id is not kept, so this screen cannot track or cancel it.
       downloadManager.enqueue(request);
        Intent intent = new Intent();
        // Opens the system downloads list right after queuing, where the new entry appears.
        intent.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        mActivity.startActivity(intent);

    }


    public void setWebViewConfig(WebView mWebView) {
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings settings = mWebView.getSettings();
        // 如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        // 设置支持缩放
        settings.setAllowFileAccess(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden by the next line.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // 不保存密码
        settings.setSavePassword(false);

        // 打开网页时不调用系统浏览器， 而是在本WebView中显示
        mWebView.setWebViewClient(new WebViewClient());

        mWebView.setWebChromeClient(new WebChromeClient() {
            // The three openFileChooser variants funnel into the one-argument version, which only
            // shows a toast and does not call the callback here.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                Toast.makeText(mActivity, "上传文件/图片", Toast.LENGTH_SHORT).show();

            }

        });
    }


}
