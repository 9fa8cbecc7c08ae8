/*
 * Collects bank card details from the view, checks them, asks the server to send an SMS code for
 * the card's mobile, then confirms the binding with that code. The holder's real name and ID
 * number come only from the decodeUserInfo response in loadUserInfo. They are kept in two fields
 * that both sendMobileCode and bindBankCard put into their requests, so loadUserInfo has to
 * succeed before either. Each request hands its subscription to BasePresenter through
 * addSubscription. It reports back either through a success call on the attached view or through
 * requestFail with the message.
 */
package com.ralvivik.fbdstore.authentication.presenter;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import android.text.TextUtils;

import com.ralvivik.fbdstore.authentication.contract.BankCardContract;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.BaseResult;
import com.ralvivik.fbdstore.entity.auth.BindBankMobileCodeResultBean;
import com.ralvivik.fbdstore.entity.auth.SupportBankBean;
import com.ralvivik.fbdstore.entity.mine.UnencryptedUserInfoBean;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Bank card step of the privilege authentication. The screen calls loadUserInfo on open for the
 * holder's identity, sendMobileCode for the first code, resendMobileCode to resend it and
 * bindBankCard to bind.
 */
public class BankCardPresenter extends BasePresenter<BankCardContract.BankCardView> implements BankCardContract.Presenter {

    /**
     * Holder name and ID number from decodeUserInfo; the view has no fields for them.
     */
    private String realName, identityCard;

    public BankCardPresenter(BankCardContract.BankCardView attachedView) {
        super(attachedView);
    }

    /**
     * Fetches the banks the picker offers; the view receives only the bank list taken from the
     * response, not the whole bean.
     */
    @Override
    public void loadBankList() {
        ApiServiceHolder.getService().queryBankList(RequestUtils.toRequestBody()).compose(RxHelper.<SupportBankBean>resultTransformer()).subscribeWith(new BaseObserver<SupportBankBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onSuccess(SupportBankBean bean) {
                getAttachedView().getBankListSucc(bean.getBankList());
            }

            @Override
            protected void onErrorMessage(String msg) {
                getAttachedView().requestFail(msg);
            }
        });
    }

    /**
     * Loads the holder's identity shown above the form.
     */
    @Override
    public void loadUserInfo() {
        ApiServiceHolder.getService().decodeUserInfo(RequestUtils.toRequestBody()).compose(RxHelper.<UnencryptedUserInfoBean>resultTransformer()).subscribeWith(new BaseObserver<UnencryptedUserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onSuccess(UnencryptedUserInfoBean bean) {
                // Both fields are set before the view is told, so a send or bind started from
                // getUnencryptedUserInfoSucc already sees them.
                realName = bean.getRealName();
                identityCard = bean.getIdentityCard();
                getAttachedView().getUnencryptedUserInfoSucc(bean);
            }

            @Override
            protected void onErrorMessage(String msg) {
                getAttachedView().requestFail(msg);
            }
        });
    }

    /**
     * Sends the code again under the request number of the first one.
     */
    @Override
    public void resendMobileCode() {
        Map<String, Object> paramsMap = new HashMap<>();
        // The request number is read from the view on each call and never stored here;
        // bindBankCard rejects an empty one.
        paramsMap.put("requestNo", getAttachedView().getRequestNo());
        ApiServiceHolder.getService().resendBindCardVerifyCode(RequestUtils.toRequestBody(paramsMap)).compose(RxHelper.<BindBankMobileCodeResultBean>resultTransformer()).subscribeWith(new BaseObserver<BindBankMobileCodeResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onSuccess(BindBankMobileCodeResultBean bean) {
                // A resend reports through the same sendMobileSucc as the first send, so the view
                // handles both results alike.
                getAttachedView().sendMobileSucc(bean);
            }

            @Override
            protected void onErrorMessage(String msg) {
                getAttachedView().requestFail(msg);
            }
        });
    }

    /**
     * Sends the first code for the card entered.
     */
    @Override
    public void sendMobileCode() {
        // checkCard shows the message for the first empty field itself, so a false result needs
        // only a return.
        if (!checkCard()) {
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("bankCode", getAttachedView().getBankOfDepositNo());
        paramsMap.put("bankName", getAttachedView().getBankOfDeposit());
        paramsMap.put("bindPhone", getAttachedView().getMobile());
        paramsMap.put("cardCode", getAttachedView().getBankCardCode());
        // Both holder values are null until loadUserInfo has succeeded.
        paramsMap.put("realName", realName);
        paramsMap.put("identityCard", identityCard);
        ApiServiceHolder.getService().sendBindCardVerifyCode(RequestUtils.toRequestBody(paramsMap)).compose(RxHelper.<BindBankMobileCodeResultBean>resultTransformer()).subscribeWith(new BaseObserver<BindBankMobileCodeResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onSuccess(BindBankMobileCodeResultBean bean) {
                getAttachedView().sendMobileSucc(bean);
            }

            @Override
            protected void onErrorMessage(String msg) {
                getAttachedView().requestFail(msg);
            }
        });
    }

    /**
     * Binds the card with the code, then reloads the user info so the privilege list shows the
     * step.
     */
    @Override
    public void bindBankCard() {
        // Runs the same card checks as sendMobileCode, then two more. An empty request number
        // means no code was ever sent, and an empty code means none was typed.
        if (!checkCard()) {
            return;
        }
        if (TextUtils.isEmpty(getAttachedView().getRequestNo())) {
            getAttachedView().dataCheckFail("请先获取验证码");
            return;
        }
        if (TextUtils.isEmpty(getAttachedView().getMobileCode())) {
            getAttachedView().dataCheckFail("请输入验证码");
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        // These keys are lowercase and differ from the ones sendMobileCode uses for the same card,
        // mobile and holder values.
        paramsMap.put("cardno", getAttachedView().getBankCardCode());
        paramsMap.put("idcardno", identityCard);
        paramsMap.put("phone", getAttachedView().getMobile());
        paramsMap.put("username", realName);
        paramsMap.put("requestno", getAttachedView().getRequestNo());
        paramsMap.put("validatecode", getAttachedView().getMobileCode());
        // flatMap runs getUserInfo only after confirmBindCard emits a result. An error from either
        // request goes to the one observer below, so the view never hears bindBankCardSucc for a
        // bind whose refresh failed.
        ApiServiceHolder.getService().confirmBindCard(RequestUtils.toRequestBody(paramsMap)).compose(RxHelper.<BaseResult>resultTransformer())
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
                // The refreshed user info is stored before bindBankCardSucc, so whatever the view
                // opens next reads the updated privilege state.
                App.setUserInfo(userInfoBean);
                getAttachedView().bindBankCardSucc();
            }

            @Override
            protected void onErrorMessage(String msg) {
                getAttachedView().requestFail(msg);
            }
        });
    }

    /**
     * Checks bank, card number and mobile in that order and stops at the first empty one, so only
     * one message shows at a time. The mobile is tested for emptiness only, not for length.
     */
    private boolean checkCard() {
        if (TextUtils.isEmpty(getAttachedView().getBankOfDeposit())) {
            getAttachedView().dataCheckFail("请先选择开户行");
            return false;
        }
        if (TextUtils.isEmpty(getAttachedView().getBankCardCode())) {
            getAttachedView().dataCheckFail("请先输入银行卡账号");
            return false;
        }
        if (TextUtils.isEmpty(getAttachedView().getMobile())) {
            getAttachedView().dataCheckFail("请输入正确的手机号码");
            return false;
        }
        return true;
    }
}
