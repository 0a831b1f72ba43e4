/*
 * Carries every call to the local cloud service across Binder. Proxy writes DESCRIPTOR as the
 * token, then each argument in parameter order, and makes a blocking transact with the method's
 * TRANSACTION code. Stub.onTransact checks the token, reads the arguments in that order, calls the
 * implementation and writes the no-exception header plus any result. Parcel fields carry no names,
 * so a signature change needs the same change in its Stub case and its Proxy method. Nullable
 * Parcelables and Bundles get a 1/0 presence int first, and booleans travel as ints.
 */
package com.elsatix.cloud.framework.network;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.elsatix.cloud.framework.obj.ITADeviceConfig;
import com.elsatix.cloud.framework.obj.ITADeviceInfo;
import com.elsatix.cloud.framework.obj.ITADeviceServer;
import com.elsatix.cloud.framework.obj.ITAUserConfig;

import java.util.List;
import java.util.Map;

/**
 * 云平台本地服务ITACloudLocalService对外提供的接口（bindService后由Stub.asInterface取得）。
 * Every call takes the caller's package name as appKey; the int results are a serial number for
 * the answer that arrives later through IITACloudLocalServiceCallback, or a negative error code.
 */
public interface IITACloudLocalInterface extends IInterface {
    /**
     * Removes a callback given to registerClientMachineCallback. It crosses as a binder, and the
     * Stub rebuilds it with IITACloudLocalServiceCallback.Stub.asInterface before the
     * implementation sees it.
     */
    void unregisterClientMachineCallback(IITACloudLocalServiceCallback cb) throws RemoteException;
    /**
     * The later answers to the int-returning calls come through callbacks registered here, so a
     * client registers before sending requests whose answers it needs.
     */
    void registerClientMachineCallback(IITACloudLocalServiceCallback cb) throws RemoteException;
    int UdpSearch(String appKey, String ip) throws RemoteException;
    /**
     * Answered directly as a boolean in the reply rather than as a serial number.
     */
    boolean isAuthority(String key) throws RemoteException;
    int udpSearchDevice(String appKey, String WiFiName, String passWord, String wifiMode) throws RemoteException;
    int espSearchDevice(String appKey, String bssid, String ssid, String pswd) throws RemoteException;
    int espSearchDeviceWithServerIP(String appKey, ITADeviceServer deviceServer, String pswd) throws RemoteException;
    void stopEspSearchDevice(String appKey) throws RemoteException;
    int registerUser(String appKey, String phoneNumber, String passWord, String userName, String label) throws RemoteException;
    int registerBySMS(String appKey, String phone, String code, String passWord, String label) throws RemoteException;
    /**
     * Unlike every other call, appKey is the last parameter here; Proxy and Stub keep it last on
     * the wire too.
     */
    int userLogin(String phoneNumber, String passWord, String phpToken, String phoneToken, String type, String appKey) throws RemoteException;
    int userLogout(String appKey) throws RemoteException;
    int bindDevice(String appKey, String deviceIdentity) throws RemoteException;
    int unBindDevice(String appKey, String deviceIdentity) throws RemoteException;
    int retakePassword(String appKey, String number, String newPassword, String userName) throws RemoteException;
    int retakePasswordNew(String appKey, String phoneNo, String pw, String code, String label) throws RemoteException;
    int modifyPassword(String appKey, String oldPwd, String newPwd) throws RemoteException;
    /**
     * Answered directly with a String read from the reply, which can be null.
     */
    String isUserLogin(String appKey, String label) throws RemoteException;
    boolean isMacroCloudAvailable(String apiKey) throws RemoteException;
    int hostDeviceBindGuestDevices(String appKey, String deviceIdentity, String guestDevices) throws RemoteException;
    int hostDeviceUnbindGuestDevices(String appKey, String deviceIdentity, String guestDevices) throws RemoteException;
    int queryUserConfigurations(String appKey) throws RemoteException;
    int queryDeviceConfigurations(String appKey, String digest, String platform, String model, String firmware, String uid) throws RemoteException;
    int upLoadUserConfiguration(String appKey, ITAUserConfig userConfig) throws RemoteException;
    int upLoadDeviceConfiguration(String appKey, String digest, ITADeviceConfig deviceConfig) throws RemoteException;
    int queryDeviceArgumentsHistoryByTime(String appKey, String deviceIdentity, List<String> argumentName, String argumentValue, long startTime, long endTime, int pageSize, int pageNo) throws RemoteException;
    int queryDeviceArgumentsHistoryById(String appKey, String deviceIdentity, List<String> argumentName, String argumentValue, String startId, String endId) throws RemoteException;
    int userControlDevice(String appKey, String deviceIdentity, Bundle arguments) throws RemoteException;
    int getDeviceBindDeviceList(String appKey, String deviceIdentity) throws RemoteException;
    /**
     * Gives the list at once as a typed array; queryUserBoundDeviceList is the variant that
     * returns a serial number instead.
     */
    ITADeviceInfo[] getUserBoundDeviceList(String appKey) throws RemoteException;
    int getUserBoundDeviceConfigurationVersion(String appKey, String model) throws RemoteException;
    int connectDeviceByMacroCloudRequest(String appKey, Bundle connectArgs, String deviceService) throws RemoteException;
    int userUdpControlDevice(String appKey, String deviceIdentity, Bundle arguments) throws RemoteException;
    int queryUserBoundDeviceList(String appKey) throws RemoteException;
    int queryBugCatchAmountByTime(String appKey, String startTime, String endTime, Bundle conditions) throws RemoteException;
    int uploadDeviceData(String appKey, String deviceIdentity, Bundle data) throws RemoteException;
    int queryAllDeviceConfiguration(String appKey, String model) throws RemoteException;
    int bindDeviceByEasiLink(String appKey, String wifiId, String pwd, String easylinkWifiMode) throws RemoteException;
    /**
     * commandId and args pass through unchanged; the Stub reads commandId as a plain int between
     * the two strings.
     */
    int universalCommand(String appKey, int commandId, String args) throws RemoteException;
    int uploadDeviceArguments(String appKey, Bundle argumentsMap) throws RemoteException;
    int userBindUser(String appKey, String userId) throws RemoteException;
    int queryUserInfoByPhone(String appKey, String phoneNo, String password, List<String> arguments) throws RemoteException;
    int userUnBindUser(String appKey, String peerUserId) throws RemoteException;
    int deviceBindUser(String appKey, String deviceId, String userId) throws RemoteException;
    int deviceUnBindUser(String appKey, String deviceId, String userId) throws RemoteException;
    int userSetNewPassword(String appKey, String oldPwd, String newPwd) throws RemoteException;
    int getDeviceIdByEasiLink(String appKey, String wifiName, String pwd) throws RemoteException;
    int virtualUserLogin(String appKey, String build) throws RemoteException;
    /**
     * arguments is a raw Map written with writeMap, so its keys and values must be types that
     * Parcel.writeValue can write.
     */
    int upDateDevice(String appKey, String deviceName, Map arguments) throws RemoteException;
    int getDeviceProperty(String appKey, String deviceName, List<String> property) throws RemoteException;
    int searchUserWithPhoneNum(String appKey, String phoneNumber, List<String> property) throws RemoteException;
    /**
     * The same Map rule as upDateDevice applies to value.
     */
    int upDateUserInfo(String appKey, Map value) throws RemoteException;
    int addHome(String appKey, String name, String address, boolean hasAdd) throws RemoteException;
    int addArea(String appKey, String homeId, String name, String address, boolean hasAdd) throws RemoteException;
    int addDevice(String appKey, String homeId, String areaId, String deviceId, String name, String order) throws RemoteException;
    int removeHome(String appKey, String homeId) throws RemoteException;
    int removeArea(String appKey, String areaId) throws RemoteException;
    int removeFamilyMember(String appKey, String memberId, String familyName, String shareCode) throws RemoteException;
    int updateHome(String appKey, String homeId, String name, String address, boolean hasAdd) throws RemoteException;
    int updateArea(String appKey, String areaId, String name, String address, boolean hasAdd) throws RemoteException;
    int getHomeList(String appKey) throws RemoteException;
    int getAreaListWithHomeId(String appKey, String homeId) throws RemoteException;
    int getDeviceListWithAreaId(String appKey, String homeId, String areaId) throws RemoteException;
    int getFamilyMemberListWithHomeId(String appKey, String homeId) throws RemoteException;
    int getMessageWithQRCode(String appKey, String qrCodeMessage) throws RemoteException;
    int getShareCode(String appKey, String homeId, String deviceId) throws RemoteException;
    int validateShareCode(String appKey, String shareCode) throws RemoteException;
    int updateFamilyMemberDevice(String appKey, String homeId, String areaId, String deviceId, String familyMember) throws RemoteException;
    int updateBluetoothDevicePreperty(String appKey, String deviceId, String arguments) throws RemoteException;
    int verifyPhoneIsRegistered(String appKey, String phoneNo, String userName) throws RemoteException;
    int upLoadHistoryAttachment(String appKey, String HistoryId, String attachedUrl, String attrach) throws RemoteException;
    int getDeviceUnfunctionalProperty(String appKey, String deviceIdentity, List<String> property) throws RemoteException;
    int getFavoriteDeviceList(String appKey) throws RemoteException;
    int upDataDeviceCustomProperty(String appKey, String deviceIdentity, Bundle data) throws RemoteException;
    int upLoadReadedDeviceHistory(String appKey, String deviceIdentity, List<String> propertyId) throws RemoteException;
    int getDeviceRegisterInfo(String appKey, String deviceIdentity, String address) throws RemoteException;
    /**
     * statu travels as the int 1 or 0.
     */
    int subscribeDeviceInfo(String appKey, String deviceIdentity, boolean statu) throws RemoteException;
    int upLoadFeedback(String appKey, String feedbackUrl, String info) throws RemoteException;
    int upLoadDeviceFeedback(String appKey, String deviceIdentity, String feedbackUrl, String info) throws RemoteException;
    /**
     * Answered directly with a map that the Proxy rebuilds with readHashMap.
     */
    Map<String, String> getUpdateInfo(String appKey) throws RemoteException;
    /**
     * The BLE calls up to closeBleDeviceWithMac return nothing, so their only failure signal is an
     * exception rethrown by readException.
     */
    void startScan(String appKey) throws RemoteException;
    void stopScan(String appKey) throws RemoteException;
    void connectBleDeviceWithMac(String appKey, String macAddress) throws RemoteException;
    void closeBleDeviceWithMac(String appKey, String macAddress) throws RemoteException;
    /**
     * data crosses as a String; any encoding of bytes into it is up to the caller and the
     * implementation.
     */
    int sendBleDataWithMac(String appKey, String macAddress, String data) throws RemoteException;

    /**
     * Binder stub that the service extends. It decodes each incoming transaction and calls the
     * matching method on itself.
     */
    public static abstract class Stub extends Binder implements IITACloudLocalInterface {
        /**
         * Written as the token of every call and checked by enforceInterface, so it must be
         * identical in both processes. attachInterface also registers the Stub under it, so a
         * local lookup can find the Stub.
         */
        private static final String DESCRIPTOR = "com.elsatix.cloud.framework.network.IITACloudLocalInterface";

        /**
         * Transaction codes are positional, in the order of the methods above; both sides must be
         * built from the same table.
         */
        static final int TRANSACTION_unregisterClientMachineCallback = 1;
        static final int TRANSACTION_registerClientMachineCallback = 2;
        static final int TRANSACTION_UdpSearch = 3;
        static final int TRANSACTION_isAuthority = 4;
        static final int TRANSACTION_udpSearchDevice = 5;
        static final int TRANSACTION_espSearchDevice = 6;
        static final int TRANSACTION_espSearchDeviceWithServerIP = 7;
        static final int TRANSACTION_stopEspSearchDevice = 8;
        static final int TRANSACTION_registerUser = 9;
        static final int TRANSACTION_registerBySMS = 10;
        static final int TRANSACTION_userLogin = 11;
        static final int TRANSACTION_userLogout = 12;
        static final int TRANSACTION_bindDevice = 13;
        static final int TRANSACTION_unBindDevice = 14;
        static final int TRANSACTION_retakePassword = 15;
        static final int TRANSACTION_retakePasswordNew = 16;
        static final int TRANSACTION_modifyPassword = 17;
        static final int TRANSACTION_isUserLogin = 18;
        static final int TRANSACTION_isMacroCloudAvailable = 19;
        static final int TRANSACTION_hostDeviceBindGuestDevices = 20;
        static final int TRANSACTION_hostDeviceUnbindGuestDevices = 21;
        static final int TRANSACTION_queryUserConfigurations = 22;
        static final int TRANSACTION_queryDeviceConfigurations = 23;
        static final int TRANSACTION_upLoadUserConfiguration = 24;
        static final int TRANSACTION_upLoadDeviceConfiguration = 25;
        static final int TRANSACTION_queryDeviceArgumentsHistoryByTime = 26;
        static final int TRANSACTION_queryDeviceArgumentsHistoryById = 27;
        static final int TRANSACTION_userControlDevice = 28;
        static final int TRANSACTION_getDeviceBindDeviceList = 29;
        static final int TRANSACTION_getUserBoundDeviceList = 30;
        static final int TRANSACTION_getUserBoundDeviceConfigurationVersion = 31;
        static final int TRANSACTION_connectDeviceByMacroCloudRequest = 32;
        static final int TRANSACTION_userUdpControlDevice = 33;
        static final int TRANSACTION_queryUserBoundDeviceList = 34;
        static final int TRANSACTION_queryBugCatchAmountByTime = 35;
        static final int TRANSACTION_uploadDeviceData = 36;
        static final int TRANSACTION_queryAllDeviceConfiguration = 37;
        static final int TRANSACTION_bindDeviceByEasiLink = 38;
        static final int TRANSACTION_universalCommand = 39;
        static final int TRANSACTION_uploadDeviceArguments = 40;
        static final int TRANSACTION_userBindUser = 41;
        static final int TRANSACTION_queryUserInfoByPhone = 42;
        static final int TRANSACTION_userUnBindUser = 43;
        static final int TRANSACTION_deviceBindUser = 44;
        static final int TRANSACTION_deviceUnBindUser = 45;
        static final int TRANSACTION_userSetNewPassword = 46;
        static final int TRANSACTION_getDeviceIdByEasiLink = 47;
        static final int TRANSACTION_virtualUserLogin = 48;
        static final int TRANSACTION_upDateDevice = 49;
        static final int TRANSACTION_getDeviceProperty = 50;
        static final int TRANSACTION_searchUserWithPhoneNum = 51;
        static final int TRANSACTION_upDateUserInfo = 52;
        static final int TRANSACTION_addHome = 53;
        static final int TRANSACTION_addArea = 54;
        static final int TRANSACTION_addDevice = 55;
        static final int TRANSACTION_removeHome = 56;
        static final int TRANSACTION_removeArea = 57;
        static final int TRANSACTION_removeFamilyMember = 58;
        static final int TRANSACTION_updateHome = 59;
        static final int TRANSACTION_updateArea = 60;
        static final int TRANSACTION_getHomeList = 61;
        static final int TRANSACTION_getAreaListWithHomeId = 62;
        static final int TRANSACTION_getDeviceListWithAreaId = 63;
        static final int TRANSACTION_getFamilyMemberListWithHomeId = 64;
        static final int TRANSACTION_getMessageWithQRCode = 65;
        static final int TRANSACTION_getShareCode = 66;
        static final int TRANSACTION_validateShareCode = 67;
        static final int TRANSACTION_updateFamilyMemberDevice = 68;
        static final int TRANSACTION_updateBluetoothDevicePreperty = 69;
        static final int TRANSACTION_verifyPhoneIsRegistered = 70;
        static final int TRANSACTION_upLoadHistoryAttachment = 71;
        static final int TRANSACTION_getDeviceUnfunctionalProperty = 72;
        static final int TRANSACTION_getFavoriteDeviceList = 73;
        static final int TRANSACTION_upDataDeviceCustomProperty = 74;
        static final int TRANSACTION_upLoadReadedDeviceHistory = 75;
        static final int TRANSACTION_getDeviceRegisterInfo = 76;
        static final int TRANSACTION_subscribeDeviceInfo = 77;
        static final int TRANSACTION_upLoadFeedback = 78;
        static final int TRANSACTION_upLoadDeviceFeedback = 79;
        static final int TRANSACTION_getUpdateInfo = 80;
        static final int TRANSACTION_startScan = 81;
        static final int TRANSACTION_stopScan = 82;
        static final int TRANSACTION_connectBleDeviceWithMac = 83;
        static final int TRANSACTION_closeBleDeviceWithMac = 84;
        /**
         * This is the highest code in use. A new method needs the next free number, 86, because
         * renumbering an existing code would send old clients to the wrong method.
         */
        static final int TRANSACTION_sendBleDataWithMac = 85;

        /**
         * attachInterface stores this object under DESCRIPTOR, which lets asInterface in the same
         * process hand it back without a Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object itself when caller and service share a
         * process, and otherwise a Proxy around the binder.
         */
        public static IITACloudLocalInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check means only an object that really implements this interface is
            // returned directly; anything else falls back to a Proxy.
            if (iin != null && iin instanceof IITACloudLocalInterface) {
                return ((IITACloudLocalInterface) iin);
            }
            // Remote case: every call through the returned Proxy becomes a blocking transact on
            // obj.
            return new IITACloudLocalInterface.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The Stub itself is the binder handed to clients.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                // Binder's own descriptor query carries no interface token, so this case skips
                // enforceInterface and only writes DESCRIPTOR back.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_unregisterClientMachineCallback: {
                    // enforceInterface reads the token written by writeInterfaceToken and throws
                    // SecurityException when it is not DESCRIPTOR; every case does this before
                    // reading any argument.
                    data.enforceInterface(descriptor);
                    // The callback arrives as a raw binder and is wrapped again: a null binder
                    // gives null, and a binder from another process gives a callback proxy.
                    IITACloudLocalServiceCallback _arg0 = IITACloudLocalServiceCallback.Stub.asInterface(data.readStrongBinder());
                    this.unregisterClientMachineCallback(_arg0);
                    // The no-exception header is all a void call writes, so the Proxy reads
                    // nothing after readException.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerClientMachineCallback: {
                    data.enforceInterface(descriptor);
                    // Wrapped the same way as in unregister; the resulting object is what the
                    // implementation later calls to deliver answers.
                    IITACloudLocalServiceCallback _arg0 = IITACloudLocalServiceCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerClientMachineCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_UdpSearch: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // appKey then ip, in the order Proxy.UdpSearch writes them. Both are strings,
                    // so reading them in another order would swap the values without any error.
                    int _result = this.UdpSearch(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isAuthority: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    boolean _result = this.isAuthority(_arg0);
                    reply.writeNoException();
                    // A boolean result goes out as 1 for true and 0 for false; Proxy.isAuthority
                    // turns any non-zero value back into true.
                    reply.writeInt((_result) ? 1 : 0);
                    return true;
                }
                case TRANSACTION_udpSearchDevice: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    // Four strings, read in the Proxy's write order: appKey, WiFiName, passWord,
                    // wifiMode.
                    int _result = this.udpSearchDevice(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_espSearchDevice: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    // Four strings in write order: appKey, bssid, ssid, pswd. An extra or missing
                    // field would shift every later one.
                    int _result = this.espSearchDevice(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_espSearchDeviceWithServerIP: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    // A Parcelable argument has a presence int in front: 0 means null was sent,
                    // and any other value means ITADeviceServer.CREATOR reads the object that
                    // follows, before pswd.
                    ITADeviceServer _arg1 = (0 != data.readInt()) ? ITADeviceServer.CREATOR.createFromParcel(data) : null;
                    String _arg2 = data.readString();
                    int _result = this.espSearchDeviceWithServerIP(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_stopEspSearchDevice: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    this.stopEspSearchDevice(_arg0);
                    // Nothing follows the header, matching the void Proxy.stopEspSearchDevice.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerUser: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    String _arg4 = data.readString();
                    // Five strings in write order: appKey, phoneNumber, passWord, userName, label.
                    int _result = this.registerUser(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_registerBySMS: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    String _arg4 = data.readString();
                    // Five strings in write order: appKey, phone, code, passWord, label; the order
                    // differs from registerUser, where passWord comes third.
                    int _result = this.registerBySMS(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_userLogin: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    String _arg4 = data.readString();
                    String _arg5 = data.readString();
                    // Here _arg0 is the phone number and _arg5 the appKey, matching the userLogin
                    // signature, which puts appKey last.
                    int _result = this.userLogin(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_userLogout: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    // Only appKey comes in; the int written back is whatever userLogout returns, a
                    // serial number or an error code.
                    int _result = this.userLogout(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_bindDevice: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // appKey then deviceIdentity; unBindDevice below has the same layout under
                    // code 14.
                    int _result = this.bindDevice(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_unBindDevice: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // The layout is identical to bindDevice, so only the transaction code tells
                    // the two calls apart.
                    int _result = this.unBindDevice(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_retakePassword: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    // Four strings: appKey, number, newPassword, userName.
                    int _result = this.retakePassword(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_retakePasswordNew: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    String _arg4 = data.readString();
                    // Five strings: appKey, phoneNo, pw, code, label. Unlike retakePassword, a
                    // code is part of the request.
                    int _result = this.retakePasswordNew(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_modifyPassword: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // appKey, oldPwd, newPwd; userSetNewPassword has the same layout under its own
                    // code.
                    int _result = this.modifyPassword(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isUserLogin: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _result = this.isUserLogin(_arg0, _arg1);
                    reply.writeNoException();
                    // writeString keeps null, so a null result reaches the client as null rather
                    // than an empty string.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_isMacroCloudAvailable: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    boolean _result = this.isMacroCloudAvailable(_arg0);
                    reply.writeNoException();
                    // The boolean is sent as 1 or 0 and read back by the Proxy as non-zero or
                    // zero.
                    reply.writeInt((_result) ? 1 : 0);
                    return true;
                }
                case TRANSACTION_hostDeviceBindGuestDevices: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // appKey, deviceIdentity, guestDevices; the guests arrive as a single string,
                    // not a list.
                    int _result = this.hostDeviceBindGuestDevices(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_hostDeviceUnbindGuestDevices: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // Same three strings as the bind case; code 21 is the only difference on the
                    // wire.
                    int _result = this.hostDeviceUnbindGuestDevices(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_queryUserConfigurations: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    // A call with only appKey; the reply holds just the header and one int.
                    int _result = this.queryUserConfigurations(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_queryDeviceConfigurations: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    String _arg4 = data.readString();
                    String _arg5 = data.readString();
                    // Six strings in write order: appKey, digest, platform, model, firmware, uid.
                    int _result = this.queryDeviceConfigurations(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_upLoadUserConfiguration: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    // Same presence-int pattern as espSearchDeviceWithServerIP, with the object
                    // read by ITAUserConfig.CREATOR.
                    ITAUserConfig _arg1 = (0 != data.readInt()) ? ITAUserConfig.CREATOR.createFromParcel(data) : null;
                    int _result = this.upLoadUserConfiguration(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_upLoadDeviceConfiguration: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // digest comes before the presence int and ITADeviceConfig, in the order the
                    // Proxy writes them.
                    ITADeviceConfig _arg2 = (0 != data.readInt()) ? ITADeviceConfig.CREATOR.createFromParcel(data) : null;
                    int _result = this.upLoadDeviceConfiguration(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_queryDeviceArgumentsHistoryByTime: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // createStringArrayList reads a length and then each string; the length -1
                    // that writeStringList uses for a null list gives null here.
                    List<String> _arg2 = data.createStringArrayList();
                    String _arg3 = data.readString();
                    // The two longs and two ints must be read as start, end, pageSize, pageNo;
                    // Parcel keeps no field types, so a long read as an int would misalign
                    // everything after it.
                    long _arg4 = data.readLong();
                    long _arg5 = data.readLong();
                    int _arg6 = data.readInt();
                    int _arg7 = data.readInt();
                    int _result = this.queryDeviceArgumentsHistoryByTime(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_queryDeviceArgumentsHistoryById: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // Same list handling as the by-time query; here the range is two id strings
                    // instead of two longs.
                    List<String> _arg2 = data.createStringArrayList();
                    String _arg3 = data.readString();
                    String _arg4 = data.readString();
                    String _arg5 = data.readString();
                    int _result = this.queryDeviceArgumentsHistoryById(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_userControlDevice: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // The Bundle has the presence int as well; a 0 gives a null Bundle and no
                    // Bundle data is read.
                    Bundle _arg2 = (0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.userControlDevice(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getDeviceBindDeviceList: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // appKey then deviceIdentity; the list itself is not in this reply, only the
                    // int.
                    int _result = this.getDeviceBindDeviceList(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getUserBoundDeviceList: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    // One of the calls answered in the reply itself rather than by a serial
                    // number.
                    ITADeviceInfo[] _result = this.getUserBoundDeviceList(_arg0);
                    reply.writeNoException();
                    // writeTypedArray writes the length, then a presence int and the data for each
                    // element, and -1 for a null array. The flag tells each element it is being
                    // written as a return value.
                    reply.writeTypedArray(_result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getUserBoundDeviceConfigurationVersion: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // appKey then model; the int written back is what
                    // getUserBoundDeviceConfigurationVersion returns.
                    int _result = this.getUserBoundDeviceConfigurationVersion(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_connectDeviceByMacroCloudRequest: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    // The optional Bundle sits between two strings: appKey, presence int with
                    // connectArgs, then deviceService.
                    Bundle _arg1 = (0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null;
                    String _arg2 = data.readString();
                    int _result = this.connectDeviceByMacroCloudRequest(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_userUdpControlDevice: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // Same layout as userControlDevice: two strings, then an optional Bundle,
                    // under code 33.
                    Bundle _arg2 = (0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.userUdpControlDevice(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_queryUserBoundDeviceList: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    // Only appKey; the list itself is not part of this reply.
                    int _result = this.queryUserBoundDeviceList(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_queryBugCatchAmountByTime: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // The times come as strings here, unlike the longs of the history query, and
                    // the optional Bundle comes last.
                    Bundle _arg3 = (0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.queryBugCatchAmountByTime(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_uploadDeviceData: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // appKey, deviceIdentity, then the optional Bundle with its presence int.
                    Bundle _arg2 = (0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.uploadDeviceData(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_queryAllDeviceConfiguration: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // appKey then model.
                    int _result = this.queryAllDeviceConfiguration(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_bindDeviceByEasiLink: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    // Four strings: appKey, wifiId, pwd, easylinkWifiMode.
                    int _result = this.bindDeviceByEasiLink(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_universalCommand: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    // commandId is read as a plain int between two strings; writeInt on the Proxy
                    // side must stay in that position.
                    int _arg1 = data.readInt();
                    String _arg2 = data.readString();
                    int _result = this.universalCommand(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_uploadDeviceArguments: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    // appKey followed by the optional Bundle.
                    Bundle _arg1 = (0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.uploadDeviceArguments(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_userBindUser: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // appKey then userId.
                    int _result = this.userBindUser(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_queryUserInfoByPhone: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // Three strings and then a list: appKey, phoneNo, password, arguments; a null
                    // list arrives as null.
                    List<String> _arg3 = data.createStringArrayList();
                    int _result = this.queryUserInfoByPhone(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_userUnBindUser: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // appKey then peerUserId.
                    int _result = this.userUnBindUser(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_deviceBindUser: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // appKey, deviceId, userId; deviceUnBindUser uses the same layout under code
                    // 45.
                    int _result = this.deviceBindUser(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_deviceUnBindUser: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // Same three strings as deviceBindUser, told apart only by the code.
                    int _result = this.deviceUnBindUser(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_userSetNewPassword: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // Same three strings as modifyPassword: appKey, oldPwd, newPwd.
                    int _result = this.userSetNewPassword(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getDeviceIdByEasiLink: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // Three strings: appKey, wifiName, pwd.
                    int _result = this.getDeviceIdByEasiLink(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_virtualUserLogin: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // appKey then build.
                    int _result = this.virtualUserLogin(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_upDateDevice: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // readHashMap rebuilds the raw Map, using the class loader of this Stub's
                    // runtime class for any Parcelable values inside it.
                    Map _arg2 = data.readHashMap(getClass().getClassLoader());
                    int _result = this.upDateDevice(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getDeviceProperty: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // Two strings then the property name list; a null list arrives as null.
                    List<String> _arg2 = data.createStringArrayList();
                    int _result = this.getDeviceProperty(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_searchUserWithPhoneNum: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // Same layout as getDeviceProperty: appKey, phoneNumber, property list.
                    List<String> _arg2 = data.createStringArrayList();
                    int _result = this.searchUserWithPhoneNum(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_upDateUserInfo: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    // appKey followed by a map read with the same class-loader rule as
                    // upDateDevice.
                    Map _arg1 = data.readHashMap(getClass().getClassLoader());
                    int _result = this.upDateUserInfo(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addHome: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // hasAdd is read from an int, so any non-zero value counts as true.
                    boolean _arg3 = (0 != data.readInt());
                    int _result = this.addHome(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addArea: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    // The boolean comes last, after four strings: appKey, homeId, name, address.
                    boolean _arg4 = (0 != data.readInt());
                    int _result = this.addArea(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addDevice: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    String _arg4 = data.readString();
                    String _arg5 = data.readString();
                    // Six strings in write order: appKey, homeId, areaId, deviceId, name, order.
                    int _result = this.addDevice(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_removeHome: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // appKey then homeId.
                    int _result = this.removeHome(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_removeArea: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // appKey then areaId; the layout is the same as removeHome under another code.
                    int _result = this.removeArea(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_removeFamilyMember: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    // Four strings: appKey, memberId, familyName, shareCode.
                    int _result = this.removeFamilyMember(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_updateHome: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    // updateHome mirrors addArea's layout: four strings, then hasAdd as an int.
                    boolean _arg4 = (0 != data.readInt());
                    int _result = this.updateHome(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_updateArea: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    // Same layout as updateHome; here the second string is an areaId.
                    boolean _arg4 = (0 != data.readInt());
                    int _result = this.updateArea(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getHomeList: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    // Only appKey; the home list is not in this reply.
                    int _result = this.getHomeList(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getAreaListWithHomeId: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // appKey then homeId.
                    int _result = this.getAreaListWithHomeId(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getDeviceListWithAreaId: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // Three strings: appKey, homeId, areaId.
                    int _result = this.getDeviceListWithAreaId(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getFamilyMemberListWithHomeId: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // appKey then homeId.
                    int _result = this.getFamilyMemberListWithHomeId(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getMessageWithQRCode: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // appKey then the scanned text of the QR code as one string.
                    int _result = this.getMessageWithQRCode(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getShareCode: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // Three strings: appKey, homeId, deviceId.
                    int _result = this.getShareCode(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_validateShareCode: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // appKey then shareCode.
                    int _result = this.validateShareCode(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_updateFamilyMemberDevice: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    String _arg4 = data.readString();
                    // Five strings in write order: appKey, homeId, areaId, deviceId, familyMember.
                    int _result = this.updateFamilyMemberDevice(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_updateBluetoothDevicePreperty: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // Three strings, with the arguments as a single string rather than a Bundle or
                    // map.
                    int _result = this.updateBluetoothDevicePreperty(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_verifyPhoneIsRegistered: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // Three strings: appKey, phoneNo, userName.
                    int _result = this.verifyPhoneIsRegistered(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_upLoadHistoryAttachment: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    // Four strings in write order: appKey, HistoryId, attachedUrl, attrach.
                    int _result = this.upLoadHistoryAttachment(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getDeviceUnfunctionalProperty: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // Two strings then the property list, read the same way as in
                    // getDeviceProperty.
                    List<String> _arg2 = data.createStringArrayList();
                    int _result = this.getDeviceUnfunctionalProperty(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getFavoriteDeviceList: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    // Only appKey; the int written back is what getFavoriteDeviceList returns.
                    int _result = this.getFavoriteDeviceList(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_upDataDeviceCustomProperty: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // appKey, deviceIdentity, then the optional Bundle with its presence int.
                    Bundle _arg2 = (0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.upDataDeviceCustomProperty(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_upLoadReadedDeviceHistory: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // Two strings then the list of property IDs.
                    List<String> _arg2 = data.createStringArrayList();
                    int _result = this.upLoadReadedDeviceHistory(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getDeviceRegisterInfo: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // Three strings: appKey, deviceIdentity, address.
                    int _result = this.getDeviceRegisterInfo(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_subscribeDeviceInfo: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // statu is rebuilt from an int, so any non-zero value counts as true.
                    boolean _arg2 = (0 != data.readInt());
                    int _result = this.subscribeDeviceInfo(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_upLoadFeedback: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // Three strings: appKey, feedbackUrl, info.
                    int _result = this.upLoadFeedback(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_upLoadDeviceFeedback: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    // The same as upLoadFeedback with deviceIdentity inserted second.
                    int _result = this.upLoadDeviceFeedback(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getUpdateInfo: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    Map<String, String> _result = this.getUpdateInfo(_arg0);
                    reply.writeNoException();
                    // writeMap writes the entry count and then each key and value; the Proxy reads
                    // the map back with readHashMap.
                    reply.writeMap(_result);
                    return true;
                }
                case TRANSACTION_startScan: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    // A void BLE call; only the header goes back.
                    this.startScan(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopScan: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    // Counterpart of startScan, with the same single-string layout under code 82.
                    this.stopScan(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_connectBleDeviceWithMac: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // appKey then macAddress; nothing but the header is returned.
                    this.connectBleDeviceWithMac(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_closeBleDeviceWithMac: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // Same two strings as connectBleDeviceWithMac, under code 84.
                    this.closeBleDeviceWithMac(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendBleDataWithMac: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // Three strings: appKey, macAddress, data; the int from sendBleDataWithMac is
                    // returned.
                    int _result = this.sendBleDataWithMac(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                default:
                    // Codes not listed here are handled by Binder.onTransact, which returns false
                    // for codes it does not know.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side wrapper used when the service lives in another process. Each method packs
         * its arguments, waits for the reply and unpacks the result.
         */
        private static class Proxy implements IITACloudLocalInterface {
            /**
             * The service's binder; every call leaves the process through its transact.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this wrapper, so passing the interface on hands
                // over the real service.
                return mRemote;
            }

            /**
             * Not part of the interface; it reports the descriptor this Proxy writes as its token.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void unregisterClientMachineCallback(IITACloudLocalServiceCallback cb) throws RemoteException {
                // Parcels come from a shared pool and must be recycled; the finally block does
                // that even when transact throws RemoteException.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token goes first because enforceInterface in the Stub reads it before
                    // anything else.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, which the Stub turns back into
                    // null.
                    _data.writeStrongBinder((cb != null) ? cb.asBinder() : null);
                    // Flags 0 make the call two-way: the thread waits here until the service's
                    // onTransact has returned.
                    mRemote.transact(Stub.TRANSACTION_unregisterClientMachineCallback, _data, _reply, 0);
                    // Rethrows an exception the service side wrote into the reply in place of the
                    // no-exception header.
                    _reply.readException();
                } finally {
                    // The reply is recycled before the data, after its contents have been read.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerClientMachineCallback(IITACloudLocalServiceCallback cb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The callback is passed as its binder so the service can call back into this
                    // process.
                    _data.writeStrongBinder((cb != null) ? cb.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerClientMachineCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int UdpSearch(String appKey, String ip) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(ip);
                    mRemote.transact(Stub.TRANSACTION_UdpSearch, _data, _reply, 0);
                    _reply.readException();
                    // The int is read only after readException, because it follows the header in
                    // the reply.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isAuthority(String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    mRemote.transact(Stub.TRANSACTION_isAuthority, _data, _reply, 0);
                    _reply.readException();
                    // Any non-zero int reads as true, matching the 1/0 the Stub writes.
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int udpSearchDevice(String appKey, String WiFiName, String passWord, String wifiMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(WiFiName);
                    _data.writeString(passWord);
                    _data.writeString(wifiMode);
                    // Code 5, with the four strings written in the order the Stub reads them.
                    mRemote.transact(Stub.TRANSACTION_udpSearchDevice, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int espSearchDevice(String appKey, String bssid, String ssid, String pswd) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // appKey, bssid, ssid, pswd: the order the Stub's case 6 reads them in.
                    _data.writeString(appKey);
                    _data.writeString(bssid);
                    _data.writeString(ssid);
                    _data.writeString(pswd);
                    mRemote.transact(Stub.TRANSACTION_espSearchDevice, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int espSearchDeviceWithServerIP(String appKey, ITADeviceServer deviceServer, String pswd) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    // A presence int of 1 followed by the object, or 0 alone for null; the Stub
                    // uses this to decide whether to call ITADeviceServer.CREATOR.
                    if (deviceServer != null) {
                        _data.writeInt(1);
                        deviceServer.writeToParcel(_data, 0);
                    } else {
                        // Writing only 0 means no object bytes follow, and pswd comes next in the
                        // parcel.
                        _data.writeInt(0);
                    }
                    _data.writeString(pswd);
                    mRemote.transact(Stub.TRANSACTION_espSearchDeviceWithServerIP, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopEspSearchDevice(String appKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    mRemote.transact(Stub.TRANSACTION_stopEspSearchDevice, _data, _reply, 0);
                    // A void call: after readException there is nothing to read.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int registerUser(String appKey, String phoneNumber, String passWord, String userName, String label) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Five strings in the order the Stub reads them: appKey, phoneNumber,
                    // passWord, userName, label.
                    _data.writeString(appKey);
                    _data.writeString(phoneNumber);
                    _data.writeString(passWord);
                    _data.writeString(userName);
                    _data.writeString(label);
                    mRemote.transact(Stub.TRANSACTION_registerUser, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int registerBySMS(String appKey, String phone, String code, String passWord, String label) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Five strings: appKey, phone, code, passWord, label.
                    _data.writeString(appKey);
                    _data.writeString(phone);
                    _data.writeString(code);
                    _data.writeString(passWord);
                    _data.writeString(label);
                    mRemote.transact(Stub.TRANSACTION_registerBySMS, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int userLogin(String phoneNumber, String passWord, String phpToken, String phoneToken, String type, String appKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(phoneNumber);
                    _data.writeString(passWord);
                    _data.writeString(phpToken);
                    _data.writeString(phoneToken);
                    _data.writeString(type);
                    // appKey is written last, matching the Stub, which reads it as the sixth
                    // string.
                    _data.writeString(appKey);
                    mRemote.transact(Stub.TRANSACTION_userLogin, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int userLogout(String appKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    mRemote.transact(Stub.TRANSACTION_userLogout, _data, _reply, 0);
                    _reply.readException();
                    // The returned int is whatever userLogout gave on the service side.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int bindDevice(String appKey, String deviceIdentity) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(deviceIdentity);
                    // Code 13; unBindDevice sends the same two strings under code 14.
                    mRemote.transact(Stub.TRANSACTION_bindDevice, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int unBindDevice(String appKey, String deviceIdentity) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(deviceIdentity);
                    // Same data as bindDevice, so only the code selects unbinding.
                    mRemote.transact(Stub.TRANSACTION_unBindDevice, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int retakePassword(String appKey, String number, String newPassword, String userName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // appKey first, then number, newPassword, userName.
                    _data.writeString(appKey);
                    _data.writeString(number);
                    _data.writeString(newPassword);
                    _data.writeString(userName);
                    mRemote.transact(Stub.TRANSACTION_retakePassword, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int retakePasswordNew(String appKey, String phoneNo, String pw, String code, String label) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(phoneNo);
                    _data.writeString(pw);
                    // code goes fourth, after pw and before label, the position the Stub reads it
                    // from.
                    _data.writeString(code);
                    _data.writeString(label);
                    mRemote.transact(Stub.TRANSACTION_retakePasswordNew, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int modifyPassword(String appKey, String oldPwd, String newPwd) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    // Same three-string layout as userSetNewPassword, but sent under code 17.
                    _data.writeString(oldPwd);
                    _data.writeString(newPwd);
                    mRemote.transact(Stub.TRANSACTION_modifyPassword, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String isUserLogin(String appKey, String label) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(label);
                    mRemote.transact(Stub.TRANSACTION_isUserLogin, _data, _reply, 0);
                    _reply.readException();
                    // readString gives null when the service wrote null.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isMacroCloudAvailable(String apiKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The parameter is named apiKey here, but it goes into the same first slot the
                    // other calls use for appKey.
                    _data.writeString(apiKey);
                    mRemote.transact(Stub.TRANSACTION_isMacroCloudAvailable, _data, _reply, 0);
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int hostDeviceBindGuestDevices(String appKey, String deviceIdentity, String guestDevices) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(deviceIdentity);
                    // The guests go as one string in third place.
                    _data.writeString(guestDevices);
                    mRemote.transact(Stub.TRANSACTION_hostDeviceBindGuestDevices, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int hostDeviceUnbindGuestDevices(String appKey, String deviceIdentity, String guestDevices) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(deviceIdentity);
                    _data.writeString(guestDevices);
                    // Same layout as hostDeviceBindGuestDevices, sent under code 21.
                    mRemote.transact(Stub.TRANSACTION_hostDeviceUnbindGuestDevices, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int queryUserConfigurations(String appKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    // Only appKey is written; the configurations come later, not in this reply.
                    mRemote.transact(Stub.TRANSACTION_queryUserConfigurations, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int queryDeviceConfigurations(String appKey, String digest, String platform, String model, String firmware, String uid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Six strings, with appKey first and uid last.
                    _data.writeString(appKey);
                    _data.writeString(digest);
                    _data.writeString(platform);
                    _data.writeString(model);
                    _data.writeString(firmware);
                    _data.writeString(uid);
                    mRemote.transact(Stub.TRANSACTION_queryDeviceConfigurations, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int upLoadUserConfiguration(String appKey, ITAUserConfig userConfig) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    // The presence int decides whether the Stub calls ITAUserConfig.CREATOR; null
                    // is sent as a single 0.
                    if (userConfig != null) {
                        _data.writeInt(1);
                        userConfig.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_upLoadUserConfiguration, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int upLoadDeviceConfiguration(String appKey, String digest, ITADeviceConfig deviceConfig) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    // digest is written before the presence int, as the Stub expects.
                    _data.writeString(digest);
                    if (deviceConfig != null) {
                        _data.writeInt(1);
                        deviceConfig.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_upLoadDeviceConfiguration, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int queryDeviceArgumentsHistoryByTime(String appKey, String deviceIdentity, List<String> argumentName, String argumentValue, long startTime, long endTime, int pageSize, int pageNo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(deviceIdentity);
                    // writeStringList writes the size and then each string, or -1 for a null list.
                    _data.writeStringList(argumentName);
                    _data.writeString(argumentValue);
                    // Two longs, then pageSize and pageNo as ints; a change of type here must also
                    // be made in the Stub's reads.
                    _data.writeLong(startTime);
                    _data.writeLong(endTime);
                    _data.writeInt(pageSize);
                    _data.writeInt(pageNo);
                    mRemote.transact(Stub.TRANSACTION_queryDeviceArgumentsHistoryByTime, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int queryDeviceArgumentsHistoryById(String appKey, String deviceIdentity, List<String> argumentName, String argumentValue, String startId, String endId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(deviceIdentity);
                    _data.writeStringList(argumentName);
                    _data.writeString(argumentValue);
                    // Here the range is two strings, startId and endId, instead of the by-time
                    // query's longs.
                    _data.writeString(startId);
                    _data.writeString(endId);
                    mRemote.transact(Stub.TRANSACTION_queryDeviceArgumentsHistoryById, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int userControlDevice(String appKey, String deviceIdentity, Bundle arguments) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(deviceIdentity);
                    // A null Bundle is sent as a single 0, so the implementation receives null
                    // arguments.
                    if (arguments != null) {
                        _data.writeInt(1);
                        arguments.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_userControlDevice, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getDeviceBindDeviceList(String appKey, String deviceIdentity) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(deviceIdentity);
                    mRemote.transact(Stub.TRANSACTION_getDeviceBindDeviceList, _data, _reply, 0);
                    _reply.readException();
                    // The int comes back now; the list itself is not part of this reply.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ITADeviceInfo[] getUserBoundDeviceList(String appKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    mRemote.transact(Stub.TRANSACTION_getUserBoundDeviceList, _data, _reply, 0);
                    _reply.readException();
                    // createTypedArray reads the length and builds each element with
                    // ITADeviceInfo.CREATOR; a length of -1 gives a null array, and an element
                    // written as null stays null.
                    return _reply.createTypedArray(ITADeviceInfo.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getUserBoundDeviceConfigurationVersion(String appKey, String model) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(model);
                    mRemote.transact(Stub.TRANSACTION_getUserBoundDeviceConfigurationVersion, _data, _reply, 0);
                    _reply.readException();
                    // The int comes straight from the service's return value.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int connectDeviceByMacroCloudRequest(String appKey, Bundle connectArgs, String deviceService) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    // connectArgs is written between appKey and deviceService, with the presence
                    // int in front.
                    if (connectArgs != null) {
                        _data.writeInt(1);
                        connectArgs.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(deviceService);
                    mRemote.transact(Stub.TRANSACTION_connectDeviceByMacroCloudRequest, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int userUdpControlDevice(String appKey, String deviceIdentity, Bundle arguments) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(deviceIdentity);
                    // Same optional-Bundle encoding as userControlDevice.
                    if (arguments != null) {
                        _data.writeInt(1);
                        arguments.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_userUdpControlDevice, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int queryUserBoundDeviceList(String appKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    mRemote.transact(Stub.TRANSACTION_queryUserBoundDeviceList, _data, _reply, 0);
                    _reply.readException();
                    // Only appKey is written; the int read back is the service's return value.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int queryBugCatchAmountByTime(String appKey, String startTime, String endTime, Bundle conditions) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    // The times are written as strings, before the optional conditions Bundle.
                    _data.writeString(startTime);
                    _data.writeString(endTime);
                    if (conditions != null) {
                        _data.writeInt(1);
                        conditions.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_queryBugCatchAmountByTime, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int uploadDeviceData(String appKey, String deviceIdentity, Bundle data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(deviceIdentity);
                    // data is written after the two strings, behind a presence int.
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_uploadDeviceData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int queryAllDeviceConfiguration(String appKey, String model) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    // appKey then model.
                    _data.writeString(model);
                    mRemote.transact(Stub.TRANSACTION_queryAllDeviceConfiguration, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int bindDeviceByEasiLink(String appKey, String wifiId, String pwd, String easylinkWifiMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(wifiId);
                    _data.writeString(pwd);
                    // Four strings, ending with easylinkWifiMode.
                    _data.writeString(easylinkWifiMode);
                    mRemote.transact(Stub.TRANSACTION_bindDeviceByEasiLink, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int universalCommand(String appKey, int commandId, String args) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    // commandId goes as an int between the two strings, where the Stub reads it.
                    _data.writeInt(commandId);
                    _data.writeString(args);
                    mRemote.transact(Stub.TRANSACTION_universalCommand, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int uploadDeviceArguments(String appKey, Bundle argumentsMap) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    // argumentsMap is a Bundle despite its name and is encoded with a presence
                    // int.
                    if (argumentsMap != null) {
                        _data.writeInt(1);
                        argumentsMap.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_uploadDeviceArguments, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int userBindUser(String appKey, String userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(userId);
                    // appKey then userId.
                    mRemote.transact(Stub.TRANSACTION_userBindUser, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int queryUserInfoByPhone(String appKey, String phoneNo, String password, List<String> arguments) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(phoneNo);
                    _data.writeString(password);
                    // The list is written last, after the password string.
                    _data.writeStringList(arguments);
                    mRemote.transact(Stub.TRANSACTION_queryUserInfoByPhone, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int userUnBindUser(String appKey, String peerUserId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(peerUserId);
                    // appKey then peerUserId.
                    mRemote.transact(Stub.TRANSACTION_userUnBindUser, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int deviceBindUser(String appKey, String deviceId, String userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    // Code 44, with deviceId before userId.
                    _data.writeString(deviceId);
                    _data.writeString(userId);
                    mRemote.transact(Stub.TRANSACTION_deviceBindUser, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int deviceUnBindUser(String appKey, String deviceId, String userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(deviceId);
                    _data.writeString(userId);
                    // The same strings as deviceBindUser, under code 45.
                    mRemote.transact(Stub.TRANSACTION_deviceUnBindUser, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int userSetNewPassword(String appKey, String oldPwd, String newPwd) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(oldPwd);
                    _data.writeString(newPwd);
                    // Same layout as modifyPassword, under code 46.
                    mRemote.transact(Stub.TRANSACTION_userSetNewPassword, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getDeviceIdByEasiLink(String appKey, String wifiName, String pwd) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(wifiName);
                    _data.writeString(pwd);
                    // Three strings: appKey, wifiName, pwd.
                    mRemote.transact(Stub.TRANSACTION_getDeviceIdByEasiLink, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int virtualUserLogin(String appKey, String build) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    // appKey then build.
                    _data.writeString(build);
                    mRemote.transact(Stub.TRANSACTION_virtualUserLogin, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int upDateDevice(String appKey, String deviceName, Map arguments) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(deviceName);
                    // writeMap encodes each key and value with writeValue; a value of a type
                    // Parcel cannot write makes this call throw before transact.
                    _data.writeMap(arguments);
                    mRemote.transact(Stub.TRANSACTION_upDateDevice, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getDeviceProperty(String appKey, String deviceName, List<String> property) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(deviceName);
                    // The property list is written after the two strings.
                    _data.writeStringList(property);
                    mRemote.transact(Stub.TRANSACTION_getDeviceProperty, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int searchUserWithPhoneNum(String appKey, String phoneNumber, List<String> property) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(phoneNumber);
                    // Same layout as getDeviceProperty, under code 51.
                    _data.writeStringList(property);
                    mRemote.transact(Stub.TRANSACTION_searchUserWithPhoneNum, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int upDateUserInfo(String appKey, Map value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    // The map follows appKey, encoded like upDateDevice's arguments.
                    _data.writeMap(value);
                    mRemote.transact(Stub.TRANSACTION_upDateUserInfo, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int addHome(String appKey, String name, String address, boolean hasAdd) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(name);
                    _data.writeString(address);
                    // hasAdd is sent as 1 or 0, the last field of the call.
                    _data.writeInt((hasAdd) ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_addHome, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int addArea(String appKey, String homeId, String name, String address, boolean hasAdd) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(homeId);
                    _data.writeString(name);
                    _data.writeString(address);
                    // homeId goes second, then name and address, then hasAdd as an int.
                    _data.writeInt((hasAdd) ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_addArea, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int addDevice(String appKey, String homeId, String areaId, String deviceId, String name, String order) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(homeId);
                    _data.writeString(areaId);
                    _data.writeString(deviceId);
                    _data.writeString(name);
                    _data.writeString(order);
                    // Six strings, ending with order.
                    mRemote.transact(Stub.TRANSACTION_addDevice, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int removeHome(String appKey, String homeId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(homeId);
                    // appKey then homeId.
                    mRemote.transact(Stub.TRANSACTION_removeHome, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int removeArea(String appKey, String areaId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(areaId);
                    // appKey then areaId, under code 57.
                    mRemote.transact(Stub.TRANSACTION_removeArea, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int removeFamilyMember(String appKey, String memberId, String familyName, String shareCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(memberId);
                    _data.writeString(familyName);
                    _data.writeString(shareCode);
                    // Four strings, ending with shareCode.
                    mRemote.transact(Stub.TRANSACTION_removeFamilyMember, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int updateHome(String appKey, String homeId, String name, String address, boolean hasAdd) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(homeId);
                    _data.writeString(name);
                    _data.writeString(address);
                    // hasAdd goes last as 1 or 0, after the four strings.
                    _data.writeInt((hasAdd) ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_updateHome, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int updateArea(String appKey, String areaId, String name, String address, boolean hasAdd) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(areaId);
                    _data.writeString(name);
                    _data.writeString(address);
                    // Same layout as updateHome, with an areaId second.
                    _data.writeInt((hasAdd) ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_updateArea, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getHomeList(String appKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    mRemote.transact(Stub.TRANSACTION_getHomeList, _data, _reply, 0);
                    _reply.readException();
                    // The int read back is the service's return value; the home list is not part
                    // of this reply.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getAreaListWithHomeId(String appKey, String homeId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(homeId);
                    // appKey then homeId.
                    mRemote.transact(Stub.TRANSACTION_getAreaListWithHomeId, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getDeviceListWithAreaId(String appKey, String homeId, String areaId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(homeId);
                    _data.writeString(areaId);
                    // Three strings: appKey, homeId, areaId.
                    mRemote.transact(Stub.TRANSACTION_getDeviceListWithAreaId, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getFamilyMemberListWithHomeId(String appKey, String homeId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(homeId);
                    // appKey then homeId, under code 64.
                    mRemote.transact(Stub.TRANSACTION_getFamilyMemberListWithHomeId, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getMessageWithQRCode(String appKey, String qrCodeMessage) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(qrCodeMessage);
                    // appKey then qrCodeMessage.
                    mRemote.transact(Stub.TRANSACTION_getMessageWithQRCode, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getShareCode(String appKey, String homeId, String deviceId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(homeId);
                    _data.writeString(deviceId);
                    // Three strings: appKey, homeId, deviceId.
                    mRemote.transact(Stub.TRANSACTION_getShareCode, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int validateShareCode(String appKey, String shareCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(shareCode);
                    // appKey then shareCode.
                    mRemote.transact(Stub.TRANSACTION_validateShareCode, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int updateFamilyMemberDevice(String appKey, String homeId, String areaId, String deviceId, String familyMember) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(homeId);
                    _data.writeString(areaId);
                    _data.writeString(deviceId);
                    _data.writeString(familyMember);
                    // Five strings, ending with familyMember.
                    mRemote.transact(Stub.TRANSACTION_updateFamilyMemberDevice, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int updateBluetoothDevicePreperty(String appKey, String deviceId, String arguments) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(deviceId);
                    _data.writeString(arguments);
                    // The arguments go as a single string in third place.
                    mRemote.transact(Stub.TRANSACTION_updateBluetoothDevicePreperty, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int verifyPhoneIsRegistered(String appKey, String phoneNo, String userName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(phoneNo);
                    _data.writeString(userName);
                    // appKey, phoneNo, userName; the registration answer itself does not come in
                    // this reply.
                    mRemote.transact(Stub.TRANSACTION_verifyPhoneIsRegistered, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int upLoadHistoryAttachment(String appKey, String HistoryId, String attachedUrl, String attrach) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(HistoryId);
                    _data.writeString(attachedUrl);
                    _data.writeString(attrach);
                    // Four strings, ending with attrach.
                    mRemote.transact(Stub.TRANSACTION_upLoadHistoryAttachment, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getDeviceUnfunctionalProperty(String appKey, String deviceIdentity, List<String> property) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(deviceIdentity);
                    // The property list is written after the two strings, as in getDeviceProperty.
                    _data.writeStringList(property);
                    mRemote.transact(Stub.TRANSACTION_getDeviceUnfunctionalProperty, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getFavoriteDeviceList(String appKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    mRemote.transact(Stub.TRANSACTION_getFavoriteDeviceList, _data, _reply, 0);
                    _reply.readException();
                    // Only appKey is sent; the returned int is the service's result.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int upDataDeviceCustomProperty(String appKey, String deviceIdentity, Bundle data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(deviceIdentity);
                    // The Bundle follows the two strings, behind its presence int.
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_upDataDeviceCustomProperty, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int upLoadReadedDeviceHistory(String appKey, String deviceIdentity, List<String> propertyId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(deviceIdentity);
                    // propertyId is written as a string list in third place.
                    _data.writeStringList(propertyId);
                    mRemote.transact(Stub.TRANSACTION_upLoadReadedDeviceHistory, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getDeviceRegisterInfo(String appKey, String deviceIdentity, String address) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(deviceIdentity);
                    _data.writeString(address);
                    // Three strings: appKey, deviceIdentity, address.
                    mRemote.transact(Stub.TRANSACTION_getDeviceRegisterInfo, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int subscribeDeviceInfo(String appKey, String deviceIdentity, boolean statu) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(deviceIdentity);
                    // statu is written as 1 or 0 after the two strings.
                    _data.writeInt((statu) ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_subscribeDeviceInfo, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int upLoadFeedback(String appKey, String feedbackUrl, String info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(feedbackUrl);
                    _data.writeString(info);
                    // Three strings: appKey, feedbackUrl, info.
                    mRemote.transact(Stub.TRANSACTION_upLoadFeedback, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int upLoadDeviceFeedback(String appKey, String deviceIdentity, String feedbackUrl, String info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(deviceIdentity);
                    _data.writeString(feedbackUrl);
                    _data.writeString(info);
                    // deviceIdentity is inserted second; otherwise the layout matches
                    // upLoadFeedback.
                    mRemote.transact(Stub.TRANSACTION_upLoadDeviceFeedback, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Map<String, String> getUpdateInfo(String appKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    mRemote.transact(Stub.TRANSACTION_getUpdateInfo, _data, _reply, 0);
                    _reply.readException();
                    // readHashMap rebuilds the map, using the class loader of the Proxy class for
                    // any Parcelable values.
                    return _reply.readHashMap(getClass().getClassLoader());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startScan(String appKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    mRemote.transact(Stub.TRANSACTION_startScan, _data, _reply, 0);
                    // A void call; readException is the only check of the outcome.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopScan(String appKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    mRemote.transact(Stub.TRANSACTION_stopScan, _data, _reply, 0);
                    // Same single-string layout as startScan, under code 82.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void connectBleDeviceWithMac(String appKey, String macAddress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(macAddress);
                    // appKey then macAddress; nothing is returned.
                    mRemote.transact(Stub.TRANSACTION_connectBleDeviceWithMac, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void closeBleDeviceWithMac(String appKey, String macAddress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(macAddress);
                    // Same two strings as connectBleDeviceWithMac, under code 84.
                    mRemote.transact(Stub.TRANSACTION_closeBleDeviceWithMac, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int sendBleDataWithMac(String appKey, String macAddress, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appKey);
                    _data.writeString(macAddress);
                    _data.writeString(data);
                    mRemote.transact(Stub.TRANSACTION_sendBleDataWithMac, _data, _reply, 0);
                    _reply.readException();
                    // The int returned by sendBleDataWithMac follows the header in the reply.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
