package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device API server, which can't be had here. It answers every call of the app's
 * ApiInterface, keeping devices, sessions (cookie "sid"), links and permissions, locations,
 * alarms, status bits and uploaded files in memory. Uploaded files are served back with
 * GET /files/NAME; device image paths are "/files/NAME".
 * Run: java apistub.ApiServer [port]; tests call start(0).
 */
public class ApiServer {

    /** A location the device sent. */
    public static class Point {
        public Double lat, lng;
        public Double accuracy;
        public long time;
        public String info;
    }

    /** A device known to the server. */
    public static class Dev {
        public long id;
        public String devid, regid, name, phone, img;
        public int status;
        public List<Point> points = new CopyOnWriteArrayList<>();
        public List<String> alarms = new CopyOnWriteArrayList<>();
        /** Tracker device id -> permission bits. */
        public Map<Long, Integer> trackers = new ConcurrentHashMap<>();
        public String pendingPhone;
    }

    private static final String COOKIE = "sid";
    private static final String FILES = "/files/";
    private static final int PAGE_SIZE = 30;
    /** Bit of DEVICE_STATUS_GPS_DISABLED in the device status (DeviceStatus index). */
    private static final int GPS_DISABLED_BIT = 0;

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Dev> devices = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> answers = new HashMap<>();
    private long nextId = 1;

    private ApiServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final ApiServer server = new ApiServer(http);
        http.createContext("/", ex -> {
            try {
                server.handle(ex);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
            } finally {
                ex.close();
            }
        });
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Forgets everything. */
    public synchronized void reset() {
        devices.clear();
        sessions.clear();
        files.clear();
        answers.clear();
        nextId = 1;
    }

    /** The device with that devid, or null. */
    public synchronized Dev device(String devid) {
        for (Dev d : devices.values()) {
            if (devid != null && devid.equals(d.devid)) return d;
        }
        return null;
    }

    /** A device registered elsewhere. */
    public synchronized Dev addDevice(String devid, String name, String phone) {
        Dev d = newDevice(devid);
        d.name = name;
        d.phone = phone;
        return d;
    }

    /** The tracker may track the tracked device with those permission bits. */
    public synchronized void link(Dev tracker, Dev tracked, int permissions) {
        tracked.trackers.put(tracker.id, permissions);
    }

    /** The next calls of method m answer that status with no item, until setAnswer(m, 0). */
    public synchronized void setAnswer(String m, int status) {
        if (status == 0) answers.remove(m);
        else answers.put(m, status);
    }

    private Dev newDevice(String devid) {
        Dev d = new Dev();
        d.id = nextId++;
        d.devid = devid;
        devices.put(d.id, d);
        return d;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(ex.getRequestMethod()) && path.startsWith(FILES)) {
            byte[] data = files.get(path.substring(FILES.length()));
            if (data == null) send(ex, 404, "text/plain", new byte[0], null);
            else send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", data, null);
            return;
        }
        Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> form = new HashMap<>();
        Map<String, byte[]> parts = new HashMap<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(type, body, parts);
        } else {
            form = parseForm(new String(body, StandardCharsets.UTF_8));
        }
        String m = q.get("m");
        Integer forced = answers.get(m);
        if (!path.startsWith("/api") || m == null) {
            json(ex, answer(404, "Unknown call"), null);
            return;
        }
        if (forced != null) {
            json(ex, answer(forced, null), null);
            return;
        }

        String devid = form.get("devid");
        String sid = cookie(ex);
        Dev dev = devid != null ? device(devid) : (sid != null && sessions.containsKey(sid) ? devices.get(sessions.get(sid)) : null);
        if ("register".equals(m)) {
            if (dev == null) dev = newDevice(devid);
            if (form.get("regid") != null) dev.regid = form.get("regid");
            addPoint(dev, q.get("my_x"), q.get("my_y"), q.get("accuracy"));
            sid = randomName();
            sessions.put(sid, dev.id);
            JsonObject res = answer(200, null);
            res.add("item", toJson(dev, 0));
            json(ex, res, COOKIE + "=" + sid + "; Max-Age=31536000; Path=/");
            return;
        }
        if (dev == null) {
            json(ex, answer(401, "No auth"), null);
            return;
        }
        if (form.get("regid") != null) dev.regid = form.get("regid");
        JsonObject res = answer(200, null);
        switch (m) {
            case "get":
                res.add("item", toJson(dev, 0));
                break;
            case "save":
                String phone = q.get("phone");
                if (phone != null && !phone.equals(dev.phone) && !phone.equals(dev.pendingPhone)) {
                    dev.pendingPhone = phone;
                    res = answer(422, null);
                    JsonObject input = new JsonObject();
                    input.addProperty("type", "call");
                    input.addProperty("name", "code");
                    input.addProperty("required", 1);
                    input.addProperty("title", "Enter the last digits of the number that calls you");
                    input.addProperty("max_length", 6);
                    JsonArray inputs = new JsonArray();
                    inputs.add(input);
                    res.add("inputs", inputs);
                    break;
                }
                String img = q.get("img");
                if (img != null && img.startsWith(FILES)) img = img.substring(FILES.length());
                if (phone != null) {
                    dev.phone = phone;
                    dev.pendingPhone = null;
                }
                if (q.get("name") != null) dev.name = q.get("name");
                if (img != null) dev.img = img;
                res.add("item", toJson(dev, 0));
                break;
            case "preload":
                JsonArray items = new JsonArray();
                for (Map.Entry<String, byte[]> e : parts.entrySet()) {
                    String ext = e.getKey().endsWith(".png") ? ".png" : ".jpg";
                    String name = randomName() + ext;
                    files.put(name, e.getValue());
                    JsonObject f = new JsonObject();
                    f.addProperty("temp", FILES + name);
                    f.addProperty("name", name);
                    f.addProperty("icon", FILES + name);
                    f.addProperty("filesize", String.valueOf(e.getValue().length));
                    items.add(f);
                }
                res.add("items", items);
                break;
            case "set":
                String gps = q.get("DEVICE_STATUS_GPS_DISABLED");
                if ("1".equals(gps)) dev.status |= 1 << GPS_DISABLED_BIT;
                else if ("0".equals(gps)) dev.status &= ~(1 << GPS_DISABLED_BIT);
                break;
            case "ready":
                String list = q.get("items");
                if (list != null) {
                    for (JsonElement el : gson.fromJson(list, JsonArray.class)) {
                        JsonObject o = el.getAsJsonObject();
                        Point p = addPoint(dev, str(o, "x"), str(o, "y"), str(o, "accuracy"));
                        p.time = o.get("time").getAsLong();
                        p.info = str(o, "info");
                    }
                } else {
                    addPoint(dev, q.get("my_x"), q.get("my_y"), q.get("my_accuracy"));
                }
                res.addProperty("send_gps", dev.trackers.isEmpty() ? 0 : 1);
                break;
            case "alarm":
                dev.alarms.add(q.get("reason"));
                res.addProperty("send_gps", dev.trackers.isEmpty() ? 0 : 1);
                break;
            case "set_permission":
                Dev other = null;
                if (q.get("phone") != null) {
                    String digits = q.get("phone").replaceAll("\\D", "");
                    for (Dev d : devices.values()) {
                        if (d != dev && d.phone != null && !digits.isEmpty() && d.phone.replaceAll("\\D", "").equals(digits)) other = d;
                    }
                } else if (q.get("id") != null) {
                    other = devices.get(Long.parseLong(q.get("id")));
                }
                if (other == null || other == dev) {
                    res = answer(404, "No such device");
                    break;
                }
                int permissions = Integer.parseInt(q.get("permissions"));
                if (permissions == 0) dev.trackers.remove(other.id);
                else dev.trackers.put(other.id, permissions);
                break;
            case "list_slave":
                List<Dev> linked = new ArrayList<>();
                for (Dev d : devices.values()) {
                    if (d != dev && (d.trackers.containsKey(dev.id) || dev.trackers.containsKey(d.id))) linked.add(d);
                }
                int from = Integer.parseInt(q.get("p")) * PAGE_SIZE;
                if (from >= linked.size()) {
                    res = answer(204, null);
                    break;
                }
                JsonArray page = new JsonArray();
                for (Dev d : linked.subList(from, Math.min(from + PAGE_SIZE, linked.size()))) {
                    Integer perm = dev.trackers.get(d.id);
                    page.add(toJson(d, perm == null ? 0 : perm));
                }
                res.add("items", page);
                break;
            default:
                res = answer(404, "Unknown method");
        }
        json(ex, res, null);
    }

    private Point addPoint(Dev dev, String x, String y, String accuracy) {
        Point p = new Point();
        p.lat = x == null ? null : Double.valueOf(x);
        p.lng = y == null ? null : Double.valueOf(y);
        p.accuracy = accuracy == null ? null : Double.valueOf(accuracy);
        p.time = System.currentTimeMillis();
        dev.points.add(p);
        return p;
    }

    private JsonObject toJson(Dev d, int permissions) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("name", d.name);
        o.addProperty("phone", d.phone);
        JsonObject imgs = new JsonObject();
        for (String size : new String[]{"small", "medium", "big"}) {
            JsonArray paths = new JsonArray();
            if (d.img != null) paths.add(FILES + d.img);
            imgs.add(size, paths);
        }
        if (d.img != null) o.addProperty("img", FILES + d.img);
        o.add("imgs", imgs);
        o.addProperty("status", d.status);
        o.addProperty("permissions", permissions);
        return o;
    }

    private static JsonObject answer(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        if (message != null) o.addProperty("message", message);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private String randomName() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    private static String cookie(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String h : headers) {
            for (String c : h.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) return kv[1];
            }
        }
        return null;
    }

    /** Decodes name=value pairs; "+" stays "+" (the app's client percent-encodes spaces and pluses). */
    private static Map<String, String> parseForm(String s) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
        return map;
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
    }

    /** Puts the file parts (those with a filename) into files by filename. */
    private static void parseMultipart(String type, byte[] body, Map<String, byte[]> files) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps every byte as one char, so file bytes come back unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String filename = param(headers, "filename");
            if (filename != null) files.put(filename, content.getBytes(StandardCharsets.ISO_8859_1));
        }
    }

    private static String param(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void json(HttpExchange ex, JsonObject o, String setCookie) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8), setCookie);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data, String setCookie) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (setCookie != null) ex.getResponseHeaders().add("Set-Cookie", setCookie);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
