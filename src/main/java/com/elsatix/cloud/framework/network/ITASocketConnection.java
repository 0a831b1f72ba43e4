/*
 * Runs a client connection on one HandlerThread, where connect, disconnect, sends and heartbeats
 * all become messages processed in order. Connecting resolves the host or takes the IP as given,
 * calls the subclass's onConnect, and then starts a separate server thread that loops on
 * waitForResponse and hands each received Bundle to the Callback. Queued sends can be held back by
 * a deliver lock, which parks the handler thread until it is released. Heartbeats are timed
 * messages that a received frame resets, so a missing reply within the interval raises
 * onHeartStopped.
 */
package com.elsatix.cloud.framework.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.elsatix.cloud.framework.util.ITALogger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

public abstract class ITASocketConnection implements Handler.Callback {

    /**
     * Each public operation posts one of these codes, and handleMessage runs it on the handler
     * thread in queue order.
     */
    private static final int HEARTBEAT = 0x2000;

    private static final int HEARTSTOP = 0x3000;
    private static final int GETIP = 0x7000;
    private static final int DISCONNECT = 0x5000;
    private static final int DELIVER = 0x4000;
    private static final int CONNECTIP = 0x8000;

    private static final int CONNECT = 0x1000;

    private static final int WAIT = 0x6000;

    private static final String LOCK = "locked";

    /**
     * These codes reach Callback.onError. ERR_CONNECT means resolving or connecting failed, ERR_IO
     * means sending or receiving failed, and ERR_INTERRUPT means a blocked delivery was
     * interrupted.
     */
    static final int ERR_HEART = -1;
    static final int ERR_CONNECT = 0;
    static final int ERR_IO = 1;
    static final int ERR_INTERRUPT = 2;

    private final Handler mHandler;
    private final HandlerThread mHandlerThread;
    private ITASocketServerThread mServerThread;
    private int port;
    /**
     * Only destroy sets this flag. Once it is true, most callbacks are suppressed, and handling
     * DISCONNECT also quits the handler thread.
     */
    private boolean mStopped = false;
    private boolean isConnect = false;
    private Callback mCallback;

    /**
     * When this is true, deliveries queued through deliverCommand park the handler thread on
     * mDeliverLock until something calls notify. Immediate deliveries ignore it.
     */
    private boolean mDeliverLocked;
    private Object mDeliverLock = new Object();

    /**
     * Maps a channel id to its heartbeat. The server thread looks up the "ipAddress" value of each
     * received Bundle here.
     */
    private ArrayMap<String, ITAHeartbeatWrapper> mHeartbeatCache = new ArrayMap<>();

    protected abstract boolean onConnect(String host, int port);

    protected void onSocketServerStarted() {
    }

    protected abstract Bundle waitForResponse() throws IOException;

    protected abstract void onDeliverCommand(Bundle commandBytes)
            throws IOException;


    protected abstract void onSocketServerInterrupted();

    protected abstract void onDisconnect();

    protected void onSocketServerFinished() {
    }

    public void init() {
    }

    /**
     * The handler thread starts here, so every later message runs on it. The callback may be null,
     * and every use checks for that.
     */
    public ITASocketConnection(Callback callback, String consumerThreadName) {
        mCallback = callback;
        mHandlerThread = new HandlerThread(consumerThreadName);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper(), this);
    }



    /**
     * Runs on the handler thread, so the blocking DNS lookup holds up every other queued message.
     * The port comes from the field that connect set.
     */
    private void getIp(String host) {
        InetAddress ipAddress;
        try {
            ITALogger.i("start get ip");
            ipAddress = InetAddress.getByName(host);
            Log.d("tcp get ip",ipAddress.getHostAddress());
            doConnect(ipAddress.getHostAddress(), port);

            ITALogger.i(ipAddress.toString());
        } catch (UnknownHostException e) {
            if (mCallback != null && !mStopped) {
                isConnect = false;
                mCallback.onError(ERR_CONNECT);
            }
            e.printStackTrace();
        }
    }

    private void connectIp(String host) {
        doConnect(host, port);
        ITALogger.i(host.toString());
    }

    /**
     * The port is kept in a field, so two calls made before the first is handled both connect to
     * the later port. Removing pending DISCONNECT and CONNECT messages cancels an earlier
     * disconnect request and any stale connect. The new CONNECTIP or GETIP message is not
     * affected.
     */
    public void connect(String host, int port, boolean ip) {
        if (ip) {
            this.port = port;
            mHandler.sendMessage(mHandler.obtainMessage(CONNECTIP, host));
            mHandler.removeMessages(DISCONNECT);
            mHandler.removeMessages(CONNECT);
        } else {
            this.port = port;
            mHandler.sendMessage(mHandler.obtainMessage(GETIP, host));
            mHandler.removeMessages(DISCONNECT);
            mHandler.removeMessages(CONNECT);
        }
    }

    private void doConnect(InetAddress ipAddress, int port) {
        ITALogger.i("startGETIP");
        InetSocketAddress inetSocketAddress = new InetSocketAddress(ipAddress, port);
        ITALogger.i("GETIP", inetSocketAddress.getHostName());
        mHandler.sendMessageAtFrontOfQueue(
                mHandler.obtainMessage(CONNECT, inetSocketAddress));
        releaseDeliverLock();
    }

    // The port travels in arg2, which is what the CONNECT handler reads.
    private void doConnect(String host, int port) {
        // Putting CONNECT at the front lets it run before any deliveries queued while the host was
        // being resolved.
        mHandler.sendMessageAtFrontOfQueue(
            mHandler.obtainMessage(CONNECT, 0, port, host));
    }

    /**
     * The server thread starts before onConnected, so a response that arrives right after
     * connecting is already being read. isConnect and the callbacks are only updated while the
     * connection is not stopped.
     */
    private synchronized void connectInner(String ip, int port) {
        if (onConnect(ip, port)) {
            startSocketServer();
            if (mCallback != null && !mStopped) {
                isConnect = true;
                mCallback.onConnected();
            }
        } else {
            ITALogger.i("socketConnect","connectInner");
            if (mCallback != null && !mStopped) {
                isConnect = false;
                mCallback.onError(ERR_CONNECT);
            }
        }
    }

    private void startSocketServer() {
        ITASocketServerThread serverThread = new ITASocketServerThread();
        serverThread.start();
        mServerThread = serverThread;
    }

    /**
     * This may be called from any thread. DISCONNECT goes to the front of the queue, and the
     * notify wakes a handler thread parked in WAIT so it reaches DISCONNECT next. The reader is
     * stopped here, and onDisconnected runs on the caller's thread, not the handler thread.
     */
    public void disconnect() {
        ITALogger.i("ITASocket","disconnect");
        mHandler.sendMessageAtFrontOfQueue(mHandler.obtainMessage(DISCONNECT));
        releaseDeliverLock();
        stopSocketServer();
        isConnect = false;
        if (mCallback != null && !mStopped) {
            mCallback.onDisconnected();
        }
    }

    private void stopSocketServer() {
        if (mServerThread != null) {
            mServerThread.stopServerThread();
            mServerThread = null;
        }
    }

    /**
     * mStopped is set before disconnect, so onDisconnected is skipped and handling DISCONNECT
     * quits the handler thread. The object cannot be connected again afterwards.
     */
    public void destroy() {
        ITALogger.i("ITASocket","destroy");
        mStopped = true;
        disconnect();
    }

    public void stopHeartbeat(String channelId) {
        if (mHeartbeatCache.containsKey(channelId)) {
            ITAHeartbeatWrapper wrapper = mHeartbeatCache.get(channelId);
            this.cancelHeartbeat(wrapper);
            mHeartbeatCache.remove(channelId);
        }
    }

    /**
     * Any pending beat for the same channel is cancelled first, and the first beat runs as soon as
     * the queue reaches it.
     */
    public void startHeartbeat(String channelId, ITAHeartbeatWrapper heartbeatWrapper) {
        stopHeartbeat(channelId);
        mHeartbeatCache.put(channelId, heartbeatWrapper);
        mHandler.sendMessage(mHandler.obtainMessage(HEARTBEAT, heartbeatWrapper));
    }

    /**
     * For example, with a 5000 ms interval: a beat at t=0 schedules HEARTSTOP for t=5000. A reply
     * at t=2000 removes that HEARTSTOP and schedules the next beat for t=7000. With no reply,
     * HEARTSTOP fires at t=5000.
     */
    private void refreshHeartbeat(ITAHeartbeatWrapper heartbeatWrapper) {
        this.cancelHeartbeat(heartbeatWrapper);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(HEARTBEAT, heartbeatWrapper), heartbeatWrapper.mIntervalInMillis);
    }

    /**
     * Removal matches the message object by identity. A null object matches every message with
     * that code, which is how the IO error paths cancel the heartbeats of all channels at once.
     */
    private void cancelHeartbeat(ITAHeartbeatWrapper heartbeatWrapper) {
        mHandler.removeMessages(HEARTBEAT, heartbeatWrapper);
        mHandler.removeMessages(HEARTSTOP, heartbeatWrapper);
    }

    /**
     * After notifying the callback, this arms the heart stop one interval ahead. Only
     * refreshHeartbeat, triggered by a received frame, removes it before it fires.
     */
    protected void keepAlive(ITAHeartbeatWrapper wrapper) {
        if (mCallback != null) {
            mCallback.onHeartBeating(wrapper);
        }
        mHandler.sendMessageDelayed(mHandler.obtainMessage(HEARTSTOP, wrapper), wrapper.mIntervalInMillis);
    }

    protected void cardiacArrest(ITAHeartbeatWrapper wrapper) {
        this.cancelHeartbeat(wrapper);
        if (mCallback != null) {
            mCallback.onHeartStopped(wrapper);
        }
    }

    public void deliverCommand(Bundle commandBytes) {
        deliverCommandInner(commandBytes, true);
    }

    public void deliverCommandImmediate(Bundle commandBytes) {
        deliverCommandInner(commandBytes, false);
    }

    /**
     * Setting LOCK to false marks the Bundle as urgent, so handleCommandDeliver sends it even
     * while locked. Placing it at the front and calling notify lets a parked handler thread wake
     * and process it next.
     */
    private void deliverCommandInner(Bundle commandBytes, boolean useLock) {
        if (useLock) {
            mHandler.sendMessage(mHandler.obtainMessage(DELIVER, commandBytes));
        } else {
            commandBytes.putBoolean(LOCK, false);
            mHandler.sendMessageAtFrontOfQueue(mHandler.obtainMessage(DELIVER, commandBytes));
            releaseDeliverLock();
        }
    }

    /**
     * Only a change of state does anything. Unlocking also wakes a handler thread parked in WAIT.
     */
    public void setDeliverLock(boolean locked) {
        if (mDeliverLocked != locked) {
            mDeliverLocked = locked;
            if (!locked) {
                releaseDeliverLock();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case CONNECTIP:
                connectIp((String) msg.obj);
                return true;
            case CONNECT:
                connectInner((String) msg.obj, msg.arg2);
                return true;
            case DISCONNECT:
                // This drops every pending message, including heartbeats and queued deliveries, so
                // commands queued before the disconnect are never sent.
                mHandler.removeCallbacksAndMessages(null);
                ITALogger.i("ITASocket","DISCONNECT");
                onDisconnect();
                if (mStopped) {
                    mHandlerThread.quit();
                }
                return true;
            case DELIVER:
                handleCommandDeliver((Bundle) msg.obj);
                return true;
            case WAIT:
                acquireDeliverLock();
                return true;
            case HEARTBEAT:
                keepAlive((ITAHeartbeatWrapper) msg.obj);
                return true;
            case HEARTSTOP:
                cardiacArrest((ITAHeartbeatWrapper) msg.obj);
                return true;
            case GETIP:
                ITALogger.i("getip");
                getIp((String) msg.obj);
                return true;
            default:
                break;
        }
        return false;
    }

    private void handleCommandDeliver(Bundle cmdBundle) {
        final boolean urgent = !cmdBundle.getBoolean(LOCK, true);
        if (mDeliverLocked && !urgent) {
            // Both messages go to the front, and WAIT is posted second, so it runs first and parks
            // the thread. After waking, the re-queued DELIVER checks the lock again and parks
            // again if it is still held.
            mHandler.sendMessageAtFrontOfQueue(mHandler.obtainMessage(DELIVER, cmdBundle));
            mHandler.sendMessageAtFrontOfQueue(mHandler.obtainMessage(WAIT));
        } else {
            try {
                onDeliverCommand(cmdBundle);

                if (mCallback != null && !mStopped) {
                    mCallback.onSendFinished();
                }
            } catch (IOException e) {
                ITALogger.e(mHandlerThread.getName()
                        + " deliver io error.", e);
                // A failed write clears the heartbeat messages of every channel, not only the one
                // that was being sent on.
                this.cancelHeartbeat(null);
                if (mCallback != null && !mStopped) {
                    mCallback.onError(ERR_IO);
                }
            }
        }
    }

    private void acquireDeliverLock() {
        synchronized (mDeliverLock) {
            // The thread does not park when the connection is stopped or a disconnect is already
            // queued. There is a single wait with no loop: any wake returns, and the re-queued
            // DELIVER re-checks the state.
            if (mDeliverLocked && !mStopped && !mHandler.hasMessages(DISCONNECT)) {
                ITALogger.i("connection "
                        + mHandlerThread.getName() + " blocked.");
                try {
                    mDeliverLock.wait();
                } catch (InterruptedException e) {
                    ITALogger.e(mHandlerThread.getName()
                            + " deliver interrupted.", e);
                    if (mCallback != null && !mStopped) {
                        mCallback.onError(ERR_INTERRUPT);
                    }
                }
                ITALogger.i("connection "
                        + mHandlerThread.getName() + " go through.");
            }
        }
    }

    private void releaseDeliverLock() {
        synchronized (mDeliverLock) {
            // notify wakes at most one waiter. Only the handler thread waits here.
            mDeliverLock.notify();
        }
    }

    public boolean isConnect() {
        return isConnect;
    }

    public class ITASocketServerThread extends Thread {

        private boolean mKeepRunnig;

        @Override
        public void run() {
            super.run();
            onSocketServerStarted();
            keepServerRunning();
            onSocketServerFinished();
        }

        private void keepServerRunning() {
            mKeepRunnig = true;
            try {
                // This loops until stopServerThread clears the flag or the thread is interrupted.
                // A null Bundle is skipped without reaching the callback or the heartbeats.
                while (mKeepRunnig && !Thread.currentThread().isInterrupted()) {

                    Bundle cmdBytes = waitForResponse();
                    Log.v("callback","recevied the response");
                    if(cmdBytes == null){
                        continue;
                    }
                    if (mCallback != null) {
                        mCallback.onReceived(cmdBytes);
                    }
                    // The "ipAddress" value picks the heartbeat to refresh, so a frame only resets
                    // the beat registered under that same channel id.
                    String channelId = cmdBytes.getString("ipAddress");
                    ITAHeartbeatWrapper wrapper = mHeartbeatCache.get(channelId);
                    if (wrapper != null) {
                        refreshHeartbeat(wrapper);
                    }
                }
            } catch (IOException e) {
                // A deliberate stop clears mKeepRunnig before the stream is closed, so the
                // IOException that this causes is not reported as an error.
                cancelHeartbeat(null);
                isConnect = false;
                if (mCallback != null && mKeepRunnig) {
                    mCallback.onError(ERR_IO);
                }
            }
        }

        private void stopServerThread() {
            // The flag is cleared before the hook runs, so when the reader's blocked read then
            // fails, the loop sees that it was stopped.
            mKeepRunnig = false;
            onSocketServerInterrupted();
        }
    }

    public interface Callback {

        void onReceived(Bundle cmdBytes);

        void onHeartBeating(ITAHeartbeatWrapper wrapper);

        void onHeartStopped(ITAHeartbeatWrapper wrapper);

        void onConnected();

        void onDisconnected();

        void onSendFinished();

        void onError(int errCode);
    }

    /**
     * The same instance is used as the message object for HEARTBEAT and HEARTSTOP, which is what
     * lets cancelHeartbeat remove only this channel's messages.
     */
    static class ITAHeartbeatWrapper {

        String mChannelId;
        long mIntervalInMillis;

        ITAHeartbeatWrapper(String channelId, long intervalInMillis) {
            mChannelId = channelId;
            mIntervalInMillis = intervalInMillis;
        }
    }
}
