// Stand-in for the app's backend (the hosts in app/vip/VipUrls and the statistics count domain):
// sign-in and billing are not rebuilt. A plain HTTP server on loopback with the endpoints and
// {code, message, data} replies the app reads: SMS codes (the issued code is kept for the caller
// of lastCode), phone login, the user, phone binding, share and VIP-use counts, text made into
// TXT, PDF or Word (RTF) files (served, as the music, with HEAD and Range), VIP orders that
// stay unpaid until a test's own call to payOrder, the background-music list, the count request
// and the H5 pages; the translation API stand-in (TranslateApi) shares its port. The system
// properties api.host, web.host, count.domain and translate.url point the app here.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Answers requests other than translation through one synchronized handler on a loopback
 * HttpServer, so the in-memory maps of codes, users, orders and shares are changed one request at
 * a time, and all of them are lost when the process ends. Paths ending in .html get a placeholder
 * page, /files/ and /bgm/ are read from temp folders, /count.do answers ok, and /api/ bodies are
 * parsed as JSON and passed to api. There, send_code, login, find_order, transform_file and
 * get_bgm_list work without a token; every other endpoint needs a token that login issued. start
 * must run before any file or music is listed, since url reads the running server's port.
 */
public class BackendServer {

    private static HttpServer server;
    private static final Random random = new Random();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, JSONObject> users = new HashMap<>();
    private static final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private static final Map<String, Integer> shares = new HashMap<>();
    /** Files made by transform_file, served under /files/. */
    private static File filesDir;
    private static int exports;
    /** Background-music files served under /bgm/, named as listed. */
    private static File bgmDir;

    /** Starts the server once on the port of the system property backend.port. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        int port = Integer.parseInt(System.getProperty("backend.port", "18461"));
        filesDir = Files.createTempDirectory("files").toFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::handle);
        server.createContext("/api/trans/vip/translate", new TranslateApi());
        server.start();
    }

    /** The SMS code last sent to this phone number, as the phone's owner would read it. */
    public static synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Marks an order paid; only a test calls this. */
    public static synchronized void payOrder(String orderNo) throws JSONException {
        JSONObject order = orders.get(orderNo);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 1);
        order.put("pay_time", format.format(new Date()));
        order.put("vip_start", format.format(new Date()));
        order.put("vip_end", "2".equals(order.getString("vip_level")) ? "" : format.format(end.getTime()));
        JSONObject user = users.get(order.getString("token"));
        user.put("vip_level", Integer.parseInt(order.getString("vip_level")));
        user.put("vip_start", order.getString("vip_start"));
        user.put("vip_end", order.getString("vip_end"));
    }

    /** The order numbers created so far, newest last. */
    public static synchronized String[] orderNumbers() {
        return orders.keySet().toArray(new String[0]);
    }

    /** How many shares the user of this token reported. */
    public static synchronized int shareCount(String token) {
        Integer count = shares.get(token);
        return count == null ? 0 : count;
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.endsWith(".html")) {
                send(exchange, 200, "text/html", page(path));
            } else if (path.startsWith("/files/")) {
                sendFile(exchange, new File(filesDir, path.substring(7)), "application/octet-stream");
            } else if (path.startsWith("/bgm/")) {
                sendFile(exchange, new File(bgmDir(), path.substring(5)), "audio/mpeg");
            } else if (path.equals("/count.do")) {
                send(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/")) {
                String token = exchange.getRequestHeaders().getFirst("token");
                JSONObject reply = api(path, new JSONObject(read(exchange.getRequestBody())), token);
                send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (JSONException e) {
            send(exchange, 400, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONObject api(String path, JSONObject body, String token) throws JSONException {
        JSONObject user = token == null ? null : users.get(token);
        switch (path) {
            case "/api/v1/send_code": {
                String phone = body.optString("phone_num");
                if (!phone.matches("1\\d{10}")) {
                    return reply(11001, "手机号码格式错误", null);
                }
                codes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return reply(200, "发送成功", null);
            }
            case "/api/v1/login": {
                if (body.optInt("type") != 2) {
                    return reply(11005, "授权登录失败", null);
                }
                String phone = body.optString("phone_num");
                if (!body.optString("code").equals(codes.get(phone))) {
                    return reply(11004, "验证码错误", null);
                }
                codes.remove(phone);
                for (JSONObject known : users.values()) {
                    if (phone.equals(known.optString("phone"))) {
                        return reply(200, "登录成功", known);
                    }
                }
                JSONObject created = new JSONObject();
                created.put("id", users.size() + 1);
                created.put("user_no", String.valueOf(100000 + users.size() + 1));
                created.put("name", phone);
                created.put("nickname", phone.substring(0, 3) + "****" + phone.substring(7));
                created.put("phone", phone);
                created.put("vip_level", 0);
                created.put("vip_times", 0);
                created.put("vip_times_used", 0);
                created.put("is_bind_phone", 1);
                created.put("token", UUID.randomUUID().toString());
                users.put(created.getString("token"), created);
                return reply(200, "登录成功", created);
            }
            case "/api/v1/find_order": {
                JSONObject order = orders.get(body.optString("order_no"));
                if (order == null) {
                    return reply(19001, "订单不存在", null);
                }
                if (!order.has("pay_time")) {
                    return reply(19004, "订单未支付", null);
                }
                JSONObject payBack = new JSONObject();
                payBack.put("order", order);
                payBack.put("user", users.get(order.getString("token")));
                return reply(200, "支付成功", payBack);
            }
            case "/api/v1/transform_file": {
                int type = body.optInt("type");
                String content = body.optString("content");
                String name = "export" + (++exports) + (type == 2 ? ".pdf" : type == 3 ? ".doc" : ".txt");
                byte[] bytes = type == 2 ? pdf(content) : type == 3 ? rtf(content).getBytes(StandardCharsets.US_ASCII)
                        : content.getBytes(StandardCharsets.UTF_8);
                try {
                    Files.write(new File(filesDir, name).toPath(), bytes);
                } catch (IOException e) {
                    return reply(500, "文件生成失败", null);
                }
                JSONObject file = new JSONObject();
                file.put("file_path", url("/files/" + name));
                file.put("file_type", name.substring(name.lastIndexOf('.') + 1));
                return reply(200, "ok", file);
            }
            case "/api/v1/get_bgm_list": {
                JSONArray list = new JSONArray();
                File dir = bgmDir();
                String[] names = dir.list();
                if (names == null) {
                    names = new String[0];
                }
                Arrays.sort(names);
                for (int i = 0; i < names.length; i++) {
                    JSONObject entry = new JSONObject();
                    entry.put("id", i + 1);
                    entry.put("file_name", names[i]);
                    entry.put("file_path", url("/bgm/" + names[i]));
                    entry.put("file_size", new File(dir, names[i]).length());
                    list.put(entry);
                }
                return reply(200, "ok", list);
            }
        }
        if (user == null) {
            return reply(10001, "请先登录", null);
        }
        switch (path) {
            case "/api/v1/me":
                return reply(200, "ok", user);
            case "/api/v1/bind_phone": {
                String phone = body.optString("phone_num");
                if (!body.optString("code").equals(codes.get(phone))) {
                    return reply(11004, "验证码错误", null);
                }
                codes.remove(phone);
                user.put("phone", phone);
                user.put("is_bind_phone", 1);
                return reply(200, "绑定成功", user);
            }
            case "/api/v1/share": {
                int type = body.optInt("type");
                shares.put(token, shareCount(token) + 1);
                user.put("vip_times", user.getInt("vip_times") + (type == 3 || type == 4 ? 6 : 3));
                return reply(200, "分享成功", null);
            }
            case "/api/v1/use_vip":
                user.put("vip_times_used", user.getInt("vip_times_used") + 1);
                return reply(200, "ok", null);
            case "/api/v1_5/buy_vip": {
                int vipType = body.optInt("vip_type");
                double price = (vipType == 1 ? 39 : 69) - (body.optInt("reduction") > 0 ? 10 : 0);
                JSONObject order = new JSONObject();
                order.put("order_no", String.valueOf(System.currentTimeMillis()) + orders.size());
                order.put("vip_name", vipType == 1 ? "包月会员" : "终身VIP");
                order.put("vip_level", String.valueOf(vipType == 1 ? 1 : 2));
                order.put("pay_type", String.valueOf(body.optInt("pay_type")));
                order.put("order_price", price);
                order.put("token", token);
                orders.put(order.getString("order_no"), order);
                JSONObject buyVip = new JSONObject();
                buyVip.put("order_no", order.getString("order_no"));
                buyVip.put("pay_type", body.optInt("pay_type"));
                JSONObject payUrl = new JSONObject();
                // These keys follow the shape of a WeChat Pay app-payment request, but partnerid
                // and sign are fixed words where WeChat Pay expects a merchant id and a signature
                // computed over the other fields, so no real payment can start from them.
                payUrl.put("partnerid", "stand-in");
                payUrl.put("prepayid", order.getString("order_no"));
                payUrl.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                payUrl.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                payUrl.put("sign", "unsigned");
                buyVip.put("pay_url", payUrl);
                // Reads like an Alipay order string but carries only the order number and price,
                // without the app id and signature that Alipay's order strings include.
                buyVip.put("pay_form", "out_trade_no=" + order.getString("order_no") + "&total_amount=" + price);
                return reply(200, "ok", buyVip);
            }
        }
        return reply(404, "未知接口", null);
    }

    /** The text as a Word-readable RTF document, every non-ASCII character as \\uN. */
    private static String rtf(String text) {
        StringBuilder sb = new StringBuilder("{\\rtf1\\ansi\\deff0{\\fonttbl{\\f0 SimSun;}}\\f0 ");
        for (char c : text.toCharArray()) {
            if (c == '\n') {
                sb.append("\\par ");
            } else if (c == '\\' || c == '{' || c == '}') {
                sb.append('\\').append(c);
            } else if (c > 0x7e) {
                sb.append("\\u").append((int) (short) c).append('?');
            } else {
                sb.append(c);
            }
        }
        return sb.append('}').toString();
    }

    /** The text on one A4 page of a PDF, in the reader-supplied CJK font STSong-Light (UCS-2). */
    private static byte[] pdf(String text) {
        StringBuilder page = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL");
        for (String line : text.split("\n")) {
            page.append(" <");
            for (char c : line.toCharArray()) {
                page.append(String.format("%04x", (int) c));
            }
            page.append("> Tj T*");
        }
        page.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + page.length() + " >>\nstream\n" + page + "\nendstream",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
                        + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** The background-music folder; unless a caller set one, two plain tones made with ffmpeg. */
    private static File bgmDir() {
        if (bgmDir == null) {
            try {
                File dir = Files.createTempDirectory("bgm").toFile();
                int[] frequencies = {330, 440};
                for (int i = 0; i < frequencies.length; i++) {
                    new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                            "sine=frequency=" + frequencies[i] + ":duration=20", new File(dir, "bgm" + (i + 1) + ".mp3").getPath())
                            .start().waitFor();
                }
                bgmDir = dir;
            } catch (IOException | InterruptedException e) {
                return new File("/nonexistent");
            }
        }
        return bgmDir;
    }

    /** This server's address for a path it serves. */
    private static String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static JSONObject reply(int code, String message, Object data) throws JSONException {
        JSONObject reply = new JSONObject();
        reply.put("code", code);
        reply.put("message", message);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    /** A plain page titled by its path; the pay pages call the app's JS bridge "android". */
    private static byte[] page(String path) {
        String script = path.contains("pay") ? "<script>if (window.android) { android.getToken(); }</script>" : "";
        return ("<html><head><title>" + path + "</title></head><body><h1>" + path + "</h1>" + script + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        String text = out.toString("UTF-8");
        return text.isEmpty() ? "{}" : text;
    }

    /** A file as a file server sends it: HEAD gives only its length, a Range request that part (206). */
    private static void sendFile(HttpExchange exchange, File file, String type) throws IOException {
        byte[] body = Files.readAllBytes(file.toPath());
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring(6).split("-", -1);
            int from = Integer.parseInt(bounds[0]);
            int to = bounds[1].isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(bounds[1]), body.length - 1);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            body = Arrays.copyOfRange(body, from, to + 1);
            status = 206;
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        } else {
            send(exchange, status, type, body);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
