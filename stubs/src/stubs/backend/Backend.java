// Stand-in for the app's backend (the REST hosts that shared/inventory/endpoints.txt lists): a small
// HTTP server on loopback. Each area of the app has its endpoints registered by its own *Routes class; answers are
// computed from the data set in stubs/data and from the state kept in memory (Store).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
  /** The system property that points the app's HTTP client at a running backend. */
  public static final String URL_PROPERTY = "backend.url";

  /**
   * Each part's route table: a class with {@code static void register(Backend)}; absent ones are skipped.
   * The first route that matches a request answers it, so OffersRoutes' special offers come before CartRoutes.
   */
  private static final String[] ROUTE_TABLES = {
    "stubs.backend.StartRoutes", "stubs.backend.DataRoutes", "stubs.backend.NavigationRoutes",
    "stubs.backend.HomeDeliveryRoutes", "stubs.backend.OrdersRoutes", "stubs.backend.StoresRoutes", "stubs.backend.AccountRoutes",
    "stubs.backend.OffersRoutes", "stubs.backend.CartRoutes",
  };

  public static final Gson GSON = new GsonBuilder().serializeNulls().create();

  public interface Handler {
    /** Returns the answer: a {@link Response}, a String of JSON, or an object that Gson writes. */
    Object handle(Request request) throws Exception;
  }

  public static final class Request {
    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> headers;
    public final String body;
    final List<String> groups = new ArrayList<>();

    Request(String method, String path, Map<String, String> query, Map<String, String> headers, String body) {
      this.method = method;
      this.path = path;
      this.query = query;
      this.headers = headers;
      this.body = body;
    }

    /** The n-th capture group of the route's path pattern, from 1. */
    public String param(int n) {
      return groups.get(n - 1);
    }

    public String query(String name, String fallback) {
      String v = query.get(name);
      return v == null ? fallback : v;
    }

    public JsonElement json() {
      return body == null || body.isEmpty() ? JsonParser.parseString("{}") : JsonParser.parseString(body);
    }
  }

  public static final class Response {
    public final int status;
    public final String json;

    public Response(int status, Object body) {
      this.status = status;
      this.json = body instanceof String ? (String) body : GSON.toJson(body);
    }
  }

  private static final class Route {
    final String method;
    final Pattern path;
    final Handler handler;

    Route(String method, Pattern path, Handler handler) {
      this.method = method;
      this.path = path;
      this.handler = handler;
    }
  }

  private final List<Route> routes = new ArrayList<>();
  private final List<String> log = new ArrayList<>();
  public final Store store = new Store();
  private HttpServer server;

  /** Registers an endpoint; the path is a regular expression matched against the whole path. */
  public Backend route(String method, String pathRegex, Handler handler) {
    routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    return this;
  }

  /** Starts a backend on 127.0.0.1 at a free port, with every part's routes. */
  public static Backend start() throws IOException {
    Backend backend = new Backend();
    for (String table : ROUTE_TABLES) {
      try {
        Class.forName(table).getMethod("register", Backend.class).invoke(null, backend);
      } catch (ClassNotFoundException absent) {
        // a route table that is not in the build registers nothing
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(table, e);
      }
    }
    backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    backend.server.createContext("/", backend::serve);
    backend.server.start();
    return backend;
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  /** Lines "METHOD path -> status" of every request served, and what the stand-in wrote to its log. */
  public synchronized List<String> log() {
    return new ArrayList<>(log);
  }

  public synchronized void log(String line) {
    log.add(line);
    System.out.println("[backend] " + line);
  }

  /** Reads a file of the shipped data set, stubs/data/NAME. */
  public static JsonElement data(String name) {
    Path dir = Paths.get(System.getProperty("backend.data", "stubs/data"));
    try {
      return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8));
    } catch (IOException e) {
      throw new IllegalStateException("backend data " + name, e);
    }
  }

  private void serve(HttpExchange exchange) throws IOException {
    String method = exchange.getRequestMethod();
    String path = exchange.getRequestURI().getRawPath();
    Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
    Map<String, String> headers = new LinkedHashMap<>();
    exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
    String body;
    try (InputStream in = exchange.getRequestBody()) {
      body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    Request request = new Request(method, path, query, headers, body);
    Response response = null;
    for (Route route : routes) {
      if (!route.method.equals(method)) continue;
      Matcher m = route.path.matcher(path);
      if (!m.matches()) continue;
      for (int i = 1; i <= m.groupCount(); i++) request.groups.add(m.group(i));
      try {
        Object answer = route.handler.handle(request);
        response = answer instanceof Response ? (Response) answer : new Response(200, answer);
      } catch (Exception e) {
        response = new Response(500, "{\"detail\":\"" + e.getClass().getSimpleName() + "\"}");
      }
      break;
    }
    if (response == null) response = new Response(404, "{\"detail\":\"Not found.\"}");
    log(method + " " + path + (query.isEmpty() ? "" : " " + query) + " -> " + response.status);
    byte[] bytes = response.json.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(response.status, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static Map<String, String> parseQuery(String raw) {
    Map<String, String> out = new LinkedHashMap<>();
    if (raw == null || raw.isEmpty()) return out;
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      String k = eq < 0 ? pair : pair.substring(0, eq);
      String v = eq < 0 ? "" : pair.substring(eq + 1);
      out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
    }
    return out;
  }
}
