package bankserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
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
    /** Remittances sent through remit-pay, by transaction identifier. */
    private final Map<String, JsonObject> remittances = new HashMap<>();
    private final Random random = new Random();

    private BankServer(int port) throws IOException {
        data = new JsonParser().parse(new InputStreamReader(
                BankServer.class.getResourceAsStream("/bankserver/bank.json"), StandardCharsets.UTF_8)).getAsJsonObject();

        // profile
        routes.put("GET /profile", (body, query) -> data.get("profile"));

        // notifications: newest first
        routes.put("GET /notifications", (body, query) -> {
            List<JsonElement> list = new ArrayList<>();
            data.getAsJsonArray("notifications").forEach(list::add);
            list.sort(Comparator.comparing((JsonElement n) -> n.getAsJsonObject().get("date").getAsString()).reversed());
            JsonObject answer = new JsonObject();
            answer.add("detail", new Gson().toJsonTree(list));
            return answer;
        });

        // send money, cities
        routes.put("GET /api/remit/cities", (body, query) -> data.get("cities"));
        routes.put("POST /api/remit/pay", this::remitPay);

        // track money
        routes.put("POST /api/remit/status", this::remitStatus);

        // districts, agents
        routes.put("GET /remittance/districts", (body, query) -> data.get("districts"));
        routes.put("GET /remittance/agents", (body, query) -> {
            JsonArray agents = new JsonArray();
            for (JsonElement agent : data.getAsJsonArray("agents")) {
                if (agent.getAsJsonObject().get("districtName").getAsString().equals(query.get("district"))) {
                    agents.add(agent);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("details", agents);
            return answer;
        });

        // airlines
        // PNR -> the flights reserved under it; issue-ticket prices its tickets from them, once.
        Map<String, JsonArray> reservations = new HashMap<>();
        Set<String> ticketed = new HashSet<>();
        routes.put("POST /airlines/reserve", (body, query) -> {
            JsonArray flights = new JsonArray();
            double leastCost = 0;
            for (String leg : new String[]{"departure", "return"}) {
                if (body.has(leg) && body.get(leg).isJsonObject()) {
                    JsonObject flight = body.getAsJsonObject(leg);
                    flights.add(flight);
                    leastCost += flight.get("adultFare").getAsDouble() + flight.get("tax").getAsDouble();
                }
            }
            if (flights.size() == 0) throw new Refused("No flight chosen");
            if (leastCost > data.get("balance").getAsDouble()) throw new Refused("Insufficient balance");
            StringBuilder pnr = new StringBuilder();
            while (pnr.length() < 6 || reservations.containsKey(pnr.toString())) {
                if (pnr.length() == 6) pnr.setLength(0);
                pnr.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            }
            reservations.put(pnr.toString(), flights);
            JsonObject answer = new JsonObject();
            answer.addProperty("pnr", pnr.toString());
            answer.addProperty("timeLimit", java.time.LocalDateTime.now().plusMinutes(30).withNano(0).toString());
            return answer;
        });
        routes.put("POST /airlines/issue-ticket", (body, query) -> {
            String pnr = query.get("pnr");
            if (pnr == null || !reservations.containsKey(pnr)) throw new Refused("Unknown PNR: " + pnr);
            if (ticketed.contains(pnr)) throw new Refused("Tickets are already issued for PNR " + pnr);
            int adults = body.has("adults") ? body.getAsJsonArray("adults").size() : 0;
            int children = body.has("children") ? body.getAsJsonArray("children").size() : 0;
            double amount = 0;
            for (JsonElement element : reservations.get(pnr)) {
                JsonObject flight = element.getAsJsonObject();
                amount += flight.get("adultFare").getAsDouble() * adults + flight.get("childFare").getAsDouble() * children
                        + flight.get("tax").getAsDouble() * (adults + children);
            }
            if (amount > data.get("balance").getAsDouble()) throw new Refused("Insufficient balance");
            ticketed.add(pnr);
            JsonArray tickets = new JsonArray();
            for (int i = 0; i < adults + children; i++) {
                tickets.add(String.format("%013d", Math.floorMod(random.nextLong(), 10_000_000_000_000L)));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("pnr", pnr);
            answer.add("ticketNumbers", tickets);
            answer.addProperty("amount", amount);
            answer.addProperty("message", "Tickets issued for " + (adults + children) + " passengers");
            return answer;
        });

        // Blue Book and CIT downloads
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

    /** Checks the mPin and the amount, issues an identifier and a PIN, records the remittance. */
    private Object remitPay(JsonObject body, Map<String, String> query) throws Refused {
        if (!data.get("mPin").getAsString().equals(query.get("mPin"))) throw new Refused("Invalid mPin");
        double amount;
        try {
            amount = Double.parseDouble(text(body, "amount"));
        } catch (RuntimeException e) {
            amount = 0;
        }
        if (amount <= 0) throw new Refused("Please enter a valid amount");
        JsonObject details = new JsonObject();
        String id = "RM" + (1000001 + remittances.size());
        details.addProperty("transactionIdentifier", id);
        details.addProperty("pinNo", String.format("%08d", random.nextInt(100000000)));
        details.addProperty("payoutAmount", text(body, "amount"));
        details.addProperty("payoutLocation", text(body, "senderCity"));
        details.addProperty("status", "UNPAID");
        details.addProperty("message", "NPR " + text(body, "amount") + " for " + text(body, "receiverName")
                + " (" + text(body, "receiverMobile") + ") is ready for payout");
        remittances.put(id, details);
        JsonObject answer = new JsonObject();
        answer.add("details", details);
        return answer;
    }

    /** The status of a remittance that remit-pay recorded. */
    private Object remitStatus(JsonObject body, Map<String, String> query) throws Refused {
        String id = text(body, "transactionIdentifier");
        JsonObject sent = remittances.get(id);
        if (sent == null) throw new Refused("No remittance found with transaction identifier " + id);
        JsonObject status = new JsonObject();
        status.addProperty("referenceId", id);
        status.addProperty("response", "SUCCESS");
        for (String key : new String[]{"status", "message", "pinNo"}) status.add(key, sent.get(key));
        return status;
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) ? body.get(key).getAsString() : null;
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
