/*
 * Backs the authentication screen. initData turns the cached user's certification map into six
 * ordered status items and reports which one is current. The other methods fetch an
 * AgreementResultBean, submit a liveness id, and call applyPrivilege. Each item is taken from the
 * certification map, or created with status 0 when missing. It is then given a number, a type name
 * from the all_auth array or fixed text, and, for five of them, a background drawable.
 * uploadLivingFile chains getUserInfo after the liveness call, so App.getUserInfo reflects the new
 * status. Server errors reach the view through requestFail.
 */
package com.ralvivik.fbdstore.mine.presenter;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.BaseResult;
import com.ralvivik.fbdstore.entity.mine.AgreementResultBean;
import com.ralvivik.fbdstore.entity.mine.PrivilegeDetailBean;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.mine.contract.LivingAuthContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrivilegePresenter extends BasePresenter<LivingAuthContract.LivingAuthView> implements LivingAuthContract.LivingAuthPresenter {

    public PrivilegePresenter(LivingAuthContract.LivingAuthView attachedView) {
        super(attachedView);
    }

    @Override
    public void initData() {
        // App.getUserInfo must already be non-null, with non-null getAccount() and
        // getCertificationMap(), as left by a prior user-info load.
        UserInfoBean mUser = App.getUserInfo();
        // all_auth must hold at least five entries, since indexes 0 to 4 are read below; the sixth
        // item uses fixed text instead.
        String[] types = getAttachedView().provideContext().getResources().getStringArray(R.array.all_auth);
        List<PrivilegeDetailBean> mAuthStatusList = new ArrayList<>();
        PrivilegeDetailBean contacts = mUser.getAccount().getCertificationMap().getContacts();
        if (contacts != null) {
            // An existing entry keeps the type and status it came with; only its label and number
            // are set.
            contacts.setTypeName(types[0]);
            contacts.setNo("01");
        } else {
            // A missing entry becomes a placeholder with type 1 and status 0, so this category
            // still appears in the list.
            contacts = new PrivilegeDetailBean();
            contacts.setType(1);
            contacts.setStatus(0);
            contacts.setTypeName(types[0]);
            contacts.setNo("01");
        }
        contacts.setBackgroundImage(R.drawable.ic_my_prerogative_contacts_bg);
        PrivilegeDetailBean identity = mUser.getAccount().getCertificationMap().getIdentity();
        if (identity != null) {
            identity.setTypeName(types[1]);
            identity.setNo("02");
        } else {
            identity = new PrivilegeDetailBean();
            identity.setType(2);
            identity.setStatus(0);
            identity.setTypeName(types[1]);
            identity.setNo("02");
        }
        identity.setBackgroundImage(R.drawable.ic_my_prerogative_id_bg);
        PrivilegeDetailBean living = mUser.getAccount().getCertificationMap().getLiving();
        if (living != null) {
            living.setTypeName(types[2]);
            living.setNo("03");
        } else {
            living = new PrivilegeDetailBean();
            living.setType(3);
            living.setStatus(0);
            living.setTypeName(types[2]);
            living.setNo("03");
        }
        living.setBackgroundImage(R.drawable.ic_my_prerogative_living_thing_bg);
        PrivilegeDetailBean bankCard = mUser.getAccount().getCertificationMap().getBankCard();
        if (bankCard != null) {
            bankCard.setTypeName(types[3]);
            bankCard.setNo("04");
        } else {
            bankCard = new PrivilegeDetailBean();
            bankCard.setType(4);
            bankCard.setStatus(0);
            bankCard.setTypeName(types[3]);
            bankCard.setNo("04");
        }
        bankCard.setBackgroundImage(R.drawable.ic_my_prerogative_bank_card_bg);
        PrivilegeDetailBean operator = mUser.getAccount().getCertificationMap().getOperator();
        if (operator != null) {
            operator.setTypeName(types[4]);
            operator.setNo("05");
        } else {
            operator = new PrivilegeDetailBean();
            operator.setType(5);
            operator.setStatus(0);
            operator.setTypeName(types[4]);
            operator.setNo("05");
        }
        operator.setBackgroundImage(R.drawable.ic_my_prerogative_operator_bg);
        // Unlike the other five items, this one is given no background image.
        PrivilegeDetailBean prerogative = mUser.getAccount().getCertificationMap().getPrivilege();
        if (prerogative != null) {
            prerogative.setTypeName("特权");
            prerogative.setNo("06");
        } else {
            prerogative = new PrivilegeDetailBean();
            prerogative.setType(6);
            prerogative.setStatus(0);
            prerogative.setTypeName("特权");
            prerogative.setNo("06");
        }

        // Display order is identity, living, bank card, contacts, operator, privilege, so list
        // position and the No value differ. For example, contacts carries 01 but sits at position
        // 3.
        mAuthStatusList.add(identity);
        mAuthStatusList.add(living);
        mAuthStatusList.add(bankCard);
        mAuthStatusList.add(contacts);
        mAuthStatusList.add(operator);
        mAuthStatusList.add(prerogative);
        // The view receives the list before the current position is reported.
        getAttachedView().initDataSucc(mAuthStatusList);
        // Position of the first item not yet in status 1 or 2; the last item if all earlier ones are
        int count = 0;
        // The loop reads only the first five statuses and makes exactly one currentAuthPosition
        // call. With statuses 2, 1, 0, ... it reports 2. With 1, 2, 2, 1, 2 for the first five,
        // count reaches 5, which equals size - 1, so it reports 5 without reading the sixth
        // status.
        for (int i = 0; i < mAuthStatusList.size() - 1; i++) {
            if (mAuthStatusList.get(i).getStatus() == 2 || mAuthStatusList.get(i).getStatus() == 1) {
                if (++count == mAuthStatusList.size() - 1) {
                    getAttachedView().currentAuthPosition(mAuthStatusList.size() - 1);
                }
            } else {
                getAttachedView().currentAuthPosition(i);
                break;
            }
        }

    }

    @Override
    public void loadDataAcquisition() {
        ApiServiceHolder.getService()
                .getDataAcquisition(RequestUtils.toRequestBody())
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<AgreementResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(AgreementResultBean result) {
                        getAttachedView().getDataAcquisitionSucc(result);
                    }

                    @Override
                    protected void onErrorMessage(String msg) {
                        getAttachedView().requestFail(msg);
                    }
                });
    }

    /**
     * 提交活体信息后刷新用户信息
     */
    @Override
    public void uploadLivingFile() {
        Map<String, Object> params = new HashMap<>();
        // The common parameters go in first, so a put of livenessId afterwards replaces any entry
        // with the same key.
        params.putAll(App.getCommonRequestParams());
        params.put("livenessId", getAttachedView().getLivingFileId());
        ApiServiceHolder.getService()
                .livingAuth(RequestUtils.toRequestBody(params))
                .compose(RxHelper.resultTransformer())
                .flatMap(new Function<BaseResult, ObservableSource<UserInfoBean>>() {
                    @Override
                    public ObservableSource<UserInfoBean> apply(BaseResult baseResult) throws Exception {
                        return ApiServiceHolder.getService().getUserInfo(RequestUtils.toRequestBody())
                                .compose(RxHelper.resultTransformer());
                    }
                })
                .subscribeWith(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(UserInfoBean result) {
                        // Caching the refreshed user means a later initData builds its statuses
                        // from the updated certification map.
                        App.setUserInfo(result);
                        getAttachedView().livingAuthSucc();
                    }

                    @Override
                    protected void onErrorMessage(String msg) {
                        getAttachedView().requestFail(msg);
                    }
                });
    }

    @Override
    public void applyAuth() {
        ApiServiceHolder.getService()
                .applyPrivilege(RequestUtils.toRequestBody())
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(BaseResult result) {
                        // The BaseResult is ignored; only success is reported to the view.
                        getAttachedView().applySucc();
                    }

                    @Override
                    protected void onErrorMessage(String msg) {
                        getAttachedView().requestFail(msg);
                    }
                });
    }
}
