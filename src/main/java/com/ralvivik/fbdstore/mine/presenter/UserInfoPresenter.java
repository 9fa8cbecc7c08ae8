/*
 * Fetches the current user's profile with an empty request body. On success it stores the result
 * in the application-wide holder App.setUserInfo first and then hands it to the view. On failure
 * it passes the error message to the view.
 */
package com.ralvivik.fbdstore.mine.presenter;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.mine.contract.UserInfoContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.UserInfoView> implements UserInfoContract.UserInfoPresenter {
    public UserInfoPresenter(UserInfoContract.UserInfoView view) {
        super(view);
    }


    @Override
    public void loadUserInfo() {
        ApiServiceHolder.getService()
                .getUserInfo(RequestUtils.toRequestBody())
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        // This happens before the view callback, so code that the view runs from
                        // getUserInfoSucc already sees the new user info through App.
                        App.setUserInfo(data);
                        getAttachedView().getUserInfoSucc(data);
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }
                });
    }
}
