/*
 * IntentService that, for each intent it handles, calls QbSdk.initX5Environment with itself as
 * context. It logs the view-init result at error level, and its core-init callback does nothing.
 */
package com.ralvivik.fbdstore.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

public class X5Service extends IntentService {

    /**
     * Android creates declared services through a no-argument constructor; this one names the
     * worker thread "x5".
     */
    public X5Service() {
        super("x5");
    }

    public X5Service(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        initX5();
    }

    private void initX5(){

        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean b) {
                Log.e("app", " onViewInitFinished is " + b);
            }
        });
    }
}
