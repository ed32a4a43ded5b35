// Stand-in for the app's backend (API server), and for the domain lookup, the ad server and the billing
// service the app talks to. It runs on this machine (JDK HttpServer + Gson), keeps users, tokens, SMS codes,
// chat tasks, orders, uploads and generated files in memory, and serves every endpoint the app calls by path.
// The app reaches it through the system property chatbot.server = url(). Billing never gets paid here:
// orders stay unpaid unless a test pays one (Payments, in the tests); nobody is VIP unless a test changes the state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // ---- settings a test may change ----
    /** Code of the domain lookup answer; anything but 200 makes the app fall back to its built-in host. */
    public volatile int domainLookupCode = 200;
    /** When true the domain lookup drops the connection, so the app's call fails. */
    public volatile boolean domainLookupFail;
    /** The domain the lookup hands out; null means url(). */
    public volatile String apiDomain;
    /** Config.showSplashAD of /api/v1/start (1 = show the splash ad). */
    public volatile int showSplashAD = 0;
    /** Extra or replaced keys of the /api/v1/start Config (e.g. "day_login_force" -> 1). */
    public final Map<String, Object> startConfig = new ConcurrentHashMap<>();
    public volatile int latestVersionCode = 2, forceUpdate = 0, updateType = 1, apkSize = 64 * 1024;
    public volatile String latestVersionName = "1.0.1";
    /** GPT-3.5 text questions a non-VIP account may ask before gpt_write answers 300000. */
    public volatile int freeQuestions = 5;
    /** Devices a phone account may be bound to; a login on one more device answers 12005. */
    public volatile int deviceLimit = 1;
    /** CustomerBean.switch of get_kefu_config (0 = open customer_url). */
    public volatile int kefuSwitch = 0;
    /** Requests carrying one of these deviceNo headers answer 12005 (device locked). */
    public final Set<String> lockedDevices = ConcurrentHashMap.newKeySet();
    /** Ad inventory of /api/v1/c/getad (AdxBean maps); the first one priced at or over the bid floor wins. */
    public final List<Map<String, Object>> adInventory = new CopyOnWriteArrayList<>();
    public final List<String> commonQuestions = new CopyOnWriteArrayList<>(List.of(
            "如何写一份周报", "推荐 3 本适合入门的编程书", "把 12 和 30 的和换成英文怎么说"));
    public final List<String> tags = new CopyOnWriteArrayList<>(List.of("讲个故事", "冥想放松", "英语听力"));

    // ---- what the server received or holds (tests read these) ----
    public final List<String> requestLog = new CopyOnWriteArrayList<>();
    /** The fields of the last request to each path. */
    public final Map<String, Map<String, String>> lastFields = new ConcurrentHashMap<>();
    public final List<String> trackerUploads = new CopyOnWriteArrayList<>();
    public final List<String> trackHits = new CopyOnWriteArrayList<>();
    public final List<String> adRequests = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> feedbacks = new CopyOnWriteArrayList<>();
    public final Map<Integer, Account> users = new ConcurrentHashMap<>();
    public final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /** Issued SMS codes by "type:phone" (type 2 login, 4 bind phone); a code is spent when used. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();

    public static class Account {
        public int id, loginType, vipLevel, gpt4Level, used;
        public boolean moduleAuth;
        public String phone = "", email = "", deviceNo = "", openId = "", nickname = "", channel = "", brand = "",
                model = "", versionNo = "", createdAt = "", loginTime = "", vipName = "", vipStart = "", vipEnd = "",
                gpt4Start = "", gpt4End = "";
        public final Set<String> devices = ConcurrentHashMap.newKeySet();
    }

    public static class Order {
        /** kind: 1 membership (order_type 1), 2 GPT-4.0 pack, 3 module, 4 key. */
        public int id, uid, kind, level, days, payType;
        public String orderNo, name, price, createdAt, payTime = "", vipStart = "", vipEnd = "";
        public boolean paid;
    }

    static final class Plan {
        final int level, days, type;
        final String name, price, original;
        final boolean def;

        Plan(int type, int level, String name, int days, String price, String original, boolean def) {
            this.type = type;
            this.level = level;
            this.name = name;
            this.days = days;
            this.price = price;
            this.original = original;
            this.def = def;
        }
    }

    /** type 0: GPT-3.5 membership, 1: voice membership, 2: GPT-4.0 packs. */
    static final List<Plan> PLANS = List.of(
            new Plan(0, 1, "周卡会员", 7, "19.9", "29.9", false), new Plan(0, 2, "月卡会员", 30, "39.9", "69.9", true),
            new Plan(0, 3, "年卡会员", 365, "199", "399", false), new Plan(1, 4, "语音月卡", 30, "29.9", "49.9", true),
            new Plan(1, 5, "语音年卡", 365, "149", "299", false), new Plan(2, 6, "GPT-4.0 月卡", 30, "49.9", "99", true),
            new Plan(2, 7, "GPT-4.0 季卡", 90, "129", "299", false));

    static final class Task {
        String id, question, old, title, version, talkId, answer, imagePath, smallPath;
        int uid, answerType, type, nth, step;
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Map<String, Task> tasks = new HashMap<>();
    private final Map<String, Integer> talks = new HashMap<>();
    private final Set<String> usedWxCodes = new LinkedHashSet<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Ids run on across the stand-ins of one process, so a screen left from an earlier test finds nothing of its own in the next one's. */
    private static int seq = 10000;
    private HttpServer http;
    private ExecutorService pool;

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer();
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            s.pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            s.http.setExecutor(s.pool);
            s.http.createContext("/", s::handle);
            s.http.start();
            s.adInventory.add(s.newAd("ad-1", 1, 0.5));
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
    }

    // ---- helpers for tests ----
    public Account user(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public String codeFor(int type, String phone) {
        return smsCodes.get(type + ":" + phone);
    }

    /** A landing-page (1), deeplink (2/3/8), dial (6) or mini-program (7) ad whose files this server serves. */
    public Map<String, Object> newAd(String id, int actionType, double price) {
        String t = url() + "/track/";
        Map<String, Object> monitor = new LinkedHashMap<>();
        for (String k : new String[]{"win_notice", "impress", "click", "app_installed", "app_uninstalled",
                "app_invoke_success", "app_invoke_failed", "download_complete", "install_start"}) {
            monitor.put(k + "_urls", new ArrayList<>(List.of(t + k + "?ad=" + id)));
        }
        monitor.put("win_notice_urls", new ArrayList<>(List.of(t + "win_notice?ad=" + id + "&price=__PRICE__")));
        monitor.put("impress_urls", new ArrayList<>(List.of(t + "impress?ad=" + id
                + "&sw=__REQ_WIDTH__&sh=__REQ_HEIGHT__&w=__WIDTH__&h=__HEIGHT__")));
        monitor.put("click_urls", new ArrayList<>(List.of(t + "click?ad=" + id + "&dx=__DOWN_X__&dy=__DOWN_Y__"
                + "&ux=__UP_X__&uy=__UP_Y__&t0=__START_TIME__&t1=__END_TIME__")));
        return new LinkedHashMap<>(m("ad_id", id, "guid", id, "index", 0, "action_type", actionType, "ad_render", 1,
                "title", "会员限时特惠", "subtitle", "新用户专享", "desc", "开通会员，提问不限次数",
                "landing", url() + "/page/ad-" + id, "landing_open", 0,
                "deeplink", actionType == 2 || actionType == 3 || actionType == 8 ? "chatbotad://open/" + id : "",
                "app_download_url", url() + "/download/" + id + ".apk", "app_name", "示例应用", "app_id", id,
                "package_name", "com.example." + id.replace('-', '_'), "app_size", apkSize, "versionName", "1.0",
                "version_code", "1", "app_publisher", "示例公司", "app_privacy_agreement", url() + "/page/ad-privacy",
                "app_user_rights", url() + "/page/ad-rights", "phone", actionType == 6 ? "10086" : "",
                "mp_id", actionType == 7 ? "gh_" + id : "", "mp_path", actionType == 7 ? "pages/index" : "",
                "logo", url() + "/ad/logo-" + id + ".png", "price", price, "ext", "",
                "img", m("url", url() + "/ad/img-" + id + ".png", "width", 720, "height", 1280), "monitor", monitor));
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            requestLog.add(r.method + " " + r.path);
            lastFields.put(r.path, new HashMap<>(r.f));
            if (r.path.equals("/api/v1/get_api_domain")) {
                if (domainLookupFail) throw new IllegalStateException("lookup made to fail");
                String body = GSON.toJson(domainLookupCode == 200
                        ? m("code", 200, "msg", "success", "data", m("apiDomain", apiDomain == null ? url() : apiDomain))
                        : m("code", domainLookupCode, "msg", "lookup refused", "data", null));
                send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
            } else if (r.path.equals("/api/v1/c/getad")) {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(ad(r)).getBytes(StandardCharsets.UTF_8));
            } else if (r.path.startsWith("/api/")) {
                Map<String, Object> out;
                int status = 200;
                try {
                    Object data;
                    synchronized (this) {
                        data = route(r);
                    }
                    out = m("code", 200, "msg", "success", "data", data);
                } catch (Fail f) {
                    out = m("code", f.code, "msg", f.getMessage(), "data", null);
                    if (f.code == 404) status = 404;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    out = m("code", 500, "msg", "服务器内部错误: " + e, "data", null);
                }
                send(ex, status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            } else if (r.path.startsWith("/track/")) {
                trackHits.add(r.path + (r.query == null ? "" : "?" + r.query));
                send(ex, 204, null, null);
            } else {
                file(r);
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        if (body == null || body.length == 0) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    /** Adds snake_case twins of camelCase keys, for the beans whose JSON keys the app does not pin down. */
    static Map<String, Object> both(Map<String, Object> in) {
        Map<String, Object> out = new LinkedHashMap<>();
        in.forEach((k, v) -> {
            Object val = v instanceof Map ? both(cast(v)) : v;
            out.put(k, val);
            out.put(k.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(), val);
        });
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String extend(String from, int days) {
        LocalDateTime base = from.isEmpty() ? LocalDateTime.now() : LocalDateTime.parse(from, TIME);
        return base.plusDays(days).format(TIME);
    }

    static boolean active(int level, String end) {
        return level > 0 && (end.isEmpty() || LocalDateTime.parse(end, TIME).isAfter(LocalDateTime.now()));
    }

    static boolean vipActive(Account a) {
        return active(a.vipLevel, a.vipEnd);
    }

    static boolean gpt4Active(Account a) {
        return active(a.gpt4Level, a.gpt4End);
    }

    static boolean moduleAuth(Account a) {
        return a.moduleAuth || vipActive(a);
    }

    static String remain(int level, String end) {
        if (!active(level, end)) return "";
        return end.isEmpty() ? "永久" : String.valueOf(Math.max(1, ChronoUnit.DAYS.between(LocalDateTime.now(), LocalDateTime.parse(end, TIME)) + 1));
    }

    // ---- API ----
    private Object route(Req r) {
        String p = r.path;
        switch (p) {
            case "/api/v1/start":
                return config(r);
            case "/api/v2/get_welcome":
                return welcome();
            case "/api/v1/get_service_list":
                return both(m("deviceUnbind", service(url() + "/page/unbind-device"), "invoiceIssuance", service(url() + "/page/invoice"),
                        "oneClickSolution", service(url() + "/page/one-click"), "refundApplication", service(url() + "/page/refund")));
            case "/api/v1/wang_update":
                return both(m("versionCode", latestVersionCode, "versionName", latestVersionName, "forceUpdate", forceUpdate,
                        "updateType", updateType, "isPhoneLogin", 1, "updateUrl", url() + "/download/chatbot-" + latestVersionName + ".apk",
                        "content", "<p>版本 " + latestVersionName + "</p><p>1. 修复已知问题</p><p>2. 提升回答速度</p>"));
            case "/api/v1/write":
                trackerUploads.add(new String(r.body, StandardCharsets.UTF_8));
                return m();
            case "/api/v1/temporary_login":
                return guestLogin(r);
            case "/api/v1/send_code":
                return sendCode(r);
            case "/api/v1/login":
                return login(r);
            case "/api/v1/me":
                return userJson(auth(r), r.token());
            case "/api/v1/logout":
                auth(r);
                tokens.remove(r.token());
                return m();
            case "/api/v1/logoff": {
                Account a = auth(r);
                users.remove(a.id);
                tokens.values().removeIf(id -> id == a.id);
                return m();
            }
            case "/api/v1/bind_email":
                return bindEmail(r);
            case "/api/v1/unbind_email": {
                Account a = auth(r);
                if (a.email.isEmpty()) throw new Fail(10002, "尚未绑定邮箱");
                a.email = "";
                return m();
            }
            case "/api/v1/user_vip_transfer":
                return vipTransfer(r);
            case "/api/v1/change_bind_phone":
                return changePhone(r);
            case "/api/v1/unbind_device": {
                Account a = auth(r);
                if (a.loginType != 1) throw new Fail(10002, "仅手机号登录的账号可以解绑设备");
                if (!a.devices.remove(r.s("deviceNo"))) throw new Fail(10002, "该设备未绑定此账号");
                return m();
            }
            case "/api/v1/get_plan_info":
                return planPackage(r, r.i("type", 0));
            case "/api/v2/get_gpt_four_list":
            case "/api/v2/get_point_list":
                return numPlans();
            case "/api/v2/get_module_list":
                return List.of(m("id", 1, "name", "语音模块", "c_name", "语音对话", "pingyin", "yuyin", "is_hot", 1, "c_hot", "热门",
                        "is_default", 1, "cid", 1, "original_price", "39.9", "coupon_price", "0", "price", 19.9, "dis_price", "20",
                        "product_num", "0031", "level", 1));
            case "/api/v2/buy_vip":
                return buy(r, r.d("gptVersion", 3.5) >= 4 ? 2 : 1, r.i("vipLevel", -1));
            case "/api/v2/buy_point":
                return buy(r, 2, r.i("vipLevel", -1));
            case "/api/v2/buy_module":
                return buy(r, 3, r.i("moduleId", -1));
            case "/api/v2/buy_key":
                return buy(r, 4, r.i("vipLevel", -1));
            case "/api/v2/find_order":
            case "/api/v2/find_point_order":
                return findOrder(r);
            case "/api/v1/get_order_list":
                return orderList(r);
            case "/api/v2/feed_back": {
                Account a = auth(r);
                if (r.s("content").isEmpty()) throw new Fail(10002, "请填写问题描述");
                feedbacks.add(m("uid", a.id, "content", r.s("content"), "wishResult", r.s("wishResult"), "time", now()));
                return m();
            }
            case "/api/v1/get_kefu_config":
                return m("app_id", "kefu-0031", "app_secret", Media.sha1("kefu-0031".getBytes(StandardCharsets.UTF_8)).substring(0, 16),
                        "customer_url", url() + "/page/kefu", "product_num", "0031", "switch", kefuSwitch);
            case "/api/v2/gpt_common_question":
                return List.of(faq("怎么开通会员？", "在“我的”页面点击开通会员，选择套餐并完成支付即可。"),
                        faq("支付后没有到账怎么办？", "请在“我的订单”中查看订单状态，或联系在线客服。"),
                        faq("如何申请退款？", "进入“自助服务”-“退款申请”，填写商户单号和交易单号提交。"));
            case "/api/v2/menu_use":
                return List.of(menu(1, "使用教程", "tutorial"), menu(2, "常见问题", "help"));
            case "/api/v2/get_common_aq": {
                List<Object> out = new ArrayList<>();
                for (String q : commonQuestions) out.add(m("question", q, "answer", Answers.text(q, "", "", "3.5", 1), "product_num", "0031"));
                return out;
            }
            case "/api/v2/get_tag_list": {
                List<Object> out = new ArrayList<>();
                for (int i = 0; i < tags.size(); i++) out.add(m("title", tags.get(i), "url", url() + "/media/tag/" + i + ".wav"));
                return out;
            }
            case "/api/v2/get_own_ad":
                return List.of(both(m("title", "开通会员，提问不限次数", "imageUrl", url() + "/media/notice-1.png", "linkUrl", url() + "/page/notice-1")),
                        both(m("title", "试试文字生成图片", "imageUrl", url() + "/media/notice-2.png", "linkUrl", url() + "/page/notice-2")));
            case "/api/v2/get_gpt_question_style":
                return List.of(m("title", "更简洁", "content", "请用更简洁的话回答"), m("title", "更详细", "content", "请回答得更详细一些"),
                        m("title", "换个角度", "content", "请换一个角度回答"));
            case "/api/v2/get_gpt_version_list": {
                double v = r.d("gptVersion", 3.5);
                return List.of(m("version", "3.5", "is_default", v < 4 ? 1 : 0), m("version", "4.0", "is_default", v >= 4 ? 1 : 0));
            }
            case "/api/v2/gpt_task":
                return gptTask(r);
            case "/api/v2/gpt_write":
                return gptWrite(r);
            case "/api/v2/tts": {
                auth(r);
                if (r.s("text").isEmpty()) throw new Fail(10002, "朗读的文字不能为空");
                return m("url", speech("s" + (++seq), r.s("text"), Integer.MAX_VALUE));
            }
            case "/api/v1/get_ali_token":
                auth(r);
                return m("accesskey_id", "stub-0031", "accesskey_secret", UUID.randomUUID().toString().replace("-", ""),
                        "token", UUID.randomUUID().toString().replace("-", ""));
            default:
                throw new Fail(404, "接口不存在: " + p);
        }
    }

    private Map<String, Object> config(Req r) {
        Plan p = plan(0, 2);
        Map<String, Object> c = m("day_login_force", 0, "device_no", r.device(), "day_login", 0, "need_bind_email_force", 0,
                "need_bind_email", 0, "showHomeDialog", 0, "module_version", 3.5, "helpUrl", url() + "/page/help",
                "showVipExitDialog", 0, "homeDialog", m("txt1", "欢迎使用", "txt2", "新用户可免费提问 " + freeQuestions + " 次",
                        "txt3", "开通会员，提问不限次数"), "vipExitDialog", priceConfig(p), "adx", m("price", 0.01));
        c.putAll(startConfig);
        c.put("showSplashAD", showSplashAD);
        return c;
    }

    private Map<String, Object> welcome() {
        String w = url() + "/media/welcome/";
        return m("welcome_link_url", url() + "/page/welcome", "wel_mp3_url", w + "wel.wav", "open_mp3_url", w + "open.wav",
                "yuyin_mp3_url", w + "yuyin.wav", "welcome_yuyin_link_url", url() + "/page/welcome-voice",
                "welcome_text_link_url", url() + "/page/welcome-text", "wel_text_mp3_url", w + "text.wav",
                "welcome_image_link_url", url() + "/page/welcome-image", "wel_image_mp3_url", w + "image.wav",
                "teaching_video", url() + "/page/teaching", "teaching_cover", w + "cover.png",
                "welcome_four_link_url", url() + "/page/welcome-four", "wel_mp3_url_four", w + "wel-four.wav",
                "open_mp3_url_four", w + "open-four.wav", "welcomeTxt", "你好，我是你的智能助手，有什么可以帮你？",
                "openTxt", "GPT-3.5 已就绪：输入问题即可开始对话。", "welcomeTxtYuyin", "点击下方按钮，开始语音对话。",
                "welcomeTxtFour", "GPT-4.0 已就绪，回答更深入。", "openTxtFour", "GPT-4.0 需要开通会员和 GPT-4.0 套餐。",
                "welcomeImageTxt", "描述你想要的画面，我来画出来。", "welcomeTextTxt", "上传一张图片，我来描述它。");
    }

    private static Map<String, Object> service(String url) {
        return m("isShow", 1, "url", url);
    }

    private static Map<String, Object> faq(String q, String a) {
        return m("question", q, "answer", a, "product_num", "0031");
    }

    private Map<String, Object> menu(int id, String name, String page) {
        return m("id", id, "menu_name", name, "title", name, "link_url", url() + "/page/" + page, "product_num", "0031",
                "status", 1, "created_at", "2024-01-01 00:00:00", "updated_at", "2024-01-01 00:00:00");
    }

    // ---- accounts ----
    private void checkDevice(String dev) {
        if (lockedDevices.contains(dev)) throw new Fail(12005, "当前设备已被锁定，请联系客服");
    }

    private Account auth(Req r) {
        checkDevice(r.device());
        Account a = user(r.token());
        if (a == null) throw new Fail(10001, "登录过期，请重新登录");
        if (a.loginType == 1 && !a.devices.contains(r.device())) {
            tokens.remove(r.token());
            throw new Fail(12007, "账号已在其他设备登录或本设备已解绑，请重新登录");
        }
        return a;
    }

    private Account newAccount(int loginType, Req r) {
        Account a = new Account();
        a.id = ++seq;
        a.loginType = loginType;
        a.deviceNo = r.device();
        a.channel = r.header("channel");
        a.brand = r.header("phoneBrand");
        a.model = r.header("phoneModel");
        a.versionNo = r.header("versionName");
        a.createdAt = now();
        a.nickname = "游客" + a.id;
        users.put(a.id, a);
        return a;
    }

    private Map<String, Object> issue(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.id);
        a.loginTime = now();
        return userJson(a, token);
    }

    private Map<String, Object> guestLogin(Req r) {
        checkDevice(r.device());
        Account a = null;
        for (Account u : users.values()) if (u.loginType == 0 && u.deviceNo.equals(r.device())) a = u;
        return issue(a != null ? a : newAccount(0, r));
    }

    private Object sendCode(Req r) {
        String phone = r.s("phone");
        int type = r.i("type", 0);
        if (!phone.matches("1[3-9]\\d{9}")) throw new Fail(10002, "请输入正确的手机号");
        if (type != 2 && type != 4) throw new Fail(10002, "不支持的验证码类型");
        smsCodes.put(type + ":" + phone, String.format("%06d", random.nextInt(1_000_000)));
        return m();
    }

    private void checkCode(int type, String phone, String code) {
        String want = smsCodes.get(type + ":" + phone);
        if (want == null || !want.equals(code)) throw new Fail(10003, "验证码错误或已失效");
        smsCodes.remove(type + ":" + phone);
    }

    private Account find(int loginType, String phone, String openId) {
        for (Account u : users.values()) {
            if (u.loginType == loginType && (phone != null ? u.phone.equals(phone) : u.openId.equals(openId))) return u;
        }
        return null;
    }

    private Map<String, Object> login(Req r) {
        checkDevice(r.device());
        Account a;
        if (r.i("type", 0) == 2) {
            String phone = r.s("phone");
            checkCode(2, phone, r.s("code"));
            a = find(1, phone, null);
            if (a == null) {
                a = newAccount(1, r);
                a.phone = phone;
                a.nickname = "用户" + phone.substring(phone.length() - 4);
            }
            if (!a.devices.contains(r.device())) {
                if (a.devices.size() >= deviceLimit) throw new Fail(12005, "该账号已绑定其他设备，请先在原设备解绑");
                a.devices.add(r.device());
            }
        } else if (r.i("type", 0) == 3) {
            String code = r.s("thirdCode");
            if (code.isEmpty() || !usedWxCodes.add(code)) throw new Fail(10003, "微信授权码无效或已使用");
            String openId = "o" + Media.sha1(code.getBytes(StandardCharsets.UTF_8)).substring(0, 27);
            a = find(2, null, openId);
            if (a == null) {
                a = newAccount(2, r);
                a.openId = openId;
                a.nickname = "微信用户" + openId.substring(1, 7);
            }
        } else {
            throw new Fail(10002, "不支持的登录方式");
        }
        return issue(a);
    }

    private Object bindEmail(Req r) {
        Account a = auth(r);
        String email = r.s("email");
        if (a.loginType != 1) throw new Fail(10002, "请先使用手机号登录");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(10002, "邮箱格式不正确");
        for (Account u : users.values()) if (u != a && u.email.equalsIgnoreCase(email)) throw new Fail(10002, "该邮箱已被其他账号绑定");
        a.email = email;
        return m();
    }

    private Object vipTransfer(Req r) {
        Account a = auth(r), old = users.get(r.i("oldUid", -1));
        if (old == null || old == a) throw new Fail(10002, "原账号不存在");
        if (old.loginType == 1 || !old.deviceNo.equals(r.s("deviceNo"))) throw new Fail(10002, "只能转移本设备游客账号的会员");
        if (!vipActive(old) && !gpt4Active(old) && !old.moduleAuth) throw new Fail(10002, "原账号没有可转移的会员");
        if (vipActive(old)) {
            a.vipLevel = old.vipLevel;
            a.vipName = old.vipName;
            a.vipStart = old.vipStart;
            a.vipEnd = old.vipEnd;
        }
        if (gpt4Active(old)) {
            a.gpt4Level = old.gpt4Level;
            a.gpt4Start = old.gpt4Start;
            a.gpt4End = old.gpt4End;
        }
        a.moduleAuth |= old.moduleAuth;
        old.vipLevel = old.gpt4Level = 0;
        old.moduleAuth = false;
        old.vipName = old.vipStart = old.vipEnd = old.gpt4Start = old.gpt4End = "";
        return userJson(a, r.token());
    }

    private Object changePhone(Req r) {
        Account a = auth(r);
        String phone = r.s("phone");
        checkCode(4, phone, r.s("code"));
        Account other = find(1, phone, null);
        if (other != null && other != a) throw new Fail(10002, "该手机号已绑定其他账号");
        a.phone = phone;
        if (a.loginType == 0) a.loginType = 1;
        a.devices.add(r.device());
        return m();
    }

    private Map<String, Object> userJson(Account a, String token) {
        boolean vip = vipActive(a), four = gpt4Active(a);
        return m("id", a.id, "user_no", "U" + a.id, "device_no", a.deviceNo, "channel", a.channel, "phone", a.phone,
                "email", a.email, "vip_start", vip ? a.vipStart : "", "vip_end", vip ? a.vipEnd : "", "vip_level", vip ? a.vipLevel : 0,
                "vip_name", vip ? a.vipName : "", "vip_remain_day", remain(a.vipLevel, a.vipEnd), "login_time", a.loginTime,
                "login_type", a.loginType, "nickname", a.nickname, "name", a.nickname, "avatar", url() + "/media/avatar-" + a.id + ".png",
                "sex", 0, "status", 1, "install_at", a.createdAt, "created_at", a.createdAt, "phone_brand", a.brand,
                "phone_model", a.model, "version_no", a.versionNo, "androidid", a.deviceNo, "oaid", "",
                "vip_times", freeQuestions, "vip_times_used", a.used,
                "gpt_module", List.of(m("module_id", 1, "model_name", "语音模块", "model_type", 1, "model_use", moduleAuth(a) ? 1 : 0, "model_data", null)),
                "is_bind_phone", a.phone.isEmpty() ? 0 : 1, "need_bind", 0, "gpt_module_auth", moduleAuth(a) ? 1 : 0,
                "open_vip_content", vip ? a.vipName + "，" + a.vipEnd + " 到期" : "开通会员，提问不限次数",
                "open_vip_module_content", moduleAuth(a) ? "语音对话、图片功能已开通" : "开通会员，解锁语音对话和图片功能",
                "h5_pay_url", url() + "/pay/", "wx_openid", a.openId, "wx_unionid", a.openId, "product_num", "0031",
                "gpt_four", m("vip_level", four ? a.gpt4Level : 0, "vip_start", four ? a.gpt4Start : "", "vip_end", four ? a.gpt4End : "",
                        "vip_remain_day", remain(a.gpt4Level, a.gpt4End),
                        "open_vip_four_content", four ? "GPT-4.0 " + a.gpt4End + " 到期" : "开通 GPT-4.0，回答更深入"),
                "token", token, "device_type", 1);
    }

    // ---- billing ----
    private static Plan plan(int type, int level) {
        for (Plan p : PLANS) if (p.type == type && p.level == level) return p;
        return null;
    }

    private static Map<String, Object> priceConfig(Plan p) {
        double price = Double.parseDouble(p.price), original = Double.parseDouble(p.original);
        return m("name", p.name, "c_text", p.days + "天", "pingyin", "plan" + p.level, "is_hot", p.def ? 1 : 0, "c_hot", p.def ? "热门" : "",
                "is_default", p.def ? 1 : 0, "price_unit", "元", "time", String.valueOf(p.days), "time_unit", "天", "unit", "元",
                "original_price", p.original, "price", p.price, "coupon_price", "0", "dis_price", (int) Math.round(original - price),
                "average_price", String.format("%.2f", price / p.days), "coupon_price_slogan", "", "price_slogan", "限时特惠",
                "coupon_text", "", "coupon_c_text", "", "level", p.level, "original_price_status", 1);
    }

    private Object planPackage(Req r, int type) {
        List<Object> cfg = new ArrayList<>();
        for (Plan p : PLANS) if (p.type == type) cfg.add(priceConfig(p));
        return m("id", type + 1, "channel", r.s("channel"), "version", r.s("versionName"), "plan_name", type == 1 ? "语音会员" : "会员套餐",
                "device_type", 1, "pay_url", List.of(m("h5_pay_url", url() + "/pay/", "h5_pay_url_issue", url() + "/page/pay-issue")),
                "price_config", cfg);
    }

    private static Object numPlans() {
        List<Object> out = new ArrayList<>();
        for (Plan p : PLANS) {
            if (p.type != 2) continue;
            out.add(m("id", p.level, "name", p.name, "c_name", p.days + "天", "pingyin", "plan" + p.level, "is_hot", p.def ? 1 : 0,
                    "c_hot", p.def ? "热门" : "", "is_default", p.def ? 1 : 0, "cid", 2, "price_unit", "元", "original_price", p.original,
                    "coupon_price", "0", "price", p.price, "dis_price", String.valueOf(Math.round(Double.parseDouble(p.original) - Double.parseDouble(p.price))),
                    "product_num", "0031", "show_price", p.price, "level", p.level));
        }
        return out;
    }

    private Object buy(Req r, int kind, int level) {
        Account a = auth(r);
        int payType = r.i("payType", 0);
        if (payType != 1 && payType != 2) throw new Fail(10002, "请选择支付方式");
        Order o = new Order();
        if (kind == 3) {
            if (level != 1) throw new Fail(10002, "模块不存在");
            o.name = "语音模块";
            o.price = "19.9";
        } else {
            Plan p = kind == 2 ? plan(2, level) : plan(0, level) != null ? plan(0, level) : plan(1, level);
            if (p == null) throw new Fail(10002, "套餐不存在");
            o.name = p.name;
            o.price = p.price;
            o.days = p.days;
        }
        o.id = ++seq;
        o.uid = a.id;
        o.kind = kind;
        o.level = level;
        o.payType = payType;
        o.createdAt = now();
        o.orderNo = "SO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
        orders.put(o.orderNo, o);
        return m("order_no", o.orderNo, "order_price", o.price, "pay_url", url() + "/pay/" + o.orderNo, "vip_name", o.name,
                "pay_type", payType, "referer", url());
    }

    private Object findOrder(Req r) {
        Account a = auth(r);
        Order o = orders.get(r.s("orderNo"));
        if (o == null || o.uid != a.id) throw new Fail(20002, "订单不存在");
        if (!o.paid) throw new Fail(20001, "订单未支付");
        return m("order", m("pay_type", String.valueOf(o.payType), "vip_end", o.vipEnd, "order_price", o.price, "order_id", o.id,
                "order_no", o.orderNo, "vip_name", o.name, "pay_time", o.payTime, "vip_start", o.vipStart, "vip_level", o.level),
                "user", userJson(a, r.token()));
    }

    /** The account's paid orders, newest first, optionally of one order_type, paged from 1. */
    private Object orderList(Req r) {
        Account a = auth(r);
        int type = r.i("orderType", 0), page = Math.max(1, r.i("page", 1)), size = Math.max(1, r.i("pageSize", r.i("limit", 10)));
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) if (o.uid == a.id && o.paid && (type == 0 || o.kind == type)) mine.add(o);
        mine.sort(Comparator.comparingInt((Order o) -> o.id).reversed());
        List<Object> list = new ArrayList<>();
        for (Order o : mine.subList(Math.min(mine.size(), (page - 1) * size), Math.min(mine.size(), page * size))) {
            list.add(m("created_at", o.createdAt, "updated_at", o.payTime, "id", o.id, "uid", o.uid, "cid", 0, "product_num", "0031",
                    "plan_id", o.level, "android_id", a.deviceNo, "mac", "", "imei", "", "oaid", "", "ifda", "", "phone", a.phone,
                    "version_no", a.versionNo, "login_type", a.loginType, "pay_type", o.payType, "order_price", o.price,
                    "order_no", o.orderNo, "pay_no", "P" + o.orderNo, "pay_time", o.payTime, "order_status", 1, "refund_id", 0,
                    "refund_price", "0", "is_level", 1, "is_trial", 0, "order_type", o.kind, "vip_name", o.name, "vip_level", o.level,
                    "vip_start", o.vipStart, "vip_end", o.vipEnd, "pay_config_id", o.payType, "remark", "", "content", "已生效",
                    "action_time", o.payTime, "action_uid", o.uid, "pay", 1));
        }
        return m("list", list, "current_page", page, "last_page", Math.max(1, (mine.size() + size - 1) / size),
                "page_size", size, "total", mine.size());
    }

    // ---- chat ----
    private Object gptTask(Req r) {
        Account a = auth(r);
        Task t = new Task();
        t.question = r.s("question");
        if (t.question.isEmpty() && r.file == null) throw new Fail(10002, "请输入问题");
        t.id = "task-" + (++seq);
        t.uid = a.id;
        t.old = r.s("oldQuestion");
        t.title = r.s("title");
        t.version = r.d("gptVersion", 3.5) >= 4 ? "4.0" : "3.5";
        t.answerType = r.i("answerType", 1);
        t.type = r.i("type", 0);
        t.talkId = r.s("talkId");
        t.nth = talks.merge(a.id + ":" + t.talkId, 1, Integer::sum);
        if (r.file != null) {
            String name = r.fileName == null || r.fileName.isEmpty() ? "upload.png" : r.fileName;
            String path = "/media/upload/" + t.id + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(path, r.file);
            byte[] thumb = Media.thumb(r.file, 240);
            if (thumb != null) files.put("/media/upload/" + t.id + "-small.png", thumb);
            t.imagePath = url() + path;
            t.smallPath = thumb == null ? t.imagePath : url() + "/media/upload/" + t.id + "-small.png";
            t.answer = Answers.image(r.file, name, t.question);
        }
        tasks.put(t.id, t);
        return m("task_id", t.id, "question", t.question);
    }

    /** Checked on a task's first poll: 4.0 needs VIP + GPT-4.0, pictures/voice need the module, else free quota. */
    private void entitle(Account a, Task t) {
        if (t.version.equals("4.0")) {
            if (!vipActive(a)) throw new Fail(300000, "开通会员后才能使用 GPT-4.0");
            if (!gpt4Active(a)) throw new Fail(300003, "开通 GPT-4.0 套餐后才能使用");
        } else if (t.type != 0 || t.answerType == 2) {
            if (!moduleAuth(a)) throw new Fail(300000, t.answerType == 2 ? "开通会员后才能使用语音对话" : "开通会员后才能使用图片功能");
        } else if (!vipActive(a)) {
            if (a.used >= freeQuestions) throw new Fail(300000, a.vipLevel > 0 ? "您的会员已经到期，您可以开通会员享受无限提问权益哦~"
                    : "您的提问次数已经用完啦，您可以开通会员享受无限提问权益哦~");
            a.used++;
        }
    }

    /** Each poll moves the task one step: text grows over 3 partial answers, a picture over 4 progress steps. */
    private Object gptWrite(Req r) {
        Account a = auth(r);
        Task t = tasks.get(r.s("task_id"));
        if (t == null || t.uid != a.id) throw new Fail(10004, "任务不存在或已过期");
        if (t.step == 0) entitle(a, t);
        t.step++;
        if (t.type == 2) {
            int schedule = Math.min(100, t.step * 20);
            if (schedule == 100 && t.imagePath == null) {
                files.put("/media/draw/" + t.id + ".png", Media.png(t.question, 512, 512));
                files.put("/media/draw/" + t.id + "-small.png", Media.png(t.question, 128, 128));
                t.imagePath = url() + "/media/draw/" + t.id + ".png";
                t.smallPath = url() + "/media/draw/" + t.id + "-small.png";
                t.answer = Answers.drawn(t.question, 512, 512);
            }
            boolean done = schedule == 100;
            return m("status", done ? 2 : 1, "schedule", schedule, "is_image_answer", 1, "answer", done ? t.answer : "",
                    "image_path", done ? t.imagePath : "", "small_image_path", done ? t.smallPath : "",
                    "rec_question", List.of(), "tts_url", List.of());
        }
        if (t.answer == null) t.answer = Answers.text(t.question, t.old, t.title, t.version, t.nth);
        int parts = 3;
        boolean done = t.step > parts;
        int len = t.answer.codePointCount(0, t.answer.length());
        String shown = done ? t.answer : t.answer.substring(0, t.answer.offsetByCodePoints(0, len * t.step / (parts + 1)));
        return m("status", done ? 2 : 1, "answer", shown, "schedule", done ? 100 : 100 * t.step / (parts + 1),
                "rec_question", done ? Answers.followUps(t.old.isEmpty() ? t.question : t.old) : List.of(),
                "tts_url", t.answerType == 2 ? speech(t.id, t.answer, shown.length()) : List.of(), "is_image_answer", 0,
                "image_path", t.imagePath == null ? "" : t.imagePath, "small_image_path", t.smallPath == null ? "" : t.smallPath);
    }

    /** One WAV per sentence of text, for the sentences that end within the first {@code upTo} chars. */
    private List<String> speech(String key, String text, int upTo) {
        List<String> urls = new ArrayList<>();
        int end = 0, i = 0;
        for (String s : text.split("(?<=[。！？!?；;\\n])")) {
            end += s.length();
            if (end > upTo) break;
            if (s.isBlank()) continue;
            String path = "/media/tts/" + key + "-" + (i++) + ".wav";
            files.computeIfAbsent(path, k -> Media.wav(s.trim()));
            urls.add(url() + path);
        }
        return urls;
    }

    // ---- ad server ----
    private Map<String, Object> ad(Req r) {
        adRequests.add(new String(r.body, StandardCharsets.UTF_8));
        JsonObject req = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
        JsonElement imp = req.get("imp"), bid = req.get("bid");
        double floor = imp != null && imp.isJsonObject() && imp.getAsJsonObject().has("bidfloor")
                ? imp.getAsJsonObject().get("bidfloor").getAsDouble() : 0;
        List<Object> fill = new ArrayList<>();
        for (Map<String, Object> ad : adInventory) {
            if (((Number) ad.getOrDefault("price", 0)).doubleValue() >= floor) {
                fill.add(ad);
                break;
            }
        }
        return m("rc", fill.isEmpty() ? 204 : 0, "bid", bid != null && !bid.isJsonNull() ? bid.getAsString() : UUID.randomUUID().toString(), "ad", fill);
    }

    // ---- files and pages ----
    private void file(Req r) throws IOException {
        String p = r.path;
        byte[] body = files.get(p);
        String type = null;
        if (body == null && p.startsWith("/download/") && p.endsWith(".apk")) {
            body = Media.apk(p, apkSize);
            type = "application/vnd.android.package-archive";
        } else if (body == null && p.endsWith(".wav") && p.startsWith("/media/tag/")) {
            int i = Integer.parseInt(p.replaceAll("\\D", "").isEmpty() ? "0" : p.replaceAll("\\D", ""));
            body = i < tags.size() ? Media.wav(tags.get(i)) : null;
        } else if (body == null && p.endsWith(".wav") && p.startsWith("/media/welcome/")) {
            body = Media.wav(p);
        } else if (body == null && p.endsWith(".png") && (p.startsWith("/media/") || p.startsWith("/ad/"))) {
            body = p.startsWith("/ad/img") ? Media.png(p, 720, 1280) : Media.png(p, 256, 256);
        } else if (body == null && p.startsWith("/pay/")) {
            body = payPage(orders.get(p.substring(5))).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (body == null && p.startsWith("/page/")) {
            String name = p.substring(6);
            body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name
                    + "</h1><p>" + name + " 页面</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        }
        if (body == null) {
            send(r.ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (type == null) type = p.endsWith(".png") ? "image/png" : p.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
        send(r.ex, 200, type, body);
    }

    /** The H5 cashier: shows the order and hands over to the WeChat / Alipay app by their URL schemes. */
    private static String payPage(Order o) {
        if (o == null) return "<!DOCTYPE html><html><body><p>订单不存在</p></body></html>";
        String scheme = o.payType == 2 ? "alipays://platformapi/startApp?appId=20000067&orderNo=" + o.orderNo
                : "weixin://wap/pay?prepayid=" + o.orderNo;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>收银台</title></head><body><h1>" + o.name
                + "</h1><p>订单号 " + o.orderNo + "</p><p>￥" + o.price + "</p><p>" + (o.paid ? "已支付" : "待支付")
                + "</p><a id=\"pay\" href=\"" + scheme + "\">去支付</a>" + (o.paid ? "" : "<script>location.href='" + scheme + "';</script>")
                + "</body></html>";
    }
}
