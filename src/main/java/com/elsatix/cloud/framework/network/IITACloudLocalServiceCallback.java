/*
 * Defines a Binder callback contract through which a service pushes network, account, device, home
 * and Bluetooth results to a client, together with the marshalling code for both ends of it. A
 * sender holds a Proxy obtained from Stub.asInterface. Each Proxy method writes the interface
 * token, then its arguments in declaration order, with every ITAResult preceded by a 1/0 presence
 * flag, and sends the parcel as a one-way transaction. On the receiving side, Stub.onTransact
 * switches on the transaction code, checks the token, reads the arguments back in that same order
 * and calls the matching method of the subclass. The only shared state is the static fallback
 * Proxy.sDefaultImpl, which setDefaultImpl fills only while it is empty and which a Proxy uses
 * only when transact returns false; Default supplies empty bodies for every callback.
 */
package com.elsatix.cloud.framework.network;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.elsatix.cloud.framework.obj.ITAResult;

/**
 * 网络事件的回调接口，主要分为以下几种：
 * 1. 网络状态发生变化时的回调{@link #onNetworkStateChanged(boolean)}；
 * 2. 云端切换时的回调{@link #onMacroCloudStateChanged(boolean)}；
 * 3. 应用授权被拒绝的回调{@link #onApplicationAuthorityDenied(String, boolean)}；
 * 4. 网络请求回调{@link #onUserRegisterCallback(int, ITAResult)}等；
 * 5. 推送消息回调{@link #onReceivePushMessage(ITAResult)}；
 */
public interface IITACloudLocalServiceCallback extends IInterface {
    /**
     * 网络状态发生变化时的回调接口
     *
     * @param isNetworkConnected     为true时表示网络已经连接，反之，则未连接
     */
    void onNetworkStateChanged(boolean isNetworkConnected) throws RemoteException;

    /**
     * 云端切换事件回调
     *
     * @param isConnected    若为true时表示连接成功，反之，则连接失败
     */
    void onMacroCloudStateChanged(boolean isConnected) throws RemoteException;

    /**
     * 应用没有合法授权的回调接口
     *
     * @param reason    原因
     * @param isRetry     是否重试标识
     */
    void onApplicationAuthorityDenied(String reason, boolean isRetry) throws RemoteException;

    /**
     * 用户账号被踢下线的回调
     */
    void onMutiLogin() throws RemoteException;

    /**
     * 用户注册接口回调
     *
     * @param errorCode     错误码
     * @param userBean      用户信息
     */
    void onUserRegisterCallback(int errorCode, ITAResult userBean) throws RemoteException;

    /**
     * 用户登录结果的回调接口
     *
     * @param errorCode      错误码
     * @param userBean       用户信息
     */
    void onUserLoginCallback(int errorCode, ITAResult userBean) throws RemoteException;

    /**
     * 用户注销账号接口的回调
     *
     * @param errorCode 错误码
     * @param userBean  用户信息
     */
    void onUserLogoutCallback(int errorCode, ITAResult userBean) throws RemoteException;

    /**
     * 用户修改账号密码之后回调该接口
     *
     * @param errorCode         错误码
     * @param modifyPasswordInfo    修改密码信息
     */
    void onPasswordModifiedCallback(int errorCode, ITAResult modifyPasswordInfo) throws RemoteException;

    /**
     * 用户重置密码之后的回调
     *
     * @param errorCode         错误码
     * @param modifyPasswordInfo    修改密码信息
     */
    void onPasswordRetakenCallback(int errorCode, ITAResult modifyPasswordInfo) throws RemoteException;

    /**
     * 当前登录账号绑定设备时的回调
     *
     * @param errcode       错误码
     * @param deviceInfo    设备信息
     */
    void onUserBindDeviceCallback(int errcode, ITAResult deviceInfo) throws RemoteException;

    /**
     * 当前登录账号解绑设备时的回调
     *
     * @param deviceInfo    设备信息
     */
    void onUserUnBindDeviceCallback(int errcode, ITAResult deviceInfo) throws RemoteException;

    /**
     * 设备绑定设备的回调
     *
     * @param deviceInfo    设备信息
     */
    void onDeviceBindDeviceCallback(int errcode, ITAResult deviceInfo) throws RemoteException;

    /**
     * 设备解绑设备的回调
     *
     * @param deviceInfo    设备信息
     */
    void onDeviceUnBindDeviceCallback(int errcode, ITAResult deviceInfo) throws RemoteException;

    /**
     * 上传用户配置信息回调
     */
    void onUpLoadUserConfigCallback(int errcode, ITAResult extraData) throws RemoteException;

    /**
     * 上传设备配置回调
     *
     * @param errorCode         错误码
     */
    void onUpLoadDeviceConfigCallback(int errorCode, ITAResult extraData) throws RemoteException;

    /**
     * 查询用户配置信息的回调
     *
     * @param userConfigData    用户配置信息
     */
    void onQueryUserConfigCallback(int errcode, ITAResult userConfigData) throws RemoteException;

    /**
     * 查询设备配置信息的回调
     *
     * @param extraData         返回设备的配置信息
     */
    void onQueryDeviceConfigCallback(int errcode, ITAResult extraData) throws RemoteException;

    /**
     * 互相绑定两个设备时的回调
     */
    void onDeviceMutuallyBind(int errcode, ITAResult cloudErrorCode) throws RemoteException;

    /**
     * 互相解绑两个设备时的回调
     */
    void onDeviceMutuallyUnBind(int errcode, ITAResult cloudErrorCode) throws RemoteException;

    /**
     * 用户主动控制设备之后的回调
     */
    void onUserControlDevice(int errcode, ITAResult extraData) throws RemoteException;

    /**
     * 查询指定设备已绑定的设备列表
     */
    void onDeviceBoundDeviceList(int errcode, ITAResult extraData) throws RemoteException;

    /**
     * 设备历史数据查询之后的回调
     */
    void onQueryDeviceHistory(int errcode, ITAResult extraData) throws RemoteException;

    /**
     * 接收到推送消息时的回调
     *
     * @param pushInfo      推送消息
     */
    void onReceivePushMessage(ITAResult pushInfo) throws RemoteException;

    /**
     * 局域网内UDP搜索到设备时的回调
     *
     * @param deviceInfo        搜索到的设备信息
     */
    void onUdpSearchCallback(int commandCode, ITAResult deviceInfo) throws RemoteException;

    /**
     * 尝试连接设备的结果回调
     */
    void onTryConnectDeviceResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 同一用户账号在其他手机登录时的回调
     */
    void onAnotherLoginMessage() throws RemoteException;

    /**
     * 查询已绑定的设备列表回调
     */
    void onQueryBoundDeviceListResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 查询设备捕虫数量回调
     */
    void onQueryBugCatchAmountResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 上传设备端数据回调
     */
    void onUpLoadDeviceDataCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 查询特定设备的所有配置信息回调
     */
    void onQueryAllDeviceConfigurationCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 设备通过EasyLink模式配置后的绑定回调
     */
    void onUserBindDeviceByEasyLinkCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 通用指令服务回调
     */
    void onUniversalCommandResultCallback(int commandCode, ITAResult extraData) throws RemoteException;


    /**
     * 用户间的绑定回调
     */
    void onUserBindUserResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 通过手机号查询用户信息回调
     */
    void onQueryUserInfoByPhoneResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 用户解绑用户回调
     */
    void onUserUnBindUserResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 设置新密码回调
     */
    void onUserSetNewPasswordResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 虚拟用户登录回调
     */
    void onVirtualUserLoginResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 查询设备补充信息回调
     */
    void onQueryDeviceAddinformationResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 获取设备属性值回调
     */
    void onGetDevicePropertyResultCallback(int commandCode, ITAResult extraData) throws RemoteException;


    /**
     * 更新用户信息回调
     */
    void onUpDateUserInfoResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 更新设备信息回调
     */
    void onUpdateDeviceResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 按手机号搜索用户回调
     */
    void onSearchUserWithPhoneNumResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 添加家庭回调
     */
    void onAddHomeResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 添加区域回调
     */
    void onAddAreaResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 添加设备回调
     */
    void onAddDeviceResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 删除家庭回调
     */
    void onRemoveHomeResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 删除区域回调
     */
    void onRemoveAreaResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 删除家庭成员回调
     */
    void onRemoveFamilyMemberResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 更新家庭回调
     */
    void onUpDateHomeResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 更新区域回调
     */
    void onUpDateAreaResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 获取列表回调
     */
    void onGetListResultCallback(int commandCode, ITAResult extraData) throws RemoteException;


    /**
     * 获取分享码回调
     */
    void onGetShareCodeResultCallback(int commandCode, ITAResult extraData) throws RemoteException;


    /**
     * 验证分享码回调
     */
    void onValidateShareCodeResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 更新家庭成员设备回调
     */
    void onUpdateFamilyMemberDeviceResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 根据二维码获取信息回调
     */
    void onGetMessageWithQRCodeResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 更新蓝牙设备属性回调
     */
    void onUpdateBluetoothDeviceProperty(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 手机号码是否已经注册回调
     */
    void onVerifyPhoneIsRegistered(int commandCode, ITAResult extraData) throws RemoteException;
    /**
     * 上传设备历史附件回调
     */
    void onUploadDeviceHistoryAttachmentResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 获取不支持功能的设备属性值回调
     */
    void onGetUnFunctionDevicePropertyResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 上传自定义设备属性回调
     */
    void onUpDataDeviceCustomPropertyResultCallback(int commandCode, ITAResult extraData) throws RemoteException;


    /**
     * 上传已读取的设备历史回调
     */
    void onUpLoadReadedDeviceHistoryResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 意见反馈回调
     */
    void onUpLoadFeedbackResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 上报设备意见反馈回调
     */
    void onUpLoadDeviceFeedbackResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 获取设备注册信息回调
     */
    void onGetDeviceRegisterInfoResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * 订阅设备回调
     */
    void onSubscribeDeviceResultCallback(int commandCode, ITAResult extraData) throws RemoteException;


    /**
     * 通知事件回调
     */
    void onNotifyCallbackResultCallback(int commandCode, ITAResult extraData) throws RemoteException;


    /**
     * 扫描到蓝牙设备回调
     */
    void onScanBleDeviceResultCallback(ITAResult extraData) throws RemoteException;


    /**
     * 蓝牙连接状态回调
     */
    void onBleDeviceConnectStateResultCallback(ITAResult extraData) throws RemoteException;

    /**
     * 蓝牙控制命令发送结果回调
     */
    void onBleDeviceControlResultCallback(int commandCode, ITAResult extraData) throws RemoteException;

    /**
     * Receiver-side base class: a receiver subclasses Stub, implements the callbacks and hands the
     * Stub (a Binder) to the sending side. The Stub is both the Binder object and the interface
     * implementation, so the same instance serves in-process callers directly and remote callers
     * through onTransact.
     */
    public static abstract class Stub extends Binder implements IITACloudLocalServiceCallback {
        /**
         * Interface token. Every Proxy call writes it first, every Stub case checks it with
         * enforceInterface, attachInterface registers the Stub under it, and INTERFACE_TRANSACTION
         * reports it. Sender and receiver must be built with the identical string, or every call
         * is rejected when the token is checked.
         */
        private static final String DESCRIPTOR = "com.elsatix.cloud.framework.network.IITACloudLocalServiceCallback";

        /**
         * Transaction codes run from 1 upward and are shared by Proxy, which sends them, and
         * onTransact, which switches on them. Both ends must agree on every number, so renumbering
         * or inserting a code in the middle breaks any peer built with the old table. 1 is
         * Binder's FIRST_CALL_TRANSACTION, so these codes stay clear of the framework's own
         * reserved codes such as INTERFACE_TRANSACTION.
         */
        static final int TRANSACTION_onNetworkStateChanged = 1;
        /**
         * Codes 1 and 2 each carry a single boolean, sent as the int 1 or 0 after the token.
         */
        static final int TRANSACTION_onMacroCloudStateChanged = 2;
        /**
         * Code 3 carries a String followed by a boolean sent as an int, and the reader must
         * consume them in that order.
         */
        static final int TRANSACTION_onApplicationAuthorityDenied = 3;
        /**
         * Code 4 carries nothing but the interface token; code 26 is the only other code with that
         * layout.
         */
        static final int TRANSACTION_onMutiLogin = 4;
        /**
         * Codes 5 through 22 all carry one int followed by a presence flag and an optional
         * ITAResult, so their Stub cases and Proxy methods differ only in the constant used and
         * the method called.
         */
        static final int TRANSACTION_onUserRegisterCallback = 5;
        static final int TRANSACTION_onUserLoginCallback = 6;
        static final int TRANSACTION_onUserLogoutCallback = 7;
        static final int TRANSACTION_onPasswordModifiedCallback = 8;
        static final int TRANSACTION_onPasswordRetakenCallback = 9;
        static final int TRANSACTION_onUserBindDeviceCallback = 10;
        static final int TRANSACTION_onUserUnBindDeviceCallback = 11;
        static final int TRANSACTION_onDeviceBindDeviceCallback = 12;
        static final int TRANSACTION_onDeviceUnBindDeviceCallback = 13;
        static final int TRANSACTION_onUpLoadUserConfigCallback = 14;
        static final int TRANSACTION_onUpLoadDeviceConfigCallback = 15;
        static final int TRANSACTION_onQueryUserConfigCallback = 16;
        static final int TRANSACTION_onQueryDeviceConfigCallback = 17;
        static final int TRANSACTION_onDeviceMutuallyBind = 18;
        static final int TRANSACTION_onDeviceMutuallyUnBind = 19;
        static final int TRANSACTION_onUserControlDevice = 20;
        static final int TRANSACTION_onDeviceBoundDeviceList = 21;
        static final int TRANSACTION_onQueryDeviceHistory = 22;
        /**
         * Code 23 carries only a presence flag and an optional ITAResult, with no leading int;
         * codes 67 and 68 share that layout.
         */
        static final int TRANSACTION_onReceivePushMessage = 23;
        /**
         * Codes 24, 25 and 27 through 66 use the int-plus-optional-ITAResult layout again, with
         * the int named commandCode in the interface rather than an error code.
         */
        static final int TRANSACTION_onUdpSearchCallback = 24;
        static final int TRANSACTION_onTryConnectDeviceResultCallback = 25;
        static final int TRANSACTION_onAnotherLoginMessage = 26;
        static final int TRANSACTION_onQueryBoundDeviceListResultCallback = 27;
        static final int TRANSACTION_onQueryBugCatchAmountResultCallback = 28;
        static final int TRANSACTION_onUpLoadDeviceDataCallback = 29;
        static final int TRANSACTION_onQueryAllDeviceConfigurationCallback = 30;
        static final int TRANSACTION_onUserBindDeviceByEasyLinkCallback = 31;
        static final int TRANSACTION_onUniversalCommandResultCallback = 32;
        static final int TRANSACTION_onUserBindUserResultCallback = 33;
        static final int TRANSACTION_onQueryUserInfoByPhoneResultCallback = 34;
        static final int TRANSACTION_onUserUnBindUserResultCallback = 35;
        static final int TRANSACTION_onUserSetNewPasswordResultCallback = 36;
        static final int TRANSACTION_onVirtualUserLoginResultCallback = 37;
        static final int TRANSACTION_onQueryDeviceAddinformationResultCallback = 38;
        static final int TRANSACTION_onGetDevicePropertyResultCallback = 39;
        static final int TRANSACTION_onUpDateUserInfoResultCallback = 40;
        static final int TRANSACTION_onUpdateDeviceResultCallback = 41;
        static final int TRANSACTION_onSearchUserWithPhoneNumResultCallback = 42;
        static final int TRANSACTION_onAddHomeResultCallback = 43;
        static final int TRANSACTION_onAddAreaResultCallback = 44;
        static final int TRANSACTION_onAddDeviceResultCallback = 45;
        static final int TRANSACTION_onRemoveHomeResultCallback = 46;
        static final int TRANSACTION_onRemoveAreaResultCallback = 47;
        static final int TRANSACTION_onRemoveFamilyMemberResultCallback = 48;
        static final int TRANSACTION_onUpDateHomeResultCallback = 49;
        static final int TRANSACTION_onUpDateAreaResultCallback = 50;
        static final int TRANSACTION_onGetListResultCallback = 51;
        static final int TRANSACTION_onGetShareCodeResultCallback = 52;
        static final int TRANSACTION_onValidateShareCodeResultCallback = 53;
        static final int TRANSACTION_onUpdateFamilyMemberDeviceResultCallback = 54;
        static final int TRANSACTION_onGetMessageWithQRCodeResultCallback = 55;
        static final int TRANSACTION_onUpdateBluetoothDeviceProperty = 56;
        static final int TRANSACTION_onVerifyPhoneIsRegistered = 57;
        static final int TRANSACTION_onUploadDeviceHistoryAttachmentResultCallback = 58;
        static final int TRANSACTION_onGetUnFunctionDevicePropertyResultCallback = 59;
        static final int TRANSACTION_onUpDataDeviceCustomPropertyResultCallback = 60;
        static final int TRANSACTION_onUpLoadReadedDeviceHistoryResultCallback = 61;
        static final int TRANSACTION_onUpLoadFeedbackResultCallback = 62;
        static final int TRANSACTION_onUpLoadDeviceFeedbackResultCallback = 63;
        static final int TRANSACTION_onGetDeviceRegisterInfoResultCallback = 64;
        static final int TRANSACTION_onSubscribeDeviceResultCallback = 65;
        static final int TRANSACTION_onNotifyCallbackResultCallback = 66;
        static final int TRANSACTION_onScanBleDeviceResultCallback = 67;
        static final int TRANSACTION_onBleDeviceConnectStateResultCallback = 68;
        /**
         * 69 is the highest code in use. A new callback needs an unused number here, a matching
         * case in onTransact and a Proxy method that sends it; otherwise the receiver hands the
         * code to the default branch of the switch.
         */
        static final int TRANSACTION_onBleDeviceControlResultCallback = 69;

        /**
         * Runs on every Stub construction, so any subclass instance is registered before it can be
         * handed out as a Binder.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on this Binder
            // returns the object itself; asInterface relies on that to skip marshalling when
            // caller and receiver share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a Binder received from elsewhere into a callable interface. A null Binder gives
         * null. A Binder that resolves to a local implementation is returned as is, so calls on it
         * run directly with no Parcel involved. Anything else is wrapped in a fresh Proxy on each
         * call; the result is not cached, so two calls give two Proxy objects over the same
         * Binder.
         */
        public static IITACloudLocalServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface yields the object registered by attachInterface only when the
            // Binder lives in this process and was registered under this exact descriptor; for a
            // remote Binder it yields null.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local object registered under this descriptor that does not implement this
            // interface fails the instanceof test and is also treated as remote, so it gets a
            // Proxy.
            if (iin != null && iin instanceof IITACloudLocalServiceCallback) {
                return ((IITACloudLocalServiceCallback) iin);
            }
            // From here on every call goes through transact with a marshalled Parcel, even if the
            // other side is reachable in another way.
            return new IITACloudLocalServiceCallback.Stub.Proxy(obj);
        }

        /**
         * The Stub is itself the Binder, so asBinder returns this object, and passing it to
         * asInterface in the same process gives the same object back.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Receiver-side dispatcher, called by the Binder framework for each incoming transaction.
         * Each known case checks the token, reads the arguments in the order the Proxy wrote them,
         * calls this object's implementation and returns true to report the code as handled.
         * Because every call is sent one-way, nothing is written to reply except for
         * INTERFACE_TRANSACTION. For a remote sender the implementation runs on a Binder pool
         * thread, not on the main thread, so implementations that touch UI state must post
         * elsewhere.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                // Framework query for the interface name: the descriptor is written into reply and
                // returned without enforceInterface, because the asker is finding out which
                // interface this is rather than making a call.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onNetworkStateChanged: {
                    // enforceInterface must be the first read. It consumes the token written by
                    // writeInterfaceToken, which leaves the read position on the first argument,
                    // and it throws SecurityException on a mismatched token before any argument is
                    // read.
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // Booleans travel as ints: the Proxy writes 1 for true and 0 for false, and
                    // any nonzero value reads back as true. For example, 1 gives true and 0 gives
                    // false.
                    _arg0 = data.readInt() != 0;
                    this.onNetworkStateChanged(_arg0);
                    return true;
                }
                // Same single-boolean layout as code 1; the value read is handed to
                // onMacroCloudStateChanged unchanged.
                case TRANSACTION_onMacroCloudStateChanged: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = data.readInt() != 0;
                    this.onMacroCloudStateChanged(_arg0);
                    return true;
                }
                // Two arguments, and the read order must mirror the Proxy: the string first, then
                // the int flag. Reading the int first would take the string's encoded length as
                // the flag.
                case TRANSACTION_onApplicationAuthorityDenied: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    // readString gives null if the sender wrote a null reason, so implementations
                    // of onApplicationAuthorityDenied must accept a null string.
                    _arg0 = data.readString();
                    boolean _arg1;
                    // Read after the string. 1 gives true, 0 gives false.
                    _arg1 = data.readInt() != 0;
                    this.onApplicationAuthorityDenied(_arg0, _arg1);
                    return true;
                }
                // No argument follows the token, so the case only checks it and calls onMutiLogin.
                case TRANSACTION_onMutiLogin: {
                    data.enforceInterface(descriptor);
                    this.onMutiLogin();
                    return true;
                }
                // Layout used by most cases from here on: token, int, presence flag, then
                // ITAResult fields only if the flag was nonzero.
                case TRANSACTION_onUserRegisterCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The error code is read before the presence flag because the Proxy writes
                    // errorCode first.
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    // The presence flag keeps the read position aligned. The Proxy writes 0 for a
                    // null ITAResult and writes nothing after it, or writes 1 followed by the
                    // object's fields. Reading the flag first means createFromParcel is called
                    // only when those fields are actually present.
                    if ((0 != data.readInt())) {
                        // createFromParcel reads exactly what ITAResult.writeToParcel wrote, so
                        // the two methods must stay in step. Across processes the callback gets a
                        // new object built from the bytes, not the sender's instance.
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        // Flag 0 means the sender passed null, so the implementation receives null
                        // as its second argument and must handle it.
                        _arg1 = null;
                    }
                    // On an in-process call this case is never reached: asInterface returned the
                    // Stub itself, so the sender invoked onUserRegisterCallback directly with its
                    // own object.
                    this.onUserRegisterCallback(_arg0, _arg1);
                    return true;
                }
                // Same int-then-optional-ITAResult decoding as code 5; the error code and the
                // possibly null ITAResult go to onUserLoginCallback.
                case TRANSACTION_onUserLoginCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUserLoginCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 5. onUserLogoutCallback gets the int and either a rebuilt
                // ITAResult or null.
                case TRANSACTION_onUserLogoutCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUserLogoutCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 5; the ITAResult may be null when the Proxy was passed no
                // modifyPasswordInfo.
                case TRANSACTION_onPasswordModifiedCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onPasswordModifiedCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 5, dispatched to onPasswordRetakenCallback.
                case TRANSACTION_onPasswordRetakenCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onPasswordRetakenCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 5. The int is named errcode in the interface, but it is
                // read as the first int just like errorCode.
                case TRANSACTION_onUserBindDeviceCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUserBindDeviceCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 5, dispatched to onUserUnBindDeviceCallback with the error
                // code first.
                case TRANSACTION_onUserUnBindDeviceCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUserUnBindDeviceCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 5, dispatched to onDeviceBindDeviceCallback.
                case TRANSACTION_onDeviceBindDeviceCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onDeviceBindDeviceCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 5, dispatched to onDeviceUnBindDeviceCallback.
                case TRANSACTION_onDeviceUnBindDeviceCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onDeviceUnBindDeviceCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 5. The ITAResult is the interface's extraData and may
                // arrive null.
                case TRANSACTION_onUpLoadUserConfigCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUpLoadUserConfigCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 5, dispatched to onUpLoadDeviceConfigCallback.
                case TRANSACTION_onUpLoadDeviceConfigCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUpLoadDeviceConfigCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 5. The second argument is the interface's userConfigData
                // and may be null.
                case TRANSACTION_onQueryUserConfigCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onQueryUserConfigCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 5, dispatched to onQueryDeviceConfigCallback.
                case TRANSACTION_onQueryDeviceConfigCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onQueryDeviceConfigCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 5. The ITAResult goes to the parameter the interface names
                // cloudErrorCode, while the separate int goes to errcode.
                case TRANSACTION_onDeviceMutuallyBind: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onDeviceMutuallyBind(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 5, dispatched to onDeviceMutuallyUnBind.
                case TRANSACTION_onDeviceMutuallyUnBind: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onDeviceMutuallyUnBind(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 5, dispatched to onUserControlDevice.
                case TRANSACTION_onUserControlDevice: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUserControlDevice(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 5, dispatched to onDeviceBoundDeviceList.
                case TRANSACTION_onDeviceBoundDeviceList: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onDeviceBoundDeviceList(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 5, dispatched to onQueryDeviceHistory; this is the last
                // code in the 5–22 block.
                case TRANSACTION_onQueryDeviceHistory: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onQueryDeviceHistory(_arg0, _arg1);
                    return true;
                }
                // Unlike its neighbours, this case has no leading int: the presence flag is the
                // first value after the token, so the Proxy for onReceivePushMessage must not
                // write one either.
                case TRANSACTION_onReceivePushMessage: {
                    data.enforceInterface(descriptor);
                    ITAResult _arg0;
                    // The flag is read straight after the token. 0 means the push arrived with no
                    // payload and the callback gets null.
                    if ((0 != data.readInt())) {
                        _arg0 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onReceivePushMessage(_arg0);
                    return true;
                }
                // Same int-then-optional-ITAResult decoding, but the interface names the int
                // commandCode, and that naming holds for the later cases of this layout.
                case TRANSACTION_onUdpSearchCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUdpSearchCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onTryConnectDeviceResultCallback.
                case TRANSACTION_onTryConnectDeviceResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onTryConnectDeviceResultCallback(_arg0, _arg1);
                    return true;
                }
                // Token-only call like code 4; nothing else is read before onAnotherLoginMessage
                // runs.
                case TRANSACTION_onAnotherLoginMessage: {
                    data.enforceInterface(descriptor);
                    this.onAnotherLoginMessage();
                    return true;
                }
                // Same decoding as code 24, dispatched to onQueryBoundDeviceListResultCallback.
                case TRANSACTION_onQueryBoundDeviceListResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onQueryBoundDeviceListResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onQueryBugCatchAmountResultCallback.
                case TRANSACTION_onQueryBugCatchAmountResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onQueryBugCatchAmountResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onUpLoadDeviceDataCallback.
                case TRANSACTION_onUpLoadDeviceDataCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUpLoadDeviceDataCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onQueryAllDeviceConfigurationCallback.
                case TRANSACTION_onQueryAllDeviceConfigurationCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onQueryAllDeviceConfigurationCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onUserBindDeviceByEasyLinkCallback.
                case TRANSACTION_onUserBindDeviceByEasyLinkCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUserBindDeviceByEasyLinkCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onUniversalCommandResultCallback; the
                // command code is passed through unchanged for the implementation to interpret.
                case TRANSACTION_onUniversalCommandResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUniversalCommandResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onUserBindUserResultCallback.
                case TRANSACTION_onUserBindUserResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUserBindUserResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onQueryUserInfoByPhoneResultCallback.
                case TRANSACTION_onQueryUserInfoByPhoneResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onQueryUserInfoByPhoneResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onUserUnBindUserResultCallback.
                case TRANSACTION_onUserUnBindUserResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUserUnBindUserResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onUserSetNewPasswordResultCallback.
                case TRANSACTION_onUserSetNewPasswordResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUserSetNewPasswordResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onVirtualUserLoginResultCallback.
                case TRANSACTION_onVirtualUserLoginResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onVirtualUserLoginResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to
                // onQueryDeviceAddinformationResultCallback.
                case TRANSACTION_onQueryDeviceAddinformationResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onQueryDeviceAddinformationResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onGetDevicePropertyResultCallback.
                case TRANSACTION_onGetDevicePropertyResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onGetDevicePropertyResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onUpDateUserInfoResultCallback.
                case TRANSACTION_onUpDateUserInfoResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUpDateUserInfoResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onUpdateDeviceResultCallback.
                case TRANSACTION_onUpdateDeviceResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUpdateDeviceResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onSearchUserWithPhoneNumResultCallback.
                case TRANSACTION_onSearchUserWithPhoneNumResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onSearchUserWithPhoneNumResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24; the home add, remove and update cases that follow all
                // use this layout.
                case TRANSACTION_onAddHomeResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onAddHomeResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onAddAreaResultCallback.
                case TRANSACTION_onAddAreaResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onAddAreaResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onAddDeviceResultCallback.
                case TRANSACTION_onAddDeviceResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onAddDeviceResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onRemoveHomeResultCallback.
                case TRANSACTION_onRemoveHomeResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onRemoveHomeResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onRemoveAreaResultCallback.
                case TRANSACTION_onRemoveAreaResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onRemoveAreaResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onRemoveFamilyMemberResultCallback.
                case TRANSACTION_onRemoveFamilyMemberResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onRemoveFamilyMemberResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onUpDateHomeResultCallback.
                case TRANSACTION_onUpDateHomeResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUpDateHomeResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onUpDateAreaResultCallback.
                case TRANSACTION_onUpDateAreaResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUpDateAreaResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onGetListResultCallback.
                case TRANSACTION_onGetListResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onGetListResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onGetShareCodeResultCallback.
                case TRANSACTION_onGetShareCodeResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onGetShareCodeResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onValidateShareCodeResultCallback.
                case TRANSACTION_onValidateShareCodeResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onValidateShareCodeResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to
                // onUpdateFamilyMemberDeviceResultCallback.
                case TRANSACTION_onUpdateFamilyMemberDeviceResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUpdateFamilyMemberDeviceResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onGetMessageWithQRCodeResultCallback.
                case TRANSACTION_onGetMessageWithQRCodeResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onGetMessageWithQRCodeResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onUpdateBluetoothDeviceProperty.
                case TRANSACTION_onUpdateBluetoothDeviceProperty: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUpdateBluetoothDeviceProperty(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onVerifyPhoneIsRegistered.
                case TRANSACTION_onVerifyPhoneIsRegistered: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onVerifyPhoneIsRegistered(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to
                // onUploadDeviceHistoryAttachmentResultCallback.
                case TRANSACTION_onUploadDeviceHistoryAttachmentResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUploadDeviceHistoryAttachmentResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to
                // onGetUnFunctionDevicePropertyResultCallback.
                case TRANSACTION_onGetUnFunctionDevicePropertyResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onGetUnFunctionDevicePropertyResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to
                // onUpDataDeviceCustomPropertyResultCallback.
                case TRANSACTION_onUpDataDeviceCustomPropertyResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUpDataDeviceCustomPropertyResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to
                // onUpLoadReadedDeviceHistoryResultCallback.
                case TRANSACTION_onUpLoadReadedDeviceHistoryResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUpLoadReadedDeviceHistoryResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onUpLoadFeedbackResultCallback.
                case TRANSACTION_onUpLoadFeedbackResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUpLoadFeedbackResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onUpLoadDeviceFeedbackResultCallback.
                case TRANSACTION_onUpLoadDeviceFeedbackResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onUpLoadDeviceFeedbackResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onGetDeviceRegisterInfoResultCallback.
                case TRANSACTION_onGetDeviceRegisterInfoResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onGetDeviceRegisterInfoResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24, dispatched to onSubscribeDeviceResultCallback.
                case TRANSACTION_onSubscribeDeviceResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onSubscribeDeviceResultCallback(_arg0, _arg1);
                    return true;
                }
                // Same decoding as code 24; this is the last int-plus-ITAResult case before the
                // two payload-only Bluetooth cases.
                case TRANSACTION_onNotifyCallbackResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onNotifyCallbackResultCallback(_arg0, _arg1);
                    return true;
                }
                // Payload-only layout like code 23: the flag follows the token directly, and a 0
                // flag delivers null to onScanBleDeviceResultCallback.
                case TRANSACTION_onScanBleDeviceResultCallback: {
                    data.enforceInterface(descriptor);
                    ITAResult _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onScanBleDeviceResultCallback(_arg0);
                    return true;
                }
                // Payload-only layout like code 23, dispatched to
                // onBleDeviceConnectStateResultCallback.
                case TRANSACTION_onBleDeviceConnectStateResultCallback: {
                    data.enforceInterface(descriptor);
                    ITAResult _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onBleDeviceConnectStateResultCallback(_arg0);
                    return true;
                }
                // Back to the int-plus-optional-ITAResult layout; this is the highest code
                // handled.
                case TRANSACTION_onBleDeviceControlResultCallback: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    ITAResult _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ITAResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onBleDeviceControlResultCallback(_arg0, _arg1);
                    return true;
                }
                // Any code not listed above, including one from a peer built with a longer table,
                // goes to Binder.onTransact. That method handles the framework's own codes and
                // otherwise reports the transaction as not handled, so no callback runs.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Sender-side implementation over a Binder from another process. Each method takes a
         * pooled Parcel, writes the token and arguments, sends the call one-way with no reply
         * Parcel, falls back to sDefaultImpl only if transact returns false, and recycles the
         * Parcel in finally. Only asInterface creates it, because the class is private.
         */
        private static class Proxy implements IITACloudLocalServiceCallback {
            /**
             * Process-wide fallback shared by every Proxy instance and read through
             * getDefaultImpl. It stays null until setDefaultImpl succeeds and is consulted only
             * when a transact call returns false.
             */
            public static IITACloudLocalServiceCallback sDefaultImpl;
            /**
             * The Binder passed to asInterface; every transaction of this Proxy goes to it, and
             * nothing reassigns it after construction.
             */
            private IBinder mRemote;

            /**
             * Only wraps the Binder; no transaction is sent until the first callback method is
             * called.
             */
            Proxy(IBinder remote) {
                mRemote = remote;
            }

            /**
             * Returns the wrapped remote Binder rather than this object, so passing a Proxy's
             * asBinder back through asInterface yields another Proxy to the same target.
             */
            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Answers from the local constant without a round trip, so it reports what this side
             * was built with, not what the remote object registered.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Marshals a boolean as an int after the token and sends code 1; the Stub decodes it
             * in the TRANSACTION_onNetworkStateChanged case in the same order.
             */
            @Override
            public void onNetworkStateChanged(boolean isNetworkConnected) throws RemoteException {
                // Parcels come from a pool and must be handed back, which the finally block does
                // on every path, including a RemoteException thrown by transact.
                Parcel _data = Parcel.obtain();
                try {
                    // The token must be written before any argument, because enforceInterface on
                    // the receiving side reads it first.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // true becomes 1 and false becomes 0, matching the nonzero test on the reading
                    // side.
                    _data.writeInt((isNetworkConnected) ? 1 : 0);
                    // FLAG_ONEWAY makes transact return without waiting for the receiver to run
                    // the callback. That is why the reply argument is null and no result or
                    // receiver-side exception comes back. A dead receiver process can still
                    // surface here as a RemoteException.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onNetworkStateChanged, _data, null, IBinder.FLAG_ONEWAY);
                    // If transact reports false and a default implementation is registered, the
                    // same call with the original arguments is repeated locally on it; with no
                    // default the call is dropped without any signal to the caller.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onNetworkStateChanged(isNetworkConnected);
                        // Returning from inside try still runs finally, so the Parcel is recycled
                        // whether or not the fallback ran.
                        return;
                    }

                } finally {
                    // Hands the Parcel back to the pool; after this line _data must not be
                    // touched. The fallback above received the original arguments, not this
                    // Parcel, so recycling does not affect it.
                    _data.recycle();
                }
            }

            /**
             * Same boolean-as-int marshalling as onNetworkStateChanged, sent under code 2.
             */
            @Override
            public void onMacroCloudStateChanged(boolean isConnected) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((isConnected) ? 1 : 0);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onMacroCloudStateChanged, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onMacroCloudStateChanged(isConnected);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Writes the string and then the boolean; the reading case consumes them in exactly
             * this order, so swapping the two lines would misalign every value read.
             */
            @Override
            public void onApplicationAuthorityDenied(String reason, boolean isRetry) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeString accepts null, and the receiver then reads null back as the
                    // reason.
                    _data.writeString(reason);
                    // The retry flag follows the string, encoded as 1 or 0.
                    _data.writeInt((isRetry) ? 1 : 0);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onApplicationAuthorityDenied, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onApplicationAuthorityDenied(reason, isRetry);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Only the token is written; the Stub case for code 4 reads nothing more.
             */
            @Override
            public void onMutiLogin() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Even with no arguments the call is one-way and returns as soon as the Binder
                    // accepts it.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onMutiLogin, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onMutiLogin();
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Template for every int-plus-ITAResult callback: token, int, presence flag, then the
             * ITAResult's own fields only when it is non-null.
             */
            @Override
            public void onUserRegisterCallback(int errorCode, ITAResult userBean) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The error code goes first, before the presence flag, matching the read order
                    // in the TRANSACTION_onUserRegisterCallback case.
                    _data.writeInt(errorCode);
                    // A null userBean is sent as the single int 0 with no fields after it; the
                    // receiver then passes null to its callback instead of failing.
                    if ((userBean != null)) {
                        _data.writeInt(1);
                        // Flags 0 means this is an argument, not a return value, so
                        // PARCELABLE_WRITE_RETURN_VALUE is not set. What is written is whatever
                        // ITAResult.writeToParcel produces, and createFromParcel on the other side
                        // must read the same fields.
                        userBean.writeToParcel(_data, 0);
                    } else {
                        // Writing only the 0 flag keeps the Parcel short and lets the reader skip
                        // createFromParcel entirely.
                        _data.writeInt(0);
                    }
                    // Sent as code 5; the reply Parcel is null because FLAG_ONEWAY calls get no
                    // reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUserRegisterCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        // The fallback receives the same userBean reference, not a copy, because
                        // nothing is unparcelled on this path.
                        getDefaultImpl().onUserRegisterCallback(errorCode, userBean);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout as onUserRegisterCallback, sent as code 6; a null userBean arrives as
             * null.
             */
            @Override
            public void onUserLoginCallback(int errorCode, ITAResult userBean) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errorCode);
                    if ((userBean != null)) {
                        _data.writeInt(1);
                        userBean.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUserLoginCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUserLoginCallback(errorCode, userBean);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout as onUserRegisterCallback, sent as code 7.
             */
            @Override
            public void onUserLogoutCallback(int errorCode, ITAResult userBean) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errorCode);
                    if ((userBean != null)) {
                        _data.writeInt(1);
                        userBean.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUserLogoutCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUserLogoutCallback(errorCode, userBean);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same int-then-optional-ITAResult layout, sent as code 8; modifyPasswordInfo may be
             * null and is then sent as the 0 flag alone.
             */
            @Override
            public void onPasswordModifiedCallback(int errorCode, ITAResult modifyPasswordInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errorCode);
                    if ((modifyPasswordInfo != null)) {
                        _data.writeInt(1);
                        modifyPasswordInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onPasswordModifiedCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onPasswordModifiedCallback(errorCode, modifyPasswordInfo);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout as onPasswordModifiedCallback, sent as code 9.
             */
            @Override
            public void onPasswordRetakenCallback(int errorCode, ITAResult modifyPasswordInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errorCode);
                    if ((modifyPasswordInfo != null)) {
                        _data.writeInt(1);
                        modifyPasswordInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onPasswordRetakenCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onPasswordRetakenCallback(errorCode, modifyPasswordInfo);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 10; errcode is written first and deviceInfo, if present,
             * after the 1 flag.
             */
            @Override
            public void onUserBindDeviceCallback(int errcode, ITAResult deviceInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errcode);
                    if ((deviceInfo != null)) {
                        _data.writeInt(1);
                        deviceInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUserBindDeviceCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUserBindDeviceCallback(errcode, deviceInfo);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout as onUserBindDeviceCallback, sent as code 11.
             */
            @Override
            public void onUserUnBindDeviceCallback(int errcode, ITAResult deviceInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errcode);
                    if ((deviceInfo != null)) {
                        _data.writeInt(1);
                        deviceInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUserUnBindDeviceCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUserUnBindDeviceCallback(errcode, deviceInfo);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout as onUserBindDeviceCallback, sent as code 12.
             */
            @Override
            public void onDeviceBindDeviceCallback(int errcode, ITAResult deviceInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errcode);
                    if ((deviceInfo != null)) {
                        _data.writeInt(1);
                        deviceInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onDeviceBindDeviceCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onDeviceBindDeviceCallback(errcode, deviceInfo);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout as onUserBindDeviceCallback, sent as code 13.
             */
            @Override
            public void onDeviceUnBindDeviceCallback(int errcode, ITAResult deviceInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errcode);
                    if ((deviceInfo != null)) {
                        _data.writeInt(1);
                        deviceInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onDeviceUnBindDeviceCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onDeviceUnBindDeviceCallback(errcode, deviceInfo);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 14; a null extraData is sent as the 0 flag alone.
             */
            @Override
            public void onUpLoadUserConfigCallback(int errcode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errcode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUpLoadUserConfigCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUpLoadUserConfigCallback(errcode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 15, with errorCode ahead of the optional extraData.
             */
            @Override
            public void onUpLoadDeviceConfigCallback(int errorCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errorCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUpLoadDeviceConfigCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUpLoadDeviceConfigCallback(errorCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 16; userConfigData follows the flag only when it is
             * non-null.
             */
            @Override
            public void onQueryUserConfigCallback(int errcode, ITAResult userConfigData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errcode);
                    if ((userConfigData != null)) {
                        _data.writeInt(1);
                        userConfigData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onQueryUserConfigCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onQueryUserConfigCallback(errcode, userConfigData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 17.
             */
            @Override
            public void onQueryDeviceConfigCallback(int errcode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errcode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onQueryDeviceConfigCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onQueryDeviceConfigCallback(errcode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 18; the ITAResult argument named cloudErrorCode is
             * marshalled like any other ITAResult, with its presence flag first.
             */
            @Override
            public void onDeviceMutuallyBind(int errcode, ITAResult cloudErrorCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errcode);
                    if ((cloudErrorCode != null)) {
                        _data.writeInt(1);
                        cloudErrorCode.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onDeviceMutuallyBind, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onDeviceMutuallyBind(errcode, cloudErrorCode);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout as onDeviceMutuallyBind, sent as code 19.
             */
            @Override
            public void onDeviceMutuallyUnBind(int errcode, ITAResult cloudErrorCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errcode);
                    if ((cloudErrorCode != null)) {
                        _data.writeInt(1);
                        cloudErrorCode.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onDeviceMutuallyUnBind, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onDeviceMutuallyUnBind(errcode, cloudErrorCode);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 20.
             */
            @Override
            public void onUserControlDevice(int errcode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errcode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUserControlDevice, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUserControlDevice(errcode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 21.
             */
            @Override
            public void onDeviceBoundDeviceList(int errcode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errcode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onDeviceBoundDeviceList, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onDeviceBoundDeviceList(errcode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 22, the last of the 5–22 block.
             */
            @Override
            public void onQueryDeviceHistory(int errcode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errcode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onQueryDeviceHistory, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onQueryDeviceHistory(errcode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Payload-only call: no int is written, so the presence flag comes straight after the
             * token, matching the code 23 case, which reads no leading int.
             */
            @Override
            public void onReceivePushMessage(ITAResult pushInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null pushInfo is sent as the 0 flag alone and delivered as null.
                    if ((pushInfo != null)) {
                        _data.writeInt(1);
                        pushInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onReceivePushMessage, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onReceivePushMessage(pushInfo);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same int-then-optional-ITAResult layout, sent as code 24; the int here is the
             * interface's commandCode.
             */
            @Override
            public void onUdpSearchCallback(int commandCode, ITAResult deviceInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((deviceInfo != null)) {
                        _data.writeInt(1);
                        deviceInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUdpSearchCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUdpSearchCallback(commandCode, deviceInfo);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout as onUdpSearchCallback, sent as code 25.
             */
            @Override
            public void onTryConnectDeviceResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onTryConnectDeviceResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onTryConnectDeviceResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Token-only call sent as code 26; the Stub case reads nothing after the token.
             */
            @Override
            public void onAnotherLoginMessage() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onAnotherLoginMessage, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onAnotherLoginMessage();
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout as onUdpSearchCallback, sent as code 27.
             */
            @Override
            public void onQueryBoundDeviceListResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onQueryBoundDeviceListResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onQueryBoundDeviceListResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 28.
             */
            @Override
            public void onQueryBugCatchAmountResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onQueryBugCatchAmountResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onQueryBugCatchAmountResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 29.
             */
            @Override
            public void onUpLoadDeviceDataCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUpLoadDeviceDataCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUpLoadDeviceDataCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 30.
             */
            @Override
            public void onQueryAllDeviceConfigurationCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onQueryAllDeviceConfigurationCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onQueryAllDeviceConfigurationCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 31.
             */
            @Override
            public void onUserBindDeviceByEasyLinkCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUserBindDeviceByEasyLinkCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUserBindDeviceByEasyLinkCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 32; the commandCode is passed through without any check
             * here.
             */
            @Override
            public void onUniversalCommandResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUniversalCommandResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUniversalCommandResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 33.
             */
            @Override
            public void onUserBindUserResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUserBindUserResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUserBindUserResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 34.
             */
            @Override
            public void onQueryUserInfoByPhoneResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onQueryUserInfoByPhoneResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onQueryUserInfoByPhoneResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 35.
             */
            @Override
            public void onUserUnBindUserResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUserUnBindUserResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUserUnBindUserResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 36.
             */
            @Override
            public void onUserSetNewPasswordResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUserSetNewPasswordResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUserSetNewPasswordResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 37.
             */
            @Override
            public void onVirtualUserLoginResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onVirtualUserLoginResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onVirtualUserLoginResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 38.
             */
            @Override
            public void onQueryDeviceAddinformationResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onQueryDeviceAddinformationResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onQueryDeviceAddinformationResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 39.
             */
            @Override
            public void onGetDevicePropertyResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onGetDevicePropertyResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onGetDevicePropertyResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 40.
             */
            @Override
            public void onUpDateUserInfoResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUpDateUserInfoResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUpDateUserInfoResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 41.
             */
            @Override
            public void onUpdateDeviceResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUpdateDeviceResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUpdateDeviceResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 42.
             */
            @Override
            public void onSearchUserWithPhoneNumResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onSearchUserWithPhoneNumResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onSearchUserWithPhoneNumResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 43.
             */
            @Override
            public void onAddHomeResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onAddHomeResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onAddHomeResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 44.
             */
            @Override
            public void onAddAreaResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onAddAreaResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onAddAreaResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 45.
             */
            @Override
            public void onAddDeviceResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onAddDeviceResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onAddDeviceResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 46.
             */
            @Override
            public void onRemoveHomeResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onRemoveHomeResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onRemoveHomeResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 47.
             */
            @Override
            public void onRemoveAreaResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onRemoveAreaResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onRemoveAreaResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 48.
             */
            @Override
            public void onRemoveFamilyMemberResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onRemoveFamilyMemberResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onRemoveFamilyMemberResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 49.
             */
            @Override
            public void onUpDateHomeResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUpDateHomeResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUpDateHomeResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 50.
             */
            @Override
            public void onUpDateAreaResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUpDateAreaResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUpDateAreaResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 51.
             */
            @Override
            public void onGetListResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onGetListResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onGetListResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 52.
             */
            @Override
            public void onGetShareCodeResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onGetShareCodeResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onGetShareCodeResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 53.
             */
            @Override
            public void onValidateShareCodeResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onValidateShareCodeResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onValidateShareCodeResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 54.
             */
            @Override
            public void onUpdateFamilyMemberDeviceResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUpdateFamilyMemberDeviceResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUpdateFamilyMemberDeviceResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 55.
             */
            @Override
            public void onGetMessageWithQRCodeResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onGetMessageWithQRCodeResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onGetMessageWithQRCodeResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 56.
             */
            @Override
            public void onUpdateBluetoothDeviceProperty(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUpdateBluetoothDeviceProperty, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUpdateBluetoothDeviceProperty(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 57.
             */
            @Override
            public void onVerifyPhoneIsRegistered(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onVerifyPhoneIsRegistered, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onVerifyPhoneIsRegistered(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 58.
             */
            @Override
            public void onUploadDeviceHistoryAttachmentResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUploadDeviceHistoryAttachmentResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUploadDeviceHistoryAttachmentResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 59.
             */
            @Override
            public void onGetUnFunctionDevicePropertyResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onGetUnFunctionDevicePropertyResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onGetUnFunctionDevicePropertyResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 60.
             */
            @Override
            public void onUpDataDeviceCustomPropertyResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUpDataDeviceCustomPropertyResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUpDataDeviceCustomPropertyResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 61.
             */
            @Override
            public void onUpLoadReadedDeviceHistoryResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUpLoadReadedDeviceHistoryResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUpLoadReadedDeviceHistoryResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 62.
             */
            @Override
            public void onUpLoadFeedbackResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUpLoadFeedbackResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUpLoadFeedbackResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 63.
             */
            @Override
            public void onUpLoadDeviceFeedbackResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUpLoadDeviceFeedbackResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUpLoadDeviceFeedbackResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 64.
             */
            @Override
            public void onGetDeviceRegisterInfoResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onGetDeviceRegisterInfoResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onGetDeviceRegisterInfoResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 65.
             */
            @Override
            public void onSubscribeDeviceResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onSubscribeDeviceResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onSubscribeDeviceResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout, sent as code 66.
             */
            @Override
            public void onNotifyCallbackResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onNotifyCallbackResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onNotifyCallbackResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Payload-only call like onReceivePushMessage, sent as code 67; no int precedes the
             * presence flag.
             */
            @Override
            public void onScanBleDeviceResultCallback(ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onScanBleDeviceResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onScanBleDeviceResultCallback(extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Payload-only call, sent as code 68; the receiving case reads the flag directly after
             * the token.
             */
            @Override
            public void onBleDeviceConnectStateResultCallback(ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onBleDeviceConnectStateResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onBleDeviceConnectStateResultCallback(extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }

            /**
             * Int-then-optional-ITAResult layout, sent as code 69, the highest code in the table.
             */
            @Override
            public void onBleDeviceControlResultCallback(int commandCode, ITAResult extraData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandCode);
                    if ((extraData != null)) {
                        _data.writeInt(1);
                        extraData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onBleDeviceControlResultCallback, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onBleDeviceControlResultCallback(commandCode, extraData);
                        return;
                    }

                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Registers the process-wide fallback used by every Proxy. It succeeds only while no
         * fallback is set and impl is non-null. For example, setDefaultImpl(a) returns true, a
         * later setDefaultImpl(b) returns false and a stays in place, and setDefaultImpl(null)
         * always returns false. There is no way here to clear or replace a fallback once set.
         */
        public static boolean setDefaultImpl(IITACloudLocalServiceCallback impl) {
            // Both conditions must hold: a null impl is refused, and an existing fallback is never
            // overwritten.
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            // false tells the caller its impl was not installed, either because it was null or
            // because another one was already there.
            return false;
        }

        /**
         * Returns the registered fallback or null. Proxy methods call it after a false transact
         * result to decide whether to redirect the call.
         */
        public static IITACloudLocalServiceCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Implements every callback with an empty body, so an instance ignores all events. It can be
     * passed to setDefaultImpl or extended to override only the callbacks of interest. As a member
     * of an interface it is implicitly public and static.
     */
    class Default implements IITACloudLocalServiceCallback {
        /**
         * Every callback in this class returns immediately and never throws, despite the
         * RemoteException in the signature.
         */
        @Override
        public void onNetworkStateChanged(boolean isNetworkConnected) throws RemoteException {

        }

        @Override
        public void onMacroCloudStateChanged(boolean isConnected) throws RemoteException {

        }

        @Override
        public void onApplicationAuthorityDenied(String reason, boolean isRetry) throws RemoteException {

        }

        @Override
        public void onMutiLogin() throws RemoteException {

        }

        /**
         * The int-plus-ITAResult callbacks are ignored here too, so a null or non-null ITAResult
         * makes no difference.
         */
        @Override
        public void onUserRegisterCallback(int errorCode, ITAResult userBean) throws RemoteException {

        }

        @Override
        public void onUserLoginCallback(int errorCode, ITAResult userBean) throws RemoteException {

        }

        @Override
        public void onUserLogoutCallback(int errorCode, ITAResult userBean) throws RemoteException {

        }

        @Override
        public void onPasswordModifiedCallback(int errorCode, ITAResult modifyPasswordInfo) throws RemoteException {

        }

        @Override
        public void onPasswordRetakenCallback(int errorCode, ITAResult modifyPasswordInfo) throws RemoteException {

        }

        @Override
        public void onUserBindDeviceCallback(int errcode, ITAResult deviceInfo) throws RemoteException {

        }

        @Override
        public void onUserUnBindDeviceCallback(int errcode, ITAResult deviceInfo) throws RemoteException {

        }

        @Override
        public void onDeviceBindDeviceCallback(int errcode, ITAResult deviceInfo) throws RemoteException {

        }

        @Override
        public void onDeviceUnBindDeviceCallback(int errcode, ITAResult deviceInfo) throws RemoteException {

        }

        @Override
        public void onUpLoadUserConfigCallback(int errcode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onUpLoadDeviceConfigCallback(int errorCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onQueryUserConfigCallback(int errcode, ITAResult userConfigData) throws RemoteException {

        }

        @Override
        public void onQueryDeviceConfigCallback(int errcode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onDeviceMutuallyBind(int errcode, ITAResult cloudErrorCode) throws RemoteException {

        }

        @Override
        public void onDeviceMutuallyUnBind(int errcode, ITAResult cloudErrorCode) throws RemoteException {

        }

        @Override
        public void onUserControlDevice(int errcode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onDeviceBoundDeviceList(int errcode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onQueryDeviceHistory(int errcode, ITAResult extraData) throws RemoteException {

        }

        /**
         * Empty like the rest; a push message delivered here is discarded.
         */
        @Override
        public void onReceivePushMessage(ITAResult pushInfo) throws RemoteException {

        }

        @Override
        public void onUdpSearchCallback(int commandCode, ITAResult deviceInfo) throws RemoteException {

        }

        @Override
        public void onTryConnectDeviceResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        /**
         * The token-only callbacks do nothing here either.
         */
        @Override
        public void onAnotherLoginMessage() throws RemoteException {

        }

        @Override
        public void onQueryBoundDeviceListResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onQueryBugCatchAmountResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onUpLoadDeviceDataCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onQueryAllDeviceConfigurationCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onUserBindDeviceByEasyLinkCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onUniversalCommandResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onUserBindUserResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onQueryUserInfoByPhoneResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onUserUnBindUserResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onUserSetNewPasswordResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onVirtualUserLoginResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onQueryDeviceAddinformationResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onGetDevicePropertyResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onUpDateUserInfoResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onUpdateDeviceResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onSearchUserWithPhoneNumResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onAddHomeResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onAddAreaResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onAddDeviceResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onRemoveHomeResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onRemoveAreaResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onRemoveFamilyMemberResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onUpDateHomeResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onUpDateAreaResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onGetListResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onGetShareCodeResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onValidateShareCodeResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onUpdateFamilyMemberDeviceResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onGetMessageWithQRCodeResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onUpdateBluetoothDeviceProperty(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onVerifyPhoneIsRegistered(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onUploadDeviceHistoryAttachmentResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onGetUnFunctionDevicePropertyResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onUpDataDeviceCustomPropertyResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onUpLoadReadedDeviceHistoryResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onUpLoadFeedbackResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onUpLoadDeviceFeedbackResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onGetDeviceRegisterInfoResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onSubscribeDeviceResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onNotifyCallbackResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        /**
         * The payload-only Bluetooth callbacks are also empty.
         */
        @Override
        public void onScanBleDeviceResultCallback(ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onBleDeviceConnectStateResultCallback(ITAResult extraData) throws RemoteException {

        }

        @Override
        public void onBleDeviceControlResultCallback(int commandCode, ITAResult extraData) throws RemoteException {

        }

        /**
         * A Default is not a Binder, so asBinder returns null. It cannot stand in where a Binder
         * must be sent to another process, and passing its asBinder to asInterface yields null.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
