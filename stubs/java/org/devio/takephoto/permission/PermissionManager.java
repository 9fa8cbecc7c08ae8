/*
 * Stand-in for TakePhoto 4.1 (com.jph.takephoto:takephoto_library): the permissions a pick needs.
 * Taking a photo needs the camera; picking from the gallery needs none. Missing permissions are
 * asked of the system (the call then waits), and the answer resumes or fails the held call.
 */
package org.devio.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionManager {

    private static final String TAG = "TakePhoto";
    private static final int PERMISSION_REQUEST_CODE = 2000;

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    private PermissionManager() {
    }

    static boolean isPick(Method method) {
        return method.getName().startsWith("onPick");
    }

    private static String[] permissionsFor(Method method) {
        if ("onPickFromCapture".equals(method.getName())) {
            return new String[]{Manifest.permission.CAMERA};
        }
        return new String[0];
    }

    /** GRANTED or NOT_NEED when the call may run now; WAIT after asking for what is missing. */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String[] needed = permissionsFor(method);
        if (needed.length == 0) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        String[] ask = missing.toArray(new String[0]);
        if (contextWrap.getFragment() != null) {
            contextWrap.getFragment().requestPermissions(ask, PERMISSION_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(activity, ask, PERMISSION_REQUEST_CODE);
        }
        return TPermissionType.WAIT;
    }

    /** GRANTED or DENIED for this class's own request; NOT_NEED for any other request. */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return TPermissionType.NOT_NEED;
        }
        if (grantResults == null || grantResults.length == 0) {
            return TPermissionType.DENIED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    /** Runs the held call once granted; reports a failure once denied. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (TPermissionType.GRANTED.equals(type)) {
            if (invokeParam == null) {
                return;
            }
            try {
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (Exception e) {
                Log.e(TAG, "resuming " + invokeParam.getMethod().getName(), e);
                listener.takeFail(TResult.of(null), "操作失败");
            }
        } else if (TPermissionType.DENIED.equals(type)) {
            listener.takeFail(TResult.of(null), "没有获得相机权限，无法拍照");
        }
    }
}
