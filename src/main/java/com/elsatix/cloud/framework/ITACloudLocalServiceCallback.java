/*
 * Receives results and events from the service side of a Binder interface and passes each one to
 * the application object waiting for it. Before a request goes out, its callback is stored under
 * an integer session id, either by registerCallback or, for a Bluetooth device id, by
 * registerBleCallback. Each result method then takes the callback for its session out of the table
 * and checks that it has the expected callback type. It calls onSuccess when the result code
 * equals ITAProtocol.CODE_SUCCESS and onFail otherwise. Events without a session, such as network
 * or cloud state, push messages, logins elsewhere and Bluetooth scans, go instead to handlers
 * fetched from the ITAMachine given to the constructor at the moment each event arrives. While
 * that machine reference is null, both lookup helpers return nothing and session results are
 * dropped.
 */
package com.elsatix.cloud.framework;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.elsatix.cloud.framework.callback.ITAAddAreaResultCallback;
import com.elsatix.cloud.framework.callback.ITAAddDeviceResultCallback;
import com.elsatix.cloud.framework.callback.ITAAddHomeResultCallback;
import com.elsatix.cloud.framework.callback.ITAAnotherLoginResultReceiver;
import com.elsatix.cloud.framework.callback.ITABindDeviceByEasyLinkResultCallback;
import com.elsatix.cloud.framework.callback.ITABindDeviceResultCallback;
import com.elsatix.cloud.framework.callback.ITABleDeviceScanResultCallback;
import com.elsatix.cloud.framework.callback.ITABleDeviceStateResultCallback;
import com.elsatix.cloud.framework.callback.ITADeviceBindDeviceListResultCallback;
import com.elsatix.cloud.framework.callback.ITAGetDevicePropertyResultCallback;
import com.elsatix.cloud.framework.callback.ITAGetDeviceRegisterInfoResultCallback;
import com.elsatix.cloud.framework.callback.ITAGetListJsonStringCallback;
import com.elsatix.cloud.framework.callback.ITAGetMessageWithQRCodeResultCallback;
import com.elsatix.cloud.framework.callback.ITAGetShareCodeResultCallback;
import com.elsatix.cloud.framework.callback.ITAGetUnFunctionPropertyResultCallback;
import com.elsatix.cloud.framework.callback.ITAHostDeviceBindGuestDeviceResultCallback;
import com.elsatix.cloud.framework.callback.ITAHostDeviceUnbindGuestDeviceResultCallback;
import com.elsatix.cloud.framework.callback.ITALoginResultCallback;
import com.elsatix.cloud.framework.callback.ITALogoutResultCallback;
import com.elsatix.cloud.framework.callback.ITAModifyPasswordResultCallback;
import com.elsatix.cloud.framework.callback.ITAQueryAllDeviceConfigurationResultCallback;
import com.elsatix.cloud.framework.callback.ITAQueryBoundDeviceListResultCallback;
import com.elsatix.cloud.framework.callback.ITAQueryBugCatchAmountByTimeResultCallback;
import com.elsatix.cloud.framework.callback.ITAQueryDeviceAddInformationResultCallback;
import com.elsatix.cloud.framework.callback.ITAQueryDeviceArgumentsHistoryByTimeResultCallback;
import com.elsatix.cloud.framework.callback.ITAQueryDeviceConfigurationResultCallback;
import com.elsatix.cloud.framework.callback.ITAQueryUserConfigurationResultCallback;
import com.elsatix.cloud.framework.callback.ITAQueryUserInfoByPhoneResultCallback;
import com.elsatix.cloud.framework.callback.ITARegisterResultCallback;
import com.elsatix.cloud.framework.callback.ITARemoveAreaResultCallback;
import com.elsatix.cloud.framework.callback.ITARemoveFamilyMemberResultCallback;
import com.elsatix.cloud.framework.callback.ITARemoveHomeResultCallback;
import com.elsatix.cloud.framework.callback.ITAResultCallback;
import com.elsatix.cloud.framework.callback.ITARetakePasswordResultCallback;
import com.elsatix.cloud.framework.callback.ITASearchUserWithPhoneNumResultCallback;
import com.elsatix.cloud.framework.callback.ITASendBleDataResultCallback;
import com.elsatix.cloud.framework.callback.ITASetNewPasswordResultCallback;
import com.elsatix.cloud.framework.callback.ITASubscribeResultCallback;
import com.elsatix.cloud.framework.callback.ITATryConnectDeviceResultCallback;
import com.elsatix.cloud.framework.callback.ITAUdpSearchResultCallback;
import com.elsatix.cloud.framework.callback.ITAUnBindDeviceResultCallback;
import com.elsatix.cloud.framework.callback.ITAUniversalCommandResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpDataDeviceCustomPropertyResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpDateUserInfoResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpLoadDeviceConfigurationResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpLoadDeviceDataResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpLoadDeviceFeedbackResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpLoadFeedbackResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpLoadHistoryAttachmentResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpLoadReadedDeviceHistoryResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpdateAreaResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpdateBluetoothDevicePropertyResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpdateDeviceResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpdateFamilyMemberDeviceResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpdateHomeResultCallback;
import com.elsatix.cloud.framework.callback.ITAUploadUserConfigurationResultCallback;
import com.elsatix.cloud.framework.callback.ITAUserBindUserResultCallback;
import com.elsatix.cloud.framework.callback.ITAUserControlDeviceResultCallback;
import com.elsatix.cloud.framework.callback.ITAUserUnBindUserResultCallback;
import com.elsatix.cloud.framework.callback.ITAValidateShareCodeResultCallback;
import com.elsatix.cloud.framework.callback.ITAVerifyPhoneIsRegisteredResultCallback;
import com.elsatix.cloud.framework.callback.ITAVirtualLoginResultCallback;
import com.elsatix.cloud.framework.config.ITAProtocol;
import com.elsatix.cloud.framework.network.IITACloudLocalServiceCallback;
import com.elsatix.cloud.framework.obj.ITADeviceConfig;
import com.elsatix.cloud.framework.obj.ITAResult;
import com.elsatix.cloud.framework.obj.ITAUserConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Extends the generated Stub, so the overridden methods are the entry points of the Binder
 * interface. When the calls come from another process they arrive on Binder threads rather than
 * the main thread, and the application callbacks invoked from here run on those same threads.
 */
public class ITACloudLocalServiceCallback extends IITACloudLocalServiceCallback.Stub {
	private WeakReference<ITANotifyReceiver> mNotifyWeak;
    /**
     * Single receiver for onNotifyCallbackResultCallback. registerNotifyReceive replaces any
     * earlier receiver, and while this field is null every notify result is dropped without being
     * read.
     */
    private ITANotifyReceiver mNotifyReceiver;
	/**
	 * Machine that supplies the global handler, the message receivers and the Bluetooth callbacks.
	 * Both lookup helpers return null while it is null, and that silences every session-based
	 * result handler in this class.
	 */
	private ITAMachine mReference;
	/**
	 * Pending request callbacks keyed by session id. A session holds at most one callback:
	 * registering the same id again replaces the earlier one. The first result for the id normally
	 * removes it, so a second result for that session finds nothing and is ignored.
	 */
	private SparseArray<ITAResultCallback> mCallbackRetriever = new SparseArray<ITAResultCallback>();
	/**
	 * Bluetooth request callbacks, keyed first by device id and then by session id, so the same
	 * session number can be pending on two devices at once. Inner maps are created on demand, and
	 * no code in this class removes them from the outer map.
	 */
	private HashMap<String, SparseArray<ITAResultCallback>> mBleCallbackRetriever = new HashMap<String, SparseArray<ITAResultCallback>>();
	/**
	 * When true, a lookup leaves the found callback registered instead of removing it. Only
	 * onUdpSearchCallback sets this flag, and it puts it back to false right after its own lookup,
	 * so every other handler sees false.
	 */
	private boolean isRemoveCallback = false;
	/**
	 * Keeps the machine for the lifetime of this object. The toString call in the log line
	 * dereferences service, so passing null throws NullPointerException here rather than building
	 * a callback object with no machine.
	 */
	public ITACloudLocalServiceCallback(ITAMachine service){
		mReference = service;
		Log.i("mReceiver", service.toString());
	}
	/**
	 * Must run before the request for sessionId can produce a result. A result that arrives before
	 * registration finds no callback and is silently dropped, because nothing here queues early
	 * results.
	 */
	void registerCallback(int sessionId, ITAResultCallback callback){
		mCallbackRetriever.put(sessionId, callback);
	}
	/**
	 * Stores the callback in the per-device map for device_id, creating that map on first use.
	 * onBleDeviceControlResultCallback later finds it by using the device id carried in the result
	 * message together with the session id.
	 */
	void registerBleCallback(String device_id, int sessionId, ITAResultCallback callback){
		getBleCallbackMap(device_id).put(sessionId, callback);
	}
	/**
	 * Replaces any previously registered receiver. Passing null stops
	 * onNotifyCallbackResultCallback from forwarding anything until a new receiver is set.
	 */
	void registerNotifyReceive(ITANotifyReceiver notifyReceiver){
        mNotifyReceiver = notifyReceiver;
    }
	/**
	 * Returns the session map for a device, creating and storing an empty one when none exists. It
	 * therefore never returns null, and a lookup for a device that was never registered leaves an
	 * empty map behind in mBleCallbackRetriever.
	 */
	private SparseArray<ITAResultCallback> getBleCallbackMap(String device_id){
		SparseArray<ITAResultCallback> array = mBleCallbackRetriever.get(device_id);
		if(array == null){
			array = new SparseArray<ITAResultCallback>();
			mBleCallbackRetriever.put(device_id, array);
		}
		return array;
	}
	
	/**
	 * The global handler is fetched from the machine on every event, so a handler replaced on the
	 * machine takes effect at once. With no machine or no handler set, the network state change is
	 * dropped.
	 */
	@Override
	public void onNetworkStateChanged(boolean isConn) throws RemoteException {
		if(mReference == null) return;
		ITAGlobalExceptionHandler handler = mReference.getGlobalHandler();
		if(handler != null){
			handler.onNetworkStateChanged(isConn);
		}
		
	}

	/**
	 * Same forwarding as the network state handler, but for the cloud connection flag, and with
	 * the same drop rules when the machine or handler is missing.
	 */
	@Override
	public void onMacroCloudStateChanged(boolean isConn) throws RemoteException {
		if(mReference == null) return;
		ITAGlobalExceptionHandler handler = mReference.getGlobalHandler();
		if(handler != null){
			handler.onMacroCloudStateChanged(isConn);
		}
	}

	/**
	 * Only the onAuthority flag reaches the handler, through its onAuthorityVerify method; the
	 * event string is not handed on.
	 */
	@Override
	public void onApplicationAuthorityDenied(String event, boolean onAuthority)
			throws RemoteException {
		if(mReference == null) return;
		ITAGlobalExceptionHandler handler = mReference.getGlobalHandler();
		if(handler != null){
			handler.onAuthorityVerify(onAuthority);
		}
	}
	
	/**
	 * Forwards the multiple-login event, which carries no data, to the global handler; it is
	 * dropped when there is no machine or no handler.
	 */
	@Override
	public void onMutiLogin() throws RemoteException{
		if(mReference == null) return;
		ITAGlobalExceptionHandler handler = mReference.getGlobalHandler();
		if(handler != null){
			handler.onMutiLogin();;
		}
	}

	
	/**
	 * Looks up a Bluetooth request callback by device id and session id, under the same removal
	 * rule as getPreviousCallback. Because getBleCallbackMap creates maps on demand, calling this
	 * for a device that was never registered adds an empty map for that device before returning
	 * null.
	 */
	private ITAResultCallback getBlePreviousCallback(String deviceId, int sessionId){
		if(mReference == null) return null;
		SparseArray<ITAResultCallback> mCallbackRetriever = getBleCallbackMap(deviceId);
		if(mCallbackRetriever == null) return null;
		ITAResultCallback callback = mCallbackRetriever.get(sessionId);
		if(callback == null) return null;
		if(!isRemoveCallback){
			mCallbackRetriever.remove(sessionId);
		}
		return callback;
	}
	
	/**
	 * Takes the pending callback for a session. Returns null when there is no machine, when
	 * nothing was registered under the id, or when an earlier result has already consumed it.
	 */
	private ITAResultCallback getPreviousCallback(int sessionId){
		if(mReference == null) return null;
		ITAResultCallback callback = mCallbackRetriever.get(sessionId);
		if(callback == null) return null;
		// Same one-shot rule as the BLE lookup: the callback is removed after its first result
		// unless a UDP search result is being looked up with isRemoveCallback set to true, in
		// which case it stays and can be delivered again.
		if(!isRemoveCallback){
			mCallbackRetriever.remove(sessionId);
		}
		return callback;
	}

	/**
	 * Every session handler below has this shape. The callback is taken first, which removes it
	 * even if the instanceof test then fails, so a result whose session holds a callback of a
	 * different type is lost together with that callback. For example, a CODE_SUCCESS result for
	 * session 7 calls onSuccess(message) on the ITARegisterResultCallback stored under 7, and any
	 * later result for 7 finds nothing.
	 */
	@Override
	public void onUserRegisterCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITARegisterResultCallback){
			ITARegisterResultCallback likedCallback = (ITARegisterResultCallback) callback;
			// Any result code other than CODE_SUCCESS counts as a failure and goes to onFail
			// together with the server message.
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage());
			}else{
				likedCallback.onFail(result.getResultCode(), result.getMessage());
			}
		}
	}

	@Override
	public void onUserLoginCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITALoginResultCallback){
			ITALoginResultCallback likedCallback = (ITALoginResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage());
			}else{
				likedCallback.onFail(result.getResultCode(), result.getMessage());
			}
		}
	}

	/**
	 * Logout, password change and password retrieval report no data on success and only the result
	 * code on failure; the message is not passed on either path.
	 */
	@Override
	public void onUserLogoutCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITALogoutResultCallback){
			ITALogoutResultCallback likedCallback = (ITALogoutResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess();
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onPasswordModifiedCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAModifyPasswordResultCallback){
			ITAModifyPasswordResultCallback likedCallback = (ITAModifyPasswordResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess();
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onPasswordRetakenCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITARetakePasswordResultCallback){
			ITARetakePasswordResultCallback likedCallback = (ITARetakePasswordResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess();
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	/**
	 * On success the caller gets both the message and the whole result bundle. On failure the
	 * argument order is message first, then code, the reverse of the register and login handlers.
	 */
	@Override
	public void onUserBindDeviceCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITABindDeviceResultCallback){
			ITABindDeviceResultCallback likedCallback = (ITABindDeviceResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage(), result.getBundle());
			}else{
				likedCallback.onFail(result.getMessage(), result.getResultCode());
			}
		}
	}

	/**
	 * Unbinding a device passes only the message on success; on failure it passes message then
	 * code, the same order as binding.
	 */
	@Override
	public void onUserUnBindDeviceCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAUnBindDeviceResultCallback){
			ITAUnBindDeviceResultCallback likedCallback = (ITAUnBindDeviceResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage());
			}else{
				likedCallback.onFail(result.getMessage(), result.getResultCode());
			}
		}
	}

	/**
	 * The device id is read from the bundle before the branch so both outcomes report it.
	 * getBundle() must return a non-null Bundle here, since getString is called on it directly,
	 * and a missing key gives a null device id.
	 */
	@Override
	public void onDeviceBindDeviceCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAHostDeviceBindGuestDeviceResultCallback){
			ITAHostDeviceBindGuestDeviceResultCallback likedCallback = (ITAHostDeviceBindGuestDeviceResultCallback) callback;
			String device_id = result.getBundle().getString("device_id");
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage(), device_id);
			}else{
				likedCallback.onFail(result.getMessage(), device_id, result.getResultCode());
			}
		}
	}

	/**
	 * Unbinding counterpart of onDeviceBindDeviceCallback, with the same bundle requirement and
	 * the same message, device id, code argument order on failure.
	 */
	@Override
	public void onDeviceUnBindDeviceCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAHostDeviceUnbindGuestDeviceResultCallback){
			ITAHostDeviceUnbindGuestDeviceResultCallback likedCallback = (ITAHostDeviceUnbindGuestDeviceResultCallback) callback;
			String device_id = result.getBundle().getString("device_id");
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage(), device_id);
			}else{
				likedCallback.onFail(result.getMessage(), device_id, result.getResultCode());
			}
		}
	}

	@Override
	public void onUpLoadUserConfigCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAUploadUserConfigurationResultCallback){
			ITAUploadUserConfigurationResultCallback likedCallback = (ITAUploadUserConfigurationResultCallback) callback;
			// The user name is taken from the bundle on both paths, so the bundle must be present
			// even for a failed upload.
			String user_name = result.getBundle().getString("user_name");
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				// On success the message is parsed as a decimal integer; for example "3" becomes
				// 3. Text that is not an int throws NumberFormatException out of this method after
				// the callback has already been removed from the table.
				likedCallback.onSuccess(user_name, Integer.parseInt(result.getMessage()));
			}else{
				likedCallback.onFail(user_name, result.getResultCode());
			}
		}
	}

	@Override
	public void onUpLoadDeviceConfigCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAUpLoadDeviceConfigurationResultCallback){
			ITAUpLoadDeviceConfigurationResultCallback likedCallback = (ITAUpLoadDeviceConfigurationResultCallback) callback;
			String device_id = result.getBundle().getString("device_id");
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				// Same integer parsing of the message as the user-config upload, with the device
				// id from the bundle in place of the user name.
				likedCallback.onSuccess(device_id, Integer.parseInt(result.getMessage()));
			}else{
				likedCallback.onFail(device_id, result.getResultCode());
			}
		}
	}

	@Override
	public void onQueryUserConfigCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		Log.d("callback", "before callback " + sessionId);
		if(callback != null && callback instanceof ITAQueryUserConfigurationResultCallback){
			Log.d("callback", "callback not null" + sessionId);
			ITAQueryUserConfigurationResultCallback likedCallback = (ITAQueryUserConfigurationResultCallback) callback;
			Bundle data = result.getBundle();
			// The class loader must be set before getParcelable, or the Bundle cannot find the
			// ITAUserConfig class when it unmarshals the parcel. mReference is not null at this
			// point, because getPreviousCallback only returns a callback while it is set.
			data.setClassLoader(mReference.getClassLoader());
			String user_name = data.getString("user_name");
			ITAUserConfig config = data.getParcelable("user_config");
			// The user name and config are both read before the branch, but the config is only
			// handed over on success. onSuccess also parses the message as an int, as the upload
			// handlers do.
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(user_name,Integer.parseInt(result.getMessage()), config);
				Log.d("callback", "success");
			}else{
				likedCallback.onFail(user_name, result.getResultCode());
				Log.d("callback", "fail");
			}
		}
	}

	@Override
	public void onQueryDeviceConfigCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAQueryDeviceConfigurationResultCallback){
			ITAQueryDeviceConfigurationResultCallback likedCallback = (ITAQueryDeviceConfigurationResultCallback) callback;
			Bundle data = result.getBundle();
			// Same class loader step as the user-config query, needed before the device config can
			// be unmarshalled.
			data.setClassLoader(mReference.getClassLoader());
			String device_id = data.getString("device_id");
			// The device config is read under the key "user_config" and typed as ITADeviceConfig
			// by the assignment.
			ITADeviceConfig config = data.getParcelable("user_config");
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(device_id, Integer.parseInt(result.getMessage()), config);
			}else{
				likedCallback.onFail(device_id, result.getResultCode());
			}
		}
	}

	/**
	 * Handled exactly like onDeviceBindDeviceCallback and with the same callback type, so either
	 * of the two results can complete an ITAHostDeviceBindGuestDeviceResultCallback.
	 */
	@Override
	public void onDeviceMutuallyBind(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAHostDeviceBindGuestDeviceResultCallback){
			ITAHostDeviceBindGuestDeviceResultCallback likedCallback = (ITAHostDeviceBindGuestDeviceResultCallback) callback;
			String device_id = result.getBundle().getString("device_id");
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage(), device_id);
			}else{
				likedCallback.onFail(result.getMessage(), device_id, result.getResultCode());
			}
		}
	}

	/**
	 * Unbinding counterpart of onDeviceMutuallyBind, sharing its callback type with
	 * onDeviceUnBindDeviceCallback.
	 */
	@Override
	public void onDeviceMutuallyUnBind(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAHostDeviceUnbindGuestDeviceResultCallback){
			ITAHostDeviceUnbindGuestDeviceResultCallback likedCallback = (ITAHostDeviceUnbindGuestDeviceResultCallback) callback;
			String device_id = result.getBundle().getString("device_id");
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage(), device_id);
			}else{
				likedCallback.onFail(result.getMessage(), device_id, result.getResultCode());
			}
		}
	}

	/**
	 * Both outcomes hand back sessionId, so one callback object registered under several sessions
	 * can tell which control request finished.
	 */
	@Override
	public void onUserControlDevice(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAUserControlDeviceResultCallback){
			ITAUserControlDeviceResultCallback likedCallback = (ITAUserControlDeviceResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage(), sessionId);
			}else{
				likedCallback.onFail(result.getMessage(), result.getResultCode(), sessionId);
			}
		}
	}

	@Override
	public void onDeviceBoundDeviceList(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITADeviceBindDeviceListResultCallback){
			ITADeviceBindDeviceListResultCallback likedCallback = (ITADeviceBindDeviceListResultCallback) callback;
			// The list under "device_list" is read before the branch but only passed on success. A
			// missing key yields null rather than an empty list.
			ArrayList<String> devices = result.getBundle().getStringArrayList("device_list");
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage(), devices);
			}else{
				likedCallback.onFail(result.getMessage(), result.getResultCode());
			}
		}
	}

	@Override
	public void onQueryDeviceHistory(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAQueryDeviceArgumentsHistoryByTimeResultCallback){
			ITAQueryDeviceArgumentsHistoryByTimeResultCallback likedCallback = (ITAQueryDeviceArgumentsHistoryByTimeResultCallback) callback;
			Bundle data = result.getBundle();
			// Each history entry arrives as a Bundle inside a parcelable list under "data".
			// Setting the machine's class loader first lets the list be unmarshalled with the
			// application's classes.
			data.setClassLoader(mReference.getClassLoader());
			ArrayList<Bundle> array = data.getParcelableArrayList("data");
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage(), array);
			}else{
				likedCallback.onFail(result.getMessage(), result.getResultCode());
			}
		}
	}

	/**
	 * Push messages carry no session, so nothing is looked up or removed. The bundle is read
	 * before the machine check, so it must be present even when the message would otherwise be
	 * dropped; the device id is taken from the key "value".
	 */
	@Override
	public void onReceivePushMessage(ITAResult result) throws RemoteException {
		String message = result.getMessage();
		Bundle data = result.getBundle();
		String deivce_id = data.getString("value");
		String time = data.getString("time");
		if(mReference == null) return;
		// The message receiver is fetched on each push, and a null receiver drops the message.
		ITAMessageReceiver receiver = mReference.getMessageReceiver();
		if(receiver != null){
			receiver.onReceiveMessage(message, deivce_id,time);
		}
	}

	@Override
	public void onUdpSearchCallback(int sessionId, ITAResult result)
			throws RemoteException {
		// The UDP search result decides whether the pending callback survives this lookup: code 22
		// lets getPreviousCallback remove it, any other code keeps it registered so later search
		// results for the same session still reach it. The flag is cleared right after the lookup,
		// so other lookups keep the one-shot rule.
		if(result.getResultCode() == 22){
			isRemoveCallback = false;
		}else{
			isRemoveCallback = true;
		}
		// For example, two results for session 5 with a code other than 22 both reach the same
		// callback, and a later result with code 22 reaches it once more and removes it.
		ITAResultCallback callback = getPreviousCallback(sessionId);
		// The reset runs before any application callback, so an exception thrown by onSuccess or
		// onFail cannot leave later lookups in keep mode.
		isRemoveCallback = false;
		Log.i("resultCode",result.getResultCode()+"");
		if(callback != null && callback instanceof ITAUdpSearchResultCallback){
			ITAUdpSearchResultCallback likedCallback = (ITAUdpSearchResultCallback) callback;
			Bundle bundle = result.getBundle();
			// Only a success passes on the found device id from the bundle; every other code goes
			// to onFail with just the code.
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(bundle.getString("device_id"));
			}else{
				Log.i("resultCode",result.getResultCode()+"");
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onTryConnectDeviceResultCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITATryConnectDeviceResultCallback){
			ITATryConnectDeviceResultCallback likedCallback = (ITATryConnectDeviceResultCallback) callback;
			Bundle bundle = result.getBundle();
			// Here the device id travels in the message rather than in the bundle.
			String deviceId = result.getMessage();
			Log.i("deviceId",deviceId);
			// Code 20 takes the success path alongside CODE_SUCCESS. onSuccess receives the actual
			// code so the caller can tell the two cases apart, and the bundle is passed through
			// unchanged.
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS || result.getResultCode()==20){
				likedCallback.onSuccess(deviceId, bundle, result.getResultCode());
			}else{
				likedCallback.onFail(deviceId, result.getResultCode());
			}
		}
	}

    /**
     * 用户在另一台设备上登陆时会走到这里
     */
    @Override
    public void onAnotherLoginMessage() throws RemoteException{
		// The receiver comes from the machine at the moment of the event. With no machine the
		// event is only logged, and with no receiver it is dropped.
		if(mReference == null) {
			Log.i("AnotherLogin","receiver=null");
			return;
		}
        ITAAnotherLoginResultReceiver receiver = mReference.getAnotherLoginResultReceiver();
        if(receiver != null) {
			Log.i("AnotherLogin","receiver.onAnotherLogin");
            receiver.onAnotherLogin();
        }
    }

	@Override
	public void onQueryBoundDeviceListResultCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAQueryBoundDeviceListResultCallback){
			ITAQueryBoundDeviceListResultCallback likedCallback = (ITAQueryBoundDeviceListResultCallback) callback;
			// The device list is a parcelable list read with the machine's class loader. A failure
			// reports only the code, not the message.
			Bundle data = result.getBundle();
			data.setClassLoader(mReference.getClassLoader());
			ArrayList devices = data.getParcelableArrayList("device_list");
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage(), devices);
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
		
	}

	@Override
	public void onQueryBugCatchAmountResultCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAQueryBugCatchAmountByTimeResultCallback){
			ITAQueryBugCatchAmountByTimeResultCallback likedCallback = (ITAQueryBugCatchAmountByTimeResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				// The string list under "value" is read only on success, so a failed result needs
				// no bundle. A missing key gives null to onSuccess.
				likedCallback.onSuccess(result.getBundle().getStringArrayList("value"));
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
		
	}

	@Override
	public void onUpLoadDeviceDataCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAUpLoadDeviceDataResultCallback){
			ITAUpLoadDeviceDataResultCallback likedCallback = (ITAUpLoadDeviceDataResultCallback) callback;
			// The message is passed on both paths, and failure adds the code after it.
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage());
			}else{
				likedCallback.onFail(result.getMessage(),result.getResultCode());
			}
		}	
	}

	@Override
	public void onQueryAllDeviceConfigurationCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAQueryAllDeviceConfigurationResultCallback){
			ITAQueryAllDeviceConfigurationResultCallback likedCallback = (ITAQueryAllDeviceConfigurationResultCallback) callback;
			// On success the whole result bundle is handed over unparsed, leaving its keys to the
			// callback.
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage(),result.getBundle());
			}else{
				likedCallback.onFail(result.getMessage(),result.getResultCode());
			}
		}
	}

	@Override
	public void onUserBindDeviceByEasyLinkCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITABindDeviceByEasyLinkResultCallback){
			ITABindDeviceByEasyLinkResultCallback likedCallback = (ITABindDeviceByEasyLinkResultCallback) callback;
			// Same shape as the configuration query: message and bundle on success, message and
			// code on failure.
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage(),result.getBundle());
			}else{
				likedCallback.onFail(result.getMessage(),result.getResultCode());
			}
		}
	}

	@Override
	public void onUniversalCommandResultCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAUniversalCommandResultCallback){
			ITAUniversalCommandResultCallback likedCallback = (ITAUniversalCommandResultCallback) callback;
			// Both outcomes pass the string under "data" together with sessionId. The result code
			// itself is not reported, so the caller learns the outcome only from which of the two
			// methods is called.
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getBundle().getString("data"),sessionId);
			}else{
				likedCallback.onFail(result.getBundle().getString("data"),sessionId);
			}
		}
	}

	@Override
	public void onUserBindUserResultCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAUserBindUserResultCallback){
			ITAUserBindUserResultCallback likedCallback = (ITAUserBindUserResultCallback) callback;
			// Success passes the message and failure only the code. Unbinding users and the home,
			// area and family-member removals below follow the same pattern.
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage());
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onQueryUserInfoByPhoneResultCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAQueryUserInfoByPhoneResultCallback){
			ITAQueryUserInfoByPhoneResultCallback likedCallback = (ITAQueryUserInfoByPhoneResultCallback) callback;
			// The whole bundle goes to onSuccess, and its parsing is left to the callback.
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getBundle());
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onUserUnBindUserResultCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAUserUnBindUserResultCallback){
			ITAUserUnBindUserResultCallback likedCallback = (ITAUserUnBindUserResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage());
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
		
	}

	@Override
	public void onUserSetNewPasswordResultCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITASetNewPasswordResultCallback){
			ITASetNewPasswordResultCallback likedCallback = (ITASetNewPasswordResultCallback) callback;
			// Setting a new password, like the virtual login below, reports nothing on success and
			// only the code on failure.
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess();
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onVirtualUserLoginResultCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAVirtualLoginResultCallback){
			ITAVirtualLoginResultCallback likedCallback = (ITAVirtualLoginResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess();
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onQueryDeviceAddinformationResultCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAQueryDeviceAddInformationResultCallback){
			ITAQueryDeviceAddInformationResultCallback likedCallback = (ITAQueryDeviceAddInformationResultCallback) callback;
			// Success passes the message and bundle, while failure drops both and reports only the
			// code.
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage(),result.getBundle());
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onGetDevicePropertyResultCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAGetDevicePropertyResultCallback){
			ITAGetDevicePropertyResultCallback likedCallback = (ITAGetDevicePropertyResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				// sessionId is converted to text with String.valueOf; for example 12 becomes "12".
				// Unlike most failure paths, the bundle is also passed to onFail here.
				likedCallback.onSuccess(result.getMessage(),result.getBundle(),String.valueOf(sessionId));
			}else{
				likedCallback.onFail(result.getMessage(),result.getResultCode(),String.valueOf(sessionId),result.getBundle());
			}
		}
	}

	@Override
	public void onUpDateUserInfoResultCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAUpDateUserInfoResultCallback){
			ITAUpDateUserInfoResultCallback likedCallback = (ITAUpDateUserInfoResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess();
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onUpdateDeviceResultCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAUpdateDeviceResultCallback){
			ITAUpdateDeviceResultCallback likedCallback = (ITAUpdateDeviceResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				// The session id is again passed as text, on both paths, so the caller can match
				// the update to its request.
				likedCallback.onSuccess(result.getMessage(),String.valueOf(sessionId));
			}else{
				likedCallback.onFail(result.getMessage(),result.getResultCode(),String.valueOf(sessionId));
			}
		}
	}

	@Override
	public void onSearchUserWithPhoneNumResultCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITASearchUserWithPhoneNumResultCallback){
			ITASearchUserWithPhoneNumResultCallback likedCallback = (ITASearchUserWithPhoneNumResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				// The bundle is handed over as is on success; the add-home, add-area and QR-code
				// handlers do the same.
				likedCallback.onSuccess(result.getBundle());
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onAddHomeResultCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAAddHomeResultCallback){
			ITAAddHomeResultCallback likedCallback = (ITAAddHomeResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getBundle());
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onAddAreaResultCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAAddAreaResultCallback){
			ITAAddAreaResultCallback likedCallback = (ITAAddAreaResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getBundle());
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onAddDeviceResultCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAAddDeviceResultCallback){
			ITAAddDeviceResultCallback likedCallback = (ITAAddDeviceResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				// Adding a device gives message and bundle on success and message and code on
				// failure.
				likedCallback.onSuccess(result.getMessage(),result.getBundle());
			}else{
				likedCallback.onFail(result.getMessage(),result.getResultCode());
			}
		}
	}

	@Override
	public void onRemoveHomeResultCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITARemoveHomeResultCallback){
			ITARemoveHomeResultCallback likedCallback = (ITARemoveHomeResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage());
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onRemoveAreaResultCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITARemoveAreaResultCallback){
			ITARemoveAreaResultCallback likedCallback = (ITARemoveAreaResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage());
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onRemoveFamilyMemberResultCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITARemoveFamilyMemberResultCallback){
			ITARemoveFamilyMemberResultCallback likedCallback = (ITARemoveFamilyMemberResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage());
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onUpDateHomeResultCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAUpdateHomeResultCallback){
			ITAUpdateHomeResultCallback likedCallback = (ITAUpdateHomeResultCallback) callback;
			// Home and area updates report no data on success and only the code on failure.
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess();
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onUpDateAreaResultCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAUpdateAreaResultCallback){
			ITAUpdateAreaResultCallback likedCallback = (ITAUpdateAreaResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess();
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onGetListResultCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAGetListJsonStringCallback){
			ITAGetListJsonStringCallback likedCallback = (ITAGetListJsonStringCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				// The message text is passed on unchanged, with no parsing at this layer.
				likedCallback.onSuccess(result.getMessage());
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onGetShareCodeResultCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAGetShareCodeResultCallback){
			ITAGetShareCodeResultCallback likedCallback = (ITAGetShareCodeResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				// The share code handlers pass the message on success, whether they fetch a code
				// or validate one.
				likedCallback.onSuccess(result.getMessage());
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onValidateShareCodeResultCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAValidateShareCodeResultCallback){
			ITAValidateShareCodeResultCallback likedCallback = (ITAValidateShareCodeResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage());
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onUpdateFamilyMemberDeviceResultCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAUpdateFamilyMemberDeviceResultCallback){
			ITAUpdateFamilyMemberDeviceResultCallback likedCallback = (ITAUpdateFamilyMemberDeviceResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage());
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
		
	}

	@Override
	public void onGetMessageWithQRCodeResultCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAGetMessageWithQRCodeResultCallback){
			ITAGetMessageWithQRCodeResultCallback likedCallback = (ITAGetMessageWithQRCodeResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getBundle());
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
		
	}

	@Override
	public void onUpdateBluetoothDeviceProperty(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAUpdateBluetoothDevicePropertyResultCallback){
			ITAUpdateBluetoothDevicePropertyResultCallback likedCallback = (ITAUpdateBluetoothDevicePropertyResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage(),String.valueOf(sessionId));
			}else{
				// The failure path passes the code before the message, the reverse of the order
				// used by onUpdateDeviceResultCallback.
				likedCallback.onFail(result.getResultCode(),result.getMessage(),String.valueOf(sessionId));
			}
		}
		
	}

	@Override
	public void onVerifyPhoneIsRegistered(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAVerifyPhoneIsRegisteredResultCallback){
			ITAVerifyPhoneIsRegisteredResultCallback likedCallback = (ITAVerifyPhoneIsRegisteredResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				// Success reports true only when the message ends with "1"; for example "1" gives
				// true and "0" gives false. A null message would throw before the callback runs.
				likedCallback.onSuccess(result.getMessage().endsWith("1"));
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
		
	}

	@Override
	public void onUploadDeviceHistoryAttachmentResultCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAUpLoadHistoryAttachmentResultCallback){
			ITAUpLoadHistoryAttachmentResultCallback likedCallback = (ITAUpLoadHistoryAttachmentResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				// Attachment uploads, custom property updates, read-history uploads, subscriptions
				// and feedback uploads all report nothing on success and only the code on failure.
				likedCallback.onSuccess();
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
		
	}

	@Override
	public void onGetUnFunctionDevicePropertyResultCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAGetUnFunctionPropertyResultCallback){
			ITAGetUnFunctionPropertyResultCallback likedCallback = (ITAGetUnFunctionPropertyResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				// The bundle is handed over as is for the callback to read.
				likedCallback.onSuccess(result.getBundle());
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
		
	}

	@Override
	public void onUpDataDeviceCustomPropertyResultCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAUpDataDeviceCustomPropertyResultCallback){
			ITAUpDataDeviceCustomPropertyResultCallback likedCallback = (ITAUpDataDeviceCustomPropertyResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess();
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onUpLoadReadedDeviceHistoryResultCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAUpLoadReadedDeviceHistoryResultCallback){
			ITAUpLoadReadedDeviceHistoryResultCallback likedCallback = (ITAUpLoadReadedDeviceHistoryResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess();
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
		
	}

	@Override
	public void onGetDeviceRegisterInfoResultCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAGetDeviceRegisterInfoResultCallback){
			ITAGetDeviceRegisterInfoResultCallback likedCallback = (ITAGetDeviceRegisterInfoResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				// The message text is the success payload; failure reports only the code.
				likedCallback.onSuccess(result.getMessage());
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
		
	}

	@Override
	public void onSubscribeDeviceResultCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITASubscribeResultCallback){
			ITASubscribeResultCallback likedCallback = (ITASubscribeResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess();
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

    @Override
    public void onNotifyCallbackResultCallback(int type, ITAResult result) throws RemoteException{
        // Notify results bypass the session tables and go to the single receiver set by
        // registerNotifyReceive; the type argument does not affect routing. The bundle must be
        // present, and a missing "device_data" key gives null.
        if(mNotifyReceiver != null){
            Bundle dataBundle = result.getBundle();
            mNotifyReceiver.onReceiveMessage(result.getMessage(),dataBundle.getString("device_data"));
        }
    }

	@Override
	public void onUpLoadFeedbackResultCallback(int sessionId, ITAResult result)
			throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAUpLoadFeedbackResultCallback){
			ITAUpLoadFeedbackResultCallback likedCallback = (ITAUpLoadFeedbackResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess();
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onUpLoadDeviceFeedbackResultCallback(int sessionId,
			ITAResult result) throws RemoteException {
		ITAResultCallback callback = getPreviousCallback(sessionId);
		if(callback != null && callback instanceof ITAUpLoadDeviceFeedbackResultCallback){
			ITAUpLoadDeviceFeedbackResultCallback likedCallback = (ITAUpLoadDeviceFeedbackResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess();
			}else{
				likedCallback.onFail(result.getResultCode());
			}
		}
	}
	
	/* Bluetooth low energy callback */
	@Override
	public void onScanBleDeviceResultCallback(ITAResult result)
			throws RemoteException {
		// Scan results are routed to the one scan callback held by the machine, not through the
		// session tables, so any number of scan results can reach it.
		if(mReference == null) return;
		ITABleDeviceScanResultCallback callback = mReference.getmScanCallback();
		if(callback != null){
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				Bundle data = result.getBundle();
				// The device, the signal strength and the byte array are unpacked from
				// "ble_device", "rssi_device" and "ble_record". A missing "rssi_device" key reads
				// as 0.
				callback.onScanSuccess((BluetoothDevice)data.getParcelable("ble_device"), data.getInt("rssi_device"), data.getByteArray("ble_record"));
			}else{
				callback.onFail(result.getResultCode());
			}
		}
	}

	@Override
	public void onBleDeviceConnectStateResultCallback(ITAResult result)
			throws RemoteException {
		if(mReference == null) return;
		// The state callback is chosen by the device id carried in the message, so each device can
		// have its own listener, and that id is also passed to all three callback methods.
		ITABleDeviceStateResultCallback callback = mReference.getStateCallback(result.getMessage());
		
		if(callback != null){
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				Bundle data = result.getBundle();
				if(data != null){//连接状态改变，数据接收
					callback.onRecvData(result.getMessage(), data);
				}else{//连接正常
					callback.onSuccess(result.getMessage());
				}
			}else{//连接异常
				callback.onFail(result.getResultCode(), result.getMessage());
			}
		}
	}
	
	@Override
	public void onBleDeviceControlResultCallback(int sessionId, ITAResult result)
			throws RemoteException {
		if(mReference == null) return;
		// The message holds the device id used to find the per-device session map. An unknown id
		// creates an empty map as a side effect of the lookup.
		ITAResultCallback callback = getBlePreviousCallback(result.getMessage(), sessionId);
		if(callback != null && callback instanceof ITASendBleDataResultCallback){
			ITASendBleDataResultCallback likedCallback = (ITASendBleDataResultCallback) callback;
			if(result.getResultCode() == ITAProtocol.CODE_SUCCESS){
				likedCallback.onSuccess(result.getMessage(), result.getBundle());
			}else{
				// Failures carry the bundle too, so the callback can inspect any data returned
				// with the error.
				likedCallback.onFail(result.getResultCode(), result.getMessage(), result.getBundle());
			}
		}
	}
}
