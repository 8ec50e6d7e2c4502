/* Stand-in for the app's servers (main.example, api.example, app.example, app.appserver.example,
 * portal.appserver.example, api.vendor.example, games.vendor.example, api.service.example,
 * cloud.service.example, update.example, app.pay-service.example, img.example, ...): one local HTTP
 * server, set as the HTTP proxy, that answers in the app's ResultWrapper protocol from data.json
 * and from accounts, SMS codes and orders kept in memory. Nothing is paid and nobody is VIP unless a
 * test calls setVip; no cloud machine exists, so hooking is refused to non-VIP users. */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String DES_KEY = "Gd2016#k";
    private static final String DEFAULT_HEAD = "http://img.example/p/bdbdbd.png";

    private final HttpServer http;
    private final JsonObject data;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final Map<Long, User> users = new LinkedHashMap<Long, User>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    /** "logintype:openid" of a QQ (1) or WeChat (2) sign-in -> the user it created. */
    private final Map<String, Long> thirdUsers = new HashMap<String, Long>();
    private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    private final Map<String, String> scriptSettings = new HashMap<String, String>();
    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 10001;
    private long nextOrderId = 500001;
    private int latestVersion;
    private boolean latestCompulsory;

    /** One account kept in memory. */
    private static class User {
        long id;
        String name;
        String pwdMd5;
        String nick;
        String head = DEFAULT_HEAD;
        String phone = "";
        boolean vip;
        JsonObject freeCard;
        final List<JsonObject> orders = new ArrayList<JsonObject>();
    }

    /** One HTTP answer. */
    private static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private StandInServer() throws IOException {
        data = loadData();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.start();
    }

    /** Starts a fresh server and routes every HTTP request of this JVM through it. */
    public static StandInServer start() {
        try {
            StandInServer server = new StandInServer();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Every URL seen, in order; a POST body follows its URL after one space. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<String>(requests);
        }
    }

    /** The last SMS code issued for the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Test hook: GetVersion offers this version code, as a compulsory (FUpdate) or optional (OUpdate) update. */
    public synchronized void setLatestVersion(int code, boolean compulsory) {
        latestVersion = code;
        latestCompulsory = compulsory;
    }

    public synchronized void setVip(String userName, boolean vip) {
        User u = byName(userName);
        if (u != null) {
            u.vip = vip;
        }
    }

    // ---------------------------------------------------------------- plumbing

    private static JsonObject loadData() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("data.json");
        if (in == null) {
            File f = new File("stubs/server/data.json");
            if (!f.exists()) {
                f = new File(new File(System.getProperty("user.dir")), "../stubs/server/data.json");
            }
            in = new FileInputStream(f);
        }
        try {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            in.close();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = ex.getRequestHeaders().getFirst("Host");
                host = host == null ? "" : host.replaceAll(":\\d+$", "");
            }
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String url = uri.isAbsolute() ? uri.toString() : "http://" + host + uri.getRawPath()
                    + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
            requests.add(body.isEmpty() ? url : url + " " + body);
            String path = uri.getRawPath() == null ? "/" : uri.getRawPath();
            String name = path.replaceAll("/+$", "");
            name = name.substring(name.lastIndexOf('/') + 1);
            Map<String, String> p = new HashMap<String, String>();
            parseInto(p, uri.getRawQuery());
            parseInto(p, body);
            synchronized (this) {
                reply = route(host.toLowerCase(Locale.US), path, name, p);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(0, "服务器错误: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        OutputStream out = ex.getResponseBody();
        out.write(reply.body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Adds k=v pairs, keys lower-cased, values URL-decoded once; the first value of a key wins. */
    private static void parseInto(Map<String, String> p, String s) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String k = URLDecoder.decode(pair.substring(0, eq), "UTF-8").toLowerCase(Locale.US);
            if (!p.containsKey(k)) {
                p.put(k, URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static String arg(Map<String, String> p, String... keys) {
        for (String k : keys) {
            String v = p.get(k);
            if (v != null && !v.isEmpty() && !v.equals("null")) {
                return v;
            }
        }
        return null;
    }

    private static long num(Map<String, String> p, long def, String... keys) {
        try {
            String v = arg(p, keys);
            return v == null ? def : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static Reply json(int code, String msg, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("msgtype", 0);
        o.add("data", payload == null ? JsonNull.INSTANCE : payload);
        o.addProperty("r", "");
        o.addProperty("sign", "");
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply ok(JsonElement payload) {
        return json(1, "成功", payload);
    }

    private static Reply html(String title, String text) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private JsonArray list(String key) {
        return data.getAsJsonArray(key).deepCopy();
    }

    private static JsonObject find(JsonArray a, String key, long id) {
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsLong() == id) {
                return o;
            }
        }
        return null;
    }

    private static JsonArray filter(JsonArray a, String key, long id) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) {
            if (id <= 0 || (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsLong() == id)) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonArray matching(JsonArray a, String key, String word) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsString().toLowerCase(Locale.US).contains(word)) {
                out.add(e);
            }
        }
        return out;
    }

    /** One page of rows as {rowsKey: [...], pagesKey: {currentPage, pageSize, isLastPage}}. */
    private static JsonObject page(JsonArray all, Map<String, String> p, String rowsKey, String pagesKey) {
        int current = (int) Math.max(1, num(p, 1, "currentpage", "page", "pageindex"));
        int size = (int) num(p, 20, "pagesize");
        if (size <= 0) {
            size = 20;
        }
        JsonArray rows = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            rows.add(all.get(i));
        }
        JsonObject pages = new JsonObject();
        pages.addProperty("currentPage", current);
        pages.addProperty("pageSize", size);
        pages.addProperty("isLastPage", current * size >= all.size() ? 1 : 0);
        JsonObject o = new JsonObject();
        o.add(rowsKey, rows);
        o.add(pagesKey, pages);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base64(DES/CBC/PKCS5Padding(text)), key = IV = "Gd2016#k", as the app's DesUtils.decode reads it. */
    static String desEncrypt(String text) throws Exception {
        byte[] k = DES_KEY.getBytes(StandardCharsets.US_ASCII);
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "DES"), new IvParameterSpec(k));
        return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** An 8x8 PNG of one colour (rrggbb hex; other names get a colour of their own). */
    static byte[] solidPng(String colour) throws IOException {
        int rgb = colour.matches("[0-9a-fA-F]{6}") ? Integer.parseInt(colour, 16) : colour.hashCode() & 0xffffff;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 8; y++) {
            raw.write(0);
            for (int x = 0; x < 8; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[1024];
        int n = d.deflate(buf);
        d.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
        byte[] idat = new byte[n];
        System.arraycopy(buf, 0, idat, 0, n);
        chunk(png, "IDAT", idat);
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, body.length);
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // ---------------------------------------------------------------- routing

    private Reply route(String host, String path, String name, Map<String, String> p) throws Exception {
        if (host.startsWith("img.")) {
            return image(path);
        }
        if (host.startsWith("update.") && path.startsWith("/apk/")) {
            return apk(path);
        }
        if (host.startsWith("files.")) {
            return scriptZip(path);
        }
        String n = name.toLowerCase(Locale.US);
        // Some callers glue the parameters to the path with no "?" (Game/Gamesappid=...).
        if (n.contains("=")) {
            String glued = name.substring(0, name.indexOf('='));
            for (String known : new String[]{"Games", "Channels", "HookMode", "OrderList", "OrderDelete"}) {
                if (glued.startsWith(known)) {
                    parseInto(p, name.substring(known.length()));
                    n = known.toLowerCase(Locale.US);
                }
            }
        }
        switch (n) {
            // accounts
            case "usernamereg":
            case "reg":
            case "regv8":
            case "regv9":
                return register(n, p);
            case "loginv1":
            case "autologin":
                return login(n, p);
            case "thirdlogin":
                return thirdLogin(p);
            case "logout":
                return ok(null);
            case "checkusername":
                return checkUserName(p);
            case "sendregmsg":
            case "sendregmsgv1":
            case "bindphonesendsms":
            case "sendgetpasswordmsg":
                return sendSms(n, p);
            case "bindphone":
                return bindPhone(p);
            case "resetpassword":
            case "resetpasswordv8":
                return resetPassword(p);
            case "userinfo":
                return userInfo(p);
            case "getuserinfo":
                return userOf(p) == null ? json(0, "用户不存在", null) : ok(userJson(userOf(p)));
            case "updateuserinfo":
                return updateUserInfo(p);
            // money and VIP
            case "redirecttopay":
                return html("未支付", "订单未支付，暂无法在线支付。");
            case "cardapply":
            case "cardexchange":
                return json(0, "卡密无效或已被使用", null);
            case "receivecard":
                return receiveCard(p);
            case "receivevouchers":
                return receiveVoucher(p);
            case "vipadvancedprivileges":
                return vipOnly(p, null);
            // lists
            case "adlist":
            case "getwelcomev5":
            case "getwelcomev6":
            case "carouselfigures":
                return ok(list("ads"));
            case "defaultpage":
            case "games":
                return gameList(p);
            case "cloudstopiclist":
            case "getalltopic":
            case "getalltopicsandtips":
                return ok(list("games"));
            case "articlelist":
                return ok(page(articles(), p, "rData", "Pages"));
            case "articledetail":
                return articleDetail(p);
            case "commonproblem":
                return ok(data.getAsJsonObject("help").deepCopy());
            case "ygjbulletins":
            case "getnoticemsg":
                return ok(list("notices"));
            case "getversion":
                return version();
            case "gethomeshortcuts":
                return ok(rows("Rdata", list("shortcuts")));
            case "getstlistv1":
                return topics();
            case "searchv7":
                return search(p);
            case "getsearchkey":
                return hotKeys();
            case "scriptlist":
                return scriptList(p);
            case "getscriptlistv1":
            case "getscriptsbytopic":
            case "lastscript":
                return ok(filter(list("scripts"), "GameId", num(p, 0, "gameid", "topicid")));
            case "channels":
                return ok(filter(list("channels"), "GameId", num(p, 0, "gameid", "topicid")));
            case "getusergameinfo":
                return ok(rows("rData", filter(list("channels"), "GameId", num(p, 0, "gameid", "topicid"))));
            case "hookmode":
                return ok(list("hookModes"));
            case "crackgames":
                return ok(page(list("crackGames"), p, "rdata", "pages"));
            case "vouchergames":
                return ok(page(list("vouchers"), p, "rdata", "pages"));
            case "myvouchers":
            case "myscriptlistv1":
                return myScripts(p);
            case "myfavoritelistv5":
            case "myreleaselistv7":
            case "getmsgboxv4":
            case "userdaulist":
            case "userdaudetail":
            case "livingdetailv1":
            case "viporders":
            case "replylist":
                return ok(page(new JsonArray(), p, "rdata", "pages"));
            case "ygjhooklog":
            case "hooklog":
                return hookLog(p);
            case "userdau":
            case "yesterdaylivingv6":
            case "yesterdaylivingv5":
                return ok(new JsonObject());
            case "levelinggames":
            case "getlevelinggames":
                return ok(list("levelingGames"));
            // orders and cloud hook
            case "ygjcreateorder":
            case "createorder":
                return createOrder(n, p);
            case "orderlist":
            case "ygjorderlist":
                return orderList(p);
            case "orderdelete":
            case "ygjorderdelete":
                return deleteOrder(p);
            case "orderdetail":
                return orderDetail(p);
            case "ygjscriptsetting":
            case "ygjupdatescriptsetting":
                return scriptSetting(n, p);
            case "ygjupdatelogininfo":
                return updateLoginInfo(p);
            case "onhook":
            case "ygjonhook":
            case "hookcheck":
                return onHook(p);
            // statistics, reports and feedback: recorded above, answered with code 1
            case "collectdata":
            case "shujumaidian":
            case "getdatabury":
            case "getdatacollect":
            case "stclick":
            case "closesys":
            case "sharetwitterv4":
            case "sharejpush":
            case "reservegame":
            case "downloadclick":
            case "downloadnotify":
            case "gamedown":
            case "gamedowncount":
            case "appdown":
            case "scriptruntjv4":
            case "log":
            case "toolheartbeat":
            case "statisticsmodule":
            case "toolconfiginfo":
            case "mutualkick":
            case "orderreceipt":
            case "collectredpacket":
            case "feedback":
            case "scriptfeedback":
            case "gamefeedback":
            case "submitfeedback":
            case "reply":
                return ok(null);
            // web pages
            case "website":
                return html(arg(p, "modulename") == null ? "page" : arg(p, "modulename"), "本页面由本地服务提供。");
            case "cloudcenter":
            case "vipinsureschedule":
            case "index.aspx":
            case "share.aspx":
                return html(name, "本页面由本地服务提供。");
            default:
                return new Reply(404, "text/plain; charset=utf-8",
                        ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** data.json's version, or the one a test set with setLatestVersion, its APK named after its code. */
    private Reply version() {
        JsonObject v = data.getAsJsonObject("version").deepCopy();
        if (latestVersion > 0) {
            JsonObject u = v.getAsJsonObject("OUpdate").deepCopy();
            u.addProperty("VersionCode", latestVersion);
            u.addProperty("VersionName", "1." + latestVersion);
            u.addProperty("Url", "http://update.example/apk/app-" + latestVersion + ".apk");
            u.addProperty("IsCompulsory", latestCompulsory ? 1 : 0);
            u.addProperty("UpdateContent", "Version " + latestVersion);
            v.add(latestCompulsory ? "FUpdate" : "OUpdate", u);
        }
        return ok(v);
    }

    /** Some bytes for an APK (a zip header, then the path repeated to 64 KiB). */
    private static Reply apk(String path) {
        byte[] body = new byte[64 * 1024];
        byte[] name = path.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < body.length; i++) {
            body[i] = name[i % name.length];
        }
        body[0] = 'P';
        body[1] = 'K';
        body[2] = 3;
        body[3] = 4;
        return new Reply(200, "application/vnd.android.package-archive", body);
    }

    private Reply image(String path) throws IOException {
        String file = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\.png$", "");
        if (path.startsWith("/u/") && uploads.containsKey(file)) {
            byte[] b = uploads.get(file);
            boolean png = b.length > 1 && b[1] == 'P';
            return new Reply(200, png ? "image/png" : "image/jpeg", b);
        }
        return new Reply(200, "image/png", solidPng(file));
    }

    private static JsonObject rows(String key, JsonElement a) {
        JsonObject o = new JsonObject();
        o.add(key, a);
        return o;
    }

    // ---------------------------------------------------------------- accounts

    private User byName(String name) {
        if (name == null) {
            return null;
        }
        for (User u : users.values()) {
            if (name.equalsIgnoreCase(u.name) || name.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private User userOf(Map<String, String> p) {
        User u = users.get(num(p, -1, "userid", "uid", "ucid"));
        return u != null ? u : byName(arg(p, "username"));
    }

    private User newUser(String name, String pwdMd5) {
        User u = new User();
        u.id = nextUserId++;
        u.name = name;
        u.nick = name;
        u.pwdMd5 = pwdMd5.toLowerCase(Locale.US);
        users.put(u.id, u);
        return u;
    }

    /** The account as the app's LoginResultInfo / UserInfo beans read it. */
    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("UserID", u.id);
        o.addProperty("Ucid", u.id);
        o.addProperty("UserName", u.name);
        o.addProperty("NickName", u.nick);
        o.addProperty("HeadImgPath", u.head);
        o.addProperty("IsExistNickName", 1);
        o.addProperty("IsNew", 0);
        o.addProperty("UserSessionId", md5("session" + u.id));
        o.addProperty("IsVip", u.vip ? 1 : 0);
        o.addProperty("VIPType", u.vip ? 1 : 0);
        o.addProperty("VIPExpireTime", u.vip ? "2099-12-31" : "");
        o.addProperty("VIPExpireWarn", "");
        o.addProperty("IsBindPhone", u.phone.isEmpty() ? 0 : 1);
        o.addProperty("MobileNumber", u.phone);
        o.addProperty("IsExistYGJOrder", !u.orders.isEmpty());
        o.addProperty("IsTmpAccount", false);
        o.addProperty("MsgNum", 0);
        o.addProperty("GameNoticeNum", 0);
        o.addProperty("SGCoin", 0);
        o.addProperty("Honey", 0);
        o.addProperty("FansCount", 0);
        o.addProperty("AttentionCount", 0);
        o.addProperty("ReleaseTwitterCount", 0);
        o.addProperty("PersonalInfo", "");
        return o;
    }

    private Reply register(String n, Map<String, String> p) {
        String name = arg(p, "username", "name", "tel", "phone", "mobile");
        String pwd = arg(p, "password", "pwd", "passwd");
        if (name == null || pwd == null || !name.matches("[a-zA-Z0-9@.]{3,32}")) {
            return json(0, "用户名或密码不正确", null);
        }
        if (byName(name) != null) {
            return json(0, "该用户名已被注册", null);
        }
        if (!n.equals("usernamereg")) {
            // phone registration: the SMS code issued for this phone must match
            String code = arg(p, "checkcode", "code", "msgcode", "verifycode");
            if (code == null || !code.equals(smsCodes.get(name))) {
                return json(0, "验证码错误", null);
            }
            smsCodes.remove(name);
            User u = newUser(name, pwd.matches("[0-9a-fA-F]{32}") ? pwd : md5(pwd));
            u.phone = name;
            return ok(userJson(u));
        }
        User u = newUser(name, pwd.matches("[0-9a-fA-F]{32}") ? pwd : md5(pwd));
        JsonObject reg = new JsonObject();
        reg.addProperty("UserID", u.id);
        reg.addProperty("UserName", u.name);
        reg.addProperty("from", 0);
        return json(1, "注册成功", rows("UserInfo", reg));
    }

    private Reply login(String n, Map<String, String> p) {
        if (n.equals("autologin")) {
            User u = userOf(p);
            boolean valid = u != null && md5("session" + u.id).equals(arg(p, "usersessionid"));
            return valid ? ok(userJson(u)) : json(0, "登录已失效，请重新登录", null);
        }
        User u = byName(arg(p, "username", "name", "tel", "phone", "mobile", "account"));
        String pwd = arg(p, "password", "pwd", "passwd");
        // LoginManager sends the MD5 of the password, as UserNameReg stored it
        if (u == null || pwd == null || !u.pwdMd5.equalsIgnoreCase(pwd)) {
            return json(0, "用户名或密码错误", null);
        }
        return ok(userJson(u));
    }

    /**
     * ThirdLogin: the user tied to LoginType (1 QQ, 2 WeChat) and OpenID, created on its first
     * sign-in as qq_/wx_ + openid with the nickname and head image sent; answered like LoginV1.
     * No password can log it in.
     */
    private Reply thirdLogin(Map<String, String> p) {
        long type = num(p, 0, "logintype");
        String openid = arg(p, "openid");
        if ((type != 1 && type != 2) || openid == null) {
            return json(0, "授权信息无效", null);
        }
        String key = type + ":" + openid;
        User u = thirdUsers.containsKey(key) ? users.get(thirdUsers.get(key)) : null;
        if (u == null) {
            u = newUser((type == 1 ? "qq_" : "wx_") + openid, md5(Long.toString(random.nextLong())));
            String nick = arg(p, "nickname");
            String head = arg(p, "headimgpath");
            if (nick != null) {
                u.nick = nick;
            }
            if (head != null) {
                u.head = head;
            }
            thirdUsers.put(key, u.id);
        }
        return ok(userJson(u));
    }

    private Reply checkUserName(Map<String, String> p) {
        String name = arg(p, "username", "name", "tel", "phone");
        if (name == null) {
            return json(0, "请输入用户名", null);
        }
        return byName(name) == null ? json(1, "可以使用", new JsonPrimitive(""))
                : json(0, "该用户名已被注册", null);
    }

    private Reply sendSms(String n, Map<String, String> p) {
        String phone = arg(p, "tel", "phone", "mobile", "phonenum", "username");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return json(0, "请输入正确的手机号码", null);
        }
        User owner = byName(phone);
        if (n.equals("sendgetpasswordmsg") && owner == null) {
            return json(0, "该手机号未注册", null);
        }
        if (n.startsWith("sendregmsg") && owner != null) {
            return json(0, "该手机号已注册", null);
        }
        if (n.equals("bindphonesendsms") && owner != null && owner != userOf(p)) {
            return json(0, "该手机号已被其他帐号绑定", null);
        }
        smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return json(1, "验证码已发送", new JsonPrimitive(""));
    }

    private Reply bindPhone(Map<String, String> p) {
        String phone = arg(p, "tel", "phone");
        String code = arg(p, "checkcode", "code");
        User u = userOf(p);
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            return json(0, "验证码错误", null);
        }
        if (u == null) {
            return json(0, "用户不存在", null);
        }
        User owner = byName(phone);
        if (owner != null && owner != u) {
            return json(0, "该手机号已被其他帐号绑定", null);
        }
        smsCodes.remove(phone);
        u.phone = phone;
        return json(1, "绑定成功", new JsonPrimitive(""));
    }

    private Reply resetPassword(Map<String, String> p) {
        String phone = arg(p, "tel", "phone", "username");
        String code = arg(p, "checkcode", "code");
        String pwd = arg(p, "password", "pwd", "newpassword");
        User u = byName(phone);
        if (u == null || code == null || pwd == null || !code.equals(smsCodes.get(phone))) {
            return json(0, "验证码错误", null);
        }
        smsCodes.remove(phone);
        u.pwdMd5 = pwd.matches("[0-9a-fA-F]{32}") ? pwd.toLowerCase(Locale.US) : md5(pwd);
        return json(1, "密码已重置", new JsonPrimitive(""));
    }

    /** UserInfo: data = Base64(DES(uuid + json)), readable only by the client that sent the uuid. */
    private Reply userInfo(Map<String, String> p) throws Exception {
        User u = userOf(p);
        if (u == null) {
            return json(0, "用户不存在", null);
        }
        String uuid = arg(p, "uuid");
        if (uuid == null) {
            return json(0, "缺少uuid", null);
        }
        JsonObject o = userJson(u);
        String last = arg(p, "lastreadtime");
        int unread = 0;
        for (JsonElement e : data.getAsJsonArray("notices")) {
            if (last == null || e.getAsJsonObject().get("CreateTime").getAsString().compareTo(last) > 0) {
                unread++;
            }
        }
        o.addProperty("MsgNum", unread);
        return ok(new JsonPrimitive(desEncrypt(uuid + GSON.toJson(o))));
    }

    private Reply updateUserInfo(Map<String, String> p) {
        User u = userOf(p);
        if (u == null) {
            return json(0, "请先登录", null);
        }
        String nick = arg(p, "nickname");
        if (nick != null) {
            for (User other : users.values()) {
                if (other != u && nick.equals(other.nick)) {
                    JsonObject refused = userJson(u);
                    refused.addProperty("IsExistNickName", 0);
                    return json(1, "昵称已被使用", refused);
                }
            }
            u.nick = nick;
        }
        String img = arg(p, "img");
        if (img != null) {
            String key = u.id + "-" + (uploads.size() + 1);
            uploads.put(key, Base64.getMimeDecoder().decode(img.replace(' ', '+')));
            u.head = "http://img.example/u/" + key + ".png";
        }
        return json(1, "修改成功", userJson(u));
    }

    // ---------------------------------------------------------------- money and VIP

    /** isSearch=0 only asks whether this user has its free card; 1 claims it, once per user. */
    private Reply receiveCard(Map<String, String> p) {
        User u = userOf(p);
        if (u == null) {
            return json(0, "请先登录", null);
        }
        if (num(p, 0, "issearch") == 0) {
            return u.freeCard == null ? json(0, "尚未领取", null) : ok(u.freeCard.deepCopy());
        }
        if (u.freeCard != null) {
            return json(0, "每个帐号只能领取一次", null);
        }
        JsonObject rule = data.getAsJsonObject("freeCard");
        JsonObject card = new JsonObject();
        card.addProperty("HookTime", rule.get("HookTime").getAsString());
        card.addProperty("EndTime", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(
                new Date(System.currentTimeMillis() + rule.get("Days").getAsLong() * 86400000L)));
        u.freeCard = card;
        return json(1, "领取成功", card.deepCopy());
    }

    private Reply receiveVoucher(Map<String, String> p) {
        JsonObject v = find(list("vouchers"), "BatchId", num(p, -1, "batchid"));
        if (v == null) {
            return json(0, "代金券不存在", null);
        }
        return vipOnly(p, v);
    }

    private Reply vipOnly(Map<String, String> p, JsonObject payload) {
        User u = userOf(p);
        if (u == null || !u.vip) {
            return json(0, "仅限VIP用户", null);
        }
        return ok(payload == null ? new JsonObject() : payload);
    }

    // ---------------------------------------------------------------- lists

    private JsonArray articles() {
        JsonArray a = list("articles");
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("CoverImg")) {
                o.addProperty("CoverImg", "http://img.example/p/" + String.format("%06x", (o.get("Id").getAsInt() * 0x2f4d17) & 0xffffff) + ".png");
            }
            if (!o.has("BriefingNote")) {
                o.addProperty("BriefingNote", o.get("Title").getAsString());
            }
        }
        return a;
    }

    private Reply articleDetail(Map<String, String> p) {
        JsonObject a = find(articles(), "Id", num(p, -1, "itid", "id"));
        if (a == null) {
            return json(0, "文章不存在", null);
        }
        a.addProperty("ArtContent", "<h3>" + a.get("Title").getAsString() + "</h3><p>" + a.get("BriefingNote").getAsString() + "</p>");
        JsonObject game = find(list("games"), "ID", a.get("GameId").getAsLong());
        if (game != null) {
            a.addProperty("GameName", game.get("TopicName").getAsString());
            a.addProperty("GameIco", game.get("ImgPath").getAsString());
            a.add("YdlGame", game);
        }
        return ok(a);
    }

    /** CloudHookGameListResultInfo: the games, plus the caller's latest order per game. */
    private Reply gameList(Map<String, String> p) {
        JsonObject o = new JsonObject();
        int hooking = 0;
        for (User u : users.values()) {
            for (JsonObject order : u.orders) {
                hooking += order.get("Status").getAsInt() == 2 ? 1 : 0;
            }
        }
        o.addProperty("MaxOnline", data.get("maxOnline").getAsInt());
        o.addProperty("CurrenOnline", hooking);
        o.add("rData", list("games"));
        JsonArray recent = new JsonArray();
        User u = userOf(p);
        if (u != null) {
            Map<Long, JsonObject> latest = new LinkedHashMap<Long, JsonObject>();
            for (int i = u.orders.size() - 1; i >= 0; i--) {
                JsonObject order = u.orders.get(i);
                if (!latest.containsKey(order.get("GameID").getAsLong())) {
                    latest.put(order.get("GameID").getAsLong(), order);
                }
            }
            for (JsonObject order : latest.values()) {
                JsonObject g = find(list("games"), "ID", order.get("GameID").getAsLong());
                JsonObject r = g == null ? new JsonObject() : g;
                r.addProperty("LastOrderId", order.get("OrderID").getAsLong());
                r.addProperty("LastOrderTime", order.get("OrderCreateTime").getAsString());
                r.addProperty("LastOrderType", order.get("OrderType").getAsString());
                recent.add(r);
            }
        }
        o.add("OrderGames", recent);
        return ok(o);
    }

    /** "k1,...,k8,v1,...,v8": a script's DES key and IV bytes, from the MD5 of its OnlyID. */
    static String scriptKey(String onlyId) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(("key " + onlyId).getBytes(StandardCharsets.UTF_8))) {
            sb.append(sb.length() == 0 ? "" : ",").append(b & 0xff);
        }
        return sb.toString();
    }

    /** The scripts, each with EncryptKey = desEncrypt(scriptKey), as ScriptManager.decodeScript reads it. */
    private JsonArray scripts() throws Exception {
        JsonArray a = list("scripts");
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("EncryptKey", desEncrypt(scriptKey(o.get("OnlyID").getAsString())));
        }
        return a;
    }

    /**
     * files.example/script/ScriptID.zip: OnlyID.lc (the script text, DES/CBC/PKCS5 with the
     * script's key and IV), OnlyID.ui (data.json's scriptUi controls) and a.uicfg (its defaults).
     */
    private Reply scriptZip(String path) throws Exception {
        String id = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\.zip$", "");
        JsonObject script = id.matches("\\d+") ? find(list("scripts"), "ScriptID", Long.parseLong(id)) : null;
        if (script == null) {
            return new Reply(404, "text/plain; charset=utf-8", ("no such script: " + path).getBytes(StandardCharsets.UTF_8));
        }
        String onlyId = script.get("OnlyID").getAsString();
        String[] k = scriptKey(onlyId).split(",");
        byte[] key = new byte[8];
        byte[] iv = new byte[8];
        for (int i = 0; i < 8; i++) {
            key[i] = (byte) Integer.parseInt(k[i]);
            iv[i] = (byte) Integer.parseInt(k[i + 8]);
        }
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"), new IvParameterSpec(iv));
        String text = "-- " + script.get("ScriptName").getAsString() + "\nrun(\"" + onlyId + "\")\n";
        JsonObject ui = data.getAsJsonObject("scriptUi");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zipEntry(zip, onlyId + ".lc", c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        zipEntry(zip, onlyId + ".ui", GSON.toJson(ui.get("controls")).getBytes(StandardCharsets.UTF_8));
        zipEntry(zip, "a.uicfg", GSON.toJson(ui.get("defaults")).getBytes(StandardCharsets.UTF_8));
        zip.close();
        return new Reply(200, "application/zip", bytes.toByteArray());
    }

    private static void zipEntry(ZipOutputStream zip, String name, byte[] body) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(body);
        zip.closeEntry();
    }

    /** game/ScriptList: the game's scripts, only those that support the hook type asked for. */
    private Reply scriptList(Map<String, String> p) throws Exception {
        JsonArray scripts = filter(scripts(), "GameId", num(p, 0, "gameid", "topicid"));
        String type = arg(p, "hooktype");
        String flag = "XBY".equalsIgnoreCase(type) ? "SportXBY" : type == null ? null : "SportYGJ";
        JsonArray out = new JsonArray();
        for (JsonElement e : scripts) {
            if (flag == null || e.getAsJsonObject().get(flag).getAsBoolean()) {
                out.add(e);
            }
        }
        return ok(out);
    }

    private Reply topics() {
        JsonObject o = rows("rdata", list("topics"));
        JsonObject notices = new JsonObject();
        notices.addProperty("MaxTime", data.getAsJsonArray("notices").get(0).getAsJsonObject().get("CreateTime").getAsString());
        o.add("notices", notices);
        return ok(o);
    }

    /** SearchV7: scripts, games and users whose names hold the keyword; scripts are paged. */
    private Reply search(Map<String, String> p) {
        String word = arg(p, "searchkey", "keyword", "key");
        if (word == null) {
            return json(0, "请输入搜索内容", null);
        }
        word = word.toLowerCase(Locale.US);
        JsonObject o = page(matching(list("scripts"), "ScriptName", word), p, "rdata", "pages");
        JsonArray games = matching(list("games"), "TopicName", word);
        for (JsonElement g : games) {
            g.getAsJsonObject().addProperty("TopicID", g.getAsJsonObject().get("ID").getAsLong());
        }
        o.add("TopicList", games);
        JsonArray people = new JsonArray();
        for (User u : users.values()) {
            if (u.nick.toLowerCase(Locale.US).contains(word) || u.name.toLowerCase(Locale.US).contains(word)) {
                people.add(userJson(u));
            }
        }
        o.add("UserList", people);
        return ok(o);
    }

    /** MyScriptListV1: the scripts the user published, paged; every script counts as the user's for now. */
    private Reply myScripts(Map<String, String> p) {
        return userOf(p) == null ? json(0, "请先登录", null) : ok(page(list("scripts"), p, "rdata", "pages"));
    }

    private Reply hotKeys() {
        JsonArray keys = new JsonArray();
        for (JsonElement k : data.getAsJsonArray("hotKeys")) {
            JsonObject o = new JsonObject();
            o.addProperty("KeyTitle", k.getAsString());
            keys.add(o);
        }
        return ok(rows("rdata", keys));
    }

    // ---------------------------------------------------------------- orders

    private JsonObject orderOf(User u, long id) {
        for (JsonObject o : u.orders) {
            if (o.get("OrderID").getAsLong() == id) {
                return o;
            }
        }
        return null;
    }

    private Reply createOrder(String n, Map<String, String> p) throws Exception {
        User u = userOf(p);
        if (u == null) {
            return json(0, "请先登录", null);
        }
        JsonObject game = find(list("games"), "ID", num(p, -1, "topicid", "gameid"));
        if (game == null) {
            return json(0, "游戏不存在", null);
        }
        JsonObject script = find(scripts(), "ScriptID", num(p, -1, "scriptid"));
        JsonObject order = new JsonObject();
        order.addProperty("OrderID", String.valueOf(nextOrderId++));
        order.addProperty("OrderType", n.equals("createorder") ? "XBY" : "XTH");
        order.addProperty("GameID", game.get("ID").getAsLong());
        order.addProperty("GameName", game.get("TopicName").getAsString());
        order.addProperty("GameIcon", game.get("ImgPath").getAsString());
        order.addProperty("ScriptID", script == null ? 0 : script.get("ScriptID").getAsLong());
        order.addProperty("OnlyID", script == null ? arg(p, "onlyid") : script.get("OnlyID").getAsString());
        // the order detail is the page's only source of its script: name, files and their key
        for (String k : new String[]{"ScriptName", "ScriptPath", "IsEncrypt", "EncryptKey"}) {
            order.add(k, script == null ? JsonNull.INSTANCE : script.get(k));
        }
        order.addProperty("Status", 1);
        order.addProperty("Price", "0");
        order.addProperty("ScriptSettingInfo", "");
        order.addProperty("OrderCreateTime", now());
        order.addProperty("UserID", u.id);
        u.orders.add(order);
        JsonObject detail = new JsonObject();
        detail.add("OrderInfo", order.deepCopy());
        detail.add("ScriptInfo", script == null ? JsonNull.INSTANCE : script);
        JsonObject notices = new JsonObject();
        notices.addProperty("AllBulletinNum", data.getAsJsonArray("notices").size());
        notices.addProperty("NoReadBulletinNum", 0);
        detail.add("notices", notices);
        return json(1, "下单成功", detail);
    }

    private Reply orderList(Map<String, String> p) {
        User u = userOf(p);
        if (u == null) {
            return json(0, "请先登录", null);
        }
        JsonArray all = new JsonArray();
        for (int i = u.orders.size() - 1; i >= 0; i--) {
            all.add(u.orders.get(i).deepCopy());
        }
        return ok(page(all, p, "rData", "Pages"));
    }

    private Reply deleteOrder(Map<String, String> p) {
        User u = userOf(p);
        JsonObject order = u == null ? null : orderOf(u, num(p, -1, "orderid", "id"));
        if (order == null) {
            return json(0, "订单不存在", null);
        }
        u.orders.remove(order);
        return json(1, "删除成功", null);
    }

    private Reply orderDetail(Map<String, String> p) {
        User u = userOf(p);
        JsonObject order = u == null ? null : orderOf(u, num(p, -1, "orderid", "id"));
        return order == null ? json(0, "订单不存在", null) : ok(order.deepCopy());
    }

    /** CloudHookScriptInfo: the settings saved for the order (or for the script when no order). */
    private Reply scriptSetting(String n, Map<String, String> p) {
        long orderId = num(p, 0, "orderid");
        String key = orderId > 0 ? "order " + orderId : "script " + arg(p, "onlyid") + "/" + num(p, 0, "scriptid");
        if (n.equals("ygjupdatescriptsetting")) {
            String setting = arg(p, "scriptsettinginfo") == null ? "" : arg(p, "scriptsettinginfo");
            scriptSettings.put(key, setting);
            for (User u : users.values()) {
                JsonObject order = orderOf(u, orderId);
                if (order != null) {
                    order.addProperty("ScriptSettingInfo", setting);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("ScriptID", num(p, 0, "scriptid"));
        o.addProperty("OnlyID", arg(p, "onlyid"));
        o.addProperty("ScriptSettingInfo", scriptSettings.containsKey(key) ? scriptSettings.get(key) : "");
        return ok(o);
    }

    /** YGJUpdateLoginInfo: keeps the game account (never its password) on the order. */
    private Reply updateLoginInfo(Map<String, String> p) {
        User u = userOf(p);
        JsonObject order = u == null ? null : orderOf(u, num(p, -1, "orderid"));
        if (order == null) {
            return json(0, "订单不存在", null);
        }
        JsonObject account = new JsonObject();
        account.addProperty("ChannelName", arg(p, "loginchannel"));
        account.addProperty("LoginTypeName", arg(p, "logintype"));
        account.addProperty("LoginTypeValue", arg(p, "logintype"));
        account.addProperty("LoginName", arg(p, "loginname"));
        order.add("UserGameInfo", account);
        if (arg(p, "scriptsettinginfo") != null) {
            order.addProperty("ScriptSettingInfo", arg(p, "scriptsettinginfo"));
        }
        return json(1, "保存成功", order.deepCopy());
    }

    /** HookLogInfo list of the order: when it was created and, once started, when it started. */
    private Reply hookLog(Map<String, String> p) {
        User u = userOf(p);
        JsonObject order = u == null ? null : orderOf(u, num(p, -1, "orderid", "id"));
        if (order == null) {
            return json(0, "订单不存在", null);
        }
        JsonArray items = new JsonArray();
        JsonObject created = new JsonObject();
        created.addProperty("CreateTime", order.get("OrderCreateTime").getAsString());
        created.addProperty("LogContent", "订单已创建");
        items.add(created);
        if (order.has("StartTime")) {
            JsonObject started = new JsonObject();
            started.addProperty("CreateTime", order.get("StartTime").getAsString());
            started.addProperty("LogContent", "开始挂机");
            items.add(started);
        }
        JsonObject log = new JsonObject();
        log.addProperty("CreateTime", order.get("OrderCreateTime").getAsString());
        log.add("Logs", items);
        JsonArray logs = new JsonArray();
        logs.add(log);
        return ok(logs);
    }

    /** Putting an order on a cloud machine is a paid service: only a VIP's own order starts. */
    private Reply onHook(Map<String, String> p) {
        User u = userOf(p);
        JsonObject order = u == null ? null : orderOf(u, num(p, -1, "orderid", "id"));
        if (order == null) {
            return json(0, "订单不存在", null);
        }
        if (!u.vip) {
            return json(0, "请先开通VIP", null);
        }
        order.addProperty("Status", 2);
        order.addProperty("StartTime", now());
        return json(1, "已开始挂机", order.deepCopy());
    }
}
