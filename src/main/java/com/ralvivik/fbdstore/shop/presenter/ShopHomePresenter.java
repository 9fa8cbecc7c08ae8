package com.ralvivik.fbdstore.shop.presenter;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.base.Constants;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.shop.BannerBean;
import com.ralvivik.fbdstore.entity.shop.NoticeListBean;
import com.ralvivik.fbdstore.entity.shop.ShopGoodsBean;
import com.ralvivik.fbdstore.shop.contract.ShopIndexContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Shop home screen requests for banners, the notice list and recommended goods.
 */
public class ShopHomePresenter extends BasePresenter<ShopIndexContract.ShopIndexView> implements ShopIndexContract.ShopIndexPresenter {
    public ShopHomePresenter(ShopIndexContract.ShopIndexView view) {
        super(view);
    }

    @Override
    public void loadBanners() {
        Map<String,Object> params=new HashMap<>();
        // Uses platform 6 and sends no channel id, unlike ProductClassifyPresenter, which sends
        // platform 2 with a channel id.
        params.put("platform",6);
        params.put("orderByAsc","show_order");    //显示下标
        ApiServiceHolder.getService().getBanners(RequestUtils.toRequestBody(params))
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<BannerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(BannerBean result) {
                        getAttachedView().showBanners(result.getData().getList());
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }
                });
    }

    @Override
    public void loadNotice() {
        Map<String,Object> params=new HashMap<>();
        params.put("announcementType",1);
        // Always requests page 0 with up to 10 items, so only that one page of notices is ever
        // loaded. Type, status and access are all fixed at 1.
        params.put("currentPage",0);
        params.put("isPaging",true);
        params.put("limit",10);
        params.put("status",1);
        params.put("access",1);
        ApiServiceHolder.getService().getNoticeList(RequestUtils.toRequestBody(params))
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<NoticeListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(NoticeListBean result) {
                        // The whole NoticeListBean goes to the view.
                        getAttachedView().showNotice(result);
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }
                });
    }

    @Override
    public void loadGoods() {
        Map<String, Object> params = new HashMap<>();
        params.put("isPaging", true);
        params.put("limit", Constants.AppConstants.pageSize);
        // The page number is whatever getPageIndex() returns.
        params.put("currentPage", getAttachedView().getPageIndex());
        // Filters only by the recommended flag. No category id is sent, unlike GoodsListPresenter.
        params.put("recommended", true);
        ApiServiceHolder.getService().getGoodsList(RequestUtils.toRequestBody(params))
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<ShopGoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(ShopGoodsBean result) {
                        // Only data.list is passed on.
                        getAttachedView().showGoods(result.getData().getList());
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }
                });
    }
}
