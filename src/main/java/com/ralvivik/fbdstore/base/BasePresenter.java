package com.ralvivik.fbdstore.base;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class BasePresenter<V extends BaseView> implements Presenter {

    private Reference<V> viewRef;

    private V view;

    public V getView() {
        return getAttachedView();
    }

    public BasePresenter(V view) {
        viewRef = new WeakReference<>(view);
        this.view = viewRef.get();
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    //获取View
    public V getAttachedView() {
        return view;
    }

    private a.a.c.b_2 subscriptions;

    @Override
    public void addSubscription(a.a.c.c_2 subscription) {
        if (subscriptions == null) {
            subscriptions = new a.a.c.b_2();
        }
        subscriptions.a(subscription);
    }

    @Override
    public void unsubscribe() {
        if (subscriptions != null && subscriptions.d() > 0) {
            subscriptions.q_();
            subscriptions = null;
        }
    }


}
