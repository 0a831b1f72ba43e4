package com.elsatix.cloud.framework.network;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.mxchip.jmdns.JmdnsAPI;
import com.elsatix.cloud.easylink.EasyLinkAPI;
import com.elsatix.cloud.easylink.EasyLinkWifiManager;
import com.elsatix.cloud.espressif.esptouch.EsptouchTask;
import com.elsatix.cloud.espressif.esptouch.IEsptouchTask;
import com.elsatix.cloud.espressif.esptouch.demo_activity.EspWifiAdminSimple;
import com.elsatix.cloud.framework.obj.ITAAppInfo;
import com.elsatix.cloud.framework.obj.ITAResult;
import com.elsatix.cloud.framework.protocol.DeviceServiceIP;
import com.elsatix.cloud.framework.protocol.ITAChannelInfo;
import com.elsatix.cloud.framework.protocol.ITACommandHolder;
import com.elsatix.cloud.framework.util.ITALogger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Request builders and reply parsers for cloud commands, plus the EasyLink,
 * ESPTouch and UDP search helpers.
 */
public class ITACloudLocalService extends Service {

    /**
     * Holds the serial returned by the latest start call (ESPTouch, EasyLink or EasyLink by IP).
     * It is static, so every instance of the service shares it.
     */
    private static int udpSerial = 0;

    private ITAAppInfo mAppInfo;
    private DispatchHandler mDispatcher;
    private EasyLinkAPI easyLinkAPI;
    private String searchDeviceKey;
    private ESPTouchThread mEsptouchThread;
    private JmdnsAPI mdnsApi;

    /**
     * Shared formatter for the time ranges sent to the cloud. It has no time zone set, so it uses
     * the device default zone. At UTC, 0 ms formats as "1970-01-01T00:00:00".
     */
    private static final SimpleDateFormat sDateFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    private ITASocketConnection mSearchSocketConnection;
    private ITASocketConnection mUdpSocketConnection;
    private String DEVICE_HOST = "device.cloud.example";
    private boolean isDebug = false;
    private boolean isReceiveDeviceId = false;

    /**
     * Posted 60 s after an ESPTouch start. It interrupts the provisioning thread and drops the
     * reference, so the next start builds a new one.
     */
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
            notifyRemoteCallback(29, commandHolder.getSerialNumber(), result);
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
        holder.setTag(4370);
        holder.setData(json.toString().getBytes());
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

            notifyRemoteCallback(30,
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
        holder.setTag(61712);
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
                    String time = jarray.get(i).toString();
                    values.add(time);
                }
                bundle.putStringArrayList("value", values);
            }

			ITAResult res = new ITAResult(result, userid, bundle);

            notifyRemoteCallback(23,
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

        mAppInfo.logout();

        /* clear the record */
        SharedPreferences sp = getSharedPreferences("LoginInfo",
                Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = sp.edit();

        edit.putBoolean("islogin", false);

        // apply() writes asynchronously. The flag may not be on disk yet when the callback fires.
        edit.apply();

        notifyRemoteCallback(21, 0, null);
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
        channelInfo.updateIpAddress("255.255.255.255");
        if (mUdpSocketConnection == null) {
            mUdpSocketConnection = new ITAUdpSocketConnection(mUdpConnectionListener, "udp-connection");
            mUdpSocketConnection.connect("255.255.255.255", 8091, isDebug);
        }
        searchDeviceKey = search_key;

        mEsptouchThread = null;
        mEsptouchThread = new ESPTouchThread(ssid, pass, this);
        mEsptouchThread.start();
        isReceiveDeviceId = false;
        // The timeout and the stop are both due at 60 s. stopEspSearchDeviceThread removes both
        // and destroys the UDP socket.
        mDispatcher.postDelayed(espTimeout, 60 * 1000);
        mDispatcher.postDelayed(espStop, 60 * 1000);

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
        channelInfo.updateIpAddress("255.255.255.255");


        // Throws before any socket or thread is created when the active network is not WiFi.
        if (!isWifi(getApplicationContext())) {
            throw new IllegalArgumentException("Has No WIFI Connected can not get ssid");
        }
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
        wifiManager.getWifiState();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            wifi_ssid = wifiInfo.getSSID();
        }

        //remove the double quotes of ssid
        wifi_ssid = wifi_ssid.replaceAll("\"", "");
        if (mUdpSocketConnection == null) {
            mUdpSocketConnection = new ITAUdpSocketConnection(mUdpConnectionListener, "udp-connection");
            mUdpSocketConnection.init();
            mUdpSocketConnection.connect("255.255.255.255", 8091, isDebug);
        }

        mEsptouchThread = null;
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
        channelInfo.updateIpAddress("255.255.255.255");

        if (mUdpSocketConnection == null) {
            mUdpSocketConnection = new ITAUdpSocketConnection(mUdpConnectionListener, "udp-connection");
            mUdpSocketConnection.init();
            mUdpSocketConnection.connect("255.255.255.255", 8091, isDebug);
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
        easyLinkAPI.stopEasyLink();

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
            json.put("device_key", device_key);
            // The all-zero id addresses no single device. The command is broadcast on port 2333
            // with tag 28944.
            ITACommandHolder holder = new ITACommandHolder("0000000000000000");
            holder.setTag(28944);
            holder.setReply(mAppInfo.getUserId());
            holder.setData(json.toString().getBytes());
            sendBroadcastCommandByMicroCloud(holder, 2333);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing easyLinkAPI makes the next start construct a new EasyLinkAPI.
     */
    private void stopEasylink() {
        if (easyLinkAPI != null) {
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
        channelInfo.updateIpAddress("255.255.255.255");

        // A new search socket is created on every call. It uses its own listener, separate from
        // the UDP search socket.
        mSearchSocketConnection = new ITAUdpSocketConnection(mSearchConnectionListener, "search-connection");
        mSearchSocketConnection.connect("255.255.255.255", 8091, isDebug);

        EasyLinkWifiManager manager = EasyLinkWifiManager.getInstance(this);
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

        retrieveCommand(holder);
        String data = new String(holder.getData());

        try {
            JSONObject json = new JSONObject(data);
            Log.i("BindDevice", data);
            Bundle bundle = new Bundle();

            int code = json.getInt("result_code");

            if (code == 0) {

                JSONObject jdevice = json.optJSONObject("data");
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
                notifyRemoteCallback(26, 100,
                        result);

            } else {
                ITAResult result = new ITAResult(code, null, bundle);
                notifyRemoteCallback(26, 100,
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
        holder.setUniversal(true);
        holder.setTag(id);
        if (data != null) {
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
        retrieveCommand(holder);

        String data = new String(holder.getData());

        try {
            JSONObject json = new JSONObject(data);
            Bundle bundle = new Bundle();
            int code = json.getInt("result_code");

            if (code == 0) {
                bundle.putString("data", json.toString());
                ITAResult result = new ITAResult(code, null, bundle);
                notifyRemoteCallback(27, holder.getSerialNumber(), result);
            } else {
                bundle.putString("data", json.toString());
                ITAResult result = new ITAResult(code, null, bundle);
                notifyRemoteCallback(27, holder.getSerialNumber(), result);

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
            json.put("user_id", devid);
        } catch (JSONException e) {
            return -4;
        }

        ITACommandHolder holder = new ITACommandHolder("0000");
        holder.setTag(1540);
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

            notifyRemoteCallback(35, holder.getSerialNumber(), result);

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
                cdata.put(key, value);
            }
            json.put("data", cdata);

        } catch (JSONException e) {
            return -4;
        }

        ITACommandHolder holder = new ITACommandHolder("0000");
        holder.setTag(12545);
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
            JSONObject reqJson = new JSONObject(new String(req.getData()));
            id = reqJson.getString("device_id");

            JSONObject json = new JSONObject(data);
            int code = json.getInt("result_code");
            ITAResult result = new ITAResult(code, id, null);

            notifyRemoteCallback(38, holder.getSerialNumber(), result);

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
        holder.setTag(8465);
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
                    bundle.putString(key, values.getString(key));
                }
            }

            ITAResult result = new ITAResult(code, null, bundle);
            notifyRemoteCallback(36, holder.getSerialNumber(), result);

        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }

    }

    /**
     * Runs one blocking ESPTouch provisioning on its own thread, so executeForResult does not
     * block the service.
     */
    class ESPTouchThread extends Thread {
        private String ssid;
        private String password;
        private Context mContext;
        private IEsptouchTask mEsptouchTask;
        private EspWifiAdminSimple espWifiAdminSimple;

        public ESPTouchThread(String ssid, String password, Context context) {
            mContext = context;
            espWifiAdminSimple = new EspWifiAdminSimple(mContext);
            this.ssid = ssid;
            this.password = password;
        }

        @Override
        public void run() {
            super.run();
            // The BSSID is read when the thread runs, not when it is constructed. It reflects the
            // network connected at that moment.
            mEsptouchTask = new EsptouchTask(ssid, espWifiAdminSimple.getWifiConnectedBssid(), password, mContext);
            Log.i("esp", ssid + " " + espWifiAdminSimple.getWifiConnectedBssid());
            mEsptouchTask.setPackageBroadcast(true);
            mEsptouchTask.executeForResult();
            Log.i("esp", "getResult");
        }

        /**
         * Also interrupts the task so executeForResult can return. mEsptouchTask is only set
         * inside run().
         */
        @Override
        public void interrupt() {
            super.interrupt();
            mEsptouchTask.interrupt();
        }
    }

    /**
     * Routes messages from the service's connections to the service. msg.obj must be a Bundle for
     * the received and sending cases.
     */
    private static class DispatchHandler extends Handler {

        static final int MSG_DISPATCH_RECEIVED = 0x11;
        static final int MSG_DISPATCH_SENDING  = 0x12;
        static final int MSG_DISPATCH_TIMEOUT  = 0x13;

        final ITACloudLocalService mRef;

        DispatchHandler(ITACloudLocalService ref) { mRef = ref; }

        @Override
        public void handleMessage(Message msg) {
            ITACloudLocalService service = mRef;

            if (service == null)
                return;

            switch (msg.what) {
                case MSG_DISPATCH_RECEIVED: {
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
}
