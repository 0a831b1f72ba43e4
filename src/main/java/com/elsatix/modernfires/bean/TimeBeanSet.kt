/*
 * Parcelable holder that pairs a raw data string with a list of TimeBean entries; the parcel
 * carries the string first, then the list.
 */
package com.elsatix.modernfires.bean

import android.os.Parcel
import android.os.Parcelable

class TimeBeanSet(var data: String) : Parcelable {

    var timelist: MutableList<TimeBean> = mutableListOf()

    constructor(source: Parcel) : this(
            source.readString()!!
    ) {
        // timelist is already an empty list here because the primary constructor finishes first;
        // the parcelled entries are appended into it.
        source.readParcelableList<TimeBean>(timelist, TimeBean::class.java.classLoader)
    }


    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(data)
        writeParcelableList(timelist, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeBeanSet> = object : Parcelable.Creator<TimeBeanSet> {
            override fun createFromParcel(source: Parcel): TimeBeanSet {
                return TimeBeanSet(source)
            }

            override fun newArray(size: Int): Array<TimeBeanSet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
