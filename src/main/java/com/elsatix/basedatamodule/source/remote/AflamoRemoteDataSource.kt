/*
 * Bridges the ITA cloud command API to the AflamoDataSource callback interface. Each operation
 * calls an ITAApi method with an ITAUniversalCommandResultCallback and hands the returned int to
 * checkSerialCode, which reports onLoading or an immediate onFail. The reply string that later
 * reaches that callback is parsed by the two String? extensions, and the result is posted to the
 * main dispatcher through GlobalScope. Push messages come in through one shared ITANotifyReceiver,
 * which parses each message into a Map and passes it to every callback in notifyReceiverList. The
 * gson instance is shared by all of these paths.
 */
package com.elsatix.basedatamodule.source.remote

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.elsatix.basedatamodule.api.ITAApi
import com.elsatix.basedatamodule.bean.itabean.BindResult
import com.elsatix.basedatamodule.bean.itabean.Device
import com.elsatix.basedatamodule.bean.itabean.LoginResult
import com.elsatix.basedatamodule.bean.itabean.RegisterBean
import com.elsatix.basedatamodule.bean.itabean.Result
import com.elsatix.basedatamodule.callback.RemoteCallback
import com.elsatix.basedatamodule.source.AflamoDataSource
import com.elsatix.cloud.framework.ITAMachine
import com.elsatix.cloud.framework.ITANotifyReceiver
import com.elsatix.cloud.framework.callback.ITAUniversalCommandResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AflamoRemoteDataSource : AflamoDataSource {

    /**
     * Kept public because the public inline extension praseITAUniversialResult reads it, and a
     * public inline function cannot reference private or internal members.
     */
    val gson = Gson()

    /**
     * Subscribers for pushed messages; registerSubscribeCallback adds to it without duplicates,
     * and the receiver below reads it.
     */
    private val notifyReceiverList = mutableListOf<RemoteCallback<Map<*, *>>>()

    private val itaNotifyReceiver = object : ITANotifyReceiver {
        // Runs on whatever thread the framework uses, with no switch to Main. A null message gives
        // each subscriber a null map, and malformed JSON throws out of this method while
        // iterating.
        override fun onReceiveMessage(method: String?, message: String?) {
            notifyReceiverList.forEach {
                // Parsing inside the loop gives each subscriber its own map. With the raw Map
                // class, Gson uses its default types, so nested objects become maps and numbers
                // become Double.
                it.onSuccess(gson.fromJson(message, Map::class.java))
            }
        }
    }

    override fun userLogin(
        username: String,
        password: String,
        uuid: String,
        packageName: String,
        token: String,
        callback: RemoteCallback<LoginResult>?
    ) {
        // Every operation below has this same shape and differs only in the ITAApi call and the
        // callback's type argument. That type argument becomes T in praseITAUniversialResult and
        // picks the class the reply data is parsed into.
        checkSerialCode(ITAApi.userLogin(username, password, uuid, packageName, token,
            object : ITAUniversalCommandResultCallback {
                override fun onSuccess(data: String?, serial: Int) {
                    data.praseITAUniversialResult(callback)
                }

                override fun onFail(data: String?, serial: Int) {
                    data.praseITAUniversialErrorResult(callback)
                }

            }), callback)
    }

    override fun getDeviceList(userId: String, callback: RemoteCallback<List<Device>>?) {
        checkSerialCode(ITAApi.userGetDeviceList(userId, object : ITAUniversalCommandResultCallback {
            override fun onSuccess(data: String?, serial: Int) {
                data.praseITAUniversialResult(callback)
            }

            override fun onFail(data: String?, serial: Int) {
                data.praseITAUniversialErrorResult(callback)
            }

        }), callback)
    }

    override fun bindDevice(
        userId: String,
        deviceId: String,
        callback: RemoteCallback<BindResult>?
    ) {
        checkSerialCode(ITAApi.userBindDevice(userId, deviceId, object : ITAUniversalCommandResultCallback{
            override fun onSuccess(data: String?, serial: Int) {
                data.praseITAUniversialResult(callback)
            }

            override fun onFail(data: String?, serial: Int) {
                data.praseITAUniversialErrorResult(callback)
            }

        }), callback)
    }

    override fun unBindDevice(userId: String, deviceId: String, callback: RemoteCallback<Void>?) {
        checkSerialCode(ITAApi.userUnBindDevice(userId, deviceId, object : ITAUniversalCommandResultCallback{
            override fun onSuccess(data: String?, serial: Int) {
                data.praseITAUniversialResult(callback)
            }

            override fun onFail(data: String?, serial: Int) {
                data.praseITAUniversialErrorResult(callback)
            }

        }), callback)
    }

    override fun userRegister(username: String, password: String, callback: RemoteCallback<RegisterBean>?) {
        checkSerialCode(ITAApi.userRegister(username, password, object : ITAUniversalCommandResultCallback{
            override fun onSuccess(data: String?, serial: Int) {
                data.praseITAUniversialResult(callback)
            }

            override fun onFail(data: String?, serial: Int) {
                data.praseITAUniversialErrorResult(callback)
            }

        }), callback)
    }

    override fun userNotifyPassword(username: String, password: String, callback: RemoteCallback<Void>?) {
        checkSerialCode(ITAApi.userNotifyPassword(username, password, object : ITAUniversalCommandResultCallback{
            override fun onSuccess(data: String?, serial: Int) {
                data.praseITAUniversialResult(callback)
            }

            override fun onFail(data: String?, serial: Int) {
                data.praseITAUniversialErrorResult(callback)
            }

        }), callback)
    }

    override fun userControlDevice(userId: String, deviceId: String, data: Bundle, callback: RemoteCallback<Void>?) {
        checkSerialCode(ITAApi.userControlDevice(userId, deviceId, data, object : ITAUniversalCommandResultCallback{
            override fun onSuccess(data: String?, serial: Int) {
                // Here data is the reply String parameter, which shadows the Bundle argument of
                // userControlDevice, so the parser receives the reply, not the request.
                data.praseITAUniversialResult(callback)
            }

            override fun onFail(data: String?, serial: Int) {
                data.praseITAUniversialErrorResult(callback)
            }

        }), callback)
    }

    override fun getDeviceProperty(
        userId: String,
        deviceId: String,
        list: List<String>,
        callback: RemoteCallback<Map<String, String>>?
    ) {
        checkSerialCode(ITAApi.getDevicePropertyRequest(userId, deviceId, list, object : ITAUniversalCommandResultCallback{
            override fun onSuccess(data: String?, serial: Int) {
                data.praseITAUniversialResult(callback)
            }

            override fun onFail(data: String?, serial: Int) {
                data.praseITAUniversialErrorResult(callback)
            }

        }), callback)
    }

    override fun subscribeDeviceInfo(userId: String, deviceId: String, isSubscribe: Boolean, callback: RemoteCallback<Void>?) {
        checkSerialCode(ITAApi.subscribeDeviceInfo(userId, deviceId, isSubscribe, object : ITAUniversalCommandResultCallback{
            override fun onSuccess(data: String?, serial: Int) {
                data.praseITAUniversialResult(callback)
            }

            override fun onFail(data: String?, serial: Int) {
                data.praseITAUniversialErrorResult(callback)
            }

        }), callback)
    }

    override fun registerSubscribeCallback(callback: RemoteCallback<Map<*, *>>?) {
        // Registers the shared receiver again on each call, even when the callback is already in
        // the list.
        ITAMachine.registerNotifyReceive(itaNotifyReceiver)
        if (!notifyReceiverList.contains(callback)) {
            // A null callback passes the contains check and then throws NullPointerException at
            // the not-null assertion.
            notifyReceiverList.add(callback!!)
        }
    }

    override fun logout(callback: RemoteCallback<Void>?) {
        checkSerialCode(ITAApi.logout(object : ITAUniversalCommandResultCallback{
            override fun onSuccess(data: String?, serial: Int) {
                data.praseITAUniversialResult(callback)
            }

            override fun onFail(data: String?, serial: Int) {
                data.praseITAUniversialErrorResult(callback)
            }

        }), callback)
    }

    override fun setDeviceZone(deviceId: String, timeZone: String, callback: RemoteCallback<Void>?) {
        checkSerialCode(ITAApi.setDeviceTimeZone(deviceId, timeZone, object : ITAUniversalCommandResultCallback{
            override fun onSuccess(data: String?, serial: Int) {
                data.praseITAUniversialResult(callback)
            }

            override fun onFail(data: String?, serial: Int) {
                data.praseITAUniversialErrorResult(callback)
            }

        }), callback)
    }

    /**
     * Being reified lets TypeToken<T> capture the full generic type, such as List<Device>, which
     * erasure would otherwise lose. The envelope is parsed on the calling thread, and only
     * delivery is posted to Main.
     */
    inline fun <reified T> String?.praseITAUniversialResult(callback: RemoteCallback<T>?) {
        try {
            callback?.run {
                val result =  gson.fromJson(this@praseITAUniversialResult, Result::class.java)
                // A null or empty reply makes Gson return null, so neither onSuccess nor onFail
                // fires for it.
                if (null != result && result is Result) {
                    if (result.data == null) {
                        // An envelope with no data field is reported as success with a null value,
                        // which is how the RemoteCallback<Void> operations complete.
                        GlobalScope.launch(Dispatchers.Main) {
                            onSuccess(null)
                        }
                    } else {
                        result.data.run {
                            // For getDeviceList, T is List<Device>, so Gson builds Device objects
                            // instead of generic maps. A shape mismatch throws JsonParseException,
                            // which is caught below.
                            val resultData = gson.fromJson<T>(this, object : TypeToken<T>() {}.type)
                            GlobalScope.launch(Dispatchers.Main) {
                                onSuccess(resultData)
                            }
                        }

                    }
                }
            }
        } catch (ex: JsonParseException) {
            // Malformed JSON is reported with local code 99 and the exception text. Other
            // exception types are not caught here and propagate to the framework's caller.
            GlobalScope.launch(Dispatchers.Main) {
                callback?.onFail(99, ex.toString())
            }
        }
    }

    /**
     * Turns a failure reply into onFail with the server's result_code and an empty message. If the
     * reply is null or empty, Gson returns null and onFail gets the local code 99 instead.
     */
    internal fun String?.praseITAUniversialErrorResult(callback: RemoteCallback<*>?) {
        try {
            callback?.run {
                val result =  gson.fromJson(this@praseITAUniversialErrorResult, Result::class.java)
                GlobalScope.launch(Dispatchers.Main) {
                    onFail(result?.result_code ?: 99, "")
                }
            }
        } catch (ex: JsonParseException) {
            // This shares code 99 with the null-reply case, but its message holds the exception
            // text instead of being empty.
            GlobalScope.launch(Dispatchers.Main) {
                callback?.onFail(99, ex.toString())
            }
        }
    }

    /**
     * 入口检测
     */
    private fun checkSerialCode(result: Int, callback: RemoteCallback<*>?) {
        // Runs synchronously on the calling thread, not posted to Main like the reply callbacks. A
        // null callback skips the check entirely.
        callback?.run {
            // A positive value counts as an accepted request: 17 calls onLoading, while 0 or -3
            // calls onFail with that same value as the code and an empty message.
            if (result > 0) {
                onLoading()
            } else {
                onFail(result, "")
            }
        }

    }
}
