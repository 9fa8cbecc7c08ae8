package com.ralvivik.fbdstore.shop.presenter;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.base.Constants;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.shop.ShopGoodsBean;
import com.ralvivik.fbdstore.shop.contract.GoodsListContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one page of goods for the categories the view names, 20 per page.
 */
public class GoodsListPresenter extends BasePresenter<GoodsListContract.GoodsListView> implements GoodsListContract.GoodsListPresenter {
    public GoodsListPresenter(GoodsListContract.GoodsListView view) {
        super(view);
    }

    @Override
    public void loadGoodsList() {
        Map<String, Object> params = new HashMap<>();
        params.put("isPaging", true);
        params.put("limit", Constants.AppConstants.pageSize);
        // The page number comes from the view unchanged.
        params.put("currentPage", getAttachedView().getPageIndex());
        // Sent exactly as getCategoryIds() returns it, with no check or conversion here.
        params.put("productClassifyId", getAttachedView().getCategoryIds());
        ApiServiceHolder.getService().getGoodsList(RequestUtils.toRequestBody(params))
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<ShopGoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(ShopGoodsBean result) {
                        // Only data.list reaches the view. Other fields of the result are not
                        // passed on.
                        getAttachedView().showGoodsList(result.getData().getList());
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }
                });
    }
}
