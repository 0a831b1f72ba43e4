/*
 * Stand-in for the ModernFires cloud server (the "macro cloud" that ITACloudLocalService reaches at
 * HOST:17777). It speaks the SDK's own link: TLS over TCP with a certificate made by keytool at
 * start (the app's JVM trusts it through -Djavax.net.ssl.trustStore=<getTrustStore()>), the frames
 * of ITADataFrameFactory (StandInFrame), heartbeats echoed, app authorization 0x102 granted, and
 * the universal commands of basedatamodule/api/ITAApi answered from its own users and devices,
 * with the result codes of basedatamodule/data/Constant.kt, the SDK's own login 0x104 like the
 * universal one. The SDK's other typed commands get a plain reply. Optional seed file (JSON):
 *   {"users":[{"name":"a@b.com","password":"plain"}],
 *    "devices":[{"device_id":"<16 chars>","device_key":"<Device.DeviceType key>" (or "device_type":"E004115G"),
 *                "owner":"<user name>","device_nickname":"..","device_online":"1","properties":{"PowerSwitch":"1",..}}]}
 */
package com.elsatix.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

public class CloudStandIn {

    public static final int DEFAULT_PORT = 17777;
    public static final String STORE_PASSWORD = "changeit";

    /** Device.DeviceType: model name -> device_key. */
    public static final Map<String, String> DEVICE_TYPES = new LinkedHashMap<>();

    static {
        DEVICE_TYPES.put("E004115F", "dc845261598a448396d55a7ec20965fb");
        DEVICE_TYPES.put("E004115G", "2ef4ff310b194af6abcd3cfe2a450c52");
        DEVICE_TYPES.put("E004115H", "28ff683a0730476393b5501a0efd4dfd");
        DEVICE_TYPES.put("E004115E", "b65056383099473181551a16aeea0890");
    }

    // Constant.kt
    static final int CODE_SUCCESS = 0;
    static final int CODE_ILLEGAL = 5;
    static final int CODE_PASSWORD_ERR = 6;
    static final int CODE_BOUND = 8;
    static final int CODE_MISS_DEVICE = 12;
    static final int CODE_NOT_BOUND = 13;
    static final int CODE_MISS_USER = 19;
    static final int CODE_DEV_OFFLINE = 20;
    static final int CODE_USER_EXIST = 22;

    private static final String CLOUD_ID = "0000";
    private static final int TAG_HEARTBEAT = 0x0;
    private static final int TAG_AUTHORIZATION = 0x102;
    private static final int TAG_SDK_LOGIN = 0x104;
    private static final int TAG_LOGOUT = 0x105;
    private static final int TAG_LOGIN_ELSEWHERE = 0x108;
    private static final int TAG_BIND = 0x1100;
    private static final int TAG_UNBIND = 0x1110;
    private static final int TAG_DEVICE_LIST = 0x2100;
    private static final int TAG_GET_PROPERTY = 0x2111;
    private static final int TAG_CONTROL = 0x3101;
    private static final int TAG_TIME_ZONE = 0x3107;
    private static final int TAG_SUBSCRIBE = 0x3131;
    private static final int TAG_NOTIFY = 0xA100;
    private static final int TAG_REGISTER = 0xE104;
    private static final int TAG_LOGIN = 0xE124;
    private static final int TAG_RESET_PASSWORD = 0xE134;
    /** The SDK's typed commands whose callers read "data" as an array. */
    private static final Set<Integer> LIST_TAGS = new HashSet<>(Arrays.asList(
            0x2101, 0x2102, 0x2103, 0x2104, 0x2105, 0x2107, 0x2110, 0x2113, 0xF110));
    /** Typed commands whose answer handlers need these "data" fields to call onSuccess. */
    private static final Map<Integer, String> PLAIN_DATA = new HashMap<>();

    static {
        PLAIN_DATA.put(0x103, "{\"user_name\":\"\"}");
        PLAIN_DATA.put(0x113, "{\"user_name\":\"\"}");
        PLAIN_DATA.put(0x3102, "{\"user_version\":\"1\"}");
        PLAIN_DATA.put(0x2120, "{\"register_status\":\"1\"}");
        PLAIN_DATA.put(0x2117, "{\"device_id\":\"0000000000000000\"}");
        PLAIN_DATA.put(0x109, "{\"device_release\":\"1\",\"device_brand\":\"ModernFires\",\"device_iot_type\":\"0\","
                + "\"device_connect\":\"1\",\"device_key\":\"\",\"device_open\":\"1\",\"is_virtual\":\"0\"}");
        PLAIN_DATA.put(0x8100, "{\"home_id\":\"H1\",\"home_name\":\"\",\"home_type\":\"\"}");
        PLAIN_DATA.put(0x8101, "{\"area_id\":\"A1\",\"area_name\":\"\",\"area_type\":\"\"}");
        PLAIN_DATA.put(0x1103, "{\"device_id\":\"\",\"home_id\":\"\",\"area_id\":\"\",\"device_connect\":\"1\",\"device_key\":\"\"}");
        PLAIN_DATA.put(0x8110, "{\"home_id\":\"\"}");
        PLAIN_DATA.put(0x8111, "{\"area_id\":\"\"}");
        PLAIN_DATA.put(0x8112, "{\"dst_user_id\":\"\"}");
        PLAIN_DATA.put(0x3100, "{\"device_id\":\"\"}");
        PLAIN_DATA.put(0x10A, "{\"share_code\":\"1\"}");
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final class User {
        final String id;
        final String name;
        String password; // MD5, upper-case hex, as ITAApi sends it

        User(String id, String name, String password) {
            this.id = id;
            this.name = name;
            this.password = password;
        }
    }

    private static final class DeviceRecord {
        final String id;
        final String key;
        String nickname;
        String online = "1";
        String timeZone;
        String ownerId;
        Map<String, String> properties;

        DeviceRecord(String id, String key, Map<String, String> properties) {
            this.id = id;
            this.key = key;
            this.nickname = id;
            for (Map.Entry<String, String> type : DEVICE_TYPES.entrySet())
                if (type.getValue().equals(key))
                    nickname = type.getKey();
            this.properties = properties;
        }
    }

    private final class Session implements Runnable {
        final Socket socket;
        final OutputStream out;
        String userId;
        final Set<String> subscribed = new HashSet<>();

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void send(StandInFrame frame) {
            log("-> tag 0x" + Integer.toHexString(frame.tag) + " serial " + frame.serial + " " + frame.jsonText());
            try {
                synchronized (out) {
                    out.write(frame.pack());
                    out.flush();
                }
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            sessions.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        @Override
        public void run() {
            try (InputStream in = socket.getInputStream()) {
                StandInFrame frame;
                while ((frame = readFrame(in)) != null)
                    handle(this, frame);
            } catch (IOException e) {
                log("session ended: " + e);
            } finally {
                close();
            }
        }

        private StandInFrame readFrame(InputStream in) throws IOException {
            while (true) {
                try {
                    return StandInFrame.read(in);
                } catch (IOException e) {
                    if (socket.isClosed() || e instanceof java.io.EOFException || e instanceof java.net.SocketException
                            || e instanceof javax.net.ssl.SSLException)
                        throw e;
                    log("bad frame skipped: " + e.getMessage());
                }
            }
        }
    }

    private final int requestedPort;
    private final File storeDir;
    private final File seedFile;
    private final Map<String, User> usersByName = new LinkedHashMap<>();
    private final Map<String, DeviceRecord> devices = new LinkedHashMap<>();
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final Map<Integer, JsonObject> lastRequests = new HashMap<>();
    private int nextUserNumber = 1;
    private boolean verbose;
    private File trustStore;
    private SSLServerSocket server;
    private ScheduledExecutorService scheduler;

    /**
     * @param port     TCP port (0 picks a free one; see getPort())
     * @param storeDir where the key store and trust store are made
     * @param seedFile optional JSON seed of users and devices, or null
     */
    public CloudStandIn(int port, File storeDir, File seedFile) {
        this.requestedPort = port;
        this.storeDir = storeDir;
        this.seedFile = seedFile;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public synchronized void start() throws IOException {
        if (server != null)
            return;
        File keyStore = makeStores();
        if (seedFile != null)
            loadSeed(seedFile);
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStore)) {
                ks.load(in, STORE_PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, STORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            server = (SSLServerSocket) context.getServerSocketFactory()
                    .createServerSocket(requestedPort, 50, InetAddress.getByName("127.0.0.1"));
        } catch (GeneralSecurityException e) {
            throw new IOException("TLS set-up failed", e);
        }
        scheduler = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "cloud-stand-in-timer"));
        final SSLServerSocket listening = server;
        daemon(() -> acceptLoop(listening), "cloud-stand-in-accept").start();
        log("listening on 127.0.0.1:" + getPort());
    }

    public synchronized void stop() {
        if (server == null)
            return;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        server = null;
        for (Session session : sessions)
            session.close();
        scheduler.shutdownNow();
    }

    public synchronized int getPort() {
        return server == null ? requestedPort : server.getLocalPort();
    }

    /** PKCS12 trust store holding the stand-in's certificate; password STORE_PASSWORD. */
    public File getTrustStore() {
        return trustStore;
    }

    /**
     * Makes a device known to the cloud (a fireplace coming online). The given map becomes the
     * device's properties, so controls land in it; missing properties get the defaults.
     */
    public synchronized void registerDevice(String deviceId, String deviceKey, Map<String, String> state) {
        DeviceRecord device = devices.get(deviceId);
        if (device != null) {
            state.putAll(device.properties);
            device.properties = state;
        } else {
            for (Map.Entry<String, String> entry : defaultProperties().entrySet())
                state.putIfAbsent(entry.getKey(), entry.getValue());
            devices.put(deviceId, new DeviceRecord(deviceId, deviceKey, state));
        }
    }

    /** A copy of the device's properties, or null for an unknown device. */
    public synchronized Map<String, String> deviceProperties(String deviceId) {
        DeviceRecord device = devices.get(deviceId);
        return device == null ? null : new LinkedHashMap<>(device.properties);
    }

    /** The body of the last request with this tag, or null. */
    public synchronized JsonObject lastRequest(int tag) {
        return lastRequests.get(tag);
    }

    /** Name of the user the device is bound to, or null. */
    public synchronized String deviceOwner(String deviceId) {
        DeviceRecord device = devices.get(deviceId);
        User owner = device == null ? null : userById(device.ownerId);
        return owner == null ? null : owner.name;
    }

    /**
     * The properties a new device starts with, in the forms DetailViewModel.praseDeviceState
     * parses: numbers as decimal strings, the lamps as two raw bytes (colour 1..12, brightness).
     */
    public static Map<String, String> defaultProperties() {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("PowerSwitch", "0");
        p.put("TempSet", "22");
        p.put("Unit", "0");
        p.put("FlameColor", "0");
        p.put("FlameDimmer", "3");
        p.put("FlameSpeed", "1");
        p.put("Heat", "0");
        p.put("HeatSwitch", "0");
        p.put("Lock", "0");
        p.put("TurnOnSwitch", "0");
        p.put("TurnOffSwitch", "0");
        p.put("TopLamp", new String(new char[]{1, 5}));
        p.put("CarbonLamp", new String(new char[]{1, 4}));
        return p;
    }

    // ---------------------------------------------------------------- certificate

    private File makeStores() throws IOException {
        if (!storeDir.isDirectory() && !storeDir.mkdirs())
            throw new IOException("cannot make " + storeDir);
        File keyStore = new File(storeDir, "standin-cloud-keystore.p12");
        File cert = new File(storeDir, "standin-cloud.cer");
        File trust = new File(storeDir, "standin-cloud-truststore.p12");
        for (File old : new File[]{keyStore, cert, trust})
            if (old.exists() && !old.delete())
                throw new IOException("cannot replace " + old);
        keytool("-genkeypair", "-alias", "standin-cloud", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-validity", "3650",
                "-keystore", keyStore.getPath(), "-storetype", "PKCS12",
                "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
        keytool("-exportcert", "-alias", "standin-cloud", "-keystore", keyStore.getPath(),
                "-storepass", STORE_PASSWORD, "-file", cert.getPath());
        keytool("-importcert", "-noprompt", "-alias", "standin-cloud", "-file", cert.getPath(),
                "-keystore", trust.getPath(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD);
        trustStore = trust;
        return keyStore;
    }

    private static void keytool(String... args) throws IOException {
        List<String> command = new ArrayList<>();
        command.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] output;
        try (InputStream in = process.getInputStream()) {
            output = in.readAllBytes();
        }
        try {
            if (process.waitFor() != 0)
                throw new IOException("keytool " + args[0] + " failed: " + new String(output, StandardCharsets.UTF_8));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted", e);
        }
    }

    // ---------------------------------------------------------------- seed

    private synchronized void loadSeed(File file) throws IOException {
        JsonObject seed;
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        if (seed.has("users"))
            for (JsonElement element : seed.getAsJsonArray("users")) {
                JsonObject user = element.getAsJsonObject();
                addUser(str(user, "name"), md5(str(user, "password")));
            }
        if (seed.has("devices"))
            for (JsonElement element : seed.getAsJsonArray("devices")) {
                JsonObject d = element.getAsJsonObject();
                String id = str(d, "device_id");
                if (id == null || id.length() != 16)
                    throw new IOException("seed device_id must have 16 characters: " + id);
                String key = str(d, "device_key");
                if (key == null)
                    key = DEVICE_TYPES.get(str(d, "device_type") == null ? "E004115F" : str(d, "device_type"));
                Map<String, String> properties = defaultProperties();
                if (d.has("properties"))
                    for (Map.Entry<String, JsonElement> p : d.getAsJsonObject("properties").entrySet())
                        properties.put(p.getKey(), p.getValue().getAsString());
                DeviceRecord device = new DeviceRecord(id, key, properties);
                if (str(d, "device_nickname") != null)
                    device.nickname = str(d, "device_nickname");
                if (str(d, "device_online") != null)
                    device.online = str(d, "device_online");
                if (str(d, "owner") != null) {
                    User owner = usersByName.get(str(d, "owner"));
                    if (owner == null)
                        throw new IOException("seed device " + id + ": no user " + str(d, "owner"));
                    device.ownerId = owner.id;
                }
                devices.put(id, device);
            }
    }

    private User addUser(String name, String md5Password) {
        User user = new User(String.format(Locale.ROOT, "%016X", nextUserNumber++), name, md5Password);
        usersByName.put(name, user);
        return user;
    }

    /** As ITAApi does it: ITAUtilities.transformBytesToIdentity(encodeMD5(psw)). */
    static String md5(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest)
                hex.append(String.format(Locale.ROOT, "%02X", b & 0xFF));
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- link

    private void acceptLoop(SSLServerSocket listening) {
        while (!listening.isClosed()) {
            try {
                Socket socket = listening.accept();
                Session session = new Session(socket);
                sessions.add(session);
                log("session from " + socket.getRemoteSocketAddress());
                daemon(session, "cloud-stand-in-session").start();
            } catch (IOException e) {
                if (!listening.isClosed())
                    log("accept failed: " + e);
            }
        }
    }

    private void handle(Session session, StandInFrame request) {
        log("<- tag 0x" + Integer.toHexString(request.tag) + " serial " + request.serial + " " + request.jsonText());
        if (request.tag == TAG_HEARTBEAT) {
            // The SDK sends its authorization right after the first heartbeat, with the same serial
            // 0; an echo arriving in between would be taken for the authorization's answer. So the
            // echo waits a second (the SDK only needs some frame within 20 s).
            scheduler.schedule(() -> session.send(answer(request, null)), 1, TimeUnit.SECONDS);
            return;
        }
        JsonObject body;
        try {
            String text = request.jsonText().trim();
            body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            session.send(answer(request, result(CODE_ILLEGAL)));
            return;
        }
        List<Session> loggedOut = new ArrayList<>();
        String changedDevice = null;
        JsonObject reply;
        synchronized (this) {
            lastRequests.put(request.tag, body);
            switch (request.tag) {
                case TAG_AUTHORIZATION:
                    reply = result(CODE_SUCCESS, new JsonObject());
                    break;
                case TAG_REGISTER:
                    reply = register(body);
                    break;
                case TAG_LOGIN:
                case TAG_SDK_LOGIN:
                    reply = login(session, body, loggedOut);
                    break;
                case TAG_RESET_PASSWORD:
                    reply = resetPassword(body);
                    break;
                case TAG_LOGOUT:
                    session.userId = null;
                    session.subscribed.clear();
                    reply = result(CODE_SUCCESS);
                    break;
                case TAG_DEVICE_LIST:
                    reply = deviceList(body);
                    break;
                case TAG_BIND:
                    reply = bind(body);
                    break;
                case TAG_UNBIND:
                    reply = unbind(body);
                    break;
                case TAG_CONTROL:
                    reply = control(body);
                    if (code(reply) == CODE_SUCCESS)
                        changedDevice = str(body, "device_id");
                    break;
                case TAG_GET_PROPERTY:
                    reply = getProperty(body);
                    break;
                case TAG_SUBSCRIBE:
                    reply = subscribe(session, body);
                    break;
                case TAG_TIME_ZONE:
                    reply = timeZone(body);
                    break;
                default:
                    reply = result(CODE_SUCCESS, LIST_TAGS.contains(request.tag) ? new JsonArray()
                            : PLAIN_DATA.containsKey(request.tag) ? JsonParser.parseString(PLAIN_DATA.get(request.tag))
                            : new JsonObject());
            }
        }
        session.send(answer(request, reply));
        for (Session old : loggedOut)
            old.send(push(TAG_LOGIN_ELSEWHERE, new JsonObject()));
        if (changedDevice != null)
            notifySubscribers(changedDevice);
    }

    private JsonObject register(JsonObject body) {
        String name = str(body, "user_name");
        String password = str(body, "user_password");
        if (name == null || name.isEmpty() || password == null)
            return result(CODE_ILLEGAL);
        if (usersByName.containsKey(name))
            return result(CODE_USER_EXIST);
        addUser(name, password);
        JsonObject data = new JsonObject();
        data.addProperty("user_name", name);
        return result(CODE_SUCCESS, data);
    }

    private JsonObject login(Session session, JsonObject body, List<Session> loggedOut) {
        User user = usersByName.get(str(body, "user_name"));
        if (user == null)
            return result(CODE_MISS_USER);
        if (!user.password.equals(str(body, "user_password")))
            return result(CODE_PASSWORD_ERR);
        for (Session other : sessions)
            if (other != session && user.id.equals(other.userId)) {
                other.userId = null;
                other.subscribed.clear();
                loggedOut.add(other);
            }
        session.userId = user.id;
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user.id);
        data.addProperty("user_name", user.name);
        return result(CODE_SUCCESS, data);
    }

    private JsonObject resetPassword(JsonObject body) {
        User user = usersByName.get(str(body, "user_name"));
        if (user == null)
            return result(CODE_MISS_USER);
        String password = str(body, "new_password");
        if (password == null)
            return result(CODE_ILLEGAL);
        user.password = password;
        return result(CODE_SUCCESS);
    }

    private JsonObject deviceList(JsonObject body) {
        User user = userById(str(body, "user_id"));
        if (user == null)
            return result(CODE_MISS_USER);
        JsonArray list = new JsonArray();
        for (DeviceRecord device : devices.values())
            if (user.id.equals(device.ownerId)) {
                JsonObject item = deviceFields(device);
                item.addProperty("device_key", device.key);
                item.addProperty("device_nickname", device.nickname);
                item.addProperty("device_iot_type", "0");
                item.addProperty("bluetooth_key", "");
                item.addProperty("manager_name", user.name);
                item.addProperty("manager_nickname", user.name);
                item.addProperty("manager_phone", "");
                list.add(item);
            }
        return result(CODE_SUCCESS, list);
    }

    private JsonObject bind(JsonObject body) {
        User user = userById(str(body, "user_id"));
        if (user == null)
            return result(CODE_MISS_USER);
        DeviceRecord device = devices.get(str(body, "device_id"));
        if (device == null)
            return result(CODE_MISS_DEVICE);
        if (device.ownerId != null && !device.ownerId.equals(user.id))
            return result(CODE_BOUND);
        device.ownerId = user.id;
        JsonObject data = deviceFields(device);
        data.addProperty("device_key", device.key);
        return result(CODE_SUCCESS, data);
    }

    private JsonObject unbind(JsonObject body) {
        User user = userById(str(body, "user_id"));
        if (user == null)
            return result(CODE_MISS_USER);
        DeviceRecord device = devices.get(str(body, "device_id"));
        if (device == null)
            return result(CODE_MISS_DEVICE);
        if (!user.id.equals(device.ownerId))
            return result(CODE_NOT_BOUND);
        device.ownerId = null;
        for (Session session : sessions)
            session.subscribed.remove(device.id);
        return result(CODE_SUCCESS);
    }

    private JsonObject control(JsonObject body) {
        JsonObject check = checkOwnDevice(body);
        if (check != null)
            return check;
        DeviceRecord device = devices.get(str(body, "device_id"));
        if (!"1".equals(device.online))
            return result(CODE_DEV_OFFLINE);
        if (!body.has("data") || !body.get("data").isJsonObject())
            return result(CODE_ILLEGAL);
        JsonObject data = body.getAsJsonObject("data");
        // As a fireplace does, a new unit converts the set temperature (°C 18..30, °F 64..88, off 31/89).
        if (data.has("Unit") && !data.has("TempSet") && !text(data.get("Unit")).equals(device.properties.get("Unit")))
            device.properties.put("TempSet", convertTemp(Integer.parseInt(device.properties.get("TempSet")),
                    "1".equals(text(data.get("Unit")))));
        for (Map.Entry<String, JsonElement> entry : data.entrySet())
            device.properties.put(entry.getKey(), text(entry.getValue()));
        return result(CODE_SUCCESS);
    }

    private static String convertTemp(int t, boolean toFahrenheit) {
        if (t == 31 || t == 89)
            return toFahrenheit ? "89" : "31";
        return String.valueOf(toFahrenheit ? Math.max(64, Math.min(88, Math.round(t * 9 / 5f + 32)))
                : Math.max(18, Math.min(30, Math.round((t - 32) * 5 / 9f))));
    }

    private JsonObject getProperty(JsonObject body) {
        JsonObject check = checkOwnDevice(body);
        if (check != null)
            return check;
        DeviceRecord device = devices.get(str(body, "device_id"));
        if (!"1".equals(device.online))
            return result(CODE_DEV_OFFLINE);
        Set<String> wanted = new HashSet<>();
        if (body.has("id") && body.get("id").isJsonArray())
            for (JsonElement id : body.getAsJsonArray("id"))
                wanted.add(text(id));
        JsonObject data = new JsonObject();
        for (Map.Entry<String, String> p : device.properties.entrySet())
            if (wanted.isEmpty() || wanted.contains("all") || wanted.contains(p.getKey()))
                data.addProperty(p.getKey(), p.getValue());
        return result(CODE_SUCCESS, data);
    }

    private JsonObject subscribe(Session session, JsonObject body) {
        JsonObject check = checkOwnDevice(body);
        if (check != null)
            return check;
        if ("1".equals(str(body, "is_subscribe")))
            session.subscribed.add(str(body, "device_id"));
        else
            session.subscribed.remove(str(body, "device_id"));
        return result(CODE_SUCCESS);
    }

    private JsonObject timeZone(JsonObject body) {
        DeviceRecord device = devices.get(str(body, "device_id"));
        if (device == null)
            return result(CODE_MISS_DEVICE);
        device.timeZone = str(body, "time_zone");
        return result(CODE_SUCCESS);
    }

    /** null when body's user_id exists and body's device_id is bound to that user. */
    private JsonObject checkOwnDevice(JsonObject body) {
        User user = userById(str(body, "user_id"));
        if (user == null)
            return result(CODE_MISS_USER);
        DeviceRecord device = devices.get(str(body, "device_id"));
        if (device == null)
            return result(CODE_MISS_DEVICE);
        if (!user.id.equals(device.ownerId))
            return result(CODE_NOT_BOUND);
        return null;
    }

    private void notifySubscribers(String deviceId) {
        StandInFrame push;
        List<Session> targets = new ArrayList<>();
        synchronized (this) {
            DeviceRecord device = devices.get(deviceId);
            JsonObject data = new JsonObject();
            for (Map.Entry<String, String> p : device.properties.entrySet())
                data.addProperty(p.getKey(), p.getValue());
            JsonObject body = new JsonObject();
            body.addProperty("device_id", deviceId);
            body.add("device_data", data);
            push = push(TAG_NOTIFY, body);
            for (Session session : sessions)
                if (session.subscribed.contains(deviceId))
                    targets.add(session);
        }
        for (Session session : targets)
            session.send(push);
    }

    private static JsonObject deviceFields(DeviceRecord device) {
        JsonObject o = new JsonObject();
        o.addProperty("device_id", device.id);
        o.addProperty("device_brand", "ModernFires");
        o.addProperty("device_connect", "1");
        o.addProperty("device_mac", device.id.substring(Math.max(0, device.id.length() - 12)).toLowerCase(Locale.ROOT));
        o.addProperty("device_online", device.online);
        o.addProperty("device_version", "1.0");
        return o;
    }

    private User userById(String id) {
        if (id != null)
            for (User user : usersByName.values())
                if (user.id.equals(id))
                    return user;
        return null;
    }

    // ---------------------------------------------------------------- frames

    /** Reply: the request's serial, tag and flag, id "0000", public-key encryption. */
    private static StandInFrame answer(StandInFrame request, JsonObject body) {
        byte[] json = body == null ? new byte[0] : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        return new StandInFrame(StandInFrame.SECURITY_PUBLIC, request.serial, request.tag, request.flag,
                CLOUD_ID, null, json);
    }

    /**
     * Unsolicited frame. Serial 0: the SDK numbers its own requests from 1, so a push never meets
     * a pending request (which would take it for its answer).
     */
    private static StandInFrame push(int tag, JsonObject body) {
        return new StandInFrame(StandInFrame.SECURITY_PUBLIC, 0, tag, 0, CLOUD_ID, null,
                GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject result(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("result_code", code);
        return o;
    }

    private static JsonObject result(int code, JsonElement data) {
        JsonObject o = result(code);
        o.add("data", data);
        return o;
    }

    private static int code(JsonObject result) {
        return result.get("result_code").getAsInt();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : text(e);
    }

    private static String text(JsonElement e) {
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    private void log(String line) {
        if (verbose)
            System.out.println("[cloud] " + line);
    }
}
