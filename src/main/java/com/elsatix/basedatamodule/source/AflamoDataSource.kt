/*
 * Declares the remote operations for accounts and devices: login, registration, password change,
 * logout, device listing, binding, time zone, control, property reads and subscriptions. No method
 * returns a value; each reports through an optional RemoteCallback, where Void marks calls with no
 * payload. DefaultModernFiresRepository forwards its matching calls here, and only bindDevice
 * takes its user id from the session state instead of a parameter.
 */
package com.elsatix.basedatamodule.source

import android.os.Bundle

import com.elsatix.basedatamodule.bean.itabean.BindResult
import com.elsatix.basedatamodule.bean.itabean.Device
import com.elsatix.basedatamodule.bean.itabean.LoginResult
import com.elsatix.basedatamodule.bean.itabean.RegisterBean
import com.elsatix.basedatamodule.callback.RemoteCallback

interface AflamoDataSource {

    fun userLogin(
        username: String,
        password: String,
        uuid: String,
        packageName: String,
        token: String,
        callback: RemoteCallback<LoginResult>?
    )
    fun userRegister(username: String, password: String, callback: RemoteCallback<RegisterBean>?)
    fun userNotifyPassword(username: String, password: String, callback: RemoteCallback<Void>?)

    fun getDeviceList(userId: String, callback: RemoteCallback<List<Device>>?)

    fun bindDevice(userId: String, deviceId: String, callback: RemoteCallback<BindResult>?)

    fun logout( callback: RemoteCallback<Void>?)

    fun setDeviceZone(deviceId: String, timeZone: String, callback: RemoteCallback<Void>?)

    fun unBindDevice(userId: String, deviceId: String, callback: RemoteCallback<Void>?)

    /**
     * The repository adds a Timestamp entry to data before calling this, unless the power value is
     * the String "0".
     */
    fun userControlDevice(userId: String, deviceId: String, data: Bundle, callback: RemoteCallback<Void>?)

    /**
     * Asks for the properties named in list; the result maps each property name to its value as a
     * string.
     */
    fun getDeviceProperty(
        userId: String,
        deviceId: String,
        list: List<String>,
        callback: RemoteCallback<Map<String, String>>?
    )

    fun subscribeDeviceInfo(userId: String, deviceId: String, isSubscribe: Boolean, callback: RemoteCallback<Void>?)

    fun registerSubscribeCallback(callback: RemoteCallback<Map<*, *>>?)
}
