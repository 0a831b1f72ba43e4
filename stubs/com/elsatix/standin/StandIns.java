/*
 * Stand-in code (not part of the app): starts and stops the cloud stand-in (stands in for the
 * ModernFires cloud server) and the fireplace stand-in (stands in for a fireplace being provisioned)
 * on this machine, for the start command and the tests.
 *   java ... com.elsatix.standin.StandIns [--port 17777] [--dir DIR] [--seed FILE] [--device-id ID]
 *            [--phone-port 8091]          (the provisioning port is -Desptouch.port, default 7001)
 * The app's JVM then trusts the cloud with
 *   -Djavax.net.ssl.trustStore=<printed path> -Djavax.net.ssl.trustStorePassword=changeit
 * or, in the same JVM, trustInThisJvm().
 */
package com.elsatix.standin;

import java.io.File;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.concurrent.CountDownLatch;

public final class StandIns {

    private static CloudStandIn cloud;
    private static FireplaceStandIn fireplace;

    private StandIns() {
    }

    /**
     * Starts both stand-ins (cloud on cloudPort, 0 = a free port; fireplace with its defaults, announcing
     * to phonePort()).
     *
     * @param dir  where the cloud's key store and trust store are made
     * @param seed optional seed file of users and devices, or null
     */
    public static synchronized CloudStandIn start(int cloudPort, File dir, File seed) throws IOException {
        return start(cloudPort, dir, seed, FireplaceStandIn.DEFAULT_DEVICE_ID, phonePort());
    }

    /**
     * The UDP port the phone's SDK will take: 8091, or the next free one up (as ITAUdpSocketConnection
     * does), so a run beside another one that holds 8091 is answered on its own port.
     */
    public static int phonePort() {
        for (int port = FireplaceStandIn.DEFAULT_PHONE_PORT; ; port++) {
            try (DatagramSocket probe = new DatagramSocket(port)) {
                return probe.getLocalPort();
            } catch (SocketException busy) {
                // taken: try the next one
            }
        }
    }

    public static synchronized CloudStandIn start(int cloudPort, File dir, File seed, String deviceId, int phonePort)
            throws IOException {
        stop();
        CloudStandIn c = new CloudStandIn(cloudPort, dir, seed);
        c.start();
        FireplaceStandIn f = new FireplaceStandIn(c, deviceId, CloudStandIn.DEVICE_TYPES.get("E004115F"),
                Integer.getInteger("esptouch.port", 7001), "127.0.0.1", phonePort);
        try {
            f.start();
        } catch (IOException e) {
            c.stop();
            throw e;
        }
        cloud = c;
        fireplace = f;
        return c;
    }

    public static synchronized void stop() {
        if (fireplace != null)
            fireplace.stop();
        if (cloud != null)
            cloud.stop();
        fireplace = null;
        cloud = null;
    }

    public static synchronized CloudStandIn cloud() {
        return cloud;
    }

    public static synchronized FireplaceStandIn fireplace() {
        return fireplace;
    }

    /** Makes this JVM's default trust manager trust the running cloud stand-in. */
    public static synchronized void trustInThisJvm() {
        System.setProperty("javax.net.ssl.trustStore", cloud.getTrustStore().getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", CloudStandIn.STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public static void main(String[] args) throws Exception {
        int port = CloudStandIn.DEFAULT_PORT;
        int phonePort = FireplaceStandIn.DEFAULT_PHONE_PORT;
        File dir = new File(System.getProperty("java.io.tmpdir"), "modernfires-standin");
        File seed = null;
        String deviceId = FireplaceStandIn.DEFAULT_DEVICE_ID;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--dir": dir = new File(args[i + 1]); break;
                case "--seed": seed = new File(args[i + 1]); break;
                case "--device-id": deviceId = args[i + 1]; break;
                case "--phone-port": phonePort = Integer.parseInt(args[i + 1]); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        CloudStandIn c = start(port, dir, seed, deviceId, phonePort);
        c.setVerbose(true);
        Runtime.getRuntime().addShutdownHook(new Thread(StandIns::stop));
        System.out.println("cloud stand-in: tls 127.0.0.1:" + c.getPort());
        System.out.println("trust store: " + c.getTrustStore().getAbsolutePath()
                + " (PKCS12, password " + CloudStandIn.STORE_PASSWORD + ")");
        System.out.println("fireplace stand-in: device " + fireplace().getDeviceId() + ", provisioning udp port "
                + fireplace().getProvisioningPort() + ", announces to 127.0.0.1:" + phonePort);
        System.out.println("stand-ins ready");
        new CountDownLatch(1).await();
    }
}
