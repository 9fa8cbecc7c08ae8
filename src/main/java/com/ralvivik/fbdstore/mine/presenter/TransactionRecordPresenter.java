/*
 * Requests one page of transaction records at a time and hands the record list to the view. The
 * constructor fills a parameter map with fixed paging and sort settings: paging on, page size from
 * the app constants, newest create_time first. Each loadRecords call then writes the current page
 * number from the view into that same map before posting it. Success passes only the inner list to
 * the view; failure passes the error message.
 */
package com.ralvivik.fbdstore.mine.presenter;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.base.Constants;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.mine.TransactionRecordBean;
import com.ralvivik.fbdstore.mine.contract.TransactionRecordContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public class TransactionRecordPresenter extends BasePresenter<TransactionRecordContract.TransactionRecordView> implements TransactionRecordContract.RecordPresenter {

    /**
     * Lives as long as the presenter and is reused by every loadRecords call. Only currentPage
     * changes between requests.
     */
    private Map<String, Object> params;



    public TransactionRecordPresenter(TransactionRecordContract.TransactionRecordView view) {
        super(view);
        params=new HashMap<>();
        params.put("isPaging",true);
        params.put("limit",Constants.AppConstants.pageSize);
        params.put("orderBy","create_time");
        params.put("sort","desc");

    }

    @Override
    public void loadRecords() {
        // put replaces the previous page number. For example, a first call with page 1 and a later
        // call with page 2 send the same map with currentPage 1 and then 2.
        params.put("currentPage",getAttachedView().getPage());
        ApiServiceHolder.getService()
                .getTransactionRecordList(RequestUtils.toRequestBody(params))
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<TransactionRecordBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(TransactionRecordBean data) {
                        // Only data.getData().getList() reaches the view. Any other fields of the
                        // response bean are dropped here.
                        getAttachedView().getRecordSucc(data.getData().getList());
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }
                });
    }
}
