/*
 * Provides the TLS transport for the socket connection. onConnect opens a TLS socket through a
 * wrapped SSLSocketFactory that checks the peer's host name, and keeps the socket's streams.
 * Outgoing commands are the "cmdBytes" array of a Bundle, written raw to the output stream.
 * Incoming data is split into length-framed messages by ITALengthFieldBasedFramePicker and each
 * one is wrapped in a Bundle. Stopping the server closes the input stream to unblock the reader,
 * and onDisconnect closes the socket.
 */
package com.elsatix.cloud.framework.network;

import android.os.Bundle;

import com.elsatix.cloud.framework.config.ITAParameters;
import com.elsatix.cloud.framework.util.ITALengthFieldBasedFramePicker;
import com.elsatix.cloud.framework.util.ITALogger;
import com.elsatix.cloud.framework.util.ITAUtilities;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class ITATcpSocketConnection extends ITASocketConnection {


    /**
     * Frame settings passed to the picker: big-endian, a two-byte length field starting at byte
     * offset 2, a length adjustment of -4, and a buffer of PROTOCOL_MAX_LENGTH bytes.
     */
    private static final int BUFFER_SIZE = ITAParameters.PROTOCOL_MAX_LENGTH;
    private static final String CLIENT_AGREEMENT = "TLS";
    private static final int LENGTH_OFFSET = 2;
    private static final int LENGTH_BYTES = 2;
    private static final int LENGTH_ADJUSTMENT = -4;


    private Socket mSSLRemoteSocket;
    private Socket mRemoteSocket;

    private ITALengthFieldBasedFramePicker mFramePicker;

    private OutputStream mOutputStream;

    private InputStream mInputStream;
    /**
     * Set to false on each connect and to true just before onDisconnect closes the socket, then
     * passed to the picker on every read.
     */
    private boolean isStop = false;

    public ITATcpSocketConnection(Callback callback, String consumerThreadName) {
        super(callback, consumerThreadName);
    }


    @Override
    protected void onSocketServerInterrupted() {

        // Closing a socket's input stream also closes the socket, so a reader blocked in
        // waitForResponse fails with an IOException and its loop ends.
        if (mInputStream != null) {
            try {
                mInputStream.close();
            } catch (IOException e) {
                ITALogger.e("Something wrong with input stream.", e);
            }
            mInputStream = null;
        }
    }

    @Override
    protected void onSocketServerStarted() {
        // One picker is built per server-thread run. onSocketServerFinished clears it, so a
        // reconnect starts with a fresh one.
        if (mFramePicker == null) {
            mFramePicker = new ITALengthFieldBasedFramePicker(
                    ByteOrder.BIG_ENDIAN, BUFFER_SIZE,
                    LENGTH_OFFSET, LENGTH_BYTES, LENGTH_ADJUSTMENT);
        }
    }

    @Override
    protected void onSocketServerFinished() {
        mFramePicker = null;
    }

    @Override
    protected boolean onConnect(String ip, int port) {

        ITALogger.debug("----Start Connect----");
        try {
            // initSSLContext returns null if TLS setup fails. createSocket then throws a
            // NullPointerException, which is caught below. Every failure returns false, and the
            // base class reports it as ERR_CONNECT.
            SocketFactory ssl = initSSLContext();
            mSSLRemoteSocket = ssl.createSocket(ip, port);
            isStop = false;

            mOutputStream = mSSLRemoteSocket.getOutputStream();
            mInputStream = mSSLRemoteSocket.getInputStream();

        } catch (ConnectException e) {
            ITALogger.e("ConnectException,Can't connect to host:" + ip + port,e);
            return false;
        } catch (IOException e) {
            ITALogger.e("IOException,Can't connect to host:" + ip + port,e);
            return false;
        }catch (NullPointerException e){
            ITALogger.e("NullPointerException,Can't connect to host:" + ip + port,e);
            return false;
        }
        ITALogger.debug("----onConnect----");
        return true;
    }

    @Override
    protected void onDisconnect() {

        if (mSSLRemoteSocket != null) {
            try {
                isStop = true;
                mSSLRemoteSocket.close();
            } catch (IOException e) {
                ITALogger.e("An error occurred when disconnect.", e);
            }
            mSSLRemoteSocket = null;
        }
        mInputStream = null;
        mOutputStream = null;
    }

    @Override
    protected Bundle waitForResponse() throws IOException, NullPointerException{

        // The picker is created lazily in case a read happens without onSocketServerStarted having
        // built one.
        if (mFramePicker == null) {
            mFramePicker = new ITALengthFieldBasedFramePicker(
                    ByteOrder.BIG_ENDIAN, BUFFER_SIZE,
                    LENGTH_OFFSET, LENGTH_BYTES, LENGTH_ADJUSTMENT);
        }
        mFramePicker.pickAndAutoResync(mInputStream,
                ITAParameters.SYNC_HEAD,mSSLRemoteSocket,isStop);


        // Returning null makes the server loop skip this round without invoking any callbacks.
        if (mFramePicker == null)
            return null;

        byte[] cmdBuffer = new byte[mFramePicker.getFrameLength()];
        mFramePicker.getFrameBytes(cmdBuffer, 0);
        Bundle cmdBundle = new Bundle();
        // Every frame is tagged with the same channel id, so a heartbeat registered under
        // CLOUD_CONNECTION is refreshed by any received frame.
        cmdBundle.putString("ipAddress", ITAParameters.CLOUD_CONNECTION);
        cmdBundle.putByteArray("cmdBytes", cmdBuffer);
        return cmdBundle;
    }

    @Override
    protected void onDeliverCommand(Bundle commandBytes) throws IOException {
        byte[] message = commandBytes.getByteArray("cmdBytes");
        ITALogger.debug("tcp send cmd={ " + ITAUtilities.bytesToHexString(message," ") + "}.");
        // A Bundle with no "cmdBytes" writes nothing and throws nothing, so the base class still
        // reports onSendFinished.
        if (message != null) {
            if (mOutputStream == null) {
                throw new IOException("Output stream is not available.");
            }
            try {
                mOutputStream.write(message);
                mOutputStream.flush();
            } catch (IOException e) {
               ITALogger.debug("Failed to deliver cmd: { " + ITAUtilities.bytesToHexString(message, " ") + " }", e);
               // The exception is rethrown so the base class cancels the heartbeats and reports
               // ERR_IO.
               throw e;
            }
        }
    }


    /**
     * Builds a TLS context with no client key managers and only the platform trust manager, then
     * wraps its factory. Failures are logged and give null.
     */
    private SocketFactory initSSLContext() {
        try {
            SSLContext sc = SSLContext.getInstance(CLIENT_AGREEMENT);
            ITALogger.i("SslContext getInstance");
            sc.init(null, new TrustManager[]{x509m}, null);
            ITALogger.i("SslContext init");
            final SSLSocketFactory delegate = sc.getSocketFactory();
            return new SSLSocketFactory(){

                @Override
                public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
                    // The lookup blocks. getSession completes the handshake, and the host string
                    // is then checked with the default HostnameVerifier. A mismatch closes the
                    // socket and throws SSLPeerUnverifiedException, which is an IOException, so
                    // onConnect returns false.
                    InetAddress address = InetAddress.getByName(host);
                    injectHostname(address, host);
                    SSLSocket socket = (SSLSocket) delegate.createSocket(address, port);
                    if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, socket.getSession())) {
                        socket.close();
                        throw new SSLPeerUnverifiedException("Hostname not verified: " + host);
                    }
                    return socket;
                }

                @Override
                public Socket createSocket(InetAddress host, int port) throws IOException {
                    return delegate.createSocket(host, port);
                }

                @Override
                public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
                    return delegate.createSocket(host, port, localHost, localPort);
                }

                @Override
                public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
                    return delegate.createSocket(address, port, localAddress, localPort);
                }

                // Puts the original host name back on the resolved address via reflection.
                private void injectHostname(InetAddress address, String host) {
                    try {
                        // Any reflection failure is ignored, leaving the address as it was
                        // resolved. The connection still proceeds, and the hostname check above
                        // still uses the host string.
                        Field field = InetAddress.class.getDeclaredField("hostName");
                        field.setAccessible(true);
                        field.set(address, host);
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
                    // This overload layers TLS over an already connected socket, giving its
                    // address the host name first just as the two-argument overload does.
                    injectHostname(s.getInetAddress(), host);
                    return delegate.createSocket(s, host, port, autoClose);
                }

                @Override
                public String[] getDefaultCipherSuites() {
                    return delegate.getDefaultCipherSuites();
                }

                @Override
                public String[] getSupportedCipherSuites() {
                    return delegate.getSupportedCipherSuites();
                }
            };

        } catch (NoSuchAlgorithmException e) {
            ITALogger.e("NoSuchAlgorithmException:",e);
        } catch (KeyManagementException e) {
            ITALogger.e("KeyManagementException:", e);
        }

        return null;
    }

    /**
     * Each instance fetches the trust manager when it is constructed. If none is available, the
     * IllegalStateException escapes the constructor.
     */
    X509TrustManager x509m = platformTrustManager();

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust anchors. The
            // first X509TrustManager found is returned.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("No default X509TrustManager available", e);
        }
        throw new IllegalStateException("No default X509TrustManager available");
    }

}
