// Stand-in for the app's backend server: its web pages (HTML for ActivityGlobalListWebview and
// ActivityGlobalWebViewOnly) and their form submits. Pages talk to the app through the "Android"
// JavaScript interface: submit(url, JSON.stringify(fields), onsuccess), pick(json), latlng(json),
// webview(json). Each button that calls it carries the exact arguments in data-url/data-onsuccess or
// data-call/data-json attributes.
package stubbackend;

import static stubbackend.StubBackend.arr;
import static stubbackend.StubBackend.obj;
import static stubbackend.StubBackend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

final class WebPages {
    private static final String JS = "function fields(f){var d={},e=f.querySelectorAll('input,textarea,select');"
            + "for(var i=0;i<e.length;i++){if(e[i].id){d[e[i].id]=e[i].value;}}return d;}"
            + "function send(f){Android.submit(f.getAttribute('data-url'),JSON.stringify(fields(f)),f.getAttribute('data-onsuccess'));return false;}"
            + "function call(b){Android[b.getAttribute('data-call')](b.getAttribute('data-json'));}";
    private static final String CSS = "body{font-family:sans-serif;margin:12px}label{font-size:90%;color:#555}"
            + "input,textarea,select{width:100%;padding:6px;margin:2px 0 8px;border:1px solid #ccc;box-sizing:border-box}"
            + "button{padding:8px 14px;margin:4px 0}table{border-collapse:collapse}td{border:1px solid #ddd;padding:4px}";

    private final StubBackend s;
    final List<JsonObject> notes = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Map<String, String> passwordChanged = new HashMap<>();

    WebPages(StubBackend s) {
        this.s = s;
    }

    // ---- pages ----

    /** The HTML of page {@code name}, or null when there is no such page. */
    String page(StubBackend.Req r, String name) {
        if (!s.allowed(r)) {
            return html(r, "Session ended", "<p id=\"msg\">Your session has ended. Please sign in again.</p>");
        }
        switch (name) {
            case "taxpayer":
                return taxpayer(r);
            case "newtaxpayer":
                return html(r, "New taxpayer", form("newtaxpayer/submit", "finishupdate",
                        input("name", "Business name *", "") + input("address", "Address *", "")
                                + select("district", "District *") + "<button type=\"submit\" id=\"btn_submit\">Register</button>"));
            case "bill":
                return bill(r);
            case "report":
                return html(r, "Field report", form("report/submit", "finishwebview",
                        input("subject", "Subject *", "") + "<p><label for=\"body\">Report *</label><textarea id=\"body\"></textarea></p>"
                                + latlng("location", "", "", "")
                                + pick("related", "relatedids", "Related business lines", "", "", "jsmul", "")
                                + "<button type=\"submit\" id=\"btn_submit\">Send report</button>"));
            case "reportview":
                return reportview(r);
            case "receipt":
                return html(r, "Receipt", r.posted.isEmpty() ? "<p id=\"msg\">Nothing was posted to this page.</p>" : "");
            case "password":
                return password(r);
            case "notes":
                return notesPage(r);
            default:
                return null;
        }
    }

    private String taxpayer(StubBackend.Req r) {
        JsonObject row = s.row("taxpayers", r.f("id"));
        if (row == null) {
            return html(r, "Taxpayer", "<p id=\"msg\">Taxpayer " + esc(r.f("id")) + " is not in the list.</p>");
        }
        String id = str(row, "id");
        JsonObject v = s.view("taxpayers", row);
        StringBuilder lines = new StringBuilder("<ul id=\"lines\">");
        for (String pick : s.picked(id)) {
            lines.append("<li>").append(esc(str(s.pickItem("categories", pick), "line1"))).append("</li>");
        }
        lines.append("</ul>");
        String info = "<p id=\"info\">" + esc(id) + " \u00b7 " + esc(s.districtName(str(v, "district"))) + " \u00b7 " + esc(str(v, "status"))
                + " \u00b7 registered " + esc(str(v, "date")) + "</p>";
        JsonObject addMore = obj("url_list", s.url("pick/categories"), "url_pick", s.url("pick/categories/submit"), "typepick", "multi",
                "idpick", id, "alpick", "[]", "alpite", "[]", "title", "Business lines", "subtitle", str(row, "line1"));
        return html(r, str(row, "line1"), info
                + form("taxpayer/submit/" + id, "finishupdate",
                        input("name", "Business name *", str(row, "line1")) + input("address", "Address *", str(row, "line2"))
                                + input("phone", "Phone", str(row, "phone"))
                                + pick("category", "categoryid", "Category", str(row, "line3"), str(row, "categoryid"), "jsone", "")
                                + latlng("location", str(row, "lat"), str(row, "lng"), str(row, "addr"))
                                + "<button type=\"submit\" id=\"btn_submit\">Save</button>")
                + "<h4>Business lines</h4>" + lines + button("btn_addlines", "pick", addMore, "Add business lines"));
    }

    private String bill(StubBackend.Req r) {
        JsonObject row = s.row("bills", r.f("id"));
        if (row == null) {
            return html(r, "Bill", "<p id=\"msg\">Bill " + esc(r.f("id")) + " is paid or gone.</p>");
        }
        JsonObject v = s.view("bills", row);
        return html(r, str(row, "line1"), "<p id=\"info\">" + esc(str(row, "id")) + " \u00b7 " + esc(str(v, "line2"))
                + " \u00b7 due " + esc(str(row, "date")) + " \u00b7 amount " + esc(str(row, "amount")) + "</p>"
                + form("bill/submit/" + str(row, "id"), "finishremove",
                        input("payer", "Paid by *", "") + input("amount", "Amount *", "") + "<button type=\"submit\" id=\"btn_submit\">Pay</button>"));
    }

    private String reportview(StubBackend.Req r) {
        int no = StubBackend.parseInt(r.f("no"));
        if (no < 1 || no > reports.size()) {
            return html(r, "Report", "<p id=\"msg\">There is no report " + esc(r.f("no")) + ".</p>");
        }
        JsonObject rep = reports.get(no - 1);
        StringBuilder post = new StringBuilder();
        StringBuilder rows = new StringBuilder("<table id=\"report\">");
        for (String k : rep.keySet()) {
            rows.append("<tr><td>").append(esc(k)).append("</td><td>").append(esc(str(rep, k))).append("</td></tr>");
            // postdata is key=value&key=value, sent unescaped by the app
            post.append(post.length() == 0 ? "" : "&").append(k).append('=').append(str(rep, k).replaceAll("[&=]", " "));
        }
        rows.append("</table>");
        JsonObject receipt = obj("url", s.url("page/receipt"), "title", "Receipt", "subtitle", "Report #" + no, "postdata", post.toString());
        return html(r, "Report #" + no, rows + button("btn_receipt", "webview", receipt, "Open receipt"));
    }

    private String password(StubBackend.Req r) {
        StubBackend.Session session = s.session(r);
        if (session == null) {
            return html(r, "Change password", "<p id=\"msg\">Sign in to change your password.</p>");
        }
        String changed = passwordChanged.get(session.login);
        return html(r, "Change password", "<p>Signed in as <b id=\"login\">" + esc(session.login) + "</b></p>"
                + "<p id=\"pwstate\">" + (changed == null ? "Password not changed yet." : "Password changed at " + esc(changed) + ".") + "</p>"
                + form("password/submit", "", input("oldpass", "Current password *", "", "password")
                        + input("newpass", "New password * (6 or more)", "", "password") + input("confirm", "New password again *", "", "password") + "<button type=\"submit\" id=\"btn_submit\">Change</button>"));
    }

    private String notesPage(StubBackend.Req r) {
        StringBuilder list = new StringBuilder("<ol id=\"notes\">");
        for (JsonObject n : notes) {
            list.append("<li>").append(esc(str(n, "text"))).append(" <small>").append(esc(str(n, "by"))).append(", ")
                    .append(esc(str(n, "at"))).append("</small></li>");
        }
        list.append("</ol>");
        return html(r, "Office notes", "<p id=\"count\">" + notes.size() + " note(s)</p>" + list
                + form("notes/submit", "webreload", input("note", "New note *", "") + "<button type=\"submit\" id=\"btn_submit\">Add</button>"));
    }

    // ---- submits (do_globalwebviewsubmit) ----

    JsonObject submit(StubBackend.Req r, String name) {
        if (!s.allowed(r)) {
            return StubBackend.expired();
        }
        JsonObject in = r.json != null ? r.json : obj();
        if (r.json == null) {
            r.f.forEach(in::addProperty);
        }
        JsonArray red = new JsonArray();
        switch (name) {
            case "taxpayer": {
                JsonObject row = s.row("taxpayers", r.f("id"));
                if (row == null) {
                    return obj("status", "failed", "msg", "Taxpayer " + r.f("id") + " is not in the list.");
                }
                required(in, red, "name", "Business name is required.");
                required(in, red, "address", "Address is required.");
                if (!str(in, "phone").matches("[0-9+ ]*")) {
                    red.add(obj("id", "phone", "msg", "Digits only."));
                }
                if (red.size() > 0) {
                    return failed(red);
                }
                row.addProperty("line1", str(in, "name").trim());
                row.addProperty("line2", str(in, "address").trim());
                row.addProperty("phone", str(in, "phone").trim());
                if (!str(in, "category").isEmpty()) {
                    row.addProperty("line3", str(in, "category"));
                    row.addProperty("categoryid", str(in, "categoryid"));
                }
                JsonObject place = StubBackend.jsonObjectOf(str(in, "location"));
                if (place != null) {
                    row.addProperty("lat", str(place, "lat"));
                    row.addProperty("lng", str(place, "lng"));
                    row.addProperty("addr", str(place, "addr"));
                }
                return obj("status", "success", "msg", str(row, "line1") + " saved.");
            }
            case "newtaxpayer": {
                required(in, red, "name", "Business name is required.");
                required(in, red, "address", "Address is required.");
                if (s.districtName(str(in, "district")).equals(str(in, "district"))) {
                    red.add(obj("id", "district", "msg", "Choose a district."));
                }
                if (red.size() > 0) {
                    return failed(red);
                }
                JsonArray rows = arr(s.listDef("taxpayers"), "rows");
                String id = String.format("tp-%02d", rows.size() + 1);
                rows.add(obj("id", id, "line1", str(in, "name").trim(), "line2", str(in, "address").trim(), "line3", "New business",
                        "district", str(in, "district"), "date", LocalDate.now().toString()));
                return obj("status", "success", "msg", str(in, "name").trim() + " registered as " + id + ".");
            }
            case "bill": {
                JsonObject row = s.row("bills", r.f("id"));
                if (row == null) {
                    return obj("status", "failed", "msg", "Bill " + r.f("id") + " is paid or gone.");
                }
                required(in, red, "payer", "Who paid?");
                if (!str(in, "amount").trim().equals(str(row, "amount"))) {
                    red.add(obj("id", "amount", "msg", "The amount due is " + str(row, "amount") + "."));
                }
                if (red.size() > 0) {
                    return failed(red);
                }
                s.removed.computeIfAbsent("bills", k -> new LinkedHashSet<>()).add(str(row, "id"));
                return obj("status", "success", "msg", str(row, "line1") + " paid by " + str(in, "payer").trim() + ".");
            }
            case "report": {
                required(in, red, "subject", "Subject is required.");
                required(in, red, "body", "Write the report.");
                if (red.size() > 0) {
                    return failed(red);
                }
                JsonObject place = StubBackend.jsonObjectOf(str(in, "location"));
                reports.add(obj("no", reports.size() + 1, "subject", str(in, "subject").trim(), "body", str(in, "body").trim(),
                        "place", place == null ? str(in, "location") : str(place, "lat") + "," + str(place, "lng"),
                        "related", str(in, "related"), "by", s.nameOf(r), "at", now()));
                int no = reports.size();
                return obj("status", "success", "msg", "Report #" + no + " sent.", "wbtitle", "Report #" + no,
                        "wbsubtitle", str(in, "subject").trim(), "wburl", s.url("page/reportview?no=" + no));
            }
            case "password": {
                StubBackend.Session session = s.session(r);
                if (session == null) {
                    return obj("status", "failed", "msg", "Sign in to change your password.");
                }
                JsonObject user = s.user(session.login);
                required(in, red, "oldpass", "Enter your current password.");
                if (!str(in, "oldpass").isEmpty() && !str(in, "oldpass").equals(str(user, "pass"))) {
                    red.add(obj("id", "oldpass", "msg", "The current password is wrong."));
                }
                if (str(in, "newpass").length() < 6) {
                    red.add(obj("id", "newpass", "msg", "Use 6 or more characters."));
                }
                if (!str(in, "confirm").equals(str(in, "newpass"))) {
                    red.add(obj("id", "confirm", "msg", "The two new passwords differ."));
                }
                if (red.size() > 0) {
                    return failed(red);
                }
                user.addProperty("pass", str(in, "newpass"));
                StubBackend.Session fresh = new StubBackend.Session(session.login);
                s.sessions.put(r.did, fresh);
                String at = now();
                passwordChanged.put(session.login, at);
                JsonArray htmls = new JsonArray();
                htmls.add(obj("id", "pwstate", "html", "Password changed at " + at + "."));
                return obj("status", "success", "msg", "Password changed.", "sessionid", fresh.sid, "appchi", fresh.appchi,
                        "username", session.login, "password", str(in, "newpass"), "htmlarray", htmls,
                        "js", "document.getElementById('form').reset();");
            }
            case "notes": {
                required(in, red, "note", "Write a note.");
                if (red.size() > 0) {
                    return failed(red);
                }
                notes.add(obj("text", str(in, "note").trim(), "by", s.nameOf(r), "at", now()));
                return obj("status", "success", "msg", "Note added (" + notes.size() + ").");
            }
            default:
                return obj("status", "failed", "msg", "There is no form " + name + ".");
        }
    }

    private static void required(JsonObject in, JsonArray red, String id, String msg) {
        if (str(in, id).trim().isEmpty()) {
            red.add(obj("id", id, "msg", msg));
        }
    }

    private static JsonObject failed(JsonArray red) {
        return obj("status", "failed", "msg", "Please correct the " + red.size() + " marked field(s).", "formred", red);
    }

    // ---- HTML pieces ----

    /** A page; a POST's form fields are echoed at its top. */
    private String html(StubBackend.Req r, String title, String body) {
        StringBuilder posted = new StringBuilder();
        if (!r.posted.isEmpty()) {
            posted.append("<h4>Received</h4><table id=\"posted\">");
            r.posted.forEach((k, v) -> posted.append("<tr><td>").append(esc(k)).append("</td><td id=\"posted_").append(esc(k)).append("\">")
                    .append(esc(v)).append("</td></tr>"));
            posted.append("</table>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>" + CSS + "</style></head><body><h3 id=\"title\">" + esc(title) + "</h3>"
                + posted + body + "<script>" + JS + "</script></body></html>";
    }

    private String form(String submitPath, String onsuccess, String inner) {
        return "<form id=\"form\" data-url=\"" + esc(s.url("page/" + submitPath)) + "\" data-onsuccess=\"" + esc(onsuccess)
                + "\" onsubmit=\"return send(this)\">" + inner + "</form>";
    }

    private static String input(String id, String label, String value) {
        return input(id, label, value, "text");
    }

    private static String input(String id, String label, String value, String type) {
        return "<p><label for=\"" + id + "\">" + esc(label) + "</label><input type=\"" + type + "\" id=\"" + id + "\" value=\"" + esc(value) + "\"></p>";
    }

    private String select(String id, String label) {
        StringBuilder sb = new StringBuilder("<p><label for=\"" + id + "\">" + esc(label) + "</label><select id=\"" + id + "\"><option value=\"\"></option>");
        for (JsonElement d : arr(s.data, "districts")) {
            sb.append("<option value=\"").append(esc(str(d, "value"))).append("\">").append(esc(str(d, "text"))).append("</option>");
        }
        return sb.append("</select></p>").toString();
    }

    /** A visible text field and a hidden id field, filled by ActivityGlobalPick (jsone / jsmul). */
    private String pick(String idText, String idHidden, String label, String text, String hidden, String typepick, String idpick) {
        JsonObject args = obj("url_list", s.url("pick/categories"), "typepick", typepick, "idpick", idpick, "alpick", "[]", "alpite", "[]",
                "title", label, "pickidstring", idText, "pickidhidden", idHidden);
        return "<p><label for=\"" + idText + "\">" + esc(label) + "</label><input id=\"" + idText + "\" readonly value=\"" + esc(text) + "\">"
                + "<input type=\"hidden\" id=\"" + idHidden + "\" value=\"" + esc(hidden) + "\">"
                + button("btn_pick_" + idText, "pick", args, "Choose") + "</p>";
    }

    /** A place field filled by ActivityGlobalLatLng with {"lat","lng","addr"} JSON text. */
    private static String latlng(String id, String lat, String lng, String addr) {
        JsonObject args = obj("lat", lat.isEmpty() ? "-5.4700" : lat, "lng", lng.isEmpty() ? "122.6100" : lng, "addr", addr,
                "llformat", "#.######", "idlatlng", id);
        String value = lat.isEmpty() ? "" : obj("lat", lat, "lng", lng, "addr", addr).toString();
        return "<p><label for=\"" + id + "\">Location</label><input id=\"" + id + "\" readonly value=\"" + esc(value) + "\">"
                + button("btn_latlng_" + id, "latlng", args, "Pick on map") + "</p>";
    }

    private static String button(String id, String call, JsonObject args, String text) {
        return "<button type=\"button\" id=\"" + id + "\" data-call=\"" + call + "\" data-json=\"" + esc(args.toString())
                + "\" onclick=\"call(this)\">" + esc(text) + "</button>";
    }

    static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
