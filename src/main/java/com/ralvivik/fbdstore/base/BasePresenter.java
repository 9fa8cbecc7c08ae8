/*
 * Keeps the view it was built with and collects RxJava disposables, so the owning screen can
 * dispose them all at once.
 */
package com.ralvivik.fbdstore.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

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
        // The view is also held in a plain field, and getView reads that field, so it stays
        // non-null until detachView.
        this.view = viewRef.get();
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        view = null;
    }

    //获取View
    public V getAttachedView() {
        return view;
    }

    private CompositeDisposable subscriptions;

    @Override
    public void addSubscription(Disposable subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeDisposable();
        }
        subscriptions.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // An empty composite is left in place; a disposed one is dropped, so the next
        // addSubscription creates a fresh one.
        if (subscriptions != null && subscriptions.size() > 0) {
            subscriptions.dispose();
            subscriptions = null;
        }
    }


}
