/*
 * Drives bank-card binding: it loads the supported-bank list, checks the form, requests or resends
 * an SMS code, and confirms the binding. The class declares no fields, and each action reads its
 * inputs from the view at call time. A code request sends the full card details, while a resend
 * sends only the view's request number. The confirm step sends the card details together with that
 * request number and the typed code. A successful confirm is chained into a user-info fetch, whose
 * result is stored through App.setUserInfo before the view is notified.
 */
package com.ralvivik.fbdstore.mine.presenter;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import android.text.TextUtils;

import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.BaseResult;
import com.ralvivik.fbdstore.entity.auth.BindBankMobileCodeResultBean;
import com.ralvivik.fbdstore.entity.auth.SupportBankBean;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.mine.contract.BindBankContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Every request here hands its handle to addSubscription and sends server errors to requestFail. A
 * failed form check goes to dataCheckFail and sends nothing.
 */
public class BindBankPresenterImpl extends BasePresenter<BindBankContract.BindBankView> implements BindBankContract.BindBankPresenter {
    /**
     * Hands the view to BasePresenter; every later callback reaches it through getAttachedView().
     */
    public BindBankPresenterImpl(BindBankContract.BindBankView attachedView) {
        super(attachedView);
    }

    @Override
    public void loadBankList() {
        // Sends a body built with no arguments. After RxHelper.resultTransformer, a successful
        // SupportBankBean has only its bank list passed to the view, and errors arrive as a
        // message in onErrorMessage.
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

    @Override
    public void requestMobileCode() {
        // bankName holds the bank's name from getBankOfDeposit. The bank's code comes from
        // getBankOfDepositNo and is what goes out under "bankCode".
        String bankName = getAttachedView().getBankOfDeposit();
        String cardCode = getAttachedView().getBankCardCode();
        String bindPhone = getAttachedView().getMobile();
        String idCard = getAttachedView().getIdCard();
        String userName = getAttachedView().getRealName();
        // The checks run in a fixed order and stop at the first failure, so the view gets one
        // message at a time. The order is bank, card number, holder name, ID number, phone.
        if (TextUtils.isEmpty(bankName)) {
            getAttachedView().dataCheckFail("请先选择开户行");
            return;
        }
        if (TextUtils.isEmpty(cardCode)) {
            getAttachedView().dataCheckFail("请先输入银行卡账号");
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            getAttachedView().dataCheckFail("请先输入持卡人姓名");
            return;
        }
        // Only emptiness and length are checked, so a 15-character ID fails while any text of 18
        // or more characters passes, letters included.
        if (TextUtils.isEmpty(idCard) || idCard.length() < 18) {
            getAttachedView().dataCheckFail("请输入正确的身份证号");
            return;
        }
        // The phone is checked only for emptiness, so any non-empty text such as "123" is sent.
        if (TextUtils.isEmpty(bindPhone)) {
            getAttachedView().dataCheckFail("请输入正确的手机号码");
            return;
        }
        // These keys are camelCase and differ from the lowercase keys that bindBankCard uses for
        // the same values, for example cardCode here and cardno there.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("bankCode", getAttachedView().getBankOfDepositNo());
        paramsMap.put("bankName", bankName);
        paramsMap.put("bindPhone", bindPhone);
        paramsMap.put("cardCode", cardCode);
        paramsMap.put("realName", userName);
        paramsMap.put("identityCard", idCard);
        ApiServiceHolder.getService().sendBindCardVerifyCode(RequestUtils.toRequestBody(paramsMap)).compose(RxHelper.<BindBankMobileCodeResultBean>resultTransformer()).subscribeWith(new BaseObserver<BindBankMobileCodeResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onSuccess(BindBankMobileCodeResultBean bindBankMobileCodeResultBean) {
                // The presenter keeps nothing from this result; resend and bind later read the
                // request number back from the view through getRequestNo.
                getAttachedView().sendMobileCodeSucc(bindBankMobileCodeResultBean);
            }

            @Override
            protected void onErrorMessage(String msg) {
                getAttachedView().requestFail(msg);
            }
        });

    }

    @Override
    public void resendMobileCode() {
        String bankName = getAttachedView().getBankOfDeposit();
        String cardCode = getAttachedView().getBankCardCode();
        String bindPhone = getAttachedView().getMobile();
        String idCard = getAttachedView().getIdCard();
        String userName = getAttachedView().getRealName();
        // Runs the same five checks as requestMobileCode even though only the request number is
        // sent, so a resend fails locally if the form was cleared after the first send.
        if (TextUtils.isEmpty(bankName)) {
            getAttachedView().dataCheckFail("请先选择开户行");
            return;
        }
        if (TextUtils.isEmpty(cardCode)) {
            getAttachedView().dataCheckFail("请先输入银行卡账号");
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            getAttachedView().dataCheckFail("请先输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard) || idCard.length() < 18) {
            getAttachedView().dataCheckFail("请输入正确的身份证号");
            return;
        }
        if (TextUtils.isEmpty(bindPhone)) {
            getAttachedView().dataCheckFail("请输入正确的手机号码");
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        // getRequestNo goes into the map unchecked, whatever the view returns.
        paramsMap.put("requestNo", getAttachedView().getRequestNo());
        ApiServiceHolder.getService().resendBindCardVerifyCode(RequestUtils.toRequestBody(paramsMap)).compose(RxHelper.<BindBankMobileCodeResultBean>resultTransformer()).subscribeWith(new BaseObserver<BindBankMobileCodeResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onSuccess(BindBankMobileCodeResultBean bindBankMobileCodeResultBean) {
                // A resend reports through the same sendMobileCodeSucc callback as the first send,
                // so the view cannot tell the two apart by callback.
                getAttachedView().sendMobileCodeSucc(bindBankMobileCodeResultBean);
            }

            @Override
            protected void onErrorMessage(String msg) {
                getAttachedView().requestFail(msg);
            }
        });
    }

    @Override
    public void bindBankCard() {
        String bankName = getAttachedView().getBankOfDeposit();
        String cardCode = getAttachedView().getBankCardCode();
        String bindPhone = getAttachedView().getMobile();
        String idCard = getAttachedView().getIdCard();
        String userName = getAttachedView().getRealName();
        if (TextUtils.isEmpty(bankName)) {
            getAttachedView().dataCheckFail("请先选择开户行");
            return;
        }
        if (TextUtils.isEmpty(cardCode)) {
            getAttachedView().dataCheckFail("请先输入银行卡账号");
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            getAttachedView().dataCheckFail("请先输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard) || idCard.length() < 18) {
            getAttachedView().dataCheckFail("请输入正确的身份证号");
            return;
        }
        if (TextUtils.isEmpty(bindPhone)) {
            getAttachedView().dataCheckFail("请输入正确的手机号码");
            return;
        }
        // The confirm call sends no bank name or bank code, only the card, ID, phone, holder,
        // request number and typed code, under their own lowercase keys.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("cardno", cardCode);
        paramsMap.put("idcardno", idCard);
        paramsMap.put("phone", bindPhone);
        paramsMap.put("username", userName);
        paramsMap.put("requestno", getAttachedView().getRequestNo());
        paramsMap.put("validatecode", getAttachedView().getMobileCode());
        // after binding, reload the user info so the cached copy reflects the new card
        ApiServiceHolder.getService().confirmBindCard(RequestUtils.toRequestBody(paramsMap)).compose(RxHelper.<BaseResult>resultTransformer())
                .flatMap(new Function<BaseResult, ObservableSource<UserInfoBean>>() {
                       @Override
                       public ObservableSource<UserInfoBean> apply(BaseResult baseResult) throws Exception {
                           // Runs only after the confirm response has passed resultTransformer,
                           // and the BaseResult itself is not used. A failed confirm therefore
                           // never starts this fetch.
                           return ApiServiceHolder.getService().getUserInfo(RequestUtils.toRequestBody()).compose(RxHelper.<UserInfoBean>resultTransformer());
                       }
                   }
                ).subscribeWith(new BaseObserver<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }


            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
                // Runs before bindSucc, so by the time the view is notified App already holds the
                // refreshed user info.
                App.setUserInfo(userInfoBean);
                getAttachedView().bindSucc();
            }

            @Override
            protected void onErrorMessage(String msg) {
                // Receives errors from both chained calls. If the confirm succeeds but the
                // user-info fetch fails, the view gets requestFail and bindSucc is never called.
                getAttachedView().requestFail(msg);
            }
        });
    }


}
