/*
 * Base for screens that pair with a presenter. Subclasses supply a layout id, a presenter, and
 * view and data setup, and onCreate runs these in a fixed order after binding views. The class
 * also owns a lazily built loading dialog, registers a network-error receiver while the screen is
 * in the foreground, and releases the presenter on destroy.
 */
package com.ralvivik.fbdstore.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.broadcast.ErrorBroadcastReceiver;

public abstract class BaseActivity<T extends Presenter> extends AppCompatActivity implements BaseView{

    protected abstract @LayoutRes int getLayoutId();
    protected abstract void initView();
    protected abstract void initData();
    protected abstract T createPresenter();

    protected Context context;
    protected T presenter;
    private AlertDialog loadingDialog;
    private ErrorBroadcastReceiver errorReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 means no layout was given, so creation stops here before any view
        // binding.
        if (getLayoutId() == 0)
            throw new NullPointerException("you must bind layout first");
        setContentView(getLayoutId());
        // Binding must follow setContentView so that the annotated views exist.
        ButterKnife.bind(this);
        setTranslucentStatusBar(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;
        // Created before initView and initData so both can use it; it may be null, which onDestroy
        // checks for.
        presenter = createPresenter();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume and unregistered in onPause, so error broadcasts are handled
        // only while this screen is in front.
        registerErrorReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(errorReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed so the dialog is not left showing on a destroyed activity.
        dismissLoading();
        if (presenter != null) {
            presenter.unsubscribe();
            presenter.detachView();
        }
    }

    /**
     * 设置沉浸式状态栏，参数为true时状态栏使用深色文字
     * @param darkStatusBarText 为true时使用深色状态栏文字
     */
    protected void setTranslucentStatusBar(boolean darkStatusBarText) {
        // From M on, the light-status-bar flag makes the status bar icons dark and the bar is made
        // transparent over a full-screen layout. On older versions only a translucent flag is set,
        // and darkStatusBarText has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            int visibility = darkStatusBarText ? (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(visibility);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public Context provideContext() {
        return context;
    }

    @Override
    public void showLoading() {
        // Built once and reused by later calls.
        if (loadingDialog == null){
            loadingDialog = new AlertDialog.Builder(context).create();
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back closes the dialog and cancels the presenter's pending work; other keys
                    // return false and keep their default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                        if (presenter != null) presenter.unsubscribe();
                        return true;
                    }
                    return false;
                }
            });
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) loadingDialog.show();
        // Set after show() so the custom layout replaces the dialog's default content; this runs
        // on every call.
        loadingDialog.setContentView(R.layout.dialog_loading);
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void requestFail(String error) {
        // By default, a failed request only hides the loading dialog.
        dismissLoading();
    }

    private void registerErrorReceiver(){
        errorReceiver = new ErrorBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // Senders must broadcast this exact action string for the receiver to fire.
        filter.addAction("com.ralvivik.fdbstore.NETWORK_ERROR");
        registerReceiver(errorReceiver, filter);
    }
}
