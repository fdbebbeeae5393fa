// Stand-in for the app's backend server (not to be had here). A small working backend on the JDK's
// HTTP server and Gson, listening on 127.0.0.1 only. Its data is the plain data file
// /stubbackend/data.json on the class path; its state (sessions per device id, removed rows, picks,
// notes, reports) lives in memory. Every answer is computed from the request and that state.
package stubbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Year;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * The app's backend stand-in. {@code StubBackend.start()} binds a free port on 127.0.0.1;
 * {@link #appUrlMain()} is the value for the system property {@code sipanda.appurlmain}. Every other
 * address the app uses comes from this server's own replies.
 */
public final class StubBackend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService pool;
    final String base;
    final JsonObject data;
    final WebPages pages;

    /** Session per device id (the User-Did header). */
    final Map<String, Session> sessions = new HashMap<>();
    /** Removed (or paid) row ids per list. */
    final Map<String, Set<String>> removed = new HashMap<>();
    /** Picks made per idpick (pick submit). */
    final Map<String, Set<String>> picked = new HashMap<>();
    /** Uploaded images by key. */
    final Map<String, byte[]> uploads = new LinkedHashMap<>();

    static final class Session {
        final String login;
        final String sid = randomHex(12);
        String appchi = randomHex(16);

        Session(String login) {
            this.login = login;
        }
    }

    /** One request: its path, the device, its form and query fields, and a JSON body when sent. */
    static final class Req {
        String method;
        String path;
        String did;
        final Map<String, String> f = new LinkedHashMap<>();
        /** The form fields of the body alone (what a page echoes). */
        final Map<String, String> posted = new LinkedHashMap<>();
        JsonObject json;

        String f(String key) {
            String v = f.get(key);
            return v == null ? "" : v;
        }
    }

    private static final class Reply {
        final int code;
        final String type;
        final byte[] bytes;

        Reply(int code, String type, byte[] bytes) {
            this.code = code;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private StubBackend() throws IOException {
        try (InputStream in = StubBackend.class.getResourceAsStream("/stubbackend/data.json")) {
            if (in == null) {
                throw new IOException("/stubbackend/data.json is not on the class path");
            }
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        pages = new WebPages(this);
        for (JsonElement e : arr(data, "sessions")) {
            sessions.put(str(e, "device"), new Session(str(e, "login")));
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubBackend start() {
        try {
            return new StubBackend();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** e.g. "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return base;
    }

    /** The URL to set as system property {@code sipanda.appurlmain}. */
    public String appUrlMain() {
        return base + "appurlmain/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubBackend server = start();
        System.out.println(server.appUrlMain());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = read(ex);
            synchronized (this) {
                reply = route(r);
            }
        } catch (RuntimeException e) {
            reply = json(500, obj("status", "failed", "msg", "Stub backend error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
        ex.close();
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String did = ex.getRequestHeaders().getFirst("User-Did");
        r.did = did == null ? "" : did;
        parseForm(ex.getRequestURI().getRawQuery(), r.f);
        byte[] body = ex.getRequestBody().readAllBytes();
        String text = new String(body, StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("x-www-form-urlencoded")) {
            parseForm(text, r.posted);
            r.f.putAll(r.posted);
        } else if (!text.trim().isEmpty()) {
            r.json = jsonObjectOf(text);
        }
        return r;
    }

    /** Later values of a repeated key win (Retrofit sends a key twice when both maps hold it). */
    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /**
     * A JSON object from a body: a raw object, or a JSON string literal holding one (what
     * Retrofit+Gson makes of a {@code @Body String}). Null when it is neither.
     */
    static JsonObject jsonObjectOf(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
                e = JsonParser.parseString(e.getAsString());
            }
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    private Reply route(Req r) {
        String[] seg = r.path.split("/");
        String action = seg.length > 2 ? seg[2] : "";
        switch (seg[0]) {
            case "appurlmain":
                return json(appurlmain(r));
            case "appsplash":
                return json(appsplash(r));
            case "applogin":
                return json(applogin(r));
            case "applogout":
                return json(applogout(r));
            case "apphome":
                return json(apphome(r));
            case "list":
                if (seg.length < 2) {
                    break;
                }
                return json(action.equals("submit") ? listSubmit(r, seg[1]) : action.equals("poly") ? listPoly(r, seg[1]) : list(r, seg[1]));
            case "pick":
                if (seg.length < 2) {
                    break;
                }
                return json(action.equals("submit") ? pickSubmit(r, seg[1]) : pickList(r, seg[1]));
            case "page":
                if (seg.length < 2) {
                    break;
                }
                if (action.equals("submit")) {
                    // page/{name}/submit/{id}: Retrofit escapes a '?' in a @Path value, so a row id travels in the path
                    if (seg.length > 3) {
                        r.f.put("id", seg[3]);
                    }
                    return json(pages.submit(r, seg[1]));
                }
                String html = pages.page(r, seg[1]);
                return html == null ? null404(r) : new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            case "webviewjson":
                return json(webviewjson(r));
            case "webviewupimg":
                return json(webviewupimg(r));
            case "pincheck":
                return json(pincheck(r));
            case "img":
                return image(seg);
            default:
                break;
        }
        return null404(r);
    }

    private static Reply null404(Req r) {
        return json(404, obj("status", "failed", "msg", "Nothing at /" + r.path));
    }

    private static Reply json(JsonObject o) {
        return json(200, o);
    }

    private static Reply json(int code, JsonObject o) {
        return new Reply(code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    // ---- sessions ----

    Session session(Req r) {
        return sessions.get(r.did);
    }

    JsonObject user(String login) {
        for (JsonElement u : arr(data, "users")) {
            if (str(u, "login").equals(login)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** A device the data lets in without a login (notLogin). */
    boolean guest(Req r) {
        return contains(arr(data.getAsJsonObject("devices"), "notlogin"), r.did);
    }

    /** A session, or a guest device. */
    boolean allowed(Req r) {
        return session(r) != null || guest(r);
    }

    static JsonObject expired() {
        return obj("status", "loginexpired", "msg", "Your session has ended. Please sign in again.");
    }

    /** The signed-in user's name, or "Guest". */
    String nameOf(Req r) {
        Session s = session(r);
        return s == null ? "Guest" : str(user(s.login), "name");
    }

    // ---- start-up, login, home ----

    private JsonObject appurlmain(Req r) {
        JsonObject devices = data.getAsJsonObject("devices");
        if (contains(arr(devices, "unknown"), r.did)) {
            JsonObject fb = devices.getAsJsonObject("fallback");
            return obj("urlmain", "", "defurl", url(str(fb, "defurl")), "defnama", str(fb, "defnama"));
        }
        // A main address may name its start-up page after appurlmain/ (appsplash when it names none).
        String[] seg = r.path.split("/");
        return obj("urlmain", base + (seg.length > 1 ? seg[1] : "appsplash"));
    }

    private JsonObject appsplash(Req r) {
        Session s = session(r);
        JsonObject app = data.getAsJsonObject("app");
        return obj("status", "success",
                "isLoggedIn", s != null,
                "notLogin", guest(r),
                "isStart", true,
                "msg", s != null ? "Welcome back, " + nameOf(r) : "Please sign in",
                "appchi", s != null ? s.appchi : "",
                "bglogin", url("img/banner/login-background.png"),
                "apptitlemain", str(app, "titlemain"),
                "apptitlesub", str(app, "titlesub"),
                "appmoblogo", url("img/logo/app.png"),
                "appmobloli", url("img/logo/login.png"),
                "appcopyright", "\u00a9 " + Year.now() + " " + str(app, "copyright"),
                "urlapphome", base + "apphome",
                "urlapplogin", base + "applogin",
                "urlapplogout", base + "applogout");
    }

    private JsonObject applogin(Req r) {
        String login = r.f("user_login").trim();
        String pass = r.f("user_pass");
        if (login.isEmpty() || pass.isEmpty()) {
            return obj("status", "failed", "msg", "Fill in both the user name and the password.");
        }
        JsonObject user = user(login);
        if (user == null || !str(user, "pass").equals(pass)) {
            return obj("status", "failed", "msg", "Wrong user name or password.");
        }
        String elsewhere = null;
        for (Map.Entry<String, Session> e : sessions.entrySet()) {
            if (e.getValue().login.equals(login) && !e.getKey().equals(r.did)) {
                elsewhere = e.getKey();
            }
        }
        if (elsewhere != null && !r.f("forcelogin").equals("1")) {
            return obj("status", "forcelogin", "msg", str(user, "name") + " is signed in on another device (" + elsewhere
                    + "). Sign in here and sign that device out?");
        }
        sessions.values().removeIf(s -> s.login.equals(login));
        Session s = new Session(login);
        sessions.put(r.did, s);
        return obj("status", "success", "msg", "Welcome, " + str(user, "name"),
                "sid", s.sid, "login", login, "pass", pass, "appchi", s.appchi);
    }

    private JsonObject applogout(Req r) {
        Session s = sessions.remove(r.did);
        return obj("status", "success", "msg", s == null ? "You were not signed in." : "Signed out " + s.login + ".");
    }

    private JsonObject apphome(Req r) {
        if (!allowed(r)) {
            return expired();
        }
        Session s = session(r);
        Map<String, String> vars = new HashMap<>();
        vars.put("name", nameOf(r));
        vars.put("login", s == null ? "guest" : s.login);
        JsonArray groups = new JsonArray();
        for (JsonElement g : arr(data, "menuapp")) {
            JsonObject group = g.getAsJsonObject().deepCopy();
            group.addProperty("titrig", fill(str(group, "titrig"), vars));
            JsonArray items = new JsonArray();
            for (JsonElement i : arr(group, "menusubapp")) {
                JsonObject item = i.getAsJsonObject().deepCopy();
                for (String k : new ArrayList<>(item.keySet())) {
                    JsonElement v = item.get(k);
                    if (k.equals("pjson") && v.isJsonObject()) {
                        item.addProperty(k, v.toString());
                    } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                        String text = fill(v.getAsString(), vars);
                        item.addProperty(k, k.equals("url") || k.equals("icon") || k.endsWith("_url") || k.endsWith("_icon") ? url(text) : text);
                    }
                }
                JsonElement badge = item.remove("badge");
                if (badge != null) {
                    int n = badge.getAsString().equals("notes") ? pages.notes.size() : live(badge.getAsString()).size();
                    item.addProperty("notif", n > 0 ? String.valueOf(n) : "");
                }
                items.add(item);
            }
            group.add("menusubapp", items);
            groups.add(group);
        }
        JsonArray slides = new JsonArray();
        for (JsonElement e : arr(data, "apphomeslide")) {
            JsonObject slide = e.getAsJsonObject().deepCopy();
            slide.addProperty("url", url(str(slide, "url")));
            slide.addProperty("image", url(str(slide, "image")));
            slides.add(slide);
        }
        JsonObject app = data.getAsJsonObject("app");
        return obj("status", "success", "msg", "",
                "app_name", str(app, "name"),
                "app_owner", str(app, "owner") + " \u00b7 " + nameOf(r),
                "app_logo", url("img/logo/app.png"),
                "apphomeslide", slides,
                "menuapp", groups);
    }

    // ---- lists ----

    JsonObject listDef(String name) {
        JsonObject lists = data.getAsJsonObject("lists");
        return lists.has(name) ? lists.getAsJsonObject(name) : null;
    }

    /** The rows of a list that are not removed, in data order. */
    List<JsonObject> live(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject def = listDef(name);
        if (def != null) {
            Set<String> gone = removed.getOrDefault(name, Set.of());
            for (JsonElement e : arr(def, "rows")) {
                if (!gone.contains(str(e, "id"))) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    JsonObject row(String list, String id) {
        for (JsonObject row : live(list)) {
            if (str(row, "id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** A row with its computed fields: line2 from its parent row, status from its child rows. */
    JsonObject view(String list, JsonObject row) {
        JsonObject def = listDef(list);
        JsonObject v = row.deepCopy();
        if (def.has("parentlist")) {
            JsonObject parent = row(str(def, "parentlist"), str(row, "parent"));
            v.addProperty("line2", parent == null ? "" : str(parent, "line1"));
            if (parent != null) {
                v.addProperty("district", str(parent, "district"));
            }
        }
        if (def.has("statusfrom")) {
            boolean open = false;
            for (JsonObject child : live(str(def, "statusfrom"))) {
                open |= str(child, "parent").equals(str(row, "id"));
            }
            v.addProperty("status", open ? "unpaid" : "paid");
        }
        return v;
    }

    /** A viewed row as the app's GlobalList item. */
    private JsonObject item(String list, JsonObject v) {
        JsonObject def = listDef(list);
        Map<String, String> vars = new HashMap<>();
        for (String k : v.keySet()) {
            if (v.get(k).isJsonPrimitive()) {
                vars.put(k, v.get(k).getAsString());
            }
        }
        JsonObject labels = data.getAsJsonObject("labels");
        JsonArray stalist = new JsonArray();
        String status = v.has("status") ? str(v, "status") : str(v, "label");
        if (labels.has(status)) {
            stalist.add(labels.getAsJsonObject(status).deepCopy());
        }
        if (v.has("district")) {
            JsonObject d = labels.getAsJsonObject("district").deepCopy();
            d.addProperty("text", districtName(str(v, "district")));
            stalist.add(d);
        }
        JsonArray popup = new JsonArray();
        for (JsonElement e : arr(def, "popupmenu")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            JsonElement needs = m.remove("needs");
            if (needs != null && !v.has(needs.getAsString())) {
                continue;
            }
            for (String k : new ArrayList<>(m.keySet())) {
                String text = fill(str(m, k), vars);
                m.addProperty(k, k.equals("url") ? url(text) : text);
            }
            popup.add(m);
        }
        String photo = v.has("photo") ? str(v, "photo") : def.has("photo") ? fill(str(def, "photo"), vars) : "";
        return obj("photo", photo.isEmpty() ? null : url(photo),
                "line1", str(v, "line1"), "line2", str(v, "line2"), "line3", str(v, "line3"),
                "stalist", stalist, "idurl", str(v, "id"), "popupmenu", popup);
    }

    String districtName(String value) {
        for (JsonElement d : arr(data, "districts")) {
            if (str(d, "value").equals(value)) {
                return str(d, "text");
            }
        }
        return value;
    }

    private JsonObject list(Req r, String name) {
        JsonObject def = listDef(name);
        if (def == null) {
            return obj("status", "failed", "msg", "There is no list " + name + ".");
        }
        if (!allowed(r)) {
            return expired();
        }
        // chips: the posted value of each key, else its default
        JsonObject pilnama = new JsonObject();
        JsonObject pilval = new JsonObject();
        for (JsonElement c : arr(def, "chips")) {
            String key = str(c, "key");
            pilnama.addProperty(key, str(c, "name"));
            pilval.addProperty(key, r.f.containsKey(key) ? r.f(key) : str(c, "default"));
        }
        // filters: definitions with the posted values
        JsonArray filters = new JsonArray();
        for (JsonElement e : arr(def, "filters")) {
            String val = r.f(str(e, "col"));
            JsonObject fd = obj("searchname", str(e, "name"), "searchcol", str(e, "col"), "searchtype", str(e, "type"),
                    "searchval", val, "searchvaltext", val.isEmpty() ? "" : "Since " + val);
            if (str(e, "type").equals("spil")) {
                JsonArray pil = new JsonArray();
                pil.add(obj("text", str(e, "all"), "value", "", "selected", val.isEmpty()));
                for (JsonElement d : arr(data, str(e, "options"))) {
                    pil.add(obj("text", str(d, "text"), "value", str(d, "value"), "selected", str(d, "value").equals(val)));
                }
                fd.add("searchpil", pil);
                fd.addProperty("searchvaltext", val.isEmpty() ? "" : districtName(val));
            }
            filters.add(fd);
        }
        JsonArray rows = new JsonArray();
        String id = r.f("id");
        String next = "";
        int total;
        if (!id.isEmpty()) {
            JsonObject row = row(name, id);
            if (row != null) {
                rows.add(item(name, view(name, row)));
            }
            total = rows.size();
        } else {
            String padd = r.f("padd");
            String search = r.f("search").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> match = new ArrayList<>();
            for (JsonObject row : live(name)) {
                JsonObject v = view(name, row);
                boolean ok = padd.isEmpty() || str(v, "parent").equals(padd);
                for (JsonElement c : arr(def, "chips")) {
                    ok &= !(str(v, str(c, "field")).equals(str(c, "value")) && str(pilval, str(c, "key")).equals("0"));
                }
                for (JsonElement e : arr(def, "filters")) {
                    String val = r.f(str(e, "col"));
                    String have = str(v, str(e, "field"));
                    if (!val.isEmpty()) {
                        ok &= str(e, "type").equals("sdate") ? have.compareTo(val) >= 0 : have.equals(val);
                    }
                }
                String lines = (str(v, "line1") + "\n" + str(v, "line2") + "\n" + str(v, "line3")).toLowerCase(Locale.ROOT);
                if (ok && lines.contains(search)) {
                    match.add(v);
                }
            }
            int size = def.get("pagesize").getAsInt();
            int from = Math.min(parseInt(r.f("page")), match.size());
            int to = Math.min(from + size, match.size());
            for (JsonObject v : match.subList(from, to)) {
                rows.add(item(name, v));
            }
            next = to < match.size() ? String.valueOf(to) : "";
            total = match.size();
        }
        return obj("status", "success", "msg", total + " found", "filter", filters, "globallist", rows,
                "nextpage", next, "pilnama", pilnama, "pilval", pilval, "total", String.valueOf(total));
    }

    private JsonObject listSubmit(Req r, String name) {
        if (!allowed(r)) {
            return expired();
        }
        String id = r.f("data");
        JsonObject row = listDef(name) == null ? null : row(name, id);
        if (row == null) {
            return obj("status", "failed", "msg", "Row " + id + " is no longer in the list.");
        }
        removed.computeIfAbsent(name, k -> new LinkedHashSet<>()).add(id);
        return obj("status", "success", "msg", str(row, "line1") + " was removed.", "changed", true);
    }

    private JsonObject listPoly(Req r, String name) {
        if (!allowed(r)) {
            return expired();
        }
        String id = r.f("id");
        JsonObject row = listDef(name) == null ? null : row(name, id);
        if (row == null || !row.has("poly")) {
            return obj("status", "failed", "msg", row == null ? "Row " + id + " is no longer in the list." : str(row, "line1") + " has no map area.");
        }
        JsonArray poly = new JsonArray();
        for (JsonElement p : row.getAsJsonArray("poly")) {
            poly.add(obj("latitude", p.getAsJsonArray().get(0), "longitude", p.getAsJsonArray().get(1)));
        }
        return obj("status", "success", "msg", str(row, "line1"), "koll_poly", poly);
    }

    // ---- picks ----

    JsonObject pickItem(String pick, String id) {
        JsonObject def = data.getAsJsonObject("picks").getAsJsonObject(pick);
        for (JsonElement e : def == null ? new JsonArray() : arr(def, "items")) {
            if (str(e, "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    Set<String> picked(String idpick) {
        return picked.computeIfAbsent(idpick, k -> new LinkedHashSet<>());
    }

    private JsonObject pickList(Req r, String name) {
        JsonObject def = data.getAsJsonObject("picks").getAsJsonObject(name);
        if (def == null) {
            return obj("status", "failed", "msg", "There is no pick list " + name + ".");
        }
        if (!allowed(r)) {
            return expired();
        }
        String idpick = r.f("id");
        // alpick arrives as JSONArray.join(","): "a","b" or a,b
        Set<String> leaveOut = new LinkedHashSet<>();
        for (String a : r.f("alpick").split(",")) {
            leaveOut.add(a.trim().replaceAll("^\"|\"$", ""));
        }
        if (!idpick.isEmpty()) {
            leaveOut.addAll(picked(idpick));
        }
        String search = r.f("search").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> match = new ArrayList<>();
        for (JsonElement e : arr(def, "items")) {
            String lines = (str(e, "line1") + "\n" + str(e, "line2")).toLowerCase(Locale.ROOT);
            if (!leaveOut.contains(str(e, "id")) && lines.contains(search)) {
                match.add(e.getAsJsonObject());
            }
        }
        int size = def.get("pagesize").getAsInt();
        int from = Math.min(parseInt(r.f("page")), match.size());
        int to = Math.min(from + size, match.size());
        JsonArray out = new JsonArray();
        for (JsonObject e : match.subList(from, to)) {
            out.add(obj("line1", str(e, "line1"), "line2", str(e, "line2"), "photo", url("img/icon/" + str(e, "id") + ".png"),
                    "postdata", obj("idpick", idpick, "value", str(e, "id")).toString(),
                    "pickvalstring", str(e, "line1"), "pickvalhidden", str(e, "id")));
        }
        return obj("status", "success", "msg", match.size() + " found", "picklist", out,
                "nextpage", to < match.size() ? String.valueOf(to) : "", "total", String.valueOf(match.size()));
    }

    private JsonObject pickSubmit(Req r, String name) {
        if (!allowed(r)) {
            return expired();
        }
        if (r.json == null) {
            return obj("status", "failed", "msg", "The pick carries no data.");
        }
        String idpick = str(r.json, "idpick");
        JsonObject item = pickItem(name, str(r.json, "value"));
        if (item == null || idpick.isEmpty()) {
            return obj("status", "failed", "msg", "Nothing to pick for " + r.json + ".");
        }
        JsonObject owner = row("taxpayers", idpick);
        String to = owner == null ? idpick : str(owner, "line1");
        if (!picked(idpick).add(str(item, "id"))) {
            return obj("status", "failed", "msg", str(item, "line1") + " is already recorded for " + to + ".");
        }
        return obj("status", "success", "msg", str(item, "line1") + " recorded for " + to + ".");
    }

    // ---- other API calls ----

    private JsonObject webviewjson(Req r) {
        if (!allowed(r)) {
            return expired();
        }
        if (r.json == null) {
            return obj("status", "failed", "msg", "Send a JSON object.");
        }
        String list = str(r.json, "list");
        String id = str(r.json, "id");
        if (list.isEmpty() && id.isEmpty()) {
            return obj("status", "success", "msg", r.json.size() + " field(s) received", "data", r.json);
        }
        JsonObject row = listDef(list) == null ? null : row(list, id);
        if (row == null) {
            return obj("status", "failed", "msg", "No row " + id + " in list " + list + ".");
        }
        return obj("status", "success", "msg", str(row, "line1"), "row", item(list, view(list, row)));
    }

    /** data: JSON text naming a row ({"list","id"}) or anything; img: base64 of an image. */
    private JsonObject webviewupimg(Req r) {
        if (!allowed(r)) {
            return expired();
        }
        String img = r.f("img").replaceFirst("^data:[^,]*,", "");
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(img)));
        } catch (IllegalArgumentException | IOException e) {
            image = null;
        }
        if (image == null) {
            return obj("status", "failed", "msg", "The upload is not an image.");
        }
        String key = "up-" + (uploads.size() + 1);
        uploads.put(key, png(image));
        String link = url("img/up/" + key + ".png");
        JsonObject target = jsonObjectOf(r.f("data"));
        JsonObject row = target == null || listDef(str(target, "list")) == null ? null : row(str(target, "list"), str(target, "id"));
        if (row != null) {
            row.addProperty("photo", link);
        }
        return obj("status", "success", "msg", "Image " + image.getWidth() + "x" + image.getHeight() + " saved"
                + (row == null ? "." : " as the photo of " + str(row, "line1") + "."), "url", link);
    }

    private JsonObject pincheck(Req r) {
        Session s = session(r);
        if (s == null) {
            return guest(r) ? obj("status", "failed", "msg", "Sign in to use your PIN.") : expired();
        }
        String pin = r.f("pinkey");
        if (pin.isEmpty()) {
            return obj("status", "failed", "msg", "Enter your PIN.");
        }
        return str(user(s.login), "pin").equals(pin) ? obj("status", "success", "msg", "PIN accepted.")
                : obj("status", "failed", "msg", "Wrong PIN.");
    }

    // ---- images ----

    /** /img/{kind}/{name}.png: a solid PNG whose colour follows the name; /img/up/{key}.png: an upload. */
    private Reply image(String[] seg) {
        if (seg.length != 3 || !seg[2].endsWith(".png")) {
            return new Reply(404, "text/plain", new byte[0]);
        }
        String name = seg[2].substring(0, seg[2].length() - 4);
        if (seg[1].equals("up")) {
            byte[] up = uploads.get(name);
            return up == null ? new Reply(404, "text/plain", new byte[0]) : new Reply(200, "image/png", up);
        }
        int w = seg[1].equals("banner") ? 160 : seg[1].equals("logo") ? 96 : seg[1].equals("photo") ? 64 : 48;
        int h = seg[1].equals("banner") ? 80 : w;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(Math.floorMod(name.hashCode(), 360) / 360f, 0.55f, 0.85f);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        return new Reply(200, "image/png", png(image));
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---- small helpers ----

    /** A relative address made absolute on this server; absolute and empty ones stay. */
    String url(String u) {
        return u == null || u.isEmpty() || u.startsWith("http://") || u.startsWith("https://") ? u : base + u;
    }

    static String fill(String text, Map<String, String> vars) {
        for (Map.Entry<String, String> e : vars.entrySet()) {
            text = text.replace("{" + e.getKey() + "}", e.getValue());
        }
        return text;
    }

    /** An object from key, value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v != null) {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    static String str(JsonElement o, String key) {
        if (o == null || !o.isJsonObject()) {
            return "";
        }
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    static boolean contains(JsonArray a, String value) {
        return a.contains(new JsonPrimitive(value));
    }

    static int parseInt(String s) {
        try {
            return Math.max(0, Integer.parseInt(s.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String randomHex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", RANDOM.nextInt(256)));
        }
        return sb.toString();
    }
}
