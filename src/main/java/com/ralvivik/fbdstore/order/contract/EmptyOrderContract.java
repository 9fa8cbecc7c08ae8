/*
 * Declares a view and presenter pair that adds no members to BaseView and Presenter.
 */
package com.ralvivik.fbdstore.order.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;

public interface EmptyOrderContract {

    interface EmptyOrderView extends BaseView{

    }

    interface EmptyOrderPresenter extends Presenter{

    }
}
