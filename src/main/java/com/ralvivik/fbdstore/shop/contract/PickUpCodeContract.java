/*
 * Pairs a presenter that loads a pickup code with a view that supplies the order number and image
 * size and receives both the result and a bitmap.
 */
package com.ralvivik.fbdstore.shop.contract;

import android.graphics.Bitmap;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.PickUpResultBean;

public interface PickUpCodeContract {

    interface PickUpCodePresenter extends Presenter{
        void loadPickUpCode();
    }

    interface PickUpCodeView extends BaseView{

        String getOrderNo();

        /**
         * PickUpCodePresenterImpl reads both sizes on a computation thread, at the moment it
         * builds the QR bitmap.
         */
        int getImageWidth();

        int getImageHeight();

        void getPickUpCodeSucc(PickUpResultBean result);

        void createQRCodeSucc(Bitmap bitmap);
    }
}
