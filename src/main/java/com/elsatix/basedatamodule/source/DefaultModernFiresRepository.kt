/*
 * Implements ModernFiresRepository by forwarding account and device requests to the
 * AflamoDataSource and by starting ITAMachine, whose connection callbacks it receives as the
 * ITAGlobalExceptionHandler. Those callbacks change ModernFiresState only through coroutines on
 * the main dispatcher, so the state's listeners see updates on the main thread. A private
 * HandlerThread runs the delayed reconnect, so reConnectService can be called from any thread.
 * Control commands get a six-byte local timestamp before they are sent, and the ESP device search
 * is wrapped so its results reach a RemoteCallback.
 */
package com.elsatix.basedatamodule.source

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message

import com.elsatix.basedatamodule.ModernFiresRepository
import com.elsatix.basedatamodule.ModernFiresState
import com.elsatix.basedatamodule.ModernFiresStateListener
import com.elsatix.basedatamodule.bean.itabean.BindResult
import com.elsatix.basedatamodule.bean.itabean.Device
import com.elsatix.basedatamodule.bean.itabean.LoginResult
import com.elsatix.basedatamodule.bean.itabean.RegisterBean
import com.elsatix.basedatamodule.callback.RemoteCallback
import com.elsatix.basedatamodule.utils.LogUtil
import com.elsatix.cloud.framework.ITAGlobalExceptionHandler
import com.elsatix.cloud.framework.ITAMachine
import com.elsatix.cloud.framework.callback.ITAUdpSearchResultCallback

import java.io.ByteArrayOutputStream
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DefaultModernFiresRepository(
    private val context: Context,
    private val remoteDataSource: AflamoDataSource,
    private val modernFiresState: ModernFiresState): ModernFiresRepository,ITAGlobalExceptionHandler,
    Handler.Callback{
    /**
     * Background looper thread for mHandler, so the delayed reconnect does not run on the caller's
     * thread.
     */
    private val mHandlerThread  = HandlerThread("DataRepository")
    /**
     * Assigned in init once the thread's looper exists; within this class only the reconnect
     * runnable is posted to it.
     */
    var mHandler: Handler
    /**
     * Bundle key that userControlDevice checks to decide whether a command gets a Timestamp.
     */
    val  CONTROL_NAME_POWER="PowerSwitch"

    /**
     * Order matters: the looper exists only after start(), so the Handler must be created after
     * it. ITAMachine is started at construction, so building an instance opens the connection at
     * once.
     */
    init {
        mHandlerThread.start()
        mHandler= Handler(mHandlerThread.looper,this)
        startConnectService()
    }



    private fun startConnectService() {
        // Passes this repository as the handler, so ITAMachine's state changes come back through
        // the overrides below.
        ITAMachine.startMachine(context, this, false)
    }

    override fun onNetworkStateChanged(available: Boolean) {

    }

    /**
     * Only a failure is forwarded: authority is disabled when the local service is unavailable,
     * and a successful start changes nothing until onAuthorityVerify reports.
     */
    override fun onLocalServiceStart(available: Boolean) {
        if (!available) {
            GlobalScope.launch(Dispatchers.Main) { modernFiresState.enableAuthority(false) }
        }
    }

    /**
     * This is the only callback that enables authority; a failed verification is logged but leaves
     * the state unchanged.
     */
    override fun onAuthorityVerify(available: Boolean) {
        if (available) {
            LogUtil.d("平台连接验证成功")
            // Posted to the main dispatcher so ModernFiresState is updated on the main thread,
            // whatever thread ITAMachine calls from.
            GlobalScope.launch(Dispatchers.Main) {
                modernFiresState.enableAuthority(available)
            }
        }else{
            LogUtil.d("平台连接失败")
        }
    }

    /**
     * Losing the cloud connection disables authority, while regaining it only logs, because
     * re-enabling happens only in onAuthorityVerify.
     */
    override fun onMacroCloudStateChanged(available: Boolean) {
        if (!available) {
            LogUtil.d("平台连接失败")
            GlobalScope.launch(Dispatchers.Main) {
                modernFiresState.enableAuthority(available)
            }
        }else{
            LogUtil.d("平台连接成功")
        }
    }

    override fun onMutiLogin() {
        GlobalScope.launch(Dispatchers.Main) {
            modernFiresState.onMutiLogin()
        }
    }

    override fun aflamoState(): ModernFiresState {
        return modernFiresState
    }

    override fun startService() {
        startConnectService()
    }
    /**
     * Debounces restarts: removing the pending runnable first means calls made within two seconds
     * of each other produce one startService, two seconds after the last call. Example: calls at 0
     * ms and 1500 ms give a single restart at 3500 ms.
     */
    override fun reConnectService() {
        mHandler.removeCallbacks(reConnectRunnable)
        mHandler.postDelayed(reConnectRunnable,2*1000)
    }
    /**
     * Declared after init, so it is initialized only after the init block has run; init must not
     * use it.
     */
    private val reConnectRunnable = Runnable {
        startService()
    }

    override fun registerAppStateListenr(modernFiresStateListener: ModernFiresStateListener) {
        modernFiresState.registerAppStateListenr(modernFiresStateListener)
    }

    override fun removeAppStateListener(modernFiresStateListener: ModernFiresStateListener) {
        modernFiresState.removeAppStateListener(modernFiresStateListener)
    }

    override fun userLogin(
        username: String,
        password: String,
        uuid: String,
        packageName: String,
        token: String,
        callback: RemoteCallback<LoginResult>?
    ) {
        remoteDataSource.userLogin(username, password, uuid, packageName, token, callback)

    }

    override fun userRegister(username: String, password: String, callback: RemoteCallback<RegisterBean>?) {
        remoteDataSource.userRegister(username, password, callback)
    }

    override fun userNotifyPassword(username: String, password: String, callback: RemoteCallback<Void>?) {
        remoteDataSource.userNotifyPassword(username, password, callback)
    }

    override fun getDeviceList(userId: String, callback: RemoteCallback<List<Device>>?) {
        remoteDataSource.getDeviceList(userId,callback)
    }

    /**
     * The user id comes from the current state, not a parameter; the !! throws
     * NullPointerException when no user id is set, so call this only when modernFiresState holds
     * one.
     */
    override fun bindDevice(deviceId: String, callback: RemoteCallback<BindResult>?) {
        remoteDataSource.bindDevice(modernFiresState.userId()!!,deviceId,callback)
    }

    override fun setTimeZone(deviceId: String, timeZone: String, callback: RemoteCallback<Void>?) {
        remoteDataSource.setDeviceZone(deviceId, timeZone, callback)
    }

    override fun unBindDevice(userId: String, deviceId: String, callback: RemoteCallback<Void>?) {
        remoteDataSource.unBindDevice(userId,deviceId,callback)
    }

    /**
     * Adds the Timestamp entry to the caller's own Bundle, so the change is still visible to the
     * caller after this returns.
     */
    override fun userControlDevice(userId: String, deviceId: String, data: Bundle, callback: RemoteCallback<Void>?) {
        // Every command carries the current time, except a power-off command
        if (data.containsKey(CONTROL_NAME_POWER)) {
            // The check compares against the String "0", so any value that is not that String,
            // including a value of another type, still gets a Timestamp.
            val  powerValue= data.get(CONTROL_NAME_POWER);
            if (powerValue!="0") {
                data.putString("Timestamp",getTimeDataString())
            }
        } else {
            data.putString("Timestamp",getTimeDataString())
        }
        remoteDataSource.userControlDevice(userId, deviceId, data, callback)
    }

    override fun getDeviceProperty(
        userId: String,
        deviceId: String,
        list: List<String>,
        callback: RemoteCallback<Map<String, String>>?
    ) {
        remoteDataSource.getDeviceProperty(userId,deviceId,list,callback)
    }

    /**
     * Bridges ITAMachine's search callback to RemoteCallback: a found device id goes to onSuccess,
     * and a failure goes to onFail with its code and an empty message.
     */
    override fun startEspSearch(ssid: String, password: String,deviceKey:String, callback: RemoteCallback<String>?) {
        ITAMachine.espSearchDevice(ssid, password, deviceKey, object : ITAUdpSearchResultCallback {
            override fun onSuccess(deviceId: String) {
                callback?.onSuccess(deviceId)
            }

            override fun onFail(errCode: Int) {
                callback?.onFail(errCode,"")
            }
        })
        // onLoading is reported after espSearchDevice returns, not before the search is started.
        callback?.onLoading()
    }

    override fun subscribeDeviceInfo(
        userId: String,
        deviceId: String,
        isSubscribe: Boolean,
        callback: RemoteCallback<Void>?
    ) {
        remoteDataSource.subscribeDeviceInfo(userId, deviceId, isSubscribe, callback)
    }

    override fun registerSubscribeCallback(callback: RemoteCallback<Map<*, *>>?) {
        remoteDataSource.registerSubscribeCallback(callback)
    }

    override fun logout(callback: RemoteCallback<Void>?) {
        remoteDataSource.logout(callback)
    }

    /**
     * Stops the search started by startEspSearch.
     */
    override fun stopEspSearchDevice() {
        ITAMachine.stopEspSearchDevice()
    }

    // Packs the local time as six bytes (year - 2000, month, day, hour, minute, second)
    private fun getTimeDataString(): String? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        // Calendar months are zero-based, so +1 gives 1 for January through 12 for December.
        val month: Int = calendar.get(Calendar.MONTH) + 1
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minute: Int = calendar.get(Calendar.MINUTE)
        val second: Int = calendar.get(Calendar.SECOND)
        byteArrayOutputStream.reset()
        // write(Int) keeps only the low eight bits, so the year is stored as its offset from 2000
        // in a single byte.
        byteArrayOutputStream.write((year - 2000))
        byteArrayOutputStream.write(month)
        byteArrayOutputStream.write(day)
        byteArrayOutputStream.write(hour)
        byteArrayOutputStream.write(minute)
        byteArrayOutputStream.write(second)
        // For years 2000 to 2127 every field is below 128, so each byte decodes as UTF-8 to one
        // character with the same code; for example hour 14 becomes the character with code 14,
        // and the result is six characters long.
        return  byteArrayOutputStream.toByteArray().toString(Charsets.UTF_8)
    }

    override fun handleMessage(msg: Message): Boolean {
        return true
    }
}
