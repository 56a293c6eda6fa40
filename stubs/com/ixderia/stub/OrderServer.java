package com.ixderia.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the publisher's order server (billing side, not reachable here): a small HTTP
 * server on a free port of 127.0.0.1 that records each pay event posted to it (query and form
 * fields) and answers {"code":0} (accepted) when the event carries an order_id and a status,
 * {"code":1} (refused) otherwise.
 */
public class OrderServer {
    private final HttpServer server;
    private final List<Map<String, String>> events = new CopyOnWriteArrayList<>();

    private OrderServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static OrderServer start() throws IOException {
        return new OrderServer();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<Map<String, String>> events() {
        return events;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> event = new HashMap<>();
        event.put("path", exchange.getRequestURI().getPath());
        parse(exchange.getRequestURI().getRawQuery(), event);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), event);
        events.add(event);
        boolean accepted = !isEmpty(event.get("order_id")) && !isEmpty(event.get("status"));
        byte[] answer = (accepted ? "{\"code\":0,\"msg\":\"ok\"}" : "{\"code\":1,\"msg\":\"missing order_id or status\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (isEmpty(form)) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
