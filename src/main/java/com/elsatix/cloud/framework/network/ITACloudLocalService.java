package com.elsatix.cloud.framework.network;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.elsatix.cloud.easylink.EasyLinkAPI;
import com.elsatix.cloud.easylink.EasyLinkPlus;
import com.elsatix.cloud.easylink.EasyLinkWifiManager;
import com.elsatix.cloud.espressif.esptouch.EsptouchTask;
import com.elsatix.cloud.espressif.esptouch.IEsptouchListener;
import com.elsatix.cloud.espressif.esptouch.IEsptouchResult;
import com.elsatix.cloud.espressif.esptouch.IEsptouchTask;
import com.elsatix.cloud.espressif.esptouch.demo_activity.EspWifiAdminSimple;
import com.elsatix.cloud.framework.ble.BLEService;
import com.elsatix.cloud.framework.ble.BleControlRequestCallback;
import com.elsatix.cloud.framework.ble.BleDeviceStateCallback;
import com.elsatix.cloud.framework.ble.BleScanCallback;
import com.elsatix.cloud.framework.config.ITAParameters;
import com.elsatix.cloud.framework.config.ITAProtocol;
import com.elsatix.cloud.framework.obj.DataFrame;
import com.elsatix.cloud.framework.obj.ITAAppInfo;
import com.elsatix.cloud.framework.obj.ITADeviceConfig;
import com.elsatix.cloud.framework.obj.ITADeviceInfo;
import com.elsatix.cloud.framework.obj.ITADeviceServer;
import com.elsatix.cloud.framework.obj.ITAResult;
import com.elsatix.cloud.framework.obj.ITAUserConfig;
import com.elsatix.cloud.framework.obj.ITAUserInfo;
import com.elsatix.cloud.framework.protocol.DeviceServiceIP;
import com.elsatix.cloud.framework.protocol.ITABLEChannelInfo;
import com.elsatix.cloud.framework.protocol.ITAChannelInfo;
import com.elsatix.cloud.framework.protocol.ITACommandHolder;
import com.elsatix.cloud.framework.protocol.ITADataFrameFactory;
import com.elsatix.cloud.framework.protocol.ITAKeyCache;
import com.elsatix.cloud.framework.protocol.ServiceIP;
import com.elsatix.cloud.framework.util.DataUtil;
import com.elsatix.cloud.framework.util.ITALogger;
import com.elsatix.cloud.framework.util.ITAUtilities;
import com.mxchip.jmdns.JmdnsAPI;
import com.mxchip.jmdns.JmdnsListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  ITACloudLocalService是云平台本地服务；负责与业务平台的上行通信，事件处理。
 *  该服务可以由业务平台以startService和bindService方式调用。
 *  1.调用startService方式，这种方式就是将CLIENT_MACINE_ACTION_SERVICE的intent直接启动，
 *  例如： Intent i = new Intent(ITACloudLocalService.CLIENT_MACINE_ACTION_SERVICE);
 *  i.setPackage("com.elsatix.cloud.client.machine");
 *  startService(i);
 *  这种方式仅仅是调用一下ITACloudLocalService的onCreate方法，启动后一定要记得及时调用stopService来停掉平台服务。
 *
 *  2.调用bindService方式，
 *  该服务是通过AIDL的方式对外提供接口，具体接口参见IITACloudLocalInterface。
 *  例如，在Activity中有如下操作
 *  private  IITACloudLocalInterface mCloudService = null;
 *  private ServiceConnection mConnection = new ServiceConnection() {
 *  @Override
 *  public void onServiceConnected(ComponentName name, IBinder service){
 *      mCloudService = IITACloudLocalInterface.Stub.asInterface(service);
 *  }
 *
 *  @Override
 *  public void onServiceDisconnected(ComponentName name) {
 *
 *  }
 *  };
 *
 *  关于事件通知都在IITACloudLocalServiceCallback实现监听接口，并且通过调用IITACloudLocalInterface的接口函数
 *  // 将本地定义好的平台事件监听实现传递过去，这样平台的事件就可以回调到本地了
 *  registerClientMachineCallback(IITACloudLocalServiceCallback cb)
 *  调用了该接口后，平台回调的地址就知道了，平台有事件时就会以回调方式上来。
 *
 */
/*
 * Request builders and reply parsers for cloud commands, plus the EasyLink,
 * ESPTouch and UDP search helpers.
 */
/**
 * Each request is sent under the fixed channel key "0000", and its answer is matched back by the
 * serial number that the send method returns.
 */
public class ITACloudLocalService extends Service {
    /**
     * Default cloud host and the starting value of HOST. It is only read through cloudHost(),
     * where the ita.host system property takes its place whenever that property is set.
     */
    private static final String TCP_HOST = "api.vendor-cloud.example";
    /**
     * Changed at runtime by onStartCommand and by the debug branch of
     * rescueMacroCloudWhenErrorOccured. cloudHost() reads it again at every connect, so a change
     * applies to the next connection attempt, not to one already open.
     */
    private String HOST = TCP_HOST;
    /**
     * Sent to devices as platform_address by solveUdpGetDeviceIp through deviceHost().
     * startEspWithServiceIp replaces it by region before provisioning starts.
     */
    private String DEVICE_HOST = "devices.vendor-cloud.example";
    /* Initial values given in the other parts of this class (onStartCommand sets HOST from
       service_area, startEspWithServiceIp sets DEVICE_HOST); the settings below override all:
    private String HOST = "app.cloud.example";
    private String HOST = "app.service.example";// 正式发布环境域名
	private String DEVICE_HOST = "cloudhub.example";
    private String DEVICE_HOST = "device.cloud.example";
    */
    private static final String DEBUG_HOST = "dev.vendor-cloud.example";
    /**
     * Holds the same value as the "0000" literal used throughout this class as the cloud channel
     * id; the code below writes the literal rather than this name, so the two must stay equal by
     * hand.
     */
    private static final String CHANNEL_MACRO_CLOUD = "0000";
    private static final String CHANNEL_COMMON = "0000";
    private static final int MAX_TCP_RECONNECT_TIMES = 0;
    /**
     * Event codes handed to notifyRemoteCallback as its type, each selecting one client callback
     * method. Codes -1 and 0 have no case in that switch, so reporting either would reach no
     * client.
     */
    private static final int EVENT_TIMEOUT = -1;
    private static final int EVENT_CONNECTIVITY_CHANGED = 0;
    private static final int EVENT_MACROCLOUD_CHANGED = 1;
    private static final int EVENT_APP_AUTHORITY_ERROR = 2;
    private static final int EVENT_USER_REGISTER = 3;
    private static final int EVENT_USER_LOGIN = 4;
    private static final int EVENT_MODIFY_PASSWORD = 5;
    private static final int EVENT_RETAKEN_PASSWORD = 6;
    private static final int EVENT_USER_BIND_DEVICE = 7;
    private static final int EVENT_USER_UNBIND_DEVICE = 8;
    private static final int EVENT_DEVICE_BIND_DEVICE = 9;
    private static final int EVENT_DEVICE_UNBIND_DEVICE = 10;
    private static final int EVENT_UPLOAD_USER_CONFIG = 11;
    private static final int EVENT_QUERY_USER_CONFIG = 12;
    private static final int EVENT_UPLOAD_DEVICE_CONFIG = 13;
    private static final int EVENT_QUERY_DEVICE_CONFIG = 14;
    private static final int EVENT_USER_CONTROL_DEVICE = 15;
    private static final int EVENT_DEVICE_BOUND_DEVICE_LIST = 16;
    private static final int EVENT_QUERY_DEVICE_HISTORY = 17;
    private static final int EVENT_RECEIVE_PUSH_MESSAGE = 18;
    /**
     * Reported both for a found device and, with result 22, by the three search timeouts. Clients
     * tell them apart by the result code, and both carry udpSerial as the serial.
     */
    private static final int EVENT_UDP_FOUND = 19;
    private static final int EVENT_CONNECT_DEVICE = 20;
    /**
     * Raised by solveAnotherLogin with serial 0 and no result, after the local session and the
     * stored login flag have already been cleared.
     */
    private static final int EVENT_ANOTHER_LOGIN = 21;
    private static final int EVENT_QUERY_BOUND_DEVICE_LIST = 22;
    private static final int EVENT_QUERY_BUGCATCH_AMOUNT = 23;
    private static final int EVENT_UPLOAD_DEVICE_DATA = 24;
    private static final int EVENT_QUERY_ALL_DEVICE_CONFIGURATION = 25;
    private static final int EVENT_USER_BIND_DEVICE_EASYLINK = 26;
    private static final int EVENT_USER_UNIVERSAL_COMMAND = 27;
    private static final int EVENT_USER_BIND_USER = 28;
    private static final int EVENT_QUERY_USER_INFO_BY_PHONE = 29;
    private static final int EVENT_USER_UN_BIND_USER = 30;
    /**
     * Raised from onStartCommand when authority is already enabled and from
     * solveApplicationAuthorizationAnswer on a successful answer. In both cases the client
     * receives only a granted flag.
     */
    private static final int EVENT_APP_AUTHORITY_SUCCESS = 31;
    private static final int EVENT_SET_NEW_PASSWORD = 32;
    private static final int EVENT_USER_LOGOUT = 34;
    private static final int EVENT_VIRTUAL_USER_LOGIN = 35;
    private static final int EVENT_GET_DEVICE_PROPERTY = 36;
    private static final int EVENT_SEARCH_USER_WITH_PHONENUM = 37;
    private static final int EVENT_UPDATE_DEVICE = 38;
    private static final int EVENT_UPDATE_USERINFO = 39;
    private static final int EVENT_ADD_HOME = 40;
    private static final int EVENT_ADD_AREA = 41;
    private static final int EVENT_ADD_DEVICE = 42;
    private static final int EVENT_REMOVE_HOME = 43;
    private static final int EVENT_REMOVE_AREA = 44;
    private static final int EVENT_REMOVE_FAMILY_MEMBER = 45;
    private static final int EVENT_UPDATE_HOME = 46;
    private static final int EVENT_UPDATE_AREA = 47;
    private static final int EVENT_GET_HOME_LIST = 48;
    private static final int EVENT_GET_AREA_LIST_WITH_HOMEID = 49;
    private static final int EVENT_GET_DEVICE_LIST_WITH_AREAID = 50;
    private static final int EVENT_GET_MESSAGE_WITH_QR = 51;
    private static final int EVENT_GET_SHARE_CODE = 52;
    private static final int EVENT_UPDATE_FAMILY_MEMBER_DEVICE = 53;
    private static final int EVENT_VALIDATE_SHARE_CODE = 54;
    /**
     * Shared by the home, area, device, family member, favorite and device configuration list
     * answers, which all go through solveGetListAnswer and differ only by serial.
     */
    private static final int EVENT_GET_LIST = 55;
    private static final int EVENT_UPDATE_BLUETOOTH_DEVICE_PROPERTY = 56;
    private static final int EVENT_VERIFY_PHONE_IS_REGISTERED = 57;
    private static final int EVENT_SET_HISTORY_ATTACHMENT = 58;
    private static final int EVENT_GET_UN_FUNCTION_PROPERTY = 59;
    /**
     * Its value is 60. notifyRemoteCallback and solveUpDataDeviceCustomPropertyAnswer use the
     * literal 60 instead of this name, so the constant and the literal must stay equal.
     */
    private static final int EVENT_GET_DEVICE_CUSTOM_PROPERTY = 60;
    private static final int EVENT_UPLOAD_READED_DEVICE_HISTORY = 61;
    private static final int EVENT_UPLOAD_FEEDBACK = 62;
    private static final int EVENT_UPLOAD_DEVICE_FEEDBACK = 63;
    private static final int EVENT_SCAN_BLE_DEVICE = 64;
    private static final int EVENT_GET_DEVICE_REGISTER_INFO = 65;
    /**
     * Used with serial 0 for connect, disconnect and received-data events alike. The result code
     * (0 or -96) and the bundle are what distinguish them.
     */
    private static final int EVENT_BLE_DEVICE_STATE = 66;
    private static final int EVENT_BLE_CONTROL_DEVICE = 67;
    private static final int EVENT_SUBSCRIBE_DEVICE = 68;
    private static final int EVENT_NOTIFY_DEVICE = 69;

    /**
     * Holds the serial returned by the latest start call (ESPTouch, EasyLink or EasyLink by IP).
     * It is static, so every instance of the service shares it.
     */
    private static int udpSerial = 0x00;

    /**
     * Shared formatter for the time ranges sent to the cloud. It has no time zone set, so it uses
     * the device default zone. At UTC, 0 ms formats as "1970-01-01T00:00:00".
     */
    private static final SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    /**
     * Holds client callbacks across processes; filled and emptied only through the binder methods
     * below.
     */
    private RemoteCallbackList<IITACloudLocalServiceCallback> mRemoteCallbacks = new RemoteCallbackList<>();

    /**
     * This may still be null when a client first binds. Several methods below check it and several
     * do not.
     */
    private ITAAppInfo mAppInfo;
    /**
     * Counts TCP failures since the last successful connect. onConnected and stopTcpReconnectTrial
     * set it back to 0, and only rescueMacroCloudWhenErrorOccured raises it.
     */
    private int mTcpReconnectTryTimes;

    /**
     * Same text as the intent extra onStartCommand reads for debug mode and as the preferences
     * file that rescueMacroCloudWhenErrorOccured opens.
     */
    public static final String START_MODE = "start_mode";

    /**
     * onStartCommand compares the intent action against the same literal text, so changing this
     * constant alone does not change which action the service accepts.
     */
    public static final String ACTION_START = "com.elsatix.cloud.network.action.START";
    public static final String ACTION_STOP = "com.elsatix.cloud.network.action.STOP";
    public static final String ACTION_RESTART = "com.elsatix.cloud.network.action.RESTART";

    /**
     * True only between establishMacroCloudConnection and a disconnect. checkApplicationAuthorized
     * refuses every key while it is false, and setMacroCloudEnabled keeps the TCP deliver lock in
     * step with it.
     */
    private boolean mMacroCloudAvailable;

    /**
     * Key store shared with mDataPacketizer. The cloud secret is stored here under
     * CLOUD_CONNECTION, and the UDP and search listeners release a channel's entry when its
     * heartbeat stops.
     */
    private final ITAKeyCache mKeyCache = new ITAKeyCache();
    /**
     * Packs outgoing commands and unpacks incoming bundles using keys from mKeyCache. It is built
     * from the same cache instance that the rest of the class updates, so a stored key is seen by
     * both sides.
     */
    private final ITADataFrameFactory mDataPacketizer = new ITADataFrameFactory(mKeyCache);

    /**
     * Created in onCreate and set to null in releaseConnections. Every timeout, retry and resend
     * loop in this class is posted to it, so removing its callbacks cancels all of them at once.
     */
    private DispatchHandler mDispatcher;
    private static Thread mThread;
    /**
     * Local UDP socket for device search and provisioning. The start methods create it when null;
     * a found device, a timeout or stopEspSearchDeviceThread destroys it and sets the field back
     * to null.
     */
    private ITASocketConnection mUdpSocketConnection;
    /**
     * The single cloud connection. It is null before initConnection and after releaseConnections
     * or stopTcpReconnectTrial, and sendCommandByMacroCloud drops commands while it is null or not
     * connected.
     */
    private ITASocketConnection mTcpSocketConnection;

    /**
     * Channels by id. "0000" is the cloud channel, filled by initPublicChannels; any other id is
     * added on its first lookup through getChannelInfo.
     */
    private ArrayMap<String, ITAChannelInfo> mChannelMap = new ArrayMap<>();

    /**
     * Preference key read from the "start_mode" file whenever a TCP error is rescued.
     */
    private String DEBUG = "debug";
    private String Process_Name = "com.elsatix.smartlife:protect";
    /**
     * Passed to every socket connect call. onStartCommand sets it from the intent extra, and the
     * rescue path overwrites it from preferences.
     */
    private boolean isDebug = false;

    /**
     * Gates local UDP sends: both broadcast helpers return without sending while it is false. It
     * turns true when the UDP socket or the TCP socket connects.
     */
    boolean isMicroCloudAvailable;
    /**
     * Per-call socket made by startEasyLinkByIp. Its listener destroys it after its first send
     * finishes, and easylinkTimeout destroys it if it still exists at that point.
     */
    private ITASocketConnection mSearchSocketConnection;
    /**
     * Built in onCreate with the connectivity action, the same action mReceiver checks before it
     * acts.
     */
    IntentFilter mFilter;
    private ConnectivityManager connectivityManager;
    private NetworkInfo info;

    private EasyLinkPlus e3;
    /**
     * Set false at each provisioning start and true by the first found answer; mSendDeviceByUdp
     * stops resending once it is true.
     */
    private boolean isReceiveDeviceId = false;
    /**
     * mDNS helper created by startEasylinkandSendUdp. easylinkStop and jmdnsListener both stop its
     * service, and jmdnsListener also sets the field to null.
     */
    private JmdnsAPI mdnsApi;
    /**
     * Selects which handler receives device-key answers in dispatchReplyCommand. Only
     * sendUdptoSearchDevice writes it, to true, and no code in this class sets it back.
     */
    private boolean isDeviceConnect = false;
    /**
     * Authority from the last START or RESTART intent, kept so that mReceiver can repeat
     * doAppAuthorization with the same value.
     */
    private String authority;
    private IEsptouchTask mEsptouchTask;
    /**
     * The running provisioning thread, or null. A new start replaces the reference; espStop and
     * stopEspSearchDeviceThread interrupt it and clear the field.
     */
    private ESPTouchThread mEsptouchThread;
    /**
     * Non-null while an EasyLink session is running. jmdnsListener uses this to ignore mDNS
     * results that arrive after the session has ended.
     */
    private EasyLinkAPI easyLinkAPI;
    /**
     * Returned as-is by getUpdateInfo; it is never written here.
     */
    private Map<String,String> updateInfo = new HashMap<>();
    /**
     * Package name from the last START or RESTART intent. tryAutoLogin sends it as app_name, and
     * mReceiver reauthorizes with it.
     */
    private String packageName;

    // Settings (Java system properties, read at each use) so a run or a test can point the
    // cloud, the devices and the UDP broadcast elsewhere; unset, the built-in values apply.
    private String cloudHost() {
        // When the "ita.host" property is set it wins. Otherwise the current HOST is returned, so
        // region and debug changes take effect at the next connect.
        return System.getProperty("ita.host", HOST);
    }

    private static int cloudPort() {
        // Integer.getInteger returns the default when "ita.port" is unset or does not parse as an
        // int, so a bad value falls back without an error.
        return Integer.getInteger("ita.port", ITAParameters.MACRO_PORT);
    }

    private String deviceHost() {
        // When the "ita.device.host" property is set it wins. Otherwise this returns the current
        // DEVICE_HOST, which startEspWithServiceIp may have changed.
        return System.getProperty("ita.device.host", DEVICE_HOST);
    }

    private static String broadcastHost() {
        // Address used when the local UDP sockets connect, and the address stored on channel
        // "0000" before each broadcast search.
        return System.getProperty("ita.broadcast", ITAParameters.UDP_BROADCAST_HOST);
    }

    private static int devicePort() {
        // Target port for every broadcast to devices: the search request, the device-key packet,
        // UDP control and the device-ip answer.
        return Integer.getInteger("ita.device.port", ITAParameters.MICRO_SEND_PORT);
    }

    // Repeats the UDP device search up to five times, four seconds apart
    private final Runnable mScheduleDeviceFinding = new Runnable() {
        // State kept across runs of this single Runnable instance. Removing the callback does not
        // reset it; only the sixth run does.
        private int count = 0;

        @Override
        public void run() {
            // Example: posted once at t = 0 s, it searches at 0, 4, 8, 12 and 16 s, and the run at
            // 20 s resets count to 0 without posting again.
            if (count < 5) {
                ++count;
                // mAppInfo must be set by then. The search result code, including -5 for an
                // unauthorized package, is discarded.
                StartUdpSearch(mAppInfo.getPackageName());
                Log.d("testpakage",mAppInfo.getPackageName());
                // Re-posting itself on mDispatcher keeps the loop on the dispatcher's thread, and
                // removing this Runnable from mDispatcher stops it early.
                mDispatcher.postDelayed(this, 4000);
            } else {
                count = 0;
            }
        }
    };

    /**
     * Runs one blocking ESPTouch provisioning on its own thread, so executeForResult does not
     * block the service.
     * 设备第一次连接WIFI，发给设备需要使用的WIFI号及密码
     */
    class ESPTouchThread extends Thread {
        private String ssid;
        private String password;
        private Context mContext;
        /**
         * Created in run(), so it stays null until the thread has started and reached that line.
         */
        private IEsptouchTask mEsptouchTask;
        private EspWifiAdminSimple espWifiAdminSimple;

        /**
         * The Wi-Fi admin helper is built here, but no network state is read until run().
         */
        public ESPTouchThread(String ssid, String password, Context context) {
            mContext = context;
            espWifiAdminSimple = new EspWifiAdminSimple(mContext);
            this.ssid = ssid;
            this.password = password;
        }

        @Override
        public void run() {
            // Thread.run() with no target Runnable does nothing, so this call has no effect on the
            // provisioning below.
            super.run();
            // `executeForResult` blocks this thread until the task finishes or is interrupted.
            // The BSSID is read when the thread runs, not when it is constructed. It reflects the
            // network connected at that moment.
            mEsptouchTask = new EsptouchTask(ssid, espWifiAdminSimple.getWifiConnectedBssid(), password, mContext);
            Log.i("esp", ssid + " " + espWifiAdminSimple.getWifiConnectedBssid());
            // Set before executeForResult, because that call is the one that sends the
            // provisioning packets.
            mEsptouchTask.setPackageBroadcast(true);
            mEsptouchTask.executeForResult();
            // Logged once executeForResult returns, whether it finished, failed or was
            // interrupted; its return value is not read.
            Log.i("esp", "getResult");
        }

        /**
         * Also interrupts the task so executeForResult can return. mEsptouchTask is only set
         * inside run().
         */
        @Override
        public void interrupt() {
            // The thread is interrupted and the task is told to stop, so a blocked
            // `executeForResult` can return.
            super.interrupt();
            mEsptouchTask.interrupt();
        }
    }

    private String searchDeviceKey;


    /**
     * Routes messages from the service's connections to the service. msg.obj must be a Bundle for
     * the received and sending cases.
     * This holds a strong reference to the service, so queued messages keep it alive until they
     * are handled. Only the received and sending messages are dispatched.
     */
    private static class DispatchHandler extends Handler {

        /**
         * 0x11 is 17, the literal what-code that dispatchCommand uses when it queues a received
         * frame, so both must stay equal.
         */
        static final int MSG_DISPATCH_RECEIVED = 0x11;
        /**
         * Messages with this code carry a Bundle whose "command" entry sendCommand sends on the
         * matching channel.
         */
        static final int MSG_DISPATCH_SENDING  = 0x12;
        /**
         * Handled as a no-op; request timeouts run as TimeoutThread Runnables posted on this
         * handler, not as messages.
         */
        static final int MSG_DISPATCH_TIMEOUT  = 0x13;

        /**
         * A strong reference to the service. releaseConnections calls removeCallbacksAndMessages
         * on this handler, which is what drops pending work.
         */
        final ITACloudLocalService mRef;

        /**
         * The no-argument Handler constructor binds to the calling thread's looper. It is built in
         * onCreate, which runs on the main thread, so all dispatch happens there.
         */
        DispatchHandler(ITACloudLocalService ref) { mRef = ref; }

        @Override
        public void handleMessage(Message msg) {
            ITACloudLocalService service = mRef;

            // mRef is final and set once, so this is null only when the handler was built with
            // null.
            if (service == null)
                return;

            switch (msg.what) {
                case MSG_DISPATCH_RECEIVED: {
                    // A non-Bundle obj makes this cast throw on the handler's thread.
                    Bundle args = (Bundle) msg.obj;
                    service.dispatchReceivedCommand(args);
                    break;
                }
                case MSG_DISPATCH_SENDING: {
                    Bundle args = (Bundle) msg.obj;
                    service.sendCommand(args);
                    break;
                }
                // Timeout messages are accepted and ignored.
                case MSG_DISPATCH_TIMEOUT:
                    break;
            }
        }
    }

    private final ITASocketConnection.Callback mUdpConnectionListener = new ITASocketConnection.Callback() {
        @Override
        public void onConnected() {
            // Marks local broadcasts as sendable once the UDP socket is up.
            isMicroCloudAvailable = true;
        }

        @Override
        public void onReceived(Bundle bundle) {
            // Device answers take the same unpack and dispatch path as cloud replies.
            dispatchCommand(bundle);
        }

        @Override
        public void onHeartBeating(ITASocketConnection.ITAHeartbeatWrapper wrapper) {

        }

        @Override
        public void onHeartStopped(ITASocketConnection.ITAHeartbeatWrapper wrapper) {
            // The heartbeat wrapper names the channel whose heartbeat stopped.
            final String id = wrapper.mChannelId;
            ITAChannelInfo channel = getChannelInfo(id);
            // Releases the cache entry stored under that channel's id in the key cache shared with
            // the packetizer.
            mKeyCache.release(channel.getId());
            if (channel.updateNetworkType(1, false)) {
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", id);
            }
        }

        @Override
        public void onError(int error) {
            // Broadcast sends are dropped from here until onConnected sets the flag again.
            isMicroCloudAvailable = false;
            if (mUdpSocketConnection != null){
                // The same socket object is reconnected in place to the broadcast host, with no
                // delay and no retry limit.
                mUdpSocketConnection.disconnect();
                mUdpSocketConnection.connect(broadcastHost(), ITAParameters.MICRO_RECEIVE_PORT,isDebug);
            }
        }

        @Override
        public void onSendFinished() {

        }

        @Override
        public void onDisconnected() {
            // A disconnect only clears the flag; unlike onError, no reconnect happens here.
            isMicroCloudAvailable = false;
        }
    };

    private final ITASocketConnection.Callback mSearchConnectionListener = new ITASocketConnection.Callback() {
        @Override
        public void onConnected() {

        }

        @Override
        public void onReceived(Bundle bundle) {
            // Replies to an EasyLink-by-IP search reach the same dispatcher as all other device
            // answers.
            dispatchCommand(bundle);
        }

        @Override
        public void onHeartBeating(ITASocketConnection.ITAHeartbeatWrapper wrapper) {

        }

        @Override
        public void onHeartStopped(ITASocketConnection.ITAHeartbeatWrapper wrapper) {
            final String id = wrapper.mChannelId;
            ITAChannelInfo channel = getChannelInfo(id);
            mKeyCache.release(channel.getId());
            if (channel.updateNetworkType(1, false)) {
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", id);
            }
        }

        @Override
        public void onError(int error) {
            // An error on the search socket marks UDP as unavailable and reconnects
            // mUdpSocketConnection, not the search socket itself.
            isMicroCloudAvailable = false;
            if (mUdpSocketConnection != null){
                mUdpSocketConnection.disconnect();
                mUdpSocketConnection.connect(broadcastHost(), ITAParameters.MICRO_RECEIVE_PORT,isDebug);
            }
        }

        @Override
        public void onSendFinished() {
            // The search socket is single-use: once its first packet has gone out it is destroyed
            // and the field is cleared.
            mSearchSocketConnection.destroy();
            mSearchSocketConnection = null;
        }

        @Override
        public void onDisconnected() {
            isMicroCloudAvailable = false;
        }
    };


    /**
     * Binder exposed to bound clients. Almost every int method returns -5 when
     * checkApplicationAuthorized rejects the app key. Methods that also check
     * mAppInfo.isUserLogin() return -6 when no user is logged in. Any other value is whatever the
     * matching send/start helper returns.
     */
    private final IITACloudLocalInterface.Stub mBinder = new IITACloudLocalInterface.Stub()
    {

        /**
         * 将业务调用了本接口的地址请求注销掉
         *
         * @param cb
         * @throws RemoteException
         */
        @Override
        public void unregisterClientMachineCallback(IITACloudLocalServiceCallback cb)
                throws RemoteException
        {
            // A null callback is ignored rather than passed to RemoteCallbackList.
            if(cb != null){
                // RemoteCallbackList.unregister removes the entry registered with the same binder
                // and does nothing when the callback was never registered.
                mRemoteCallbacks.unregister(cb);
            }
        }

        /**
         * 用于注册处理回调的地址请求
         *
         * @param cb
         * @throws RemoteException
         */
        @Override
        public void registerClientMachineCallback(
                IITACloudLocalServiceCallback cb) throws RemoteException
        {
            // A null callback is ignored, so registration is a no-op and no state is pushed.
            if(cb!= null){
                // A RemoteCallbackList keys registrations by the callback's binder, so registering
                // the same callback twice keeps one entry. It also drops the entry by itself when
                // the client process dies.
                mRemoteCallbacks.register(cb);
                //立即回调一次当前的连接状态给用户
                if(mAppInfo != null && mAppInfo.connectType == ITAAppInfo.ConnectType.DISCONNECT) {
                    // This calls into the client directly on the binder thread, not through
                    // beginBroadcast. A RemoteException here propagates to the caller even though
                    // the callback stays registered.
                    cb.onMacroCloudStateChanged(false);
                }
                // When mAppInfo is still null, or connectType is neither DISCONNECT nor CONNECTED,
                // no initial state is pushed to the new callback.
                if(mAppInfo != null && mAppInfo.connectType == ITAAppInfo.ConnectType.CONNECTED) {
                    cb.onMacroCloudStateChanged(true);
                }
            }
        }

        /**
         *
         * @param appKey :appKey 用来检测应用的合法性
         * @param ip : ip参数，表示以组播的形式发送
         * @return
         */
        @Override
        public int UdpSearch(String appKey, String ip) throws RemoteException {

            int result;
            // checkApplicationAuthorized compares appKey with the package name stored in mAppInfo,
            // so every appKey in this binder must be that package name. It also requires the cloud
            // to be up and authority to be granted.
            if (checkApplicationAuthorized(appKey)) {
                // The ip is passed on as given; the search result code comes from the helper.
                result = sendUdptoSearchDevice(ip);
            }
            else{
                // -5 means the key was refused. Any other value is the serial that the search's
                // found or timeout callback, event 19, will carry.
                result = -5;
            }

            return result;
        }


        @Override
        public boolean isAuthority(String key) throws RemoteException {

            // The key argument is never checked. The answer comes only from mAppInfo, and is false
            // until mAppInfo is set.
            boolean result = false;
            if(mAppInfo != null) {
                // The flag is set by a successful authorization answer and cleared by
                // doAppAuthorization and setMacroCloudEnabled.
                result = mAppInfo.isAuthorityEnabled();
            }
            return result;
        }

        /**
         *
         * @param appKey
         * @param WiFiName
         * @param passWord
         * @param wifiMode:"wifiOpen"分辨WiFi是加密还是开放方式
         * @return
         */
        @Override
        public int udpSearchDevice(String appKey, String WiFiName,
                                   String passWord,String wifiMode) throws RemoteException {

            int result;
            if (checkApplicationAuthorized(appKey)) {
                // ITAMachine hands over (device key, ssid, password) in these three places.
                result = startEasylinkandSendUdp(passWord, wifiMode, WiFiName);
            }
            else{
                result = -5;
            }

            return result;
        }


        @Override
        public int espSearchDevice(String appKey, String bssid,String ssid, String pswd) throws RemoteException {

            int result;
            if (checkApplicationAuthorized(appKey)) {
                result = startEspAndSendUdp(bssid, ssid, pswd);
            }
            else{
                result = -5;
            }

            return result;

        }

        @Override
        public int espSearchDeviceWithServerIP(String appKey, ITADeviceServer deviceServer, String pswd) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                // deviceServer is dereferenced after the key check passes, so a null deviceServer
                // throws instead of returning a code.
                result = startEspWithServiceIp(deviceServer.getDeviceServiceIP(), pswd);
            }
            else{
                result = -5;
            }

            return result;
        }

        @Override
        public void stopEspSearchDevice(String appKey) throws RemoteException {
            // An unauthorized key is silently ignored; there is no return value to report it.
            if (checkApplicationAuthorized(appKey)) {
                // Interrupts the thread, destroys the UDP socket and cancels both 60 s tasks, so
                // no timeout callback follows.
                stopEspSearchDeviceThread();
            }
        }

        /**
         * 用户注册请求
         *
         * @param
         * phoneNumber
         *	 用户注册手机号
         * @param passWord
         *	 用户帐号密码
         * @param userName
         *	 用户名称
         * @return 注册请求的结果，应用未授权时返回-5
         */
        @Override
        public int registerUser(String appKey, String phoneNumber, String passWord, String userName,String label)
                throws RemoteException {

            int result;
            if (checkApplicationAuthorized(appKey)) {
                // Returns the request serial, which the register answer carries back as event 3,
                // or -3 when the argument check fails.
                result = sendUserRegisterRequest(phoneNumber,passWord,userName,label);
            }
            else{
                result = -5;
            }

            return result;
        }

        @Override
        public int registerBySMS(String appKey, String phone, String code, String passWord, String label) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                // label becomes the zone, which falls back to "86" when null or empty. -3 means
                // the password was empty or over 40 trimmed characters, or the SMS code was empty.
                result = sendUserRegisterBySMSRequest(label,phone,passWord,code);
            }
            else{
                result = -5;
            }

            return result;
        }

        /**
         * 用户登录请求
         * @param phoneNumber
         *	 合法手机号码
         * @param passWord
         *	 合法的用户密码
         * @return 登录请求的结果，应用未授权时返回-5
         */
        @Override
        public int userLogin(String phoneNumber, String passWord,String phpToken,String phoneToken,String type,String appKey) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                // The helper receives phpToken as the zone, phoneToken as the token, type as the
                // UUID and appKey as the app name sent to the cloud.
                result = sendUserLoginRequest(phpToken,phoneNumber,passWord,phoneToken,type,appKey);
            }
            else{
                result = -5;
            }

            return result;
        }


        /**
         * 用户注销请求,该接口可以注销当前的用户信息
         * @return 注销请求的结果，应用未授权时返回-5
         */
        @Override
        public int userLogout(String appKey) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
               // The logout request is sent even without a logged-in user. The cloud answer, event
               // 34, decides whether the local session is cleared.
               result = sendUserLogoutRequest();
            }
            else{
                result = -5;
            }

            return result;
        }

        /**
         * 将当前用户绑定设备
         * @param deviceIdentity
         *	 待绑定设备的唯一ID
         * @return 绑定请求的结果，应用未授权时返回-5，用户未登录时返回-6
         */
        @Override
        public int bindDevice(String appKey,String deviceIdentity)
                throws RemoteException{

            int result;
            if (checkApplicationAuthorized(appKey)) {
                // mAppInfo is dereferenced without a null check, unlike isAuthority and
                // getUserBoundDeviceList. These login-gated paths therefore rely on mAppInfo being
                // set whenever checkApplicationAuthorized passes.
                if (mAppInfo.isUserLogin()) {
                    // The bind names the current user; its answer is reported as event 7 with the
                    // serial returned here.
                    result = sendBindDeviceRequest(deviceIdentity);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }

            return result;
        }

        /**
         * 将当前用户已绑定的设备从用户中移除
         * @param deviceIdentity
         *	 从当前用户中移除的设备唯一ID
         * @return 移除请求的结果，应用未授权时返回-5，用户未登录时返回-6
         */
        @Override
        public int unBindDevice(String appKey,String deviceIdentity)
                throws RemoteException{

            int result;
            if (checkApplicationAuthorized(appKey)) {
                if (mAppInfo.isUserLogin()) {
                    // -6 is returned before any request is built whenever no user is logged in.
                    result = sendUnbindDeviceRequest(deviceIdentity);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }

            return result;
        }


        /**
         * 忘记密码
         */
        @Override
        public int retakePassword(String appKey,String number, String newPassword, String userName)
                throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                result = sendRetakePasswordRequest(number,newPassword,userName);
            }
            else{

                result = -5;
            }

            return result;
        }

        @Override
        public int retakePasswordNew(String appKey, String phoneNo, String pw, String code, String label) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                result = sendRetakePasswordWithSMSRequest(label,phoneNo,code,pw);
            }
            else{

                result = -5;
            }

            return result;
        }

        @Override
        public int modifyPassword(String appKey, String oldPwd, String newPwd) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if (mAppInfo.isUserLogin()) {
                    // Both passwords are trimmed and hashed before sending; the answer is reported
                    // as event 5.
                    result = sendModifyPassword(oldPwd,newPwd);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }

            return result;
        }

        @Override
        public String isUserLogin(String appKey, String label) throws RemoteException {
            Log.i("ITAService","isUserLogin");
            // Null means either an unauthorized key or no logged-in user; the caller cannot tell
            // the two apart. The label argument is not used.
            String result = null;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    // The user id is the one stored by the last successful login answer.
                    result = mAppInfo.getUserId();
                }
            }
            return result;
        }

        /**
         * 获取宏云的平台状态
         * @param apiKey
         *	 应用的appKey
         * @return 返回结果的定义
         * 		true  宏云可用
         * 		false 宏云不可用
         */
        @Override
        public boolean isMacroCloudAvailable(String apiKey)
                throws RemoteException{
            // Availability is judged only by whether the key is authorized; connectType is not
            // consulted.
            return checkApplicationAuthorized(apiKey);
        }

        /**
         * 该接口用于设备从控设备绑定到设备Id
         * @param deviceIdentity
         *	 设备的唯一标识ID
         * @param guestDevices
         *	 设备从控设备列表 JSONArray
         * @return 绑定请求的结果，应用未授权时返回-5
         */
        @Override
        public int hostDeviceBindGuestDevices(String appKey,String deviceIdentity, String guestDevices)
                throws RemoteException{

            int result;
            if (checkApplicationAuthorized(appKey)) {
                // guestDevices is sent as one string, the second element of the device_id array
                // after the host id.
                result = sendHostDeviceBindGuestDeviceRequest(deviceIdentity,guestDevices);
            }
            else{
                result = -5;
            }

            return result;
        }

        /**
         * 该接口用于设备从控设备从设备Id中解除绑定
         * @param deviceIdentity
         *	 设备的唯一标识ID
         * @param guestDevices
         *	 设备从控设备列表 JSONArray
         * @return 解除绑定请求的结果，应用未授权时返回-5
         */
        @Override
        public int hostDeviceUnbindGuestDevices(String appKey,String deviceIdentity, String guestDevices)
                throws RemoteException{

            int result;
            if (checkApplicationAuthorized(appKey)) {
               result = sendHostDeviceUnbindGuestDeviceRequest(deviceIdentity,guestDevices);
            }
            else{

                result = -5;
            }

            return result;
        }

        @Override
        public int queryUserConfigurations(String appKey)
                throws RemoteException
        {

            int result;
            if (checkApplicationAuthorized(appKey)) {
                // No payload is sent; the request carries only the user id in its reply field.
                result = sendQueryUserConfigurationsRequest();
            }
            else{
                result = -5;
            }

            return result;
        }

        @Override
        public int queryDeviceConfigurations(String appKey,
                                             String digest,
                                             String platform,
                                             String model,
                                             String firmware,
                                             String uid)
                throws RemoteException
        {

            int result;
            if (checkApplicationAuthorized(appKey)) {
                result = sendQueryDeviceConfigurationRequest(digest,platform,model,firmware,uid);
            }
            else{

                result = -5;
            }

            return result;
        }

        @Override
        public int upLoadUserConfiguration(String appKey, ITAUserConfig userConfig)
                throws RemoteException
        {

            int result;
            if (checkApplicationAuthorized(appKey)) {
                // userConfig must not be null, because its fields are read before any JSON is
                // built.
                result = sendUpLoadUserConfigurationRequest(userConfig);
            }
            else{
                result = -5;
            }

            return result;
        }

        @Override
        public int upLoadDeviceConfiguration(String appKey, String digest,
                                             ITADeviceConfig deviceConfig)
                throws RemoteException
        {

            int result;
            if (checkApplicationAuthorized(appKey)) {
                // digest is sent as the device_id of the upload, and deviceConfig must not be
                // null.
                result = sendUploadDeviceConfigurationRequest(digest,deviceConfig);
            }
            else{
                result = -5;
            }

            return result;
        }

        @Override
        public int queryDeviceArgumentsHistoryByTime(String appKey, String deviceIdentity,
                                                     List<String> argumentName, String argumentValue,
                                                     long startTime, long endTime,
                                                     int pageSize, int pageNo)
                throws RemoteException
        {

            int result;
            if (checkApplicationAuthorized(appKey)) {
                result = sendQueryDeviceArgumentsHistoryByTimeRequest(deviceIdentity,
                        argumentName, argumentValue,
                        startTime, endTime,
                        pageSize, pageNo);
            }
            else{
                result = -5;
            }

            return result;
        }

        @Override
        public int queryDeviceArgumentsHistoryById(String appKey, String deviceIdentity,
                                                   List<String> argumentName, String argumentValue,
                                                   String startId, String endId)
                throws RemoteException
        {

            int result;
            if (checkApplicationAuthorized(appKey)) {
                result = sendQueryDeviceArgumentsHistoryByIdRequest(deviceIdentity,
                        argumentName, argumentValue,
                        startId, endId);
            }
            else{
                result = -5;
            }

            return result;
        }

        @Override
        public int userControlDevice(String appKey, String deviceIdentity, Bundle arguments)
                throws RemoteException
        {

            int result;
            if (checkApplicationAuthorized(appKey)) {
                // Goes through the cloud. userUdpControlDevice sends the same id/value payload
                // over local UDP instead.
                result = sendUserControlDeviceRequest(deviceIdentity, arguments);
            }
            else{
                result = -5;
            }

            return result;
        }

        @Override
        public int getDeviceBindDeviceList(String appKey, String deviceIdentity)
                throws RemoteException
        {

            int result;
            if (checkApplicationAuthorized(appKey)) {
                // The answer, event 16, lists the ids of the devices bound to deviceIdentity.
                result = sendGetDeviceBindDeviceListRequest(deviceIdentity);
            }
            else{
                result = -5;
            }

            return result;
        }

        @Override
        public ITADeviceInfo[] getUserBoundDeviceList(String appKey)
                throws RemoteException
        {

            // Null covers three cases: unauthorized key, missing mAppInfo, or no logged-in user.
            // There is no -5 or -6 code here because the return type is an array.
            ITADeviceInfo[] deviceInfoList = null;
            if (checkApplicationAuthorized(appKey)) {
                // This is the one login-gated method that also guards against a null mAppInfo.
                if(mAppInfo != null && mAppInfo.isUserLogin()){
                    // This reads the cache that solveGetBoundDevicesAnswer replaces on a
                    // successful answer; no request is sent from here.
                    deviceInfoList = mAppInfo.getUserInfo().getAllDevice();
                }

            }
            return deviceInfoList;
        }

        @Override
        public int getUserBoundDeviceConfigurationVersion(String appKey,
                                                          String model)
                throws RemoteException
        {

            int version = 0;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo != null && mAppInfo.isUserLogin()){
                    // The user info is fetched but nothing is read from it, so an authorized call
                    // always returns version 0 whether or not a user is logged in. Only an
                    // unauthorized key changes the result, to -5.
                    mAppInfo.getUserInfo();
                }
            }
            else{
                version = -5;
            }
            return version;
        }

        @Override
        public int connectDeviceByMacroCloudRequest(String appKey,
                                                    Bundle connectArgs,
                                                    String deviceService)
                throws RemoteException
        {

            int result;
            if (checkApplicationAuthorized(appKey)) {
                // deviceService becomes the device_id, and only the "state" string list is taken
                // from connectArgs.
                result = sendConnectDeviceByMacroCloudRequest(deviceService,connectArgs);
            }
            else{

                result = -5;
            }

            return result;
        }

        @Override
        public int userUdpControlDevice(String appKey, String deviceIdentity,
                                        Bundle arguments)
                throws RemoteException
        {

            int result;
            if (checkApplicationAuthorized(appKey)) {
                // The command is broadcast locally and goes out only while the UDP socket is
                // connected; the serial is returned either way.
                result = sendUserUdpControlDeviceRequest(deviceIdentity, arguments);
            }
            else{
                result = -5;
            }

            return result;
        }

        @Override
        public int queryUserBoundDeviceList(String appKey)
                throws RemoteException
        {

            int result;
            if (checkApplicationAuthorized(appKey)) {
                // No login check is made here; the whole mAppInfo, possibly null, is passed to the
                // helper.
                result = sendGetBoundDevicesRequest(mAppInfo);
            }
            else{
                result = -5;
            }

            return result;
        }

        @Override
        public int queryBugCatchAmountByTime(String appKey, String startTime,
                                             String endTime, Bundle conditions)
                throws RemoteException
        {

            int result;
            if (checkApplicationAuthorized(appKey)) {

                result = sendUserQueryBugCatchAmountByTime(startTime, endTime, conditions);
            }
            else{
                result = -5;
            }

            return result;
        }

        @Override
        public int uploadDeviceData(String appKey, String deviceIdentity, Bundle data)
                throws RemoteException
        {

            int result;
            if (checkApplicationAuthorized(appKey)) {

                // Every Bundle key becomes one id/value pair in the uploaded data array.
                result = sendUploadDeviceDataRequest(deviceIdentity,data);
            }
            else{
                result = -5;
            }

            return result;
        }

        @Override
        public int queryAllDeviceConfiguration(String appKey, String model)
                throws RemoteException {

            int result;
            if (checkApplicationAuthorized(appKey)) {

                // model is sent as the device_id of the query.
                result = sendQueryAllDeviceConfiguration(model);
            }
            else{
                result = -5;
            }
            return result;
        }

        /**
         * 调用Easlink进行WiFi设置的接口
         */
        @Override
        public int bindDeviceByEasiLink(String appKey, String wifiId, String pwd, String easylinkWifiMode)
                throws RemoteException {

            int result;
            if (checkApplicationAuthorized(appKey)) {

                // The helper takes mode before password, which is the reverse of the parameter
                // order here.
                result = startEasyLink(wifiId, easylinkWifiMode, pwd);
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int universalCommand(String appKey, int commandId, String args)
                throws RemoteException {

            int result;
            if (checkApplicationAuthorized(appKey)) {

                // commandId becomes the command tag and args the raw payload. The reply comes back
                // as event 27 carrying the whole answer JSON.
                result = sendUniversalCommandRequest(commandId,args);
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int uploadDeviceArguments(String appKey, Bundle argumentsMap) throws RemoteException {
            //此处只需要返回0，不需要进行任何操作
            return 0;
        }

        @Override
        public int userBindUser(String appKey, String userId) throws RemoteException {

            int result;
            if (checkApplicationAuthorized(appKey)) {

                // The answer, event 28, carries the userId read back from the stored request.
                result = sendUserBindUserRequest(userId);
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int queryUserInfoByPhone(String appKey, String phoneNo, String password, List<String> arguments) throws RemoteException {

            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    result = sendQueryUserInfoByPhone(password, phoneNo, arguments);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }

            return result;
        }

        @Override
        public int userUnBindUser(String appKey, String peerUserId) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {

                // The answer, event 30, carries the peer user id read back from the request.
                result = sendUserUnBindUserRequest(peerUserId);
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int deviceBindUser(String appKey, String deviceId, String userId) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    // Two-argument overload of sendBindDeviceRequest, which binds the given user
                    // instead of the current one.
                    result = sendBindDeviceRequest(deviceId,userId);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }

            return result;
        }

        @Override
        public int deviceUnBindUser(String appKey, String deviceId, String userId) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                // Unlike deviceBindUser, this does not require a logged-in user; only the key is
                // checked.
                result = sendUnbindDeviceRequest(deviceId,userId);
            }
            else{
                result = -5;
            }

            return result;
        }

        @Override
        public int userSetNewPassword(String appKey, String oldPwd, String newPwd) throws RemoteException {
            int result;

            if (checkApplicationAuthorized(appKey)) {
                // Unlike modifyPassword, this path does not require a logged-in user.
                result = sendUserSetNewPasswordRequest(oldPwd,newPwd);
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int getDeviceIdByEasiLink(String appKey, String wifiName, String pwd) throws RemoteException {
            int result;

            if (checkApplicationAuthorized(appKey)) {
                // The helper takes password first and Wi-Fi name second, the reverse of this
                // method's parameters.
                result = startEasyLinkByIp(pwd,wifiName);
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int virtualUserLogin(String appKey, String build) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                // build is sent as the user_id of the virtual login.
                result = sendVirtualUserLogin(build);
            }else{
                result = -5;
            }
            return result;
        }

        @Override
        public int upDateDevice(String appKey, String deviceName, Map arguments) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    // deviceName is the device id of the update, and arguments is copied into the
                    // nested "data" object.
                    result = sendUpdateDeviceRequest(deviceName,arguments);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int getDeviceProperty(String appKey, String deviceName, List<String> property) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    // The answer arrives as event 36, the same event as answers to
                    // connectDeviceByMacroCloudRequest, since both requests use one tag.
                    result = sendGetDevicePropertyRequest(deviceName, property);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int searchUserWithPhoneNum(String appKey, String phoneNumber, List<String> property) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    // The answer arrives as event 37; answers to queryUserInfoByPhone share that
                    // tag and event.
                    result = sendSearchUserWithPhoneNumRequest(phoneNumber,property);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int upDateUserInfo(String appKey, Map value) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    // value is copied into a nested "data" object, and the answer is event 39 with
                    // the new user_version.
                    result = sendUpDateUserInfoRequest(value);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int addHome(String appKey, String name, String address, boolean hasAdd) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    result = sendAddHomeRequest(address,name,hasAdd);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }
            return result;

        }

        @Override
        public int addArea(String appKey, String homeId, String name, String address, boolean hasAdd) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    result = sendAddAreaRequest(address,homeId,name,hasAdd);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int addDevice(String appKey, String homeId, String areaId, String deviceId, String name, String order) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    result = sendAddDeviceRequest(name,areaId,deviceId,order,homeId);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int removeHome(String appKey, String homeId) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    // The answer, event 43, echoes the removed home_id on success.
                    result = sendRemoveHomeRequest(homeId);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int removeArea(String appKey, String areaId) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    result = sendRemoveAreaRequest(areaId);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int removeFamilyMember(String appKey, String memberId, String familyName, String shareCode) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    result = sendRemoveFamilyMemberRequest(shareCode,familyName,memberId);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int updateHome(String appKey, String homeId, String name, String address, boolean hasAdd) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    result = sendUpDateHomeRequest(name,address,homeId,hasAdd);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int updateArea(String appKey, String areaId, String name, String address,boolean hasAdd) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    result = sendUpDateAreaRequest(name,address,areaId,hasAdd);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int getHomeList(String appKey) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    // The answer arrives through the shared list handler as event 55, carrying the
                    // raw JSON array text.
                    result = sendGetHomeListRequest();
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int getAreaListWithHomeId(String appKey, String homeId) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    result = sendGetAreaListWithHomeId(homeId);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int getDeviceListWithAreaId(String appKey, String homeId, String areaId) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    result = sendGetDeviceListWithAreaId(areaId, homeId);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int getFamilyMemberListWithHomeId(String appKey, String homeId) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    // Also reported as event 55, so the caller matches this reply only by the
                    // returned serial.
                    result = sendGetFamilyMemberListWithHomeIdRequest(homeId);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int getMessageWithQRCode(String appKey, String qrCodeMessage) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()) {
                    // The QR text is sent as is; the answer is event 51 with the device details.
                    result = sendGetMessageWithQRCodeRequest(qrCodeMessage);
                } else {
                    result = -6;
                }
            } else{
                result = -5;
            }
            return result;
        }

        @Override
        public int getShareCode(String appKey, String homeId, String deviceId) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    // Returns the serial; event 52 carries the share code on success.
                    result = sendGetShareCodeRequest(deviceId,homeId);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int validateShareCode(String appKey, String shareCode) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    // The answer copies every field of its data object into the bundle of event
                    // 54.
                    result = sendValidateShareCodeRequest(shareCode);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int updateFamilyMemberDevice(String appKey, String homeId, String areaId, String deviceId, String familyMember) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    result = sendUpdateFamilyMemberDeviceRequest(deviceId,areaId,homeId,familyMember);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int updateBluetoothDevicePreperty(String appKey,String deviceId,String arguments) throws RemoteException {

            int result;

            if (checkApplicationAuthorized(appKey)) {
                if(mAppInfo.isUserLogin()){
                    result = sendUpdataBluetoothDeviceProperty(deviceId, arguments);
                }
                else{
                    result = -6;
                }
            }
            else{
                result = -5;
            }
            return result;

        }

        @Override
        public int verifyPhoneIsRegistered(String appKey, String phoneNo, String userName) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
               result = sendVerifyPhoneIsRegisteredRequest(userName,phoneNo);
            }
            else{

                result = -5;
            }

            return result;
        }

        @Override
        public int upLoadHistoryAttachment(String appKey, String HistoryId, String attachedUrl, String attrach) throws RemoteException {

            int result;
            if (checkApplicationAuthorized(appKey)) {
                // The answer is event 58 and carries only a result code.
                result = sendSetDeviceHistoryAttachmentRequest(HistoryId,attachedUrl,attrach);
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int getDeviceUnfunctionalProperty(String appKey, String deviceIdentity, List<String> property) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                // The reply, event 59, adds the requested device_id to the returned properties.
                result = sendGetDeviceUnfunctionalPropertyRequest(deviceIdentity, property);
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int getFavoriteDeviceList(String appKey) throws RemoteException {

            int result;
            if (checkApplicationAuthorized(appKey)) {
                // Favorites come back through the list handler as event 55.
                result = sendGetFavoriteDeviceList();
            }
            else{
                result = -5;
            }
            return result;

        }

        @Override
        public int upDataDeviceCustomProperty(String appKey, String deviceIdentity, Bundle data) throws RemoteException {

            int result;
            if (checkApplicationAuthorized(appKey)) {
                // Every Bundle entry becomes a top-level JSON field; the answer is event 60.
                result = sendUpDataDeviceCustomPropertyRequest(deviceIdentity,data);
            }
            else{
                result = -5;
            }
            return result;

        }

        @Override
        public int upLoadReadedDeviceHistory(String appKey, String deviceIdentity, List<String> propertyId) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                result = sendUpLoadReadedHistoryRequest(deviceIdentity, propertyId);
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int getDeviceRegisterInfo(String appKey, String deviceIdentity, String address) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                result = sendGetDeviceRegisterInfo(deviceIdentity,address);
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int subscribeDeviceInfo(String appKey, String deviceIdentity, boolean statu) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                // statu is sent as "1" or "0"; the answer is event 68 with only a result code.
                result = sendsubscribeDeviceInfoRequest(deviceIdentity, statu);
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int upLoadFeedback(String appKey, String feedbackUrl, String info) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                // feedbackUrl fills app_advice and info fills the optional qq field.
                result = sendUpLoadFeedbackRequest(feedbackUrl,info);
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public int upLoadDeviceFeedback(String appKey, String deviceIdentity, String feedbackUrl, String info) throws RemoteException {
            int result;
            if (checkApplicationAuthorized(appKey)) {
                // Reuses the name of the overload at upLoadFeedback; the extra first argument ties
                // the feedback to a device.
                result = sendUpLoadFeedbackRequest(deviceIdentity, feedbackUrl, info);
            }
            else{
                result = -5;
            }
            return result;
        }

        @Override
        public Map<String, String> getUpdateInfo(String appKey) throws RemoteException {
            if(checkApplicationAuthorized(appKey)){
                // Hands back the service's own updateInfo map. Binder marshals it into a copy in
                // the remote caller, but an in-process caller gets the live map. An unauthorized
                // key gets null, not an empty map.
                return updateInfo;
            }
            // Null rather than an empty map marks an unauthorized key, so callers must check for
            // null.
            return null;
        }

        @Override
        public void startScan(String appKey) throws RemoteException {

            // Like the other void BLE calls, an unauthorized key just does nothing and sends no
            // error back to the caller.
            if(checkApplicationAuthorized(appKey)){

               // Each scan result is reported as its own event 64 with serial 0.
               startBleScan();
            }
        }

        @Override
        public void stopScan(String appKey) throws RemoteException {
            if(checkApplicationAuthorized(appKey)){
                // Stops the BLEService scan; no closing callback is sent to clients.
                stopBleScan();
            }
        }

        @Override
        public void connectBleDeviceWithMac(String appKey, String macAddress) throws RemoteException {

            if(checkApplicationAuthorized(appKey)){

                // Connection changes for this device come back as event 66 through stateCallback.
                sendConnectDeviceWithMacCommand(macAddress);
            }
        }

        @Override
        public void closeBleDeviceWithMac(String appKey, String macAddress) throws RemoteException {
            if(checkApplicationAuthorized(appKey)){

                closeBleDeviceWithMacCommand(macAddress);
            }
        }

        @Override
        public int sendBleDataWithMac(String appKey, String macAddress,String data) throws RemoteException {
            int result;
            if(checkApplicationAuthorized(appKey)){
                // Returns BLEService's value rather than a channel serial; the control answer is
                // event 67.
                result = sendBleDataWithMacRequest(macAddress,data);
            }else{
                result = -5;
            }
            return result;
        }

    };

    /**
     * The easylinkTimeout, udpSearchTimeout and espTimeout runnables all tear down their socket
     * and report result code 22 on callback 19. They use the udpSerial that is current when they
     * fire.
     */
    private final Runnable easylinkTimeout = new Runnable() {
        @Override
        public void run() {
            // This timeout tears down the EasyLink search socket, while the other two tear down
            // mUdpSocketConnection.
            if (mSearchSocketConnection != null) {
                mSearchSocketConnection.destroy();
                mSearchSocketConnection = null;
            }
            // Code 22 marks a search that ended without a device; the found handlers use 0 or 21
            // for real answers.
            ITAResult result = new ITAResult(22, null, null);
            // udpSerial is read when the timeout fires, so a later start that changed it shifts
            // the serial reported here.
            notifyRemoteCallback(19, udpSerial, result);

            Log.i("serial", udpSerial + "");
            Log.i("easylinkTimeout", "easylinkTimeout");
        }
    };

    private final Runnable udpSearchTimeout = new Runnable() {
        @Override
        public void run() {
            // Once this field is null, sendBroadcastCommandByMicroCloud drops every later
            // broadcast, including those from mSendDeviceByUdp, until a start creates a socket
            // again.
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
            // The result carries the MAC of the channel that answered, so a client can tell which
            // device the control reply came from.
            ITAResult result = new ITAResult(0, channelInfo.getDeviceMac(), null);
            // The frame's own sequence number is used as the serial of event 67.
            notifyRemoteCallback(EVENT_BLE_CONTROL_DEVICE, deviceFrame.getSeq(), result);
        }
    };

    private BleDeviceStateCallback stateCallback = new BleDeviceStateCallback() {
        @Override
        public void onConnect(String mac) {
            ITAResult result = new ITAResult(0, mac, null);
            notifyRemoteCallback(EVENT_BLE_DEVICE_STATE, 0, result);
        }

        @Override
        public void onDisConnect(String mac) {
            // -96 separates a disconnect from a connect, which reports 0 under the same event.
            ITAResult result = new ITAResult(-96, mac, null);
            notifyRemoteCallback(EVENT_BLE_DEVICE_STATE, 0, result);
        }

        @Override
        public void onReceiveDate(String mac, Bundle data) {
            // Received data rides on the same event 66 as connection changes, with the data in the
            // bundle.
            ITAResult result = new ITAResult(0, mac, data);
            notifyRemoteCallback(EVENT_BLE_DEVICE_STATE, 0, result);
        }
    };

    /**
     * If easyLinkAPI is set, mdnsApi must also be set, or the stop call below throws. Nulling
     * easyLinkAPI also makes later mDNS results ignored by jmdnsListener.
     */
    private final Runnable easylinkStop = new Runnable() {

        @Override
        public void run() {
            // A session already ended by stopEasylink is skipped, because that method sets
            // easyLinkAPI to null.
            if (easyLinkAPI != null) {
                easyLinkAPI.stopEasyLink();
                ITALogger.d("Easylink stopped");
                mdnsApi.stopMdnsService();
                // Nulling the field makes the next start build a fresh EasyLinkAPI.
                easyLinkAPI = null;
            }
        }
    };

    /**
     * Posted 60 s after an ESPTouch start. It interrupts the provisioning thread and drops the
     * reference, so the next start builds a new one.
     */
    private final Runnable espStop = new Runnable() {
        @Override
        public void run() {
            if (mEsptouchThread != null) {
                // The reference is cleared right after, so stopEspSearchDeviceThread or a new
                // start does not interrupt the same thread again.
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

            // Each added result is one device that reported joining Wi-Fi; its BSSID identifies it
            // in the log.
            ITALogger.i("ESP"  ,result.getBssid()+"is connect to wifi");

            if (searchDeviceKey != null && !searchDeviceKey.equals("")) {
                // The resend loop starts at once here, not after the 10 s delay used in
                // startEasylinkandSendUdp.
                mDispatcher.post(mSendDeviceByUdp);
            }
            // espTimeout stays posted until a found answer or stopEspSearchDeviceThread removes
            // it.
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

            // An empty mDNS answer, or one that arrives after the session ended, leaves everything
            // running.
            if (serverInfo.length() > 0 && easyLinkAPI!=null) {
                // stopEasylink also cancels the pending easylinkStop on mDispatcher.
                stopEasylink();
                mDispatcher.post(mSendDeviceByUdp);
                if (mdnsApi != null) {
                    mdnsApi.stopMdnsService();
                    // With the field null, the next EasyLink start builds a new JmdnsAPI.
                    mdnsApi = null;

                }
            }
        }
    };

    // Resends the device key over UDP every 2 s, at most 10 times, until the device id arrives
    private final Runnable mSendDeviceByUdp = new Runnable() {
        // Kept across runs like the search counter above; it returns to 0 when the loop ends.
        private int count = 0;

        @Override
        public void run() {
            // Example: posted at 10 s, it sends at 10, 12, ... 28 s, ten packets in all, and the
            // run at 30 s tears the socket down.
            if (count < 10 && !isReceiveDeviceId) {
                // searchDeviceKey is the key given to the last start call.
                sendUdpTodevice(searchDeviceKey);
                mDispatcher.postDelayed(mSendDeviceByUdp, 2000);
                count++;
            } else {
                count = 0;
                // Destroying the socket ends the search, and a later start creates a new one.
                if (mUdpSocketConnection!=null) {
                    mUdpSocketConnection.destroy();
                    mUdpSocketConnection = null;
                }

            }
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same binder object; authorization is checked per call through
        // appKey, not per connection.
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The action is null-checked, but the getBooleanExtra call below still dereferences the
        // intent.
        String action = intent == null ? null : intent.getAction();

        // The "start_mode" extra defaults to false, and a true value switches HOST to the develop
        // host below.
        isDebug = intent.getBooleanExtra("start_mode", false);
        // A missing "service_area" extra leaves HOST at its earlier value.
        ServiceIP ipArea = (ServiceIP) intent.getSerializableExtra("service_area");
        if (ipArea != null) {
            switch (ipArea) {
                case CHINA:
                    HOST = "app.cloud.example";
                    break;
                case AMERICA:
                    HOST = "app.america.cloud.example";
                    break;
                // Regions without a case get the same host as CHINA.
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
            // Both extras are kept in fields so mReceiver can repeat authorization later.
            packageName = intent.getStringExtra("packagename");
            authority = intent.getStringExtra("authority");
            // Creates mAppInfo on the first start and resets authority when the key changed.
            doAppAuthorization(packageName, authority);
            if (mAppInfo != null) {
                if (mAppInfo.connectType == ITAAppInfo.ConnectType.CONNECTED) {
                    // Reports the current mMacroCloudAvailable, so an already connected service
                    // tells a newly started client at once.
                    notifyRemoteCallback(EVENT_MACROCLOUD_CHANGED, 0, null);
                }

                // When authority is already enabled, the app is only notified. A new TCP
                // connection is opened only when none exists yet.
                if (mAppInfo.isAuthorityEnabled())
                {
                    notifyRemoteCallback(EVENT_APP_AUTHORITY_SUCCESS, 0, null);

                } else if (mTcpSocketConnection == null) {
                    // Only a start that finds no connection opens one; later starts while it
                    // exists open nothing.
                    initConnection();
                }
            }

        } else if ("com.elsatix.cloud.network.action.STOP".equals(action)) {
            // stopSelf ends the service, and onDestroy then releases the connection and clears the
            // stored login flag.
            stopSelf();
            return START_NOT_STICKY;
        } else if ("com.elsatix.cloud.network.action.RESTART".equals(action)) {
            packageName = intent.getStringExtra("packagename");
            authority = intent.getStringExtra("authority");
            ITALogger.i("onStartCommand", "restart");

            // RESTART only refreshes mAppInfo; it opens no connection and sends no callback.
            doAppAuthorization(packageName, authority);

        }

        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // a new start intent arrives.
        return START_NOT_STICKY;
    }

    /**
     * The app info is created once and kept. Later calls only update the authority. The authority
     * argument must not be null, because equals is called on it.
     */
    private void doAppAuthorization(String packageName, String authority) {
        // The package name is taken only on this first call; later calls with another package keep
        // the first one.
        if (mAppInfo == null) {
            mAppInfo = new ITAAppInfo(packageName);
        }
        final ITAAppInfo appInfo = mAppInfo;
        // A changed authority turns the enabled flag off. That makes onStartCommand open the TCP
        // connection instead of reporting callback 31.
        if (!authority.equals(appInfo.getAuthority())) {
            // setAuthority and enableAuthority(false) run together, so a new key is never treated
            // as already verified.
            appInfo.setAuthority(authority);
            appInfo.enableAuthority(false);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Created first, on the main thread, so every later post and dispatch runs on the main
        // looper.
        mDispatcher = new DispatchHandler(this);
        // Fills the cloud channel before any send can look it up.
        initPublicChannels();

        mFilter = new IntentFilter();
        // Only the filter is built here; mReceiver checks this same action.
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        ITALogger.i("ITACloudLocalService", "onCreate");

    }

    @Override
    public void onDestroy() {
        // Stops the cloud socket and clears pending dispatcher work, but only when a TCP
        // connection exists.
        releaseConnections();

        // Dropping mAppInfo makes every later checkApplicationAuthorized call refuse until a new
        // START.
        mAppInfo = null;

        // The stored login flag is cleared whenever the service is destroyed.
        SharedPreferences.Editor editor = getSharedPreferences("LoginInfo", MODE_PRIVATE).edit();
        editor.putBoolean("islogin", false);
        // apply() writes asynchronously, so the stored flag may still read true for a moment after
        // the service is gone.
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
        chnUDP.updateIpAddress(broadcastHost());
        chnUDP.configSecurity(true, true, false);
        mChannelMap.put("0000", chnUDP);

        // This reuses the id "0000" and overwrites the UDP channel stored just above.
        ITAChannelInfo chnTCP = new ITAChannelInfo("0000");
        // Type 2 is the network type sendCommand checks, so this entry is what lets queued cloud
        // commands leave.
        chnTCP.updateNetworkType(2, true);
        // The channel's address is the CLOUD_CONNECTION constant, the same value passed when cloud
        // frames are packed and used to key the cloud secret.
        chnTCP.updateIpAddress(ITAParameters.CLOUD_CONNECTION);
        chnTCP.configSecurity(true, true, false);
        mChannelMap.put("0000", chnTCP);
    }

    /**
     * Returns -5 when the package is not authorized. Otherwise it returns the result of the search
     * request.
     */
    public int StartUdpSearch( String packageName) {
        // packageName must match mAppInfo's package, the same rule every binder key follows.
        if (!checkApplicationAuthorized(packageName)) {
            return -5;
        } else {
            // Returns 0, not a channel serial, because the search request carries the fixed serial
            // 2.
            return sendUdpSearchRequest();
        }
    }


    /**
     * A connection object is created only once and then reused. Connecting to the cloud port
     * (setting ita.port, default 17777) happens only while the macro cloud is marked unavailable.
     */
    private void initConnection() {
        // toString() here is the service's own Object.toString, used only to tell instances apart
        // in the log.
        ITALogger.i("initConnection", toString());
        if (mTcpSocketConnection == null) {
            // The listener is mTcpConnectionListener, so connect, error and heartbeat events drive
            // the cloud state.
            mTcpSocketConnection = new ITATcpSocketConnection(mTcpConnectionListener, "tcp-connection");
        }

        if (!mMacroCloudAvailable) {
            // The deliver lock is set before connecting; establishMacroCloudConnection lifts it
            // through setMacroCloudEnabled(true).
            mTcpSocketConnection.setDeliverLock(true);

            // Host and port are read at this moment, so property or HOST changes apply from the
            // next call.
            mTcpSocketConnection.connect(cloudHost(), cloudPort(), isDebug);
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
            // Removing all callbacks cancels pending timeouts, retries and resend loops before the
            // handler is dropped.
            mDispatcher.removeCallbacksAndMessages(null);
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

            // Stored at once, so the next lookup for the same id returns this same object with its
            // records.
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

        // Example: "com.example.app", 15 characters, passes; a name that is 41 characters after
        // trimming fails.
        if (TextUtils.isEmpty(packageName)
                || packageName.trim().length() > 40) {
            return false;
        } else if (TextUtils.isEmpty(telPhoneNum) || !ITAUtilities.isPhoneNumberAvailable(telPhoneNum.trim())) {
            // Reached for an empty number or one that fails isPhoneNumberAvailable after trimming,
            // so surrounding spaces alone never cause it.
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
        // Only the length of the second argument and the emptiness of mac are checked; the content
        // of mac is not validated.
        if (TextUtils.isEmpty(packageName)
                || packageName.trim().length() > 40) {
            return false;
        } else if (TextUtils.isEmpty(mac)) {
            return false;
        }
        return true;
    }

    private final ITASocketConnection.Callback mTcpConnectionListener = new ITASocketConnection.Callback() {

        // The reconnect counter is reset before the macro cloud connection is established.
        @Override
        public void onConnected() {
            mTcpReconnectTryTimes = 0;

            // Establishing enables the cloud, starts the heartbeat and sends the authorization
            // request.
            establishMacroCloudConnection();
            // A TCP connect also enables local broadcasts, even before the UDP socket has
            // connected.
            isMicroCloudAvailable = true;

        }

        @Override
        public void onDisconnected() {

            if (mAppInfo != null) {
                // Clients that register after this receive false at once from
                // registerClientMachineCallback.
                mAppInfo.setConnectType(ITAAppInfo.ConnectType.DISCONNECT);

                if (!mAppInfo.isAuthorityEnabled()) {
                    // Without granted authority the disconnect is reported as a denied
                    // authorization, and mMacroCloudAvailable is left unchanged.
                    notifyRemoteCallback(EVENT_APP_AUTHORITY_ERROR, 0, null);

                } else {
                    // Disabling also resets authority and sets the deliver lock on the socket, if
                    // the socket still exists.
                    setMacroCloudEnabled(false);
                }

                // Reports mMacroCloudAvailable, which this method changes to false only in the
                // else branch above.
                notifyRemoteCallback(EVENT_MACROCLOUD_CHANGED, 0, null);

            } else {
                // With no app info the disconnect is only reported as an authority error.
                notifyRemoteCallback(EVENT_APP_AUTHORITY_ERROR, 0, null);

            }

        }

        @Override
        public void onHeartBeating(ITASocketConnection.ITAHeartbeatWrapper heartbeatWrapper) {
            // Each heartbeat tick sends one keep-alive frame; the wrapper argument is not used.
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
            // Cloud replies take the same unpack and dispatch path as device answers.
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
                // The manager and network info are stored in fields, replacing values from any
                // earlier broadcast.
                connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                info = connectivityManager.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    String name = info.getTypeName();
                    Log.d("Network", "当前网络名称：" + name);
                    // Reuses packageName and authority saved from the last START or RESTART
                    // intent.
                    doAppAuthorization(packageName, authority);
                    // Puts a new "0000" object in the map, so records and address changes held by
                    // the old channel object are dropped.
                    initPublicChannels();
                    // After a rescue has destroyed the socket, this is where a new one is built.
                    initConnection();
                    context.unregisterReceiver(mReceiver);
                } else {
                    Log.d("Network", "没有可用网络");
                }

            }
        }
    };


    /**
     * 命令超时后，以超时结果码回复对应的请求
     */
    private class TimeoutThread
            implements
            Runnable {

        /**
         * The pending request, used only for its channel id and serial number.
         */
        private ITACommandHolder itaCommandHolder;

        /**
         * One instance is created per tracked request in sendCommandByMacroCloud.
         */
        public TimeoutThread(
                ITACommandHolder itaCommandHolder) {

            this.itaCommandHolder = itaCommandHolder;
        }

        //没有返回的结果
        @Override
        public void run() {

            // The timeout only acts if the request is still recorded under its serial number. If
            // the real reply already cleared it, nothing is sent.
            ITACommandHolder cmdHolder = getRetrieveCommand(itaCommandHolder);
            // A null result means the request is no longer pending. Without this return, a late
            // timeout would report a second result for a request that already finished.
            if(cmdHolder == null)
                return;

            JSONObject jsonData = new JSONObject();
            try {
                // The result code is put in as the string "97". The answer handlers read it with
                // `getInt`, which also accepts a numeric string.
                jsonData.put("result_code", "97");
            } catch (Exception e) {
                ITALogger.e(e.getMessage());
            }

            // This builds a fake reply with the original tag and serial number and result_code
            // "97". The caller's normal reply handler then reports the timeout through the same
            // path as a real answer.
            ITACommandHolder rCmdHolder = new ITACommandHolder("0000");
            rCmdHolder.setReply("0000000000000000");
            // The tag and serial number are copied from the pending command. Dispatch uses them to
            // find the handler and callback, so a different value would reach the wrong request.
            rCmdHolder.setTag(cmdHolder.getTag());
            rCmdHolder.setSerialNumber(cmdHolder.getSerialNumber());
            // The payload is {"result_code":"97"}. getInt accepts the numeric string, and the
            // stored request is still present, so handlers retrieve it and report code 97 through
            // their failure branch.
            rCmdHolder.setData(jsonData.toString().getBytes());

            // No source address is passed for a timeout reply, so handlers get null for ip.
            // A universal command times out to where its reply would go (see dispatchReceivedCommand).
            if (cmdHolder.isUniversal())
                solveUniversalCommand(rCmdHolder);
            else
                dispatchReplyCommand(rCmdHolder, null);
        }
    }




    /**
     * Callbacks go to every registered client. The whole loop runs between beginBroadcast and
     * finishBroadcast, and the method is synchronized, so two broadcasts never overlap on the
     * list.
     */
    private synchronized void notifyRemoteCallback(int type, int kind, ITAResult results) {

        // beginBroadcast returns the number of live callbacks and must be paired with
        // finishBroadcast below, even when N is 0.
        final int N = mRemoteCallbacks.beginBroadcast();

        for (int i = 0; i < N; i++) {
            try {
                // Items are read by index only between beginBroadcast and finishBroadcast.
                IITACloudLocalServiceCallback callback = mRemoteCallbacks.getBroadcastItem(i);

                // The type selects the callback method. Types 1, 2, 21 and 31 ignore kind and
                // results; 18, 64 and 66 pass only results. Any number without a case, such as 33
                // or 48 to 50, is silently ignored.
                switch(type) {
                    case EVENT_MACROCLOUD_CHANGED:
                        // This passes the current field value, not a value given by the caller.
                        callback.onMacroCloudStateChanged(mMacroCloudAvailable);
                        break;

                    case EVENT_APP_AUTHORITY_ERROR:
                        // Both authority outcomes share onApplicationAuthorityDenied: false here
                        // means denied, and true in case 31 means granted.
                        callback.onApplicationAuthorityDenied(null, false);
                        break;

                    case EVENT_USER_REGISTER:
                        // For request answers kind is the request serial, so a client can match
                        // the result to the call that returned it.
                        callback.onUserRegisterCallback(kind, results);
                        break;

                    case EVENT_USER_LOGIN:
                        callback.onUserLoginCallback(kind, results);
                        break;

                    case EVENT_MODIFY_PASSWORD:
                        callback.onPasswordModifiedCallback(kind, results);
                        break;

                    case EVENT_RETAKEN_PASSWORD:
                        callback.onPasswordRetakenCallback(kind, results);
                        break;

                    case EVENT_USER_BIND_DEVICE:
                        callback.onUserBindDeviceCallback(kind, results);
                        break;

                    case EVENT_USER_UNBIND_DEVICE:
                        callback.onUserUnBindDeviceCallback(kind, results);
                        break;

                    case EVENT_DEVICE_BIND_DEVICE:
                        callback.onDeviceMutuallyBind(kind, results);
                        break;

                    case EVENT_DEVICE_UNBIND_DEVICE:
                        callback.onDeviceMutuallyUnBind(kind, results);
                        break;

                    case EVENT_UPLOAD_USER_CONFIG:
                        callback.onUpLoadUserConfigCallback(kind, results);
                        break;

                    case EVENT_QUERY_USER_CONFIG:
                        callback.onQueryUserConfigCallback(kind, results);
                        break;

                    case EVENT_UPLOAD_DEVICE_CONFIG:
                        callback.onUpLoadDeviceConfigCallback(kind, results);
                        break;

                    case EVENT_QUERY_DEVICE_CONFIG:
                        callback.onQueryDeviceConfigCallback(kind, results);
                        break;

                    case EVENT_USER_CONTROL_DEVICE:
                        callback.onUserControlDevice(kind, results);
                        break;

                    case EVENT_DEVICE_BOUND_DEVICE_LIST:
                        callback.onDeviceBoundDeviceList(kind, results);
                        break;

                    case EVENT_QUERY_DEVICE_HISTORY:
                        callback.onQueryDeviceHistory(kind, results);
                        break;

                    case EVENT_RECEIVE_PUSH_MESSAGE:
                        // Push messages are not tied to a request, so only the result is passed.
                        callback.onReceivePushMessage(results);
                        break;

                    case EVENT_UDP_FOUND:
                        // kind here is udpSerial, set by the last search or provisioning start.
                        callback.onUdpSearchCallback(kind, results);
                        break;

                    case EVENT_CONNECT_DEVICE:
                        callback.onTryConnectDeviceResultCallback(kind, results);
                        break;

                    case EVENT_ANOTHER_LOGIN:
                        Log.i("AnotherLogin", "doAnotherLogin");
                        // No result is delivered; the client only learns that the session was
                        // taken over.
                        callback.onMutiLogin();
                        break;

                    case EVENT_QUERY_BOUND_DEVICE_LIST:
                        callback.onQueryBoundDeviceListResultCallback(kind, results);
                        break;

                    case EVENT_QUERY_BUGCATCH_AMOUNT:
                        callback.onQueryBugCatchAmountResultCallback(kind, results);
                        break;

                    case EVENT_UPLOAD_DEVICE_DATA:
                        callback.onUpLoadDeviceDataCallback(kind, results);
                        break;

                    case EVENT_QUERY_ALL_DEVICE_CONFIGURATION:
                        callback.onQueryAllDeviceConfigurationCallback(kind, results);
                        break;

                    case EVENT_USER_BIND_DEVICE_EASYLINK:
                        callback.onUserBindDeviceByEasyLinkCallback(kind, results);
                        break;

                    case EVENT_USER_UNIVERSAL_COMMAND:
                        // Success and failure of a universal command both arrive through this one
                        // callback.
                        callback.onUniversalCommandResultCallback(kind, results);
                        break;

                    case EVENT_USER_BIND_USER:
                        callback.onUserBindUserResultCallback(kind, results);
                        break;

                    case EVENT_QUERY_USER_INFO_BY_PHONE:
                        callback.onQueryUserInfoByPhoneResultCallback(kind, results);
                        break;

                    case EVENT_USER_UN_BIND_USER:
                        callback.onUserUnBindUserResultCallback(kind, results);
                        break;

                    case EVENT_APP_AUTHORITY_SUCCESS:
                        callback.onApplicationAuthorityDenied(null, true);
                        break;
                    case EVENT_SET_NEW_PASSWORD:
                        callback.onUserSetNewPasswordResultCallback(kind, results);
                        break;
                    case EVENT_USER_LOGOUT:
                        callback.onUserLogoutCallback(kind, results);
                        break;
                    case EVENT_VIRTUAL_USER_LOGIN:
                        callback.onVirtualUserLoginResultCallback(kind, results);
                        break;
                    case EVENT_GET_DEVICE_PROPERTY:
                        callback.onGetDevicePropertyResultCallback(kind, results);
                        break;
                    case EVENT_SEARCH_USER_WITH_PHONENUM:
                        callback.onSearchUserWithPhoneNumResultCallback(kind, results);
                        break;
                    case EVENT_UPDATE_DEVICE:
                        callback.onUpdateDeviceResultCallback(kind, results);
                        break;
                    case EVENT_UPDATE_USERINFO:
                        callback.onUpDateUserInfoResultCallback(kind, results);
                        break;
                    case EVENT_ADD_HOME:
                        callback.onAddHomeResultCallback(kind, results);
                        break;
                    case EVENT_ADD_AREA:
                        callback.onAddAreaResultCallback(kind, results);
                        break;
                    case EVENT_ADD_DEVICE:
                        callback.onAddDeviceResultCallback(kind, results);
                        break;
                    case EVENT_REMOVE_HOME:
                        callback.onRemoveHomeResultCallback(kind, results);
                        break;
                    case EVENT_REMOVE_AREA:
                        callback.onRemoveAreaResultCallback(kind, results);
                        break;
                    case EVENT_REMOVE_FAMILY_MEMBER:
                        callback.onRemoveFamilyMemberResultCallback(kind, results);
                        break;
                    case EVENT_UPDATE_HOME:
                        callback.onUpDateHomeResultCallback(kind, results);
                        break;
                    case EVENT_UPDATE_AREA:
                        callback.onUpDateAreaResultCallback(kind, results);
                        break;
                    case EVENT_GET_MESSAGE_WITH_QR:
                        callback.onGetMessageWithQRCodeResultCallback(kind, results);
                        break;
                    case EVENT_GET_SHARE_CODE:
                        callback.onGetShareCodeResultCallback(kind, results);
                        break;
                    case EVENT_UPDATE_FAMILY_MEMBER_DEVICE:
                        callback.onUpdateFamilyMemberDeviceResultCallback(kind, results);
                        break;
                    case EVENT_VALIDATE_SHARE_CODE:
                        callback.onValidateShareCodeResultCallback(kind, results);
                        break;
                    case EVENT_GET_LIST:
                        callback.onGetListResultCallback(kind, results);
                        break;
                    case EVENT_UPDATE_BLUETOOTH_DEVICE_PROPERTY:
                        callback.onUpdateBluetoothDeviceProperty(kind, results);
                        break;
                    case EVENT_VERIFY_PHONE_IS_REGISTERED:
                        callback.onVerifyPhoneIsRegistered(kind, results);
                        break;
                    case EVENT_SET_HISTORY_ATTACHMENT:
                        callback.onUploadDeviceHistoryAttachmentResultCallback(kind, results);
                        break;
                    case EVENT_GET_UN_FUNCTION_PROPERTY:
                        callback.onGetUnFunctionDevicePropertyResultCallback(kind, results);
                        break;
                    // 60 is the value of EVENT_GET_DEVICE_CUSTOM_PROPERTY; its sender also passes
                    // the literal.
                    case 60:
                        callback.onUpDataDeviceCustomPropertyResultCallback(kind, results);
                        break;
                    case EVENT_UPLOAD_READED_DEVICE_HISTORY:
                        callback.onUpLoadReadedDeviceHistoryResultCallback(kind, results);
                        break;
                    case EVENT_UPLOAD_FEEDBACK:
                        callback.onUpLoadFeedbackResultCallback(kind, results);
                        break;
                    case EVENT_UPLOAD_DEVICE_FEEDBACK:
                        callback.onUpLoadDeviceFeedbackResultCallback(kind, results);
                        break;
                    case EVENT_SCAN_BLE_DEVICE:
                        callback.onScanBleDeviceResultCallback(results);
                        break;
                    case EVENT_GET_DEVICE_REGISTER_INFO:
                        callback.onGetDeviceRegisterInfoResultCallback(kind, results);
                        break;
                    case EVENT_BLE_DEVICE_STATE:
                        // Only the result is passed, so the code and bundle, not the serial, tell
                        // connect, disconnect and data apart.
                        callback.onBleDeviceConnectStateResultCallback(results);
                        break;
                    case EVENT_BLE_CONTROL_DEVICE:
                        callback.onBleDeviceControlResultCallback(kind, results);
                        break;
                    case EVENT_SUBSCRIBE_DEVICE:
                        callback.onSubscribeDeviceResultCallback(kind, results);
                        break;
                    case EVENT_NOTIFY_DEVICE:
                        // There is no break, so control continues into default, which only breaks.
                        callback.onNotifyCallbackResultCallback(kind, results);
                    default:
                        break;
                }
            } catch (RemoteException e) {
                // A dead or failing client is logged and skipped, and the loop goes on to the next
                // one.
                ITALogger.e("Remote callback error.", e);
            }
        }
        // finishBroadcast must run once per beginBroadcast; another broadcast cannot begin until
        // it has.
        mRemoteCallbacks.finishBroadcast();
    }

    private void rescueMacroCloudWhenErrorOccured(int reason) {

        // The "debug" flag in the "start_mode" preferences switches HOST to the develop domain
        // before any reconnect. HOST stays switched for the rest of the service's life, because
        // nothing here sets it back.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("start_mode", Context.MODE_PRIVATE);
        // Reads the persisted flag, replacing the value onStartCommand took from the intent.
        isDebug = sharedPreferences.getBoolean(DEBUG, false);
        if (isDebug) {
            HOST = "develop.service.example";
        }
        // reason is the socket error code, or -1 for a stopped heartbeat.
        ITALogger.w("rescue tcp connection for reason: " + reason);

        // Any error logs the app out before reconnecting, so the session must be established again
        // afterwards.
        if (mAppInfo != null)
            mAppInfo.logout();

        // The counter is incremented before the check, so the first failure already reaches this
        // branch.
        if((++mTcpReconnectTryTimes) > 0) {

            // This destroys the connection and sets it to null. Later code that uses
            // mTcpSocketConnection must allow for null.
            stopTcpReconnectTrial();

            // After this return the connection is gone, and initConnection is the only place in
            // this class that builds a new one.
            return;
        }



        // With reason 0 the reconnect waits 5000 ms; with any other reason it waits 500 ms.
        if(reason == 0) {

            mDispatcher.postDelayed(new Runnable() {

                @Override
                public void run() {

                    // The null check is inside the delayed task because the connection may be
                    // destroyed during the 5 s wait.
                    if (mTcpSocketConnection != null)
                        mTcpSocketConnection.connect(cloudHost(), cloudPort(), isDebug);
                }
            }, 5000);

            return;
        }


        if (mTcpSocketConnection != null) {

            mDispatcher.postDelayed(new Runnable() {

                @Override
                public void run() {

                    // The field is read again when the task runs, 500 ms after the null check
                    // above.
                    mTcpSocketConnection.connect(cloudHost(), cloudPort(), isDebug);
                }
            }, 500);
        }
    }


    private void stopTcpReconnectTrial() {

        // Resetting first means counting starts again from 0 on the next connection.
        mTcpReconnectTryTimes = 0;

        // The connection must not be null here. Calling this a second time, after the field was
        // set to null, throws.
        mTcpSocketConnection.destroy();
        // Nulling the field makes sendCommandByMacroCloud drop commands until a new connection
        // exists.
        mTcpSocketConnection = null;
    }


    public boolean checkApplicationAuthorized(String packageName) {

        // The app must match by package name. Any other caller is refused before the authority
        // check.
        if (mAppInfo == null || !mAppInfo.getPackageName().equals(packageName)){
            // A null mAppInfo, before the first START or after onDestroy, refuses every caller.
            Log.i("checkAppAuth","false");
            return false;
        }

        // While the cloud is down the key is refused before any authorization request is sent.
        if (!mMacroCloudAvailable)
            return false;

        // If authority is not yet enabled, a request is sent, but false is still returned now. The
        // caller must check again once the answer arrives.
        if (!mAppInfo.isAuthorityEnabled())
            sendApplicationAuthorizationRequest(mAppInfo);
        Log.i("checkAppAuth","true");

        // The first call after a reconnect returns false, and the answer to the request sent above
        // decides later calls.
        return mAppInfo.isAuthorityEnabled();
    }


    /**
     * Synchronized on the service, the same lock as notifyRemoteCallback and
     * sendCommandByMacroCloud, so unpacking never runs alongside them. The literal 17 is
     * DispatchHandler.MSG_DISPATCH_RECEIVED.
     */
    private synchronized void dispatchCommand(Bundle data) {

        // A command is queued as message 17 only if unpacking succeeds. Frames that fail are
        // dropped here without notice.
        if (mDataPacketizer.unpack(data))
            mDispatcher.sendMessage(mDispatcher.obtainMessage(17, data));
    }


    private void keepMacroCloudConnectionAlive() {

        // The keep-alive uses id "0000" and tag 0. It carries the user id, or sixteen zero
        // characters before login.
        ITACommandHolder cmdHolder = new ITACommandHolder("0000");
        // With no app info the keep-alive is skipped, so heartbeats send nothing until START
        // creates mAppInfo.
        if(mAppInfo == null)
            return;
        if (mAppInfo.getUserId() != null) {
            // The user id ties the keep-alive to the logged-in session.
            cmdHolder.setReply(mAppInfo.getUserId());
        } else {
            cmdHolder.setReply("0000000000000000");
        }
        // TAG_HEART_BEAT has no case in dispatchReplyCommand, and since no request is recorded, a
        // reply to it is dropped there.
        cmdHolder.setTag(ITAProtocol.TAG_HEART_BEAT);
        // The keep-alive turns the timeout off, so no reply is expected or tracked.
        sendCommandByMacroCloud(getChannelInfo("0000"), cmdHolder, false);
    }


    private void setMacroCloudEnabled(boolean enabled) {

        // Authority is reset on every change, enabling as well as disabling. It has to be granted
        // again after the cloud comes back.
        if (mAppInfo != null)
            mAppInfo.enableAuthority(false);

        // This is the value event 1 reports to clients.
        mMacroCloudAvailable = enabled;

        // The lock is set to the opposite of availability: on while the cloud is down, off once it
        // is up.
        if (mTcpSocketConnection != null)
            mTcpSocketConnection.setDeliverLock(!mMacroCloudAvailable);
    }

    private void sendCommand(Bundle data) {

        // The bundle must hold the command under "command"; a missing entry throws on getId.
        ITACommandHolder cmdHolder = data.getParcelable("command");

        // The channel comes from the command's own id, so a command for an unknown id gets a
        // freshly created channel.
        ITAChannelInfo channelInfo = getChannelInfo(cmdHolder.getId());

        // The command goes out only if the channel reports network type 2 available. Otherwise it
        // is only logged, and the caller gets no callback.
        if (channelInfo.isAvailableForNetwork(2)) {
            sendCommandByMacroCloud(channelInfo, cmdHolder, true);
        } else {
            Log.e("send command error", "Network not available");
        }
    }

    /**
     * 发送请求回调
     * @param channelInfo
     * @param cmdHolder
     * @param enableTimout
     */
    private synchronized void sendCommandByMacroCloud(ITAChannelInfo channelInfo, ITACommandHolder cmdHolder, boolean enableTimout) {

        // When the connection is missing or not connected, the command is dropped without a
        // callback or timeout.
        if(mTcpSocketConnection == null || !mTcpSocketConnection.isConnect())
            return;

        // The frame is packed with the literal address "cloudStubAddress" for every cloud send.
        byte[] bytes = mDataPacketizer.pack(channelInfo, cmdHolder, ITAParameters.CLOUD_CONNECTION);

        // The socket reads the packed frame from the "cmdBytes" key.
        Bundle data = new Bundle();
        data.putByteArray("cmdBytes", bytes);
        // deliverCommand takes the normal delivery path; askForMacroCloudCommunicatingKey uses
        // deliverCommandImmediate instead.
        mTcpSocketConnection.deliverCommand(data);

        if (enableTimout)
        {
            // The timeout is armed only after the frame was handed to the socket, so a dropped
            // command never reports 97.
            TimeoutThread tm = new TimeoutThread(cmdHolder);
            // The command and its timeout task are stored under its serial number. This lets a
            // reply find both the request and the timeout to cancel.
            channelInfo.recordCommand(cmdHolder, tm);
            // Each tracked request gets 10000 ms before the timeout reply is created.
            mDispatcher.postDelayed(tm, 10000);
        }
    }

    private ITACommandHolder getRetrieveCommand(ITACommandHolder cmdHolder)
    {
        // The channel is found by the reply's id, so a reply must carry the same id as its
        // request, "0000" for cloud commands.
        ITAChannelInfo channelInfo = getChannelInfo(cmdHolder.getId());
        // This reads the record without removing it, unlike retrieveCommand.
        ITACommandHolder rCmdHolder = channelInfo.remenberCommand(cmdHolder.getSerialNumber());
        return rCmdHolder;
    }

    private ITACommandHolder retrieveCommand(ITACommandHolder cmdHolder) {

        ITAChannelInfo channelInfo = getChannelInfo(cmdHolder.getId());
        ITACommandHolder rCmdHolder = channelInfo.remenberCommand(cmdHolder.getSerialNumber());
        // The record is removed after reading, so a second lookup with the same serial number
        // returns null.
        channelInfo.forgetCommand(cmdHolder.getSerialNumber());
        return rCmdHolder;
    }

    private void dispatchReceivedCommand(Bundle data) {

        ITACommandHolder cmdHolder = data.getParcelable("command");

        // A bundle without a command is ignored.
        if(cmdHolder == null)
            return;

        // The sender address, when the socket put one in the bundle; it is passed on only to
        // dispatchReplyCommand.
        String ip = data.getString("ipAddress");

        // The payload is decoded with the platform default charset, for logging only.
        String bb = new String(cmdHolder.getData());
        ITALogger.debug("received answer: tag=" + Integer.toHexString(cmdHolder.getTag()) + ", data=" + bb);

        cmdHolder.getFlag();

        // Looking up by the reply's id picks the channel that holds the pending request and its
        // timeout.
        ITAChannelInfo channelInfo = getChannelInfo(cmdHolder.getId());

        // This only looks the request up; the record stays. dispatchReplyCommand looks it up again
        // to decide whether to accept the reply.
        ITACommandHolder tcmdHolder =
                channelInfo.remenberCommand(cmdHolder.getSerialNumber());
        // The pending timeout is cancelled before dispatch, so a reply that comes in time never
        // also produces the "97" timeout reply.
        Runnable tr2 = channelInfo.remenberTimout(cmdHolder.getSerialNumber());
        mDispatcher.removeCallbacks(tr2);
        if (tcmdHolder != null) {
            // Replies to universal commands skip the tag switch and go to solveUniversalCommand.
            if (tcmdHolder.isUniversal()) {
                solveUniversalCommand(cmdHolder);
            } else {
                dispatchReplyCommand(cmdHolder, ip);
            }
        } else {
            // Replies with no record still go on; dispatchReplyCommand keeps only the unsolicited
            // tags among them.
            dispatchReplyCommand(cmdHolder, ip);
        }
    }

    private void dispatchReplyCommand(ITACommandHolder cmdHolder, String ip) {

        // 未记录的应答只接受服务器主动推送的几种命令
        ITACommandHolder rCmdHolder = getRetrieveCommand(cmdHolder);
        // A reply with no recorded request is dropped unless its tag is one of these five, which
        // arrive without any request from this side. A late reply whose request was already
        // cleared is dropped the same way.
        if (rCmdHolder == null
                && cmdHolder.getTag() != ITAProtocol.TAG_GET_DEVICE_ID_UDP
                && cmdHolder.getTag() != ITAProtocol.TAG_UDP_SEND_DEVICE_KEY
                && cmdHolder.getTag() != ITAProtocol.TAG_ANOTHER_LOGIN
                && cmdHolder.getTag() != ITAProtocol.TAG_NOTIFY_STATUS
                && cmdHolder.getTag() != ITAProtocol.TAG_UDP_GET_DEVICE_IP)
            return;

        // 按命令标签分发应答
        switch (cmdHolder.getTag()) {

            case ITAProtocol.TAG_GET_SECURE_KEY :
                solveMacroCloudSecurityAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_VERIFY_APP_RIGHT :
                Log.i("Authorization","getAnswer"+cmdHolder.getSerialNumber());
                // The authorization answer enables authority and fills updateInfo on result 0.
                solveApplicationAuthorizationAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_USER_REGISTER:
                // Both the plain and the SMS register answers report event 3.
                solveUserRegisterAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_USER_LOGIN:
                // Covers answers to both the manual and the automatic login, which share this tag.
                solveUserLoginAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_USER_LOGOUT:
                solveUserLogoutAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_PASSWORD_MODIFY:
                solveModifyPasswordAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_PASSWORD_RETAKEN:
                solveRetakePasswordAnswer(cmdHolder);
                break;

            // Tags 263 and 279 share one handler; 259 and 275 share another. Several 84xx tags go
            // to solveGetListAnswer.
            case ITAProtocol.TAG_PASSWORD_RETAKEN_SMS:
                solveRetakePasswordAnswer(cmdHolder);
                break;

            // Tag 264 is unsolicited and passes the check above. It carries no payload to process.
            case ITAProtocol.TAG_ANOTHER_LOGIN:
                solveAnotherLogin();
                break;

            case 265:
                // 265 equals 0x0109, the tag sendGetMessageWithQRCodeRequest sets, so QR answers
                // land here.
                solveGetMessageWithQRCodeAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_GET_SHARE_CODE:
                solveGetShareCodeAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_VALIDATE_SHARE_CODE:
                solveValidateShareCodeAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_GET_UN_FUNCTION_PROPERTY:
                solveGetDeviceUnfunctionalPropertyAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_USER_REGISTER_SMS:
                // SMS registration answers share the plain register handler and event 3.
                solveUserRegisterAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_NEWPASSWORD_SET:
                solveUserSetNewPasswordAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_GET_DEVICE_ID_UDP:
                // Device-id answers always go to the overload without ip, which ends the search.
                solveUdpFoundAnswer(cmdHolder);
                break;

            // The same tag goes to a different handler depending on whether a device connection is
            // currently active.
            case ITAProtocol.TAG_UDP_SEND_DEVICE_KEY:
                if (isDeviceConnect == false) {
                    solveUdpFoundAnswer(cmdHolder);
                } else {
                    solveUdpFoundAnswers(cmdHolder);
                }
                break;

            case ITAProtocol.TAG_UDP_GET_DEVICE_IP:
                // Device IP queries are answered only while the UDP socket exists.
                solveUdpGetDeviceIp(cmdHolder);
                break;

            case ITAProtocol.TAG_USER_BIND_DEVICE:
                // Also answers bind requests sent from the ip overload of solveUdpFoundAnswer,
                // whose extra number asks for a reply to the device.
                solveUserBindDeviceAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_USER_UNBIND_DEVICE:
                solveUserUnbindDeviceAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_DEVICE_BIND_DEVICE:
                solveHostDeviceBindGuestDeviceAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_DEVICE_UNBIND_DEVICE:
                solveHostDeviceUnBindGuestDeviceAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_USER_BIND_USER:
                solveUserBindUserRequest(cmdHolder);
                break;

            case ITAProtocol.TAG_USER_UN_BIND_USER:
                solveUserUnBindUserRequest(cmdHolder);
                break;

            case ITAProtocol.TAG_DEVICE_BIND_AREA:
                // Answers to sendAddDeviceRequest, which uses this tag, are reported as event 42.
                solveAddDeviceAnswer(cmdHolder);
                break;

            case 16640:
                // 16640 is 0x4100, the tag both control requests set.
                solveUserControlDeviceAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_PUSH_COMMON_MESSAGE:
                solveReceivePushMessageAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_DEVICE_SUBSCRIBE_INFO:
                solvesubscribeDeviceInfoAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_DEVICE_BOUND_DEVICE:
                solveDeviceBoundDeviceListAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_GET_HOME_FAMILY_MEMBER:
                // Family member lists are reported by the shared list handler as event 55.
                solveGetListAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_USER_CONFIG_QUERY:
                // User configuration answers report event 12, but only on success.
                solveQueryUserConfigurationAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_GET_USER_BOUND_HOME:
                solveGetListAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_DEVICE_CONFIG_UPLOAD:
                // Device configuration upload answers need the stored request to report event 13.
                solveUpLoadDeviceConfigurationAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_GET_HOME_BOUND_AREA:
                solveGetListAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_GET_AREA_BOUND_DEVICE:
                solveGetListAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_DEVICE_CONFIG_QUERY:
                // Answers to sendQueryDeviceConfigurationRequest go to the list handler, so
                // clients receive the raw data array as event 55.
                solveGetListAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_DEVICE_HISTORY:
                // Both history queries use this tag, so both report event 17 with the device id
                // from the request.
                solveQueryDeviceArgumentsHistoryByTime(cmdHolder);
                break;

            case ITAProtocol.TAG_DEVICE_MULTI_ARGUMENTS:
                // sendGetDevicePropertyRequest and sendConnectDeviceByMacroCloudRequest both use
                // this tag, so both report event 36.
                solveGetDevicePropertyAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_BUGCATCH_AMOUNT:
                // Bug catch answers report event 23 with each data element as text.
                solveUserQueryBugCatchAmountByTime(cmdHolder);
                break;

            case ITAProtocol.TAG_VIRTUAL_USER_LOGIN:
                solveVirtualUserLogin(cmdHolder);
                break;

            case 5120:
                // Answers with tag 5120 report event 26 with the fixed serial 100, the value
                // startEasyLink returns.
                solveBindDeviceByEasyLink(cmdHolder);
                break;

            case ITAProtocol.TAG_GET_FAVORITE_DEVICE:
                solveGetListAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_GET_USER_BOUND_DEVICES:
                // Bound device answers also refresh the cached list read by
                // getUserBoundDeviceList.
                solveGetBoundDevicesAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_VERIFY_PHONE_IS_REGISTERSD:
                solveVerifyPhoneIsRegisteredAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_QUERY_USER_INFO_BY_PHONE:
                // sendQueryUserInfoByPhone and sendSearchUserWithPhoneNumRequest both use this
                // tag, so both report event 37.
                solveSearchUserWithPhoneNumAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_DEVICE_DATA_UPLOAD:
                // sendUploadDeviceDataRequest and sendUpdateDeviceRequest both use this tag, so
                // both report event 38.
                solveUpdateDeviceAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_UPDATE_FAMILY_MEMBER_DEVICE:
                solveUpdateFamilyMemberDeviceAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_USER_CONFIG_UPLOAD:
                // sendUpLoadUserConfigurationRequest and sendUpDateUserInfoRequest both use this
                // tag, so both report event 39 with the new user_version.
                solveUpDateUserInfoAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_USER_ADD_HOME:
                solveAddHomeAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_USER_ADD_AREA:
                solveAddAreaAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_USER_REMOVE_HOME:
                solveRemoveHomeAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_USER_REMOVE_AREA:
                solveRemoveAreaAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_USER_REMOVE_FAMILY_MEMBER:
                solveRemoveFamilyMemberAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_USER_UPLOAD_HOME_CONFIG:
                solveUpDateHomeAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_USER_UPLOAD_AREA_CONFIG:
                solveUpDateAreaAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_NOTIFY_STATUS:
                // Status notifications are unsolicited and pass the check above; they report event
                // 69.
                solveNotifyAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_BLUETOOTH_DEVICE_UPDATA_PROPERTY:
                solveUpdataBluetoothDevicePropertyAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_QUERY_DEVICE_REGIST_INFO:
                solveGetDeviceRegisterInfoHistoryAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_SET_DEVICE_HISTORY_ATTACHMENT:
                solveDeviceHistoryAttachmentAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_DEVICE_CUSTOM_UPDATA:
                solveUpDataDeviceCustomPropertyAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_UPLOAD_HISTORY_READED:
                solveUpLoadReadedHistoryAnswer(cmdHolder);
                break;

            case ITAProtocol.TAG_UPLOAD_FEEDBACK:
                // App feedback and device feedback use separate tags and report events 62 and 63.
                solveUpLoadFeedbackAnswer(cmdHolder);

                break;
            case ITAProtocol.TAG_UPLOAD_DEVICE_FEEDBACK:
                solveUpLoadDeviceFeedbackAnswer(cmdHolder);

                break;

            // Accepted replies with an unknown tag are dropped.
            default:
                break;
        }
    }

    private void askForMacroCloudCommunicatingKey() {
        ITALogger.i("askForMacroCloudCommunicatingKey");

        // Reads the map directly, so it relies on initPublicChannels having created "0000".
        ITAChannelInfo channel = mChannelMap.get("0000");
        // The channel gets the same security flags initPublicChannels gives it before this request
        // is packed.
        channel.configSecurity(true, true, false);
        ITACommandHolder command = new ITACommandHolder("0000");
        // No user id exists yet, so the reply field is sixteen zero characters.
        command.setReply("0000000000000000");
        command.setTag(ITAProtocol.TAG_GET_SECURE_KEY);

        byte[] data = mDataPacketizer.pack(channel, command, ITAParameters.CLOUD_CONNECTION);
        Bundle pack = new Bundle();
        pack.putByteArray("cmdBytes", data);
        // No serial is set and no timeout is armed, since this path does not go through
        // sendCommandByMacroCloud.
        mTcpSocketConnection.deliverCommandImmediate(pack);
    }

    private void solveMacroCloudSecurityAnswer(ITACommandHolder command) {
        try {
            JSONObject json = new JSONObject(new String(command.getData()));
            // Any non-zero result leaves the channel and the key unchanged and sends no callback.
            if(0 == json.getInt("result_code")) {
                JSONObject data = json.getJSONObject("data");
                String secureKey = data.getString("secret");
                ITALogger.debug("macroCloud secure key received.");
                // The secret text is turned into bytes and stored under CLOUD_CONNECTION, the same
                // value passed when cloud frames are packed.
                mKeyCache.update(ITAParameters.CLOUD_CONNECTION, ITAUtilities.transformIdentityToBytes(secureKey));
                // All three security flags are turned on only after the key has been stored.
                getChannelInfo("0000").configSecurity(true, true, true);
                // Establishing again restarts the heartbeat and sends authorization once more.
                establishMacroCloudConnection();
            }
        } catch(JSONException jsonError) {
            ITALogger.e("Cannot parse data as JSON string.", jsonError);
        }
    }

    // Auto LOGIN module
    private void tryAutoLogin(){
        ITALogger.i("tryAutoLogin");
        SharedPreferences preferences = getSharedPreferences("LoginInfo", MODE_PRIVATE);
        // mAppInfo must be set. An auto login is tried only when the stored flag says a session
        // existed and none is active now.
        if (preferences.getBoolean("islogin", false) && !mAppInfo.isUserLogin()) {
            String user_name = preferences.getString("user_name", null);
            // The stored password is the hashed text from the last login request, so it is sent
            // without hashing again.
            String user_password = preferences.getString("user_password", null);
            String UUID = preferences.getString("UUID", null);
            String token = preferences.getString("token", null);
            sendUserAutoLoginRequest(user_name, user_password, UUID, token, this.packageName);
        }
    }
    //end Auto LOGIN module

    private void establishMacroCloudConnection() {
        // Enabling also resets authority, so every connect needs a fresh authorization answer.
        setMacroCloudEnabled(true);
        // Each heartbeat tick calls onHeartBeating, which sends a keep-alive, and a stopped
        // heartbeat leads into the rescue path.
        mTcpSocketConnection.startHeartbeat(
                ITAParameters.CLOUD_CONNECTION,
                new ITASocketConnection.ITAHeartbeatWrapper("0000", 20000L)
            );

        if(null != mAppInfo) {
            // CONNECTED is what registerClientMachineCallback reports as true to clients that
            // register later.
            mAppInfo.setConnectType(ITAAppInfo.ConnectType.CONNECTED);
            // The answer to this request is what turns authority on.
            sendApplicationAuthorizationRequest(mAppInfo);
        }
        ITALogger.i("Macro-Cloud connection established.");
        notifyRemoteCallback(EVENT_MACROCLOUD_CHANGED, 0, null);
    }

    private int sendUdpSearchRequest() {
        Log.d("INTERFACE", "HERE1");
        // Sent with the sixteen-zero id, like the device-key broadcast.
        ITACommandHolder command = new ITACommandHolder("0000000000000000");
        command.setTag(ITAProtocol.TAG_SEARCH_DEVICE);
        // mAppInfo must be set; before login a null user id goes into the reply field.
        command.setReply(mAppInfo.getUserId());
        // The fixed serial 2 is not taken from the channel sequence, so found answers are matched
        // through udpSerial instead.
        command.setSerialNumber(0x02);
        sendBroadcastCommandByMicroCloud(command, devicePort());
        return 0;
    }

    private void sendBroadcastCommandByMicroCloud(ITACommandHolder command, int senderPort) {
        // Dropped without notice when UDP is down or no socket exists.
        if(!isMicroCloudAvailable || mUdpSocketConnection == null) return;
        Log.d("INTERFACE", "HERE3");
        ITAChannelInfo mChannelInfo = getChannelInfo("0000");
        // Packed without the cloud address, unlike cloud frames.
        byte[] data = mDataPacketizer.pack(mChannelInfo, command);

        Bundle pack = new Bundle();
        pack.putByteArray("cmdBytes", data);
        // The target is whatever channel "0000" holds: the broadcast host after a search start, or
        // a device IP after solveUdpGetDeviceIp or the ip overload of solveUdpFoundAnswer.
        pack.putString("ipAddress", mChannelInfo.getIpAddress());
        // A port of 0 or less leaves "senderPort" out of the bundle.
        if(senderPort > 0) pack.putInt("senderPort", senderPort);
        mUdpSocketConnection.deliverCommand(pack);
    }

    private void sendSearchBroadcastCommandByMicroCloud(ITACommandHolder command, int senderPort) {
        if(!isMicroCloudAvailable) return;
        Log.d("INTERFACE", "HERE3");
        ITAChannelInfo mChannelInfo = getChannelInfo("0000");
        byte[] data = mDataPacketizer.pack(mChannelInfo, command);

        Bundle pack = new Bundle();
        pack.putByteArray("cmdBytes", data);
        pack.putString("ipAddress", mChannelInfo.getIpAddress());
        if(senderPort > 0) pack.putInt("senderPort", senderPort);
        // Sends through the one-shot search socket, which its listener destroys after this send
        // finishes.
        mSearchSocketConnection.deliverCommand(pack);
    }

    private void sendApplicationAuthorizationRequest(ITAAppInfo app) {
        JSONObject param = new JSONObject();
        try {
            // A null app makes getPackageName throw, and the catch below turns that into a silent
            // return.
            param.put("app_name", app.getPackageName());
            param.put("SDK_KEY", app.getAuthority());
        } catch(JSONException jsonError) {
            return;
        } catch(NullPointerException nullError) { return; }

        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply("0000000000000000");
        command.setTag(ITAProtocol.TAG_VERIFY_APP_RIGHT);
        command.setData(param.toString().getBytes());
        // A missing answer becomes a code 97 reply after 10 s, which takes the failure branch: the
        // TCP socket is disconnected and event 2 is sent.
        sendCommandByMacroCloud(getChannelInfo("0000"), command, true);
    }

    private void solveApplicationAuthorizationAnswer(ITACommandHolder command) {
        // Without a stored request the answer is dropped, because app_name is read from it.
        ITACommandHolder request = retrieveCommand(command);
        if(null != request) {
            String answer = new String(command.getData());
            Bundle data = new Bundle();
            try {
                JSONObject result = new JSONObject(answer);
                int sc = result.getInt("result_code");
                JSONObject reqData = new JSONObject(new String(request.getData()));
                String app = reqData.getString("app_name");
                if(0 == sc) {
                    // From here checkApplicationAuthorized accepts the key while the cloud stays
                    // up.
                    mAppInfo.enableAuthority(true);
                    JSONObject appData = result.getJSONObject("data");
                    Iterator<String> i = appData.keys();
                    while(i.hasNext()) {
                        String key = i.next();
                        // Values are copied as text, so a nested object becomes its JSON string.
                        data.putString(key, appData.get(key).toString());
                        // updateInfo keeps these values for getUpdateInfo. Case 31 in
                        // notifyRemoteCallback passes no result, so getUpdateInfo is the only way
                        // clients see them.
                        updateInfo.put(key, appData.get(key).toString());
                    }
                    notifyRemoteCallback(EVENT_APP_AUTHORITY_SUCCESS, 0, new ITAResult(sc, null, data));
                    ITALogger.i(app + " has been authorized.");
                } else {
                    // A refused key disconnects the cloud socket before event 2 is reported.
                    if(null != mTcpSocketConnection) mTcpSocketConnection.disconnect();
                    notifyRemoteCallback(EVENT_APP_AUTHORITY_ERROR, 0, null);
                }
            } catch(JSONException jsonError) {
                ITALogger.e("json syntax error", jsonError);
            }
        }
    }

    private int sendUserRegisterRequest(String user, String psw, String mail, String phone) {
        // -3 means the argument check failed; nothing is sent and no serial is used.
        if(!checkRegisterArgumentIllegal(user, psw, mail, phone)) return -3;

        JSONObject param = new JSONObject();
        try {
            if(null != user) param.put("user_name", user.trim());
            // The password is trimmed, hashed with encodeMD5 and turned into text before it leaves
            // the device.
            param.put("user_password", ITAUtilities.transformBytesToIdentity(ITAUtilities.encodeMD5(psw.trim())));
            if(null != mail) param.put("user_email", mail.trim());
            param.put("user_phone", phone.trim());
        } catch(JSONException jsonError) {
            return -4;
        }

        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply("0000000000000000");
        command.setTag(ITAProtocol.TAG_USER_REGISTER);
        command.setData(param.toString().getBytes());
        ITAChannelInfo channelInfo = getChannelInfo("0000");
        // The serial is taken right before sending and is returned so the caller can match event
        // 3.
        int sequensor = channelInfo.sequensor();
        command.setSerialNumber(sequensor);
        sendCommandByMacroCloud(channelInfo, command, true);
        return sequensor;
    }

    private int sendUserRegisterBySMSRequest(String zone, String user, String psw, String sms) {
        if(!checkRegisterArgumentIllegal(user, psw, sms)) return -3;

        JSONObject param = new JSONObject();
        try {
            if(null != user) param.put("user_name", user.trim());
            // Example: a null or empty zone sends "86", and "//86" also sends "86", since every
            // run of slashes is removed.
            param.put("user_zone", ((null == zone || zone.equals("")) ? "86" : zone).replaceAll("/+", ""));
            param.put("user_password", ITAUtilities.transformBytesToIdentity(ITAUtilities.encodeMD5(psw.trim())));
            param.put("sms_code", sms.trim());
            // OS_type is always the string "0".
            param.put("OS_type",String.valueOf(0));
        } catch(JSONException jsonError) {
            return -4;
        }

        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply("0000000000000000");
        command.setTag(ITAProtocol.TAG_USER_REGISTER_SMS);
        command.setData(param.toString().getBytes());
        ITAChannelInfo channelInfo = getChannelInfo("0000");
        int sequensor = channelInfo.sequensor();
        command.setSerialNumber(sequensor);
        sendCommandByMacroCloud(channelInfo, command, true);
        return sequensor;
    }

    private void solveUserRegisterAnswer(ITACommandHolder command) {
        ITACommandHolder request = retrieveCommand(command);
        if(null != request) {
            String answer = new String(command.getData());
            try {
                JSONObject reqData = new JSONObject(new String(request.getData()));
                // optString returns "" when the request has no user_name, so the default result
                // text is never null.
                String username = reqData.optString("user_name");
                JSONObject result = new JSONObject(answer);
                int resultCode  = result.getInt("result_code");
                // On success the server's user_name replaces the requested one.
                if(0 == resultCode) username = result.getJSONObject("data").getString("user_name");
                ITAResult resObj = new ITAResult(resultCode, username, null);
                notifyRemoteCallback(EVENT_USER_REGISTER, command.getSerialNumber(), resObj);
            } catch(JSONException jsonError) {
                ITALogger.e("json syntax error", jsonError);
            }
        }
    }

    private int sendUserSetNewPasswordRequest(String name, String pswEncrypted) {
        if(!checkRegisterArgumentIllegal(null, pswEncrypted ,null,name)) {
            return -3;
        }

        JSONObject param = new JSONObject();
        try {
            param.put("user_name", name.trim());
            // The new password is hashed the same way as in registration.
            param.put("new_password", ITAUtilities.transformBytesToIdentity(ITAUtilities.encodeMD5(pswEncrypted.trim())));
        } catch(JSONException jsonError) {
            return -4;
        }

        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply("0000000000000000");
        command.setTag(ITAProtocol.TAG_NEWPASSWORD_SET);
        command.setData(param.toString().getBytes());
        ITAChannelInfo channelInfo = getChannelInfo("0000");
        int sequensor = channelInfo.sequensor();
        command.setSerialNumber(sequensor);
        sendCommandByMacroCloud(channelInfo, command, true);
        return sequensor;
    }

    private void solveUserSetNewPasswordAnswer(ITACommandHolder command) {
        ITACommandHolder request = retrieveCommand(command);
        if(null != request) {
            String answer = new String(command.getData());
            try {
                String requsername = new JSONObject(new String(request.getData())).getString("user_name");
                JSONObject result = new JSONObject(answer);
                int resultCode  = result.getInt("result_code");
                // Only the result code is reported, as event 32.
                ITAResult resObj = new ITAResult(resultCode, null, null);
                notifyRemoteCallback(EVENT_SET_NEW_PASSWORD, command.getSerialNumber(), resObj);
            } catch(JSONException jsonError) {
                ITALogger.e("json syntax error", jsonError);
            }
        }
    }

    private int sendUserLoginRequest(String zone,String user, String psw, String token, String UUID, String name){
        JSONObject param = new JSONObject();
        try {
            // Zone handling matches registration by SMS: empty becomes "86" and slashes are
            // removed.
            param.put("user_zone", ((null == zone || zone.equals("")) ? "86" : zone).replaceAll("/+", ""));

            // The password is hashed as given, without the trim that the register path applies.
            String key = ITAUtilities.transformBytesToIdentity(ITAUtilities.encodeMD5(psw));
            param.put("user_name", user.trim());
            param.put("user_password", key);
            param.put("UUID", UUID.trim());
            param.put("OS_type",String.valueOf(0));
            param.put("app_name", name.trim());
            // The token is optional and left out when null.
            if (null != token) param.put("token", token.trim());
        } catch(JSONException jsonError) {
            return -4;
        }

        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply("0000000000000000");
        command.setTag(ITAProtocol.TAG_USER_LOGIN);
        command.setData(param.toString().getBytes());
        ITAChannelInfo channelInfo = getChannelInfo("0000");
        int sequensor = channelInfo.sequensor();
        command.setSerialNumber(sequensor);
        sendCommandByMacroCloud(channelInfo, command, true);
        return sequensor;
    }
    private int sendUserAutoLoginRequest(String user, String psw,String UUID, String token, String name){
        if (mAppInfo.isUserLogin()){
            // An active session is logged out first, so the logout and this login go out as two
            // separate requests.
            sendUserLogoutRequest();
        }
        ITALogger.i("AutoLogin");
        JSONObject param = new JSONObject();
        try {
            param.put("user_name", user.trim());
            // The stored password is already hashed, so it is only trimmed here.
            param.put("user_password", psw.trim());
            param.put("UUID", UUID.trim());
            param.put("OS_type",String.valueOf(0));
            param.put("app_name", name.trim());
            if (null != token) param.put("token", token.trim());
        } catch(JSONException jsonError) {
            return -4;
        }

        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply("0000000000000000");
        // The manual login tag is reused, so the answer is handled, stored and reported like a
        // manual login.
        command.setTag(ITAProtocol.TAG_USER_LOGIN);
        command.setData(param.toString().getBytes());
        ITAChannelInfo channelInfo = getChannelInfo("0000");
        int sequensor = channelInfo.sequensor();
        command.setSerialNumber(sequensor);
        sendCommandByMacroCloud(channelInfo, command, true);
        return sequensor;
    }

    private void solveUserLoginAnswer(ITACommandHolder command) {
        ITACommandHolder request = retrieveCommand(command);
        Log.i("login",Integer.toString(command.getSerialNumber()));
        if(null != request) {
            String answer = new String(command.getData());
            try {
                JSONObject req = new JSONObject(new String(request.getData()));
                // user id on success, otherwise the requested user name
                String resultText = req.getString("user_name");
                JSONObject result = new JSONObject(answer);
                int resultCode = result.getInt("result_code");

                if(0 == resultCode) {
                    JSONObject data = result.getJSONObject("data");
                    // user_id and user_name are required on success; a missing one aborts before
                    // any callback.
                    String id = data.getString("user_id");
                    resultText = id;
                    String name = data.getString("user_name");
                    String userVersion1 = data.optString("user_version");

                    // Example: an absent user_version gives 0 and "12" gives 12. Text that is not
                    // a number throws NumberFormatException, which this method does not catch.
                    int userVersion =  userVersion1.equals("")?0: Integer.parseInt(userVersion1);
                    ITAUserInfo user = new ITAUserInfo(name, id, userVersion);
                    // login() stores the user on mAppInfo; the login-gated binder methods check
                    // isUserLogin afterwards.
                    mAppInfo.login(user);
                    SharedPreferences preferences = getSharedPreferences("LoginInfo", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("user_name", name);
                    // The hashed password from the request is stored, which is why tryAutoLogin
                    // sends it unhashed.
                    editor.putString("user_password", req.getString("user_password"));
                    editor.putString("UUID", req.getString("UUID"));
                    String token = req.optString("token");
                    // A token is stored only when the request carried a non-empty one; otherwise
                    // an earlier stored token stays.
                    if (!req.optString("token").equals("")) {
                        editor.putString("token", req.getString("token"));
                    }
                    // This is the flag tryAutoLogin checks; onDestroy, logout answers and
                    // solveAnotherLogin clear it.
                    editor.putBoolean("islogin", true);
                    editor.apply();
                }
                ITAResult resObj = new ITAResult(resultCode, resultText, null);
                ITALogger.i("login",Integer.toString(command.getSerialNumber()));
                notifyRemoteCallback(EVENT_USER_LOGIN, command.getSerialNumber(), resObj);
            } catch(JSONException jsonError) {
                ITALogger.e("json syntax error", jsonError);
            }
        }
    }

    private int sendUserLogoutRequest() {
        ITACommandHolder command = new ITACommandHolder("0000");
        // The current user id is the reply field, and it is null when no user is logged in.
        command.setReply(mAppInfo.getUserId());
        command.setTag(ITAProtocol.TAG_USER_LOGOUT);
        ITAChannelInfo channelInfo = getChannelInfo("0000");
        int sequensor = channelInfo.sequensor();
        command.setSerialNumber(sequensor);
        sendCommandByMacroCloud(channelInfo, command, true);
        return sequensor;
    }

    private void solveUserLogoutAnswer(ITACommandHolder command) {
        // Any stored request is removed, but the answer is handled whether or not one existed.
        retrieveCommand(command);
        String answer = new String(command.getData());
        try {
            JSONObject result = new JSONObject(answer);
            int resultCode = result.getInt("result_code");
            // The local session ends only on result 0.
            if (0 == resultCode){
                mAppInfo.logout();
            }
            SharedPreferences preferences = getSharedPreferences("LoginInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // The stored flag is cleared on every answer, failures included, so auto login does
            // not retry that account.
            editor.putBoolean("islogin", false);
            editor.apply();
            ITAResult resObj = new ITAResult(resultCode, null, null);
            Log.i("logout",Integer.toString(command.getSerialNumber()));
            notifyRemoteCallback(EVENT_USER_LOGOUT, command.getSerialNumber(), resObj);
        } catch(JSONException jsonError) {
            ITALogger.e("json syntax error", jsonError);
        }
    }

    private int sendRetakePasswordRequest(String user, String email, String phone) {
        JSONObject param = new JSONObject();
        try {
            // Values are sent as given, without trimming or hashing.
            param.put("user_name", user);
            param.put("user_phone", phone);
            param.put("user_email", email);
        } catch(JSONException jsonError) {
            return -4;
        }

        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply("0000000000000000");
        command.setTag(ITAProtocol.TAG_PASSWORD_RETAKEN);
        command.setData(param.toString().getBytes());
        ITAChannelInfo channelInfo = getChannelInfo("0000");
        int sequensor = channelInfo.sequensor();
        command.setSerialNumber(sequensor);
        sendCommandByMacroCloud(channelInfo, command, true);
        return sequensor;
    }

    private int sendRetakePasswordWithSMSRequest(String zone, String user, String psw, String sms) {
        JSONObject param = new JSONObject();
        try {
            param.put("user_zone", ((null == zone || zone.equals("")) ? "86" : zone).replaceAll("/+", ""));
            param.put("user_name", user);
            // The new password is trimmed and hashed before sending.
            param.put("new_password", ITAUtilities.transformBytesToIdentity(ITAUtilities.encodeMD5(psw.trim())));
            param.put("sms_code", sms);
            param.put("OS_type",String.valueOf(0));
        } catch(JSONException jsonError) {
            return -4;
        }

        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply("0000000000000000");
        // This uses its own tag, but its answer shares solveRetakePasswordAnswer and event 6.
        command.setTag(ITAProtocol.TAG_PASSWORD_RETAKEN_SMS);
        command.setData(param.toString().getBytes());
        ITAChannelInfo channelInfo = getChannelInfo("0000");
        int sequensor = channelInfo.sequensor();
        command.setSerialNumber(sequensor);
        sendCommandByMacroCloud(channelInfo, command, true);
        return sequensor;
    }

    private void solveRetakePasswordAnswer(ITACommandHolder command) {
        // The stored request is removed but not read.
        retrieveCommand(command);
        String answer = new String(command.getData());
        try {
            JSONObject result = new JSONObject(answer);
            int resultCode = result.getInt("result_code");
            ITAResult resObj = new ITAResult(resultCode, null, null);
            notifyRemoteCallback(EVENT_RETAKEN_PASSWORD, command.getSerialNumber(), resObj);
        } catch(JSONException jsonError) {
            ITALogger.e("json syntax error", jsonError);
        }
    }

    private int sendModifyPassword(String pswEncrypted, String newPsw) {
        JSONObject param = new JSONObject();
        try {
            // The user id comes from mAppInfo, so a logged-in session is assumed.
            param.put("user_id", mAppInfo.getUserId());
            param.put("old_password", ITAUtilities.transformBytesToIdentity(ITAUtilities.encodeMD5(pswEncrypted.trim())));
            param.put("new_password", ITAUtilities.transformBytesToIdentity(ITAUtilities.encodeMD5(newPsw.trim())));
        } catch(JSONException jsonError) {
            return -4;
        }

        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply(mAppInfo.getUserId());
        command.setTag(ITAProtocol.TAG_PASSWORD_MODIFY);
        command.setData(param.toString().getBytes());
        ITAChannelInfo channelInfo = getChannelInfo("0000");
        int sequensor = channelInfo.sequensor();
        command.setSerialNumber(sequensor);
        sendCommandByMacroCloud(channelInfo, command, true);
        return sequensor;
    }

    private void solveModifyPasswordAnswer(ITACommandHolder command) {
        retrieveCommand(command);
        String answer = new String(command.getData());
        try {
            JSONObject result = new JSONObject(answer);
            int resultCode = result.getInt("result_code");
            ITAResult resObj = new ITAResult(resultCode, null, null);
            notifyRemoteCallback(EVENT_MODIFY_PASSWORD, command.getSerialNumber(), resObj);
        } catch(JSONException jsonError) {
            ITALogger.e("json syntax error", jsonError);
        }
    }

    private int sendBindDeviceRequest(String deviceId) {
        JSONObject param = new JSONObject();
        try {
            param.put("user_id", mAppInfo.getUserId());
            param.put("device_id", deviceId);
        } catch(JSONException jsonError) {
            return -4;
        }

        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply(mAppInfo.getUserId());
        command.setTag(ITAProtocol.TAG_USER_BIND_DEVICE);
        command.setData(param.toString().getBytes());
        ITAChannelInfo channelInfo = getChannelInfo("0000");
        int sequensor = channelInfo.sequensor();
        command.setSerialNumber(sequensor);
        sendCommandByMacroCloud(channelInfo, command, true);
        return sequensor;
    }

    private int sendBindDeviceRequest(String deviceId, String user) {
        JSONObject param = new JSONObject();
        try {
            // The bind is made for the given user, while the reply field stays the logged-in
            // user's id.
            param.put("user_id", user);
            param.put("device_id", deviceId);
        } catch(JSONException jsonError) {
            return -4;
        }

        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply(mAppInfo.getUserId());
        command.setTag(ITAProtocol.TAG_USER_BIND_DEVICE);
        command.setData(param.toString().getBytes());
        ITAChannelInfo channelInfo = getChannelInfo("0000");
        int sequensor = channelInfo.sequensor();
        command.setSerialNumber(sequensor);
        sendCommandByMacroCloud(channelInfo, command, true);
        return sequensor;
    }

	private void solveUserBindDeviceAnswer(final ITACommandHolder holder) {
		// The request is removed from the table here and read again below for the fallback id and
		// the extra number.
		ITACommandHolder request = retrieveCommand(holder);
		String response = new String(holder.getData());
		ITAResult result = null;
		try {
			JSONObject resultJson = new JSONObject(response);
			Log.i("BindDevice", response);
			Bundle bundle = new Bundle();
			// result_code is required; without it no callback is sent.
			int resultCode = resultJson.getInt("result_code");
			String device_id;
			if (resultCode == 0) {
				JSONObject data = resultJson.optJSONObject("data");
				// When the result is 0, "data", "device_id", "device_mac" and "device_online" must
				// all be present. If any is missing, the JSONException skips the callback
				// entirely.
				bundle.putString("device_id", data.getString("device_id"));
				// device_brand and device_key are optional and become "" when absent.
				bundle.putString("device_brand", data.optString("device_brand"));
				bundle.putString("device_mac",
						data.getString("device_mac"));
				// device_online arrives as a string, and only the exact value "1" counts as
				// online.
				bundle.putBoolean("device_online", data.getString(
						"device_online").equals("1"));
				bundle.putString("device_key", data.optString("device_key"));
				device_id=data.getString("device_id");
			} else {
				// A failed answer carries no data, so the device id is taken from the original
				// request payload. Without a stored request this throws rather than reporting the
				// failure.
				JSONObject json = new JSONObject(new String(request.getData()));
				device_id=json.optString("device_id");
			}
			// On failure the bundle stays empty, and only the device id and the code are reported.
			result = new ITAResult(resultCode, device_id, bundle);
			Log.i("serialNumber", "" + holder.getSerialNumber());
			notifyRemoteCallback(EVENT_USER_BIND_DEVICE,
					holder.getSerialNumber(), result);
			if (resultCode == 0)
				Log.i("serialExtraNumber", "" + request.getmExtraNumber());
			// Only a bind that started from a device discovery carries an extra number other than
			// -1. In that case the result code is also broadcast back to the device on port 8091,
			// using the serial that device sent.
			if (request.getmExtraNumber() != -1) {
				JSONObject r = new JSONObject();
				r.put("result_code", resultCode);
				ITACommandHolder reply = new ITACommandHolder("0000000000000000");
				// Tag 0x0109, which is 265, is set on the reply broadcast to the device.
				reply.setTag(0x0109);
				reply.setReply(mAppInfo.getUserId());
				reply.setData(r.toString().getBytes());
				reply.setSerialNumber(request.getmExtraNumber());
				// Sent through the search socket to port 8091 at the channel's current address.
				sendSearchBroadcastCommandByMicroCloud(reply, 8091);
			}
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private void solveUdpFoundAnswer(ITACommandHolder holder,String ip) {
		// Two overloads share this name. This one, given the sender's ip, also sends a bind
		// request when a user is logged in. The overload without ip ends the search instead.
		mDispatcher.removeCallbacks(easylinkTimeout);
		// The request, if any, is removed but not read.
		ITACommandHolder request = retrieveCommand(holder);
		ITALogger.i("here");
		ITAResult result = null;
		int serial = holder.getSerialNumber();
		Bundle bundle = new Bundle();
		try {
			JSONObject resultJson = new JSONObject(new String(holder.getData()));
			// device_id is required; a missing one aborts before any callback.
			String device_id = resultJson.getString("device_id");
			bundle.putString("device_id", device_id);
			int resultCode = 0;
			// a device id must be 16 characters long
			if (device_id.length() != 16)
				resultCode = 21;
			result = new ITAResult(resultCode, null, bundle);
			ITALogger.i("HAOQINGDEBUG"+device_id);
			// The callback carries the static udpSerial, not the serial of the incoming packet.
			// The listener therefore matches it against the search request that set udpSerial.
			notifyRemoteCallback(EVENT_UDP_FOUND,
					udpSerial, result);
			// A bind request follows only for a logged-in user; otherwise the answer ends with the
			// found callback.
			if(mAppInfo.isUserLogin()){
				Log.i("bindDevice","bindDevice");
				JSONObject json=new JSONObject();
				json.put("user_id", mAppInfo.getUserId());
				json.put("device_id", device_id);
				ITACommandHolder reply = new ITACommandHolder("0000");
				reply.setReply(mAppInfo.getUserId());
				reply.setTag(ITAProtocol.TAG_USER_BIND_DEVICE);
				reply.setData(json.toString().getBytes());
				ITAChannelInfo channel1 = getChannelInfo("0000");
				// The "0000" channel is pointed at the ip the answer came from, so the bind
				// request goes to that address.
				channel1.updateIpAddress(ip);
				// The bind reuses udpSerial as its serial, so its answer, event 7, carries the
				// same serial as the found event.
				reply.setSerialNumber(udpSerial);
				// The found packet's serial is kept as the extra number, and the bind answer sends
				// its reply to the device under that serial. An extra number of -1 means no reply
				// is owed.
				reply.setmExtraNumber(serial);
				sendCommandByMacroCloud(channel1, reply, true);
			}
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}
	private void solveUdpFoundAnswer(ITACommandHolder holder) {
		// This flag is set before anything else. It records that a device answered, even when the
		// payload later fails to parse.
		isReceiveDeviceId = true;
		// Both pending search timeouts are cancelled so that no timeout is reported after a device
		// has answered.
		mDispatcher.removeCallbacks(easylinkTimeout);
		mDispatcher.removeCallbacks(espTimeout);
		// The request, if any, is removed, and nothing from it is read.
		ITACommandHolder request = retrieveCommand(holder);
		ITALogger.i("here");
		ITAResult result = null;
		int serial = holder.getSerialNumber();
		Bundle bundle = new Bundle();
		try {
			JSONObject resultJson = new JSONObject(new String(holder.getData()));
			String device_id = resultJson.getString("device_id");
			bundle.putString("device_id", device_id);
			int resultCode = 0;
			// Example: a 16-character id gives code 0, while a 12-character id gives 21, and both
			// are still reported.
			if (device_id.length() != 16)
				resultCode = 21;
			result = new ITAResult(resultCode, null, bundle);
			ITALogger.i("Found"+device_id);
			// The UDP search socket is destroyed and cleared once a device is found. Later code
			// that checks for a non-null socket then treats the search as finished.
			if (mUdpSocketConnection != null) {
				mUdpSocketConnection.destroy();
				mUdpSocketConnection = null;
			}
			// udpSerial rather than the packet's serial is reported, so it matches the value the
			// start call returned.
			notifyRemoteCallback(EVENT_UDP_FOUND,
					udpSerial, result);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	/**
	 * This is the same reporting as the no-ip overload of solveUdpFoundAnswer, but it cancels no
	 * timeouts, does not set isReceiveDeviceId and does not retrieve the stored request.
	 */
	private void solveUdpFoundAnswers(ITACommandHolder holder) {
		ITALogger.i("here");
		ITAResult result = null;
		int serial = holder.getSerialNumber();
		Bundle bundle = new Bundle();
		try {
			JSONObject resultJson = new JSONObject(new String(holder.getData()));
			String device_id = resultJson.getString("device_id");
			bundle.putString("device_id", device_id);
			int resultCode = 0;
			if (device_id.length() != 16)
				resultCode = 21;
			result = new ITAResult(resultCode, null, bundle);
			ITALogger.i("Found"+device_id);
			// Clearing the socket here also stops later sends from mSendDeviceByUdp from going
			// out.
			if (mUdpSocketConnection != null) {
				mUdpSocketConnection.destroy();
				mUdpSocketConnection = null;
			}
			notifyRemoteCallback(EVENT_UDP_FOUND,
					udpSerial, result);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private void solveUdpGetDeviceIp(ITACommandHolder holder) {
		// The request, if any, is removed; this tag passes the unsolicited check even without one.
		ITACommandHolder request = retrieveCommand(holder);
		int serial = holder.getSerialNumber();
		Bundle bundle = new Bundle();
		try {
			JSONObject resultJson = new JSONObject(new String(holder.getData()));
			// A missing data object ends the handler without a reply to the device.
			JSONObject data = resultJson.optJSONObject("data");
			if (data != null) {
				String device_ip = data.optString("device_ip");
				// optString returns "" rather than null for a missing key, so this check always
				// passes. An absent device_ip sets an empty address.
				if(device_ip!=null){
					// The platform address is answered only while the UDP search socket is still
					// open. Once a device has been found and the socket cleared, the query is
					// ignored.
					if(mUdpSocketConnection!=null){
						ITAChannelInfo channelInfo = getChannelInfo("0000");
						// The channel address becomes the device's IP, so this answer and later
						// broadcasts go to that device until a search start resets it.
						channelInfo.updateIpAddress(device_ip);
						JSONObject json = new JSONObject();
						JSONObject dataJson=new JSONObject();
						dataJson.put("platform_address",deviceHost());
						json.put("data",dataJson);
						json.put("result_code", 0);
						json.put("msg_type", "query");

						ITACommandHolder answer = new ITACommandHolder("0000000000000000");
						answer.setTag(ITAProtocol.TAG_UDP_GET_DEVICE_IP);
						// mAppInfo must be set; the reply field carries the user id, which is null
						// before login.
						answer.setReply(mAppInfo.getUserId());
						answer.setData(json.toString().getBytes());
						// The reply is broadcast on the device port (default 2333) and tells the device which platform
						// host it should use.
						sendBroadcastCommandByMicroCloud(answer, devicePort());
					}

				}
			}
		}catch (JSONException e) {
		ITALogger.e("json syntax error", e);
	}
	}


	private int sendUnbindDeviceRequest(String deviceId) {
		JSONObject json = new JSONObject();
		try {
			// Unbinds the device from the logged-in user.
			json.put("user_id", mAppInfo.getUserId());
			json.put("device_id", deviceId);
		} catch (JSONException e) {
			// -4 is returned in place of a serial number when the payload cannot be built. Callers
			// must treat negative values as failures, not as serials.
			return -4;
		}
		ITACommandHolder holder = new ITACommandHolder("0000");
		holder.setReply(mAppInfo.getUserId());
		holder.setTag(ITAProtocol.TAG_USER_UNBIND_DEVICE);
		holder.setData(json.toString().getBytes());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		// Each request takes a fresh serial from the channel. The answer handler uses that serial
		// to find this request again through retrieveCommand.
		int serialNumber = channelInfo.sequensor();
		holder.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, holder, true);
		return serialNumber;
	}
	/**
	 * This matches the single-argument version, except that the unbind names the given user while
	 * the reply address stays the logged-in user.
	 */
	private int sendUnbindDeviceRequest(String deviceId,String userID) {
		JSONObject json = new JSONObject();
		try {
			// The given user, not the logged-in one, is named in the unbind payload.
			json.put("user_id", userID);
			json.put("device_id", deviceId);
		} catch (JSONException e) {
			return -4;
		}
		ITACommandHolder holder = new ITACommandHolder("0000");
		holder.setReply(mAppInfo.getUserId());
		holder.setTag(ITAProtocol.TAG_USER_UNBIND_DEVICE);
		holder.setData(json.toString().getBytes());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		holder.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, holder, true);
		return serialNumber;
	}

	private void solveUserUnbindDeviceAnswer(ITACommandHolder holder) {
		// get the request package and remove it from callback table
		ITACommandHolder request = retrieveCommand(holder);
		// An answer with no stored request is dropped, because the device id is read only from the
		// request.
		if (request == null)
			return;
		// get the notify information
		String response = new String(holder.getData());
		ITAResult result = null;
		try {
			JSONObject resultJson = new JSONObject(response);
			JSONObject requestJson = new JSONObject(new String(
					request.getData()));
			String device_id = null;
			// result_code is required; a reply without it yields no callback.
			int resultCode = resultJson.getInt("result_code");
			if (resultCode == 0) {
				// The device id is reported only on success, and is null otherwise.
				device_id = requestJson.getString("device_id");
			}

			result = new ITAResult(resultCode, device_id, null);
			notifyRemoteCallback(EVENT_USER_UNBIND_DEVICE,
					holder.getSerialNumber(), result);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}

	}

	/**
	 * The host device, not the user, is set as the reply address for this request.
	 */
	private int sendHostDeviceBindGuestDeviceRequest(String hostDeviceId,
			String guestDeviceId) {
		JSONObject json = new JSONObject();
		JSONArray deviceIds = new JSONArray();
		// Host first, guest second, the order the answer handler reads back.
		deviceIds.put(hostDeviceId);
		deviceIds.put(guestDeviceId);
		try {
			json.put("device_id", deviceIds);
		} catch (JSONException e) {
			return -4;
		}
		ITACommandHolder holder = new ITACommandHolder("0000");
		holder.setReply(hostDeviceId);
		holder.setTag(ITAProtocol.TAG_DEVICE_BIND_DEVICE);
		holder.setData(json.toString().getBytes());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		holder.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, holder, true);
		return serialNumber;
	}

	private void solveHostDeviceBindGuestDeviceAnswer(ITACommandHolder holder) {
		// get the request package and remove it from callback table
		ITACommandHolder request = retrieveCommand(holder);
		if (request == null)
			return;
		// get the notify information
		String response = new String(holder.getData());
		ITAResult result = null;
		try {
			JSONObject resultJson = new JSONObject(response);
			JSONObject requestJson = new JSONObject(new String(
					request.getData()));
			int resultCode = resultJson.getInt("result_code");

			// The request payload holds [host, guest] in that order. Index 0 becomes the result's
			// main value and index 1 goes in the bundle.
			JSONArray requestDeviceId = requestJson.getJSONArray("device_id");
			String hostDeviceId = requestDeviceId.getString(0);
			String guestDeviceId = requestDeviceId.getString(1);
			Bundle bundle = new Bundle();
			bundle.putString("device_id", guestDeviceId);
			result = new ITAResult(resultCode, hostDeviceId, bundle);
			notifyRemoteCallback(EVENT_DEVICE_BIND_DEVICE,
					holder.getSerialNumber(), result);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}

	}

	private int sendHostDeviceUnbindGuestDeviceRequest(String hostDeviceId,
			String guestDeviceId) {
		JSONObject json = new JSONObject();
		JSONArray deviceIds = new JSONArray();
		deviceIds.put(hostDeviceId);
		deviceIds.put(guestDeviceId);
		try {
			json.put("device_id", deviceIds);
		} catch (JSONException e) {
			return -4;
		}
		ITACommandHolder holder = new ITACommandHolder("0000");
		// As in the bind request, the host device id is the reply field.
		holder.setReply(hostDeviceId);
		holder.setTag(ITAProtocol.TAG_DEVICE_UNBIND_DEVICE);
		holder.setData(json.toString().getBytes());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		holder.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, holder, true);
		return serialNumber;
	}

	private void solveHostDeviceUnBindGuestDeviceAnswer(ITACommandHolder holder) {
		// get the request package and remove it from callback table
		ITACommandHolder request = retrieveCommand(holder);
		if (request == null)
			return;
		// get the notify information
		String response = new String(holder.getData());
		ITAResult result = null;
		try {
			JSONObject resultJson = new JSONObject(response);
			JSONObject requestJson = new JSONObject(new String(
					request.getData()));
			int resultCode = resultJson.getInt("result_code");

			JSONArray requestDeviceId = requestJson.getJSONArray("device_id");
			String hostDeviceId = requestDeviceId.getString(0);
			String guestDeviceId = requestDeviceId.getString(1);
			Bundle bundle = new Bundle();
			bundle.putString("device_id", guestDeviceId);
			// Same layout as the bind answer: the host is the result text and the guest goes in
			// the bundle under device_id.
			result = new ITAResult(resultCode, hostDeviceId, bundle);
			notifyRemoteCallback(
							EVENT_DEVICE_UNBIND_DEVICE,
							holder.getSerialNumber(), result);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}

	}

	private int sendGetBoundDevicesRequest(ITAAppInfo appInfo) {
		JSONObject json = new JSONObject();
		try {
			// appInfo must not be null. With no logged-in user the user id is null and org.json
			// leaves user_id out.
			json.put("user_id", appInfo.getUserId());
		} catch (JSONException e) {
			// A JSON error is only printed; the request is still sent.
			e.printStackTrace();
		}
		ITACommandHolder holder = new ITACommandHolder("0000");
		holder.setReply(appInfo.getUserId());
		holder.setTag(ITAProtocol.TAG_GET_USER_BOUND_DEVICES);
		holder.setData(json.toString().getBytes());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		holder.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, holder, true);
		return serialNumber;
	}

	private void solveGetBoundDevicesAnswer(ITACommandHolder holder) {
		// The request is removed but not read.
		ITACommandHolder request = retrieveCommand(holder);
		String response = new String(holder.getData());
		// The stored request is taken out of the table before this check. An answer that arrives
		// after logout is therefore consumed without any callback.
		if (!mAppInfo.isUserLogin()) {
			return;
		}
		ITAResult result = null;
		Bundle bundle = new Bundle();
		try {
			JSONObject resultJson = new JSONObject(response);
			int resultCode = resultJson.getInt("result_code");
			// version holds the raw device array as JSON text. It stays "[]" on failure, so
			// listeners always receive a string.
			String version="[]";
			if (resultCode == 0) {
				JSONArray dataArray = resultJson.getJSONArray("data");
				// version keeps the raw array text, so clients can parse fields the bundle leaves
				// out.
				version=dataArray.toString();

				ArrayList<ITADeviceInfo> deviceList = new ArrayList<ITADeviceInfo>();
				for (int i = 0; i < dataArray.length(); i++) {
					JSONObject jsonObj = dataArray.getJSONObject(i);
					String deviceID = jsonObj.getString("device_id");
					// device_brand, device_mac, device_online and device_key are required. One
					// malformed entry aborts the whole list and no callback is sent.
					String deviceBrand = jsonObj.getString("device_brand");
					String deviceMac = jsonObj.getString("device_mac");
					String deviceOnline = jsonObj.getString("device_online");
					String deviceVersion = jsonObj.optString("device_version");
					String deviceKey = jsonObj.getString("device_key");
					String nickname=jsonObj.optString("device_nickname");
					String deviceType=jsonObj.optString("device_iot_type");
					// The third constructor argument is always "", and online is true only for the
					// exact text "1".
					ITADeviceInfo deviceInfo = new ITADeviceInfo(deviceID,
							deviceBrand, "", deviceMac, "1"
									.equals(deviceOnline),deviceKey);
					deviceInfo.setmNickname(nickname);
					// user_config is optional; when present, its three fields become "" if absent.
					if(jsonObj.optJSONObject("user_config")!=null){
						JSONObject jsonJson=jsonObj.optJSONObject("user_config");
						String deviceName=jsonJson.optString("device_name");
						String deviceArea=jsonJson.optString("device_area");
						String isPush=jsonJson.optString("isPush");
						Bundle bundle1 = new Bundle();
						bundle1.putString("device_name",deviceName);
						bundle1.putString("device_area",deviceArea);
						bundle1.putString("isPush",isPush);
						deviceInfo.setmUserConfig(bundle1);
						// Custom user_data is copied only when it is an object.
						if(jsonObj.optJSONObject("user_config").optJSONObject("user_data")!=null) {
							Bundle bundle2 = new Bundle();
							JSONObject jsonJson1 = jsonObj.optJSONObject("user_config").optJSONObject("user_data");
							Iterator<String> its = jsonJson1.keys();
							while (its.hasNext()) {
								String key = its.next();
								// Every value inside user_data is read as a string. A nested
								// object or number is turned into its string form by getString.
								bundle2.putString(key, jsonJson1.getString(key));
							}
							deviceInfo.setmCustom(bundle2);
						}
					}
					deviceList.add(deviceInfo);
				}
				bundle.putParcelableArrayList("device_list", deviceList);

                if (mAppInfo.isUserLogin()) {
                    // The cached device list is replaced only while a user is still logged in.
                    // Login is checked again because it could have changed since the earlier
                    // check.
                    mAppInfo.getUserInfo().resetDeviceList(deviceList);
                }
			}
			result = new ITAResult(resultCode, version, bundle);
			notifyRemoteCallback(
							EVENT_QUERY_BOUND_DEVICE_LIST,
							holder.getSerialNumber(), result);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	//Get user configuration
	private int sendQueryUserConfigurationsRequest(){
		ITACommandHolder holder = new ITACommandHolder("0000");
		// mAppInfo must be set; the user id in the reply field is the only thing naming whose
		// configuration is read.
		holder.setReply(mAppInfo.getUserId());
		holder.setTag(ITAProtocol.TAG_USER_CONFIG_QUERY);
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		holder.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, holder, true);
		return serialNumber;
	}

	private void solveQueryUserConfigurationAnswer(ITACommandHolder holder){
		ITACommandHolder request = retrieveCommand(holder);
		// The user name is read from the local session before the answer is parsed.
		String userID=mAppInfo.getUserInfo().getUserName();
		String response = new String(holder.getData());
		ITAUserConfig mUserConfig=new ITAUserConfig();
		ITAResult result = null;
		Bundle bundle = new Bundle();
		try {
			JSONObject resultJson = new JSONObject(response);
			int resultCode = resultJson.getInt("result_code");
			// A nonzero result code sends no callback here, so callers waiting on serial 12 are
			// never answered on failure.
			if (resultCode == 0) {
				JSONObject dataArray = resultJson.getJSONObject("data");
				// user_version and user_config are required on success; a missing one aborts
				// without a callback.
				String user_version=dataArray.getString("user_version");
				String user_friends=dataArray.optString("user_friends");
				JSONObject user_config=dataArray.getJSONObject("user_config");
				// optString never returns null, so the friends value is always set, and set to ""
				// when it is absent.
				if(user_friends!=null){
					mUserConfig.setFriends(user_friends);
				}
				if(user_config!=null){
					// Each standard field is copied only when present, so absent ones keep the
					// ITAUserConfig defaults.
					if(user_config.has("user_phone"))
					mUserConfig.setUserPhone(user_config.getString("user_phone"));
					if(user_config.has("user_area"))
					mUserConfig.setUserArea(user_config.getString("user_area"));
					if(user_config.has("user_address"))
					mUserConfig.setUserAddress(user_config.getString("user_address"));
					if(user_config.has("user_nickname"))
					mUserConfig.setUserNickName(user_config.getString("user_nickname"));
					if(user_config.has("user_email"))
					mUserConfig.setUserEmail(user_config.getString("user_email"));
					if(user_config.has("user_sex"))
					mUserConfig.setUserSex(user_config.getString("user_sex"));
					// Custom settings are kept under a key equal to the current user id inside
					// user_config.
					if(user_config.has(mAppInfo.getUserId())){
						JSONObject user_config_json=user_config.getJSONObject(mAppInfo.getUserId());
						if(user_config_json!=null) {
							Iterator<String> its = user_config_json.keys();
							while (its.hasNext()) {
								String key = its.next();
								// Custom values are read as text.
								mUserConfig.setCustomConfig(key, user_config_json.getString(key));
							}
						}
					}
				}

				bundle.putString("user_name",userID);
				bundle.putParcelable("user_config",mUserConfig);

				// The result text is user_version, and the bundle holds user_name and the parsed
				// configuration.
				result = new ITAResult(resultCode, user_version, bundle);
				notifyRemoteCallback(
								EVENT_QUERY_USER_CONFIG,
								holder.getSerialNumber(), result);
			}
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}


	private int sendQueryAllDeviceConfiguration(String deviceID){
		JSONObject json = new JSONObject();
		try {
			// The argument is sent as device_id.
			json.put("device_id", deviceID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ITACommandHolder holder = new ITACommandHolder("0000");
		holder.setReply(mAppInfo.getUserId());
		holder.setTag(ITAProtocol.TAG_DEVICE_ALL_CONFIG_QUERY);
		holder.setData(json.toString().getBytes());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		holder.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, holder, true);
		return serialNumber;
	}

	private void solveQueryAllDeviceConfiguration(ITACommandHolder holder){
		ITACommandHolder request = retrieveCommand(holder);
		String response = new String(holder.getData());
		Bundle bundle = new Bundle();
		try {
			// The device id comes from the stored request, so an answer without a matching request
			// throws before any callback.
			JSONObject requestJson = new JSONObject(new String(request.getData()));
			// device_id must be in the stored request payload.
			String deviceID=requestJson.getString("device_id");
			JSONObject resultJson = new JSONObject(response);
			int resultCode = resultJson.getInt("result_code");
			if (resultCode == 0) {
			JSONObject deviceConfig=resultJson.getJSONObject("data");
				Iterator<String> its=deviceConfig.keys();
				while(its.hasNext()){
					String key=its.next();
					// Every config value is copied as a string under its own key. On failure the
					// bundle stays empty but is still reported.
					bundle.putString(key,deviceConfig.getString(key));
				}
			}
			// The device id from the request is the result text.
			ITAResult result = new ITAResult(resultCode, deviceID, bundle);
			notifyRemoteCallback(
					EVENT_QUERY_ALL_DEVICE_CONFIGURATION,
					holder.getSerialNumber(), result);
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private int sendQueryDeviceConfigurationRequest(String type,String historyId,String direction,String queryNum,String isRead){
		JSONObject json = new JSONObject();
		try {
			// Every argument is put as given, and org.json leaves null ones out.
			json.put("user_id", mAppInfo.getUserId());
			json.put("type", type);
			json.put("history_id", historyId);
			json.put("direction", direction);
			json.put("query_num", queryNum);
			json.put("is_read",isRead);

		} catch (JSONException e) {
			// -4 marks a payload that could not be built. No request is sent and no serial is used
			// up.
			return -4;
		}
		ITACommandHolder holder = new ITACommandHolder("0000");
		holder.setReply(mAppInfo.getUserId());
		// TAG_DEVICE_CONFIG_QUERY answers are dispatched to solveGetListAnswer.
		holder.setTag(ITAProtocol.TAG_DEVICE_CONFIG_QUERY);
		holder.setData(json.toString().getBytes());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		holder.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, holder, true);
		return serialNumber;
	}
private void solveQueryDeviceConfigurationAnswer(ITACommandHolder holder) {
		
		// The request is looked up before the null checks so the pending entry for this serial
		// number is consumed even when the answer has no data.
		ITACommandHolder requestCommand = retrieveCommand(holder);
		
		// An answer without data ends here with no callback.
		if(holder.getData()==null){
			return;
		}
		// An answer without a stored request also ends with no callback.
		if(requestCommand == null){
			return;
		}
		String data = new String(holder.getData());
		ITADeviceConfig deviceConfig=new ITADeviceConfig();
		Bundle dataBundle=new Bundle();
		String deviceId = null;
		String deviceVersion = null;
		try {
			// The answer does not carry the device id, so it is read back from the JSON of the
			// original request.
			JSONObject reuqestJson=new JSONObject(new String(requestCommand.getData()));
			// device_id must be in the stored request payload.
			deviceId=reuqestJson.getString("device_id");
			
			JSONObject serverJson=new JSONObject(data);
			int resultCode=serverJson.getInt("result_code");
			
			// On a non-zero result code the bundle stays empty and deviceVersion stays null, but
			// the callback still fires so the caller learns the code.
			if (resultCode == 0) {
				JSONObject detailJson=serverJson.getJSONObject("data"); 
				// device_version and user_config are required on success.
				deviceVersion = detailJson.getString("device_version");
				JSONObject deviceConfigObj=detailJson.getJSONObject("user_config");
				
				if(deviceConfigObj.has("device_name")){
					String deviceName=deviceConfigObj.getString("device_name");
					deviceConfig.setDeviceName(deviceName);
				}
				
				if(deviceConfigObj.has("device_area")){
					deviceConfig.setDeviceArea(deviceConfigObj.getString("device_area"));
				}
				if(deviceConfigObj.has("isPush")){
					// getBoolean accepts true or the text "true"; other values throw and abort the
					// callback.
					boolean isPush=deviceConfigObj.getBoolean("isPush");
					deviceConfig.setPush(isPush);
				}
				if(deviceConfigObj.has("user_data")){

					JSONObject customJson=deviceConfigObj.getJSONObject("user_data");
					
					Iterator<String> customIterator=customJson.keys();
					
					while(customIterator.hasNext()){
						String key=customIterator.next();
						// Every user_data value is read as a string; a nested object or array
						// arrives as its JSON text.
						String value=customJson.getString(key);
						deviceConfig.setCustom(key, value);
					}
				}
				// device_id and the parsed configuration are added only on success.
				dataBundle.putString("device_id",deviceId);
				dataBundle.putParcelable("user_config",deviceConfig);
			}
			ITAResult upinfo=new ITAResult(resultCode, deviceVersion, dataBundle);
			notifyRemoteCallback(EVENT_QUERY_DEVICE_CONFIG, holder.getSerialNumber(), upinfo);
		} catch (JSONException e) {
			ITALogger.e("json synctax error", e);
		}catch (Throwable e) {
			// Any other error, runtime ones included, is logged and swallowed, so no callback is
			// sent.
			ITALogger.e("solveQueryDeviceConfigurationAnswer",e);
		}
	}
	private int sendUpLoadUserConfigurationRequest(ITAUserConfig userConfig){

		// userConfig must not be null; every getter runs before the JSON is built.
		String userPhone = userConfig.getUserPhone();
		String userArea = userConfig.getUserArea();
		String userAddress = userConfig.getUserAddress();
		String userNickName = userConfig.getUserNickName();
		String userEmail = userConfig.getUserEmail();
		String userSex = userConfig.getUserSex();
		ITALogger.i("user config is: "+userArea);
		Bundle userCutoms = userConfig.getCustom();
		JSONObject commandJson = new JSONObject();
		JSONObject customJson=new JSONObject();
		try {
			// Standard fields are sent only when non-null.
			if(userPhone != null){
				commandJson.put("user_phone", userPhone);
			}
			if(userArea != null){
				commandJson.put("user_area", userArea);
			}
			if(userAddress != null){
				commandJson.put("user_address", userAddress);
			}
			if(userNickName != null){
				commandJson.put("user_nickname", userNickName);
			}
			if(userEmail != null){
				commandJson.put("user_email", userEmail);
			}
			if(userSex != null){
				commandJson.put("user_sex", userSex);
			}
			// Custom values are nested only when a custom Bundle exists; with none, no user-id key
			// is added.
			if(userCutoms != null){
				for (String key : userCutoms.keySet())
				{
					// A value must be non-empty text: a null or empty value throws out of
					// substring, and only JSONException is caught here.
					String value=userCutoms.getString(key);
					// The first character picks the encoding: a value starting with '{' is
					// embedded as a JSON object, and anything else is sent as a plain string.
					char stringArray[] = value.substring(0, 1).toCharArray();
					char head=stringArray[0];
					// Example: "{\"mode\":1}" is embedded as an object, while "[1,2]" or "on" are
					// sent as strings.
					if(head=='{'){
					Log.i("UploadDeviceConfig", "object");
					// Text that starts with '{' but is not valid JSON throws JSONException here,
					// and the method then returns -4.
					customJson.put(key, new JSONObject(value));
					}else{
						customJson.put(key, value);
						Log.i("UploadDeviceConfig ", "array");
					}
				}
				// The custom fields are nested under a key equal to the current user id, not under
				// a fixed name.
				commandJson.put(mAppInfo.getUserId(), customJson);
				ITALogger.i("user Custom is: "+commandJson.toString());
			}


		}
		catch (JSONException e) {
			// -4 is returned in place of a serial number when the JSON cannot be built, so callers
			// must treat negative returns as "not sent".
			return -4;
		}
		ITACommandHolder command = new ITACommandHolder("0000");
		command.setReply(mAppInfo.getUserId());
		// The tag selects the server operation; the answer is matched back to the request by
		// serial number, not by tag.
		command.setTag(ITAProtocol.TAG_USER_CONFIG_UPLOAD);
		command.setData(commandJson.toString().getBytes());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		// Each request takes the next number from the "0000" channel sequence; that number is both
		// the return value and the key the answer handler uses to find the request.
		int serialNumber = channelInfo.sequensor();
		command.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, command, true);
		return serialNumber;
	}
	private void solveUpLoadUserConfigurationAnswer(ITACommandHolder answerCommand){
		// The returned request is not needed here, but the call still removes the pending entry
		// for this serial number.
		retrieveCommand(answerCommand);
		String userConfigVersion = null;
		// The callback reports the locally stored user name, not a value from the answer.
		String userName = mAppInfo.getUserInfo().getUserName();

		Bundle userBundle=new Bundle();
		String data = new String(answerCommand.getData());

		try {

			JSONObject jsonObject = new JSONObject(data);
			int resultCode = jsonObject.getInt("result_code");
			if(resultCode == 0){
				JSONObject jsonObject2 = jsonObject.getJSONObject("data");
				// user_version is required on success.
				userConfigVersion = jsonObject2.getString("user_version");
				ITALogger.i("userConfigVersion= " + userConfigVersion);
			}
			userBundle.putString("user_name",userName);
			ITAResult uploadinfo=new ITAResult(resultCode, userConfigVersion, userBundle);
			notifyRemoteCallback(EVENT_UPLOAD_USER_CONFIG, answerCommand.getSerialNumber(), uploadinfo);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}
private int sendUploadDeviceConfigurationRequest(String deviceId,ITADeviceConfig deviceConfig){

	// deviceConfig must not be null.
	String deviceName = deviceConfig.getDeviceName();
	String deviceArea = deviceConfig.getDeviceArea();
	
	boolean isDevicePush = deviceConfig.isPush();

	Bundle deviceCustom = deviceConfig.getCustom();
	JSONObject commandJson = new JSONObject();
	JSONObject customJson=new JSONObject();
	JSONObject deviceConfigJson=new JSONObject();
	try {
		// The digest argument from the binder arrives here as deviceId.
		commandJson.put("device_id", deviceId);
		if(deviceName != null){
			deviceConfigJson.put("device_name", deviceName);
		}
		if(deviceArea != null){
			deviceConfigJson.put("device_area", deviceArea);
		}

		// isPush is always sent, even when the caller never set it, so the server receives the
		// config object's default.
		deviceConfigJson.put("isPush",isDevicePush);
		if(deviceCustom != null){
			for (String key : deviceCustom.keySet())
			{
				String value=deviceCustom.getString(key);
				Log.i("UploadDeviceConfig", key+"  "+value);
				// A value starting with '[' is embedded as a JSON array, and anything else is sent
				// as a string. An empty value makes substring throw, which the catch below turns
				// into -4.
				char stringArray[] = value.substring(0, 1).toCharArray();
				char head=stringArray[0];
				// Example: "[1,2]" is embedded as an array, while "{\"a\":1}" is sent as plain
				// text, unlike the user config upload, which embeds objects.
				if(head=='['){
				Log.i("UploadDeviceConfig", "array");
				customJson.put(key, new JSONArray(value));
				}else{
					customJson.put(key, value);
					Log.i("UploadDeviceConfig ", "array");
				}
			}
			deviceConfigJson.put("user_data", customJson);
		}
		// The whole configuration is nested under user_config, beside device_id.
		commandJson.put("user_config", deviceConfigJson);
	}catch (Exception e) {
		Log.i("ConfigErr", "error: "+e.getMessage());
		// Any exception, not only a JSON error, becomes -4 here.
		return -4;
	}
	ITACommandHolder command = new ITACommandHolder("0000");
	command.setReply(mAppInfo.getUserId());
	command.setTag(ITAProtocol.TAG_DEVICE_CONFIG_UPLOAD);
	command.setData(commandJson.toString().getBytes());
	ITAChannelInfo channelInfo = getChannelInfo("0000");
	int serialNumber = channelInfo.sequensor();
	command.setSerialNumber(serialNumber);
	sendCommandByMacroCloud(channelInfo, command, true);
	return serialNumber;
}
private void solveUpLoadDeviceConfigurationAnswer(ITACommandHolder answerCommand){
	ITACommandHolder requestCmd = retrieveCommand(answerCommand);
	
	String deviceVersion = null;
	String answerData = new String(answerCommand.getData());
	Bundle bundle=new Bundle();
	// With no matching request there is no device id to report, so the answer is dropped without a
	// callback.
	if(requestCmd!=null){
		try {
			String deviceId=null;
			JSONObject requestDeviceId=new JSONObject(new String(requestCmd.getData()));
			// device_id must be in the stored request.
			deviceId=requestDeviceId.getString("device_id");
			JSONObject jsonObject = new JSONObject(answerData);
			int resultCode = jsonObject.getInt("result_code");
			if (resultCode == 0){
				JSONObject jsonObject2 = jsonObject.getJSONObject("data");
				// device_version is required on success.
				deviceVersion = jsonObject2.getString("device_version");
			}
			bundle.putString("device_id",deviceId);
			ITAResult uploadinfo=new ITAResult(resultCode, deviceVersion, bundle);
			// The result text is the new device_version, and null on failure.
			notifyRemoteCallback(EVENT_UPLOAD_DEVICE_CONFIG, answerCommand.getSerialNumber(), uploadinfo);
		} catch (JSONException e) {
			ITALogger.e("json synctax error ", e);
		}
	}
}
private int sendUploadDeviceDataRequest(String deviceId,Bundle deviceData){

	JSONObject commandJson = new JSONObject();
	JSONArray dataJson=new JSONArray();
	JSONObject tmpJson=new JSONObject();


	try {
		commandJson.put("device_id", deviceId);
		// Example: a Bundle holding "power" = "1" sends "data":[{"id":"power","value":"1"}].
		Iterator<String> dataIterator=deviceData.keySet().iterator();
		while(dataIterator.hasNext()){
			JSONObject jsonObject=new JSONObject();
			String key=dataIterator.next();
			// Every entry is sent as an {"id", "value"} pair in key-set order; a non-string value
			// reads as null.
			String value=deviceData.getString(key);
			jsonObject.put("id", key);
			jsonObject.put("value", value);
			dataJson.put(jsonObject);
		}
		commandJson.put("data",dataJson);
	}catch (Exception e) {
		// A null Bundle throws at keySet inside the try and is caught as Exception, giving -4.
		return -4;
	}
	ITACommandHolder command = new ITACommandHolder("0000");
	command.setReply(mAppInfo.getUserId());
	command.setTag(ITAProtocol.TAG_DEVICE_DATA_UPLOAD);
	command.setData(commandJson.toString().getBytes());
	ITAChannelInfo channelInfo = getChannelInfo("0000");
	int serialNumber = channelInfo.sequensor();
	command.setSerialNumber(serialNumber);
	sendCommandByMacroCloud(channelInfo, command, true);
	return serialNumber;
}
private void solveUpLoadDeviceDataAnswer(ITACommandHolder answerCommand){
	ITACommandHolder requestCmd = retrieveCommand(answerCommand);
	
	
	
	String answerData = new String(answerCommand.getData());
	Bundle bundle=new Bundle();
	try {
		String deviceId=null;
		// The stored request must exist; its device_id is reported in the bundle.
		JSONObject requestDeviceId=new JSONObject(new String(requestCmd.getData()));
		deviceId=requestDeviceId.getString("device_id");
		JSONObject jsonObject = new JSONObject(answerData);
		int resultCode = jsonObject.getInt("result_code");
		// Only the result code is reported; the server's data payload is ignored.
		bundle.putString("device_id",deviceId);
		ITAResult uploadinfo=new ITAResult(resultCode,null, bundle);
		notifyRemoteCallback(EVENT_UPLOAD_DEVICE_DATA, answerCommand.getSerialNumber(), uploadinfo);
	} catch (JSONException e) {
		ITALogger.e("json synctax error ", e);
	}
}
private int sendQueryDeviceArgumentsHistoryByTimeRequest(String deviceId,List<String> idList ,String historyId,long startTime,long endTime,int direction,int queryNum){

	JSONObject commandJson = new JSONObject();
	JSONArray idArray=new JSONArray();
	try {
		commandJson.put("user_id", mAppInfo.getUserId());
		commandJson.put("device_id", deviceId);
		// Each requested argument name becomes one element of the id array.
		for(String value:idList){
			idArray.put(value);
		}
		commandJson.put("id", idArray);
		commandJson.put("history_id", historyId);
		
		// The timestamps use the device's default time zone and carry no offset. For example, 0 ms
		// becomes "1970-01-01T08:00:00" on a UTC+8 device.
		commandJson.put("start_time",sDateFormat.format(new Date(startTime)));
		commandJson.put("end_time",sDateFormat.format(new Date(endTime)));
		// direction and query_num go out as strings, matching the by-id variant, which takes them
		// as strings.
		commandJson.put("direction",String.valueOf(direction));
		commandJson.put("query_num",String.valueOf(queryNum));
	}catch (JSONException e) {
		return -4;
	}
	ITACommandHolder command = new ITACommandHolder("0000");
	command.setReply(mAppInfo.getUserId());
	// This uses the same tag as the by-id query, and both answers go to
	// solveQueryDeviceArgumentsHistoryByTime.
	command.setTag(ITAProtocol.TAG_DEVICE_HISTORY);
	command.setData(commandJson.toString().getBytes());
	ITAChannelInfo channelInfo = getChannelInfo("0000");
	int serialNumber = channelInfo.sequensor();
	command.setSerialNumber(serialNumber);
	sendCommandByMacroCloud(channelInfo, command, true);
	return serialNumber;
}
private void solveQueryDeviceArgumentsHistoryByTime(ITACommandHolder answerCommand){
	ITACommandHolder requestCmd = retrieveCommand(answerCommand);
	 
	 String answerData = new String(answerCommand.getData());
	 String deviceId=null;
	 Bundle bundle=new Bundle();
	 try {
		 // The stored request must exist; its device_id becomes the result text.
		 JSONObject requestDeviceId=new JSONObject(new String(requestCmd.getData()));
		 deviceId=requestDeviceId.getString("device_id");
		 JSONObject jsonObject = new JSONObject(answerData);
		 int resultCode = jsonObject.getInt("result_code");
		 
		 if(resultCode == 0){
			 // optJSONArray returns null when "data" is missing or is not an array.
			 JSONArray jsonArray = jsonObject.optJSONArray("data");
			 ArrayList<Bundle> dataList=new ArrayList<Bundle>();
			 
			 for(int i=0;i<jsonArray.length();i++){
				 Bundle tmp=new Bundle();
				 JSONObject tmpJson=jsonArray.getJSONObject(i);
				 Iterator<String> iterator=tmpJson.keys();
				 while(iterator.hasNext()){
					 String key=iterator.next();
					// Each history record becomes a Bundle of string values keyed by its JSON
					// field names.
					tmp.putString(key, tmpJson.optString(key));
				 }
				 dataList.add(tmp);
				}
			 // Records are added only on success, so on failure the bundle is empty.
			 bundle.putParcelableArrayList("data", dataList);
		 	}
		 
		
		 // For this callback the device id is passed in the message slot of the result, not in the
		 // bundle.
		 ITAResult uploadinfo=new ITAResult(resultCode, deviceId, bundle);
		 notifyRemoteCallback(EVENT_QUERY_DEVICE_HISTORY, answerCommand.getSerialNumber(), uploadinfo);
	 } catch (JSONException e) {
		 ITALogger.e("json synctax error ", e);
	 }
 }
private int sendQueryDeviceArgumentsHistoryByIdRequest(String deviceId,List<String> idList ,String historyId,String direction,String queryNum){

	JSONObject commandJson = new JSONObject();
	JSONArray idArray=new JSONArray();
	try {
		commandJson.put("user_id", mAppInfo.getUserId());
		commandJson.put("device_id", deviceId);
		for(String value:idList){
			idArray.put(value);
		}
		commandJson.put("id", idArray);
		commandJson.put("history_id", historyId);
		
		// direction and query_num are passed through as strings without conversion.
		commandJson.put("direction",direction);
		commandJson.put("query_num",queryNum);
	}catch (JSONException e) {
		return -4;
	}
	ITACommandHolder command = new ITACommandHolder("0000");
	command.setReply(mAppInfo.getUserId());
	command.setTag(ITAProtocol.TAG_DEVICE_HISTORY);
	command.setData(commandJson.toString().getBytes());
	ITAChannelInfo channelInfo = getChannelInfo("0000");
	int serialNumber = channelInfo.sequensor();
	command.setSerialNumber(serialNumber);
	sendCommandByMacroCloud(channelInfo, command, true);
	return serialNumber;
}
private int sendUserControlDeviceRequest(String deviceId,Bundle deviceData){

	JSONObject commandJson = new JSONObject();
	JSONArray dataJson=new JSONArray();
	
	// Each key becomes an {"id", "value"} entry; if any entry fails, nothing is sent and -4 is
	// returned.
	for(Object obj:deviceData.keySet()){
		// Keys are taken with toString, since keySet is iterated as Objects.
		String key=obj.toString();
		// A value that is not a String reads as null, and org.json's put with a null value leaves
		// "value" out of that entry.
		String value=deviceData.getString(key);
		
		try{
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("id", key);
			jsonObject.put("value", value);
			dataJson.put(jsonObject);
		}catch (JSONException e) {
			return -4;
		}
	}
	try {
		commandJson.put("device_id", deviceId);
		commandJson.put("data",dataJson);
	}catch (JSONException e) {
		return -4;
	}
	ITACommandHolder command = new ITACommandHolder("0000");
	command.setReply(mAppInfo.getUserId());
	// 16640 (0x4100) is also the UDP variant's tag, and case 16640 in dispatchReplyCommand handles
	// the answers.
	command.setTag(16640);
	command.setData(commandJson.toString().getBytes());
	ITAChannelInfo channelInfo = getChannelInfo("0000");
	int serialNumber = channelInfo.sequensor();
	command.setSerialNumber(serialNumber);
	sendCommandByMacroCloud(channelInfo, command, true);
	return serialNumber;
}
private int sendUserUdpControlDeviceRequest(String deviceId, Bundle deviceData) {
	JSONObject commandJson = new JSONObject();
	JSONArray dataJson=new JSONArray();
	// Same id/value conversion as the cloud variant.
	for(Object obj:deviceData.keySet()){
		String key = obj.toString();
		String value=deviceData.getString(key);
		try{
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("id", key);
			jsonObject.put("value", value);
			dataJson.put(jsonObject);
		}catch (JSONException e) {
			return -4;
		}
	}
	try {
		commandJson.put("data",dataJson);
	}catch (JSONException e) {
		return -4;
	}
	// The UDP command carries no "device_id" field in its JSON body; the target travels only as
	// the holder id.
	ITACommandHolder command = new ITACommandHolder(deviceId);
	// mAppInfo must be set; the reply field is the user id.
	command.setReply(mAppInfo.getUserId());
	command.setTag(16640);
	command.setData(commandJson.toString().getBytes());
	ITAChannelInfo channelInfo = getChannelInfo("0000");
	int serialNumber = channelInfo.sequensor();
	command.setSerialNumber(serialNumber);
	// The UDP variant skips the macro cloud. The command is addressed to the device id itself, but
	// its serial number still comes from the "0000" channel sequence, so both control paths share
	// one numbering.
	sendBroadcastCommandByMicroCloud(command, devicePort());
	return serialNumber;
}
private void solveUserControlDeviceAnswer(ITACommandHolder answerCommand){
	// the pending request is looked up by serial number under the macro cloud id
	ITACommandHolder requestCmd0 = new ITACommandHolder("0000");
	requestCmd0.setSerialNumber(answerCommand.getSerialNumber());
	ITACommandHolder requestCmd = retrieveCommand(requestCmd0);
	
	// Replies with no pending record under "0000" are dropped without a callback.
	if(requestCmd == null){
		return;
	}
	// This is the id the request was addressed to. An answer to the UDP variant, whose holder is
	// built with the device id rather than "0000", is not found by this lookup and is dropped at
	// the null check.
	String deviceId= requestCmd.getId();
	ITALogger.i("deviceId= " + deviceId);
	String answerData = new String(answerCommand.getData());
	try {
		JSONObject jsonObject = new JSONObject(answerData);
		int resultCode = jsonObject.getInt("result_code");
		String resultMsg = null;
		if(resultCode ==0){
			// The result text is the id the request was addressed to, and it is set only on
			// success.
			resultMsg = deviceId;
			ITALogger.i("resultMsg= " + resultMsg);
		}
		ITAResult uploadinfo=new ITAResult(resultCode,resultMsg, null);
		notifyRemoteCallback(EVENT_USER_CONTROL_DEVICE, answerCommand.getSerialNumber(), uploadinfo);
	} catch (JSONException e) {
		ITALogger.e("json synctax error ", e);
	}
	}
	private int sendGetDeviceBindDeviceListRequest(String deviceId){
		JSONObject commandJson = new JSONObject();
		
		
		try {
			// The device whose bound devices are listed is the only payload field.
			commandJson.put("device_id", deviceId);
		}catch (Exception e) {
			return -4;
		}
		
		
		ITACommandHolder command = new ITACommandHolder("0000");
		
		command.setReply(mAppInfo.getUserId());
		command.setTag(ITAProtocol.TAG_DEVICE_BOUND_DEVICE);
		command.setData(commandJson.toString().getBytes());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		command.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, command, true);
		return serialNumber;
	}
	private void solveDeviceBoundDeviceListAnswer(ITACommandHolder answerCommand){
		
		ITACommandHolder requestCmd = retrieveCommand(answerCommand);
		
		String answerData = new String(answerCommand.getData());
		
		String deviceId=null;
		List<String> boundList=new ArrayList<String>();
		Bundle bundle=new Bundle();
		try {
			// The stored request must exist; its device_id is the result text.
			JSONObject jsonObject2 = new JSONObject(new String(requestCmd.getData()));
			deviceId=jsonObject2.getString("device_id");
			JSONObject jsonObject = new JSONObject(answerData);
				int resultCode = jsonObject.getInt("result_code");
				if(resultCode == 0){
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					 for(int i=0; i<jsonArray.length();i++){
						// The cast assumes each element is an object; any other type throws
						// ClassCastException, which the JSONException catch does not handle.
						JSONObject tmpJson=(JSONObject)jsonArray.get(i);
						// Each element's device_id is required.
						String id=tmpJson.getString("device_id");
						boundList.add(id);
					}
				}
				// On a non-zero result code the list is sent empty rather than left out.
				bundle.putStringArrayList("device_list",(ArrayList<String>) boundList);
				ITAResult uploadinfo=new ITAResult(resultCode, deviceId, bundle);
				
				notifyRemoteCallback(EVENT_DEVICE_BOUND_DEVICE_LIST, answerCommand.getSerialNumber(), uploadinfo);
			} catch (JSONException e) {
				ITALogger.e("json syncTax error.");
			}
	}
	private void solveReceivePushMessageAnswer(ITACommandHolder command){
		// Push messages are unsolicited, so no request is looked up and the callback uses serial
		// number 0.
		String deviceId = command.getId();
		String data = new String(command.getData());
		Bundle pushMessageBundle=new Bundle();
		try {
			JSONObject jsonObject = new JSONObject(data);
			// value and time are both required, so a message missing either is dropped.
			String _value = jsonObject.getString("value");
			String _time = jsonObject.getString("time");

			pushMessageBundle.putString("value", _value);
			pushMessageBundle.putString("time", _time);
			// The sender id from the frame is the result text.
			ITAResult receinfo=new ITAResult(0, deviceId, pushMessageBundle);
			notifyRemoteCallback(EVENT_RECEIVE_PUSH_MESSAGE,0, receinfo);
		} catch (JSONException e) {
			ITALogger.e("json syncTax error.");
		}
	}
	private int sendConnectDeviceByMacroCloudRequest(String deviceId,Bundle deviceData){

		JSONObject jsonParams = new JSONObject();

		JSONArray id=new JSONArray();
		try {
			if(deviceData!=null){
				// Only the "state" string list is read from the bundle; other keys are ignored. A
				// null bundle sends an empty "id" array.
				ArrayList<String> idArrayList=deviceData.getStringArrayList("state");
				for(String value:idArrayList){
					id.put(value);
				}
			}
			jsonParams.put("device_id", deviceId);
			jsonParams.put("id",id);
		}catch (JSONException e) {
			return -4;
		}
		ITACommandHolder command = new ITACommandHolder("0000");
		// This tag is shared with sendGetDevicePropertyRequest, so the answer comes back as event
		// 36.
		command.setTag(ITAProtocol.TAG_DEVICE_MULTI_ARGUMENTS);
		command.setData(jsonParams.toString().getBytes());
		command.setReply(mAppInfo.getUserId());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		command.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, command, true);
		return serialNumber;
	}
	private void solveConnectDeviceByMacroCloudRequest(ITACommandHolder command){
		retrieveCommand(command);
		// The frame's id becomes the result text.
		String deviceId = command.getId();
		String data = new String(command.getData());
		Bundle data_map=new Bundle();
		try {
			JSONObject jsonObject = new JSONObject(data);
			int resultCode = jsonObject.getInt("result_code");
			// Result code 20 is handled like 0: the data is parsed and returned in the bundle.
			if(resultCode==0||resultCode==20){
				// "data" is read as a string and parsed again, which accepts either a real array
				// or an array encoded as text.
				String data2 = jsonObject.getString("data");
				JSONArray jsonArray2 = new JSONArray(data2);
				for(int i = 0; i < jsonArray2.length(); i ++){
					JSONObject jsonObject3 = jsonArray2.getJSONObject(i);
					String id = jsonObject3.getString("id");
					String value = jsonObject3.getString("value");
					// Example: [{"id":"power","value":"1"}] becomes the bundle entry power = "1".
					data_map.putString(id,value);
				}
			}
			
			ITAResult receinfo=new ITAResult(resultCode, deviceId, data_map);
				notifyRemoteCallback(EVENT_CONNECT_DEVICE,command.getSerialNumber(), receinfo);
		} catch (JSONException e) {
			ITALogger.e("json syncTax error.");
		}
	}
	
	private int sendUserBindUserRequest(String userId){
	
		JSONObject jsonParams = new JSONObject();
		try {
			// On a JSON failure the request is still sent with whatever was put so far, unlike the
			// senders that return -4.
			jsonParams.put("user_id", userId);
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ITACommandHolder requestCommand = new ITACommandHolder("0000");
		requestCommand.setTag(ITAProtocol.TAG_USER_BIND_USER);
		requestCommand.setData(jsonParams.toString().getBytes());
		// mAppInfo must be set; the reply field is the logged-in user's id.
		requestCommand.setReply(mAppInfo.getUserId());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		requestCommand.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, requestCommand, true);
		return serialNumber;

	}
	private void solveUserBindUserRequest(ITACommandHolder command){
		ITACommandHolder _request=retrieveCommand(command);
		String userId=null;
		String data = new String(command.getData());
		try {
			// The stored request must exist; its user_id becomes the result text.
			JSONObject jsonObject1 = new JSONObject(new String(_request.getData()));
			userId = jsonObject1.getString("user_id");

			JSONObject jsonObject = new JSONObject(data);
			int resultCode = jsonObject.getInt("result_code");
			
			ITAResult receinfo=new ITAResult(resultCode, userId, null);
				notifyRemoteCallback(EVENT_USER_BIND_USER,command.getSerialNumber(), receinfo);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}

	}
	/**
	 * 查询相关用户信息
	 * @param userZone
	 * @param userName
	 * @param idList:查找的用户字段,可为空列表
	 * @return
	 */
	private int sendQueryUserInfoByPhone(String userZone, String userName,List<String> idList){
		JSONObject jsonParams = new JSONObject();
		try {
			// The logged-in user's id goes with the query, beside the target user name.
			jsonParams.put("user_id", mAppInfo.getUserId());
			jsonParams.put("user_name", userName);
			// An empty or null zone falls back to "86".
			if (userZone == null || userZone.equals("")) {
				userZone = "86";
			}
			// The pattern removes every run of '/' characters, so "8/6" becomes "86".
			userZone = userZone.replaceAll("/+", "");
			jsonParams.put("user_zone", userZone);
			JSONArray id=new JSONArray();

			// idList must not be null; an empty list sends an empty "id" array.
			for(String key:idList){
				id.put(key);
			}

			jsonParams.put("id",id);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		ITACommandHolder requestCommand = new ITACommandHolder("0000");
		requestCommand.setTag(ITAProtocol.TAG_QUERY_USER_INFO_BY_PHONE);
		requestCommand.setData(jsonParams.toString().getBytes());
		requestCommand.setReply(mAppInfo.getUserId());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		requestCommand.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, requestCommand, true);
		return serialNumber;
	}

    /**
     * Builds callback 29 from the user-info reply. user_id and user_phone are read with getString,
     * so if either is absent a JSONException is thrown and no callback is sent. The other fields
     * are optional.
     */
    private void solveQueryUserInfoByPhoneRequest(ITACommandHolder commandHolder) {
        retrieveCommand(commandHolder);

        String userName = mAppInfo.getUserInfo().getUserName();
        Bundle bundle = new Bundle();

        String data = new String(commandHolder.getData());
        try {
            JSONObject json = new JSONObject(data);
            int code = json.getInt("result_code");
            if (code == 0) {
                JSONObject body = json.getJSONObject("data");
                String userId     = body.getString("user_id");
                String userPhone  = body.getString("user_phone");
                // optString gives "" for absent fields, and getString never gives null, so the
                // null checks below always pass and every key is put.
                String userAddr   = body.optString("user_address");
                String userArea   = body.optString("user_area");
                String userNKN    = body.optString("user_nickname");
                String userEmail  = body.optString("user_email");
                String userSex    = body.optString("user_sex");
                if (userId != null)
                    bundle.putString("user_id", userId);
                if (userPhone != null)
                    bundle.putString("user_phone", userPhone);
                if (userAddr != null)
                    bundle.putString("user_address", userAddr);

                if (userArea != null)
                    bundle.putString("user_area", userArea);

                if (userNKN != null)
                    bundle.putString("user_nickname", userNKN);
                if (userEmail != null)
                    bundle.putString("user_email", userEmail);
                if (userSex != null)
                    bundle.putString("user_sex", userSex);
            }
            // user_name comes from the local app info, not the reply. It is added even when
            // result_code is non-zero.
            bundle.putString("user_name", userName);

            ITAResult result = new ITAResult(code, null, bundle);
            notifyRemoteCallback(EVENT_QUERY_USER_INFO_BY_PHONE, commandHolder.getSerialNumber(), result);
        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }
    }

    /**
     * Sends tag 4370 on channel "0000". The returned serial is the one callback 30 carries, so
     * callers can match the reply.
     */
    private int sendUserUnBindUserRequest(String id) {

        JSONObject json = new JSONObject();
        try {
            json.put("user_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ITACommandHolder holder = new ITACommandHolder("0000");
        holder.setTag(ITAProtocol.TAG_USER_UN_BIND_USER);
        holder.setData(json.toString().getBytes());
        // mAppInfo must be set; the reply field is the logged-in user's id.
        holder.setReply(mAppInfo.getUserId());

        ITAChannelInfo channelInfo = getChannelInfo("0000");

        int serial = channelInfo.sequensor();

        holder.setSerialNumber(serial);

        sendCommandByMacroCloud(channelInfo, holder, true);

        return serial;
    }

    /**
     * The reply carries no id of its own. The user id is read back from the original request that
     * retrieveCommand returns.
     */
    private void solveUserUnBindUserRequest(ITACommandHolder holder) {

        ITACommandHolder req = retrieveCommand(holder);

        String id = null;
        String data = new String(holder.getData());

        try {
            JSONObject reqJson = new JSONObject(new String(req.getData()));
            id = reqJson.getString("user_id");

            JSONObject json = new JSONObject(data);
            int code = json.getInt("result_code");
            ITAResult result = new ITAResult(code, id, null);

            notifyRemoteCallback(EVENT_USER_UN_BIND_USER,
                    holder.getSerialNumber(), result);

        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }
    }

    /**
     * Queries the bug catch (intrusion) amounts of a device for the given time ranges.
     *
     * @param Id      device id
     * @param timesid query id
     * @param bundle  "size" ranges, each given by "start" + i and "end" + i in milliseconds
     * @return serial number, or -4 on a JSON error
     */
    private int sendUserQueryBugCatchAmountByTime(String Id, String timesid, Bundle bundle) {

        // The ranges are read from the bundle keys "start0"/"end0", "start1"/"end1" and so on, up
        // to "size". With size = 2 the "time" array has two objects.
        JSONObject json = new JSONObject();
        JSONArray timearray = new JSONArray();

        try {
            json.put("device_id", Id);
            json.put("id", timesid);
            // If "size" is missing, getInt returns 0, so an empty "time" array is sent.
            int time_array_size = bundle.getInt("size");

            for (int i = 0; i < time_array_size; i++) {
                JSONObject j_time = new JSONObject();
                // Example: size 1 with start0 = 0 and end0 = 3600000 gives one range from
                // "1970-01-01T00:00:00" to "1970-01-01T01:00:00" on a device set to UTC.
                long time_start = bundle.getLong("start" + i);
                long time_finish = bundle.getLong("end" + i);
                j_time.put("start", sDateFormat.format(new Date(time_start)));
                j_time.put("end", sDateFormat.format(new Date(time_finish)));
                timearray.put(j_time);
            }

            json.put("time", timearray);
        } catch (JSONException e) {
            // -4 is returned in place of a serial, and nothing is sent.
            return -4;
        }

        ITACommandHolder holder = new ITACommandHolder("0000");
        holder.setReply(mAppInfo.getUserId());
        holder.setTag(ITAProtocol.TAG_BUGCATCH_AMOUNT);
        holder.setData(json.toString().getBytes());

        ITAChannelInfo channelInfo = getChannelInfo("0000");
        int serial = channelInfo.sequensor();
        holder.setSerialNumber(serial);

        sendCommandByMacroCloud(channelInfo, holder, true);

        return serial;

    }

    /**
     * Delivers callback 23. Each element of "data" becomes its toString() form. On a non-zero code
     * the bundle stays empty.
     */
    public void solveUserQueryBugCatchAmountByTime(ITACommandHolder cHolder) {

        retrieveCommand(cHolder);
        // The frame's own id is the result text.
        String userid = cHolder.getId();
        String data = new String(cHolder.getData());
        Bundle bundle = new Bundle();

        try {

            JSONObject json = new JSONObject(data);
            int result = json.getInt("result_code");
            if (result == 0) {

                JSONArray jarray = json.getJSONArray("data");
                ArrayList<String> values = new ArrayList<String>();
                for (int i = 0; i <= jarray.length() - 1; i++) {
                    // Example: a number 5 becomes "5", and an object becomes its JSON text.
                    String time = jarray.get(i).toString();
                    values.add(time);
                }
                bundle.putStringArrayList("value", values);
            }

			ITAResult res = new ITAResult(result, userid, bundle);

            notifyRemoteCallback(EVENT_QUERY_BUGCATCH_AMOUNT,
                    cHolder.getSerialNumber(), res);

        } catch (JSONException e) {
            ITALogger.e("json syncTax error.");

        }
    }

    /**
     * Runs when the account signs in elsewhere. It logs out locally, clears the stored "islogin"
     * flag and notifies callback 21 with serial 0.
     */
    private void solveAnotherLogin() {

        // mAppInfo must be set; the logout is local and sends nothing to the cloud.
        mAppInfo.logout();

        /* clear the record */
        SharedPreferences sp = getSharedPreferences("LoginInfo",
                Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = sp.edit();

        edit.putBoolean("islogin", false);

        // apply() writes asynchronously. The flag may not be on disk yet when the callback fires.
        edit.apply();

        // Event 21 carries no result; the client learns only that the session was taken over.
        notifyRemoteCallback(EVENT_ANOTHER_LOGIN, 0, null);
    }

    /**
     * use easylink api for local area network networking
     *
     * @param key        user entered key
     * @param ssid       SSID of the wifi to be networked
     * @param usr_domain user entered domain
     * @return serial number
     */
    private int startEasyLink(String key, String ssid, String usr_domain) {

        // Returns a fixed 100 rather than the channel serial. solveBindDeviceByEasyLink always
        // notifies with 100, so the two must stay equal. The sequensor is still advanced.
        EasyLinkWifiManager manager = EasyLinkWifiManager.getInstance(this);
        manager.getGatewayIpAddress();
        // The Handler is bound to the main looper, the same thread mDispatcher runs on.
        Handler handler = new Handler(getMainLooper());

        // The stop is scheduled on a new main-looper Handler, not mDispatcher. stopEasylink's
        // removeCallbacks on mDispatcher does not cancel it.
        handler.postDelayed(easylinkStop, 30 * 1000);
        if (easyLinkAPI == null) {
            easyLinkAPI = new EasyLinkAPI(this.getApplicationContext());
        }
        easyLinkAPI.startEasyLink(this.getApplicationContext(),
                usr_domain, ssid, key);
        ITALogger.d("Easylink start");


        ITAChannelInfo channelInfo = getChannelInfo("0000");
        channelInfo.sequensor();

        return 100;
    }

    /**
     * @param ssid       SSID of the wifi to be connected
     * @param pass       pass of the wifi to be connected
     * @param search_key key of the device to search for
     * @return serial_key sequence number
     */
    private int startEspAndSendUdp(String ssid, String pass, String search_key) {
        // Sets the channel to broadcast. The UDP socket on port 8091 is created once and reused
        // while it is non-null.
        ITALogger.d("Esp start");
        ITAChannelInfo channelInfo = getChannelInfo("0000");
        // The search target is reset to broadcast, undoing a device IP set by an earlier answer.
        channelInfo.updateIpAddress(broadcastHost());
        if (mUdpSocketConnection == null) {
            mUdpSocketConnection = new ITAUdpSocketConnection(mUdpConnectionListener, "udp-connection");
            mUdpSocketConnection.connect(broadcastHost(), ITAParameters.MICRO_RECEIVE_PORT, isDebug);
        }
        // mSendDeviceByUdp sends this key whenever it runs.
        searchDeviceKey = search_key;

        mEsptouchThread = null;
        mEsptouchThread = new ESPTouchThread(ssid, pass, this);
        // The thread runs the blocking provisioning, and this method returns at once.
        mEsptouchThread.start();
        // Reset after the thread starts; a found answer sets it to true.
        isReceiveDeviceId = false;
        // The timeout and the stop are both due at 60 s. stopEspSearchDeviceThread removes both
        // and destroys the UDP socket.
        mDispatcher.postDelayed(espTimeout, 60 * 1000);
        mDispatcher.postDelayed(espStop, 60 * 1000);

        // udpSerial takes the new serial, which the found and timeout callbacks will carry.
        return udpSerial = channelInfo.sequensor();
    }

    private void stopEspSearchDeviceThread() {
        if (mEsptouchThread != null) {
            mEsptouchThread.interrupt();
            mEsptouchThread = null;
        }

        if (mUdpSocketConnection != null) {
            mUdpSocketConnection.destroy();
            mUdpSocketConnection = null;
        }

        // mDispatcher is null after releaseConnections, and this check keeps a late stop from
        // touching it.
        if (mDispatcher != null) {
            mDispatcher.removeCallbacks(espTimeout);
            mDispatcher.removeCallbacks(espStop);
        }
    }

    /**
     * run esp with server ip
     *
     * @param ip:   server region, selects the device host
     * @param pass: password of the connected wifi
     * @return serial_key: sequence number
     */
    private int startEspWithServiceIp(DeviceServiceIP ip, String pass) throws IllegalArgumentException {
        // Picks the device host by region. Any other value keeps the host from the previous call.
        switch (ip) {
            case AMERICA:
                DEVICE_HOST = "device.america.cloud.example";
                break;
            case CHINA:
                DEVICE_HOST = "device.cloud.example";
                break;
            default:
                break;
        }
        String wifi_ssid = null;
        ITALogger.d("Esp start server ip");
        ITAChannelInfo channelInfo = getChannelInfo("0000");
        // The channel is reset to broadcast before the Wi-Fi check, even when that check then
        // throws.
        channelInfo.updateIpAddress(broadcastHost());


        // Throws before any socket or thread is created when the active network is not WiFi.
        if (!isWifi(getApplicationContext())) {
            // Thrown to the binder method espSearchDeviceWithServerIP, which does not catch it.
            throw new IllegalArgumentException("Has No WIFI Connected can not get ssid");
        }
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
        wifiManager.getWifiState();
        // getConnectionInfo describes the current Wi-Fi connection; a readable SSID comes wrapped
        // in double quotes.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            wifi_ssid = wifiInfo.getSSID();
        }

        //remove the double quotes of ssid
        wifi_ssid = wifi_ssid.replaceAll("\"", "");
        if (mUdpSocketConnection == null) {
            mUdpSocketConnection = new ITAUdpSocketConnection(mUdpConnectionListener, "udp-connection");
            mUdpSocketConnection.init();
            mUdpSocketConnection.connect(broadcastHost(), ITAParameters.MICRO_RECEIVE_PORT, isDebug);
        }

        mEsptouchThread = null;
        // The SSID read from the system is used, so only the password comes from the caller.
        mEsptouchThread = new ESPTouchThread(wifi_ssid, pass, this);
        mEsptouchThread.start();
        isReceiveDeviceId = false;
        mDispatcher.postDelayed(espTimeout, 60 * 1000);
        mDispatcher.postDelayed(espStop, 60 * 1000);
        return udpSerial = channelInfo.sequensor();
    }

    /**
     * Checks whether the active network is WIFI.
     */
    private boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // Only TYPE_WIFI counts; a connected Ethernet or mobile network returns false.
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * @param ssid       SSID of the wifi to be connected
     * @param pass       pass of the wifi to be connected
     * @param search_key key of the device to search for
     * @return serial_key sequence number
     */
    private int startEasylinkandSendUdp(String ssid, String pass, String search_key) {
        ITALogger.d("Easylink start");
        ITAChannelInfo channelInfo = getChannelInfo("0000");
        channelInfo.updateIpAddress(broadcastHost());

        if (mUdpSocketConnection == null) {
            mUdpSocketConnection = new ITAUdpSocketConnection(mUdpConnectionListener, "udp-connection");
            mUdpSocketConnection.init();
            mUdpSocketConnection.connect(broadcastHost(), ITAParameters.MICRO_RECEIVE_PORT, isDebug);
        }


        if (easyLinkAPI == null) {
            easyLinkAPI = new EasyLinkAPI(this.getApplicationContext());
        }

        if (mdnsApi == null) {
            mdnsApi = new JmdnsAPI(this.getApplicationContext());
        }

        // Cancels a pending stop and stops any running session first. Otherwise an earlier 60 s
        // stop could end this new session early.
        mDispatcher.removeCallbacks(easylinkStop);
        // Stopping first lets the same EasyLinkAPI object start a clean session.
        easyLinkAPI.stopEasyLink();

        // The last argument is null here, while startEasyLink and startEasyLinkByIp pass a domain
        // or an IP.
        easyLinkAPI.startEasyLink(this.getApplicationContext(), ssid, pass, null);

        searchDeviceKey = search_key;
        isReceiveDeviceId = false;
        mDispatcher.postDelayed(easylinkTimeout, 60 * 1000);
        // The device-key broadcast goes out 10 s after start, giving the device time to join the
        // network. The timeout and the stop follow at 60 s.
        mDispatcher.postDelayed(mSendDeviceByUdp, 10 * 1000);
        mDispatcher.postDelayed(easylinkStop, 60 * 1000);

        return udpSerial = channelInfo.sequensor();
    }

    private void sendUdpTodevice(String device_key) {

        JSONObject json = new JSONObject();
        try {
            // A null key is dropped by org.json, so the payload becomes {}.
            json.put("device_key", device_key);
            // The all-zero id addresses no single device. The command is broadcast on the device port (default 2333)
            // with tag 28944.
            ITACommandHolder holder = new ITACommandHolder("0000000000000000");
            holder.setTag(ITAProtocol.TAG_UDP_SEND_DEVICE_KEY);
            // mAppInfo must be set; the reply field is the user id, null before login.
            holder.setReply(mAppInfo.getUserId());
            holder.setData(json.toString().getBytes());
            // Sent only while UDP is available and mUdpSocketConnection exists; otherwise it is
            // dropped without notice.
            sendBroadcastCommandByMicroCloud(holder, devicePort());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing easyLinkAPI makes the next start construct a new EasyLinkAPI.
     */
    private void stopEasylink() {
        if (easyLinkAPI != null) {
            // A copy of easylinkStop posted on a main-looper Handler still runs later, but finds
            // easyLinkAPI null and does nothing.
            mDispatcher.removeCallbacks(easylinkStop);
            easyLinkAPI.stopEasyLink();
            ITALogger.d("Easylink stopped");
            easyLinkAPI = null;
        }
    }

    /**
     * Only cancels the scheduled espStop. The provisioning thread keeps running.
     */
    private void stopEsp() {
        if (mEsptouchThread != null && mDispatcher != null) {
            mDispatcher.removeCallbacks(espStop);
        }
    }

    /**
     * use easylink + UDP to search device
     *
     * @param key  user entered key
     * @param ssid SSID of the wifi to be networked
     * @return serial number
     */
    private int startEasyLinkByIp(String key, String ssid) {

        ITAChannelInfo channelInfo = getChannelInfo("0000");
        channelInfo.updateIpAddress(broadcastHost());

        // A new search socket is created on every call. It uses its own listener, separate from
        // the UDP search socket.
        mSearchSocketConnection = new ITAUdpSocketConnection(mSearchConnectionListener, "search-connection");
        mSearchSocketConnection.connect(broadcastHost(), ITAParameters.MICRO_RECEIVE_PORT, isDebug);

        EasyLinkWifiManager manager = EasyLinkWifiManager.getInstance(this);
        // The phone's current IP is handed to EasyLink as its last argument.
        String ip_address = manager.getCurrentIpAddressConnected();
        Log.i("udp", ip_address);

        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(easylinkStop, 30 * 1000);
        if (easyLinkAPI == null) {
            easyLinkAPI = new EasyLinkAPI(this.getApplicationContext());
        }
        easyLinkAPI.startEasyLink(this.getApplicationContext(),
                ssid, key, ip_address);
        ITALogger.d("Easylink start");
        // The serial is both returned and stored in udpSerial, so replies to this search can be
        // matched to it.
        int serial = udpSerial = channelInfo.sequensor();
        Log.i("serial", udpSerial + "");
        // The timeout is due at 30 s, the same delay as the stop posted on the main-looper
        // Handler.
        mDispatcher.postDelayed(easylinkTimeout, 30 * 1000);
        return serial;
    }

    /**
     * Delivers callback 26 with serial 100, the value startEasyLink returns.
     */
    public void solveBindDeviceByEasyLink(ITACommandHolder holder) {

        // The request, if any, is removed, and nothing from it is read.
        retrieveCommand(holder);
        String data = new String(holder.getData());

        try {
            JSONObject json = new JSONObject(data);
            Log.i("BindDevice", data);
            Bundle bundle = new Bundle();

            int code = json.getInt("result_code");

            if (code == 0) {

                JSONObject jdevice = json.optJSONObject("data");
                // On success device_id, device_brand, device_mac, device_online and device_key are
                // all required.
                bundle.putString("device_id", jdevice.getString("device_id"));
                bundle.putString("device_brand",
                        jdevice.getString("device_brand"));
                bundle.putString("device_mac", jdevice.getString("device_mac"));
                bundle.putBoolean("device_online",
                        jdevice.getString("device_online").equals("1"));
                // device_version must be numeric text. A non-numeric value throws
                // NumberFormatException, which the JSON catch does not handle.
                bundle.putLong("device_version",
                        Long.parseLong(jdevice.getString("device_version")));
                bundle.putString("device_key", jdevice.getString("device_key"));

                String devId = jdevice.getString("device_id");
                ITAResult result = new ITAResult(code, devId, bundle);
                notifyRemoteCallback(EVENT_USER_BIND_DEVICE_EASYLINK, 100,
                        result);

            } else {
                // On failure the bundle stays empty and the result text is null.
                ITAResult result = new ITAResult(code, null, bundle);
                notifyRemoteCallback(EVENT_USER_BIND_DEVICE_EASYLINK, 100,
                        result);
            }
        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }

    }

    /**
     * Marks the command as universal. The caller's id is the tag, and a null data sends the
     * command without a payload.
     */
    private int sendUniversalCommandRequest(int id, String data) {

        ITACommandHolder holder = new ITACommandHolder("0000");
        // The universal flag travels with the recorded command, so dispatchReceivedCommand and
        // TimeoutThread send its reply to solveUniversalCommand.
        holder.setUniversal(true);
        holder.setTag(id);
        if (data != null) {
            // data.toString() on a String returns the same text.
            holder.setData(data.toString().getBytes());
        }
        holder.setReply(mAppInfo.getUserId());

        ITAChannelInfo channel = getChannelInfo("0000");
        int serial = channel.sequensor();

        holder.setSerialNumber(serial);

        sendCommandByMacroCloud(channel, holder, true);

        return serial;

    }

    /**
     * Both branches deliver the whole reply JSON under "data" with callback 27. Callers tell
     * success from failure by the code.
     */
    private void solveUniversalCommand(ITACommandHolder holder) {
        // The request is removed, and its tag is not checked against the reply.
        retrieveCommand(holder);

        String data = new String(holder.getData());

        try {
            JSONObject json = new JSONObject(data);
            Bundle bundle = new Bundle();
            // result_code is required even here; a reply without it yields no callback.
            int code = json.getInt("result_code");

            if (code == 0) {
                bundle.putString("data", json.toString());
                ITAResult result = new ITAResult(code, null, bundle);
                notifyRemoteCallback(EVENT_USER_UNIVERSAL_COMMAND, holder.getSerialNumber(), result);
            } else {
                bundle.putString("data", json.toString());
                ITAResult result = new ITAResult(code, null, bundle);
                notifyRemoteCallback(EVENT_USER_UNIVERSAL_COMMAND, holder.getSerialNumber(), result);

            }
        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }

    }

    /**
     * The user id field is filled from devid. Unlike the other requests, no reply id is set.
     */
    private int sendVirtualUserLogin(String devid) {

        JSONObject json = new JSONObject();
        try {
            // The argument fills user_id, and no user session is needed.
            json.put("user_id", devid);
        } catch (JSONException e) {
            return -4;
        }

        ITACommandHolder holder = new ITACommandHolder("0000");
        holder.setTag(ITAProtocol.TAG_VIRTUAL_USER_LOGIN);
        holder.setData(json.toString().getBytes());

        ITAChannelInfo channelInfo = getChannelInfo("0000");

        int serial = channelInfo.sequensor();

        holder.setSerialNumber(serial);

        sendCommandByMacroCloud(channelInfo, holder, true);

        return serial;
    }

    private void solveVirtualUserLogin(ITACommandHolder holder) {

        retrieveCommand(holder);

        String data = new String(holder.getData());

        try {
            JSONObject json = new JSONObject(data);
            int code = json.getInt("result_code");
            ITAResult result = new ITAResult(code, null, null);

            notifyRemoteCallback(EVENT_VIRTUAL_USER_LOGIN, holder.getSerialNumber(), result);

        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }
    }

    private int sendUpdateDeviceRequest(String devid, Map<String, Object> data) {

        JSONObject json = new JSONObject();
        try {
            json.put("user_id", mAppInfo.getUserId());
            json.put("device_id", devid);

            // Each map value is put into "data" as-is. Types that JSONObject cannot hold cause -4
            // to be returned.
            Iterator<String> it = data.keySet().iterator();

            JSONObject cdata = new JSONObject();
            while (it.hasNext()) {

                String key = it.next();
                Object value = data.get(key);
                // A null value removes the key in org.json rather than sending null.
                cdata.put(key, value);
            }
            json.put("data", cdata);

        } catch (JSONException e) {
            return -4;
        }

        ITACommandHolder holder = new ITACommandHolder("0000");
        // Shares the device data upload tag, so the answer is reported by solveUpdateDeviceAnswer
        // as event 38.
        holder.setTag(ITAProtocol.TAG_DEVICE_DATA_UPLOAD);
        holder.setData(json.toString().getBytes());

        ITAChannelInfo channelInfo = getChannelInfo("0000");

        int serial = channelInfo.sequensor();

        holder.setSerialNumber(serial);

        sendCommandByMacroCloud(channelInfo, holder, true);

        return serial;
    }

    /**
     * The device id for callback 38 comes from the stored request, not the reply.
     */
    private void solveUpdateDeviceAnswer(ITACommandHolder holder) {

        ITACommandHolder req = retrieveCommand(holder);
        String id = null;

        String data = new String(holder.getData());

        try {
            // The stored request must exist; its device_id is the result text.
            JSONObject reqJson = new JSONObject(new String(req.getData()));
            id = reqJson.getString("device_id");

            JSONObject json = new JSONObject(data);
            int code = json.getInt("result_code");
            ITAResult result = new ITAResult(code, id, null);

            notifyRemoteCallback(EVENT_UPDATE_DEVICE, holder.getSerialNumber(), result);

        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }
    }

    private int sendGetDevicePropertyRequest(String devid, List<String> value) {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", mAppInfo.getUserId());
            json.put("device_id", devid);
            JSONArray array = new JSONArray();

            // A null list throws NullPointerException. An empty list sends an empty "id" array.
            for (String v : value) {

                array.put(v);
            }

            json.put("id", array);
        } catch (JSONException e) {
            return -4;
        }

        ITACommandHolder holder = new ITACommandHolder("0000");
        // Shares its tag with sendConnectDeviceByMacroCloudRequest, and both answers go to
        // solveGetDevicePropertyAnswer.
        holder.setTag(ITAProtocol.TAG_DEVICE_MULTI_ARGUMENTS);
        holder.setData(json.toString().getBytes());

        ITAChannelInfo channelInfo = getChannelInfo("0000");

        int serial = channelInfo.sequensor();

        holder.setSerialNumber(serial);

        sendCommandByMacroCloud(channelInfo, holder, true);

        return serial;
    }

    private void solveGetDevicePropertyAnswer(ITACommandHolder holder) {
        retrieveCommand(holder);

        String data = new String(holder.getData());
        Bundle bundle = new Bundle();
        try {
            JSONObject json = new JSONObject(data);
            int code = json.getInt("result_code");

            // Codes 0 and 20 both carry a "data" object. Every value in it is stored as a string
            // under its own key.
            if (code == 0 || code == 20) {
                JSONObject values = json.getJSONObject("data");
                Iterator<String> keys = values.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // getString turns non-string values into text, so numbers arrive in their
                    // decimal form.
                    bundle.putString(key, values.getString(key));
                }
            }

            ITAResult result = new ITAResult(code, null, bundle);
            notifyRemoteCallback(EVENT_GET_DEVICE_PROPERTY, holder.getSerialNumber(), result);

        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }

    }

	/**
	 * Returns the request's serial number, or -4 if the JSON payload could not be built, in which
	 * case nothing is sent. An empty phoneList sends an empty "id" array.
	 */
	private int sendSearchUserWithPhoneNumRequest(String userName,List<String> phoneList) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("user_name", userName);
			
			JSONArray jsonArray = new JSONArray();
			for (String str : phoneList) {
				jsonArray.put(str);
			}

			dataJsonObj.put("id",jsonArray);
		} catch (JSONException e) {
			return -4;
		}

		// The same literal must be used for the holder and for getChannelInfo, so the command and
		// its sequence number come from one channel.
		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(ITAProtocol.TAG_QUERY_USER_INFO_BY_PHONE);

		// The payload is encoded with the platform default charset, and the answer handlers decode
		// with new String(bytes) the same way, so both sides must agree.
		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		// The serial number is taken and set before sending so that the answer, which carries the
		// same number, can be paired with this request.
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * Every key of "data" is copied into the bundle as a string. Nested objects or arrays arrive
	 * as their JSON text, and numbers as their decimal text. A non-zero result_code yields an
	 * empty bundle.
	 */
	private void solveSearchUserWithPhoneNumAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		mAppInfo.getUserInfo();
		String data = new String(ch.getData());
		Bundle bundle = new Bundle();
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				Iterator iterator = dataObj.keys();
				while (iterator.hasNext()) {
					String key = (String) iterator.next();
					// toString() keeps nested objects and arrays as JSON text.
					String value = dataObj.get(key).toString();
					bundle.putString(key, value);
				}
			}

			ITAResult iotResult = new ITAResult(resultCode,null, bundle);
			notifyRemoteCallback(EVENT_SEARCH_USER_WITH_PHONENUM, ch.getSerialNumber(),iotResult);
		} catch (JSONException e) {
			// If the answer is not valid JSON, or a required field is missing, no callback is
			// fired, so the caller waiting on this serial number never hears back.
			ITALogger.e("json syntax error", e);
		}
	}

	/**
	 * The map entries go into a nested "data" object. With org.json, a null value removes the key
	 * instead of storing it, and an empty map sends an empty object.
	 */
	private int sendUpDateUserInfoRequest(Map<String, String> userMap) {

		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			Iterator it = userMap.keySet().iterator();
			JSONObject keyJsonObj = new JSONObject();
			while (it.hasNext()) {
				String key = (String) it.next();
				keyJsonObj.put(key, userMap.get(key));
			}
			dataJsonObj.put("data", keyJsonObj);

		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		// Shares the user config upload tag, so the answer is reported by
		// solveUpDateUserInfoAnswer as event 39.
		holder.setTag(ITAProtocol.TAG_USER_CONFIG_UPLOAD);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * On success the server's "user_version" becomes the result string. Otherwise the result
	 * string is null.
	 */
	private void solveUpDateUserInfoAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			String version = null;
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				// user_version is required on success.
				version = dataObj.getString("user_version");
			}

			ITAResult iotResult = new ITAResult(resultCode,version, null);
			notifyRemoteCallback(EVENT_UPDATE_USERINFO,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendAddHomeRequest(String homeName, String homeType, boolean def) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			// home_name and home_type are sent as given; null values are left out by org.json.
			dataJsonObj.put("home_name", homeName);
			dataJsonObj.put("home_type", homeType);
			// The boolean flag travels as the string "1" or "0", not as a JSON boolean. The other
			// add and update requests use the same convention.
			dataJsonObj.put("home_default", def ? "1" : "0");
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(ITAProtocol.TAG_USER_ADD_HOME);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * getString throws on any missing field, so a success answer lacking home_id, home_name or
	 * home_type drops the whole callback instead of returning a partial bundle.
	 */
	private void solveAddHomeAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		Bundle bundle = new Bundle();
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				String home_id = dataObj.getString("home_id");
				String home_name = dataObj.getString("home_name");
				String home_type = dataObj.getString("home_type");
				bundle.putString("home_id", home_id);
				bundle.putString("home_name", home_name);
				bundle.putString("home_type", home_type);
			}

			ITAResult iotResult = new ITAResult(resultCode,null, bundle);
			notifyRemoteCallback(EVENT_ADD_HOME, ch.getSerialNumber(),iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendAddAreaRequest(String areaName, String areaType, String homeId,
			boolean def) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			// The area is created inside the given home.
			dataJsonObj.put("home_id", homeId);
			dataJsonObj.put("area_name", areaName);
			dataJsonObj.put("area_type", areaType);
			dataJsonObj.put("area_default", def ? "1" : "0");

		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(ITAProtocol.TAG_USER_ADD_AREA);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	private void solveAddAreaAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		Bundle bundle = new Bundle();
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				// area_id, area_name and area_type are all required on success.
				String areaId = dataObj.getString("area_id");
				String areaName = dataObj.getString("area_name");
				String areaType = dataObj.getString("area_type");
				bundle.putString("area_id", areaId);
				bundle.putString("area_name", areaName);
				bundle.putString("area_type", areaType);
			}

			ITAResult iotResult = new ITAResult(resultCode,null, bundle);
			notifyRemoteCallback(EVENT_ADD_AREA,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendAddDeviceRequest(String deviceId, String homeId,
			String areaId, String deviceName, String scene) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("home_id", homeId);
			dataJsonObj.put("area_id", areaId);
			dataJsonObj.put("device_id", deviceId);
			dataJsonObj.put("device_name", deviceName);
			// The scene argument is sent under the key "device_open".
			dataJsonObj.put("device_open", scene);
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		// TAG_DEVICE_BIND_AREA answers go to solveAddDeviceAnswer.
		holder.setTag(ITAProtocol.TAG_DEVICE_BIND_AREA);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);
		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * The original request is recovered so that its device_id can be reported even when the server
	 * rejects the add.
	 */
	private void solveAddDeviceAnswer(ITACommandHolder ch) {
		ITACommandHolder request = retrieveCommand(ch);
		
		String data = new String(ch.getData());
		Bundle bundle = new Bundle();
		try {
			JSONObject jsonObj = new JSONObject(data);

			// This assumes retrieveCommand returned the request sent with this serial number. Its
			// stored payload is re-parsed to read back the device_id that was submitted.
			JSONObject reqObj = new JSONObject(new String(request.getData()));
			String iotId = reqObj.getString("device_id");

			// The request's device_id is the fallback result string. On success it is replaced by
			// the id the server returns.
			int resultCode = jsonObj.getInt("result_code");
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");

				iotId = dataObj.getString("device_id");
				String homeId = dataObj.getString("home_id");
				String areaId = dataObj.getString("area_id");
				// device_connect and device_key are required along with the ids.
				String deviceConnect = dataObj.getString("device_connect");
				// device_name is optional in the answer, and optString stores "" when it is
				// absent. The other fields are required.
				String deviceName = dataObj.optString("device_name");
				String deviceKey = dataObj.getString("device_key");

				bundle.putString("area_id", areaId);
				bundle.putString("home_id", homeId);
				bundle.putString("device_id", iotId);
				bundle.putString("device_connect", deviceConnect);
				bundle.putString("device_name", deviceName);
				bundle.putString("device_key", deviceKey);

			}

			ITAResult iotResult = new ITAResult(resultCode,iotId, bundle);
			notifyRemoteCallback(EVENT_ADD_DEVICE, ch.getSerialNumber(),iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendRemoveHomeRequest(String homeId) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			// The home to remove is named by id only.
			dataJsonObj.put("home_id", homeId);
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(ITAProtocol.TAG_USER_REMOVE_HOME);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * On success the result string is the home_id echoed by the server. On failure it is null.
	 */
	private void solveRemoveHomeAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			String homeId =null;
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				// home_id is required on success.
				homeId = dataObj.getString("home_id");
			}

			ITAResult iotResult = new ITAResult(resultCode,homeId, null);
			notifyRemoteCallback(EVENT_REMOVE_HOME,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendRemoveAreaRequest(String areaId) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("area_id", areaId);
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(ITAProtocol.TAG_USER_REMOVE_AREA);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * On success the result string is the area_id echoed by the server. On failure it is null.
	 */
	private void solveRemoveAreaAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			String areaId =null;
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				areaId = dataObj.getString("area_id");
			}

			ITAResult iotResult = new ITAResult(resultCode,areaId, null);
			notifyRemoteCallback(EVENT_REMOVE_AREA,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendRemoveFamilyMemberRequest(String userId, String homeId,
			String areaId) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			// dst_user_id names the member removed, and user_id is the logged-in user making the
			// request.
			dataJsonObj.put("dst_user_id", userId);
			dataJsonObj.put("home_id", homeId);
			dataJsonObj.put("area_id", areaId);
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(ITAProtocol.TAG_USER_REMOVE_FAMILY_MEMBER);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * On success the result string is the removed member's dst_user_id. On failure it is null.
	 */
	private void solveRemoveFamilyMemberAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			String infor = null;
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				infor = dataObj.getString("dst_user_id");
			}

			ITAResult iotResult = new ITAResult(resultCode,infor, null);
			notifyRemoteCallback(EVENT_REMOVE_FAMILY_MEMBER,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendUpDateHomeRequest(String homeId, String homeName,
			String homeType, boolean def) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("home_name", homeName);
			dataJsonObj.put("home_id", homeId);
			dataJsonObj.put("home_type", homeType);
			// def is sent as "1" or "0".
			dataJsonObj.put("home_default", def ? "1" : "0");
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(ITAProtocol.TAG_USER_UPLOAD_HOME_CONFIG);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * Only result_code is reported, and no fields of the answer's data are read.
	 */
	private void solveUpDateHomeAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			ITAResult iotResult = new ITAResult(resultCode,null, null);
			notifyRemoteCallback(EVENT_UPDATE_HOME,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendUpDateAreaRequest(String areaId, String areaName,
			String areaType, boolean def) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("area_name", areaName);
			dataJsonObj.put("area_id", areaId);
			dataJsonObj.put("area_type", areaType);
			dataJsonObj.put("area_default", def ? "1" : "0");

		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(ITAProtocol.TAG_USER_UPLOAD_AREA_CONFIG);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * Only result_code is reported, and no fields of the answer's data are read.
	 */
	private void solveUpDateAreaAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			ITAResult iotResult = new ITAResult(resultCode,null, null);
			notifyRemoteCallback(EVENT_UPDATE_AREA,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	/**
	 * The answer to this request is expected under the list handler, which reports every list with
	 * the same callback code.
	 */
	private int sendGetHomeListRequest() {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());

		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		// Home lists come back through solveGetListAnswer as event 55.
		holder.setTag(ITAProtocol.TAG_GET_USER_BOUND_HOME);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	private int sendGetAreaListWithHomeId(String homeId) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("home_id", homeId);
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		// Area lists are reported as event 55 through solveGetListAnswer.
		holder.setTag(ITAProtocol.TAG_GET_HOME_BOUND_AREA);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	private int sendGetDeviceListWithAreaId(String areaId, String homeId) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("area_id", areaId);
			dataJsonObj.put("home_id", homeId);
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		// Device lists are reported as event 55 through solveGetListAnswer.
		holder.setTag(ITAProtocol.TAG_GET_AREA_BOUND_DEVICE);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * Several list requests share callback code 55, so callers tell them apart only by the serial
	 * number. On failure the result is the text "[]" rather than null, so callers can always parse
	 * it as an array.
	 */
	private void solveGetListAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			String resultData = "[]";
			if (resultCode == 0) {
				// getJSONArray throws if "data" is not an array, and then no callback is sent.
				resultData = jsonObj.getJSONArray("data").toString();
			}
			ITAResult iotResult = new ITAResult(resultCode,resultData, null);
			// The serial is the caller's only way to tell which list this is.
			notifyRemoteCallback(EVENT_GET_LIST,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendGetFamilyMemberListWithHomeIdRequest(String homeId) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("home_id", homeId);
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		// Family member lists come back through solveGetListAnswer as event 55.
		holder.setTag(ITAProtocol.TAG_GET_HOME_FAMILY_MEMBER);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * Unlike the other requests, this payload carries no user_id, only the scanned code.
	 */
	private int sendGetMessageWithQRCodeRequest(String qrCode) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("qrcode", qrCode);
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		// 0x0109 is 265, the literal case that routes the answer to
		// solveGetMessageWithQRCodeAnswer.
		holder.setTag(0x0109);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * Seven fields are required and make the whole answer fail if absent. device_id, device_mac
	 * and bluetooth_key are optional and become "" when missing.
	 */
	private void solveGetMessageWithQRCodeAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		Bundle bundle = new Bundle();
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				String deviceProduct = dataObj.getString("device_release");
				String deviceBrand = dataObj.getString("device_brand");
				String deviceIotType = dataObj.getString("device_iot_type");
				String deviceConnect = dataObj.getString("device_connect");
				String deviceKey = dataObj.getString("device_key");
				// The answer's "device_open" value is passed on under the same key.
				String devid = dataObj.getString("device_open");
				String isVirtual = dataObj.getString("is_virtual");
				// These three use optString, so a device without them still reports success with
				// "" values.
				String device_id = dataObj.optString("device_id");
				String device_mac = dataObj.optString("device_mac");
				String bluetooth_key = dataObj.optString("bluetooth_key");
				
				bundle.putString("device_release", deviceProduct);
				bundle.putString("device_brand", deviceBrand);
				bundle.putString("device_iot_type", deviceIotType);
				bundle.putString("device_connect", deviceConnect);
				bundle.putString("device_key", deviceKey);
				bundle.putString("device_open", devid);
				bundle.putString("device_id", device_id);
				bundle.putString("device_mac", device_mac);
				bundle.putString("bluetooth_key", bluetooth_key);
				bundle.putString("is_virtual", isVirtual);
			}
			
			ITAResult iotResult = new ITAResult(resultCode,null, bundle);
			
			
			notifyRemoteCallback(EVENT_GET_MESSAGE_WITH_QR,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendGetShareCodeRequest(String id, String value) {
		JSONObject dataJsonObj = new JSONObject();
		long timestamp = System.currentTimeMillis(); 
		Date date = new Date(timestamp);
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			// id and value are sent as given; the binder passes the device id as id and the home
			// id as value.
			dataJsonObj.put("id", id);
			dataJsonObj.put("value", value);
			// "times" is always sent as the string "1".
			dataJsonObj.put("times", "1");
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(ITAProtocol.TAG_GET_SHARE_CODE);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * On success the result string is the share_code from the answer. On failure it is null.
	 */
	private void solveGetShareCodeAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			String dataS = null;
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				// share_code is required on success.
				dataS = dataObj.getString("share_code");
			}
			
			ITAResult iotResult = new ITAResult(resultCode,dataS, null);
			notifyRemoteCallback(EVENT_GET_SHARE_CODE,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendValidateShareCodeRequest(String shareCode) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			// The share code is sent as given, without trimming.
			dataJsonObj.put("share_code", shareCode);
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(ITAProtocol.TAG_VALIDATE_SHARE_CODE);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * This uses the same generic copy as the phone-number search: all keys of "data" go into the
	 * bundle as strings, and the bundle is empty on failure.
	 */
	private void solveValidateShareCodeAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		Bundle bundle = new Bundle();
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				Iterator iterator = dataObj.keys();
				while (iterator.hasNext()) {
					String key = (String) iterator.next();
					// Every value is copied as text, nested values as their JSON string.
					String value = dataObj.get(key).toString();
					bundle.putString(key, value);
				}
			}
			ITAResult iotResult = new ITAResult(resultCode,null, bundle);
			notifyRemoteCallback(EVENT_VALIDATE_SHARE_CODE,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

    /**
     * 修改家庭成员的设备
     * @param dstUserId 对方的user号
     * @param deviceId 设备号
     * @param deviceHide 是否在列表中隐藏
     * @param deviceControl 用户是否有控制权限
     */
    private int sendUpdateFamilyMemberDeviceRequest(final String dstUserId, final String deviceId,final String deviceHide,final String deviceControl){
        // This method returns -4 if the JSON cannot be built. Otherwise it returns the serial
        // number taken from the "0000" channel, which the answer handler reports back so the
        // caller can match the reply.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("user_id",mAppInfo.getUserId());
            jsonObject.put("dst_user_id", dstUserId);
            jsonObject.put("device_id",deviceId);
            // device_hide and device_control are passed through as the caller's strings.
            jsonObject.put("device_hide",deviceHide);
            jsonObject.put("device_control",deviceControl);
        } catch (JSONException e) {
            return -4;
        }
        ITACommandHolder holder=new ITACommandHolder("0000");
        holder.setTag(ITAProtocol.TAG_UPDATE_FAMILY_MEMBER_DEVICE);
        holder.setData(jsonObject.toString().getBytes());
        ITAChannelInfo info=getChannelInfo("0000");
        int serialNumber=info.sequensor();
        holder.setSerialNumber(serialNumber);
        sendCommandByMacroCloud(info,holder,true);
        return serialNumber;
    }

    /**
     * The device id is reported only when the result code is 0. On any other code the callback
     * gets a null id.
     */
    private void solveUpdateFamilyMemberDeviceAnswer(final ITACommandHolder target){
        retrieveCommand(target);
        String json = new String(target.getData());
        int resultCode = 0;
        JSONObject result = null;
        String deviceId = null;
        try {
            result = new JSONObject(json);
            resultCode = result.getInt("result_code");
            if (resultCode == 0) {
                JSONObject data = result.getJSONObject("data");
                // device_id is required on success.
                deviceId = data.getString("device_id");
            }
            ITAResult re = new ITAResult(resultCode, deviceId, null);
            this.notifyRemoteCallback(EVENT_UPDATE_FAMILY_MEMBER_DEVICE, target.getSerialNumber(), re);
        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }
    }

    /**
     * 修改蓝牙设备属性
     * @param deviceId 设备Id
     * @param arrayData 设置的属性
     */
    private int sendUpdataBluetoothDeviceProperty(final String deviceId,final String arrayData){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("device_id",deviceId);
            // `arrayData` must be JSON array text. Anything else makes this method return -4 and
            // nothing is sent.
            JSONArray deviceData=new JSONArray(arrayData);
            jsonObject.put("data", deviceData);
            // msg_type is always "push".
            jsonObject.put("msg_type","push");
        } catch (JSONException e) {
            return -4;
        }
        ITACommandHolder holder=new ITACommandHolder("0000");
        holder.setTag(ITAProtocol.TAG_BLUETOOTH_DEVICE_UPDATA_PROPERTY);
        holder.setData(jsonObject.toString().getBytes());
        ITAChannelInfo info=getChannelInfo("0000");
        int serialNumber=info.sequensor();
        holder.setSerialNumber(serialNumber);
        sendCommandByMacroCloud(info,holder,true);
        return serialNumber;
    }

    private void solveUpdataBluetoothDevicePropertyAnswer(final ITACommandHolder target){
        retrieveCommand(target);
        String json = new String(target.getData());
        int resultCode = 0;
        JSONObject result = null;
        String msgType = null;
        try {
            result = new JSONObject(json);
            resultCode = result.getInt("result_code");
            // msg_type is required even on failure; a reply without it yields no callback.
            msgType = result.getString("msg_type");
            // The reply's msg_type is the result text.
            ITAResult re = new ITAResult(resultCode, msgType, null);
            this.notifyRemoteCallback(EVENT_UPDATE_BLUETOOTH_DEVICE_PROPERTY, target.getSerialNumber(), re);
        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }
    }

    /**
     * 发给服务器验证该号码是否注册
     * @param zone 区域
     * @param userName 用户名
     */
    private int sendVerifyPhoneIsRegisteredRequest(final String zone,final String userName){
        JSONObject jsonObject=new JSONObject();
        try {
            // A null or empty zone defaults to "86".
            String user_zone=(zone==null||zone.equals(""))? "86":zone;
            // The pattern removes every run of '/' characters from the zone before it is sent.
            user_zone=user_zone.replaceAll("/+","");
            jsonObject.put("user_zone",user_zone);
            // The user name is sent as given, beside the cleaned zone.
            jsonObject.put("user_name",userName);
        } catch (JSONException e) {
            return -4;
        }
        ITACommandHolder holder=new ITACommandHolder("0000");
        holder.setTag(ITAProtocol.TAG_VERIFY_PHONE_IS_REGISTERSD);
        holder.setData(jsonObject.toString().getBytes());
        ITAChannelInfo info=getChannelInfo("0000");
        int serialNumber=info.sequensor();
        holder.setSerialNumber(serialNumber);
        sendCommandByMacroCloud(info,holder,true);
        return serialNumber;
    }

    private void solveVerifyPhoneIsRegisteredAnswer(final ITACommandHolder target){
        retrieveCommand(target);
        String json = new String(target.getData());
        int resultCode = 0;
        JSONObject result = null;
        // This stays an empty string when the result code is not 0.
        String register_status="";
        try {
            result = new JSONObject(json);
            resultCode = result.getInt("result_code");
            if(resultCode== 0){
                JSONObject data = result.getJSONObject("data");
                // register_status is required on success and becomes the result text.
                register_status = data.getString("register_status");
            }
            ITAResult re = new ITAResult(resultCode, register_status, null);
            this.notifyRemoteCallback(EVENT_VERIFY_PHONE_IS_REGISTERED, target.getSerialNumber(), re);
        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }
    }

    /**
     * 设置设备历史附件
     * @param deviceId 设备Id
     * @param historyId　历史记录Id
     * @param attachment　附件内容
     */
    private int sendSetDeviceHistoryAttachmentRequest(final String deviceId,final String historyId,final String attachment){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("user_id",mAppInfo.getUserId());
            jsonObject.put("device_id",deviceId);
            jsonObject.put("history_id",historyId);
            // attachment is sent as the caller's text.
            jsonObject.put("attachment",attachment);
        } catch (JSONException e) {
            return -4;
        }
        ITACommandHolder holder=new ITACommandHolder("0000");
        // The reply field is set to the user id here, unlike the requests that leave it unset.
        holder.setReply(mAppInfo.getUserId());
        holder.setTag(ITAProtocol.TAG_SET_DEVICE_HISTORY_ATTACHMENT);
        holder.setData(jsonObject.toString().getBytes());
        ITAChannelInfo info=getChannelInfo("0000");
        int serialNumber=info.sequensor();
        holder.setSerialNumber(serialNumber);
        sendCommandByMacroCloud(info,holder,true);
        return serialNumber;
    }

    private void solveDeviceHistoryAttachmentAnswer(final ITACommandHolder target){
        retrieveCommand(target);
        String json = new String(target.getData());
        int resultCode = 0;
        JSONObject result = null;
        try {
            result = new JSONObject(json);
            resultCode = result.getInt("result_code");
            ITAResult re = new ITAResult(resultCode, null, null);
            // Only the result code is reported, as event 58.
            this.notifyRemoteCallback(EVENT_SET_HISTORY_ATTACHMENT, target.getSerialNumber(), re);
        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }
    }

    /**
     * 获取设备的属性
     * @param deviceId 设备Id
     * @param deviceIdList 属性ID
     */
    private int sendGetDeviceUnfunctionalPropertyRequest(final String deviceId,final List<String> deviceIdList){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("user_id",mAppInfo.getUserId());
            jsonObject.put("device_id",deviceId);
            JSONArray deviceIds=new JSONArray();
            // A null list throws `NullPointerException` here, not `JSONException`, so it is not
            // turned into -4.
            for(String id:deviceIdList){
                deviceIds.put(id);
            }
            jsonObject.put("id",deviceIds);
        } catch (JSONException e) {
            return -4;
        }
        ITACommandHolder holder=new ITACommandHolder("0000");
        holder.setReply(mAppInfo.getUserId());
        // The reply field is the logged-in user's id.
        holder.setTag(ITAProtocol.TAG_GET_UN_FUNCTION_PROPERTY);
        holder.setData(jsonObject.toString().getBytes());
        ITAChannelInfo info=getChannelInfo("0000");
        int serialNumber=info.sequensor();
        holder.setSerialNumber(serialNumber);
        sendCommandByMacroCloud(info,holder,true);
        return serialNumber;
    }

    /**
     * The reply does not carry `device_id`, so it is read from the stored request (`home`). That
     * makes this handler depend on `retrieveCommand` returning the original command.
     */
    private void solveGetDeviceUnfunctionalPropertyAnswer(final ITACommandHolder target){
        ITACommandHolder home = retrieveCommand(target);
        mAppInfo.getUserInfo();
        String json = new String(target.getData());
        JSONObject result = null;
        JSONObject request = null;
        Bundle data=new Bundle();
        int resultCode = 0;
        try {
            result = new JSONObject(json);
            request = new JSONObject(new String(home.getData()));
            resultCode = result.getInt("result_code");
            if(resultCode== 0){
                JSONObject property=result.getJSONObject("data");
                Iterator<String> keys=property.keys();
                String key;
                while (keys.hasNext()){
                    key=keys.next();
                    // Every property value is stored as a string in the Bundle, whatever its JSON
                    // type. Nested objects and arrays become their JSON text.
                    data.putString(key, property.get(key).toString());
                }
                // This is put in after the reply's keys, so a reply key named `device_id` is
                // overwritten by the requested one.
                data.putString("device_id", request.getString("device_id"));
            }
            // The result text is null, and the device id travels only in the bundle.
            ITAResult re = new ITAResult(resultCode, null, data);
            this.notifyRemoteCallback(EVENT_GET_UN_FUNCTION_PROPERTY, target.getSerialNumber(), re);
        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }
    }

    /**
     * 获取收藏设备列表
     */
    private int sendGetFavoriteDeviceList(){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("user_id",mAppInfo.getUserId());
        } catch (JSONException e) {
            return -4;
        }
        ITACommandHolder holder=new ITACommandHolder("0000");
        holder.setReply(mAppInfo.getUserId());
        // Favorites come back through solveGetListAnswer as event 55.
        holder.setTag(ITAProtocol.TAG_GET_FAVORITE_DEVICE);
        holder.setData(jsonObject.toString().getBytes());
        ITAChannelInfo info=getChannelInfo("0000");
        int serialNumber=info.sequensor();
        holder.setSerialNumber(serialNumber);
        sendCommandByMacroCloud(info, holder, true);
        return serialNumber;
    }

    /**
     * 向设备发送UDP广播
     * @param UDPPacketData 发送包的内容
     */
    private int sendUdptoSearchDevice(final String UDPPacketData){
        // Set on every search and never cleared in this class, so from now on device-key answers
        // go to solveUdpFoundAnswers, which cancels no EasyLink or ESPTouch timeout.
        isDeviceConnect=true;
        ITAChannelInfo info=getChannelInfo("0000");
        // The channel's address is switched to broadcast so that packets sent for this search
        // reach every host on the local network.
        info.updateIpAddress(broadcastHost());
        // The UDP connection is created and connected to the broadcast address on port 8091 only
        // once. Later searches reuse the same connection.
        if (mUdpSocketConnection == null) {
            mUdpSocketConnection = new ITAUdpSocketConnection(mUdpConnectionListener, "udp-connection");
            mUdpSocketConnection.init();
            mUdpSocketConnection.connect(broadcastHost(), ITAParameters.MICRO_RECEIVE_PORT,isDebug);
        }
        // The timeout is posted before the packet goes out, so it is already scheduled if sending
        // fails or no device answers. It fires after 5000 ms.
        mDispatcher.postDelayed(udpSearchTimeout, 5000);
        // UDPPacketData is sent as the device_key of the broadcast.
        sendUdpTodevice(UDPPacketData);
        // The serial number is taken after the packet is sent and kept in the static `udpSerial`,
        // so only the most recent search is remembered.
        udpSerial=info.sequensor();
        return udpSerial;
    }

    /**
     * 发送设备自定义属性
     * @param deviceId 设备Id
     * @param data 需要发送的属性
     */
    private int sendUpDataDeviceCustomPropertyRequest(final String deviceId,final Bundle data){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("user_id",mAppInfo.getUserId());
            jsonObject.put("device_id",deviceId);
            // Each Bundle entry becomes a top-level field. A key named `user_id` or `device_id`
            // replaces the value set above, and a value that is not a String is read as null by
            // `getString`.
            for(String cmd:data.keySet()){
                jsonObject.put(cmd,data.getString(cmd));
            }
        } catch (JSONException e) {
            return -4;
        }
        ITACommandHolder holder=new ITACommandHolder("0000");
        // The answer is reported as event 60 by solveUpDataDeviceCustomPropertyAnswer.
        holder.setTag(ITAProtocol.TAG_DEVICE_CUSTOM_UPDATA);
        holder.setData(jsonObject.toString().getBytes());
        ITAChannelInfo info=getChannelInfo("0000");
        int serialNumber=info.sequensor();
        holder.setSerialNumber(serialNumber);
        sendCommandByMacroCloud(info,holder,true);
        return serialNumber;
    }

    private void solveUpDataDeviceCustomPropertyAnswer(final ITACommandHolder target){
        retrieveCommand(target);
        String json = new String(target.getData());
        int resultCode = 0;
        JSONObject result = null;
        try {
            result = new JSONObject(json);
            resultCode = result.getInt("result_code");
            ITAResult re = new ITAResult(resultCode, null, null);
            // 60 is the value of EVENT_GET_DEVICE_CUSTOM_PROPERTY.
            this.notifyRemoteCallback(60, target.getSerialNumber(), re);
        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }
    }

    /**
     * 上传已读历史消息
     * @param type 类型
     * @param historyIdList 历史消息列表
     */
    private int sendUpLoadReadedHistoryRequest(String type,List<String> historyIdList){
        JSONObject jsonObject=new JSONObject();
        JSONArray jsonArray=null;
        try {
            jsonObject.put("user_id",mAppInfo.getUserId());
            // type is sent as given beside the list of history ids.
            jsonObject.put("type",type);
            jsonArray=new JSONArray();
            // An empty list sends an empty `history_id` array.
            for(String id:historyIdList){
                jsonArray.put(id);
            }
            jsonObject.put("history_id",jsonArray);
        } catch (JSONException e) {
            return -4;
        }
        ITACommandHolder holder=new ITACommandHolder("0000");
        holder.setTag(ITAProtocol.TAG_UPLOAD_HISTORY_READED);
        holder.setData(jsonObject.toString().getBytes());
        ITAChannelInfo info=getChannelInfo("0000");
        int serialNumber=info.sequensor();
        holder.setSerialNumber(serialNumber);
        sendCommandByMacroCloud(info,holder,true);
        return serialNumber;
    }

    /**
     *获取设备的信息
     * @param device_mac 设备MAC地址
     * @param deviceKey　设备的ＫＥＹ
     */
    private int sendGetDeviceRegisterInfo(String device_mac,String deviceKey){
        JSONObject jsonObject=new JSONObject();
        try {
            // Only the MAC and the key are sent; no user id is needed.
            jsonObject.put("device_mac",device_mac);
            jsonObject.put("device_key",deviceKey);
        } catch (JSONException e) {
            return -4;
        }
        ITACommandHolder holder=new ITACommandHolder("0000");
        holder.setTag(ITAProtocol.TAG_QUERY_DEVICE_REGIST_INFO);
        holder.setData(jsonObject.toString().getBytes());
        ITAChannelInfo info=getChannelInfo("0000");
        int serialNumber=info.sequensor();
        holder.setSerialNumber(serialNumber);
        sendCommandByMacroCloud(info,holder,true);
        return serialNumber;
    }

    private void solveGetDeviceRegisterInfoHistoryAnswer(final ITACommandHolder target){
        retrieveCommand(target);
        String json = new String(target.getData());
        int resultCode = 0;
        JSONObject result = null;
        String deviceId=null;
        try {
            result = new JSONObject(json);
            resultCode = result.getInt("result_code");

            if(resultCode==0){
                JSONObject data=result.getJSONObject("data");
                // device_id is required on success and becomes the result text.
                deviceId=data.getString("device_id");
            }

            ITAResult re = new ITAResult(resultCode, deviceId, null);
            this.notifyRemoteCallback(EVENT_GET_DEVICE_REGISTER_INFO, target.getSerialNumber(), re);
        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }
    }

    private void solveUpLoadReadedHistoryAnswer(final ITACommandHolder target){
        retrieveCommand(target);
        String json = new String(target.getData());
        int resultCode = 0;
        JSONObject result = null;
        try {
            result = new JSONObject(json);
            resultCode = result.getInt("result_code");
            ITAResult re = new ITAResult(resultCode, null, null);
            // Only the result code is reported, as event 61.
            this.notifyRemoteCallback(EVENT_UPLOAD_READED_DEVICE_HISTORY, target.getSerialNumber(), re);
        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }
    }

    /**
     * 给开发者发送反馈
     * @param advice 内容
     * @param qq 联系用的QQ号，可为空
     */
    private int sendUpLoadFeedbackRequest(String advice,String qq){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("user_id",mAppInfo.getUserId());
            // advice is the feedback text, sent under app_advice.
            jsonObject.put("app_advice", advice);
            // The `qq` field is left out of the request when it is null or empty.
            if (qq != null && !qq.equals("")) {
                jsonObject.put("qq", qq);
            }
        } catch (JSONException e) {
            return -4;
        }
        ITACommandHolder holder=new ITACommandHolder("0000");
        holder.setTag(ITAProtocol.TAG_UPLOAD_FEEDBACK);
        holder.setData(jsonObject.toString().getBytes());
        ITAChannelInfo info=getChannelInfo("0000");
        int serialNumber=info.sequensor();
        holder.setSerialNumber(serialNumber);
        sendCommandByMacroCloud(info,holder,true);
        return serialNumber;
    }

    private void solveUpLoadFeedbackAnswer(final ITACommandHolder target){
        retrieveCommand(target);
        String json = new String(target.getData());
        int resultCode = 0;
        JSONObject result = null;
        try {
            result = new JSONObject(json);
            resultCode = result.getInt("result_code");
            ITAResult re = new ITAResult(resultCode, null, null);
            // Only the result code is reported, as event 62.
            this.notifyRemoteCallback(EVENT_UPLOAD_FEEDBACK, target.getSerialNumber(), re);
        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }
    }

    /**
     * 给设备开发者发送反馈信息
     * @param deviceId 设备Id
     * @param advice 故障详情
     * @param qq 联系方式
     */
    private int sendUpLoadFeedbackRequest(String deviceId,String advice,String qq){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("user_id",mAppInfo.getUserId());
            jsonObject.put("device_id",deviceId);
            // advice goes under fault_detail and qq under connect_way, and org.json leaves a null
            // qq out.
            jsonObject.put("fault_detail",advice);
            jsonObject.put("connect_way",qq);
        } catch (JSONException e) {
            return -4;
        }
        ITACommandHolder holder=new ITACommandHolder("0000");
        holder.setTag(ITAProtocol.TAG_UPLOAD_DEVICE_FEEDBACK);
        holder.setData(jsonObject.toString().getBytes());
        ITAChannelInfo info=getChannelInfo("0000");
        int serialNumber=info.sequensor();
        holder.setSerialNumber(serialNumber);
        sendCommandByMacroCloud(info,holder,true);
        return serialNumber;
    }

    private void solveUpLoadDeviceFeedbackAnswer(final ITACommandHolder target){
        retrieveCommand(target);
        String json = new String(target.getData());
        int resultCode = 0;
        JSONObject result = null;
        try {
            result = new JSONObject(json);
            resultCode = result.getInt("result_code");
            ITAResult re = new ITAResult(resultCode, null, null);
            // Only the result code is reported, as event 63.
            this.notifyRemoteCallback(EVENT_UPLOAD_DEVICE_FEEDBACK, target.getSerialNumber(), re);
        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }
    }

    /**
     * 要接收设备信息的推送
     * @param deviceId　设备Id
     * @param isSubscribe　true接收、false不接收
     */
    private int sendsubscribeDeviceInfoRequest(String deviceId,boolean isSubscribe){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("user_id",mAppInfo.getUserId());
            jsonObject.put("device_id",deviceId);
            // The flag is sent as the string "1" or "0" rather than as a JSON boolean.
            jsonObject.put("is_subscribe",isSubscribe? "1":"0");
        } catch (JSONException e) {
            return -4;
        }
        ITACommandHolder holder=new ITACommandHolder("0000");
        // The answer is reported as event 68 with only a result code.
        holder.setTag(ITAProtocol.TAG_DEVICE_SUBSCRIBE_INFO);
        holder.setData(jsonObject.toString().getBytes());
        ITAChannelInfo info=getChannelInfo("0000");
        int serialNumber=info.sequensor();
        holder.setSerialNumber(serialNumber);
        sendCommandByMacroCloud(info,holder,true);
        return serialNumber;
    }

    private void solvesubscribeDeviceInfoAnswer(final ITACommandHolder target){
        retrieveCommand(target);
        String json = new String(target.getData());
        int resultCode = 0;
        JSONObject result = null;
        try {
            result = new JSONObject(json);
            resultCode = result.getInt("result_code");
            ITAResult re = new ITAResult(resultCode, null, null);
            this.notifyRemoteCallback(EVENT_SUBSCRIBE_DEVICE, target.getSerialNumber(), re);
        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }
    }

    /**
     * Push messages do not answer a request, so no pending command is retrieved. The result code
     * is always 0.
     */
    private void solveNotifyAnswer(final ITACommandHolder target){
        String json = new String(target.getData());
        JSONObject result = null;
        Bundle data = new Bundle();
        String deviceId = null;
        try {
            result = new JSONObject(json);
            // device_id is required, so a notification without it is dropped.
            deviceId = result.getString("device_id");
            // `device_data` is passed on as its JSON text, whether it is an object, an array or a
            // plain value.
            data.putString("device_data", result.opt("device_data").toString());
            ITAResult re = new ITAResult(0, deviceId, data);
            // The frame's own serial is reported, since there is no request to match.
            this.notifyRemoteCallback(EVENT_NOTIFY_DEVICE, target.getSerialNumber(), re);
        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }
    }

    /**
     * 蓝牙搜索设备
     */
    private void startBleScan(){
        // A new scan callback object is made on every start, and every result is reported through
        // notifyRemoteCallback.
        BLEService.getInstance(this).startScan(new BleScanCallback() {
            @Override
            public void onScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                Bundle b=new Bundle();
                // BluetoothDevice is Parcelable, so it travels to clients inside the bundle.
                b.putParcelable("ble_device",device);
                b.putInt("rssi_device",rssi);
                b.putByteArray("ble_record",scanRecord);
                ITAResult re=new ITAResult(0,null,b);
                // Scan results answer no request, so they are reported with serial number 0, once
                // for each device the scan finds.
                notifyRemoteCallback(EVENT_SCAN_BLE_DEVICE,0 , re);
            }
        });
    }

    /**
     * 停止蓝牙搜索设备
     */
    private void stopBleScan(){
        // BLEService is the same singleton that startBleScan started.
        BLEService.getInstance(this).stopScan();
    }

    /**
     * 连接蓝牙设备
     * @param deviceMac　设备的Mac地址
     */
    private void sendConnectDeviceWithMacCommand(String deviceMac){
        // stateCallback reports connect, disconnect and data for every device as event 66.
        BLEService.getInstance(this).connect(deviceMac,stateCallback);
    }

    /**
     * 发送蓝牙控制数据
     * @param deviceMac 设备Mac地址
     * @param reqDataArray　属性列表
     */
    private int sendBleDataWithMacRequest(String deviceMac,String reqDataArray){
        int length = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        String key = null;
        int value = 0;
        // reset() on a fresh stream changes nothing, since the stream starts empty.
        bos.reset();
        try {
            // reqDataArray must be JSON array text of objects with key, length and value.
            JSONArray reqArray = new JSONArray(reqDataArray);
            // Example: [{"key":"01","length":2,"value":4660}] writes the bytes of "01", then 0x02,
            // then 0x12 and 0x34, since 4660 is 0x1234.
            for(int i = 0; i < reqArray.length(); i++) {
                JSONObject reqJson = reqArray.getJSONObject(i);
                // key is hex text converted to bytes by DataUtil.hexStringToBytes.
                key = reqJson.getString("key");
                length = reqJson.getInt("length");
                value = reqJson.getInt("value");
                // 每项写入: key字节, 一个长度字节, 再按高位在前写入length个字节的value
                bos.write(DataUtil.hexStringToBytes(key));
                // Only the low 8 bits of `length` are written, so a length above 255 cannot be
                // shown in this byte.
                bos.write(length);
                // The loop runs from the highest byte down. A length of 0 writes no value bytes,
                // and a length above 4 repeats the shifted int instead of adding wider bytes.
                for(int j = length - 1; j >= 0; j --){
                    // Each item is written as the key bytes, one length byte, then the value in
                    // `length` bytes, high byte first. `write(int)` keeps only the low 8 bits, so
                    // shifting by j*8 picks out one byte at a time. For example, length 2 and
                    // value 0x1234 give 0x12 then 0x34.
                    bos.write(value >> j * 8);
                }
            }
        } catch (JSONException e) {
            // On a JSON error the bytes gathered so far are still sent below, possibly none.
            e.printStackTrace();
        } catch (IOException e) {
            // ByteArrayOutputStream.write(byte[]) is declared to throw IOException, which is why
            // this catch exists.
            e.printStackTrace();
        }

        // The result of `sendControlRequest` is returned unchanged, so the caller's return value
        // comes from `BLEService` and not from a channel sequencer.
        return BLEService.getInstance(this).sendControlRequest(deviceMac,bos.toByteArray(),controlRequestCallback);
    }

    /**
     * 关闭蓝牙设备
     * @param deviceMac 设备的MAC地址
     */
    private void closeBleDeviceWithMacCommand(String deviceMac){
        // `disconnect` is called without the MAC address, so it does not depend on which device
        // `deviceMac` names.
        BLEService.getInstance(this).disconnect();
    }

    private void dispatchPushMessageCommand(ITACommandHolder target, String pushData){
    }

}
