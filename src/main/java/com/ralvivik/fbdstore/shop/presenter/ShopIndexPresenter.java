package com.ralvivik.fbdstore.shop.presenter;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.entity.shop.IndexGoodsChannelBean;
import com.ralvivik.fbdstore.entity.shop.IsShowActivityDialogBean;
import com.ralvivik.fbdstore.shop.contract.IndexContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

/**
 * Index screen requests for user info, product channels and the activity dialog. Each sends the
 * default body and reports failures through requestFail.
 */
public class ShopIndexPresenter extends BasePresenter<IndexContract.IndexView> implements IndexContract.IndexPresenter {
    public ShopIndexPresenter(IndexContract.IndexView view) {
        super(view);
    }

    @Override
    public void loadUserInfo() {
        ApiServiceHolder.getService().getUserInfo(RequestUtils.toRequestBody())
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(UserInfoBean result) {
                        // Stored in App before the view is told, so code run from showUserInfo
                        // already sees the new user info through App.
                        App.setUserInfo(result);
                        getAttachedView().showUserInfo(result);
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }
                });
    }

    @Override
    public void loadChannels() {
        ApiServiceHolder.getService().getIndexGoodsChannels(RequestUtils.toRequestBody())
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<IndexGoodsChannelBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(IndexGoodsChannelBean result) {
                        // Only the channel list is passed on, not the whole bean.
                        getAttachedView().showChannels(result.getProductChannelList());
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }
                });
    }

    @Override
    public void loadActivityDialog() {
        ApiServiceHolder.getService().isShowActivityDialog(RequestUtils.toRequestBody())
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<IsShowActivityDialogBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(IsShowActivityDialogBean result) {
                        // The whole bean is passed on. This presenter makes no decision about
                        // showing the dialog.
                        getAttachedView().showActivityDialog(result);
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }
                });
    }
}
