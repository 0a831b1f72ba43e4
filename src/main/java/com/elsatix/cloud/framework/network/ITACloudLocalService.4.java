package com.elsatix.cloud.framework.network;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;
import com.elsatix.cloud.framework.obj.ITAAppInfo;
import com.elsatix.cloud.framework.obj.ITAResult;
import com.elsatix.cloud.framework.protocol.ITAChannelInfo;
import com.elsatix.cloud.framework.protocol.ITACommandHolder;
import com.elsatix.cloud.framework.protocol.ITADataFrameFactory;
import com.elsatix.cloud.framework.util.ITALogger;
import org.json.JSONObject;

public class ITACloudLocalService extends Service {

    private String HOST = "app.service.example";// 正式发布环境域名


    private String DEBUG = "debug";
    private boolean isDebug = false;

    private RemoteCallbackList<IITACloudLocalServiceCallback> mRemoteCallbacks =
            new RemoteCallbackList<IITACloudLocalServiceCallback>();


    private DispatchHandler mDispatcher;

    private ITAAppInfo mAppInfo;

    private ITASocketConnection mTcpSocketConnection;

    private int mTcpReconnectTryTimes;


    private boolean mMacroCloudAvailable;

    private boolean isDeviceConnect = false;

    private final ITADataFrameFactory mDataPacketizer = new ITADataFrameFactory(mKeyCache);


    private class TimeoutThread
            implements
            Runnable {

        private ITACommandHolder itaCommandHolder;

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
            if(cmdHolder == null)
                return;

            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("result_code", "97");
            } catch (Exception e) {
                ITALogger.e(e.getMessage());
            }

            // This builds a fake reply with the original tag and serial number and result_code
            // "97". The caller's normal reply handler then reports the timeout through the same
            // path as a real answer.
            ITACommandHolder rCmdHolder = new ITACommandHolder("0000");
            rCmdHolder.setReply("0000000000000000");
            rCmdHolder.setTag(cmdHolder.getTag());
            rCmdHolder.setSerialNumber(cmdHolder.getSerialNumber());
            rCmdHolder.setData(jsonData.toString().getBytes());

            // No source address is passed for a timeout reply, so handlers get null for ip.
            dispatchReplyCommand(rCmdHolder, null);
        }
    }




    /**
     * Callbacks go to every registered client. The whole loop runs between beginBroadcast and
     * finishBroadcast, and the method is synchronized, so two broadcasts never overlap on the
     * list.
     */
    private synchronized void notifyRemoteCallback(int type, int kind, ITAResult results) {

        final int N = mRemoteCallbacks.beginBroadcast();

        for (int i = 0; i < N; i++) {
            try {
                IITACloudLocalServiceCallback callback = mRemoteCallbacks.getBroadcastItem(i);

                // The type selects the callback method. Types 1, 2, 21 and 31 ignore kind and
                // results; 18, 64 and 66 pass only results. Any number without a case, such as 33
                // or 48 to 50, is silently ignored.
                switch(type) {
                    case 1:
                        // This passes the current field value, not a value given by the caller.
                        callback.onMacroCloudStateChanged(mMacroCloudAvailable);
                        break;

                    case 2:
                        callback.onApplicationAuthorityDenied(null, false);
                        break;

                    case 3:
                        callback.onUserRegisterCallback(kind, results);
                        break;

                    case 4:
                        callback.onUserLoginCallback(kind, results);
                        break;

                    case 5:
                        callback.onPasswordModifiedCallback(kind, results);
                        break;

                    case 6:
                        callback.onPasswordRetakenCallback(kind, results);
                        break;

                    case 7:
                        callback.onUserBindDeviceCallback(kind, results);
                        break;

                    case 8:
                        callback.onUserUnBindDeviceCallback(kind, results);
                        break;

                    case 9:
                        callback.onDeviceMutuallyBind(kind, results);
                        break;

                    case 10:
                        callback.onDeviceMutuallyUnBind(kind, results);
                        break;

                    case 11:
                        callback.onUpLoadUserConfigCallback(kind, results);
                        break;

                    case 12:
                        callback.onQueryUserConfigCallback(kind, results);
                        break;

                    case 13:
                        callback.onUpLoadDeviceConfigCallback(kind, results);
                        break;

                    case 14:
                        callback.onQueryDeviceConfigCallback(kind, results);
                        break;

                    case 15:
                        callback.onUserControlDevice(kind, results);
                        break;

                    case 16:
                        callback.onDeviceBoundDeviceList(kind, results);
                        break;

                    case 17:
                        callback.onQueryDeviceHistory(kind, results);
                        break;

                    case 18:
                        callback.onReceivePushMessage(results);
                        break;

                    case 19:
                        callback.onUdpSearchCallback(kind, results);
                        break;

                    case 20:
                        callback.onTryConnectDeviceResultCallback(kind, results);
                        break;

                    case 21:
                        Log.i("AnotherLogin", "doAnotherLogin");
                        callback.onMutiLogin();
                        break;

                    case 22:
                        callback.onQueryBoundDeviceListResultCallback(kind, results);
                        break;

                    case 23:
                        callback.onQueryBugCatchAmountResultCallback(kind, results);
                        break;

                    case 24:
                        callback.onUpLoadDeviceDataCallback(kind, results);
                        break;

                    case 25:
                        callback.onQueryAllDeviceConfigurationCallback(kind, results);
                        break;

                    case 26:
                        callback.onUserBindDeviceByEasyLinkCallback(kind, results);
                        break;

                    case 27:
                        callback.onUniversalCommandResultCallback(kind, results);
                        break;

                    case 28:
                        callback.onUserBindUserResultCallback(kind, results);
                        break;

                    case 29:
                        callback.onQueryUserInfoByPhoneResultCallback(kind, results);
                        break;

                    case 30:
                        callback.onUserUnBindUserResultCallback(kind, results);
                        break;

                    case 31:
                        callback.onApplicationAuthorityDenied(null, true);
                        break;
                    case 32:
                        callback.onUserSetNewPasswordResultCallback(kind, results);
                        break;
                    case 34:
                        callback.onUserLogoutCallback(kind, results);
                        break;
                    case 35:
                        callback.onVirtualUserLoginResultCallback(kind, results);
                        break;
                    case 36:
                        callback.onGetDevicePropertyResultCallback(kind, results);
                        break;
                    case 37:
                        callback.onSearchUserWithPhoneNumResultCallback(kind, results);
                        break;
                    case 38:
                        callback.onUpdateDeviceResultCallback(kind, results);
                        break;
                    case 39:
                        callback.onUpDateUserInfoResultCallback(kind, results);
                        break;
                    case 40:
                        callback.onAddHomeResultCallback(kind, results);
                        break;
                    case 41:
                        callback.onAddAreaResultCallback(kind, results);
                        break;
                    case 42:
                        callback.onAddDeviceResultCallback(kind, results);
                        break;
                    case 43:
                        callback.onRemoveHomeResultCallback(kind, results);
                        break;
                    case 44:
                        callback.onRemoveAreaResultCallback(kind, results);
                        break;
                    case 45:
                        callback.onRemoveFamilyMemberResultCallback(kind, results);
                        break;
                    case 46:
                        callback.onUpDateHomeResultCallback(kind, results);
                        break;
                    case 47:
                        callback.onUpDateAreaResultCallback(kind, results);
                        break;
                    case 51:
                        callback.onGetMessageWithQRCodeResultCallback(kind, results);
                        break;
                    case 52:
                        callback.onGetShareCodeResultCallback(kind, results);
                        break;
                    case 53:
                        callback.onUpdateFamilyMemberDeviceResultCallback(kind, results);
                        break;
                    case 54:
                        callback.onValidateShareCodeResultCallback(kind, results);
                        break;
                    case 55:
                        callback.onGetListResultCallback(kind, results);
                        break;
                    case 56:
                        callback.onUpdateBluetoothDeviceProperty(kind, results);
                        break;
                    case 57:
                        callback.onVerifyPhoneIsRegistered(kind, results);
                        break;
                    case 58:
                        callback.onUploadDeviceHistoryAttachmentResultCallback(kind, results);
                        break;
                    case 59:
                        callback.onGetUnFunctionDevicePropertyResultCallback(kind, results);
                        break;
                    case 60:
                        callback.onUpDataDeviceCustomPropertyResultCallback(kind, results);
                        break;
                    case 61:
                        callback.onUpLoadReadedDeviceHistoryResultCallback(kind, results);
                        break;
                    case 62:
                        callback.onUpLoadFeedbackResultCallback(kind, results);
                        break;
                    case 63:
                        callback.onUpLoadDeviceFeedbackResultCallback(kind, results);
                        break;
                    case 64:
                        callback.onScanBleDeviceResultCallback(results);
                        break;
                    case 65:
                        callback.onGetDeviceRegisterInfoResultCallback(kind, results);
                        break;
                    case 66:
                        callback.onBleDeviceConnectStateResultCallback(results);
                        break;
                    case 67:
                        callback.onBleDeviceControlResultCallback(kind, results);
                        break;
                    case 68:
                        callback.onSubscribeDeviceResultCallback(kind, results);
                        break;
                    case 69:
                        callback.onNotifyCallbackResultCallback(kind, results);
                    default:
                        break;
                }
            } catch (RemoteException e) {
                ITALogger.e("Remote callback error.", e);
            }
        }
        mRemoteCallbacks.finishBroadcast();
    }

    private void rescueMacroCloudWhenErrorOccured(int reason) {

        // The "debug" flag in the "start_mode" preferences switches HOST to the develop domain
        // before any reconnect. HOST stays switched for the rest of the service's life, because
        // nothing here sets it back.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("start_mode", Context.MODE_PRIVATE);
        isDebug = sharedPreferences.getBoolean(DEBUG, false);
        if (isDebug) {
            HOST = "develop.service.example";
        }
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
                        mTcpSocketConnection.connect(HOST, 17777, isDebug);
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
                    mTcpSocketConnection.connect(HOST, 17777, isDebug);
                }
            }, 500);
        }
    }


    private void stopTcpReconnectTrial() {

        mTcpReconnectTryTimes = 0;

        // The connection must not be null here. Calling this a second time, after the field was
        // set to null, throws.
        mTcpSocketConnection.destroy();
        mTcpSocketConnection = null;
    }


    public boolean checkApplicationAuthorized(String packageName) {

        // The app must match by package name. Any other caller is refused before the authority
        // check.
        if (mAppInfo == null || !mAppInfo.getPackageName().equals(packageName)){
            Log.i("checkAppAuth","false");
            return false;
        }

        if (!mMacroCloudAvailable)
            return false;

        // If authority is not yet enabled, a request is sent, but false is still returned now. The
        // caller must check again once the answer arrives.
        if (!mAppInfo.isAuthorityEnabled())
            sendApplicationAuthorizationRequest(mAppInfo);
        Log.i("checkAppAuth","true");

        return mAppInfo.isAuthorityEnabled();
    }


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
        if(mAppInfo == null)
            return;
        if (mAppInfo.getUserId() != null) {
            cmdHolder.setReply(mAppInfo.getUserId());
        } else {
            cmdHolder.setReply("0000000000000000");
        }
        cmdHolder.setTag(0);
        // The keep-alive turns the timeout off, so no reply is expected or tracked.
        sendCommandByMacroCloud(getChannelInfo("0000"), cmdHolder, false);
    }


    private void setMacroCloudEnabled(boolean enabled) {

        // Authority is reset on every change, enabling as well as disabling. It has to be granted
        // again after the cloud comes back.
        if (mAppInfo != null)
            mAppInfo.enableAuthority(false);

        mMacroCloudAvailable = enabled;

        if (mTcpSocketConnection != null)
            mTcpSocketConnection.setDeliverLock(!mMacroCloudAvailable);
    }

    private void sendCommand(Bundle data) {

        // The bundle must hold the command under "command"; a missing entry throws on getId.
        ITACommandHolder cmdHolder = data.getParcelable("command");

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

        // The connection must not be null here. When it is not connected, the command is dropped
        // without a callback or timeout.
        if(!mTcpSocketConnection.isConnect())
            return;

        // The frame is packed with the literal address "cloudStubAddress" for every cloud send.
        byte[] bytes = mDataPacketizer.pack(channelInfo, cmdHolder, "cloudStubAddress");

        Bundle data = new Bundle();
        data.putByteArray("cmdBytes", bytes);
        mTcpSocketConnection.deliverCommand(data);

        if (enableTimout)
        {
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

        String ip = data.getString("ipAddress");

        // The payload is decoded with the platform default charset, for logging only.
        String bb = new String(cmdHolder.getData());
        ITALogger.debug("received answer: tag=" + Integer.toHexString(cmdHolder.getTag()) + ", data=" + bb);

        cmdHolder.getFlag();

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
                && cmdHolder.getTag() != 519
                && cmdHolder.getTag() != 28944
                && cmdHolder.getTag() != 264
                && cmdHolder.getTag() != 41216
                && cmdHolder.getTag() != 8727)
            return;

        // 按命令标签分发应答
        switch (cmdHolder.getTag()) {

            case 257 :
                solveMacroCloudSecurityAnswer(cmdHolder);
                break;

            case 258 :
                Log.i("Authorization","getAnswer"+cmdHolder.getSerialNumber());
                solveApplicationAuthorizationAnswer(cmdHolder);
                break;

            case 259:
                solveUserRegisterAnswer(cmdHolder);
                break;

            case 260:
                solveUserLoginAnswer(cmdHolder);
                break;

            case 261:
                solveUserLogoutAnswer(cmdHolder);
                break;

            case 262:
                solveModifyPasswordAnswer(cmdHolder);
                break;

            case 263:
                solveRetakePasswordAnswer(cmdHolder);
                break;

            // Tags 263 and 279 share one handler; 259 and 275 share another. Several 84xx tags go
            // to solveGetListAnswer.
            case 279:
                solveRetakePasswordAnswer(cmdHolder);
                break;

            // Tag 264 is unsolicited and passes the check above. It carries no payload to process.
            case 264:
                solveAnotherLogin();
                break;

            case 265:
                solveGetMessageWithQRCodeAnswer(cmdHolder);
                break;

            case 266:
                solveGetShareCodeAnswer(cmdHolder);
                break;

            case 267:
                solveValidateShareCodeAnswer(cmdHolder);
                break;

            case 268:
                solveGetDeviceUnfunctionalPropertyAnswer(cmdHolder);
                break;

            case 275:
                solveUserRegisterAnswer(cmdHolder);
                break;

            case 278:
                solveUserSetNewPasswordAnswer(cmdHolder);
                break;

            case 519:
                solveUdpFoundAnswer(cmdHolder);
                break;

            // The same tag goes to a different handler depending on whether a device connection is
            // currently active.
            case 28944:
                if (isDeviceConnect == false) {
                    solveUdpFoundAnswer(cmdHolder);
                } else {
                    solveUdpFoundAnswers(cmdHolder);
                }
                break;

            case 8727:
                solveUdpGetDeviceIp(cmdHolder);
                break;

            case 4352:
                solveUserBindDeviceAnswer(cmdHolder);
                break;

            case 4368:
                solveUserUnbindDeviceAnswer(cmdHolder);
                break;

            case 4353:
                solveHostDeviceBindGuestDeviceAnswer(cmdHolder);
                break;

            case 4369:
                solveHostDeviceUnBindGuestDeviceAnswer(cmdHolder);
                break;

            case 4354:
                solveUserBindUserRequest(cmdHolder);
                break;

            case 4370:
                solveUserUnBindUserRequest(cmdHolder);
                break;

            case 4355:
                solveAddDeviceAnswer(cmdHolder);
                break;

            case 16640:
                solveUserControlDeviceAnswer(cmdHolder);
                break;

            case 21520:
                solveReceivePushMessageAnswer(cmdHolder);
                break;

            case 12593:
                solvesubscribeDeviceInfoAnswer(cmdHolder);
                break;

            case 8449:
                solveDeviceBoundDeviceListAnswer(cmdHolder);
                break;

            case 8450:
                solveGetListAnswer(cmdHolder);
                break;

            case 8466:
                solveQueryUserConfigurationAnswer(cmdHolder);
                break;

            case 8451:
                solveGetListAnswer(cmdHolder);
                break;

            case 12579:
                solveUpLoadDeviceConfigurationAnswer(cmdHolder);
                break;

            case 8452:
                solveGetListAnswer(cmdHolder);
                break;

            case 8453:
                solveGetListAnswer(cmdHolder);
                break;

            case 8467:
                solveGetListAnswer(cmdHolder);
                break;

            case 8464:
                solveQueryDeviceArgumentsHistoryByTime(cmdHolder);
                break;

            case 8465:
                solveGetDevicePropertyAnswer(cmdHolder);
                break;

            case 61712:
                solveUserQueryBugCatchAmountByTime(cmdHolder);
                break;

            case 1540:
                solveVirtualUserLogin(cmdHolder);
                break;

            case 5120:
                solveBindDeviceByEasyLink(cmdHolder);
                break;

            case 8455:
                solveGetListAnswer(cmdHolder);
                break;

            case 8448:
                solveGetBoundDevicesAnswer(cmdHolder);
                break;

            case 8480:
                solveVerifyPhoneIsRegisteredAnswer(cmdHolder);
                break;

            case 8470:
                solveSearchUserWithPhoneNumAnswer(cmdHolder);
                break;

            case 12545:
                solveUpdateDeviceAnswer(cmdHolder);
                break;

            case 12544:
                solveUpdateFamilyMemberDeviceAnswer(cmdHolder);
                break;

            case 12546:
                solveUpDateUserInfoAnswer(cmdHolder);
                break;

            case 33024:
                solveAddHomeAnswer(cmdHolder);
                break;

            case 33025:
                solveAddAreaAnswer(cmdHolder);
                break;

            case 33040:
                solveRemoveHomeAnswer(cmdHolder);
                break;

            case 33041:
                solveRemoveAreaAnswer(cmdHolder);
                break;

            case 33042:
                solveRemoveFamilyMemberAnswer(cmdHolder);
                break;

            case 33056:
                solveUpDateHomeAnswer(cmdHolder);
                break;

            case 33057:
                solveUpDateAreaAnswer(cmdHolder);
                break;

            case 41216:
                solveNotifyAnswer(cmdHolder);
                break;

            case 12580:
                solveUpdataBluetoothDevicePropertyAnswer(cmdHolder);
                break;

            case 8471:
                solveGetDeviceRegisterInfoHistoryAnswer(cmdHolder);
                break;

            case 12548:
                solveDeviceHistoryAttachmentAnswer(cmdHolder);
                break;

            case 12549:
                solveUpDataDeviceCustomPropertyAnswer(cmdHolder);
                break;

            case 12550:
                solveUpLoadReadedHistoryAnswer(cmdHolder);
                break;

            case 12581:
                solveUpLoadFeedbackAnswer(cmdHolder);

                break;
            case 12582:
                solveUpLoadDeviceFeedbackAnswer(cmdHolder);

                break;

            // Accepted replies with an unknown tag are dropped.
            default:
                break;
        }
    }

}
