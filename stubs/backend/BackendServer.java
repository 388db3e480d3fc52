/*
 * Stand-in for the app's backend servers (the staff API behind BuildConfig's endpoints and the
 * attendance API behind NetworkModule.BASE_URL), which cannot be had here. One small HTTPS server
 * answers both: the app reaches it unchanged through the JVM's proxy setting (https.proxyHost /
 * https.proxyPort: a CONNECT to that port is piped to the TLS server) and the server tells the APIs
 * apart by the request's host. Its certificate, for both hosts, is made once by keytool into
 * target/backend-tls.p12; a JVM that calls the server trusts that file (javax.net.ssl.trustStore).
 * Its state lives in memory, seeded from stubs/backend/seed.json; it answers only the endpoints the
 * app calls and does the real work (checks passwords, stores proposals, documents, complaints and
 * attendance).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {
    public static final String STAFF_HOST = "api2.sample-service.example";
    public static final String ATTENDANCE_HOST = "api2.presence-portal.example";
    private static final File SEED = new File("stubs/backend/seed.json");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    public static final File KEYSTORE = new File("target/backend-tls.p12");
    private static final char[] KEYSTORE_PASSWORD = "backend".toCharArray();

    private final HttpsServer server;
    private final ServerSocket tunnel;
    private final Map<String, byte[]> files = new HashMap<>();
    private JsonObject db;
    private JsonArray usulan;
    private JsonArray berkas;
    private JsonArray chats;
    private JsonArray absensi;
    private int nextId;

    /** Starts the server, reached through the proxy port 127.0.0.1:port, with the seed data loaded. */
    public BackendServer(int port) throws IOException {
        reset();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/", this::handle);
        server.start();
        tunnel = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptTunnels, "backend-tunnel");
        accept.setDaemon(true);
        accept.start();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("https.proxyPort", "18443"));
        new BackendServer(port);
        System.out.println("backend stand-in listening on 127.0.0.1:" + port + " (trust " + KEYSTORE.getAbsolutePath() + ")");
    }

    /** The TLS context of the server, with a certificate for both hosts that keytool makes on first use. */
    private static synchronized SSLContext tls() throws IOException {
        try {
            if (!KEYSTORE.isFile()) {
                KEYSTORE.getParentFile().mkdirs();
                Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                        "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=" + STAFF_HOST, "-ext", "SAN=dns:" + STAFF_HOST + ",dns:" + ATTENDANCE_HOST,
                        "-storetype", "PKCS12", "-keystore", KEYSTORE.getPath(),
                        "-storepass", new String(KEYSTORE_PASSWORD), "-keypass", new String(KEYSTORE_PASSWORD))
                        .inheritIO().start();
                if (keytool.waitFor() != 0) throw new IOException("keytool failed");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEYSTORE)) {
                keys.load(in, KEYSTORE_PASSWORD);
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, KEYSTORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                new Thread(() -> tunnel(client), "backend-tunnel-connection").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers a proxy CONNECT and pipes the connection both ways to the TLS server. */
    private void tunnel(Socket client) {
        try (Socket c = client; Socket target = new Socket("127.0.0.1", server.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            while (head.indexOf("\r\n\r\n") < 0) {
                int b = in.read();
                if (b < 0) return;
                head.append((char) b);
            }
            if (!head.toString().startsWith("CONNECT ")) return;
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread up = new Thread(() -> pipe(in, target), "backend-tunnel-up");
            up.setDaemon(true);
            up.start();
            pipe(target.getInputStream(), c);
        } catch (IOException ignored) {
            // the client or the TLS server closed the connection
        }
    }

    private static void pipe(InputStream in, Socket out) {
        try {
            in.transferTo(out.getOutputStream());
            out.shutdownOutput();
        } catch (IOException ignored) {
            // the other side closed the connection
        }
    }

    /** Forgets everything stored since the start and reloads the seed data. */
    public synchronized void reset() throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(SEED.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        usulan = new JsonArray();
        berkas = new JsonArray();
        chats = new JsonArray();
        absensi = new JsonArray();
        files.clear();
        nextId = 1;
    }

    public int port() {
        return tunnel.getLocalPort();
    }

    /** The live data the server answers from (the seed and what was changed since). */
    public synchronized JsonObject data() {
        return db;
    }

    /** The stored attendance records (mesin_id, satuan_kerja_id sent, latitude, longitude, date, time, lokasi id). */
    public synchronized JsonArray absensi() {
        return absensi.deepCopy();
    }

    /** Adds an attendance record as the absen endpoint would, at a given moment. */
    public synchronized void addAbsensi(String mesinId, String lokasiId, LocalDateTime at) {
        JsonObject lokasi = find(db.getAsJsonArray("lokasi_absensi"), "id", lokasiId);
        absensi.add(absenRecord(mesinId, lokasi.get("lat").getAsDouble(), lokasi.get("lng").getAsDouble(), lokasi, at));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceAll(":\\d+$", "");
            String path = uri.getRawPath().replaceFirst("^/", "");
            Map<String, String> query = parseForm(uri.getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Request request = new Request(exchange.getRequestMethod(), path, query, body, type);
            Object answer;
            synchronized (this) {
                answer = host.equals(ATTENDANCE_HOST) ? attendance(request) : host.equals(STAFF_HOST) ? staff(request) : null;
            }
            if (answer instanceof byte[]) {
                send(exchange, 200, "application/octet-stream", (byte[]) answer);
            } else if (answer != null) {
                send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "application/json", "{\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json", ("{\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- staff API ----

    private Object staff(Request r) {
        String[] p = r.path.split("/");
        switch (r.method + " " + p[0]) {
            case "POST login": {
                JsonObject pegawai = find(db.getAsJsonArray("pegawai"), "nip", r.form().get("nip"));
                JsonObject user = new JsonObject();
                if (pegawai == null || !pegawai.get("password").getAsString().equals(r.form().get("password"))) {
                    user.addProperty("message", "NIP atau Password yang Anda masukkan salah");
                    return user;
                }
                user.addProperty("nip", str(pegawai, "nip"));
                user.addProperty("nama", str(pegawai, "nama"));
                user.addProperty("mesin_id", str(pegawai, "mesin_id"));
                user.addProperty("satker_id", str(pegawai, "satker_id"));
                user.addProperty("satker_mesin_id", str(pegawai, "satker_mesin_id"));
                user.add("face_dataset", pegawai.get("face_dataset"));
                user.addProperty("message", "Login berhasil");
                return user;
            }
            case "GET riwayat_terakhir": {
                JsonObject pegawai = pegawai(p[1]);
                if (pegawai == null) return response(true, "Data pegawai tidak ditemukan", null);
                JsonObject data = new JsonObject();
                if (pegawai.has("riwayat_pangkat")) data.add("riwayat_pangkat", pegawai.get("riwayat_pangkat"));
                return response(false, "", data);
            }
            case "POST save_password": {
                JsonObject pegawai = pegawai(r.form().get("nip"));
                String password = r.form().get("password");
                if (pegawai == null) return response(true, "Data pegawai tidak ditemukan", null);
                if (password == null || password.isEmpty()) return response(true, "Password tidak boleh kosong", null);
                pegawai.addProperty("password", password);
                return response(false, "Password berhasil diubah", null);
            }
            case "GET satuan_kerja":
                return db.get("satuan_kerja");
            case "GET jenis_kenaikan_pangkat":
                return response(false, "", db.get("jenis_kenaikan_pangkat"));
            case "GET pangkat_golongan":
                return response(false, "", db.get("pangkat_golongan"));
            case "GET get_notifikasi":
                return filter(db.getAsJsonArray("notifikasi"), "nip", p[1]);
            case "GET get_message":
                return filter(chats, "pegawai_id", p[1]);
            case "POST chat":
                return saveChat(r);
            case "GET usulan":
                if (p.length == 3 && p[1].equals("detail")) return usulanDetail(p[2]);
                if (p.length == 3 && p[1].equals("berkas")) return filter(berkas, "id_sipekat", p[2]);
                return usulanList(p[1]);
            case "POST usulan":
                return uploadBerkas(r);
            case "POST usulan_kenaikan_pangkat":
                return saveUsulan(r);
            case "PUT usulan_kenaikan_pangkat":
                return updateUsulan(r);
            case "GET usulan_kenaikan_pangkat":
                return checkUsulan(r.query.get("periode"), r.query.get("nip"));
            case "GET files":
                return files.get(p[1]);
            default:
                return null;
        }
    }

    private Object saveChat(Request r) {
        Map<String, Part> parts = r.multipart();
        Map<String, String> form = parts == null ? r.form() : texts(parts);
        if (pegawai(form.get("nip")) == null) return response(true, "Data pegawai tidak ditemukan", null);
        if (isEmpty(form.get("judul")) || isEmpty(form.get("isi"))) return response(true, "Judul dan isi komplain harus diisi", null);
        JsonObject chat = new JsonObject();
        chat.addProperty("id", String.valueOf(nextId++));
        chat.addProperty("pegawai_id", form.get("nip"));
        chat.addProperty("judul", form.get("judul"));
        chat.addProperty("komplain", form.get("isi"));
        chat.addProperty("flag_komplain", 1);
        chat.addProperty("created_date", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        Part attachment = parts == null ? null : parts.get("attachment");
        if (attachment != null && attachment.filename != null) chat.addProperty("attachment", keepFile(attachment));
        chats.add(chat);
        return response(false, "Komplain berhasil dikirim", chat);
    }

    private JsonArray usulanList(String nip) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : filter(usulan, "nip", nip)) {
            JsonObject u = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "status", "periode", "pangkat_lama", "golongan_lama", "tgl_sk_baru"}) {
                row.add(key, u.get(key));
            }
            rows.add(row);
        }
        return rows;
    }

    private Object usulanDetail(String id) {
        JsonObject u = find(usulan, "id", id);
        if (u == null) return null;
        JsonObject detail = u.deepCopy();
        JsonObject satker = find(db.getAsJsonArray("satuan_kerja"), "kode_satuan_kerja", str(u, "kodesatker"));
        detail.add("satuan_kerja", satker);
        return detail;
    }

    private Object checkUsulan(String periode, String nip) {
        for (JsonElement e : filter(usulan, "nip", nip)) {
            if (str(e.getAsJsonObject(), "periode").equals(periode)) {
                return response(true, "Anda sudah mengajukan usulan kenaikan pangkat untuk periode " + periode, null);
            }
        }
        return response(false, "Usulan periode " + periode + " dapat diajukan", null);
    }

    private Object saveUsulan(Request r) {
        JsonObject u = JsonParser.parseString(r.form().get("usulan")).getAsJsonObject();
        if (pegawai(str(u, "nip")) == null) return response(true, "Data pegawai tidak ditemukan", null);
        if (find(db.getAsJsonArray("satuan_kerja"), "kode_satuan_kerja", str(u, "kodesatker")) == null) {
            return response(true, "Satuan kerja tidak dikenal", null);
        }
        JsonObject check = (JsonObject) checkUsulan(str(u, "periode"), str(u, "nip"));
        if (check.get("error").getAsBoolean()) return check;
        String id = String.valueOf(nextId++);
        u.addProperty("id", id);
        u.addProperty("status", "3");
        usulan.add(u);
        for (JsonElement e : db.getAsJsonArray("kelengkapan")) {
            JsonObject k = e.getAsJsonObject();
            JsonObject b = new JsonObject();
            b.addProperty("id", String.valueOf(nextId++));
            b.add("nama", k.get("nama"));
            b.add("keterangan", k.get("keterangan"));
            b.add("kolom_tambahan", k.get("kolom_tambahan"));
            b.addProperty("wajib_upload", true);
            b.addProperty("status", "0");
            b.addProperty("nip", str(u, "nip"));
            b.addProperty("id_sipekat", id);
            b.add("id_kelengkapan", k.get("id"));
            b.add("tmt_sk", u.get("tmt_sk_lama"));
            berkas.add(b);
        }
        return response(false, "Usulan berhasil disimpan", u);
    }

    private Object updateUsulan(Request r) {
        Map<String, String> form = r.form();
        if (form.containsKey("fid_sipekat")) {
            JsonObject b = findBerkas(form.get("fid_sipekat"), form.get("fid_kelengkapan"));
            if (b == null) return response(true, "Berkas tidak ditemukan", null);
            b.addProperty("status", "9");
            return response(false, "Berkas ditandai tidak punya", null);
        }
        JsonObject changes = JsonParser.parseString(form.get("usulan")).getAsJsonObject();
        JsonObject u = find(usulan, "id", str(changes, "id"));
        if (u == null) return response(true, "Usulan tidak ditemukan", null);
        if (find(db.getAsJsonArray("satuan_kerja"), "kode_satuan_kerja", str(changes, "kodesatker")) == null) {
            return response(true, "Satuan kerja tidak dikenal", null);
        }
        for (String key : changes.keySet()) {
            if (!key.equals("id") && !changes.get(key).isJsonNull()) u.add(key, changes.get(key));
        }
        for (JsonElement e : filter(berkas, "id_sipekat", str(u, "id"))) e.getAsJsonObject().add("tmt_sk", u.get("tmt_sk_lama"));
        return response(false, "Usulan berhasil diubah", u);
    }

    private Object uploadBerkas(Request r) {
        Map<String, Part> parts = r.multipart();
        JsonObject result = new JsonObject();
        result.addProperty("error", true);
        if (parts == null) {
            result.addProperty("message", "Permintaan tidak valid");
            return result;
        }
        Map<String, String> form = texts(parts);
        JsonObject b = findBerkas(form.get("id_sipekat"), form.get("id_kelengkapan"));
        if (b == null || !str(b, "nip").equals(form.get("nip"))) {
            result.addProperty("message", "Berkas tidak ditemukan");
            return result;
        }
        if (!b.get("kolom_tambahan").isJsonNull() && isEmpty(form.get("kolom_tambahan"))) {
            result.addProperty("message", str(b, "kolom_tambahan") + " harus diisi");
            return result;
        }
        JsonArray kept = new JsonArray();
        for (int i = 0; parts.containsKey("attachment_" + i); i++) kept.add(keepFile(parts.get("attachment_" + i)));
        if (kept.size() == 0) {
            result.addProperty("message", "Tidak ada file yang dikirim");
            return result;
        }
        b.addProperty("status", "3");
        b.add("file", kept.get(0));
        b.add("files", kept);
        if (form.containsKey("kolom_tambahan")) b.addProperty("isi_kolom_tambahan", form.get("kolom_tambahan"));
        result.addProperty("error", false);
        result.addProperty("message", "Berkas berhasil diunggah");
        return result;
    }

    private JsonObject findBerkas(String idSipekat, String idKelengkapan) {
        for (JsonElement e : filter(berkas, "id_sipekat", idSipekat)) {
            if (str(e.getAsJsonObject(), "id_kelengkapan").equals(idKelengkapan)) return e.getAsJsonObject();
        }
        return null;
    }

    private String keepFile(Part part) {
        String name = (nextId++) + "_" + new File(part.filename).getName();
        files.put(name, part.data);
        return "https://" + STAFF_HOST + "/files/" + name;
    }

    // ---- attendance API ----

    private Object attendance(Request r) {
        String[] p = r.path.split("/");
        switch (r.method + " " + p[0]) {
            case "GET lokasi_absensi": {
                JsonArray rows = new JsonArray();
                for (JsonElement e : db.getAsJsonArray("lokasi_absensi")) {
                    String satker = str(e.getAsJsonObject(), "satuan_kerja_id");
                    if (satker.equals(r.query.get("satuan_kerja_id")) || satker.equals(r.query.get("satuan_kerja_absen_id"))) rows.add(e);
                }
                return rows;
            }
            case "GET riwayat_jam": {
                JsonArray rows = new JsonArray();
                Map<String, Integer> perDay = new HashMap<>();
                for (JsonElement e : filter(absensi, "mesin_id", r.query.get("mesin_id"))) {
                    JsonObject a = e.getAsJsonObject();
                    int n = perDay.merge(str(a, "date"), 1, Integer::sum);
                    JsonObject row = new JsonObject();
                    row.addProperty("kode", n == 1 ? "DATANG" : "PULANG");
                    row.addProperty("waktu", str(a, "date") + " " + str(a, "time"));
                    rows.add(row);
                }
                return rows;
            }
            case "GET pegawai": {
                JsonObject pegawai = pegawai(p[1]);
                if (pegawai == null) return wrap("Pegawai tidak ditemukan", null);
                JsonObject data = new JsonObject();
                data.add("id", pegawai.get("id"));
                data.add("nip_baru", pegawai.get("nip"));
                data.add("nama", pegawai.get("nama"));
                data.add("face_dataset", pegawai.get("face_dataset"));
                data.add("jam_kerja", jamKerja(str(pegawai, "mesin_id")));
                return wrap("", data);
            }
            case "GET log-pegawai": {
                JsonObject pegawai = pegawai(p[1]);
                if (pegawai == null) return wrap("Pegawai tidak ditemukan", null);
                JsonArray rows = new JsonArray();
                for (JsonElement e : filter(absensi, "mesin_id", str(pegawai, "mesin_id"))) {
                    if (str(e.getAsJsonObject(), "date").equals(r.query.get("tanggal"))) rows.add(e);
                }
                return wrap("", rows);
            }
            case "POST absen":
                return absen(JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject());
            case "GET riwayat":
                return riwayat(r.query.get("nip_baru"), r.query.get("bulan"));
            case "GET persentase":
                return persentase(r.query.get("nip_baru"), r.query.get("bulan"));
            case "GET dataset": {
                JsonObject pegawai = pegawai(p[1]);
                return pegawai == null ? wrap("Pegawai tidak ditemukan", null) : wrap("", pegawai.get("face_dataset"));
            }
            case "POST dataset": {
                JsonObject pegawai = pegawai(p[1]);
                String dataset = r.form().get("dataset");
                if (pegawai == null) return wrap("Pegawai tidak ditemukan", null);
                if (isEmpty(dataset)) return wrap("Dataset wajah kosong", null);
                pegawai.addProperty("face_dataset", dataset);
                pegawai.addProperty("foto", r.form().get("foto"));
                return wrap("", new com.google.gson.JsonPrimitive("Dataset wajah tersimpan"));
            }
            default:
                return null;
        }
    }

    /** Today's working hours and the state of the attendance button, from today's records. */
    private JsonObject jamKerja(String mesinId) {
        LocalDate today = LocalDate.now();
        JsonObject jam = db.getAsJsonObject("jam_kerja").deepCopy();
        boolean libur = !workingDay(today);
        int count = 0;
        for (JsonElement e : filter(absensi, "mesin_id", mesinId)) {
            if (str(e.getAsJsonObject(), "date").equals(today.toString())) count++;
        }
        JsonObject status = new JsonObject();
        if (libur) {
            status.addProperty("code", 6);
            status.addProperty("title", "Hari Libur");
        } else if (count == 0) {
            status.addProperty("code", 1);
            status.addProperty("title", "Absen Datang");
        } else if (count == 1) {
            status.addProperty("code", 2);
            status.addProperty("title", "Absen Pulang");
        } else {
            status.addProperty("code", 4);
            status.addProperty("title", "Sudah Absen Hari Ini");
        }
        jam.addProperty("tanggal", today.toString());
        jam.addProperty("libur", libur);
        jam.add("status", status);
        return jam;
    }

    private Object absen(JsonObject body) {
        String mesinId = str(body, "mesin_id");
        if (find(db.getAsJsonArray("pegawai"), "mesin_id", mesinId) == null) return wrap("Mesin id " + mesinId + " tidak dikenal", null);
        double lat = body.get("latitude").getAsDouble();
        double lng = body.get("longitude").getAsDouble();
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : db.getAsJsonArray("lokasi_absensi")) {
            JsonObject l = e.getAsJsonObject();
            double d = meters(lat, lng, l.get("lat").getAsDouble(), l.get("lng").getAsDouble());
            if (d <= l.get("radius").getAsDouble() && d < best) {
                best = d;
                nearest = l;
            }
        }
        if (nearest == null) return wrap("Lokasi Anda di luar radius lokasi absensi", null);
        JsonObject record = absenRecord(mesinId, lat, lng, nearest, LocalDateTime.now());
        record.addProperty("satuan_kerja_id", str(body, "satuan_kerja_id"));
        absensi.add(record);
        return wrap("", record);
    }

    private JsonObject absenRecord(String mesinId, double lat, double lng, JsonObject lokasi, LocalDateTime at) {
        JsonObject record = new JsonObject();
        record.addProperty("id", nextId++);
        record.addProperty("mesin_id", mesinId);
        record.addProperty("date", at.toLocalDate().toString());
        record.addProperty("time", at.toLocalTime().format(TIME));
        record.addProperty("latitude", lat);
        record.addProperty("longitude", lng);
        JsonObject satker = lokasi.deepCopy();
        JsonObject unit = find(db.getAsJsonArray("satuan_kerja"), "id", str(lokasi, "satuan_kerja_id"));
        satker.addProperty("satuan_kerja", unit != null ? str(unit, "text") : str(lokasi, "nama"));
        record.add("satuan_kerja_absen", satker);
        return record;
    }

    /** One row a day of the month with the first and last punch and the hours between them. */
    private Object riwayat(String nip, String bulan) {
        JsonObject pegawai = pegawai(nip);
        if (pegawai == null) return wrap("Pegawai tidak ditemukan", null);
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonElement e : filter(absensi, "mesin_id", str(pegawai, "mesin_id"))) {
            String date = str(e.getAsJsonObject(), "date");
            if (date.startsWith(bulan + "-")) days.computeIfAbsent(date, d -> new JsonArray()).add(e);
        }
        JsonArray rows = new JsonArray();
        days.keySet().stream().sorted().forEach(date -> {
            JsonArray punches = days.get(date);
            String first = str(punches.get(0).getAsJsonObject(), "time");
            String last = punches.size() > 1 ? str(punches.get(punches.size() - 1).getAsJsonObject(), "time") : "";
            JsonObject row = new JsonObject();
            row.addProperty("tanggal", date);
            row.addProperty("jam_datang", first);
            row.addProperty("jam_pulang", last);
            row.addProperty("durasi", last.isEmpty() ? "" : String.valueOf(Duration.between(LocalTime.parse(first), LocalTime.parse(last)).toHours()));
            row.addProperty("keterangan", last.isEmpty() ? "Belum absen pulang" : "Hadir");
            row.addProperty("kode", last.isEmpty() ? "TAP" : "H");
            rows.add(row);
        });
        return wrap("", rows);
    }

    private boolean workingDay(LocalDate day) {
        for (JsonElement e : db.getAsJsonArray("hari_kerja")) {
            if (e.getAsString().equals(day.getDayOfWeek().name())) return true;
        }
        return false;
    }

    /** Days attended over the working days (seed's hari_kerja) of the month up to today. */
    private Object persentase(String nip, String bulan) {
        JsonObject pegawai = pegawai(nip);
        if (pegawai == null) return wrap("Pegawai tidak ditemukan", null);
        YearMonth month = YearMonth.parse(bulan);
        LocalDate end = month.atEndOfMonth().isAfter(LocalDate.now()) ? LocalDate.now() : month.atEndOfMonth();
        java.util.Set<String> days = new java.util.HashSet<>();
        for (JsonElement e : filter(absensi, "mesin_id", str(pegawai, "mesin_id"))) days.add(str(e.getAsJsonObject(), "date"));
        int working = 0;
        int attended = 0;
        for (LocalDate d = month.atDay(1); !d.isAfter(end); d = d.plusDays(1)) {
            if (!workingDay(d)) continue;
            working++;
            if (days.contains(d.toString())) attended++;
        }
        double percent = working == 0 ? 0 : 100.0 * attended / working;
        return wrap("", new com.google.gson.JsonPrimitive(String.format(Locale.ROOT, "%.1f%%", percent)));
    }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- helpers ----

    private JsonObject pegawai(String nip) {
        return find(db.getAsJsonArray("pegawai"), "nip", nip);
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray filter(JsonArray rows, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : rows) {
            if (str(e.getAsJsonObject(), key).equals(value)) found.add(e);
        }
        return found;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonObject response(boolean error, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject wrap(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static Map<String, String> texts(Map<String, Part> parts) {
        Map<String, String> form = new HashMap<>();
        for (Map.Entry<String, Part> e : parts.entrySet()) {
            if (e.getValue().filename == null) form.put(e.getKey(), new String(e.getValue().data, StandardCharsets.UTF_8));
        }
        return form;
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> form = new HashMap<>();
        if (raw == null || raw.isEmpty()) return form;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static final class Part {
        String filename;
        byte[] data;
    }

    private static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final byte[] body;
        final String contentType;

        Request(String method, String path, Map<String, String> query, byte[] body, String contentType) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.contentType = contentType == null ? "" : contentType;
        }

        Map<String, String> form() {
            return parseForm(new String(body, StandardCharsets.ISO_8859_1));
        }

        /** The parts of a multipart/form-data body by name, or null for another body. */
        Map<String, Part> multipart() {
            int at = contentType.indexOf("boundary=");
            if (!contentType.startsWith("multipart/") || at < 0) return null;
            byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            Map<String, Part> parts = new HashMap<>();
            int start = indexOf(body, boundary, 0);
            while (start >= 0) {
                int headersStart = start + boundary.length + 2;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                int next = indexOf(body, boundary, headersStart);
                if (headersEnd < 0 || next < 0) break;
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                Part part = new Part();
                part.data = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("(?:^|[; ])name=\"([^\"]*)\"").matcher(headers);
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (file.find()) part.filename = file.group(1);
                if (name.find()) parts.put(name.group(1), part);
                start = next;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
