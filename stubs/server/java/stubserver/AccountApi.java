/*
 * Maps each endpoint path to a handler in register. Each handler reads the request through Call
 * and reads or changes the shared Store, then either answers with a map built by obj or refuses by
 * throwing ApiError. Sign-in runs in a fixed order. First, captchaToken keeps a random four-letter
 * code under a random token. Next, sendLoginSms checks that code without regard to case, and
 * checks that the phone is 1 followed by ten digits, before it calls store.sendSms. Last, login
 * removes the matched SMS code and answers the authKey from store.login. Every handler that calls
 * call.account() fails with 9995 until that key is sent.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Call.obj;

/**
 * Replacement of the shop server for development and tests: sign-in (captcha, SMS code, login),
 * the account as queryCurrentUserInfo shows it, the receiving address, the popup and the app
 * version. The SMS provider is a stand-in that writes each code to the log.
 */
class AccountApi {

    private static final String CAPTCHA_LETTERS = "23456789ABCDEFGHJKMNPQRSTUVWXYZ";

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(Map<String, ShopServer.Endpoint> routes) {
        routes.put("imagescode/gettokennum", this::captchaToken);
        routes.put("smsController/sendVerifyCode", this::sendLoginSms);
        routes.put("accountController/registerOrLogin", this::login);
        routes.put("accountController/logout", this::logout);
        routes.put("accountController/queryCurrentUserInfo", this::userInfo);
        routes.put("accountController/decodeUserInfo", this::decodedUserInfo);
        routes.put("accountController/updateAccountInfo", this::updateAccount);
        routes.put("accountController/addReceivingAddress", this::setAddress);
        routes.put("accountController/getBankCard", this::bankCard);
        routes.put("accountController/getWhetherPopup", this::popup);
        routes.put("accordController/getDataAcquisition", this::dataAgreement);
        routes.put("appVersion/getLatestVersion", this::latestVersion);
    }

    /** A new captcha: its token, and its code in the log and at imagescode/getimage?Token=. */
    private Map<String, Object> captchaToken(Call call) {
        String token = Long.toHexString(store.random.nextLong()) + Long.toHexString(store.random.nextLong());
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(CAPTCHA_LETTERS.charAt(store.random.nextInt(CAPTCHA_LETTERS.length())));
        }
        store.captchas.put(token, code.toString());
        store.lastCaptcha = token;
        Store.log("captcha " + token + ": " + code);
        return obj("Token", token);
    }

    private Map<String, Object> sendLoginSms(Call call) {
        String phone = call.required("请输入手机号码", "mobilePhone");
        String typed = call.required("请输入图形验证码", "imageCode");
        String expected = store.captchas.get(call.str("imageToken"));
        if (expected == null || !expected.equalsIgnoreCase(typed)) {
            throw ApiError.refused("图形验证码错误");
        }
        if (!phone.matches("1\\d{10}")) {
            throw ApiError.refused("手机号码格式不正确");
        }
        store.sendSms(phone, "login");
        return null;
    }

    private Map<String, Object> login(Call call) {
        String phone = call.required("请输入手机号码", "phoneNumber");
        if (!store.smsMatches(phone, call.str("verifyCode"))) {
            throw ApiError.refused("短信验证码错误或已过期");
        }
        store.smsCodes.remove(phone);
        return obj("authKey", store.login(phone, call.str("channelId")));
    }

    private Map<String, Object> logout(Call call) {
        call.account();
        store.sessions.remove(call.authKey);
        return null;
    }

    /** The account, its card, address and certification steps, as the app's UserInfoBean reads them. */
    private Map<String, Object> userInfo(Call call) {
        Store.Account account = call.account();
        Map<String, Object> certs = obj(
                "contacts", cert(account, 1),
                "identity", cert(account, 2),
                "living", cert(account, 3),
                "bankCard", cert(account, 4),
                "operator", cert(account, 5),
                "privilege", cert(account, 6));
        Map<String, Object> user = obj(
                "account", account.phone,
                "realName", account.realName,
                "identityCard", account.identityCard,
                "bandCard", account.card != null,
                "invitationCode", account.invitationCode,
                "balanceMoney", account.balance,
                "totalCreditLimit", account.creditLimit);
        Map<String, Object> card = account.card == null ? null : obj("cardCode", account.card.cardCode);
        Store.Address a = account.address;
        Map<String, Object> address = a == null ? null : obj(
                "receiver", a.receiver,
                "account", a.phone,
                "province", a.province,
                "city", a.city,
                "district", a.district,
                "detailAddress", a.detailAddress);
        return obj("account", obj("user", user, "bankCard", card, "receiveAddress", address, "certificationMap", certs));
    }

    private Map<String, Object> cert(Store.Account account, int type) {
        Store.Cert cert = account.certs.get(type);
        return cert == null ? null : obj("type", cert.type, "status", cert.status, "certificationDate", cert.certificationDate);
    }

    /** Name, ID number and phone in clear, for the authentication screens. */
    private Map<String, Object> decodedUserInfo(Call call) {
        Store.Account account = call.account();
        return obj("realName", account.realName, "identityCard", account.identityCard, "phoneNumber", account.phone);
    }

    private Map<String, Object> updateAccount(Call call) {
        String channelId = call.str("channelId");
        if (channelId != null) {
            call.account().channelId = channelId;
        }
        return null;
    }

    private Map<String, Object> setAddress(Call call) {
        Store.Account account = call.account();
        Store.Address address = new Store.Address();
        address.receiver = call.required("请先输入收货人姓名", "receiver");
        address.phone = call.required("请先输入手机号码", "phoneNum");
        address.province = call.str("province");
        address.city = call.str("city");
        address.district = call.str("district");
        address.detailAddress = call.required("请先输入详细地址信息", "detailAddress");
        if (address.province == null && address.city == null && address.district == null) {
            throw ApiError.refused("请先输入地址信息");
        }
        account.address = address;
        return null;
    }

    private Map<String, Object> bankCard(Call call) {
        Store.Account account = call.account();
        Store.BankCard card = account.card;
        if (card == null) {
            throw new ApiError(ApiError.NO_PAY_CARD, "您还没有绑定银行卡");
        }
        return obj("bankName", card.bankName,
                "cardCode", card.cardCode,
                "realName", card.realName,
                "identityCard", card.identityCard,
                "bindPhone", card.phone);
    }

    /** The seed's popups that are still running; the app shows the first. */
    private Map<String, Object> popup(Call call) {
        List<Object> list = new ArrayList<>();
        for (Store.Popup popup : store.seed.popups) {
            if (popup.daysLeft > 0) {
                long now = store.now();
                list.add(obj("id", popup.id,
                        "popupName", popup.popupName,
                        "popupImage", store.imageUrl(popup.picture),
                        "popupUrl", popup.popupUrl,
                        "popupStartTime", String.valueOf(now - Store.DAY),
                        "popupEndTime", String.valueOf(now + popup.daysLeft * Store.DAY),
                        "isDeleted", false));
            }
        }
        return obj("popupList", list);
    }

    /** Signed once the account has applied for the privilege. */
    private Map<String, Object> dataAgreement(Call call) {
        Store.Account account = call.account();
        boolean signed = store.certStatus(account, 6) != 0;
        return obj("isAgreement", signed, "agreementUrl", signed ? store.baseUrl + "agreement.pdf" : null);
    }

    /** "01" below the minimum version (forced), "02" below the latest, else "00". */
    private Map<String, Object> latestVersion(Call call) {
        Store.Version version = store.seed.version;
        String running = String.valueOf(call.str("appVersion")).replaceFirst("^[Vv]", "");
        String type = compare(running, version.minimum) < 0 ? "01" : compare(running, version.latest) < 0 ? "02" : "00";
        return obj("updateType", type,
                "entity", obj("appDownUrl", store.baseUrl + version.appDownUrl,
                        "content", version.content));
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
