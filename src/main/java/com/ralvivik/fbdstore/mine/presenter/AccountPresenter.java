/*
 * Drives the account screen: loadUserInfo fetches the current user, caches it on App and hands it
 * to the view, while logout posts a logout request and reports when it finishes. Both calls build
 * a request with no parameters through RequestUtils.toRequestBody and pass the response through
 * RxHelper.resultTransformer. Each subscribes with a BaseObserver whose Disposable is passed to
 * the base presenter through addSubscription. A failure of either call reaches the view as a
 * message through requestFail.
 */
package com.ralvivik.fbdstore.mine.presenter;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.BaseResult;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.mine.contract.UserInfoDisplayContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

/**
 * Presenter that shows the current user's info and asks the server to log the user out.
 */
public class AccountPresenter extends BasePresenter<UserInfoDisplayContract.UserInfoDisplayView> implements UserInfoDisplayContract.UserInfoDisplayPresenter {

    public AccountPresenter(UserInfoDisplayContract.UserInfoDisplayView attachedView) {
        super(attachedView);
    }

    @Override
    public void loadUserInfo() {
        ApiServiceHolder.getService()
                .getUserInfo(RequestUtils.toRequestBody())
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to BasePresenter, so it is held with this
                        // presenter's other requests rather than dropped.
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(UserInfoBean result) {
                        // The cache is written before the view is told, so any code run from
                        // showUserInfo already sees the new user through App.getUserInfo.
                        App.setUserInfo(result);
                        getAttachedView().showUserInfo(result);
                    }
                    @Override
                    protected void onErrorMessage(String msg) {
                        getAttachedView().requestFail(msg);
                    }
                });
    }

    /**
     * The success body is ignored. The view is told of the logout from onComplete after the base
     * class handling runs, while errors go through requestFail only.
     */
    @Override
    public void logout() {
        ApiServiceHolder.getService()
                .logout(RequestUtils.toRequestBody())
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(BaseResult result) {

                    }

                    @Override
                    protected void onErrorMessage(String msg) {
                        getAttachedView().requestFail(msg);
                    }

                    @Override
                    public void onComplete() {
                        // Calling super first keeps the base class's completion handling. By the
                        // Rx contract, onComplete and onError never both fire, so logoutSucc and
                        // requestFail are exclusive for one call.
                        super.onComplete();
                        getAttachedView().logoutSucc();
                    }
                });
    }
}
