package com.ralvivik.fbdstore.base;

public interface Presenter<V> {

    V getView();

    void detachView();

    void addSubscription(a.a.c.c_2 subscription);

    void unsubscribe();

}
