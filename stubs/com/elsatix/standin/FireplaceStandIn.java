/*
 * Stand-in for an electric fireplace (a Wi-Fi module that is provisioned by ESP-touch). It takes the
 * provisioning datagram that the esptouch replacement (com.elsatix.cloud.espressif.esptouch) sends,
 * JSON {"ssid","bssid","password"} on UDP port esptouch.port (default 7001), comes online at the
 * cloud stand-in with its device id and a Device.DeviceType key (so a bind and the controls reach
 * its state), and announces itself to the phone as the SDK waits for it: a frame with tag 0x207,
 * id = its 16-character device id, body {"device_id":"<id>"}, sent a few times to the phone's UDP
 * port 8091 at 127.0.0.1. It sends from 127.0.0.1: ITAUdpSocketConnection drops only datagrams
 * from the phone's first non-loopback IPv4 address.
 * For the SDK's EasyLink provisioning it also takes the EasyLink replacement's datagram (the same
 * JSON) on UDP port easylink.port (default 7002), and comes online without announcing itself; and,
 * as a device on the LAN, it answers the SDK's search broadcast (tag 0x7110, body {"device_key"}) on
 * UDP port ita.device.port (default 2333), when the key is its own, with a frame of tag 0x7110, body
 * {"device_id":"<id>"}, sent back to the port the search came from.
 */
package com.elsatix.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FireplaceStandIn {

    public static final String DEFAULT_DEVICE_ID = "A1B2C3D4E5F60001";
    public static final int DEFAULT_PHONE_PORT = 8091;
    private static final int TAG_FOUND = 0x207;
    private static final int TAG_SEARCH = 0x7110;
    private static final int ANNOUNCEMENTS = 3;
    private static final long ANNOUNCE_GAP_MS = 1000;
    /**
     * The esptouch replacement repeats its datagram once a second until stopped; only the first
     * datagram after a pause this long starts a new provisioning (one announcement per search).
     */
    private static final long NEW_SEARCH_GAP_MS = 3000;

    private final CloudStandIn cloud;
    private final String deviceId;
    private final String deviceKey;
    private final int provisioningPort;
    private final String phoneHost;
    private final int phonePort;
    private final Map<String, String> state = new ConcurrentHashMap<>();
    private volatile String ssid;
    private volatile String bssid;
    private volatile String password;
    private long lastReceived;
    private volatile int serial;
    private DatagramSocket provisioningSocket;
    private DatagramSocket easyLinkSocket;
    private DatagramSocket lanSocket;

    /**
     * @param provisioningPort UDP port the esptouch replacement sends to
     * @param phoneHost        where the phone's SDK listens (127.0.0.1)
     * @param phonePort        its UDP port (8091)
     */
    public FireplaceStandIn(CloudStandIn cloud, String deviceId, String deviceKey, int provisioningPort,
                            String phoneHost, int phonePort) {
        if (deviceId.length() != 16)
            throw new IllegalArgumentException("device id must have 16 characters: " + deviceId);
        this.cloud = cloud;
        this.deviceId = deviceId;
        this.deviceKey = deviceKey;
        this.provisioningPort = provisioningPort;
        this.phoneHost = phoneHost;
        this.phonePort = phonePort;
    }

    /** Model E004115F, id DEFAULT_DEVICE_ID, port esptouch.port (7001), phone 127.0.0.1:8091. */
    public FireplaceStandIn(CloudStandIn cloud) {
        this(cloud, DEFAULT_DEVICE_ID, CloudStandIn.DEVICE_TYPES.get("E004115F"),
                Integer.getInteger("esptouch.port", 7001), "127.0.0.1", DEFAULT_PHONE_PORT);
    }

    public synchronized void start() throws IOException {
        if (provisioningSocket != null)
            return;
        DatagramSocket socket = bind(provisioningPort);
        provisioningSocket = socket;
        Thread t = new Thread(() -> receiveLoop(socket, true), "fireplace-stand-in");
        t.setDaemon(true);
        t.start();
        DatagramSocket easyLink = bind(Integer.getInteger("easylink.port", 7002));
        easyLinkSocket = easyLink;
        t = new Thread(() -> receiveLoop(easyLink, false), "fireplace-stand-in-easylink");
        t.setDaemon(true);
        t.start();
        DatagramSocket lan = bind(Integer.getInteger("ita.device.port", 2333));
        lanSocket = lan;
        t = new Thread(() -> searchLoop(lan), "fireplace-stand-in-lan");
        t.setDaemon(true);
        t.start();
    }

    private static DatagramSocket bind(int port) throws IOException {
        DatagramSocket socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(port));
        socket.setBroadcast(true);
        return socket;
    }

    public synchronized void stop() {
        for (DatagramSocket socket : new DatagramSocket[]{provisioningSocket, easyLinkSocket, lanSocket})
            if (socket != null)
                socket.close();
        provisioningSocket = easyLinkSocket = lanSocket = null;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getProvisioningPort() {
        DatagramSocket socket = provisioningSocket;
        return socket == null ? provisioningPort : socket.getLocalPort();
    }

    /** The fireplace's properties as the cloud has set them (a copy). */
    public Map<String, String> getState() {
        return new LinkedHashMap<>(state);
    }

    /** Wi-Fi name of the last provisioning, or null. */
    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public String getPassword() {
        return password;
    }

    private void receiveLoop(DatagramSocket socket, boolean announce) {
        byte[] buffer = new byte[2048];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                return;
            }
            JsonObject credentials;
            try {
                JsonElement parsed = JsonParser.parseString(
                        new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8));
                credentials = parsed.getAsJsonObject();
            } catch (RuntimeException e) {
                continue; // not a provisioning datagram
            }
            if (!credentials.has("ssid"))
                continue;
            ssid = credentials.get("ssid").getAsString();
            bssid = credentials.has("bssid") && !credentials.get("bssid").isJsonNull()
                    ? credentials.get("bssid").getAsString() : null;
            password = credentials.has("password") && !credentials.get("password").isJsonNull()
                    ? credentials.get("password").getAsString() : null;
            long now = System.currentTimeMillis();
            boolean newSearch = now - lastReceived > NEW_SEARCH_GAP_MS;
            lastReceived = now;
            if (!newSearch)
                continue;
            // On the Wi-Fi now: online at the cloud, then tell the phone.
            cloud.registerDevice(deviceId, deviceKey, state);
            if (!announce)
                continue;
            Thread t = new Thread(this::announce, "fireplace-stand-in-announce");
            t.setDaemon(true);
            t.start();
        }
    }

    /** Answers the SDK's search broadcasts for this fireplace's key to where they came from. */
    private void searchLoop(DatagramSocket socket) {
        byte[] buffer = new byte[2048];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
                StandInFrame search = StandInFrame.unpack(Arrays.copyOfRange(packet.getData(), packet.getOffset(),
                        packet.getOffset() + packet.getLength()));
                if (search.tag != TAG_SEARCH)
                    continue;
                JsonElement key = JsonParser.parseString(search.jsonText()).getAsJsonObject().get("device_key");
                if (key == null || !deviceKey.equals(key.getAsString()))
                    continue;
                JsonObject body = new JsonObject();
                body.addProperty("device_id", deviceId);
                byte[] frame = new StandInFrame(StandInFrame.SECURITY_PUBLIC, ++serial & 0xFFFF, TAG_SEARCH, 0,
                        deviceId, null, body.toString().getBytes(StandardCharsets.UTF_8)).pack();
                socket.send(new DatagramPacket(frame, frame.length, packet.getSocketAddress()));
            } catch (IOException | RuntimeException e) {
                if (socket.isClosed())
                    return;
                // not a search frame
            }
        }
    }

    private void announce() {
        JsonObject body = new JsonObject();
        body.addProperty("device_id", deviceId);
        try (DatagramSocket out = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0))) {
            InetSocketAddress phone = new InetSocketAddress(phoneHost, phonePort);
            for (int i = 0; i < ANNOUNCEMENTS; i++) {
                Thread.sleep(i == 0 ? ANNOUNCE_GAP_MS / 2 : ANNOUNCE_GAP_MS);
                byte[] frame = new StandInFrame(StandInFrame.SECURITY_PUBLIC, ++serial & 0xFFFF, TAG_FOUND, 0,
                        deviceId, null, body.toString().getBytes(StandardCharsets.UTF_8)).pack();
                out.send(new DatagramPacket(frame, frame.length, phone));
            }
        } catch (IOException e) {
            System.err.println("[fireplace] announcement failed: " + e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
