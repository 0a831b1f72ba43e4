package com.elsatix.cloud.framework.network;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.elsatix.cloud.espressif.esptouch.EsptouchTask;
import com.elsatix.cloud.espressif.esptouch.IEsptouchTask;
import com.elsatix.cloud.espressif.esptouch.demo_activity.EspWifiAdminSimple;
import com.elsatix.cloud.framework.ble.BLEService;
import com.elsatix.cloud.framework.ble.BleScanCallback;
import com.elsatix.cloud.framework.obj.ITAAppInfo;
import com.elsatix.cloud.framework.obj.ITAResult;
import com.elsatix.cloud.framework.protocol.ITAChannelInfo;
import com.elsatix.cloud.framework.protocol.ITACommandHolder;
import com.elsatix.cloud.framework.util.DataUtil;
import com.elsatix.cloud.framework.util.ITALogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ITACloudLocalService extends Service {
    private static int udpSerial = 0;
    private ITAAppInfo mAppInfo;
    private DispatchHandler mDispatcher;
    private ITASocketConnection mUdpSocketConnection;
    private boolean isDebug = false;
    private boolean isDeviceConnect = false;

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
            jsonObject.put("device_hide",deviceHide);
            jsonObject.put("device_control",deviceControl);
        } catch (JSONException e) {
            return -4;
        }
        ITACommandHolder holder=new ITACommandHolder("0000");
        holder.setTag(12544);
        holder.setData(jsonObject.toString().getBytes());
        ITAChannelInfo info=getChannelInfo("0000");
        int serialNumber=info.sequensor();
        holder.setSerialNumber(serialNumber);
        sendCommandByMacroCloud(info,holder,true);
        return serialNumber;
    }

    /**
     * 设备第一次连接WIFI，发给设备需要使用的WIFI号及密码
     */
    class ESPTouchThread extends Thread{
        private EspWifiAdminSimple espWifiAdminSimple;
        private IEsptouchTask mEsptouchTask;
        private Context mContext;
        private String ssid,password;
        public ESPTouchThread(String ssid,String password,Context mContext){
            this.mContext=mContext;
            espWifiAdminSimple=new EspWifiAdminSimple(this.mContext);
            this.ssid=ssid;
            this.password=password;
        }

        @Override
        public void run() {
            super.run();
            // `executeForResult` blocks this thread until the task finishes or is interrupted.
            mEsptouchTask = new EsptouchTask(ssid,espWifiAdminSimple.getWifiConnectedBssid() ,password,mContext);
            Log.i("esp",ssid+" "+espWifiAdminSimple.getWifiConnectedBssid());
            mEsptouchTask. setPackageBroadcast(true);
            mEsptouchTask.executeForResult();
            Log.i("esp","getResult");
        }

        @Override
        public void interrupt() {
            // The thread is interrupted and the task is told to stop, so a blocked
            // `executeForResult` can return.
            super.interrupt();
            mEsptouchTask.interrupt();
        }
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
                deviceId = data.getString("device_id");
            }
            ITAResult re = new ITAResult(resultCode, deviceId, null);
            this.notifyRemoteCallback(53, target.getSerialNumber(), re);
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
            jsonObject.put("msg_type","push");
        } catch (JSONException e) {
            return -4;
        }
        ITACommandHolder holder=new ITACommandHolder("0000");
        holder.setTag(12580);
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
            msgType = result.getString("msg_type");
            ITAResult re = new ITAResult(resultCode, msgType, null);
            this.notifyRemoteCallback(56, target.getSerialNumber(), re);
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
            jsonObject.put("user_name",userName);
        } catch (JSONException e) {
            return -4;
        }
        ITACommandHolder holder=new ITACommandHolder("0000");
        holder.setTag(8480);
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
                register_status = data.getString("register_status");
            }
            ITAResult re = new ITAResult(resultCode, register_status, null);
            this.notifyRemoteCallback(57, target.getSerialNumber(), re);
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
            jsonObject.put("attachment",attachment);
        } catch (JSONException e) {
            return -4;
        }
        ITACommandHolder holder=new ITACommandHolder("0000");
        // The reply field is set to the user id here, unlike the requests that leave it unset.
        holder.setReply(mAppInfo.getUserId());
        holder.setTag(12548);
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
            this.notifyRemoteCallback(58, target.getSerialNumber(), re);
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
        holder.setTag(268);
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
            ITAResult re = new ITAResult(resultCode, null, data);
            this.notifyRemoteCallback(59, target.getSerialNumber(), re);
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
        holder.setTag(8455);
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
        isDeviceConnect=true;
        ITAChannelInfo info=getChannelInfo("0000");
        // The channel's address is switched to broadcast so that packets sent for this search
        // reach every host on the local network.
        info.updateIpAddress("255.255.255.255");
        // The UDP connection is created and connected to the broadcast address on port 8091 only
        // once. Later searches reuse the same connection.
        if (mUdpSocketConnection == null) {
            mUdpSocketConnection = new ITAUdpSocketConnection(mUdpConnectionListener, "udp-connection");
            mUdpSocketConnection.init();
            mUdpSocketConnection.connect("255.255.255.255", 8091,isDebug);
        }
        // The timeout is posted before the packet goes out, so it is already scheduled if sending
        // fails or no device answers. It fires after 5000 ms.
        mDispatcher.postDelayed(udpSearchTimeout, 5000);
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
        holder.setTag(12549);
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
        holder.setTag(12550);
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
            jsonObject.put("device_mac",device_mac);
            jsonObject.put("device_key",deviceKey);
        } catch (JSONException e) {
            return -4;
        }
        ITACommandHolder holder=new ITACommandHolder("0000");
        holder.setTag(8471);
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
                deviceId=data.getString("device_id");
            }

            ITAResult re = new ITAResult(resultCode, deviceId, null);
            this.notifyRemoteCallback(65, target.getSerialNumber(), re);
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
            this.notifyRemoteCallback(61, target.getSerialNumber(), re);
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
            jsonObject.put("app_advice", advice);
            // The `qq` field is left out of the request when it is null or empty.
            if (qq != null && !qq.equals("")) {
                jsonObject.put("qq", qq);
            }
        } catch (JSONException e) {
            return -4;
        }
        ITACommandHolder holder=new ITACommandHolder("0000");
        holder.setTag(12581);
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
            this.notifyRemoteCallback(62, target.getSerialNumber(), re);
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
            jsonObject.put("fault_detail",advice);
            jsonObject.put("connect_way",qq);
        } catch (JSONException e) {
            return -4;
        }
        ITACommandHolder holder=new ITACommandHolder("0000");
        holder.setTag(12582);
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
            this.notifyRemoteCallback(63, target.getSerialNumber(), re);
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
        holder.setTag(12593);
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
            this.notifyRemoteCallback(68, target.getSerialNumber(), re);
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
            deviceId = result.getString("device_id");
            // `device_data` is passed on as its JSON text, whether it is an object, an array or a
            // plain value.
            data.putString("device_data", result.opt("device_data").toString());
            ITAResult re = new ITAResult(0, deviceId, data);
            this.notifyRemoteCallback(69, target.getSerialNumber(), re);
        } catch (JSONException e) {
            ITALogger.e("json syntax error", e);
        }
    }

    /**
     * 蓝牙搜索设备
     */
    private void startBleScan(){
        BLEService.getInstance(this).startScan(new BleScanCallback() {
            @Override
            public void onScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                Bundle b=new Bundle();
                b.putParcelable("ble_device",device);
                b.putInt("rssi_device",rssi);
                b.putByteArray("ble_record",scanRecord);
                ITAResult re=new ITAResult(0,null,b);
                // Scan results answer no request, so they are reported with serial number 0, once
                // for each device the scan finds.
                notifyRemoteCallback(64,0 , re);
            }
        });
    }

    /**
     * 停止蓝牙搜索设备
     */
    private void stopBleScan(){
        BLEService.getInstance(this).stopScan();
    }

    /**
     * 连接蓝牙设备
     * @param deviceMac　设备的Mac地址
     */
    private void sendConnectDeviceWithMacCommand(String deviceMac){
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
        bos.reset();
        try {
            JSONArray reqArray = new JSONArray(reqDataArray);
            for(int i = 0; i < reqArray.length(); i++) {
                JSONObject reqJson = reqArray.getJSONObject(i);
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
            e.printStackTrace();
        } catch (IOException e) {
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

    private static class DispatchHandler extends Handler{
        static final int MSG_DISPATCH_RECEIVED = 17;
        static final int MSG_DISPATCH_SENDING = 18;
        static final int MSG_DISPATCH_TIMEOUT = 19;
        final ITACloudLocalService mRef;

        DispatchHandler(ITACloudLocalService mRef){
            this.mRef=mRef;
        }

        @Override
        public void handleMessage(Message msg) {
            ITACloudLocalService service=this.mRef;
            if(service==null){
                return;
            }
            switch (msg.what){
                case MSG_DISPATCH_RECEIVED:
                    service.dispatchReceivedCommand((Bundle) msg.obj);
                    break;
                case MSG_DISPATCH_SENDING:
                    service.sendCommand((Bundle) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 命令超时后，以超时结果码回复对应的请求
     */
    private class TimeoutThread implements Runnable{
        private ITACommandHolder itaCommandHolder;

        public TimeoutThread(ITACommandHolder itaCommandHolder){
            this.itaCommandHolder=itaCommandHolder;
        }

        @Override
        public void run() {
            // A null result means the request is no longer pending. Without this return, a late
            // timeout would report a second result for a request that already finished.
            ITACommandHolder home=ITACloudLocalService.this.getRetrieveCommand(itaCommandHolder);
            if(home==null){
                return;
            }
            JSONObject jsonObject=new JSONObject();
            try {
                // The result code is put in as the string "97". The answer handlers read it with
                // `getInt`, which also accepts a numeric string.
                jsonObject.put("result_code","97");
            } catch (Exception e) {
                ITALogger.e(e.getMessage());
            }
            ITACommandHolder reply=new ITACommandHolder("0000");
            reply.setReply("0000000000000000");
            // The tag and serial number are copied from the pending command. Dispatch uses them to
            // find the handler and callback, so a different value would reach the wrong request.
            reply.setTag(home.getTag());
            reply.setSerialNumber(home.getSerialNumber());
            reply.setData(jsonObject.toString().getBytes());
            ITACloudLocalService.this.dispatchReplyCommand(reply,null);
        }
    }

}
