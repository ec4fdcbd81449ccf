// A small working replacement for the app's backend server and its SMS gateway (neither can be had
// here). It serves, on this machine's loopback, every endpoint that the app calls: /api/... for the
// backend and /sms/sendsms.php for the gateway. Lookup tables come from the seed file
// backend/seed.json; accounts, branches, ads, uploaded images and sent messages are kept in memory
// while it runs.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import fi.iki.elonen.NanoHTTPD;

/**
 * Every request goes through the synchronized serve, which routes it by path. Paths under /files/
 * return a stored upload, or a generated one-colour PNG when no such file exists. /sms/sendsms.php
 * goes to the gateway handler. Paths under /api/ are dispatched by name to a handler, and any
 * other path gets 404. Before routing, each non-file request is wrapped in a Req that parses POST
 * and PUT bodies and treats any lang other than "en" as "ar". Handlers find the caller by its
 * Bearer token or by mobile, and a login or signup issues a new random token. Any exception thrown
 * while serving becomes a 500 whose Message is the exception text.
 */
public class BackendServer extends NanoHTTPD {
    public static final int DEFAULT_PORT = 8765;

    /** One account: a client ("user"), a maintenance center or a branch of a center. */
    static class Account {
        long id;
        String type, mobile, password, token;
        String name, email, image;                       // client
        String centerName, ownerName, logo, employeeId;  // center
        Account center;                                  // branch: its center
        String branchName, techName, street, lat, longe, dayType, timeFrom, timeTo, typeTimeFrom, typeTimeTo;
        long country, city;
        List<String> days = new ArrayList<>();
        List<String> images = new ArrayList<>();
        Map<Long, String> specials = new LinkedHashMap<>();  // special id -> "1" on, "0" off, "2" based
    }

    static class Ad {
        long id, brand, model, year, engine;
        String color, price, description, mobile, lat, longe, date;
        Account owner;
        List<String> images = new ArrayList<>();
    }

    /** A message handed to the SMS gateway. */
    public static class Sms {
        public final String number, message;

        Sms(String number, String message) {
            this.number = number;
            this.message = message;
        }
    }

    private final JsonObject seed;
    private final Path uploads;
    private final List<Account> accounts = new ArrayList<>();
    private final List<Ad> ads = new ArrayList<>();
    private final List<Sms> messages = new ArrayList<>();
    private long nextId = 1;

    public BackendServer(int port) throws IOException {
        super("127.0.0.1", port);
        seed = new JsonParser().parse(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        uploads = Files.createTempDirectory("backend-uploads");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new BackendServer(port).start(SOCKET_READ_TIMEOUT, false);
        System.out.println("Backend replacement listening on http://127.0.0.1:" + port + "/api/ (SMS gateway at /sms/)");
    }

    /** The messages the gateway was asked to send, oldest first. */
    public synchronized List<Sms> messages() {
        return new ArrayList<>(messages);
    }

    /** The working days kept for the branch with this mobile. */
    public synchronized List<String> branchDays(String mobile) {
        Account b = byMobile(mobile);
        return b == null ? null : new ArrayList<>(b.days);
    }

    /** The status of a speciality of the branch with this mobile. */
    public synchronized String specialStatus(String mobile, long special) {
        Account b = byMobile(mobile);
        return b == null ? null : b.specials.get(special);
    }

    // ---------------------------------------------------------------- request plumbing

    /** What one request sent: query and form values, uploaded files and the raw body. */
    private static final class Req {
        final IHTTPSession session;
        final Map<String, List<String>> params;
        final Map<String, String> files = new HashMap<>();
        final String lang;

        Req(IHTTPSession session) throws IOException, ResponseException {
            this.session = session;
            if (session.getMethod() == Method.POST || session.getMethod() == Method.PUT) {
                session.parseBody(files);
            }
            params = session.getParameters();
            String l = one("lang");
            lang = "en".equals(l) ? "en" : "ar";
        }

        /**
         * The key NanoHTTPD filed a part under: its name, or for later parts whose name ends in
         * "]" (img[1], img[2], ...) the name followed by a number.
         */
        String key(String name) {
            if (files.containsKey(name) || params.containsKey(name)) return name;
            for (String k : files.keySet()) {
                if (k.startsWith(name) && name.endsWith("]") && k.substring(name.length()).matches("\\d+")) return k;
            }
            return name;
        }

        /** A query or form value; a multipart text part arrives as a file holding its UTF-8 text. */
        String one(String name) throws IOException {
            name = key(name);
            List<String> values = params.get(name);
            if (values != null && !values.isEmpty() && values.get(0) != null) {
                return values.get(0);
            }
            String file = files.get(name);
            return file == null ? null : new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8).trim();
        }

        List<String> all(String name) {
            List<String> values = params.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        String token() {
            String header = session.getHeaders().get("authorization");
            return header == null ? "" : header.replaceFirst("^Bearer\\s*", "").trim();
        }
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        String uri = session.getUri();
        try {
            if (uri.startsWith("/files/")) {
                return file(uri.substring("/files/".length()));
            }
            Req req = new Req(session);
            if (uri.equals("/sms/sendsms.php")) {
                return sendSms(req);
            }
            if (!uri.startsWith("/api/")) {
                return json(Response.Status.NOT_FOUND, message("Not Found"));
            }
            String path = uri.substring("/api/".length());
            if (path.startsWith("products/")) {
                return products(req, path.substring("products/".length()));
            }
            if (path.startsWith("description/")) {
                return description(req, Long.parseLong(path.substring("description/".length())));
            }
            switch (path) {
                case "login": return login(req);
                case "checkmobile": return checkMobile(req);
                case "signup": return signup(req);
                case "show": return show(req);
                case "UserUpdate": return userUpdate(req);
                case "CenterDetails": return centerDetails(req);
                case "BranchDetails": return branchDetails(req);
                case "CenterBranches": return centerBranches(req);
                case "AddBranch": return addBranch(req);
                case "updateBranch": return updateBranch(req);
                case "AllBranchs": return allBranches(req);
                case "findNearestLocation": return nearestBranches(req);
                case "BranchSpecials": return branchSpecials(req);
                case "UpdateBranchSpecials": return updateBranchSpecials(req);
                case "brands": return brands(req);
                case "Ads": return addAd(req);
                case "UserAds": return userAds(req);
                case "UpdateAds": return updateAd(req);
                case "AllAds": return allAds(req);
                case "Depts": return depts(req);
                case "services": return services(req);
                case "country": return named(req, "countries", "countrys", "country", null);
                case "city": return named(req, "cities", "citys", "city", "country_id");
                case "specials": return named(req, "specials", "specials", "special", null);
                default: return json(Response.Status.NOT_FOUND, message("Not Found"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return json(Response.Status.INTERNAL_ERROR, message(String.valueOf(e)));
        }
    }

    private static Response json(Response.Status status, JsonElement body) {
        return newFixedLengthResponse(status, "application/json; charset=utf-8", new Gson().toJson(body));
    }

    private static Response ok(JsonElement body) {
        return json(Response.Status.OK, body);
    }

    private static Response unauthorized(String text) {
        return json(Response.Status.UNAUTHORIZED, message(text));
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", text);
        return o;
    }

    private Account byToken(Req req) {
        String token = req.token();
        for (Account a : accounts) {
            if (!token.isEmpty() && token.equals(a.token)) return a;
        }
        return null;
    }

    private Account byMobile(String mobile) {
        for (Account a : accounts) {
            if (a.mobile.equals(mobile)) return a;
        }
        return null;
    }

    private static String newToken(Account a) {
        a.token = UUID.randomUUID().toString().replace("-", "");
        return a.token;
    }

    /** The absolute URL of a stored or generated image, on the host the app reached us at. */
    private static String url(Req req, String name) {
        String host = req.session.getHeaders().get("host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/files/" + name;
    }

    private static List<String> urls(Req req, List<String> names) {
        List<String> out = new ArrayList<>();
        for (String n : names) out.add(url(req, n));
        return out;
    }

    /** Keeps an uploaded part in the uploads folder and returns its stored name, or null. */
    private String save(Req req, String part) throws IOException {
        part = req.key(part);
        String tmp = req.files.get(part);
        List<String> names = req.params.get(part);
        if (tmp == null || names == null || names.isEmpty() || names.get(0) == null) return null;
        String original = names.get(0).replaceAll("[^A-Za-z0-9._-]", "_");
        String name = UUID.randomUUID().toString().substring(0, 8) + "-" + original;
        Files.copy(Paths.get(tmp), uploads.resolve(name));
        return name;
    }

    /** The images sent as img[0], img[1], ... in order. */
    private List<String> saveImages(Req req) throws IOException {
        List<String> out = new ArrayList<>();
        for (int i = 0; req.files.containsKey(req.key("img[" + i + "]")); i++) {
            String name = save(req, "img[" + i + "]");
            if (name != null) out.add(name);
        }
        return out;
    }

    private Response file(String name) throws IOException {
        if (name.contains("/") || name.contains("..")) return json(Response.Status.NOT_FOUND, message("Not Found"));
        Path stored = uploads.resolve(name);
        byte[] bytes = Files.exists(stored) ? Files.readAllBytes(stored) : placeholderPng(name);
        String mime = name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "image/png";
        return newFixedLengthResponse(Response.Status.OK, mime, new java.io.ByteArrayInputStream(bytes), bytes.length);
    }

    /** A 64x64 PNG of one colour worked out from the name, for the seed's pictures. */
    static byte[] placeholderPng(String name) throws IOException {
        int rgb = name.hashCode() & 0xFFFFFF | 0x404040;
        int size = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xFF);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- seed lookups

    private JsonArray table(String name) {
        return seed.getAsJsonArray(name);
    }

    private static String name(JsonObject o, String lang) {
        return o.get(lang).getAsString();
    }

    private JsonObject find(JsonArray rows, long id) {
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** countries, cities and specials: {key: [{id, field, (parent)}]} in the asked language. */
    private Response named(Req req, String table, String key, String field, String parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("id", row.get("id").getAsLong());
            o.addProperty(field, name(row, req.lang));
            if (parent != null) o.addProperty(parent, row.get(parent).getAsLong());
            out.add(o);
        }
        JsonObject body = new JsonObject();
        body.add(key, out);
        return ok(body);
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject user(Req req, Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("id", a.id);
        u.addProperty("mobile", a.type.equals("branch") ? null : a.mobile);
        switch (a.type) {
            case "user":
                u.addProperty("name", a.name);
                u.addProperty("email", a.email);
                u.addProperty("image", a.image == null ? null : url(req, a.image));
                break;
            case "center":
                u.addProperty("CenterName", a.centerName);
                u.addProperty("OwnerName", a.ownerName);
                u.addProperty("Employee_id", a.employeeId);
                u.addProperty("logo", a.logo == null ? null : url(req, a.logo));
                break;
            default:
                u.addProperty("BranchName", a.branchName);
                u.addProperty("CenterName", a.center.centerName);
                u.addProperty("Centerlogo", a.center.logo == null ? null : url(req, a.center.logo));
                u.addProperty("TechnicalName", a.techName);
                u.addProperty("TechnicalMobile", a.mobile);
        }
        return u;
    }

    private JsonObject session(Req req, Account a, String text) {
        JsonObject body = message(text);
        body.addProperty("Special", a.type);
        body.addProperty("token", a.token);
        body.add("user", user(req, a));
        return body;
    }

    private Response login(Req req) {
        JsonObject body = new JsonParser().parse(req.files.getOrDefault("postData", "{}")).getAsJsonObject();
        String mobile = body.has("mobile") ? body.get("mobile").getAsString().trim() : "";
        String password = body.has("password") ? body.get("password").getAsString() : "";
        Account a = byMobile(mobile);
        if (a == null || !a.password.equals(password)) {
            return unauthorized("Wrong mobile or password");
        }
        newToken(a);
        return ok(session(req, a, "Success"));
    }

    private Response checkMobile(Req req) throws IOException {
        String mobile = req.one("mobile");
        return byMobile(mobile == null ? "" : mobile.trim()) == null ? ok(message("Available")) : unauthorized("Mobile already in use");
    }

    private Response signup(Req req) throws IOException {
        String mobile = req.one("mobile"), password = req.one("password"), type = req.one("type");
        if (mobile == null || password == null || !("user".equals(type) || "center".equals(type))) {
            return json(Response.Status.BAD_REQUEST, message("Missing data"));
        }
        if (byMobile(mobile.trim()) != null) {
            return unauthorized("Mobile already in use");
        }
        Account a = new Account();
        a.id = nextId++;
        a.type = type;
        a.mobile = mobile.trim();
        a.password = password;
        if (type.equals("user")) {
            a.name = req.one("name");
        } else {
            a.centerName = req.one("shopName");
            a.ownerName = req.one("ownerName");
            a.employeeId = req.one("employee_id");
            a.logo = save(req, "logo");
        }
        accounts.add(a);
        newToken(a);
        return ok(session(req, a, "Success"));
    }

    private Response show(Req req) {
        Account a = byToken(req);
        return a == null ? unauthorized("Unauthenticated") : ok(session(req, a, "Success"));
    }

    private Response userUpdate(Req req) throws IOException {
        Account a = byToken(req);
        if (a == null) return unauthorized("Unauthenticated");
        String mobile = req.one("mobile");
        if (mobile != null && !mobile.trim().isEmpty()) {
            Account other = byMobile(mobile.trim());
            if (other != null && other != a) return unauthorized("Mobile already in use");
            a.mobile = mobile.trim();
        }
        if (a.type.equals("center")) {
            if (req.one("shopName") != null) a.centerName = req.one("shopName");
            if (req.one("ownerName") != null) a.ownerName = req.one("ownerName");
            String logo = save(req, "logo");
            if (logo != null) a.logo = logo;
        } else {
            if (req.one("name") != null) a.name = req.one("name");
            if (req.one("email") != null) a.email = req.one("email");
            String image = save(req, "image");
            if (image != null) a.image = image;
        }
        return ok(session(req, a, "Updated"));
    }

    private Response centerDetails(Req req) {
        Account a = byToken(req);
        if (a == null || !a.type.equals("center")) return unauthorized("Unauthenticated");
        return ok(session(req, a, "Success"));
    }

    // ---------------------------------------------------------------- branches

    private JsonObject branch(Req req, Account b) {
        JsonObject o = new JsonObject();
        o.addProperty("branch_id", b.id);
        o.addProperty("BranchName", b.branchName);
        o.addProperty("CenterName", b.center.centerName);
        o.addProperty("CenterMobile", b.center.mobile);
        o.addProperty("CenterLogo", b.center.logo == null ? null : url(req, b.center.logo));
        JsonObject city = new JsonObject(), country = new JsonObject();
        JsonObject cityRow = find(table("cities"), b.city), countryRow = find(table("countries"), b.country);
        city.addProperty("id", b.city);
        city.addProperty("city", cityRow == null ? "" : name(cityRow, req.lang));
        city.addProperty("country_id", String.valueOf(b.country));
        country.addProperty("id", b.country);
        country.addProperty("country", countryRow == null ? "" : name(countryRow, req.lang));
        JsonArray cities = new JsonArray(), countries = new JsonArray();
        cities.add(city);
        countries.add(country);
        o.add("city_id", cities);
        o.add("country_id", countries);
        o.addProperty("DayType", b.dayType);
        o.add("Days", new Gson().toJsonTree(b.days));
        o.add("images", new Gson().toJsonTree(urls(req, b.images)));
        o.addProperty("lat", b.lat);
        o.addProperty("longe", b.longe);
        JsonArray specials = new JsonArray(), ids = new JsonArray();
        for (long id : b.specials.keySet()) {
            JsonObject row = find(table("specials"), id), s = new JsonObject();
            s.addProperty("id", id);
            s.addProperty("special", row == null ? "" : name(row, req.lang));
            specials.add(s);
            ids.add(String.valueOf(id));
        }
        o.add("Specials", specials);
        o.add("specials_id", ids);
        o.addProperty("street", b.street);
        o.addProperty("TechnicalMobile", b.mobile);
        o.addProperty("TechnicalName", b.techName);
        o.addProperty("TimeFrom", b.timeFrom);
        o.addProperty("TimeTo", b.timeTo);
        o.addProperty("TypeTimeFrom", b.typeTimeFrom);
        o.addProperty("TypeTimeTo", b.typeTimeTo);
        return o;
    }

    private List<Account> branches() {
        List<Account> out = new ArrayList<>();
        for (Account a : accounts) {
            if (a.type.equals("branch")) out.add(a);
        }
        return out;
    }

    private JsonObject branchList(Req req, List<Account> list, String key) {
        JsonArray rows = new JsonArray();
        for (Account b : list) rows.add(branch(req, b));
        JsonObject body = message(list.isEmpty() ? "Data Not Found" : "Success");
        body.add(key, rows);
        return body;
    }

    private Response branchDetails(Req req) {
        Account a = byToken(req);
        if (a == null || !a.type.equals("branch")) return unauthorized("Unauthenticated");
        JsonObject body = branchList(req, Collections.singletonList(a), "user");
        body.addProperty("Special", a.type);
        body.addProperty("token", a.token);
        return ok(body);
    }

    private Response centerBranches(Req req) {
        Account center = byToken(req);
        if (center == null || !center.type.equals("center")) return unauthorized("Unauthenticated");
        List<Account> own = new ArrayList<>();
        for (Account b : branches()) {
            if (b.center == center) own.add(b);
        }
        JsonObject body = branchList(req, own, "user");
        body.addProperty("Special", center.type);
        body.addProperty("token", center.token);
        return ok(body);
    }

    /** The branch fields that AddBranch and updateBranch share. */
    private void fillBranch(Req req, Account b) throws IOException {
        if (req.one("name") != null) b.branchName = req.one("name");
        if (req.one("techs") != null) b.techName = req.one("techs");
        if (req.one("street") != null) b.street = req.one("street");
        if (req.one("lat") != null) b.lat = req.one("lat");
        if (req.one("longe") != null) b.longe = req.one("longe");
        if (req.one("country") != null) b.country = Long.parseLong(req.one("country"));
        if (req.one("city") != null) b.city = Long.parseLong(req.one("city"));
        if (!req.all("spe[]").isEmpty()) {
            Map<Long, String> specials = new LinkedHashMap<>();
            for (String id : req.all("spe[]")) {
                specials.put(Long.parseLong(id), b.specials.getOrDefault(Long.parseLong(id), "1"));
            }
            b.specials = specials;
        }
        if (!req.all("day[]").isEmpty()) b.days = new ArrayList<>(req.all("day[]"));
        if (req.one("DayType") != null) b.dayType = req.one("DayType");
        if (req.one("TimeFrom") != null) b.timeFrom = req.one("TimeFrom");
        if (req.one("TimeTo") != null) b.timeTo = req.one("TimeTo");
        if (req.one("TypeTimeFrom") != null) b.typeTimeFrom = req.one("TypeTimeFrom");
        if (req.one("TypeTimeTo") != null) b.typeTimeTo = req.one("TypeTimeTo");
        List<String> images = saveImages(req);
        if (!images.isEmpty()) b.images = images;
    }

    /** 400 when the center's token no longer holds, 401 when the branch's mobile is in use. */
    private Response addBranch(Req req) throws IOException {
        Account center = byToken(req);
        if (center == null || !center.type.equals("center")) {
            return json(Response.Status.BAD_REQUEST, message("Token is invalid"));
        }
        String mobile = req.one("mobile"), password = req.one("password");
        if (mobile == null || password == null) return json(Response.Status.BAD_REQUEST, message("Missing data"));
        if (byMobile(mobile.trim()) != null) return unauthorized("Mobile already in use");
        Account b = new Account();
        b.id = nextId++;
        b.type = "branch";
        b.center = center;
        b.mobile = mobile.trim();
        b.password = password;
        fillBranch(req, b);
        accounts.add(b);
        return ok(message("Branch added"));
    }

    /** By the branch's own token, or by its center's with the branch id in the brach_id part. */
    private Response updateBranch(Req req) throws IOException {
        Account a = byToken(req);
        if (a == null) return unauthorized("Unauthenticated");
        Account b = a.type.equals("branch") ? a : null;
        if (a.type.equals("center") && req.one("brach_id") != null) {
            Account target = byId(Long.parseLong(req.one("brach_id")));
            if (target != null && target.center == a) b = target;
        }
        if (b == null) return json(Response.Status.NOT_FOUND, message("Branch not found"));
        String mobile = req.one("mobile");
        if (mobile != null) {
            Account other = byMobile(mobile.trim());
            if (other != null && other != b) return unauthorized("Mobile already in use");
            b.mobile = mobile.trim();
        }
        fillBranch(req, b);
        return ok(message("Branch updated"));
    }

    private Account byId(long id) {
        for (Account a : accounts) {
            if (a.id == id) return a;
        }
        return null;
    }

    private Response allBranches(Req req) {
        return ok(branchList(req, branches(), "branchs"));
    }

    /** Branches with any of the spe[] specials (all branches without spe[]), nearest first. */
    private Response nearestBranches(Req req) throws IOException {
        double lat = Double.parseDouble(req.one("lat")), lng = Double.parseDouble(req.one("lng"));
        List<String> wanted = req.all("spe[]");
        List<Account> found = new ArrayList<>();
        for (Account b : branches()) {
            boolean match = wanted.isEmpty();
            for (String id : wanted) match |= b.specials.containsKey(Long.parseLong(id));
            if (match && b.lat != null && b.longe != null) found.add(b);
        }
        found.sort(Comparator.comparingDouble(b -> distance(lat, lng, Double.parseDouble(b.lat), Double.parseDouble(b.longe))));
        return ok(branchList(req, found, "branchs"));
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The branch that a request may read or change: its own, or one of the caller center's. */
    private Account ownBranch(Req req) throws IOException {
        Account a = byToken(req);
        String id = req.one("branch_id");
        if (a == null || id == null) return null;
        Account b = byId(Long.parseLong(id));
        if (b == null || !b.type.equals("branch")) return null;
        return b == a || b.center == a ? b : null;
    }

    private Response branchSpecials(Req req) throws IOException {
        Account b = ownBranch(req);
        if (b == null) return unauthorized("Unauthenticated");
        JsonArray rows = new JsonArray();
        for (Map.Entry<Long, String> e : b.specials.entrySet()) {
            JsonObject row = find(table("specials"), e.getKey()), s = new JsonObject();
            s.addProperty("id", String.valueOf(e.getKey()));
            s.addProperty("special", row == null ? "" : name(row, req.lang));
            s.addProperty("special_status", e.getValue());
            rows.add(s);
        }
        JsonObject body = new JsonObject();
        body.add("Special", rows);
        return ok(body);
    }

    /** Parts named spec[ID] carry the new status of the branch's speciality ID. */
    private Response updateBranchSpecials(Req req) throws IOException {
        Account b = ownBranch(req);
        if (b == null) return unauthorized("Unauthenticated");
        List<String> keys = new ArrayList<>(req.params.keySet());
        keys.addAll(req.files.keySet());
        for (String key : keys) {
            if (key.matches("spec\\[\\d+]")) {
                long id = Long.parseLong(key.substring(5, key.length() - 1));
                String status = req.one(key);
                if (b.specials.containsKey(id) && status.matches("[012]")) b.specials.put(id, status);
            }
        }
        return ok(message("Updated"));
    }

    // ---------------------------------------------------------------- ads

    private Response brands(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement be : table("brands")) {
            JsonObject brand = be.getAsJsonObject(), b = new JsonObject();
            b.addProperty("id", brand.get("id").getAsLong());
            b.addProperty("Brand", name(brand, req.lang));
            JsonArray models = new JsonArray();
            for (JsonElement me : brand.getAsJsonArray("models")) {
                JsonObject model = me.getAsJsonObject(), m = new JsonObject();
                m.addProperty("id", model.get("id").getAsLong());
                m.addProperty("Model", name(model, req.lang));
                JsonArray years = new JsonArray();
                for (JsonElement ye : model.getAsJsonArray("years")) {
                    JsonObject year = ye.getAsJsonObject(), y = new JsonObject();
                    y.addProperty("id", year.get("id").getAsLong());
                    y.addProperty("ProductionDate", year.get("year").getAsString());
                    JsonArray engines = new JsonArray();
                    for (JsonElement ee : year.getAsJsonArray("engines")) {
                        JsonObject engine = ee.getAsJsonObject(), c = new JsonObject();
                        c.addProperty("id", String.valueOf(engine.get("id").getAsLong()));
                        c.addProperty("CC", engine.get("cc").getAsString());
                        engines.add(c);
                    }
                    y.add("CC", engines);
                    years.add(y);
                }
                m.add("productionDate", years);
                models.add(m);
            }
            b.add("Models", models);
            out.add(b);
        }
        JsonObject body = new JsonObject();
        body.add("brands", out);
        return ok(body);
    }

    /** The names of an ad's brand, model, year and engine, walked down from the seed's brands. */
    private String[] carNames(Ad ad, String lang) {
        String[] names = {"", "", "", ""};
        JsonObject brand = find(table("brands"), ad.brand);
        if (brand == null) return names;
        names[0] = name(brand, lang);
        JsonObject model = find(brand.getAsJsonArray("models"), ad.model);
        if (model == null) return names;
        names[1] = name(model, lang);
        JsonObject year = find(model.getAsJsonArray("years"), ad.year);
        if (year == null) return names;
        names[2] = year.get("year").getAsString();
        JsonObject engine = find(year.getAsJsonArray("engines"), ad.engine);
        names[3] = engine == null ? "" : engine.get("cc").getAsString();
        return names;
    }

    private void fillAd(Req req, Ad ad) throws IOException {
        if (req.one("brand_id") != null) ad.brand = Long.parseLong(req.one("brand_id"));
        if (req.one("model_id") != null) ad.model = Long.parseLong(req.one("model_id"));
        if (req.one("prodate_id") != null) ad.year = Long.parseLong(req.one("prodate_id"));
        if (req.one("cc_id") != null) ad.engine = Long.parseLong(req.one("cc_id"));
        if (req.one("color") != null) ad.color = req.one("color");
        if (req.one("price") != null) ad.price = req.one("price");
        if (req.one("description") != null) ad.description = req.one("description");
        if (req.one("mobile") != null) ad.mobile = req.one("mobile");
        if (req.one("lat") != null) ad.lat = req.one("lat");
        if (req.one("longe") != null) ad.longe = req.one("longe");
        List<String> images = saveImages(req);
        if (!images.isEmpty()) ad.images = images;
    }

    private Response addAd(Req req) throws IOException {
        Account owner = byToken(req);
        if (owner == null) return unauthorized("Unauthenticated");
        Ad ad = new Ad();
        ad.id = ads.size() + 1;
        ad.owner = owner;
        ad.date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        fillAd(req, ad);
        ads.add(ad);
        String[] names = carNames(ad, req.lang);
        JsonObject details = new JsonObject();
        details.addProperty("brand", names[0]);
        details.addProperty("model", names[1]);
        details.addProperty("pro_date", names[2]);
        details.addProperty("color", ad.color);
        details.addProperty("price", ad.price);
        details.addProperty("Description", ad.description);
        details.add("img", new Gson().toJsonTree(urls(req, ad.images)));
        JsonObject body = message("Ad added");
        body.add("AdsDetails", details);
        return ok(body);
    }

    private static JsonArray idName(long id, String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty(key, value);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** An ad as UserAds and UpdateAds give it: each car part as [{id, name}]. */
    private JsonObject userAd(Req req, Ad ad) {
        String[] names = carNames(ad, req.lang);
        JsonObject o = adCommon(req, ad);
        o.add("brand", idName(ad.brand, "titleUr", names[0]));
        o.add("model", idName(ad.model, "titleUr", names[1]));
        o.add("pro_date", idName(ad.year, "date", names[2]));
        o.add("Cc", idName(ad.engine, "cc", names[3]));
        return o;
    }

    private JsonObject adCommon(Req req, Ad ad) {
        JsonObject o = new JsonObject();
        o.addProperty("id", ad.id);
        o.addProperty("AdDate", ad.date);
        o.addProperty("color", ad.color);
        o.addProperty("Description", ad.description);
        o.add("img", new Gson().toJsonTree(urls(req, ad.images)));
        o.addProperty("lat", ad.lat);
        o.addProperty("longe", ad.longe);
        o.addProperty("mobile", ad.mobile);
        o.addProperty("price", ad.price);
        return o;
    }

    private Response userAds(Req req) {
        Account owner = byToken(req);
        if (owner == null) return unauthorized("Unauthenticated");
        JsonArray rows = new JsonArray();
        for (Ad ad : ads) {
            if (ad.owner == owner) rows.add(userAd(req, ad));
        }
        JsonObject body = message(rows.size() == 0 ? "Data Not Found" : "Success");
        body.add("AdsDetails", rows);
        return ok(body);
    }

    private Response updateAd(Req req) throws IOException {
        Account owner = byToken(req);
        if (owner == null) return unauthorized("Unauthenticated");
        String id = req.one("adv_id");
        Ad ad = null;
        for (Ad a : ads) {
            if (id != null && a.id == Long.parseLong(id) && a.owner == owner) ad = a;
        }
        if (ad == null) return json(Response.Status.NOT_FOUND, message("Data Not Found"));
        fillAd(req, ad);
        JsonArray rows = new JsonArray();
        rows.add(userAd(req, ad));
        JsonObject body = message("Updated");
        body.add("AdsDetails", rows);
        return ok(body);
    }

    /** Every ad, each with its car's names and its owner's contact. */
    private Response allAds(Req req) {
        JsonArray rows = new JsonArray();
        for (Ad ad : ads) {
            String[] names = carNames(ad, req.lang);
            JsonObject o = adCommon(req, ad);
            o.addProperty("brand", names[0]);
            o.addProperty("model", names[1]);
            o.addProperty("pro_date", names[2]);
            o.addProperty("Cc", names[3]);
            Account u = ad.owner;
            o.addProperty("user_id", String.valueOf(u.id));
            o.addProperty("user_name", u.name != null ? u.name : u.ownerName);
            o.addProperty("user_email", u.email);
            o.addProperty("user_mobile", u.mobile);
            String photo = u.image != null ? u.image : u.logo;
            o.addProperty("user_photo", photo == null ? null : url(req, photo));
            rows.add(o);
        }
        JsonObject body = message("Success");
        body.add("AdsDetails", rows);
        return ok(body);
    }

    // ---------------------------------------------------------------- catalogue

    private Response depts(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table("depts")) {
            JsonObject row = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("id", row.get("id").getAsLong());
            o.addProperty("dept", name(row, req.lang));
            out.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("depts", out);
        return ok(body);
    }

    private Response services(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table("services")) {
            JsonObject row = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("id", row.get("id").getAsLong());
            o.addProperty("title", name(row, req.lang));
            o.addProperty("img", url(req, row.get("img").getAsString() + ".png"));
            out.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("services", out);
        return ok(body);
    }

    private JsonObject product(Req req, JsonObject row) {
        JsonObject o = new JsonObject();
        o.addProperty("id", row.get("id").getAsLong());
        o.addProperty("dept_id", String.valueOf(row.get("dept_id").getAsLong()));
        o.addProperty("ProName", name(row, req.lang));
        o.addProperty("descrition", row.get("desc_" + req.lang).getAsString());
        o.addProperty("priceA", row.get("priceA").getAsString());
        o.addProperty("priceB", row.get("priceB").getAsString());
        o.add("color", row.get("colors"));
        List<String> images = new ArrayList<>();
        for (JsonElement i : row.getAsJsonArray("images")) images.add(i.getAsString() + ".png");
        o.add("img", new Gson().toJsonTree(urls(req, images)));
        return o;
    }

    /** One page (from 1) of a department's products; an empty list past the last page. */
    private Response products(Req req, String dept) throws IOException {
        int size = seed.get("pageSize").getAsInt();
        String p = req.one("page");
        int page = p == null ? 1 : Integer.parseInt(p);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table("products")) {
            if (String.valueOf(e.getAsJsonObject().get("dept_id").getAsLong()).equals(dept)) rows.add(e.getAsJsonObject());
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(rows.size(), page * size); i++) {
            out.add(product(req, rows.get(i)));
        }
        JsonObject body = new JsonObject();
        body.add("product", out);
        return ok(body);
    }

    private Response description(Req req, long id) {
        JsonArray out = new JsonArray();
        JsonObject row = find(table("products"), id);
        if (row != null) out.add(product(req, row));
        JsonObject body = new JsonObject();
        body.add("product", out);
        return ok(body);
    }

    // ---------------------------------------------------------------- SMS gateway

    /** Keeps the message with its number, prints it, and answers Code "100" (sent). */
    private Response sendSms(Req req) throws IOException {
        String numbers = req.one("numbers"), text = req.one("message");
        if (numbers == null || text == null) {
            JsonObject body = new JsonObject();
            body.addProperty("Code", "104");
            return ok(body);
        }
        messages.add(new Sms(numbers, text));
        System.out.println("SMS to " + numbers + ": " + text);
        JsonObject body = new JsonObject();
        body.addProperty("Code", "100");
        body.addProperty("MessageIs", "sent");
        body.addProperty("totalsentnumbers", numbers.split(",").length);
        return ok(body);
    }
}
