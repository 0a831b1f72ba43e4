/*
 * Holds one timer entry, turn-on or turn-off for one weekday, with switch, hour, minute and
 * temperature, and keeps a compact byte string, dataStr, built from those fields. Entries come
 * from the full constructor, from a key plus an encoded string, or from a Parcel. Each setter of
 * hour, min, switch and temp re-encodes dataStr. The nested enums parcel themselves by ordinal.
 */
package com.elsatix.modernfires.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.ByteArrayOutputStream

class TimeBean : Parcelable {

    enum class TimeSetType : Parcelable {
        TurnOn,
        TurnOff;

        /**
         * Only the ordinal is written, so reordering the constants changes how stored parcels
         * decode; createFromParcel indexes values() with it and throws on an out-of-range number.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(ordinal)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<TimeSetType> {
            override fun createFromParcel(source: Parcel): TimeSetType? {
                return values()[source.readInt()]
             }

            override fun newArray(size: Int): Array<TimeSetType?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class TimeSetWeek : Parcelable {
        Sunday,
        Monday,
        Tuesday,
        Wednesday,
        Thursday,
        Friday,
        Saturday;

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(ordinal)
        }

        override fun describeContents() = 0


        companion object CREATOR : Parcelable.Creator<TimeSetWeek> {
            override fun createFromParcel(source: Parcel): TimeSetWeek? {
                return values()[source.readInt()]
            }

            override fun newArray(size: Int): Array<TimeSetWeek?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reused by every toDataStr call; class-body initializers run before any constructor body, so
     * the setters can already encode when the constructors assign fields.
     */
    private val mByteBuffer = ByteArrayOutputStream()

    var timeSetType: TimeSetType = TimeSetType.TurnOn
    var timeSetWeek: TimeSetWeek = TimeSetWeek.Monday

    var hour: Int = 0
        set(value) {
            field = value
            dataStr = toDataStr()
        }

    var min: Int = 0
        set(value) {
            field = value
            dataStr = toDataStr()
        }

    var switch: Boolean = false
        set(value) {
            field = value
            dataStr = toDataStr()
        }

    var temp: Int = 0
        set(value) {
            field = value
            dataStr = toDataStr()
        }

    var dataStr: String = ""

    constructor(timeSetType: TimeSetType, timeSetWeek: TimeSetWeek, hour: Int, min: Int, switch: Boolean, temp: Int) {
        this.timeSetWeek = timeSetWeek
        this.timeSetType = timeSetType
        this.hour = hour
        this.min = min
        this.switch = switch
        this.temp = temp
        // Each setter above has already re-encoded; this assignment repeats it once all four
        // fields are set.
        this.dataStr = toDataStr()
    }


    /**
     * Any key without TurnOn is taken as TurnOff, and the weekday stays Monday when no digit 0..6
     * appears; for example "TurnOff5" gives TurnOff on Friday.
     */
    constructor(timeKey: String, data: String) {
        if (timeKey.contains(TimeSetType.TurnOn.name)) {
            this.timeSetType = TimeSetType.TurnOn
            initTimeSetWeek(timeKey)
        } else {
            this.timeSetType = TimeSetType.TurnOff
            initTimeSetWeek(timeKey)
        }
        // Assigned first, but praseDataStr calls the setters, which replace it with the re-encoded
        // fields whenever the data has at least three bytes.
        this.dataStr = data
        praseDataStr(data)
    }

    /**
     * Reads in exactly the order writeToParcel writes, so changing one side breaks the other; the
     * full constructor re-encodes dataStr afterward.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<TimeSetType>(TimeSetType::class.java.classLoader)!!,
            source.readParcelable<TimeSetWeek>(TimeSetWeek::class.java.classLoader)!!,
            source.readInt(),
            source.readInt(),
            source.readBoolean(),
            source.readInt()
    )

    // The first digit 0..6 found in the key selects the weekday
    private fun initTimeSetWeek(timeKey: String) {
        for (i in 0..6) {
            if (timeKey.contains("$i")) {
                this.timeSetWeek = TimeSetWeek.values()[i]
                break
            }
        }
    }

    // Data bytes: switch, hour, minute and optionally temperature
    private fun praseDataStr(data: String) {
        val byte = data.toByteArray()
        // Example: bytes 1, 7, 30, 22 give switch on, 07:30 and temp 22; three bytes give temp 0;
        // shorter input leaves every field unchanged.
        if (byte.size >= 4) {
            switch = byte[0].toInt() == 1
            hour = byte[1].toInt()
            min = byte[2].toInt()
            temp = byte[3].toInt()
        } else if (byte.size == 3) {
            switch = byte[0].toInt() == 1
            hour = byte[1].toInt()
            min = byte[2].toInt()
            temp = 0
        }
    }

    /**
     * Re-parses an existing entry in place; as in the key constructor, dataStr is replaced by the
     * re-encoded fields when the string has three or more bytes.
     */
    fun initData(dataStr: String) {
        this.dataStr = dataStr
        praseDataStr(dataStr)
    }

    fun toDataStr(): String {
        mByteBuffer.reset()
        // ByteArrayOutputStream.write keeps only the low eight bits of each Int, so every field
        // takes one byte; switch becomes 1 or 0, which matches the == 1 test in praseDataStr.
        mByteBuffer.write(if (switch) 1 else 0)
        mByteBuffer.write(hour)
        mByteBuffer.write(min)
        mByteBuffer.write(temp)
        // Decoded with the platform default charset, the same one toByteArray uses in
        // praseDataStr.
        return String(mByteBuffer.toByteArray())
    }


    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(timeSetType, flags)
        writeParcelable(timeSetWeek, flags)
        writeInt(hour)
        writeInt(min)
        writeBoolean(switch)
        writeInt(temp)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeBean> = object : Parcelable.Creator<TimeBean> {
            override fun createFromParcel(source: Parcel): TimeBean {
                return TimeBean(source)
            }

            override fun newArray(size: Int): Array<TimeBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
