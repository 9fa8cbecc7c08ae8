/*
 * Pairs the ID card photo view, which supplies two photo file paths, with a presenter whose submit
 * uses them and reports through the auth result and success callbacks.
 */
package com.ralvivik.fbdstore.authentication.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.entity.auth.IdCardAuthResultBean;

public interface IdCardPhotoContract {
    interface IdCardPhotoView extends BaseView {

        void getAuthResultSucc(IdCardAuthResultBean data);

        void authSucc();

        String getSfzZmPath();

        String getSfzFmPath();
    }

    interface Presenter extends com.ralvivik.fbdstore.base.Presenter {
        void submit();

    }
}
