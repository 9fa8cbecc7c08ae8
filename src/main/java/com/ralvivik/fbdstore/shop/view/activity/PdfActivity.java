/*
 * Shows a remote PDF. The URL and title arrive as intent extras, a web view is created in code and
 * put into a layout container, and the file is downloaded through a bound DownloadService. Once
 * the service connects, a loading indicator appears and the download starts into the cache
 * directory; results come back as local broadcasts, and on success the file opens in the pdf.js
 * viewer kept in assets. The presenter can also report success through downloadSucc, reading the
 * URL via getUrl. onDestroy tears down the web view, the service binding and the receiver.
 */
package com.ralvivik.fbdstore.shop.view.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.service.DownloadService;
import com.ralvivik.fbdstore.shop.contract.DownloadContract;
import com.ralvivik.fbdstore.shop.presenter.ContractDownloadPresenter;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.ralvivik.fbdstore.widget.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 电子签章或者网页
 */

public class PdfActivity extends BaseActivity implements DownloadContract.DownloadView{

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.ll_web)
    LinearLayout mLlWeb;

    private String url;
    private X5WebView webView;
    /**
     * Set only in onServiceConnected, so it is null until the service binds.
     */
    private DownloadService.DownloadBinder downloadBinder;
    private DownloadReceiver downloadReceiver;

    @Override
    protected Presenter createPresenter() {
        return createDownloadPresenter();
    }

    protected DownloadContract.DownloadPresenter createDownloadPresenter(){
        return new ContractDownloadPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void initView() {

        //从跳转界面获得url中
        Intent intent = getIntent();
        if (intent!=null){
            url = intent.getStringExtra("intent_h5_url");
            mTvTitle.setText(intent.getStringExtra("intent_title"));
        }

        //初始化控件
        initWebView();
    }

    @Override
    protected void initData() {
        // The receiver is registered before the service is bound, so broadcasts from the download
        // started on connection reach it.
        registerDownloadReceiver();
        bindDownloadService();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Blanking the page and history, then detaching the view from its parent before
            // destroy, is the usual web view teardown.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        // The receiver is set just before the service is bound in initData, so a non-null receiver
        // means both the binding and the registration need undoing.
        if (downloadReceiver != null) {
            unbindService(serviceConnection);
            LocalBroadcastManager.getInstance(App.getContext()).unregisterReceiver(downloadReceiver);
        }

        super.onDestroy();
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void downloadSucc(String filePath) {
        dismissLoading();
        // Hides the loading shown on connection and opens the downloaded file in the asset pdf.js
        // viewer, passing the path as its file query parameter.
        webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + filePath);
    }

    /**
     * 初始化WebView
     */
    private void initWebView(){
        // Built in code rather than from the layout, then sized to fill mLlWeb.
        webView = new X5WebView(App.getContext());
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mLlWeb.addView(webView);

        // Finishing any page load, the viewer included, dismisses the loading indicator; the
        // DOWNLOAD_SUCC path relies on this to hide it.
        WebViewClient webViewClient = new WebViewClient() {
           @Override
           public void onPageFinished(WebView view, String s) {
               super.onPageFinished(view, s);
               dismissLoading();
           }
        };

        webView.setWebViewClient(webViewClient);

    }

    /**
     * 跳转
     *
     * @param context
     * @param url     地址
     */
    public static void toPdfActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, PdfActivity.class);
        intent.putExtra("intent_h5_url", url);
        intent.putExtra("intent_title",title);
        context.startActivity(intent);
        Log.e("url", url);
    }


    private void registerDownloadReceiver() {
        downloadReceiver = new DownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // These three actions must match the cases in DownloadReceiver's switch; no other action
        // is delivered here.
        intentFilter.addAction("com.ralvivik.fdbstore.DOWNLOAD_FAIL");
        intentFilter.addAction("com.ralvivik.fdbstore.DOWNLOAD_SUCC");
        intentFilter.addAction("com.ralvivik.fdbstore.DOWNLOADING");
        // Local broadcasts stay inside this app and are delivered on the main thread, so the
        // receiver can touch views directly.
        LocalBroadcastManager.getInstance(App.getContext()).registerReceiver(downloadReceiver, intentFilter);
    }

    /**
     * 绑定服务
     */
    private void bindDownloadService() {
        Intent intent = new Intent(context, DownloadService.class);
        // BIND_AUTO_CREATE creates the service if needed; onServiceConnected then starts the
        // download.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 服务的连接状态
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The download always goes to the same fixed file name in the app cache directory, so
            // each run writes the same path.
            downloadBinder = (DownloadService.DownloadBinder) service;
            showLoading();
            downloadBinder.startDownload(url, App.getContext().getCacheDir() + "/电子签章.pdf");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * 订阅
     */
    private class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // DOWNLOADING only logs the progress, which defaults to 0; DOWNLOAD_FAIL hides the
            // loading and shows the error message; DOWNLOAD_SUCC loads the received file path into
            // the viewer.
            if (intent != null) {
                switch (intent.getAction()) {
                    case "com.ralvivik.fdbstore.DOWNLOADING":
                        int progress = intent.getIntExtra("intent_download_progress", 0);
                        Log.e("progress", String.valueOf(progress));
                        break;
                    case "com.ralvivik.fdbstore.DOWNLOAD_FAIL":
                        dismissLoading();
                        ToastUtils.show(intent.getStringExtra("intent_error_msg"));
                        break;
                    case "com.ralvivik.fdbstore.DOWNLOAD_SUCC":
                        String filePath = intent.getStringExtra("intent_file_path");
                        webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + filePath);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
