package stubserver;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stubserver.Call.obj;

/**
 * Replacement of the shop server for development and tests: goods orders from creation to
 * payment, shipping, receipt and comment; group-buy orders; invoices; refunds and returns. The
 * WeChat payment behind the server is a stand-in: unpaid when the app asks for the result, unless a
 * test has set it to pay (ShopServer.setWeChatPays).
 */
class OrderApi {

    private final Store store;

    OrderApi(Store store) {
        this.store = store;
    }

    void register(Map<String, ShopServer.Endpoint> routes) {
        routes.put("productOrder/productCheck", this::check);
        routes.put("productOrder/createProductOrder", this::create);
        routes.put("activityOrder/createActivityOrder", this::createGroupOrder);
        routes.put("activityOrder/payActivityOrder", this::reopen);
        routes.put("activityOrder/queryRegimentRecord", this::groupRecord);
        routes.put("productOrder/confirmProductOrder", this::confirm);
        routes.put("pay/payOrder", this::pay);
        routes.put("pay/queryBuyResult", this::buyResult);
        routes.put("productOrder/queryOrderList", call -> list(call, call.integer("orderListType", 1)));
        routes.put("productOrder/queryUnpaidOrderList", call -> list(call, 2));
        routes.put("productOrder/queryPaidOrderList", call -> list(call, 0));
        routes.put("productOrder/queryProductOrderDetail", this::detail);
        routes.put("productOrder/queryPickUpCode", this::pickUpCode);
        routes.put("productOrder/createInvoice", this::invoice);
        routes.put("productOrder/cancelProductOrder", this::cancel);
        routes.put("deliveryOrder/queryDeliveryOrderDetail", this::delivery);
        routes.put("deliveryOrder/confirmReceipt", this::receive);
        routes.put("returnOrder/applyReturnOrder", this::returnForm);
        routes.put("returnOrder/confirmReturnOrder", this::applyReturn);
        routes.put("returnOrder/fillLogistics", this::returnLogistics);
        routes.put("returnOrder/queryRefuseReason", this::refuseReason);
        routes.put("returnOrder/queryApplyReturn", this::returnState);
    }

    // ---- creating and paying ----

    /** Whether this many can be bought now (stock and per-person limit); refused with the reason. */
    private void checkQuantity(Store.Account account, Store.Product product, int num) {
        if (num < 1) {
            throw new ApiError(ApiError.ORDER_REFUSED, "购买数量不正确");
        }
        if (product.stock < num) {
            throw new ApiError(ApiError.ORDER_REFUSED, product.stock == 0 ? "今日商品已售罄" : "商品库存不足，仅剩" + product.stock + "件");
        }
        if (store.bought(account, product) + num > product.purchasingNumber) {
            throw new ApiError(ApiError.ORDER_REFUSED, "每人限购" + product.purchasingNumber + product.purchasingDscribe);
        }
    }

    /**
     * The activity offer, before a group order (always for one): refused to a person who already
     * holds a group order of these goods; a normal order is then judged by checkQuantity alone.
     */
    private Map<String, Object> check(Call call) {
        Store.Account account = call.account();
        Store.Product product = store.product(call.str("productNo"));
        for (Store.Order order : store.orders.values()) {
            if (order.accountId == account.id && order.product == product && order.regiment != null && !order.cancelled) {
                throw new ApiError(ApiError.ORDER_REFUSED, "您已参加过该商品的拼团活动");
            }
        }
        checkQuantity(account, product, 1);
        return null;
    }

    private Map<String, Object> create(Call call) {
        Store.Order order = newOrder(call);
        return orderForm(call.account(), order);
    }

    private Store.Order newOrder(Call call) {
        Store.Account account = call.account();
        Store.Product product = store.product(call.str("productNo"));
        int num = call.integer("productNum", 1);
        checkQuantity(account, product, num);
        Store.Order order = new Store.Order();
        order.productOrderNo = store.newNo("P");
        order.accountId = account.id;
        order.product = product;
        order.num = num;
        order.pickUpType = product.pickUpType != null ? product.pickUpType : call.integer("pickUpType", 1);
        order.payMoney = Store.round(product.productMoney * num);
        order.shippingMoney = product.isShipping || order.pickUpType == 0 ? 0 : product.shippingMoney;
        order.createTime = store.now();
        store.orders.put(order.productOrderNo, order);
        return order;
    }

    /** A group-buy order: it opens a new group, or joins the group of headRecordNo while it is open. */
    private Map<String, Object> createGroupOrder(Call call) {
        Store.Account account = call.account();
        Store.Product product = store.product(call.str("productNo"));
        if (!product.activity) {
            throw ApiError.refused("该商品不参加拼团活动");
        }
        Store.Regiment regiment;
        String head = call.str("headRecordNo");
        if (head != null) {
            regiment = store.regiments.get(head);
            if (regiment == null || regiment.memberPhones.size() >= regiment.size || regiment.deadLine < store.now()) {
                throw new ApiError(ApiError.GROUP_CLOSED, "该团已结束，马上去参与新的拼团吧");
            }
            if (regiment.memberPhones.contains(Store.mask(account.phone))) {
                throw new ApiError(ApiError.GROUP_CLOSED, "您已在该团中，马上去参与新的拼团吧");
            }
        } else {
            regiment = new Store.Regiment();
            regiment.regimentRecordNo = store.newNo("G");
            regiment.regimentId = call.integer("regimentId", product.id);
            regiment.productNo = product.productNo;
            regiment.size = Math.max(2, product.groupSize);
            regiment.deadLine = store.now() + store.settings.groupHours * 3600_000L;
            store.regiments.put(regiment.regimentRecordNo, regiment);
        }
        Store.Order order = newOrder(call);
        order.regiment = regiment;
        order.activityId = regiment.regimentId;
        order.memberType = head == null ? 0 : 1;
        return obj("productOrderNo", order.productOrderNo);
    }

    /** An unpaid order again, to pay it from the order list or after a group order. */
    private Map<String, Object> reopen(Call call) {
        Store.Account account = call.account();
        Store.Order order = store.order(account, call.str("productOrderNo"));
        requireUnpaid(order);
        return orderForm(account, order);
    }

    /** What the confirm-order screen shows (CreateOrderResultBean). */
    private Map<String, Object> orderForm(Store.Account account, Store.Order order) {
        Store.Product product = order.product;
        Store.Address address = account.address;
        Store.BankCard card = account.card;
        return obj("productOrderNo", order.productOrderNo,
                "productNum", order.num,
                "productName", product.productName,
                "productMoney", product.productMoney,
                "productUrl", store.imageUrl(product.images.get(0)),
                "merchantName", product.merchantName,
                "payMoney", order.payMoney,
                "shippingMoney", order.shippingMoney,
                "pickUpType", order.pickUpType,
                "realName", address != null ? address.receiver : account.realName,
                "phoneNum", address != null ? address.phone : account.phone,
                "receiverAddress", address != null ? address.text() : null,
                "haveReceive", address != null,
                "haveBank", card != null,
                "cardCode", card != null ? card.cardCode : null,
                "bankName", card != null ? card.bankName : null,
                "mobileNo", card != null ? Store.mask(card.phone) : null,
                "payTime", store.now() + store.settings.loanDays * Store.DAY,
                "supportPayWayList", store.settings.payWays);
    }

    private static void requireUnpaid(Store.Order order) {
        if (order.cancelled) {
            throw ApiError.refused("订单已取消");
        }
        if (order.productOrderStatus != 1) {
            throw ApiError.refused("订单已支付");
        }
    }

    /**
     * Fixes the pay way and makes the purchase payment: with credit only the postage is paid now
     * (from the balance); otherwise goods and postage, from the balance, the bank card or WeChat.
     */
    private Map<String, Object> confirm(Call call) {
        Store.Account account = call.account();
        Store.Order order = store.order(account, call.str("productOrderNo"));
        requireUnpaid(order);
        int payWay = call.integer("payWay", -1);
        boolean offered = false;
        for (Store.PayWay way : store.settings.payWays) {
            offered |= way.payWay == payWay;
        }
        if (!offered) {
            throw ApiError.refused("请选择支付方式");
        }
        if (order.pickUpType == 1 && account.address == null) {
            throw new ApiError(ApiError.NO_ADDRESS, "请先填写收货地址");
        }
        checkPayWay(account, order, payWay);
        if (order.product.stock < order.num) {
            throw new ApiError(ApiError.ORDER_REFUSED, "商品库存不足");
        }
        cancelPayment(order);
        order.address = account.address;
        order.payWay = payWay;
        Store.Payment payment = payWay == 0
                ? store.newPayment(account, "postage", 6, 2, order.shippingMoney)
                : store.newPayment(account, "purchase", payWay == 1 ? 3 : 4, payWay == 1 ? 2 : payWay == 2 ? 1 : 3,
                        order.payMoney + order.shippingMoney);
        payment.productOrderNo = order.productOrderNo;
        payment.productName = order.product.productName;
        order.payOrderNo = payment.payOrderNo;
        return obj("productOrderNo", order.productOrderNo, "payOrderNo", payment.payOrderNo, "payWay", payWay);
    }

    private void checkPayWay(Store.Account account, Store.Order order, int payWay) {
        if (payWay == 0 && account.card == null) {
            throw new ApiError(ApiError.NO_CREDIT_CARD, "先买后付需先绑定银行卡");
        }
        if (payWay == 0 && store.creditUsed(account) + order.payMoney > account.creditLimit) {
            throw new ApiError(ApiError.CREDIT_REFUSED, "先买后付可用额度不足，可用额度"
                    + Store.text(account.creditLimit - store.creditUsed(account)) + "元");
        }
        if (payWay == 2 && account.card == null) {
            throw new ApiError(ApiError.NO_PAY_CARD, "银行卡支付需先绑定银行卡");
        }
    }

    private void cancelPayment(Store.Order order) {
        Store.Payment old = order.payOrderNo == null ? null : store.payments.get(order.payOrderNo);
        if (old != null && old.status == 1) {
            store.payments.remove(old.payOrderNo);
        } else if (old != null && old.status == 2) {
            old.status = 5;
        }
    }

    /** Pays the confirmed order: balance and credit at once, the bank card with its SMS code, WeChat through its app. */
    private Map<String, Object> pay(Call call) {
        Store.Account account = call.account();
        Store.Order order = store.order(account, call.str("productOrderNo"));
        requireUnpaid(order);
        Store.Payment payment = order.payOrderNo == null ? null : store.payments.get(order.payOrderNo);
        if (order.payWay == null || payment == null || payment.status != 1 && payment.status != 2) {
            throw ApiError.refused("请先确认订单");
        }
        checkPayWay(account, order, order.payWay);
        if (order.product.stock < order.num) {
            throw new ApiError(ApiError.ORDER_REFUSED, "商品库存不足");
        }
        String wxParameters = null;
        switch (order.payWay) {
            case 0:
            case 1:
                PayApi.payFromBalance(store, account, payment);
                paid(account, order);
                break;
            case 2:
                PayApi.payByCard(store, account, payment, call.str("code"));
                if (payment.status == 3) {
                    paid(account, order);
                }
                break;
            default:
                payment.status = 2;
                wxParameters = new GsonBuilder().disableHtmlEscaping().create().toJson(PayApi.weChatParameters(store, payment));
                Store.log("WeChat prepay " + payment.payOrderNo + " for " + order.productOrderNo + ", answered when the app asks for the result");
                break;
        }
        Map<String, Object> reply = payResult(order);
        reply.put("goAppResponse", wxParameters);
        return reply;
    }

    /** The order is bought: stock goes down, goods wait for shipping, gift cards get their code, groups fill. */
    private void paid(Store.Account account, Store.Order order) {
        order.payTime = store.now();
        order.product.stock -= order.num;
        if (order.payWay == 0) {
            order.productOrderStatus = 2;
            order.loanOpen = true;
            order.repaymentTime = order.payTime + store.settings.loanDays * Store.DAY;
        } else {
            order.productOrderStatus = 3;
        }
        if (order.pickUpType == 1) {
            order.deliveryStatus = 3;
        } else {
            order.pickUpCode = store.digits(12);
        }
        if (order.regiment != null) {
            order.regiment.memberPhones.add(Store.mask(account.phone));
        }
    }

    /** 1 bought, 2 failed (errorMsg), 0 still paying; the WeChat stand-in answers a waiting WeChat payment here. */
    private Map<String, Object> buyResult(Call call) {
        Store.Account account = call.account();
        Store.Order order = store.order(account, call.str("productOrderNo"));
        Store.Payment payment = order.payOrderNo == null ? null : store.payments.get(order.payOrderNo);
        if (order.productOrderStatus == 1 && payment != null && payment.payWay == 3 && payment.status == 2) {
            if (store.weChatPays) {
                store.settle(payment);
                paid(account, order);
            } else {
                store.fail(payment, "PA0005", "微信支付未完成");
            }
            Store.log("WeChat " + (store.weChatPays ? "paid " : "unpaid ") + payment.payOrderNo);
        }
        int buySuccess = order.productOrderStatus != 1 ? 1 : payment != null && payment.status == 4 ? 2 : 0;
        Map<String, Object> reply = payResult(order);
        reply.put("buySuccess", buySuccess);
        if (buySuccess == 2) {
            reply.put("errorCode", payment.errorCode);
            reply.put("errorMsg", payment.errorMsg);
        }
        return reply;
    }

    /** The purchase as the result screens read it (OrderPayResultBean and BuyResultBean). */
    private Map<String, Object> payResult(Store.Order order) {
        Store.Regiment regiment = order.regiment;
        return obj("productOrderNo", order.productOrderNo,
                "productName", order.product.productName,
                "productIntroduction", order.product.productIntroduction,
                "pickUpType", order.pickUpType,
                "pickUpCode", order.pickUpCode,
                "isActivity", regiment != null,
                "isActivitySuccess", regiment != null && regiment.memberPhones.size() >= regiment.size,
                "memberType", order.memberType,
                "regimentRecordDTO", regiment == null ? null : group(regiment));
    }

    private Map<String, Object> groupRecord(Call call) {
        call.account();
        Store.Regiment regiment = store.regiments.get(call.str("regimentRecordNo"));
        if (regiment == null) {
            throw ApiError.refused("拼团记录不存在");
        }
        return obj("regimentRecordDTO", group(regiment));
    }

    private Map<String, Object> group(Store.Regiment regiment) {
        return obj("regimentRecordNo", regiment.regimentRecordNo,
                "regimentId", regiment.regimentId,
                "deadLine", regiment.deadLine,
                "leaderMobileNo", regiment.memberPhones.isEmpty() ? null : regiment.memberPhones.get(0),
                "moblieNoList", new ArrayList<>(regiment.memberPhones),
                "remainMember", Math.max(0, regiment.size - regiment.memberPhones.size()));
    }

    // ---- lists and details ----

    /**
     * Orders of a list type: 1 all, 2 unpaid, 3 groups still filling, 4 to be shipped, 5 shipped,
     * 6 credit with balance due, 7 to comment; 0 every paid order. Newest first.
     */
    private Map<String, Object> list(Call call, int type) {
        Store.Account account = call.account();
        List<Object> list = new ArrayList<>();
        List<Store.Order> mine = new ArrayList<>();
        for (Store.Order order : store.orders.values()) {
            if (order.accountId == account.id && !order.cancelled && inList(order, type)) {
                mine.add(order);
            }
        }
        Collections.reverse(mine);
        for (Store.Order order : call.page(mine)) {
            list.add(listItem(order));
        }
        Map<String, Object> reply = Call.paged(list);
        reply.put("bankCard", account.card != null);
        return reply;
    }

    private boolean inList(Store.Order order, int type) {
        boolean paid = order.productOrderStatus != 1;
        int returnStatus = order.returnRecord == null ? 0 : order.returnRecord.status;
        switch (type) {
            case 0:
                return paid;
            case 1:
                return true;
            case 2:
                return !paid;
            case 3:
                return paid && order.regiment != null && order.regiment.memberPhones.size() < order.regiment.size
                        && order.regiment.deadLine > store.now();
            case 4:
                return paid && order.deliveryStatus == 3 && returnStatus != 4;
            case 5:
                return paid && order.deliveryStatus == 4 && returnStatus != 4;
            case 6:
                return order.loanOpen;
            case 7:
                return paid && !order.commented && returnStatus != 4
                        && (order.pickUpType == 0 || order.deliveryStatus == 5);
            default:
                return false;
        }
    }

    private Map<String, Object> listItem(Store.Order order) {
        Store.Regiment regiment = order.regiment;
        return obj("productOrderNo", order.productOrderNo,
                "productNo", order.product.productNo,
                "productName", order.product.productName,
                "productIntroduction", order.product.productIntroduction,
                "productUrl", store.imageUrl(order.product.images.get(0)),
                "productMoney", order.product.productMoney,
                "productNum", order.num,
                "payMoney", Store.round(order.payMoney + order.shippingMoney),
                "pickUpType", order.pickUpType,
                "productOrderStatus", order.productOrderStatus,
                "payWay", order.payWay == null ? null : order.payWay == 0 ? 0 : 1,
                "activityId", order.activityId,
                "memberType", order.memberType,
                "headRecordNo", regiment == null ? null : regiment.regimentRecordNo,
                "memberRecordNo", regiment == null ? null : regiment.regimentRecordNo,
                "remainMember", regiment == null ? null : Math.max(0, regiment.size - regiment.memberPhones.size()),
                "repaymentTime", order.repaymentTime,
                "minRollOverDays", String.valueOf(store.settings.minRollOverDays),
                "checkRollOver", order.loanOpen && order.rollOverCount < store.settings.maxRollOverCount,
                "loanOrderStatus", order.loanOpen ? (store.now() < order.repaymentTime ? 1 : 3) : null,
                "deliveryOrderStatus", order.deliveryStatus,
                "deliveryTime", order.deliveryTime,
                "receivedTime", order.receivedTime,
                "commentStatus", order.commented,
                "returnRecordStatus", order.returnRecord == null ? 0 : order.returnRecord.status,
                "canReturn", canReturn(order));
    }

    /** Paid, not refunded or being refunded, and (for goods received) within seven days of receipt. */
    private boolean canReturn(Store.Order order) {
        boolean open = order.returnRecord == null || order.returnRecord.status == 5;
        boolean late = order.deliveryStatus == 5 && order.receivedTime + 7 * Store.DAY < store.now();
        return order.productOrderStatus != 1 && !order.cancelled && open && !late;
    }

    private Map<String, Object> detail(Call call) {
        Store.Account account = call.account();
        Store.Order order = store.order(account, call.str("productOrderNo"));
        int status = order.cancelled ? 4 : order.productOrderStatus != 1 ? 3 : order.payWay == null ? 1 : 2;
        return obj("productOrderNo", order.productOrderNo,
                "productNo", order.product.productNo,
                "productName", order.product.productName,
                "productNum", order.num,
                "productMoney", order.product.productMoney,
                "payMoney", Store.round(order.payMoney + order.shippingMoney),
                "pickUpType", order.pickUpType,
                "payWay", order.payWay,
                "nowRollOverCount", order.rollOverCount,
                "maxRollOverCount", store.settings.maxRollOverCount,
                "status", status,
                "createTime", String.valueOf(order.createTime),
                "payTime", String.valueOf(order.payTime != 0 ? order.payTime : order.createTime),
                "realName", account.realName != null ? account.realName : order.address != null ? order.address.receiver : null,
                "account", account.phone,
                "identityCard", account.identityCard,
                "cardCode", account.card != null ? account.card.cardCode : null,
                "activityOrder", order.regiment != null,
                "agreement", order.payWay != null && order.payWay == 0,
                "agreementUrl", order.payWay != null && order.payWay == 0
                        ? store.baseUrl + "credit.html?productNo=" + order.productOrderNo : null,
                "invoice", order.invoice);
    }

    private Map<String, Object> pickUpCode(Call call) {
        Store.Order order = store.order(call.account(), call.str("productOrderNo"));
        if (order.pickUpCode == null) {
            throw ApiError.refused("该订单没有兑换码");
        }
        return obj("productName", order.product.productName, "pickUpCode", order.pickUpCode);
    }

    private Map<String, Object> invoice(Call call) {
        Store.Order order = store.order(call.account(), call.str("productOrderNo"));
        if (order.productOrderStatus == 1 || order.cancelled) {
            throw ApiError.refused("订单支付后才能开具发票");
        }
        if (order.invoice != null) {
            throw ApiError.refused("该订单已申请发票");
        }
        int type = call.integer("invoiceType", 2);
        String title = call.required("请输入发票抬头", "invoiceFront");
        String address = call.required("请输入邮寄地址", "postAddress");
        String ein = type == 1 ? call.required("请输入税号", "ein") : null;
        order.invoice = obj("invoiceType", type, "invoiceFront", title, "ein", ein, "postAddress", address);
        return null;
    }

    private Map<String, Object> cancel(Call call) {
        Store.Order order = store.order(call.account(), call.str("productOrderNo"));
        requireUnpaid(order);
        cancelPayment(order);
        order.cancelled = true;
        return null;
    }

    // ---- delivery ----

    private Map<String, Object> delivery(Call call) {
        Store.Order order = store.order(call.account(), call.str("productOrderNo"));
        if (order.pickUpType != 1 || order.deliveryStatus == 0 || order.address == null) {
            return obj("deliveryOrder", null);
        }
        Store.Address a = order.address;
        return obj("deliveryOrder", obj("status", order.deliveryStatus,
                "deliveryTime", order.deliveryTime,
                "logisticsName", order.logisticsName,
                "logisticsNo", order.logisticsNo,
                "receiver", a.receiver,
                "mobileNo", a.phone,
                "province", a.province,
                "city", a.city,
                "district", a.district,
                "detailAddress", a.detailAddress));
    }

    private Map<String, Object> receive(Call call) {
        Store.Order order = store.order(call.account(), call.str("productOrderNo"));
        if (order.deliveryStatus != 4) {
            throw ApiError.refused(order.deliveryStatus == 5 ? "订单已确认收货" : "商品尚未发货");
        }
        order.deliveryStatus = 5;
        order.receivedTime = store.now();
        return null;
    }

    // ---- refunds and returns ----

    /** What the buyer has paid for the order so far. */
    private static double paidMoney(Store.Order order) {
        return Store.round(order.loanOpen ? order.shippingMoney : order.payMoney + order.shippingMoney);
    }

    /** 1 when the money goes back to the balance, 0 to the bank card. */
    private static int refundWay(Store.Order order) {
        return order.payWay != null && order.payWay == 1 ? 1 : 0;
    }

    private Store.Order returnable(Call call) {
        Store.Order order = store.order(call.account(), call.str("productOrderNo"));
        if (!canReturn(order)) {
            throw ApiError.refused(order.productOrderStatus == 1 ? "订单未支付" : "该订单不能申请退款");
        }
        return order;
    }

    private Map<String, Object> returnForm(Call call) {
        Store.Order order = returnable(call);
        return obj("productOrderNo", order.productOrderNo,
                "productName", order.product.productName,
                "productIntroduction", order.product.productIntroduction,
                "productUrl", store.imageUrl(order.product.images.get(0)),
                "returnMoney", paidMoney(order),
                "payWay", refundWay(order));
    }

    private Map<String, Object> applyReturn(Call call) {
        Store.Order order = returnable(call);
        int type = call.integer("returnType", 1);
        if (type != 1 && type != 2) {
            throw ApiError.refused("请选择退款类型");
        }
        Store.Return r = new Store.Return();
        r.status = 1;
        r.returnType = type;
        r.reason = call.str("refundReason");
        r.money = paidMoney(order);
        r.time = store.now();
        order.returnRecord = r;
        return returnState(order);
    }

    private Map<String, Object> returnLogistics(Call call) {
        Store.Order order = store.order(call.account(), call.str("productOrderNo"));
        Store.Return r = order.returnRecord;
        if (r == null || r.status != 2) {
            throw ApiError.refused("当前无需填写物流信息");
        }
        r.logisticsName = call.required("请输入物流公司", "logisticsName");
        r.logisticsNo = call.required("请输入物流单号", "logisticsNo");
        r.status = 3;
        r.time = store.now();
        return null;
    }

    private Map<String, Object> refuseReason(Call call) {
        Store.Order order = store.order(call.account(), call.str("productOrderNo"));
        Store.Return r = order.returnRecord;
        if (r == null || r.status != 5) {
            throw ApiError.refused("退款申请未被拒绝");
        }
        return obj("productOrderNo", order.productOrderNo, "refuseReason", r.refuseReason, "reapply", canReturn(order));
    }

    private Map<String, Object> returnState(Call call) {
        Store.Order order = store.order(call.account(), call.str("productOrderNo"));
        if (order.returnRecord == null) {
            throw ApiError.refused("该订单没有退款申请");
        }
        return returnState(order);
    }

    private Map<String, Object> returnState(Store.Order order) {
        Store.Return r = order.returnRecord;
        return obj("productOrderNo", order.productOrderNo,
                "payWay", refundWay(order),
                "returnMoney", r.money,
                "returnType", r.returnType,
                "status", r.status,
                "logisticsName", r.logisticsName,
                "logisticsNo", r.logisticsNo);
    }
}
