package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stubserver.Call.obj;

/**
 * Replacement of the shop server for development and tests: the balance and the payments that
 * move it. Repaying a credit order early or when due, deferring its due date, recharging from
 * the bank card, withdrawing to it, and the transaction records every payment leaves. The bank
 * behind the server is a stand-in: it sends an SMS code (to the log) and pays when given it.
 */
class PayApi {

    private final Store store;

    PayApi(Store store) {
        this.store = store;
    }

    void register(Map<String, ShopServer.Endpoint> routes) {
        routes.put("pay/applyPrepayment", this::applyRepayment);
        routes.put("pay/confirmPrepayment", this::confirmRepayment);
        routes.put("pay/applyRollOverPay", this::applyRollOver);
        routes.put("pay/confirmRollOverPay", this::confirmRollOver);
        routes.put("pay/sendSmsOfPay", this::sendPaySms);
        routes.put("pay/reSendSmsOfPay", this::sendPaySms);
        routes.put("pay/queryPayResult", this::payResult);
        routes.put("weChatPay/createAppPrepaidOrder", this::weChatParameters);
        routes.put("chargeController/prepareReCharge", this::prepareRecharge);
        routes.put("chargeController/applayReCharge", this::applyRecharge);
        routes.put("chargeController/sendSmsOfChargeMoney", this::sendPaySms);
        routes.put("chargeController/reSendSmsOfChargeMoney", this::sendPaySms);
        routes.put("chargeController/confirmSmsOfChargeMoney", this::confirmRecharge);
        routes.put("chargeController/checkChargeMoneyResult", this::rechargeResult);
        routes.put("chargeController/prepareWithdrawMoney", this::prepareWithdraw);
        routes.put("chargeController/applyWithdrawMoney", this::withdraw);
        routes.put("chargeController/queryTransactionRecords", this::records);
        routes.put("chargeController/queryTransactionDetail", this::record);
    }

    // ---- how a payment is paid (also used for purchases) ----

    /** From the balance: 3 balance payment, or PA0003 when the balance is too low. */
    static void payFromBalance(Store store, Store.Account account, Store.Payment payment) {
        if (payment.money == 0) {
            store.payments.remove(payment.payOrderNo);
            return;
        }
        if (account.balance < payment.money) {
            throw new ApiError(ApiError.BALANCE_LOW, "账户余额不足，请先充值");
        }
        account.balance = Store.round(account.balance - payment.money);
        payment.payWay = 2;
        if (payment.payOrderType == 4) {
            payment.payOrderType = 3;
        }
        store.settle(payment);
    }

    /**
     * By the bank card, with the SMS code the bank sent for this payment. The bank declines a
     * payment above the card's single limit: the payment is then failed (status 4).
     */
    static void payByCard(Store store, Store.Account account, Store.Payment payment, String code) {
        Store.BankCard card = bankCard(account);
        if (payment.smsCode == null || !payment.smsCode.equals(code)) {
            throw ApiError.refused("短信验证码错误");
        }
        payment.payWay = 1;
        payment.bankInfo = Store.bankInfo(card);
        payment.smsCode = null;
        if (payment.money > store.settings.singleQuota) {
            store.fail(payment, "PA0004", "超出银行卡单笔限额" + Store.text(store.settings.singleQuota) + "元");
        } else {
            store.settle(payment);
        }
    }

    static Store.BankCard bankCard(Store.Account account) {
        if (account.card == null) {
            throw new ApiError(ApiError.NO_PAY_CARD, "请先绑定银行卡");
        }
        return account.card;
    }

    /** The bank sends a code for this payment to the card's phone (written to the log). */
    private Map<String, Object> sendPaySms(Call call) {
        Store.Account account = call.account();
        Store.Payment payment = store.payment(account, call.str("payOrderNo"));
        if (payment.status != 1) {
            throw ApiError.refused("该订单已支付");
        }
        payment.smsCode = store.sendSms(bankCard(account).phone, "payment " + payment.payOrderNo);
        return null;
    }

    /** payType 2 pays from the balance, 1 by the bank card with code. */
    private void payBy(Call call, Store.Account account, Store.Payment payment) {
        if (payment.status != 1) {
            throw ApiError.refused("该订单已支付");
        }
        if (call.integer("payType", 2) == 2) {
            payFromBalance(store, account, payment);
        } else {
            payByCard(store, account, payment, call.str("code", "validatecode"));
        }
    }

    // ---- credit orders: repay, defer ----

    private Store.Order loan(Call call) {
        Store.Order order = store.order(call.account(), call.str("productOrderNo"));
        if (!order.loanOpen) {
            throw ApiError.refused("该订单无待还款项");
        }
        return order;
    }

    private Map<String, Object> applyRepayment(Call call) {
        Store.Account account = call.account();
        Store.Order order = loan(call);
        double overdue = store.overdueMoney(order);
        Store.Payment payment = store.newPayment(account, "prepay", 4, 1, order.payMoney + overdue);
        payment.productOrderNo = order.productOrderNo;
        payment.productName = order.product.productName;
        Map<String, Object> reply = payForm(account, order, payment);
        reply.put("repaymenMoney", order.payMoney);
        reply.put("overdueMoney", overdue);
        reply.put("onSale", false);
        reply.put("onSaleMoney", 0);
        reply.put("countMoney", payment.money);
        return reply;
    }

    private Map<String, Object> payForm(Store.Account account, Store.Order order, Store.Payment payment) {
        Store.BankCard card = account.card;
        return obj("payOrderNo", payment.payOrderNo,
                "productOrderNo", order.productOrderNo,
                "productName", order.product.productName,
                "bankName", card == null ? null : card.bankName,
                "bankCard", card == null ? null : Store.last4(card.cardCode),
                "mobileNo", card == null ? null : Store.last4(card.phone),
                "singleQuota", store.settings.singleQuota,
                "balanceMoney", account.balance);
    }

    private Map<String, Object> confirmRepayment(Call call) {
        Store.Account account = call.account();
        Store.Payment payment = store.payment(account, call.str("payOrderNo"));
        Store.Order order = store.order(account, payment.productOrderNo);
        payBy(call, account, payment);
        if (payment.status == 3) {
            order.loanOpen = false;
            order.productOrderStatus = 3;
        }
        return obj("payOrderNo", payment.payOrderNo);
    }

    private Map<String, Object> applyRollOver(Call call) {
        Store.Account account = call.account();
        Store.Order order = loan(call);
        if (order.rollOverCount >= store.settings.maxRollOverCount) {
            throw ApiError.refused("展期次数已用完");
        }
        Store.Payment payment = store.newPayment(account, "rollover", 5, 1, order.payMoney * store.settings.rollOverRate);
        payment.productOrderNo = order.productOrderNo;
        payment.productName = order.product.productName;
        Map<String, Object> reply = payForm(account, order, payment);
        reply.put("repaymentTime", order.repaymentTime);
        reply.put("rollOverRepaymentTime", order.repaymentTime + store.settings.rollOverDays * Store.DAY);
        reply.put("rollOverCost", payment.money);
        return reply;
    }

    private Map<String, Object> confirmRollOver(Call call) {
        Store.Account account = call.account();
        Store.Payment payment = store.payment(account, call.str("payOrderNo"));
        Store.Order order = store.order(account, payment.productOrderNo);
        payBy(call, account, payment);
        if (payment.status == 3) {
            order.repaymentTime += store.settings.rollOverDays * Store.DAY;
            order.rollOverCount++;
        }
        return obj("payOrderNo", payment.payOrderNo);
    }

    /** status 3 paid, 4 failed (errorCode, errorMsg), 2 still paying. */
    private Map<String, Object> payResult(Call call) {
        Store.Account account = call.account();
        Store.Payment payment = store.payment(account, call.str("payOrderNo"));
        Store.Order order = payment.productOrderNo == null ? null : store.orders.get(payment.productOrderNo);
        Store.BankCard card = account.card;
        return obj("payOrderNo", payment.payOrderNo,
                "status", payment.status == 1 ? 2 : payment.status,
                "errorCode", payment.errorCode,
                "errorMsg", payment.errorMsg,
                "payMoney", payment.money,
                "payWay", payment.payWay,
                "payTime", payment.payTime,
                "bankName", card == null ? null : card.bankName,
                "bankCard", card == null ? null : Store.last4(card.cardCode),
                "productName", payment.productName,
                "productOrderNo", payment.productOrderNo,
                "repaymentTime", order == null ? 0 : order.repaymentTime,
                "nowRollOverCount", order == null ? 0 : order.rollOverCount);
    }

    /** WeChat parameters of an order's waiting WeChat payment. */
    private Map<String, Object> weChatParameters(Call call) {
        Store.Order order = store.order(call.account(), call.str("productOrderNo"));
        Store.Payment payment = order.payOrderNo == null ? null : store.payments.get(order.payOrderNo);
        if (payment == null || payment.payWay != 3 || payment.status != 2) {
            throw ApiError.refused("该订单没有待支付的微信支付");
        }
        return weChatParameters(store, payment);
    }

    /** What the WeChat stand-in hands the app to open its payment (the keys of the app's WxParameter). */
    static Map<String, Object> weChatParameters(Store store, Store.Payment payment) {
        // The sign is random digits rather than the signature WeChat Pay computes over these
        // fields with the merchant's key, and appid, partnerid and packageValue are fixed values,
        // while prepayid is built from the payment's own number instead of being issued by WeChat.
        return obj("appid", "wx0000000000000000",
                "partnerid", "1900000001",
                "prepayid", "wx" + payment.payOrderNo,
                "packageValue", "Sign=WXPay",
                "noncestr", store.digits(16),
                "timestamp", String.valueOf(store.now() / 1000),
                "sign", store.digits(32));
    }

    // ---- recharge and withdrawal ----

    private Map<String, Object> prepareRecharge(Call call) {
        Store.BankCard card = bankCard(call.account());
        return obj("bankInfo", Store.bankInfo(card), "singleQuota", store.settings.singleQuota);
    }

    private Map<String, Object> applyRecharge(Call call) {
        Store.Account account = call.account();
        Store.BankCard card = bankCard(account);
        double money = call.money("payMoney");
        if (money > store.settings.singleQuota) {
            throw ApiError.refused("超出银行卡单笔限额" + Store.text(store.settings.singleQuota) + "元");
        }
        Store.Payment payment = store.newPayment(account, "recharge", 1, 1, money);
        return obj("payOrderNo", payment.payOrderNo,
                "payMoney", payment.money,
                "bankInfo", payment.bankInfo,
                "mobilePhone", Store.last4(card.phone));
    }

    /** The bank takes the code; the money reaches the balance when the app asks for the result. */
    private Map<String, Object> confirmRecharge(Call call) {
        Store.Account account = call.account();
        Store.Payment payment = store.payment(account, call.str("payOrderNo"));
        if (payment.status != 1) {
            throw ApiError.refused("该充值订单已提交");
        }
        String code = call.str("validatecode", "code");
        if (payment.smsCode == null || !payment.smsCode.equals(code)) {
            throw ApiError.refused("短信验证码错误");
        }
        payment.smsCode = null;
        payment.status = 2;
        return obj("payOrderNo", payment.payOrderNo, "bankInfo", payment.bankInfo, "payMoney", payment.money);
    }

    /** status 2 processing, 3 credited, 4 failed (errorMessage). */
    private Map<String, Object> rechargeResult(Call call) {
        Store.Account account = call.account();
        Store.Payment payment = store.payment(account, call.str("payOrderNo"));
        if (payment.status == 2) {
            store.settle(payment);
            account.balance = Store.round(account.balance + payment.money);
            Store.log("recharged " + payment.money + " to " + account.phone + ", balance " + account.balance);
        }
        return obj("status", payment.status, "errorMessage", payment.errorMsg);
    }

    private Map<String, Object> prepareWithdraw(Call call) {
        Store.Account account = call.account();
        return obj("balanceMoney", account.balance, "bankInfo", Store.bankInfo(bankCard(account)));
    }

    /** The money leaves the balance now; the back office pays it out to the card. */
    private Map<String, Object> withdraw(Call call) {
        Store.Account account = call.account();
        Store.BankCard card = bankCard(account);
        double money = call.money("withdrawMoney");
        if (money < 1) {
            throw ApiError.refused("提现金额太少啦");
        }
        if (money > account.balance) {
            throw new ApiError(ApiError.BALANCE_LOW, "账户余额不足");
        }
        account.balance = Store.round(account.balance - money);
        Store.Payment payment = store.newPayment(account, "withdraw", 2, 1, money);
        payment.status = 2;
        return obj("withdrawMoney", money, "bankInfo", Store.bankInfo(card), "balanceMoney", account.balance);
    }

    // ---- transaction records ----

    private Map<String, Object> records(Call call) {
        Store.Account account = call.account();
        List<Store.Payment> mine = new ArrayList<>();
        for (Store.Payment payment : store.payments.values()) {
            if (payment.accountId == account.id && payment.status != 1) {
                mine.add(payment);
            }
        }
        Collections.reverse(mine);
        List<Object> list = new ArrayList<>();
        for (Store.Payment payment : call.page(mine)) {
            list.add(record(payment));
        }
        return Call.paged(list);
    }

    private Map<String, Object> record(Call call) {
        return obj("transactionDetail", record(store.payment(call.account(), call.str("payOrderNo"))));
    }

    private static Map<String, Object> record(Store.Payment payment) {
        return obj("payOrderNo", payment.payOrderNo,
                "payOrderType", payment.payOrderType,
                "payMoney", payment.money,
                "status", payment.status,
                "createTime", payment.createTime,
                "payWay", payment.payWay,
                "productName", payment.productName,
                "bepaidOrderNo", payment.productOrderNo,
                "bankInfo", payment.bankInfo,
                "batchNum", payment.batchNum);
    }
}
