// Stand-in for the shop's servers the app talks to (its backend service, the NHTSA VIN decoder, the Nominatim speed-limit lookup and the image hosts), on 127.0.0.1.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * A small working replacement of the servers behind the app, for runs and tests on this machine.
 * The backend calls are served under /mobileapp/service/ (point the app's "backend.url" at
 * http://127.0.0.1:PORT/mobileapp/service/), the VIN decoder under /api/vehicles/decodevinvalues/
 * ("vindecoder.url"), the speed-limit lookup under /reverse ("speedlimit.url"), pictures under
 * any other path ending in an image suffix (the image-host settings). What the app sends is kept
 * in memory and answered from; what a shop would have configured comes from the seed file.
 * Text messages (OTPs) and mails are not sent but written to the stub's log: {@link #log()},
 * {@link #lastOtp(String)}, {@link #mails()}, and the file named by -Dbackend.stub.log if set.
 */
public final class BackendStub {
    private static HttpServer server;
    private static ExecutorService pool;
    private static final Map<String, Api.Handler> ROUTES = new HashMap<>();
    private static final List<String> LOG = new ArrayList<>();
    private static final Map<String, byte[]> UPLOADS = new LinkedHashMap<>();
    private static volatile CountDownLatch pictureHold;
    private static final AtomicInteger PICTURES_LET_GO = new AtomicInteger();
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private BackendStub() {
    }

    /** Starts the stub alone: {@code [port (0 = a free one)] [seed file]}; prints the port. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String seedPath = args.length > 1 ? args[1] : "stubs/backend-seed.json";
        System.out.println(start(port, seedPath));
    }

    /** Starts the stub on 127.0.0.1 with the data of the seed file; returns the port it listens on. */
    public static synchronized int start(int port, String seedPath) throws IOException {
        if (server != null) stop();
        try (Reader in = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            Api.seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        Api.db = new Store();
        synchronized (LOG) {
            LOG.clear();
        }
        UPLOADS.clear();
        ROUTES.clear();
        Service.paymentsApproved = false;
        Accounts.register(ROUTES);
        Vehicles.register(ROUTES);
        Service.register(ROUTES);
        Tools.register(ROUTES);
        Accounts.loadSeedCustomers();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendStub::exchange);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
        return port();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** The root every answer's own links point to, e.g. "http://127.0.0.1:40123". */
    static String host() {
        return "http://127.0.0.1:" + port();
    }

    // ---- the log: text messages and mails that would have been sent -------------------------

    static void log(String line) {
        line = line.replace("{host}", host());
        synchronized (LOG) {
            LOG.add(line);
        }
        System.out.println("[backend-stub] " + line);
        String file = System.getProperty("backend.stub.log");
        if (file != null) {
            try (FileWriter w = new FileWriter(file, true)) {
                w.write(line + System.lineSeparator());
            } catch (IOException ignored) {
                // the in-memory log still holds the line
            }
        }
    }

    /** Every line logged since the start, oldest first. */
    public static List<String> log() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    /** The code of the last OTP text message sent for the customer, or null. */
    public static String lastOtp(String customerSk) {
        List<String> lines = log();
        for (int i = lines.size() - 1; i >= 0; i--) {
            String[] w = lines.get(i).split(" ");
            if (w.length > 4 && w[0].equals("OTP") && w[3].equals(String.valueOf(customerSk))) return w[1];
        }
        return null;
    }

    /** The mails that would have been sent, one log line each. */
    public static List<String> mails() {
        List<String> out = new ArrayList<>();
        for (String l : log()) if (l.startsWith("MAIL ")) out.add(l);
        return out;
    }

    /** Lets card charges (ManagePaypalBraintree type 4) succeed, or fail again; they fail by default. */
    public static void approvePayments(boolean approved) {
        Service.paymentsApproved = approved;
    }

    /** Holds picture answers back, as a slow image host does, until releasePictures() or for 5 s at most. */
    public static void holdPictures() {
        PICTURES_LET_GO.set(0);
        pictureHold = new CountDownLatch(1);
    }

    /** Sends the pictures held back; returns how many had gone out before, when their 5 s were up. */
    public static int releasePictures() {
        CountDownLatch hold = pictureHold;
        pictureHold = null;
        if (hold != null) hold.countDown();
        return PICTURES_LET_GO.get();
    }

    private static void pictureWait() throws InterruptedException {
        CountDownLatch hold = pictureHold;
        if (hold != null && !hold.await(5, TimeUnit.SECONDS)) PICTURES_LET_GO.incrementAndGet();
    }

    // ---- stored uploads ----------------------------------------------------------------------

    /** Keeps a picture the app sent as base64 text; returns its link ("" when there is none). */
    static String saveUpload(String base64, String suffix) {
        if (Api.empty(base64)) return "";
        String data = base64.contains(",") && base64.startsWith("data:") ? base64.substring(base64.indexOf(',') + 1) : base64;
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            return "";
        }
        synchronized (UPLOADS) {
            String name = "uploads/" + (UPLOADS.size() + 1) + "." + suffix;
            UPLOADS.put("/" + name, bytes);
            return "{host}/" + name;
        }
    }

    // ---- HTTP --------------------------------------------------------------------------------

    private static void exchange(HttpExchange ex) throws IOException {
        try {
            Api.Req r = new Api.Req();
            r.method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            r.query = query(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                r.bodyText = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (r.bodyText.trim().startsWith("{")) r.body = JsonParser.parseString(r.bodyText).getAsJsonObject();
            byte[] picture;
            synchronized (UPLOADS) {
                picture = UPLOADS.get(path);
            }
            int service = path.indexOf("/service/");
            String vin = "/api/vehicles/decodevinvalues/";
            Api.Handler h;
            if (picture != null) {
                pictureWait();
                send(ex, 200, "image/jpeg", picture);
                return;
            } else if (path.startsWith(vin)) {
                r.query.put("VIN", URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), "UTF-8"));
                h = ROUTES.get("decodevinvalues");
            } else {
                r.path = service >= 0 ? path.substring(service + "/service/".length()) : path.substring(1);
                h = ROUTES.get(r.path);
            }
            String page = path.startsWith("/pages/") ? Api.str(Api.seedObj("pages"), path.substring(7)) : "";
            if (h == null && !page.isEmpty()) {
                send(ex, 200, "text/html; charset=utf-8", page.replace("{host}", host()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (h == null && path.matches("(?i).*\\.(png|jpe?g|gif|webp|bmp)$")) {
                pictureWait();
                send(ex, 200, "image/png", placeholder(path));
                return;
            }
            if (h == null) {
                send(ex, 404, "application/json", "{\"Message\":\"No such call\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement answer = h.handle(r);
            String text = GSON.toJson(answer).replace("{host}", host());
            send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject err = Api.reply("FAILED", "some_went_wrong");
            send(ex, 500, "application/json", GSON.toJson(err).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            q.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A picture for a link the seed names but no file holds: one colour, taken from the link. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(path.hashCode() & 0xFFFFFF);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
