package bankserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the bank's API server, which is not available here: a small HTTP server on the
 * JDK's com.sun.net.httpserver that answers every call of the app's NetworkService from its data
 * file (bank.json) and from what earlier calls recorded. Started in-process by the tests and by
 * StartApp on the port of NetworkUtil.BASE_URL.
 */
public class BankServer {

    /** Refuses a request: 400 with {"message": ...}. */
    static class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    interface Route {
        Object answer(JsonObject body, Map<String, String> query) throws Refused;
    }

    private static BankServer running;

    final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;

    private BankServer(int port) throws IOException {
        data = new JsonParser().parse(new InputStreamReader(
                BankServer.class.getResourceAsStream("/bankserver/bank.json"), StandardCharsets.UTF_8)).getAsJsonObject();

        // profile (job 3)

        // notifications (job 5)

        // send money, cities (jobs 8, 9)

        // track money (job 10)

        // districts, agents (job 7)

        // airlines (job 13)

        // Blue Book and CIT downloads (jobs 14, 15)
        routes.put("GET /api/bluebook/invoice", (body, query) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("details", pdfFile("Blue Book payment invoice",
                    payment("vehiclePayments", "sessionId", query.get("sessionId"), "No vehicle payment found for session ")));
            return answer;
        });
        routes.put("GET /api/cit/receipt", (body, query) -> {
            JsonObject detail = new JsonObject();
            detail.addProperty("url", pdfFile("CIT payment receipt",
                    payment("citPayments", "transactionIdentifier", query.get("transactionId"), "No CIT payment found with transaction id ")));
            JsonObject answer = new JsonObject();
            answer.add("detail", detail);
            return answer;
        });

        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the port once; later calls return the running one. */
    public static synchronized BankServer start(int port) throws IOException {
        if (running == null) {
            running = new BankServer(port);
        }
        return running;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        Route route = routes.get(key);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = "Bearer " + data.get("accessToken").getAsString();
        if (route == null) {
            send(exchange, 404, message("No such endpoint: " + key));
        } else if ((auth == null || !auth.equalsIgnoreCase(token)) && !key.startsWith("GET /files/")) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_token");
            error.addProperty("error_description", "Invalid access token");
            send(exchange, 401, error);
        } else {
            try {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject body = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
                send(exchange, 200, route.answer(body, query(exchange)));
            } catch (Refused e) {
                send(exchange, 400, message(e.getMessage()));
            }
        }
    }

    /** The recorded payment in data[list] whose field key equals value, else refused with message + value. */
    private JsonObject payment(String list, String key, String value, String message) throws Refused {
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        throw new Refused(message + value);
    }

    /**
     * Writes a PDF listing the payment's fields under a generated path (served without the token,
     * as the app's downloader sends none) and returns that path, relative to the server's root.
     */
    private String pdfFile(String title, JsonObject payment) {
        List<String> lines = new ArrayList<>();
        lines.add(title);
        for (Map.Entry<String, JsonElement> field : payment.entrySet()) {
            lines.add(field.getKey() + ": " + field.getValue().getAsString());
        }
        String path = "files/" + UUID.randomUUID() + ".pdf";
        byte[] pdf = pdf(lines);
        routes.put("GET /" + path, (body, query) -> pdf);
        return path;
    }

    /** A one-page PDF showing the lines in an uncompressed text stream. */
    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 18 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static JsonObject message(String text) {
        JsonObject object = new JsonObject();
        object.addProperty("message", text);
        return object;
    }

    private static void send(HttpExchange exchange, int code, Object answer) throws IOException {
        byte[] bytes = (answer instanceof byte[]) ? (byte[]) answer : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/pdf" : "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
