/*
 * Fetches group details for the record number the view supplies, and reports page views of an
 * activity by type. Both methods build a fresh one-key request map, send it through the shared API
 * service, register the subscription with the base presenter and send failures to the view's
 * requestFail. Only the group lookup passes a result back to the view.
 */
package com.ralvivik.fbdstore.order.presenter;

import io.reactivex.disposables.Disposable;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.BaseResult;
import com.ralvivik.fbdstore.entity.order.GroupInfoBean;
import com.ralvivik.fbdstore.order.contract.GroupInfoContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public class GroupInfoPresenter extends BasePresenter<GroupInfoContract.GroupInfoView> implements GroupInfoContract.GroupInfoPresenter {
    public GroupInfoPresenter(GroupInfoContract.GroupInfoView mvpView) {
        super(mvpView);
    }

    @Override
    public void loadGroupInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("regimentRecordNo", getAttachedView().getRegimentRecordNo());
        ApiServiceHolder.getService().getGroupInfo(RequestUtils.toRequestBody(params))
                .compose(RxHelper.observableIO2Main())
                .subscribeWith(new BaseObserver<GroupInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription through addSubscription as soon as the
                        // request starts.
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(GroupInfoBean groupInfoBean) {
                        getAttachedView().getGroupInfoSucc(groupInfoBean);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }

    /**
     * The type value is sent unchanged under the key type. The caller chooses it, and this method
     * does no range check.
     */
    @Override
    public void addActivityPageView(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        ApiServiceHolder.getService().addActivityPageView(RequestUtils.toRequestBody(params))
                .compose(RxHelper.observableIO2Main())
                .subscribeWith(new BaseObserver<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    // A successful response is ignored, so the view hears from this call only when
                    // it fails.
                    @Override
                    protected void onSuccess(BaseResult baseResult) {

                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getAttachedView().requestFail(message);
                    }
                });
    }
}
