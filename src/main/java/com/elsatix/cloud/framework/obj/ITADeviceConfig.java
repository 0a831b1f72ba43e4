/*
 * Holds the settings a user keeps for one device (name, area, push flag and a lazily created
 * bundle of string key-value pairs) and carries them between processes as a Parcelable. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them: name, area,
 * push as an int, then the bundle.
 */
package com.elsatix.cloud.framework.obj;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * <b><u>Data Description</u></b><br>
 * It contains the configuration a user keeps for a device: name, area, push switch and the
 * custom user data.
 */
public class ITADeviceConfig implements Parcelable {

    /**
     * Either string may be null; writeString and readString carry a null through unchanged.
     */
    private String mDeviceName, mDeviceArea;
    // false unless set
    private boolean mPush;
    // Custom user data, key -> value; null until the first one is set
    private Bundle mCustom;

    /**
     * Constructor function
     */
    public ITADeviceConfig() {
    }

    public String getDeviceName() { return mDeviceName; }

    public void setDeviceName(String deviceName) { mDeviceName = deviceName; }

    public String getDeviceArea() { return mDeviceArea; }

    public void setDeviceArea(String deviceArea) { mDeviceArea = deviceArea; }

    public boolean isPush() { return mPush; }

    public void setPush(boolean push) { mPush = push; }

    /**
     * Returns the live bundle rather than a copy, or null if setCustom was never called, so
     * callers must check for null.
     */
    public Bundle getCustom() { return mCustom; }

    /**
     * Creates the bundle on first use; putting a key that already exists replaces its earlier
     * value.
     */
    public void setCustom(String key, String value) {
        if (mCustom == null) {
            mCustom = new Bundle();
        }
        mCustom.putString(key, value);
    }

    // ------------------------------------------------------------------------------
    // Parcelable interface

    public ITADeviceConfig(Parcel in) {
        mDeviceName = in.readString();
        mDeviceArea = in.readString();
        // Push is carried as an int: 1 means true, any other value false.
        mPush = in.readInt() == 1;
        // A null bundle written by writeBundle reads back as null, so a config with no custom data
        // stays without one.
        mCustom = in.readBundle();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDeviceName);
        dest.writeString(mDeviceArea);
        dest.writeInt(mPush ? 1 : 0);
        dest.writeBundle(mCustom);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    public static final Creator<ITADeviceConfig> CREATOR = new Creator<ITADeviceConfig>() {
        @Override
        public ITADeviceConfig createFromParcel(Parcel in) {
            return new ITADeviceConfig(in);
        }

        @Override
        public ITADeviceConfig[] newArray(int size) {
            return new ITADeviceConfig[size];
        }
    };
}
