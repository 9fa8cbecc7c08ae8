package com.ralvivik.fbdstore.utils;

import android.content.Context;

import com.ralvivik.fbdstore.base.Constants;
import com.ralvivik.fbdstore.entity.WxParameter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 第三方支付
 */
public class PayUtils {

    private static PayUtils instance;

    private PayCallback payCallback;

    private PayUtils() {
    }

    public static synchronized PayUtils getInstance() {
        if (instance == null) {
            instance = new PayUtils();
        }
        return instance;
    }

    /**
     * Sends the server-signed pay request to the WeChat app. The callback gets WeChat's answer when
     * WXPayEntryActivity hands it on; onFailure at once when the request could not be sent, e.g.
     * WeChat is not installed.
     */
    public void wxPay(Context context, WxParameter wxParameter, PayCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), Constants.WeChat.appId);
        api.registerApp(Constants.WeChat.appId);
        PayReq req = new PayReq();
        req.appId = wxParameter.getAppid();
        req.partnerId = wxParameter.getPartnerid();
        req.prepayId = wxParameter.getPrepayid();
        req.packageValue = wxParameter.getPackageValue();
        req.nonceStr = wxParameter.getNoncestr();
        req.timeStamp = String.valueOf(wxParameter.getTimestamp());
        req.sign = wxParameter.getSign();
        if (api.sendReq(req)) {
            payCallback = callback;
        } else {
            callback.onFailure();
        }
    }

    /**
     * WeChat's answer to the last pay request (BaseResp.errCode): 0 paid, -2 cancelled by the
     * user, anything else failed.
     */
    public void onPayResult(int errCode) {
        PayCallback callback = payCallback;
        payCallback = null;
        if (callback == null) {
            return;
        }
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            callback.onSuccess();
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.onCancel();
        } else {
            callback.onFailure();
        }
    }

    public interface PayCallback {
        void onSuccess();

        void onFailure();

        void onCancel();
    }
}
