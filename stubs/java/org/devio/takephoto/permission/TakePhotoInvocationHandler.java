/*
 * Stand-in for TakePhoto 4.1 (com.jph.takephoto:takephoto_library): wraps a TakePhoto so that each
 * pick first asks the InvokeListener, and waits while it answers WAIT.
 */
package org.devio.takephoto.permission;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class TakePhotoInvocationHandler implements InvocationHandler {

    private final InvokeListener listener;
    private TakePhoto delegate;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    /** A TakePhoto that forwards to delegate. */
    public Object bind(TakePhoto delegate) {
        this.delegate = delegate;
        return Proxy.newProxyInstance(TakePhoto.class.getClassLoader(),
                new Class<?>[]{TakePhoto.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (listener != null && PermissionManager.isPick(method)) {
            PermissionManager.TPermissionType type = listener.invoke(new InvokeParam(proxy, method, args));
            if (PermissionManager.TPermissionType.WAIT.equals(type)) {
                return null;
            }
        }
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
