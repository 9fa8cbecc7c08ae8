/*
 * Loads the data for the shop's main screen through five independent requests: user info, whether
 * to show an activity dialog, notices, banners and a page of goods. Each method builds a request
 * body with RequestUtils, applies RxHelper.resultTransformer, and subscribes with a BaseObserver
 * whose Disposable is handed to addSubscription. Each result goes to one show method on the
 * attached view, and every failure goes to the same requestFail callback. The presenter keeps no
 * fields of its own, so the loaders can be called in any order. Only loadUserInfo writes outside
 * the view, by storing the user on App.
 */
package com.ralvivik.fbdstore.shop.presenter;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.Constants;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.shop.contract.ShopMainContract;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.entity.shop.BannerBean;
import com.ralvivik.fbdstore.entity.shop.IsShowActivityDialogBean;
import com.ralvivik.fbdstore.entity.shop.NoticeListBean;
import com.ralvivik.fbdstore.entity.shop.ShopGoodsBean;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public class ShopMainPresenter extends BasePresenter<ShopMainContract.ShopMainView> implements ShopMainContract.ShopMainPresenter {

    public ShopMainPresenter(ShopMainContract.ShopMainView view) {
        super(view);
    }

    @Override
    public void loadUserInfo() {
        // The no-argument toRequestBody is used because this call sends no parameters.
        ApiServiceHolder.getService().getUserInfo(RequestUtils.toRequestBody())
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        // The user is stored on App before the view is told, so App already holds
                        // the new user when showUserInfo runs.
                        App.setUserInfo(data);
                        getAttachedView().showUserInfo(data);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    @Override
    public void loadActivityDialog() {
        ApiServiceHolder.getService().isShowActivityDialog(RequestUtils.toRequestBody())
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<IsShowActivityDialogBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(IsShowActivityDialogBean data) {
                        // The dialog bean is passed through untouched; the presenter does not
                        // inspect it.
                        getAttachedView().showActivityDialog(data);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    @Override
    public void loadNotice() {
        // Fixed notice query: page 0, at most 10 entries, isPaging on, and announcementType,
        // status and access each set to 1. None of these values depend on the view.
        Map<String, Object> map = new HashMap<>();
        map.put("announcementType", 1);
        map.put("currentPage", 0);
        map.put("isPaging", true);
        map.put("limit", 10);
        map.put("status", 1);
        map.put("access", 1);
        ApiServiceHolder.getService().getNoticeList(RequestUtils.toRequestBody(map))
                .compose(RxHelper.<NoticeListBean>resultTransformer())
                .subscribeWith(new BaseObserver<NoticeListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(NoticeListBean data) {
                        getAttachedView().showNotice(data);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    @Override
    public void loadBanners() {
        Map<String, Object> map = new HashMap<>();
        // Banners are requested for platform 2 and sorted ascending by the "show_order" field;
        // both values are fixed.
        map.put("platform", 2);
        map.put("orderByAsc", "show_order");
        ApiServiceHolder.getService().getBanners(RequestUtils.toRequestBody(map))
                .compose(RxHelper.<BannerBean>resultTransformer())
                .subscribeWith(new BaseObserver<BannerBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(BannerBean data) {
                        // Only the list inside the response's data object reaches the view, so the
                        // response must carry a non-null data object.
                        getAttachedView().showBanners(data.getData().getList());
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    @Override
    public void loadGoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("isPaging", true);
        // Page size comes from the shared constant, while the page number is read from the view at
        // call time. If getPageIndex returns 3, this request asks for page 3 of pageSize items, so
        // the view must set its index before calling loadGoods.
        map.put("limit", Constants.AppConstants.pageSize);
        map.put("currentPage", getAttachedView().getPageIndex());
        ApiServiceHolder.getService().getGoodsList(RequestUtils.toRequestBody(map))
                .compose(RxHelper.<ShopGoodsBean>resultTransformer())
                .subscribeWith(new BaseObserver<ShopGoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(ShopGoodsBean data) {
                        // As with banners, only the inner list is passed on; nothing else in the
                        // response is used here.
                        getAttachedView().showGoods(data.getData().getList());
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        // A failed page load reports through requestFail like the other loaders,
                        // and the view's page index is not touched here.
                        getAttachedView().requestFail(message);
                    }
                });
    }


}
