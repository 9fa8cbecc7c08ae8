/*
 * Checks the picked relation and the contact's mobile, then sends them with authenticateContact.
 * On success it fetches the user info again through flatMap, stores it in App and tells the view
 * submitSucc. Any failure along the way reaches the view as requestFail.
 */
package com.ralvivik.fbdstore.authentication.presenter;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import android.text.TextUtils;

import com.ralvivik.fbdstore.authentication.contract.ContactContract;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.BaseResult;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Submits the emergency contact, then reloads the user info so the privilege list shows the step.
 */
public class ContactPresenter extends BasePresenter<ContactContract.ContactView> implements ContactContract.Presenter {

    public ContactPresenter(ContactContract.ContactView attachedView) {
        super(attachedView);
    }

    @Override
    public void submit() {
        int relation = getAttachedView().getRelation();
        String contactMobile = getAttachedView().getContactMobile();
        // 0 is the value before any relation is picked; AddressAuthActivity sends the picked
        // position plus one, so 1 to 6 pass.
        if (relation == 0) {
            getAttachedView().dataCheckFail("请选择与联系人的关系");
            return;
        }
        // Only the length is checked: "1381234567" (10 characters) fails, while any 11 characters
        // pass, digits or not.
        if (TextUtils.isEmpty(contactMobile) || contactMobile.length() != 11) {
            getAttachedView().dataCheckFail("请输入正确的联系人手机号");
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("relation", relation);
        paramsMap.put("contactMobile", contactMobile);
        // The refresh runs only after authenticateContact emits a result. An error in either
        // request skips onSuccess, so submitSucc means both the contact and the refreshed user
        // info arrived.
        ApiServiceHolder.getService().authenticateContact(RequestUtils.toRequestBody(paramsMap)).compose(RxHelper.<BaseResult>resultTransformer())
                .flatMap(new Function<BaseResult, ObservableSource<UserInfoBean>>() {
                    @Override
                    public ObservableSource<UserInfoBean> apply(BaseResult baseResult) throws Exception {
                        return ApiServiceHolder.getService().getUserInfo(RequestUtils.toRequestBody()).compose(RxHelper.<UserInfoBean>resultTransformer());
                    }
                }).subscribeWith(new BaseObserver<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
                // Stored before submitSucc so the screen opened next reads the new state.
                App.setUserInfo(userInfoBean);
                getAttachedView().submitSucc();
            }

            @Override
            protected void onErrorMessage(String msg) {
                getAttachedView().requestFail(msg);
            }
        });
    }
}
