/*
 * Loads the detail of a single transaction record and passes the result to the attached view. It
 * reads the payment order number from the view, posts it as the only request parameter, and hands
 * back either the parsed detail bean or an error message. The request's subscription is registered
 * with the base presenter, like every request in this package.
 */
package com.ralvivik.fbdstore.mine.presenter;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.mine.TransactionRecordDetailBean;
import com.ralvivik.fbdstore.mine.contract.TransactionDetailContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public class TransactionRecordDetailPresenter extends BasePresenter<TransactionDetailContract.TransactionDetailView> implements TransactionDetailContract.TransactionDetailPresenter {
    public TransactionRecordDetailPresenter(TransactionDetailContract.TransactionDetailView view) {
        super(view);
    }

    @Override
    public void loadDetail() {

        Map<String,Object> params=new HashMap<>();
        // A new map is built on each call, so the order number is read from the view at request
        // time and nothing carries over from an earlier detail request.
        params.put("payOrderNo",getAttachedView().getOrderNo());

        ApiServiceHolder.getService()
                .getTransactionRecordDetail(RequestUtils.toRequestBody(params))
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<TransactionRecordDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The disposable is handed to the base presenter through addSubscription,
                        // so that class holds the in-flight request.
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(TransactionRecordDetailBean data) {
                        // The whole bean is passed on unchanged; the view picks out the fields it
                        // shows.
                        getAttachedView().getDetailSucc(data);
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }
                });
    }
}
