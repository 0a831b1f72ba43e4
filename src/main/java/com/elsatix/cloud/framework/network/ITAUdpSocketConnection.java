package com.elsatix.cloud.framework.network;

import android.os.Bundle;

import com.elsatix.cloud.framework.config.ITAParameters;
import com.elsatix.cloud.framework.util.ITALogger;
import com.elsatix.cloud.framework.util.ITAUtilities;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

/**
 * <b><u>Function Description</u></b><br>
 * Implement down-layer socket connection over UDP.
 * Self connect, no need to remote server.
 */
public class ITAUdpSocketConnection extends ITASocketConnection {

    private String mLocalIPAddress;

    // UDP sockets (just a socket, not like TCP a Server-Socket and a Connected-Socket)
    private DatagramSocket mInputSocket, mOutputSocket;
    private DatagramPacket mSendPacket, mReceivePacket;


    /**
     * Constructor function.
     * @param callback Callback
     * @param logTag Name
     */
    public ITAUdpSocketConnection(Callback callback, String logTag) {
        super(callback, logTag);
    }

    @Override
    protected void onSocketServerInterrupted() {
        shutdownInputStream();
    }

    @Override
    protected void onSocketServerStarted() {
        // The receive buffer holds 204800 bytes; a longer datagram is cut to this size by
        // DatagramSocket.receive.
        mReceivePacket = new DatagramPacket(new byte[ITAParameters.PROTOCOL_MAX_LENGTH], ITAParameters.PROTOCOL_MAX_LENGTH);
    }

    @Override
    protected void onSocketServerFinished() {
        shutdownInputStream();
        mReceivePacket = null;
    }

    private void shutdownInputStream() {
        if(mInputSocket != null) {
            mInputSocket.close();
            mInputSocket = null;
        }
    }

    @Override
    protected boolean onConnect(String hostname, int port) {
        try {
            // Create a socket to monitor data from device
            mInputSocket = new DatagramSocket(port);
            // Create a blank packet to send data to device
            mSendPacket = new DatagramPacket(new byte[0], 0);
            // Try to exclude received packets from self
            mLocalIPAddress = ITAUtilities.getLocalIpAddress();

            return true;
        } catch (SocketException e) {   // Port not usable, try the next one
            ITALogger.e("SocketException Failed to create the socket on specific port " + port, e);
            // On a SocketException the next port up is tried, recursing until a bind succeeds or a
            // different exception ends the attempt with false.
            return onConnect(hostname, ++port);
        }catch (Exception e) {
            ITALogger.e("Exception Failed to create the socket on specific port " + port, e);
            return false;
        }
    }

    @Override
    protected void onDisconnect() {
        // Only the output socket and send packet are released here; the input socket stays open
        // until the server is interrupted or finished.
        if (mOutputSocket != null)
            mOutputSocket.close();
        mOutputSocket = null;
        mSendPacket = null;
    }

    /**
     * Waiting for device's incoming socket data
     */
    @Override
    protected Bundle waitForResponse() throws IOException {
        // Returns null once the input socket has been closed by an interrupt or finish, so callers
        // must accept a null result.
        if (mInputSocket == null)
            return null;

        // Block here
        mInputSocket.receive(mReceivePacket);
        // Exclude data from itself
        if (!mReceivePacket.getAddress().getHostAddress().equals(mLocalIPAddress)) {
            // Only the received span is copied, because the shared packet buffer is reused by the
            // next receive.
            byte[] cmdBytes = ITAUtilities.copyByteArray(mReceivePacket.getData(), mReceivePacket.getOffset(), mReceivePacket.getLength());

            Bundle bundle = new Bundle();
            bundle.putByteArray("cmdBytes", cmdBytes);
            bundle.putString("ipAddress", mReceivePacket.getAddress().getHostAddress());
            return bundle;
        }

        return null;
    }

    @Override
    protected void onDeliverCommand(Bundle data) throws IOException {
        byte[] buffer = data.getByteArray("cmdBytes");
        String destIp = data.getString("ipAddress");
        // The destination port defaults to 2333 when the bundle has no "senderPort" entry.
        int output = data.getInt("senderPort", ITAParameters.MICRO_SEND_PORT);

        ITALogger.debug("udp send cmd={ " + ITAUtilities.bytesToHexString(buffer, " ") +
                "} to desitination={ " + destIp + ":" + output + "}.");

        // Exclude bad input
        if (buffer == null) {
            ITALogger.e("meet an empty command");
            return;
        }

        // Change data
        mSendPacket.setData(buffer);
        // A null "ipAddress" makes InetSocketAddress throw before anything is sent.
        mSendPacket.setSocketAddress(new InetSocketAddress(destIp, output));

        // Deliver socket to the destination endpoint.
        try {
            // Send failures are logged and swallowed, so callers never see an IOException from a
            // failed send.
            mInputSocket.send(mSendPacket);
        } catch (IOException e) {
            ITALogger.debug("Failed to deliver cmd through UDP: { " + ITAUtilities.bytesToHexString(buffer, " ") + " }", e);
        }
    }
}
