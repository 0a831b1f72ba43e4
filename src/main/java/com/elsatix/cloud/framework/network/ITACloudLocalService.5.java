package com.elsatix.cloud.framework.network;

import android.app.Service;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;
import com.elsatix.cloud.framework.obj.ITAAppInfo;
import com.elsatix.cloud.framework.obj.ITAResult;
import com.elsatix.cloud.framework.obj.ITAUserInfo;
import com.elsatix.cloud.framework.protocol.ITAChannelInfo;
import com.elsatix.cloud.framework.protocol.ITACommandHolder;
import com.elsatix.cloud.framework.protocol.ITADataFrameFactory;
import com.elsatix.cloud.framework.protocol.ITAKeyCache;
import com.elsatix.cloud.framework.util.ITALogger;
import com.elsatix.cloud.framework.util.ITAUtilities;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class ITACloudLocalService extends Service {
    private final ITAKeyCache mKeyCache = new ITAKeyCache();
    private final ITADataFrameFactory mDataPacketizer = new ITADataFrameFactory(mKeyCache);

    private NetworkInfo info;
    private ITASocketConnection
            mUdpSocketConnection,
            mTcpSocketConnection,
            mSearchSocketConnection;
    private ITAAppInfo mAppInfo;
    private ArrayMap<String, ITAChannelInfo> mChannelMap = new ArrayMap<>();
    private String packageName;
    private Map<String,String> updateInfo = new HashMap<>();

    private void askForMacroCloudCommunicatingKey() {
        ITALogger.i("askForMacroCloudCommunicatingKey");

        ITAChannelInfo channel = mChannelMap.get("0000");
        channel.configSecurity(true, true, false);
        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply("0000000000000000");
        command.setTag(0x0101);

        byte[] data = mDataPacketizer.pack(channel, command, "cloudStubAddress");
        Bundle pack = new Bundle();
        pack.putByteArray("cmdBytes", data);
        mTcpSocketConnection.deliverCommandImmediate(pack);
    }

    private void solveMacroCloudSecurityAnswer(ITACommandHolder command) {
        try {
            JSONObject json = new JSONObject(new String(command.getData()));
            if(0 == json.getInt("result_code")) {
                JSONObject data = json.getJSONObject("data");
                String secureKey = data.getString("secret");
                ITALogger.debug("macroCloud secure key received.");
                mKeyCache.update("cloudStubAddress", ITAUtilities.transformIdentityToBytes(secureKey));
                getChannelInfo("0000").configSecurity(true, true, true);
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
        if (preferences.getBoolean("islogin", false) && !mAppInfo.isUserLogin()) {
            String user_name = preferences.getString("user_name", null);
            String user_password = preferences.getString("user_password", null);
            String UUID = preferences.getString("UUID", null);
            String token = preferences.getString("token", null);
            sendUserAutoLoginRequest(user_name, user_password, UUID, token, this.packageName);
        }
    }
    //end Auto LOGIN module

    private void establishMacroCloudConnection() {
        setMacroCloudEnabled(true);
        mTcpSocketConnection.startHeartbeat(
                "cloudStubAddress",
                new ITASocketConnection.ITAHeartbeatWrapper("0000", 20000L)
            );

        if(null != mAppInfo) {
            mAppInfo.setConnectType(ITAAppInfo.ConnectType.CONNECTED);
            sendApplicationAuthorizationRequest(mAppInfo);
        }
        ITALogger.i("Macro-Cloud connection established.");
        notifyRemoteCallback(1, 0, null);
    }

    private int sendUdpSearchRequest() {
        Log.d("INTERFACE", "HERE1");
        ITACommandHolder command = new ITACommandHolder("0000000000000000");
        command.setTag(0x0109);
        command.setReply(mAppInfo.getUserId());
        command.setSerialNumber(0x02);
        sendBroadcastCommandByMicroCloud(command, 2333);
        return 0;
    }
    boolean isMicroCloudAvailable;

    private void sendBroadcastCommandByMicroCloud(ITACommandHolder command, int senderPort) {
        if(!isMicroCloudAvailable) return;
        Log.d("INTERFACE", "HERE3");
        ITAChannelInfo mChannelInfo = getChannelInfo("0000");
        byte[] data = mDataPacketizer.pack(mChannelInfo, command);

        Bundle pack = new Bundle();
        pack.putByteArray("cmdBytes", data);
        pack.putString("ipAddress", mChannelInfo.getIpAddress());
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
        mSearchSocketConnection.deliverCommand(pack);
    }

    private void sendApplicationAuthorizationRequest(ITAAppInfo app) {
        JSONObject param = new JSONObject();
        try {
            param.put("app_name", app.getPackageName());
            param.put("SDK_KEY", app.getAuthority());
        } catch(JSONException jsonError) {
            return;
        } catch(NullPointerException nullError) { return; }

        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply("0000000000000000");
        command.setTag(0x0102);
        command.setData(param.toString().getBytes());
        sendCommandByMacroCloud(getChannelInfo("0000"), command, true);
    }

    private void solveApplicationAuthorizationAnswer(ITACommandHolder command) {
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
                    mAppInfo.enableAuthority(true);
                    JSONObject appData = result.getJSONObject("data");
                    Iterator<String> i = appData.keys();
                    while(i.hasNext()) {
                        String key = i.next();
                        data.putString(key, appData.get(key).toString());
                        updateInfo.put(key, appData.get(key).toString());
                    }
                    notifyRemoteCallback(31, 0, new ITAResult(sc, null, data));
                    ITALogger.i(app + " has been authorized.");
                } else {
                    if(null != mTcpSocketConnection) mTcpSocketConnection.disconnect();
                    notifyRemoteCallback(2, 0, null);
                }
            } catch(JSONException jsonError) {
                ITALogger.e("json syntax error", jsonError);
            }
        }
    }

    private int sendUserRegisterRequest(String user, String psw, String mail, String phone) {
        if(!checkRegisterArgumentIllegal(user, psw, mail, phone)) return -3;

        JSONObject param = new JSONObject();
        try {
            if(null != user) param.put("user_name", user.trim());
            param.put("user_password", ITAUtilities.transformBytesToIdentity(ITAUtilities.encodeMD5(psw.trim())));
            if(null != mail) param.put("user_email", mail.trim());
            param.put("user_phone", phone.trim());
        } catch(JSONException jsonError) {
            return -4;
        }

        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply("0000000000000000");
        command.setTag(0x0103);
        command.setData(param.toString().getBytes());
        ITAChannelInfo channelInfo = getChannelInfo("0000");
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
            param.put("user_zone", ((null == zone || zone.equals("")) ? "86" : zone).replaceAll("/+", ""));
            param.put("user_password", ITAUtilities.transformBytesToIdentity(ITAUtilities.encodeMD5(psw.trim())));
            param.put("sms_code", sms.trim());
            param.put("OS_type",String.valueOf(0));
        } catch(JSONException jsonError) {
            return -4;
        }

        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply("0000000000000000");
        command.setTag(0x0113);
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
                String username = reqData.optString("user_name");
                JSONObject result = new JSONObject(answer);
                int resultCode  = result.getInt("result_code");
                if(0 == resultCode) username = result.getJSONObject("data").getString("user_name");
                ITAResult resObj = new ITAResult(resultCode, username, null);
                notifyRemoteCallback(3, command.getSerialNumber(), resObj);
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
            param.put("new_password", ITAUtilities.transformBytesToIdentity(ITAUtilities.encodeMD5(pswEncrypted.trim())));
        } catch(JSONException jsonError) {
            return -4;
        }

        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply("0000000000000000");
        command.setTag(0x0116);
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
                ITAResult resObj = new ITAResult(resultCode, null, null);
                notifyRemoteCallback(32, command.getSerialNumber(), resObj);
            } catch(JSONException jsonError) {
                ITALogger.e("json syntax error", jsonError);
            }
        }
    }

    private int sendUserLoginRequest(String zone,String user, String psw, String token, String UUID, String name){
        JSONObject param = new JSONObject();
        try {
            param.put("user_zone", ((null == zone || zone.equals("")) ? "86" : zone).replaceAll("/+", ""));

            String key = ITAUtilities.transformBytesToIdentity(ITAUtilities.encodeMD5(psw));
            param.put("user_name", user.trim());
            param.put("user_password", key);
            param.put("UUID", UUID.trim());
            param.put("OS_type",String.valueOf(0));
            param.put("app_name", name.trim());
            if (null != token) param.put("token", token.trim());
        } catch(JSONException jsonError) {
            return -4;
        }

        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply("0000000000000000");
        command.setTag(0x0104);
        command.setData(param.toString().getBytes());
        ITAChannelInfo channelInfo = getChannelInfo("0000");
        int sequensor = channelInfo.sequensor();
        command.setSerialNumber(sequensor);
        sendCommandByMacroCloud(channelInfo, command, true);
        return sequensor;
    }
    private int sendUserAutoLoginRequest(String user, String psw,String UUID, String token, String name){
        if (mAppInfo.isUserLogin()){
            sendUserLogoutRequest();
        }
        ITALogger.i("AutoLogin");
        JSONObject param = new JSONObject();
        try {
            param.put("user_name", user.trim());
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
        command.setTag(0x0104);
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
                    String id = data.getString("user_id");
                    resultText = id;
                    String name = data.getString("user_name");
                    String userVersion1 = data.optString("user_version");

                    int userVersion =  userVersion1.equals("")?0: Integer.parseInt(userVersion1);
                    ITAUserInfo user = new ITAUserInfo(name, id, userVersion);
                    mAppInfo.login(user);
                    SharedPreferences preferences = getSharedPreferences("LoginInfo", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("user_name", name);
                    editor.putString("user_password", req.getString("user_password"));
                    editor.putString("UUID", req.getString("UUID"));
                    String token = req.optString("token");
                    if (!req.optString("token").equals("")) {
                        editor.putString("token", req.getString("token"));
                    }
                    editor.putBoolean("islogin", true);
                    editor.apply();
                }
                ITAResult resObj = new ITAResult(resultCode, resultText, null);
                ITALogger.i("login",Integer.toString(command.getSerialNumber()));
                notifyRemoteCallback(4, command.getSerialNumber(), resObj);
            } catch(JSONException jsonError) {
                ITALogger.e("json syntax error", jsonError);
            }
        }
    }

    private int sendUserLogoutRequest() {
        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply(mAppInfo.getUserId());
        command.setTag(0x0105);
        ITAChannelInfo channelInfo = getChannelInfo("0000");
        int sequensor = channelInfo.sequensor();
        command.setSerialNumber(sequensor);
        sendCommandByMacroCloud(channelInfo, command, true);
        return sequensor;
    }

    private void solveUserLogoutAnswer(ITACommandHolder command) {
        retrieveCommand(command);
        String answer = new String(command.getData());
        try {
            JSONObject result = new JSONObject(answer);
            int resultCode = result.getInt("result_code");
            if (0 == resultCode){
                mAppInfo.logout();
            }
            SharedPreferences preferences = getSharedPreferences("LoginInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("islogin", false);
            editor.apply();
            ITAResult resObj = new ITAResult(resultCode, null, null);
            Log.i("logout",Integer.toString(command.getSerialNumber()));
            notifyRemoteCallback(34, command.getSerialNumber(), resObj);
        } catch(JSONException jsonError) {
            ITALogger.e("json syntax error", jsonError);
        }
    }

    private int sendRetakePasswordRequest(String user, String email, String phone) {
        JSONObject param = new JSONObject();
        try {
            param.put("user_name", user);
            param.put("user_phone", phone);
            param.put("user_email", email);
        } catch(JSONException jsonError) {
            return -4;
        }

        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply("0000000000000000");
        command.setTag(0x0107);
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
            param.put("new_password", ITAUtilities.transformBytesToIdentity(ITAUtilities.encodeMD5(psw.trim())));
            param.put("sms_code", sms);
            param.put("OS_type",String.valueOf(0));
        } catch(JSONException jsonError) {
            return -4;
        }

        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply("0000000000000000");
        command.setTag(0x0117);
        command.setData(param.toString().getBytes());
        ITAChannelInfo channelInfo = getChannelInfo("0000");
        int sequensor = channelInfo.sequensor();
        command.setSerialNumber(sequensor);
        sendCommandByMacroCloud(channelInfo, command, true);
        return sequensor;
    }

    private void solveRetakePasswordAnswer(ITACommandHolder command) {
        retrieveCommand(command);
        String answer = new String(command.getData());
        try {
            JSONObject result = new JSONObject(answer);
            int resultCode = result.getInt("result_code");
            ITAResult resObj = new ITAResult(resultCode, null, null);
            notifyRemoteCallback(6, command.getSerialNumber(), resObj);
        } catch(JSONException jsonError) {
            ITALogger.e("json syntax error", jsonError);
        }
    }

    private int sendModifyPassword(String pswEncrypted, String newPsw) {
        JSONObject param = new JSONObject();
        try {
            param.put("user_id", mAppInfo.getUserId());
            param.put("old_password", ITAUtilities.transformBytesToIdentity(ITAUtilities.encodeMD5(pswEncrypted.trim())));
            param.put("new_password", ITAUtilities.transformBytesToIdentity(ITAUtilities.encodeMD5(newPsw.trim())));
        } catch(JSONException jsonError) {
            return -4;
        }

        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply(mAppInfo.getUserId());
        command.setTag(0x0106);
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
            notifyRemoteCallback(5, command.getSerialNumber(), resObj);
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
        command.setTag(0x1100);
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
            param.put("user_id", user);
            param.put("device_id", deviceId);
        } catch(JSONException jsonError) {
            return -4;
        }

        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply(mAppInfo.getUserId());
        command.setTag(0x1100);
        command.setData(param.toString().getBytes());
        ITAChannelInfo channelInfo = getChannelInfo("0000");
        int sequensor = channelInfo.sequensor();
        command.setSerialNumber(sequensor);
        sendCommandByMacroCloud(channelInfo, command, true);
        return sequensor;
    }
}
