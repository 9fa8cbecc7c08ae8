package stubserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Replacement of the shop server for development and tests: all of its state, in memory. The
 * catalogue comes from seed.json; accounts, sessions, orders, payments and comments are made by
 * the requests. The back office (shipping, refund review, withdrawals, privilege review) acts
 * settings.backofficeDelaySeconds after the step that waits for it, or at once through
 * runBackoffice().
 */
class Store {

    static final long DAY = 24L * 60 * 60 * 1000;

    // ---- seed data (seed.json; keys are these field names) ----

    static class Seed {
        Settings settings;
        Version version;
        List<Channel> channels = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        List<Popup> popups = new ArrayList<>();
        List<Bank> banks = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        Map<String, String> pages = new LinkedHashMap<>();
    }

    static class Settings {
        int backofficeDelaySeconds;
        double creditLimit;
        double privilegeCreditLimit;
        int loanDays;
        int rollOverDays;
        int maxRollOverCount;
        int minRollOverDays;
        double rollOverRate;
        double overdueRatePerDay;
        double singleQuota;
        int groupHours;
        int smsExpirySeconds;
        List<PayWay> payWays = new ArrayList<>();
        List<String> carriers = new ArrayList<>();
    }

    static class PayWay {
        int payWay;
        String payWayName;
    }

    static class Version {
        String latest;
        String minimum;
        String appDownUrl;
        String content;
    }

    static class Channel {
        int id;
        String channelName;
    }

    static class Category {
        int id;
        int channelId;
        int parentId;
        String nodeName;
        int displayOrder;
    }

    static class Product {
        int id;
        String productNo;
        String productName;
        String productIntroduction;
        double productMoney;
        double showMoney;
        int stock;
        int purchasingNumber;
        String purchasingDscribe;
        String merchantNo;
        String merchantName;
        String merchantPic;
        boolean isShipping;
        double shippingMoney;
        List<String> images = new ArrayList<>();
        List<String> details = new ArrayList<>();
        int classifyId;
        boolean recommended;
        boolean activity;
        /** Set for goods that are only sold one way (0 gift card); else the buyer's choice. */
        Integer pickUpType;
        /** Group-buy size for activity goods. */
        int groupSize;
    }

    static class Banner {
        int platform;
        int channelId;
        String picture;
        String jumpUrl;
        int showOrder;
    }

    static class Notice {
        String title;
        String content;
        int daysAgo;
    }

    static class Popup {
        int id;
        String popupName;
        String picture;
        String popupUrl;
        int daysLeft;
    }

    static class Bank {
        String bankCode;
        String bankName;
    }

    static class Comment {
        String productNo;
        String userPhone;
        String content;
        float productDescriStar;
        float logisticsErvicesStar;
        List<String> pictureUrl;
        int daysAgo;
        long createTime;
    }

    // ---- state made by requests ----

    static class Account {
        long id;
        String phone;
        String channelId;
        String invitationCode;
        double balance;
        double creditLimit;
        String realName;
        String identityCard;
        BankCard card;
        Address address;
        /** Certification steps by type: 1 contacts, 2 identity, 3 living, 4 bank card, 5 operator, 6 privilege. */
        Map<Integer, Cert> certs = new HashMap<>();
        /** The last ID-card scan, waiting for identityInfoConfirm. */
        Map<String, Object> idCardScan;
        OperatorTask operatorTask;
    }

    static class BankCard {
        String bankCode;
        String bankName;
        String cardCode;
        String realName;
        String identityCard;
        String phone;
    }

    /** A bank card waiting for its SMS code (sendBindCardVerifyCode → bindCardConfirm). */
    static class CardRequest {
        String requestNo;
        long accountId;
        BankCard card;
        String smsCode;
    }

    static class Address {
        String receiver;
        String phone;
        String province;
        String city;
        String district;
        String detailAddress;

        String text() {
            return join(province) + join(city) + join(district) + join(detailAddress);
        }

        private static String join(String part) {
            return part == null ? "" : part;
        }
    }

    static class Cert {
        int type;
        int status;
        long certificationDate;

        Cert(int type, int status, long date) {
            this.type = type;
            this.status = status;
            this.certificationDate = date;
        }
    }

    /** The carrier check behind the operator authentication. */
    static class OperatorTask {
        String taskId;
        String token;
        String openId;
        String mobile;
        /** WAIT (an SMS code is out), COMPLETE or FAILURE. */
        String status;
        String smsCode;
        /** The picture code the carrier asks for besides the SMS code (China Telecom), or null. */
        String pictureCode;
        int wrongCodes;
        String errorMessage;
    }

    static class Order {
        String productOrderNo;
        long accountId;
        Product product;
        int num;
        int pickUpType;
        double payMoney;
        double shippingMoney;
        long createTime;
        boolean cancelled;
        /** 1 unpaid, 2 bought on credit with the balance due, 3 paid. */
        int productOrderStatus = 1;
        /** Chosen at confirmProductOrder: 0 credit, 1 balance, 2 bank card, 3 WeChat; null before. */
        Integer payWay;
        /** The payment of the purchase itself. */
        String payOrderNo;
        long payTime;
        String pickUpCode;
        Address address;
        /** 0 nothing to send, 3 waiting to be shipped, 4 shipped, 5 received. */
        int deliveryStatus;
        long deliveryTime;
        long receivedTime;
        String logisticsName;
        String logisticsNo;
        boolean commented;
        Map<String, Object> invoice;
        // credit (先买后付)
        long repaymentTime;
        int rollOverCount;
        boolean loanOpen;
        // group buy
        Integer activityId;
        Integer memberType;
        Regiment regiment;
        // refund and return
        Return returnRecord;
    }

    static class Return {
        /** 1 applied, 2 approved and waiting for the goods, 3 goods on their way back, 4 refunded, 5 refused. */
        int status;
        int returnType;
        String reason;
        double money;
        long time;
        String logisticsName;
        String logisticsNo;
        String refuseReason;
    }

    static class Regiment {
        String regimentRecordNo;
        int regimentId;
        String productNo;
        int size;
        long deadLine;
        List<String> memberPhones = new ArrayList<>();
    }

    /** Every movement of money; those past "created" are the account's transaction records. */
    static class Payment {
        String payOrderNo;
        long accountId;
        /** 1 recharge, 2 withdrawal, 3 balance payment, 4 order payment, 5 roll-over fee, 6 postage, 9 refund. */
        int payOrderType;
        /** What the payment settles: purchase, prepay, rollover, recharge, withdraw, postage, refund. */
        String purpose;
        /** 1 bank card, 2 balance, 3 WeChat, 0 credit. */
        int payWay;
        double money;
        /** 1 created, 2 processing, 3 succeeded, 4 failed, 5 cancelled. */
        int status = 1;
        long createTime;
        long payTime;
        String productOrderNo;
        String productName;
        String bankInfo;
        String batchNum;
        String smsPhone;
        String smsCode;
        String errorCode;
        String errorMsg;
    }

    static class Upload {
        String contentType;
        byte[] bytes;
    }

    // ---- the store ----

    final Seed seed;
    final Settings settings;
    String baseUrl = "http://127.0.0.1/";
    final Random random = new SecureRandom();

    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    String lastCaptcha;
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, CardRequest> cardRequests = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Payment> payments = new LinkedHashMap<>();
    final Map<String, Regiment> regiments = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, String> deviceChannels = new HashMap<>();
    final Map<Integer, Integer> pageViews = new HashMap<>();
    /** The WeChat stand-in answers unpaid unless a test sets it to pay (ShopServer.setWeChatPays). */
    boolean weChatPays;
    /** No banner is served while a test has taken them away (ShopServer.setBannersShown). */
    boolean bannersHidden;
    private long nextId = 1;

    Store(Seed seed) {
        this.seed = seed;
        this.settings = seed.settings;
        long now = now();
        for (Comment comment : seed.comments) {
            comment.createTime = now - comment.daysAgo * DAY;
            comments.add(comment);
        }
    }

    static Store fromSeed() {
        InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) {
            throw new IllegalStateException("stubserver/seed.json is not on the class path");
        }
        return new Store(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class));
    }

    long now() {
        return System.currentTimeMillis();
    }

    String imageUrl(String name) {
        return name == null || name.isEmpty() ? null : baseUrl + "images/" + name + ".png";
    }

    /** A number unique in this store, with a prefix: P (product order), T (payment), R (request)... */
    String newNo(String prefix) {
        return prefix + (now() / 1000) + String.format("%04d", nextId++);
    }

    String digits(int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    /** Money as a message shows it: 1000, 12.5. */
    static String text(double money) {
        return BigDecimal.valueOf(round(money)).stripTrailingZeros().toPlainString();
    }

    static String mask(String phone) {
        return phone == null || phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    static String last4(String number) {
        return number == null || number.length() < 4 ? number : number.substring(number.length() - 4);
    }

    // ---- accounts and sessions ----

    Account accountBySession(String authKey) {
        Long id = authKey == null ? null : sessions.get(authKey);
        return id == null ? null : accounts.get(id);
    }

    Account accountByPhone(String phone) {
        for (Account account : accounts.values()) {
            if (account.phone.equals(phone)) {
                return account;
            }
        }
        return null;
    }

    /** Finds or registers the account of this phone. */
    Account account(String phone, String channelId) {
        Account account = accountByPhone(phone);
        if (account == null) {
            account = new Account();
            account.id = nextId++;
            account.phone = phone;
            account.channelId = channelId;
            account.invitationCode = "FBD" + (10000 + account.id);
            account.creditLimit = settings.creditLimit;
            accounts.put(account.id, account);
            log("registered account " + phone);
        }
        return account;
    }

    /** Opens a session for the account of this phone (registering it when new): its authKey. */
    String login(String phone, String channelId) {
        Account account = account(phone, channelId);
        String authKey = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(authKey, account.id);
        return authKey;
    }

    void setCert(Account account, int type, int status) {
        account.certs.put(type, new Cert(type, status, now()));
    }

    int certStatus(Account account, int type) {
        Cert cert = account.certs.get(type);
        return cert == null ? 0 : cert.status;
    }

    /** A new SMS code for this phone, written to the log where a user of this server reads it. */
    String sendSms(String phone, String purpose) {
        String code = digits(6);
        smsCodes.put(phone, new String[] {code, Long.toString(now())});
        log("SMS to " + phone + " (" + purpose + "): " + code);
        return code;
    }

    boolean smsMatches(String phone, String code) {
        String[] sent = smsCodes.get(phone);
        return sent != null && sent[0].equals(code)
                && now() - Long.parseLong(sent[1]) < settings.smsExpirySeconds * 1000L;
    }

    // ---- catalogue ----

    Product product(String productNo) {
        for (Product product : seed.products) {
            if (product.productNo.equals(productNo)) {
                return product;
            }
        }
        throw ApiError.refused("商品不存在");
    }

    Category category(int id) {
        for (Category category : seed.categories) {
            if (category.id == id) {
                return category;
            }
        }
        return null;
    }

    // ---- orders and payments ----

    Order order(Account account, String productOrderNo) {
        Order order = productOrderNo == null ? null : orders.get(productOrderNo);
        if (order == null || order.accountId != account.id) {
            throw ApiError.refused("订单不存在");
        }
        return order;
    }

    Payment payment(Account account, String payOrderNo) {
        Payment payment = payOrderNo == null ? null : payments.get(payOrderNo);
        if (payment == null || payment.accountId != account.id) {
            throw ApiError.refused("支付订单不存在");
        }
        return payment;
    }

    Payment newPayment(Account account, String purpose, int payOrderType, int payWay, double money) {
        Payment payment = new Payment();
        payment.payOrderNo = newNo("T");
        payment.accountId = account.id;
        payment.purpose = purpose;
        payment.payOrderType = payOrderType;
        payment.payWay = payWay;
        payment.money = round(money);
        payment.createTime = now();
        payment.batchNum = newNo("B");
        if (account.card != null) {
            payment.bankInfo = bankInfo(account.card);
        }
        payments.put(payment.payOrderNo, payment);
        return payment;
    }

    void settle(Payment payment) {
        payment.status = 3;
        payment.payTime = now();
    }

    void fail(Payment payment, String code, String message) {
        payment.status = 4;
        payment.errorCode = code;
        payment.errorMsg = message;
    }

    static String bankInfo(BankCard card) {
        return card.bankName + "(" + last4(card.cardCode) + ")";
    }

    /** Money the account still owes on credit orders. */
    double creditUsed(Account account) {
        double used = 0;
        for (Order order : orders.values()) {
            if (order.accountId == account.id && order.loanOpen) {
                used += order.payMoney;
            }
        }
        return used;
    }

    double overdueMoney(Order order) {
        long late = now() - order.repaymentTime;
        return late <= 0 ? 0 : round(order.payMoney * settings.overdueRatePerDay * (late / DAY + 1));
    }

    /** Pieces of this product the account holds in live orders (for the per-person limit). */
    int bought(Account account, Product product) {
        int count = 0;
        for (Order order : orders.values()) {
            if (order.accountId == account.id && order.product == product && !order.cancelled
                    && (order.returnRecord == null || order.returnRecord.status != 4)) {
                count += order.num;
            }
        }
        return count;
    }

    // ---- the back office ----

    /** Runs every back-office step that is due by the given time. */
    void backoffice(long until) {
        long delay = settings.backofficeDelaySeconds * 1000L;
        for (Order order : orders.values()) {
            if (order.deliveryStatus == 3 && order.payTime + delay <= until && !refunding(order)) {
                order.deliveryStatus = 4;
                order.deliveryTime = now();
                order.logisticsName = settings.carriers.get(random.nextInt(settings.carriers.size()));
                order.logisticsNo = "SF" + digits(12);
                log("shipped " + order.productOrderNo + " with " + order.logisticsName + " " + order.logisticsNo);
            }
            Return r = order.returnRecord;
            if (r != null && r.status == 1 && r.time + delay <= until) {
                reviewReturn(order);
            } else if (r != null && r.status == 3 && r.time + delay <= until) {
                refund(order);
            }
        }
        for (Payment payment : payments.values()) {
            if ("withdraw".equals(payment.purpose) && payment.status == 2 && payment.createTime + delay <= until) {
                settle(payment);
                log("withdrawal " + payment.payOrderNo + " paid out to " + payment.bankInfo);
            }
        }
        for (Account account : accounts.values()) {
            Cert privilege = account.certs.get(6);
            if (privilege != null && privilege.status == 1 && privilege.certificationDate + delay <= until) {
                setCert(account, 6, 2);
                account.creditLimit = Math.max(account.creditLimit, settings.privilegeCreditLimit);
                log("privilege of " + account.phone + " approved, credit limit " + account.creditLimit);
            }
        }
    }

    private boolean refunding(Order order) {
        return order.returnRecord != null && order.returnRecord.status != 5;
    }

    /**
     * A refund alone is refused once the goods have left (they must come back first); a return of
     * goods not yet sent is refunded at once; otherwise the buyer is asked to send the goods back.
     */
    private void reviewReturn(Order order) {
        Return r = order.returnRecord;
        boolean sent = order.pickUpType == 1 && order.deliveryStatus >= 4;
        if (r.returnType == 1 && sent) {
            r.status = 5;
            r.refuseReason = "商品已发货，请选择退货退款并寄回商品";
            log("refund of " + order.productOrderNo + " refused: " + r.refuseReason);
        } else if (r.returnType == 2 && sent) {
            r.status = 2;
            r.time = now();
            log("return of " + order.productOrderNo + " approved, waiting for the goods");
        } else {
            refund(order);
        }
    }

    /** Pays the order's money back the way it came, closes its loan and puts the stock back. */
    void refund(Order order) {
        Return r = order.returnRecord;
        Account account = accounts.get(order.accountId);
        r.status = 4;
        r.time = now();
        order.loanOpen = false;
        if (order.deliveryStatus == 3) {
            order.deliveryStatus = 0;
        }
        order.product.stock += order.num;
        if (r.money > 0) {
            Payment refund = newPayment(account, "refund", 9, order.payWay != null && order.payWay == 1 ? 2 : 1, r.money);
            refund.productOrderNo = order.productOrderNo;
            refund.productName = order.product.productName;
            settle(refund);
            if (refund.payWay == 2) {
                account.balance = round(account.balance + r.money);
            }
        }
        log("refunded " + r.money + " for " + order.productOrderNo);
    }

    static void log(String line) {
        System.out.println("[shop server] " + line);
    }
}
