// Stand-in for the app's backend server, used for runs and tests on this machine only.
// The real server is not available; this one answers the same calls (see
// src/main/java/net/ixdatec/android/dao/api/WebServiceFactory.kt) from in-memory state seeded from
// data.json. Nothing is written back to the data file.
//
// Run from /work/main:
//   java -cp ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar \
//        stubs/server/StubServer.java [port=8089] [datafile=stubs/server/data.json]
//
// All calls are POST /api/ with form fields (devicecode, action, ...); changelogo is multipart with
// its values in the query string and the file in the part "input-file-max-fs". Uploaded avatars
// are served back with GET /uploads/avatars/<file>. SMS texts are printed as "SMS to <mobile>: ...".
// User-facing texts (Persian) live in data.json under "messages", keeping this source pure ASCII so
// it compiles whatever the platform encoding.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.*;
import java.util.stream.Collectors;

public class StubServer {

    // ---- stored state; field names are the JSON keys the app's Gson entities read ----

    /** An owner (ownerid 0) or a staff member of owner ownerid. */
    static class Account {
        int id, ownerid;
        String name = "", company = "", mobile = "", pass = "", token = "", profileimg = "";
        String accesslimit = "", diveceAccess = "", actst = "1";
        long TI; // last activity, epoch seconds; 0 = never
        Map<String, String> profile = new LinkedHashMap<>();
        transient String adminCode; // last getcode_new code, memory only
        boolean isStaff() { return ownerid != 0; }
    }
    /** MdlDevice plus its last reported status (MdlStatusServer without id/mobile). */
    static class Device {
        String id, serial, type, mobile, name, date, registerby, registerbystaff, memberid, actstate,
               place, token, deadtime, sendadminst;
        Status status;
    }
    static class Status { String acttime, registerdate, registertime, rep, TI; }
    static class Category { String id, title, type; }
    static class Zone {
        String deviceid, id, name, comment, date, part, type, kontacttype, actiontype, code, delayst,
               dingdang, dingdongkhorooji, dingdongkhoroojitime, soundstate;
    }
    static class Report {
        String id, fromval, toval, message, date, time, memberid, deviceid, zoneid, zone, orderst,
               sendorderbyclient, sendorderbymember, sendorderbymemberstaff, res;
    }
    static class ReportType { String st, name, commandst, col; }
    static class History { String id, memberid, staffid, date, time, comment, memberstaffid; }
    static class Data {
        List<Account> accounts = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Device> devices = new ArrayList<>();
        List<Zone> zones = new ArrayList<>();
        List<Report> reports = new ArrayList<>();
        List<ReportType> reportTypes = new ArrayList<>();
        List<History> history = new ArrayList<>();
        Map<String, String> messages = new HashMap<>();
    }

    static final String OWNER_ACCESS =
        "devicecontroller,updatedevice,quickcommand,devicereports,configcontroller,ordertodevice";
    static final String DEFAULT_AVATAR = "uploads%2Favatars%2Fdefault.png";
    static final List<String> PROFILE_FIELDS = List.of("address", "city", "detail", "mail", "mob2",
        "national", "panel", "panelpass", "paneluser", "postal", "rabet1", "rabet1phone", "rabet2",
        "rabet2phone", "telephone", "website", "gender", "numbers", "sendsms");
    static final ZoneId TEHRAN = ZoneId.of("Asia/Tehran");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final SecureRandom RND = new SecureRandom();
    static final PrintStream OUT = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);

    static Data db;
    static Path uploadDir;

    /** Answered as HTTP code with a ResponsePublicError body {"status":false,"msg":...}. */
    static class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    /** Request values: query string and form/multipart fields, plus an optional uploaded file. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        String fileName; byte[] file;
        String need(String k) {
            String v = p.get(k);
            if (v == null) throw new ApiError(400, msg("missing_field") + k);
            return v.trim();
        }
        int needInt(String k) {
            String v = need(k);
            try { return Integer.parseInt(v); } catch (NumberFormatException e) { throw new ApiError(400, msg("bad_number") + k); }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = args.length > 1 ? Path.of(args[1]) : defaultDataFile();
        db = GSON.fromJson(Files.readString(data, StandardCharsets.UTF_8), Data.class);
        for (Device d : db.devices) // the app parses rep in 3-char chunks, optionally + power char
            if (d.status != null && d.status.rep.length() != 15 && d.status.rep.length() != 16)
                throw new IllegalStateException("device " + d.id + ": rep must have 15 or 16 characters");
        uploadDir = Path.of(System.getProperty("java.io.tmpdir"), "ixdatec-stub-uploads");
        Files.createDirectories(uploadDir);

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        OUT.println("StubServer listening on http://127.0.0.1:" + port + "/");
    }

    static Path defaultDataFile() {
        String src = System.getProperty("jdk.launcher.sourcefile");
        List<Path> candidates = new ArrayList<>();
        if (src != null) candidates.add(Path.of(src).toAbsolutePath().getParent().resolve("data.json"));
        candidates.add(Path.of("stubs", "server", "data.json"));
        candidates.add(Path.of("data.json"));
        return candidates.stream().filter(Files::isRegularFile).findFirst()
            .orElseThrow(() -> new IllegalStateException("data.json not found; pass its path as 2nd argument"));
    }

    // ---- HTTP ----

    static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            try {
                if (method.equals("GET") && path.startsWith("/uploads/avatars/")) { serveUpload(ex, path); return; }
                if (!method.equals("POST") || !(path.equals("/api/") || path.equals("/api")))
                    throw new ApiError(404, msg("not_found"));
                Req r = parseRequest(ex);
                Object reply;
                synchronized (db) { reply = dispatch(r); }
                send(ex, 200, GSON.toJson(reply));
            } catch (ApiError e) {
                send(ex, e.code, GSON.toJson(obj("status", false, "msg", e.getMessage())));
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, GSON.toJson(obj("status", false, "msg", msg("server_error"))));
            }
        }
    }

    static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    static void serveUpload(HttpExchange ex, String path) throws IOException {
        String name = path.substring("/uploads/avatars/".length());
        Path f = uploadDir.resolve(name);
        if (!name.matches("[A-Za-z0-9_.-]+") || !Files.isRegularFile(f)) throw new ApiError(404, msg("not_found"));
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        byte[] b = Files.readAllBytes(f);
        ex.getResponseHeaders().set("Content-Type", "image/" + (ext.equals("jpg") ? "jpeg" : ext));
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    static Req parseRequest(HttpExchange ex) throws IOException {
        Req r = new Req();
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        if (ct.startsWith("multipart/form-data")) parseMultipart(body, ct, r);
        else parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.p);
        return r;
    }

    static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Minimal multipart/form-data reader: text parts become fields, "input-file-max-fs" the file. */
    static void parseMultipart(byte[] body, String contentType, Req r) {
        String boundary = contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            int h = indexOf(body, headEnd, start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), h < 0 ? start : h);
            if (h < 0 || next < 0) break;
            String headers = new String(body, start, h - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, h + 4, next);
            String name = headerParam(headers, "name"), fileName = headerParam(headers, "filename");
            if ("input-file-max-fs".equals(name)) { r.file = content; r.fileName = fileName == null ? "" : fileName; }
            else if (name != null && fileName == null) r.p.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next + 2;
        }
    }

    static String headerParam(String headers, String key) {
        var m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- actions ----

    static Object dispatch(Req r) {
        r.need("devicecode");
        String action = r.need("action");
        return switch (action) {
            case "register" -> register(r);
            case "login" -> login(r);
            case "forget" -> forget(r);
            case "changepass" -> changePass(r);
            case "changelogo" -> changeLogo(r);
            case "get_device_list" -> ownerDevices(r.needInt("userid")).stream().map(StubServer::deviceOut).collect(Collectors.toList());
            case "get_device_list_staff" -> staffDevices(r.needInt("userid"));
            case "get_device_cat" -> db.categories;
            case "add_device" -> addDevice(r);
            case "get_device_item_lastactivity" -> lastActivity(r);
            case "sendorder" -> sendOrder(r);
            case "getcode_new" -> getCode(r);
            case "get_device_zone" -> zones(r);
            case "get_device_reports" -> deviceReports(r);
            case "get_report_types" -> db.reportTypes;
            case "get_history_archives_list" -> historyList(r);
            case "get_staff_list" -> staffList(r);
            case "get_profile" -> getProfile(r);
            case "update_profile" -> updateProfile(r);
            default -> throw new ApiError(400, msg("unknown_action") + action);
        };
    }

    static Object register(Req r) {
        String name = r.need("name"), company = r.need("company"), mobile = r.need("mobile");
        if (name.isEmpty()) return act(false, msg("name_required"));
        if (byMobile(mobile) != null) return act(false, msg("mobile_taken"));
        Account a = new Account();
        a.id = db.accounts.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        a.name = name; a.company = company; a.mobile = mobile; a.pass = digits(6); a.token = newToken();
        a.profileimg = DEFAULT_AVATAR; a.accesslimit = OWNER_ACCESS;
        db.accounts.add(a);
        sms(mobile, msg("sms_register", a.pass));
        addHistory(a, msg("hist_register"));
        return obj("act", true, "message", msg("register_ok"), "id", a.id);
    }

    static Object login(Req r) {
        String mobile = r.need("mobile"), pass = r.need("pass");
        Account a = byMobile(mobile);
        if (a == null || !a.pass.equals(pass))
            return obj("mainuserid", 0, "staffuserid", 0, "mainusername", null, "staffusername", null,
                "managertype", null, "profileimg", null, "diveceAccess", null, "accesslimit", null,
                "diveceLimitAccess", null, "token", null);
        Account owner = a.isStaff() ? account(a.ownerid) : a;
        if (a.isStaff()) { a.TI = System.currentTimeMillis() / 1000; addHistory(a, msg("hist_login", a.name)); }
        return obj("mainuserid", owner.id, "staffuserid", a.isStaff() ? a.id : 0,
            "mainusername", owner.name, "staffusername", a.isStaff() ? a.name : null,
            "managertype", !a.isStaff(), "profileimg", a.profileimg, "diveceAccess", a.isStaff() ? a.diveceAccess : "",
            "accesslimit", a.accesslimit, "diveceLimitAccess", a.isStaff(), "token", a.token);
    }

    static Object forget(Req r) {
        String mobile = r.need("mobile");
        Account a = byMobile(mobile);
        if (a == null) return act(false, msg("mobile_unknown"));
        a.pass = digits(5);
        sms(mobile, msg("sms_forget", a.pass));
        return act(true, msg("forget_ok"));
    }

    static Object changePass(Req r) {
        Account a = target(r.needInt("mainuserid"), r.needInt("staffuserid"));
        String pass = r.need("pass");
        if (a == null) return act(false, msg("user_unknown"));
        a.pass = pass;
        addHistory(a, msg("hist_pass", a.name));
        return act(true, msg("pass_ok"));
    }

    static Object changeLogo(Req r) {
        Account a = target(r.needInt("mainuserid"), r.needInt("staffuserid"));
        if (a == null) return act(false, msg("user_unknown"));
        if (r.file == null || r.file.length == 0) return act(false, msg("file_missing"));
        String ext = r.fileName.contains(".") ? r.fileName.substring(r.fileName.lastIndexOf('.') + 1).toLowerCase() : "";
        String stored = "avatar_" + a.id + "_" + System.currentTimeMillis() + "." + ext;
        try { Files.write(uploadDir.resolve(stored), r.file); } catch (IOException e) { throw new RuntimeException(e); }
        a.profileimg = "uploads%2Favatars%2F" + stored;
        addHistory(a, msg("hist_avatar", a.name));
        return obj("act", true, "message", msg("avatar_ok"), "profileimg", a.profileimg);
    }

    static Object staffDevices(int staffId) {
        Account s = account(staffId);
        if (s == null || !s.isStaff()) return List.of();
        return ownerDevices(s.ownerid).stream().filter(d -> hasAccess(s, d)).map(StubServer::deviceOut).collect(Collectors.toList());
    }

    static Object addDevice(Req r) {
        int ownerId = r.needInt("mainuserid"), staffId = r.needInt("staffuserid");
        String type = r.need("type"), mobile = r.need("mobile"), serial = r.need("serial"), name = r.need("name"),
               place = r.need("place"), deviceId = r.need("deviceid");
        Account who = target(ownerId, staffId);
        if (who == null) return act(false, msg("user_unknown"));
        if (mobile.isEmpty() || name.isEmpty()) return act(false, msg("device_fields"));
        if (db.categories.stream().noneMatch(c -> c.id.equals(type))) return act(false, msg("device_type_bad"));
        Device d;
        if (deviceId.equals("0")) {
            d = new Device();
            d.id = nextId(db.devices.stream().map(x -> x.id)); d.date = jalaliDate(now());
            d.registerby = String.valueOf(ownerId); d.registerbystaff = String.valueOf(staffId);
            d.memberid = String.valueOf(ownerId); d.actstate = "1"; d.token = newToken().substring(0, 8);
            d.deadtime = (Integer.parseInt(d.date.substring(0, 4)) + 1) + d.date.substring(4); d.sendadminst = "0";
            db.devices.add(d);
            if (who.isStaff()) who.diveceAccess = (who.diveceAccess.isEmpty() ? "|" : who.diveceAccess) + d.id + "|";
        } else {
            d = ownedDevice(deviceId, ownerId);
            if (d == null) return act(false, msg("device_unknown"));
            if (who.isStaff() && (!hasAccess(who, d) || !who.accesslimit.contains("updatedevice")))
                return act(false, msg("no_access"));
        }
        boolean added = deviceId.equals("0");
        d.type = type; d.mobile = mobile; d.serial = serial; d.name = name; d.place = place;
        addHistory(who, msg(added ? "hist_device_add" : "hist_device_edit", name, who.name));
        return act(true, msg(added ? "device_added" : "device_updated"));
    }

    static Object lastActivity(Req r) {
        Device d = device(r.need("deviceid"));
        if (d == null) throw new ApiError(404, msg("device_unknown"));
        if (d.status == null) throw new ApiError(404, msg("no_status"));
        Status s = d.status;
        return obj("id", d.id, "mobile", d.mobile, "acttime", s.acttime, "registerdate", s.registerdate,
            "registertime", s.registertime, "rep", s.rep, "TI", s.TI);
    }

    static Object sendOrder(Req r) {
        String order = r.need("order");
        int ownerId = r.needInt("mainuserid"), staffId = r.needInt("staffuserid");
        Device d = ownedDevice(r.need("deviceid"), ownerId);
        Account who = target(ownerId, staffId);
        if (!order.equals("sendmainadmin")) return act(false, msg("order_unknown"));
        if (who == null) return act(false, msg("user_unknown"));
        if (d == null) return act(false, msg("device_unknown"));
        if (who.isStaff() && !hasAccess(who, d)) return act(false, msg("no_access"));
        ZonedDateTime now = now();
        Report rep = new Report();
        rep.id = nextId(db.reports.stream().map(x -> x.id)); rep.fromval = who.mobile; rep.toval = d.mobile;
        rep.message = order; rep.date = jalaliDate(now); rep.time = time(now); rep.memberid = d.memberid;
        rep.deviceid = d.id; rep.zoneid = "0"; rep.zone = ""; rep.orderst = "1"; rep.sendorderbyclient = "1";
        rep.sendorderbymember = String.valueOf(ownerId); rep.sendorderbymemberstaff = String.valueOf(staffId); rep.res = "0";
        db.reports.add(rep);
        d.sendadminst = "1";
        addHistory(who, msg("hist_order", d.name, who.name));
        return act(true, msg("order_sent"));
    }

    static Object getCode(Req r) {
        String mobile = r.need("mobile");
        Account a = byMobile(mobile);
        if (a == null) return act(false, msg("mobile_unknown"));
        a.adminCode = digits(5);
        sms(mobile, msg("sms_code", a.adminCode));
        return act(true, msg("code_sent"));
    }

    static Object zones(Req r) {
        Device d = ownedDevice(r.need("deviceid"), r.needInt("userid"));
        if (d == null) return List.of();
        return db.zones.stream().filter(z -> z.deviceid.equals(d.id)).collect(Collectors.toList());
    }

    /** Filters: term in message (case-insensitive), zone ("-" = all), from..to as yyyyMMdd numbers. */
    static Object deviceReports(Req r) {
        Device d = ownedDevice(r.need("deviceid"), r.needInt("userid"));
        String term = r.need("term").toLowerCase(), zone = r.need("zone");
        long from = dateNum(r.need("from"), Long.MIN_VALUE), to = dateNum(r.need("to"), Long.MAX_VALUE);
        if (d == null) return List.of();
        return db.reports.stream()
            .filter(x -> x.deviceid.equals(d.id))
            .filter(x -> term.isEmpty() || x.message.toLowerCase().contains(term))
            .filter(x -> zone.isEmpty() || zone.equals("-") || zone.equals(x.zone) || zone.equals(x.zoneid))
            .filter(x -> { long n = dateNum(x.date, -1); return n >= from && n <= to; })
            .sorted(Comparator.comparing((Report x) -> x.date + x.time).thenComparing(x -> dateNum(x.id, 0)).reversed())
            .collect(Collectors.toList());
    }

    /** filter "0" or empty = all; otherwise a staff id or a word of the comment. */
    static Object historyList(Req r) {
        String owner = String.valueOf(r.needInt("userid")), filter = r.need("filter");
        return db.history.stream()
            .filter(h -> h.memberid.equals(owner))
            .filter(h -> filter.isEmpty() || filter.equals("0") || filter.equals(h.staffid) || h.comment.contains(filter))
            .sorted(Comparator.comparing((History h) -> h.date + h.time).thenComparing(h -> dateNum(h.id, 0)).reversed())
            .collect(Collectors.toList());
    }

    static Object staffList(Req r) {
        int owner = r.needInt("userid");
        return db.accounts.stream().filter(a -> a.ownerid == owner && a.isStaff())
            .map(a -> obj("id", String.valueOf(a.id), "actst", a.actst, "name", a.name, "mobile", a.mobile,
                          "TI", a.TI > 0 ? String.valueOf(a.TI) : null))
            .collect(Collectors.toList());
    }

    static Object getProfile(Req r) {
        Account a = account(r.needInt("mainuserid"));
        if (a == null || a.isStaff()) throw new ApiError(404, msg("user_unknown"));
        Map<String, Object> m = obj("id", String.valueOf(a.id), "name", a.name, "company", a.company, "mobile", a.mobile);
        for (String f : PROFILE_FIELDS) m.put(f, a.profile.getOrDefault(f, ""));
        return m;
    }

    static Object updateProfile(Req r) {
        Account a = account(r.needInt("mainuserid"));
        if (a == null || a.isStaff()) return act(false, msg("user_unknown"));
        for (String f : PROFILE_FIELDS) if (r.p.containsKey(f)) a.profile.put(f, r.p.get(f).trim());
        addHistory(a, msg("hist_profile"));
        return act(true, msg("profile_ok"));
    }

    // ---- helpers ----

    static Account account(int id) { return db.accounts.stream().filter(a -> a.id == id).findFirst().orElse(null); }
    static Account byMobile(String m) { return db.accounts.stream().filter(a -> a.mobile.equals(m)).findFirst().orElse(null); }
    static Device device(String id) { return db.devices.stream().filter(d -> d.id.equals(id)).findFirst().orElse(null); }

    /** The owner mainId, or its staff member staffId when staffId != 0; null when they don't match. */
    static Account target(int mainId, int staffId) {
        Account a = account(staffId != 0 ? staffId : mainId);
        if (a == null) return null;
        return (staffId != 0 ? a.ownerid == mainId : !a.isStaff()) ? a : null;
    }

    static List<Device> ownerDevices(int ownerId) {
        String o = String.valueOf(ownerId);
        return db.devices.stream().filter(d -> d.memberid.equals(o)).collect(Collectors.toList());
    }
    static Device ownedDevice(String id, int ownerId) {
        Device d = device(id);
        return d != null && d.memberid.equals(String.valueOf(ownerId)) ? d : null;
    }
    static boolean hasAccess(Account staff, Device d) { return staff.diveceAccess.contains("|" + d.id + "|"); }

    /** MdlDevice JSON: stored fields without the status, plus the app-side fields it must not see as null. */
    static Object deviceOut(Device d) {
        var o = GSON.toJsonTree(d).getAsJsonObject();
        o.remove("status");
        o.addProperty("isExpand", false);
        o.addProperty("lastStatus", "");
        o.add("partsStatus", new com.google.gson.JsonArray());
        o.add("ports", new com.google.gson.JsonArray());
        return o;
    }

    static void addHistory(Account who, String comment) {
        ZonedDateTime now = now();
        History h = new History();
        h.id = nextId(db.history.stream().map(x -> x.id));
        h.memberid = String.valueOf(who.isStaff() ? who.ownerid : who.id);
        h.staffid = h.memberstaffid = String.valueOf(who.isStaff() ? who.id : 0);
        h.date = jalaliDate(now); h.time = time(now); h.comment = comment;
        db.history.add(h);
    }

    static String nextId(java.util.stream.Stream<String> ids) {
        return String.valueOf(ids.mapToLong(s -> { try { return Long.parseLong(s); } catch (NumberFormatException e) { return 0; } })
            .max().orElse(0) + 1);
    }

    /** Digits of a date ("14030915", "1403/09/15", "1403-09-15") as a number; dflt when it has none. */
    static long dateNum(String s, long dflt) {
        String digits = s == null ? "" : s.replaceAll("\\D", "");
        return digits.isEmpty() ? dflt : Long.parseLong(digits);
    }

    static Map<String, Object> act(boolean ok, String message) { return obj("act", ok, "message", message); }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String msg(String key, Object... args) {
        String s = db == null ? key : db.messages.getOrDefault(key, key);
        for (int i = 0; i < args.length; i++) s = s.replace("{" + i + "}", String.valueOf(args[i]));
        return s;
    }

    static void sms(String mobile, String text) { OUT.println("SMS to " + mobile + ": " + text); }
    static String digits(int n) { StringBuilder b = new StringBuilder(); for (int i = 0; i < n; i++) b.append(RND.nextInt(10)); return b.toString(); }
    static String newToken() { return new java.math.BigInteger(128, RND).toString(16); }
    static ZonedDateTime now() { return ZonedDateTime.now(TEHRAN); }
    static String time(ZonedDateTime t) { return String.format("%02d:%02d:%02d", t.getHour(), t.getMinute(), t.getSecond()); }

    /** Solar Hijri (Jalali) date as yyyyMMdd, e.g. 2024-12-05 -> 14030915. */
    static String jalaliDate(ZonedDateTime t) {
        int gy = t.getYear(), gm = t.getMonthValue(), gd = t.getDayOfMonth();
        int[] gdm = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + gdm[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) { jy += (days - 1) / 365; days = (days - 1) % 365; }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format("%04d%02d%02d", jy, jm, jd);
    }
}
