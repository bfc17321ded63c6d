// Stand-in for the app's API server, which cannot be had: a small working replacement that answers
// every path of ViaTVOTTApi from its own state (loaded from stubs/server/data.json), for tests and
// for running the app by hand. It is not the real server and holds no canned answers.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in API server on the JDK's HTTP server. {@code new ApiServer(8089).start()} / {@code stop()};
 * {@link #shared()} gives one started server per class loader; {@link #reset()} reloads the data file.
 * The data file is the system property {@code stubs.data}, else {@code stubs/server/data.json}.
 */
public final class ApiServer {
    public static final int DEFAULT_PORT = 8089;
    /** System property under which the running HttpServer of a port is kept, so that a server started
     *  from another class loader (another Robolectric sandbox) is stopped before the port is bound again. */
    private static final String RUNNING = "stubs.server.running.";
    private static final Pattern STREAM = Pattern.compile("stream/(channel|movie|episode)/(\\d+)/(index\\.m3u8|seg0\\.vtt)");
    private static final Map<String, String> KINDS = Map.of("channels", "channel", "movies", "movie",
            "episodes", "episode", "episode_details", "episode");
    private static ApiServer shared;

    private final int port;
    private final Path dataFile;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private ExecutorService executor;
    private boolean verbose;

    // state, rebuilt by reset()
    private JsonObject data;
    private final Map<String, Integer> apiTokens = new HashMap<>();      // api token -> customer id
    private final Map<Integer, String> otps = new HashMap<>();           // customer id -> pending OTP
    private final Map<Integer, String> sms = new HashMap<>();            // customer id -> last SMS text
    private final Map<Integer, String> profileTokens = new HashMap<>();  // customer id -> token of the active profile
    private final List<String> usage = new ArrayList<>();
    private int nextProfileId;

    public ApiServer() {
        this(Integer.getInteger("stubs.port", DEFAULT_PORT));
    }

    public ApiServer(int port) {
        this.port = port;
        this.dataFile = Paths.get(System.getProperty("stubs.data", "stubs/server/data.json"));
        reset();
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubs.port", DEFAULT_PORT));
        server.verbose = true;
        server.start();
        System.out.println("Stand-in API server (not the real one) at " + server.baseUrl() + " with data " + server.dataFile.toAbsolutePath());
        new CountDownLatch(1).await();
    }

    /** The server of this class loader, started (again, if another class loader took the port). */
    public static synchronized ApiServer shared() throws IOException {
        if (shared == null) {
            shared = new ApiServer();
        }
        if (shared.http == null || System.getProperties().get(RUNNING + shared.port) != shared.http) {
            shared.http = null;
            shared.start();
        }
        return shared;
    }

    public synchronized ApiServer start() throws IOException {
        if (http != null) {
            return this;
        }
        Object previous = System.getProperties().remove(RUNNING + port);
        if (previous instanceof HttpServer) {
            ((HttpServer) previous).stop(0);
        }
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        System.getProperties().put(RUNNING + port, http);
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            System.getProperties().remove(RUNNING + port, http);
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** Forgets all tokens, OTPs, SMS, usage and changes, and reloads the data file. */
    public synchronized void reset() {
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the stand-in server data " + dataFile.toAbsolutePath(), e);
        }
        apiTokens.clear();
        otps.clear();
        sms.clear();
        profileTokens.clear();
        usage.clear();
        nextProfileId = 1;
        for (JsonElement c : data.getAsJsonArray("customers")) {
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("profiles")) {
                nextProfileId = Math.max(nextProfileId, p.getAsJsonObject().get("id").getAsInt() + 1);
            }
        }
    }

    /** The last SMS text sent to the customer ("Your OTP code is NNNN"), or null. */
    public synchronized String lastSms(String customerId) {
        return sms.get(Integer.valueOf(customerId.trim()));
    }

    /** Usage reports of profile/data, one line each: "customer profile type id event". */
    public synchronized List<String> usage() {
        return new ArrayList<>(usage);
    }

    /** The live state (versions, customers, catalogue); changes apply to the next requests. */
    public JsonObject state() {
        return data;
    }

    public String baseUrl() {
        return "http://localhost:" + port + "/";
    }

    // ---------------------------------------------------------------- HTTP

    /** The answer to a request: returned, or thrown to end a request early (errors). */
    private static final class Reply extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int http;
        final String type;
        final byte[] body;

        Reply(int http, String type, byte[] body) {
            super(null, null, false, false);
            this.http = http;
            this.type = type;
            this.body = body;
        }
    }

    private Reply json(int httpCode, JsonObject body) {
        return new Reply(httpCode, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Reply fail(int httpCode, int statusCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "0");
        o.addProperty("statusCode", statusCode);
        o.addProperty("message", message);
        return json(httpCode, o);
    }

    /** A bad or missing field: status "0" with the message. */
    private Reply bad(String message) {
        return fail(200, 400, message);
    }

    private Reply ok(String message, JsonElement response) {
        return json(200, envelope(message, response));
    }

    private static JsonObject envelope(String message, JsonElement response) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("statusCode", 200);
        o.addProperty("message", message);
        o.add("response", response);
        return o;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = parse(ex.getRequestURI().getRawQuery());
            Map<String, String> form = "POST".equals(ex.getRequestMethod()) ? parse(read(ex.getRequestBody())) : Map.of();
            synchronized (this) {
                reply = route(ex.getRequestMethod() + " " + path, path, query, form, ex);
            }
        } catch (Reply r) {
            reply = r;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = fail(500, 500, "Error: Internal server error.");
        }
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.http);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.http, reply.body.length == 0 ? -1 : reply.body.length);
        ex.getResponseBody().write(reply.body);
        ex.close();
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private Reply route(String call, String path, Map<String, String> q, Map<String, String> f, HttpExchange ex) {
        Matcher m = STREAM.matcher(path);
        if (call.startsWith("GET ") && m.matches()) {
            return stream(m.group(1), Integer.parseInt(m.group(2)), m.group(3));
        }
        if (call.startsWith("GET ") && path.endsWith(".png")) {
            return picture(path);
        }
        if (path.startsWith("api/") && !call.equals("GET api/version")
                && !data.getAsJsonObject("versions").get("server_status").getAsBoolean()) {
            throw fail(503, 503, "The service is under maintenance. Please try again later.");
        }
        switch (call) {
            case "POST api/customer/app/login": return login(f);
            case "POST api/customer/app/login/verify-otp": return verifyOtp(f);
            case "POST api/customer/register": return register(f);
            case "GET api/version": return version(q);
            default: break;
        }
        if (path.startsWith("api/")) {
            JsonObject c = customer(ex);
            switch (call) {
                case "GET api/customer/app/refresh": return ok("Login refreshed.", user(c, token(ex)));
                case "POST api/customer/logout": return logout(f, ex);
                case "POST api/customer/profile/data": return profileData(c, f, ex);
                case "POST api/customer/profile/add": return profileAdd(c, f);
                case "POST api/customer/profile/edit": return profileEdit(c, f);
                case "GET api/customer/profile/image": return ok("", data.getAsJsonArray("profile_images").deepCopy());
                case "POST api/customer/profile/set": return profileSet(c, f);
                case "GET api/customer/profile/active": return ok("", activeProfile(c));
                case "GET api/app/movie-lists": return movies(c);
                case "GET api/app/channel-lists": return channels(c);
                case "POST api/app/toggle-channel-favorite": return toggleFavorite(c, f);
                case "GET api/series-carousel": return seriesCarousel(c, q);
                case "GET api/series-pagination": return seriesPagination(c, q);
                case "GET api/getUrl": return streamUrl(q);
                case "POST api/timestamp/set-timestamp": return setTimestamp(c, f);
                default: break;
            }
        }
        throw fail(404, 404, "Not found: " + call);
    }

    // ---------------------------------------------------------------- fields

    /** A required field or query value; a missing one answers status "0" naming it. */
    private String field(Map<String, String> f, String name) {
        String v = f.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw bad("The " + name + " field is required.");
        }
        return v.trim();
    }

    private int intField(Map<String, String> f, String name) {
        try {
            return Integer.parseInt(field(f, name));
        } catch (NumberFormatException e) {
            throw bad("The " + name + " field must be a number.");
        }
    }

    private long longField(Map<String, String> f, String name) {
        try {
            return Long.parseLong(field(f, name));
        } catch (NumberFormatException e) {
            throw bad("The " + name + " field must be a number.");
        }
    }

    private String oneOf(Map<String, String> f, String name, String... allowed) {
        String v = field(f, name);
        for (String a : allowed) {
            if (a.equals(v)) {
                return v;
            }
        }
        throw bad("The " + name + " field must be one of " + String.join(", ", allowed) + ".");
    }

    // ---------------------------------------------------------------- accounts

    private String token(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        return h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : "";
    }

    private JsonObject customer(HttpExchange ex) {
        Integer id = apiTokens.get(token(ex));
        if (id == null) {
            throw fail(401, 401, "Unauthenticated. Please log in again.");
        }
        return findCustomer(id);
    }

    private JsonObject findCustomer(int id) {
        for (JsonElement c : data.getAsJsonArray("customers")) {
            if (c.getAsJsonObject().get("customer_id").getAsInt() == id) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject findProfile(JsonObject c, int id) {
        for (JsonElement p : c.getAsJsonArray("profiles")) {
            if (p.getAsJsonObject().get("id").getAsInt() == id) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject profile(JsonObject c, JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("active", c.has("active_profile") && c.get("active_profile").getAsInt() == p.get("id").getAsInt());
        return o;
    }

    private JsonElement activeProfile(JsonObject c) {
        JsonObject p = c.has("active_profile") ? findProfile(c, c.get("active_profile").getAsInt()) : null;
        return p == null ? JsonNull.INSTANCE : profile(c, p);
    }

    private JsonObject packageDetails(JsonObject c) {
        JsonArray profiles = new JsonArray();
        for (JsonElement p : c.getAsJsonArray("profiles")) {
            profiles.add(profile(c, p.getAsJsonObject()));
        }
        JsonObject o = new JsonObject();
        o.add("profile", profiles);
        o.add("profile_count", c.get("profile_count"));
        return o;
    }

    private JsonObject user(JsonObject c, String token) {
        JsonObject u = new JsonObject();
        u.add("user_id", c.get("user_id"));
        u.add("customer_id", c.get("customer_id"));
        u.add("user", c.get("user"));
        u.add("name", c.get("name"));
        u.add("package_details", packageDetails(c));
        u.addProperty("token", token);
        return u;
    }

    private Reply login(Map<String, String> f) {
        String username = field(f, "username");
        String type = oneOf(f, "login_type", "isp", "user");
        if (type.equals("isp")) {
            JsonObject c = username.matches("\\d{1,9}") ? findCustomer(Integer.parseInt(username)) : null;
            if (c == null) {
                throw bad("No customer found with the customer id " + username + ".");
            }
            int id = c.get("customer_id").getAsInt();
            String otp = String.format("%04d", random.nextInt(10000));
            otps.put(id, otp);
            sms.put(id, "Your OTP code is " + otp);
            System.out.println("[stand-in SMS to " + c.get("user").getAsString() + "] " + sms.get(id));
            return ok("An OTP has been sent to your registered mobile number.", new JsonPrimitive(""));
        }
        for (JsonElement c : data.getAsJsonArray("customers")) {
            if (c.getAsJsonObject().get("user").getAsString().equals(username)) {
                if (!c.getAsJsonObject().get("password").getAsString().equals(f.get("password"))) {
                    throw bad("The password is incorrect.");
                }
                return ok("Login successful.", new JsonPrimitive(""));
            }
        }
        throw bad("No user found with the username " + username + ".");
    }

    private Reply verifyOtp(Map<String, String> f) {
        String customerId = field(f, "customer_id");
        String otp = field(f, "otp");
        JsonObject c = customerId.matches("\\d{1,9}") ? findCustomer(Integer.parseInt(customerId)) : null;
        if (c == null) {
            throw bad("No customer found with the customer id " + customerId + ".");
        }
        int id = c.get("customer_id").getAsInt();
        if (!otp.matches("\\d{4}") || !otp.equals(otps.get(id))) {
            throw bad("The OTP is invalid.");
        }
        otps.remove(id);
        String token = newToken();
        apiTokens.put(token, id);
        JsonObject body = envelope("OTP verified successfully.", user(c, token));
        body.addProperty("api_token", token);
        return json(200, body);
    }

    private Reply register(Map<String, String> f) {
        String first = field(f, "first_name");
        String mobile = field(f, "mobile");
        String city = field(f, "city");
        String email = field(f, "email");
        String password = field(f, "password");
        String confirm = field(f, "confirm_password");
        if (!mobile.matches("\\+?\\d{7,15}")) {
            throw bad("The mobile number is invalid.");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw bad("The email address is invalid.");
        }
        if (password.length() < 6) {
            throw bad("The password must be at least 6 characters.");
        }
        if (!password.equals(confirm)) {
            throw bad("The password confirmation does not match.");
        }
        int customerId = 0;
        int userId = 0;
        for (JsonElement e : data.getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user").getAsString().equals(mobile) || c.get("email").getAsString().equalsIgnoreCase(email)) {
                throw bad("An account with this mobile number or email already exists.");
            }
            customerId = Math.max(customerId, c.get("customer_id").getAsInt());
            userId = Math.max(userId, c.get("user_id").getAsInt());
        }
        StringBuilder name = new StringBuilder(first);
        for (String part : new String[] {f.get("middle_name"), f.get("last_name")}) {
            if (part != null && !part.trim().isEmpty()) {
                name.append(' ').append(part.trim());
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("customer_id", customerId + 1);
        c.addProperty("user_id", userId + 1);
        c.addProperty("name", name.toString());
        c.addProperty("user", mobile);
        c.addProperty("email", email);
        c.addProperty("city", city);
        c.addProperty("password", password);
        c.add("profile_count", data.get("default_profile_count"));
        JsonObject p = new JsonObject();
        p.addProperty("id", nextProfileId++);
        p.addProperty("profile_name", first);
        p.add("picture", data.getAsJsonArray("profile_images").get(0));
        JsonArray profiles = new JsonArray();
        profiles.add(p);
        c.add("profiles", profiles);
        data.getAsJsonArray("customers").add(c);
        return ok("Registration successful. Your customer id is " + (customerId + 1) + ".", user(c, ""));
    }

    private Reply logout(Map<String, String> f, HttpExchange ex) {
        intField(f, "profile_id");
        apiTokens.remove(token(ex));
        return ok("Logged out successfully.", new JsonPrimitive(""));
    }

    // ---------------------------------------------------------------- profiles

    private String picture(Map<String, String> f) {
        String picture = f.getOrDefault("picture", "").trim();
        if (!picture.isEmpty() && !data.getAsJsonArray("profile_images").contains(new JsonPrimitive(picture))) {
            throw bad("The picture is not one of the profile images.");
        }
        return picture;
    }

    private String profileName(Map<String, String> f) {
        String name = field(f, "profile_name");
        if (name.length() > 30) {
            throw bad("The profile name may not be longer than 30 characters.");
        }
        return name;
    }

    private Reply profileAdd(JsonObject c, Map<String, String> f) {
        String name = profileName(f);
        String picture = picture(f);
        JsonArray profiles = c.getAsJsonArray("profiles");
        if (profiles.size() >= c.get("profile_count").getAsInt()) {
            throw bad("Your package allows up to " + c.get("profile_count").getAsInt() + " profiles.");
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", nextProfileId++);
        p.addProperty("profile_name", name);
        p.addProperty("picture", picture);
        profiles.add(p);
        return ok("Profile added successfully.", packageDetails(c));
    }

    private Reply profileEdit(JsonObject c, Map<String, String> f) {
        JsonObject p = findProfile(c, intField(f, "profile_id"));
        if (p == null) {
            throw bad("The profile was not found.");
        }
        String name = profileName(f);
        String picture = picture(f);
        p.addProperty("profile_name", name);
        if (!picture.isEmpty()) {
            p.addProperty("picture", picture);
        }
        return ok("Profile updated successfully.", packageDetails(c));
    }

    private Reply profileSet(JsonObject c, Map<String, String> f) {
        int next = intField(f, "next_profile_id");
        int prev = intField(f, "prev_profile_id");
        if (findProfile(c, next) == null || (prev != 0 && findProfile(c, prev) == null)) {
            throw bad("The profile was not found.");
        }
        c.addProperty("active_profile", next);
        String token = newToken();
        profileTokens.put(c.get("customer_id").getAsInt(), token);
        JsonObject o = new JsonObject();
        o.addProperty("profile_token", token);
        return ok("Profile set successfully.", o);
    }

    private Reply profileData(JsonObject c, Map<String, String> f, HttpExchange ex) {
        int customerId = c.get("customer_id").getAsInt();
        String profileToken = ex.getRequestHeaders().getFirst("Profile-Token");
        if (profileToken == null || !profileToken.equals(profileTokens.get(customerId))) {
            throw fail(405, 405, "This profile is no longer active. Please choose a profile.");
        }
        int id = intField(f, "id");
        String type = oneOf(f, "type", "channel", "movie", "episode");
        int profile = intField(f, "profile");
        String event = oneOf(f, "event", "click", "player");
        usage.add(customerId + " " + profile + " " + type + " " + id + " " + event);
        return ok("Usage recorded.", new JsonPrimitive(""));
    }

    // ---------------------------------------------------------------- version

    private Reply version(Map<String, String> q) {
        String version = field(q, "version");
        field(q, "platform");
        JsonObject v = data.getAsJsonObject("versions");
        JsonObject o = new JsonObject();
        o.addProperty("update_required", compare(version, v.get("latest").getAsString()) < 0);
        o.addProperty("force_update", compare(version, v.get("minimum").getAsString()) < 0);
        o.add("server_status", v.get("server_status"));
        return ok("", o);
    }

    private int compare(String a, String b) {
        if (!a.matches("\\d+(\\.\\d+)*")) {
            throw bad("The version " + a + " is invalid.");
        }
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long d = (i < x.length ? Long.parseLong(x[i]) : 0) - (i < y.length ? Long.parseLong(y[i]) : 0);
            if (d != 0) {
                return d < 0 ? -1 : 1;
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- catalogue

    /** A copy of catalogue data for this customer: stream URLs, favourites and timestamps filled in. */
    private JsonElement present(JsonElement src, JsonObject c) {
        JsonElement copy = src.deepCopy();
        walk(copy, null, c);
        return copy;
    }

    private void walk(JsonElement e, String key, JsonObject c) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                walk(x, key, c);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            String kind = key == null ? null : KINDS.get(key);
            if (kind == null) {
                for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                    walk(en.getValue(), en.getKey(), c);
                }
                return;
            }
            int id = o.get("id").getAsInt();
            o.remove("broken");
            o.addProperty("ott_url", baseUrl() + "stream/" + kind + "/" + id + "/index.m3u8");
            if (kind.equals("channel")) {
                o.addProperty("favorite", favorites(c).contains(new JsonPrimitive(id)));
            } else {
                JsonObject stamps = c.has("timestamps") ? c.getAsJsonObject("timestamps") : new JsonObject();
                String stampKey = (kind.equals("movie") ? "movies:" : "series:") + id;
                o.addProperty("current_timestamp", stamps.has(stampKey) ? stamps.get(stampKey).getAsLong() : 0L);
            }
        }
    }

    /** The catalogue items of a kind ("channel", "movie", "episode") as stored. */
    private List<JsonObject> items(String kind) {
        List<JsonObject> out = new ArrayList<>();
        if (kind.equals("channel")) {
            collect(data.get("channel_categories"), "channels", out);
        } else if (kind.equals("movie")) {
            collect(data.get("movie_categories"), "movies", out);
            collect(data.get("movie_genres"), "movies", out);
        } else {
            collect(data.get("series_categories"), "episodes", out);
            collect(data.get("series_categories"), "episode_details", out);
        }
        return out;
    }

    private static void collect(JsonElement e, String key, List<JsonObject> out) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                collect(x, key, out);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (en.getKey().equals(key)) {
                    for (JsonElement x : en.getValue().getAsJsonArray()) {
                        out.add(x.getAsJsonObject());
                    }
                } else {
                    collect(en.getValue(), key, out);
                }
            }
        }
    }

    private JsonObject item(String kind, int id) {
        for (JsonObject o : items(kind)) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    private JsonArray favorites(JsonObject c) {
        if (!c.has("favorites")) {
            c.add("favorites", new JsonArray());
        }
        return c.getAsJsonArray("favorites");
    }

    private Reply movies(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("category", present(data.get("movie_categories"), c));
        o.add("genre", present(data.get("movie_genres"), c));
        return ok("", o);
    }

    private Reply channels(JsonObject c) {
        JsonArray categories = present(data.get("channel_categories"), c).getAsJsonArray();
        JsonArray favourites = new JsonArray();
        for (JsonElement id : favorites(c)) {
            JsonObject ch = item("channel", id.getAsInt());
            if (ch != null) {
                favourites.add(ch);
            }
        }
        JsonObject fav = new JsonObject();
        fav.addProperty("category_id", 0);
        fav.addProperty("category_name", "Favourites");
        fav.add("channels", favourites);
        categories.add(present(fav, c));
        return ok("", categories);
    }

    private Reply toggleFavorite(JsonObject c, Map<String, String> f) {
        int id = intField(f, "channel_id");
        boolean favorite = Boolean.parseBoolean(oneOf(f, "favorite", "true", "false"));
        if (item("channel", id) == null) {
            throw bad("The channel was not found.");
        }
        JsonPrimitive value = new JsonPrimitive(id);
        favorites(c).remove(value);
        if (favorite) {
            favorites(c).add(value);
        }
        return ok(favorite ? "The channel was added to your favourites." : "The channel was removed from your favourites.",
                new JsonPrimitive(""));
    }

    private JsonObject seriesPage(JsonObject category, int page, JsonObject c) {
        JsonArray all = category.getAsJsonArray("series");
        int size = data.get("series_page_size").getAsInt();
        int totalPages = (all.size() + size - 1) / size;
        if (page < 1 || (page > totalPages && page > 1)) {
            throw bad("The page " + page + " does not exist.");
        }
        JsonArray series = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            series.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_count", all.size());
        o.addProperty("page", page);
        o.addProperty("total_pages", totalPages);
        o.add("data", present(series, c));
        return o;
    }

    private Reply seriesCarousel(JsonObject c, Map<String, String> q) {
        int index = intField(q, "index");
        int count = intField(q, "count");
        if (index < 0 || count < 1) {
            throw bad("The index or count is invalid.");
        }
        JsonArray all = data.getAsJsonArray("series_categories");
        JsonArray out = new JsonArray();
        for (int i = index; i < Math.min(all.size(), index + count); i++) {
            JsonObject category = all.get(i).getAsJsonObject();
            JsonObject page = seriesPage(category, 1, c);
            JsonObject o = new JsonObject();
            o.add("category_id", category.get("category_id"));
            o.add("category_name", category.get("category_name"));
            o.add("series", page.get("data"));
            o.add("total_count", page.get("total_count"));
            o.add("page", page.get("page"));
            o.add("total_pages", page.get("total_pages"));
            out.add(o);
        }
        return ok("", out);
    }

    private Reply seriesPagination(JsonObject c, Map<String, String> q) {
        int categoryId = intField(q, "category_id");
        int page = intField(q, "page");
        for (JsonElement e : data.getAsJsonArray("series_categories")) {
            if (e.getAsJsonObject().get("category_id").getAsInt() == categoryId) {
                return ok("", seriesPage(e.getAsJsonObject(), page, c));
            }
        }
        throw bad("The series category " + categoryId + " was not found.");
    }

    private Reply streamUrl(Map<String, String> q) {
        int id = intField(q, "id");
        String kind = oneOf(q, "for", "movie", "episode", "channel");
        field(q, "type");
        if (item(kind, id) == null) {
            throw bad("The " + kind + " " + id + " was not found.");
        }
        JsonObject o = new JsonObject();
        o.addProperty("url", baseUrl() + "stream/" + kind + "/" + id + "/index.m3u8");
        return ok("", o);
    }

    private Reply setTimestamp(JsonObject c, Map<String, String> f) {
        String type = oneOf(f, "content_type", "movies", "series");
        int id = intField(f, "content_id");
        longField(f, "duration");
        long current = longField(f, "current_timestamp");
        if (current < 0) {
            throw bad("The current_timestamp is invalid.");
        }
        if (item(type.equals("movies") ? "movie" : "episode", id) == null) {
            throw bad("The content " + id + " was not found.");
        }
        if (!c.has("timestamps")) {
            c.add("timestamps", new JsonObject());
        }
        c.getAsJsonObject("timestamps").addProperty(type + ":" + id, current);
        return ok("Timestamp saved.", new JsonPrimitive(""));
    }

    // ---------------------------------------------------------------- streams and pictures

    private Reply stream(String kind, int id, String file) {
        JsonObject item = item(kind, id);
        if (item == null || (file.equals("seg0.vtt") && item.has("broken") && item.get("broken").getAsBoolean())) {
            throw new Reply(404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
        String body = file.equals("index.m3u8")
                ? "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:2.0,\nseg0.vtt\n#EXT-X-ENDLIST\n"
                : "WEBVTT\nX-TIMESTAMP-MAP=MPEGTS:900000,LOCAL:00:00:00.000\n\n00:00.000 --> 00:01.000\nHello\n";
        return new Reply(200, file.equals("index.m3u8") ? "application/vnd.apple.mpegurl" : "text/vtt",
                body.getBytes(StandardCharsets.UTF_8));
    }

    /** A small PNG of one colour (taken from the path) for every picture the data names. */
    private Reply picture(String path) {
        Set<String> names = new HashSet<>();
        collectPictures(data, names);
        if (!names.contains(path) && path.startsWith("api/")) {
            path = path.substring(4);
        }
        if (!names.contains(path)) {
            throw new Reply(404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(path.hashCode() & 0xFFFFFF).brighter().getRGB();
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, "image/png", out.toByteArray());
    }

    private static void collectPictures(JsonElement e, Set<String> names) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                collectPictures(x, names);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (en.getValue().isJsonPrimitive() && en.getValue().getAsString().endsWith(".png")) {
                    names.add(en.getValue().getAsString());
                } else {
                    collectPictures(en.getValue(), names);
                }
            }
        } else if (e.isJsonPrimitive() && e.getAsString().endsWith(".png")) {
            names.add(e.getAsString());
        }
    }

    // ---------------------------------------------------------------- helpers

    private String newToken() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
