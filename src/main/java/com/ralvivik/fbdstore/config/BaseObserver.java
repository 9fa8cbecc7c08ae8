/*
 * Base observer for the app's requests. onNext hands each value to onSuccess, and onError turns
 * any failure into one message for onErrorMessage, choosing the text by cause. Subclasses
 * implement only those two callbacks, and completion is ignored.
 */
package com.ralvivik.fbdstore.config;

import io.reactivex.Observer;

import android.content.Intent;
import android.util.Log;

import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.utils.NetworkUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;

import java.net.SocketTimeoutException;

/**
 * 在观察者的基础上封装的一个基类，统一处理错误和完成回调<br>
 * 具体的类需实现onSuccess()和onErrorMessage()方法
 */

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onNext(T o) {
        onSuccess(o);
    }

    @Override
    public void onError(Throwable e) {
        // Connectivity is checked first, so while the device is offline every error, of whatever
        // type, is reported as the poor-network message and the checks below never run.
        if (!NetworkUtils.isNetworkAvailable(App.getContext())) {
            ToastUtils.show("当前网络不佳，请检查网络后再试。");
            onErrorMessage("当前网络不佳，请检查网络后再试。");
            return;
        }
        if (e instanceof ApiException) {
            onErrorMessage(e.getMessage());
            // Business errors are also broadcast with their code and message, so a receiver
            // elsewhere can react to specific codes; no toast is shown for them here.
            broadcastError(((ApiException) e).getCode(), e.getMessage());
        } else if (e instanceof SocketTimeoutException) {
            ToastUtils.show("请求超时");
            onErrorMessage("请求超时");
        } else {
            onErrorMessage(e.getMessage());
            // Unexpected errors are logged with their stack trace and also toasted with their raw
            // message.
            Log.e("error", e.getMessage(), e);
            ToastUtils.show(e.getMessage());
        }
    }

    private void broadcastError(String errorCode, String errorMsg) {
        Intent intent = new Intent();
        intent.setAction("com.ralvivik.fdbstore.NETWORK_ERROR");
        intent.putExtra("intent_error_code", errorCode);
        intent.putExtra("intent_error_msg", errorMsg);
        App.getContext().sendBroadcast(intent);
    }

    /**
     * 业务处理成功
     */
    protected abstract void onSuccess(T t);

    /**
     * 请求或业务处理失败
     */
    protected abstract void onErrorMessage(String msg);

    @Override
    public void onComplete() {

    }
}
