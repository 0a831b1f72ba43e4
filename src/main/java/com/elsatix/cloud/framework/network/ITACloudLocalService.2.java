package com.elsatix.cloud.framework.network;

import android.app.Service;
import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;
import com.elsatix.cloud.framework.obj.ITAAppInfo;
import com.elsatix.cloud.framework.obj.ITADeviceConfig;
import com.elsatix.cloud.framework.obj.ITADeviceInfo;
import com.elsatix.cloud.framework.obj.ITADeviceServer;
import com.elsatix.cloud.framework.obj.ITAUserConfig;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

public class ITACloudLocalService extends Service {

    /**
     * Holds client callbacks across processes; filled and emptied only through the binder methods
     * below.
     */
    private RemoteCallbackList <IITACloudLocalServiceCallback> mRemoteCallbacks = new RemoteCallbackList<IITACloudLocalServiceCallback>();
    /**
     * This may still be null when a client first binds. Several methods below check it and several
     * do not.
     */
    private ITAAppInfo mAppInfo;
    /**
     * Returned as-is by getUpdateInfo; it is never written here.
     */
    private Map<String,String> updateInfo = new HashMap<>();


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
            if (checkApplicationAuthorized(appKey)) {
                // The ip is passed on as given; the search result code comes from the helper.
                result = sendUdptoSearchDevice(ip);
            }
            else{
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
                // wifiMode tells the helper whether the Wi-Fi is open or encrypted.
                result = startEasylinkandSendUdp(WiFiName, passWord, wifiMode);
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
                result = sendUserRegisterBySMSRequest(phone,code,passWord,label);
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
                result = sendUserLoginRequest(phoneNumber,passWord,phpToken,phoneToken,type,appKey);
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
                result = sendRetakePasswordWithSMSRequest(phoneNo,pw,code,label);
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
                    result = sendQueryUserInfoByPhone(phoneNo, password, arguments);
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
                    result = sendAddHomeRequest(name,address,hasAdd);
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
                    result = sendAddAreaRequest(homeId,name,address,hasAdd);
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
                    result = sendAddDeviceRequest(homeId,areaId,deviceId,name, order);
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
                    result = sendRemoveFamilyMemberRequest(memberId,familyName,shareCode);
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
                    result = sendUpDateHomeRequest(homeId,name,address,hasAdd);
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
                    result = sendUpDateAreaRequest(areaId,name,address, hasAdd);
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
                    result = sendGetDeviceListWithAreaId(homeId, areaId);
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
                    result = sendGetShareCodeRequest(homeId,deviceId);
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
                    result = sendUpdateFamilyMemberDeviceRequest(homeId,areaId,deviceId,familyMember);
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
               result = sendVerifyPhoneIsRegisteredRequest(phoneNo,userName);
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

               startBleScan();
            }
        }

        @Override
        public void stopScan(String appKey) throws RemoteException {
            if(checkApplicationAuthorized(appKey)){
                stopBleScan();
            }
        }

        @Override
        public void connectBleDeviceWithMac(String appKey, String macAddress) throws RemoteException {

            if(checkApplicationAuthorized(appKey)){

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
                result = sendBleDataWithMacRequest(macAddress,data);
            }else{
                result = -5;
            }
            return result;
        }

    };

}
