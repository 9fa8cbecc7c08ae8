/*
 * Stand-in for RxPermissions 0.10 (com.github.tbruyelle:rxpermissions), which no registry serves:
 * only the members the app calls, written from its calls. request answers at once from the
 * system's permission state (true when every permission is granted); for those not granted it
 * also asks the system, so a later request can find them granted.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        Context context = activity != null ? activity : fragment.getContext();
        if (context == null) {
            return Observable.just(false);
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            String[] ask = missing.toArray(new String[0]);
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, ask, REQUEST_CODE);
            } else if (fragment.isAdded()) {
                fragment.requestPermissions(ask, REQUEST_CODE);
            }
        }
        return Observable.just(missing.isEmpty());
    }
}
