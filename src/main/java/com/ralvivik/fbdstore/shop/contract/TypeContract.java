/*
 * Declares one presenter call that records a page view by type; the view adds nothing to BaseView.
 */
package com.ralvivik.fbdstore.shop.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;

public interface TypeContract {

    interface TypePresenter extends Presenter{

        void addActivityPageView(int type);
    }

    interface TypeView extends BaseView{

    }
}
