/*
 * Parcelable record of a device's keys, connection state and manager details, all nullable
 * strings, with deviceType resolved from device_key against four enum keys. The parcel constructor
 * and writeToParcel move the thirteen fields in the same fixed order, which lets instances pass
 * between Android components.
 */
package com.elsatix.basedatamodule.bean.itabean

import android.os.Parcel
import android.os.Parcelable

class Device(
    var bluetooth_key: String?, var device_brand: String?, var device_connect: String?
    , var device_id: String?, var device_iot_type: String?, var device_key: String?
    , var device_mac: String?, var device_nickname: String?, var device_online: String?
    , var device_version: String?, var manager_name: String?, var manager_nickname: String?
    , var manager_phone: String?

) : Parcelable {

    /**
     * Each constant carries the key string that device_key must equal exactly to select it.
     */
    enum class DeviceType(val key: String) {
        E004115F("dc845261598a448396d55a7ec20965fb"),
        E004115G("2ef4ff310b194af6abcd3cfe2a450c52"),
        E004115H("28ff683a0730476393b5501a0efd4dfd"),
        E004115E("b65056383099473181551a16aeea0890")
    }

    // The getter always derives the type from device_key; unknown keys fall back to E004115F.
    var deviceType: DeviceType = DeviceType.E004115F
        get() {
            return when (device_key) {
                DeviceType.E004115F.key -> {
                    DeviceType.E004115F
                }
                DeviceType.E004115G.key -> {
                    DeviceType.E004115G
                }
                DeviceType.E004115H.key -> {
                    DeviceType.E004115H
                }
                DeviceType.E004115E.key -> {
                    DeviceType.E004115E
                }
                else -> {
                    DeviceType.E004115F
                }
            }
        }

    /**
     * Reads strings by position: the first read becomes bluetooth_key and the thirteenth
     * manager_phone, so this order must mirror writeToParcel, and reordering one side shifts every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Null fields are written as null strings and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bluetooth_key)
        parcel.writeString(device_brand)
        parcel.writeString(device_connect)
        parcel.writeString(device_id)
        parcel.writeString(device_iot_type)
        parcel.writeString(device_key)
        parcel.writeString(device_mac)
        parcel.writeString(device_nickname)
        parcel.writeString(device_online)
        parcel.writeString(device_version)
        parcel.writeString(manager_name)
        parcel.writeString(manager_nickname)
        parcel.writeString(manager_phone)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up that static field to rebuild Device instances.
     */
    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            return Device(parcel)
        }

        /**
         * Returns a sized array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }
}
