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
import java.util.HashMap;
import java.util.Map;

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

        // airlines (job 13)

        // Blue Book and CIT downloads (jobs 14, 15)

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
        } else if (auth == null || !auth.equalsIgnoreCase(token)) {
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
