/*
 * Builds the JSON payloads for user-account and device requests and sends each one through
 * ITAMachine.universalCommand under a fixed command tag. Some tags are the named constants below
 * and some are inline literals. Every method is static and independent, with no shared state and
 * no required call order. Each returns the int from universalCommand, or -1 or -4 when the JSON
 * could not be built. Password fields are never put in raw; they always pass through encodeMD5 and
 * then transformBytesToIdentity.
 */
package com.elsatix.basedatamodule.api;

import android.os.Bundle;

import com.elsatix.cloud.framework.ITAMachine;
import com.elsatix.cloud.framework.callback.ITAUniversalCommandResultCallback;
import com.elsatix.cloud.framework.util.ITAUtilities;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ITAApi {

    /**
     * Sent as the string value of "OS_type" in the login and password-reset payloads, not as a
     * number.
     */
    private static final String OS_TYPE = "0"; //0表示Android

    /**
     * Command tags tell ITAMachine.universalCommand which request a payload belongs to; the
     * requests further down pass literal tags instead of constants.
     */
    private static final int TAG_REGISTER = 0xe104;//用户注册

    private static final int TAG_LOGIN = 0xe124;//用户登录

    private static final int TAG_GET_DEVICE_LIST = 0x2100;//获取设备列表

    private static final int TAG_GET_MESSAGE_CODE = 0x109;//二维码扫描结果获取设备信息请求

    private static final int TAG_USER_BIND_DEVICE = 0x1100;//通用设备绑定请求

    private static final int TAG_RESET_PASSWORD = 0xe134;//用户重置密码通知

    private static final int TAG_USER_UN_BIND_DEVICE = 0x1110;//用户设备解绑

    private static final int TAG_UPLOAD_CUSTOM_PROPERTY = 0x3105;//上传用户和设备属性信息

    private static final int TAG_GET_DEVICE_ID = 0x2117;//获取设备id请求


    /**
     * 用户登录.
     * @param name 用户名
     * @param psw 密码
     * @param UUID 手机唯一标识
     * @param appName 应用名
     * @param token 当前用户推送表示
     * @return 发送命令返回的错误码
     */
    public static int userLogin(String name, String psw, String UUID, String appName, String token,
                                ITAUniversalCommandResultCallback callBack) {

        JSONObject jsonObject = new JSONObject();
        try {
            // The name is trimmed before it is stored, so a null name throws NullPointerException,
            // which the JSONException catch does not handle.
            jsonObject.put("user_name", name.trim());
            // Only the string derived through encodeMD5 and then transformBytesToIdentity is sent;
            // registration and password reset apply the same chain to their password fields.
            jsonObject.put("user_password", ITAUtilities.transformBytesToIdentity(ITAUtilities.encodeMD5(psw)));
            jsonObject.put("UUID", UUID);
            jsonObject.put("app_name", appName);
            jsonObject.put("token", token);
            jsonObject.put("OS_type", OS_TYPE);
        } catch (JSONException e) {
            // When the payload cannot be built, no command is sent and -1 takes the place of the
            // universalCommand result.
            return -1;
        }

        // The payload is passed as the serialized JSON string, and the int from universalCommand
        // is returned unchanged.
        return ITAMachine.universalCommand(TAG_LOGIN, jsonObject.toString(), callBack);
    }

    /**
     * 用户注册
     * @param name 用户名（可以为邮箱，可以是电话号码）
     * @param psw 密码
     * @return 发送命令后返回代码
     */
    public static int userRegister(String name, String psw, ITAUniversalCommandResultCallback callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Registration carries only the trimmed name and the derived password; unlike login,
            // it has no UUID, app name, token or OS type.
            jsonObject.put("user_name", name.trim());
            jsonObject.put("user_password", ITAUtilities.transformBytesToIdentity(ITAUtilities.encodeMD5(psw)));
        } catch (JSONException e) {
            return -1;
        }

        return ITAMachine.universalCommand(TAG_REGISTER, jsonObject.toString(), callBack);
    }

    /**
     * 获取用户设备列表
     */
    public static int userGetDeviceList(String user_id, ITAUniversalCommandResultCallback callback) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", user_id);

        } catch (JSONException e) {
            return -1;
        }

        return ITAMachine.universalCommand(TAG_GET_DEVICE_LIST, jsonObject.toString(), callback);
    }

    /**
     * 二维码扫描结果获取设备信息请求
     * @return 发送命令后返回代码
     */
    public static int userGetMessageWithQrCode(String code, ITAUniversalCommandResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("qrcode", code);
        } catch (JSONException e) {
            return -1;
        }

        return ITAMachine.universalCommand(TAG_GET_MESSAGE_CODE, jsonObject.toString(), callback);
    }

    /**
     * 通用设备绑定请求
     */
    public static int userBindDevice(String userID, String deviceID, ITAUniversalCommandResultCallback callback) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", userID);
            jsonObject.put("device_id", deviceID);
        } catch (JSONException e) {
            return -1;
        }

        return ITAMachine.universalCommand(TAG_USER_BIND_DEVICE, jsonObject.toString(), callback);
    }

    /**
     * 获取设备id请求
     */
    public static int userGetDeviceId(String deviceMac, String deviceKey, ITAUniversalCommandResultCallback callback)
    {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("device_mac", deviceMac);
            jsonObject.put("device_key", deviceKey);
        } catch (JSONException e) {
            return -1;
        }

        return ITAMachine.universalCommand(TAG_GET_DEVICE_ID, jsonObject.toString(), callback);
    }

    /**
     * 用户重置密码通知
     */
    public static int userNotifyPassword(String userName, String newPassword, ITAUniversalCommandResultCallback callback) {

        JSONObject jsonObject = new JSONObject();

        try {
            // Unlike login and registration, userName is not trimmed, so surrounding spaces are
            // sent unchanged.
            jsonObject.put("user_name", userName);
            jsonObject.put("new_password", ITAUtilities.transformBytesToIdentity(ITAUtilities.encodeMD5(newPassword)));
            jsonObject.put("OS_type", OS_TYPE);
        } catch (JSONException e) {
            return -1;
        }

        return ITAMachine.universalCommand(TAG_RESET_PASSWORD, jsonObject.toString(), callback);
    }

    /**
     * 用户登出.
     */
    public static int logout(ITAUniversalCommandResultCallback callback){
        // Logout has no JSON body: the payload handed to universalCommand is null.
        return ITAMachine.universalCommand(0x105, null, callback);
    }

    /**
     * 用户设备解绑
     */
    public static int userUnBindDevice(String userId, String deviceId, ITAUniversalCommandResultCallback callback) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("device_id", deviceId);
        } catch (JSONException e) {
            return -1;
        }

        return ITAMachine.universalCommand(TAG_USER_UN_BIND_DEVICE, jsonObject.toString(), callback);
    }

    /**
     * 上传用户和设备属性信息
     */
    public static int userUploadCustomProperty(String userId, String deviceId, String deviceNickName, ITAUniversalCommandResultCallback callback) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("device_id", deviceId);
            jsonObject.put("device_nickname", deviceNickName);

        } catch (JSONException e) {
            return -1;
        }

        return ITAMachine.universalCommand(TAG_UPLOAD_CUSTOM_PROPERTY, jsonObject.toString(), callback);
    }


    /**
     * Sends a control request whose "data" object copies every entry of controlBundle. A JSON
     * failure here returns -4, where the requests above return -1.
     */
    public static int userControlDevice(String userId, String deviceId, Bundle controlBundle, ITAUniversalCommandResultCallback callback){

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("device_id", deviceId);
            //iterator 遍历控制对
            Iterator<String> iterator = controlBundle.keySet().iterator();
            JSONObject dataJSO = new JSONObject();
            while(iterator.hasNext()){
                String key =  iterator.next();
                // Values are stored exactly as Bundle.get returns them. A value JSONObject rejects
                // makes the whole request return -4, and a null controlBundle throws
                // NullPointerException, which is not caught.
                dataJSO.put(key, controlBundle.get(key));
            }
            jsonObject.put("data", dataJSO);
        } catch (JSONException e) {
            return -4;
        }

        return ITAMachine.universalCommand(0x3101, jsonObject.toString(), callback);
    }

    /**
     * Asks for selected properties of one device. Each id becomes an element of the "id" array in
     * list order. An empty list sends an empty array, and a null list throws NullPointerException
     * from the loop.
     */
    public static int getDevicePropertyRequest(String userId, String deviceId, List<String> idList, ITAUniversalCommandResultCallback callback){

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("device_id", deviceId);
            JSONArray idJSONArray = new JSONArray();
            for (String id : idList){
                idJSONArray.put(id);
            }
            jsonObject.put("id", idJSONArray);
        } catch (JSONException e) {
            return -4;
        }

        return ITAMachine.universalCommand(0x2111, jsonObject.toString(), callback);
    }

    /**
     * 额外的属性订阅和取消订阅
     */
    public static int subscribeDeviceInfo(String userId, String deviceId, boolean isSubscribe, ITAUniversalCommandResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("device_id", deviceId);
            // The flag is encoded as the string "1" or "0", not as a JSON boolean.
            jsonObject.put("is_subscribe", isSubscribe ? "1" : "0");
        } catch (JSONException e) {
            return -4;
        }

        return ITAMachine.universalCommand(0x3131, jsonObject.toString(), callback);
    }

    /**
     * Only device_id and time_zone are sent, with no user_id. timeZoneStr is passed through
     * unparsed, so its format is left to the caller.
     */
    public static int setDeviceTimeZone(String deviceId, String timeZoneStr, ITAUniversalCommandResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device_id", deviceId);
            jsonObject.put("time_zone", timeZoneStr);
        } catch (JSONException e) {
            return -4;
        }

        return ITAMachine.universalCommand(0x3107, jsonObject.toString(), callback);
    }
}
