/*
 * Wraps a DeviceServiceIP in a Parcelable so it can be placed in a Bundle. The wrapped value is
 * written and read as one Java-serialized object rather than field by field, so DeviceServiceIP
 * has to be Serializable for the round trip to work.
 */
package com.elsatix.cloud.framework.obj;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsatix.cloud.framework.protocol.DeviceServiceIP;

/**
 * <b><u>Data Description</u></b><br>
 * This is the class to store DeviceServiceIP to use with Bundle Android Native<p> <br><br>
 * call the getDeviceServiceIP to get the wrapped value<br>
 */
public class ITADeviceServer implements Parcelable {

    private DeviceServiceIP deviceServiceIP;

    public ITADeviceServer(DeviceServiceIP deviceServiceIP) {
        this.deviceServiceIP = deviceServiceIP;
    }

    protected ITADeviceServer(Parcel in) {
        // The single serialized object written by writeToParcel is read back and cast, so a Parcel
        // holding any other type fails here.
        deviceServiceIP = (DeviceServiceIP) in.readSerializable();
    }

    public DeviceServiceIP getDeviceServiceIP() {
        return deviceServiceIP;
    }

    public void setDeviceServiceIP(DeviceServiceIP deviceServiceIP) {
        this.deviceServiceIP = deviceServiceIP;
    }

    public static final Creator<ITADeviceServer> CREATOR = new Creator<ITADeviceServer>() {
        @Override
        public ITADeviceServer createFromParcel(Parcel in) {
            return new ITADeviceServer(in);
        }

        @Override
        public ITADeviceServer[] newArray(int size) {
            return new ITADeviceServer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(deviceServiceIP);
    }

}
