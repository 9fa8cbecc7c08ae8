package com.ralvivik.fbdstore.shop.presenter;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.base.Constants;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.shop.GoodsEvaluateBean;
import com.ralvivik.fbdstore.shop.contract.EvaluateContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one page of a product's evaluations, 20 per page.
 */
public class GoodsEvaluatePresenter extends BasePresenter<EvaluateContract.EvaluateView>
        implements EvaluateContract.EvaluatePresenter {
    public GoodsEvaluatePresenter(EvaluateContract.EvaluateView view) {
        super(view);
    }

    @Override
    public void loadEvaluateList() {
        Map<String,Object> params=new HashMap<>();
        // The page number is sent as the view gives it. This class never steps or resets it, so
        // the view owns paging.
        params.put("currentPage",getAttachedView().getPage());
        params.put("limit",Constants.AppConstants.pageSize);
        params.put("productNo",getAttachedView().getProductNo());
        ApiServiceHolder.getService().getEvaluateList(RequestUtils.toRequestBody(params))
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<GoodsEvaluateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(GoodsEvaluateBean result) {
                        // The result holds only the requested page.
                        getAttachedView().getEvaluateListSucc(result);
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }
                });
    }
}
