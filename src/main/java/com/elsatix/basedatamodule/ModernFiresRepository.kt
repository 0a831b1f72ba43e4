/*
 * Declares the operations for user accounts and their devices: registration, login, password
 * change, device listing, control, property reads, subscriptions, binding, time zone, ESP network
 * search and service lifecycle. Each result comes back through an optional RemoteCallback typed
 * with the matching bean, with Void for calls that carry no payload. aflamoState exposes the login
 * and authority state behind the repository, and app state listeners receive multi-login and cloud
 * connection events.
 */
package com.elsatix.basedatamodule

import android.os.Bundle
import com.elsatix.basedatamodule.bean.itabean.BindResult
import com.elsatix.basedatamodule.bean.itabean.Device
import com.elsatix.basedatamodule.bean.itabean.LoginResult
import com.elsatix.basedatamodule.bean.itabean.RegisterBean
import com.elsatix.basedatamodule.callback.RemoteCallback

interface ModernFiresRepository {

    fun aflamoState(): ModernFiresState

    fun userRegister(username: String, password: String, callback: RemoteCallback<RegisterBean>?)

    fun userLogin(
        username: String, password: String, uuid: String, packageName: String,
        token: String, callback: RemoteCallback<LoginResult>?
    )

    fun userNotifyPassword(username: String, password: String, callback: RemoteCallback<Void>?)

    /**
     * Results arrive as Device objects, whose deviceType is derived from device_key.
     */
    fun getDeviceList(userId: String, callback: RemoteCallback<List<Device>>?)

    /**
     * The command payload travels as an Android Bundle of key-value entries.
     */
    fun userControlDevice(
        userId: String, deviceId: String, data: Bundle,
        callback: RemoteCallback<Void>?
    )

    fun getDeviceProperty(
        userId: String, deviceId: String, keys: List<String>,
        callback: RemoteCallback<Map<String, String>>?
    )

    fun subscribeDeviceInfo(
        userId: String, deviceId: String, subscribe: Boolean,
        callback: RemoteCallback<Void>?
    )

    fun bindDevice(deviceId: String, callback: RemoteCallback<BindResult>?)

    fun unBindDevice(
        userId: String, deviceId: String, callback: RemoteCallback<Void>?
    )


    fun setTimeZone(deviceId: String, timeZone: String, callback: RemoteCallback<Void>?)

    fun reConnectService()

    fun startService()

    fun logout(callback: RemoteCallback<Void>?)

    fun registerAppStateListenr(listener: ModernFiresStateListener)


    fun removeAppStateListener(listener: ModernFiresStateListener)

    fun startEspSearch(
        ssid: String,
        password: String,
        deviceKey: String,
        callback: RemoteCallback<String>?
    )

    fun registerSubscribeCallback(callback: RemoteCallback<Map<*, *>>?)

    fun stopEspSearchDevice()


}
