// Stand-in for the text translation API that translate/TranslateManager calls (it can't be had
// here). It takes the API's form request (q, from, to, appid, salt, sign = MD5 of appid + q + salt
// + secret; the secret is the system property translate.secret, empty by default) and answers in
// the API's reply shape, translating for real with Debian's apertium (apertium-en-es). A pair it
// has no data for gets the API's error 58001; a wrong sign gets 54001. BackendServer serves it at
// /api/trans/vip/translate; the system property translate.url points the app here.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class TranslateApi implements HttpHandler {

    /** The API's language codes and the apertium language names they stand for. */
    private static final Map<String, String> LANGUAGES = Map.of("en", "eng", "spa", "spa");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String q = form.getOrDefault("q", "");
        String from = form.getOrDefault("from", "");
        String to = form.getOrDefault("to", "");
        String reply;
        if (!md5(form.get("appid") + q + form.get("salt") + System.getProperty("translate.secret", "")).equals(form.get("sign"))) {
            reply = error("54001", "Invalid Sign");
        } else if (!LANGUAGES.containsKey(from) || !LANGUAGES.containsKey(to) || from.equals(to)) {
            reply = error("58001", "INVALID_TO_PARAM");
        } else {
            String dst = apertium(LANGUAGES.get(from) + "-" + LANGUAGES.get(to), q);
            reply = dst == null ? error("52001", "TIMEOUT")
                    : "{\"from\":\"" + from + "\",\"to\":\"" + to + "\",\"trans_result\":[{\"src\":\"" + escape(q)
                    + "\",\"dst\":\"" + escape(dst) + "\"}]}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String apertium(String mode, String text) {
        try {
            Process process = new ProcessBuilder("apertium", "-u", mode).start();
            try (OutputStream in = process.getOutputStream()) {
                in.write(text.getBytes(StandardCharsets.UTF_8));
            }
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            return process.waitFor() == 0 ? out : null;
        } catch (IOException | InterruptedException e) {
            return null;
        }
    }

    private static String error(String code, String message) {
        return "{\"error_code\":\"" + code + "\",\"error_msg\":\"" + message + "\"}";
    }

    /** JSON string escaping as the API sends it: quotes, backslashes and every non-ASCII char as \\uXXXX. */
    private static String escape(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c > 0x7e) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
