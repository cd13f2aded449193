/*
 * Shows an attachment page in a WebView and, when a download address is supplied, lets the user
 * save the file through the system DownloadManager. onCreate reads three intent extras: "loadUrl"
 * is loaded into the WebView, while "downloadUrl" and "downloadFileName" are kept in fields for
 * the header button. Pressing that button calls downLoad, which queues the request and then opens
 * the system downloads screen. setWebViewConfig enables JavaScript, file access and pinch zoom,
 * and routes page file-chooser requests to a handler that only shows a toast.
 */
package com.galvavia.school.activity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvavia.school.R;
import com.galvavia.school.base.BaseActivity;

public class AccessoryActivity extends BaseActivity {

    WebView webView;
    /**
     * Read from the intent in onCreate and used only when the header button is pressed, so both
     * hold whatever the starting intent carried, possibly null.
     */
    String downloadUrl;
    String downloadFileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessory);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("附件详情");
        final String loadUrl = getIntent().getStringExtra("loadUrl");
        downloadUrl = getIntent().getStringExtra("downloadUrl");
        downloadFileName = getIntent().getStringExtra("downloadFileName");
        // A null or empty download URL leaves the right header button unset, so the page is
        // view-only.
        if (downloadUrl!=null&&!"".equals(downloadUrl))
            setHeaderRightBtn("下载");
        webView = findViewById(R.id.wv_accessory);
        setWebViewConfig(webView);
        webView.loadUrl(loadUrl);
        webView.setVerticalScrollbarOverlay(true);
    }

    @OnClick(R.id.header_right_btn)
    void downloadFile(){
        downLoad(downloadUrl,downloadFileName);
    }

    void downLoad(String url, String fileName) {

        DownloadManager downloadManager = (DownloadManager) mActivity.getSystemService(DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The system notification stays visible while the file downloads and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedOverRoaming(false);
        //设置文件存放目录
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setVisibleInDownloadsUi(true);
        // The download id returned by enqueue is not kept. The downloads list is opened right
        // after queuing so the user can follow progress there.
        downloadManager.enqueue(request);
        Intent intent2 = new Intent();
        intent2.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        mActivity.startActivity(intent2);

    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setWebViewConfig(WebView mWebView) {
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.getSettings().setUseWideViewPort(true);
        //设置支持javascript脚本
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 是否允许WebView使用File协议
        mWebView.getSettings().setAllowFileAccess(true);
        // 设置是否显示缩放按钮
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setSavePassword(false);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFiles, String acceptType, String capture) {
                // Each of the three overloads ends in the one-argument form.
                openFileChooser(uploadFiles);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
                openFileChooser(uploadFile);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                Toast.makeText(mActivity, "上传文件/图片", Toast.LENGTH_SHORT).show();
            }

        });
    }
}
