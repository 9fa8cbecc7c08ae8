package com.ralvivik.fbdstore.authentication.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.entity.auth.IdCardAuthResultBean;

public interface IdCardPhotoContract {
    interface View2 extends BaseView {

        void getAuthResultSucc(IdCardAuthResultBean data);

        void authSucc();

        /**
         * Local image paths used by submit.
         */
        String getSfzZmPath();

        String getSfzFmPath();
    }

    interface Presenter extends com.ralvivik.fbdstore.base.Presenter {
        void submit();

    }
}
