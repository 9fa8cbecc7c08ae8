/*
 * Presenter contract: view access, detaching, and collecting or disposing RxJava subscriptions.
 */
package com.ralvivik.fbdstore.base;

import io.reactivex.disposables.Disposable;

public interface Presenter<V> {

    V getView();

    void detachView();

    void addSubscription(Disposable subscription);

    void unsubscribe();

}
