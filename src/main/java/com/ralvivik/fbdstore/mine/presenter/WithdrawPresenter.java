/*
 * Drives the withdrawal screen through two requests. loadWithdrawPrepare fetches the data the
 * screen needs before a withdrawal. submitWithdraw reads the amount and the balance from the view,
 * rejects the input locally with a message through dataCheckFail, or else posts the amount. Each
 * request registers its subscription with the base presenter and reports success or an error
 * message back to the view.
 */
package com.ralvivik.fbdstore.mine.presenter;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.mine.WithdrawPrepareResultBean;
import com.ralvivik.fbdstore.entity.mine.WithdrawResultBean;
import com.ralvivik.fbdstore.mine.contract.WithdrawContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.WithdrawView> implements WithdrawContract.WithdrawPresenter {
    public WithdrawPresenter(WithdrawContract.WithdrawView view) {
        super(view);
    }

    @Override
    public void loadWithdrawPrepare() {
        ApiServiceHolder.getService()
                .getWithdrawPrepareData(RequestUtils.toRequestBody())
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<WithdrawPrepareResultBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(WithdrawPrepareResultBean data) {
                        getAttachedView().getWithdrawPrepareDataSucc(data);
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }
                });
    }

    @Override
    public void submitWithdraw() {
        String withdrawMoneyStr = getAttachedView().getWithdrawMoney();
        double balance = getAttachedView().getBalance();
        // The checks run in order (empty, too small, more than the balance), and the first one
        // that fails stops the submit with its message.
        if (TextUtils.isEmpty(withdrawMoneyStr)) {
            getAttachedView().dataCheckFail("请输入提现金额");
            return;
        }
        // Double.valueOf throws NumberFormatException for text that is not a number. Nothing here
        // catches it, so the input must already be numeric text. The value is final so the success
        // callback below can use it.
        final double withdrawAmount=Double.valueOf(withdrawMoneyStr);

        // For example, "0.5" is rejected here, while "1" and "1.00" pass on to the balance check.
        if (withdrawAmount < 1) {
            getAttachedView().dataCheckFail("提现金额太少啦");
            return;
        }

        // With a balance of 100, "150" is rejected here and "100" is allowed, since only amounts
        // strictly above the balance fail.
        if (withdrawAmount > balance) {
            getAttachedView().dataCheckFail("您的账户余额不足");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // The original text is sent, not the parsed double, so the server gets exactly what the
        // user typed.
        params.put("withdrawMoney", withdrawMoneyStr);
        ApiServiceHolder.getService()
                .withdraw(RequestUtils.toRequestBody(params))
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<WithdrawResultBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(WithdrawResultBean data) {
                        // When the result's amount is exactly 0, it is replaced with the amount
                        // the user entered. The view then always shows a nonzero amount, because
                        // validation already ensured that amount is at least 1.
                        if(data.getWithdrawMoney()==0) {
                            data.setWithdrawMoney(withdrawAmount);
                        }
                        getAttachedView().withdrawSucc(data);
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }
                });
    }

}
