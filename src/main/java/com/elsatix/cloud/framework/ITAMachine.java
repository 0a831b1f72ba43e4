/*
 * Gives an Android app one process-wide static entry point to a separate local cloud service
 * reached over Binder, covering account, home, device, BLE and SMS-code operations. startMachine
 * builds the single instance, installs it as the default uncaught-exception handler, builds a
 * client UUID, and starts and binds the service. stopMachine unbinds, sends a stop request and
 * restores the earlier handler. Most public methods call a private local* proxy that returns a
 * service task id or an error code. Only a positive id gets the caller's callback stored on the
 * shared ITACloudLocalServiceCallback, which is also registered with the service as its client
 * callback. Verification codes go through SMSSDK instead of the service.
 */
package com.elsatix.cloud.framework;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.elsatix.cloud.framework.callback.ITAAddAreaResultCallback;
import com.elsatix.cloud.framework.callback.ITAAddDeviceResultCallback;
import com.elsatix.cloud.framework.callback.ITAAddHomeResultCallback;
import com.elsatix.cloud.framework.callback.ITAAnotherLoginResultReceiver;
import com.elsatix.cloud.framework.callback.ITABindDeviceResultCallback;
import com.elsatix.cloud.framework.callback.ITABleDeviceScanResultCallback;
import com.elsatix.cloud.framework.callback.ITABleDeviceStateResultCallback;
import com.elsatix.cloud.framework.callback.ITAGetDevicePropertyResultCallback;
import com.elsatix.cloud.framework.callback.ITAGetDeviceRegisterInfoResultCallback;
import com.elsatix.cloud.framework.callback.ITAGetListJsonStringCallback;
import com.elsatix.cloud.framework.callback.ITAGetMessageWithQRCodeResultCallback;
import com.elsatix.cloud.framework.callback.ITAGetShareCodeResultCallback;
import com.elsatix.cloud.framework.callback.ITAGetUnFunctionPropertyResultCallback;
import com.elsatix.cloud.framework.callback.ITAGetVerificationCoadResultCallBack;
import com.elsatix.cloud.framework.callback.ITALoginResultCallback;
import com.elsatix.cloud.framework.callback.ITALogoutResultCallback;
import com.elsatix.cloud.framework.callback.ITAModifyPasswordResultCallback;
import com.elsatix.cloud.framework.callback.ITAQueryBoundDeviceListResultCallback;
import com.elsatix.cloud.framework.callback.ITAQueryDeviceArgumentsHistoryByTimeResultCallback;
import com.elsatix.cloud.framework.callback.ITARegisterResultCallback;
import com.elsatix.cloud.framework.callback.ITARemoveAreaResultCallback;
import com.elsatix.cloud.framework.callback.ITARemoveFamilyMemberResultCallback;
import com.elsatix.cloud.framework.callback.ITARemoveHomeResultCallback;
import com.elsatix.cloud.framework.callback.ITARetakePasswordResultCallback;
import com.elsatix.cloud.framework.callback.ITASearchUserWithPhoneNumResultCallback;
import com.elsatix.cloud.framework.callback.ITASendBleDataResultCallback;
import com.elsatix.cloud.framework.callback.ITASetNewPasswordResultCallback;
import com.elsatix.cloud.framework.callback.ITASubscribeResultCallback;
import com.elsatix.cloud.framework.callback.ITAUdpSearchResultCallback;
import com.elsatix.cloud.framework.callback.ITAUnBindDeviceResultCallback;
import com.elsatix.cloud.framework.callback.ITAUniversalCommandResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpDataDeviceCustomPropertyResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpDateUserInfoResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpLoadDeviceFeedbackResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpLoadFeedbackResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpLoadHistoryAttachmentResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpLoadReadedDeviceHistoryResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpdateAreaResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpdateBluetoothDevicePropertyResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpdateDeviceResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpdateFamilyMemberDeviceResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpdateHomeResultCallback;
import com.elsatix.cloud.framework.callback.ITAUserBindUserResultCallback;
import com.elsatix.cloud.framework.callback.ITAUserUnBindUserResultCallback;
import com.elsatix.cloud.framework.callback.ITAValidateShareCodeResultCallback;
import com.elsatix.cloud.framework.callback.ITAVerifyPhoneIsRegisteredResultCallback;
import com.elsatix.cloud.framework.network.IITACloudLocalInterface;
import com.elsatix.cloud.framework.network.ITACloudLocalService;
import com.elsatix.cloud.framework.obj.ITADeviceConfig;
import com.elsatix.cloud.framework.obj.ITADeviceInfo;
import com.elsatix.cloud.framework.obj.ITADeviceServer;
import com.elsatix.cloud.framework.obj.ITAUserConfig;
import com.elsatix.cloud.framework.protocol.DeviceServiceIP;
import com.elsatix.cloud.framework.protocol.ServiceIP;
import com.elsatix.cloud.framework.util.ITALogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;

/**
 * Implements Thread.UncaughtExceptionHandler so the single instance can stand in front of whatever
 * default handler the process already had: configLogger installs it, uncaughtException logs and
 * forwards, and resetLogger puts the saved handler back when the machine stops.
 */
public class ITAMachine implements Thread.UncaughtExceptionHandler {

    /**
     * Intent extra key under which accessToService passes the startMode flag from startMachine on
     * to the service.
     */
    private static final String START_MODE = "start_mode";
    private static final String DEBUG = "debug";

    /**
     * Error results share the int channel with task ids. Every public wrapper stores its callback
     * only when the result is above zero, so these negative codes, and zero, mean no callback was
     * stored and the caller must handle the outcome from the return value alone. Of these codes,
     * only RESULT_SERVICE_UNATTACHED is produced inside this class.
     */
    public static final int RESULT_NETWORK_UNAVAILABLE = -1;
    public static final int RESULT_CLOUD_UNAVAILABLE = -2;
    public static final int RESULT_ARG_ILLEGAL = -3;
    public static final int RESULT_FRAMEWORK_ERROR = -4;
    public static final int RESULT_AUTHORITY_DENIED = -5;
    public static final int RESULT_USER_NOT_LOGIN = -6;
    /**
     * Returned by the int-returning proxies when mLocalService is null or the remote call throws
     * RemoteException. mLocalService is null when the bind has not completed, the connection
     * dropped or the machine was stopped. localGetUserBoundDeviceConfigurationVersion is the
     * exception and returns 0 in those cases.
     */
    public static final int RESULT_SERVICE_UNATTACHED = -11;

    /**
     * Handler that was the process default before this instance installed itself;
     * uncaughtException forwards to it and resetLogger restores it. It may be null if the process
     * had none.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    /**
     * Always the application context, set in init. A long-lived singleton holding it therefore
     * keeps no Activity alive. Start, bind and unbind all go through this one context, which
     * Android requires for unbindService to match the earlier bindService.
     */
    private Context mContext;
    /**
     * Optional listener supplied by the app. Every use is null-checked, so passing null to
     * startMachine only silences the service, authority and network notices.
     */
    private ITAGlobalExceptionHandler mGlobalExceptionHandler;
    /**
     * Binder proxy to the local service. It is non-null only between onServiceConnected and either
     * onServiceDisconnected or unbindToService. bindService completes asynchronously, so calls
     * made right after startMachine usually find it null and get RESULT_SERVICE_UNATTACHED.
     */
    private IITACloudLocalInterface mLocalService;
    /**
     * Client identity built by loadClientUUID and sent with userLogin. It stays null when
     * READ_PHONE_STATE is not granted.
     */
    private UUID mUUID;

    private WeakReference<ITANotifyReceiver> mNotifyWeak;
    private ITAMessageReceiver mReceiver;
    private ITANotifyReceiver mNotifyReceiver;
    private ITAAnotherLoginResultReceiver anotherReceiver;
    /**
     * Holds one BLE scan receiver at a time. startBleScan sets it and stopBleScan clears it, so a
     * new scan replaces any earlier receiver.
     */
    private ITABleDeviceScanResultCallback mScanCallback;
    /**
     * Per-device BLE connection-state receivers, keyed by the colon-separated MAC that
     * connectBleDeviceWithMac produces. Nothing in this class removes entries; connecting the same
     * MAC again replaces that MAC's receiver.
     */
    private HashMap<String, ITABleDeviceStateResultCallback> mStateCallback = new HashMap<String, ITABleDeviceStateResultCallback>();

    /**
     * 使用Application context将进程绑定到云服务
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        // Android calls this when the service process dies or the binding is lost, not on
        // unbindService. Clearing mLocalService makes every later proxy return its unattached
        // result until the system reconnects and onServiceConnected runs again.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mLocalService = null;
            ITALogger.w(name + " disconnect with service unexpectedly.");
            if (mGlobalExceptionHandler != null) {
                mGlobalExceptionHandler.onLocalServiceStart(false);
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Registers mRemoteCallback before telling the app the service is up, so the service
            // already knows this client by the time the app reacts to onLocalServiceStart(true).
            // If registration throws RemoteException, the start and authority notices are both
            // skipped and only an error is logged. A package that the service does not authorize
            // gets no onAuthorityVerify call here; only a positive check is reported.
            mLocalService = IITACloudLocalInterface.Stub.asInterface(service);
            try {
                mLocalService.registerClientMachineCallback(mRemoteCallback);
                if (mGlobalExceptionHandler != null) {
                    mGlobalExceptionHandler.onLocalServiceStart(true);
                }
                if (mLocalService.isAuthority(mContext.getPackageName())
                        && mGlobalExceptionHandler != null) {
                    mGlobalExceptionHandler.onAuthorityVerify(true);
                }
            } catch (RemoteException e) {
                ITALogger.e("Register remote callback error.", e);
            }
            ITALogger.i(name + " bind to remote service." + mLocalService.toString());
        }
    };
    /**
     * The single bridge object between this machine and the service. It is registered with the
     * service on connect and unregistered on unbind, and it holds every task-id-to-callback
     * registration the public wrappers make. It is constructed with this machine.
     */
    private final ITACloudLocalServiceCallback mRemoteCallback = new ITACloudLocalServiceCallback(
            this);
    /**
     * Single slot for the verification-code receiver. A second mobGetVerificationCode call before
     * the first finishes replaces the receiver, so only the latest caller hears an outcome.
     */
    private ITAGetVerificationCoadResultCallBack mSMSCallback;

    /**
     * Created lazily by getInstance and cleared by releaseInstance. Every static API method works
     * on this one instance.
     */
    private static ITAMachine sInstance;

    /**
     * Registered with SMSSDK by mobRegisterApp. Only the get-verification-code event is forwarded:
     * RESULT_COMPLETE maps to onSuccess, any other result maps to onFail, and all other events are
     * ignored. The receiver is read when the event arrives, so once mobUnregisterApp has cleared
     * it the outcome is dropped.
     */
    private EventHandler smsEventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            ITAGetVerificationCoadResultCallBack receiver = getSMSReciver();
            if (result == SMSSDK.RESULT_COMPLETE) {
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE && receiver != null) {
                    receiver.onSuccess();
                }
            } else {
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE && receiver != null) {
                    receiver.onFail();
                }
            }
        }

    };

    /**
     * Private, so instances come only from getInstance.
     */
    private ITAMachine() {
    }

    /**
     * Same as the overload below, with ServiceIP.CHINA as the service area. It must run before any
     * other static method, because those methods read mContext through getPackageName.
     */
    public static void startMachine(Context context,
                                    ITAGlobalExceptionHandler exceptionHandler, boolean startMode) {
        getInstance().init(context, ServiceIP.CHINA, exceptionHandler, startMode);
    }

    /**
     * Creates the instance if needed and runs init. Calling it again without stopMachine re-runs
     * init on the same instance, which starts and binds the service a second time. configLogger
     * keeps the handler saved on the first call in that case.
     */
    public static void startMachine(Context context, ServiceIP serviceArea,
                                    ITAGlobalExceptionHandler exceptionHandler, boolean startMode) {
        getInstance().init(context, serviceArea, exceptionHandler, startMode);
    }

    /**
     * Unbinds, asks the service to stop and restores the earlier exception handler, then drops the
     * instance. Any static call after this builds a fresh instance that has no context until
     * startMachine runs again.
     */
    public static void stopMachine() {
        releaseInstance();
        ITALogger.i("stopMachine");
    }

    /**
     * Only creates the instance; it does not initialise it, so the instance can be used only after
     * startMachine has run.
     */
    private static ITAMachine getInstance() {
        if (sInstance == null) {
            sInstance = new ITAMachine();
        }
        return sInstance;
    }

    /**
     * Does nothing when the machine was never started or has already been stopped.
     */
    private static void releaseInstance() {
        if (sInstance != null) {
            sInstance.release();
            sInstance = null;
        }
    }

    public static int registerBySMS(String phone, String code, String password, String nickName,
                                    final ITARegisterResultCallback receiver) {
        // Pattern shared by the wrappers below. The service call returns at once with a task id,
        // and only an id above zero causes the receiver to be stored under that id. A zero or
        // negative code is returned to the caller with nothing stored. A null receiver still sends
        // the request, but its result is then not delivered through this class.
        ITAMachine instance = getInstance();
        int result = instance.localRegisterBySMS(instance.getPackageName(), phone, code, password, nickName);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static int setNewPassword(String phone, String password,
                                     final ITASetNewPasswordResultCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localSetNewPassword(instance.getPackageName(), phone, password);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static int udpSearch(String controlMode, final ITAUdpSearchResultCallback receiver) {
        ITAMachine instance = getInstance();
        // Logs the raw result under the tag resultcode after any registration, so a negative code
        // shows in logcat even when the caller ignores it.
        int result = instance.localUdpsearch(instance.getPackageName(), controlMode);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        Log.d("resultcode", Integer.toString(result));
        return result;
    }

    public static int udpSearchDevice(String controlMode, String ssId, String Pwd,
                                      final ITAUdpSearchResultCallback receiver) {
        ITAMachine instance = getInstance();
        // SSID and password are forwarded as given with controlMode; nothing is validated here, so
        // empty or null values reach the service unchanged.
        int result = instance.localUdpSearchDevice(instance.getPackageName(), controlMode, ssId,
                Pwd);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static int espSearchDevice(String controlMode, String creatwifi, String connectwifi,
                                      final ITAUdpSearchResultCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localEspSearchDevice(instance.getPackageName(), controlMode, creatwifi, connectwifi);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    /**
     * Stop call paired with the ESP searches. It returns nothing, stores no callback and does
     * nothing when the service is not bound.
     */
    public static void stopEspSearchDevice() {
        ITAMachine instance = getInstance();
        instance.localStopEspSearchDevice(instance.getPackageName());
    }

    /**
     * Sends the target device server, wrapped in a new ITADeviceServer, instead of a control mode.
     * It shares the ESP search callback type and the positive-id registration rule.
     */
    public static int espSearchDeviceWithServerIP(DeviceServiceIP mDeviceServer, String creatwifi, final ITAUdpSearchResultCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localEspSearchDevice(instance.getPackageName(), mDeviceServer, creatwifi);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static int userLogin(String mobilePhoneNumber, String passWord, String controlMode, String versionType,
                                final ITALoginResultCallback receiver) {
        ITAMachine instance = getInstance();
        // Unlike the other proxies, localUserLogin takes the package name last. The UUID string
        // from loadClientUUID travels with the credentials and is empty when the phone-state
        // permission was missing.
        int result = instance.localUserLogin(mobilePhoneNumber, passWord, controlMode, versionType,
                instance.getUuid(), instance.getPackageName());
        Log.d("resultcode", Integer.toString(result));
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static int userLogout(final ITALogoutResultCallback receiver) {
        ITAMachine instance = getInstance();
        // Takes no user argument; only the package name is sent.
        int result = instance.localUserLogout(instance.getPackageName());
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static int bindDevice(String deviceId, final ITABindDeviceResultCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localBindDevice(instance.getPackageName(), deviceId);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static int unBindDevice(String deviceId, final ITAUnBindDeviceResultCallback receiver) {
        // The deviceId lands in the proxy parameter named controlMode and goes on unchanged as the
        // service's second argument. bindDevice does the same.
        ITAMachine instance = getInstance();
        int result = instance.localUnBindDevice(instance.getPackageName(), deviceId);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static int retakePasswordNew(String mobliePhone, String pincode, String passWord, String phoneCode,
                                        final ITARetakePasswordResultCallback receiver) {
        ITAMachine instance = getInstance();
        // Arguments travel positionally, whatever the proxy's parameter names say: package name,
        // mobliePhone, pincode, passWord, then phoneCode.
        int result = instance.localRetakePasswordNew(instance.getPackageName(), mobliePhone, pincode, passWord, phoneCode);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static int modifyPassword(String oldPassword, String newPassword,
                                     final ITAModifyPasswordResultCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localModifyPassword(instance.getPackageName(), oldPassword, newPassword);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    /**
     * Returns the service's answer directly instead of through a callback. Null means the service
     * is unbound or the remote call failed, and callers cannot tell those cases apart from a null
     * answer sent by the service.
     */
    public static String isUserLogin(String controlMode) {
        ITAMachine instance = getInstance();
        return instance.localIsUserLogin(instance.getPackageName(), controlMode);

    }

    /**
     * Synchronous. False covers an unavailable cloud as well as an unbound service or a failed
     * remote call.
     */
    public static boolean isMacroCloudAvailable() {
        ITAMachine instance = getInstance();
        return instance.localIsMacroCloudAvailable(instance.getPackageName());
    }

    public static int queryDeviceConfiguration(String appCode, String UI, String deviceId,
                                               String phoneCode, String phoneIdentifier, final ITAGetListJsonStringCallback receiver) {
        ITAMachine instance = getInstance();
        // The result arrives through ITAGetListJsonStringCallback, the same callback type used by
        // the home, area, member and favorite list queries.
        int result = instance.localQueryDeviceConfigurations(instance.getPackageName(), appCode,
                UI, deviceId, phoneCode, phoneIdentifier);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;

    }

    public static int queryDeviceArgumentsHistoryByTime(String deviceId, List<String> argumentNames,
                                                        String phoneCode, Date startTime, Date endTime, int recordsPerPage, int pageNum,
                                                        final ITAQueryDeviceArgumentsHistoryByTimeResultCallback receiver) {
        ITAMachine instance = getInstance();
        // getTime turns the dates into epoch milliseconds here, so a null startTime or endTime
        // throws NullPointerException before anything is sent, even when the service is unbound.
        // recordsPerPage and pageNum are passed on unchecked.
        int result = instance.localQueryDeviceArgumentsHistoryByTime(instance.getPackageName(),
                deviceId, argumentNames, phoneCode, startTime.getTime(), endTime.getTime(),
                recordsPerPage, pageNum);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static int queryDeviceArgumentsHistoryById(String deviceId, List<String> argumentNames,
                                                      String phoneCode, String startId, String pageNum, final ITAQueryDeviceArgumentsHistoryByTimeResultCallback receiver) {
        ITAMachine instance = getInstance();
        // Pages by record id instead of time: startId and pageNum are strings passed to the
        // service unchanged. It reuses the by-time callback type.
        int result = instance.localQueryDeviceArgumentsHistoryById(instance.getPackageName(),
                deviceId, argumentNames, phoneCode, startId, pageNum);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static int userGetBindDeviceList(final ITAQueryBoundDeviceListResultCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localQueryUserBoundDeviceList(instance.getPackageName());
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static int universalCommand(int taskId, String command,
                                       final ITAUniversalCommandResultCallback receiver) {
        ITAMachine instance = getInstance();
        // taskId is a number chosen by the caller and sent as the proxy's command argument. The
        // receiver is registered under the id returned by the service, not under taskId.
        int result = instance.localUniversalCommand(instance.getPackageName(), taskId, command);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static int queryUserInfoByPhone(String phone, String deviceId, List<String> argumentNames,
                                           final ITASearchUserWithPhoneNumResultCallback receiver) {
        ITAMachine instance = getInstance();
        // queryUserInfoByPhone and searchUserWithPhoneNum report through the same callback type;
        // this one also sends a deviceId and filters by argumentNames.
        int result = instance.localQueryUserInfoByPhone(instance.getPackageName(), phone, deviceId,
                argumentNames);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static int userBindUser(String userId, final ITAUserBindUserResultCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localUserBindUser(instance.getPackageName(), userId);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static int userUnBindUser(String userId, final ITAUserUnBindUserResultCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localUserUnBindUser(instance.getPackageName(), userId);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    ITAAnotherLoginResultReceiver getAnotherLoginResultReceiver() {
        return anotherReceiver;
    }

    /**
     * Public, so code outside this class can fetch the current scan receiver. It is null before
     * startBleScan and after stopBleScan.
     */
    public ITABleDeviceScanResultCallback getmScanCallback() {
        return mScanCallback;
    }

    public void setmScanCallback(ITABleDeviceScanResultCallback mScanCallback) {
        this.mScanCallback = mScanCallback;
    }

    public static Map<String, String> getUpdateInfo() {
        ITAMachine instance = getInstance();
        // Synchronous map from the service. It is null when the service is unbound or the remote
        // call fails.
        return instance.localGetUpdateInfo(instance.getPackageName());
    }

    public static int updateDevice(String deviceId, Map<String, Object> attributes, ITAUpdateDeviceResultCallback receiver) {
        ITAMachine instance = getInstance();
        // attributes goes straight through the Binder interface, so its values must be types that
        // interface can marshal.
        int result = instance.localUpdateDevice(instance.getPackageName(), deviceId, attributes);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static int getDeviceProperty(String deviceId, List<String> properties, ITAGetDevicePropertyResultCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localGetDeviceProperty(instance.getPackageName(), deviceId, properties);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static int searchUserWithPhoneNum(String phoneNum, List<String> properties, ITASearchUserWithPhoneNumResultCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localSearchUserWithPhoneNum(instance.getPackageName(), phoneNum, properties);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static int upDateUserInfo(Map<String, String> attributes, ITAUpDateUserInfoResultCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localUpDateUserInfo(instance.getPackageName(), attributes);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static void mobRegisterApp(String appKey, String appSecret) {
        // Initialises SMSSDK with the app's key and secret on the application context and
        // registers smsEventHandler. That handler is registered only here, so without this call
        // mobGetVerificationCode has no path back to its receiver.
        getInstance().localmobRegisterApp(appKey, appSecret);
    }

    public static void mobUnregisterApp() {
        // Clears every SMSSDK event handler through unregisterAllEventHandler, then clears the
        // stored receiver, so an outcome that arrives later is dropped.
        getInstance().localUnRegisterApp();
    }

    public static void mobGetVerificationCode(String phone, ITAGetVerificationCoadResultCallBack receiver) {
        // The receiver is stored before the request so the event handler can find it when SMSSDK
        // reports back. The country code is fixed at 86, so phone must be a number under that
        // code. No task id is involved and nothing is returned.
        getInstance().setSMSCodeReceiver(receiver);
        SMSSDK.getVerificationCode("86", phone);

    }

    public static int upLoadHistoryAttachment(String deviceType, String argName, String filePath,
                                              final ITAUpLoadHistoryAttachmentResultCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localUpLoadHistoryAttachment(instance.getPackageName(), deviceType, argName, filePath);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    private void setSMSCodeReceiver(ITAGetVerificationCoadResultCallBack receiver) {
        mSMSCallback = receiver;

    }

    private void removeSMSCodeReceiver() {
        setSMSCodeReceiver(null);
    }

    private ITAGetVerificationCoadResultCallBack getSMSReciver() {
        return mSMSCallback;
    }

    /**
     * 添加家庭信息接口
     */
    public static int addHome(String createdBy, String homeName, boolean displayOrder, ITAAddHomeResultCallback callback) {
        ITAMachine instance = getInstance();
        // For the home, area and family wrappers, the package name goes into the proxy's first
        // parameter whatever that parameter is called, and the remaining arguments follow in the
        // order given.
        int result = instance.localAddHome(instance.getPackageName(), createdBy, homeName,
                displayOrder);
        if (result > 0 && callback != null) {
            instance.getCallback().registerCallback(result, callback);
        }
        return result;
    }

    /**
     * 添加区域信息接口
     */
    public static int addArea(String createdBy, String homeId, String areaName, boolean displayOrder,
                              ITAAddAreaResultCallback callBack) {
        ITAMachine instance = getInstance();
        int result = instance.localAddArea(instance.getPackageName(), createdBy, homeId, areaName, displayOrder);
        if (result > 0 && callBack != null) {
            instance.getCallback().registerCallback(result, callBack);
        }
        return result;
    }

    /**
     * 添加设备信息接口
     */
    public static int addDevice(String createdBy, String homeId, String areaId, String deviceId,
                                String deviceName, final ITAAddDeviceResultCallback callBack) {
        ITAMachine instance = getInstance();
        int result = instance.localAddDevice(instance.getPackageName(), createdBy, homeId, areaId,
                deviceId, deviceName);
        if (result > 0 && callBack != null) {
            instance.getCallback().registerCallback(result, callBack);
        }
        return result;
    }

    /**
     * 删除家庭接口
     */
    public static int removeHome(String homeId, final ITARemoveHomeResultCallback callback) {
        ITAMachine instance = getInstance();
        int result = instance.localRemoveHome(instance.getPackageName(), homeId);
        if (result > 0 && callback != null) {
            instance.getCallback().registerCallback(result, callback);
        }
        return result;
    }

    /**
     * 删除区域接口
     */
    public static int removeArea(String areaId, ITARemoveAreaResultCallback callBack) {
        ITAMachine instance = getInstance();
        int result = instance.localRemoveArea(instance.getPackageName(), areaId);
        if (result > 0 && callBack != null) {
            instance.getCallback().registerCallback(result, callBack);
        }
        return result;
    }

    /**
     * 移除家庭用户接口
     */
    public static int removeFamilyMember(String createdBy, String homeId, String userId,
                                         ITARemoveFamilyMemberResultCallback callBack) {
        ITAMachine instance = getInstance();
        int result = instance.localRemoveFamilyMember(instance.getPackageName(), createdBy, homeId,
                userId);
        if (result > 0 && callBack != null) {
            instance.getCallback().registerCallback(result, callBack);
        }
        return result;
    }

    /**
     * 更新家庭信息接口
     */
    public static int updateHome(String updatedBy, String homeId, String name, boolean displayOrder,
                                 ITAUpdateHomeResultCallback callback) {
        ITAMachine instance = getInstance();
        int result = instance.localUpdateHome(instance.getPackageName(), updatedBy, homeId, name,
                displayOrder);
        if (result > 0 && callback != null) {
            instance.getCallback().registerCallback(result, callback);
        }
        return result;
    }

    /**
     * 更新区域信息接口
     */
    public static int updateArea(String updatedBy, String areaId, String name, boolean displayOrder,
                                 ITAUpdateAreaResultCallback callBack) {
        ITAMachine instance = getInstance();
        int result = instance.localUpdateArea(instance.getPackageName(), updatedBy, areaId, name,
                displayOrder);
        if (result > 0 && callBack != null) {
            instance.getCallback().registerCallback(result, callBack);
        }
        return result;
    }

    /**
     * 获取家庭信息列表接口
     */
    public static int getHomeList(final ITAGetListJsonStringCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localGetHomeList(instance.getPackageName());
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    /**
     * 获取区域信息列表接口
     */
    public static int getAreaListWithHomeId(String homeId, final ITAGetListJsonStringCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localGetAreaListWithHomeId(instance.getPackageName(), homeId);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    /**
     * 查找家庭中的设备列表
     */
    public static int getDeviceListWithAreaId(String areaId, String homeId,
                                              final ITAGetListJsonStringCallback receiver) {
        ITAMachine instance = getInstance();
        // The public method takes areaId then homeId, but the proxy and the service take homeId
        // before areaId, so the two swap places here.
        int result = instance.localGetDeviceListWithAreaId(instance.getPackageName(), homeId, areaId);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    /**
     * 查找家庭中的用户列表
     */
    public static int getFamilyMemberListWithHomeId(String homeId,
                                                    final ITAGetListJsonStringCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localGetFamilyMemberListWithHomeId(instance.getPackageName(), homeId);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    /**
     * 获取设备相关信息
     */
    public static int getMessageWithQRCode(String QRCode,
                                           final ITAGetMessageWithQRCodeResultCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localGetMessageWithQRCode(instance.getPackageName(), QRCode);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    /**
     * 获取分享码
     */
    public static int getShareCode(String sharedBy, String sharedHomeId,
                                   final ITAGetShareCodeResultCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localGetShareCode(instance.getPackageName(), sharedBy, sharedHomeId);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    /**
     * 验证分享码
     */
    public static int validateShareCode(String shareCode,
                                        final ITAValidateShareCodeResultCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localValidateShareCode(instance.getPackageName(), shareCode);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    /**
     * 更新家庭用户信息
     */
    public static int updateFamilyMemberDevice(String updatedBy, String homeId, String userId,
                                               String name, final ITAUpdateFamilyMemberDeviceResultCallback callBack) {
        ITAMachine instance = getInstance();
        int result = instance.localUpdateFamilyMemberDevice(instance.getPackageName(), updatedBy,
                homeId, userId, name);
        if (result > 0 && callBack != null) {
            instance.getCallback().registerCallback(result, callBack);
        }
        return result;
    }

    public static int updateBluetoothDeviceProperty(String deviceId, JSONArray jsonArray,
                                                    final ITAUpdateBluetoothDevicePropertyResultCallback callback) {

        ITAMachine instance = getInstance();
        // The proxy sends jsonArray as its toString text, so a null array throws
        // NullPointerException once the service is bound.
        int result = instance.localUpdateBluetoothDeviceProperty(instance.getPackageName(),
                deviceId, jsonArray);
        if (result > 0 && callback != null) {
            instance.getCallback().registerCallback(result, callback);
        }
        return result;
    }

    public static int verifyPhoneIsRegistered(String phone, String deviceId,
                                              final ITAVerifyPhoneIsRegisteredResultCallback callback) {
        ITAMachine instance = getInstance();
        int result = instance.localVerifyPhoneIsRegistered(instance.getPackageName(), phone,
                deviceId);
        if (result > 0 && callback != null) {
            instance.getCallback().registerCallback(result, callback);
        }
        return result;
    }

    /**
     * 获取常用设备列表
     */
    public static int getFavoriteDeviceList(final ITAGetListJsonStringCallback callback) {
        ITAMachine instance = getInstance();
        int result = instance.localGetFavoriteDeviceList(instance.getPackageName());
        if (result > 0 && callback != null) {
            instance.getCallback().registerCallback(result, callback);
        }
        return result;
    }

    public static int getDeviceUnfunctionalProperty(String deviceId, List<String> properties, final ITAGetUnFunctionPropertyResultCallback callback) {
        ITAMachine instance = getInstance();
        int result = instance.localGetDeviceUnfunctionalProperty(instance.getPackageName(), deviceId, properties);
        if (result > 0 && callback != null) {
            instance.getCallback().registerCallback(result, callback);
        }
        return result;
    }

    public static int upDataDeviceCustomProperty(String deviceId, Bundle bundle, final ITAUpDataDeviceCustomPropertyResultCallback callback) {
        ITAMachine instance = getInstance();
        int result = instance.localUpDataDeviceCustomProperty(instance.getPackageName(), deviceId, bundle);
        if (result > 0 && callback != null) {
            instance.getCallback().registerCallback(result, callback);
        }
        return result;
    }

    public static int upLoadFeedback(String content, String controlMode,
                                     final ITAUpLoadFeedbackResultCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localUpLoadFeedback(instance.getPackageName(), content, controlMode);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static int upLoadDeviceFeedback(String deviceId, String content, String controlMode,
                                           final ITAUpLoadDeviceFeedbackResultCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localUpLoadDeviceFeedback(instance.getPackageName(), deviceId, content,
                controlMode);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    public static int upLoadReadedDeviceHistory(String deviceId, List<String> argumentNames,
                                                final ITAUpLoadReadedDeviceHistoryResultCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localUpLoadReadedDeviceHistory(instance.getPackageName(), deviceId,
                argumentNames);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;

    }

    public static int getDeviceRegisterInfo(String deviceId, String phone,
                                            final ITAGetDeviceRegisterInfoResultCallback receiver) {
        ITAMachine instance = getInstance();
        int result = instance.localGetDeviceRegisterInfo(instance.getPackageName(), deviceId, phone);
        if (result > 0 && receiver != null) {
            instance.getCallback().registerCallback(result, receiver);
        }
        return result;
    }

    /**
     * @param subscribed    true:订阅；false:取消订阅
     */
    public static int subScribeDeviceInfo(String deviceId, boolean subscribed,
                                          final ITASubscribeResultCallback callback) {
        ITAMachine instance = getInstance();
        // A single call covers both directions: subscribed true asks for device updates and false
        // cancels them, with the same positive-id callback rule.
        int result = instance.localSubscribeDevice(instance.getPackageName(), deviceId, subscribed);
        if (result > 0 && callback != null) {
            instance.getCallback().registerCallback(result, callback);
        }
        return result;
    }

    public static void startBleScan(final ITABleDeviceScanResultCallback callback) {
        ITAMachine instance = getInstance();
        // The receiver is stored before the scan request. localStartBleScan returns nothing, so if
        // the service is unbound the receiver stays set while no scan runs, and the caller gets no
        // signal.
        instance.setmScanCallback(callback);
        instance.localStartBleScan(instance.getPackageName());
    }

    public static void stopBleScan() {
        // Only clears the local receiver; no stop request is sent to the service from this class.
        getInstance().setmScanCallback(null);
    }

    public static void connectBleDeviceWithMac(String mac, final ITABleDeviceStateResultCallback callback) {
        ITAMachine instance = getInstance();
        //mac地址为没有冒号的6字节字符串
        if (mac.length() != 17) {
            if (mac.length() >= 17) {
            } else {
                // Colons are inserted from the right so that the earlier insertion points keep
                // their indices. AABBCCDDEEFF becomes AABBCCDDEE:FF, then AABBCCDD:EE:FF, and
                // finally AA:BB:CC:DD:EE:FF, 17 characters. Fewer than ten characters make the
                // first insert throw StringIndexOutOfBoundsException.
                StringBuilder sb = new StringBuilder(mac);
                sb.insert(10, ":");
                sb.insert(8, ":");
                sb.insert(6, ":");
                sb.insert(4, ":");
                sb.insert(2, ":");
                mac = sb.toString();
            }
        }
        // The connect request is sent first. The receiver is then stored even when the service is
        // unbound. The formatted MAC is the key, so lookups through getStateCallback must use the
        // colon form.
        instance.localConnectDeviceWithMac(instance.getPackageName(), mac);
        instance.addBleStateCallback(mac, callback);
    }

    public static int sendBleDataWithMac(String mac, String data, final ITASendBleDataResultCallback callback) {
        ITAMachine instance = getInstance();
        // Same normalisation as connectBleDeviceWithMac, so sending and connecting refer to one
        // device by the same string.
        if (mac.length() != 17) {
            if (mac.length() >= 17) {
            } else {
                StringBuilder sb = new StringBuilder(mac);
                sb.insert(10, ":");
                sb.insert(8, ":");
                sb.insert(6, ":");
                sb.insert(4, ":");
                sb.insert(2, ":");
                mac = sb.toString();
            }
        }
        int result = instance.localSendBleDataWithMac(instance.getPackageName(), mac, data);
        if (result > 0 && callback != null) {
            // Registered with both the MAC and the task id, unlike the other wrappers, which key
            // on the id alone.
            instance.getCallback().registerBleCallback(mac, result, callback);
        }
        return result;
    }

    public static void bleClose(String mac) {
        ITAMachine instance = getInstance();
        // The MAC is not reformatted here, so callers should pass the colon form that connect and
        // send used.
        instance.localCloseDeviceWithMac(instance.getPackageName(), mac);
    }

    public ITABleDeviceStateResultCallback getStateCallback(String mac) {
        // Returns null for a MAC that was never connected through connectBleDeviceWithMac, or that
        // is given in a different format.
        return mStateCallback.get(mac);
    }

    public void addBleStateCallback(String mac, ITABleDeviceStateResultCallback callback) {
        mStateCallback.put(mac, callback);
    }


    public ITAMessageReceiver getMessageReceiver() {
        return mReceiver;
    }

    private void setMessageReceiver(ITAMessageReceiver receiver) {
        // Both receiver and sInstance are dereferenced for the log line, so neither may be null.
        mReceiver = receiver;
        Log.i("mReceiver", mReceiver.toString() + sInstance.toString());
    }

    public static void registerNotifyReceive(ITANotifyReceiver receiver) {
        ITAMachine instance = getInstance();
        // Makes no remote call, so it works whether or not the service is bound; the receiver is
        // stored on the shared callback bridge.
        instance.getCallback().registerNotifyReceive(receiver);
    }

    ITAGlobalExceptionHandler getGlobalHandler() {
        return mGlobalExceptionHandler;
    }

    private String getUuid() {
        // Returns an empty string, never null, when no UUID was built, so userLogin always sends a
        // non-null value.
        return mUUID != null ? mUUID.toString() : "";
    }

    private String getPackageName() {
        // Throws NullPointerException before startMachine, because init is the only place mContext
        // is set.
        return mContext.getPackageName();
    }

    ClassLoader getClassLoader() {
        return mContext.getClassLoader();
    }

    /**
     * 代理方式调用本地服务
     */

    private int localUdpsearch(String pakName, String controlMode) {
        // Shape shared by the proxies below. With no binder, or when the remote call throws
        // RemoteException, the request is dropped and RESULT_SERVICE_UNATTACHED is returned.
        // Callers therefore cannot tell a service that never bound from a failed transaction by
        // the code alone.
        if (mLocalService != null) {
            try {
                Log.d("testpakage", pakName);
                return mLocalService.UdpSearch(pakName, controlMode);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute register error.", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;

    }

    private int localUdpSearchDevice(String pakName, String controlMode, String ssId, String Pwd) {
        if (mLocalService != null) {
            try {
                Log.d("testpakage", pakName);
                return mLocalService.udpSearchDevice(pakName, controlMode, ssId, Pwd);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute register error.", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;

    }

    private int localEspSearchDevice(String pakName, String controlMode, String creatWifi, String mac) {
        if (mLocalService != null) {
            try {
                return mLocalService.espSearchDevice(pakName, controlMode, creatWifi, mac);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute register error.", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;

    }

    private void localStopEspSearchDevice(String pakName) {
        if (mLocalService != null) {
            try {
                mLocalService.stopEspSearchDevice(pakName);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute register error.", e);
            }
        }

    }

    /**
     * Overload chosen when a DeviceServiceIP is passed. It wraps the value in a new
     * ITADeviceServer for the Binder call.
     */
    private int localEspSearchDevice(String pakName, DeviceServiceIP mDeviceServer, String mac) {
        if (mLocalService != null) {
            try {
                return mLocalService.espSearchDeviceWithServerIP(pakName, new ITADeviceServer(mDeviceServer), mac);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute register error.", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;

    }

    private int localUdpControlDevice(String pakName, String controlMode, Map<String, String> values) {
        // Copies each entry into a Bundle as strings by calling toString on the key and the value,
        // so a null key or value throws NullPointerException. The Bundle is built before the
        // binder check, so the conversion runs even when the service is unbound.
        Bundle arguments = new Bundle();
        Iterator entries = values.entrySet().iterator();
        if (values.size() > 0) {
            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();
                arguments.putString(entry.getKey().toString(), entry.getValue().toString());
            }
        }
        if (mLocalService != null) {
            try {
                return mLocalService.userControlDevice(pakName, controlMode, arguments);
            } catch (RemoteException e) {
                ITALogger.e("remote excute userControlDevice error", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localTryConnectDevice(String packageName, ArrayList<String> equipment, String typeCode) {
        // Wraps the list in a Bundle under the key state, then sends it along with typeCode.
        Bundle data = new Bundle();
        data.putStringArrayList("state", equipment);
        if (mLocalService != null) {
            try {
                return mLocalService.connectDeviceByMacroCloudRequest(packageName, data, typeCode);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute register error.", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localBindDeviceByEasyLink(String pakageName, String mac, String easyLinkIp, String typeCode) {
        if (mLocalService != null) {
            try {
                return mLocalService.bindDeviceByEasiLink(pakageName, mac, easyLinkIp, typeCode);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute register error.", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localGetDeviceIdByEasyLink(String pakageName, String mac, String easyLinkIp) {
        if (mLocalService != null) {
            try {
                return mLocalService.getDeviceIdByEasiLink(pakageName, mac, easyLinkIp);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute register error.", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localRegisterUser(String pakageName, String mobilePhoneNumber, String verificationCode, String passWord, String avatarUrl) {
        if (mLocalService != null) {
            try {
                return mLocalService.registerUser(pakageName, mobilePhoneNumber, verificationCode, passWord, avatarUrl);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute register error.", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;

    }

    private int localRegisterBySMS(String pakageName, String mobilePhoneNumber, String verifyCoad, String passWord, String nickName) {
        if (mLocalService != null) {
            try {
                return mLocalService.registerBySMS(pakageName, mobilePhoneNumber, verifyCoad, passWord, nickName);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute register error.", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localSetNewPassword(String pakageName, String mobilePhoneNumber, String passWord) {
        if (mLocalService != null) {
            try {
                return mLocalService.userSetNewPassword(pakageName, mobilePhoneNumber, passWord);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute register error.", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localUserLogin(String mobilePhoneNumber, String passWord, String controlMode, String versionType,
                               String uuid, String pakageName) {
        // The package name is the last argument here and in the service call; the other proxies
        // take it first.
        if (mLocalService != null) {
            try {
                return mLocalService.userLogin(mobilePhoneNumber, passWord, controlMode, versionType, uuid, pakageName);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute login error", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localUserLogout(String pakageName) {
        if (mLocalService != null) {
            try {
                return mLocalService.userLogout(pakageName);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute logout error", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localBindDevice(String pakageName, String controlMode) {
        if (mLocalService != null) {
            try {
                return mLocalService.bindDevice(pakageName, controlMode);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute bindDevice error", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localDeviceBindUser(String pakageName, String mac, String typeCode) {
        if (mLocalService != null) {
            try {
                return mLocalService.deviceBindUser(pakageName, mac, typeCode);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute bindDevice error", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localUnBindDevice(String pakageName, String controlMode) {
        if (mLocalService != null) {
            try {
                return mLocalService.unBindDevice(pakageName, controlMode);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute unBindeDevice error", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;

    }

    private int localDeviceUnBindUser(String pakageName, String mac, String typeCode) {
        if (mLocalService != null) {
            try {
                return mLocalService.deviceUnBindUser(pakageName, mac, typeCode);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute unBindeDevice error", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localRetakePassword(String pakageName, String userId, String sMSCode,
                                    String newPassword) {
        if (mLocalService != null) {
            try {
                return mLocalService.retakePassword(pakageName, userId, sMSCode, newPassword);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute retakePassword error", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localRetakePasswordNew(String packageName, String phoneNum, String userID, String pincode, String password) {
        if (mLocalService != null) {
            try {
                return mLocalService.retakePasswordNew(packageName, phoneNum, userID, pincode, password);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute retakePassword error", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localModifyPassword(String pakageName, String oldPassword, String newPassword) {
        if (mLocalService != null) {
            try {
                return mLocalService.modifyPassword(pakageName, oldPassword, newPassword);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute modifyPassword error", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    /**
     * Reports only whether the binder reference is held; it does not check that the remote process
     * is still alive.
     */
    private boolean localIsServiceBind() {
        return mLocalService != null;
    }

    private String localIsUserLogin(String pakageName, String controlMode) {
        if (mLocalService != null) {
            Log.i("ITAMachine", "localIsUserLogin");
            try {
                return mLocalService.isUserLogin(pakageName, controlMode);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute isUserLogin error", e);
            }

        }
        return null;
    }

    private boolean localIsMacroCloudAvailable(String pakName) {
        if (mLocalService != null) {
            try {
                return mLocalService.isMacroCloudAvailable(pakName);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute isMacroCloud error", e);
            }
        }
        return false;
    }

    private int localHostDeviceBindGuestDevices(String pakName, String hostDeviceId, String guestDeviceId) {
        if (mLocalService != null) {
            try {
                return mLocalService.hostDeviceBindGuestDevices(pakName, hostDeviceId, guestDeviceId);
            } catch (RemoteException e) {
                ITALogger.e("remote excute HostDeviceBindGuestDevice error ", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    /**
     * The guest id comes before the host id in both the parameters and the service call; the bind
     * proxy above uses the reverse order.
     */
    private int localHostDeviceUnbindGuestDevices(String pakName, String guestId, String hostDeviceId) {
        if (mLocalService != null) {
            try {
                return mLocalService.hostDeviceUnbindGuestDevices(pakName, guestId, hostDeviceId);
            } catch (RemoteException e) {
                ITALogger.e("remote excute HostDeviceUnbindGuestDevices error ", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localQueryUserBoundDeviceList(String pakName) {
        if (mLocalService != null) {
            try {
                return mLocalService.queryUserBoundDeviceList(pakName);
            } catch (RemoteException e) {
                ITALogger.e("remote excute queryUserBoundDeviceList error ", e);
            }
        }

        return RESULT_SERVICE_UNATTACHED;
    }

    private int localQueryUserConfigurations(String pakName) {
        if (mLocalService != null) {
            try {
                return mLocalService.queryUserConfigurations(pakName);
            } catch (RemoteException e) {
                ITALogger.e("remote excute queryUserConfigurations error ", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localQueryDeviceConfigurations(String pakName, String appCode, String UI, String deviceId,
                                               String phoneCode, String phonePramID) {
        if (mLocalService != null) {
            try {
                return mLocalService.queryDeviceConfigurations(pakName, appCode, UI, deviceId, phoneCode, phonePramID);
            } catch (RemoteException e) {
                ITALogger.e("remote excute queryDeviceConfigurations error");
            }
        }
        return RESULT_SERVICE_UNATTACHED;

    }

    private int localQueryDeviceArgumentsHistoryByTime(String pakName, String deviceId, List<String> arguments,
                                                       String phoneCode, long starTime, long endTime, int recordsPerPage, int pageNumber) {
        if (mLocalService != null) {
            try {
                return mLocalService.queryDeviceArgumentsHistoryByTime(pakName, deviceId, arguments, phoneCode, starTime, endTime,
                        recordsPerPage, pageNumber);
            } catch (RemoteException e) {
                ITALogger.e("remote excute queryDeviceArgumentsHistoryByTime error ");
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localQueryDeviceArgumentsHistoryById(String pakName, String deviceId,
                                                     List<String> arguments, String phoneCode, String startId, String pageNum) {
        if (mLocalService != null) {
            try {
                return mLocalService.queryDeviceArgumentsHistoryById(pakName, deviceId, arguments,
                        phoneCode, startId, pageNum);
            } catch (RemoteException e) {
                ITALogger.e("remote excute queryDeviceArgumentsHistoryById");
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localUpLoadUserConfiguration(String pakName, ITAUserConfig config) {
        if (mLocalService != null) {
            try {
                return mLocalService.upLoadUserConfiguration(pakName, config);
            } catch (RemoteException e) {
                ITALogger.e("remote excute trapUserConfigurations error ", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localUpLoadDeviceConfiguration(String pakName, String deviceId, ITADeviceConfig config) {
        if (mLocalService != null) {
            try {
                return mLocalService.upLoadDeviceConfiguration(pakName, deviceId, config);
            } catch (RemoteException e) {
                ITALogger.e("remote excute uploadDeviceConfigurations error", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localUploadDeviceArguments(String pakName, Bundle dataPacket) {
        if (mLocalService != null) {
            try {
                return mLocalService.uploadDeviceArguments(pakName, dataPacket);
            } catch (RemoteException e) {
                ITALogger.e("remote excute uploadDeviceArguments ", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localUserControlDevice(String pakName, String deviceId, Map<String, String> values) {
        // Copies the map with putString, so null values become null Bundle entries instead of
        // throwing; a null map throws NullPointerException.
        Bundle arguments = new Bundle();
        for (String key : values.keySet()) {
            arguments.putString(key, values.get(key));
        }
        if (mLocalService != null) {
            try {
                return mLocalService.userControlDevice(pakName, deviceId, arguments);
            } catch (RemoteException e) {
                ITALogger.e("remote excute userControlDevice error", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    /**
     * Returns a synchronous array of ITADeviceInfo, or null when the service is unbound or the
     * call fails.
     */
    private ITADeviceInfo[] localGetUserBoundDeviceListOnITA(String pakName) {
        if (mLocalService != null) {
            try {
                return mLocalService.getUserBoundDeviceList(pakName);
            } catch (RemoteException e) {
                ITALogger.e("remote excute getUserBoundDeviceList", e);
            }
        }
        return null;
    }

    /**
     * Returns 0, not an error code, when the service is unbound or on RemoteException, so a
     * version of zero cannot be told apart from those failures.
     */
    private int localGetUserBoundDeviceConfigurationVersion(String pakName, String deviceId) {
        if (mLocalService != null) {
            try {
                return mLocalService.getUserBoundDeviceConfigurationVersion(pakName, deviceId);
            } catch (RemoteException e) {
                ITALogger.e("remote excute getUserBoundDeviceConfigurationVersion", e);
            }
        }
        return 0;
    }

    private int localGetDeviceBindDeviceList(String pakName, String remoteCode) {
        if (mLocalService != null) {
            try {
                return mLocalService.getDeviceBindDeviceList(pakName, remoteCode);
            } catch (RemoteException e) {
                ITALogger.e("remote excute getDeviceBindDeviceList", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localQueryDeviceAddInformation(String pakName, String deviceId) {
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localQueryBugCatchAmountByTime(String pakName, String deviceId, String phoneCode, List<HashMap<String, Date>> list) {
        // Flattens the list into numbered Bundle keys. Two maps give start0, end0, start1 and end1
        // as epoch milliseconds plus size 2; an empty list gives only size 0. Each map must hold
        // both a start and an end date, or getTime throws NullPointerException before the service
        // is contacted.
        Bundle times = new Bundle();
        int position = 0;
        for (HashMap<String, Date> hashMap : list) {
            times.putLong("start" + position, hashMap.get("start").getTime());
            times.putLong("end" + position, hashMap.get("end").getTime());
            position++;
        }
        times.putInt("size", position);
        if (mLocalService != null) {
            try {
                return mLocalService.queryBugCatchAmountByTime(pakName, deviceId, phoneCode, times);
            } catch (RemoteException e) {
                ITALogger.e("remote excute localQueryBugCatchAmountByTime", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    /**
     * This proxy takes data before deviceId, but the service call takes deviceId first, so the
     * order switches here.
     */
    private int localUploadDeviceData(String pakName, Bundle data, String deviceId) {
        if (mLocalService != null) {
            try {
                return mLocalService.uploadDeviceData(pakName, deviceId, data);
            } catch (RemoteException e) {
                ITALogger.e("remote excute getDeviceBindDeviceList", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localQueryAllDeviceConfiguration(String pakName, String deviceId) {
        if (mLocalService != null) {
            try {
                return mLocalService.queryAllDeviceConfiguration(pakName, deviceId);
            } catch (RemoteException e) {
                ITALogger.e("remote excute getDeviceBindDeviceList", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    /**
     * In this proxy and the ones after it, a RemoteException goes to printStackTrace instead of
     * ITALogger; the return value is still RESULT_SERVICE_UNATTACHED.
     */
    private int localUniversalCommand(String pakName, int command, String arg) {
        if (mLocalService != null) {
            try {
                return mLocalService.universalCommand(pakName, command, arg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localUserBindUser(String pakName, String bindedUserId) {
        if (mLocalService != null) {
            try {
                return mLocalService.userBindUser(pakName, bindedUserId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localUserUnBindUser(String pakName, String bindedUserId) {
        if (mLocalService != null) {
            try {
                return mLocalService.userUnBindUser(pakName, bindedUserId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localQueryUserInfoByPhone(String pakName, String phone, String deviceId, List<String> propertysFilter) {
        if (mLocalService != null) {
            try {
                return mLocalService.queryUserInfoByPhone(pakName, phone, deviceId, propertysFilter);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localVirtualLogin(String pakName, String phoneNum) {
        if (mLocalService != null) {
            try {
                return mLocalService.virtualUserLogin(pakName, phoneNum);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localUpdateDevice(String pakName, String controlMode, Map<String, Object> attributes) {
        if (mLocalService != null) {
            try {
                return mLocalService.upDateDevice(pakName, controlMode, attributes);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localGetDeviceProperty(String pakName, String controlMode, List<String> propertysFilter) {
        if (mLocalService != null) {
            try {
                return mLocalService.getDeviceProperty(pakName, controlMode, propertysFilter);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localSearchUserWithPhoneNum(String pakName, String phoneNum, List<String> propertysFilter) {
        if (mLocalService != null) {
            try {
                return mLocalService.searchUserWithPhoneNum(pakName, phoneNum, propertysFilter);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localUpDateUserInfo(String pakName, Map<String, String> attributes) {
        if (mLocalService != null) {
            try {
                return mLocalService.upDateUserInfo(pakName, attributes);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localAddHome(String userId, String nickName, String name, boolean displayOrder) {
        if (mLocalService != null) {
            try {
                return mLocalService.addHome(userId, nickName, name, displayOrder);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localAddArea(String userId, String homeId, String nickName, String name, boolean displayOrder) {
        if (mLocalService != null) {
            try {
                return mLocalService.addArea(userId, homeId, nickName, name, displayOrder);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localAddDevice(String userId, String homeId, String areaId, String id, String nickName, String name) {
        if (mLocalService != null) {
            try {
                return mLocalService.addDevice(userId, homeId, areaId, id, nickName, name);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localRemoveHome(String userId, String homeId) {
        if (mLocalService != null) {
            try {
                return mLocalService.removeHome(userId, homeId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localRemoveArea(String userId, String areaId) {
        if (mLocalService != null) {
            try {
                return mLocalService.removeArea(userId, areaId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localRemoveFamilyMember(String user, String userId, String homeId, String name) {
        if (mLocalService != null) {
            try {
                return mLocalService.removeFamilyMember(user, userId, homeId, name);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localUpdateHome(String userId, String homeId, String nickName, String name, boolean displayOrder) {
        if (mLocalService != null) {
            try {
                return mLocalService.updateHome(userId, homeId, nickName, name, displayOrder);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localUpdateArea(String userId, String areaId, String nickName, String name, boolean displayOrder) {
        if (mLocalService != null) {
            try {
                return mLocalService.updateArea(userId, areaId, nickName, name, displayOrder);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localGetHomeList(String userId) {
        if (mLocalService != null) {
            try {
                return mLocalService.getHomeList(userId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localGetAreaListWithHomeId(String userId, String homeId) {
        if (mLocalService != null) {
            try {
                return mLocalService.getAreaListWithHomeId(userId, homeId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localGetDeviceListWithAreaId(String userId, String homeId, String areaId) {
        if (mLocalService != null) {
            try {
                return mLocalService.getDeviceListWithAreaId(userId, homeId, areaId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localGetFamilyMemberListWithHomeId(String userId, String homeId) {
        if (mLocalService != null) {
            try {
                return mLocalService.getFamilyMemberListWithHomeId(userId, homeId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localGetMessageWithQRCode(String userId, String code) {
        if (mLocalService != null) {
            try {
                return mLocalService.getMessageWithQRCode(userId, code);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localGetShareCode(String userId, String homeId, String phoneNum) {
        if (mLocalService != null) {
            try {
                return mLocalService.getShareCode(userId, homeId, phoneNum);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localValidateShareCode(String userId, String code) {
        if (mLocalService != null) {
            try {
                return mLocalService.validateShareCode(userId, code);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localUpdateFamilyMemberDevice(String user, String userId, String homeId, String areaId, String nickName) {
        if (mLocalService != null) {
            try {
                return mLocalService.updateFamilyMemberDevice(user, userId, homeId, areaId, nickName);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localUpdateBluetoothDeviceProperty(String pakName, String bluetoothAddress, JSONArray data) {
        if (mLocalService != null) {
            try {
                return mLocalService.updateBluetoothDevicePreperty(pakName, bluetoothAddress, data.toString());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localVerifyPhoneIsRegistered(String pakName, String phone, String code) {
        if (mLocalService != null) {
            try {
                return mLocalService.verifyPhoneIsRegistered(pakName, phone, code);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localGetDeviceUnfunctionalProperty(String pakName, String deviceId, List<String> properties) {
        if (mLocalService != null) {
            try {
                return mLocalService.getDeviceUnfunctionalProperty(pakName, deviceId, properties);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localGetFavoriteDeviceList(String pakName) {
        if (mLocalService != null) {
            try {
                return mLocalService.getFavoriteDeviceList(pakName);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localUpDataDeviceCustomProperty(String pakName, String deviceId, Bundle bundle) {
        if (mLocalService != null) {
            try {
                return mLocalService.upDataDeviceCustomProperty(pakName, deviceId, bundle);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    /**
     * Needs no service: SMSSDK works on the application context. mobRegisterApp discards the
     * returned code.
     */
    private int localmobRegisterApp(String appKey, String appSecret) {
        SMSSDK.initSDK(mContext, appKey, appSecret);
        SMSSDK.registerEventHandler(smsEventHandler); // 注册短信回调;
        return RESULT_SERVICE_UNATTACHED;
    }

    private void localUnRegisterApp() {
        SMSSDK.unregisterAllEventHandler();
        removeSMSCodeReceiver();

    }


    private int localUpLoadHistoryAttachment(String pakName, String filePath, String argName, String deviceType) {
        if (mLocalService != null) {
            try {
                Log.d("testpakage", pakName);
                return mLocalService.upLoadHistoryAttachment(pakName, filePath, argName, deviceType);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute register error.", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localUpLoadReadedDeviceHistory(String pakName, String controlMode, List<String> realId) {
        if (mLocalService != null) {
            try {
                return mLocalService.upLoadReadedDeviceHistory(pakName, controlMode, realId);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute register error.", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localGetDeviceRegisterInfo(String pakName, String deviceId, String phoneCode) {
        if (mLocalService != null) {
            try {
                return mLocalService.getDeviceRegisterInfo(pakName, deviceId, phoneCode);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute register error.", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    /**
     * void proxy: an unbound service or a RemoteException is only logged, and the caller gets no
     * signal.
     */
    private void localConnectDeviceWithMac(String pakName, String mac) {
        if (mLocalService != null) {
            try {
                mLocalService.connectBleDeviceWithMac(pakName, mac);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute register error.", e);
            }
        }

    }

    private void localCloseDeviceWithMac(String pakName, String mac) {
        if (mLocalService != null) {
            try {
                mLocalService.closeBleDeviceWithMac(pakName, mac);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute register error.", e);
            }
        }
    }

    private int localSendBleDataWithMac(String pakName, String mac, String data) {
        if (mLocalService != null) {
            try {
                return mLocalService.sendBleDataWithMac(pakName, mac, data);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute register error.", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localUpLoadFeedback(String pakName, String content, String controlmode) {
        if (mLocalService != null) {
            try {
                return mLocalService.upLoadFeedback(pakName, content, controlmode);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute register error.", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localUpLoadDeviceFeedback(String pakName, String Id, String content, String controlmode) {
        if (mLocalService != null) {
            try {
                return mLocalService.upLoadDeviceFeedback(pakName, Id, content, controlmode);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute register error.", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private int localSubscribeDevice(String packageName, String deviceId, boolean subscribed) {
        if (mLocalService != null) {
            try {
                return mLocalService.subscribeDeviceInfo(packageName, deviceId, subscribed);
            } catch (RemoteException e) {
                ITALogger.e("Remote excute register error.", e);
            }
        }
        return RESULT_SERVICE_UNATTACHED;
    }

    private Map<String, String> localGetUpdateInfo(String pakName) {
        if (mLocalService != null) {
            try {

                return mLocalService.getUpdateInfo(pakName);
            } catch (RemoteException e) {
                ITALogger.e("remote excute getUserBoundDeviceList", e);
            }
        }
        return null;
    }

    /**
     * Like the connect and close proxies, it reports nothing back; scan results can only reach the
     * receiver stored by startBleScan.
     */
    private void localStartBleScan(String pakName) {
        if (mLocalService != null) {
            try {
                mLocalService.startScan(pakName);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void init(Context context, ServiceIP serviceArea,
                      ITAGlobalExceptionHandler exceptionHandler, boolean startMode) {
        // The order of steps matters. mContext is set first because every later step reads it. The
        // exception handler is installed before the service is contacted. The UUID is built before
        // accessToService, and so before any login can be sent. The network check runs after the
        // start request and reports only the disconnected case.
        Log.i("mReceiver", "init");
        mContext = context.getApplicationContext();
        mGlobalExceptionHandler = exceptionHandler;
        configLogger();
        loadClientUUID();
        accessToService(serviceArea, startMode);
        if (!isNetworkConnected() && mGlobalExceptionHandler != null) {
            mGlobalExceptionHandler.onNetworkStateChanged(false);
        }
    }

    /**
     * Unbinds and stops the service before handing the default exception handler back.
     */
    private void release() {
        exitFromService();
        resetLogger();
    }

    private void configLogger() {
        // A second start without stopMachine keeps the handler saved by the first start, not this
        // instance itself, which would hand each exception to itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    private void resetLogger() {
        // Restores whatever configLogger saved. That may be null, which clears the process default
        // handler.
        Thread.setDefaultUncaughtExceptionHandler(mDefaultHandler);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException always returns false, so every uncaught exception is logged and then
        // passed to the saved default handler. If none was saved, nothing happens after the log.
        if (!handleException(ex)) {
            if (mDefaultHandler != null) {
                mDefaultHandler.uncaughtException(thread, ex);
            }
        }
    }

    private boolean handleException(Throwable ex) {
        ITALogger.e("Deadly exception.", ex);
        return false;
    }

    /**
     * 通过applicationManifest.xml中的ITAAppAuthority获取到权限码然后授权码连接到云
     */
    private void accessToService(ServiceIP serviceArea, boolean startMode) {
        // The authority code comes from the ITAAppAuthority manifest meta-data. When it is missing
        // or empty, the service is neither started nor bound, onAuthorityVerify(false) is the only
        // notice, and every later call returns RESULT_SERVICE_UNATTACHED.
        String authority = getApplicationAuthorizationCode(mContext);
        if (TextUtils.isEmpty(authority)) {
            if (mGlobalExceptionHandler != null) {
                mGlobalExceptionHandler.onAuthorityVerify(false);
            }
            ITALogger.e("Not find a vailid authority of this application.");
            return;
        }
        // The START intent carries the authority, package name, service area and start mode, and
        // the same intent is then used for binding.
        Intent mIntent = new Intent(mContext, ITACloudLocalService.class);
        mIntent.setAction("com.elsatix.cloud.network.action.START");
        mIntent.putExtra("authority", authority);
        mIntent.putExtra("packagename", mContext.getPackageName());
        mIntent.putExtra("service_area", serviceArea);
        mIntent.putExtra(START_MODE, startMode);
        // A started service keeps running after its clients unbind, so starting it before binding
        // keeps it alive until the STOP request that exitFromService sends.
        mContext.startService(mIntent);
        // False means the system could not find or bind the service. The connection callbacks will
        // not run, so onLocalServiceStart(false) is reported here instead. True only begins an
        // asynchronous bind.
        if (!mContext.bindService(mIntent, mServiceConnection,
                Context.BIND_AUTO_CREATE | Context.BIND_ABOVE_CLIENT | Context.BIND_IMPORTANT)) {
            if (mGlobalExceptionHandler != null) {
                mGlobalExceptionHandler.onLocalServiceStart(false);
            }
            ITALogger.e("Cannot bind to local service, may not started.");
        }
    }

    /**
     * 启动定时器
     */
    private void startAlarm() {
        // Fires first five seconds after the current elapsed-realtime clock, then every 30
        // seconds, waking the device and starting the service with the RESTART action each time.
        // The elapsed clock means changes to the wall clock do not shift the schedule.
        String authority = getApplicationAuthorizationCode(mContext);
        Intent intent = new Intent(mContext, ITACloudLocalService.class);
        intent.setAction("com.elsatix.cloud.network.action.RESTART");
        intent.putExtra("authority", authority);
        intent.putExtra("packagename", mContext.getPackageName());
        PendingIntent pi = PendingIntent.getService(mContext, 0, intent, 0);
        long firstime = SystemClock.elapsedRealtime();
        AlarmManager am = (AlarmManager) mContext
                .getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstime + 5000,
                30 * 1000, pi);
    }

    /**
     * 取消定时器
     */
    public void cancleAlarmManager() {
        String authority = getApplicationAuthorizationCode(mContext);
        Intent intent = new Intent(mContext, ITACloudLocalService.class);
        intent.setAction("com.elsatix.cloud.network.action.RESTART");
        intent.putExtra("authority", authority);
        intent.putExtra("packagename", mContext.getPackageName());
        // Builds an intent with the same component and action as startAlarm, with request code 0.
        // PendingIntent matching ignores extras, and FLAG_UPDATE_CURRENT only refreshes them, so
        // cancel removes the repeating alarm that startAlarm set.
        PendingIntent pi = PendingIntent.getService(mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) mContext
                .getSystemService(Context.ALARM_SERVICE);
        am.cancel(pi);

    }

    private String getApplicationAuthorizationCode(Context context) {
        // Returns null when the package cannot be found, when it has no meta-data, or when
        // ITAAppAuthority is absent. accessToService treats null and empty the same way.
        String authority = null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                authority = applicationInfo.metaData
                        .getString("ITAAppAuthority");
            }
        } catch (PackageManager.NameNotFoundException e) {
            ITALogger
                    .w("Application authorization code not found: Invalid context");
        }
        return authority;
    }

    private ITACloudLocalServiceCallback getCallback() {
        return mRemoteCallback;
    }

    private void exitFromService() {
        // Unbinds first, then sends the STOP action through startService, because unbinding alone
        // does not end a started service.
        unbindToService();
        Intent mIntent = new Intent(mContext, ITACloudLocalService.class);
        mIntent.setAction("com.elsatix.cloud.network.action.STOP");
        mIntent.putExtra("packagename", mContext.getPackageName());
        mContext.startService(mIntent);
    }

    private void unbindToService() {
        if (mLocalService != null) {
            try {
                // Unregisters mRemoteCallback while the binder is still usable, then unbinds.
                // Android does not call onServiceDisconnected for an explicit unbind, so
                // mLocalService is cleared here. When mLocalService is already null, nothing is
                // unregistered or unbound.
                mLocalService.unregisterClientMachineCallback(mRemoteCallback);
            } catch (RemoteException e) {
                ITALogger.e("Unregister remote callback error.", e);
            }
            mContext.unbindService(mServiceConnection);
            mLocalService = null;
            ITALogger.i(mContext.getPackageName() + " unbind to remote service.");
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // True only when an active network exists and is both available and connected; having no
        // active network counts as disconnected.
        return (info != null) && info.isAvailable() && info.isConnected();
    }

    private void loadClientUUID() {
        int permission = mContext
                .checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE");
        // Without the permission the method returns before mUUID is assigned, so mUUID keeps its
        // previous value, which is null on a fresh instance. getUuid, used by userLogin, then
        // returns an empty string.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ITALogger.e(
                    "has no android.permission.READ_PHONE_STATE please request");
            return;
        }
        TelephonyManager manager = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Each identifier is prefixed with an empty string, so a null value becomes the text null
        // instead of throwing, and is hashed like any other string.
        String m1 = "" + manager.getDeviceId();
        String m2 = "" + manager.getSimSerialNumber();
        String m3 = ""
                + Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String m4 = mContext.getPackageName();
        // The package-name and ANDROID_ID hashes form the most significant long, and the device-id
        // and SIM-serial hashes form the least significant one. The same device, SIM and package
        // therefore give the same UUID on every start.
        mUUID = new UUID((long) m4.hashCode() << 32 | m3.hashCode(),
                (long) m1.hashCode() << 32 | m2.hashCode());
        ITALogger.debug("UUID: " + mUUID.toString());
    }

    public static int addDevice(String deviceId, String deviceName) {
        return 0;
    }
}
