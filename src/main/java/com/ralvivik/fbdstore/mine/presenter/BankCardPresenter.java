/*
 * Loads the user's bank card info with one parameterless request. The result goes to
 * getBankCardInfoSucc, or an error message goes to requestFail. The subscription is passed to the
 * base presenter through addSubscription.
 */
package com.ralvivik.fbdstore.mine.presenter;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.mine.MyBankCardInfoBean;
import com.ralvivik.fbdstore.mine.contract.MyBankCardContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

public class BankCardPresenter extends BasePresenter<MyBankCardContract.MyBankCardView> implements MyBankCardContract.MyBankCardPresenter {

    public BankCardPresenter(MyBankCardContract.MyBankCardView attachedView) {
        super(attachedView);
    }

    @Override
    public void loadBankCardInfo() {
        ApiServiceHolder.getService()
                .getBankCardInfo(RequestUtils.toRequestBody())
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<MyBankCardInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(MyBankCardInfoBean result) {
                        // Unlike the user-info calls, nothing is cached on App; the result goes
                        // straight to the view.
                        getAttachedView().getBankCardInfoSucc(result);
                    }

                    @Override
                    protected void onErrorMessage(String msg) {
                        getAttachedView().requestFail(msg);
                    }
                });
    }
}
