package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement of the shop server for development and tests: a small HTTP server on 127.0.0.1
 * answering every endpoint the app calls, POST {apiUrl}{path} with a JSON body (multipart for the
 * two uploads), always HTTP 200 with {"responseStatus":{"code","message"}, ...payload}. The
 * session is the authKey in the header "Cookie: Dev999-accountmanage-authkey=<authKey>". It also
 * serves the images its replies point at, the captcha image and plain H5 pages.
 *
 * Point the app at it by setting ApiConstants.baseUrl = getBaseUrl(), apiUrl = getApiUrl() and
 * imageCodeUrl = getApiUrl() + "imagescode/getimage?Token=". Codes sent by SMS and captchas are
 * written to the log (System.out); tests read them with lastSmsCode and captchaCode.
 */
public class ShopServer {

    interface Endpoint {
        Map<String, Object> handle(Call call);
    }

    private static final String COOKIE_NAME = "Dev999-accountmanage-authkey";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private HttpServer http;

    public ShopServer() {
        this.store = Store.fromSeed();
        new AccountApi(store).register(routes);
        new CatalogueApi(store).register(routes);
        new OrderApi(store).register(routes);
        new PayApi(store).register(routes);
        new RiskApi(store).register(routes);
    }

    /** Starts listening on 127.0.0.1 at this port (0: a free one). */
    public ShopServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.start();
        store.baseUrl = getBaseUrl();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** For ApiConstants.baseUrl: the H5 pages and images. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** For ApiConstants.apiUrl. */
    public String getApiUrl() {
        return getBaseUrl() + "v1/";
    }

    // ---- hooks for tests ----

    /** The last SMS code sent to this phone (login, bank card, payment, recharge, carrier), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            String[] sent = store.smsCodes.get(phone);
            return sent == null ? null : sent[0];
        }
    }

    /** The code shown by the captcha image of this token, or null. */
    public String captchaCode(String token) {
        synchronized (store) {
            return store.captchas.get(token);
        }
    }

    /** The code of the captcha issued last (the one the login screen shows), or null. */
    public String lastCaptchaCode() {
        synchronized (store) {
            return store.lastCaptcha == null ? null : store.captchas.get(store.lastCaptcha);
        }
    }

    /** Registers or finds the account of this phone and returns a new authKey for it. */
    public String loginAs(String phone) {
        synchronized (store) {
            return store.login(phone, "1021");
        }
    }

    /** Sets the balance of the account of this phone (registering it when new). */
    public void setBalance(String phone, double money) {
        synchronized (store) {
            store.account(phone, "1021").balance = Store.round(money);
        }
    }

    /** Moves the due date of a credit order, e.g. into the past to make it overdue. */
    public void setRepaymentTime(String productOrderNo, long time) {
        synchronized (store) {
            store.orders.get(productOrderNo).repaymentTime = time;
        }
    }

    /**
     * Sets a certification step of the account of this phone (type 1 contacts, 2 identity,
     * 3 living, 4 bank card, 5 operator, 6 privilege; status 0 none .. 4 refused), as the risk
     * back office would, e.g. a refused privilege review.
     */
    public void setCertification(String phone, int type, int status) {
        synchronized (store) {
            store.setCert(store.account(phone, "1021"), type, status);
        }
    }

    /** Runs every waiting back-office step now: ships paid goods, reviews refunds, pays withdrawals... */
    public void runBackoffice() {
        synchronized (store) {
            store.backoffice(Long.MAX_VALUE);
        }
    }

    /** Seconds after which the back office acts by itself (the seed's backofficeDelaySeconds). */
    public void setBackofficeDelay(int seconds) {
        synchronized (store) {
            store.settings.backofficeDelaySeconds = seconds;
        }
    }

    /** The app version the server offers (the seed's version): older apps are offered it, below minimum forced. */
    public void setLatestVersion(String latest, String minimum) {
        synchronized (store) {
            store.seed.version.latest = latest;
            store.seed.version.minimum = minimum;
        }
    }

    /** The activity page views counted by type (5 share, 2 free-order page; 0 app page views). */
    public int pageViews(int type) {
        synchronized (store) {
            return store.pageViews.getOrDefault(type, 0);
        }
    }

    /** Puts this many copies of the first goods (not recommended) after the seed's goods, for paging; 0 takes them away. */
    public void setExtraGoods(int count) {
        synchronized (store) {
            store.seed.products.removeIf(product -> product.productNo.startsWith("X"));
            for (int i = 1; i <= count; i++) {
                Store.Product copy = GSON.fromJson(GSON.toJson(store.seed.products.get(0)), Store.Product.class);
                copy.productNo = "X" + i;
                copy.productName = copy.productName + " " + i;
                copy.recommended = false;
                store.seed.products.add(copy);
            }
        }
    }

    /** Whether the WeChat stand-in pays the WeChat payments the app asks about (unpaid unless a test sets it). */
    public void setWeChatPays(boolean pays) {
        synchronized (store) {
            store.weChatPays = pays;
        }
    }

    /** Whether the seed's banners are served (shown unless a test takes them away). */
    public void setBannersShown(boolean shown) {
        synchronized (store) {
            store.bannersHidden = !shown;
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/v1/imagescode/getimage")) {
                String token = query(exchange).get("Token");
                String code;
                synchronized (store) {
                    code = store.captchas.get(token);
                }
                send(exchange, 200, "image/png", Images.captcha(code == null ? "????" : code));
            } else if (path.startsWith("/v1/") && "POST".equals(exchange.getRequestMethod())) {
                send(exchange, 200, "application/json; charset=utf-8",
                        GSON.toJson(answer(path.substring(4), exchange)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/images/")) {
                serveImage(exchange, path.substring("/images/".length()));
            } else if (path.endsWith(".pdf")) {
                send(exchange, 200, "application/pdf", pdf(path.substring(1)));
            } else if (path.endsWith(".html")) {
                send(exchange, 200, "text/html; charset=utf-8", page(path.substring(1)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> answer(String path, HttpExchange exchange) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        Endpoint endpoint = routes.get(path);
        String code = "0000";
        String message = "成功";
        Map<String, Object> payload = null;
        if (endpoint == null) {
            code = ApiError.SYSTEM;
            message = "接口不存在: " + path;
        } else {
            byte[] bytes = readAll(exchange.getRequestBody());
            synchronized (store) {
                try {
                    payload = endpoint.handle(call(exchange, bytes));
                } catch (ApiError e) {
                    code = e.code;
                    message = e.getMessage();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    code = ApiError.SYSTEM;
                    message = "系统异常";
                }
            }
        }
        reply.put("responseStatus", Call.obj("code", code, "message", message));
        if (payload != null) {
            reply.putAll(payload);
        }
        Store.log("POST " + path + " -> " + code + ("0000".equals(code) ? "" : " " + message));
        return reply;
    }

    private Call call(HttpExchange exchange, byte[] bytes) {
        store.backoffice(store.now());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject body = new JsonObject();
        List<byte[]> files = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (type.startsWith("multipart/form-data")) {
            Multipart.parse(bytes, type, body, files, names);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            for (Map.Entry<String, String> field : form(new String(bytes, StandardCharsets.UTF_8)).entrySet()) {
                body.addProperty(field.getKey(), field.getValue());
            }
        } else if (bytes.length > 0) {
            JsonElement json = new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                body = json.getAsJsonObject();
            }
        }
        return new Call(store, body, files, names, authKey(exchange));
    }

    /** The authKey from any Cookie header, e.g. "Dev999-accountmanage-authkey=ab12; other=1". */
    private static String authKey(HttpExchange exchange) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals(COOKIE_NAME)) {
                        return pair[1];
                    }
                }
            }
        }
        return null;
    }

    private void serveImage(HttpExchange exchange, String name) throws IOException {
        Store.Upload upload;
        synchronized (store) {
            upload = store.uploads.get(name);
        }
        if (upload != null) {
            send(exchange, 200, upload.contentType, upload.bytes);
        } else {
            send(exchange, 200, "image/png", Images.placeholder(name.replaceFirst("\\.png$", "")));
        }
    }

    /** A plain H5 page: the notice list for notice.html, else the page's title from the seed. */
    private String page(String name) {
        StringBuilder body = new StringBuilder();
        String title;
        synchronized (store) {
            if (name.equals("notice.html")) {
                title = "公告";
                for (Store.Notice notice : store.seed.notices) {
                    body.append("<h3>").append(notice.title).append("</h3><p>").append(notice.content).append("</p>");
                }
            } else {
                title = store.seed.pages.getOrDefault(name, name);
                body.append("<p>").append(title).append("</p>");
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
    }

    /** A one-page PDF naming the document (the agreement the privilege screen downloads). */
    private static byte[] pdf(String name) {
        String text = "BT /F1 18 Tf 72 720 Td (" + name.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        return form(query == null ? "" : query);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the server alone: an optional port argument, else a free port. */
    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        ShopServer server = new ShopServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Shop server at " + server.getBaseUrl());
        System.out.println("Set ApiConstants.baseUrl=" + server.getBaseUrl() + " apiUrl=" + server.getApiUrl()
                + " imageCodeUrl=" + server.getApiUrl() + "imagescode/getimage?Token=");
    }
}
