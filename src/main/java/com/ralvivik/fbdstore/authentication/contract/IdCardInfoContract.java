/*
 * Pairs the ID card confirmation view, which supplies a name, an address and the earlier ID card
 * auth result, with a presenter whose confirm reports ConfirmSucc or a check-failure message.
 */
package com.ralvivik.fbdstore.authentication.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.entity.auth.IdCardAuthResultBean;

public interface IdCardInfoContract {
    interface IdCardInfoView extends BaseView {

        String getName();

        String getAddress();

        IdCardAuthResultBean getIdCardData();

        void dataCheckFail(String msg);

        void ConfirmSucc();
    }

    interface Presenter extends com.ralvivik.fbdstore.base.Presenter {
        void confirm();
    }
}
