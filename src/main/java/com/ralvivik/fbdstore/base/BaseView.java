/*
 * Callbacks every screen offers presenters: context, loading show and hide, request failure.
 */
package com.ralvivik.fbdstore.base;

import android.content.Context;

public interface BaseView {

    Context provideContext();

    void showLoading();

    void dismissLoading();

    void requestFail(String msg);

}
