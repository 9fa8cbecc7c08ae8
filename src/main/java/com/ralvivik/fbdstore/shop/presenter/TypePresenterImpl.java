/*
 * Reports a page view of the given type to the server and ignores the response body; only a
 * failure reaches the view, through requestFail.
 */
package com.ralvivik.fbdstore.shop.presenter;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.BaseResult;
import com.ralvivik.fbdstore.shop.contract.TypeContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class TypePresenterImpl extends BasePresenter<TypeContract.TypeView> implements TypeContract.TypePresenter {

    public TypePresenterImpl(TypeContract.TypeView view) {
        super(view);
    }

    @Override
    public void addActivityPageView(int type) {
        Map<String, Object> params = new HashMap<>();
        // The type goes into the body unchanged under "type"; no range check is done here.
        params.put("type", type);

        ApiServiceHolder.getService().addActivityPageView(RequestUtils.toRequestBody(params))
                .compose(RxHelper.resultTransformer())
                .subscribe(new BaseObserver<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing over the Disposable lets the base presenter keep this request
                        // with its others, even though its result is never used.
                        addSubscription(d);
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }

                    // Left empty, so success produces no view callback; this is why TypeView needs
                    // no methods of its own.
                    @Override
                    protected void onSuccess(BaseResult data) {

                    }
                });
    }
}
