/*
 * Stand-in for the event's server, whose .php endpoints can't be had here, on the JDK's HTTP server. The
 * app's URLs name hosts that don't exist here, so it answers as their HTTP proxy (http.proxyHost=127.0.0.1,
 * http.proxyPort=PORT). Its data is event-data.txt beside it. Runs by itself from the project's folder:
 *     java stubs/eventserver/EventServer.java PORT
 */
package eventserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventServer {
    private static String eventCode;
    private static final List<String> offices = new ArrayList<>();
    /** Members, then the guests registered since the start: sid, name, password (null for guests), office, judge. */
    public static final List<String[]> people = new CopyOnWriteArrayList<>();
    /** Devices registered since the start: deviceid, device, name, office. */
    public static final List<String[]> devices = new CopyOnWriteArrayList<>();

    public static HttpServer start(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/eventserver/event-data.txt"))) {
            String[] field = line.split("\\|");
            if (field[0].equals("code")) {
                eventCode = field[1];
            } else if (field[0].equals("office")) {
                offices.add(field[1]);
            } else if (field[0].equals("member")) {
                people.add(new String[]{String.valueOf(people.size() + 1), field[1], field[2], field[3], field[4]});
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", EventServer::answer);
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length < 2 ? "" : URLDecoder.decode(keyValue[1], "UTF-8"));
        }
        String path = exchange.getRequestURI().getPath();
        String body;
        if (path.endsWith("/office_list.php")) {
            List<String> quoted = new ArrayList<>();
            if (eventCode.equals(query.get("code"))) {
                for (String office : offices) {
                    quoted.add(quote(office));
                }
            }
            body = "[" + String.join(",", quoted) + "]";
        } else if (path.endsWith("/event2019.php")) {
            body = login(query);
        } else if (path.endsWith("/user_code.php") && query.containsKey("deviceid")) {
            devices.add(new String[]{query.get("deviceid"), query.get("device"), query.get("name"), query.get("office")});
            body = "{\"rows\":\"1\"}";
        } else {
            body = null;
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** type 2: a member's name and password; type 1: registers a guest with a new sid. */
    private static synchronized String login(Map<String, String> query) {
        String[] person = null;
        if (eventCode.equals(query.get("code")) && "2".equals(query.get("type"))) {
            for (String[] member : people) {
                if (member[1].equals(query.get("name")) && member[2] != null && member[2].equals(query.get("passwd"))) {
                    person = member;
                }
            }
        } else if (eventCode.equals(query.get("code")) && "1".equals(query.get("type")) && query.containsKey("name") && query.containsKey("office")) {
            person = new String[]{String.valueOf(people.size() + 1), query.get("name"), null, query.get("office"), "N"};
            people.add(person);
        }
        if (person == null) {
            return "{\"rows\":\"0\"}";
        }
        return "{\"rows\":\"1\",\"data\":{\"regist_sid\":" + quote(person[0]) + ",\"name\":" + quote(person[1])
                + ",\"office\":" + quote(person[3]) + ",\"judge\":" + quote(person[4]) + "}}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("Event-server stand-in on 127.0.0.1:" + args[0]);
    }
}
