/*
 * Pairs a contact form view, which supplies a relation code and a contact phone number, with a
 * presenter whose submit reports success or a check-failure message.
 */
package com.ralvivik.fbdstore.authentication.contract;

import com.ralvivik.fbdstore.base.BaseView;

/**
 * 联系人
 */
public interface ContactContract {
    interface ContactView extends BaseView{
        int getRelation();

        String getContactMobile();

        void submitSucc();

        void dataCheckFail(String msg);
    }

    interface Presenter extends com.ralvivik.fbdstore.base.Presenter {
        void submit();
    }
}
