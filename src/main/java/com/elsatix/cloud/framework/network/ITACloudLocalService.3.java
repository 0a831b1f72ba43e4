package com.elsatix.cloud.framework.network;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.mxchip.jmdns.JmdnsAPI;
import com.mxchip.jmdns.JmdnsListener;
import com.elsatix.cloud.easylink.EasyLinkAPI;
import com.elsatix.cloud.espressif.esptouch.IEsptouchListener;
import com.elsatix.cloud.espressif.esptouch.IEsptouchResult;
import com.elsatix.cloud.framework.ble.BleControlRequestCallback;
import com.elsatix.cloud.framework.ble.BleDeviceStateCallback;
import com.elsatix.cloud.framework.obj.DataFrame;
import com.elsatix.cloud.framework.obj.ITAAppInfo;
import com.elsatix.cloud.framework.obj.ITAResult;
import com.elsatix.cloud.framework.protocol.ITABLEChannelInfo;
import com.elsatix.cloud.framework.protocol.ITAChannelInfo;
import com.elsatix.cloud.framework.protocol.ServiceIP;
import com.elsatix.cloud.framework.util.ITALogger;
import com.elsatix.cloud.framework.util.ITAUtilities;

import org.json.JSONArray;

public class ITACloudLocalService extends Service {

    private String HOST = "app.cloud.example";

    private NetworkInfo info;
    private ConnectivityManager connectivityManager;
    boolean isMicroCloudAvailable;
    private String packageName;
    private String authority;
    private EasyLinkAPI easyLinkAPI;
    private ITAAppInfo mAppInfo;
    IntentFilter mFilter;
    private boolean mMacroCloudAvailable;
    private int mTcpReconnectTryTimes;
    private ArrayMap<String, ITAChannelInfo> mChannelMap = new ArrayMap<>();
    private ITASocketConnection mTcpSocketConnection;
    private ITASocketConnection mUdpSocketConnection;
    private ITASocketConnection mSearchSocketConnection;
    private boolean isDebug = false;
    private JmdnsAPI mdnsApi;
    private boolean isReceiveDeviceId = false;

    private ESPTouchThread mEsptouchThread;
    private static int udpSerial = 0;
    private String searchDeviceKey;

    /**
     * The easylinkTimeout, udpSearchTimeout and espTimeout runnables all tear down their socket
     * and report result code 22 on callback 19. They use the udpSerial that is current when they
     * fire.
     */
    private final Runnable easylinkTimeout = new Runnable() {
        @Override
        public void run() {
            if (mSearchSocketConnection != null) {
                mSearchSocketConnection.destroy();
                mSearchSocketConnection = null;
            }
            ITAResult result = new ITAResult(22, null, null);
            notifyRemoteCallback(19, udpSerial, result);

            Log.i("serial", udpSerial + "");
            Log.i("easylinkTimeout", "easylinkTimeout");
        }
    };

    private final Runnable udpSearchTimeout = new Runnable() {
        @Override
        public void run() {
            if (mUdpSocketConnection != null) {
                mUdpSocketConnection.destroy();
                mUdpSocketConnection = null;
            }
            ITAResult result = new ITAResult(22, null, null);
            notifyRemoteCallback(19, udpSerial, result);
            Log.i("serial", udpSerial + "");
            Log.i("udpTimeout", "udpTimeout");
        }
    };

    private final Runnable espTimeout = new Runnable() {
        @Override
        public void run() {
            if (mUdpSocketConnection != null) {
                mUdpSocketConnection.destroy();
                mUdpSocketConnection = null;
            }
            ITAResult result = new ITAResult(22, null, null);
            notifyRemoteCallback(19, udpSerial, result);
            Log.i("serial", udpSerial + "");
            Log.i("espTimeout", "espTimeout");

        }
    };
    /**
     * The BLE control and device-state callbacks use fixed callback codes. Control frames go to
     * callback 67 with the frame's sequence number. Connection changes and received data go to
     * callback 66 with sequence 0, and a disconnect is reported as result -96.
     */
    private BleControlRequestCallback controlRequestCallback = new BleControlRequestCallback() {
        @Override
        public void onRecvControlCallback(ITABLEChannelInfo channelInfo, DataFrame deviceFrame) {
            ITAResult result = new ITAResult(0, channelInfo.getDeviceMac(), null);
            notifyRemoteCallback(67, deviceFrame.getSeq(), result);
        }
    };

    private BleDeviceStateCallback stateCallback = new BleDeviceStateCallback() {
        @Override
        public void onConnect(String mac) {
            ITAResult result = new ITAResult(0, mac, null);
            notifyRemoteCallback(66, 0, result);
        }

        @Override
        public void onDisConnect(String mac) {
            ITAResult result = new ITAResult(-96, mac, null);
            notifyRemoteCallback(66, 0, result);
        }

        @Override
        public void onReceiveDate(String mac, Bundle data) {
            ITAResult result = new ITAResult(0, mac, data);
            notifyRemoteCallback(66, 0, result);
        }
    };

    /**
     * If easyLinkAPI is set, mdnsApi must also be set, or the stop call below throws. Nulling
     * easyLinkAPI also makes later mDNS results ignored by jmdnsListener.
     */
    private final Runnable easylinkStop = new Runnable() {

        @Override
        public void run() {
            if (easyLinkAPI != null) {
                easyLinkAPI.stopEasyLink();
                ITALogger.d("Easylink stopped");
                mdnsApi.stopMdnsService();
                easyLinkAPI = null;
            }
        }
    };

    private final Runnable espStop = new Runnable() {

        @Override
        public void run() {
            if (mEsptouchThread != null) {
                mEsptouchThread.interrupt();
                mEsptouchThread = null;
            }

        }
    };

    /**
     * The device key is resent over UDP only when a non-empty search key is set. ESPTouch is
     * stopped after every result either way.
     */
    private IEsptouchListener mEspListener = new IEsptouchListener() {
        @Override
        public void onEsptouchResultAdded(final IEsptouchResult result) {

            ITALogger.i("ESP"  ,result.getBssid()+"is connect to wifi");

            if (searchDeviceKey != null && !searchDeviceKey.equals("")) {
                mDispatcher.post(mSendDeviceByUdp);
            }
            stopEsp();

        }
    };

    /**
     * This only acts while EasyLink is still running. It stops EasyLink before starting the UDP
     * resend loop, then shuts down and drops the mDNS service.
     */
    private JmdnsListener jmdnsListener = new JmdnsListener() {
        @Override
        public void onJmdnsFind(JSONArray serverInfo) {
            ITALogger.i("Jmdns",serverInfo.toString());

            if (serverInfo.length() > 0 && easyLinkAPI!=null) {
                stopEasylink();
                mDispatcher.post(mSendDeviceByUdp);
                if (mdnsApi != null) {
                    mdnsApi.stopMdnsService();
                    mdnsApi = null;

                }
            }
        }
    };

    // Resends the device key over UDP every 2 s, at most 10 times, until the device id arrives
    private final Runnable mSendDeviceByUdp = new Runnable() {
        private int count = 0;

        @Override
        public void run() {
            if (count < 10 && !isReceiveDeviceId) {
                sendUdpTodevice(searchDeviceKey);
                mDispatcher.postDelayed(mSendDeviceByUdp, 2000);
                count++;
            } else {
                count = 0;
                if (mUdpSocketConnection!=null) {
                    mUdpSocketConnection.destroy();
                    mUdpSocketConnection = null;
                }

            }
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The action is null-checked, but the getBooleanExtra call below still dereferences the
        // intent.
        String action = intent == null ? null : intent.getAction();

        isDebug = intent.getBooleanExtra("start_mode", false);
        ServiceIP ipArea = (ServiceIP) intent.getSerializableExtra("service_area");
        if (ipArea != null) {
            switch (ipArea) {
                case CHINA:
                    HOST = "app.cloud.example";
                    break;
                case AMERICA:
                    HOST = "app.america.cloud.example";
                    break;
                default:
                    HOST = "app.cloud.example";
                    break;
            }
        }
        // Debug mode overrides any region chosen above.
        if (isDebug) {
            HOST = "develop.cloud.example";
        }

        // Authorization runs before the connection state is checked, so mAppInfo is never null at
        // the check below.
        if ("com.elsatix.cloud.network.action.START".equals(action)) {
            ITALogger.i("onStartCommand");
            packageName = intent.getStringExtra("packagename");
            authority = intent.getStringExtra("authority");
            doAppAuthorization(packageName, authority);
            if (mAppInfo != null) {
                if (mAppInfo.connectType == ITAAppInfo.ConnectType.CONNECTED) {
                    notifyRemoteCallback(1, 0, null);
                }

                // When authority is already enabled, the app is only notified. A new TCP
                // connection is opened only when none exists yet.
                if (mAppInfo.isAuthorityEnabled())
                {
                    notifyRemoteCallback(31, 0, null);

                } else if (mTcpSocketConnection == null) {
                    initConnection();
                }
            }

        } else if ("com.elsatix.cloud.network.action.STOP".equals(action)) {
            stopSelf();
            return START_NOT_STICKY;
        } else if ("com.elsatix.cloud.network.action.RESTART".equals(action)) {
            packageName = intent.getStringExtra("packagename");
            authority = intent.getStringExtra("authority");
            ITALogger.i("onStartCommand", "restart");

            doAppAuthorization(packageName, authority);

        }

        return START_NOT_STICKY;
    }

    /**
     * The app info is created once and kept. Later calls only update the authority. The authority
     * argument must not be null, because equals is called on it.
     */
    private void doAppAuthorization(String packageName, String authority) {
        if (mAppInfo == null) {
            mAppInfo = new ITAAppInfo(packageName);
        }
        final ITAAppInfo appInfo = mAppInfo;
        // A changed authority turns the enabled flag off. That makes onStartCommand open the TCP
        // connection instead of reporting callback 31.
        if (!authority.equals(appInfo.getAuthority())) {
            appInfo.setAuthority(authority);
            appInfo.enableAuthority(false);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mDispatcher = new DispatchHandler(this);
        initPublicChannels();

        mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        ITALogger.i("ITACloudLocalService", "onCreate");

    }

    @Override
    public void onDestroy() {
        releaseConnections();

        mAppInfo = null;

        // The stored login flag is cleared whenever the service is destroyed.
        SharedPreferences.Editor editor = getSharedPreferences("LoginInfo", MODE_PRIVATE).edit();
        editor.putBoolean("islogin", false);
        editor.apply();
        System.out.println("----SERVICE Destroy-----");
        super.onDestroy();
    }

    /**
     * Both channels are stored under the key "0000", so the second put replaces the first and only
     * the TCP channel stays in the map. Calling this again, as the network receiver does, rebuilds
     * that same single entry.
     */
    private void initPublicChannels() {

        ITAChannelInfo chnUDP = new ITAChannelInfo("0000");
        chnUDP.updateNetworkType(1, true);
        chnUDP.updateIpAddress("255.255.255.255");
        chnUDP.configSecurity(true, true, false);
        mChannelMap.put("0000", chnUDP);

        // This reuses the id "0000" and overwrites the UDP channel stored just above.
        ITAChannelInfo chnTCP = new ITAChannelInfo("0000");
        chnTCP.updateNetworkType(2, true);
        chnTCP.updateIpAddress("cloudStubAddress");
        chnTCP.configSecurity(true, true, false);
        mChannelMap.put("0000", chnTCP);
    }

    /**
     * Returns -5 when the package is not authorized. Otherwise it returns the result of the search
     * request.
     */
    public int StartUdpSearch( String packageName) {
        if (!checkApplicationAuthorized(packageName)) {
            return -5;
        } else {
            return sendUdpSearchRequest();
        }
    }


    /**
     * A connection object is created only once and then reused. Connecting to port 17777 happens
     * only while the macro cloud is marked unavailable.
     */
    private void initConnection() {
        ITALogger.i("initConnection", toString());
        if (mTcpSocketConnection == null) {
            mTcpSocketConnection = new ITATcpSocketConnection(mTcpConnectionListener, "tcp-connection");
        }

        if (!mMacroCloudAvailable) {
            mTcpSocketConnection.setDeliverLock(true);

            mTcpSocketConnection.connect(HOST, 17777, isDebug);
        }
    }

    /**
     * The dispatcher is cleared only when a TCP connection existed. With no connection,
     * mDispatcher stays set.
     */
    private void releaseConnections() {
        if (mTcpSocketConnection != null) {
            mTcpSocketConnection.destroy();
            mTcpSocketConnection = null;
            mDispatcher = null;
        }
    }

    /**
     * Unknown channel ids are created on first lookup, with all three security flags on. The call
     * therefore never returns null for a new id.
     */
    private ITAChannelInfo getChannelInfo(String channelID) {
        if (!mChannelMap.containsKey(channelID)) {
            ITAChannelInfo newInfo = new ITAChannelInfo(channelID);
            newInfo.configSecurity(true, true, true);

            mChannelMap.put(channelID, newInfo);
        }

        return mChannelMap.get(channelID);
    }

    /**
     * This returns true when the arguments pass. The package name must be non-empty and at most 40
     * characters after trimming, and the phone number must pass the utility check.
     */
    private boolean checkRegisterArgumentIllegal(String seq, String packageName,
                                                 String version, String telPhoneNum) {

        if (TextUtils.isEmpty(packageName)
                || packageName.trim().length() > 40) {
            return false;
        } else if (TextUtils.isEmpty(telPhoneNum) || !ITAUtilities.isPhoneNumberAvailable(telPhoneNum.trim())) {
            return false;
        }

        return true;
    }

    /**
     * This returns true when the package name is non-empty and at most 40 characters after
     * trimming, and the mac is non-empty.
     */
    private boolean checkRegisterArgumentIllegal(String seq, String packageName,
                                                 String mac) {
        if (TextUtils.isEmpty(packageName)
                || packageName.trim().length() > 40) {
            return false;
        } else if (TextUtils.isEmpty(mac)) {
            return false;
        }
        return true;
    }

    /**
     * This holds a strong reference to the service, so queued messages keep it alive until they
     * are handled. Only the received and sending messages are dispatched.
     */
    private static class DispatchHandler extends Handler {
        final ITACloudLocalService mRef;
        static final int MSG_DISPATCH_RECEIVED = 0x11;
        static final int MSG_DISPATCH_SENDING = 0x12;
        static final int MSG_DISPATCH_TIMEOUT = 0x13;

        DispatchHandler(ITACloudLocalService ref) {
            mRef = ref;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mRef == null) {
                return;
            }

            switch (msg.what) {
                case MSG_DISPATCH_RECEIVED:
                    mRef.dispatchReceivedCommand((Bundle)msg.obj);
                    break;
                case MSG_DISPATCH_SENDING:
                    mRef.sendCommand((Bundle)msg.obj);
                    break;

            }

        }
    }

    private DispatchHandler mDispatcher;

    private final ITASocketConnection.Callback mTcpConnectionListener = new ITASocketConnection.Callback() {

        // The reconnect counter is reset before the macro cloud connection is established.
        @Override
        public void onConnected() {
            mTcpReconnectTryTimes = 0;

            establishMacroCloudConnection();
            isMicroCloudAvailable = true;

        }

        @Override
        public void onDisconnected() {

            if (mAppInfo != null) {
                mAppInfo.setConnectType(ITAAppInfo.ConnectType.DISCONNECT);

                if (!mAppInfo.isAuthorityEnabled()) {
                    notifyRemoteCallback(2, 0, null);

                } else {
                    setMacroCloudEnabled(false);
                }

                notifyRemoteCallback(1, 0, null);

            } else {
                notifyRemoteCallback(2, 0, null);

            }

        }

        @Override
        public void onHeartBeating(ITASocketConnection.ITAHeartbeatWrapper heartbeatWrapper) {
            keepMacroCloudConnectionAlive();
        }

        @Override
        public void onHeartStopped(ITASocketConnection.ITAHeartbeatWrapper heartbeatWrapper) {
            ITALogger.i("TCP SOCKET", "onHeartStoped");

            // The socket is disconnected before the rescue starts, with -1 as the error code for a
            // stopped heartbeat.
            mTcpSocketConnection.disconnect();
            rescueMacroCloudWhenErrorOccured(-1);

        }

        @Override
        public void onReceived(Bundle data) {
            dispatchCommand(data);
        }

        @Override
        public void onSendFinished() {

        }

        @Override
        public void onError(int errorCode) {
            // A connection error disconnects TCP and passes the error code to the rescue logic.
            // The UDP socket is disconnected only while a TCP connection object still exists.
            if (mTcpSocketConnection != null) {
                mTcpSocketConnection.disconnect();
                rescueMacroCloudWhenErrorOccured(errorCode);
            }
            isMicroCloudAvailable = false;
            if (mTcpSocketConnection != null) {
                if (mUdpSocketConnection != null) {
                    mUdpSocketConnection.disconnect();

                }

            }
        }
    };

    /**
     * On the first broadcast that reports an available network, the receiver re-runs
     * authorization, channel setup and connection, then unregisters itself. Later network changes
     * are not seen.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                Log.d("Network", "网络状态已经改变");
                connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                info = connectivityManager.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    String name = info.getTypeName();
                    Log.d("Network", "当前网络名称：" + name);
                    doAppAuthorization(packageName, authority);
                    initPublicChannels();
                    initConnection();
                    context.unregisterReceiver(mReceiver);
                } else {
                    Log.d("Network", "没有可用网络");
                }

            }
        }
    };
}
