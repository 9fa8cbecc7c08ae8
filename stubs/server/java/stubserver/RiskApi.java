package stubserver;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Call.obj;

/**
 * Replacement of the shop server for development and tests: binding a bank card and the steps of
 * the credit privilege (contacts, identity card, liveness, bank card, carrier), each stored on the
 * account and shown back by queryCurrentUserInfo. The bank, the identity-card reader, the
 * liveness check and the carrier behind the server are stand-ins: the bank and the carrier send
 * SMS codes (and the carrier of China Telecom numbers a picture code) to the log, the card reader
 * reads the account's own details.
 */
class RiskApi {

    private static final int CONTACTS = 1;
    private static final int IDENTITY = 2;
    private static final int LIVING = 3;
    private static final int BANK_CARD = 4;
    private static final int OPERATOR = 5;
    private static final int PRIVILEGE = 6;
    /** China Telecom numbers: their carrier also asks for a picture code. */
    private static final String TELECOM = "1(33|49|53|73|77|80|81|89|99)\\d{8}";

    private final Store store;

    RiskApi(Store store) {
        this.store = store;
    }

    void register(Map<String, ShopServer.Endpoint> routes) {
        routes.put("bankController/queryBankList", this::banks);
        routes.put("riskController/sendBindCardVerifyCode", this::sendCardCode);
        routes.put("riskController/reSendBindCardVerifyCode", this::resendCardCode);
        routes.put("riskController/bindCardConfirm", this::bindCard);
        routes.put("riskController/contactAuthtication", this::contacts);
        routes.put("riskController/identityAuthtication", this::readIdCard);
        routes.put("riskController/identityInfoConfirm", this::confirmIdentity);
        routes.put("riskController/livingAuthtication", this::living);
        routes.put("riskController/queryTaskId", this::operatorTask);
        routes.put("riskController/operatorPasswordCheck", this::operatorPassword);
        routes.put("riskController/crawlerStatus", this::operatorStatus);
        routes.put("riskController/accreditAuthtication", this::operatorCode);
        routes.put("riskController/privilegeApply", this::applyPrivilege);
    }

    private Map<String, Object> banks(Call call) {
        List<Object> list = new ArrayList<>();
        for (Store.Bank bank : store.seed.banks) {
            list.add(obj("bankCode", bank.bankCode, "bankName", bank.bankName));
        }
        return obj("bankList", list);
    }

    // ---- bank card ----

    /** The bank checks the card's details and sends a code to its phone; the request waits for it. */
    private Map<String, Object> sendCardCode(Call call) {
        Store.Account account = call.account();
        Store.BankCard card = new Store.BankCard();
        card.bankCode = call.required("请先选择开户行", "bankCode");
        card.bankName = bankName(card.bankCode, call.str("bankName"));
        card.cardCode = call.required("请先输入银行卡账号", "cardCode", "cardno", "bankCardCode").replace(" ", "");
        card.realName = call.str("realName", "username");
        card.identityCard = call.str("identityCard", "idcardno");
        card.phone = call.required("请输入正确的手机号码", "bindPhone", "phone", "mobile");
        if (card.realName == null) {
            card.realName = account.realName;
        }
        if (card.identityCard == null) {
            card.identityCard = account.identityCard;
        }
        checkCard(account, card);
        Store.CardRequest request = new Store.CardRequest();
        request.requestNo = store.newNo("R");
        request.accountId = account.id;
        request.card = card;
        request.smsCode = store.sendSms(card.phone, "bank card " + Store.last4(card.cardCode));
        store.cardRequests.put(request.requestNo, request);
        return obj("requestNo", request.requestNo);
    }

    private String bankName(String code, String given) {
        for (Store.Bank bank : store.seed.banks) {
            if (bank.bankCode.equals(code)) {
                return bank.bankName;
            }
        }
        if (given == null) {
            throw ApiError.refused("暂不支持该银行");
        }
        return given;
    }

    private void checkCard(Store.Account account, Store.BankCard card) {
        if (!card.cardCode.matches("\\d{12,19}")) {
            throw ApiError.refused("请输入正确的银行卡账号");
        }
        if (card.realName == null) {
            throw ApiError.refused("请先输入持卡人姓名");
        }
        if (card.identityCard == null || !card.identityCard.matches("\\d{17}[\\dXx]")) {
            throw ApiError.refused("请输入正确的身份证号");
        }
        if (!card.phone.matches("1\\d{10}")) {
            throw ApiError.refused("请输入正确的手机号码");
        }
        if (account.realName != null && !account.realName.equals(card.realName)
                || account.identityCard != null && !account.identityCard.equalsIgnoreCase(card.identityCard)) {
            throw ApiError.refused("持卡人信息与实名信息不一致");
        }
    }

    private Store.CardRequest cardRequest(Call call) {
        Store.CardRequest request = store.cardRequests.get(call.str("requestNo", "requestno"));
        if (request == null || request.accountId != call.account().id) {
            throw ApiError.refused("请先获取验证码");
        }
        return request;
    }

    private Map<String, Object> resendCardCode(Call call) {
        Store.CardRequest request = cardRequest(call);
        request.smsCode = store.sendSms(request.card.phone, "bank card " + Store.last4(request.card.cardCode));
        return obj("requestNo", request.requestNo);
    }

    /** With the right code the card is bound: it pays, and it counts as the bank-card step. */
    private Map<String, Object> bindCard(Call call) {
        Store.Account account = call.account();
        Store.CardRequest request = cardRequest(call);
        if (!request.smsCode.equals(call.str("validatecode", "code", "mobileCode"))) {
            throw ApiError.refused("短信验证码错误");
        }
        String cardNo = call.str("cardno", "cardCode");
        if (cardNo != null && !cardNo.replace(" ", "").equals(request.card.cardCode)) {
            throw ApiError.refused("银行卡信息已变更，请重新获取验证码");
        }
        store.cardRequests.remove(request.requestNo);
        account.card = request.card;
        account.realName = request.card.realName;
        account.identityCard = request.card.identityCard.toUpperCase();
        store.setCert(account, BANK_CARD, 2);
        Store.log("bank card " + Store.bankInfo(account.card) + " bound to " + account.phone);
        return null;
    }

    // ---- contacts, identity card, liveness ----

    private Map<String, Object> contacts(Call call) {
        Store.Account account = call.account();
        String mobile = call.required("请输入联系人手机号", "contactMobile", "contactPhone", "mobile", "phone");
        if (!mobile.matches("1\\d{10}") || mobile.equals(account.phone)) {
            throw ApiError.refused("请输入正确的联系人手机号");
        }
        store.setCert(account, CONTACTS, 2);
        return null;
    }

    /**
     * The card reader stand-in: it "reads" the account's own name and ID number (from its bank
     * card when bound), or makes a consistent one from the phone number, and keeps the result
     * for identityInfoConfirm.
     */
    private Map<String, Object> readIdCard(Call call) {
        Store.Account account = call.account();
        call.required("请上传身份证正反面照片", "frontUrl");
        call.required("请上传身份证正反面照片", "backUrl");
        String idNumber = account.identityCard;
        if (idNumber == null) {
            String digits = account.phone.substring(account.phone.length() - 3);
            idNumber = withCheckDigit("11010119900101" + digits);
        }
        Calendar birthday = Calendar.getInstance();
        birthday.clear();
        birthday.set(Integer.parseInt(idNumber.substring(6, 10)), Integer.parseInt(idNumber.substring(10, 12)) - 1,
                Integer.parseInt(idNumber.substring(12, 14)));
        Map<String, Object> scan = obj("name", account.realName != null ? account.realName : "测试用户",
                "gender", (idNumber.charAt(16) - '0') % 2 == 1 ? "男" : "女",
                "nation", "汉",
                "birthday", String.valueOf(birthday.getTimeInMillis()),
                "idNumber", idNumber,
                "address", "北京市东城区示例路1号",
                "agency", "北京市公安局东城分局",
                "validDateBegin", "2015.01.01",
                "validDateEnd", "2035.01.01");
        account.idCardScan = scan;
        return new LinkedHashMap<>(scan);
    }

    private static String withCheckDigit(String seventeen) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (seventeen.charAt(i) - '0') * weights[i];
        }
        return seventeen + "10X98765432".charAt(sum % 11);
    }

    private Map<String, Object> confirmIdentity(Call call) {
        Store.Account account = call.account();
        Map<String, Object> scan = account.idCardScan;
        if (scan == null) {
            throw ApiError.refused("请先上传身份证照片");
        }
        account.realName = call.required("请输入姓名", "name");
        call.required("请输入现居住地址", "address");
        account.identityCard = (String) scan.get("idNumber");
        account.idCardScan = null;
        store.setCert(account, IDENTITY, 2);
        return null;
    }

    private Map<String, Object> living(Call call) {
        Store.Account account = call.account();
        call.required("活体检测失败，请重试", "livenessId");
        store.setCert(account, LIVING, 2);
        return null;
    }

    // ---- carrier (operator) ----

    /** The account's carrier check still running: taskStatus 0 waiting for a code, 1 codes done. */
    private Map<String, Object> operatorTask(Call call) {
        Store.OperatorTask task = call.account().operatorTask;
        if (task == null || "FAILURE".equals(task.status)) {
            return obj("taskId", null);
        }
        return obj("taskId", task.taskId, "taskStatus", "WAIT".equals(task.status) ? 0 : 1,
                "token", task.token, "openId", task.openId);
    }

    /**
     * The service password starts a carrier check (again), which sends an SMS code to the phone;
     * a check already complete is answered as it is.
     */
    private Map<String, Object> operatorPassword(Call call) {
        Store.Account account = call.account();
        Store.OperatorTask task = account.operatorTask;
        if (task != null && "COMPLETE".equals(task.status)) {
            return obj("taskId", task.taskId, "token", task.token, "openId", task.openId);
        }
        String mobile = call.str("mobile", "phone", "mobilePhone");
        if (mobile == null) {
            mobile = account.phone;
        }
        String password = call.required("请输入服务密码", "servicePwd", "serviceCode", "password");
        if (!password.matches("\\d{6,8}")) {
            throw ApiError.refused("服务密码错误");
        }
        task = new Store.OperatorTask();
        task.taskId = store.newNo("K");
        task.token = Long.toHexString(store.random.nextLong());
        task.openId = "open" + account.id;
        task.mobile = mobile;
        task.status = "WAIT";
        task.smsCode = store.sendSms(mobile, "carrier check");
        if (mobile.matches(TELECOM)) {
            task.pictureCode = store.digits(4);
            store.captchas.put(task.taskId, task.pictureCode);
            Store.log("carrier picture code of task " + task.taskId + ": " + task.pictureCode);
        }
        account.operatorTask = task;
        return obj("taskId", task.taskId, "token", task.token, "openId", task.openId);
    }

    private Map<String, Object> operatorStatus(Call call) {
        Store.OperatorTask task = call.account().operatorTask;
        if (task == null) {
            return obj("task_info", obj("status", "FAILURE", "error_message", "请重新发起运营商认证"));
        }
        Map<String, Object> info = obj("status", task.status, "error_message", task.errorMessage);
        if ("WAIT".equals(task.status)) {
            info.put("task_wait", task.pictureCode == null ? obj("type", "MOBILE", "expiry", 60)
                    : obj("type", "MOBILE_PICTURE", "expiry", 60,
                            "picture", Base64.getEncoder().encodeToString(Images.captcha(task.pictureCode))));
        }
        return obj("task_info", info);
    }

    /**
     * The SMS code (and for China Telecom the picture code) for the carrier check: the right ones
     * complete the carrier step; without an SMS code the carrier sends a new one.
     */
    private Map<String, Object> operatorCode(Call call) {
        Store.Account account = call.account();
        Store.OperatorTask task = account.operatorTask;
        if (task == null || !"WAIT".equals(task.status)) {
            throw ApiError.refused("请重新发起运营商认证");
        }
        String code = call.str("mobileCode", "code", "smsCode");
        if (code == null) {
            task.smsCode = store.sendSms(task.mobile, "carrier check");
        } else if (code.equals(task.smsCode)
                && (task.pictureCode == null || task.pictureCode.equals(call.str("imageCode")))) {
            task.status = "COMPLETE";
            store.setCert(account, OPERATOR, 2);
        } else if (++task.wrongCodes >= 3) {
            task.status = "FAILURE";
            task.errorMessage = "验证码错误次数过多，请重新认证";
        } else {
            throw ApiError.refused("验证码错误");
        }
        return null;
    }

    // ---- privilege ----

    /** With all five steps done, the application goes to the back office, which grants the credit limit. */
    private Map<String, Object> applyPrivilege(Call call) {
        Store.Account account = call.account();
        for (int type = CONTACTS; type <= OPERATOR; type++) {
            if (store.certStatus(account, type) != 2) {
                throw ApiError.refused("请先完成全部认证");
            }
        }
        int status = store.certStatus(account, PRIVILEGE);
        if (status == 1 || status == 2) {
            throw ApiError.refused(status == 1 ? "特权申请审核中" : "您已拥有先买后付特权");
        }
        store.setCert(account, PRIVILEGE, 1);
        return null;
    }
}
