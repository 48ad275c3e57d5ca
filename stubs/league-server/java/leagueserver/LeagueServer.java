// Stand-in for the league's web server, which is a sign-in service that can't be had here: only the
// calls the app makes, answered from the data file members.json and the request, no canned replies.
//   POST /live/link    form fields mail, psw (sign-in on www.racing-hub.example, competitions refresh
//                      on www.league-service.example): a member with that mail and password gets
//                      {"code":0,"data":<the member's competitions tree>}, anyone else {"code":1,...}
//   POST /live/store   JSON snapshot (RequestLiveJson) from www.racing-league.example
//   POST /live/report  JSON report (RequestReportJson) from www.racing-league.example
//                      Each body is kept as received in <posts>/<n>-store.json or <n>-report.json
//                      (n counts up across the folder); the answer is {"code":0} when its user/psw
//                      are a member's, {"code":1,...} otherwise.
// HTTPS on 127.0.0.1:443 with the key pair keys.sh writes; the app's host names reach it through
// the hosts file (-Djdk.net.hosts.file) and its certificate is trusted through
// -Djavax.net.ssl.trustStore (both set in pom.xml's surefire argLine).
// Settings (system properties, paths relative to the working directory):
//   league.server.members   default stubs/league-server/members.json
//   league.server.keystore  default target/league-server/server.p12 (password changeit)
//   league.server.posts     default target/league-server/posts
package leagueserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class LeagueServer {

    public static final int PORT = 443;
    private static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();
    private static final String MEMBERS = System.getProperty("league.server.members", "stubs/league-server/members.json");
    private static final String KEYSTORE = System.getProperty("league.server.keystore", "target/league-server/server.p12");
    private static final String POSTS = System.getProperty("league.server.posts", "target/league-server/posts");
    private final Path postsDir;
    private final JsonArray members;
    private final AtomicInteger postCount = new AtomicInteger();
    private final Gson gson = new Gson();

    private LeagueServer(Path postsDir, JsonArray members) {
        this.postsDir = postsDir;
        this.members = members;
    }

    /** Starts the server in a JVM of its own, with the settings above, unless one already listens
     *  (under Robolectric this JVM's TLS belongs to Conscrypt); the handle names its posts folder. */
    public static synchronized LeagueServer start() throws IOException {
        Path posts = Paths.get(POSTS).toAbsolutePath();
        if (!listening()) {
            Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                    "-cp", System.getProperty("java.class.path"),
                    "-Dleague.server.members=" + MEMBERS, "-Dleague.server.keystore=" + KEYSTORE,
                    "-Dleague.server.posts=" + posts, LeagueServer.class.getName()).inheritIO().start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            for (int i = 0; i < 100 && !listening() && process.isAlive(); i++) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            if (!listening()) throw new IOException("the league server stand-in did not start");
        }
        return new LeagueServer(posts, null);
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", PORT), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs the server in this JVM until it ends. */
    static void serve(Path membersFile, Path keyStore, Path postsDir) throws IOException {
        JsonArray members;
        try (Reader r = Files.newBufferedReader(membersFile, StandardCharsets.UTF_8)) {
            members = new Gson().fromJson(r, JsonObject.class).getAsJsonArray("members");
        }
        Files.createDirectories(postsDir);
        LeagueServer server = new LeagueServer(postsDir.toAbsolutePath(), members);
        server.postCount.set(server.lastPostNumber());

        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore)));
        https.createContext("/live/link", server.handler(server::link));
        https.createContext("/live/store", server.handler(ex -> server.keep(ex, "store")));
        https.createContext("/live/report", server.handler(ex -> server.keep(ex, "report")));
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        System.out.println("league server stand-in on https://127.0.0.1:" + PORT + ", posts in " + server.postsDir);
    }

    /** The folder where the bodies of /live/store and /live/report are kept. */
    public Path postsDir() {
        return postsDir;
    }

    public static void main(String[] args) throws IOException {
        serve(Paths.get(MEMBERS), Paths.get(KEYSTORE), Paths.get(POSTS));
    }

    private static SSLContext sslContext(Path keyStore) throws IOException {
        try (InputStream in = Files.newInputStream(keyStore)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, KEYSTORE_PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, KEYSTORE_PASSWORD);
            SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (GeneralSecurityException e) {
            throw new IOException("league server key store " + keyStore + ": " + e, e);
        }
    }

    private interface Answer {
        JsonObject answer(HttpExchange ex) throws IOException;
    }

    private HttpHandler handler(Answer answer) {
        return ex -> {
            try (ex) {
                int status = 200;
                JsonObject reply;
                if (!ex.getRequestURI().getPath().equals(ex.getHttpContext().getPath())) {
                    status = 404;
                    reply = failure("not found");
                } else if (!"POST".equals(ex.getRequestMethod())) {
                    status = 405;
                    reply = failure("POST only");
                } else {
                    reply = answer.answer(ex);
                }
                byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(status, body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
                System.out.println("league-server: " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath()
                        + " -> " + status + " code " + reply.get("code"));
            }
        };
    }

    /** Sign-in and competitions: the member's tree for a known mail and password. */
    private JsonObject link(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        JsonObject member = member(form.get("mail"), form.get("psw"));
        if (member == null) return failure("wrong mail or password");
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", member.get("competitions"));
        return reply;
    }

    /** Live snapshot or report: kept as received, answered by whether its user/psw are a member's. */
    private JsonObject keep(HttpExchange ex, String kind) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        Path file = postsDir.resolve(postCount.incrementAndGet() + "-" + kind + ".json");
        Path part = postsDir.resolve(file.getFileName() + ".part");
        Files.write(part, body);
        Files.move(part, file, StandardCopyOption.ATOMIC_MOVE);
        JsonObject json;
        try {
            json = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        } catch (RuntimeException e) {
            json = null;
        }
        if (json == null) return failure("body is not a JSON object");
        if (member(text(json, "user"), text(json, "psw")) == null) return failure("wrong user or psw");
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        return reply;
    }

    private JsonObject member(String mail, String psw) {
        if (mail == null || psw == null) return null;
        for (JsonElement e : members) {
            JsonObject m = e.getAsJsonObject();
            if (mail.trim().equalsIgnoreCase(m.get("mail").getAsString()) && psw.equals(m.get("psw").getAsString()))
                return m;
        }
        return null;
    }

    private static String text(JsonObject json, String name) {
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static JsonObject failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("message", message);
        return reply;
    }

    /** Highest n among <n>-*.json already in the posts folder, so a restart adds files after them. */
    private int lastPostNumber() throws IOException {
        try (Stream<Path> files = Files.list(postsDir)) {
            return files.map(p -> p.getFileName().toString())
                    .filter(n -> n.matches("\\d+-\\w+\\.json"))
                    .mapToInt(n -> Integer.parseInt(n.substring(0, n.indexOf('-'))))
                    .max().orElse(0);
        }
    }
}
